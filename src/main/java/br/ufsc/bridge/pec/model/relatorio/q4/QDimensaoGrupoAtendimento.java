/*
 * Builds typed Querydsl query paths for DimensaoGrupoAtendimento entities. A root instance anchors
 * the query, and the id field exposes the entity's id property as a Long numeric path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoGrupoAtendimento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoGrupoAtendimento is a Querydsl query type for DimensaoGrupoAtendimento
 */
public class QDimensaoGrupoAtendimento extends EntityPathBase<DimensaoGrupoAtendimento> {

    private static final long serialVersionUID = 1064777995L;

    /**
     * Shared default root aliased dimensaoGrupoAtendimento. A self-join needs a second instance
     * with another variable name.
     */
    public static final QDimensaoGrupoAtendimento dimensaoGrupoAtendimento = new QDimensaoGrupoAtendimento("dimensaoGrupoAtendimento");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoGrupoAtendimento(String variable) {
        super(DimensaoGrupoAtendimento.class, forVariable(variable));
    }

    /**
     * Takes type and metadata from an existing path, so the result renders identically to it.
     */
    public QDimensaoGrupoAtendimento(Path<? extends DimensaoGrupoAtendimento> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoGrupoAtendimento(PathMetadata metadata) {
        super(DimensaoGrupoAtendimento.class, metadata);
    }

}

