/*
 * Querydsl query type for SubtipoUnidadeSaude. Every constructor funnels into the three-argument
 * one, which passes the entity type, metadata and PathInits to EntityPathBase. PathInits decides
 * which nested entity paths are built eagerly. Only the numeric id is declared here, so nothing
 * nested depends on it yet.
 */
package br.ufsc.bridge.pec.model.unidadesaude.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.unidadesaude.SubtipoUnidadeSaude;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QSubtipoUnidadeSaude is a Querydsl query type for SubtipoUnidadeSaude
 */
public class QSubtipoUnidadeSaude extends EntityPathBase<SubtipoUnidadeSaude> {

    private static final long serialVersionUID = 204401333L;

    /**
     * Default initialization depth for root instances. It matters only once entity-valued
     * properties are added to this type.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QSubtipoUnidadeSaude subtipoUnidadeSaude = new QSubtipoUnidadeSaude("subtipoUnidadeSaude");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QSubtipoUnidadeSaude(String variable) {
        this(SubtipoUnidadeSaude.class, forVariable(variable), INITS);
    }

    public QSubtipoUnidadeSaude(Path<? extends SubtipoUnidadeSaude> path) {
        // PathInits.getFor picks the inits from where the metadata sits, and uses INITS for a root
        // path.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QSubtipoUnidadeSaude(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QSubtipoUnidadeSaude(PathMetadata metadata, PathInits inits) {
        this(SubtipoUnidadeSaude.class, metadata, inits);
    }

    /**
     * Common end point of every constructor, so a change in how paths are set up belongs only
     * here.
     */
    public QSubtipoUnidadeSaude(Class<? extends SubtipoUnidadeSaude> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

