/*
 * Querydsl query type for UF with only a numeric id path. All constructors route through the
 * three-argument one, which takes PathInits even though there are no entity references for them to
 * initialize.
 */
package br.ufsc.bridge.pec.model.endereco.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.endereco.UF;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QUF is a Querydsl query type for UF
 */
public class QUF extends EntityPathBase<UF> {

    private static final long serialVersionUID = 269016603L;

    /**
     * Root rule; for metadata below a root, PathInits.getFor returns a narrower rule instead of
     * this one.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * The default alias is "uF", taken from the field name, not "uf"; hand-written queries must
     * use that exact variable.
     */
    public static final QUF uF = new QUF("uF");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QUF(String variable) {
        this(UF.class, forVariable(variable), INITS);
    }

    public QUF(Path<? extends UF> path) {
        // Takes its type and metadata from an existing path, so this view resolves to the same
        // expression.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QUF(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QUF(PathMetadata metadata, PathInits inits) {
        this(UF.class, metadata, inits);
    }

    public QUF(Class<? extends UF> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

