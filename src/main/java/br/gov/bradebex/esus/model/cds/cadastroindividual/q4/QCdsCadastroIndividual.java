/*
 * Builds typed Querydsl path expressions over the CdsCadastroIndividual entity, so queries can
 * name its properties without string literals. Scalar properties are final fields created while
 * the object is built, each bound to its property name through forProperty or the create helpers.
 * Associations to other entities sit in protected, non-final fields. The three-argument
 * constructor fills these only for names its PathInits marks as initialized and leaves the rest
 * null. The no-argument accessor methods at the end create any missing association path on first
 * call and reuse it afterwards. Each of the other constructors ends up delegating to that
 * three-argument constructor.
 */
package br.gov.bradebex.esus.model.cds.cadastroindividual.q4;

import br.gov.bradebex.esus.model.cds.CidadaoResposta;
import br.gov.bradebex.esus.model.cds.cadastroindividual.CdsCadastroIndividual;
import br.gov.bradebex.esus.model.cds.q4.QCdsProfissional;
import br.gov.bradebex.esus.model.cds.q4.QCidadaoResposta;
import br.ufsc.bridge.pec.model.cbo.q4.QCbo;
import br.ufsc.bridge.pec.model.common.q4.QEtnia;
import br.ufsc.bridge.pec.model.common.q4.QNacionalidade;
import br.ufsc.bridge.pec.model.common.q4.QRacaCor;
import br.ufsc.bridge.pec.model.endereco.q4.QLocalidade;
import br.ufsc.bridge.pec.model.endereco.q4.QPais;
import br.ufsc.bridge.pec.model.unidadesaude.q4.QUnidadeSaude;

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

/**
 * QCdsCadastroIndividual is a Querydsl query type for CdsCadastroIndividual
 */
public class QCdsCadastroIndividual extends EntityPathBase<CdsCadastroIndividual> {

    private static final long serialVersionUID = -201417849L;

    /**
     * Default initialization depth for root instances: DIRECT2 asks Querydsl to build association
     * paths and their own associations one level further, so nested properties are usable without
     * extra calls.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root instance whose query alias is the variable name cdsCadastroIndividual. A query
     * that joins this entity to itself needs a second instance from the String constructor with a
     * different name, or both sides resolve to the same alias.
     */
    public static final QCdsCadastroIndividual cdsCadastroIndividual = new QCdsCadastroIndividual("cdsCadastroIndividual");

    /**
     * Collection path over the responses; each element gets a QCidadaoResposta initialized with
     * DIRECT2, so its own associations can be navigated inside any() or joins. The property name
     * is kept exactly as the entity declares it.
     */
    public final SetPath<CidadaoResposta, QCidadaoResposta> cadastroIndividuaRespostas = this.<CidadaoResposta, QCidadaoResposta>createSet("cadastroIndividuaRespostas", CidadaoResposta.class, QCidadaoResposta.class, PathInits.DIRECT2);

    /**
     * String properties use the project's own QString type, built from forProperty, in place of
     * the library's createString, so string operations available in queries are whatever that
     * class offers.
     */
    public final ext.java.lang.q4.QString cnsCidadao = new ext.java.lang.q4.QString(forProperty("cnsCidadao"));

    public final ext.java.lang.q4.QString codigoMicroarea = new ext.java.lang.q4.QString(forProperty("codigoMicroarea"));

    /**
     * Association paths are protected and may be null when built with narrow inits; outside code
     * should go through the accessor methods, such as cbo(), and not read these fields directly.
     */
    protected br.ufsc.bridge.pec.model.cbo.q4.QCbo cbo;

    public final ext.java.lang.q4.QString cpfCidadao = new ext.java.lang.q4.QString(forProperty("cpfCidadao"));

    public final ext.java.lang.q4.QString cpfResponsavel = new ext.java.lang.q4.QString(forProperty("cpfResponsavel"));

    public final DateTimePath<java.util.Date> dataCadastro = createDateTime("dataCadastro", java.util.Date.class);

    public final DateTimePath<java.util.Date> dataEntradaBrasil = createDateTime("dataEntradaBrasil", java.util.Date.class);

    public final DateTimePath<java.util.Date> dataNascimentoCidadao = createDateTime("dataNascimentoCidadao", java.util.Date.class);

    public final DateTimePath<java.util.Date> dataNascimentoResponsavel = createDateTime("dataNascimentoResponsavel", java.util.Date.class);

    public final DateTimePath<java.util.Date> dataNaturalizacao = createDateTime("dataNaturalizacao", java.util.Date.class);

    public final DateTimePath<java.util.Date> dataObito = createDateTime("dataObito", java.util.Date.class);

    public final BooleanPath desconheceNomeMae = createBoolean("desconheceNomeMae");

    public final BooleanPath desconheceNomePai = createBoolean("desconheceNomePai");

