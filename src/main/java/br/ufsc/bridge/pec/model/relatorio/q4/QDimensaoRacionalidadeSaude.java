/*
 * Builds typed Querydsl query paths for DimensaoRacionalidadeSaude entities. The static root or a
 * newly named instance anchors the query, and id gives Long-typed comparisons and projections on
 * the entity's id property.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoRacionalidadeSaude;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoRacionalidadeSaude is a Querydsl query type for DimensaoRacionalidadeSaude
 */
public class QDimensaoRacionalidadeSaude extends EntityPathBase<DimensaoRacionalidadeSaude> {

    private static final long serialVersionUID = -1890799740L;

    public static final QDimensaoRacionalidadeSaude dimensaoRacionalidadeSaude = new QDimensaoRacionalidadeSaude("dimensaoRacionalidadeSaude");

    /**
     * Created from this instance's metadata, so it renders as alias.id, for example
     * dimensaoRacionalidadeSaude.id.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoRacionalidadeSaude(String variable) {
        super(DimensaoRacionalidadeSaude.class, forVariable(variable));
    }

    public QDimensaoRacionalidadeSaude(Path<? extends DimensaoRacionalidadeSaude> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Fixes the type to DimensaoRacionalidadeSaude and uses the given metadata, such as a property
     * of a parent path.
     */
    public QDimensaoRacionalidadeSaude(PathMetadata metadata) {
        super(DimensaoRacionalidadeSaude.class, metadata);
    }

}

