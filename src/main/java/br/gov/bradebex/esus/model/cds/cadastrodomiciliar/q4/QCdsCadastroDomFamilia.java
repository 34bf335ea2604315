/*
 * Querydsl path class for CdsCadastroDomFamilia, with an id path and a path to its
 * CdsCadastroDomiciliar parent. All constructors reach the three-argument one, which builds the
 * parent path at once when the PathInits include it. Otherwise cdsCadastroDomiciliar() creates the
 * path on demand.
 */
package br.gov.bradebex.esus.model.cds.cadastrodomiciliar.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.cds.cadastrodomiciliar.CdsCadastroDomFamilia;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCdsCadastroDomFamilia is a Querydsl query type for CdsCadastroDomFamilia
 */
public class QCdsCadastroDomFamilia extends EntityPathBase<CdsCadastroDomFamilia> {

    private static final long serialVersionUID = 2057727954L;

    /**
     * Default inits; constructors given only a path or metadata narrow them for that position with
     * PathInits.getFor.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QCdsCadastroDomFamilia cdsCadastroDomFamilia = new QCdsCadastroDomFamilia("cdsCadastroDomFamilia");

    protected QCdsCadastroDomiciliar cdsCadastroDomiciliar;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCdsCadastroDomFamilia(String variable) {
        this(CdsCadastroDomFamilia.class, forVariable(variable), INITS);
    }

    public QCdsCadastroDomFamilia(Path<? extends CdsCadastroDomFamilia> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCdsCadastroDomFamilia(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCdsCadastroDomFamilia(PathMetadata metadata, PathInits inits) {
        this(CdsCadastroDomFamilia.class, metadata, inits);
    }

    public QCdsCadastroDomFamilia(Class<? extends CdsCadastroDomFamilia> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // inits.get passes the nested inits on, so the parent path's own relations follow the same
        // depth rule.
        this.cdsCadastroDomiciliar = inits.isInitialized("cdsCadastroDomiciliar") ? new QCdsCadastroDomiciliar(forProperty("cdsCadastroDomiciliar"), inits.get("cdsCadastroDomiciliar")) : null;
    }

    public QCdsCadastroDomiciliar cdsCadastroDomiciliar() {
        // Fallback for when the constructor left the field null; the created path is kept and
        // reused by later calls.
        if (cdsCadastroDomiciliar == null) {
            cdsCadastroDomiciliar = new QCdsCadastroDomiciliar(forProperty("cdsCadastroDomiciliar"));
        }
        return cdsCadastroDomiciliar;
    }

}

