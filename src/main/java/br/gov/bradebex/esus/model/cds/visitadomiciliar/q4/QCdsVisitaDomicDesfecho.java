/*
 * Gives Querydsl queries CdsVisitaDomicDesfecho and its id as typed paths. The constructors hand a
 * class and path metadata straight to EntityPathBase, with no associations to initialize.
 */
package br.gov.bradebex.esus.model.cds.visitadomiciliar.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.cds.visitadomiciliar.CdsVisitaDomicDesfecho;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QCdsVisitaDomicDesfecho is a Querydsl query type for CdsVisitaDomicDesfecho
 */
public class QCdsVisitaDomicDesfecho extends EntityPathBase<CdsVisitaDomicDesfecho> {

    private static final long serialVersionUID = 1525191860L;

    /**
     * Default instance with the variable name cdsVisitaDomicDesfecho, for queries that need only
     * one alias of the entity.
     */
    public static final QCdsVisitaDomicDesfecho cdsVisitaDomicDesfecho = new QCdsVisitaDomicDesfecho("cdsVisitaDomicDesfecho");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCdsVisitaDomicDesfecho(String variable) {
        super(CdsVisitaDomicDesfecho.class, forVariable(variable));
    }

    /**
     * Copies the type and metadata of an existing path, so the result refers to the same query
     * variable or property.
     */
    public QCdsVisitaDomicDesfecho(Path<? extends CdsVisitaDomicDesfecho> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCdsVisitaDomicDesfecho(PathMetadata metadata) {
        super(CdsVisitaDomicDesfecho.class, metadata);
    }

}

