/*
 * Builds typed Querydsl query paths for DimensaoImunobiologico entities. A root instance anchors
 * the query, and its id field gives Long comparisons and projections on the id property.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoImunobiologico;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoImunobiologico is a Querydsl query type for DimensaoImunobiologico
 */
public class QDimensaoImunobiologico extends EntityPathBase<DimensaoImunobiologico> {

    private static final long serialVersionUID = -1156077781L;

    public static final QDimensaoImunobiologico dimensaoImunobiologico = new QDimensaoImunobiologico("dimensaoImunobiologico");

    /**
     * createNumber ties this path to the instance's own metadata, so each alias gets its own id
     * path, for example dimensaoImunobiologico.id.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoImunobiologico(String variable) {
        super(DimensaoImunobiologico.class, forVariable(variable));
    }

    public QDimensaoImunobiologico(Path<? extends DimensaoImunobiologico> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Fixes the type to DimensaoImunobiologico and uses the supplied metadata.
     */
    public QDimensaoImunobiologico(PathMetadata metadata) {
        super(DimensaoImunobiologico.class, metadata);
    }

}

