/*
 * Querydsl path type for TipoMaterialParede exposing only a numeric id path; queries use the
 * static tipoMaterialParede root or an aliased instance.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.TipoMaterialParede;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoMaterialParede is a Querydsl query type for TipoMaterialParede
 */
public class QTipoMaterialParede extends EntityPathBase<TipoMaterialParede> {

    private static final long serialVersionUID = -1435567410L;

    public static final QTipoMaterialParede tipoMaterialParede = new QTipoMaterialParede("tipoMaterialParede");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoMaterialParede(String variable) {
        super(TipoMaterialParede.class, forVariable(variable));
    }

    /**
     * Builds from an existing path, keeping its runtime type and metadata.
     */
    public QTipoMaterialParede(Path<? extends TipoMaterialParede> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoMaterialParede(PathMetadata metadata) {
        super(TipoMaterialParede.class, metadata);
    }

}

