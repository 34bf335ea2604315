/*
 * Querydsl path for NasfFatoAtendimentoIndividual, built on BeanPath with no property paths of its
 * own. Expressions can address the value only as a single unit.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.NasfFatoAtendimentoIndividual;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QNasfFatoAtendimentoIndividual is a Querydsl query type for NasfFatoAtendimentoIndividual
 */
public class QNasfFatoAtendimentoIndividual extends BeanPath<NasfFatoAtendimentoIndividual> {

    private static final long serialVersionUID = -1066684071L;

    /**
     * Default alias "nasfFatoAtendimentoIndividual". Use a new instance with a different variable
     * for a second alias.
     */
    public static final QNasfFatoAtendimentoIndividual nasfFatoAtendimentoIndividual = new QNasfFatoAtendimentoIndividual("nasfFatoAtendimentoIndividual");

    public QNasfFatoAtendimentoIndividual(String variable) {
        super(NasfFatoAtendimentoIndividual.class, forVariable(variable));
    }

    public QNasfFatoAtendimentoIndividual(Path<? extends NasfFatoAtendimentoIndividual> path) {
        // Takes over the wrapped path's type and metadata as they are.
        super(path.getType(), path.getMetadata());
    }

    public QNasfFatoAtendimentoIndividual(PathMetadata metadata) {
        super(NasfFatoAtendimentoIndividual.class, metadata);
    }

}

