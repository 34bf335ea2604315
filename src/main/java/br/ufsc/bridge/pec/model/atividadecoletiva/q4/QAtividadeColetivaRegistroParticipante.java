/*
 * Typed QueryDSL path over AtividadeColetivaRegistroParticipante, a record linking a collective
 * activity to a citizen and a participant entry, along with weight, height and status flags.
 * Scalar paths are final fields. The three association paths are created in the five-argument
 * constructor when the PathInits allow it, or otherwise on first call to their accessor. The other
 * constructors all forward to that five-argument one.
 */
package br.ufsc.bridge.pec.model.atividadecoletiva.q4;

import br.ufsc.bridge.pec.model.atividadecoletiva.AtividadeColetivaRegistroParticipante;
import br.ufsc.bridge.pec.model.cidadao.q4.QCidadao;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

public class QAtividadeColetivaRegistroParticipante extends EntityPathBase<AtividadeColetivaRegistroParticipante> {

    private static final long serialVersionUID = 673080692L;

    /**
     * DIRECT2 builds atividadeColetiva, cidadao and cidadaoParticipante at construction, and one
     * more level inside atividadeColetiva and cidadao through inits.get.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QAtividadeColetivaRegistroParticipante atividadeColetivaRegistroParticipante = new QAtividadeColetivaRegistroParticipante("atividadeColetivaRegistroParticipante");

    public final NumberPath<Double> altura = createNumber("altura", Double.class);

    /**
     * May be null after construction when inits skip it, so read it through atividadeColetiva().
     */
    protected QAtividadeColetiva atividadeColetiva;

    protected QCidadao cidadao;

    protected QAtividadeColetivaCidadaoParticipante cidadaoParticipante;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Double> peso = createNumber("peso", Double.class);

    public final BooleanPath stAbandonouGrupo = createBoolean("stAbandonouGrupo");

    public final BooleanPath stAvaliacaoAlterada = createBoolean("stAvaliacaoAlterada");

    public final BooleanPath stCessouHabitoFumar = createBoolean("stCessouHabitoFumar");

    public QAtividadeColetivaRegistroParticipante(String variable) {
        this(AtividadeColetivaRegistroParticipante.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QAtividadeColetivaRegistroParticipante(Path<? extends AtividadeColetivaRegistroParticipante> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAtividadeColetivaRegistroParticipante(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAtividadeColetivaRegistroParticipante(PathMetadata metadata, PathInits inits) {
        this(AtividadeColetivaRegistroParticipante.class, metadata, inits);
    }

    /**
     * super runs first so that forProperty resolves against this path. atividadeColetiva and
     * cidadao receive their nested inits. cidadaoParticipante is given metadata only because its
     * path class has no inits-taking constructor and no associations to expand.
     */
    public QAtividadeColetivaRegistroParticipante(Class<? extends AtividadeColetivaRegistroParticipante> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.atividadeColetiva = inits.isInitialized("atividadeColetiva") ? new QAtividadeColetiva(forProperty("atividadeColetiva"), inits.get("atividadeColetiva")) : null;
        this.cidadao = inits.isInitialized("cidadao") ? new QCidadao(forProperty("cidadao"), inits.get("cidadao")) : null;
        this.cidadaoParticipante = inits.isInitialized("cidadaoParticipante") ? new QAtividadeColetivaCidadaoParticipante(forProperty("cidadaoParticipante")) : null;
    }

    /**
     * Creates and caches the path on the first call when the constructor left it null, using the
     * metadata-only constructor and no nested inits from here.
     */
    public QAtividadeColetiva atividadeColetiva() {
        if (atividadeColetiva == null) {
            atividadeColetiva = new QAtividadeColetiva(forProperty("atividadeColetiva"));
        }
        return atividadeColetiva;
    }

    /**
     * Same lazy creation for cidadao. Once stored, the field is returned unchanged on every later
     * call.
     */
    public QCidadao cidadao() {
        if (cidadao == null) {
            cidadao = new QCidadao(forProperty("cidadao"));
        }
        return cidadao;
    }

    /**
     * Returns the same participant path on each call. The first call builds it if inits skipped it
     * in the constructor.
     */
    public QAtividadeColetivaCidadaoParticipante cidadaoParticipante() {
        if (cidadaoParticipante == null) {
            cidadaoParticipante = new QAtividadeColetivaCidadaoParticipante(forProperty("cidadaoParticipante"));
        }
        return cidadaoParticipante;
    }

}
