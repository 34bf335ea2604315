/*
 * Describes the FatoAtendimentoIndividual entity as a typed Querydsl path, so queries can refer to
 * its columns and associations without string property names. Plain values such as dates,
 * measurements, flags and codes are final path fields built when the object is constructed.
 * Associations to dimension, conduct, referral and NASF query types are built in one of two ways.
 * The main constructor builds each one that the PathInits setting marks, and the matching accessor
 * builds any that were skipped on first call and caches it. All constructors funnel into the
 * three-argument constructor, and the static instance serves as the default query root.
 */
package br.ufsc.bridge.pec.model.relatorio.atendimentoindividual.q4;

import br.ufsc.bridge.pec.model.atendimento.q4.QDimTipoAtendimento;
import br.ufsc.bridge.pec.model.relatorio.atendimentoindividual.FatoAtendimentoIndividual;
import br.ufsc.bridge.pec.model.relatorio.q4.QCondutaDesfechoFatoAtendIndividual;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoAleitamento;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoCbo;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoEquipe;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoFaixaEtaria;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoLocalAtendimento;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoModalidadeAD;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoMunicipio;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoProfissional;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoRacionalidadeSaude;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoSexo;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTempo;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTipoGlicemia;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTipoOrigem;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTipoOrigemDadoTransp;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTipoParticipacaoAtendimento;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTurno;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoUnidadeSaude;
import br.ufsc.bridge.pec.model.relatorio.q4.QEncaminhamentosFatoAtendIndividual;
import br.ufsc.bridge.pec.model.relatorio.q4.QNasfFatoAtendimentoIndividual;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;
import ext.java.time.q4.QInstant;

import java.util.Date;

/**
 * QFatoAtendimentoIndividual is a Querydsl query type for
 * FatoAtendimentoIndividual
 */
public class QFatoAtendimentoIndividual extends EntityPathBase<FatoAtendimentoIndividual> {

    /**
     * EntityPathBase is Serializable, so this constant fixes the stream identity of the path
     * object; serialized paths from a class with a different value will not deserialize.
     */
    private static final long serialVersionUID = -228658758L;

    /**
     * PathInits.DIRECT2 marks every direct association for eager creation and passes a one-level
     * setting to each child that accepts one. Root instances built from a variable name therefore
     * get all their association paths at once.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default root alias for queries over this entity. A query that needs the entity twice, such
     * as a self-join or subquery, must construct a second instance with a different variable name,
     * or both uses resolve to the same alias.
     */
    public static final QFatoAtendimentoIndividual fatoAtendimentoIndividual = new QFatoAtendimentoIndividual("fatoAtendimentoIndividual");

    /**
     * Association fields are protected and non-final because they stay null when the PathInits
     * excludes them and are filled later by the accessor of the same name. Code outside the
     * constructor should read them through that accessor, never directly.
     */
    protected QCondutaDesfechoFatoAtendIndividual condutaDesfecho;

    /**
     * Built from forProperty rather than a create method, so the property path is wrapped in the
     * project's QInstant type instead of a stock Querydsl path.
     */
    public final QInstant dataFinalAtendimento = new QInstant(forProperty("dataFinalAtendimento"));

    /**
     * A separate mapped property typed as java.util.Date, exposed as a DatePath; it is a distinct
     * column path and is not derived from dataFinalAtendimento by this class.
     */
    public final DatePath<Date> dataFinalAtendimentoAsDate = createDate("dataFinalAtendimentoAsDate", Date.class);

    public final QInstant dataInicialAtendimento = new QInstant(forProperty("dataInicialAtendimento"));

    public final QInstant dataNascimento = new QInstant(forProperty("dataNascimento"));

    /**
     * One of three fields typed QDimensaoCbo; because each is created with its own property name,
     * joins through them produce independent aliases even though the target type is the same.
     */
    protected QDimensaoCbo dimCboFinalizadorObs;

    protected QDimensaoAleitamento dimensaoAleitamento;

