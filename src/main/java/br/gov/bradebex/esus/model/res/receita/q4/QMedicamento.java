/*
 * Querydsl path for Medicamento that offers only the Long id. Every constructor chains to the
 * three-argument one, which forwards the type, metadata and initialization settings to
 * EntityPathBase. Medicamento maps no associations, so there are no child paths to build.
 */
package br.gov.bradebex.esus.model.res.receita.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.receita.Medicamento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QMedicamento is a Querydsl query type for Medicamento
 */
public class QMedicamento extends EntityPathBase<Medicamento> {

    private static final long serialVersionUID = 1698980769L;

    /**
     * Two-level direct initialization. It is used when this path is a root and is otherwise passed
     * to PathInits.getFor as the root setting.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QMedicamento medicamento = new QMedicamento("medicamento");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QMedicamento(String variable) {
        this(Medicamento.class, forVariable(variable), INITS);
    }

    public QMedicamento(Path<? extends Medicamento> path) {
        // Copies another path's type and metadata. The inits equal INITS only when that metadata
        // is a root.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QMedicamento(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QMedicamento(PathMetadata metadata, PathInits inits) {
        this(Medicamento.class, metadata, inits);
    }

    public QMedicamento(Class<? extends Medicamento> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

