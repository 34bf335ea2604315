/*
 * Querydsl query type for Complexidade that exposes only the numeric id path. It is used as the
 * shared complexidade root, or built on a custom alias, path or metadata.
 */
package br.ufsc.bridge.pec.model.unidadesaude.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.unidadesaude.Complexidade;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QComplexidade is a Querydsl query type for Complexidade
 */
public class QComplexidade extends EntityPathBase<Complexidade> {

    private static final long serialVersionUID = -35856816L;

    public static final QComplexidade complexidade = new QComplexidade("complexidade");

    /**
     * NumberPath supports comparisons and arithmetic such as eq, in and gt on the Long key.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QComplexidade(String variable) {
        super(Complexidade.class, forVariable(variable));
    }

    /**
     * The type comes from the given path rather than Complexidade.class, so a path typed as a
     * subclass keeps its own type.
     */
    public QComplexidade(Path<? extends Complexidade> path) {
        super(path.getType(), path.getMetadata());
    }

    public QComplexidade(PathMetadata metadata) {
        super(Complexidade.class, metadata);
    }

}

