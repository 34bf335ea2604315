/*
 * Describes the properties of the CdsDomicilio entity as typed QueryDSL path objects, so queries
 * can filter, sort and join on them without writing property names as strings. Scalar properties
 * become final path fields, created right after the base class has set up the path metadata. Each
 * association is held in a protected field. The main constructor fills that field up front when
 * the PathInits allow it; otherwise a same-named accessor creates it on first call and keeps it.
 * Most associations also have a Long id path, so a query can compare the key without going through
 * the association path. Every other constructor hands its work to the one taking type, metadata
 * and inits.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import br.ufsc.bridge.pec.model.endereco.q4.QLocalidade;
import br.ufsc.bridge.pec.model.endereco.q4.QTipoEndereco;
import br.ufsc.bridge.pec.model.endereco.q4.QTipoLogradouro;
import br.ufsc.bridge.pec.model.endereco.q4.QUF;
import br.ufsc.bridge.pec.model.saudeindigena.q4.QAldeia;
import br.ufsc.bridge.pec.model.saudeindigena.q4.QDsei;
import br.ufsc.bridge.pec.model.saudeindigena.q4.QPoloBase;
import br.ufsc.bridge.pec.model.territorio.CdsDomicilio;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;

import java.time.LocalDate;
import java.util.Date;

/**
 * Tipo de consulta querydsl para a entidade {@link CdsDomicilio}.
 */
public class QCdsDomicilio extends EntityPathBase<CdsDomicilio> {

    /**
     * EntityPathBase is serializable, and this fixed id keeps serialized instances of this class
     * compatible with one another.
     */
    private static final long serialVersionUID = -1295263007L;

    /**
     * DIRECT2 builds association paths two levels deep: this class's own associations, plus the
     * direct associations of those that receive inits.get(...). Anything deeper is created on
     * demand through the accessors.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root path whose query alias is "cdsDomicilio". A query that needs this entity twice,
     * such as a self join, must create a second instance with another variable name. Two uses of
     * this same instance refer to one alias.
     */
    public static final QCdsDomicilio cdsDomicilio = new QCdsDomicilio("cdsDomicilio");

    /**
     * Like every protected association field here, this may be null when the constructor's inits
     * did not ask for it. Read it through aldeia(), which creates it if needed, rather than
     * through the field.
     */
    protected QAldeia aldeia;

    /**
     * Id of the same relation as a plain number path. A filter such as aldeiaId.eq(5L) compares
     * the key directly, without navigating the aldeia() path.
     */
    public final NumberPath<Long> aldeiaId = createNumber("aldeiaId", Long.class);

    public final QString bairro = new QString(forProperty("bairro"));

    public final QString bairroFiltro = new QString(forProperty("bairroFiltro"));

    public final QString cargoInstituicao = new QString(forProperty("cargoInstituicao"));

    public final QString cbo2002 = new QString(forProperty("cbo2002"));

    public final QString cep = new QString(forProperty("cep"));

    public final QString cnes = new QString(forProperty("cnes"));

    public final QString cns = new QString(forProperty("cns"));

    public final QString cnsResponsavelTecnico = new QString(forProperty("cnsResponsavelTecnico"));

    public final QString complemento = new QString(forProperty("complemento"));

    public final QString contatoResponsavelTecnico = new QString(forProperty("contatoResponsavelTecnico"));

    /**
     * This path is a date-time on java.util.Date. dataUltimaVisita below is date-only on
     * LocalDate, and dt_ultima_visita is again a date-time on Date. Comparison values must match
     * each path's type, for example a LocalDate for dataUltimaVisita.goe(...).
     */
    public final DateTimePath<Date> dataUltimaAtualizacao = createDateTime("dataUltimaAtualizacao", Date.class);

    public final DatePath<LocalDate> dataUltimaVisita = createDate("dataUltimaVisita", LocalDate.class);

    protected QDsei dsei;

    public final NumberPath<Long> dseiId = createNumber("dseiId", Long.class);

    public final DateTimePath<Date> dt_ultima_visita = createDateTime("dt_ultima_visita", Date.class);

    public final QString foneReferencia = new QString(forProperty("foneReferencia"));

