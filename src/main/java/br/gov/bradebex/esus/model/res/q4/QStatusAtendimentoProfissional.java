/*
 * Querydsl path for StatusAtendimentoProfissional exposing only the Long id. The constructors
 * supply the entity class, or a path's possibly narrower type, together with path metadata to
 * EntityPathBase.
 */
package br.gov.bradebex.esus.model.res.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.StatusAtendimentoProfissional;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QStatusAtendimentoProfissional is a Querydsl query type for StatusAtendimentoProfissional
 */
public class QStatusAtendimentoProfissional extends EntityPathBase<StatusAtendimentoProfissional> {

    private static final long serialVersionUID = -2002476487L;

    /**
     * Shared root path using the alias statusAtendimentoProfissional. A query joining this entity
     * more than once needs separate instances.
     */
    public static final QStatusAtendimentoProfissional statusAtendimentoProfissional = new QStatusAtendimentoProfissional("statusAtendimentoProfissional");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QStatusAtendimentoProfissional(String variable) {
        super(StatusAtendimentoProfissional.class, forVariable(variable));
    }

    public QStatusAtendimentoProfissional(Path<? extends StatusAtendimentoProfissional> path) {
        // Keeps the source path's own type and metadata, so both denote the same expression.
        super(path.getType(), path.getMetadata());
    }

    public QStatusAtendimentoProfissional(PathMetadata metadata) {
        super(StatusAtendimentoProfissional.class, metadata);
    }

}

