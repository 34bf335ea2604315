/*
 * Builds typed Querydsl query paths for DimensaoDoseImunobiologico entities. The static instance
 * or a new one with a chosen variable name anchors the query, and the id field exposes the
 * entity's id property as a Long numeric path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoDoseImunobiologico;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoDoseImunobiologico is a Querydsl query type for DimensaoDoseImunobiologico
 */
public class QDimensaoDoseImunobiologico extends EntityPathBase<DimensaoDoseImunobiologico> {

    private static final long serialVersionUID = 1545916072L;

    /**
     * Default shared root. Because its fields are final and set at construction, it can be reused
     * across queries.
     */
    public static final QDimensaoDoseImunobiologico dimensaoDoseImunobiologico = new QDimensaoDoseImunobiologico("dimensaoDoseImunobiologico");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * The variable name becomes the alias in rendered queries.
     */
    public QDimensaoDoseImunobiologico(String variable) {
        super(DimensaoDoseImunobiologico.class, forVariable(variable));
    }

    public QDimensaoDoseImunobiologico(Path<? extends DimensaoDoseImunobiologico> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoDoseImunobiologico(PathMetadata metadata) {
        super(DimensaoDoseImunobiologico.class, metadata);
    }

}

