/*
 * Querydsl path for ReceitaTipoFrequencia exposing only the Long id, matching the entity's single
 * mapped key. The constructors bind the class, or a given path's type, to metadata.
 */
package br.gov.bradebex.esus.model.res.receita.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.receita.ReceitaTipoFrequencia;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QReceitaTipoFrequencia is a Querydsl query type for ReceitaTipoFrequencia
 */
public class QReceitaTipoFrequencia extends EntityPathBase<ReceitaTipoFrequencia> {

    private static final long serialVersionUID = -1373075627L;

    /**
     * Shared root path aliased receitaTipoFrequencia. Create a separately aliased instance when
     * the entity must be referenced twice.
     */
    public static final QReceitaTipoFrequencia receitaTipoFrequencia = new QReceitaTipoFrequencia("receitaTipoFrequencia");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QReceitaTipoFrequencia(String variable) {
        super(ReceitaTipoFrequencia.class, forVariable(variable));
    }

    public QReceitaTipoFrequencia(Path<? extends ReceitaTipoFrequencia> path) {
        super(path.getType(), path.getMetadata());
    }

    public QReceitaTipoFrequencia(PathMetadata metadata) {
        super(ReceitaTipoFrequencia.class, metadata);
    }

}

