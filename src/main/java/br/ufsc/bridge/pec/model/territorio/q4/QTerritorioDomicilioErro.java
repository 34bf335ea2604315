/*
 * Querydsl path type for TerritorioDomicilioErro, combining its scalar paths with a domicilio
 * association typed as QCdsDomicilio. Every constructor ends in the three-argument one, which
 * creates the domicilio path up front when the PathInits set marks it and leaves it null
 * otherwise. The domicilio() accessor fills and caches a null path on first use, so it is the way
 * to reach the association from outside.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.TerritorioDomicilioErro;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QTerritorioDomicilioErro is a Querydsl query type for TerritorioDomicilioErro
 */
public class QTerritorioDomicilioErro extends EntityPathBase<TerritorioDomicilioErro> {

    private static final long serialVersionUID = -1432145220L;

    /**
     * DIRECT2 makes the shared root and alias-named instances build domicilio eagerly, along with
     * its own next level of associations.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QTerritorioDomicilioErro territorioDomicilioErro = new QTerritorioDomicilioErro("territorioDomicilioErro");

    protected QCdsDomicilio domicilio;

    public final NumberPath<Long> domicilioId = createNumber("domicilioId", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    // custom
    public final ext.java.lang.q4.QString mensagemErro = new ext.java.lang.q4.QString(forProperty("mensagemErro"));

    // custom
    public final ext.java.lang.q4.QString origem = new ext.java.lang.q4.QString(forProperty("origem"));

    public QTerritorioDomicilioErro(String variable) {
        this(TerritorioDomicilioErro.class, forVariable(variable), INITS);
    }

    public QTerritorioDomicilioErro(Path<? extends TerritorioDomicilioErro> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QTerritorioDomicilioErro(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QTerritorioDomicilioErro(PathMetadata metadata, PathInits inits) {
        this(TerritorioDomicilioErro.class, metadata, inits);
    }

    /**
     * The sub-inits from inits.get("domicilio") travel into QCdsDomicilio so its nested paths
     * follow the same depth rule.
     */
    public QTerritorioDomicilioErro(Class<? extends TerritorioDomicilioErro> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.domicilio = inits.isInitialized("domicilio") ? new QCdsDomicilio(forProperty("domicilio"), inits.get("domicilio")) : null;
    }

    /**
     * Lazy fallback for instances whose init set skipped domicilio; the path created here receives
     * no init set.
     */
    public QCdsDomicilio domicilio() {
        if (domicilio == null) {
            domicilio = new QCdsDomicilio(forProperty("domicilio"));
        }
        return domicilio;
    }

}

