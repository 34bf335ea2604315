/*
 * Querydsl query type for EstadoCivil with a default root alias and a Long id path for
 * type-checked predicates.
 */
package br.ufsc.bridge.pec.model.cidadao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.cidadao.EstadoCivil;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QEstadoCivil is a Querydsl query type for EstadoCivil
 */
public class QEstadoCivil extends EntityPathBase<EstadoCivil> {

    private static final long serialVersionUID = -1063303117L;

    /**
     * Shared root; queries that need a second, independent alias construct a new instance.
     */
    public static final QEstadoCivil estadoCivil = new QEstadoCivil("estadoCivil");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QEstadoCivil(String variable) {
        super(EstadoCivil.class, forVariable(variable));
    }

    /**
     * Reuses the type and metadata of an existing path rather than declaring a new variable.
     */
    public QEstadoCivil(Path<? extends EstadoCivil> path) {
        super(path.getType(), path.getMetadata());
    }

    public QEstadoCivil(PathMetadata metadata) {
        super(EstadoCivil.class, metadata);
    }

}

