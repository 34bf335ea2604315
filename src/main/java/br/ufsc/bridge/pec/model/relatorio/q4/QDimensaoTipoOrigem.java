/*
 * Builds typed Querydsl query paths for DimensaoTipoOrigem entities. A root instance anchors the
 * query, and the id field exposes the entity's id property as a Long numeric path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoOrigem;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoTipoOrigem is a Querydsl query type for DimensaoTipoOrigem
 */
public class QDimensaoTipoOrigem extends EntityPathBase<DimensaoTipoOrigem> {

    private static final long serialVersionUID = 20165985L;

    /**
     * Its alias is dimensaoTipoOrigem. Using the entity twice at once needs another instance with
     * a distinct name.
     */
    public static final QDimensaoTipoOrigem dimensaoTipoOrigem = new QDimensaoTipoOrigem("dimensaoTipoOrigem");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoTipoOrigem(String variable) {
        super(DimensaoTipoOrigem.class, forVariable(variable));
    }

    public QDimensaoTipoOrigem(Path<? extends DimensaoTipoOrigem> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Fixes the type to DimensaoTipoOrigem and keeps the caller's metadata.
     */
    public QDimensaoTipoOrigem(PathMetadata metadata) {
        super(DimensaoTipoOrigem.class, metadata);
    }

}

