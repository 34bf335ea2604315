/*
 * Querydsl path type for TipoPosseTerra exposing a numeric id path; queries start from the static
 * tipoPosseTerra root or an aliased instance.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.TipoPosseTerra;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoPosseTerra is a Querydsl query type for TipoPosseTerra
 */
public class QTipoPosseTerra extends EntityPathBase<TipoPosseTerra> {

    private static final long serialVersionUID = -1416916372L;

    public static final QTipoPosseTerra tipoPosseTerra = new QTipoPosseTerra("tipoPosseTerra");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoPosseTerra(String variable) {
        super(TipoPosseTerra.class, forVariable(variable));
    }

    /**
     * Copies type and metadata from the given path, referring to the same node.
     */
    public QTipoPosseTerra(Path<? extends TipoPosseTerra> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoPosseTerra(PathMetadata metadata) {
        super(TipoPosseTerra.class, metadata);
    }

}

