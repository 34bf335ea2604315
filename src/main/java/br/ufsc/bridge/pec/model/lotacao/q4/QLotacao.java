/*
 * Querydsl query type for Lotacao, a subtype of AtorPapel. The constructor builds a QAtorPapel
 * over the same type, metadata and inits as _super, then copies its paths into same-named fields.
 * As a result, lotacao.id and lotacao._super.id are one object and render the same expression. The
 * owner field is not copied; owner() builds it on first call.
 */
package br.ufsc.bridge.pec.model.lotacao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.lotacao.Lotacao;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QLotacao is a Querydsl query type for Lotacao
 */
public class QLotacao extends EntityPathBase<Lotacao> {

    private static final long serialVersionUID = -1866911495L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QLotacao lotacao = new QLotacao("lotacao");

    /**
     * Parent view sharing this path's metadata. It is assigned before the copies below, each of
     * which reads a field from it.
     */
    public final br.ufsc.bridge.pec.model.papel.q4.QAtorPapel _super;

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

    public QLotacao(String variable) {
        this(Lotacao.class, forVariable(variable), INITS);
    }

    public QLotacao(Path<? extends Lotacao> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QLotacao(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QLotacao(PathMetadata metadata, PathInits inits) {
        this(Lotacao.class, metadata, inits);
    }

    public QLotacao(Class<? extends Lotacao> type, PathMetadata metadata, PathInits inits) {
        // super must run first, as Java requires. After that the order matters: _super must exist
        // before any copy dereferences it.
        super(type, metadata, inits);
        this._super = new br.ufsc.bridge.pec.model.papel.q4.QAtorPapel(type, metadata, inits);
        this.ativo = _super.ativo;
        this.id = _super.id;
        this.moduloInicial = _super.moduloInicial;
        this.ownerId = _super.ownerId;
        this.stAtivo = _super.stAtivo;
        this.tipo = _super.tipo;
    }

    /**
     * Lazy: the first call creates a QProfissional on property "owner" without PathInits, and
     * later calls return that same instance. It is a separate object from _super.owner, which the
     * QAtorPapel constructor may already have built.
     */
    public br.ufsc.bridge.pec.model.profissional.q4.QProfissional owner() {
        if (owner == null) {
            owner = new br.ufsc.bridge.pec.model.profissional.q4.QProfissional(forProperty("owner"));
        }
        return owner;
    }

}

