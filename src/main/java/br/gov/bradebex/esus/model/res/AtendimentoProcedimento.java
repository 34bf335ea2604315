/*
 * Maps TB_ATENDIMENTO_PROCEDIMENTO to a JPA entity with its key and a many-to-one link to
 * AtendimentoProfissional.
 */
package br.gov.bradebex.esus.model.res;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_ATENDIMENTO_PROCEDIMENTO")
@Getter
@Setter
public class AtendimentoProcedimento implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_ATENDIMENTO_PROCEDIMENTO")
	private Long id;

	/**
	 * Joined through CO_ATEND_PROF and marked LAZY, so loading this row need not load the
	 * referenced AtendimentoProfissional. Many procedure rows may point to the same one.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_ATEND_PROF")
	private AtendimentoProfissional atendimentoProfissional;

}
