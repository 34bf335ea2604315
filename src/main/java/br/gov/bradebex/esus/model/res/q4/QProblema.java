/*
 * Provides Querydsl typed paths for the Problema entity, covering its ids, text fields and links
 * to Ciap, Cid10, a prontuario and its latest ProblemaEvolucao. The main constructor builds the
 * four association paths when the PathInits name them. Otherwise each stays null until its
 * accessor creates and caches it. Id paths such as ciapId sit beside the associations, so queries
 * can filter on the key without navigating.
 */
package br.gov.bradebex.esus.model.res.q4;

import br.gov.bradebex.esus.model.res.Problema;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QProblema is a Querydsl query type for Problema
 */
@SuppressWarnings("all")
public class QProblema extends EntityPathBase<Problema> {

    private static final long serialVersionUID = 262662803L;

    /**
     * DIRECT2 gives a root two levels of eager association paths; deeper levels come only from
     * accessor calls.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QProblema problema = new QProblema("problema");

    protected br.ufsc.bridge.pec.model.ciap.q4.QCiap ciap;

    public final NumberPath<Long> ciapId = createNumber("ciapId", Long.class);

    protected br.ufsc.bridge.pec.model.cid10.q4.QCid10 cid10;

    public final NumberPath<Long> cid10Id = createNumber("cid10Id", Long.class);

    public final NumberPath<Long> coUnicoProblema = createNumber("coUnicoProblema", Long.class);

    public final ext.java.lang.q4.QString descricaoOutro = new ext.java.lang.q4.QString(forProperty("descricaoOutro"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Two separate evolution ids are exposed: problemaEvolucaoId and ultimaEvolucaoId, the latter
     * paired with the ultimaEvolucao association. A query must pick the one it means.
     */
    public final NumberPath<Long> problemaEvolucaoId = createNumber("problemaEvolucaoId", Long.class);

    protected QProntuario prontuario;

    public final NumberPath<Long> prontuarioId = createNumber("prontuarioId", Long.class);

    protected QProblemaEvolucao ultimaEvolucao;

    public final NumberPath<Long> ultimaEvolucaoId = createNumber("ultimaEvolucaoId", Long.class);

    public final ext.java.lang.q4.QString uuid = new ext.java.lang.q4.QString(forProperty("uuid"));

    public QProblema(String variable) {
        this(Problema.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QProblema(Path<? extends Problema> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QProblema(PathMetadata metadata) {
        // Non-root metadata, as passed by other query types' accessors, gets empty inits here, so
        // all four associations start null.
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QProblema(PathMetadata metadata, PathInits inits) {
        this(Problema.class, metadata, inits);
    }

    public QProblema(Class<? extends Problema> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.ciap = inits.isInitialized("ciap") ? new br.ufsc.bridge.pec.model.ciap.q4.QCiap(forProperty("ciap"), inits.get("ciap")) : null;
        this.cid10 = inits.isInitialized("cid10") ? new br.ufsc.bridge.pec.model.cid10.q4.QCid10(forProperty("cid10")) : null;
        // Prontuario and ultimaEvolucao receive their level of inits, while cid10 gets none, as in
        // the other query types of this package.
        this.prontuario = inits.isInitialized("prontuario") ? new QProntuario(forProperty("prontuario"), inits.get("prontuario")) : null;
        // Example: from the root problema under DIRECT2, ultimaEvolucao is built with one level
        // left, so QProblemaEvolucao in turn builds its atendimentoProfissional path, which
        // receives no further levels.
        this.ultimaEvolucao = inits.isInitialized("ultimaEvolucao") ? new QProblemaEvolucao(forProperty("ultimaEvolucao"), inits.get("ultimaEvolucao")) : null;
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

    public QProntuario prontuario() {
        // The first call creates the prontuario path without inits and stores it, so later calls
        // and joins reuse the same path instance.
        if (prontuario == null) {
            prontuario = new QProntuario(forProperty("prontuario"));
        }
        return prontuario;
    }

    public QProblemaEvolucao ultimaEvolucao() {
        // Same lazy creation for the latest evolution; when built this way, the nested
        // atendimentoProfissional is also left for its own accessor.
        if (ultimaEvolucao == null) {
            ultimaEvolucao = new QProblemaEvolucao(forProperty("ultimaEvolucao"));
        }
        return ultimaEvolucao;
    }

}
