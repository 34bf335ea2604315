/*
 * Querydsl query type for the CdsAtendimento entity: each public field is a typed path that
 * queries use to refer to one entity property, such as a number, date, boolean, enum or set of
 * related entities. Most scalar paths are built by field initializers, while the three QString
 * paths and the single-valued associations are set in the five-argument constructor, which every
 * other constructor reaches. An association path is built there only if the PathInits policy asks
 * for it; otherwise it stays null until its accessor method builds and caches it.
 */
package br.gov.bradebex.esus.model.cds.atendindividual.q4;

import br.gov.bradebex.esus.model.cds.atendindividual.CdsAtendimento;
import br.gov.bradebex.esus.model.cds.atendindividual.CdsAtendimentoIndividualExames;
import br.gov.bradebex.esus.model.cds.atendindividual.CdsNasf;
import br.gov.bradebex.esus.model.cds.q4.QCdsTurno;
import br.gov.bradebex.esus.model.res.CdsConduta;
import br.gov.bradebex.esus.model.res.q4.QCdsConduta;
import br.gov.bradebex.esus.model.res.q4.QRacionalidadeSaude;
import br.gov.bradebex.esus.model.res.q4.QTipoAtendimento;
import br.ufsc.bridge.pec.model.ad.q4.QAtencaoDomiciliarModalidade;
import br.ufsc.bridge.pec.model.ciap.Ciap;
import br.ufsc.bridge.pec.model.ciap.q4.QCiap;
import br.ufsc.bridge.pec.model.cid10.q4.QCid10;
import br.ufsc.bridge.pec.model.common.q4.QCdsLocalAtendimento;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;

import ext.java.lang.q4.QString;

import java.util.Date;

/**
 * QCdsAtendimento is a Querydsl query type for CdsAtendimento
 */
public class QCdsAtendimento extends EntityPathBase<CdsAtendimento> {

    private static final long serialVersionUID = -213863478L;

    /**
     * Default initialization policy for constructors that get none; PathInits.getFor narrows it to
     * the part that applies to a given path's metadata.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root instance whose query variable is cdsAtendimento; a query that needs this entity
     * twice, such as a self-join, needs a second instance made with another variable name.
     */
    public static final QCdsAtendimento cdsAtendimento = new QCdsAtendimento("cdsAtendimento");

    /**
     * Protected association paths like this may be null after construction when the policy skipped
     * them, so code should read them through the matching accessor method rather than the field.
     */
    protected QCdsAleitamentoMaterno aleitamentoMaterno;

    public final NumberPath<Double> altura = createNumber("altura", Double.class);

    protected QAtencaoDomiciliarModalidade atencaoDomiciliar;

    /**
     * Element paths inside this set use the DIRECT2 policy, so their own associations are prepared
     * the same way as this class's defaults.
     */
    public final SetPath<CdsAtendimentoIndividualExames, QCdsAtendimentoIndividualExames> cdsAtendimentoIndividualExames = this.<CdsAtendimentoIndividualExames, QCdsAtendimentoIndividualExames>createSet("cdsAtendimentoIndividualExames", CdsAtendimentoIndividualExames.class, QCdsAtendimentoIndividualExames.class, PathInits.DIRECT2);

    protected QCdsMapaAtendIndividual cdsMapaAtendIndividual;

    protected QTipoAtendimento cdsTipoAtendimento;

    protected QCdsTurno cdsTurno;

    public final SetPath<Ciap, QCiap> ciaps = this.<Ciap, QCiap>createSet("ciaps", Ciap.class, QCiap.class, PathInits.DIRECT2);

    protected QCid10 cid10;

    /**
     * Second path of the same QCid10 type; the two differ only by the property name given to
     * forProperty.
     */
    protected QCid10 cid10_2;

    public final SetPath<CdsConduta, QCdsConduta> conduta = this.<CdsConduta, QCdsConduta>createSet("conduta", CdsConduta.class, QCdsConduta.class, PathInits.DIRECT2);

    /**
     * Final and assigned in the constructor rather than by an initializer, because it wraps the
     * child metadata from forProperty in a QString.
     */
    public final QString cpfCidadao;

    public final DateTimePath<Date> dtDum = createDateTime("dtDum", Date.class);

    public final DateTimePath<Date> dtNascimento = createDateTime("dtNascimento", Date.class);

    public final NumberPath<Integer> gestasPrevias = createNumber("gestasPrevias", Integer.class);

    public final BooleanPath gravidezPlanejada = createBoolean("gravidezPlanejada");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Integer> idadeGestacional = createNumber("idadeGestacional", Integer.class);

    protected QCdsLocalAtendimento localAtendimento;

    public final SetPath<CdsNasf, QCdsNasf> nasf = this.<CdsNasf, QCdsNasf>createSet("nasf", CdsNasf.class, QCdsNasf.class, PathInits.DIRECT2);

    public final QString numCartaoSus;

    public final QString numProntuario;

    public final NumberPath<Integer> partos = createNumber("partos", Integer.class);

    public final NumberPath<Double> perimetroCefalico = createNumber("perimetroCefalico", Double.class);

    public final NumberPath<Double> peso = createNumber("peso", Double.class);

    protected QCdsPic pic;

    protected QRacionalidadeSaude racionalidadeSaude;

    public final EnumPath<Sexo> sexo = createEnum("sexo", Sexo.class);

    public final BooleanPath stFicouObservacao = createBoolean("stFicouObservacao");

    public final BooleanPath stNasf = createBoolean("stNasf");

    public final BooleanPath stVacinaEmDia = createBoolean("stVacinaEmDia");

