/*
 * Builds typed Querydsl query paths for DimensaoMunicipio entities. Unlike the simpler dimension
 * types, every constructor funnels through the three-argument constructor with a PathInits value,
 * so the superclass receives both metadata and initialization settings, and id exposes the
 * entity's id property as a Long numeric path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoMunicipio;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QDimensaoMunicipio is a Querydsl query type for DimensaoMunicipio
 */
public class QDimensaoMunicipio extends EntityPathBase<DimensaoMunicipio> {

    private static final long serialVersionUID = 1434664201L;

    /**
     * Default initialization passed down the constructor chain. DIRECT2 asks Querydsl to
     * initialize direct properties two levels deep.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QDimensaoMunicipio dimensaoMunicipio = new QDimensaoMunicipio("dimensaoMunicipio");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoMunicipio(String variable) {
        this(DimensaoMunicipio.class, forVariable(variable), INITS);
    }

    public QDimensaoMunicipio(Path<? extends DimensaoMunicipio> path) {
        // PathInits.getFor chooses the inits from the given path's metadata, using INITS as the
        // root setting.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QDimensaoMunicipio(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QDimensaoMunicipio(PathMetadata metadata, PathInits inits) {
        this(DimensaoMunicipio.class, metadata, inits);
    }

    /**
     * Every other constructor ends here, so type, metadata and inits all reach EntityPathBase
     * through this single call.
     */
    public QDimensaoMunicipio(Class<? extends DimensaoMunicipio> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

