/*
 * Gives Querydsl queries CdsMapaVisitaDomiciliar and its id as typed paths. Every constructor
 * chains to the one taking a class, metadata and PathInits, which passes all three to
 * EntityPathBase. The other forms only choose the class and the init setting.
 */
package br.gov.bradebex.esus.model.cds.visitadomiciliar.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.cds.visitadomiciliar.CdsMapaVisitaDomiciliar;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCdsMapaVisitaDomiciliar is a Querydsl query type for CdsMapaVisitaDomiciliar
 */
public class QCdsMapaVisitaDomiciliar extends EntityPathBase<CdsMapaVisitaDomiciliar> {

    private static final long serialVersionUID = -402396799L;

    /**
     * Root init setting. The Path and metadata constructors hand it to PathInits.getFor, which
     * derives the setting for their position from it.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QCdsMapaVisitaDomiciliar cdsMapaVisitaDomiciliar = new QCdsMapaVisitaDomiciliar("cdsMapaVisitaDomiciliar");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCdsMapaVisitaDomiciliar(String variable) {
        this(CdsMapaVisitaDomiciliar.class, forVariable(variable), INITS);
    }

    /**
     * Keeps the given path's own type, which may be a subclass of CdsMapaVisitaDomiciliar.
     */
    public QCdsMapaVisitaDomiciliar(Path<? extends CdsMapaVisitaDomiciliar> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCdsMapaVisitaDomiciliar(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCdsMapaVisitaDomiciliar(PathMetadata metadata, PathInits inits) {
        this(CdsMapaVisitaDomiciliar.class, metadata, inits);
    }

    public QCdsMapaVisitaDomiciliar(Class<? extends CdsMapaVisitaDomiciliar> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

