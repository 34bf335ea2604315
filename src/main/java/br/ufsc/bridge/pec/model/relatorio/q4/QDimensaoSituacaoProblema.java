/*
 * Builds typed Querydsl query paths for DimensaoSituacaoProblema entities. A root instance anchors
 * the query, and the id field exposes the entity's id property as a Long numeric path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoSituacaoProblema;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoSituacaoProblema is a Querydsl query type for DimensaoSituacaoProblema
 */
public class QDimensaoSituacaoProblema extends EntityPathBase<DimensaoSituacaoProblema> {

    private static final long serialVersionUID = 906163661L;

    /**
     * Its alias is dimensaoSituacaoProblema. Using the entity twice in one query needs another
     * instance with a distinct name.
     */
    public static final QDimensaoSituacaoProblema dimensaoSituacaoProblema = new QDimensaoSituacaoProblema("dimensaoSituacaoProblema");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoSituacaoProblema(String variable) {
        super(DimensaoSituacaoProblema.class, forVariable(variable));
    }

    /**
     * Reuses the given path's type and metadata, so a subtype path keeps its class.
     */
    public QDimensaoSituacaoProblema(Path<? extends DimensaoSituacaoProblema> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoSituacaoProblema(PathMetadata metadata) {
        super(DimensaoSituacaoProblema.class, metadata);
    }

}

