/*
 * Querydsl path for AtendimentoProfissionalPreNatal that offers only its Long id. Every
 * constructor delegates to the three-argument form, which passes the entity class or subtype, the
 * path metadata and the PathInits on to EntityPathBase.
 */
package br.gov.bradebex.esus.model.res.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.AtendimentoProfissionalPreNatal;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QAtendimentoProfissionalPreNatal is a Querydsl query type for AtendimentoProfissionalPreNatal
 */
public class QAtendimentoProfissionalPreNatal extends EntityPathBase<AtendimentoProfissionalPreNatal> {

    private static final long serialVersionUID = 705374676L;

    /**
     * Root initialization setting of two direct levels. It is used as is for root paths and handed
     * to PathInits.getFor for paths built from other metadata.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QAtendimentoProfissionalPreNatal atendimentoProfissionalPreNatal = new QAtendimentoProfissionalPreNatal("atendimentoProfissionalPreNatal");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAtendimentoProfissionalPreNatal(String variable) {
        this(AtendimentoProfissionalPreNatal.class, forVariable(variable), INITS);
    }

    public QAtendimentoProfissionalPreNatal(Path<? extends AtendimentoProfissionalPreNatal> path) {
        // Copies the type and metadata of another path. The inits become INITS only when that
        // metadata is a root.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAtendimentoProfissionalPreNatal(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAtendimentoProfissionalPreNatal(PathMetadata metadata, PathInits inits) {
        this(AtendimentoProfissionalPreNatal.class, metadata, inits);
    }

    public QAtendimentoProfissionalPreNatal(Class<? extends AtendimentoProfissionalPreNatal> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

