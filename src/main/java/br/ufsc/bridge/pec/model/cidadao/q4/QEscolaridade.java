/*
 * Querydsl query type for Escolaridade. Besides the numeric id, it exposes nome and nomeFiltro as
 * separate string properties, so a condition on one never reads the other.
 */
package br.ufsc.bridge.pec.model.cidadao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.cidadao.Escolaridade;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QEscolaridade is a Querydsl query type for Escolaridade
 */
public class QEscolaridade extends EntityPathBase<Escolaridade> {

    private static final long serialVersionUID = -523964802L;

    public static final QEscolaridade escolaridade = new QEscolaridade("escolaridade");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    // custom
    public final ext.java.lang.q4.QString nome = new ext.java.lang.q4.QString(forProperty("nome"));

    // custom
    public final ext.java.lang.q4.QString nomeFiltro = new ext.java.lang.q4.QString(forProperty("nomeFiltro"));

    public QEscolaridade(String variable) {
        super(Escolaridade.class, forVariable(variable));
    }

    /**
     * Copies type and metadata from an existing path, which may be typed as a subtype.
     */
    public QEscolaridade(Path<? extends Escolaridade> path) {
        super(path.getType(), path.getMetadata());
    }

    public QEscolaridade(PathMetadata metadata) {
        super(Escolaridade.class, metadata);
    }

}

