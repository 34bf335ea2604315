/*
 * Maps one row of table TB_FAT_ATEND_ODONTO_ENCAMINHAM as a JPA entity. Each row holds a generated
 * id, the NU_UUID_FICHA string and two many-to-one references, each joined through its own
 * foreign-key column. The class has no logic: the persistence provider fills and writes the
 * fields, and other code reaches them only through the paired getters and setters.
 */
package br.ufsc.bridge.pec.model.relatorio.atendimentoodontologico;

import br.ufsc.bridge.pec.model.relatorio.DimensaoClassificacaoRiscoEncaminhamento;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoOrigemDadoTransp;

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

@Entity
@Table(name = "TB_FAT_ATEND_ODONTO_ENCAMINHAM")
public class FatoAtendOdontoEncaminhamentos {

	private static final String SEQUENCE_NAME = "SQ_FATATDODOENC_COSEQFATATDENC";

	/**
	 * Because allocationSize is 1, each persisted row draws exactly one value from the sequence
	 * instead of reserving a block of ids.
	 */
	@Id
	@SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@Column(name = "CO_SEQ_FAT_ATD_ODO_ENCAMINHAM")
	private Long id;

	@Column(name = "NU_UUID_FICHA")
	private String nuUuidFicha;

	/**
	 * LAZY lets the provider leave the referenced row unloaded until it is first used. Reading it
	 * after the persistence context has closed can fail.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CO_DIM_TIPO_ORIGEM_DADO_TRANSP")	
	private DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="CO_DIM_CLASSIFICACAO_RISC_ENC")	
	private DimensaoClassificacaoRiscoEncaminhamento dimensaoClassificacaoRiscoEncaminhamento;
	
	public Long getId() {
		return id;
	}

	public String getNuUuidFicha() {
		return nuUuidFicha;
	}

	public DimensaoTipoOrigemDadoTransp getDimensaoTipoOrigemDadoTransp() {
		return dimensaoTipoOrigemDadoTransp;
	}

	public DimensaoClassificacaoRiscoEncaminhamento getDimensaoClassificacaoRiscoEncaminhamento() {
		return dimensaoClassificacaoRiscoEncaminhamento;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setNuUuidFicha(final String nuUuidFicha) {
		this.nuUuidFicha = nuUuidFicha;
	}

	public void setDimensaoTipoOrigemDadoTransp(final DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp) {
		this.dimensaoTipoOrigemDadoTransp = dimensaoTipoOrigemDadoTransp;
	}

	public void setDimensaoClassificacaoRiscoEncaminhamento(final DimensaoClassificacaoRiscoEncaminhamento dimensaoClassificacaoRiscoEncaminhamento) {
		this.dimensaoClassificacaoRiscoEncaminhamento = dimensaoClassificacaoRiscoEncaminhamento;
	}


	
}