    protected QDimensaoCbo dimensaoCbo1;

    protected QDimensaoCbo dimensaoCbo2;

    /**
     * dimensaoEquipe1 and dimensaoEquipe2 share a type but map to different properties, so
     * filtering one does not constrain the other.
     */
    protected QDimensaoEquipe dimensaoEquipe1;

    protected QDimensaoEquipe dimensaoEquipe2;

    protected QDimensaoFaixaEtaria dimensaoFaixaEtaria;

    protected QDimensaoLocalAtendimento dimensaoLocalAtendimento;

    protected QDimensaoModalidadeAD dimensaoModalidadeAD;

    protected QDimensaoMunicipio dimensaoMunicipio;

    protected QDimensaoProfissional dimensaoProfissional1;

    protected QDimensaoProfissional dimensaoProfissional2;

    protected QDimensaoRacionalidadeSaude dimensaoRacionalidadeSaude;

    protected QDimensaoSexo dimensaoSexo;

    protected QDimensaoTempo dimensaoTempo;

    /**
     * Same query type as dimensaoTempo, but a different property path, so a query can join the
     * time dimension twice with separate conditions.
     */
    protected QDimensaoTempo dimensaoTempoDum;

    protected QDimTipoAtendimento dimensaoTipoAtendimento;

    protected QDimensaoTipoGlicemia dimensaoTipoGlicemia;

    protected QDimensaoTipoOrigem dimensaoTipoOrigem;

    protected QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

    protected QDimensaoTurno dimensaoTurno;

    protected QDimensaoUnidadeSaude dimensaoUnidadeSaude1;

    protected QDimensaoUnidadeSaude dimensaoUnidadeSaude2;

    /**
     * The three FinalizadorObs fields and dimUbsFinalizadorObs reuse the team, professional, CBO
     * and health-unit dimension types under their own property names.
     */
    protected QDimensaoEquipe dimEquipeFinalizadorObs;

    protected QDimensaoProfissional dimProfFinalizadorObs;

    /**
     * Two participation fields share QDimensaoTipoParticipacaoAtendimento; each yields its own
     * join path.
     */
    protected QDimensaoTipoParticipacaoAtendimento dimTipoParticipacaoCidadao;

    protected QDimensaoTipoParticipacaoAtendimento dimTipoParticipacaoProfConvidado;

    protected QDimensaoUnidadeSaude dimUbsFinalizadorObs;

    protected QEncaminhamentosFatoAtendIndividual encaminhamentos;

    /**
     * Mapped as a bare Long number, not as an association path, so conditions on it compare key
     * values and cannot navigate into another entity.
     */
    public final NumberPath<Long> fatoCidadaoPec = createNumber("fatoCidadaoPec", Long.class);

    /**
     * The filtro fields are string paths; any matching against them must use the operations
     * QString offers.
     */
    public final QString filtroCiaps = new QString(forProperty("filtroCiaps"));

    public final QString filtroCids = new QString(forProperty("filtroCids"));

    /**
     * Numeric key of the fact row, typed Long.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    protected QNasfFatoAtendimentoIndividual nasfPolo;

    public final NumberPath<Double> nuAltura = createNumber("nuAltura", Double.class);

    public final NumberPath<Integer> nuAtendimento = createNumber("nuAtendimento", Integer.class);

    public final NumberPath<Double> nuCircAbdominal = createNumber("nuCircAbdominal", Double.class);

    public final QString nuCNS = new QString(forProperty("nuCNS"));

    public final QString nuCPFCidadao = new QString(forProperty("nuCPFCidadao"));

    /**
     * Several vital-sign paths are typed Short while others are Double or Integer. Constants
     * compared against them should match the path's number type so the expression type-checks.
     */
    public final NumberPath<Short> nuFreqCardiaca = createNumber("nuFreqCardiaca", Short.class);

    public final NumberPath<Short> nuFreqRespiratoria = createNumber("nuFreqRespiratoria", Short.class);

