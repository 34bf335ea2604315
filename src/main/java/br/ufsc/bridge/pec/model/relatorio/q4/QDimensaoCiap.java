/*
 * Builds typed Querydsl query paths for DimensaoCiap entities. It exposes id as a Long numeric
 * path, and codigoCiap and nomeCiap through ext.java.lang.q4.QString rather than a stock string
 * path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoCiap;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoCiap is a Querydsl query type for DimensaoCiap
 */
public class QDimensaoCiap extends EntityPathBase<DimensaoCiap> {

    private static final long serialVersionUID = -938266503L;

    public static final QDimensaoCiap dimensaoCiap = new QDimensaoCiap("dimensaoCiap");

    // custom
    public final ext.java.lang.q4.QString codigoCiap = new ext.java.lang.q4.QString(forProperty("codigoCiap"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    // custom
    public final ext.java.lang.q4.QString nomeCiap = new ext.java.lang.q4.QString(forProperty("nomeCiap"));

    public QDimensaoCiap(String variable) {
        super(DimensaoCiap.class, forVariable(variable));
    }

    /**
     * Takes both the runtime type and the metadata from another path, so both render the same
     * expression.
     */
    public QDimensaoCiap(Path<? extends DimensaoCiap> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoCiap(PathMetadata metadata) {
        super(DimensaoCiap.class, metadata);
    }

}

