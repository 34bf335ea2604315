/*
 * Describes each property of the Cidadao entity as a typed Querydsl path, so queries can refer to
 * its fields and associations without strings. Scalar properties are final paths created at
 * construction. Association paths are built in the constructor only when the PathInits passed in
 * marks them; otherwise the matching accessor creates them on first call. The static cidadao
 * instance is the default root variable, while the other constructors place this type under a
 * parent path or custom metadata. Several associations also have a separate id property, such as
 * etnia and etniaId, that can be queried without navigating the association.
 */
package br.ufsc.bridge.pec.model.cidadao.q4;

import br.ufsc.bridge.pec.model.ad.q4.QCdsTipoCuidador;
import br.ufsc.bridge.pec.model.cbo.q4.QCbo;
import br.ufsc.bridge.pec.model.cidadao.Cidadao;
import br.ufsc.bridge.pec.model.cidadao.PessoaFisicaImagem;
import br.ufsc.bridge.pec.model.common.q4.QEtnia;
import br.ufsc.bridge.pec.model.common.q4.QNacionalidade;
import br.ufsc.bridge.pec.model.common.q4.QRacaCor;
import br.ufsc.bridge.pec.model.endereco.q4.QEndereco;
import br.ufsc.bridge.pec.model.endereco.q4.QLocalidade;
import br.ufsc.bridge.pec.model.endereco.q4.QPais;
import br.ufsc.bridge.pec.model.endereco.q4.QTipoEndereco;
import br.ufsc.bridge.pec.model.enums.IdentidadeGeneroDbEnum;
import br.ufsc.bridge.pec.model.enums.OrientacaoSexualDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;
import br.ufsc.bridge.pec.model.enums.TipoSanguineo;
import br.ufsc.bridge.pec.model.saudeindigena.q4.QAldeia;
import br.ufsc.bridge.pec.model.saudeindigena.q4.QDsei;
import br.ufsc.bridge.pec.model.saudeindigena.q4.QEnderecoIndigena;
import br.ufsc.bridge.pec.model.saudeindigena.q4.QPoloBase;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;

/**
 * QCidadao is a Querydsl query type for Cidadao
 */
@SuppressWarnings("this-escape")
public class QCidadao extends EntityPathBase<Cidadao> {

	/**
	 * Fixed value for the serializable path type; changing it stops earlier serialized instances
	 * from being read back.
	 */
	private static final long serialVersionUID = -498243499L;

	/**
	 * DIRECT2 marks direct associations and their own associations, two levels in all, for
	 * creation when a root instance is built; deeper levels are left to the accessors.
	 */
	private static final PathInits INITS = PathInits.DIRECT2;

	/**
	 * Root path bound to the alias cidadao; to refer to a second Cidadao in the same query, for
	 * example in a self-join, build another instance with the String constructor and a different
	 * name.
	 */
	public static final QCidadao cidadao = new QCidadao("cidadao");

	/**
	 * Protected and not final, unlike the scalar paths: it can be null after construction and is
	 * filled by aldeiaResidencia(), so callers should use that method rather than the field; the
	 * same holds for each association field below.
	 */
	protected QAldeia aldeiaResidencia;

	public final QString area = new QString(forProperty("area"));

	public final BooleanPath ativo = createBoolean("ativo");

	public final BooleanPath ativoParaExibicao = createBoolean("ativoParaExibicao");

	public final QString cep = new QString(forProperty("cep"));

	public final QString cns = new QString(forProperty("cns"));

	public final QString cpf = new QString(forProperty("cpf"));

	public final BooleanPath dadosObitoCadsus = createBoolean("dadosObitoCadsus");

	public final DateTimePath<java.util.Date> dataAtualizado = createDateTime("dataAtualizado", java.util.Date.class);

	public final DateTimePath<java.util.Date> dataEntradaBrasil = createDateTime("dataEntradaBrasil", java.util.Date.class);