    public final NumberPath<Integer> nuGestasPrevias = createNumber("nuGestasPrevias", Integer.class);

    public final NumberPath<Short> nuGlicemia = createNumber("nuGlicemia", Short.class);

    public final NumberPath<Integer> nuIdadeGestacional = createNumber("nuIdadeGestacional", Integer.class);

    public final NumberPath<Integer> nuPartos = createNumber("nuPartos", Integer.class);

    public final NumberPath<Double> nuPerimetroCefalico = createNumber("nuPerimetroCefalico", Double.class);

    public final NumberPath<Double> nuPerimPanturrilha = createNumber("nuPerimPanturrilha", Double.class);

    public final NumberPath<Double> nuPeso = createNumber("nuPeso", Double.class);

    public final NumberPath<Short> nuPressaoDiastolica = createNumber("nuPressaoDiastolica", Short.class);

    public final NumberPath<Short> nuPressaoSistolica = createNumber("nuPressaoSistolica", Short.class);

    public final NumberPath<Short> nuSaturacaoO2 = createNumber("nuSaturacaoO2", Short.class);

    public final NumberPath<Double> nuTemperatura = createNumber("nuTemperatura", Double.class);

    public final QString nuUuidFicha = new QString(forProperty("nuUuidFicha"));

    /**
     * The st-prefixed fields are BooleanPath, usable directly as predicates in a where clause.
     */
    public final BooleanPath stFicouEmObservacao = createBoolean("stFicouEmObservacao");

    public final BooleanPath stGravidezPlanejada = createBoolean("stGravidezPlanejada");

    public final BooleanPath stVacinacaoEmDia = createBoolean("stVacinacaoEmDia");

