/*
 * Querydsl entity path for DimensaoUnidadeSaude; id is the only property it exposes for filters
 * and joins.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoUnidadeSaude;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoUnidadeSaude is a Querydsl query type for DimensaoUnidadeSaude
 */
public class QDimensaoUnidadeSaude extends EntityPathBase<DimensaoUnidadeSaude> {

    private static final long serialVersionUID = -945737218L;

    /**
     * Default alias "dimensaoUnidadeSaude". Using the health-unit dimension twice in one query
     * requires another instance with a distinct variable.
     */
    public static final QDimensaoUnidadeSaude dimensaoUnidadeSaude = new QDimensaoUnidadeSaude("dimensaoUnidadeSaude");

    /**
     * The string "id" has to match the entity property name for the expression to resolve.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoUnidadeSaude(String variable) {
        super(DimensaoUnidadeSaude.class, forVariable(variable));
    }

    public QDimensaoUnidadeSaude(Path<? extends DimensaoUnidadeSaude> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoUnidadeSaude(PathMetadata metadata) {
        super(DimensaoUnidadeSaude.class, metadata);
    }

}

