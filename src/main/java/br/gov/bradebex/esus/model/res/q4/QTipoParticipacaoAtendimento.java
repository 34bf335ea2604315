/*
 * Querydsl path for TipoParticipacaoAtendimento that exposes just the Long id. The constructors
 * combine the entity class, or a given path's type, with metadata from an alias, a path or the
 * caller.
 */
package br.gov.bradebex.esus.model.res.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.TipoParticipacaoAtendimento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoParticipacaoAtendimento is a Querydsl query type for TipoParticipacaoAtendimento
 */
public class QTipoParticipacaoAtendimento extends EntityPathBase<TipoParticipacaoAtendimento> {

    private static final long serialVersionUID = 1494447696L;

    /**
     * Static root path aliased tipoParticipacaoAtendimento. Separate aliases are needed when the
     * same entity takes two roles in one query.
     */
    public static final QTipoParticipacaoAtendimento tipoParticipacaoAtendimento = new QTipoParticipacaoAtendimento("tipoParticipacaoAtendimento");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoParticipacaoAtendimento(String variable) {
        super(TipoParticipacaoAtendimento.class, forVariable(variable));
    }

    public QTipoParticipacaoAtendimento(Path<? extends TipoParticipacaoAtendimento> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoParticipacaoAtendimento(PathMetadata metadata) {
        super(TipoParticipacaoAtendimento.class, metadata);
    }

}

