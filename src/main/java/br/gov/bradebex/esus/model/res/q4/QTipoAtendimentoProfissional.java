/*
 * Querydsl path for TipoAtendimentoProfissional that exposes only the numeric id. Its constructors
 * differ only in the source of the metadata: an alias string, an existing path or metadata given
 * directly.
 */
package br.gov.bradebex.esus.model.res.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.TipoAtendimentoProfissional;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoAtendimentoProfissional is a Querydsl query type for TipoAtendimentoProfissional
 */
public class QTipoAtendimentoProfissional extends EntityPathBase<TipoAtendimentoProfissional> {

    private static final long serialVersionUID = 823718583L;

    /**
     * Root path with the alias tipoAtendimentoProfissional, shared statically. Queries that need
     * the entity twice must create another with a distinct alias.
     */
    public static final QTipoAtendimentoProfissional tipoAtendimentoProfissional = new QTipoAtendimentoProfissional("tipoAtendimentoProfissional");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoAtendimentoProfissional(String variable) {
        super(TipoAtendimentoProfissional.class, forVariable(variable));
    }

    public QTipoAtendimentoProfissional(Path<? extends TipoAtendimentoProfissional> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoAtendimentoProfissional(PathMetadata metadata) {
        super(TipoAtendimentoProfissional.class, metadata);
    }

}

