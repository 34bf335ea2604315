/*
 * Querydsl query type for AdministradorMunicipal. It reuses the AtorPapel paths by holding a
 * QAtorPapel as _super, built over the same type, metadata and inits. The constructor then copies
 * that object's ativo, id, moduloInicial, ownerId, stAtivo and tipo paths into its own final
 * fields. Conditions written against either object therefore refer to the same columns of the same
 * variable. The owner path is the exception: it is not copied and is created lazily by owner().
 */
package br.ufsc.bridge.pec.model.papel.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.papel.AdministradorMunicipal;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QAdministradorMunicipal is a Querydsl query type for AdministradorMunicipal
 */
public class QAdministradorMunicipal extends EntityPathBase<AdministradorMunicipal> {

    private static final long serialVersionUID = 1106216344L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default alias "administradorMunicipal"; queries that need two independent references build
     * another instance with a distinct name.
     */
    public static final QAdministradorMunicipal administradorMunicipal = new QAdministradorMunicipal("administradorMunicipal");

    /**
     * Must be assigned before the field copies in the constructor, since each copy reads from it.
     */
    public final QAtorPapel _super;

    //inherited
    public final BooleanPath ativo;

    //inherited
    public final NumberPath<Long> id;

    // custom
    // inherited
    public final ext.java.lang.q4.QString moduloInicial;

    // inherited
    protected br.ufsc.bridge.pec.model.profissional.q4.QProfissional owner;

    //inherited
    public final NumberPath<Long> ownerId;

    //inherited
    public final NumberPath<Integer> stAtivo;

    //inherited
    public final EnumPath<br.ufsc.bridge.pec.model.papel.TipoAtorPapel> tipo;

    public QAdministradorMunicipal(String variable) {
        this(AdministradorMunicipal.class, forVariable(variable), INITS);
    }

    public QAdministradorMunicipal(Path<? extends AdministradorMunicipal> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAdministradorMunicipal(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAdministradorMunicipal(PathMetadata metadata, PathInits inits) {
        this(AdministradorMunicipal.class, metadata, inits);
    }

    /**
     * The inits passed here also reach _super, so the eager rules for inherited paths match those
     * of this object.
     */
    public QAdministradorMunicipal(Class<? extends AdministradorMunicipal> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this._super = new QAtorPapel(type, metadata, inits);
        this.ativo = _super.ativo;
        this.id = _super.id;
        this.moduloInicial = _super.moduloInicial;
        this.ownerId = _super.ownerId;
        this.stAtivo = _super.stAtivo;
        this.tipo = _super.tipo;
    }

    /**
     * The first call builds a QProfissional on property "owner" with no PathInits and keeps it, so
     * repeated calls return one instance. That instance is not _super.owner, even though both
     * address the same property.
     */
    public br.ufsc.bridge.pec.model.profissional.q4.QProfissional owner() {
        if (owner == null) {
            owner = new br.ufsc.bridge.pec.model.profissional.q4.QProfissional(forProperty("owner"));
        }
        return owner;
    }

}

