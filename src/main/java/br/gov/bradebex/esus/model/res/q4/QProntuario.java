/*
 * Querydsl path for Prontuario that exposes only the Long id. Constructors taking an alias, a path
 * or metadata chain into the three-argument one, which hands the type, metadata and initialization
 * settings to EntityPathBase. No association paths are built.
 */
package br.gov.bradebex.esus.model.res.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.Prontuario;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QProntuario is a Querydsl query type for Prontuario
 */
public class QProntuario extends EntityPathBase<Prontuario> {

    private static final long serialVersionUID = 2117691841L;

    /**
     * Two-level direct initialization, applied as is to root paths and used as the root value in
     * PathInits.getFor.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QProntuario prontuario = new QProntuario("prontuario");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QProntuario(String variable) {
        this(Prontuario.class, forVariable(variable), INITS);
    }

    public QProntuario(Path<? extends Prontuario> path) {
        // Reuses another path's type and metadata. The inits become INITS only when that metadata
        // is a root.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QProntuario(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QProntuario(PathMetadata metadata, PathInits inits) {
        this(Prontuario.class, metadata, inits);
    }

    public QProntuario(Class<? extends Prontuario> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

