/*
 * Querydsl query type for Criancas0a9AnosComQuemFica. Queries start either from the shared static
 * root or from a new instance with its own alias, and use the id path to build typed numeric
 * predicates and orderings.
 */
package br.ufsc.bridge.pec.model.cidadao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.cidadao.Criancas0a9AnosComQuemFica;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QCriancas0a9AnosComQuemFica is a Querydsl query type for Criancas0a9AnosComQuemFica
 */
public class QCriancas0a9AnosComQuemFica extends EntityPathBase<Criancas0a9AnosComQuemFica> {

    private static final long serialVersionUID = -891908419L;

    /**
     * Default root whose variable name becomes the alias in generated queries; a second alias
     * needs a new instance, for example to join the entity to itself.
     */
    public static final QCriancas0a9AnosComQuemFica criancas0a9AnosComQuemFica = new QCriancas0a9AnosComQuemFica("criancas0a9AnosComQuemFica");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCriancas0a9AnosComQuemFica(String variable) {
        super(Criancas0a9AnosComQuemFica.class, forVariable(variable));
    }

    /**
     * Copies the type and metadata of an existing path, so the result can also stand for a subtype
     * of the entity.
     */
    public QCriancas0a9AnosComQuemFica(Path<? extends Criancas0a9AnosComQuemFica> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCriancas0a9AnosComQuemFica(PathMetadata metadata) {
        super(Criancas0a9AnosComQuemFica.class, metadata);
    }

}

