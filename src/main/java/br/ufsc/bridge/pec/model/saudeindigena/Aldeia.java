/*
 * Maps TB_ALDEIA by its CO_SEQ_ALDEIA key alone. With no generator, the key must be set before
 * persisting a new row.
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
@Table(name = "TB_ALDEIA")
@Getter
@Setter
public class Aldeia implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_ALDEIA")
	private Long id;

}
