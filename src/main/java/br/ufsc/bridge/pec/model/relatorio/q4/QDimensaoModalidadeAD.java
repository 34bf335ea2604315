/*
 * Builds typed Querydsl query paths for DimensaoModalidadeAD entities. A root instance anchors the
 * query, and the id field gives Long-typed comparisons and projections on the entity's id
 * property.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoModalidadeAD;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoModalidadeAD is a Querydsl query type for DimensaoModalidadeAD
 */
public class QDimensaoModalidadeAD extends EntityPathBase<DimensaoModalidadeAD> {

    /**
     * Querydsl expressions are Serializable. Changing this value invalidates instances serialized
     * earlier.
     */
    private static final long serialVersionUID = 452581921L;

    public static final QDimensaoModalidadeAD dimensaoModalidadeAD = new QDimensaoModalidadeAD("dimensaoModalidadeAD");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoModalidadeAD(String variable) {
        super(DimensaoModalidadeAD.class, forVariable(variable));
    }

    public QDimensaoModalidadeAD(Path<? extends DimensaoModalidadeAD> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Fixes the type to DimensaoModalidadeAD and takes the metadata as given.
     */
    public QDimensaoModalidadeAD(PathMetadata metadata) {
        super(DimensaoModalidadeAD.class, metadata);
    }

}

