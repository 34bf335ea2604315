/*
 * Querydsl path for TipoGravidez that exposes only the numeric id. Each constructor binds the
 * entity class, or an existing path's type, to path metadata so predicates can refer to this
 * entity.
 */
package br.gov.bradebex.esus.model.res.prenatal.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.prenatal.TipoGravidez;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoGravidez is a Querydsl query type for TipoGravidez
 */
public class QTipoGravidez extends EntityPathBase<TipoGravidez> {

    private static final long serialVersionUID = 484142465L;

    /**
     * Default root path with the alias tipoGravidez. Create another instance with a different
     * alias when the entity must appear twice in one query.
     */
    public static final QTipoGravidez tipoGravidez = new QTipoGravidez("tipoGravidez");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoGravidez(String variable) {
        super(TipoGravidez.class, forVariable(variable));
    }

    public QTipoGravidez(Path<? extends TipoGravidez> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoGravidez(PathMetadata metadata) {
        super(TipoGravidez.class, metadata);
    }

}

