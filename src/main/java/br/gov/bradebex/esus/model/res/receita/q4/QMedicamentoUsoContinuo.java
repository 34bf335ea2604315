/*
 * Querydsl path for MedicamentoUsoContinuo with the id and the ultimaReceitaMedicamento
 * association, mirroring the entity's lazy many-to-one. Constructors funnel into the
 * three-argument form, which builds the association path immediately when the inits mark it
 * initialized. Otherwise ultimaReceitaMedicamento() creates it on first call and caches it in the
 * field.
 */
package br.gov.bradebex.esus.model.res.receita.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.receita.MedicamentoUsoContinuo;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QMedicamentoUsoContinuo is a Querydsl query type for MedicamentoUsoContinuo
 */
public class QMedicamentoUsoContinuo extends EntityPathBase<MedicamentoUsoContinuo> {

    private static final long serialVersionUID = 1250794241L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QMedicamentoUsoContinuo medicamentoUsoContinuo = new QMedicamentoUsoContinuo("medicamentoUsoContinuo");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Child path for the ultimaReceitaMedicamento association. It is null until eager
     * initialization or the first accessor call sets it.
     */
    protected QReceitaMedicamento ultimaReceitaMedicamento;

    public QMedicamentoUsoContinuo(String variable) {
        this(MedicamentoUsoContinuo.class, forVariable(variable), INITS);
    }

    public QMedicamentoUsoContinuo(Path<? extends MedicamentoUsoContinuo> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QMedicamentoUsoContinuo(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QMedicamentoUsoContinuo(PathMetadata metadata, PathInits inits) {
        this(MedicamentoUsoContinuo.class, metadata, inits);
    }

    public QMedicamentoUsoContinuo(Class<? extends MedicamentoUsoContinuo> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // DIRECT2 marks direct properties as initialized, so a root instance creates the child
        // path now under this path, passing inits.get for its nested properties.
        this.ultimaReceitaMedicamento = inits.isInitialized("ultimaReceitaMedicamento") ? new QReceitaMedicamento(forProperty("ultimaReceitaMedicamento"), inits.get("ultimaReceitaMedicamento")) : null;
    }

    /**
     * Builds the child path beneath this one the first time it is needed, using the
     * single-argument constructor, then returns that same object on every later call.
     */
    public QReceitaMedicamento ultimaReceitaMedicamento() {
        if (ultimaReceitaMedicamento == null) {
            ultimaReceitaMedicamento = new QReceitaMedicamento(forProperty("ultimaReceitaMedicamento"));
        }
        return ultimaReceitaMedicamento;
    }

}

