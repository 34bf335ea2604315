/*
 * Querydsl path class for CdsPic with a single typed id path; the static cdsPic instance is the
 * usual query root.
 */
package br.gov.bradebex.esus.model.cds.atendindividual.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.cds.atendindividual.CdsPic;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QCdsPic is a Querydsl query type for CdsPic
 */
public class QCdsPic extends EntityPathBase<CdsPic> {

    private static final long serialVersionUID = -888927653L;

    public static final QCdsPic cdsPic = new QCdsPic("cdsPic");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCdsPic(String variable) {
        super(CdsPic.class, forVariable(variable));
    }

    /**
     * Wraps an existing path of CdsPic or a subtype, reusing its type and metadata so that the id
     * path resolves under that path's alias.
     */
    public QCdsPic(Path<? extends CdsPic> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCdsPic(PathMetadata metadata) {
        super(CdsPic.class, metadata);
    }

}

