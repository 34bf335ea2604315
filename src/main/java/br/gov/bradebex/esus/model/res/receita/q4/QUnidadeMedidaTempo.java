/*
 * Querydsl path type for the UnidadeMedidaTempo entity, exposing only its Long id as a numeric
 * path. The static instance is bound to the variable unidadeMedidaTempo. The three constructors
 * start a path from a fresh variable name, reuse the type and metadata of another path, or take
 * ready-made metadata.
 */
package br.gov.bradebex.esus.model.res.receita.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.receita.UnidadeMedidaTempo;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QUnidadeMedidaTempo is a Querydsl query type for UnidadeMedidaTempo
 */
public class QUnidadeMedidaTempo extends EntityPathBase<UnidadeMedidaTempo> {

    private static final long serialVersionUID = -818105656L;

    /**
     * Self-joins need a second instance built with a different variable name; two uses of this one
     * would share one alias in the SQL.
     */
    public static final QUnidadeMedidaTempo unidadeMedidaTempo = new QUnidadeMedidaTempo("unidadeMedidaTempo");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QUnidadeMedidaTempo(String variable) {
        super(UnidadeMedidaTempo.class, forVariable(variable));
    }

    public QUnidadeMedidaTempo(Path<? extends UnidadeMedidaTempo> path) {
        super(path.getType(), path.getMetadata());
    }

    public QUnidadeMedidaTempo(PathMetadata metadata) {
        super(UnidadeMedidaTempo.class, metadata);
    }

}

