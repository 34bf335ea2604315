/*
 * Querydsl path for EnderecoIndigena built on BeanPath rather than EntityPathBase, matching a
 * value with no fields of its own. It declares no property paths. Its constructors still pass
 * inits down to the three-argument form.
 */
package br.ufsc.bridge.pec.model.saudeindigena.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.saudeindigena.EnderecoIndigena;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QEnderecoIndigena is a Querydsl query type for EnderecoIndigena
 */
public class QEnderecoIndigena extends BeanPath<EnderecoIndigena> {

    private static final long serialVersionUID = -1194378358L;

    /**
     * Requests two-level nested initialization; with no properties declared, nothing here consumes
     * it.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias "enderecoIndigena". Another variable name yields an independent alias.
     */
    public static final QEnderecoIndigena enderecoIndigena = new QEnderecoIndigena("enderecoIndigena");

    public QEnderecoIndigena(String variable) {
        this(EnderecoIndigena.class, forVariable(variable), INITS);
    }

    public QEnderecoIndigena(Path<? extends EnderecoIndigena> path) {
        // PathInits.getFor returns INITS when the metadata is a root variable and other inits
        // otherwise.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QEnderecoIndigena(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QEnderecoIndigena(PathMetadata metadata, PathInits inits) {
        this(EnderecoIndigena.class, metadata, inits);
    }

    /**
     * Passing the class through keeps a subtype path's runtime type.
     */
    public QEnderecoIndigena(Class<? extends EnderecoIndigena> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

