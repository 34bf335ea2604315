/*
 * JPA entity for table TB_SUBTIPO_UNIDADE_SAUDE. It carries only its key, and Lombok supplies the
 * getter and setter.
 */
package br.ufsc.bridge.pec.model.unidadesaude;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_SUBTIPO_UNIDADE_SAUDE")
@Getter
@Setter
public class SubtipoUnidadeSaude implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Only CO_SEQ_SUBTIPO_UNIDADE_SAUDE is mapped, so the other columns of the table never reach
	 * this object.
	 */
	@Id
	@Column(name = "CO_SEQ_SUBTIPO_UNIDADE_SAUDE")
	private Long id;

}
