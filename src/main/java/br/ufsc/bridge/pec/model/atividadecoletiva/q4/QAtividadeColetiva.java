/*
 * QueryDSL path type for the collective-activity entity, built with path inits. Every constructor
 * funnels into the last one, which hands the inits to the base class; the static instance is the
 * default alias.
 */
package br.ufsc.bridge.pec.model.atividadecoletiva.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.atividadecoletiva.AtividadeColetiva;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QAtividadeColetiva is a Querydsl query type for AtividadeColetiva
 */
public class QAtividadeColetiva extends EntityPathBase<AtividadeColetiva> {

    private static final long serialVersionUID = 955152239L;

    /**
     * DIRECT2 asks for association paths to be created up to two levels deep when the path starts
     * from a variable; this type declares no association paths, so the setting currently has no
     * effect.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QAtividadeColetiva atividadeColetiva = new QAtividadeColetiva("atividadeColetiva");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAtividadeColetiva(String variable) {
        this(AtividadeColetiva.class, forVariable(variable), INITS);
    }

    public QAtividadeColetiva(Path<? extends AtividadeColetiva> path) {
        // PathInits.getFor picks the inits that match this path's place inside a longer path and
        // falls back to INITS.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAtividadeColetiva(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAtividadeColetiva(PathMetadata metadata, PathInits inits) {
        this(AtividadeColetiva.class, metadata, inits);
    }

    /**
     * Every other constructor ends here, so any association fields would be initialized in this
     * one.
     */
    public QAtividadeColetiva(Class<? extends AtividadeColetiva> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

