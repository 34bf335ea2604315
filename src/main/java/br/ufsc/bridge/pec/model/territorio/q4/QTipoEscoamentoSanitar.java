/*
 * Querydsl path type for TipoEscoamentoSanitar, holding only a numeric id path; queries start from
 * the shared tipoEscoamentoSanitar root or a new aliased instance.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.TipoEscoamentoSanitar;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoEscoamentoSanitar is a Querydsl query type for TipoEscoamentoSanitar
 */
public class QTipoEscoamentoSanitar extends EntityPathBase<TipoEscoamentoSanitar> {

    private static final long serialVersionUID = 1491318608L;

    public static final QTipoEscoamentoSanitar tipoEscoamentoSanitar = new QTipoEscoamentoSanitar("tipoEscoamentoSanitar");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Starts a root path aliased by the given variable, so two instances can appear in one query.
     */
    public QTipoEscoamentoSanitar(String variable) {
        super(TipoEscoamentoSanitar.class, forVariable(variable));
    }

    public QTipoEscoamentoSanitar(Path<? extends TipoEscoamentoSanitar> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoEscoamentoSanitar(PathMetadata metadata) {
        super(TipoEscoamentoSanitar.class, metadata);
    }

}