    public final QString foneResidencia = new QString(forProperty("foneResidencia"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final QString ine = new QString(forProperty("ine"));

    /**
     * Boolean path. The stCadastroCompleto path further down is a separate Integer-typed property,
     * so it is compared with integers, not with true or false.
     */
    public final BooleanPath isCadastroCompleto = createBoolean("isCadastroCompleto");

    public final BooleanPath isEnergiaEletricaDisponivel = createBoolean("isEnergiaEletricaDisponivel");

    /**
     * Despite its prefix, this path is Integer-typed, while stSemNumero is the boolean one.
     * Comparisons here take integer values, as in isSemNumero.eq(1).
     */
    public final NumberPath<Integer> isSemNumero = createNumber("isSemNumero", Integer.class);

    public final NumberPath<Double> latitude = createNumber("latitude", Double.class);

    public final QString logradouro = new QString(forProperty("logradouro"));

    public final QString logradouroFiltro = new QString(forProperty("logradouroFiltro"));

    public final NumberPath<Double> longitude = createNumber("longitude", Double.class);

    public final QString microarea = new QString(forProperty("microarea"));

    /**
     * municipio and municipioAldeia use the same path type under different property names, so a
     * query that uses both gets two independent joins. The same holds for uf and ufAldeia.
     */
    protected QLocalidade municipio;

    protected QLocalidade municipioAldeia;

    public final NumberPath<Long> municipioAldeiaId = createNumber("municipioAldeiaId", Long.class);

    public final NumberPath<Long> municipioId = createNumber("municipioId", Long.class);

    public final QString nomeInstituicaoPermanencia = new QString(
            forProperty("nomeInstituicaoPermanencia"));

    public final QString nomeResponsavelTecnico = new QString(forProperty("nomeResponsavelTecnico"));

    public final NumberPath<Integer> nuComodos = createNumber("nuComodos", Integer.class);

    public final QString numero = new QString(forProperty("numero"));

    public final QString numeroResidenciaIndigena = new QString(forProperty("numeroResidenciaIndigena"));

    public final NumberPath<Integer> nuMoradores = createNumber("nuMoradores", Integer.class);

    protected QPoloBase poloBase;

    public final NumberPath<Long> poloBaseId = createNumber("poloBaseId", Long.class);

    public final QString pontoReferencia = new QString(forProperty("pontoReferencia"));

    public final BooleanPath possuiInconsistencia = createBoolean("possuiInconsistencia");

    public final NumberPath<Long> referencias = createNumber("referencias", Long.class);

    public final NumberPath<Integer> stAtivo = createNumber("stAtivo", Integer.class);

    public final BooleanPath statusAtivo = createBoolean("statusAtivo");

    public final BooleanPath statusRecusa = createBoolean("statusRecusa");

    public final NumberPath<Integer> stCadastroCompleto = createNumber("stCadastroCompleto", Integer.class);

    public final NumberPath<Integer> stEnergiaEletrica = createNumber("stEnergiaEletrica", Integer.class);

    public final BooleanPath stForaDeArea = createBoolean("stForaDeArea");

    public final BooleanPath stMicroareaPoloBase = createBoolean("stMicroareaPoloBase");

    public final BooleanPath stOutrosProfissionaisVinculados = createBoolean("stOutrosProfissionaisVinculados");

    public final NumberPath<Integer> stPossuiInconsistencia = createNumber("stPossuiInconsistencia", Integer.class);

    public final BooleanPath stSemNumero = createBoolean("stSemNumero");

    public final NumberPath<Integer> stStatusRecusa = createNumber("stStatusRecusa", Integer.class);

    protected QTipoAbastecimentoAgua tipoAbastecimentoAgua;

    public final NumberPath<Long> tipoAbastecimentoAguaId = createNumber("tipoAbastecimentoAguaId", Long.class);

    protected QTipoAcessoDomicilio tipoAcessoDomicilio;

    public final NumberPath<Long> tipoAcessoDomicilioId = createNumber("tipoAcessoDomicilioId", Long.class);

    protected QTipoDestinoLixo tipoDestinoLixo;

    public final NumberPath<Long> tipoDestinoLixoId = createNumber("tipoDestinoLixoId", Long.class);

    protected QTipoDomicilio tipoDomicilio;

    public final NumberPath<Long> tipoDomicilioId = createNumber("tipoDomicilioId", Long.class);

    protected QTipoEndereco tipoEndereco;

    public final NumberPath<Long> tipoEnderecoId = createNumber("tipoEnderecoId", Long.class);

    protected QTipoEscoamentoSanitar tipoEscoamentoSanitar;

    public final NumberPath<Long> tipoEscoamentoSanitarId = createNumber("tipoEscoamentoSanitarId", Long.class);

    /**
     * The path type here is QCdsTipoImovel, and both the constructor and tipoImovel() build that
     * type for the property "tipoImovel".
     */
    protected QCdsTipoImovel tipoImovel;

    public final NumberPath<Long> tipoImovelId = createNumber("tipoImovelId", Long.class);

    protected QTipoLocalizacao tipoLocalizacao;

    public final NumberPath<Long> tipoLocalizacaoId = createNumber("tipoLocalizacaoId", Long.class);

    protected QTipoLogradouro tipoLogradouro;

    public final NumberPath<Long> tipoLogradouroId = createNumber("tipoLogradouroId", Long.class);

    protected QTipoMaterialParede tipoMaterialParede;

    public final NumberPath<Long> tipoMaterialParedeId = createNumber("tipoMaterialParedeId", Long.class);

    protected QTipoOrigemEnergiaEletrica tipoOrigemEnergiaEletrica;

    public final NumberPath<Long> tipoOrigemEnergiaEletricaId = createNumber("tipoOrigemEnergiaEletricaId",
            Long.class);

    protected QTipoPosseTerra tipoPosseTerra;

    public final NumberPath<Long> tipoPosseTerraId = createNumber("tipoPosseTerraId", Long.class);

    protected QTipoSituacaoMoradia tipoSituacaoMoradia;

    public final NumberPath<Long> tipoSituacaoMoradiaId = createNumber("tipoSituacaoMoradiaId", Long.class);

    protected QTipoTratamentoAgua tipoTratamentoAgua;

    public final NumberPath<Long> tipoTratamentoAguaId = createNumber("tipoTratamentoAguaId", Long.class);

    protected QUF uf;

    protected QUF ufAldeia;

    public final NumberPath<Long> ufAldeiaId = createNumber("ufAldeiaId", Long.class);

    public final NumberPath<Long> ufId = createNumber("ufId", Long.class);

    public final QString uuid = new QString(forProperty("uuid"));

    public final QString uuidUltimaFicha = new QString(forProperty("uuidUltimaFicha"));

    /**
     * Builds a root path with the given alias and the class's DIRECT2 inits. The static instance
     * above is created this way.
     */
    public QCdsDomicilio(String variable) {
        this(CdsDomicilio.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Wraps an existing path of this entity or a subtype, reusing its runtime type and metadata.
     * PathInits.getFor uses INITS when that metadata is a root variable and a shallower setting
     * for nested paths.
     */
    public QCdsDomicilio(Path<? extends CdsDomicilio> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    /**
     * Metadata-only form: the entity class is fixed to CdsDomicilio, and getFor picks the init
     * depth from where the metadata sits.
     */
    public QCdsDomicilio(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    /**
     * Lets the caller choose the inits. For example, PathInits.DEFAULT leaves every association
     * field null until its accessor is called.
     */
    public QCdsDomicilio(PathMetadata metadata, PathInits inits) {
        this(CdsDomicilio.class, metadata, inits);
    }

    /**
     * Java runs super(...) first, so the final scalar path fields are initialised only after the
     * metadata exists; forProperty depends on that metadata. Each association is then created only
     * if inits.isInitialized(name) is true.
     */
    public QCdsDomicilio(Class<? extends CdsDomicilio> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // Example: with root DIRECT2 inits, isInitialized("aldeia") is true, and QAldeia receives
        // inits.get("aldeia"), so its own direct associations are built as well. With
        // PathInits.DEFAULT the field stays null until aldeia() is first called.
        this.aldeia = inits.isInitialized("aldeia") ? new QAldeia(forProperty("aldeia"), inits.get("aldeia"))
                : null;
        this.dsei = inits.isInitialized("dsei") ? new QDsei(forProperty("dsei"), inits.get("dsei")) : null;
        this.municipio = inits.isInitialized("municipio")
                ? new QLocalidade(forProperty("municipio"), inits.get("municipio"))
                : null;
        this.municipioAldeia = inits.isInitialized("municipioAldeia")
                ? new QLocalidade(forProperty("municipioAldeia"), inits.get("municipioAldeia"))
                : null;
        this.poloBase = inits.isInitialized("poloBase")
                ? new QPoloBase(forProperty("poloBase"), inits.get("poloBase"))
                : null;
        // The tipo* paths are built from the property path alone. Only aldeia, dsei, municipio,
        // municipioAldeia, poloBase, uf and ufAldeia also receive inits.get(...), so nested init
        // settings reach only those seven.
        this.tipoAbastecimentoAgua = inits.isInitialized("tipoAbastecimentoAgua")
                ? new QTipoAbastecimentoAgua(forProperty("tipoAbastecimentoAgua"))
                : null;
        this.tipoAcessoDomicilio = inits.isInitialized("tipoAcessoDomicilio")
                ? new QTipoAcessoDomicilio(forProperty("tipoAcessoDomicilio"))
                : null;
        this.tipoDestinoLixo = inits.isInitialized("tipoDestinoLixo")
                ? new QTipoDestinoLixo(forProperty("tipoDestinoLixo"))
                : null;
        this.tipoDomicilio = inits.isInitialized("tipoDomicilio")
                ? new QTipoDomicilio(forProperty("tipoDomicilio"))
                : null;
        this.tipoEndereco = inits.isInitialized("tipoEndereco")
                ? new QTipoEndereco(forProperty("tipoEndereco"))
                : null;
        this.tipoEscoamentoSanitar = inits.isInitialized("tipoEscoamentoSanitar")
                ? new QTipoEscoamentoSanitar(forProperty("tipoEscoamentoSanitar"))
                : null;
        this.tipoImovel = inits.isInitialized("tipoImovel")
                ? new QCdsTipoImovel(forProperty("tipoImovel"))
                : null;
        this.tipoLocalizacao = inits.isInitialized("tipoLocalizacao")
                ? new QTipoLocalizacao(forProperty("tipoLocalizacao"))
                : null;
        this.tipoLogradouro = inits.isInitialized("tipoLogradouro")
                ? new QTipoLogradouro(forProperty("tipoLogradouro"))
                : null;
        this.tipoMaterialParede = inits.isInitialized("tipoMaterialParede")
                ? new QTipoMaterialParede(forProperty("tipoMaterialParede"))
                : null;
        this.tipoOrigemEnergiaEletrica = inits.isInitialized("tipoOrigemEnergiaEletrica")
                ? new QTipoOrigemEnergiaEletrica(forProperty("tipoOrigemEnergiaEletrica"))
                : null;
        this.tipoPosseTerra = inits.isInitialized("tipoPosseTerra")
                ? new QTipoPosseTerra(forProperty("tipoPosseTerra"))
                : null;
        this.tipoSituacaoMoradia = inits.isInitialized("tipoSituacaoMoradia")
                ? new QTipoSituacaoMoradia(forProperty("tipoSituacaoMoradia"))
                : null;
        this.tipoTratamentoAgua = inits.isInitialized("tipoTratamentoAgua")
                ? new QTipoTratamentoAgua(forProperty("tipoTratamentoAgua"))
                : null;
        this.uf = inits.isInitialized("uf") ? new QUF(forProperty("uf"), inits.get("uf")) : null;
        this.ufAldeia = inits.isInitialized("ufAldeia") ? new QUF(forProperty("ufAldeia"), inits.get("ufAldeia"))
                : null;
    }

    /**
     * Returns the path the constructor built, if any. Otherwise it creates the path once and
     * stores it in the field, so later calls return the same object. A path created here uses
     * QAldeia's single-argument constructor, so it gets no nested inits from this instance.
     */
    public QAldeia aldeia() {
        if (aldeia == null) {
            aldeia = new QAldeia(forProperty("aldeia"));
        }
        return aldeia;
    }

    /**
     * Same lazy pattern as aldeia(). A QDsei created here, rather than in the constructor, is
     * built without inits.get("dsei").
     */
    public QDsei dsei() {
        if (dsei == null) {
            dsei = new QDsei(forProperty("dsei"));
        }
        return dsei;
    }

    public QLocalidade municipio() {
        if (municipio == null) {
            municipio = new QLocalidade(forProperty("municipio"));
        }
        return municipio;
    }

    /**
     * Separate from municipio(). Both build a QLocalidade, but this one is on property
     * "municipioAldeia", so each accessor caches its own path.
     */
    public QLocalidade municipioAldeia() {
        if (municipioAldeia == null) {
            municipioAldeia = new QLocalidade(forProperty("municipioAldeia"));
        }
        return municipioAldeia;
    }

    public QPoloBase poloBase() {
        if (poloBase == null) {
            poloBase = new QPoloBase(forProperty("poloBase"));
        }
        return poloBase;
    }

    /**
     * Lazy accessor. The tipo* paths are built the same way here and in the constructor, so nested
     * init settings make no difference to them.
     */
    public QTipoAbastecimentoAgua tipoAbastecimentoAgua() {
        if (tipoAbastecimentoAgua == null) {
            tipoAbastecimentoAgua = new QTipoAbastecimentoAgua(forProperty("tipoAbastecimentoAgua"));
        }
        return tipoAbastecimentoAgua;
    }

    public QTipoAcessoDomicilio tipoAcessoDomicilio() {
        if (tipoAcessoDomicilio == null) {
            tipoAcessoDomicilio = new QTipoAcessoDomicilio(forProperty("tipoAcessoDomicilio"));
        }
        return tipoAcessoDomicilio;
    }

    public QTipoDestinoLixo tipoDestinoLixo() {
        if (tipoDestinoLixo == null) {
            tipoDestinoLixo = new QTipoDestinoLixo(forProperty("tipoDestinoLixo"));
        }
        return tipoDestinoLixo;
    }

    public QTipoDomicilio tipoDomicilio() {
        if (tipoDomicilio == null) {
            tipoDomicilio = new QTipoDomicilio(forProperty("tipoDomicilio"));
        }
        return tipoDomicilio;
    }

    public QTipoEndereco tipoEndereco() {
        if (tipoEndereco == null) {
            tipoEndereco = new QTipoEndereco(forProperty("tipoEndereco"));
        }
        return tipoEndereco;
    }

    public QTipoEscoamentoSanitar tipoEscoamentoSanitar() {
        if (tipoEscoamentoSanitar == null) {
            tipoEscoamentoSanitar = new QTipoEscoamentoSanitar(forProperty("tipoEscoamentoSanitar"));
        }
        return tipoEscoamentoSanitar;
    }

    /**
     * Creates and caches a QCdsTipoImovel for "tipoImovel" on first call, matching the type the
     * constructor would have built.
     */
    public QCdsTipoImovel tipoImovel() {
        if (tipoImovel == null) {
            tipoImovel = new QCdsTipoImovel(forProperty("tipoImovel"));
        }
        return tipoImovel;
    }

    public QTipoLocalizacao tipoLocalizacao() {
        if (tipoLocalizacao == null) {
            tipoLocalizacao = new QTipoLocalizacao(forProperty("tipoLocalizacao"));
        }
        return tipoLocalizacao;
    }

    public QTipoLogradouro tipoLogradouro() {
        if (tipoLogradouro == null) {
            tipoLogradouro = new QTipoLogradouro(forProperty("tipoLogradouro"));
        }
        return tipoLogradouro;
    }

    public QTipoMaterialParede tipoMaterialParede() {
        if (tipoMaterialParede == null) {
            tipoMaterialParede = new QTipoMaterialParede(forProperty("tipoMaterialParede"));
        }
        return tipoMaterialParede;
    }

    /**
     * Caches the path in tipoOrigemEnergiaEletrica, so the id path tipoOrigemEnergiaEletricaId and
     * this association path stay two distinct ways to query the same relation.
     */
    public QTipoOrigemEnergiaEletrica tipoOrigemEnergiaEletrica() {
        if (tipoOrigemEnergiaEletrica == null) {
            tipoOrigemEnergiaEletrica = new QTipoOrigemEnergiaEletrica(
                    forProperty("tipoOrigemEnergiaEletrica"));
        }
        return tipoOrigemEnergiaEletrica;
    }

    public QTipoPosseTerra tipoPosseTerra() {
        if (tipoPosseTerra == null) {
            tipoPosseTerra = new QTipoPosseTerra(forProperty("tipoPosseTerra"));
        }
        return tipoPosseTerra;
    }

    public QTipoSituacaoMoradia tipoSituacaoMoradia() {
        if (tipoSituacaoMoradia == null) {
            tipoSituacaoMoradia = new QTipoSituacaoMoradia(forProperty("tipoSituacaoMoradia"));
        }
        return tipoSituacaoMoradia;
    }

    public QTipoTratamentoAgua tipoTratamentoAgua() {
        if (tipoTratamentoAgua == null) {
            tipoTratamentoAgua = new QTipoTratamentoAgua(forProperty("tipoTratamentoAgua"));
        }
        return tipoTratamentoAgua;
    }

    /**
     * Lazy accessor for "uf". It is distinct from ufAldeia(), although both return a QUF.
     */
    public QUF uf() {
        if (uf == null) {
            uf = new QUF(forProperty("uf"));
        }
        return uf;
    }

    /**
     * Builds the QUF on property "ufAldeia" when the constructor did not. Like uf(), it passes no
     * nested inits.
     */
    public QUF ufAldeia() {
        if (ufAldeia == null) {
            ufAldeia = new QUF(forProperty("ufAldeia"));
        }
        return ufAldeia;
    }

}
