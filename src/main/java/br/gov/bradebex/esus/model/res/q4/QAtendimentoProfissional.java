/*
 * Query type for AtendimentoProfissional, used to build type-checked queries. Scalar, date, string
 * and collection properties are final paths created as the object is built. Single-valued
 * associations are protected fields. The main constructor fills them when the PathInits plan names
 * them; otherwise each matching accessor method creates and caches one on first call. All other
 * constructors pass their arguments on to the (type, metadata, inits) constructor.
 */
package br.gov.bradebex.esus.model.res.q4;

import br.gov.bradebex.esus.model.res.AtendimentoProcedimento;
import br.gov.bradebex.esus.model.res.AtendimentoProfissional;
import br.gov.bradebex.esus.model.res.CdsConduta;
import br.gov.bradebex.esus.model.res.Encaminhamento;
import br.gov.bradebex.esus.model.res.EvolucaoSubjetivoCiap;
import br.gov.bradebex.esus.model.res.Medicao;
import br.gov.bradebex.esus.model.res.ProblemaEvolucao;
import br.gov.bradebex.esus.model.res.assinaturaeletronicaatend.q4.QAssinaturaEletronicaAtend;
import br.gov.bradebex.esus.model.res.consumoAlimentar.q4.QMarcadorConsumoAlimentar;
import br.gov.bradebex.esus.model.res.exame.ExameRequisitado;
import br.gov.bradebex.esus.model.res.exame.q4.QExameRequisitado;
import br.gov.bradebex.esus.model.res.habitopessoal.PraticaIntegrativaComplementar;
import br.gov.bradebex.esus.model.res.habitopessoal.q4.QPraticaIntegrativaComplementar;
import br.gov.bradebex.esus.model.res.receita.ReceitaMedicamento;
import br.gov.bradebex.esus.model.res.receita.q4.QReceitaMedicamento;
import br.ufsc.bridge.pec.model.endereco.q4.QUF;
import br.ufsc.bridge.pec.model.estagio.q4.QEstagio;
import br.ufsc.bridge.pec.model.lotacao.q4.QLotacao;
import br.ufsc.bridge.pec.model.profissional.q4.QConselhoClasse;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;

import ext.java.lang.q4.QString;
import ext.java.time.q4.QInstant;

import java.util.Date;

public class QAtendimentoProfissional extends EntityPathBase<AtendimentoProfissional> {

    private static final long serialVersionUID = 588552834L;

    /**
     * DIRECT2 is the default plan. Built from the root variable, every association the main
     * constructor checks is present in the plan, so all of them are created eagerly.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * This is the root alias named "atendimentoProfissional". A query that needs two independent
     * aliases of this entity must create a second instance with another variable name, because
     * that name is the alias in the generated query.
     */
    public static final QAtendimentoProfissional atendimentoProfissional = new QAtendimentoProfissional("atendimentoProfissional");

    /**
     * Association path fields like this one stay null until the constructor or the accessor sets
     * them. Code that reads the field instead of calling assinaturaEletronicaAtend() may get null.
     */
    protected QAssinaturaEletronicaAtend assinaturaEletronicaAtend;

    protected QAtendimento atendimento;

    public final BooleanPath atendimentoEnviado = createBoolean("atendimentoEnviado");

    /**
     * This numeric path sits next to the atendimento association. It lets a query compare the key
     * as a plain Long instead of going through atendimento().
     */
    public final NumberPath<Long> atendimentoId = createNumber("atendimentoId", Long.class);

    protected QAtendimentoProfissionalTipoEncaminhamentoInterno atendimentoProfissionalTipoEncaminhamentoInterno;

    protected QClassificacaoRisco classificacaoRisco;

    public final NumberPath<Long> classificacaoRiscoId = createNumber("classificacaoRiscoId", Long.class);

