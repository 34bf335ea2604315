/*
 * Gives type-checked QueryDSL paths for queries over AssinaturaEletronicaAtend. Scalar fields are
 * final paths, while the two relation paths sit in mutable fields. Every constructor chains into
 * the three-argument one, which uses a PathInits setting to decide which relation paths to build
 * up front; a path left null is built on the first call of its accessor. The static instance is
 * the usual root, as in assinaturaEletronicaAtend.dtAssinatura or
 * assinaturaEletronicaAtend.atendimentoProfissional().
 */
package br.gov.bradebex.esus.model.res.assinaturaeletronicaatend.q4;

import br.gov.bradebex.esus.model.res.assinaturaeletronicaatend.AssinaturaEletronicaAtend;
import br.gov.bradebex.esus.model.res.q4.QAtendimentoProfissional;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.ArrayPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

public class QAssinaturaEletronicaAtend extends EntityPathBase<AssinaturaEletronicaAtend> {

    private static final long serialVersionUID = 1608081571L;

    /**
     * DIRECT2 asks for direct relation paths to be built in the constructor, two levels deep, so
     * the static root instance has both relation paths ready.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root path; its variable name 'assinaturaEletronicaAtend' is the alias that appears in
     * the queries it builds.
     */
    public static final QAssinaturaEletronicaAtend assinaturaEletronicaAtend = new QAssinaturaEletronicaAtend("assinaturaEletronicaAtend");

    protected QAtendimentoProfissional atendimentoProfissional;

    public final ArrayPath<byte[], Byte> blArquivo = createArray("blArquivo", byte[].class);

    public final DateTimePath<java.util.Date> dtAssinatura = createDateTime("dtAssinatura", java.util.Date.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    protected QStatusAssinatura stAssinatura;

    public QAssinaturaEletronicaAtend(String variable) {
        this(AssinaturaEletronicaAtend.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QAssinaturaEletronicaAtend(Path<? extends AssinaturaEletronicaAtend> path) {
        // Keeps the runtime type of the given path and adjusts INITS to the depth of that path's
        // metadata instead of passing INITS directly.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAssinaturaEletronicaAtend(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAssinaturaEletronicaAtend(PathMetadata metadata, PathInits inits) {
        this(AssinaturaEletronicaAtend.class, metadata, inits);
    }

    public QAssinaturaEletronicaAtend(Class<? extends AssinaturaEletronicaAtend> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Only the attendance path gets nested inits, so its own relations can be prepared too;
        // the status path is built from the property path alone.
        this.atendimentoProfissional = inits.isInitialized("atendimentoProfissional") ? new QAtendimentoProfissional(forProperty("atendimentoProfissional"), inits.get("atendimentoProfissional")) : null;
        this.stAssinatura = inits.isInitialized("stAssinatura") ? new QStatusAssinatura(forProperty("stAssinatura")) : null;
    }

    public QAtendimentoProfissional atendimentoProfissional() {
        // Builds the path on first use when the constructor skipped it, for example under inits
        // that leave this relation out; later calls return the same instance.
        if (atendimentoProfissional == null) {
            atendimentoProfissional = new QAtendimentoProfissional(forProperty("atendimentoProfissional"));
        }
        return atendimentoProfissional;
    }

    public QStatusAssinatura stAssinatura() {
        if (stAssinatura == null) {
            stAssinatura = new QStatusAssinatura(forProperty("stAssinatura"));
        }
        return stAssinatura;
    }

}
