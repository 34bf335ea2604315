/*
 * Maps TB_ATEND_PROF_PRE_NATAL to a JPA entity holding only its key, with Lombok accessors.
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
@Table(name = "TB_ATEND_PROF_PRE_NATAL")
@Getter
@Setter
public class AtendimentoProfissionalPreNatal implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key column is CO_ATEND_PROF, the same name the many-to-one links in this package join
	 * on.
	 */
	@Id
	@Column(name = "CO_ATEND_PROF")
	private Long id;

}
