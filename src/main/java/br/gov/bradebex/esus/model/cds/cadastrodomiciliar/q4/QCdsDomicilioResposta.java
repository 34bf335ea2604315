/*
 * Querydsl path class for CdsDomicilioResposta, laid out like QCdsCadastroDomFamilia: an id path
 * plus a path to CdsCadastroDomiciliar. Constructors chain to the three-argument form, which
 * creates the parent path at once only if the inits ask for it. The cdsCadastroDomiciliar()
 * accessor covers the other case.
 */
package br.gov.bradebex.esus.model.cds.cadastrodomiciliar.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.cds.cadastrodomiciliar.CdsDomicilioResposta;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCdsDomicilioResposta is a Querydsl query type for CdsDomicilioResposta
 */
public class QCdsDomicilioResposta extends EntityPathBase<CdsDomicilioResposta> {

    private static final long serialVersionUID = 2043692824L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Static root alias for ordinary queries; a self-join or a second reference needs a new
     * instance with its own variable.
     */
    public static final QCdsDomicilioResposta cdsDomicilioResposta = new QCdsDomicilioResposta("cdsDomicilioResposta");

    protected QCdsCadastroDomiciliar cdsCadastroDomiciliar;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCdsDomicilioResposta(String variable) {
        this(CdsDomicilioResposta.class, forVariable(variable), INITS);
    }

    public QCdsDomicilioResposta(Path<? extends CdsDomicilioResposta> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCdsDomicilioResposta(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCdsDomicilioResposta(PathMetadata metadata, PathInits inits) {
        this(CdsDomicilioResposta.class, metadata, inits);
    }

    public QCdsDomicilioResposta(Class<? extends CdsDomicilioResposta> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // The property name passed to forProperty must match the entity field, since Querydsl uses
        // it to build the path expression.
        this.cdsCadastroDomiciliar = inits.isInitialized("cdsCadastroDomiciliar") ? new QCdsCadastroDomiciliar(forProperty("cdsCadastroDomiciliar"), inits.get("cdsCadastroDomiciliar")) : null;
    }

    public QCdsCadastroDomiciliar cdsCadastroDomiciliar() {
        // Null here means the inits skipped the relation; the path is built once and cached in the
        // field.
        if (cdsCadastroDomiciliar == null) {
            cdsCadastroDomiciliar = new QCdsCadastroDomiciliar(forProperty("cdsCadastroDomiciliar"));
        }
        return cdsCadastroDomiciliar;
    }

}

