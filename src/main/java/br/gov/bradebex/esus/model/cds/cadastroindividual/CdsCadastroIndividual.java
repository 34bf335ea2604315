/*
 * Maps one individual registration record to the TB_CDS_CAD_INDIVIDUAL table as a JPA entity, with
 * Hibernate Envers writing each revision to TL_CDS_CAD_INDIVIDUAL. Lombok generates a getter and
 * setter for every field, and toString reads all of them back through those getters. Two columns
 * are mapped twice: one mapping writes the column and the other only reads it. Answers are owned
 * through a cascaded, orphan-removing collection, so they are saved and deleted together with the
 * record.
 */
package br.gov.bradebex.esus.model.cds.cadastroindividual;

import br.gov.bradebex.esus.model.cds.CdsProfissional;
import br.gov.bradebex.esus.model.cds.CidadaoResposta;
import br.gov.bradebex.esus.model.cds.StatusFichaEnum;
import br.gov.bradebex.esus.model.cds.StatusFichaEnumConverter;
import br.ufsc.bridge.pec.model.auditoria.AuditoriaEventosJoinTableOneToMany;
import br.ufsc.bridge.pec.model.auditoria.AuditoriaEventosTable;
import br.ufsc.bridge.pec.model.cbo.Cbo;
import br.ufsc.bridge.pec.model.common.Etnia;
import br.ufsc.bridge.pec.model.common.Nacionalidade;
import br.ufsc.bridge.pec.model.common.RacaCor;
import br.ufsc.bridge.pec.model.endereco.Localidade;
import br.ufsc.bridge.pec.model.endereco.Pais;
import br.ufsc.bridge.pec.model.enums.Sexo;
import br.ufsc.bridge.pec.model.unidadesaude.UnidadeSaude;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Type;
import org.hibernate.envers.AuditTable;
import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;

/**
 * NOT_AUDITED lets Envers keep only the identifiers of related entities such as Pais or
 * UnidadeSaude in the audit rows, so those classes do not need audit tables of their own.
 */
@Entity
@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
@AuditTable(value = "TL_CDS_CAD_INDIVIDUAL")
@Table(name = "TB_CDS_CAD_INDIVIDUAL")
@AuditoriaEventosTable	
public class CdsCadastroIndividual implements Serializable {

