/*
 * Gives Querydsl queries typed paths to CidadaoResposta, its id and its cdsCadastroIndividual
 * association. Every constructor funnels into the three-argument one, which passes the init
 * settings to EntityPathBase. That constructor builds the association path only when those
 * settings cover it; otherwise the accessor method builds it on demand.
 */
package br.gov.bradebex.esus.model.cds.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.cds.CidadaoResposta;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCidadaoResposta is a Querydsl query type for CidadaoResposta
 */
public class QCidadaoResposta extends EntityPathBase<CidadaoResposta> {

    private static final long serialVersionUID = -224647654L;

    /**
     * DIRECT2 asks for association paths two levels deep from a root, so the static instance below
     * has cdsCadastroIndividual built at construction.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QCidadaoResposta cidadaoResposta = new QCidadaoResposta("cidadaoResposta");

    protected br.gov.bradebex.esus.model.cds.cadastroindividual.q4.QCdsCadastroIndividual cdsCadastroIndividual;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCidadaoResposta(String variable) {
        this(CidadaoResposta.class, forVariable(variable), INITS);
    }

    public QCidadaoResposta(Path<? extends CidadaoResposta> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCidadaoResposta(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCidadaoResposta(PathMetadata metadata, PathInits inits) {
        this(CidadaoResposta.class, metadata, inits);
    }

    public QCidadaoResposta(Class<? extends CidadaoResposta> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.cdsCadastroIndividual = inits.isInitialized("cdsCadastroIndividual") ? new br.gov.bradebex.esus.model.cds.cadastroindividual.q4.QCdsCadastroIndividual(forProperty("cdsCadastroIndividual"), inits.get("cdsCadastroIndividual")) : null;
    }

    /**
     * Prefer this accessor to the protected field, which may be null. It returns the path built in
     * the constructor if there is one; otherwise it creates one with default settings and caches
     * it, so later calls return the same object.
     */
    public br.gov.bradebex.esus.model.cds.cadastroindividual.q4.QCdsCadastroIndividual cdsCadastroIndividual() {
        if (cdsCadastroIndividual == null) {
            cdsCadastroIndividual = new br.gov.bradebex.esus.model.cds.cadastroindividual.q4.QCdsCadastroIndividual(forProperty("cdsCadastroIndividual"));
        }
        return cdsCadastroIndividual;
    }

}