    public final ext.java.lang.q4.QString emailCidadao = new ext.java.lang.q4.QString(forProperty("emailCidadao"));

    protected br.ufsc.bridge.pec.model.common.q4.QEtnia etnia;

    public final BooleanPath fichaAtualizada = createBoolean("fichaAtualizada");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> idProfissionalCadastrante = createNumber("idProfissionalCadastrante", Long.class);

    protected br.ufsc.bridge.pec.model.endereco.q4.QLocalidade localidadeOrigem;

    protected br.ufsc.bridge.pec.model.endereco.q4.QLocalidade municipioNascimento;

    protected br.ufsc.bridge.pec.model.common.q4.QNacionalidade nacionalidade;

    public final ext.java.lang.q4.QString nomeCidadao = new ext.java.lang.q4.QString(forProperty("nomeCidadao"));

    public final ext.java.lang.q4.QString nomeFiltro = new ext.java.lang.q4.QString(forProperty("nomeFiltro"));

    public final ext.java.lang.q4.QString nomeMae = new ext.java.lang.q4.QString(forProperty("nomeMae"));

    public final ext.java.lang.q4.QString nomePai = new ext.java.lang.q4.QString(forProperty("nomePai"));

    public final ext.java.lang.q4.QString nomeSocialCidadao = new ext.java.lang.q4.QString(forProperty("nomeSocialCidadao"));

    public final ext.java.lang.q4.QString numCartaoSusResponsavel = new ext.java.lang.q4.QString(forProperty("numCartaoSusResponsavel"));

    public final ext.java.lang.q4.QString numeroCelularCidadao = new ext.java.lang.q4.QString(forProperty("numeroCelularCidadao"));

    public final ext.java.lang.q4.QString numeroDO = new ext.java.lang.q4.QString(forProperty("numeroDO"));

    public final ext.java.lang.q4.QString numPisPasep = new ext.java.lang.q4.QString(forProperty("numPisPasep"));

    protected br.ufsc.bridge.pec.model.endereco.q4.QPais pais;

    public final ext.java.lang.q4.QString portariaNaturalizacao = new ext.java.lang.q4.QString(forProperty("portariaNaturalizacao"));

    protected br.gov.bradebex.esus.model.cds.q4.QCdsProfissional profissionalCadastrante;

    protected br.ufsc.bridge.pec.model.common.q4.QRacaCor racaCorCidadao;

    public final ext.java.lang.q4.QString rgRecusaCadastro = new ext.java.lang.q4.QString(forProperty("rgRecusaCadastro"));

    /**
     * Typed enum path, so predicates on sexoCidadao compare against Sexo constants instead of raw
     * stored values.
     */
    public final EnumPath<br.ufsc.bridge.pec.model.enums.Sexo> sexoCidadao = createEnum("sexoCidadao", br.ufsc.bridge.pec.model.enums.Sexo.class);

    public final BooleanPath statusErroInativacao = createBoolean("statusErroInativacao");

    public final BooleanPath statusForaArea = createBoolean("statusForaArea");

    public final BooleanPath statusGeradoAutomaticamente = createBoolean("statusGeradoAutomaticamente");

    public final BooleanPath statusInativo = createBoolean("statusInativo");

    public final BooleanPath statusRecusaCadastro = createBoolean("statusRecusaCadastro");

    public final BooleanPath statusResponsavelFamiliar = createBoolean("statusResponsavelFamiliar");

    public final EnumPath<br.gov.bradebex.esus.model.cds.StatusFichaEnum> stFicha = createEnum("stFicha", br.gov.bradebex.esus.model.cds.StatusFichaEnum.class);

    public final NumberPath<Integer> stRecusaCadastro = createNumber("stRecusaCadastro", Integer.class);

    public final BooleanPath stVersaoAtual = createBoolean("stVersaoAtual");

    public final NumberPath<Long> tipoCdsOrigem = createNumber("tipoCdsOrigem", Long.class);

    protected br.ufsc.bridge.pec.model.unidadesaude.q4.QUnidadeSaude unidadeSaude;

    public final ext.java.lang.q4.QString uuid = new ext.java.lang.q4.QString(forProperty("uuid"));

    public final ext.java.lang.q4.QString uuidGrupo = new ext.java.lang.q4.QString(forProperty("uuidGrupo"));

    public final ext.java.lang.q4.QString uuidOrigem = new ext.java.lang.q4.QString(forProperty("uuidOrigem"));

    public final ext.java.lang.q4.QString versaoFicha = new ext.java.lang.q4.QString(forProperty("versaoFicha"));

