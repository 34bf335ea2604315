/*
 * Querydsl path type for DimensaoTipoOrigemDadoTransp. It offers id as a numeric path and
 * identificador and nome as ext.java.lang.q4.QString paths. Each of those is built from
 * forProperty, so it hangs off this instance's own metadata.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoOrigemDadoTransp;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoTipoOrigemDadoTransp is a Querydsl query type for DimensaoTipoOrigemDadoTransp
 */
public class QDimensaoTipoOrigemDadoTransp extends EntityPathBase<DimensaoTipoOrigemDadoTransp> {

    private static final long serialVersionUID = -1518218511L;

    /**
     * Shared default alias named "dimensaoTipoOrigemDadoTransp". A query that needs the entity
     * twice must build a second instance with another variable name.
     */
    public static final QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp = new QDimensaoTipoOrigemDadoTransp("dimensaoTipoOrigemDadoTransp");

    /**
     * The property name passed to createNumber must match the entity field name, or the query
     * fails at runtime.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    // custom
    public final ext.java.lang.q4.QString identificador = new ext.java.lang.q4.QString(forProperty("identificador"));

    // custom
    public final ext.java.lang.q4.QString nome = new ext.java.lang.q4.QString(forProperty("nome"));

    public QDimensaoTipoOrigemDadoTransp(String variable) {
        super(DimensaoTipoOrigemDadoTransp.class, forVariable(variable));
    }

    /**
     * Copies the runtime type and metadata of an existing path, so a path over a subtype keeps its
     * own class.
     */
    public QDimensaoTipoOrigemDadoTransp(Path<? extends DimensaoTipoOrigemDadoTransp> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoTipoOrigemDadoTransp(PathMetadata metadata) {
        super(DimensaoTipoOrigemDadoTransp.class, metadata);
    }

}