	/**
	 * Joins every mapped field through its getter; related entities and the answer set are printed
	 * through their own toString, so calling this on a managed instance can make Hibernate load
	 * associations such as the lazy racaCorCidadao.
	 */
	@Override
	public String toString()
	{
		return "CdsCadastroIndividual(id=" + this.getId() + ", pais=" + this.getPais() + ", municipioNascimento="
				+ this.getMunicipioNascimento() + ", localidadeOrigem=" + this.getLocalidadeOrigem() + ", numPisPasep="
				+ this.getNumPisPasep() + ", statusResponsavelFamiliar=" + this.getStatusResponsavelFamiliar()
				+ ", numCartaoSusResponsavel=" + this.getNumCartaoSusResponsavel() + ", cpfResponsavel="
				+ this.getCpfResponsavel() + ", dataNascimentoResponsavel=" + this.getDataNascimentoResponsavel()
				+ ", statusRecusaCadastro=" + this.getStatusRecusaCadastro() + ", stRecusaCadastro="
				+ this.getStRecusaCadastro() + ", statusInativo=" + this.getStatusInativo()
				+ ", statusGeradoAutomaticamente=" + this.getStatusGeradoAutomaticamente() + ", rgRecusaCadastro="
				+ this.getRgRecusaCadastro() + ", profissionalCadastrante=" + this.getProfissionalCadastrante()
				+ ", idProfissionalCadastrante=" + this.getIdProfissionalCadastrante() + ", unidadeSaude="
				+ this.getUnidadeSaude() + ", codigoMicroarea=" + this.getCodigoMicroarea() + ", statusForaArea="
				+ this.getStatusForaArea() + ", dataCadastro=" + this.getDataCadastro() + ", stFicha="
				+ this.getStFicha() + ", tipoCdsOrigem=" + this.getTipoCdsOrigem() + ", cbo=" + this.getCbo()
				+ ", uuid=" + this.getUuid() + ", cnsCidadao=" + this.getCnsCidadao() + ", cpfCidadao="
				+ this.getCpfCidadao() + ", nomeCidadao=" + this.getNomeCidadao() + ", nomeSocialCidadao="
				+ this.getNomeSocialCidadao() + ", nomeFiltro=" + this.getNomeFiltro() + ", dataNascimentoCidadao="
				+ this.getDataNascimentoCidadao() + ", racaCorCidadao=" + this.getRacaCorCidadao() + ", etnia="
				+ this.getEtnia() + ", sexoCidadao=" + this.getSexoCidadao() + ", nomeMae=" + this.getNomeMae()
				+ ", desconheceNomeMae=" + this.getDesconheceNomeMae() + ", nomePai=" + this.getNomePai()
				+ ", desconheceNomePai=" + this.getDesconheceNomePai() + ", nacionalidade=" + this.getNacionalidade()
				+ ", numeroCelularCidadao=" + this.getNumeroCelularCidadao() + ", emailCidadao="
				+ this.getEmailCidadao() + ", cadastroIndividuaRespostas=" + this.getCadastroIndividuaRespostas()
				+ ", fichaAtualizada=" + this.getFichaAtualizada() + ", stVersaoAtual=" + this.getStVersaoAtual()
				+ ", uuidOrigem=" + this.getUuidOrigem() + ", uuidGrupo=" + this.getUuidGrupo() + ", versaoFicha="
				+ this.getVersaoFicha() + ", dataNaturalizacao=" + this.getDataNaturalizacao()
				+ ", portariaNaturalizacao=" + this.getPortariaNaturalizacao() + ", dataEntradaBrasil="
				+ this.getDataEntradaBrasil() + ", dataObito=" + this.getDataObito() + ", numeroDO="
				+ this.getNumeroDO() + ", statusErroInativacao=" + this.getStatusErroInativacao() + ")";
	}

	/**
	 * Changing this value makes instances serialized earlier impossible to deserialize.
	 */
	private static final long serialVersionUID = 58110133272440231L;
	
	private static final String SEQUENCE_NAME = "SQ_CDSCADINDIVIDUL_COSEQCADIND";
	
	/**
	 * With allocationSize 1, each insert takes the next value straight from the sequence and keeps
	 * no block of ids in memory; id stays null until Hibernate assigns it on persist.
	 */
	@Id
	@SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@Column(name = "CO_SEQ_CDS_CAD_INDIVIDUAL")
	@Getter
	@Setter
	private Long id;
	
	@Getter
	@Setter
	@ManyToOne(optional = true)
	@JoinColumn(name = "CO_PAIS")
	private Pais pais;
	
	@Getter
	@Setter
	@ManyToOne(optional = true)
	@JoinColumn(name = "CO_MUNICIPIO")
	private Localidade municipioNascimento;
	
	/**
	 * A second Localidade link on its own column; it has no optional flag, so JPA's default of
	 * optional is used.
	 */
	@Getter
	@Setter
	@ManyToOne
	@JoinColumn (name = "CO_LOCALIDADE_ORIGEM")
	private Localidade localidadeOrigem;
	
	@Getter
	@Setter
	@Column(name = "NU_PIS_PASEP")
	private String numPisPasep;
	
	/**
	 * NumericBooleanType stores true as 1 and false as 0, and null stays null; every Boolean flag
	 * in this class that carries this annotation is stored the same way.
	 */
	@Getter
	@Setter
	@Column(name = "ST_RESPONSAVEL_FAMILIAR")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean statusResponsavelFamiliar;
	
	@Getter
	@Setter
	@Column(name = "NU_CARTAO_SUS_RESPONSAVEL")
	private String numCartaoSusResponsavel;
	
	@Getter
	@Setter
	@Column(name = "NU_CPF_RESPONSAVEL")
	private String cpfResponsavel;
	
