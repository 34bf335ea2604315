/*
 * Querydsl entity path for FatoProcedimento exposing id. Every constructor routes through the
 * three-argument constructor, so type, metadata and inits reach EntityPathBase in one place.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.FatoProcedimento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QFatoProcedimento is a Querydsl query type for FatoProcedimento
 */
public class QFatoProcedimento extends EntityPathBase<FatoProcedimento> {

    private static final long serialVersionUID = 1648968327L;

    /**
     * Nested-path depth of two levels. This class has no association paths, so nothing here
     * depends on the value.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root alias "fatoProcedimento". A query joining this table twice needs another
     * instance.
     */
    public static final QFatoProcedimento fatoProcedimento = new QFatoProcedimento("fatoProcedimento");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QFatoProcedimento(String variable) {
        this(FatoProcedimento.class, forVariable(variable), INITS);
    }

    public QFatoProcedimento(Path<? extends FatoProcedimento> path) {
        // The inits come from PathInits.getFor, which yields INITS for a root path and other inits
        // for nested positions.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QFatoProcedimento(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QFatoProcedimento(PathMetadata metadata, PathInits inits) {
        this(FatoProcedimento.class, metadata, inits);
    }

    public QFatoProcedimento(Class<? extends FatoProcedimento> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

