/*
 * Gives Querydsl typed paths for the EvolucaoAvaliacaoCiapCid entity, so queries can name its
 * columns and follow its links to attendance, prenatal attendance, Ciap and Cid10 records. Every
 * constructor ends in the three-argument one, which builds an association path up front only when
 * the PathInits name it. Any association left null is created and cached later by its accessor
 * method. Scalar paths are final fields made once with the instance.
 */
package br.gov.bradebex.esus.model.res.q4;

import br.gov.bradebex.esus.model.res.EvolucaoAvaliacaoCiapCid;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QEvolucaoAvaliacaoCiapCid is a Querydsl query type for EvolucaoAvaliacaoCiapCid
 */
@SuppressWarnings("all")
public class QEvolucaoAvaliacaoCiapCid extends EntityPathBase<EvolucaoAvaliacaoCiapCid> {

    private static final long serialVersionUID = -1064433621L;

    /**
     * DIRECT2 requests two levels of eager association paths. A root instance builds its own
     * association paths and hands each one a single further level; anything deeper is created
     * lazily through accessors.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root instance whose query variable is evolucaoAvaliacaoCiapCid; being a root, it gets
     * the DIRECT2 initialization.
     */
    public static final QEvolucaoAvaliacaoCiapCid evolucaoAvaliacaoCiapCid = new QEvolucaoAvaliacaoCiapCid("evolucaoAvaliacaoCiapCid");

    protected QAtendimentoProfissional atendimentoProfissional;

    /**
     * The id is exposed as its own numeric path next to the association path, so a query can
     * compare it without going through atendimentoProfissional().
     */
    public final NumberPath<Long> atendimentoProfissionalId = createNumber("atendimentoProfissionalId", Long.class);

    protected QAtendimentoProfissionalPreNatal atendimentoProfissionalPreNatal;

    protected br.ufsc.bridge.pec.model.ciap.q4.QCiap ciap;

    public final NumberPath<Long> ciapId = createNumber("ciapId", Long.class);

    protected br.ufsc.bridge.pec.model.cid10.q4.QCid10 cid10;

    public final NumberPath<Long> cid10Id = createNumber("cid10Id", Long.class);

    public final NumberPath<Long> coUnicoProblema = createNumber("coUnicoProblema", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final ext.java.lang.q4.QString nota = new ext.java.lang.q4.QString(forProperty("nota"));

    public QEvolucaoAvaliacaoCiapCid(String variable) {
        this(EvolucaoAvaliacaoCiapCid.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QEvolucaoAvaliacaoCiapCid(Path<? extends EvolucaoAvaliacaoCiapCid> path) {
        // Keeps the runtime type of the given path. PathInits.getFor returns INITS only when the
        // metadata is a root variable and an empty set otherwise, so wrapping a nested path builds
        // no association paths up front.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QEvolucaoAvaliacaoCiapCid(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QEvolucaoAvaliacaoCiapCid(PathMetadata metadata, PathInits inits) {
        this(EvolucaoAvaliacaoCiapCid.class, metadata, inits);
    }

    public QEvolucaoAvaliacaoCiapCid(Class<? extends EvolucaoAvaliacaoCiapCid> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Each association is built here only when the inits name it, and it receives the inits
        // for its own level; otherwise the field stays null for its accessor to fill in.
        this.atendimentoProfissional = inits.isInitialized("atendimentoProfissional") ? new QAtendimentoProfissional(forProperty("atendimentoProfissional"), inits.get("atendimentoProfissional")) : null;
        this.atendimentoProfissionalPreNatal = inits.isInitialized("atendimentoProfissionalPreNatal") ? new QAtendimentoProfissionalPreNatal(forProperty("atendimentoProfissionalPreNatal"), inits.get("atendimentoProfissionalPreNatal")) : null;
        this.ciap = inits.isInitialized("ciap") ? new br.ufsc.bridge.pec.model.ciap.q4.QCiap(forProperty("ciap"), inits.get("ciap")) : null;
        // Cid10 is built without inits, so nothing under cid10 is initialized from this class's
        // settings.
        this.cid10 = inits.isInitialized("cid10") ? new br.ufsc.bridge.pec.model.cid10.q4.QCid10(forProperty("cid10")) : null;
    }

    public QAtendimentoProfissional atendimentoProfissional() {
        // Outside code should use the accessors rather than the protected fields, which are null
        // when not initialized. The first call builds the path without inits and stores it, so
        // later calls return the same instance.
        if (atendimentoProfissional == null) {
            atendimentoProfissional = new QAtendimentoProfissional(forProperty("atendimentoProfissional"));
        }
        return atendimentoProfissional;
    }

    public QAtendimentoProfissionalPreNatal atendimentoProfissionalPreNatal() {
        if (atendimentoProfissionalPreNatal == null) {
            atendimentoProfissionalPreNatal = new QAtendimentoProfissionalPreNatal(forProperty("atendimentoProfissionalPreNatal"));
        }
        return atendimentoProfissionalPreNatal;
    }

    public br.ufsc.bridge.pec.model.ciap.q4.QCiap ciap() {
        if (ciap == null) {
            ciap = new br.ufsc.bridge.pec.model.ciap.q4.QCiap(forProperty("ciap"));
        }
        return ciap;
    }

    public br.ufsc.bridge.pec.model.cid10.q4.QCid10 cid10() {
        if (cid10 == null) {
            cid10 = new br.ufsc.bridge.pec.model.cid10.q4.QCid10(forProperty("cid10"));
        }
        return cid10;
    }

}