	/**
	 * dataNascimento and dataObito use DatePath, while the neighbouring dates use DateTimePath,
	 * which also offers hour, minute and second functions; both wrap java.util.Date.
	 */
	public final DatePath<java.util.Date> dataNascimento = createDate("dataNascimento", java.util.Date.class);

	public final DateTimePath<java.util.Date> dataNaturalizacao = createDateTime("dataNaturalizacao", java.util.Date.class);

	public final DatePath<java.util.Date> dataObito = createDate("dataObito", java.util.Date.class);

	public final BooleanPath desconheceNomeMae = createBoolean("desconheceNomeMae");

	public final BooleanPath desconheceNomePai = createBoolean("desconheceNomePai");

	public final BooleanPath desejaInformarIdentidadeGenero = createBoolean("desejaInformarIdentidadeGenero");

	public final BooleanPath desejaInformarOrientacaoSexual = createBoolean("desejaInformarOrientacaoSexual");

	protected QDsei dseiResidencia;

	public final DatePath<java.util.Date> dtAtualizadoCADSUS = createDate("dtAtualizadoCADSUS", java.util.Date.class);

	public final DateTimePath<java.util.Date> dtNascimentoCuidador = createDateTime("dtNascimentoCuidador", java.util.Date.class);

	public final DateTimePath<java.util.Date> dtNascimentoResponsavel = createDateTime("dtNascimentoResponsavel", java.util.Date.class);

	public final DatePath<java.util.Date> dtUltimaFicha = createDate("dtUltimaFicha", java.util.Date.class);

	public final QString email = new QString(forProperty("email"));

	protected QEndereco endereco;

	public final QString enderecoCep = new QString(forProperty("enderecoCep"));

	public final QString enderecoComplemento = new QString(forProperty("enderecoComplemento"));

	public final QString enderecoDescricaoLogradouro = new QString(forProperty("enderecoDescricaoLogradouro"));

	protected QEnderecoIndigena enderecoIndigena;

	public final QString enderecoNomeDoBairro = new QString(forProperty("enderecoNomeDoBairro"));

	public final QString enderecoNomeDoBairroNoFiltro = new QString(forProperty("enderecoNomeDoBairroNoFiltro"));

	public final QString enderecoNumero = new QString(forProperty("enderecoNumero"));

	public final QString enderecoPontoReferencia = new QString(forProperty("enderecoPontoReferencia"));

	public final BooleanPath enderecoSemNumero = createBoolean("enderecoSemNumero");

	protected QEscolaridade escolaridade;

	protected QEstadoCivil estadoCivil;

	protected QEtnia etnia;

	/**
	 * Comparing etniaId checks the stored key directly, while going through etnia() reaches the
	 * related entity and implies a join in JPQL.
	 */
	public final NumberPath<Long> etniaId = createNumber("etniaId", Long.class);

	public final BooleanPath faleceu = createBoolean("faleceu");

	public final NumberPath<Long> id = createNumber("id", Long.class);

	public final EnumPath<IdentidadeGeneroDbEnum> identidadeGeneroDbEnum = createEnum("identidadeGeneroDbEnum", IdentidadeGeneroDbEnum.class);

	/**
	 * List path whose element paths are QPessoaFisicaImagem built with DIRECT2; element properties
	 * are reached through any() or an explicit join, not by direct field access.
	 */
	public final ListPath<PessoaFisicaImagem, QPessoaFisicaImagem> imagens = this.<PessoaFisicaImagem, QPessoaFisicaImagem>createList("imagens", PessoaFisicaImagem.class, QPessoaFisicaImagem.class, PathInits.DIRECT2);

	/**
	 * Plain numeric property, not an association path, so unlike localidadeNascimento it cannot be
	 * navigated into.
	 */
	public final NumberPath<Long> localidade = createNumber("localidade", Long.class);

	public final QString localidadeExterior = new QString(forProperty("localidadeExterior"));

	protected QLocalidade localidadeNascimento;

	public final NumberPath<Long> localidadeNascimentoId = createNumber("localidadeNascimentoId", Long.class);

