/*
 * JPA entity mapping one row of TB_FAT_VACINACAO_VACINA, which links a vaccination fact to a set
 * of dimension rows and a few plain text and flag values. Every dimension link is a lazy
 * many-to-one association. Several foreign key columns are mapped a second time as read-only Long
 * fields, so a key can be read without touching the association. Writes to those columns go only
 * through the association setters. The key comes from a database sequence, and the Boolean flags
 * are stored as numbers.
 */
package br.ufsc.bridge.pec.model.relatorio;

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
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_FAT_VACINACAO_VACINA")
public class FatoVacinacaoVacina implements Serializable {

	/**
	 * Used as both the JPA generator name and the database sequence name, so the id annotations
	 * refer to it twice.
	 */
	private static final String SEQUENCE_NAME = "SQ_FATVACNCVCN_CSQFATVACNCVCN";
	private static final long serialVersionUID = 39117986930372144L;

	/**
	 * With allocationSize 1, Hibernate draws one sequence value per inserted row and keeps no
	 * block of ids in memory, so the sequence's own increment must also be 1 for the ids to match.
	 */
	@NotNull
	@Id
	@SequenceGenerator(allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@Column(name = "CO_SEQ_FAT_VACINACAO_VACINA")
	private Long id;

	/**
	 * Lazy loading means the getter may return an uninitialized proxy, and reading its fields
	 * outside an open Hibernate session fails with a lazy initialization error.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_FAT_VACINACAO")
	private FatoVacinacao fatoVacinacao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_IMUNOBIOLOGICO")
	private DimensaoImunobiologico dimensaoImunobiologico;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_ESTRATEGIA_VACINACAO")
	private DimensaoEstrategiaVacinacao dimensaoEstrategiaVacinacao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_DOSE_IMUNOBIOLOGICO")
	private DimensaoDoseImunobiologico dimensaoDoseImunobiologico;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_TEMPO")
	private DimensaoTempo dimensaoTempo;

	/**
	 * NumericBooleanType stores true as 1 and false as 0; a null Boolean is written as SQL NULL.
	 */
	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_REGISTRO_ANTERIOR")
	private Boolean isRegistroAnterior;

	/**
	 * A second link to DimensaoTempo, held in its own column, separate from the one in
	 * CO_DIM_TEMPO.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_TEMPO_VACINA_APLICADA")
	private DimensaoTempo dimensaoTempoVacinaAplicada;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_TIPO_FICHA")
	private DimensaoTipoFicha dimensaoTipoFicha;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_CDS_TIPO_ORIGEM")
	private DimensaoTipoOrigem dimensaoTipoOrigem;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_MUNICIPIO")
	private DimensaoMunicipio dimensaoMunicipio;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_UNIDADE_SAUDE")
	private DimensaoUnidadeSaude dimensaoUnidadeSaude;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_GRUPO_ATENDIMENTO")
	private DimensaoGrupoAtendimento dimensaoGrupoAtendimento;

	@Column(name = "NO_LOTE")
	private String nomeLote;

	@Column(name = "NO_FABRICANTE")
	private String nomeFabricante;

	/**
	 * Maps the same column as the fatoVacinacao join column. It is excluded from inserts and
	 * updates because Hibernate allows only one writable mapping per column. Its value appears
	 * only after the row is loaded from the database.
	 */
	@Column(name = "CO_FAT_VACINACAO", insertable = false, updatable = false)
	private Long idFatoVacinacao;

	/**
	 * Read-only copy of the CO_DIM_IMUNOBIOLOGICO key, which lets callers read the id without
	 * initializing the lazy dimensaoImunobiologico proxy.
	 */
	@Column(name = "CO_DIM_IMUNOBIOLOGICO", insertable = false, updatable = false)
	private Long idDimensaoImunobiologico;

	/**
	 * Read-only copy of the dose key, following the same rule as the other duplicated columns: it
	 * is written only through setDimensaoDoseImunobiologico.
	 */
	@Column(name = "CO_DIM_DOSE_IMUNOBIOLOGICO", insertable = false, updatable = false)
	private Long idDimensaoDoseImunobiologico;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_VIA_ADM_VACINA")
	private DimensaoViaAdministracaoVacina dimensaoViaAdministracaoVacina;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_LOCAL_APL_VACINA")
	private DimensaoLocalAplicacaoVacina dimensaoLocalAplicacaoVacina;

	/**
	 * One of two DimensaoCbo links. This one uses CO_DIM_CBO_PRESCRITOR, and dimensaoCbo uses
	 * CO_DIM_CBO, so each column is set through its own setter.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_CBO_PRESCRITOR")
	private DimensaoCbo dimensaoCboPrescritor;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_CID_MOTIVO_INDICACAO")
	private DimensaoCid10 dimensaoCid10MotivoIndicacao;

	/**
	 * Stored with the same 1/0 numeric mapping as isRegistroAnterior.
	 */
	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_PESQUISA_CLINICA")
	private Boolean stPesquisaClinica;

	@Column(name = "DS_ANVISA_PROTOCOLO_ESTUDO")
	private String anvisaProtocoloEstudo;

	@Column(name = "DS_ANVISA_PROTOCOLO_VERSAO")
	private String anvisaProtocoloVersao;

	@Column(name = "DS_ANVISA_NUMERO_REGISTRO")
	private String anvisaNumeroRegistro;

	/**
	 * Read-only mirrors of four more join columns. None of them has a setter, so after a new
	 * association is set they still hold the previously loaded key, or null, until the entity is
	 * reloaded.
	 */
	@Column(name = "CO_DIM_TEMPO", insertable = false, updatable = false)
	private Long idDimensaoTempo;

	@Column(name = "CO_DIM_TEMPO_VACINA_APLICADA", insertable = false, updatable = false)
	private Long idDimensaoTempoVacinaAplicada;

	@Column(name = "CO_DIM_TIPO_FICHA", insertable = false, updatable = false)
	private Long idDimensaoTipoFicha;

	@Column(name = "CO_DIM_ESTRATEGIA_VACINACAO", insertable = false, updatable = false)
	private Long idEstrategiaVacinacao;

	/**
	 * Plain text column with no link to any dimension table.
	 */
	@Column(name = "NU_UUID_FICHA")
	private String nuUuidFicha;
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_EQUIPE")
	private DimensaoEquipe dimensaoEquipe;
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_PROFISSIONAL")
	private DimensaoProfissional dimensaoProfissional;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_CBO")
	private DimensaoCbo dimensaoCbo;
	
	/**
	 * Another numeric 1/0 flag, nullable because it is a wrapper Boolean.
	 */
	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_APLICADO_EXTERIOR")
	private Boolean isAplicadoExterior;
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_TIPO_ORIGEM_DADO_TRANSP")
	private DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;
	
	// ------- GETTERS -------

	@NotNull
	public Long getId() {
		// Null on a new instance until persist assigns the next sequence value.
		return id;
	}

	public FatoVacinacao getFatoVacinacao() {
		// May return a lazy proxy; compare getIdFatoVacinacao, which reads the raw key without
		// loading the fact.
		return fatoVacinacao;
	}

	public DimensaoImunobiologico getDimensaoImunobiologico() {
		return dimensaoImunobiologico;
	}

	public DimensaoEstrategiaVacinacao getDimensaoEstrategiaVacinacao() {
		return dimensaoEstrategiaVacinacao;
	}

	public DimensaoDoseImunobiologico getDimensaoDoseImunobiologico() {
		return dimensaoDoseImunobiologico;
	}

	public DimensaoTempo getDimensaoTempo() {
		// Returns the CO_DIM_TEMPO link, while getDimensaoTempoVacinaAplicada returns the other
		// DimensaoTempo link.
		return dimensaoTempo;
	}

	public Boolean getIsRegistroAnterior() {
		// May return null because the column holds a wrapper Boolean, so unboxing it directly can
		// throw a NullPointerException.
		return isRegistroAnterior;
	}

	public DimensaoTempo getDimensaoTempoVacinaAplicada() {
		return dimensaoTempoVacinaAplicada;
	}

	public DimensaoTipoFicha getDimensaoTipoFicha() {
		return dimensaoTipoFicha;
	}

	public DimensaoTipoOrigem getDimensaoTipoOrigem() {
		return dimensaoTipoOrigem;
	}

	public DimensaoMunicipio getDimensaoMunicipio() {
		return dimensaoMunicipio;
	}

	public DimensaoUnidadeSaude getDimensaoUnidadeSaude() {
		return dimensaoUnidadeSaude;
	}

	public DimensaoGrupoAtendimento getDimensaoGrupoAtendimento() {
		return dimensaoGrupoAtendimento;
	}

	public String getNomeLote() {
		return nomeLote;
	}

	public String getNomeFabricante() {
		return nomeFabricante;
	}

	public Long getIdFatoVacinacao() {
		// Returns the value read from the database. On an unsaved entity it stays null even after
		// setFatoVacinacao has been called.
		return idFatoVacinacao;
	}

	public Long getIdDimensaoImunobiologico() {
		// Avoids initializing the dimensaoImunobiologico proxy when only its key is needed.
		return idDimensaoImunobiologico;
	}

	public Long getIdDimensaoDoseImunobiologico() {
		return idDimensaoDoseImunobiologico;
	}

	public DimensaoViaAdministracaoVacina getDimensaoViaAdministracaoVacina() {
		return dimensaoViaAdministracaoVacina;
	}

	public DimensaoLocalAplicacaoVacina getDimensaoLocalAplicacaoVacina() {
		return dimensaoLocalAplicacaoVacina;
	}

	public DimensaoCbo getDimensaoCboPrescritor() {
		return dimensaoCboPrescritor;
	}

	public DimensaoCid10 getDimensaoCid10MotivoIndicacao() {
		return dimensaoCid10MotivoIndicacao;
	}

	public Boolean getStPesquisaClinica() {
		return stPesquisaClinica;
	}

	public String getAnvisaProtocoloEstudo() {
		return anvisaProtocoloEstudo;
	}

	public String getAnvisaProtocoloVersao() {
		return anvisaProtocoloVersao;
	}

	public String getAnvisaNumeroRegistro() {
		return anvisaNumeroRegistro;
	}

	public Long getIdDimensaoTempo() {
		// Mirrors CO_DIM_TEMPO; for the applied-vaccine time key use
		// getIdDimensaoTempoVacinaAplicada instead.
		return idDimensaoTempo;
	}

	public Long getIdDimensaoTempoVacinaAplicada() {
		return idDimensaoTempoVacinaAplicada;
	}

	public Long getIdDimensaoTipoFicha() {
		return idDimensaoTipoFicha;
	}

	public Long getIdEstrategiaVacinacao() {
		// Mirrors CO_DIM_ESTRATEGIA_VACINACAO, the same column as the dimensaoEstrategiaVacinacao
		// association.
		return idEstrategiaVacinacao;
	}

	public String getNuUuidFicha() {
		return nuUuidFicha;
	}
	
	public DimensaoEquipe getDimensaoEquipe() {
		return dimensaoEquipe;
	}
	
	public DimensaoProfissional getDimensaoProfissional() {
		return dimensaoProfissional;
	}
	
	public DimensaoCbo getDimensaoCbo() {
		// Returns the CO_DIM_CBO link, not the prescriber link held in dimensaoCboPrescritor.
		return dimensaoCbo;
	}
	
	public Boolean getIsAplicadoExterior() {
		// Nullable; callers must handle null as well as true and false.
		return isAplicadoExterior;
	}
	
	public DimensaoTipoOrigemDadoTransp getDimensaoTipoOrigemDadoTransp() {
		return dimensaoTipoOrigemDadoTransp;
	}

	// ------- SETTERS -------
	public void setId(@NotNull final Long id) {
		// The sequence normally assigns the id on persist, so this is mostly needed when building
		// an instance that refers to a row that already exists.
		this.id = id;
	}

	public void setFatoVacinacao(final FatoVacinacao fatoVacinacao) {
		// This is the only path that writes CO_FAT_VACINACAO, because the Long mirror of that
		// column is read-only.
		this.fatoVacinacao = fatoVacinacao;
	}

	public void setDimensaoImunobiologico(final DimensaoImunobiologico dimensaoImunobiologico) {
		this.dimensaoImunobiologico = dimensaoImunobiologico;
	}

	public void setDimensaoEstrategiaVacinacao(final DimensaoEstrategiaVacinacao dimensaoEstrategiaVacinacao) {
		this.dimensaoEstrategiaVacinacao = dimensaoEstrategiaVacinacao;
	}

	public void setDimensaoDoseImunobiologico(final DimensaoDoseImunobiologico dimensaoDoseImunobiologico) {
		// Changing the dose here does not change idDimensaoDoseImunobiologico until the row is
		// reloaded.
		this.dimensaoDoseImunobiologico = dimensaoDoseImunobiologico;
	}

	public void setDimensaoTempo(final DimensaoTempo dimensaoTempo) {
		// Writes CO_DIM_TEMPO; the applied-vaccine time goes through
		// setDimensaoTempoVacinaAplicada.
		this.dimensaoTempo = dimensaoTempo;
	}

	public void setIsRegistroAnterior(final Boolean isRegistroAnterior) {
		this.isRegistroAnterior = isRegistroAnterior;
	}

	public void setDimensaoTempoVacinaAplicada(final DimensaoTempo dimensaoTempoVacinaAplicada) {
		this.dimensaoTempoVacinaAplicada = dimensaoTempoVacinaAplicada;
	}

	public void setDimensaoTipoFicha(final DimensaoTipoFicha dimensaoTipoFicha) {
		this.dimensaoTipoFicha = dimensaoTipoFicha;
	}

	public void setDimensaoTipoOrigem(final DimensaoTipoOrigem dimensaoTipoOrigem) {
		this.dimensaoTipoOrigem = dimensaoTipoOrigem;
	}

	public void setDimensaoMunicipio(final DimensaoMunicipio dimensaoMunicipio) {
		this.dimensaoMunicipio = dimensaoMunicipio;
	}

	public void setDimensaoUnidadeSaude(final DimensaoUnidadeSaude dimensaoUnidadeSaude) {
		this.dimensaoUnidadeSaude = dimensaoUnidadeSaude;
	}

	public void setDimensaoGrupoAtendimento(final DimensaoGrupoAtendimento dimensaoGrupoAtendimento) {
		this.dimensaoGrupoAtendimento = dimensaoGrupoAtendimento;
	}

	public void setNomeLote(final String nomeLote) {
		// Stored as given, with no trimming or length check in this class.
		this.nomeLote = nomeLote;
	}

	public void setNomeFabricante(final String nomeFabricante) {
		this.nomeFabricante = nomeFabricante;
	}

	public void setDimensaoViaAdministracaoVacina(final DimensaoViaAdministracaoVacina dimensaoViaAdministracaoVacina) {
		this.dimensaoViaAdministracaoVacina = dimensaoViaAdministracaoVacina;
	}

	public void setDimensaoLocalAplicacaoVacina(final DimensaoLocalAplicacaoVacina dimensaoLocalAplicacaoVacina) {
		this.dimensaoLocalAplicacaoVacina = dimensaoLocalAplicacaoVacina;
	}

	public void setDimensaoCboPrescritor(final DimensaoCbo dimensaoCboPrescritor) {
		// Sets the prescriber occupation link in CO_DIM_CBO_PRESCRITOR, independent of
		// setDimensaoCbo.
		this.dimensaoCboPrescritor = dimensaoCboPrescritor;
	}

	public void setDimensaoCid10MotivoIndicacao(final DimensaoCid10 dimensaoCid10MotivoIndicacao) {
		this.dimensaoCid10MotivoIndicacao = dimensaoCid10MotivoIndicacao;
	}

	public void setStPesquisaClinica(final Boolean stPesquisaClinica) {
		// Stored through the numeric Boolean mapping, so null clears the column instead of storing
		// 0.
		this.stPesquisaClinica = stPesquisaClinica;
	}

	public void setAnvisaProtocoloEstudo(final String anvisaProtocoloEstudo) {
		this.anvisaProtocoloEstudo = anvisaProtocoloEstudo;
	}

	public void setAnvisaProtocoloVersao(final String anvisaProtocoloVersao) {
		this.anvisaProtocoloVersao = anvisaProtocoloVersao;
	}

	public void setAnvisaNumeroRegistro(final String anvisaNumeroRegistro) {
		this.anvisaNumeroRegistro = anvisaNumeroRegistro;
	}

	public void setNuUuidFicha(final String nuUuidFicha) {
		// Stored as a plain string; this class does not check its format.
		this.nuUuidFicha = nuUuidFicha;
	}

	public void setDimensaoEquipe(final DimensaoEquipe dimensaoEquipe) {
		this.dimensaoEquipe = dimensaoEquipe;
	}
	
	public void setDimensaoProfissional(final DimensaoProfissional dimensaoProfissional) {
		this.dimensaoProfissional = dimensaoProfissional;
	}
	
	public void setDimensaoCbo(final DimensaoCbo dimensaoCbo) {
		// Writes CO_DIM_CBO only; the prescriber column is unaffected.
		this.dimensaoCbo = dimensaoCbo;
	}

	public void setIsAplicadoExterior(final Boolean isAplicadoExterior) {
		// Stored as 1, 0 or NULL through NumericBooleanType.
		this.isAplicadoExterior = isAplicadoExterior;
	}
	
	public void setDimensaoTipoOrigemDadoTransp(final DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp) {
		// Like the other association setters, this only changes the object. The column is written
		// when Hibernate flushes the entity.
		this.dimensaoTipoOrigemDadoTransp = dimensaoTipoOrigemDadoTransp;
	}

}