    /**
     * This is a SetPath, while the other collections here are ListPaths. Elements are typed as
     * QCdsConduta, and the element path built for predicates such as conduta.any() uses the
     * DIRECT2 plan.
     */
    public final SetPath<CdsConduta, QCdsConduta> conduta = this.<CdsConduta, QCdsConduta> createSet("conduta", CdsConduta.class, QCdsConduta.class, PathInits.DIRECT2);

    protected QConselhoClasse conselhoClasse;

    public final NumberPath<Long> coUnicoAdCidadao = createNumber("coUnicoAdCidadao", Long.class);

    public final DateTimePath<Date> dataHorarioFim = createDateTime("dataHorarioFim", Date.class);

    public final DateTimePath<Date> dataHorarioInicio = createDateTime("dataHorarioInicio", Date.class);

    /**
     * Each collection path is given DIRECT2, so element paths reached through any() start with
     * their associations initialized.
     */
    public final ListPath<Encaminhamento, QEncaminhamento> encaminhamentos = this.<Encaminhamento, QEncaminhamento> createList("encaminhamentos", Encaminhamento.class, QEncaminhamento.class, PathInits.DIRECT2);

    protected QEstagio estagio;

    public final NumberPath<Long> estagioId = createNumber("estagioId", Long.class);

    public final ListPath<EvolucaoSubjetivoCiap, QEvolucaoSubjetivoCiap> evolucaoSubjetivoCiaps = this.<EvolucaoSubjetivoCiap, QEvolucaoSubjetivoCiap> createList("evolucaoSubjetivoCiaps", EvolucaoSubjetivoCiap.class, QEvolucaoSubjetivoCiap.class, PathInits.DIRECT2);

    public final ListPath<ExameRequisitado, QExameRequisitado> examesResultados = this.<ExameRequisitado, QExameRequisitado> createList("examesResultados", ExameRequisitado.class, QExameRequisitado.class, PathInits.DIRECT2);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Built eagerly from forProperty regardless of the inits plan. Its comparison operations come
     * from QInstant rather than a Querydsl date path.
     */
    public final QInstant iniciadoEm = new QInstant(forProperty("iniciadoEm"));

    protected QLotacao lotacao;

    /**
     * Uses the same QLotacao type as lotacao, but the property name is different. The two
     * therefore join and filter independently. For example, lotacao().id and
     * lotacaoAtendimentoCompartilhado().id refer to different columns.
     */
    protected QLotacao lotacaoAtendimentoCompartilhado;

    public final NumberPath<Long> lotacaoId = createNumber("lotacaoId", Long.class);

    protected QMarcadorConsumoAlimentar marcadorConsumoAlimentar;

    public final NumberPath<Long> marcadorConsumoAlimentarId = createNumber("marcadorConsumoAlimentarId", Long.class);

    public final ListPath<Medicao, QMedicao> medicoes = this.<Medicao, QMedicao> createList("medicoes", Medicao.class, QMedicao.class, PathInits.DIRECT2);

    /**
     * A QString built directly from forProperty. Like uuid and versao, it is created with the
     * object and is never null.
     */
    public final QString numeroConselhoClasse = new QString(forProperty("numeroConselhoClasse"));

    public final ListPath<PraticaIntegrativaComplementar, QPraticaIntegrativaComplementar> pics = this.<PraticaIntegrativaComplementar, QPraticaIntegrativaComplementar> createList("pics", PraticaIntegrativaComplementar.class, QPraticaIntegrativaComplementar.class, PathInits.DIRECT2);

    public final ListPath<ProblemaEvolucao, QProblemaEvolucao> problemaEvolucoes = this.<ProblemaEvolucao, QProblemaEvolucao> createList("problemaEvolucoes", ProblemaEvolucao.class, QProblemaEvolucao.class, PathInits.DIRECT2);

    public final ListPath<AtendimentoProcedimento, QAtendimentoProcedimento> procedimentos = this.<AtendimentoProcedimento, QAtendimentoProcedimento> createList("procedimentos", AtendimentoProcedimento.class, QAtendimentoProcedimento.class, PathInits.DIRECT2);

