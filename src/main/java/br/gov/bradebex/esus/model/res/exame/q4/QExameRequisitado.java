/*
 * Gives Querydsl queries ExameRequisitado, its id and its atendimentoProfissionalResultado
 * association as typed paths. All constructors end in the three-argument one, which builds the
 * association path only when the init settings include it. Otherwise the accessor method creates
 * the path on its first call.
 */
package br.gov.bradebex.esus.model.res.exame.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.exame.ExameRequisitado;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QExameRequisitado is a Querydsl query type for ExameRequisitado
 */
public class QExameRequisitado extends EntityPathBase<ExameRequisitado> {

    private static final long serialVersionUID = 2128734730L;

    /**
     * DIRECT2 builds association paths two levels deep from a root, so the static exameRequisitado
     * instance has atendimentoProfissionalResultado ready at construction.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QExameRequisitado exameRequisitado = new QExameRequisitado("exameRequisitado");

    protected br.gov.bradebex.esus.model.res.q4.QAtendimentoProfissional atendimentoProfissionalResultado;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QExameRequisitado(String variable) {
        this(ExameRequisitado.class, forVariable(variable), INITS);
    }

    public QExameRequisitado(Path<? extends ExameRequisitado> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QExameRequisitado(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QExameRequisitado(PathMetadata metadata, PathInits inits) {
        this(ExameRequisitado.class, metadata, inits);
    }

    public QExameRequisitado(Class<? extends ExameRequisitado> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // The nested path receives its child settings from inits.get, which limits how deep its
        // own associations are built.
        this.atendimentoProfissionalResultado = inits.isInitialized("atendimentoProfissionalResultado") ? new br.gov.bradebex.esus.model.res.q4.QAtendimentoProfissional(forProperty("atendimentoProfissionalResultado"), inits.get("atendimentoProfissionalResultado")) : null;
    }

    /**
     * Use this rather than the protected field, which may be null. It returns the constructed
     * path, or creates one with default settings and keeps it, so repeated calls share one object.
     */
    public br.gov.bradebex.esus.model.res.q4.QAtendimentoProfissional atendimentoProfissionalResultado() {
        if (atendimentoProfissionalResultado == null) {
            atendimentoProfissionalResultado = new br.gov.bradebex.esus.model.res.q4.QAtendimentoProfissional(forProperty("atendimentoProfissionalResultado"));
        }
        return atendimentoProfissionalResultado;
    }

}

