/*
 * Builds typed Querydsl query paths for DimensaoCbo entities. A root instance, either the static
 * one or a new one with its own variable name, anchors the query, and its id field gives Long
 * comparisons and projections on the entity's id property.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoCbo;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoCbo is a Querydsl query type for DimensaoCbo
 */
public class QDimensaoCbo extends EntityPathBase<DimensaoCbo> {

    private static final long serialVersionUID = -30266868L;

    /**
     * Shared default root whose alias is dimensaoCbo. A query that uses the entity twice needs a
     * second instance with another variable name.
     */
    public static final QDimensaoCbo dimensaoCbo = new QDimensaoCbo("dimensaoCbo");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoCbo(String variable) {
        super(DimensaoCbo.class, forVariable(variable));
    }

    public QDimensaoCbo(Path<? extends DimensaoCbo> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoCbo(PathMetadata metadata) {
        super(DimensaoCbo.class, metadata);
    }

}

