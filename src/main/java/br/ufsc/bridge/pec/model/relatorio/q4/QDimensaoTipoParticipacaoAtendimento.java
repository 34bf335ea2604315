/*
 * Querydsl entity path for DimensaoTipoParticipacaoAtendimento that exposes only id. Queries can
 * filter or join this dimension by its key alone.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoParticipacaoAtendimento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoTipoParticipacaoAtendimento is a Querydsl query type for DimensaoTipoParticipacaoAtendimento
 */
public class QDimensaoTipoParticipacaoAtendimento extends EntityPathBase<DimensaoTipoParticipacaoAtendimento> {

    private static final long serialVersionUID = -928393356L;

    /**
     * Default alias with the variable name "dimensaoTipoParticipacaoAtendimento". Self-joins need
     * a second instance created with a different variable.
     */
    public static final QDimensaoTipoParticipacaoAtendimento dimensaoTipoParticipacaoAtendimento = new QDimensaoTipoParticipacaoAtendimento("dimensaoTipoParticipacaoAtendimento");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * forVariable makes root metadata, so the new instance is an independent alias rather than a
     * property of another path.
     */
    public QDimensaoTipoParticipacaoAtendimento(String variable) {
        super(DimensaoTipoParticipacaoAtendimento.class, forVariable(variable));
    }

    /**
     * Reuses both the type and the metadata of the given path instead of assuming
     * DimensaoTipoParticipacaoAtendimento.
     */
    public QDimensaoTipoParticipacaoAtendimento(Path<? extends DimensaoTipoParticipacaoAtendimento> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoTipoParticipacaoAtendimento(PathMetadata metadata) {
        super(DimensaoTipoParticipacaoAtendimento.class, metadata);
    }

}

