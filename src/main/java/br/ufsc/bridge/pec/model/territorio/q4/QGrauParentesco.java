/*
 * Querydsl path type for GrauParentesco: queries use the shared grauParentesco root or a new
 * aliased instance, and reach the entity's numeric id through the id path.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.GrauParentesco;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QGrauParentesco is a Querydsl query type for GrauParentesco
 */
public class QGrauParentesco extends EntityPathBase<GrauParentesco> {

    private static final long serialVersionUID = 1220485905L;

    public static final QGrauParentesco grauParentesco = new QGrauParentesco("grauParentesco");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QGrauParentesco(String variable) {
        super(GrauParentesco.class, forVariable(variable));
    }

    /**
     * Takes the runtime type and metadata from the given path, so a subtype path keeps its own
     * type rather than GrauParentesco.class.
     */
    public QGrauParentesco(Path<? extends GrauParentesco> path) {
        super(path.getType(), path.getMetadata());
    }

    public QGrauParentesco(PathMetadata metadata) {
        super(GrauParentesco.class, metadata);
    }

}

