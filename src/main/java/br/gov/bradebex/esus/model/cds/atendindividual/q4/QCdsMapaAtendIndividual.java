/*
 * Querydsl path class for CdsMapaAtendIndividual exposing only an id NumberPath; its constructors
 * all chain to the three-argument form, which hands the type, metadata and inits to
 * EntityPathBase.
 */
package br.gov.bradebex.esus.model.cds.atendindividual.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.cds.atendindividual.CdsMapaAtendIndividual;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCdsMapaAtendIndividual is a Querydsl query type for CdsMapaAtendIndividual
 */
public class QCdsMapaAtendIndividual extends EntityPathBase<CdsMapaAtendIndividual> {

    private static final long serialVersionUID = -1005953523L;

    /**
     * Default inits used by the String-variable constructor and, through PathInits.getFor, by the
     * path and metadata constructors; the entity has no relation paths, so the inits only reach
     * EntityPathBase.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared default alias cdsMapaAtendIndividual; to reference the entity twice in one query, use
     * a new instance with another variable.
     */
    public static final QCdsMapaAtendIndividual cdsMapaAtendIndividual = new QCdsMapaAtendIndividual("cdsMapaAtendIndividual");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCdsMapaAtendIndividual(String variable) {
        this(CdsMapaAtendIndividual.class, forVariable(variable), INITS);
    }

    public QCdsMapaAtendIndividual(Path<? extends CdsMapaAtendIndividual> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCdsMapaAtendIndividual(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCdsMapaAtendIndividual(PathMetadata metadata, PathInits inits) {
        this(CdsMapaAtendIndividual.class, metadata, inits);
    }

    public QCdsMapaAtendIndividual(Class<? extends CdsMapaAtendIndividual> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

