/*
 * Querydsl entity path for MotivoVisitaDomiciliar exposing id. The constructors chain down to the
 * three-argument one, which passes type, metadata and inits to EntityPathBase.
 */
package br.ufsc.bridge.pec.model.relatorio.visitadomiciliar.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.visitadomiciliar.MotivoVisitaDomiciliar;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QMotivoVisitaDomiciliar is a Querydsl query type for MotivoVisitaDomiciliar
 */
public class QMotivoVisitaDomiciliar extends EntityPathBase<MotivoVisitaDomiciliar> {

    private static final long serialVersionUID = 363021546L;

    /**
     * DIRECT2 asks for nested paths two levels deep. No field here consults it, since id is the
     * only property.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared alias "motivoVisitaDomiciliar". A second alias in one query needs a new instance with
     * its own variable.
     */
    public static final QMotivoVisitaDomiciliar motivoVisitaDomiciliar = new QMotivoVisitaDomiciliar("motivoVisitaDomiciliar");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QMotivoVisitaDomiciliar(String variable) {
        this(MotivoVisitaDomiciliar.class, forVariable(variable), INITS);
    }

    public QMotivoVisitaDomiciliar(Path<? extends MotivoVisitaDomiciliar> path) {
        // PathInits.getFor picks inits by the metadata's position and returns INITS unchanged for
        // a root variable.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QMotivoVisitaDomiciliar(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QMotivoVisitaDomiciliar(PathMetadata metadata, PathInits inits) {
        this(MotivoVisitaDomiciliar.class, metadata, inits);
    }

    /**
     * Taking the class as an argument lets a subtype path keep its runtime type.
     */
    public QMotivoVisitaDomiciliar(Class<? extends MotivoVisitaDomiciliar> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

