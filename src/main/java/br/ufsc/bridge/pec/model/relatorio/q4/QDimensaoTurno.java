/*
 * Querydsl entity path for DimensaoTurno, with id as its only typed property.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTurno;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoTurno is a Querydsl query type for DimensaoTurno
 */
public class QDimensaoTurno extends EntityPathBase<DimensaoTurno> {

    private static final long serialVersionUID = 994583214L;

    /**
     * Shared root alias "dimensaoTurno". A second alias in the same query needs its own instance.
     */
    public static final QDimensaoTurno dimensaoTurno = new QDimensaoTurno("dimensaoTurno");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoTurno(String variable) {
        super(DimensaoTurno.class, forVariable(variable));
    }

    /**
     * Adopts the wrapped path's runtime type and metadata, so subtype paths keep their class.
     */
    public QDimensaoTurno(Path<? extends DimensaoTurno> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoTurno(PathMetadata metadata) {
        super(DimensaoTurno.class, metadata);
    }

}

