/*
 * Maps a row of TB_GUIA_ENCAMINHAMENTO as a JPA entity with a sequence-generated id, a free-text
 * discussao and six lazily loaded many-to-one links: AtendimentoProfissional, Prontuario, Cbo,
 * Cid10, Ciap and ClassificacaoPrioridadeCuidado. Because every link is many-to-one, many rows may
 * share the same target. The annotations sit on the fields, so the provider reads and writes the
 * fields directly, and the getters and setters only pass references in and out.
 */
package br.gov.bradebex.esus.model.res.cuidadocompartilhado;

import br.gov.bradebex.esus.model.res.AtendimentoProfissional;
import br.gov.bradebex.esus.model.res.Prontuario;
import br.ufsc.bridge.pec.model.cbo.Cbo;
import br.ufsc.bridge.pec.model.ciap.Ciap;
import br.ufsc.bridge.pec.model.cid10.Cid10;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_GUIA_ENCAMINHAMENTO")
public class GuiaEncaminhamento implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Names both the generator and the database sequence, which ties the two annotations on id
	 * together.
	 */
	private static final String sequenceName = "SQ_ENCAMINHAMENTO_COSEQENCAMIN";

	/**
	 * JPA needs this no-argument constructor to create instances for rows it reads.
	 */
	public GuiaEncaminhamento() {
	}

	/**
	 * With allocationSize 1, each new row takes a fresh value from the database sequence at insert
	 * time.
	 */
	@Id
	@Column(name = "CO_SEQ_ENCAMINHAMENTO")
	@SequenceGenerator(allocationSize = 1, sequenceName = sequenceName, name = sequenceName)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = sequenceName)
	private Long id;

	/**
	 * With no referencedColumnName, the join targets the primary key of the linked entity; lazy
	 * fetch delays loading until the linked object is used inside an open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_ATEND_PROF")
	private AtendimentoProfissional atendimentoProfissional;
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_PRONTUARIO")
	private Prontuario prontuario;
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_CBO")
	private Cbo cbo;
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_CID10")
	private Cid10 cid10;
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_CIAP")
	private Ciap ciap;
	
	/**
	 * Follows the same lazy many-to-one pattern; a null value is written as an empty
	 * CO_CLASSIFICACAO_PRIORIDADE_CC.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_CLASSIFICACAO_PRIORIDADE_CC")
	private ClassificacaoPrioridadeCuidado classificacaoPrioridade;
	
	/**
	 * Hibernate's TextType maps the string to a text column type with no declared length, instead
	 * of a sized varchar.
	 */
	@Type(type="org.hibernate.type.TextType")
	@Column(name = "DS_DISCUSSAO")
	private String discussao;
	
	public Long getId() {
		return id;
	}

	public AtendimentoProfissional getAtendimentoProfissional() {
		return atendimentoProfissional;
	}

	public Prontuario getProntuario() {
		return prontuario;
	}

	public Cbo getCbo() {
		return cbo;
	}

	public Cid10 getCid10() {
		return cid10;
	}

	public Ciap getCiap() {
		return ciap;
	}

	public ClassificacaoPrioridadeCuidado getClassificacaoPrioridade() {
		return classificacaoPrioridade;
	}

	public String getDiscussao() {
		return discussao;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setAtendimentoProfissional(AtendimentoProfissional atendimentoProfissional) {
		this.atendimentoProfissional = atendimentoProfissional;
	}

	public void setProntuario(Prontuario prontuario) {
		this.prontuario = prontuario;
	}

	public void setCbo(Cbo cbo) {
		this.cbo = cbo;
	}

	public void setCid10(Cid10 cid10) {
		this.cid10 = cid10;
	}

	public void setCiap(Ciap ciap) {
		this.ciap = ciap;
	}

	public void setClassificacaoPrioridade(ClassificacaoPrioridadeCuidado classificacaoPrioridade) {
		this.classificacaoPrioridade = classificacaoPrioridade;
	}

	public void setDiscussao(String discussao) {
		this.discussao = discussao;
	}

}