	public final QString microArea = new QString(forProperty("microArea"));

	protected QNacionalidade nacionalidade;

	public final NumberPath<Long> nacionalidadeId = createNumber("nacionalidadeId", Long.class);

	public final BooleanPath naoPossuiCuidador = createBoolean("naoPossuiCuidador");

	public final QString nisPisPasep = new QString(forProperty("nisPisPasep"));

	public final QString nome = new QString(forProperty("nome"));

	public final QString nomeCuidador = new QString(forProperty("nomeCuidador"));

	public final QString nomeFiltro = new QString(forProperty("nomeFiltro"));

	public final QString nomeMae = new QString(forProperty("nomeMae"));

	public final QString nomeMaeFiltro = new QString(forProperty("nomeMaeFiltro"));

	public final QString nomePai = new QString(forProperty("nomePai"));

	public final QString nomeResponsavel = new QString(forProperty("nomeResponsavel"));

	public final QString nomeSocial = new QString(forProperty("nomeSocial"));

	public final QString nuCNSCuidador = new QString(forProperty("nuCNSCuidador"));

	public final QString nuCNSResponsavel = new QString(forProperty("nuCNSResponsavel"));

	public final QString nuCpfCuidador = new QString(forProperty("nuCpfCuidador"));

	public final QString nuCpfResponsavel = new QString(forProperty("nuCpfResponsavel"));

	public final QString numeroDocumentoObito = new QString(forProperty("numeroDocumentoObito"));

	public final QString numeroFamilia = new QString(forProperty("numeroFamilia"));

	protected QCbo ocupacao;

	public final EnumPath<OrientacaoSexualDbEnum> orientacaoSexualDbEnum = createEnum("orientacaoSexualDbEnum", OrientacaoSexualDbEnum.class);

	protected QPais paisExterior;

	protected QPais paisNascimento;

	public final NumberPath<Long> paisNascimentoId = createNumber("paisNascimentoId", Long.class);

	protected QPoloBase poloBaseResidencia;

	public final QString portariaNaturalizacao = new QString(forProperty("portariaNaturalizacao"));

	protected QRacaCor racaCor;

	public final NumberPath<Long> racaCorId = createNumber("racaCorId", Long.class);

	public final EnumPath<Sexo> sexo = createEnum("sexo", Sexo.class);

	/**
	 * ativo and stAtivo are separate properties, one boolean and one integer; a condition must use
	 * the path whose type matches, such as ativo.isTrue() against stAtivo.eq(1).
	 */
	public final NumberPath<Integer> stAtivo = createNumber("stAtivo", Integer.class);

	public final BooleanPath statusForaArea = createBoolean("statusForaArea");

	public final BooleanPath stCompartilhaProntuario = createBoolean("stCompartilhaProntuario");

	public final NumberPath<Integer> stFaleceu = createNumber("stFaleceu", Integer.class);

	public final BooleanPath stRegistroCadsus = createBoolean("stRegistroCadsus");

	public final QString telefoneCelular = new QString(forProperty("telefoneCelular"));

	public final QString telefoneContato = new QString(forProperty("telefoneContato"));

	public final QString telefoneResidencial = new QString(forProperty("telefoneResidencial"));

	public final BooleanPath territorioUtilizaCpf = createBoolean("territorioUtilizaCpf");

	public final NumberPath<Integer> territorioUtilizaCpfInt = createNumber("territorioUtilizaCpfInt", Integer.class);

	protected QCdsTipoCuidador tipoCuidador;

	protected QTipoEndereco tipoEndereco;

	public final NumberPath<Long> tipoLogradouro = createNumber("tipoLogradouro", Long.class);

	public final EnumPath<TipoSanguineo> tipoSanguineo = createEnum("tipoSanguineo", TipoSanguineo.class);

	public final NumberPath<Long> uf = createNumber("uf", Long.class);

	public final BooleanPath unificado = createBoolean("unificado");

	public final NumberPath<Integer> unificadoInt = createNumber("unificadoInt", Integer.class);

