/*
 * Gives typed Querydsl paths over DimensaoAleitamento: the static instance is the default alias,
 * and id offers a NumberPath to the key for filters and joins. Every constructor passes type and
 * metadata to EntityPathBase without PathInits, since no association paths are declared.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoAleitamento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoAleitamento is a Querydsl query type for DimensaoAleitamento
 */
public class QDimensaoAleitamento extends EntityPathBase<DimensaoAleitamento> {

    private static final long serialVersionUID = -1352009295L;

    public static final QDimensaoAleitamento dimensaoAleitamento = new QDimensaoAleitamento("dimensaoAleitamento");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoAleitamento(String variable) {
        // Builds root metadata named by variable, used as the alias.
        super(DimensaoAleitamento.class, forVariable(variable));
    }

    public QDimensaoAleitamento(Path<? extends DimensaoAleitamento> path) {
        // Reuses the type and metadata of an existing path, such as a join target.
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoAleitamento(PathMetadata metadata) {
        super(DimensaoAleitamento.class, metadata);
    }

}

