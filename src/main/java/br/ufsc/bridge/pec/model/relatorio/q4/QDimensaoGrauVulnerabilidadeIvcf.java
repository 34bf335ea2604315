/*
 * Builds typed Querydsl query paths for DimensaoGrauVulnerabilidadeIvcf entities. The static
 * instance or one with its own variable name anchors the query, and id exposes the entity's id
 * property as a Long numeric path for filters, joins and projections.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoGrauVulnerabilidadeIvcf;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoGrauVulnerabilidadeIvcf is a Querydsl query type for DimensaoGrauVulnerabilidadeIvcf
 */
public class QDimensaoGrauVulnerabilidadeIvcf extends EntityPathBase<DimensaoGrauVulnerabilidadeIvcf> {

    /**
     * Querydsl expressions are Serializable. Altering this value breaks deserialization of
     * instances serialized earlier.
     */
    private static final long serialVersionUID = -620800734L;

    public static final QDimensaoGrauVulnerabilidadeIvcf dimensaoGrauVulnerabilidadeIvcf = new QDimensaoGrauVulnerabilidadeIvcf("dimensaoGrauVulnerabilidadeIvcf");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * forVariable creates root metadata, so the given name becomes this path's alias in queries.
     */
    public QDimensaoGrauVulnerabilidadeIvcf(String variable) {
        super(DimensaoGrauVulnerabilidadeIvcf.class, forVariable(variable));
    }

    public QDimensaoGrauVulnerabilidadeIvcf(Path<? extends DimensaoGrauVulnerabilidadeIvcf> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoGrauVulnerabilidadeIvcf(PathMetadata metadata) {
        super(DimensaoGrauVulnerabilidadeIvcf.class, metadata);
    }

}

