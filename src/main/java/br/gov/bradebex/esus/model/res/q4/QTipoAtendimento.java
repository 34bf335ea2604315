/*
 * Querydsl path for TipoAtendimento with just its Long id. Each constructor binds the class, or
 * another path's type, to metadata taken from an alias, a path or the caller.
 */
package br.gov.bradebex.esus.model.res.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.TipoAtendimento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoAtendimento is a Querydsl query type for TipoAtendimento
 */
public class QTipoAtendimento extends EntityPathBase<TipoAtendimento> {

    private static final long serialVersionUID = 1737825012L;

    /**
     * Default root path aliased tipoAtendimento. Use a fresh instance with another alias for
     * self-joins.
     */
    public static final QTipoAtendimento tipoAtendimento = new QTipoAtendimento("tipoAtendimento");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoAtendimento(String variable) {
        super(TipoAtendimento.class, forVariable(variable));
    }

    public QTipoAtendimento(Path<? extends TipoAtendimento> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoAtendimento(PathMetadata metadata) {
        super(TipoAtendimento.class, metadata);
    }

}

