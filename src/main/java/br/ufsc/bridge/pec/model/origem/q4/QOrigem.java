/*
 * Querydsl query type for Origem exposing only the numeric id path. With nothing nested to
 * initialize, the constructors call EntityPathBase without PathInits.
 */
package br.ufsc.bridge.pec.model.origem.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.origem.Origem;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QOrigem is a Querydsl query type for Origem
 */
public class QOrigem extends EntityPathBase<Origem> {

    private static final long serialVersionUID = 55264179L;

    /**
     * Default alias "origem"; a second reference in the same query needs another instance with its
     * own name.
     */
    public static final QOrigem origem = new QOrigem("origem");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QOrigem(String variable) {
        super(Origem.class, forVariable(variable));
    }

    public QOrigem(Path<? extends Origem> path) {
        super(path.getType(), path.getMetadata());
    }

    public QOrigem(PathMetadata metadata) {
        super(Origem.class, metadata);
    }

}

