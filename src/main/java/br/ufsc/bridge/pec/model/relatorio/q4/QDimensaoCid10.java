/*
 * Builds typed Querydsl query paths for DimensaoCid10 entities. A root instance anchors the query,
 * and the id field exposes the entity's id property as a Long numeric path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoCid10;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoCid10 is a Querydsl query type for DimensaoCid10
 */
public class QDimensaoCid10 extends EntityPathBase<DimensaoCid10> {

    private static final long serialVersionUID = 978510457L;

    public static final QDimensaoCid10 dimensaoCid10 = new QDimensaoCid10("dimensaoCid10");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoCid10(String variable) {
        super(DimensaoCid10.class, forVariable(variable));
    }

    /**
     * Uses the given path's type instead of DimensaoCid10.class, so a path typed with a subclass
     * keeps that class.
     */
    public QDimensaoCid10(Path<? extends DimensaoCid10> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoCid10(PathMetadata metadata) {
        super(DimensaoCid10.class, metadata);
    }

}

