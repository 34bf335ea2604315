/*
 * Describes the embeddable CondutaDesfechoFatoAtendIndividual for Querydsl through BeanPath, not
 * EntityPathBase, so it serves as a path segment inside an owning entity's query type rather than
 * as a root entity. No property paths are declared, so it adds no typed fields to a query.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.CondutaDesfechoFatoAtendIndividual;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QCondutaDesfechoFatoAtendIndividual is a Querydsl query type for CondutaDesfechoFatoAtendIndividual
 */
public class QCondutaDesfechoFatoAtendIndividual extends BeanPath<CondutaDesfechoFatoAtendIndividual> {

    private static final long serialVersionUID = 906303878L;

    public static final QCondutaDesfechoFatoAtendIndividual condutaDesfechoFatoAtendIndividual = new QCondutaDesfechoFatoAtendIndividual("condutaDesfechoFatoAtendIndividual");

    public QCondutaDesfechoFatoAtendIndividual(String variable) {
        // Builds a root path whose alias is the given variable.
        super(CondutaDesfechoFatoAtendIndividual.class, forVariable(variable));
    }

    public QCondutaDesfechoFatoAtendIndividual(Path<? extends CondutaDesfechoFatoAtendIndividual> path) {
        // Adopts the type and metadata of an existing path unchanged.
        super(path.getType(), path.getMetadata());
    }

    public QCondutaDesfechoFatoAtendIndividual(PathMetadata metadata) {
        super(CondutaDesfechoFatoAtendIndividual.class, metadata);
    }

}

