/*
 * Describes the Agendado entity as a typed QueryDSL path, so queries can name its properties with
 * compile-time checks. Scalar properties such as dates, flags, enums and ids are built once as
 * final fields. Association paths are built in the five-argument constructor only when the
 * PathInits allow it; otherwise they stay null until their accessor method creates them. Every
 * other constructor forwards to that five-argument one, and the static agendado instance serves as
 * the default root variable for queries.
 */
package br.ufsc.bridge.pec.model.agenda.q4;

import br.gov.bradebex.esus.model.res.q4.QProntuario;
import br.ufsc.bridge.pec.model.agenda.Agendado;
import br.ufsc.bridge.pec.model.common.q4.QCdsLocalAtendimento;
import br.ufsc.bridge.pec.model.lotacao.q4.QLotacao;
import br.ufsc.bridge.pec.model.origem.q4.QOrigem;
import br.ufsc.bridge.pec.model.papel.q4.QAtorPapel;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

public class QAgendado extends EntityPathBase<Agendado> {

    private static final long serialVersionUID = 936690206L;

    /**
     * The "*.*" pattern creates this path's associations at construction, and through inits.get it
     * also creates their own associations one level further down. Anything deeper is left to the
     * lazy accessors.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * A shared root path named "agendado". Callers needing a second alias in the same query should
     * construct a new instance with another variable name.
     */
    public static final QAgendado agendado = new QAgendado("agendado");

    public final DateTimePath<java.util.Date> data = createDateTime("data", java.util.Date.class);

    public final DateTimePath<java.util.Date> dataCriacao = createDateTime("dataCriacao", java.util.Date.class);

    public final DateTimePath<java.util.Date> dataUltimaTentativaEnvio = createDateTime("dataUltimaTentativaEnvio", java.util.Date.class);

    /**
     * Unlike the DateTime and Boolean paths, the QString fields have no initializer here. They are
     * assigned in the constructor from forProperty with the same property name.
     */
    public final ext.java.lang.q4.QString descricaoUltimaTentativa;

    public final BooleanPath enviouEmailCidadao = createBoolean("enviouEmailCidadao");

