/*
 * JPA entity on table TB_CONSELHO_CLASSE that maps only its key.
 */
package br.ufsc.bridge.pec.model.profissional;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_CONSELHO_CLASSE")
@Getter
@Setter
public class ConselhoClasse implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key in column CO_SEQ_CONSELHO_CLASSE, null until set.
	 */
	@Id
	@Column(name = "CO_SEQ_CONSELHO_CLASSE")
	private Long id;

}
