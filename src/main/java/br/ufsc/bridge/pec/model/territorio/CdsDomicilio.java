/*
 * Maps one row of TB_CDS_DOMICILIO to a JPA/Hibernate entity for a household record. It holds the
 * address, territory codes, housing conditions, indigenous-area links and status flags, with a
 * plain getter and setter for each field. The persistence annotations sit on the fields, so
 * Hibernate reads and writes the fields directly and the accessors play no part in loading or
 * saving. Every @ManyToOne association is paired with a read-only Long on the same column, and
 * several 0/1 flag columns are likewise paired: a writable Boolean and a read-only Integer. No
 * method validates or derives a value; each setter stores its argument as given.
 */
package br.ufsc.bridge.pec.model.territorio;

import br.ufsc.bridge.pec.model.endereco.Localidade;
import br.ufsc.bridge.pec.model.endereco.TipoEndereco;
import br.ufsc.bridge.pec.model.endereco.TipoLogradouro;
import br.ufsc.bridge.pec.model.endereco.UF;
import br.ufsc.bridge.pec.model.saudeindigena.Aldeia;
import br.ufsc.bridge.pec.model.saudeindigena.Dsei;
import br.ufsc.bridge.pec.model.saudeindigena.PoloBase;

import java.io.Serializable;
import java.time.LocalDate;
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

import org.hibernate.annotations.Type;

/**
 * The class overrides neither equals nor hashCode, so two instances loaded for the same row in
 * different sessions compare as different objects unless callers compare ids themselves.
 */
@Entity
@Table(name = "TB_CDS_DOMICILIO")
public class CdsDomicilio implements Serializable {

