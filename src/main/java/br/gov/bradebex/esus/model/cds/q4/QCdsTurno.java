/*
 * Gives Querydsl queries the CdsTurno entity and its Long id as typed paths.
 */
package br.gov.bradebex.esus.model.cds.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.cds.CdsTurno;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QCdsTurno is a Querydsl query type for CdsTurno
 */
public class QCdsTurno extends EntityPathBase<CdsTurno> {

    private static final long serialVersionUID = -1130411722L;

    /**
     * Shared instance with the variable name cdsTurno. Build another with a different name when
     * the entity must appear twice in one query, for example in a self-join.
     */
    public static final QCdsTurno cdsTurno = new QCdsTurno("cdsTurno");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCdsTurno(String variable) {
        super(CdsTurno.class, forVariable(variable));
    }

    public QCdsTurno(Path<? extends CdsTurno> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCdsTurno(PathMetadata metadata) {
        super(CdsTurno.class, metadata);
    }

}

