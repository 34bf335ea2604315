/*
 * Querydsl entity path for Aldeia that offers only id. All constructors end in the three-argument
 * form, which forwards type, metadata and inits to EntityPathBase.
 */
package br.ufsc.bridge.pec.model.saudeindigena.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.saudeindigena.Aldeia;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QAldeia is a Querydsl query type for Aldeia
 */
public class QAldeia extends EntityPathBase<Aldeia> {

    private static final long serialVersionUID = 637739434L;

    /**
     * Two-level nested-path initialization; it has no effect here because no field uses inits.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias "aldeia". Querying the table under two aliases needs another instance.
     */
    public static final QAldeia aldeia = new QAldeia("aldeia");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAldeia(String variable) {
        this(Aldeia.class, forVariable(variable), INITS);
    }

    public QAldeia(Path<? extends Aldeia> path) {
        // PathInits.getFor returns INITS for root metadata and picks other inits for nested
        // positions.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAldeia(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAldeia(PathMetadata metadata, PathInits inits) {
        this(Aldeia.class, metadata, inits);
    }

    /**
     * The class parameter lets a subtype path pass its own runtime type.
     */
    public QAldeia(Class<? extends Aldeia> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

