/*
 * Maps TB_FAT_CUIDADO_COMPARTILHADO, where each row records one evolution of a shared-care item
 * for a citizen. Besides lazy links to the citizen and to age, sex, time, shift, origin, CIAP,
 * CID10, conduct and priority dimensions, a row keeps its own copies of the citizen's CNS, CPF and
 * birth date, plus UUID strings for the care item, the evolution, the source data and the source
 * form. Timestamps use Instant, while the birth date uses LocalDate and so has no time part.
 */
package br.ufsc.bridge.pec.model.relatorio.cuidadocompartilhado;

import br.ufsc.bridge.pec.model.relatorio.DimensaoCiap;
import br.ufsc.bridge.pec.model.relatorio.DimensaoCid10;
import br.ufsc.bridge.pec.model.relatorio.DimensaoFaixaEtaria;
import br.ufsc.bridge.pec.model.relatorio.DimensaoSexo;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTempo;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoOrigem;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoOrigemDadoTransp;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTurno;
import br.ufsc.bridge.pec.model.relatorio.FatoCidadaoPec;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_FAT_CUIDADO_COMPARTILHADO")
@Getter
@Setter
public class FatoCuidadoCompartilhado implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_FAT_CUIDADO_COMPARTILHADO")
	private Long id;

	@Column(name = "DS_CNS_CIDADAO")
	private String cnsCidadao;

	/**
	 * Sequence number of this evolution, an Integer that is null when the column is empty.
	 */
	@Column(name = "NU_CODIGO_SEQUENCIAL_EVOLUCAO")
	private Integer codigoSequencialEvolucao;

	@Column(name = "DS_CPF_CIDADAO")
	private String cpfCidadao;

	/**
	 * Instant values are absolute moments with no time zone attached; any conversion to local time
	 * happens outside this entity.
	 */
	@Column(name = "DT_CRIACAO_CUIDADO")
	private Instant dataCriacaoCuidado;

	@Column(name = "DT_EVOLUCAO")
	private Instant dataEvolucao;

	/**
	 * Moment of the prior evolution, letting a single row show the interval between consecutive
	 * evolutions without a self-join.
	 */
	@Column(name = "DT_EVOLUCAO_ANTERIOR")
	private Instant dataEvolucaoAnterior;

	@Column(name = "DT_NASCIMENTO_CIDADAO")
	private LocalDate dataNascimentoCidadao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_CIAP")
	private DimensaoCiap dimensaoCiap;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_CID10")
	private DimensaoCid10 dimensaoCid10;

	/**
	 * Both cuidadocompartilhado dimensions are joined lazily like the others, so their rows load
	 * only on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_CONDUTA_CUIDADO")
	private DimensaoCondutaCuidado dimensaoCondutaCuidado;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_FAIXA_ETARIA")
	private DimensaoFaixaEtaria dimensaoFaixaEtaria;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_PRIORIDADE_CUIDADO")
	private DimensaoPrioridadeCuidado dimensaoPrioridadeCuidado;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_SEXO")
	private DimensaoSexo dimensaoSexo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TEMPO")
	private DimensaoTempo dimensaoTempo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TIPO_ORIGEM")
	private DimensaoTipoOrigem dimensaoTipoOrigem;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TIPO_ORIGEM_DADO_TRANSP")
	private DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TURNO")
	private DimensaoTurno dimensaoTurno;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_FATO_CIDADAO_PEC")
	private FatoCidadaoPec fatoCidadaoPec;

	/**
	 * The care UUID is shared by all evolutions of one care item, while nuUuidEvolucao identifies
	 * this row's evolution.
	 */
	@Column(name = "NU_UUID_CUIDADO")
	private String nuUuidCuidado;

	@Column(name = "NU_UUID_DADO_TRANSP")
	private String nuUuidDadoTransp;

	@Column(name = "NU_UUID_EVOLUCAO")
	private String nuUuidEvolucao;

	@Column(name = "NU_UUID_FICHA_ORIGEM")
	private String nuUuidFichaOrigem;

	/**
	 * Numeric type code of the source data record, stored as a Long next to nuUuidFichaOrigem.
	 */
	@Column(name = "NU_TP_DADO_TRANSP_FICHA_ORIGEM")
	private Long tpDadoTranspFichaOrigem;

	/**
	 * Stored as 1 or 0 through NumericBooleanType; since the field is a boxed Boolean, Lombok
	 * names the accessors getIsExecutante and setIsExecutante.
	 */
	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_IS_EXECUTANTE")
	private Boolean isExecutante;

}
