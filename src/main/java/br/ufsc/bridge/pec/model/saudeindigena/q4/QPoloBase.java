/*
 * Querydsl entity path for PoloBase with id as its sole property. Each constructor feeds the
 * three-argument constructor, which hands type, metadata and inits to EntityPathBase.
 */
package br.ufsc.bridge.pec.model.saudeindigena.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.saudeindigena.PoloBase;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QPoloBase is a Querydsl query type for PoloBase
 */
public class QPoloBase extends EntityPathBase<PoloBase> {

    private static final long serialVersionUID = 1959245273L;

    /**
     * Two-level nested-path setting. It is unused by this class's only field.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared alias "poloBase". A query needing it twice must create a second instance.
     */
    public static final QPoloBase poloBase = new QPoloBase("poloBase");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QPoloBase(String variable) {
        this(PoloBase.class, forVariable(variable), INITS);
    }

    public QPoloBase(Path<? extends PoloBase> path) {
        // Metadata-dependent inits: PathInits.getFor gives INITS for a root path.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QPoloBase(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QPoloBase(PathMetadata metadata, PathInits inits) {
        this(PoloBase.class, metadata, inits);
    }

    /**
     * Accepts the class so a subtype path is not narrowed to PoloBase.
     */
    public QPoloBase(Class<? extends PoloBase> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

