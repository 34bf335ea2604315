/*
 * Maps TB_PRATICA_INTEGRATIVA_COMPLEMENTAR to a JPA entity holding only its key, with Lombok
 * accessors.
 */
package br.gov.bradebex.esus.model.res.habitopessoal;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_PRATICA_INTEGRATIVA_COMPLEMENTAR")
@Getter
@Setter
public class PraticaIntegrativaComplementar implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_PRATICA_INTEGRATIVA_COMPLEMENTAR")
	private Long id;

}
