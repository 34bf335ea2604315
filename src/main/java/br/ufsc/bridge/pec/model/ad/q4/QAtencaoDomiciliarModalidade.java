/*
 * QueryDSL path type for the home-care modality entity, used to build type-safe queries. The
 * static instance is the default alias, and id is a numeric path to the entity's id property.
 */
package br.ufsc.bridge.pec.model.ad.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.ad.AtencaoDomiciliarModalidade;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QAtencaoDomiciliarModalidade is a Querydsl query type for AtencaoDomiciliarModalidade
 */
public class QAtencaoDomiciliarModalidade extends EntityPathBase<AtencaoDomiciliarModalidade> {

    private static final long serialVersionUID = 297316986L;

    /**
     * Shared default alias; when the entity appears twice in one query, create another instance
     * with a different variable name.
     */
    public static final QAtencaoDomiciliarModalidade atencaoDomiciliarModalidade = new QAtencaoDomiciliarModalidade("atencaoDomiciliarModalidade");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAtencaoDomiciliarModalidade(String variable) {
        super(AtencaoDomiciliarModalidade.class, forVariable(variable));
    }

    /**
     * Wraps an existing path and keeps its type and metadata, so a property path can be used as
     * this query type.
     */
    public QAtencaoDomiciliarModalidade(Path<? extends AtencaoDomiciliarModalidade> path) {
        super(path.getType(), path.getMetadata());
    }

    public QAtencaoDomiciliarModalidade(PathMetadata metadata) {
        super(AtencaoDomiciliarModalidade.class, metadata);
    }

}

