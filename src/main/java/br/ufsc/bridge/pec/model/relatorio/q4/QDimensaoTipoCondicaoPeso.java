/*
 * Builds typed Querydsl query paths for DimensaoTipoCondicaoPeso entities. A root instance anchors
 * the query, and the id field exposes the entity's id property as a Long numeric path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoCondicaoPeso;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoTipoCondicaoPeso is a Querydsl query type for DimensaoTipoCondicaoPeso
 */
public class QDimensaoTipoCondicaoPeso extends EntityPathBase<DimensaoTipoCondicaoPeso> {

    /**
     * Querydsl expressions are Serializable. Changing this value makes instances serialized
     * earlier fail to deserialize.
     */
    private static final long serialVersionUID = 167970771L;

    public static final QDimensaoTipoCondicaoPeso dimensaoTipoCondicaoPeso = new QDimensaoTipoCondicaoPeso("dimensaoTipoCondicaoPeso");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoTipoCondicaoPeso(String variable) {
        super(DimensaoTipoCondicaoPeso.class, forVariable(variable));
    }

    /**
     * Copies another path's runtime type and metadata, so the result renders the same expression.
     */
    public QDimensaoTipoCondicaoPeso(Path<? extends DimensaoTipoCondicaoPeso> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoTipoCondicaoPeso(PathMetadata metadata) {
        super(DimensaoTipoCondicaoPeso.class, metadata);
    }

}