    /**
     * Creates a root path whose alias is the given variable name, always with INITS. For example,
     * new QFatoAtendimentoIndividual("f2") yields a second alias with all associations built
     * eagerly.
     */
    public QFatoAtendimentoIndividual(String variable) {
        this(FatoAtendimentoIndividual.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Rewraps an existing path of this entity type, keeping its runtime type and metadata.
     * PathInits.getFor uses INITS only when that metadata is a root. Deeper in a path it picks a
     * shallower setting, which limits how much of the graph is built eagerly.
     */
    public QFatoAtendimentoIndividual(Path<? extends FatoAtendimentoIndividual> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    /**
     * Same depth choice as the Path constructor, but the entity class is fixed to
     * FatoAtendimentoIndividual.
     */
    public QFatoAtendimentoIndividual(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    /**
     * Lets the caller choose the init depth explicitly; passing PathInits.DEFAULT leaves every
     * association null until its accessor is called.
     */
    public QFatoAtendimentoIndividual(PathMetadata metadata, PathInits inits) {
        this(FatoAtendimentoIndividual.class, metadata, inits);
    }

    /**
     * Every other constructor ends here. The super call must run first because forProperty builds
     * child paths from this object's metadata. Each association is then created only if
     * inits.isInitialized names it; otherwise it is left null. With DIRECT2 from a root, all 31
     * association fields are created here. With DEFAULT, none are, and the accessors create them
     * on demand.
     */
    public QFatoAtendimentoIndividual(Class<? extends FatoAtendimentoIndividual> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.condutaDesfecho = inits.isInitialized("condutaDesfecho") ? new QCondutaDesfechoFatoAtendIndividual(forProperty("condutaDesfecho")) : null;
        this.dimCboFinalizadorObs = inits.isInitialized("dimCboFinalizadorObs") ? new QDimensaoCbo(forProperty("dimCboFinalizadorObs")) : null;
        this.dimensaoAleitamento = inits.isInitialized("dimensaoAleitamento") ? new QDimensaoAleitamento(forProperty("dimensaoAleitamento")) : null;
        this.dimensaoCbo1 = inits.isInitialized("dimensaoCbo1") ? new QDimensaoCbo(forProperty("dimensaoCbo1")) : null;
        this.dimensaoCbo2 = inits.isInitialized("dimensaoCbo2") ? new QDimensaoCbo(forProperty("dimensaoCbo2")) : null;
        this.dimensaoEquipe1 = inits.isInitialized("dimensaoEquipe1") ? new QDimensaoEquipe(forProperty("dimensaoEquipe1")) : null;
        this.dimensaoEquipe2 = inits.isInitialized("dimensaoEquipe2") ? new QDimensaoEquipe(forProperty("dimensaoEquipe2")) : null;
        this.dimensaoFaixaEtaria = inits.isInitialized("dimensaoFaixaEtaria") ? new QDimensaoFaixaEtaria(forProperty("dimensaoFaixaEtaria")) : null;
        this.dimensaoLocalAtendimento = inits.isInitialized("dimensaoLocalAtendimento") ? new QDimensaoLocalAtendimento(forProperty("dimensaoLocalAtendimento")) : null;
        this.dimensaoModalidadeAD = inits.isInitialized("dimensaoModalidadeAD") ? new QDimensaoModalidadeAD(forProperty("dimensaoModalidadeAD")) : null;
        // The only association here that receives nested inits (inits.get for its own name).
        // QDimensaoMunicipio can therefore build its own associations eagerly to the depth this
        // object was given. All the others use one-argument constructors.
        this.dimensaoMunicipio = inits.isInitialized("dimensaoMunicipio") ? new QDimensaoMunicipio(forProperty("dimensaoMunicipio"), inits.get("dimensaoMunicipio")) : null;
        this.dimensaoProfissional1 = inits.isInitialized("dimensaoProfissional1") ? new QDimensaoProfissional(forProperty("dimensaoProfissional1")) : null;
        this.dimensaoProfissional2 = inits.isInitialized("dimensaoProfissional2") ? new QDimensaoProfissional(forProperty("dimensaoProfissional2")) : null;
        this.dimensaoRacionalidadeSaude = inits.isInitialized("dimensaoRacionalidadeSaude") ? new QDimensaoRacionalidadeSaude(forProperty("dimensaoRacionalidadeSaude")) : null;
        this.dimensaoSexo = inits.isInitialized("dimensaoSexo") ? new QDimensaoSexo(forProperty("dimensaoSexo")) : null;
        this.dimensaoTempo = inits.isInitialized("dimensaoTempo") ? new QDimensaoTempo(forProperty("dimensaoTempo")) : null;
        this.dimensaoTempoDum = inits.isInitialized("dimensaoTempoDum") ? new QDimensaoTempo(forProperty("dimensaoTempoDum")) : null;
        this.dimensaoTipoAtendimento = inits.isInitialized("dimensaoTipoAtendimento") ? new QDimTipoAtendimento(forProperty("dimensaoTipoAtendimento")) : null;
        this.dimensaoTipoGlicemia = inits.isInitialized("dimensaoTipoGlicemia") ? new QDimensaoTipoGlicemia(forProperty("dimensaoTipoGlicemia")) : null;
        this.dimensaoTipoOrigem = inits.isInitialized("dimensaoTipoOrigem") ? new QDimensaoTipoOrigem(forProperty("dimensaoTipoOrigem")) : null;
        this.dimensaoTipoOrigemDadoTransp = inits.isInitialized("dimensaoTipoOrigemDadoTransp") ? new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp")) : null;
        this.dimensaoTurno = inits.isInitialized("dimensaoTurno") ? new QDimensaoTurno(forProperty("dimensaoTurno")) : null;
        this.dimensaoUnidadeSaude1 = inits.isInitialized("dimensaoUnidadeSaude1") ? new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude1")) : null;
        this.dimensaoUnidadeSaude2 = inits.isInitialized("dimensaoUnidadeSaude2") ? new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude2")) : null;
        this.dimEquipeFinalizadorObs = inits.isInitialized("dimEquipeFinalizadorObs") ? new QDimensaoEquipe(forProperty("dimEquipeFinalizadorObs")) : null;
        this.dimProfFinalizadorObs = inits.isInitialized("dimProfFinalizadorObs") ? new QDimensaoProfissional(forProperty("dimProfFinalizadorObs")) : null;
        this.dimTipoParticipacaoCidadao = inits.isInitialized("dimTipoParticipacaoCidadao") ? new QDimensaoTipoParticipacaoAtendimento(forProperty("dimTipoParticipacaoCidadao")) : null;
        this.dimTipoParticipacaoProfConvidado = inits.isInitialized("dimTipoParticipacaoProfConvidado") ? new QDimensaoTipoParticipacaoAtendimento(forProperty("dimTipoParticipacaoProfConvidado")) : null;
        this.dimUbsFinalizadorObs = inits.isInitialized("dimUbsFinalizadorObs") ? new QDimensaoUnidadeSaude(forProperty("dimUbsFinalizadorObs")) : null;
        this.encaminhamentos = inits.isInitialized("encaminhamentos") ? new QEncaminhamentosFatoAtendIndividual(forProperty("encaminhamentos")) : null;
        this.nasfPolo = inits.isInitialized("nasfPolo") ? new QNasfFatoAtendimentoIndividual(forProperty("nasfPolo")) : null;
    }

    /**
     * Lazy accessor pattern used by every association below: it returns the instance from the
     * constructor if there is one. Otherwise it builds the same property path once, stores it in
     * the field and returns that instance on later calls, so repeated navigation does not create
     * new path objects.
     */
    public QCondutaDesfechoFatoAtendIndividual condutaDesfecho() {
        if (condutaDesfecho == null) {
            condutaDesfecho = new QCondutaDesfechoFatoAtendIndividual(forProperty("condutaDesfecho"));
        }
        return condutaDesfecho;
    }

    /**
     * Built with the dimCboFinalizadorObs property name, distinct from the two dimensaoCbo paths
     * even though all three share a type.
     */
    public QDimensaoCbo dimCboFinalizadorObs() {
        if (dimCboFinalizadorObs == null) {
            dimCboFinalizadorObs = new QDimensaoCbo(forProperty("dimCboFinalizadorObs"));
        }
        return dimCboFinalizadorObs;
    }

    public QDimensaoAleitamento dimensaoAleitamento() {
        if (dimensaoAleitamento == null) {
            dimensaoAleitamento = new QDimensaoAleitamento(forProperty("dimensaoAleitamento"));
        }
        return dimensaoAleitamento;
    }

    /**
     * Index 1 and 2 variants exist for CBO, team, professional and health unit. Choosing the wrong
     * accessor joins a different column with no type error, since both return the same type.
     */
    public QDimensaoCbo dimensaoCbo1() {
        if (dimensaoCbo1 == null) {
            dimensaoCbo1 = new QDimensaoCbo(forProperty("dimensaoCbo1"));
        }
        return dimensaoCbo1;
    }

    public QDimensaoCbo dimensaoCbo2() {
        if (dimensaoCbo2 == null) {
            dimensaoCbo2 = new QDimensaoCbo(forProperty("dimensaoCbo2"));
        }
        return dimensaoCbo2;
    }

    public QDimensaoEquipe dimensaoEquipe1() {
        if (dimensaoEquipe1 == null) {
            dimensaoEquipe1 = new QDimensaoEquipe(forProperty("dimensaoEquipe1"));
        }
        return dimensaoEquipe1;
    }

    public QDimensaoEquipe dimensaoEquipe2() {
        if (dimensaoEquipe2 == null) {
            dimensaoEquipe2 = new QDimensaoEquipe(forProperty("dimensaoEquipe2"));
        }
        return dimensaoEquipe2;
    }

    public QDimensaoFaixaEtaria dimensaoFaixaEtaria() {
        if (dimensaoFaixaEtaria == null) {
            dimensaoFaixaEtaria = new QDimensaoFaixaEtaria(forProperty("dimensaoFaixaEtaria"));
        }
        return dimensaoFaixaEtaria;
    }

    public QDimensaoLocalAtendimento dimensaoLocalAtendimento() {
        if (dimensaoLocalAtendimento == null) {
            dimensaoLocalAtendimento = new QDimensaoLocalAtendimento(forProperty("dimensaoLocalAtendimento"));
        }
        return dimensaoLocalAtendimento;
    }

    public QDimensaoModalidadeAD dimensaoModalidadeAD() {
        if (dimensaoModalidadeAD == null) {
            dimensaoModalidadeAD = new QDimensaoModalidadeAD(forProperty("dimensaoModalidadeAD"));
        }
        return dimensaoModalidadeAD;
    }

    /**
     * Unlike the constructor branch, no nested PathInits is passed here. A lazily created
     * municipality path therefore gets whatever nested setup QDimensaoMunicipio's one-argument
     * constructor gives, not the depth derived from this object's inits.
     */
    public QDimensaoMunicipio dimensaoMunicipio() {
        if (dimensaoMunicipio == null) {
            dimensaoMunicipio = new QDimensaoMunicipio(forProperty("dimensaoMunicipio"));
        }
        return dimensaoMunicipio;
    }

    public QDimensaoProfissional dimensaoProfissional1() {
        if (dimensaoProfissional1 == null) {
            dimensaoProfissional1 = new QDimensaoProfissional(forProperty("dimensaoProfissional1"));
        }
        return dimensaoProfissional1;
    }

    public QDimensaoProfissional dimensaoProfissional2() {
        if (dimensaoProfissional2 == null) {
            dimensaoProfissional2 = new QDimensaoProfissional(forProperty("dimensaoProfissional2"));
        }
        return dimensaoProfissional2;
    }

    public QDimensaoRacionalidadeSaude dimensaoRacionalidadeSaude() {
        if (dimensaoRacionalidadeSaude == null) {
            dimensaoRacionalidadeSaude = new QDimensaoRacionalidadeSaude(forProperty("dimensaoRacionalidadeSaude"));
        }
        return dimensaoRacionalidadeSaude;
    }

    public QDimensaoSexo dimensaoSexo() {
        if (dimensaoSexo == null) {
            dimensaoSexo = new QDimensaoSexo(forProperty("dimensaoSexo"));
        }
        return dimensaoSexo;
    }

    /**
     * Returns the main time dimension path. dimensaoTempoDum below is its separately aliased
     * counterpart of the same type.
     */
    public QDimensaoTempo dimensaoTempo() {
        if (dimensaoTempo == null) {
            dimensaoTempo = new QDimensaoTempo(forProperty("dimensaoTempo"));
        }
        return dimensaoTempo;
    }

    public QDimensaoTempo dimensaoTempoDum() {
        if (dimensaoTempoDum == null) {
            dimensaoTempoDum = new QDimensaoTempo(forProperty("dimensaoTempoDum"));
        }
        return dimensaoTempoDum;
    }

    /**
     * Returns QDimTipoAtendimento, which comes from the atendimento model package rather than the
     * report package used by the other dimensions. Expressions built on it follow that type's own
     * fields.
     */
    public QDimTipoAtendimento dimensaoTipoAtendimento() {
        if (dimensaoTipoAtendimento == null) {
            dimensaoTipoAtendimento = new QDimTipoAtendimento(forProperty("dimensaoTipoAtendimento"));
        }
        return dimensaoTipoAtendimento;
    }

    public QDimensaoTipoGlicemia dimensaoTipoGlicemia() {
        if (dimensaoTipoGlicemia == null) {
            dimensaoTipoGlicemia = new QDimensaoTipoGlicemia(forProperty("dimensaoTipoGlicemia"));
        }
        return dimensaoTipoGlicemia;
    }

    public QDimensaoTipoOrigem dimensaoTipoOrigem() {
        if (dimensaoTipoOrigem == null) {
            dimensaoTipoOrigem = new QDimensaoTipoOrigem(forProperty("dimensaoTipoOrigem"));
        }
        return dimensaoTipoOrigem;
    }

    public QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp() {
        if (dimensaoTipoOrigemDadoTransp == null) {
            dimensaoTipoOrigemDadoTransp = new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp"));
        }
        return dimensaoTipoOrigemDadoTransp;
    }

    public QDimensaoTurno dimensaoTurno() {
        if (dimensaoTurno == null) {
            dimensaoTurno = new QDimensaoTurno(forProperty("dimensaoTurno"));
        }
        return dimensaoTurno;
    }

    /**
     * Cached per instance: two different roots (different variable names) each hold their own
     * health-unit path, so conditions on one root never apply to the other.
     */
    public QDimensaoUnidadeSaude dimensaoUnidadeSaude1() {
        if (dimensaoUnidadeSaude1 == null) {
            dimensaoUnidadeSaude1 = new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude1"));
        }
        return dimensaoUnidadeSaude1;
    }

    public QDimensaoUnidadeSaude dimensaoUnidadeSaude2() {
        if (dimensaoUnidadeSaude2 == null) {
            dimensaoUnidadeSaude2 = new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude2"));
        }
        return dimensaoUnidadeSaude2;
    }

    public QDimensaoEquipe dimEquipeFinalizadorObs() {
        if (dimEquipeFinalizadorObs == null) {
            dimEquipeFinalizadorObs = new QDimensaoEquipe(forProperty("dimEquipeFinalizadorObs"));
        }
        return dimEquipeFinalizadorObs;
    }

    /**
     * Professional path for the observation finaliser, separate from dimensaoProfissional1 and
     * dimensaoProfissional2.
     */
    public QDimensaoProfissional dimProfFinalizadorObs() {
        if (dimProfFinalizadorObs == null) {
            dimProfFinalizadorObs = new QDimensaoProfissional(forProperty("dimProfFinalizadorObs"));
        }
        return dimProfFinalizadorObs;
    }

    public QDimensaoTipoParticipacaoAtendimento dimTipoParticipacaoCidadao() {
        if (dimTipoParticipacaoCidadao == null) {
            dimTipoParticipacaoCidadao = new QDimensaoTipoParticipacaoAtendimento(forProperty("dimTipoParticipacaoCidadao"));
        }
        return dimTipoParticipacaoCidadao;
    }

    public QDimensaoTipoParticipacaoAtendimento dimTipoParticipacaoProfConvidado() {
        if (dimTipoParticipacaoProfConvidado == null) {
            dimTipoParticipacaoProfConvidado = new QDimensaoTipoParticipacaoAtendimento(forProperty("dimTipoParticipacaoProfConvidado"));
        }
        return dimTipoParticipacaoProfConvidado;
    }

    /**
     * Shares QDimensaoUnidadeSaude with dimensaoUnidadeSaude1 and dimensaoUnidadeSaude2 but is
     * keyed by its own property name.
     */
    public QDimensaoUnidadeSaude dimUbsFinalizadorObs() {
        if (dimUbsFinalizadorObs == null) {
            dimUbsFinalizadorObs = new QDimensaoUnidadeSaude(forProperty("dimUbsFinalizadorObs"));
        }
        return dimUbsFinalizadorObs;
    }

    /**
     * Path to the referral query type; like the other associations, it is null in the field until
     * either the constructor or this method creates it.
     */
    public QEncaminhamentosFatoAtendIndividual encaminhamentos() {
        if (encaminhamentos == null) {
            encaminhamentos = new QEncaminhamentosFatoAtendIndividual(forProperty("encaminhamentos"));
        }
        return encaminhamentos;
    }

    /**
     * Last association accessor. It follows the same create-once-then-cache rule, so callers may
     * invoke it repeatedly inside query-building code without allocating new paths.
     */
    public QNasfFatoAtendimentoIndividual nasfPolo() {
        if (nasfPolo == null) {
            nasfPolo = new QNasfFatoAtendimentoIndividual(forProperty("nasfPolo"));
        }
        return nasfPolo;
    }
}
