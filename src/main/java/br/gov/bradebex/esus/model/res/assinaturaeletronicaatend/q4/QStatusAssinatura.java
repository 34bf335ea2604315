/*
 * Lets Querydsl queries refer to StatusAssinatura and its id through typed paths rather than
 * property strings.
 */
package br.gov.bradebex.esus.model.res.assinaturaeletronicaatend.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.assinaturaeletronicaatend.StatusAssinatura;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QStatusAssinatura is a Querydsl query type for StatusAssinatura
 */
public class QStatusAssinatura extends EntityPathBase<StatusAssinatura> {

    private static final long serialVersionUID = 226382210L;

    /**
     * Default instance with the variable name statusAssinatura. A second alias in the same query
     * needs a new instance built with another name.
     */
    public static final QStatusAssinatura statusAssinatura = new QStatusAssinatura("statusAssinatura");

    /**
     * Long-typed path for the id property, registered as "id" beneath this path.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QStatusAssinatura(String variable) {
        super(StatusAssinatura.class, forVariable(variable));
    }

    public QStatusAssinatura(Path<? extends StatusAssinatura> path) {
        super(path.getType(), path.getMetadata());
    }

    public QStatusAssinatura(PathMetadata metadata) {
        super(StatusAssinatura.class, metadata);
    }

}

