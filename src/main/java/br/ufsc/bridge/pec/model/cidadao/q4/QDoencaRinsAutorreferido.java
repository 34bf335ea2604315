/*
 * Querydsl query type for DoencaRinsAutorreferido: a static root plus a numeric id path for
 * building type-checked conditions on the entity's key.
 */
package br.ufsc.bridge.pec.model.cidadao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.cidadao.DoencaRinsAutorreferido;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDoencaRinsAutorreferido is a Querydsl query type for DoencaRinsAutorreferido
 */
public class QDoencaRinsAutorreferido extends EntityPathBase<DoencaRinsAutorreferido> {

    private static final long serialVersionUID = -1389120945L;

    /**
     * Default alias for queries; build another instance with a different variable when the entity
     * has to appear twice.
     */
    public static final QDoencaRinsAutorreferido doencaRinsAutorreferido = new QDoencaRinsAutorreferido("doencaRinsAutorreferido");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDoencaRinsAutorreferido(String variable) {
        super(DoencaRinsAutorreferido.class, forVariable(variable));
    }

    /**
     * Wraps an existing path by reusing its type and metadata rather than declaring a new
     * variable.
     */
    public QDoencaRinsAutorreferido(Path<? extends DoencaRinsAutorreferido> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDoencaRinsAutorreferido(PathMetadata metadata) {
        super(DoencaRinsAutorreferido.class, metadata);
    }

}