    protected QRacionalidadeSaude racionalidadeSaude;

    public final ListPath<ReceitaMedicamento, QReceitaMedicamento> receitaMedicamento = this.<ReceitaMedicamento, QReceitaMedicamento> createList("receitaMedicamento", ReceitaMedicamento.class, QReceitaMedicamento.class, PathInits.DIRECT2);

    /**
     * Integer, unlike the Long key paths around it, so comparisons must use Integer values.
     */
    public final NumberPath<Integer> revisao = createNumber("revisao", Integer.class);

    protected QStatusAtendimentoProfissional statusAtendimentoProfissional;

    public final NumberPath<Long> statusAtendProfId = createNumber("statusAtendProfId", Long.class);

    public final BooleanPath stCancelado = createBoolean("stCancelado");

    public final BooleanPath stRegistroHistorico = createBoolean("stRegistroHistorico");

    protected QTipoAtendimento tipoAtendimento;

    protected QTipoAtendimentoProfissional tipoAtendimentoProfissional;

    public final NumberPath<Long> tipoAtendimentoProfissionalId = createNumber("tipoAtendimentoProfissionalId", Long.class);

    protected QTipoParticipacaoAtendimento tipoParticipacaoCidadao;

    /**
     * Has the same type as tipoParticipacaoCidadao, but a separate property path, so each role can
     * be filtered on its own.
     */
    protected QTipoParticipacaoAtendimento tipoParticipacaoProfissionalConvidado;

    protected QUF ufEmissoraConselhoClasse;

    public final QString uuid = new QString(forProperty("uuid"));

    public final QString versao = new QString(forProperty("versao"));

