/*
 * Querydsl query type for Estagio, exposing only the numeric id path. Every constructor funnels
 * into the three-argument one, which hands the type, metadata and resolved PathInits to
 * EntityPathBase.
 */
package br.ufsc.bridge.pec.model.estagio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.estagio.Estagio;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QEstagio is a Querydsl query type for Estagio
 */
public class QEstagio extends EntityPathBase<Estagio> {

    private static final long serialVersionUID = 764843867L;

    /**
     * Applied to root variables. PathInits.getFor substitutes narrower rules for nested metadata,
     * so eager path creation stays bounded.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias "estagio". Two independent references in one query need separate instances
     * with different names.
     */
    public static final QEstagio estagio = new QEstagio("estagio");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QEstagio(String variable) {
        this(Estagio.class, forVariable(variable), INITS);
    }

    public QEstagio(Path<? extends Estagio> path) {
        // Builds a view over an existing path's type and metadata, rendering the same expression
        // as that path.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QEstagio(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QEstagio(PathMetadata metadata, PathInits inits) {
        this(Estagio.class, metadata, inits);
    }

    public QEstagio(Class<? extends Estagio> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

