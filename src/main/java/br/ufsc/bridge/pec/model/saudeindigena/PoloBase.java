/*
 * Maps TB_POLO_BASE by the CO_SEQ_POLO_BASE key alone. The key has no generator, so a new row
 * needs it assigned first.
 */
package br.ufsc.bridge.pec.model.saudeindigena;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_POLO_BASE")
@Getter
@Setter
public class PoloBase implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_POLO_BASE")
	private Long id;

}
