/*
 * Builds typed Querydsl query paths for DimensaoFaixaEtaria entities. A root instance anchors the
 * query, and the id field gives Long-typed access to the id property.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoFaixaEtaria;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoFaixaEtaria is a Querydsl query type for DimensaoFaixaEtaria
 */
public class QDimensaoFaixaEtaria extends EntityPathBase<DimensaoFaixaEtaria> {

    private static final long serialVersionUID = 1669317035L;

    public static final QDimensaoFaixaEtaria dimensaoFaixaEtaria = new QDimensaoFaixaEtaria("dimensaoFaixaEtaria");

    /**
     * Created from this path's metadata, so it renders as alias.id, for example
     * dimensaoFaixaEtaria.id with the static root.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoFaixaEtaria(String variable) {
        super(DimensaoFaixaEtaria.class, forVariable(variable));
    }

    public QDimensaoFaixaEtaria(Path<? extends DimensaoFaixaEtaria> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Fixes the type to DimensaoFaixaEtaria and uses the given metadata as is.
     */
    public QDimensaoFaixaEtaria(PathMetadata metadata) {
        super(DimensaoFaixaEtaria.class, metadata);
    }

}

