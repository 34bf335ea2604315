/*
 * Maps TB_RACIONALIDADE_SAUDE to a JPA entity with only its key, with a Lombok getter and setter.
 */
package br.gov.bradebex.esus.model.res;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_RACIONALIDADE_SAUDE")
@Getter
@Setter
public class RacionalidadeSaude implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Nothing generates this key, so the caller assigns it.
	 */
	@Id
	@Column(name = "CO_SEQ_RACIONALIDADE_SAUDE")
	private Long id;

}
