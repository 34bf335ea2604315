/*
 * Querydsl query type for TipoEndereco with a single numeric id path. Each constructor passes
 * straight to EntityPathBase, because there are no nested entity paths needing PathInits.
 */
package br.ufsc.bridge.pec.model.endereco.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.endereco.TipoEndereco;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoEndereco is a Querydsl query type for TipoEndereco
 */
public class QTipoEndereco extends EntityPathBase<TipoEndereco> {

    private static final long serialVersionUID = -1785565625L;

    /**
     * Default alias "tipoEndereco"; a self-join needs a second instance built with another
     * variable name.
     */
    public static final QTipoEndereco tipoEndereco = new QTipoEndereco("tipoEndereco");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoEndereco(String variable) {
        super(TipoEndereco.class, forVariable(variable));
    }

    /**
     * Wraps an existing path's metadata, so expressions built here refer to that same path.
     */
    public QTipoEndereco(Path<? extends TipoEndereco> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoEndereco(PathMetadata metadata) {
        super(TipoEndereco.class, metadata);
    }

}

