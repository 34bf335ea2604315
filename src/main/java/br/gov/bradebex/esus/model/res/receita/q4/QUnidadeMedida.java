/*
 * Querydsl path type for the UnidadeMedida entity that exposes only its Long id, as a numeric path
 * for predicates and projections. The shared static instance uses the variable name unidadeMedida.
 * The constructors root a path at a new variable name, copy the type and metadata of an existing
 * path, or attach to the given metadata.
 */
package br.gov.bradebex.esus.model.res.receita.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.receita.UnidadeMedida;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QUnidadeMedida is a Querydsl query type for UnidadeMedida
 */
public class QUnidadeMedida extends EntityPathBase<UnidadeMedida> {

    private static final long serialVersionUID = 1082632211L;

    /**
     * A query that needs this entity twice must create a second instance with another variable
     * name, or both uses render as the same alias.
     */
    public static final QUnidadeMedida unidadeMedida = new QUnidadeMedida("unidadeMedida");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QUnidadeMedida(String variable) {
        super(UnidadeMedida.class, forVariable(variable));
    }

    public QUnidadeMedida(Path<? extends UnidadeMedida> path) {
        super(path.getType(), path.getMetadata());
    }

    public QUnidadeMedida(PathMetadata metadata) {
        super(UnidadeMedida.class, metadata);
    }

}

