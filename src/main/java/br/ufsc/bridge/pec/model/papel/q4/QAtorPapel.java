/*
 * Querydsl query type for AtorPapel, the parent of the role entities. It exposes boolean, numeric,
 * enum and QString paths for the role's columns, plus an owner path to QProfissional. The
 * three-argument constructor decides whether owner is created eagerly, based on the PathInits it
 * receives; owner() fills the field in later if it was left null. Subtype query types wrap an
 * instance of this class as _super.
 */
package br.ufsc.bridge.pec.model.papel.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.papel.AtorPapel;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QAtorPapel is a Querydsl query type for AtorPapel
 */
public class QAtorPapel extends EntityPathBase<AtorPapel> {

    private static final long serialVersionUID = -1777539059L;

    /**
     * Root rule: with this rule "owner" counts as initialized, so a root QAtorPapel creates its
     * owner path eagerly.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QAtorPapel atorPapel = new QAtorPapel("atorPapel");

    public final BooleanPath ativo = createBoolean("ativo");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    // custom
    public final ext.java.lang.q4.QString moduloInicial = new ext.java.lang.q4.QString(forProperty("moduloInicial"));

    /**
     * Protected and non-final so that owner() can assign it after construction. Read it through
     * owner(), not directly.
     */
    protected br.ufsc.bridge.pec.model.profissional.q4.QProfissional owner;

    public final NumberPath<Long> ownerId = createNumber("ownerId", Long.class);

    public final NumberPath<Integer> stAtivo = createNumber("stAtivo", Integer.class);

    public final EnumPath<br.ufsc.bridge.pec.model.papel.TipoAtorPapel> tipo = createEnum("tipo", br.ufsc.bridge.pec.model.papel.TipoAtorPapel.class);

    public QAtorPapel(String variable) {
        this(AtorPapel.class, forVariable(variable), INITS);
    }

    public QAtorPapel(Path<? extends AtorPapel> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAtorPapel(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAtorPapel(PathMetadata metadata, PathInits inits) {
        this(AtorPapel.class, metadata, inits);
    }

    public QAtorPapel(Class<? extends AtorPapel> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // When the inits cover "owner", the owner path is built now and receives
        // inits.get("owner") for its own nested paths. Otherwise the field stays null until
        // owner() is called.
        this.owner = inits.isInitialized("owner") ? new br.ufsc.bridge.pec.model.profissional.q4.QProfissional(forProperty("owner"), inits.get("owner")) : null;
    }

    public br.ufsc.bridge.pec.model.profissional.q4.QProfissional owner() {
        // Covers the case where the constructor skipped owner. A path built here gets no
        // PathInits.
        if (owner == null) {
            owner = new br.ufsc.bridge.pec.model.profissional.q4.QProfissional(forProperty("owner"));
        }
        return owner;
    }

}