    /**
     * Builds a root path for a named query variable with the default policy.
     */
    public QCdsAtendimento(String variable) {
        this(CdsAtendimento.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Keeps the given path's runtime type and metadata, so a path to a subtype of CdsAtendimento
     * stays typed as that subtype.
     */
    public QCdsAtendimento(Path<? extends CdsAtendimento> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCdsAtendimento(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCdsAtendimento(PathMetadata metadata, PathInits inits) {
        this(CdsAtendimento.class, metadata, inits);
    }

    /**
     * Every constructor ends here; super must run first because forProperty needs this path's
     * metadata to build child paths.
     */
    public QCdsAtendimento(Class<? extends CdsAtendimento> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.cpfCidadao = new QString(forProperty("cpfCidadao"));
        this.numCartaoSus = new QString(forProperty("numCartaoSus"));
        this.numProntuario = new QString(forProperty("numProntuario"));
        // When the policy does not list this property, the field is left null and
        // aleitamentoMaterno() builds it on first use.
        this.aleitamentoMaterno = inits.isInitialized("aleitamentoMaterno") ? new QCdsAleitamentoMaterno(forProperty("aleitamentoMaterno")) : null;
        this.atencaoDomiciliar = inits.isInitialized("atencaoDomiciliar") ? new QAtencaoDomiciliarModalidade(forProperty("atencaoDomiciliar")) : null;
        // Only this association passes the nested policy from inits.get, so the policy also
        // decides which of its own associations are built now.
        this.cdsMapaAtendIndividual = inits.isInitialized("cdsMapaAtendIndividual") ? new QCdsMapaAtendIndividual(forProperty("cdsMapaAtendIndividual"), inits.get("cdsMapaAtendIndividual")) : null;
        this.cdsTipoAtendimento = inits.isInitialized("cdsTipoAtendimento") ? new QTipoAtendimento(forProperty("cdsTipoAtendimento")) : null;
        this.cdsTurno = inits.isInitialized("cdsTurno") ? new QCdsTurno(forProperty("cdsTurno")) : null;
        this.cid10 = inits.isInitialized("cid10") ? new QCid10(forProperty("cid10")) : null;
        this.cid10_2 = inits.isInitialized("cid10_2") ? new QCid10(forProperty("cid10_2")) : null;
        this.localAtendimento = inits.isInitialized("localAtendimento") ? new QCdsLocalAtendimento(forProperty("localAtendimento")) : null;
        this.pic = inits.isInitialized("pic") ? new QCdsPic(forProperty("pic")) : null;
        this.racionalidadeSaude = inits.isInitialized("racionalidadeSaude") ? new QRacionalidadeSaude(forProperty("racionalidadeSaude")) : null;
    }

    /**
     * Lazy accessor: builds the path on the first call, stores it in the field, and returns that
     * same object on every later call; the other accessors below follow this pattern.
     */
    public QCdsAleitamentoMaterno aleitamentoMaterno() {
        if (aleitamentoMaterno == null) {
            aleitamentoMaterno = new QCdsAleitamentoMaterno(forProperty("aleitamentoMaterno"));
        }
        return aleitamentoMaterno;
    }

    public QAtencaoDomiciliarModalidade atencaoDomiciliar() {
        if (atencaoDomiciliar == null) {
            atencaoDomiciliar = new QAtencaoDomiciliarModalidade(forProperty("atencaoDomiciliar"));
        }
        return atencaoDomiciliar;
    }

    /**
     * Unlike the eager branch in the constructor, this lazy path is made with the single-argument
     * constructor and gets no nested policy from this object's inits.
     */
    public QCdsMapaAtendIndividual cdsMapaAtendIndividual() {
        if (cdsMapaAtendIndividual == null) {
            cdsMapaAtendIndividual = new QCdsMapaAtendIndividual(forProperty("cdsMapaAtendIndividual"));
        }
        return cdsMapaAtendIndividual;
    }

    public QTipoAtendimento cdsTipoAtendimento() {
        if (cdsTipoAtendimento == null) {
            cdsTipoAtendimento = new QTipoAtendimento(forProperty("cdsTipoAtendimento"));
        }
        return cdsTipoAtendimento;
    }

    public QCdsTurno cdsTurno() {
        if (cdsTurno == null) {
            cdsTurno = new QCdsTurno(forProperty("cdsTurno"));
        }
        return cdsTurno;
    }

    public QCid10 cid10() {
        if (cid10 == null) {
            cid10 = new QCid10(forProperty("cid10"));
        }
        return cid10;
    }

    /**
     * Reaches the second CID10 association, separate from cid10(), so a query can filter or join
     * on both codes at once.
     */
    public QCid10 cid10_2() {
        if (cid10_2 == null) {
            cid10_2 = new QCid10(forProperty("cid10_2"));
        }
        return cid10_2;
    }

    public QCdsLocalAtendimento localAtendimento() {
        if (localAtendimento == null) {
            localAtendimento = new QCdsLocalAtendimento(forProperty("localAtendimento"));
        }
        return localAtendimento;
    }

    public QCdsPic pic() {
        if (pic == null) {
            pic = new QCdsPic(forProperty("pic"));
        }
        return pic;
    }

    /**
     * Last lazy accessor; like the others it returns the eagerly built path when the policy
     * already made one, and builds a new one only when the field is null.
     */
    public QRacionalidadeSaude racionalidadeSaude() {
        if (racionalidadeSaude == null) {
            racionalidadeSaude = new QRacionalidadeSaude(forProperty("racionalidadeSaude"));
        }
        return racionalidadeSaude;
    }

}