	@Getter
	@Setter
	@Column(name = "DT_NASCIMENTO_RESPONSAVEL")
	private Date dataNascimentoResponsavel;
	
	/**
	 * This Boolean is the only mapping that writes ST_RECUSA_CAD; stRecusaCadastro below reads the
	 * same column.
	 */
	@Getter
	@Setter
	@Column(name = "ST_RECUSA_CAD")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean statusRecusaCadastro;
	
	/**
	 * Read-only view of ST_RECUSA_CAD as an Integer, for example 1 when statusRecusaCadastro was
	 * saved as true. Hibernate needs insertable and updatable set to false on one of two mappings
	 * of the same column. Calling this setter never reaches the database, and setting the Boolean
	 * does not change this field until the row is read again.
	 */
	@Getter
	@Setter
	@Column(name = "ST_RECUSA_CAD", insertable = false, updatable = false)
	private Integer stRecusaCadastro;
	
	@Getter
	@Setter
	@Column(name = "ST_FICHA_INATIVA")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean statusInativo;
	
	@Getter
	@Setter
	@Column(name = "ST_GERADO_AUTOMATICAMENTE")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean statusGeradoAutomaticamente;
	
	@Getter
	@Setter
	@Column(name = "DS_RG_RECUSA_CAD")
	private String rgRecusaCadastro;
	
	/**
	 * The profissionalCadastrante relation alone writes the CO_CDS_PROF_CADASTRANTE foreign key.
	 */
	@Getter
	@Setter
	@ManyToOne
	@JoinColumn(name = "CO_CDS_PROF_CADASTRANTE")
	private CdsProfissional profissionalCadastrante;
	
	/**
	 * Exposes the raw CO_CDS_PROF_CADASTRANTE key without loading the professional; it is
	 * read-only, so changing it here has no effect on what is stored.
	 */
	@Getter
	@Setter
	@Column(name = "CO_CDS_PROF_CADASTRANTE", insertable = false, updatable = false)
	private Long idProfissionalCadastrante;
	
	@Getter
	@Setter
	@ManyToOne(optional = true)
	@JoinColumn(name = "CO_UNIDADE_SAUDE")
	private UnidadeSaude unidadeSaude;
	
	@Getter
	@Setter
	@Column(name = "NU_MICRO_AREA")
	private String codigoMicroarea;
	
	@Getter
	@Setter
	@Column(name = "ST_FORA_AREA")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean statusForaArea;
	
	@Getter
	@Setter
	@Column(name = "DT_CAD_INDIVIDUAL")
	private Date dataCadastro;
	
	/**
	 * New instances start as NAO_ENVIADA; StatusFichaEnumConverter turns the enum into the column
	 * value and back.
	 */
	@Getter
	@Setter
	@Column(name = "ST_FICHA")
	@Convert(converter = StatusFichaEnumConverter.class)
	private StatusFichaEnum stFicha = StatusFichaEnum.NAO_ENVIADA;
	
	@Getter
	@Setter
	@Column(name = "TP_CDS_ORIGEM")
	private Long tipoCdsOrigem;
	
	@Getter
	@Setter
	@ManyToOne(optional = true)
	@JoinColumn(name = "CO_CBO")
	private Cbo cbo;
	
	@Getter
	@Setter
	@Column(name = "CO_UNICO_FICHA")
	private String uuid;
	
	@Getter
	@Setter
	@Column(name = "NU_CNS_CIDADAO")
	private String cnsCidadao;
	
	@Getter
	@Setter
	@Column(name = "NU_CPF_CIDADAO")
	private String cpfCidadao;
	
	@Getter
	@Setter
	@Column(name = "NO_CIDADAO", length = 255)
	private String nomeCidadao;
	
	@Getter
    @Setter
    @Column(name = "NO_SOCIAL_CIDADAO", length = 255)
    private String nomeSocialCidadao;
	
	/**
	 * Kept in a column of its own, apart from nomeCidadao; nothing in this class keeps the two
	 * values in step.
	 */
	@Getter
	@Setter
	@Column(name = "NO_CIDADAO_FILTRO", length = 255)
	private String nomeFiltro;
	
