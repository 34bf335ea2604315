/*
 * Querydsl query type for TipoUnidadeSaude. It has numeric paths for id and codigoMs and a text
 * path for descricao. The descricao path is built as the project's QString type from forProperty.
 * Everything else uses the standard numeric paths, and the three constructors match those of the
 * sibling query types.
 */
package br.ufsc.bridge.pec.model.unidadesaude.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.unidadesaude.TipoUnidadeSaude;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoUnidadeSaude is a Querydsl query type for TipoUnidadeSaude
 */
public class QTipoUnidadeSaude extends EntityPathBase<TipoUnidadeSaude> {

    private static final long serialVersionUID = 1084990663L;

    public static final QTipoUnidadeSaude tipoUnidadeSaude = new QTipoUnidadeSaude("tipoUnidadeSaude");

    /**
     * codigoMs is a separate numeric property from id, so filtering by one never matches the
     * other.
     */
    public final NumberPath<Long> codigoMs = createNumber("codigoMs", Long.class);

    // custom
    public final ext.java.lang.q4.QString descricao = new ext.java.lang.q4.QString(forProperty("descricao"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoUnidadeSaude(String variable) {
        super(TipoUnidadeSaude.class, forVariable(variable));
    }

    public QTipoUnidadeSaude(Path<? extends TipoUnidadeSaude> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoUnidadeSaude(PathMetadata metadata) {
        super(TipoUnidadeSaude.class, metadata);
    }

}

