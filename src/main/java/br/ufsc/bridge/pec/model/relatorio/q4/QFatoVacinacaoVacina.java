/*
 * Querydsl query type that exposes each property of FatoVacinacaoVacina as a typed path, used to
 * build queries against that entity. Plain columns (strings, booleans, numeric keys) are final
 * fields created as soon as an instance exists. Associations to the dimension types and to
 * QFatoVacinacao are protected fields that the main constructor fills only when the PathInits asks
 * for them. Any left null are created on first use by the method of the same name. Every
 * constructor ends in the three-argument one.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import br.ufsc.bridge.pec.model.relatorio.FatoVacinacaoVacina;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;

/**
 * QFatoVacinacaoVacina is a Querydsl query type for FatoVacinacaoVacina
 */
public class QFatoVacinacaoVacina extends EntityPathBase<FatoVacinacaoVacina> {

    private static final long serialVersionUID = -1262211161L;

    /**
     * Default initialization depth for this type. In Querydsl, DIRECT2 marks every direct property
     * and each property one level below it as initialized, so a root built with it creates all its
     * associations eagerly.
     */
    private static final com.querydsl.core.types.dsl.PathInits INITS = com.querydsl.core.types.dsl.PathInits.DIRECT2;

    /**
     * Shared root instance whose query variable is "fatoVacinacaoVacina". Use it when one alias of
     * the entity is enough; build a new instance with another name when the same entity appears
     * twice in one query.
     */
    public static final QFatoVacinacaoVacina fatoVacinacaoVacina = new QFatoVacinacaoVacina("fatoVacinacaoVacina");

    /**
     * forProperty builds metadata whose parent is this path, so each string path renders as a
     * property of whatever alias this instance carries.
     */
    public final QString anvisaNumeroRegistro = new QString(forProperty("anvisaNumeroRegistro"));

    public final QString anvisaProtocoloEstudo = new QString(forProperty("anvisaProtocoloEstudo"));

    public final QString anvisaProtocoloVersao = new QString(forProperty("anvisaProtocoloVersao"));

    /**
     * Association paths are not final and may be null when the inits did not request them. Read
     * them through the accessor methods below, which create a missing path, rather than through
     * the fields.
     */
    protected QDimensaoCbo dimensaoCbo;

    protected QDimensaoCbo dimensaoCboPrescritor;

    protected QDimensaoCid10 dimensaoCid10MotivoIndicacao;

    protected QDimensaoDoseImunobiologico dimensaoDoseImunobiologico;

    protected QDimensaoEquipe dimensaoEquipe;

    protected QDimensaoEstrategiaVacinacao dimensaoEstrategiaVacinacao;

    protected QDimensaoGrupoAtendimento dimensaoGrupoAtendimento;

    protected QDimensaoImunobiologico dimensaoImunobiologico;

    protected QDimensaoLocalAplicacaoVacina dimensaoLocalAplicacaoVacina;

    protected QDimensaoMunicipio dimensaoMunicipio;

    protected QDimensaoProfissional dimensaoProfissional;

    protected QDimensaoTempo dimensaoTempo;

    /**
     * A second path to the same dimension type as dimensaoTempo, under its own property name, so
     * the two time references stay separate paths and can be joined or filtered independently.
     */
    protected QDimensaoTempo dimensaoTempoVacinaAplicada;

    protected QDimensaoTipoFicha dimensaoTipoFicha;

    protected QDimensaoTipoOrigem dimensaoTipoOrigem;

    protected QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

    protected QDimensaoUnidadeSaude dimensaoUnidadeSaude;

    protected QDimensaoViaAdministracaoVacina dimensaoViaAdministracaoVacina;

    protected QFatoVacinacao fatoVacinacao;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Numeric key properties sit beside the association paths, for example idDimensaoTempo beside
     * dimensaoTempo, so a query can compare the key value directly without navigating through the
     * association path.
     */
    public final NumberPath<Long> idDimensaoDoseImunobiologico = createNumber("idDimensaoDoseImunobiologico", Long.class);

    public final NumberPath<Long> idDimensaoImunobiologico = createNumber("idDimensaoImunobiologico", Long.class);

    public final NumberPath<Long> idDimensaoTempo = createNumber("idDimensaoTempo", Long.class);

