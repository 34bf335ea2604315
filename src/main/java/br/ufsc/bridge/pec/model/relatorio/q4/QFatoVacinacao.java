/*
 * Gives Querydsl typed paths for the FatoVacinacao entity, covering identifiers, flags, service
 * instants, counters and thirteen dimension relations. Scalar columns are final fields created
 * with the object, and relations sit in protected fields. The main constructor fills those
 * relation fields according to the PathInits it receives. Each accessor returns the stored
 * relation or, if it is null, creates and caches it. The public constructors differ only in how
 * they obtain the type, metadata and init depth before delegating to the three-argument form.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import br.ufsc.bridge.pec.model.relatorio.FatoVacinacao;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;

/**
 * QFatoVacinacao is a Querydsl query type for FatoVacinacao
 */
public class QFatoVacinacao extends EntityPathBase<FatoVacinacao> {

    /**
     * A fixed serialVersionUID keeps serialized instances of this path class compatible between
     * builds.
     */
    private static final long serialVersionUID = -1533724669L;

    /**
     * DIRECT2 lets the main constructor create every direct relation of a root instance and passes
     * a second level of initialization to the children that accept inits.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root instance aliased "fatoVacinacao". A query joining this entity to itself needs a
     * second instance with its own variable name.
     */
    public static final QFatoVacinacao fatoVacinacao = new QFatoVacinacao("fatoVacinacao");

    public final QString cns = new QString(forProperty("cns"));

    /**
     * Numeric column that holds a citizen fact key directly instead of a relation path. Queries
     * compare it as a Long.
     */
    public final NumberPath<Long> coFatCidadaoPec = createNumber("coFatCidadaoPec", Long.class);

    /**
     * Boolean paths support predicates such as isTrue() or eq(...) directly in a where clause.
     */
    public final BooleanPath comunicanteHanseniase = createBoolean("comunicanteHanseniase");

    public final QString cpf = new QString(forProperty("cpf"));

    /**
     * The start, end and birth instants use the project's QInstant path type rather than a plain
     * Querydsl comparable path.
     */
    public final ext.java.time.q4.QInstant dataFinalAtendimento = new ext.java.time.q4.QInstant(forProperty("dataFinalAtendimento"));

    public final ext.java.time.q4.QInstant dataInicialAtendimento = new ext.java.time.q4.QInstant(forProperty("dataInicialAtendimento"));

    public final ext.java.time.q4.QInstant dataNascimento = new ext.java.time.q4.QInstant(forProperty("dataNascimento"));

    /**
     * Relation fields may be null after construction when the inits exclude them, so callers
     * should use the accessor methods rather than reading these fields.
     */
    protected QDimensaoCbo dimensaoCbo;

    protected QDimensaoCondicaoMaternal dimensaoCondicaoMaternal;

    protected QDimensaoEquipe dimensaoEquipe;

    protected QDimensaoFaixaEtaria dimensaoFaixaEtaria;

    protected QDimensaoLocalAtendimento dimensaoLocalAtendimento;

    protected QDimensaoMunicipio dimensaoMunicipio;

    protected QDimensaoProfissional dimensaoProfissional;

    protected QDimensaoSexo dimensaoSexo;

    protected QDimensaoTempo dimensaoTempo;

    protected QDimensaoTipoOrigem dimensaoTipoOrigem;

    protected QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

    protected QDimensaoTurno dimensaoTurno;

    protected QDimensaoUnidadeSaude dimensaoUnidadeSaude;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Exposes the raw key of the dimensaoTipoOrigemDadoTransp relation as a number, so queries can
     * filter on the key value directly instead of going through the relation path.
     */
    public final NumberPath<Long> idDimensaoTipoOrigemDadoTransp = createNumber("idDimensaoTipoOrigemDadoTransp", Long.class);

    /**
     * The attendance count is typed as Integer, unlike the Long identifiers above it.
     */
    public final NumberPath<Integer> nuAtendimento = createNumber("nuAtendimento", Integer.class);