	@Getter
	@Setter
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_NASCIMENTO")
	private Date dataNascimentoCidadao;
	
	/**
	 * LAZY means Hibernate loads the RacaCor row only when this association is first read.
	 */
	@Getter
	@Setter
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_RACA_COR")
	private RacaCor racaCorCidadao;
	
	@Getter
	@Setter
	@ManyToOne(optional = true)
	@JoinColumn(name = "CO_ETNIA")
	private Etnia etnia;
	
	@Getter
	@Setter
	@Enumerated
	@Column(name = "CO_SEXO")
	private Sexo sexoCidadao;
	
	@Getter
	@Setter
	@Column(name = "NO_MAE_CIDADAO")
	private String nomeMae;
	
	@Getter
    @Setter
    @Column(name = "ST_DESCONHECE_NOME_MAE")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean desconheceNomeMae;
	
	@Getter
	@Setter
	@Column(name = "NO_PAI_CIDADAO")
	private String nomePai;
	
	@Getter
    @Setter
    @Column(name = "ST_DESCONHECE_NOME_PAI")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean desconheceNomePai;
	
	@Getter
	@Setter
	@ManyToOne
	@JoinColumn(name = "CO_NACIONALIDADE")
	private Nacionalidade nacionalidade;

	@Getter
	@Setter
	@Column(name = "NU_CELULAR_CIDADAO")
	private String numeroCelularCidadao;
	
	@Getter
	@Setter
	@Column(name = "DS_EMAIL_CIDADAO", length = 255)
	private String emailCidadao;
	
	/**
	 * mappedBy makes CidadaoResposta.cdsCadastroIndividual the owner of the foreign key, so each
	 * answer added here must also point back to this record or the link is not stored. Because
	 * orphanRemoval is set, removing an answer from the set deletes its row. Hibernate expects the
	 * same set instance to be changed in place; replacing it through the setter on a managed
	 * entity makes it raise an error.
	 */
	@AuditoriaEventosJoinTableOneToMany
	@Getter
	@Setter
	@OneToMany(mappedBy = "cdsCadastroIndividual", cascade = { CascadeType.PERSIST, CascadeType.REMOVE, CascadeType.MERGE }, orphanRemoval = true)
	private Set<CidadaoResposta> cadastroIndividuaRespostas = new HashSet<>();
	
	/**
	 * New instances start with false, which is saved as 0; stVersaoAtual below has no default and
	 * stays null unless it is set.
	 */
	@Getter
	@Setter
	@Column(name = "ST_ATUALIZACAO")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean fichaAtualizada = false;
	
	@Getter
	@Setter
	@Column(name = "ST_VERSAO_ATUAL")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean stVersaoAtual;
	
	@Getter
	@Setter
	@Column(name = "CO_UNICO_FICHA_ORIGEM")
	private String uuidOrigem;
	
	@Getter
	@Setter
	@Column(name = "CO_UNICO_GRUPO")
	private String uuidGrupo;
	
	@Getter
	@Setter
	@Column(name = "DS_VERSAO_FICHA")
	private String versaoFicha;
	
	@Getter
	@Setter
	@Column(name = "DT_NATURALIZACAO")
	private Date dataNaturalizacao;
	
	@Getter
	@Setter
	@Column(name = "DS_PORTARIA_NATURALIZACAO")
	private String portariaNaturalizacao;
	
	@Getter
	@Setter
	@Column(name = "DT_ENTRADA_BRASIL")
	private Date dataEntradaBrasil;
	
	@Getter
	@Setter
	@Column(name = "DT_OBITO")
	private Date dataObito;
	
	@Getter
	@Setter
	@Column(name = "NU_DECLARACAO_OBITO")
	private String numeroDO;
	
	/**
	 * Saved as 0 or 1 like the other flags; it is null until set, and toString prints it last.
	 */
	@Getter
	@Setter
	@Column(name = "ST_ERRO_INATIVACAO")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean statusErroInativacao;
}
