/*
 * Builds typed Querydsl query paths for DimensaoProcedimento entities. Its four public-facing
 * constructors delegate in turn to the three-argument one, so the type, metadata and PathInits
 * always reach EntityPathBase together. The id field exposes the entity's id property as a Long
 * numeric path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoProcedimento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QDimensaoProcedimento is a Querydsl query type for DimensaoProcedimento
 */
public class QDimensaoProcedimento extends EntityPathBase<DimensaoProcedimento> {

    private static final long serialVersionUID = -1040700383L;

    /**
     * Root initialization setting, DIRECT2, used directly by the String constructor and as the
     * base that PathInits.getFor adapts for the others.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QDimensaoProcedimento dimensaoProcedimento = new QDimensaoProcedimento("dimensaoProcedimento");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoProcedimento(String variable) {
        this(DimensaoProcedimento.class, forVariable(variable), INITS);
    }

    public QDimensaoProcedimento(Path<? extends DimensaoProcedimento> path) {
        // Takes type and metadata from an existing path and derives the inits from that path's
        // metadata.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QDimensaoProcedimento(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    /**
     * Defaults the type to DimensaoProcedimento while keeping the caller's inits.
     */
    public QDimensaoProcedimento(PathMetadata metadata, PathInits inits) {
        this(DimensaoProcedimento.class, metadata, inits);
    }

    public QDimensaoProcedimento(Class<? extends DimensaoProcedimento> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

