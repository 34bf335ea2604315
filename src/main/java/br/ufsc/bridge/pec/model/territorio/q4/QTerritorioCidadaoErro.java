/*
 * Querydsl path type for TerritorioCidadaoErro, combining its scalar paths with a cidadao
 * association typed as QCidadao from the cidadao model package. All constructors route to the
 * three-argument form, which creates the cidadao path eagerly when the PathInits set asks for it
 * and otherwise leaves it null. The cidadao() accessor then creates and caches the path on first
 * call, so code outside should use it instead of the protected field.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.TerritorioCidadaoErro;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QTerritorioCidadaoErro is a Querydsl query type for TerritorioCidadaoErro
 */
public class QTerritorioCidadaoErro extends EntityPathBase<TerritorioCidadaoErro> {

    private static final long serialVersionUID = 1092288742L;

    /**
     * Root instances use DIRECT2, so cidadao is created in the constructor with its own
     * associations initialized one level further.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QTerritorioCidadaoErro territorioCidadaoErro = new QTerritorioCidadaoErro("territorioCidadaoErro");

    protected br.ufsc.bridge.pec.model.cidadao.q4.QCidadao cidadao;

    public final NumberPath<Long> cidadaoId = createNumber("cidadaoId", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    // custom
    public final ext.java.lang.q4.QString mensagemErro = new ext.java.lang.q4.QString(forProperty("mensagemErro"));

    // custom
    public final ext.java.lang.q4.QString origem = new ext.java.lang.q4.QString(forProperty("origem"));

    public QTerritorioCidadaoErro(String variable) {
        this(TerritorioCidadaoErro.class, forVariable(variable), INITS);
    }

    /**
     * The init set is derived from the given path's metadata through PathInits.getFor, seeded with
     * INITS.
     */
    public QTerritorioCidadaoErro(Path<? extends TerritorioCidadaoErro> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QTerritorioCidadaoErro(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QTerritorioCidadaoErro(PathMetadata metadata, PathInits inits) {
        this(TerritorioCidadaoErro.class, metadata, inits);
    }

    /**
     * Passes inits.get("cidadao") to QCidadao so the nested path keeps initializing to the depth
     * INITS allows.
     */
    public QTerritorioCidadaoErro(Class<? extends TerritorioCidadaoErro> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.cidadao = inits.isInitialized("cidadao") ? new br.ufsc.bridge.pec.model.cidadao.q4.QCidadao(forProperty("cidadao"), inits.get("cidadao")) : null;
    }

    /**
     * Returns the eager path when one exists; otherwise creates it once from forProperty, so
     * repeated calls return the same object.
     */
    public br.ufsc.bridge.pec.model.cidadao.q4.QCidadao cidadao() {
        if (cidadao == null) {
            cidadao = new br.ufsc.bridge.pec.model.cidadao.q4.QCidadao(forProperty("cidadao"));
        }
        return cidadao;
    }

}

