/*
 * Builds typed Querydsl query paths for DimensaoTipoFicha entities. A root instance anchors the
 * query, and its id field exposes the id property as a Long numeric path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoFicha;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoTipoFicha is a Querydsl query type for DimensaoTipoFicha
 */
public class QDimensaoTipoFicha extends EntityPathBase<DimensaoTipoFicha> {

    private static final long serialVersionUID = -146482367L;

    /**
     * Shared default root aliased dimensaoTipoFicha. A self-join needs a second instance with its
     * own variable name.
     */
    public static final QDimensaoTipoFicha dimensaoTipoFicha = new QDimensaoTipoFicha("dimensaoTipoFicha");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoTipoFicha(String variable) {
        super(DimensaoTipoFicha.class, forVariable(variable));
    }

    public QDimensaoTipoFicha(Path<? extends DimensaoTipoFicha> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Fixes the type to DimensaoTipoFicha and uses the given metadata.
     */
    public QDimensaoTipoFicha(PathMetadata metadata) {
        super(DimensaoTipoFicha.class, metadata);
    }

}

