/*
 * Lets Querydsl queries name the CdsProfissional entity and its id as typed expressions instead of
 * strings, with EntityPathBase supplying the path behaviour.
 */
package br.gov.bradebex.esus.model.cds.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.cds.CdsProfissional;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QCdsProfissional is a Querydsl query type for CdsProfissional
 */
public class QCdsProfissional extends EntityPathBase<CdsProfissional> {

    private static final long serialVersionUID = -2085210241L;

    public static final QCdsProfissional cdsProfissional = new QCdsProfissional("cdsProfissional");

    /**
     * Typed path for the entity's id. createNumber registers it as property "id" beneath this
     * path, so an expression such as id.eq(5L) compares that column.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCdsProfissional(String variable) {
        super(CdsProfissional.class, forVariable(variable));
    }

    public QCdsProfissional(Path<? extends CdsProfissional> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCdsProfissional(PathMetadata metadata) {
        super(CdsProfissional.class, metadata);
    }

}

