/*
 * QueryDSL path type for the Cbo entity, with a default static alias, a numeric id path, and a
 * cbo2002 path of the ext.java.lang.q4.QString type.
 */
package br.ufsc.bridge.pec.model.cbo.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.cbo.Cbo;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QCbo is a Querydsl query type for Cbo
 */
public class QCbo extends EntityPathBase<Cbo> {

    private static final long serialVersionUID = 1198125719L;

    /**
     * Default alias; create another instance with its own variable name to use Cbo twice in a
     * query.
     */
    public static final QCbo cbo = new QCbo("cbo");

    // custom
    public final ext.java.lang.q4.QString cbo2002 = new ext.java.lang.q4.QString(forProperty("cbo2002"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCbo(String variable) {
        super(Cbo.class, forVariable(variable));
    }

    /**
     * Reuses an existing path's type and metadata, so cbo2002 and id hang off that path.
     */
    public QCbo(Path<? extends Cbo> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCbo(PathMetadata metadata) {
        super(Cbo.class, metadata);
    }

}

