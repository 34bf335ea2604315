/*
 * QueryDSL path type for the care-type dimension entity, with a default static alias and a numeric
 * path over its id for type-safe conditions.
 */
package br.ufsc.bridge.pec.model.atendimento.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.atendimento.DimTipoAtendimento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimTipoAtendimento is a Querydsl query type for DimTipoAtendimento
 */
public class QDimTipoAtendimento extends EntityPathBase<DimTipoAtendimento> {

    private static final long serialVersionUID = -1669344787L;

    /**
     * Default alias; a query that needs the entity twice must create a second instance with
     * another variable name.
     */
    public static final QDimTipoAtendimento dimTipoAtendimento = new QDimTipoAtendimento("dimTipoAtendimento");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimTipoAtendimento(String variable) {
        super(DimTipoAtendimento.class, forVariable(variable));
    }

    /**
     * Keeps the given path's type and metadata, so it can represent this entity reached through a
     * property of another.
     */
    public QDimTipoAtendimento(Path<? extends DimTipoAtendimento> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimTipoAtendimento(PathMetadata metadata) {
        super(DimTipoAtendimento.class, metadata);
    }

}

