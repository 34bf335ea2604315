/*
 * Querydsl path for CdsConduta exposing only the Long id. The constructors bind the entity class,
 * or another path's type, to the given metadata.
 */
package br.gov.bradebex.esus.model.res.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.CdsConduta;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QCdsConduta is a Querydsl query type for CdsConduta
 */
public class QCdsConduta extends EntityPathBase<CdsConduta> {

    private static final long serialVersionUID = -1364204874L;

    /**
     * Default root path with the alias cdsConduta, usable directly in queries that reference the
     * entity once.
     */
    public static final QCdsConduta cdsConduta = new QCdsConduta("cdsConduta");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCdsConduta(String variable) {
        super(CdsConduta.class, forVariable(variable));
    }

    public QCdsConduta(Path<? extends CdsConduta> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCdsConduta(PathMetadata metadata) {
        super(CdsConduta.class, metadata);
    }

}

