/*
 * Builds typed Querydsl query paths for DimensaoTipoGlicemia entities. The static root or a newly
 * named instance anchors the query, and id gives Long-typed access to the entity's id property.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoGlicemia;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoTipoGlicemia is a Querydsl query type for DimensaoTipoGlicemia
 */
public class QDimensaoTipoGlicemia extends EntityPathBase<DimensaoTipoGlicemia> {

    private static final long serialVersionUID = 108316087L;

    public static final QDimensaoTipoGlicemia dimensaoTipoGlicemia = new QDimensaoTipoGlicemia("dimensaoTipoGlicemia");

    /**
     * Registered under this instance's metadata, so each alias gets its own id path, for example
     * dimensaoTipoGlicemia.id.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoTipoGlicemia(String variable) {
        super(DimensaoTipoGlicemia.class, forVariable(variable));
    }

    /**
     * Takes type and metadata from an existing path instead of fixing the class.
     */
    public QDimensaoTipoGlicemia(Path<? extends DimensaoTipoGlicemia> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoTipoGlicemia(PathMetadata metadata) {
        super(DimensaoTipoGlicemia.class, metadata);
    }

}

