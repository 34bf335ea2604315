/*
 * Querydsl query type for the ConselhoClasse entity. Queries read its numeric id through these
 * paths, either from the shared conselhoClasse instance or from one made by name, parent path or
 * metadata.
 */
package br.ufsc.bridge.pec.model.profissional.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.profissional.ConselhoClasse;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QConselhoClasse is a Querydsl query type for ConselhoClasse
 */
public class QConselhoClasse extends EntityPathBase<ConselhoClasse> {

    private static final long serialVersionUID = -1850861956L;

    public static final QConselhoClasse conselhoClasse = new QConselhoClasse("conselhoClasse");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QConselhoClasse(String variable) {
        super(ConselhoClasse.class, forVariable(variable));
    }

    public QConselhoClasse(Path<? extends ConselhoClasse> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Used when the path metadata is already built, for instance beneath a parent path; the entity
     * class is always ConselhoClasse.
     */
    public QConselhoClasse(PathMetadata metadata) {
        super(ConselhoClasse.class, metadata);
    }

}

