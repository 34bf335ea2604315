/*
 * Builds typed Querydsl path expressions for the household registration entity, so queries can
 * name its columns and associations through fields instead of strings. Scalar properties are final
 * paths, each created once when the object is built. Association paths sit in protected fields.
 * The main constructor fills one of these only when the given PathInits marks that property as
 * initialized. Otherwise the matching no-argument accessor builds it on first call and reuses it
 * afterwards. Every constructor ends in the three-argument one, so all instances follow the same
 * init rules.
 */
package br.gov.bradebex.esus.model.cds.cadastrodomiciliar.q4;

import br.gov.bradebex.esus.model.cds.StatusFichaEnum;
import br.gov.bradebex.esus.model.cds.cadastrodomiciliar.CdsCadastroDomFamilia;
import br.gov.bradebex.esus.model.cds.cadastrodomiciliar.CdsCadastroDomiciliar;
import br.gov.bradebex.esus.model.cds.cadastrodomiciliar.CdsDomicilioResposta;
import br.gov.bradebex.esus.model.cds.q4.QCdsProfissional;
import br.ufsc.bridge.pec.model.endereco.q4.QLocalidade;
import br.ufsc.bridge.pec.model.endereco.q4.QTipoEndereco;
import br.ufsc.bridge.pec.model.endereco.q4.QTipoLogradouro;
import br.ufsc.bridge.pec.model.endereco.q4.QUF;
import br.ufsc.bridge.pec.model.saudeindigena.q4.QAldeia;
import br.ufsc.bridge.pec.model.saudeindigena.q4.QDsei;
import br.ufsc.bridge.pec.model.saudeindigena.q4.QPoloBase;
import br.ufsc.bridge.pec.model.territorio.q4.QCdsTipoImovel;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;

/**
 * QCdsCadastroDomiciliar is a Querydsl query type for CdsCadastroDomiciliar
 */
public class QCdsCadastroDomiciliar extends EntityPathBase<CdsCadastroDomiciliar> {

    private static final long serialVersionUID = 1972135115L;

    /**
     * Default init depth for root instances, reaching two levels. It makes isInitialized true for
     * each association in the main constructor, and inits.get hands each one a child depth so its
     * own direct associations are built too.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root instance whose query variable is its own name. A query that joins this entity
     * twice needs a second instance made with another variable name, or both sides resolve to the
     * same alias.
     */
    public static final QCdsCadastroDomiciliar cdsCadastroDomiciliar = new QCdsCadastroDomiciliar("cdsCadastroDomiciliar");

    /**
     * Not final, because aldeia() may replace a null left by the constructor. Read it through the
     * accessor, since the field is null whenever the inits excluded it.
     */
    protected QAldeia aldeia;

    public final QString bairro = new QString(forProperty("bairro"));

    public final QString cargoInstituicao = new QString(forProperty("cargoInstituicao"));

    /**
     * Collection path over the family rows. Element query types made from it use DIRECT2 depth, so
     * their direct associations are ready when filtering with any() or get().
     */
    public final ListPath<CdsCadastroDomFamilia, QCdsCadastroDomFamilia> cdsCadastroDomFamilias = this.<CdsCadastroDomFamilia, QCdsCadastroDomFamilia>createList("cdsCadastroDomFamilias", CdsCadastroDomFamilia.class, QCdsCadastroDomFamilia.class, PathInits.DIRECT2);

    public final ListPath<CdsDomicilioResposta, QCdsDomicilioResposta> cdsDomicilioRespostas = this.<CdsDomicilioResposta, QCdsDomicilioResposta>createList("cdsDomicilioRespostas", CdsDomicilioResposta.class, QCdsDomicilioResposta.class, PathInits.DIRECT2);

    public final QString cep = new QString(forProperty("cep"));

    public final QString cnsResponsavelTecnico = new QString(forProperty("cnsResponsavelTecnico"));

    public final QString complemento = new QString(forProperty("complemento"));

    public final QString complementoFiltro = new QString(forProperty("complementoFiltro"));

    protected QDsei dsei;

    public final DateTimePath<java.util.Date> dtCadastro = createDateTime("dtCadastro", java.util.Date.class);

    public final BooleanPath fichaAtualizada = createBoolean("fichaAtualizada");

    public final QString foneReferencia = new QString(forProperty("foneReferencia"));

