/*
 * Describes FatoAtendIndividualEncaminhamentos as a Querydsl entity path, so queries can name its
 * properties with type checking. Scalar properties are built once as final fields. Each of the
 * three relation paths is either built in the constructor, when the PathInits cover it, or built
 * on the first call to its accessor and then cached in its protected field. Every path wraps a
 * property name string that must match the entity's field name.
 */
package br.ufsc.bridge.pec.model.relatorio.atendimentoindividual.q4;

import br.ufsc.bridge.pec.model.relatorio.atendimentoindividual.FatoAtendIndividualEncaminhamentos;
import br.ufsc.bridge.pec.model.relatorio.cuidadocompartilhado.q4.QDimensaoPrioridadeCuidado;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoClassificacaoRiscoEncaminhamento;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTipoOrigemDadoTransp;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;

public class QFatoAtendIndividualEncaminhamentos extends EntityPathBase<FatoAtendIndividualEncaminhamentos> {

    private static final long serialVersionUID = -232141740L;

    /**
     * DIRECT2 makes a root instance build its relation paths in the constructor instead of waiting
     * for the first accessor call.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root instance whose variable name serves as the query alias; a query that needs this
     * entity twice must create a second instance with another variable name.
     */
    public static final QFatoAtendIndividualEncaminhamentos fatoAtendIndividualEncaminhamentos =
            new QFatoAtendIndividualEncaminhamentos("fatoAtendIndividualEncaminhamentos");

    public final NumberPath<Long> id =
            createNumber("id", Long.class);

    /**
     * The string given to forProperty must equal the entity field name, so renaming nuUuidFicha in
     * the entity without changing it here breaks queries that use this path.
     */
    public final QString nuUuidFicha =
            new QString(forProperty("nuUuidFicha"));

    /**
     * Protected and not final because these fields stay null when the inits do not cover them;
     * callers go through the accessor methods, which fill them.
     */
    protected QDimensaoClassificacaoRiscoEncaminhamento dimensaoClassificacaoRiscoEncaminhamento;
    protected QDimensaoPrioridadeCuidado dimensaoPrioridadeCuidado;
    protected QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;


    public QFatoAtendIndividualEncaminhamentos(String variable) {
        this(FatoAtendIndividualEncaminhamentos.class, PathMetadataFactory.forVariable(variable),
                INITS);
    }

    public QFatoAtendIndividualEncaminhamentos(Path<? extends FatoAtendIndividualEncaminhamentos> path) {
        // Takes type and metadata from an existing path and derives the inits from that metadata
        // together with INITS.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QFatoAtendIndividualEncaminhamentos(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QFatoAtendIndividualEncaminhamentos(PathMetadata metadata, PathInits inits) {
        this(FatoAtendIndividualEncaminhamentos.class, metadata, inits);
    }

    public QFatoAtendIndividualEncaminhamentos(Class<? extends FatoAtendIndividualEncaminhamentos> type, PathMetadata metadata,
            PathInits inits) {
        super((Class) type, metadata, inits);
        // Example: new QFatoAtendIndividualEncaminhamentos("x") passes INITS, isInitialized
        // returns true for each name, and all three paths exist before any accessor call; with
        // inits that exclude a name, that field starts null.
        this.dimensaoClassificacaoRiscoEncaminhamento = inits.isInitialized("dimensaoClassificacaoRiscoEncaminhamento")
                ? new QDimensaoClassificacaoRiscoEncaminhamento(forProperty("dimensaoClassificacaoRiscoEncaminhamento")) : null;
        this.dimensaoPrioridadeCuidado = inits.isInitialized("dimensaoPrioridadeCuidado")
                ? new QDimensaoPrioridadeCuidado(forProperty("dimensaoPrioridadeCuidado")) : null;
        this.dimensaoTipoOrigemDadoTransp = inits.isInitialized("dimensaoTipoOrigemDadoTransp")
                ? new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp")) : null;
    }

    /**
     * Builds the path on the first call if the constructor left it null, then returns that same
     * object on later calls, so repeated calls share one path.
     */
    public QDimensaoClassificacaoRiscoEncaminhamento dimensaoClassificacaoRiscoEncaminhamento() {
        if (dimensaoClassificacaoRiscoEncaminhamento == null) {
            dimensaoClassificacaoRiscoEncaminhamento = new QDimensaoClassificacaoRiscoEncaminhamento(
                    forProperty("dimensaoClassificacaoRiscoEncaminhamento"));
        }
        return dimensaoClassificacaoRiscoEncaminhamento;
    }

    public QDimensaoPrioridadeCuidado dimensaoPrioridadeCuidado() {
        if (dimensaoPrioridadeCuidado == null) {
            dimensaoPrioridadeCuidado = new QDimensaoPrioridadeCuidado(
                    forProperty("dimensaoPrioridadeCuidado"));
        }
        return dimensaoPrioridadeCuidado;
    }

    public QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp() {
        if (dimensaoTipoOrigemDadoTransp == null) {
            dimensaoTipoOrigemDadoTransp = new QDimensaoTipoOrigemDadoTransp(
                    forProperty("dimensaoTipoOrigemDadoTransp"));
        }
        return dimensaoTipoOrigemDadoTransp;
    }



}
