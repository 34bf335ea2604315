/*
 * Querydsl path type for TipoDestinoLixo with only a numeric id path; the static tipoDestinoLixo
 * instance is the ready-made query root.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.TipoDestinoLixo;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoDestinoLixo is a Querydsl query type for TipoDestinoLixo
 */
public class QTipoDestinoLixo extends EntityPathBase<TipoDestinoLixo> {

    private static final long serialVersionUID = -1465675974L;

    public static final QTipoDestinoLixo tipoDestinoLixo = new QTipoDestinoLixo("tipoDestinoLixo");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoDestinoLixo(String variable) {
        super(TipoDestinoLixo.class, forVariable(variable));
    }

    /**
     * Keeps the given path's runtime type and metadata instead of forcing TipoDestinoLixo.class.
     */
    public QTipoDestinoLixo(Path<? extends TipoDestinoLixo> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoDestinoLixo(PathMetadata metadata) {
        super(TipoDestinoLixo.class, metadata);
    }

}

