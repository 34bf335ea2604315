/*
 * Querydsl path for Atendimento that exposes its Long id. All constructors funnel into the
 * three-argument one, which hands the type, metadata and initialization settings to
 * EntityPathBase. No association paths are declared here, so INITS only reaches the base class.
 */
package br.gov.bradebex.esus.model.res.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.Atendimento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QAtendimento is a Querydsl query type for Atendimento
 */
public class QAtendimento extends EntityPathBase<Atendimento> {

    private static final long serialVersionUID = 1262045896L;

    /**
     * DIRECT2 requests initialization of direct properties two levels deep when this type is used
     * as a root path.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QAtendimento atendimento = new QAtendimento("atendimento");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAtendimento(String variable) {
        this(Atendimento.class, forVariable(variable), INITS);
    }

    public QAtendimento(Path<? extends Atendimento> path) {
        // Takes the type and metadata of an existing path. PathInits.getFor returns INITS only
        // when that metadata is a root, and otherwise lets the library pick a shallower setting.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAtendimento(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAtendimento(PathMetadata metadata, PathInits inits) {
        this(Atendimento.class, metadata, inits);
    }

    public QAtendimento(Class<? extends Atendimento> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

