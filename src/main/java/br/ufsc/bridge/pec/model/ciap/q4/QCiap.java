/*
 * QueryDSL path type for Ciap, built with path inits: every constructor leads to the last one,
 * which passes the inits to the base class. The static instance is the default alias, and id is a
 * numeric path.
 */
package br.ufsc.bridge.pec.model.ciap.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.ciap.Ciap;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCiap is a Querydsl query type for Ciap
 */
public class QCiap extends EntityPathBase<Ciap> {

    private static final long serialVersionUID = 1991405299L;

    /**
     * DIRECT2 would build association paths two levels deep from a variable; no association paths
     * are declared here, so it currently changes nothing.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QCiap ciap = new QCiap("ciap");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCiap(String variable) {
        this(Ciap.class, forVariable(variable), INITS);
    }

    public QCiap(Path<? extends Ciap> path) {
        // getFor chooses the inits for this path's position in a longer path, falling back to
        // INITS.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCiap(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCiap(PathMetadata metadata, PathInits inits) {
        this(Ciap.class, metadata, inits);
    }

    public QCiap(Class<? extends Ciap> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

