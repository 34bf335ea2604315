/*
 * Querydsl query type for the Etnia entity. The shared etnia instance, or one built from a
 * variable name, a parent path or metadata, gives typed paths for queries, here only the numeric
 * id.
 */
package br.ufsc.bridge.pec.model.common.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.common.Etnia;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QEtnia is a Querydsl query type for Etnia
 */
public class QEtnia extends EntityPathBase<Etnia> {

    private static final long serialVersionUID = -148844945L;

    public static final QEtnia etnia = new QEtnia("etnia");

    /**
     * Typed Long, so queries compare and order the id as a number.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QEtnia(String variable) {
        super(Etnia.class, forVariable(variable));
    }

    public QEtnia(Path<? extends Etnia> path) {
        super(path.getType(), path.getMetadata());
    }

    public QEtnia(PathMetadata metadata) {
        super(Etnia.class, metadata);
    }

}

