/*
 * QueryDSL path type for CidadaoBolsaFamilia, with an id path and a path to its import. The import
 * path is created in the constructor when the inits include it, or otherwise on the first call to
 * importacaoBolsaFamilia(), and is reused after that. The static instance starts from a variable,
 * so the default DIRECT2 inits build the import path at once.
 */
package br.ufsc.bridge.pec.model.bolsafamilia.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.bolsafamilia.CidadaoBolsaFamilia;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCidadaoBolsaFamilia is a Querydsl query type for CidadaoBolsaFamilia
 */
public class QCidadaoBolsaFamilia extends EntityPathBase<CidadaoBolsaFamilia> {

    private static final long serialVersionUID = -1546861860L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QCidadaoBolsaFamilia cidadaoBolsaFamilia = new QCidadaoBolsaFamilia("cidadaoBolsaFamilia");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Protected and possibly null, so read it through importacaoBolsaFamilia(), which creates it
     * when missing.
     */
    protected QImportacaoBolsaFamilia importacaoBolsaFamilia;

    public QCidadaoBolsaFamilia(String variable) {
        this(CidadaoBolsaFamilia.class, forVariable(variable), INITS);
    }

    public QCidadaoBolsaFamilia(Path<? extends CidadaoBolsaFamilia> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCidadaoBolsaFamilia(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCidadaoBolsaFamilia(PathMetadata metadata, PathInits inits) {
        this(CidadaoBolsaFamilia.class, metadata, inits);
    }

    public QCidadaoBolsaFamilia(Class<? extends CidadaoBolsaFamilia> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // inits.isInitialized decides eagerly: with DIRECT2 from a root variable the import path
        // is built here; when this path sits deeper and the inits leave out the property, the
        // field stays null.
        this.importacaoBolsaFamilia = inits.isInitialized("importacaoBolsaFamilia") ? new QImportacaoBolsaFamilia(forProperty("importacaoBolsaFamilia")) : null;
    }

    public QImportacaoBolsaFamilia importacaoBolsaFamilia() {
        if (importacaoBolsaFamilia == null) {
            // forProperty makes a child path of this one, so conditions on the import stay tied to
            // this alias.
            importacaoBolsaFamilia = new QImportacaoBolsaFamilia(forProperty("importacaoBolsaFamilia"));
        }
        // Later calls return the same instance, so repeated navigation builds no new objects.
        return importacaoBolsaFamilia;
    }

}

