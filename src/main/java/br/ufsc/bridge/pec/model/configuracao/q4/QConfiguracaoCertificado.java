/*
 * Querydsl query type for ConfiguracaoCertificado, with boolean flags, instant, string and numeric
 * paths, and two relation paths, admMunicipal and localidade. Every constructor passes through the
 * three-argument one, which creates a relation path only when the PathInits it receives marks that
 * property as initialised; otherwise the field stays null. The admMunicipal() and localidade()
 * accessors then create the path on first call and cache it. Callers should therefore reach
 * relations through these accessors rather than the protected fields, which may be null.
 */
package br.ufsc.bridge.pec.model.configuracao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.configuracao.ConfiguracaoCertificado;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QConfiguracaoCertificado is a Querydsl query type for ConfiguracaoCertificado
 */
public class QConfiguracaoCertificado extends EntityPathBase<ConfiguracaoCertificado> {

    private static final long serialVersionUID = -2021117058L;

    /**
     * DIRECT2 tells the root instance to initialise its direct relations and their own direct
     * relations, so the static root gets both relation paths eagerly.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QConfiguracaoCertificado configuracaoCertificado = new QConfiguracaoCertificado("configuracaoCertificado");

    /**
     * Not final and possibly null, because the constructor may skip it and admMunicipal() may
     * assign it later.
     */
    protected br.ufsc.bridge.pec.model.papel.q4.QAdministradorMunicipal admMunicipal;

    public final BooleanPath cadsusHabilitado = createBoolean("cadsusHabilitado");

    // custom
    public final ext.java.time.q4.QInstant dataHabilitacao = new ext.java.time.q4.QInstant(forProperty("dataHabilitacao"));

    // custom
    public final ext.java.time.q4.QInstant dataInclusao = new ext.java.time.q4.QInstant(forProperty("dataInclusao"));

    // custom
    public final ext.java.time.q4.QInstant dataValidadeCertificado = new ext.java.time.q4.QInstant(forProperty("dataValidadeCertificado"));

    public final BooleanPath farmaciaHabilitado = createBoolean("farmaciaHabilitado");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    // custom
    public final ext.java.lang.q4.QString idSolicitante = new ext.java.lang.q4.QString(forProperty("idSolicitante"));

    /**
     * Same lifecycle as admMunicipal: set by the constructor or lazily by localidade().
     */
    protected br.ufsc.bridge.pec.model.endereco.q4.QLocalidade localidade;

    // custom
    public final ext.java.lang.q4.QString nomeCertificado = new ext.java.lang.q4.QString(forProperty("nomeCertificado"));

    public final BooleanPath rndsHabilitado = createBoolean("rndsHabilitado");

    // custom
    public final ext.java.lang.q4.QString senhaCertificado = new ext.java.lang.q4.QString(forProperty("senhaCertificado"));

    public QConfiguracaoCertificado(String variable) {
        // A new root alias always passes INITS, so both relation paths are built immediately.
        this(ConfiguracaoCertificado.class, forVariable(variable), INITS);
    }

    public QConfiguracaoCertificado(Path<? extends ConfiguracaoCertificado> path) {
        // PathInits.getFor chooses the inits from the path's metadata and INITS, so a nested path
        // may leave relations null for the accessors to create.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QConfiguracaoCertificado(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QConfiguracaoCertificado(PathMetadata metadata, PathInits inits) {
        this(ConfiguracaoCertificado.class, metadata, inits);
    }

    public QConfiguracaoCertificado(Class<? extends ConfiguracaoCertificado> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Each relation path gets this property's sub-inits from inits.get, so initialisation
        // depth drops one level per hop; forProperty makes its metadata a child of this path.
        this.admMunicipal = inits.isInitialized("admMunicipal") ? new br.ufsc.bridge.pec.model.papel.q4.QAdministradorMunicipal(forProperty("admMunicipal"), inits.get("admMunicipal")) : null;
        this.localidade = inits.isInitialized("localidade") ? new br.ufsc.bridge.pec.model.endereco.q4.QLocalidade(forProperty("localidade"), inits.get("localidade")) : null;
    }

    /**
     * Creates the relation path with the related type's default inits if the constructor skipped
     * it; later calls return the same cached instance.
     */
    public br.ufsc.bridge.pec.model.papel.q4.QAdministradorMunicipal admMunicipal() {
        if (admMunicipal == null) {
            admMunicipal = new br.ufsc.bridge.pec.model.papel.q4.QAdministradorMunicipal(forProperty("admMunicipal"));
        }
        return admMunicipal;
    }

    /**
     * Same lazy pattern for localidade, so the result is never null once this method returns.
     */
    public br.ufsc.bridge.pec.model.endereco.q4.QLocalidade localidade() {
        if (localidade == null) {
            localidade = new br.ufsc.bridge.pec.model.endereco.q4.QLocalidade(forProperty("localidade"));
        }
        return localidade;
    }

}

