/*
 * Querydsl entity path for Dsei, exposing id only. The constructors chain into the three-argument
 * one, so every instance reaches EntityPathBase with a type, metadata and inits.
 */
package br.ufsc.bridge.pec.model.saudeindigena.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.saudeindigena.Dsei;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QDsei is a Querydsl query type for Dsei
 */
public class QDsei extends EntityPathBase<Dsei> {

    private static final long serialVersionUID = -1165719399L;

    /**
     * DIRECT2 asks for nested paths two levels deep. No field in this class reads it.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root alias "dsei". A second alias requires a separate instance.
     */
    public static final QDsei dsei = new QDsei("dsei");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDsei(String variable) {
        this(Dsei.class, forVariable(variable), INITS);
    }

    public QDsei(Path<? extends Dsei> path) {
        // Inits come from PathInits.getFor; for a root path the result is INITS.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QDsei(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QDsei(PathMetadata metadata, PathInits inits) {
        this(Dsei.class, metadata, inits);
    }

    public QDsei(Class<? extends Dsei> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

