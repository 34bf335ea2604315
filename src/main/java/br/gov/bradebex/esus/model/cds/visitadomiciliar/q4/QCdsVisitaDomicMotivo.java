/*
 * Gives Querydsl queries CdsVisitaDomicMotivo and its Long id as typed paths.
 */
package br.gov.bradebex.esus.model.cds.visitadomiciliar.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.cds.visitadomiciliar.CdsVisitaDomicMotivo;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QCdsVisitaDomicMotivo is a Querydsl query type for CdsVisitaDomicMotivo
 */
public class QCdsVisitaDomicMotivo extends EntityPathBase<CdsVisitaDomicMotivo> {

    private static final long serialVersionUID = 1555667275L;

    public static final QCdsVisitaDomicMotivo cdsVisitaDomicMotivo = new QCdsVisitaDomicMotivo("cdsVisitaDomicMotivo");

    /**
     * Path for the id property, typed as Long so comparisons take Long values.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCdsVisitaDomicMotivo(String variable) {
        super(CdsVisitaDomicMotivo.class, forVariable(variable));
    }

    public QCdsVisitaDomicMotivo(Path<? extends CdsVisitaDomicMotivo> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Used when the entity is reached through another path. The metadata carries the parent and
     * the property name, while the type stays fixed to CdsVisitaDomicMotivo.
     */
    public QCdsVisitaDomicMotivo(PathMetadata metadata) {
        super(CdsVisitaDomicMotivo.class, metadata);
    }

}

