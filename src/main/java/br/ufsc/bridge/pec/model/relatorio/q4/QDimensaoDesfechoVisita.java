/*
 * Builds typed Querydsl query paths for DimensaoDesfechoVisita entities. A root instance anchors
 * the query, and id gives Long-typed access to the entity's id property.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoDesfechoVisita;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoDesfechoVisita is a Querydsl query type for DimensaoDesfechoVisita
 */
public class QDimensaoDesfechoVisita extends EntityPathBase<DimensaoDesfechoVisita> {

    private static final long serialVersionUID = -1563638541L;

    public static final QDimensaoDesfechoVisita dimensaoDesfechoVisita = new QDimensaoDesfechoVisita("dimensaoDesfechoVisita");

    /**
     * createNumber registers id as a child of this path's metadata, so with the static root it
     * renders as dimensaoDesfechoVisita.id.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoDesfechoVisita(String variable) {
        super(DimensaoDesfechoVisita.class, forVariable(variable));
    }

    public QDimensaoDesfechoVisita(Path<? extends DimensaoDesfechoVisita> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoDesfechoVisita(PathMetadata metadata) {
        super(DimensaoDesfechoVisita.class, metadata);
    }

}

