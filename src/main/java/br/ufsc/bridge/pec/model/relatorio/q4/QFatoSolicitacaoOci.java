/*
 * Describes the columns and relations of the FatoSolicitacaoOci entity as typed Querydsl paths, so
 * queries can be built with checked property names instead of strings. Simple columns such as the
 * citizen identifiers, id and UUIDs are final fields created with the object. Each relation to a
 * dimension or to the citizen fact is held in a protected field. The constructor fills that field
 * only when the PathInits allow it, and the accessor method of the same name creates it later if
 * it is still null. Every constructor funnels into the three-argument one.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import br.ufsc.bridge.pec.model.relatorio.FatoSolicitacaoOci;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;

/**
 * QFatoSolicitacaoOci is a Querydsl query type for FatoSolicitacaoOci
 */
public class QFatoSolicitacaoOci extends EntityPathBase<FatoSolicitacaoOci> {

    /**
     * Querydsl paths are serializable, so a fixed serialVersionUID keeps the serialized form
     * stable across rebuilds of this class.
     */
    private static final long serialVersionUID = 702292346L;

    /**
     * DIRECT2 makes every direct relation of this root eligible for creation in the constructor
     * and hands a further level of initialization to the children that accept inits.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root path whose query variable is "fatoSolicitacaoOci". Queries that need the same
     * entity twice must create a second instance with another variable name so the aliases differ.
     */
    public static final QFatoSolicitacaoOci fatoSolicitacaoOci = new QFatoSolicitacaoOci("fatoSolicitacaoOci");

    /**
     * Relation paths are not final: they stay null when the constructor's inits exclude them. Code
     * should reach them through the accessor methods below, not read the field directly.
     */
    protected QFatoCidadaoPec cidadaoPec;

    /**
     * Field initializers run after super() has stored the metadata, so forProperty can already
     * attach this child path under the current one.
     */
    public final QString cnsCidadao = new QString(forProperty("cnsCidadao"));

    public final QString cpfCidadao = new QString(forProperty("cpfCidadao"));

    protected QDimensaoCbo dimensaoCbo;

    protected QDimensaoCbo dimensaoCboSecundario;

    protected QDimensaoEquipe dimensaoEquipe;

    protected QDimensaoEquipe dimensaoEquipeSecundario;

    protected QDimensaoMunicipio dimensaoMunicipio;

    protected QDimensaoProcedimento dimensaoProcedimento;

    protected QDimensaoProfissional dimensaoProfissional;

    protected QDimensaoProfissional dimensaoProfissionalSecundario;

    protected QDimensaoTempo dimensaoTempo;

    protected QDimensaoTipoFicha dimensaoTipoFicha;

    protected QDimensaoTurno dimensaoTurno;

    protected QDimensaoUnidadeSaude dimensaoUnidadeSaude;

    protected QDimensaoUnidadeSaude dimensaoUnidadeSaudeSecundario;