    public final QString foneResidencia = new QString(forProperty("foneResidencia"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Double> latitude = createNumber("latitude", Double.class);

    protected QLocalidade localidadeOrigem;

    public final QString logradouro = new QString(forProperty("logradouro"));

    public final QString logradouroFiltro = new QString(forProperty("logradouroFiltro"));

    public final NumberPath<Double> longitude = createNumber("longitude", Double.class);

    public final QString microarea = new QString(forProperty("microarea"));

    protected QLocalidade municipio;

    protected QLocalidade municipioAldeia;

    public final QString nomeInstituicaoPermanencia = new QString(forProperty("nomeInstituicaoPermanencia"));

    public final QString nomeResponsavelTecnico = new QString(forProperty("nomeResponsavelTecnico"));

    public final QString numero = new QString(forProperty("numero"));

    public final QString numeroResidenciaIndigena = new QString(forProperty("numeroResidenciaIndigena"));

    protected QPoloBase poloBase;

    public final QString pontoReferencia = new QString(forProperty("pontoReferencia"));

    protected QCdsProfissional profissionalCadastrante;

    public final QString rgRecusaCadastro = new QString(forProperty("rgRecusaCadastro"));

    /**
     * Integer status, kept apart from the enum-typed stFicha below. Comparisons here take plain
     * numbers, while stFicha takes StatusFichaEnum constants.
     */
    public final NumberPath<Integer> statusFicha = createNumber("statusFicha", Integer.class);

    public final BooleanPath statusGeradoAutomaticamente = createBoolean("statusGeradoAutomaticamente");

    public final NumberPath<Integer> statusRecusaCadastro = createNumber("statusRecusaCadastro", Integer.class);

    public final NumberPath<Integer> statusVersaoAtual = createNumber("statusVersaoAtual", Integer.class);

    public final EnumPath<StatusFichaEnum> stFicha = createEnum("stFicha", StatusFichaEnum.class);

    public final BooleanPath stForaDeArea = createBoolean("stForaDeArea");

    public final BooleanPath stMicroareaPoloBase = createBoolean("stMicroareaPoloBase");

    public final BooleanPath stOutrosProfissionaisVinculados = createBoolean("stOutrosProfissionaisVinculados");

    public final BooleanPath stRecusaCadastro = createBoolean("stRecusaCadastro");

    public final BooleanPath stSemNumero = createBoolean("stSemNumero");

    public final BooleanPath stVersaoAtual = createBoolean("stVersaoAtual");

    public final QString telefoneResponsavelTecnico = new QString(forProperty("telefoneResponsavelTecnico"));

    protected QTipoEndereco tipoEndereco;

    protected QCdsTipoImovel tipoImovel;

    protected QTipoLogradouro tipoLogradouro;

    public final NumberPath<Long> tpCdsOrigem = createNumber("tpCdsOrigem", Long.class);

    protected QUF uf;

    protected QUF ufAldeia;

    public final QString uuid = new QString(forProperty("uuid"));

    public final QString uuidDomicilio = new QString(forProperty("uuidDomicilio"));

    public final QString versaoFicha = new QString(forProperty("versaoFicha"));

    /**
     * Alias constructor that always starts from INITS, so every association is eagerly available
     * on the new instance.
     */
    public QCdsCadastroDomiciliar(String variable) {
        this(CdsCadastroDomiciliar.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCdsCadastroDomiciliar(Path<? extends CdsCadastroDomiciliar> path) {
        // Wraps an existing path of this entity type, keeping its runtime type and metadata.
        // PathInits.getFor picks the depth from where that metadata sits in a path chain, yielding
        // INITS when it is a root variable.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCdsCadastroDomiciliar(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    /**
     * Fixes the type to the entity class itself. Use the three-argument form for a subtype.
     */
    public QCdsCadastroDomiciliar(PathMetadata metadata, PathInits inits) {
        this(CdsCadastroDomiciliar.class, metadata, inits);
    }

    /**
     * Each association is built only when the inits allow it; otherwise it stays null for the
     * accessors to fill later. Properties given inits.get pass their child depth down. For
     * example, under DIRECT2, aldeia receives a depth that also initializes its own associations.
     */
    public QCdsCadastroDomiciliar(Class<? extends CdsCadastroDomiciliar> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.aldeia = inits.isInitialized("aldeia") ? new QAldeia(forProperty("aldeia"), inits.get("aldeia")) : null;
        this.dsei = inits.isInitialized("dsei") ? new QDsei(forProperty("dsei"), inits.get("dsei")) : null;
        this.localidadeOrigem = inits.isInitialized("localidadeOrigem") ? new QLocalidade(forProperty("localidadeOrigem"), inits.get("localidadeOrigem")) : null;
        this.municipio = inits.isInitialized("municipio") ? new QLocalidade(forProperty("municipio"), inits.get("municipio")) : null;
        this.municipioAldeia = inits.isInitialized("municipioAldeia") ? new QLocalidade(forProperty("municipioAldeia"), inits.get("municipioAldeia")) : null;
        this.poloBase = inits.isInitialized("poloBase") ? new QPoloBase(forProperty("poloBase"), inits.get("poloBase")) : null;
        // These four associations are built with single-argument constructors and get no child
        // inits from here. Whatever nesting they have is decided by their own types, not by the
        // depth passed to this constructor.
        this.profissionalCadastrante = inits.isInitialized("profissionalCadastrante") ? new QCdsProfissional(forProperty("profissionalCadastrante")) : null;
        this.tipoEndereco = inits.isInitialized("tipoEndereco") ? new QTipoEndereco(forProperty("tipoEndereco")) : null;
        this.tipoImovel = inits.isInitialized("tipoImovel") ? new QCdsTipoImovel(forProperty("tipoImovel")) : null;
        this.tipoLogradouro = inits.isInitialized("tipoLogradouro") ? new QTipoLogradouro(forProperty("tipoLogradouro")) : null;
        this.uf = inits.isInitialized("uf") ? new QUF(forProperty("uf"), inits.get("uf")) : null;
        this.ufAldeia = inits.isInitialized("ufAldeia") ? new QUF(forProperty("ufAldeia"), inits.get("ufAldeia")) : null;
    }

    /**
     * Lazy fallback for when the constructor skipped this path. The instance is created without
     * inits, so its nested associations use that type's default depth. Once set, the same object
     * is returned on every later call.
     */
    public QAldeia aldeia() {
        if (aldeia == null) {
            aldeia = new QAldeia(forProperty("aldeia"));
        }
        return aldeia;
    }

    public QDsei dsei() {
        if (dsei == null) {
            dsei = new QDsei(forProperty("dsei"));
        }
        return dsei;
    }

    /**
     * localidadeOrigem, municipio and municipioAldeia share a query type but map different
     * properties. Each accessor builds its own path, so they never alias one another.
     */
    public QLocalidade localidadeOrigem() {
        if (localidadeOrigem == null) {
            localidadeOrigem = new QLocalidade(forProperty("localidadeOrigem"));
        }
        return localidadeOrigem;
    }

    public QLocalidade municipio() {
        if (municipio == null) {
            municipio = new QLocalidade(forProperty("municipio"));
        }
        return municipio;
    }

    public QLocalidade municipioAldeia() {
        if (municipioAldeia == null) {
            municipioAldeia = new QLocalidade(forProperty("municipioAldeia"));
        }
        return municipioAldeia;
    }

    /**
     * Like the other fallbacks, this runs only when the field is still null. An instance built by
     * the constructor under DIRECT2 is returned as is, with its deeper initialization.
     */
    public QPoloBase poloBase() {
        if (poloBase == null) {
            poloBase = new QPoloBase(forProperty("poloBase"));
        }
        return poloBase;
    }

    /**
     * Matches the constructor, which also builds this path without inits, so the eager and lazy
     * versions have the same shape.
     */
    public QCdsProfissional profissionalCadastrante() {
        if (profissionalCadastrante == null) {
            profissionalCadastrante = new QCdsProfissional(forProperty("profissionalCadastrante"));
        }
        return profissionalCadastrante;
    }

    public QTipoEndereco tipoEndereco() {
        if (tipoEndereco == null) {
            tipoEndereco = new QTipoEndereco(forProperty("tipoEndereco"));
        }
        return tipoEndereco;
    }

    /**
     * The lazy path equals what the constructor would build, because both use the single-argument
     * form.
     */
    public QCdsTipoImovel tipoImovel() {
        if (tipoImovel == null) {
            tipoImovel = new QCdsTipoImovel(forProperty("tipoImovel"));
        }
        return tipoImovel;
    }

    public QTipoLogradouro tipoLogradouro() {
        if (tipoLogradouro == null) {
            tipoLogradouro = new QTipoLogradouro(forProperty("tipoLogradouro"));
        }
        return tipoLogradouro;
    }

    /**
     * uf and ufAldeia are separate properties of the same type. A filter on uf().something never
     * touches the village state.
     */
    public QUF uf() {
        if (uf == null) {
            uf = new QUF(forProperty("uf"));
        }
        return uf;
    }

    /**
     * Last of the lazy accessors. Like the rest, it returns null only if the constructor and this
     * check were bypassed, which the code does not allow.
     */
    public QUF ufAldeia() {
        if (ufAldeia == null) {
            ufAldeia = new QUF(forProperty("ufAldeia"));
        }
        return ufAldeia;
    }

}
