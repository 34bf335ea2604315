/*
 * Querydsl path for AtendimentoProfissionalTipoEncaminhamentoInterno that exposes just the id.
 * Constructors taking a variable name, a path or bare metadata all chain down to the one taking
 * type, metadata and inits, which forwards everything to EntityPathBase. No association field is
 * built here.
 */
package br.gov.bradebex.esus.model.res.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.AtendimentoProfissionalTipoEncaminhamentoInterno;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QAtendimentoProfissionalTipoEncaminhamentoInterno is a Querydsl query type for AtendimentoProfissionalTipoEncaminhamentoInterno
 */
public class QAtendimentoProfissionalTipoEncaminhamentoInterno extends EntityPathBase<AtendimentoProfissionalTipoEncaminhamentoInterno> {

    private static final long serialVersionUID = -1289399087L;

    /**
     * DIRECT2 is the setting applied when this type is the query root. Non-root metadata gets
     * whatever PathInits.getFor returns for it.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared default root path whose alias matches the field name. Queries joining this entity
     * twice need a second instance with its own alias.
     */
    public static final QAtendimentoProfissionalTipoEncaminhamentoInterno atendimentoProfissionalTipoEncaminhamentoInterno = new QAtendimentoProfissionalTipoEncaminhamentoInterno("atendimentoProfissionalTipoEncaminhamentoInterno");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAtendimentoProfissionalTipoEncaminhamentoInterno(String variable) {
        this(AtendimentoProfissionalTipoEncaminhamentoInterno.class, forVariable(variable), INITS);
    }

    public QAtendimentoProfissionalTipoEncaminhamentoInterno(Path<? extends AtendimentoProfissionalTipoEncaminhamentoInterno> path) {
        // Keeps the given path's runtime type, which may be a subtype, along with its metadata, so
        // the result denotes the same expression.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAtendimentoProfissionalTipoEncaminhamentoInterno(PathMetadata metadata) {
        // Metadata-only entry point that derives the inits from the metadata, INITS for a root,
        // before delegating.
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAtendimentoProfissionalTipoEncaminhamentoInterno(PathMetadata metadata, PathInits inits) {
        this(AtendimentoProfissionalTipoEncaminhamentoInterno.class, metadata, inits);
    }

    /**
     * Final target of the constructor chain, and the only one that lets a caller set the class,
     * metadata and inits together.
     */
    public QAtendimentoProfissionalTipoEncaminhamentoInterno(Class<? extends AtendimentoProfissionalTipoEncaminhamentoInterno> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