    /**
     * The id path is typed as Long, so comparisons against it accept numeric values only.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final QString uuidDadoTransp = new QString(forProperty("uuidDadoTransp"));

    public final QString uuidFicha = new QString(forProperty("uuidFicha"));

    /**
     * Builds a root path: the variable name becomes the alias, and the class default INITS decides
     * which relations are created at once.
     */
    public QFatoSolicitacaoOci(String variable) {
        this(FatoSolicitacaoOci.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Copies type and metadata from an existing path. PathInits.getFor picks the init depth from
     * that metadata and uses INITS when it describes a root variable.
     */
    public QFatoSolicitacaoOci(Path<? extends FatoSolicitacaoOci> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    /**
     * For use when the metadata already exists, for example as a child path of another query type.
     * The init depth again comes from PathInits.getFor.
     */
    public QFatoSolicitacaoOci(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QFatoSolicitacaoOci(PathMetadata metadata, PathInits inits) {
        this(FatoSolicitacaoOci.class, metadata, inits);
    }

    /**
     * Every other constructor ends here. Each relation is built only if inits.isInitialized
     * returns true for its property name, otherwise it stays null until its accessor is called.
     */
    public QFatoSolicitacaoOci(Class<? extends FatoSolicitacaoOci> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // With the default DIRECT2 this test is true, so a root built from a variable name has
        // cidadaoPec ready at once.
        this.cidadaoPec = inits.isInitialized("cidadaoPec") ? new QFatoCidadaoPec(forProperty("cidadaoPec")) : null;
        this.dimensaoCbo = inits.isInitialized("dimensaoCbo") ? new QDimensaoCbo(forProperty("dimensaoCbo")) : null;
        // The secondary CBO, team, professional and health unit relations use the same query types
        // as the primary ones but separate property names, so each maps to its own association.
        this.dimensaoCboSecundario = inits.isInitialized("dimensaoCboSecundario") ? new QDimensaoCbo(forProperty("dimensaoCboSecundario")) : null;
        this.dimensaoEquipe = inits.isInitialized("dimensaoEquipe") ? new QDimensaoEquipe(forProperty("dimensaoEquipe")) : null;
        this.dimensaoEquipeSecundario = inits.isInitialized("dimensaoEquipeSecundario") ? new QDimensaoEquipe(forProperty("dimensaoEquipeSecundario")) : null;
        // Only the municipio and procedimento relations receive inits.get(...), which passes the
        // nested init level on so their own relations can be created eagerly as well.
        this.dimensaoMunicipio = inits.isInitialized("dimensaoMunicipio") ? new QDimensaoMunicipio(forProperty("dimensaoMunicipio"), inits.get("dimensaoMunicipio")) : null;
        this.dimensaoProcedimento = inits.isInitialized("dimensaoProcedimento") ? new QDimensaoProcedimento(forProperty("dimensaoProcedimento"), inits.get("dimensaoProcedimento")) : null;
        this.dimensaoProfissional = inits.isInitialized("dimensaoProfissional") ? new QDimensaoProfissional(forProperty("dimensaoProfissional")) : null;
        this.dimensaoProfissionalSecundario = inits.isInitialized("dimensaoProfissionalSecundario") ? new QDimensaoProfissional(forProperty("dimensaoProfissionalSecundario")) : null;
        this.dimensaoTempo = inits.isInitialized("dimensaoTempo") ? new QDimensaoTempo(forProperty("dimensaoTempo")) : null;
        this.dimensaoTipoFicha = inits.isInitialized("dimensaoTipoFicha") ? new QDimensaoTipoFicha(forProperty("dimensaoTipoFicha")) : null;
        this.dimensaoTurno = inits.isInitialized("dimensaoTurno") ? new QDimensaoTurno(forProperty("dimensaoTurno")) : null;
        this.dimensaoUnidadeSaude = inits.isInitialized("dimensaoUnidadeSaude") ? new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude")) : null;
        this.dimensaoUnidadeSaudeSecundario = inits.isInitialized("dimensaoUnidadeSaudeSecundario") ? new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaudeSecundario")) : null;
    }

    /**
     * Returns the cached path when one exists. Otherwise it creates the path, stores it, and
     * returns that same instance on later calls.
     */
    public QFatoCidadaoPec cidadaoPec() {
        if (this.cidadaoPec == null) {
            this.cidadaoPec = new QFatoCidadaoPec(forProperty("cidadaoPec"));
        }
        return this.cidadaoPec;
    }

    public QDimensaoCbo dimensaoCbo() {
        if (this.dimensaoCbo == null) {
            this.dimensaoCbo = new QDimensaoCbo(forProperty("dimensaoCbo"));
        }
        return this.dimensaoCbo;
    }

    public QDimensaoCbo dimensaoCboSecundario() {
        if (this.dimensaoCboSecundario == null) {
            this.dimensaoCboSecundario = new QDimensaoCbo(forProperty("dimensaoCboSecundario"));
        }
        return this.dimensaoCboSecundario;
    }

    public QDimensaoEquipe dimensaoEquipe() {
        if (this.dimensaoEquipe == null) {
            this.dimensaoEquipe = new QDimensaoEquipe(forProperty("dimensaoEquipe"));
        }
        return this.dimensaoEquipe;
    }

    public QDimensaoEquipe dimensaoEquipeSecundario() {
        if (this.dimensaoEquipeSecundario == null) {
            this.dimensaoEquipeSecundario = new QDimensaoEquipe(forProperty("dimensaoEquipeSecundario"));
        }
        return this.dimensaoEquipeSecundario;
    }

    /**
     * Unlike the constructor, the lazy branch calls the single-argument constructor, so a
     * municipio path created here gets no nested inits passed from this object.
     */
    public QDimensaoMunicipio dimensaoMunicipio() {
        if (this.dimensaoMunicipio == null) {
            this.dimensaoMunicipio = new QDimensaoMunicipio(forProperty("dimensaoMunicipio"));
        }
        return this.dimensaoMunicipio;
    }

    /**
     * Same lazy pattern as dimensaoMunicipio(): the procedimento path built here also omits the
     * nested inits that the constructor would have supplied.
     */
    public QDimensaoProcedimento dimensaoProcedimento() {
        if (this.dimensaoProcedimento == null) {
            this.dimensaoProcedimento = new QDimensaoProcedimento(forProperty("dimensaoProcedimento"));
        }
        return this.dimensaoProcedimento;
    }

    public QDimensaoProfissional dimensaoProfissional() {
        if (this.dimensaoProfissional == null) {
            this.dimensaoProfissional = new QDimensaoProfissional(forProperty("dimensaoProfissional"));
        }
        return this.dimensaoProfissional;
    }

    public QDimensaoProfissional dimensaoProfissionalSecundario() {
        if (this.dimensaoProfissionalSecundario == null) {
            this.dimensaoProfissionalSecundario = new QDimensaoProfissional(forProperty("dimensaoProfissionalSecundario"));
        }
        return this.dimensaoProfissionalSecundario;
    }

    public QDimensaoTempo dimensaoTempo() {
        if (this.dimensaoTempo == null) {
            this.dimensaoTempo = new QDimensaoTempo(forProperty("dimensaoTempo"));
        }
        return this.dimensaoTempo;
    }

    public QDimensaoTipoFicha dimensaoTipoFicha() {
        if (this.dimensaoTipoFicha == null) {
            this.dimensaoTipoFicha = new QDimensaoTipoFicha(forProperty("dimensaoTipoFicha"));
        }
        return this.dimensaoTipoFicha;
    }

    public QDimensaoTurno dimensaoTurno() {
        if (this.dimensaoTurno == null) {
            this.dimensaoTurno = new QDimensaoTurno(forProperty("dimensaoTurno"));
        }
        return this.dimensaoTurno;
    }

    public QDimensaoUnidadeSaude dimensaoUnidadeSaude() {
        if (this.dimensaoUnidadeSaude == null) {
            this.dimensaoUnidadeSaude = new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude"));
        }
        return this.dimensaoUnidadeSaude;
    }

    /**
     * The last relation follows the same rule: once it has been stored, this method keeps
     * returning that instance for the life of this object.
     */
    public QDimensaoUnidadeSaude dimensaoUnidadeSaudeSecundario() {
        if (this.dimensaoUnidadeSaudeSecundario == null) {
            this.dimensaoUnidadeSaudeSecundario = new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaudeSecundario"));
        }
        return this.dimensaoUnidadeSaudeSecundario;
    }

}
