/*
 * Builds typed Querydsl query paths for DimensaoEstrategiaVacinacao entities. The static root or a
 * newly named instance anchors the query, and the id field exposes the entity's id property as a
 * Long numeric path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoEstrategiaVacinacao;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoEstrategiaVacinacao is a Querydsl query type for DimensaoEstrategiaVacinacao
 */
public class QDimensaoEstrategiaVacinacao extends EntityPathBase<DimensaoEstrategiaVacinacao> {

    private static final long serialVersionUID = 1108288272L;

    /**
     * Its alias is dimensaoEstrategiaVacinacao. Two simultaneous uses of the entity in one query
     * need separate instances with distinct names.
     */
    public static final QDimensaoEstrategiaVacinacao dimensaoEstrategiaVacinacao = new QDimensaoEstrategiaVacinacao("dimensaoEstrategiaVacinacao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoEstrategiaVacinacao(String variable) {
        super(DimensaoEstrategiaVacinacao.class, forVariable(variable));
    }

    /**
     * Copies another path's type and metadata, so the result renders the same expression as that
     * path.
     */
    public QDimensaoEstrategiaVacinacao(Path<? extends DimensaoEstrategiaVacinacao> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoEstrategiaVacinacao(PathMetadata metadata) {
        super(DimensaoEstrategiaVacinacao.class, metadata);
    }

}

