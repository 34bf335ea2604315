/*
 * Gives typed Querydsl paths over DimensaoPrioridadeCuidado, for example for joining it from a
 * shared-care fact query. The static instance is the default alias, and id gives a numeric path to
 * the key. The constructors hand type and metadata straight to EntityPathBase without PathInits,
 * since there are no nested paths to build.
 */
package br.ufsc.bridge.pec.model.relatorio.cuidadocompartilhado.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.cuidadocompartilhado.DimensaoPrioridadeCuidado;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoPrioridadeCuidado is a Querydsl query type for DimensaoPrioridadeCuidado
 */
public class QDimensaoPrioridadeCuidado extends EntityPathBase<DimensaoPrioridadeCuidado> {

    private static final long serialVersionUID = -2022519884L;

    public static final QDimensaoPrioridadeCuidado dimensaoPrioridadeCuidado = new QDimensaoPrioridadeCuidado("dimensaoPrioridadeCuidado");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoPrioridadeCuidado(String variable) {
        // The variable becomes the root alias through forVariable.
        super(DimensaoPrioridadeCuidado.class, forVariable(variable));
    }

    public QDimensaoPrioridadeCuidado(Path<? extends DimensaoPrioridadeCuidado> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoPrioridadeCuidado(PathMetadata metadata) {
        super(DimensaoPrioridadeCuidado.class, metadata);
    }

}

