/*
 * Describes the UnidadeSaude entity as a Querydsl path tree. Queries reach its scalar properties
 * through final path fields, and its endereco, subtipo and tipo associations through nested query
 * types. Every constructor funnels into the three-argument one, which builds the association paths
 * eagerly when the supplied PathInits asks for them and leaves them null otherwise. The accessor
 * methods fill in a null association on first call, so callers should use endereco(), subtipo()
 * and tipo() rather than the fields.
 */
package br.ufsc.bridge.pec.model.unidadesaude.q4;

import br.ufsc.bridge.pec.model.endereco.q4.QEndereco;
import br.ufsc.bridge.pec.model.unidadesaude.UnidadeSaude;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;

/**
 * QUnidadeSaude is a Querydsl query type for UnidadeSaude
 */
public class QUnidadeSaude extends EntityPathBase<UnidadeSaude> {
    private static final long serialVersionUID = 1642364915L;

    /**
     * DIRECT2 asks the constructor to build direct associations and their own direct associations,
     * so the shared unidadeSaude instance starts with endereco, subtipo and tipo already set.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root path whose query alias is the string unidadeSaude.
     */
    public static final QUnidadeSaude unidadeSaude = new QUnidadeSaude("unidadeSaude");

    public final BooleanPath ativo = createBoolean("ativo");

    public final QString cnes = new QString(forProperty("cnes"));
    public final QString cnpj = new QString(forProperty("cnpj"));
    public final QString email = new QString(forProperty("email"));
    protected QEndereco endereco;
    public final QString fax = new QString(forProperty("fax"));
    public final NumberPath<Long> id = createNumber("id", Long.class);
    public final BooleanPath isReseted = createBoolean("isReseted");
    public final NumberPath<Long> localidadeId = createNumber("localidadeId", Long.class);
    public final QString nome = new QString(forProperty("nome"));
    public final QString nomeFiltro = new QString(forProperty("nomeFiltro"));
    protected QSubtipoUnidadeSaude subtipo;
    public final QString telefone1 = new QString(forProperty("telefone1"));
    public final QString telefone2 = new QString(forProperty("telefone2"));
    protected QTipoUnidadeSaude tipo;

    public QUnidadeSaude(String variable) {
        this(UnidadeSaude.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Takes the type from the given path, so a path typed to a subclass of UnidadeSaude keeps that
     * subtype.
     */
    public QUnidadeSaude(Path<? extends UnidadeSaude> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QUnidadeSaude(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QUnidadeSaude(PathMetadata metadata, PathInits inits) {
        this(UnidadeSaude.class, metadata, inits);
    }

    public QUnidadeSaude(Class<? extends UnidadeSaude> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Nested inits are passed down for endereco and subtipo so their own associations follow
        // the same depth, while tipo is built from its property path alone.
        this.endereco = inits.isInitialized("endereco") ? new QEndereco(forProperty("endereco"), inits.get("endereco")) : null;
        this.subtipo = inits.isInitialized("subtipo") ? new QSubtipoUnidadeSaude(forProperty("subtipo"), inits.get("subtipo")) : null;
        this.tipo = inits.isInitialized("tipo") ? new QTipoUnidadeSaude(forProperty("tipo")) : null;
    }

    /**
     * Returns the path the constructor built when there is one; otherwise it creates the path once
     * with default settings and caches it in the field for later calls.
     */
    public QEndereco endereco() {
        if (endereco == null) {
            endereco = new QEndereco(forProperty("endereco"));
        }
        return endereco;
    }

    public QSubtipoUnidadeSaude subtipo() {
        if (subtipo == null) {
            subtipo = new QSubtipoUnidadeSaude(forProperty("subtipo"));
        }
        return subtipo;
    }

    public QTipoUnidadeSaude tipo() {
        if (tipo == null) {
            tipo = new QTipoUnidadeSaude(forProperty("tipo"));
        }
        return tipo;
    }

}
