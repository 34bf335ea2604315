/*
 * Querydsl query type for PovoComunidadeTradicional. The static root and the id path together let
 * queries select, filter and sort by key with compile-time type checks on Long values.
 */
package br.ufsc.bridge.pec.model.cidadao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.cidadao.PovoComunidadeTradicional;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QPovoComunidadeTradicional is a Querydsl query type for PovoComunidadeTradicional
 */
public class QPovoComunidadeTradicional extends EntityPathBase<PovoComunidadeTradicional> {

    private static final long serialVersionUID = -1712633287L;

    /**
     * Default root aliased "povoComunidadeTradicional"; build a new instance with another variable
     * for a second alias.
     */
    public static final QPovoComunidadeTradicional povoComunidadeTradicional = new QPovoComunidadeTradicional("povoComunidadeTradicional");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QPovoComunidadeTradicional(String variable) {
        super(PovoComunidadeTradicional.class, forVariable(variable));
    }

    /**
     * Takes type and metadata from an existing path, so the result can stand for a subtype path.
     */
    public QPovoComunidadeTradicional(Path<? extends PovoComunidadeTradicional> path) {
        super(path.getType(), path.getMetadata());
    }

    public QPovoComunidadeTradicional(PathMetadata metadata) {
        super(PovoComunidadeTradicional.class, metadata);
    }

}

