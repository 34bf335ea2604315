/*
 * Maps TB_FAMILIA, a family row linked lazily to a CdsDomicilio household and to a RendaFamiliar
 * income row. It also stores dates, identifiers, a member count and numeric status flags. New keys
 * come from a database sequence.
 */
package br.ufsc.bridge.pec.model.territorio;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_FAMILIA")
@Getter
@Setter
public class Familia implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String SEQUENCE_NAME = "SQ_FAMILIA_COSEQFAMILIA";

	/**
	 * allocationSize 1 makes each insert take exactly one sequence value with no preallocated
	 * block. If the sequence returns 42, the new family's key is 42.
	 */
	@Id
	@SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@Column(name = "CO_SEQ_FAMILIA")
	private Long id;

	@Column(name = "NU_CNES")
	private String cnes;

	@Column(name = "NU_INE")
	private String ine;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_CDS_DOMICILIO")
	private CdsDomicilio domicilio;

	/**
	 * Read-only mirror of CO_CDS_DOMICILIO: only the domicilio association writes the column. This
	 * field gives the key without loading the lazy household, but after domicilio changes it keeps
	 * the old value until reload.
	 */
	@Column(name = "CO_CDS_DOMICILIO", insertable = false, updatable = false)
	private Long domicilioId;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_ATUALIZACAO_FCD")
	private Date dataAtualizacaoFcd;

	/**
	 * DATE precision keeps only the calendar day, while the update timestamp above also keeps the
	 * time.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "DT_NASCIMENTO_RESPONSAVEL")
	private Date dataNascimentoResponsavel;

	@Column(name = "NU_CPF_CNS_RESPONSAVEL")
	private String cpfCnsResponsavel;

	/**
	 * Joins on CO_RENDA_FAMILIAR, which is also the key column name of RendaFamiliar.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_RENDA_FAMILIAR")
	private RendaFamiliar renda;

	@Temporal(TemporalType.DATE)
	@Column(name = "DT_RESIDE_DESDE")
	private Date resideDesde;

	@Column(name = "NU_PRONTUARIO_FAMILIAR")
	private String prontuarioFamiliar;

	@Column(name = "QT_MEMBROS_FAMILIA")
	private Integer quantidadeFamiliares;

	/**
	 * NumericBooleanType stores this and the next two flags as 1 for true and 0 for false.
	 */
	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_DOMICILIO_ATIVO")
	private Boolean domicilioAtivo;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_FAMILIA_AINDA_RESIDE")
	private Boolean familiaAindaReside;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_INFORMACAO_SUFICIENTE")
	private Boolean informacaoSuficiente;

}
