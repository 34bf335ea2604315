/*
 * QueryDSL path type for Cid10 with a static default alias and a numeric path to the id.
 */
package br.ufsc.bridge.pec.model.cid10.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.cid10.Cid10;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QCid10 is a Querydsl query type for Cid10
 */
public class QCid10 extends EntityPathBase<Cid10> {

    private static final long serialVersionUID = 68710577L;

    /**
     * Shared alias; make another instance with a different variable name to use Cid10 twice in one
     * query.
     */
    public static final QCid10 cid10 = new QCid10("cid10");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCid10(String variable) {
        super(Cid10.class, forVariable(variable));
    }

    /**
     * Takes its type and metadata from the given path.
     */
    public QCid10(Path<? extends Cid10> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCid10(PathMetadata metadata) {
        super(Cid10.class, metadata);
    }

}

