/*
 * Querydsl path type for RendaFamiliar with a numeric id path; it has no PathInits constructor,
 * which is why QFamilia builds its renda path from a property path alone.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.RendaFamiliar;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QRendaFamiliar is a Querydsl query type for RendaFamiliar
 */
public class QRendaFamiliar extends EntityPathBase<RendaFamiliar> {

    private static final long serialVersionUID = -1013456593L;

    public static final QRendaFamiliar rendaFamiliar = new QRendaFamiliar("rendaFamiliar");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Starts a root path whose alias in generated queries is the given variable name.
     */
    public QRendaFamiliar(String variable) {
        super(RendaFamiliar.class, forVariable(variable));
    }

    public QRendaFamiliar(Path<? extends RendaFamiliar> path) {
        super(path.getType(), path.getMetadata());
    }

    public QRendaFamiliar(PathMetadata metadata) {
        super(RendaFamiliar.class, metadata);
    }

}

