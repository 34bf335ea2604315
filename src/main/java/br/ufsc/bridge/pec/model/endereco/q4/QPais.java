/*
 * Querydsl query type for Pais that exposes only the numeric id path. No PathInits are used, since
 * there are no entity references to initialize, so the constructors call EntityPathBase directly.
 */
package br.ufsc.bridge.pec.model.endereco.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.endereco.Pais;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QPais is a Querydsl query type for Pais
 */
public class QPais extends EntityPathBase<Pais> {

    private static final long serialVersionUID = 826798085L;

    /**
     * Default root alias "pais"; use new QPais(name) when a query needs a second, distinct alias.
     */
    public static final QPais pais = new QPais("pais");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QPais(String variable) {
        super(Pais.class, forVariable(variable));
    }

    public QPais(Path<? extends Pais> path) {
        super(path.getType(), path.getMetadata());
    }

    public QPais(PathMetadata metadata) {
        super(Pais.class, metadata);
    }

}

