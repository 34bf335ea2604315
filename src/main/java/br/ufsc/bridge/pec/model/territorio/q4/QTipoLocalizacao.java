/*
 * Querydsl path type for TipoLocalizacao with a single numeric id path; the static tipoLocalizacao
 * instance is the default query root.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.TipoLocalizacao;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoLocalizacao is a Querydsl query type for TipoLocalizacao
 */
public class QTipoLocalizacao extends EntityPathBase<TipoLocalizacao> {

    private static final long serialVersionUID = 2004432778L;

    public static final QTipoLocalizacao tipoLocalizacao = new QTipoLocalizacao("tipoLocalizacao");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoLocalizacao(String variable) {
        super(TipoLocalizacao.class, forVariable(variable));
    }

    /**
     * Reuses the given path's type and metadata, pointing at the same query node.
     */
    public QTipoLocalizacao(Path<? extends TipoLocalizacao> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoLocalizacao(PathMetadata metadata) {
        super(TipoLocalizacao.class, metadata);
    }

}

