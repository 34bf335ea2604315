/*
 * Gives Querydsl queries PraticaIntegrativaComplementar as a typed path. Its constructors give
 * EntityPathBase a class and metadata, and the only property exposed is the Long id.
 */
package br.gov.bradebex.esus.model.res.habitopessoal.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.habitopessoal.PraticaIntegrativaComplementar;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QPraticaIntegrativaComplementar is a Querydsl query type for PraticaIntegrativaComplementar
 */
public class QPraticaIntegrativaComplementar extends EntityPathBase<PraticaIntegrativaComplementar> {

    private static final long serialVersionUID = 560003889L;

    /**
     * Shared default alias named praticaIntegrativaComplementar. Create another instance when one
     * query needs the entity twice.
     */
    public static final QPraticaIntegrativaComplementar praticaIntegrativaComplementar = new QPraticaIntegrativaComplementar("praticaIntegrativaComplementar");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QPraticaIntegrativaComplementar(String variable) {
        super(PraticaIntegrativaComplementar.class, forVariable(variable));
    }

    public QPraticaIntegrativaComplementar(Path<? extends PraticaIntegrativaComplementar> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * For nested use, the metadata names the parent path and the property, while the type stays
     * fixed to PraticaIntegrativaComplementar.
     */
    public QPraticaIntegrativaComplementar(PathMetadata metadata) {
        super(PraticaIntegrativaComplementar.class, metadata);
    }

}

