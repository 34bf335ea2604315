/*
 * Querydsl path type for TipoDomicilio exposing a numeric id path; use the static tipoDomicilio
 * root or build an aliased instance.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.TipoDomicilio;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoDomicilio is a Querydsl query type for TipoDomicilio
 */
public class QTipoDomicilio extends EntityPathBase<TipoDomicilio> {

    private static final long serialVersionUID = -1287198525L;

    public static final QTipoDomicilio tipoDomicilio = new QTipoDomicilio("tipoDomicilio");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoDomicilio(String variable) {
        super(TipoDomicilio.class, forVariable(variable));
    }

    /**
     * Wraps an existing path's metadata so it resolves to the same node in the query.
     */
    public QTipoDomicilio(Path<? extends TipoDomicilio> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoDomicilio(PathMetadata metadata) {
        super(TipoDomicilio.class, metadata);
    }

}

