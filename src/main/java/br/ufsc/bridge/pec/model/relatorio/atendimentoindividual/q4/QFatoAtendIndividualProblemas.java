/*
 * Describes FatoAtendIndividualProblemas as a Querydsl entity path, with typed fields for its
 * scalar columns and accessors for its seven relations. Scalar paths, including the read-only key
 * fields dimCiapId and dimCid10Id, are created as final fields at construction. Relation paths are
 * created in the constructor when the PathInits include them, or otherwise on the first accessor
 * call, and are then cached. Every property name string must match the field of the same name in
 * the entity.
 */
package br.ufsc.bridge.pec.model.relatorio.atendimentoindividual.q4;

import br.ufsc.bridge.pec.model.relatorio.atendimentoindividual.FatoAtendIndividualProblemas;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoCiap;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoCid10;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoSituacaoProblema;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTempo;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTipoOrigemDadoTransp;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;

public class QFatoAtendIndividualProblemas extends EntityPathBase<FatoAtendIndividualProblemas> {

    private static final long serialVersionUID = -54916929L;

    /**
     * DIRECT2 lets a root instance create its relation paths during construction rather than on
     * first access.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root instance whose variable name becomes the query alias; joining this entity to
     * itself needs a second instance with a different variable name.
     */
    public static final QFatoAtendIndividualProblemas fatoAtendIndividualProblemas =
            new QFatoAtendIndividualProblemas("fatoAtendIndividualProblemas");

    public final QString cnsCidadao =
            new QString(forProperty("cnsCidadao"));

    public final QString cpfCidadao =
            new QString(forProperty("cpfCidadao"));

    /**
     * Path over the read-only copy of CO_DIM_CIAP, which lets a predicate compare the key stored
     * on this table without navigating through dimensaoCiap.
     */
    public final NumberPath<Long> dimCiapId =
            createNumber("dimCiapId", Long.class);

    public final NumberPath<Long> dimCid10Id =
            createNumber("dimCid10Id", Long.class);

    /**
     * Three of these fields share the type QDimensaoTempo, but each is bound to its own property
     * name, so paths built from them refer to different columns and cannot stand in for one
     * another.
     */
    protected QDimensaoCiap dimensaoCiap;
    protected QDimensaoCid10 dimensaoCid10;
    protected QDimensaoSituacaoProblema dimensaoSituacaoProblema;
    protected QDimensaoTempo dimensaoTempo;
    protected QDimensaoTempo dimensaoTempoFimProblema;
    protected QDimensaoTempo dimensaoTempoInicioProblema;
    protected QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;



    public final NumberPath<Long> fatoCidadaoPec =
            createNumber("fatoCidadaoPec", Long.class);

    public final NumberPath<Long> id =
            createNumber("id", Long.class);

    /**
     * NumberPath<Integer> matches the entity's Integer field, so predicates on it take Integer
     * values.
     */
    public final NumberPath<Integer> nuAtendimento =
            createNumber("nuAtendimento", Integer.class);

    public final QString nuUuidFicha =
            new QString(forProperty("nuUuidFicha"));

    


    public QFatoAtendIndividualProblemas(String variable) {
        // Starts from a root variable, so the full INITS apply and every relation path is built
        // here.
        this(FatoAtendIndividualProblemas.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QFatoAtendIndividualProblemas(Path<? extends FatoAtendIndividualProblemas> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    /**
     * PathInits.getFor chooses the inits from this metadata and INITS, so an instance nested under
     * another path may start with fewer relation paths built.
     */
    public QFatoAtendIndividualProblemas(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QFatoAtendIndividualProblemas(PathMetadata metadata, PathInits inits) {
        this(FatoAtendIndividualProblemas.class, metadata, inits);
    }

    public QFatoAtendIndividualProblemas(Class<? extends FatoAtendIndividualProblemas> type, PathMetadata metadata,
            PathInits inits) {
        super((Class) type, metadata, inits);
        // Example: with INITS from a root variable, isInitialized("dimensaoCiap") is true and
        // dimensaoCiap() returns this prebuilt path; if it is false, the field stays null until
        // the accessor builds it.
        this.dimensaoCiap = inits.isInitialized("dimensaoCiap")
                ? new QDimensaoCiap(forProperty("dimensaoCiap")) : null;
        this.dimensaoCid10 = inits.isInitialized("dimensaoCid10")
                ? new QDimensaoCid10(forProperty("dimensaoCid10")) : null;
        this.dimensaoSituacaoProblema = inits.isInitialized("dimensaoSituacaoProblema")
                ? new QDimensaoSituacaoProblema(forProperty("dimensaoSituacaoProblema")) : null;
        this.dimensaoTempo = inits.isInitialized("dimensaoTempo")
                ? new QDimensaoTempo(forProperty("dimensaoTempo")) : null;
        this.dimensaoTempoFimProblema = inits.isInitialized("dimensaoTempoFimProblema")
                ? new QDimensaoTempo(forProperty("dimensaoTempoFimProblema")) : null;
        this.dimensaoTempoInicioProblema = inits.isInitialized("dimensaoTempoInicioProblema")
                ? new QDimensaoTempo(forProperty("dimensaoTempoInicioProblema")) : null;
        this.dimensaoTipoOrigemDadoTransp = inits.isInitialized("dimensaoTipoOrigemDadoTransp")
                ? new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp"))
                : null;
    }

    /**
     * Fills the field on the first call when the constructor left it null and returns the cached
     * path afterwards, so every caller gets the same instance.
     */
    public QDimensaoCiap dimensaoCiap() {
        if (dimensaoCiap == null) {
            dimensaoCiap = new QDimensaoCiap(forProperty("dimensaoCiap"));
        }
        return dimensaoCiap;
    }

    public QDimensaoCid10 dimensaoCid10() {
        if (dimensaoCid10 == null) {
            dimensaoCid10 = new QDimensaoCid10(forProperty("dimensaoCid10"));
        }
        return dimensaoCid10;
    }

    public QDimensaoSituacaoProblema dimensaoSituacaoProblema() {
        if (dimensaoSituacaoProblema == null) {
            dimensaoSituacaoProblema = new QDimensaoSituacaoProblema(forProperty("dimensaoSituacaoProblema"));
        }
        return dimensaoSituacaoProblema;
    }

    public QDimensaoTempo dimensaoTempo() {
        if (dimensaoTempo == null) {
            dimensaoTempo = new QDimensaoTempo(forProperty("dimensaoTempo"));
        }
        return dimensaoTempo;
    }

    /**
     * Builds on the dimensaoTempoFimProblema property rather than dimensaoTempo, so it yields a
     * separate path even though both have the same type.
     */
    public QDimensaoTempo dimensaoTempoFimProblema() {
        if (dimensaoTempoFimProblema == null) {
            dimensaoTempoFimProblema = new QDimensaoTempo(forProperty("dimensaoTempoFimProblema"));
        }
        return dimensaoTempoFimProblema;
    }

    public QDimensaoTempo dimensaoTempoInicioProblema() {
        if (dimensaoTempoInicioProblema == null) {
            dimensaoTempoInicioProblema = new QDimensaoTempo(forProperty("dimensaoTempoInicioProblema"));
        }
        return dimensaoTempoInicioProblema;
    }

    public QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp() {
        if (dimensaoTipoOrigemDadoTransp == null) {
            dimensaoTipoOrigemDadoTransp = new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp"));
        }
        return dimensaoTipoOrigemDadoTransp;
    }



}
