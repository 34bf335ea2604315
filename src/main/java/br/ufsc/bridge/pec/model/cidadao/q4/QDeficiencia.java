/*
 * Querydsl query type for Deficiencia: a static root alias plus a numeric id path for predicates
 * such as deficiencia.id.eq(5L).
 */
package br.ufsc.bridge.pec.model.cidadao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.cidadao.Deficiencia;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDeficiencia is a Querydsl query type for Deficiencia
 */
public class QDeficiencia extends EntityPathBase<Deficiencia> {

    private static final long serialVersionUID = -1245738674L;

    public static final QDeficiencia deficiencia = new QDeficiencia("deficiencia");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDeficiencia(String variable) {
        super(Deficiencia.class, forVariable(variable));
    }

    /**
     * Reuses an existing path's type and metadata instead of creating a new root variable.
     */
    public QDeficiencia(Path<? extends Deficiencia> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Builds the query type from metadata that a parent path supplies, as a property or collection
     * element path.
     */
    public QDeficiencia(PathMetadata metadata) {
        super(Deficiencia.class, metadata);
    }

}

