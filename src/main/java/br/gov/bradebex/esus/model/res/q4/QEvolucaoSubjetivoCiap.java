/*
 * Querydsl path for EvolucaoSubjetivoCiap with an id and a navigable atendimentoProfissional
 * association. All constructors end in the type, metadata and inits one. There the association
 * path is created immediately if the inits say it is initialized, or deferred to
 * atendimentoProfissional(), which builds it once and keeps it in the field.
 */
package br.gov.bradebex.esus.model.res.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.EvolucaoSubjetivoCiap;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QEvolucaoSubjetivoCiap is a Querydsl query type for EvolucaoSubjetivoCiap
 */
public class QEvolucaoSubjetivoCiap extends EntityPathBase<EvolucaoSubjetivoCiap> {

    private static final long serialVersionUID = 2138287404L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QEvolucaoSubjetivoCiap evolucaoSubjetivoCiap = new QEvolucaoSubjetivoCiap("evolucaoSubjetivoCiap");

    /**
     * Association path shared between the constructor and the accessor. Null means it has not been
     * built yet.
     */
    protected QAtendimentoProfissional atendimentoProfissional;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QEvolucaoSubjetivoCiap(String variable) {
        this(EvolucaoSubjetivoCiap.class, forVariable(variable), INITS);
    }

    public QEvolucaoSubjetivoCiap(Path<? extends EvolucaoSubjetivoCiap> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QEvolucaoSubjetivoCiap(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QEvolucaoSubjetivoCiap(PathMetadata metadata, PathInits inits) {
        this(EvolucaoSubjetivoCiap.class, metadata, inits);
    }

    public QEvolucaoSubjetivoCiap(Class<? extends EvolucaoSubjetivoCiap> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // forProperty places the child under this path's metadata, and inits.get passes the nested
        // settings down. When the property is not initialized the field is set to null.
        this.atendimentoProfissional = inits.isInitialized("atendimentoProfissional") ? new QAtendimentoProfissional(forProperty("atendimentoProfissional"), inits.get("atendimentoProfissional")) : null;
    }

    /**
     * On first call constructs the child path without explicit inits, then caches it so repeated
     * navigation returns the same object.
     */
    public QAtendimentoProfissional atendimentoProfissional() {
        if (atendimentoProfissional == null) {
            atendimentoProfissional = new QAtendimentoProfissional(forProperty("atendimentoProfissional"));
        }
        return atendimentoProfissional;
    }

}

