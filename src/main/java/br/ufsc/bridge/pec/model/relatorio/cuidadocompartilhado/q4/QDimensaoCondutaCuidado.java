/*
 * Gives typed Querydsl paths over DimensaoCondutaCuidado: the static instance is the default
 * alias, and id is a NumberPath for joins and filters against the key. With no associations
 * declared, the constructors pass no PathInits and call EntityPathBase directly.
 */
package br.ufsc.bridge.pec.model.relatorio.cuidadocompartilhado.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.cuidadocompartilhado.DimensaoCondutaCuidado;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoCondutaCuidado is a Querydsl query type for DimensaoCondutaCuidado
 */
public class QDimensaoCondutaCuidado extends EntityPathBase<DimensaoCondutaCuidado> {

    private static final long serialVersionUID = -1292952755L;

    public static final QDimensaoCondutaCuidado dimensaoCondutaCuidado = new QDimensaoCondutaCuidado("dimensaoCondutaCuidado");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoCondutaCuidado(String variable) {
        // forVariable builds root metadata, so the given name becomes the alias in generated
        // queries.
        super(DimensaoCondutaCuidado.class, forVariable(variable));
    }

    public QDimensaoCondutaCuidado(Path<? extends DimensaoCondutaCuidado> path) {
        // Reuses an existing path's type and metadata, such as the one created for a join.
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoCondutaCuidado(PathMetadata metadata) {
        super(DimensaoCondutaCuidado.class, metadata);
    }

}

