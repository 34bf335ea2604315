/*
 * Querydsl query type for TipoLogradouro that exposes only the id path. With no entity references
 * to prepare, the constructors skip PathInits and go directly to EntityPathBase.
 */
package br.ufsc.bridge.pec.model.endereco.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.endereco.TipoLogradouro;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoLogradouro is a Querydsl query type for TipoLogradouro
 */
public class QTipoLogradouro extends EntityPathBase<TipoLogradouro> {

    private static final long serialVersionUID = -2025838734L;

    /**
     * Default alias "tipoLogradouro"; a query that uses the entity twice needs a second instance
     * with a different name.
     */
    public static final QTipoLogradouro tipoLogradouro = new QTipoLogradouro("tipoLogradouro");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoLogradouro(String variable) {
        super(TipoLogradouro.class, forVariable(variable));
    }

    /**
     * Reuses the given path's type and metadata, so both objects address the same query node.
     */
    public QTipoLogradouro(Path<? extends TipoLogradouro> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoLogradouro(PathMetadata metadata) {
        super(TipoLogradouro.class, metadata);
    }

}