    /**
     * Creates a root path aliased by the given variable name, using INITS so association paths are
     * built up front.
     */
    public QCdsCadastroIndividual(String variable) {
        this(CdsCadastroIndividual.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Copies type and metadata from an existing path; PathInits.getFor chooses the inits from that
     * metadata, giving INITS when the path is a root.
     */
    public QCdsCadastroIndividual(Path<? extends CdsCadastroIndividual> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    /**
     * Same inits selection as the path constructor, for callers holding only metadata, with the
     * entity class as the type.
     */
    public QCdsCadastroIndividual(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCdsCadastroIndividual(PathMetadata metadata, PathInits inits) {
        this(CdsCadastroIndividual.class, metadata, inits);
    }

    /**
     * Single point where the superclass is set up and association fields are decided. The
     * superclass call must come first, because forProperty builds child metadata from this path's
     * own metadata.
     */
    public QCdsCadastroIndividual(Class<? extends CdsCadastroIndividual> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Each association is built only when its name is initialized in inits, otherwise left
        // null for the lazy accessor below. For a root built from a variable name with INITS, the
        // pattern covers these names, so the fields start non-null.
        this.cbo = inits.isInitialized("cbo") ? new br.ufsc.bridge.pec.model.cbo.q4.QCbo(forProperty("cbo")) : null;
        this.etnia = inits.isInitialized("etnia") ? new br.ufsc.bridge.pec.model.common.q4.QEtnia(forProperty("etnia")) : null;
        // The Localidade and UnidadeSaude paths also receive inits.get(name), passing the
        // remaining depth so their own associations are built too; the other associations take
        // only metadata.
        this.localidadeOrigem = inits.isInitialized("localidadeOrigem") ? new br.ufsc.bridge.pec.model.endereco.q4.QLocalidade(forProperty("localidadeOrigem"), inits.get("localidadeOrigem")) : null;
        this.municipioNascimento = inits.isInitialized("municipioNascimento") ? new br.ufsc.bridge.pec.model.endereco.q4.QLocalidade(forProperty("municipioNascimento"), inits.get("municipioNascimento")) : null;
        this.nacionalidade = inits.isInitialized("nacionalidade") ? new br.ufsc.bridge.pec.model.common.q4.QNacionalidade(forProperty("nacionalidade")) : null;
        this.pais = inits.isInitialized("pais") ? new br.ufsc.bridge.pec.model.endereco.q4.QPais(forProperty("pais")) : null;
        this.profissionalCadastrante = inits.isInitialized("profissionalCadastrante") ? new br.gov.bradebex.esus.model.cds.q4.QCdsProfissional(forProperty("profissionalCadastrante")) : null;
        this.racaCorCidadao = inits.isInitialized("racaCorCidadao") ? new br.ufsc.bridge.pec.model.common.q4.QRacaCor(forProperty("racaCorCidadao")) : null;
        this.unidadeSaude = inits.isInitialized("unidadeSaude") ? new br.ufsc.bridge.pec.model.unidadesaude.q4.QUnidadeSaude(forProperty("unidadeSaude"), inits.get("unidadeSaude")) : null;
    }

    // Paths not created by the constructor's inits are created on first access.
    public QCbo cbo() {
        // Null only when the constructor's inits skipped this association; the path is then
        // created once and cached in the field, so later calls return the same object.
        if (cbo == null) {
            cbo = new QCbo(forProperty("cbo"));
        }
        return cbo;
    }

    public QEtnia etnia() {
        if (etnia == null) {
            etnia = new QEtnia(forProperty("etnia"));
        }
        return etnia;
    }

    public QLocalidade localidadeOrigem() {
        if (localidadeOrigem == null) {
            // Unlike the constructor branch, the lazy path is built without nested inits, so its
            // own association fields follow that class's defaults rather than the depth passed in
            // here.
            localidadeOrigem = new QLocalidade(forProperty("localidadeOrigem"));
        }
        return localidadeOrigem;
    }

    public QLocalidade municipioNascimento() {
        if (municipioNascimento == null) {
            municipioNascimento = new QLocalidade(forProperty("municipioNascimento"));
        }
        return municipioNascimento;
    }

    public QNacionalidade nacionalidade() {
        if (nacionalidade == null) {
            nacionalidade = new QNacionalidade(forProperty("nacionalidade"));
        }
        return nacionalidade;
    }

    public QPais pais() {
        if (pais == null) {
            pais = new QPais(forProperty("pais"));
        }
        return pais;
    }

    public QCdsProfissional profissionalCadastrante() {
        if (profissionalCadastrante == null) {
            profissionalCadastrante = new QCdsProfissional(forProperty("profissionalCadastrante"));
        }
        return profissionalCadastrante;
    }

    public QRacaCor racaCorCidadao() {
        if (racaCorCidadao == null) {
            racaCorCidadao = new QRacaCor(forProperty("racaCorCidadao"));
        }
        return racaCorCidadao;
    }

    public QUnidadeSaude unidadeSaude() {
        if (unidadeSaude == null) {
            // Same single-argument creation as the other lazy accessors; a QUnidadeSaude made here
            // gets no inits from this path.
            unidadeSaude = new QUnidadeSaude(forProperty("unidadeSaude"));
        }
        return unidadeSaude;
    }

}
