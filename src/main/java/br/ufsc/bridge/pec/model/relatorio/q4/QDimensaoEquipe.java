/*
 * Builds typed Querydsl query paths for DimensaoEquipe entities. A root instance anchors the
 * query, and its id field allows Long comparisons and projections on the id property.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoEquipe;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoEquipe is a Querydsl query type for DimensaoEquipe
 */
public class QDimensaoEquipe extends EntityPathBase<DimensaoEquipe> {

    private static final long serialVersionUID = 334261913L;

    public static final QDimensaoEquipe dimensaoEquipe = new QDimensaoEquipe("dimensaoEquipe");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoEquipe(String variable) {
        super(DimensaoEquipe.class, forVariable(variable));
    }

    public QDimensaoEquipe(Path<? extends DimensaoEquipe> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Fixes the type to DimensaoEquipe and uses the supplied metadata, for example a property of a
     * parent path.
     */
    public QDimensaoEquipe(PathMetadata metadata) {
        super(DimensaoEquipe.class, metadata);
    }

}

