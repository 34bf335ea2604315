/*
 * Querydsl path for the Endereco embeddable. It extends BeanPath rather than an entity path, so it
 * appears as a property inside entity queries and exposes no property paths of its own. Every
 * constructor funnels into the three-argument one, and the init rule is resolved through
 * PathInits.getFor.
 */
package br.ufsc.bridge.pec.model.endereco.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.endereco.Endereco;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QEndereco is a Querydsl query type for Endereco
 */
public class QEndereco extends BeanPath<Endereco> {

    private static final long serialVersionUID = -1677570061L;

    /**
     * This rule applies only when the metadata is a root variable; getFor hands a shallower rule
     * to nested paths.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QEndereco endereco = new QEndereco("endereco");

    public QEndereco(String variable) {
        this(Endereco.class, forVariable(variable), INITS);
    }

    /**
     * Reuses the type and metadata of an existing path, so this view renders the same expression
     * as that path.
     */
    public QEndereco(Path<? extends Endereco> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QEndereco(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QEndereco(PathMetadata metadata, PathInits inits) {
        this(Endereco.class, metadata, inits);
    }

    public QEndereco(Class<? extends Endereco> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