    /**
     * Example: new QAtendimentoProfissional("ap") creates variable metadata for "ap". It then
     * passes the full INITS plan to the main constructor.
     */
    public QAtendimentoProfissional(String variable) {
        this(AtendimentoProfissional.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Takes the type from the given path, so an alias typed as a subclass keeps that type.
     * PathInits.getFor selects the part of the plan that applies at that path.
     */
    public QAtendimentoProfissional(Path<? extends AtendimentoProfissional> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    /**
     * Used when this type appears as a nested path under another query type. The plan is derived
     * from the metadata's position.
     */
    public QAtendimentoProfissional(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QAtendimentoProfissional(PathMetadata metadata, PathInits inits) {
        this(AtendimentoProfissional.class, metadata, inits);
    }

    /**
     * super must run first, because forProperty resolves child paths against the metadata it
     * registers. Each association is then checked by name in inits. Those whose query types accept
     * a sub-plan receive inits.get(name), so their own nested associations follow the same plan.
     * classificacaoRisco, conselhoClasse, racionalidadeSaude, the status, the type fields and both
     * participation fields get only their property path.
     */
    public QAtendimentoProfissional(Class<? extends AtendimentoProfissional> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.assinaturaEletronicaAtend = inits.isInitialized("assinaturaEletronicaAtend") ? new QAssinaturaEletronicaAtend(forProperty("assinaturaEletronicaAtend"), inits.get("assinaturaEletronicaAtend")) : null;
        this.atendimento = inits.isInitialized("atendimento") ? new QAtendimento(forProperty("atendimento"), inits.get("atendimento")) : null;
        this.atendimentoProfissionalTipoEncaminhamentoInterno = inits.isInitialized("atendimentoProfissionalTipoEncaminhamentoInterno") ? new QAtendimentoProfissionalTipoEncaminhamentoInterno(forProperty("atendimentoProfissionalTipoEncaminhamentoInterno"), inits.get("atendimentoProfissionalTipoEncaminhamentoInterno")) : null;
        this.classificacaoRisco = inits.isInitialized("classificacaoRisco") ? new QClassificacaoRisco(forProperty("classificacaoRisco")) : null;
        this.conselhoClasse = inits.isInitialized("conselhoClasse") ? new QConselhoClasse(forProperty("conselhoClasse")) : null;
        this.estagio = inits.isInitialized("estagio") ? new QEstagio(forProperty("estagio"), inits.get("estagio")) : null;
        this.lotacao = inits.isInitialized("lotacao") ? new QLotacao(forProperty("lotacao"), inits.get("lotacao")) : null;
        // This gets its own sub-plan under the name lotacaoAtendimentoCompartilhado, separate from
        // the one passed to lotacao.
        this.lotacaoAtendimentoCompartilhado = inits.isInitialized("lotacaoAtendimentoCompartilhado") ? new QLotacao(forProperty("lotacaoAtendimentoCompartilhado"), inits.get("lotacaoAtendimentoCompartilhado")) : null;
        this.marcadorConsumoAlimentar = inits.isInitialized("marcadorConsumoAlimentar") ? new QMarcadorConsumoAlimentar(forProperty("marcadorConsumoAlimentar"), inits.get("marcadorConsumoAlimentar")) : null;
        this.racionalidadeSaude = inits.isInitialized("racionalidadeSaude") ? new QRacionalidadeSaude(forProperty("racionalidadeSaude")) : null;
        this.statusAtendimentoProfissional = inits.isInitialized("statusAtendimentoProfissional") ? new QStatusAtendimentoProfissional(forProperty("statusAtendimentoProfissional")) : null;
        this.tipoAtendimento = inits.isInitialized("tipoAtendimento") ? new QTipoAtendimento(forProperty("tipoAtendimento")) : null;
        this.tipoAtendimentoProfissional = inits.isInitialized("tipoAtendimentoProfissional") ? new QTipoAtendimentoProfissional(forProperty("tipoAtendimentoProfissional")) : null;
        this.tipoParticipacaoCidadao = inits.isInitialized("tipoParticipacaoCidadao") ? new QTipoParticipacaoAtendimento(forProperty("tipoParticipacaoCidadao")) : null;
        this.tipoParticipacaoProfissionalConvidado = inits.isInitialized("tipoParticipacaoProfissionalConvidado") ? new QTipoParticipacaoAtendimento(forProperty("tipoParticipacaoProfissionalConvidado")) : null;
        // This is the last eager step. If the plan omits ufEmissoraConselhoClasse, the field stays
        // null until ufEmissoraConselhoClasse() is called.
        this.ufEmissoraConselhoClasse = inits.isInitialized("ufEmissoraConselhoClasse") ? new QUF(forProperty("ufEmissoraConselhoClasse"), inits.get("ufEmissoraConselhoClasse")) : null;
    }

    /**
     * The lazy accessor pattern used by every accessor below. If the constructor did not build the
     * path, it is built now without inits and cached, and later calls return the same instance.
     * Its own associations are likewise created only when their accessors are called.
     */
    public QAssinaturaEletronicaAtend assinaturaEletronicaAtend() {
        if (assinaturaEletronicaAtend == null) {
            assinaturaEletronicaAtend = new QAssinaturaEletronicaAtend(forProperty("assinaturaEletronicaAtend"));
        }
        return assinaturaEletronicaAtend;
    }

    /**
     * Because of the cache, several calls to atendimento() within one query refer to the same path
     * object.
     */
    public QAtendimento atendimento() {
        if (atendimento == null) {
            atendimento = new QAtendimento(forProperty("atendimento"));
        }
        return atendimento;
    }

    public QAtendimentoProfissionalTipoEncaminhamentoInterno atendimentoProfissionalTipoEncaminhamentoInterno() {
        if (atendimentoProfissionalTipoEncaminhamentoInterno == null) {
            atendimentoProfissionalTipoEncaminhamentoInterno = new QAtendimentoProfissionalTipoEncaminhamentoInterno(forProperty("atendimentoProfissionalTipoEncaminhamentoInterno"));
        }
        return atendimentoProfissionalTipoEncaminhamentoInterno;
    }

    public QClassificacaoRisco classificacaoRisco() {
        if (classificacaoRisco == null) {
            classificacaoRisco = new QClassificacaoRisco(forProperty("classificacaoRisco"));
        }
        return classificacaoRisco;
    }

    public QConselhoClasse conselhoClasse() {
        if (conselhoClasse == null) {
            conselhoClasse = new QConselhoClasse(forProperty("conselhoClasse"));
        }
        return conselhoClasse;
    }

    public QEstagio estagio() {
        if (estagio == null) {
            estagio = new QEstagio(forProperty("estagio"));
        }
        return estagio;
    }

    public QLotacao lotacao() {
        if (lotacao == null) {
            lotacao = new QLotacao(forProperty("lotacao"));
        }
        return lotacao;
    }

    /**
     * Builds a separate QLotacao under its own property name. It does not reuse the path returned
     * by lotacao().
     */
    public QLotacao lotacaoAtendimentoCompartilhado() {
        if (lotacaoAtendimentoCompartilhado == null) {
            lotacaoAtendimentoCompartilhado = new QLotacao(forProperty("lotacaoAtendimentoCompartilhado"));
        }
        return lotacaoAtendimentoCompartilhado;
    }

    public QMarcadorConsumoAlimentar marcadorConsumoAlimentar() {
        if (marcadorConsumoAlimentar == null) {
            marcadorConsumoAlimentar = new QMarcadorConsumoAlimentar(forProperty("marcadorConsumoAlimentar"));
        }
        return marcadorConsumoAlimentar;
    }

    public QRacionalidadeSaude racionalidadeSaude() {
        if (racionalidadeSaude == null) {
            racionalidadeSaude = new QRacionalidadeSaude(forProperty("racionalidadeSaude"));
        }
        return racionalidadeSaude;
    }

    public QStatusAtendimentoProfissional statusAtendimentoProfissional() {
        if (statusAtendimentoProfissional == null) {
            statusAtendimentoProfissional = new QStatusAtendimentoProfissional(forProperty("statusAtendimentoProfissional"));
        }
        return statusAtendimentoProfissional;
    }

    public QTipoAtendimento tipoAtendimento() {
        if (tipoAtendimento == null) {
            tipoAtendimento = new QTipoAtendimento(forProperty("tipoAtendimento"));
        }
        return tipoAtendimento;
    }

    public QTipoAtendimentoProfissional tipoAtendimentoProfissional() {
        if (tipoAtendimentoProfissional == null) {
            tipoAtendimentoProfissional = new QTipoAtendimentoProfissional(forProperty("tipoAtendimentoProfissional"));
        }
        return tipoAtendimentoProfissional;
    }

    /**
     * Both participation accessors build QTipoParticipacaoAtendimento, each under its own property
     * name.
     */
    public QTipoParticipacaoAtendimento tipoParticipacaoCidadao() {
        if (tipoParticipacaoCidadao == null) {
            tipoParticipacaoCidadao = new QTipoParticipacaoAtendimento(forProperty("tipoParticipacaoCidadao"));
        }
        return tipoParticipacaoCidadao;
    }

    public QTipoParticipacaoAtendimento tipoParticipacaoProfissionalConvidado() {
        if (tipoParticipacaoProfissionalConvidado == null) {
            tipoParticipacaoProfissionalConvidado = new QTipoParticipacaoAtendimento(forProperty("tipoParticipacaoProfissionalConvidado"));
        }
        return tipoParticipacaoProfissionalConvidado;
    }

    /**
     * The lazily built QUF gets no inits. Its nested associations, if any, come from its own
     * accessors.
     */
    public QUF ufEmissoraConselhoClasse() {
        if (ufEmissoraConselhoClasse == null) {
            ufEmissoraConselhoClasse = new QUF(forProperty("ufEmissoraConselhoClasse"));
        }
        return ufEmissoraConselhoClasse;
    }

}
