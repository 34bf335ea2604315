/*
 * Querydsl query type for Localidade. The static localidade instance is the default root variable,
 * id is a numeric path, and nome is a QString built over the "nome" property. Every constructor
 * ends in the three-argument one, which passes the resolved PathInits to EntityPathBase.
 */
package br.ufsc.bridge.pec.model.endereco.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.endereco.Localidade;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QLocalidade is a Querydsl query type for Localidade
 */
public class QLocalidade extends EntityPathBase<Localidade> {

    private static final long serialVersionUID = -1586093370L;

    /**
     * Used for root paths; PathInits.getFor gives nested paths a shallower rule, so eager creation
     * stops after a few levels.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared default alias "localidade". A query that joins Localidade twice needs a second
     * instance with another variable name.
     */
    public static final QLocalidade localidade = new QLocalidade("localidade");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    // custom
    public final ext.java.lang.q4.QString nome = new ext.java.lang.q4.QString(forProperty("nome"));

    public QLocalidade(String variable) {
        this(Localidade.class, forVariable(variable), INITS);
    }

    public QLocalidade(Path<? extends Localidade> path) {
        // Takes its type and metadata from another path, for example a property path of a parent
        // query type, so both render the same expression.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QLocalidade(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QLocalidade(PathMetadata metadata, PathInits inits) {
        this(Localidade.class, metadata, inits);
    }

    public QLocalidade(Class<? extends Localidade> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

