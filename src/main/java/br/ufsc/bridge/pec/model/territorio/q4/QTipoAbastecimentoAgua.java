/*
 * Querydsl path type for TipoAbastecimentoAgua, exposing only a numeric id path for predicates and
 * projections; queries start from the shared tipoAbastecimentoAgua root or a new aliased instance.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.TipoAbastecimentoAgua;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoAbastecimentoAgua is a Querydsl query type for TipoAbastecimentoAgua
 */
public class QTipoAbastecimentoAgua extends EntityPathBase<TipoAbastecimentoAgua> {

    private static final long serialVersionUID = 239456023L;

    public static final QTipoAbastecimentoAgua tipoAbastecimentoAgua = new QTipoAbastecimentoAgua("tipoAbastecimentoAgua");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoAbastecimentoAgua(String variable) {
        super(TipoAbastecimentoAgua.class, forVariable(variable));
    }

    /**
     * Copies type and metadata from an existing path so this object refers to the same query node.
     */
    public QTipoAbastecimentoAgua(Path<? extends TipoAbastecimentoAgua> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoAbastecimentoAgua(PathMetadata metadata) {
        super(TipoAbastecimentoAgua.class, metadata);
    }

}

