/*
 * Querydsl query type for DoencaRespiratoriaAutorreferido, offering a default root alias and a
 * Long id path. Queries use these to filter and order on the key without string property names.
 */
package br.ufsc.bridge.pec.model.cidadao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.cidadao.DoencaRespiratoriaAutorreferido;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDoencaRespiratoriaAutorreferido is a Querydsl query type for DoencaRespiratoriaAutorreferido
 */
public class QDoencaRespiratoriaAutorreferido extends EntityPathBase<DoencaRespiratoriaAutorreferido> {

    private static final long serialVersionUID = -208675004L;

    /**
     * Static root; its variable string is the alias Querydsl renders, so two uses of it in one
     * query refer to the same row.
     */
    public static final QDoencaRespiratoriaAutorreferido doencaRespiratoriaAutorreferido = new QDoencaRespiratoriaAutorreferido("doencaRespiratoriaAutorreferido");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDoencaRespiratoriaAutorreferido(String variable) {
        super(DoencaRespiratoriaAutorreferido.class, forVariable(variable));
    }

    /**
     * Adopts an existing path's type and metadata, which lets the query type wrap a path typed as
     * a subtype.
     */
    public QDoencaRespiratoriaAutorreferido(Path<? extends DoencaRespiratoriaAutorreferido> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDoencaRespiratoriaAutorreferido(PathMetadata metadata) {
        super(DoencaRespiratoriaAutorreferido.class, metadata);
    }

}