    public final QString uuidFicha = new QString(forProperty("uuidFicha"));

    public final BooleanPath viajante = createBoolean("viajante");

    /**
     * Root constructor: the given name becomes the query alias, and INITS decides which relations
     * are created immediately.
     */
    public QFatoVacinacao(String variable) {
        this(FatoVacinacao.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Reuses the type and metadata of an existing path. PathInits.getFor selects the init depth
     * and returns INITS when the metadata is a root variable.
     */
    public QFatoVacinacao(Path<? extends FatoVacinacao> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QFatoVacinacao(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    /**
     * Fixes the type to FatoVacinacao and forwards the caller's chosen inits unchanged.
     */
    public QFatoVacinacao(PathMetadata metadata, PathInits inits) {
        this(FatoVacinacao.class, metadata, inits);
    }

    /**
     * All constructors end here. super() must run first because forProperty reads the metadata it
     * stores, and only then can each relation be created from its property name.
     */
    public QFatoVacinacao(Class<? extends FatoVacinacao> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.dimensaoCbo = inits.isInitialized("dimensaoCbo") ? new QDimensaoCbo(forProperty("dimensaoCbo")) : null;
        this.dimensaoCondicaoMaternal = inits.isInitialized("dimensaoCondicaoMaternal") ? new QDimensaoCondicaoMaternal(forProperty("dimensaoCondicaoMaternal")) : null;
        this.dimensaoEquipe = inits.isInitialized("dimensaoEquipe") ? new QDimensaoEquipe(forProperty("dimensaoEquipe")) : null;
        this.dimensaoFaixaEtaria = inits.isInitialized("dimensaoFaixaEtaria") ? new QDimensaoFaixaEtaria(forProperty("dimensaoFaixaEtaria")) : null;
        this.dimensaoLocalAtendimento = inits.isInitialized("dimensaoLocalAtendimento") ? new QDimensaoLocalAtendimento(forProperty("dimensaoLocalAtendimento")) : null;
        // The municipio relation is the only one here that receives inits.get(...), so its own
        // relations can be initialized one level deeper in the same pass.
        this.dimensaoMunicipio = inits.isInitialized("dimensaoMunicipio") ? new QDimensaoMunicipio(forProperty("dimensaoMunicipio"), inits.get("dimensaoMunicipio")) : null;
        this.dimensaoProfissional = inits.isInitialized("dimensaoProfissional") ? new QDimensaoProfissional(forProperty("dimensaoProfissional")) : null;
        this.dimensaoSexo = inits.isInitialized("dimensaoSexo") ? new QDimensaoSexo(forProperty("dimensaoSexo")) : null;
        this.dimensaoTempo = inits.isInitialized("dimensaoTempo") ? new QDimensaoTempo(forProperty("dimensaoTempo")) : null;
        this.dimensaoTipoOrigem = inits.isInitialized("dimensaoTipoOrigem") ? new QDimensaoTipoOrigem(forProperty("dimensaoTipoOrigem")) : null;
        // The relation and the plain idDimensaoTipoOrigemDadoTransp number path are independent
        // fields, and building one does not create the other.
        this.dimensaoTipoOrigemDadoTransp = inits.isInitialized("dimensaoTipoOrigemDadoTransp") ? new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp")) : null;
        this.dimensaoTurno = inits.isInitialized("dimensaoTurno") ? new QDimensaoTurno(forProperty("dimensaoTurno")) : null;
        this.dimensaoUnidadeSaude = inits.isInitialized("dimensaoUnidadeSaude") ? new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude")) : null;
    }

    /**
     * Lazy accessor: on the first call with a null field it creates the path and stores it, and
     * later calls return that same object.
     */
    public QDimensaoCbo dimensaoCbo() {
        if (this.dimensaoCbo == null) {
            this.dimensaoCbo = new QDimensaoCbo(forProperty("dimensaoCbo"));
        }
        return this.dimensaoCbo;
    }

    public QDimensaoCondicaoMaternal dimensaoCondicaoMaternal() {
        if (this.dimensaoCondicaoMaternal == null) {
            this.dimensaoCondicaoMaternal = new QDimensaoCondicaoMaternal(forProperty("dimensaoCondicaoMaternal"));
        }
        return this.dimensaoCondicaoMaternal;
    }

    public QDimensaoEquipe dimensaoEquipe() {
        if (this.dimensaoEquipe == null) {
            this.dimensaoEquipe = new QDimensaoEquipe(forProperty("dimensaoEquipe"));
        }
        return this.dimensaoEquipe;
    }

    public QDimensaoFaixaEtaria dimensaoFaixaEtaria() {
        if (this.dimensaoFaixaEtaria == null) {
            this.dimensaoFaixaEtaria = new QDimensaoFaixaEtaria(forProperty("dimensaoFaixaEtaria"));
        }
        return this.dimensaoFaixaEtaria;
    }

    public QDimensaoLocalAtendimento dimensaoLocalAtendimento() {
        if (this.dimensaoLocalAtendimento == null) {
            this.dimensaoLocalAtendimento = new QDimensaoLocalAtendimento(forProperty("dimensaoLocalAtendimento"));
        }
        return this.dimensaoLocalAtendimento;
    }

    /**
     * This branch uses the single-argument constructor, so a municipio path created lazily gets no
     * nested inits from this object, unlike the one built in the constructor.
     */
    public QDimensaoMunicipio dimensaoMunicipio() {
        if (this.dimensaoMunicipio == null) {
            this.dimensaoMunicipio = new QDimensaoMunicipio(forProperty("dimensaoMunicipio"));
        }
        return this.dimensaoMunicipio;
    }

    public QDimensaoProfissional dimensaoProfissional() {
        if (this.dimensaoProfissional == null) {
            this.dimensaoProfissional = new QDimensaoProfissional(forProperty("dimensaoProfissional"));
        }
        return this.dimensaoProfissional;
    }

    public QDimensaoSexo dimensaoSexo() {
        if (this.dimensaoSexo == null) {
            this.dimensaoSexo = new QDimensaoSexo(forProperty("dimensaoSexo"));
        }
        return this.dimensaoSexo;
    }

    /**
     * Like the other accessors, it returns the constructor-built path unchanged when inits already
     * created it.
     */
    public QDimensaoTempo dimensaoTempo() {
        if (this.dimensaoTempo == null) {
            this.dimensaoTempo = new QDimensaoTempo(forProperty("dimensaoTempo"));
        }
        return this.dimensaoTempo;
    }

    public QDimensaoTipoOrigem dimensaoTipoOrigem() {
        if (this.dimensaoTipoOrigem == null) {
            this.dimensaoTipoOrigem = new QDimensaoTipoOrigem(forProperty("dimensaoTipoOrigem"));
        }
        return this.dimensaoTipoOrigem;
    }

    public QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp() {
        if (this.dimensaoTipoOrigemDadoTransp == null) {
            this.dimensaoTipoOrigemDadoTransp = new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp"));
        }
        return this.dimensaoTipoOrigemDadoTransp;
    }

    public QDimensaoTurno dimensaoTurno() {
        if (this.dimensaoTurno == null) {
            this.dimensaoTurno = new QDimensaoTurno(forProperty("dimensaoTurno"));
        }
        return this.dimensaoTurno;
    }

    /**
     * The final accessor follows the same caching rule and never returns null.
     */
    public QDimensaoUnidadeSaude dimensaoUnidadeSaude() {
        if (this.dimensaoUnidadeSaude == null) {
            this.dimensaoUnidadeSaude = new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude"));
        }
        return this.dimensaoUnidadeSaude;
    }

}
