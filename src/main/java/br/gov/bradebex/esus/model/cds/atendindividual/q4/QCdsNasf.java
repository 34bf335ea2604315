/*
 * Querydsl path class for CdsNasf whose id NumberPath reaches the CO_CDS_TIPO_ATEND_NASF key
 * mapped by the entity.
 */
package br.gov.bradebex.esus.model.cds.atendindividual.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.cds.atendindividual.CdsNasf;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QCdsNasf is a Querydsl query type for CdsNasf
 */
public class QCdsNasf extends EntityPathBase<CdsNasf> {

    private static final long serialVersionUID = -1787020139L;

    public static final QCdsNasf cdsNasf = new QCdsNasf("cdsNasf");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Builds a root path under the given alias; two aliases let one query reference the entity
     * twice, while the static cdsNasf serves the common case.
     */
    public QCdsNasf(String variable) {
        super(CdsNasf.class, forVariable(variable));
    }

    public QCdsNasf(Path<? extends CdsNasf> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCdsNasf(PathMetadata metadata) {
        super(CdsNasf.class, metadata);
    }

}

