/*
 * QueryDSL path type for the caregiver-type entity; the static instance is the default alias, and
 * id gives numeric comparisons on the key.
 */
package br.ufsc.bridge.pec.model.ad.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.ad.CdsTipoCuidador;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QCdsTipoCuidador is a Querydsl query type for CdsTipoCuidador
 */
public class QCdsTipoCuidador extends EntityPathBase<CdsTipoCuidador> {

    private static final long serialVersionUID = 1281758633L;

    /**
     * Default alias; use the String constructor to get a second, independent alias in the same
     * query.
     */
    public static final QCdsTipoCuidador cdsTipoCuidador = new QCdsTipoCuidador("cdsTipoCuidador");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCdsTipoCuidador(String variable) {
        super(CdsTipoCuidador.class, forVariable(variable));
    }

    /**
     * Reuses the metadata of an existing path, so the expressions it builds refer to that path.
     */
    public QCdsTipoCuidador(Path<? extends CdsTipoCuidador> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCdsTipoCuidador(PathMetadata metadata) {
        super(CdsTipoCuidador.class, metadata);
    }

}

