/*
 * Querydsl path for EncaminhamentosFatoAtendIndividual that extends BeanPath instead of
 * EntityPathBase. It declares no typed property paths, so queries can only refer to the value as a
 * whole.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.EncaminhamentosFatoAtendIndividual;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QEncaminhamentosFatoAtendIndividual is a Querydsl query type for EncaminhamentosFatoAtendIndividual
 */
public class QEncaminhamentosFatoAtendIndividual extends BeanPath<EncaminhamentosFatoAtendIndividual> {

    private static final long serialVersionUID = -56850087L;

    /**
     * Default instance with the variable "encaminhamentosFatoAtendIndividual". Another variable
     * name gives an independent alias.
     */
    public static final QEncaminhamentosFatoAtendIndividual encaminhamentosFatoAtendIndividual = new QEncaminhamentosFatoAtendIndividual("encaminhamentosFatoAtendIndividual");

    public QEncaminhamentosFatoAtendIndividual(String variable) {
        super(EncaminhamentosFatoAtendIndividual.class, forVariable(variable));
    }

    /**
     * Keeps the runtime type and metadata of the given path unchanged.
     */
    public QEncaminhamentosFatoAtendIndividual(Path<? extends EncaminhamentosFatoAtendIndividual> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Fixes the type to EncaminhamentosFatoAtendIndividual and attaches it at the position
     * described by the metadata.
     */
    public QEncaminhamentosFatoAtendIndividual(PathMetadata metadata) {
        super(EncaminhamentosFatoAtendIndividual.class, metadata);
    }

}

