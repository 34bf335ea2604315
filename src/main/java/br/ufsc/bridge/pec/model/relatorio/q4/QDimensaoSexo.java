/*
 * Builds typed Querydsl query paths for DimensaoSexo entities. A root instance anchors the query,
 * and its id field exposes the id property as a Long numeric path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoSexo;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoSexo is a Querydsl query type for DimensaoSexo
 */
public class QDimensaoSexo extends EntityPathBase<DimensaoSexo> {

    /**
     * Querydsl expressions are Serializable. Altering this value breaks deserialization of
     * instances serialized earlier.
     */
    private static final long serialVersionUID = -937792979L;

    public static final QDimensaoSexo dimensaoSexo = new QDimensaoSexo("dimensaoSexo");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * The variable name becomes this root path's alias.
     */
    public QDimensaoSexo(String variable) {
        super(DimensaoSexo.class, forVariable(variable));
    }

    public QDimensaoSexo(Path<? extends DimensaoSexo> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoSexo(PathMetadata metadata) {
        super(DimensaoSexo.class, metadata);
    }

}

