/*
 * Builds typed Querydsl query paths for DimensaoTempo entities. A root instance anchors the query,
 * and id exposes the entity's id property as a Long numeric path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTempo;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoTempo is a Querydsl query type for DimensaoTempo
 */
public class QDimensaoTempo extends EntityPathBase<DimensaoTempo> {

    private static final long serialVersionUID = 994101815L;

    public static final QDimensaoTempo dimensaoTempo = new QDimensaoTempo("dimensaoTempo");

    /**
     * createNumber places id under this path's metadata, so it renders as dimensaoTempo.id with
     * the static root.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoTempo(String variable) {
        super(DimensaoTempo.class, forVariable(variable));
    }

    public QDimensaoTempo(Path<? extends DimensaoTempo> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoTempo(PathMetadata metadata) {
        super(DimensaoTempo.class, metadata);
    }

}