    @Id
    @SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = "SQ_DOMICILIO_COSEQCDSDOMICILIO",
            name = "seq_cds_domiciliO")
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "seq_cds_domiciliO")
    @Column(name = "CO_SEQ_CDS_DOMICILIO")
    private Long id;

    /**
     * No generator is attached, so this value stays null unless a caller sets it; nothing in this
     * class checks that it is unique.
     */
    @Column(name = "CO_UNICO_DOMICILIO")
    private String uuid;

    @Column(name = "CO_UNICO_ULTIMA_FICHA")
    private String uuidUltimaFicha;

    /**
     * Codes are kept as text rather than numbers, so any leading zeros survive the round trip to
     * the database.
     */
    @Column(name = "NU_CNES")
    private String cnes;

    @Column(name = "NU_INE")
    private String ine;

    @Column(name = "NU_MICRO_AREA")
    private String microarea;

    /**
     * NumericBooleanType stores true as 1 and false as 0, and a null Boolean stays NULL in the
     * column; this flag has no raw Integer companion.
     */
    @Column(name = "ST_FORA_AREA")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stForaDeArea;

    /**
     * Because the association is lazy, loading a domicile does not load the TipoLogradouro row;
     * reading the proxy's state needs an open session, otherwise Hibernate throws
     * LazyInitializationException. Inserts and updates of TP_LOGRADOURO come only from this field.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TP_LOGRADOURO")
    private TipoLogradouro tipoLogradouro;

    /**
     * Read-only view of the same foreign key, filled only when the row is loaded. If a loaded
     * entity holds 3 here and tipoLogradouro is switched to a type whose id is 5, the column
     * becomes 5 on flush but this field still reads 3 until the entity is reloaded or refreshed.
     */
    @Column(name = "TP_LOGRADOURO", insertable = false, updatable = false)
    private Long tipoLogradouroId;

    @Column(name = "DS_COMPLEMENTO")
    private String complemento;

    /**
     * Same pattern as the street type: the lazy association writes CO_UF and ufId below is its
     * read-only mirror.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_UF")
    private UF uf;

    @Column(name = "CO_UF", insertable = false, updatable = false)
    private Long ufId;

    /**
     * Localidade is also used for municipioAldeia, but each field writes its own column, so the
     * two never share a value implicitly.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_MUNICIPIO")
    private Localidade municipio;

    @Column(name = "CO_MUNICIPIO", insertable = false, updatable = false)
    private Long municipioId;

    @Column(name = "NO_LOGRADOURO")
    private String logradouro;

    /**
     * Nothing here derives this column from logradouro; it changes only through its own setter, so
     * the two can differ if a caller updates just one of them.
     */
    @Column(name = "NO_LOGRADOURO_FILTRO")
    private String logradouroFiltro;

    @Column(name = "NO_BAIRRO")
    private String bairro;

    /**
     * Like logradouroFiltro, this column is independent of bairro and is set only explicitly.
     */
    @Column(name = "NO_BAIRRO_FILTRO")
    private String bairroFiltro;

    @Column(name = "DS_CEP")
    private String cep;

    @Column(name = "NU_FONE_REFERENCIA")
    private String foneReferencia;

    @Column(name = "NU_FONE_RESIDENCIA")
    private String foneResidencia;

    @Column(name = "NU_DOMICILIO")
    private String numero;

    /**
     * A mutable java.util.Date; the getter and setter pass the same object reference, so changing
     * the Date afterwards changes this entity's state as well.
     */
    @Column(name = "DT_ULTIMA_ATUALIZACAO")
    private Date dataUltimaAtualizacao;

    /**
     * Writable mapping of DT_ULTIMA_VISITA; dt_ultima_visita further down reads the same column as
     * a java.util.Date but is never written.
     */
    @Column(name = "DT_ULTIMA_VISITA")
    private LocalDate dataUltimaVisita;

    /**
     * This field has only a private setter, so outside this class its value comes only from the
     * column when Hibernate loads the row.
     */
    @Column(name = "QT_REFERENCIA")
    private Long referencias;

    /**
     * Writable flag for ST_SEM_NUMERO. For example, true is stored as 1, and after a reload
     * isSemNumero below reads 1.
     */
    @Column(name = "ST_SEM_NUMERO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stSemNumero;

    /**
     * Raw numeric view of ST_SEM_NUMERO, ignored on insert and update. In this pair the Integer
     * carries the "is" prefix, while in the cadastro-completo pair the Boolean does, so go by the
     * type, not the name.
     */
    @Column(name = "ST_SEM_NUMERO", insertable = false, updatable = false)
    private Integer isSemNumero;


    /**
     * Lazy link to CdsTipoImovel that writes TP_CDS_IMOVEL; tipoImovelId reads the same key
     * without initializing the proxy.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TP_CDS_IMOVEL")
    private CdsTipoImovel tipoImovel;

    @Column(name = "TP_CDS_IMOVEL", insertable = false, updatable = false)
    private Long tipoImovelId;


    @Column(name = "DS_PONTO_REFERENCIA")
    private String pontoReferencia;

    @Column(name = "NO_INSTITUICAO_PERMANENCIA")
    private String nomeInstituicaoPermanencia;

    @Column(name = "ST_OUTROS_PROF_VINCULADOS")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stOutrosProfissionaisVinculados;

    @Column(name = "NO_RESPONSAVEL_TECNICO")
    private String nomeResponsavelTecnico;

    @Column(name = "NU_CNS_RESPONSAVEL_TECNICO")
    private String cnsResponsavelTecnico;

    @Column(name = "NO_CARGO_INSTITUICAO")
    private String cargoInstituicao;

    @Column(name = "NU_CONTATO_RESPONSAVEL_TECNICO")
    private String contatoResponsavelTecnico;

    /**
     * Coordinates are nullable Doubles with no range check here; any value a caller sets is
     * stored.
     */
    @Column(name = "NU_LATITUDE")
    private Double latitude;

    @Column(name = "NU_LONGITUDE")
    private Double longitude;

    /**
     * The Boolean is the writable side of ST_CADASTRO_COMPLETO; stCadastroCompleto below only
     * mirrors the stored 0/1 after a load.
     */
    @Column(name = "ST_CADASTRO_COMPLETO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean isCadastroCompleto;

    @Column(name = "ST_CADASTRO_COMPLETO", insertable = false, updatable = false)
    private Integer stCadastroCompleto;



    @Column(name = "NU_CNS")
    private String cns;

    @Column(name = "NU_CBO_2002")
    private String cbo2002;

    /**
     * Each housing-condition lookup from here down follows one rule: the lazy association owns the
     * column for writes, and the Long beside it is a read-only copy refreshed only when the row is
     * loaded.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_TIPO_ABSTCMENTO_AGUA")
    private TipoAbastecimentoAgua tipoAbastecimentoAgua;

    @Column(name = "CO_TIPO_ABSTCMENTO_AGUA", insertable = false, updatable = false)
    private Long tipoAbastecimentoAguaId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_TIPO_ACESSO_DOM")
    private TipoAcessoDomicilio tipoAcessoDomicilio;

    @Column(name = "CO_TIPO_ACESSO_DOM", insertable = false, updatable = false)
    private Long tipoAcessoDomicilioId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_TIPO_DESTINO_LIXO")
    private TipoDestinoLixo tipoDestinoLixo;

    @Column(name = "CO_TIPO_DESTINO_LIXO", insertable = false, updatable = false)
    private Long tipoDestinoLixoId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_TIPO_DOMICILIO")
    private TipoDomicilio tipoDomicilio;

    @Column(name = "CO_TIPO_DOMICILIO", insertable = false, updatable = false)
    private Long tipoDomicilioId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_TIPO_ESCMENTO_SNTAR")
    private TipoEscoamentoSanitar tipoEscoamentoSanitar;

    @Column(name = "CO_TIPO_ESCMENTO_SNTAR", insertable = false, updatable = false)
    private Long tipoEscoamentoSanitarId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_TIPO_LOCALIZACAO")
    private TipoLocalizacao tipoLocalizacao;

    @Column(name = "CO_TIPO_LOCALIZACAO", insertable = false, updatable = false)
    private Long tipoLocalizacaoId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_TIPO_MATERIAL_PAREDE")
    private TipoMaterialParede tipoMaterialParede;

    @Column(name = "CO_TIPO_MATERIAL_PAREDE", insertable = false, updatable = false)
    private Long tipoMaterialParedeId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_TIPO_POSSE_TERRA")
    private TipoPosseTerra tipoPosseTerra;

    @Column(name = "CO_TIPO_POSSE_TERRA", insertable = false, updatable = false)
    private Long tipoPosseTerraId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_TIPO_SITUACAO_MORADIA")
    private TipoSituacaoMoradia tipoSituacaoMoradia;

    @Column(name = "CO_TIPO_SITUACAO_MORADIA", insertable = false, updatable = false)
    private Long tipoSituacaoMoradiaId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_TIPO_TRATAMENTO_AGUA")
    private TipoTratamentoAgua tipoTratamentoAgua;

    @Column(name = "CO_TIPO_TRATAMENTO_AGUA", insertable = false, updatable = false)
    private Long tipoTratamentoAguaId;

    /**
     * The energy flag is written through this Boolean; stEnergiaEletrica holds the raw 0/1 read
     * back from the same column.
     */
    @Column(name = "ST_ENERGIA_ELETRICA")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean isEnergiaEletricaDisponivel;

    @Column(name = "ST_ENERGIA_ELETRICA", insertable = false, updatable = false)
    private Integer stEnergiaEletrica;

    /**
     * The column name is shortened in the schema, so both the JoinColumn and the mirror Column
     * must spell it identically to refer to the same key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_TIPO_ORIGEM_ENERGIA_ELETRIC")
    private TipoOrigemEnergiaEletrica tipoOrigemEnergiaEletrica;

    @Column(name = "CO_TIPO_ORIGEM_ENERGIA_ELETRIC", insertable = false, updatable = false)
    private Long tipoOrigemEnergiaEletricaId;

    /**
     * The room and resident counts are nullable Integers with no lower bound enforced here; null
     * means no value was stored.
     */
    @Column(name = "NU_COMODOS")
    private Integer nuComodos;

    @Column(name = "NU_MORADORES")
    private Integer nuMoradores;


    /**
     * statusRecusa is the writable side; stStatusRecusa reflects the stored value only after a
     * load.
     */
    @Column(name = "ST_STATUS_RECUSA")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean statusRecusa;

    @Column(name = "ST_STATUS_RECUSA", insertable = false, updatable = false)
    private Integer stStatusRecusa;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_TIPO_ENDERECO")
    private TipoEndereco tipoEndereco;

    @Column(name = "CO_TIPO_ENDERECO", insertable = false, updatable = false)
    private Long tipoEnderecoId;

    /**
     * The DSEI, polo base, village, village municipality and village UF links are separate keys.
     * Nothing in this class checks that they refer to one another consistently or that they agree
     * with uf and municipio above.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DSEI")
    private Dsei dsei;

    @Column(name = "CO_DSEI", insertable = false, updatable = false)
    private Long dseiId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_POLO_BASE")
    private PoloBase poloBase;

    @Column(name = "CO_POLO_BASE", insertable = false, updatable = false)
    private Long poloBaseId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_ALDEIA")
    private Aldeia aldeia;

    @Column(name = "CO_ALDEIA", insertable = false, updatable = false)
    private Long aldeiaId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_LOCALIDADE_ALDEIA")
    private Localidade municipioAldeia;

    @Column(name = "CO_LOCALIDADE_ALDEIA", insertable = false, updatable = false)
    private Long municipioAldeiaId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_UF_ALDEIA")
    private UF ufAldeia;

    @Column(name = "CO_UF_ALDEIA", insertable = false, updatable = false)
    private Long ufAldeiaId;

    /**
     * Held apart from numero, so a household can carry both a regular and an indigenous residence
     * number.
     */
    @Column(name = "NU_RESIDENCIA_INDIGENA")
    private String numeroResidenciaIndigena;

    @Column(name = "ST_MICROAREA_POLO_BASE")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stMicroareaPoloBase;

    /**
     * Read-only Date view of DT_ULTIMA_VISITA, the same column that dataUltimaVisita writes.
     * Setting this field never reaches the database, and it reflects a new visit date only after a
     * reload.
     */
    @Column(name = "DT_ULTIMA_VISITA", insertable = false, updatable = false)
    private Date dt_ultima_visita;

    /**
     * As with the other flag pairs, only this Boolean writes ST_POSSUI_INCONSISTENCIA.
     */
    @Column(name = "ST_POSSUI_INCONSISTENCIA")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean possuiInconsistencia;

    @Column(name = "ST_POSSUI_INCONSISTENCIA", insertable = false, updatable = false)
    private Integer stPossuiInconsistencia;

    /**
     * statusAtivo is written as 1 or 0, or as NULL when the Boolean is null; stAtivo below reads
     * that raw value back.
     */
    @Column(name = "ST_ATIVO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean statusAtivo;

    @Column(name = "ST_ATIVO", insertable = false, updatable = false)
    private Integer stAtivo;

    /**
     * A fixed value keeps the serialized form's version stable; if a stream carries a different
     * value, deserialization fails with InvalidClassException.
     */
    private static final long serialVersionUID = -8503748975101308353L;


    /**
     * JPA requires a no-argument constructor so that Hibernate can instantiate the entity before
     * filling its fields. Every field therefore starts as null.
     */
    public CdsDomicilio() {
        super();
    }


    /**
     * Null on a new instance until Hibernate assigns the sequence value when the entity is
     * persisted.
     */
    public Long getId() {
        return this.id;
    }


    public String getUuid() {
        return this.uuid;
    }


    public String getUuidUltimaFicha() {
        return this.uuidUltimaFicha;
    }


    public String getCnes() {
        return this.cnes;
    }


    public String getIne() {
        return this.ine;
    }


    public String getMicroarea() {
        return this.microarea;
    }


    public Boolean getStForaDeArea() {
        return this.stForaDeArea;
    }


    /**
     * May return an uninitialized Hibernate proxy; reading anything other than its id outside an
     * open session throws LazyInitializationException.
     */
    public TipoLogradouro getTipoLogradouro() {
        return this.tipoLogradouro;
    }


    /**
     * Gives the stored foreign key without touching the lazy proxy, but it is null for an entity
     * that has never been loaded from the database.
     */
    public Long getTipoLogradouroId() {
        return this.tipoLogradouroId;
    }


    public String getComplemento() {
        return this.complemento;
    }


    public UF getUf() {
        return this.uf;
    }


    public Long getUfId() {
        return this.ufId;
    }


    /**
     * Lazy like the other associations; use getMunicipioId when only the key is needed.
     */
    public Localidade getMunicipio() {
        return this.municipio;
    }


    public Long getMunicipioId() {
        return this.municipioId;
    }


    public String getLogradouro() {
        return this.logradouro;
    }


    public String getLogradouroFiltro() {
        return this.logradouroFiltro;
    }


    public String getBairro() {
        return this.bairro;
    }


    public String getBairroFiltro() {
        return this.bairroFiltro;
    }


    public String getCep() {
        return this.cep;
    }


    public String getFoneReferencia() {
        return this.foneReferencia;
    }


    public String getFoneResidencia() {
        return this.foneResidencia;
    }


    public String getNumero() {
        return this.numero;
    }


    /**
     * Returns the internal Date object itself, not a copy.
     */
    public Date getDataUltimaAtualizacao() {
        return this.dataUltimaAtualizacao;
    }


    /**
     * Returns the LocalDate that is written to DT_ULTIMA_VISITA; compare with getDt_ultima_visita,
     * which reads the same column.
     */
    public LocalDate getDataUltimaVisita() {
        return this.dataUltimaVisita;
    }


    /**
     * The only public access to the reference count, which this class never changes from outside.
     */
    public Long getReferencias() {
        return this.referencias;
    }


    /**
     * The writable flag; null means the column holds NULL.
     */
    public Boolean getStSemNumero() {
        return this.stSemNumero;
    }


    /**
     * Raw 0 or 1 from the column after a load, or null if the row has not been loaded or holds
     * NULL.
     */
    public Integer getIsSemNumero() {
        return this.isSemNumero;
    }


    public CdsTipoImovel getTipoImovel() {
        return this.tipoImovel;
    }


    public Long getTipoImovelId() {
        return this.tipoImovelId;
    }


    public String getPontoReferencia() {
        return this.pontoReferencia;
    }


    public String getNomeInstituicaoPermanencia() {
        return this.nomeInstituicaoPermanencia;
    }


    public Boolean getStOutrosProfissionaisVinculados() {
        return this.stOutrosProfissionaisVinculados;
    }


    public String getNomeResponsavelTecnico() {
        return this.nomeResponsavelTecnico;
    }


    public String getCnsResponsavelTecnico() {
        return this.cnsResponsavelTecnico;
    }


    public String getCargoInstituicao() {
        return this.cargoInstituicao;
    }


    public String getContatoResponsavelTecnico() {
        return this.contatoResponsavelTecnico;
    }


    public Double getLatitude() {
        return this.latitude;
    }


    public Double getLongitude() {
        return this.longitude;
    }


    /**
     * Writable side of the cadastro-completo pair; getStCadastroCompleto returns the stored
     * number.
     */
    public Boolean getIsCadastroCompleto() {
        return this.isCadastroCompleto;
    }


    public Integer getStCadastroCompleto() {
        return this.stCadastroCompleto;
    }


    public String getCns() {
        return this.cns;
    }


    public String getCbo2002() {
        return this.cbo2002;
    }


    public TipoAbastecimentoAgua getTipoAbastecimentoAgua() {
        return this.tipoAbastecimentoAgua;
    }


    public Long getTipoAbastecimentoAguaId() {
        return this.tipoAbastecimentoAguaId;
    }


    public TipoAcessoDomicilio getTipoAcessoDomicilio() {
        return this.tipoAcessoDomicilio;
    }


    public Long getTipoAcessoDomicilioId() {
        return this.tipoAcessoDomicilioId;
    }


    public TipoDestinoLixo getTipoDestinoLixo() {
        return this.tipoDestinoLixo;
    }


    public Long getTipoDestinoLixoId() {
        return this.tipoDestinoLixoId;
    }


    public TipoDomicilio getTipoDomicilio() {
        return this.tipoDomicilio;
    }


    public Long getTipoDomicilioId() {
        return this.tipoDomicilioId;
    }


    public TipoEscoamentoSanitar getTipoEscoamentoSanitar() {
        return this.tipoEscoamentoSanitar;
    }


    public Long getTipoEscoamentoSanitarId() {
        return this.tipoEscoamentoSanitarId;
    }


    public TipoLocalizacao getTipoLocalizacao() {
        return this.tipoLocalizacao;
    }


    public Long getTipoLocalizacaoId() {
        return this.tipoLocalizacaoId;
    }


    public TipoMaterialParede getTipoMaterialParede() {
        return this.tipoMaterialParede;
    }


    public Long getTipoMaterialParedeId() {
        return this.tipoMaterialParedeId;
    }


    public TipoPosseTerra getTipoPosseTerra() {
        return this.tipoPosseTerra;
    }


    public Long getTipoPosseTerraId() {
        return this.tipoPosseTerraId;
    }


    public TipoSituacaoMoradia getTipoSituacaoMoradia() {
        return this.tipoSituacaoMoradia;
    }


    public Long getTipoSituacaoMoradiaId() {
        return this.tipoSituacaoMoradiaId;
    }


    public TipoTratamentoAgua getTipoTratamentoAgua() {
        return this.tipoTratamentoAgua;
    }


    public Long getTipoTratamentoAguaId() {
        return this.tipoTratamentoAguaId;
    }


    public Boolean getIsEnergiaEletricaDisponivel() {
        return this.isEnergiaEletricaDisponivel;
    }


    /**
     * Reflects the database value as of the last load, not the current
     * isEnergiaEletricaDisponivel.
     */
    public Integer getStEnergiaEletrica() {
        return this.stEnergiaEletrica;
    }


    public TipoOrigemEnergiaEletrica getTipoOrigemEnergiaEletrica() {
        return this.tipoOrigemEnergiaEletrica;
    }


    public Long getTipoOrigemEnergiaEletricaId() {
        return this.tipoOrigemEnergiaEletricaId;
    }


    public Integer getNuComodos() {
        return this.nuComodos;
    }


    public Integer getNuMoradores() {
        return this.nuMoradores;
    }


    public Boolean getStatusRecusa() {
        return this.statusRecusa;
    }


    /**
     * Stays stale after setStatusRecusa until the entity is reloaded.
     */
    public Integer getStStatusRecusa() {
        return this.stStatusRecusa;
    }


    public TipoEndereco getTipoEndereco() {
        return this.tipoEndereco;
    }


    public Long getTipoEnderecoId() {
        return this.tipoEnderecoId;
    }


    public Dsei getDsei() {
        return this.dsei;
    }


    public Long getDseiId() {
        return this.dseiId;
    }


    public PoloBase getPoloBase() {
        return this.poloBase;
    }


    public Long getPoloBaseId() {
        return this.poloBaseId;
    }


    public Aldeia getAldeia() {
        return this.aldeia;
    }


    public Long getAldeiaId() {
        return this.aldeiaId;
    }


    public Localidade getMunicipioAldeia() {
        return this.municipioAldeia;
    }


    public Long getMunicipioAldeiaId() {
        return this.municipioAldeiaId;
    }


    public UF getUfAldeia() {
        return this.ufAldeia;
    }


    public Long getUfAldeiaId() {
        return this.ufAldeiaId;
    }


    public String getNumeroResidenciaIndigena() {
        return this.numeroResidenciaIndigena;
    }


    public Boolean getStMicroareaPoloBase() {
        return this.stMicroareaPoloBase;
    }


    /**
     * Same column as getDataUltimaVisita, but as a Date populated only on load.
     */
    public Date getDt_ultima_visita() {
        return this.dt_ultima_visita;
    }


    public Boolean getPossuiInconsistencia() {
        return this.possuiInconsistencia;
    }


    public Integer getStPossuiInconsistencia() {
        return this.stPossuiInconsistencia;
    }


    public Boolean getStatusAtivo() {
        return this.statusAtivo;
    }


    /**
     * Numeric mirror of statusAtivo; it does not follow setStatusAtivo until the row is read
     * again.
     */
    public Integer getStAtivo() {
        return this.stAtivo;
    }


    /**
     * Setting an id by hand on a new instance makes Hibernate treat the object as an existing row
     * rather than one to insert.
     */
    public void setId(final Long id) {
        this.id = id;
    }


    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }


    public void setUuidUltimaFicha(final String uuidUltimaFicha) {
        this.uuidUltimaFicha = uuidUltimaFicha;
    }


    public void setCnes(final String cnes) {
        this.cnes = cnes;
    }


    public void setIne(final String ine) {
        this.ine = ine;
    }


    public void setMicroarea(final String microarea) {
        this.microarea = microarea;
    }


    public void setStForaDeArea(final Boolean stForaDeArea) {
        this.stForaDeArea = stForaDeArea;
    }


    /**
     * This changes TP_LOGRADOURO on the next flush; tipoLogradouroId is not updated along with it.
     */
    public void setTipoLogradouro(final TipoLogradouro tipoLogradouro) {
        this.tipoLogradouro = tipoLogradouro;
    }


    /**
     * Changes only the in-memory value; the column is marked non-insertable and non-updatable, so
     * set tipoLogradouro to change the stored key.
     */
    public void setTipoLogradouroId(final Long tipoLogradouroId) {
        this.tipoLogradouroId = tipoLogradouroId;
    }


    public void setComplemento(final String complemento) {
        this.complemento = complemento;
    }


    public void setUf(final UF uf) {
        this.uf = uf;
    }


    /**
     * In-memory only; use setUf to change CO_UF.
     */
    public void setUfId(final Long ufId) {
        this.ufId = ufId;
    }


    public void setMunicipio(final Localidade municipio) {
        this.municipio = municipio;
    }


    /**
     * In-memory only; use setMunicipio to change CO_MUNICIPIO.
     */
    public void setMunicipioId(final Long municipioId) {
        this.municipioId = municipioId;
    }


    /**
     * Does not touch logradouroFiltro, which keeps its previous value.
     */
    public void setLogradouro(final String logradouro) {
        this.logradouro = logradouro;
    }


    public void setLogradouroFiltro(final String logradouroFiltro) {
        this.logradouroFiltro = logradouroFiltro;
    }


    public void setBairro(final String bairro) {
        this.bairro = bairro;
    }


    /**
     * Independent of setBairro; the filter column changes only here.
     */
    public void setBairroFiltro(final String bairroFiltro) {
        this.bairroFiltro = bairroFiltro;
    }


    public void setCep(final String cep) {
        this.cep = cep;
    }


    public void setFoneReferencia(final String foneReferencia) {
        this.foneReferencia = foneReferencia;
    }


    public void setFoneResidencia(final String foneResidencia) {
        this.foneResidencia = foneResidencia;
    }


    public void setNumero(final String numero) {
        this.numero = numero;
    }


    /**
     * Stores the caller's Date reference, so later changes to that object by the caller also alter
     * this entity.
     */
    public void setDataUltimaAtualizacao(final Date dataUltimaAtualizacao) {
        this.dataUltimaAtualizacao = dataUltimaAtualizacao;
    }


    /**
     * This is the setter that persists the visit date; setDt_ultima_visita does not.
     */
    public void setDataUltimaVisita(final LocalDate dataUltimaVisita) {
        this.dataUltimaVisita = dataUltimaVisita;
    }


    public void setStSemNumero(final Boolean stSemNumero) {
        this.stSemNumero = stSemNumero;
    }


    /**
     * Has no effect on ST_SEM_NUMERO in the database; setStSemNumero is the writable path.
     */
    public void setIsSemNumero(final Integer isSemNumero) {
        this.isSemNumero = isSemNumero;
    }


    public void setTipoImovel(final CdsTipoImovel tipoImovel) {
        this.tipoImovel = tipoImovel;
    }


    /**
     * Only the in-memory copy changes; TP_CDS_IMOVEL follows setTipoImovel.
     */
    public void setTipoImovelId(final Long tipoImovelId) {
        this.tipoImovelId = tipoImovelId;
    }


    public void setPontoReferencia(final String pontoReferencia) {
        this.pontoReferencia = pontoReferencia;
    }


    public void setNomeInstituicaoPermanencia(final String nomeInstituicaoPermanencia) {
        this.nomeInstituicaoPermanencia = nomeInstituicaoPermanencia;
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


    public void setContatoResponsavelTecnico(final String contatoResponsavelTecnico) {
        this.contatoResponsavelTecnico = contatoResponsavelTecnico;
    }


    public void setLatitude(final Double latitude) {
        this.latitude = latitude;
    }


    public void setLongitude(final Double longitude) {
        this.longitude = longitude;
    }


    public void setIsCadastroCompleto(final Boolean isCadastroCompleto) {
        this.isCadastroCompleto = isCadastroCompleto;
    }


    /**
     * In-memory only; the stored flag changes through setIsCadastroCompleto.
     */
    public void setStCadastroCompleto(final Integer stCadastroCompleto) {
        this.stCadastroCompleto = stCadastroCompleto;
    }


    public void setCns(final String cns) {
        this.cns = cns;
    }


    public void setCbo2002(final String cbo2002) {
        this.cbo2002 = cbo2002;
    }


    public void setTipoAbastecimentoAgua(final TipoAbastecimentoAgua tipoAbastecimentoAgua) {
        this.tipoAbastecimentoAgua = tipoAbastecimentoAgua;
    }


    /**
     * Like every *Id setter in this class, this is not written to the database.
     */
    public void setTipoAbastecimentoAguaId(final Long tipoAbastecimentoAguaId) {
        this.tipoAbastecimentoAguaId = tipoAbastecimentoAguaId;
    }


    public void setTipoAcessoDomicilio(final TipoAcessoDomicilio tipoAcessoDomicilio) {
        this.tipoAcessoDomicilio = tipoAcessoDomicilio;
    }


    public void setTipoAcessoDomicilioId(final Long tipoAcessoDomicilioId) {
        this.tipoAcessoDomicilioId = tipoAcessoDomicilioId;
    }


    public void setTipoDestinoLixo(final TipoDestinoLixo tipoDestinoLixo) {
        this.tipoDestinoLixo = tipoDestinoLixo;
    }


    public void setTipoDestinoLixoId(final Long tipoDestinoLixoId) {
        this.tipoDestinoLixoId = tipoDestinoLixoId;
    }


    public void setTipoDomicilio(final TipoDomicilio tipoDomicilio) {
        this.tipoDomicilio = tipoDomicilio;
    }


    public void setTipoDomicilioId(final Long tipoDomicilioId) {
        this.tipoDomicilioId = tipoDomicilioId;
    }


    public void setTipoEscoamentoSanitar(final TipoEscoamentoSanitar tipoEscoamentoSanitar) {
        this.tipoEscoamentoSanitar = tipoEscoamentoSanitar;
    }


    public void setTipoEscoamentoSanitarId(final Long tipoEscoamentoSanitarId) {
        this.tipoEscoamentoSanitarId = tipoEscoamentoSanitarId;
    }


    public void setTipoLocalizacao(final TipoLocalizacao tipoLocalizacao) {
        this.tipoLocalizacao = tipoLocalizacao;
    }


    public void setTipoLocalizacaoId(final Long tipoLocalizacaoId) {
        this.tipoLocalizacaoId = tipoLocalizacaoId;
    }


    public void setTipoMaterialParede(final TipoMaterialParede tipoMaterialParede) {
        this.tipoMaterialParede = tipoMaterialParede;
    }


    public void setTipoMaterialParedeId(final Long tipoMaterialParedeId) {
        this.tipoMaterialParedeId = tipoMaterialParedeId;
    }


    public void setTipoPosseTerra(final TipoPosseTerra tipoPosseTerra) {
        this.tipoPosseTerra = tipoPosseTerra;
    }


    public void setTipoPosseTerraId(final Long tipoPosseTerraId) {
        this.tipoPosseTerraId = tipoPosseTerraId;
    }


    public void setTipoSituacaoMoradia(final TipoSituacaoMoradia tipoSituacaoMoradia) {
        this.tipoSituacaoMoradia = tipoSituacaoMoradia;
    }


    public void setTipoSituacaoMoradiaId(final Long tipoSituacaoMoradiaId) {
        this.tipoSituacaoMoradiaId = tipoSituacaoMoradiaId;
    }


    public void setTipoTratamentoAgua(final TipoTratamentoAgua tipoTratamentoAgua) {
        this.tipoTratamentoAgua = tipoTratamentoAgua;
    }


    public void setTipoTratamentoAguaId(final Long tipoTratamentoAguaId) {
        this.tipoTratamentoAguaId = tipoTratamentoAguaId;
    }


    public void setIsEnergiaEletricaDisponivel(final Boolean isEnergiaEletricaDisponivel) {
        this.isEnergiaEletricaDisponivel = isEnergiaEletricaDisponivel;
    }


    /**
     * Does not persist; setIsEnergiaEletricaDisponivel writes ST_ENERGIA_ELETRICA.
     */
    public void setStEnergiaEletrica(final Integer stEnergiaEletrica) {
        this.stEnergiaEletrica = stEnergiaEletrica;
    }


    public void setTipoOrigemEnergiaEletrica(final TipoOrigemEnergiaEletrica tipoOrigemEnergiaEletrica) {
        this.tipoOrigemEnergiaEletrica = tipoOrigemEnergiaEletrica;
    }


    public void setTipoOrigemEnergiaEletricaId(final Long tipoOrigemEnergiaEletricaId) {
        this.tipoOrigemEnergiaEletricaId = tipoOrigemEnergiaEletricaId;
    }


    public void setNuComodos(final Integer nuComodos) {
        this.nuComodos = nuComodos;
    }


    public void setNuMoradores(final Integer nuMoradores) {
        this.nuMoradores = nuMoradores;
    }


    public void setStatusRecusa(final Boolean statusRecusa) {
        this.statusRecusa = statusRecusa;
    }


    /**
     * In-memory only; setStatusRecusa is the writable path.
     */
    public void setStStatusRecusa(final Integer stStatusRecusa) {
        this.stStatusRecusa = stStatusRecusa;
    }


    public void setTipoEndereco(final TipoEndereco tipoEndereco) {
        this.tipoEndereco = tipoEndereco;
    }


    public void setTipoEnderecoId(final Long tipoEnderecoId) {
        this.tipoEnderecoId = tipoEnderecoId;
    }


    public void setDsei(final Dsei dsei) {
        this.dsei = dsei;
    }


    /**
     * Changing the DSEI key here is not saved; assign setDsei instead.
     */
    public void setDseiId(final Long dseiId) {
        this.dseiId = dseiId;
    }


    public void setPoloBase(final PoloBase poloBase) {
        this.poloBase = poloBase;
    }


    public void setPoloBaseId(final Long poloBaseId) {
        this.poloBaseId = poloBaseId;
    }


    public void setAldeia(final Aldeia aldeia) {
        this.aldeia = aldeia;
    }


    public void setAldeiaId(final Long aldeiaId) {
        this.aldeiaId = aldeiaId;
    }


    public void setMunicipioAldeia(final Localidade municipioAldeia) {
        this.municipioAldeia = municipioAldeia;
    }


    public void setMunicipioAldeiaId(final Long municipioAldeiaId) {
        this.municipioAldeiaId = municipioAldeiaId;
    }


    public void setUfAldeia(final UF ufAldeia) {
        this.ufAldeia = ufAldeia;
    }


    public void setUfAldeiaId(final Long ufAldeiaId) {
        this.ufAldeiaId = ufAldeiaId;
    }


    public void setNumeroResidenciaIndigena(final String numeroResidenciaIndigena) {
        this.numeroResidenciaIndigena = numeroResidenciaIndigena;
    }


    public void setStMicroareaPoloBase(final Boolean stMicroareaPoloBase) {
        this.stMicroareaPoloBase = stMicroareaPoloBase;
    }


    /**
     * Ignored by inserts and updates; setDataUltimaVisita is the way to change the stored date.
     */
    public void setDt_ultima_visita(final Date dt_ultima_visita) {
        this.dt_ultima_visita = dt_ultima_visita;
    }


    public void setPossuiInconsistencia(final Boolean possuiInconsistencia) {
        this.possuiInconsistencia = possuiInconsistencia;
    }


    /**
     * In-memory only; setPossuiInconsistencia writes the column.
     */
    public void setStPossuiInconsistencia(final Integer stPossuiInconsistencia) {
        this.stPossuiInconsistencia = stPossuiInconsistencia;
    }


    public void setStatusAtivo(final Boolean statusAtivo) {
        this.statusAtivo = statusAtivo;
    }


    /**
     * In-memory only; setStatusAtivo writes ST_ATIVO.
     */
    public void setStAtivo(final Integer stAtivo) {
        this.stAtivo = stAtivo;
    }


    /**
     * Private, so no other class can change the reference count through this entity.
     */
    private void setReferencias(final Long referencias) {
        this.referencias = referencias;
    }
}
