/*
 * Querydsl path for AtendimentoProcedimento with an id and a navigable atendimentoProfissional
 * association. Every constructor ends in the three-argument one. That constructor either builds
 * the association path at once, when the inits mark it as initialized, or leaves it null for
 * atendimentoProfissional() to create on first call.
 */
package br.gov.bradebex.esus.model.res.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.AtendimentoProcedimento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QAtendimentoProcedimento is a Querydsl query type for AtendimentoProcedimento
 */
public class QAtendimentoProcedimento extends EntityPathBase<AtendimentoProcedimento> {

    private static final long serialVersionUID = -893130331L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QAtendimentoProcedimento atendimentoProcedimento = new QAtendimentoProcedimento("atendimentoProcedimento");

    /**
     * Stays null until eager initialization or the first accessor call sets it, so callers should
     * read it through atendimentoProfissional() rather than the field.
     */
    protected QAtendimentoProfissional atendimentoProfissional;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAtendimentoProcedimento(String variable) {
        this(AtendimentoProcedimento.class, forVariable(variable), INITS);
    }

    public QAtendimentoProcedimento(Path<? extends AtendimentoProcedimento> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAtendimentoProcedimento(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAtendimentoProcedimento(PathMetadata metadata, PathInits inits) {
        this(AtendimentoProcedimento.class, metadata, inits);
    }

    public QAtendimentoProcedimento(Class<? extends AtendimentoProcedimento> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // With DIRECT2 the property counts as initialized, so the child path is built here under
        // this path and receives the nested inits for its own properties. Otherwise the field
        // stays null.
        this.atendimentoProfissional = inits.isInitialized("atendimentoProfissional") ? new QAtendimentoProfissional(forProperty("atendimentoProfissional"), inits.get("atendimentoProfissional")) : null;
    }

    /**
     * Builds the child path beneath this one only on first use, then returns the same cached
     * object on later calls.
     */
    public QAtendimentoProfissional atendimentoProfissional() {
        if (atendimentoProfissional == null) {
            atendimentoProfissional = new QAtendimentoProfissional(forProperty("atendimentoProfissional"));
        }
        return atendimentoProfissional;
    }

}

