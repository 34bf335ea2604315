/*
 * Maps one row of TB_CDS_CAD_DOMICILIAR to a JPA entity that holds an address, coordinates, status
 * flags, data about a responsible person, and links to lookup entities for region and indigenous
 * territory. Hibernate Envers keeps the entity's revisions in TL_CDS_CAD_DOMICILIAR. Two child
 * collections are owned from the child side and cascade with this entity. Three columns are mapped
 * twice: once as a writable typed field and once as a read-only Integer view of the same stored
 * value. The only logic beyond plain accessors is in setLogradouro, which derives the normalized
 * logradouroFiltro from the raw street name.
 */
package br.gov.bradebex.esus.model.cds.cadastrodomiciliar;

import br.gov.bradebex.esus.model.cds.CdsProfissional;
import br.gov.bradebex.esus.model.cds.StatusFichaEnum;
import br.gov.bradebex.esus.model.cds.StatusFichaEnumConverter;
import br.ufsc.bridge.pec.model.auditoria.AuditoriaEventosJoinTableOneToMany;
import br.ufsc.bridge.pec.model.auditoria.AuditoriaEventosTable;
import br.ufsc.bridge.pec.model.endereco.Localidade;
import br.ufsc.bridge.pec.model.endereco.TipoEndereco;
import br.ufsc.bridge.pec.model.endereco.TipoLogradouro;
import br.ufsc.bridge.pec.model.endereco.UF;
import br.ufsc.bridge.pec.model.saudeindigena.Aldeia;
import br.ufsc.bridge.pec.model.saudeindigena.Dsei;
import br.ufsc.bridge.pec.model.saudeindigena.PoloBase;
import br.ufsc.bridge.pec.model.territorio.CdsTipoImovel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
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

import org.apache.commons.lang3.StringUtils;
import org.hibernate.annotations.Type;
import org.hibernate.envers.AuditTable;
import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;

/**
 * Envers audits this entity but not the entities it references, so a revision stores only the
 * foreign keys of related rows. Their own state is not snapshotted.
 */
@Entity
@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
@AuditTable(value = "TL_CDS_CAD_DOMICILIAR")
@Table(name = "TB_CDS_CAD_DOMICILIAR")
@AuditoriaEventosTable
public class CdsCadastroDomiciliar implements Serializable {

	/**
	 * The fixed serialVersionUID keeps serialized instances compatible as long as fields are added
	 * compatibly.
	 */
	private static final long serialVersionUID = -3930635918070720753L;

