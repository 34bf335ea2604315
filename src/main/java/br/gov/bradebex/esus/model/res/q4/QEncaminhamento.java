/*
 * Querydsl path for Encaminhamento with an id and an atendimentoProfissional association.
 * Constructors converge on the three-argument form. That form builds the association path eagerly
 * when the inits mark it initialized; otherwise the accessor atendimentoProfissional() creates it
 * lazily and caches it in the protected field.
 */
package br.gov.bradebex.esus.model.res.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.Encaminhamento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QEncaminhamento is a Querydsl query type for Encaminhamento
 */
public class QEncaminhamento extends EntityPathBase<Encaminhamento> {

    private static final long serialVersionUID = -1205971723L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QEncaminhamento encaminhamento = new QEncaminhamento("encaminhamento");

    /**
     * May be null after construction when the inits do not cover this property. The accessor fills
     * it in.
     */
    protected QAtendimentoProfissional atendimentoProfissional;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QEncaminhamento(String variable) {
        this(Encaminhamento.class, forVariable(variable), INITS);
    }

    public QEncaminhamento(Path<? extends Encaminhamento> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QEncaminhamento(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QEncaminhamento(PathMetadata metadata, PathInits inits) {
        this(Encaminhamento.class, metadata, inits);
    }

    public QEncaminhamento(Class<? extends Encaminhamento> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Under DIRECT2 the property is initialized, so the child path is created beneath this
        // path with inits.get supplying the settings for its own children.
        this.atendimentoProfissional = inits.isInitialized("atendimentoProfissional") ? new QAtendimentoProfissional(forProperty("atendimentoProfissional"), inits.get("atendimentoProfissional")) : null;
    }

    /**
     * Lazily builds the child path with default initialization if construction left it null, and
     * returns the cached instance on every later call.
     */
    public QAtendimentoProfissional atendimentoProfissional() {
        if (atendimentoProfissional == null) {
            atendimentoProfissional = new QAtendimentoProfissional(forProperty("atendimentoProfissional"));
        }
        return atendimentoProfissional;
    }

}

