/*
 * Querydsl path for TipoGlicemia holding only the Long id. Every constructor hands the entity
 * class, or a path's type, plus metadata to EntityPathBase.
 */
package br.gov.bradebex.esus.model.res.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.TipoGlicemia;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoGlicemia is a Querydsl query type for TipoGlicemia
 */
public class QTipoGlicemia extends EntityPathBase<TipoGlicemia> {

    private static final long serialVersionUID = 787794523L;

    /**
     * Ready-made root path aliased tipoGlicemia. Instantiate another with a new alias when joining
     * the entity twice.
     */
    public static final QTipoGlicemia tipoGlicemia = new QTipoGlicemia("tipoGlicemia");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoGlicemia(String variable) {
        super(TipoGlicemia.class, forVariable(variable));
    }

    public QTipoGlicemia(Path<? extends TipoGlicemia> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoGlicemia(PathMetadata metadata) {
        super(TipoGlicemia.class, metadata);
    }

}

