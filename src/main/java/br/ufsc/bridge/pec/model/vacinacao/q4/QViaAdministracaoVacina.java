/*
 * Querydsl query type for ViaAdministracaoVacina, holding an id and a nome path; with no
 * associations to build, each constructor hands its type and metadata directly to EntityPathBase.
 */
package br.ufsc.bridge.pec.model.vacinacao.q4;

import br.ufsc.bridge.pec.model.vacinacao.ViaAdministracaoVacina;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;

import ext.java.lang.q4.QString;

/**
 * QViaAdministracaoVacina is a Querydsl query type for ViaAdministracaoVacina
 */
public class QViaAdministracaoVacina extends EntityPathBase<ViaAdministracaoVacina> {
    private static final long serialVersionUID = -2004765575L;

    /**
     * Default root path aliased viaAdministracaoVacina, shared by queries that need only a single
     * alias for this entity.
     */
    public static final QViaAdministracaoVacina viaAdministracaoVacina = new QViaAdministracaoVacina("viaAdministracaoVacina");

    public final NumberPath<Long> id = createNumber("id", Long.class);
    public final QString nome = new QString(forProperty("nome"));

    public QViaAdministracaoVacina(String variable) {
        super(ViaAdministracaoVacina.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Takes the type from the supplied path, so a path typed to a subclass of
     * ViaAdministracaoVacina keeps that subtype.
     */
    public QViaAdministracaoVacina(Path<? extends ViaAdministracaoVacina> path) {
        super(path.getType(), path.getMetadata());
    }

    public QViaAdministracaoVacina(PathMetadata metadata) {
        super(ViaAdministracaoVacina.class, metadata);
    }

}
