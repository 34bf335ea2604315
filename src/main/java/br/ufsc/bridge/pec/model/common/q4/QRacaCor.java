/*
 * Querydsl query type for the RacaCor entity. The shared racaCor instance or a new variable
 * exposes the numeric id path for where, order and select clauses.
 */
package br.ufsc.bridge.pec.model.common.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.common.RacaCor;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QRacaCor is a Querydsl query type for RacaCor
 */
public class QRacaCor extends EntityPathBase<RacaCor> {

    private static final long serialVersionUID = 1087165681L;

    public static final QRacaCor racaCor = new QRacaCor("racaCor");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QRacaCor(String variable) {
        super(RacaCor.class, forVariable(variable));
    }

    /**
     * Takes the class from the given path instead of RacaCor.class, so a path to a subclass keeps
     * its own type.
     */
    public QRacaCor(Path<? extends RacaCor> path) {
        super(path.getType(), path.getMetadata());
    }

    public QRacaCor(PathMetadata metadata) {
        super(RacaCor.class, metadata);
    }

}

