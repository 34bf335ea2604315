/*
 * Maps TB_TIPO_GRAVIDEZ to a JPA entity holding only its key, with a Lombok getter and setter.
 */
package br.gov.bradebex.esus.model.res.prenatal;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_TIPO_GRAVIDEZ")
@Getter
@Setter
public class TipoGravidez implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The id is not generated, so callers assign it before persisting.
	 */
	@Id
	@Column(name = "CO_SEQ_TIPO_GRAVIDEZ")
	private Long id;

}
