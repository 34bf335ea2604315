/*
 * Querydsl query type for DoencaCardiacaAutorreferido. The static instance acts as the default
 * query root, and id gives typed comparisons, so predicates on it accept only Long values.
 */
package br.ufsc.bridge.pec.model.cidadao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.cidadao.DoencaCardiacaAutorreferido;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDoencaCardiacaAutorreferido is a Querydsl query type for DoencaCardiacaAutorreferido
 */
public class QDoencaCardiacaAutorreferido extends EntityPathBase<DoencaCardiacaAutorreferido> {

    private static final long serialVersionUID = -2065861563L;

    /**
     * Shared root aliased "doencaCardiacaAutorreferido"; construct another instance with a
     * different variable when one query needs the entity twice.
     */
    public static final QDoencaCardiacaAutorreferido doencaCardiacaAutorreferido = new QDoencaCardiacaAutorreferido("doencaCardiacaAutorreferido");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDoencaCardiacaAutorreferido(String variable) {
        super(DoencaCardiacaAutorreferido.class, forVariable(variable));
    }

    /**
     * Takes the runtime type from the given path, which may be a subtype, along with its metadata.
     */
    public QDoencaCardiacaAutorreferido(Path<? extends DoencaCardiacaAutorreferido> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDoencaCardiacaAutorreferido(PathMetadata metadata) {
        super(DoencaCardiacaAutorreferido.class, metadata);
    }

}

