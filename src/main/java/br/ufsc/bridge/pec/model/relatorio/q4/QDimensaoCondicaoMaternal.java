/*
 * Builds typed Querydsl query paths for DimensaoCondicaoMaternal entities. A root instance names
 * the entity in the query, and its id field exposes the id property as a Long numeric path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoCondicaoMaternal;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoCondicaoMaternal is a Querydsl query type for DimensaoCondicaoMaternal
 */
public class QDimensaoCondicaoMaternal extends EntityPathBase<DimensaoCondicaoMaternal> {

    private static final long serialVersionUID = -1585938854L;

    public static final QDimensaoCondicaoMaternal dimensaoCondicaoMaternal = new QDimensaoCondicaoMaternal("dimensaoCondicaoMaternal");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * forVariable builds root metadata with no parent, so the given name becomes the alias this
     * path renders under, for example dimensaoCondicaoMaternal.
     */
    public QDimensaoCondicaoMaternal(String variable) {
        super(DimensaoCondicaoMaternal.class, forVariable(variable));
    }

    public QDimensaoCondicaoMaternal(Path<? extends DimensaoCondicaoMaternal> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoCondicaoMaternal(PathMetadata metadata) {
        super(DimensaoCondicaoMaternal.class, metadata);
    }

}

