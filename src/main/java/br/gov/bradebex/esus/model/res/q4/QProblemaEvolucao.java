/*
 * Exposes the ProblemaEvolucao entity to Querydsl through typed paths for its ids, unique codes,
 * date range, flags, status and note, plus one association to a professional attendance. The main
 * constructor builds that association path only when the PathInits name it; otherwise
 * atendimentoProfissional() creates and caches it on first use. All other constructors delegate to
 * the three-argument one.
 */
package br.gov.bradebex.esus.model.res.q4;

import br.gov.bradebex.esus.model.res.ProblemaEvolucao;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QProblemaEvolucao is a Querydsl query type for ProblemaEvolucao
 */
@SuppressWarnings("all")
public class QProblemaEvolucao extends EntityPathBase<ProblemaEvolucao> {

    private static final long serialVersionUID = 1322030653L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QProblemaEvolucao problemaEvolucao = new QProblemaEvolucao("problemaEvolucao");

    protected QAtendimentoProfissional atendimentoProfissional;

    public final NumberPath<Long> atendimentoProfissionalId = createNumber("atendimentoProfissionalId", Long.class);

    public final NumberPath<Long> codigoSequencialEvolucao = createNumber("codigoSequencialEvolucao", Long.class);

    public final ext.java.lang.q4.QString codigoUnicoEvolucao = new ext.java.lang.q4.QString(forProperty("codigoUnicoEvolucao"));

    public final NumberPath<Long> coUnicoProblema = createNumber("coUnicoProblema", Long.class);

    /**
     * Start and end dates are LocalDate paths, so date operations such as dataInicio.before(x) or
     * dataFim.isNull() apply directly.
     */
    public final DatePath<java.time.LocalDate> dataFim = createDate("dataFim", java.time.LocalDate.class);

    public final DatePath<java.time.LocalDate> dataInicio = createDate("dataInicio", java.time.LocalDate.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final ext.java.lang.q4.QString observacao = new ext.java.lang.q4.QString(forProperty("observacao"));

    public final BooleanPath possuiCiap = createBoolean("possuiCiap");

    public final BooleanPath possuiCid = createBoolean("possuiCid");

    /**
     * The status is offered twice: situacao compares SituacaoProblemaEnum constants, while
     * situacaoProblemaId compares raw Integer values.
     */
    public final EnumPath<br.ufsc.bridge.pec.model.enums.SituacaoProblemaEnum> situacao = createEnum("situacao", br.ufsc.bridge.pec.model.enums.SituacaoProblemaEnum.class);

    public final NumberPath<Integer> situacaoProblemaId = createNumber("situacaoProblemaId", Integer.class);

    public QProblemaEvolucao(String variable) {
        this(ProblemaEvolucao.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QProblemaEvolucao(Path<? extends ProblemaEvolucao> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QProblemaEvolucao(PathMetadata metadata) {
        // Reached when QProblema.ultimaEvolucao() builds this path lazily. That metadata is not a
        // root, so getFor gives empty inits and atendimentoProfissional is left null.
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QProblemaEvolucao(PathMetadata metadata, PathInits inits) {
        this(ProblemaEvolucao.class, metadata, inits);
    }

    public QProblemaEvolucao(Class<? extends ProblemaEvolucao> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Only built up front when the inits name it, for example with one level remaining when
        // QProblema passes its ultimaEvolucao inits under DIRECT2.
        this.atendimentoProfissional = inits.isInitialized("atendimentoProfissional") ? new QAtendimentoProfissional(forProperty("atendimentoProfissional"), inits.get("atendimentoProfissional")) : null;
    }

    public QAtendimentoProfissional atendimentoProfissional() {
        // The first call creates the path without inits and caches it in the field, so repeated
        // calls return one instance.
        if (atendimentoProfissional == null) {
            atendimentoProfissional = new QAtendimentoProfissional(forProperty("atendimentoProfissional"));
        }
        return atendimentoProfissional;
    }

}
