/*
 * QueryDSL path type for the scheduling-status entity. It offers a static default alias and a
 * numeric id path for type-safe filters and joins.
 */
package br.ufsc.bridge.pec.model.agenda.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.agenda.SituacaoAgendamento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QSituacaoAgendamento is a Querydsl query type for SituacaoAgendamento
 */
public class QSituacaoAgendamento extends EntityPathBase<SituacaoAgendamento> {

    private static final long serialVersionUID = 1065558327L;

    /**
     * Shared default alias; two uses of the entity in one query need distinct instances with
     * different variable names.
     */
    public static final QSituacaoAgendamento situacaoAgendamento = new QSituacaoAgendamento("situacaoAgendamento");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QSituacaoAgendamento(String variable) {
        super(SituacaoAgendamento.class, forVariable(variable));
    }

    /**
     * Takes the type and metadata from an existing path, so it can stand for a property reached
     * through another entity.
     */
    public QSituacaoAgendamento(Path<? extends SituacaoAgendamento> path) {
        super(path.getType(), path.getMetadata());
    }

    public QSituacaoAgendamento(PathMetadata metadata) {
        super(SituacaoAgendamento.class, metadata);
    }

}