    public final NumberPath<Long> idDimensaoTempoVacinaAplicada = createNumber("idDimensaoTempoVacinaAplicada", Long.class);

    public final NumberPath<Long> idDimensaoTipoFicha = createNumber("idDimensaoTipoFicha", Long.class);

    public final NumberPath<Long> idEstrategiaVacinacao = createNumber("idEstrategiaVacinacao", Long.class);

    public final NumberPath<Long> idFatoVacinacao = createNumber("idFatoVacinacao", Long.class);

    public final BooleanPath isAplicadoExterior = createBoolean("isAplicadoExterior");

    public final BooleanPath isRegistroAnterior = createBoolean("isRegistroAnterior");

    public final QString nomeFabricante = new QString(forProperty("nomeFabricante"));

    public final QString nomeLote = new QString(forProperty("nomeLote"));

    public final QString nuUuidFicha = new QString(forProperty("nuUuidFicha"));

    public final BooleanPath stPesquisaClinica = createBoolean("stPesquisaClinica");

    /**
     * Creates a root path from a variable name, with the default INITS, so every association is
     * built eagerly.
     */
    public QFatoVacinacaoVacina(String variable) {
        this(FatoVacinacaoVacina.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Wraps an existing path by copying its runtime type and metadata. The inits come from
     * PathInits.getFor, which uses INITS when the metadata is a root and derives a narrower set
     * otherwise.
     */
    public QFatoVacinacaoVacina(Path<? extends FatoVacinacaoVacina> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QFatoVacinacaoVacina(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    /**
     * Fixes the entity class and forwards the caller's inits unchanged.
     */
    public QFatoVacinacaoVacina(PathMetadata metadata, PathInits inits) {
        this(FatoVacinacaoVacina.class, metadata, inits);
    }

    /**
     * The type parameter may be a subclass of FatoVacinacaoVacina. super must run first, because
     * forProperty in the lines below needs this path's metadata to be already set.
     */
    public QFatoVacinacaoVacina(Class<? extends FatoVacinacaoVacina> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Each association follows one pattern: build it under its own property name if
        // inits.isInitialized reports that name, otherwise leave it null for lazy creation. With
        // DIRECT2, every name reports true.
        this.dimensaoCbo = inits.isInitialized("dimensaoCbo") ? new QDimensaoCbo(forProperty("dimensaoCbo")) : null;
        this.dimensaoCboPrescritor = inits.isInitialized("dimensaoCboPrescritor") ? new QDimensaoCbo(forProperty("dimensaoCboPrescritor")) : null;
        this.dimensaoCid10MotivoIndicacao = inits.isInitialized("dimensaoCid10MotivoIndicacao") ? new QDimensaoCid10(forProperty("dimensaoCid10MotivoIndicacao")) : null;
        this.dimensaoDoseImunobiologico = inits.isInitialized("dimensaoDoseImunobiologico") ? new QDimensaoDoseImunobiologico(forProperty("dimensaoDoseImunobiologico")) : null;
        this.dimensaoEquipe = inits.isInitialized("dimensaoEquipe") ? new QDimensaoEquipe(forProperty("dimensaoEquipe")) : null;
        this.dimensaoEstrategiaVacinacao = inits.isInitialized("dimensaoEstrategiaVacinacao") ? new QDimensaoEstrategiaVacinacao(forProperty("dimensaoEstrategiaVacinacao")) : null;
        this.dimensaoGrupoAtendimento = inits.isInitialized("dimensaoGrupoAtendimento") ? new QDimensaoGrupoAtendimento(forProperty("dimensaoGrupoAtendimento")) : null;
        this.dimensaoImunobiologico = inits.isInitialized("dimensaoImunobiologico") ? new QDimensaoImunobiologico(forProperty("dimensaoImunobiologico")) : null;
        this.dimensaoLocalAplicacaoVacina = inits.isInitialized("dimensaoLocalAplicacaoVacina") ? new QDimensaoLocalAplicacaoVacina(forProperty("dimensaoLocalAplicacaoVacina")) : null;
        // Unlike most dimensions, this one also receives inits.get for its property, so the next
        // level of initialization (the second level under DIRECT2) carries into the nested type's
        // constructor.
        this.dimensaoMunicipio = inits.isInitialized("dimensaoMunicipio") ? new QDimensaoMunicipio(forProperty("dimensaoMunicipio"), inits.get("dimensaoMunicipio")) : null;
        this.dimensaoProfissional = inits.isInitialized("dimensaoProfissional") ? new QDimensaoProfissional(forProperty("dimensaoProfissional")) : null;
        this.dimensaoTempo = inits.isInitialized("dimensaoTempo") ? new QDimensaoTempo(forProperty("dimensaoTempo")) : null;
        this.dimensaoTempoVacinaAplicada = inits.isInitialized("dimensaoTempoVacinaAplicada") ? new QDimensaoTempo(forProperty("dimensaoTempoVacinaAplicada")) : null;
        this.dimensaoTipoFicha = inits.isInitialized("dimensaoTipoFicha") ? new QDimensaoTipoFicha(forProperty("dimensaoTipoFicha")) : null;
        this.dimensaoTipoOrigem = inits.isInitialized("dimensaoTipoOrigem") ? new QDimensaoTipoOrigem(forProperty("dimensaoTipoOrigem")) : null;
        this.dimensaoTipoOrigemDadoTransp = inits.isInitialized("dimensaoTipoOrigemDadoTransp") ? new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp")) : null;
        this.dimensaoUnidadeSaude = inits.isInitialized("dimensaoUnidadeSaude") ? new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude")) : null;
        this.dimensaoViaAdministracaoVacina = inits.isInitialized("dimensaoViaAdministracaoVacina") ? new QDimensaoViaAdministracaoVacina(forProperty("dimensaoViaAdministracaoVacina")) : null;
        // Same nesting as dimensaoMunicipio: inits.get passes the sub-initialization for
        // fatoVacinacao, so with DIRECT2 its direct associations are also built when this instance
        // is created.
        this.fatoVacinacao = inits.isInitialized("fatoVacinacao") ? new QFatoVacinacao(forProperty("fatoVacinacao"), inits.get("fatoVacinacao")) : null;
    }

    /**
     * Lazy accessor. If the constructor already built the path, it returns that one. Otherwise it
     * creates the path once and stores it, so later calls return the same object and every
     * expression using it refers to one path.
     */
    public QDimensaoCbo dimensaoCbo() {
        if (dimensaoCbo == null) {
            dimensaoCbo = new QDimensaoCbo(forProperty("dimensaoCbo"));
        }
        return dimensaoCbo;
    }

    public QDimensaoCbo dimensaoCboPrescritor() {
        if (dimensaoCboPrescritor == null) {
            dimensaoCboPrescritor = new QDimensaoCbo(forProperty("dimensaoCboPrescritor"));
        }
        return dimensaoCboPrescritor;
    }

    public QDimensaoCid10 dimensaoCid10MotivoIndicacao() {
        if (dimensaoCid10MotivoIndicacao == null) {
            dimensaoCid10MotivoIndicacao = new QDimensaoCid10(forProperty("dimensaoCid10MotivoIndicacao"));
        }
        return dimensaoCid10MotivoIndicacao;
    }

    public QDimensaoDoseImunobiologico dimensaoDoseImunobiologico() {
        if (dimensaoDoseImunobiologico == null) {
            dimensaoDoseImunobiologico = new QDimensaoDoseImunobiologico(forProperty("dimensaoDoseImunobiologico"));
        }
        return dimensaoDoseImunobiologico;
    }

    public QDimensaoEquipe dimensaoEquipe() {
        if (dimensaoEquipe == null) {
            dimensaoEquipe = new QDimensaoEquipe(forProperty("dimensaoEquipe"));
        }
        return dimensaoEquipe;
    }

    public QDimensaoEstrategiaVacinacao dimensaoEstrategiaVacinacao() {
        if (dimensaoEstrategiaVacinacao == null) {
            dimensaoEstrategiaVacinacao = new QDimensaoEstrategiaVacinacao(forProperty("dimensaoEstrategiaVacinacao"));
        }
        return dimensaoEstrategiaVacinacao;
    }

    public QDimensaoGrupoAtendimento dimensaoGrupoAtendimento() {
        if (dimensaoGrupoAtendimento == null) {
            dimensaoGrupoAtendimento = new QDimensaoGrupoAtendimento(forProperty("dimensaoGrupoAtendimento"));
        }
        return dimensaoGrupoAtendimento;
    }

    public QDimensaoImunobiologico dimensaoImunobiologico() {
        if (dimensaoImunobiologico == null) {
            dimensaoImunobiologico = new QDimensaoImunobiologico(forProperty("dimensaoImunobiologico"));
        }
        return dimensaoImunobiologico;
    }

    public QDimensaoLocalAplicacaoVacina dimensaoLocalAplicacaoVacina() {
        if (dimensaoLocalAplicacaoVacina == null) {
            dimensaoLocalAplicacaoVacina = new QDimensaoLocalAplicacaoVacina(forProperty("dimensaoLocalAplicacaoVacina"));
        }
        return dimensaoLocalAplicacaoVacina;
    }

    /**
     * The lazy branch calls the one-argument constructor, without inits.get as the eager branch
     * does. A path made here gets whatever default that constructor applies, not the nested set
     * that the constructor's inits would have given.
     */
    public QDimensaoMunicipio dimensaoMunicipio() {
        if (dimensaoMunicipio == null) {
            dimensaoMunicipio = new QDimensaoMunicipio(forProperty("dimensaoMunicipio"));
        }
        return dimensaoMunicipio;
    }

    public QDimensaoProfissional dimensaoProfissional() {
        if (dimensaoProfissional == null) {
            dimensaoProfissional = new QDimensaoProfissional(forProperty("dimensaoProfissional"));
        }
        return dimensaoProfissional;
    }

    public QDimensaoTempo dimensaoTempo() {
        if (dimensaoTempo == null) {
            dimensaoTempo = new QDimensaoTempo(forProperty("dimensaoTempo"));
        }
        return dimensaoTempo;
    }

    /**
     * Built with the same QDimensaoTempo type as dimensaoTempo() but under the property name
     * "dimensaoTempoVacinaAplicada", so the two accessors return distinct paths.
     */
    public QDimensaoTempo dimensaoTempoVacinaAplicada() {
        if (dimensaoTempoVacinaAplicada == null) {
            dimensaoTempoVacinaAplicada = new QDimensaoTempo(forProperty("dimensaoTempoVacinaAplicada"));
        }
        return dimensaoTempoVacinaAplicada;
    }

    public QDimensaoTipoFicha dimensaoTipoFicha() {
        if (dimensaoTipoFicha == null) {
            dimensaoTipoFicha = new QDimensaoTipoFicha(forProperty("dimensaoTipoFicha"));
        }
        return dimensaoTipoFicha;
    }

    public QDimensaoTipoOrigem dimensaoTipoOrigem() {
        if (dimensaoTipoOrigem == null) {
            dimensaoTipoOrigem = new QDimensaoTipoOrigem(forProperty("dimensaoTipoOrigem"));
        }
        return dimensaoTipoOrigem;
    }

    public QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp() {
        if (dimensaoTipoOrigemDadoTransp == null) {
            dimensaoTipoOrigemDadoTransp = new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp"));
        }
        return dimensaoTipoOrigemDadoTransp;
    }

    public QDimensaoUnidadeSaude dimensaoUnidadeSaude() {
        if (dimensaoUnidadeSaude == null) {
            dimensaoUnidadeSaude = new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude"));
        }
        return dimensaoUnidadeSaude;
    }

    public QDimensaoViaAdministracaoVacina dimensaoViaAdministracaoVacina() {
        if (dimensaoViaAdministracaoVacina == null) {
            dimensaoViaAdministracaoVacina = new QDimensaoViaAdministracaoVacina(forProperty("dimensaoViaAdministracaoVacina"));
        }
        return dimensaoViaAdministracaoVacina;
    }

    /**
     * Like dimensaoMunicipio(), the lazy path here uses the one-argument QFatoVacinacao
     * constructor. Its nested initialization can therefore differ from the instance built eagerly
     * with inits.get.
     */
    public QFatoVacinacao fatoVacinacao() {
        if (fatoVacinacao == null) {
            fatoVacinacao = new QFatoVacinacao(forProperty("fatoVacinacao"));
        }
        return fatoVacinacao;
    }

}
