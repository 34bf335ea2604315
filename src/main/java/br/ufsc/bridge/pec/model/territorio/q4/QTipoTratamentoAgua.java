/*
 * Querydsl path type for TipoTratamentoAgua exposing only a numeric id path; use the static
 * tipoTratamentoAgua root or build an aliased one.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.TipoTratamentoAgua;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoTratamentoAgua is a Querydsl query type for TipoTratamentoAgua
 */
public class QTipoTratamentoAgua extends EntityPathBase<TipoTratamentoAgua> {

    private static final long serialVersionUID = 889849269L;

    public static final QTipoTratamentoAgua tipoTratamentoAgua = new QTipoTratamentoAgua("tipoTratamentoAgua");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoTratamentoAgua(String variable) {
        super(TipoTratamentoAgua.class, forVariable(variable));
    }

    /**
     * Wraps an existing path, keeping its runtime type and metadata.
     */
    public QTipoTratamentoAgua(Path<? extends TipoTratamentoAgua> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoTratamentoAgua(PathMetadata metadata) {
        super(TipoTratamentoAgua.class, metadata);
    }

}

