/*
 * Querydsl query type for UnificacaoBase, exposing one typed path per entity field so queries can
 * filter and select on them. The entity has no associations, so unlike types with nested paths it
 * needs no PathInits, and each constructor passes straight to EntityPathBase.
 */
package br.ufsc.bridge.pec.model.unificacaobase.q4;

import br.ufsc.bridge.pec.model.enums.StatusUnificacaoBaseEnum;
import br.ufsc.bridge.pec.model.unificacaobase.UnificacaoBase;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;

import ext.java.lang.q4.QString;
import ext.java.time.q4.QInstant;

/**
 * QUnificacaoBase is a Querydsl query type for UnificacaoBase
 */
public class QUnificacaoBase extends EntityPathBase<UnificacaoBase> {
    private static final long serialVersionUID = 596576211L;

    /**
     * Ready-made root path aliased unificacaoBase for queries that need only one instance of the
     * entity; a self-join needs a new instance with another alias.
     */
    public static final QUnificacaoBase unificacaoBase = new QUnificacaoBase("unificacaoBase");

    /**
     * Each property string must equal the entity field name, since the path is resolved by that
     * name.
     */
    public final QString chave = new QString(forProperty("chave"));
    public final QInstant dataFimUnificacao = new QInstant(forProperty("dataFimUnificacao"));
    public final QInstant dataSolicitacao = new QInstant(forProperty("dataSolicitacao"));
    public final NumberPath<Long> id = createNumber("id", Long.class);
    public final QString idInstalacao = new QString(forProperty("idInstalacao"));
    public final QString nomeInstalacao = new QString(forProperty("nomeInstalacao"));
    public final NumberPath<Long> offsetCidadao = createNumber("offsetCidadao", Long.class);
    public final NumberPath<Long> offsetProfissional = createNumber("offsetProfissional", Long.class);
    /**
     * Typed as the enum, so comparisons take StatusUnificacaoBaseEnum constants rather than the
     * stored text.
     */
    public final EnumPath<StatusUnificacaoBaseEnum> status = createEnum("status", StatusUnificacaoBaseEnum.class);

    public QUnificacaoBase(String variable) {
        super(UnificacaoBase.class, PathMetadataFactory.forVariable(variable));
    }

    public QUnificacaoBase(Path<? extends UnificacaoBase> path) {
        super(path.getType(), path.getMetadata());
    }

    public QUnificacaoBase(PathMetadata metadata) {
        super(UnificacaoBase.class, metadata);
    }

}
