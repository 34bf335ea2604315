/*
 * Querydsl path type for TipoSituacaoMoradia with a single numeric id path; the static
 * tipoSituacaoMoradia instance is the ready-made query root.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.TipoSituacaoMoradia;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoSituacaoMoradia is a Querydsl query type for TipoSituacaoMoradia
 */
public class QTipoSituacaoMoradia extends EntityPathBase<TipoSituacaoMoradia> {

    private static final long serialVersionUID = 1552406210L;

    public static final QTipoSituacaoMoradia tipoSituacaoMoradia = new QTipoSituacaoMoradia("tipoSituacaoMoradia");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoSituacaoMoradia(String variable) {
        super(TipoSituacaoMoradia.class, forVariable(variable));
    }

    /**
     * Keeps the given path's runtime type and metadata, so the result stands for the same query
     * node.
     */
    public QTipoSituacaoMoradia(Path<? extends TipoSituacaoMoradia> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoSituacaoMoradia(PathMetadata metadata) {
        super(TipoSituacaoMoradia.class, metadata);
    }

}

