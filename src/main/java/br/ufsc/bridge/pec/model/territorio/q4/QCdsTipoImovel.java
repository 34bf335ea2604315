/*
 * Querydsl path type for CdsTipoImovel: queries start from the shared cdsTipoImovel root or from a
 * new instance with its own alias, and filter or project through the numeric id path.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.CdsTipoImovel;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QCdsTipoImovel is a Querydsl query type for CdsTipoImovel
 */
public class QCdsTipoImovel extends EntityPathBase<CdsTipoImovel> {

    private static final long serialVersionUID = -1164915126L;

    public static final QCdsTipoImovel cdsTipoImovel = new QCdsTipoImovel("cdsTipoImovel");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCdsTipoImovel(String variable) {
        super(CdsTipoImovel.class, forVariable(variable));
    }

    /**
     * Reuses the type and metadata of an existing path, so the new object stands for the same
     * query node instead of opening a fresh alias.
     */
    public QCdsTipoImovel(Path<? extends CdsTipoImovel> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCdsTipoImovel(PathMetadata metadata) {
        super(CdsTipoImovel.class, metadata);
    }

}

