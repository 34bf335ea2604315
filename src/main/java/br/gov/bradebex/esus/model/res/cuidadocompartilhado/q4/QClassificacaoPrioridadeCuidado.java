/*
 * Gives Querydsl queries ClassificacaoPrioridadeCuidado as a typed path. Each constructor passes a
 * class and path metadata straight to EntityPathBase, and the only property exposed is the Long
 * id.
 */
package br.gov.bradebex.esus.model.res.cuidadocompartilhado.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.cuidadocompartilhado.ClassificacaoPrioridadeCuidado;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QClassificacaoPrioridadeCuidado is a Querydsl query type for ClassificacaoPrioridadeCuidado
 */
public class QClassificacaoPrioridadeCuidado extends EntityPathBase<ClassificacaoPrioridadeCuidado> {

    private static final long serialVersionUID = 1472047181L;

    /**
     * Default instance with the variable name classificacaoPrioridadeCuidado, shared by queries
     * that need a single alias.
     */
    public static final QClassificacaoPrioridadeCuidado classificacaoPrioridadeCuidado = new QClassificacaoPrioridadeCuidado("classificacaoPrioridadeCuidado");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QClassificacaoPrioridadeCuidado(String variable) {
        super(ClassificacaoPrioridadeCuidado.class, forVariable(variable));
    }

    /**
     * Reuses the type and metadata of an existing path, so expressions built from it address the
     * same variable or property.
     */
    public QClassificacaoPrioridadeCuidado(Path<? extends ClassificacaoPrioridadeCuidado> path) {
        super(path.getType(), path.getMetadata());
    }

    public QClassificacaoPrioridadeCuidado(PathMetadata metadata) {
        super(ClassificacaoPrioridadeCuidado.class, metadata);
    }

}

