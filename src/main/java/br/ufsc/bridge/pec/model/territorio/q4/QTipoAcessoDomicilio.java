/*
 * Querydsl path type for TipoAcessoDomicilio with a single numeric id path; the static
 * tipoAcessoDomicilio instance serves as the default query root.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.TipoAcessoDomicilio;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoAcessoDomicilio is a Querydsl query type for TipoAcessoDomicilio
 */
public class QTipoAcessoDomicilio extends EntityPathBase<TipoAcessoDomicilio> {

    private static final long serialVersionUID = 1750530295L;

    public static final QTipoAcessoDomicilio tipoAcessoDomicilio = new QTipoAcessoDomicilio("tipoAcessoDomicilio");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Creates a root path aliased by the given variable, useful when one query joins this entity
     * more than once.
     */
    public QTipoAcessoDomicilio(String variable) {
        super(TipoAcessoDomicilio.class, forVariable(variable));
    }

    public QTipoAcessoDomicilio(Path<? extends TipoAcessoDomicilio> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoAcessoDomicilio(PathMetadata metadata) {
        super(TipoAcessoDomicilio.class, metadata);
    }

}

