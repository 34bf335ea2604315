/*
 * Querydsl path for ClassificacaoRisco that exposes just its Long id. The three constructors
 * differ only in whether the alias, an existing path or raw metadata supplies the path metadata.
 */
package br.gov.bradebex.esus.model.res.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.ClassificacaoRisco;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QClassificacaoRisco is a Querydsl query type for ClassificacaoRisco
 */
public class QClassificacaoRisco extends EntityPathBase<ClassificacaoRisco> {

    private static final long serialVersionUID = -1733806831L;

    /**
     * Static root path with alias classificacaoRisco, shared by all queries that use this default.
     */
    public static final QClassificacaoRisco classificacaoRisco = new QClassificacaoRisco("classificacaoRisco");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QClassificacaoRisco(String variable) {
        super(ClassificacaoRisco.class, forVariable(variable));
    }

    public QClassificacaoRisco(Path<? extends ClassificacaoRisco> path) {
        super(path.getType(), path.getMetadata());
    }

    public QClassificacaoRisco(PathMetadata metadata) {
        super(ClassificacaoRisco.class, metadata);
    }

}