    public final DateTimePath<java.util.Date> horarioInicial = createDateTime("horarioInicial", java.util.Date.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final BooleanPath isForaUbs = createBoolean("isForaUbs");

    /**
     * The association fields are protected and not final because an accessor may fill them in
     * after construction. The field can be null when inits skipped it, so reads should go through
     * the accessor method of the same name.
     */
    protected QCdsLocalAtendimento localAtendimento;

    protected QLotacao lotacaoAgendada;

    protected QMotivoReserva motivoReserva;

    public final ext.java.lang.q4.QString observacao;

    protected QOrigem origem;

    public final ext.java.lang.q4.QString outroMotivoReserva;

    protected QProntuario prontuario;

    protected QAtorPapel responsavelCriador;

    protected QSituacaoAgendamento situacaoAgendamento;

    public final EnumPath<br.ufsc.bridge.pec.model.agenda.agendaonline.SituacaoCidadaoAgendamentoOnlinePec> situacaoCidadaoAgendamentoOnline = createEnum("situacaoCidadaoAgendamentoOnline", br.ufsc.bridge.pec.model.agenda.agendaonline.SituacaoCidadaoAgendamentoOnlinePec.class);

    public final EnumPath<br.ufsc.bridge.pec.model.agenda.agendaonline.SituacaoSincronizacaoAgendaOnlinePec> situacaoSincronizacao = createEnum("situacaoSincronizacao", br.ufsc.bridge.pec.model.agenda.agendaonline.SituacaoSincronizacaoAgendaOnlinePec.class);

    public final BooleanPath suprimeNotificacaoAgendaOnline = createBoolean("suprimeNotificacaoAgendaOnline");

    public final EnumPath<br.ufsc.bridge.pec.model.enums.TipoAgendamento> tipoAgendamento = createEnum("tipoAgendamento", br.ufsc.bridge.pec.model.enums.TipoAgendamento.class);

    public final ext.java.lang.q4.QString uuidAgendamento;

    /**
     * A root variable gets INITS unchanged. For example, new QAgendado("a") gets lotacaoAgendada
     * built at once, together with that path's own direct associations.
     */
    public QAgendado(String variable) {
        this(Agendado.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Reuses the type and metadata of an existing path. PathInits.getFor picks the inits from that
     * metadata and the INITS default instead of applying INITS directly.
     */
    public QAgendado(Path<? extends Agendado> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QAgendado(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAgendado(PathMetadata metadata, PathInits inits) {
        this(Agendado.class, metadata, inits);
    }

    /**
     * All constructors end here, and super must run first so that forProperty can resolve child
     * metadata against this path. lotacaoAgendada, prontuario and responsavelCriador are given
     * inits.get(name) so their nesting continues. localAtendimento, motivoReserva, origem and
     * situacaoAgendamento are built from metadata alone.
     */
    public QAgendado(Class<? extends Agendado> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.descricaoUltimaTentativa = new ext.java.lang.q4.QString(forProperty("descricaoUltimaTentativa"));
        this.localAtendimento = inits.isInitialized("localAtendimento") ? new QCdsLocalAtendimento(forProperty("localAtendimento")) : null;
        this.lotacaoAgendada = inits.isInitialized("lotacaoAgendada") ? new QLotacao(forProperty("lotacaoAgendada"), inits.get("lotacaoAgendada")) : null;
        this.motivoReserva = inits.isInitialized("motivoReserva") ? new QMotivoReserva(forProperty("motivoReserva")) : null;
        this.observacao = new ext.java.lang.q4.QString(forProperty("observacao"));
        this.origem = inits.isInitialized("origem") ? new QOrigem(forProperty("origem")) : null;
        this.outroMotivoReserva = new ext.java.lang.q4.QString(forProperty("outroMotivoReserva"));
        this.prontuario = inits.isInitialized("prontuario") ? new QProntuario(forProperty("prontuario"), inits.get("prontuario")) : null;
        this.responsavelCriador = inits.isInitialized("responsavelCriador") ? new QAtorPapel(forProperty("responsavelCriador"), inits.get("responsavelCriador")) : null;
        this.situacaoAgendamento = inits.isInitialized("situacaoAgendamento") ? new QSituacaoAgendamento(forProperty("situacaoAgendamento")) : null;
        this.uuidAgendamento = new ext.java.lang.q4.QString(forProperty("uuidAgendamento"));
    }

    /**
     * Returns the path the constructor built. If inits skipped it, the accessor creates one on
     * first call and stores it in the field, so later calls return that same instance.
     */
    public QCdsLocalAtendimento localAtendimento() {
        if (localAtendimento == null) {
            localAtendimento = new QCdsLocalAtendimento(forProperty("localAtendimento"));
        }
        return localAtendimento;
    }

    /**
     * The lazily built QLotacao gets only its metadata. Its own nested associations therefore
     * follow whatever that class derives from the metadata, not this class's INITS.
     */
    public QLotacao lotacaoAgendada() {
        if (lotacaoAgendada == null) {
            lotacaoAgendada = new QLotacao(forProperty("lotacaoAgendada"));
        }
        return lotacaoAgendada;
    }

    public QMotivoReserva motivoReserva() {
        if (motivoReserva == null) {
            motivoReserva = new QMotivoReserva(forProperty("motivoReserva"));
        }
        return motivoReserva;
    }

    public QOrigem origem() {
        if (origem == null) {
            origem = new QOrigem(forProperty("origem"));
        }
        return origem;
    }

    /**
     * Same lazy pattern as above. A QProntuario built here does not carry the
     * inits.get("prontuario") that the constructor path would pass.
     */
    public QProntuario prontuario() {
        if (prontuario == null) {
            prontuario = new QProntuario(forProperty("prontuario"));
        }
        return prontuario;
    }

    public QAtorPapel responsavelCriador() {
        if (responsavelCriador == null) {
            responsavelCriador = new QAtorPapel(forProperty("responsavelCriador"));
        }
        return responsavelCriador;
    }

    public QSituacaoAgendamento situacaoAgendamento() {
        if (situacaoAgendamento == null) {
            situacaoAgendamento = new QSituacaoAgendamento(forProperty("situacaoAgendamento"));
        }
        return situacaoAgendamento;
    }

}