	/**
	 * This is the only setter that keeps a derived field in sync. Any code that sets the street
	 * name should use it rather than writing logradouro alone.
	 */
	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
		// stripToNull trims the input and turns blank input into null. stripAccents then removes
		// diacritics, and lowerCase folds the case. For example, "  Rua São João " becomes "Rua
		// São João", then "Rua Sao Joao", then "rua sao joao". Null or all-whitespace input leaves
		// logradouroFiltro null, because both later StringUtils calls return null for null.
		this.logradouroFiltro = StringUtils
				.lowerCase(StringUtils.stripAccents(StringUtils.stripToNull(logradouro)));
	}

	/**
	 * With allocationSize 1, each insert takes exactly one value from the database sequence and no
	 * block of ids is cached in memory. The sequence starts at 1. The id is null until the entity
	 * is persisted.
	 */
	@Id
	@SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = "SQ_CDSCADDOMICILR_COSEQCADDOMC", name = "seq_cds_cadastro_domiciliar")
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "seq_cds_cadastro_domiciliar")
	@Column(name = "CO_SEQ_CDS_CAD_DOMICILIAR")
	private Long id;

	@Column(name = "CO_UNICO_FICHA")
	private String uuid;

	@Column(name = "NU_MICRO_AREA")
	private String microarea;

	/**
	 * NumericBooleanType stores true as 1 and false as 0 in a numeric column. The other Boolean
	 * flags annotated the same way follow this rule too.
	 */
	@Column(name = "ST_FORA_AREA")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean stForaDeArea;

	@ManyToOne
	@JoinColumn(name = "CO_MUNICIPIO")
	private Localidade municipio;

	@ManyToOne
	@JoinColumn(name = "CO_LOCALIDADE_ORIGEM")
	private Localidade localidadeOrigem;

	@ManyToOne
	@JoinColumn(name = "CO_CDS_PROF_CADASTRANTE")
	private CdsProfissional profissionalCadastrante;

	@ManyToOne
	@JoinColumn(name = "TP_LOGRADOURO")
	private TipoLogradouro tipoLogradouro;

	@Column(name = "NO_BAIRRO")
	private String bairro;

	@Column(name = "NU_CEP")
	private String cep;

	@Column(name = "DS_COMPLEMENTO")
	private String complemento;

	/**
	 * This field is not derived by setComplemento. It changes only through setComplementoFiltro,
	 * so callers must fill it themselves when the complement changes.
	 */
	@Column(name = "DS_COMPLEMENTO_FILTRO")
	private String complementoFiltro;

	@Column(name = "DS_PONTO_REFERENCIA")
	private String pontoReferencia;

	@Column(name = "NU_FONE_REFERENCIA")
	private String foneReferencia;

	@Column(name = "NU_FONE_RESIDENCIA")
	private String foneResidencia;

	@Column(name = "NO_LOGRADOURO")
	private String logradouro;

	/**
	 * Holds the trimmed, accent-free, lower-case form of logradouro produced by setLogradouro. It
	 * is a separate stored column so that searches on the street name can ignore case and accents.
	 */
	@Column(name = "NO_LOGRADOURO_FILTRO")
	private String logradouroFiltro;

	@Column(name = "NU_DOMICILIO")
	private String numero;

	@Column(name = "NU_LATITUDE")
	private Double latitude;

	@Column(name = "NU_LONGITUDE")
	private Double longitude;

	@Column(name = "DS_RG_RECUSA_CAD")
	private String rgRecusaCadastro;

	/**
	 * TIMESTAMP keeps both the date and the time of day. The field is the mutable java.util.Date
	 * held by reference.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_CAD_DOMICILIAR")
	private Date dtCadastro;

	/**
	 * This is the writable mapping of ST_FICHA. The converter turns the enum into the stored
	 * column value. New instances start as NAO_ENVIADA, so the column is filled even if no status
	 * is set.
	 */
	@Column(name = "ST_FICHA")
	@Convert(converter = StatusFichaEnumConverter.class)
	private StatusFichaEnum stFicha = StatusFichaEnum.NAO_ENVIADA;

	/**
	 * This is a read-only Integer view of the same ST_FICHA column. It is excluded from inserts
	 * and updates, so it changes only when the row is loaded from the database. After setStFicha
	 * it keeps the old value until the entity is read again.
	 */
	@Column(name = "ST_FICHA", insertable = false, updatable = false)
	private Integer statusFicha;

	@Column(name = "TP_CDS_ORIGEM")
	private Long tpCdsOrigem;

	@Column(name = "ST_RECUSA_CAD")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean stRecusaCadastro;

	@Column(name = "ST_GERADO_AUTOMATICAMENTE")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean statusGeradoAutomaticamente;

	/**
	 * The column is declared non-null. The default of false covers new instances, but a caller
	 * passing null to setFichaAtualizada leaves a value that cannot be stored.
	 */
	@Column(name = "ST_ATUALIZACAO", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean fichaAtualizada = false;

	/**
	 * mappedBy means each CdsCadastroDomFamilia writes the foreign key from its own
	 * cdsCadastroDomiciliar field. A child added to this list must also point back to this entity.
	 * PERSIST and MERGE spread saves to the children, and REMOVE deletes them with the parent.
	 * orphanRemoval deletes a child once it is taken out of the list.
	 */
	@AuditoriaEventosJoinTableOneToMany
	@OneToMany(mappedBy = "cdsCadastroDomiciliar", cascade = { CascadeType.PERSIST, CascadeType.REMOVE,
			CascadeType.MERGE }, orphanRemoval = true)
	private List<CdsCadastroDomFamilia> cdsCadastroDomFamilias = new ArrayList<>();

	/**
	 * This collection follows the same ownership and cascade rules as the family list above. Each
	 * CdsDomicilioResposta must reference this entity through cdsCadastroDomiciliar, and removing
	 * one from the list deletes its row.
	 */
	@AuditoriaEventosJoinTableOneToMany
	@OneToMany(mappedBy = "cdsCadastroDomiciliar", cascade = { CascadeType.PERSIST, CascadeType.REMOVE,
			CascadeType.MERGE }, orphanRemoval = true)
	private List<CdsDomicilioResposta> cdsDomicilioRespostas = new ArrayList<CdsDomicilioResposta>();

	@Column(name = "CO_UNICO_DOMICILIO")
	private String uuidDomicilio;

	@ManyToOne
	@JoinColumn(name = "CO_UF")
	private UF uf;

	@Column(name = "ST_SEM_NUMERO")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean stSemNumero;

	@Column(name = "ST_VERSAO_ATUAL")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean stVersaoAtual;

	@Column(name = "DS_VERSAO_FICHA")
	private String versaoFicha;

	@Column(name = "NO_INSTITUICAO_PERMANENCIA")
	private String nomeInstituicaoPermanencia;

	@ManyToOne
	@JoinColumn(name = "TP_CDS_IMOVEL")
	private CdsTipoImovel tipoImovel;

	@Column(name = "ST_OUTROS_PROF_VINCULADOS")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean stOutrosProfissionaisVinculados;

	@Column(name = "NO_RESPONSAVEL_TECNICO")
	private String nomeResponsavelTecnico;

	@Column(name = "NU_CNS_RESPONSAVEL_TECNICO")
	private String cnsResponsavelTecnico;

	@Column(name = "NO_CARGO_INSTITUICAO")
	private String cargoInstituicao;

	@Column(name = "NU_FONE_RESPONSAVEL_TECNICO")
	private String telefoneResponsavelTecnico;

	/**
	 * This and the following territory links load lazily, so Hibernate may return an uninitialized
	 * proxy. Reading the proxy's attributes after its persistence context closes raises a
	 * lazy-initialization error. The earlier ManyToOne links use the JPA default of eager
	 * fetching.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_TIPO_ENDERECO")
	private TipoEndereco tipoEndereco;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DSEI")
	private Dsei dsei;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_POLO_BASE")
	private PoloBase poloBase;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_ALDEIA")
	private Aldeia aldeia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_LOCALIDADE_ALDEIA")
	private Localidade municipioAldeia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_UF_ALDEIA")
	private UF ufAldeia;

	@Column(name = "NU_RESIDENCIA_INDIGENA")
	private String numeroResidenciaIndigena;

	@Column(name = "ST_MICROAREA_POLO_BASE")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean stMicroareaPoloBase;

	/**
	 * This is a read-only Integer view of ST_VERSAO_ATUAL, which stVersaoAtual writes as 1 or 0.
	 * It holds the stored number, or null, as of the last load, and does not follow later
	 * setStVersaoAtual calls.
	 */
	@Column(name = "ST_VERSAO_ATUAL", insertable = false, updatable = false)
	private Integer statusVersaoAtual;

	/**
	 * This is the read-only numeric view of ST_RECUSA_CAD, written through stRecusaCadastro. It
	 * reads 1 for true and 0 for false as of the last load.
	 */
	@Column(name = "ST_RECUSA_CAD", insertable = false, updatable = false)
	private Integer statusRecusaCadastro;

	public Long getId() {
		return id;
	}

	public String getUuid() {
		return uuid;
	}

	public String getMicroarea() {
		return microarea;
	}

	public Boolean getStForaDeArea() {
		return stForaDeArea;
	}

	public Localidade getMunicipio() {
		return municipio;
	}

	public Localidade getLocalidadeOrigem() {
		return localidadeOrigem;
	}

	public CdsProfissional getProfissionalCadastrante() {
		return profissionalCadastrante;
	}

	public TipoLogradouro getTipoLogradouro() {
		return tipoLogradouro;
	}

	public String getBairro() {
		return bairro;
	}

	public String getCep() {
		return cep;
	}

	public String getComplemento() {
		return complemento;
	}

	public String getComplementoFiltro() {
		return complementoFiltro;
	}

	public String getPontoReferencia() {
		return pontoReferencia;
	}

	public String getFoneReferencia() {
		return foneReferencia;
	}

	public String getFoneResidencia() {
		return foneResidencia;
	}

	public String getLogradouro() {
		return logradouro;
	}

	public String getLogradouroFiltro() {
		return logradouroFiltro;
	}

	public String getNumero() {
		return numero;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getRgRecusaCadastro() {
		return rgRecusaCadastro;
	}

	public Date getDtCadastro() {
		return dtCadastro;
	}

	public StatusFichaEnum getStFicha() {
		return stFicha;
	}

	/**
	 * Returns the value loaded from the database, not the in-memory stFicha. The two can differ
	 * between a setStFicha call and a reload.
	 */
	public Integer getStatusFicha() {
		return statusFicha;
	}

	public Long getTpCdsOrigem() {
		return tpCdsOrigem;
	}

	public Boolean getStRecusaCadastro() {
		return stRecusaCadastro;
	}

	public Boolean getStatusGeradoAutomaticamente() {
		return statusGeradoAutomaticamente;
	}

	public Boolean getFichaAtualizada() {
		return fichaAtualizada;
	}

	/**
	 * Returns the entity's own list and not a copy, so adding to it or removing from it goes
	 * straight through to the orphan-removal and cascade handling.
	 */
	public List<CdsCadastroDomFamilia> getCdsCadastroDomFamilias() {
		return cdsCadastroDomFamilias;
	}

	public List<CdsDomicilioResposta> getCdsDomicilioRespostas() {
		return cdsDomicilioRespostas;
	}

	public String getUuidDomicilio() {
		return uuidDomicilio;
	}

	public UF getUf() {
		return uf;
	}

	public Boolean getStSemNumero() {
		return stSemNumero;
	}

	public Boolean getStVersaoAtual() {
		return stVersaoAtual;
	}

	public String getVersaoFicha() {
		return versaoFicha;
	}

	public String getNomeInstituicaoPermanencia() {
		return nomeInstituicaoPermanencia;
	}

	public CdsTipoImovel getTipoImovel() {
		return tipoImovel;
	}

	public Boolean getStOutrosProfissionaisVinculados() {
		return stOutrosProfissionaisVinculados;
	}

	public String getNomeResponsavelTecnico() {
		return nomeResponsavelTecnico;
	}

	public String getCnsResponsavelTecnico() {
		return cnsResponsavelTecnico;
	}

	public String getCargoInstituicao() {
		return cargoInstituicao;
	}

	public String getTelefoneResponsavelTecnico() {
		return telefoneResponsavelTecnico;
	}

	/**
	 * May return a lazy proxy rather than a fully loaded TipoEndereco.
	 */
	public TipoEndereco getTipoEndereco() {
		return tipoEndereco;
	}

	public Dsei getDsei() {
		return dsei;
	}

	public PoloBase getPoloBase() {
		return poloBase;
	}

	public Aldeia getAldeia() {
		return aldeia;
	}

	public Localidade getMunicipioAldeia() {
		return municipioAldeia;
	}

	public UF getUfAldeia() {
		return ufAldeia;
	}

	public String getNumeroResidenciaIndigena() {
		return numeroResidenciaIndigena;
	}

	public Boolean getStMicroareaPoloBase() {
		return stMicroareaPoloBase;
	}

	/**
	 * Reads 1, 0 or null, matching the Boolean stored through stVersaoAtual when the row was last
	 * loaded.
	 */
	public Integer getStatusVersaoAtual() {
		return statusVersaoAtual;
	}

	public Integer getStatusRecusaCadastro() {
		return statusRecusaCadastro;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setUuid(final String uuid) {
		this.uuid = uuid;
	}

	public void setMicroarea(final String microarea) {
		this.microarea = microarea;
	}

	public void setStForaDeArea(final Boolean stForaDeArea) {
		this.stForaDeArea = stForaDeArea;
	}

	public void setMunicipio(final Localidade municipio) {
		this.municipio = municipio;
	}

	public void setLocalidadeOrigem(final Localidade localidadeOrigem) {
		this.localidadeOrigem = localidadeOrigem;
	}

	public void setProfissionalCadastrante(final CdsProfissional profissionalCadastrante) {
		this.profissionalCadastrante = profissionalCadastrante;
	}

	public void setTipoLogradouro(final TipoLogradouro tipoLogradouro) {
		this.tipoLogradouro = tipoLogradouro;
	}

	public void setBairro(final String bairro) {
		this.bairro = bairro;
	}

	public void setCep(final String cep) {
		this.cep = cep;
	}

	public void setComplemento(final String complemento) {
		this.complemento = complemento;
	}

	/**
	 * Assigns the value exactly as given, with no normalization, unlike the path that logradouro
	 * takes through setLogradouro.
	 */
	public void setComplementoFiltro(final String complementoFiltro) {
		this.complementoFiltro = complementoFiltro;
	}

	public void setPontoReferencia(final String pontoReferencia) {
		this.pontoReferencia = pontoReferencia;
	}

	public void setFoneReferencia(final String foneReferencia) {
		this.foneReferencia = foneReferencia;
	}

	public void setFoneResidencia(final String foneResidencia) {
		this.foneResidencia = foneResidencia;
	}

	/**
	 * Assigns the value directly and skips the normalization done by setLogradouro. A later
	 * setLogradouro call overwrites whatever is set here.
	 */
	public void setLogradouroFiltro(final String logradouroFiltro) {
		this.logradouroFiltro = logradouroFiltro;
	}

	public void setNumero(final String numero) {
		this.numero = numero;
	}

	public void setLatitude(final Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(final Double longitude) {
		this.longitude = longitude;
	}

	public void setRgRecusaCadastro(final String rgRecusaCadastro) {
		this.rgRecusaCadastro = rgRecusaCadastro;
	}

	public void setDtCadastro(final Date dtCadastro) {
		this.dtCadastro = dtCadastro;
	}

	public void setStFicha(final StatusFichaEnum stFicha) {
		this.stFicha = stFicha;
	}

	/**
	 * Changes only the in-memory field. The column is excluded from inserts and updates, so to
	 * change ST_FICHA in the database, setStFicha must be used.
	 */
	public void setStatusFicha(final Integer statusFicha) {
		this.statusFicha = statusFicha;
	}

	public void setTpCdsOrigem(final Long tpCdsOrigem) {
		this.tpCdsOrigem = tpCdsOrigem;
	}

	public void setStRecusaCadastro(final Boolean stRecusaCadastro) {
		this.stRecusaCadastro = stRecusaCadastro;
	}

	public void setStatusGeradoAutomaticamente(final Boolean statusGeradoAutomaticamente) {
		this.statusGeradoAutomaticamente = statusGeradoAutomaticamente;
	}

	public void setFichaAtualizada(final Boolean fichaAtualizada) {
		this.fichaAtualizada = fichaAtualizada;
	}

	/**
	 * Swaps the whole collection reference. On a managed instance, Hibernate tracks the collection
	 * it loaded for orphan removal, so editing the contents of the existing list keeps that
	 * tracking in place.
	 */
	public void setCdsCadastroDomFamilias(final List<CdsCadastroDomFamilia> cdsCadastroDomFamilias) {
		this.cdsCadastroDomFamilias = cdsCadastroDomFamilias;
	}

	/**
	 * Follows the same rule as setCdsCadastroDomFamilias: changing the existing list's contents
	 * keeps orphan tracking, while swapping the reference replaces the collection Hibernate
	 * loaded.
	 */
	public void setCdsDomicilioRespostas(final List<CdsDomicilioResposta> cdsDomicilioRespostas) {
		this.cdsDomicilioRespostas = cdsDomicilioRespostas;
	}

	public void setUuidDomicilio(final String uuidDomicilio) {
		this.uuidDomicilio = uuidDomicilio;
	}

	public void setUf(final UF uf) {
		this.uf = uf;
	}

	public void setStSemNumero(final Boolean stSemNumero) {
		this.stSemNumero = stSemNumero;
	}

	public void setStVersaoAtual(final Boolean stVersaoAtual) {
		this.stVersaoAtual = stVersaoAtual;
	}

	public void setVersaoFicha(final String versaoFicha) {
		this.versaoFicha = versaoFicha;
	}

	public void setNomeInstituicaoPermanencia(final String nomeInstituicaoPermanencia) {
		this.nomeInstituicaoPermanencia = nomeInstituicaoPermanencia;
	}

	public void setTipoImovel(final CdsTipoImovel tipoImovel) {
		this.tipoImovel = tipoImovel;
	}

	public void setStOutrosProfissionaisVinculados(final Boolean stOutrosProfissionaisVinculados) {
		this.stOutrosProfissionaisVinculados = stOutrosProfissionaisVinculados;
	}

	public void setNomeResponsavelTecnico(final String nomeResponsavelTecnico) {
		this.nomeResponsavelTecnico = nomeResponsavelTecnico;
	}

	public void setCnsResponsavelTecnico(final String cnsResponsavelTecnico) {
		this.cnsResponsavelTecnico = cnsResponsavelTecnico;
	}

	public void setCargoInstituicao(final String cargoInstituicao) {
		this.cargoInstituicao = cargoInstituicao;
	}

	public void setTelefoneResponsavelTecnico(final String telefoneResponsavelTecnico) {
		this.telefoneResponsavelTecnico = telefoneResponsavelTecnico;
	}

	public void setTipoEndereco(final TipoEndereco tipoEndereco) {
		this.tipoEndereco = tipoEndereco;
	}

	public void setDsei(final Dsei dsei) {
		this.dsei = dsei;
	}

	public void setPoloBase(final PoloBase poloBase) {
		this.poloBase = poloBase;
	}

	public void setAldeia(final Aldeia aldeia) {
		this.aldeia = aldeia;
	}

	public void setMunicipioAldeia(final Localidade municipioAldeia) {
		this.municipioAldeia = municipioAldeia;
	}

	public void setUfAldeia(final UF ufAldeia) {
		this.ufAldeia = ufAldeia;
	}

	public void setNumeroResidenciaIndigena(final String numeroResidenciaIndigena) {
		this.numeroResidenciaIndigena = numeroResidenciaIndigena;
	}

	public void setStMicroareaPoloBase(final Boolean stMicroareaPoloBase) {
		this.stMicroareaPoloBase = stMicroareaPoloBase;
	}

	/**
	 * This setter does not affect ST_VERSAO_ATUAL in the database, because the mapped column is
	 * read-only here. setStVersaoAtual is the writable path.
	 */
	public void setStatusVersaoAtual(final Integer statusVersaoAtual) {
		this.statusVersaoAtual = statusVersaoAtual;
	}

	/**
	 * This setter does not change ST_RECUSA_CAD when the entity is saved. Only setStRecusaCadastro
	 * reaches the stored column.
	 */
	public void setStatusRecusaCadastro(final Integer statusRecusaCadastro) {
		this.statusRecusaCadastro = statusRecusaCadastro;
	}

}
