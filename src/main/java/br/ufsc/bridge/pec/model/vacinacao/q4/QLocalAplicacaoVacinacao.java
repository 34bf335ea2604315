/*
 * Querydsl query type for LocalAplicacaoVacinacao with only an id and a nome path and no
 * associations, so the three constructors pass their type and metadata straight to EntityPathBase.
 */
package br.ufsc.bridge.pec.model.vacinacao.q4;

import br.ufsc.bridge.pec.model.vacinacao.LocalAplicacaoVacinacao;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;

import ext.java.lang.q4.QString;

/**
 * QLocalAplicacaoVacinacao is a Querydsl query type for LocalAplicacaoVacinacao
 */
public class QLocalAplicacaoVacinacao extends EntityPathBase<LocalAplicacaoVacinacao> {
    private static final long serialVersionUID = -885667883L;

    /**
     * Shared root path aliased localAplicacaoVacinacao; queries that join the entity twice need a
     * second instance with another alias.
     */
    public static final QLocalAplicacaoVacinacao localAplicacaoVacinacao = new QLocalAplicacaoVacinacao("localAplicacaoVacinacao");

    public final NumberPath<Long> id = createNumber("id", Long.class);
    public final QString nome = new QString(forProperty("nome"));

    public QLocalAplicacaoVacinacao(String variable) {
        super(LocalAplicacaoVacinacao.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Keeps the given path's own type, which may be a subclass, instead of fixing it to
     * LocalAplicacaoVacinacao.
     */
    public QLocalAplicacaoVacinacao(Path<? extends LocalAplicacaoVacinacao> path) {
        super(path.getType(), path.getMetadata());
    }

    public QLocalAplicacaoVacinacao(PathMetadata metadata) {
        super(LocalAplicacaoVacinacao.class, metadata);
    }

}
