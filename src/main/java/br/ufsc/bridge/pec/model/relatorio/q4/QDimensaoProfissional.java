/*
 * Builds typed Querydsl query paths for DimensaoProfissional entities. A root instance anchors the
 * query, and the id field exposes the entity's id property as a Long numeric path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoProfissional;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoProfissional is a Querydsl query type for DimensaoProfissional
 */
public class QDimensaoProfissional extends EntityPathBase<DimensaoProfissional> {

    private static final long serialVersionUID = 1218725639L;

    /**
     * Shared default root aliased dimensaoProfissional. A self-join needs a second instance with
     * another variable name.
     */
    public static final QDimensaoProfissional dimensaoProfissional = new QDimensaoProfissional("dimensaoProfissional");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoProfissional(String variable) {
        super(DimensaoProfissional.class, forVariable(variable));
    }

    /**
     * Copies another path's type and metadata, so the result renders like that path.
     */
    public QDimensaoProfissional(Path<? extends DimensaoProfissional> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoProfissional(PathMetadata metadata) {
        super(DimensaoProfissional.class, metadata);
    }

}

