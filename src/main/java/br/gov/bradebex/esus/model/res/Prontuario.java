/*
 * Maps TB_PRONTUARIO to a JPA entity holding only its key; Lombok supplies the accessors.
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
@Table(name = "TB_PRONTUARIO")
@Getter
@Setter
public class Prontuario implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The id is not generated and must be set before persisting.
	 */
	@Id
	@Column(name = "CO_SEQ_PRONTUARIO")
	private Long id;

}