	public final QString uuid = new QString(forProperty("uuid"));

	public final QString uuidUltimaFicha = new QString(forProperty("uuidUltimaFicha"));

	/**
	 * Builds a root path under the given variable with INITS, so direct and second-level
	 * associations exist as soon as the constructor returns.
	 */
	public QCidadao(String variable) {
		this(Cidadao.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	/**
	 * Takes the type and metadata from an existing path; PathInits.getFor derives the init
	 * settings from that metadata and INITS.
	 */
	public QCidadao(Path<? extends Cidadao> path) {
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	/**
	 * Used when this type is attached under another path; the type defaults to Cidadao.class.
	 */
	public QCidadao(PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QCidadao(PathMetadata metadata, PathInits inits) {
		this(Cidadao.class, metadata, inits);
	}

	/**
	 * All constructors end here. Each association is created only if inits marks it.
	 * aldeiaResidencia, dseiResidencia, endereco, enderecoIndigena, localidadeNascimento and
	 * poloBaseResidencia pass their own nested settings down through inits.get. The others get
	 * only the property metadata.
	 */
	public QCidadao(Class<? extends Cidadao> type, PathMetadata metadata, PathInits inits) {
		// super must run first so that forProperty has this path's metadata as the parent of every
		// child path.
		super(type, metadata, inits);
		// An unmarked association stays null at this point; its accessor builds it later.
		this.aldeiaResidencia = inits.isInitialized("aldeiaResidencia") ? new QAldeia(forProperty("aldeiaResidencia"), inits.get("aldeiaResidencia")) : null;
		this.dseiResidencia = inits.isInitialized("dseiResidencia") ? new QDsei(forProperty("dseiResidencia"), inits.get("dseiResidencia")) : null;
		this.endereco = inits.isInitialized("endereco") ? new QEndereco(forProperty("endereco"), inits.get("endereco")) : null;
		this.enderecoIndigena = inits.isInitialized("enderecoIndigena") ? new QEnderecoIndigena(forProperty("enderecoIndigena"), inits.get("enderecoIndigena")) : null;
		// The path is built from the property metadata alone, with no nested inits passed to it.
		this.escolaridade = inits.isInitialized("escolaridade") ? new QEscolaridade(forProperty("escolaridade")) : null;
		this.estadoCivil = inits.isInitialized("estadoCivil") ? new QEstadoCivil(forProperty("estadoCivil")) : null;
		this.etnia = inits.isInitialized("etnia") ? new QEtnia(forProperty("etnia")) : null;
		this.localidadeNascimento = inits.isInitialized("localidadeNascimento") ? new QLocalidade(forProperty("localidadeNascimento"), inits.get("localidadeNascimento")) : null;
		this.nacionalidade = inits.isInitialized("nacionalidade") ? new QNacionalidade(forProperty("nacionalidade")) : null;
		this.ocupacao = inits.isInitialized("ocupacao") ? new QCbo(forProperty("ocupacao")) : null;
		this.paisExterior = inits.isInitialized("paisExterior") ? new QPais(forProperty("paisExterior")) : null;
		this.paisNascimento = inits.isInitialized("paisNascimento") ? new QPais(forProperty("paisNascimento")) : null;
		this.poloBaseResidencia = inits.isInitialized("poloBaseResidencia") ? new QPoloBase(forProperty("poloBaseResidencia"), inits.get("poloBaseResidencia")) : null;
		this.racaCor = inits.isInitialized("racaCor") ? new QRacaCor(forProperty("racaCor")) : null;
		this.tipoCuidador = inits.isInitialized("tipoCuidador") ? new QCdsTipoCuidador(forProperty("tipoCuidador")) : null;
		this.tipoEndereco = inits.isInitialized("tipoEndereco") ? new QTipoEndereco(forProperty("tipoEndereco")) : null;
	}

	/**
	 * Builds the path on first call if the constructor left it null and returns the same instance
	 * afterwards; a path made here gets only forProperty, not the nested inits the constructor
	 * would pass.
	 */
	public QAldeia aldeiaResidencia() {
		// A non-null field means the constructor or an earlier call already built it, so a path
		// the constructor made with deeper levels is kept rather than replaced.
		if (aldeiaResidencia == null) {
			aldeiaResidencia = new QAldeia(forProperty("aldeiaResidencia"));
		}
		return aldeiaResidencia;
	}

	public QDsei dseiResidencia() {
		if (dseiResidencia == null) {
			dseiResidencia = new QDsei(forProperty("dseiResidencia"));
		}
		return dseiResidencia;
	}

	/**
	 * On any instance built with INITS, DIRECT2 has already created endereco in the constructor,
	 * so this call returns that instance without building a new one.
	 */
	public QEndereco endereco() {
		if (endereco == null) {
			endereco = new QEndereco(forProperty("endereco"));
		}
		return endereco;
	}

	public QEnderecoIndigena enderecoIndigena() {
		if (enderecoIndigena == null) {
			enderecoIndigena = new QEnderecoIndigena(forProperty("enderecoIndigena"));
		}
		return enderecoIndigena;
	}

	public QEscolaridade escolaridade() {
		if (escolaridade == null) {
			escolaridade = new QEscolaridade(forProperty("escolaridade"));
		}
		return escolaridade;
	}

	public QEstadoCivil estadoCivil() {
		if (estadoCivil == null) {
			estadoCivil = new QEstadoCivil(forProperty("estadoCivil"));
		}
		return estadoCivil;
	}

	public QEtnia etnia() {
		if (etnia == null) {
			etnia = new QEtnia(forProperty("etnia"));
		}
		return etnia;
	}

	/**
	 * Navigates the birth locality association; its key is also available through
	 * localidadeNascimentoId without this navigation.
	 */
	public QLocalidade localidadeNascimento() {
		if (localidadeNascimento == null) {
			localidadeNascimento = new QLocalidade(forProperty("localidadeNascimento"));
		}
		return localidadeNascimento;
	}

	public QNacionalidade nacionalidade() {
		if (nacionalidade == null) {
			nacionalidade = new QNacionalidade(forProperty("nacionalidade"));
		}
		return nacionalidade;
	}

	public QCbo ocupacao() {
		if (ocupacao == null) {
			ocupacao = new QCbo(forProperty("ocupacao"));
		}
		return ocupacao;
	}

	/**
	 * paisExterior and paisNascimento share the QPais type but point at different properties, so
	 * using both in a query reaches the related entity twice.
	 */
	public QPais paisExterior() {
		if (paisExterior == null) {
			paisExterior = new QPais(forProperty("paisExterior"));
		}
		return paisExterior;
	}

	public QPais paisNascimento() {
		if (paisNascimento == null) {
			paisNascimento = new QPais(forProperty("paisNascimento"));
		}
		return paisNascimento;
	}

	public QPoloBase poloBaseResidencia() {
		if (poloBaseResidencia == null) {
			poloBaseResidencia = new QPoloBase(forProperty("poloBaseResidencia"));
		}
		return poloBaseResidencia;
	}

	public QRacaCor racaCor() {
		if (racaCor == null) {
			racaCor = new QRacaCor(forProperty("racaCor"));
		}
		return racaCor;
	}

	/**
	 * Comes from the ad package but follows the same create-on-first-call pattern as the other
	 * accessors.
	 */
	public QCdsTipoCuidador tipoCuidador() {
		if (tipoCuidador == null) {
			tipoCuidador = new QCdsTipoCuidador(forProperty("tipoCuidador"));
		}
		return tipoCuidador;
	}

	/**
	 * Each association in this type has a protected field, a constructor line and an accessor like
	 * this one; a new association needs all three to be reachable both ways.
	 */
	public QTipoEndereco tipoEndereco() {
		if (tipoEndereco == null) {
			tipoEndereco = new QTipoEndereco(forProperty("tipoEndereco"));
		}
		return tipoEndereco;
	}

}
