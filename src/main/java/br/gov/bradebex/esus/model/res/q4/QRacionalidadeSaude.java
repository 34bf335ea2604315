/*
 * Querydsl path for RacionalidadeSaude carrying only the numeric id. Each constructor pairs the
 * entity class, or a given path's type, with path metadata for EntityPathBase.
 */
package br.gov.bradebex.esus.model.res.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.RacionalidadeSaude;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QRacionalidadeSaude is a Querydsl query type for RacionalidadeSaude
 */
public class QRacionalidadeSaude extends EntityPathBase<RacionalidadeSaude> {

    private static final long serialVersionUID = -734549720L;

    /**
     * Default root path aliased racionalidadeSaude. Build another instance with its own alias when
     * the entity is referenced twice.
     */
    public static final QRacionalidadeSaude racionalidadeSaude = new QRacionalidadeSaude("racionalidadeSaude");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QRacionalidadeSaude(String variable) {
        super(RacionalidadeSaude.class, forVariable(variable));
    }

    public QRacionalidadeSaude(Path<? extends RacionalidadeSaude> path) {
        super(path.getType(), path.getMetadata());
    }

    public QRacionalidadeSaude(PathMetadata metadata) {
        super(RacionalidadeSaude.class, metadata);
    }

}

