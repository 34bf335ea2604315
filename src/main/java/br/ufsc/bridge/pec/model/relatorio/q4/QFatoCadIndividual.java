/*
 * Gives typed Querydsl path expressions for the FatoCadIndividual entity, so report queries can
 * filter, select and join its properties without property-name strings. Plain columns are final
 * paths created once per instance under this instance's metadata. The six associations to
 * dimension and citizen types are held in non-final fields instead. The full constructor fills
 * those fields only for properties its PathInits marks as initialized, and each same-named
 * accessor creates a missing one on first call and keeps it for later calls. The static
 * fatoCadIndividual instance serves as the default root variable for queries.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import br.ufsc.bridge.pec.model.relatorio.FatoCadIndividual;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QFatoCadIndividual is a Querydsl query type for FatoCadIndividual
 */
public class QFatoCadIndividual extends EntityPathBase<FatoCadIndividual> {

	private static final long serialVersionUID = 1478093941L;

	/**
	 * DIRECT2 marks every direct association as initialized, and one level further their own
	 * associations too. It must stay declared above the static instance below, because that
	 * instance's constructor reads INITS during class initialization and would otherwise find it
	 * still null.
	 */
	private static final PathInits INITS = PathInits.DIRECT2;

	/**
	 * Shared root path whose variable name becomes the alias in queries; when this entity appears
	 * twice in one query, a second instance with a different variable is needed.
	 */
	public static final QFatoCadIndividual fatoCadIndividual = new QFatoCadIndividual("fatoCadIndividual");

	/**
	 * Boolean view of this answer; the st-prefixed Integer path further down is a separate
	 * property, and only its NumberPath form offers numeric operations such as sum().
	 */
	public final BooleanPath alimentosAcabaramSemDinheiro = createBoolean("alimentosAcabaramSemDinheiro");

	public final BooleanPath comeuQueTinhaDinheiroAcabou = createBoolean("comeuQueTinhaDinheiroAcabou");

	/**
	 * Protected and possibly null, depending on the PathInits given to the constructor; code
	 * outside this class should call dimensaoMunicipio(), which creates the path when it is
	 * missing.
	 */
	protected QDimensaoMunicipio dimensaoMunicipio;

	protected QDimensaoTempo dimensaoTempo;

	/**
	 * Same target type as dimensaoTempo but a different property name, so expressions built from
	 * one path never refer to the other.
	 */
	protected QDimensaoTempo dimensaoTempoValidade;

	protected QDimensaoTipoCondicaoPeso dimensaoTipoCondicaoPeso;

	protected QDimensaoUnidadeSaude dimensaoUnidadeSaude;

	protected QFatoCidadaoPec fatoCidadaoPec;

	/**
	 * Numeric key path that can be compared directly without creating any association path,
	 * whereas fatoCidadaoPec() is used when the related entity's own properties are needed.
	 */
	public final NumberPath<Long> fatoCidadaoPecId = createNumber("fatoCidadaoPecId", Long.class);

	public final NumberPath<Long> id = createNumber("id", Long.class);

	public final NumberPath<Long> idDimensaoTempo = createNumber("idDimensaoTempo", Long.class);

	public final NumberPath<Long> idDimensaoTempoValidade = createNumber("idDimensaoTempoValidade", Long.class);

	public final BooleanPath internacaoUltimos12Meses = createBoolean("internacaoUltimos12Meses");

	public final BooleanPath isAcamado = createBoolean("isAcamado");

	public final BooleanPath isDependenteAlcool = createBoolean("isDependenteAlcool");

	public final BooleanPath isDependenteOutrasDrogas = createBoolean("isDependenteOutrasDrogas");

	public final BooleanPath isDiabetico = createBoolean("isDiabetico");

	public final BooleanPath isDomiciliado = createBoolean("isDomiciliado");

	public final BooleanPath isFumante = createBoolean("isFumante");

	public final BooleanPath isGestante = createBoolean("isGestante");

	public final BooleanPath isMoradorDeRua = createBoolean("isMoradorDeRua");

	/**
	 * Built on forProperty rather than a create method, so this path is parented to this entity's
	 * metadata just like the paths made by createBoolean and createNumber.
	 */
	public final ext.java.lang.q4.QString outraCondicao1 = new ext.java.lang.q4.QString(forProperty("outraCondicao1"));

	public final ext.java.lang.q4.QString outraCondicao2 = new ext.java.lang.q4.QString(forProperty("outraCondicao2"));

	public final ext.java.lang.q4.QString outraCondicao3 = new ext.java.lang.q4.QString(forProperty("outraCondicao3"));

	public final BooleanPath possuiDeficiencia = createBoolean("possuiDeficiencia");

	public final BooleanPath possuiDeficienciaAuditiva = createBoolean("possuiDeficienciaAuditiva");

	public final BooleanPath possuiDeficienciaFisica = createBoolean("possuiDeficienciaFisica");

	public final BooleanPath possuiDeficienciaIntelectualCognitiva = createBoolean("possuiDeficienciaIntelectualCognitiva");

	public final BooleanPath possuiDeficienciaVisual = createBoolean("possuiDeficienciaVisual");

	public final BooleanPath possuiDiagnosticoProblemaSaudeMental = createBoolean("possuiDiagnosticoProblemaSaudeMental");

	public final BooleanPath possuiDoencaCardiaca = createBoolean("possuiDoencaCardiaca");

	public final BooleanPath possuiDoencaCardiacaInsuficiencia = createBoolean("possuiDoencaCardiacaInsuficiencia");

	public final BooleanPath possuiDoencaCardiacaNaoSabe = createBoolean("possuiDoencaCardiacaNaoSabe");

	public final BooleanPath possuiDoencaCardiacaOutro = createBoolean("possuiDoencaCardiacaOutro");

	public final BooleanPath possuiDoencaRespiratoria = createBoolean("possuiDoencaRespiratoria");

	public final BooleanPath possuiDoencaRespiratoriaAsma = createBoolean("possuiDoencaRespiratoriaAsma");

	public final BooleanPath possuiDoencaRespiratoriaEnfisema = createBoolean("possuiDoencaRespiratoriaEnfisema");

	public final BooleanPath possuiDoencaRespiratoriaNaoSabe = createBoolean("possuiDoencaRespiratoriaNaoSabe");

	public final BooleanPath possuiDoencaRespiratoriaOutra = createBoolean("possuiDoencaRespiratoriaOutra");

	public final BooleanPath possuiHanseniase = createBoolean("possuiHanseniase");

	public final BooleanPath possuiHipertensaoArterial = createBoolean("possuiHipertensaoArterial");

	public final BooleanPath possuiOutraDeficiencia = createBoolean("possuiOutraDeficiencia");

	public final BooleanPath possuiProblemasNosRins = createBoolean("possuiProblemasNosRins");

	public final BooleanPath possuiProblemasNosRinsInsuficiencia = createBoolean("possuiProblemasNosRinsInsuficiencia");

	public final BooleanPath possuiProblemasNosRinsNaoSabe = createBoolean("possuiProblemasNosRinsNaoSabe");

	public final BooleanPath possuiProblemasNosRinsOutro = createBoolean("possuiProblemasNosRinsOutro");

	public final BooleanPath possuiTuberculose = createBoolean("possuiTuberculose");

	public final BooleanPath sofreuAvcOuDerrame = createBoolean("sofreuAvcOuDerrame");

	public final BooleanPath sofreuInfarto = createBoolean("sofreuInfarto");

	public final NumberPath<Integer> stAlimentosAcabaramSemDinheiro = createNumber("stAlimentosAcabaramSemDinheiro", Integer.class);

	public final NumberPath<Integer> stComeuQueTinhaDinheiroAcabou = createNumber("stComeuQueTinhaDinheiroAcabou", Integer.class);

	public final BooleanPath temOuTeveCancer = createBoolean("temOuTeveCancer");

	public final BooleanPath usaPics = createBoolean("usaPics");

	public final BooleanPath usaPlantasMedicinais = createBoolean("usaPlantasMedicinais");

	public final ext.java.lang.q4.QString uuidFicha = new ext.java.lang.q4.QString(forProperty("uuidFicha"));

	/**
	 * Used by the static instance: the variable becomes a root path, so the class's INITS applies
	 * in full.
	 */
	public QFatoCadIndividual(String variable) {
		this(FatoCadIndividual.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	/**
	 * PathInits.getFor returns INITS only when the metadata is a root; for a nested path Querydsl
	 * supplies a shallower setting, so deeper associations may stay null until their accessor
	 * runs.
	 */
	public QFatoCadIndividual(Path<? extends FatoCadIndividual> path) {
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	public QFatoCadIndividual(PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QFatoCadIndividual(PathMetadata metadata, PathInits inits) {
		this(FatoCadIndividual.class, metadata, inits);
	}

	/**
	 * Every other constructor ends here. Java runs the field initializers right after super
	 * returns, so all paths above already carry this metadata as parent before the association
	 * fields are set.
	 */
	public QFatoCadIndividual(Class<? extends FatoCadIndividual> type, PathMetadata metadata, PathInits inits) {
		super(type, metadata, inits);
		// Only this association passes inits.get, so under DIRECT2 the nested municipality path
		// also starts with its own associations, while the other five use their one-argument
		// constructors. A property that inits does not mark leaves its field null; with
		// PathInits.DEFAULT, for example, all six stay null.
		this.dimensaoMunicipio = inits.isInitialized("dimensaoMunicipio") ?
				new QDimensaoMunicipio(forProperty("dimensaoMunicipio"), inits.get("dimensaoMunicipio")) :
				null;
		this.dimensaoTempo = inits.isInitialized("dimensaoTempo") ?
				new QDimensaoTempo(forProperty("dimensaoTempo")) :
				null;
		this.dimensaoTempoValidade = inits.isInitialized("dimensaoTempoValidade") ?
				new QDimensaoTempo(forProperty("dimensaoTempoValidade")) :
				null;
		this.dimensaoTipoCondicaoPeso = inits.isInitialized("dimensaoTipoCondicaoPeso") ?
				new QDimensaoTipoCondicaoPeso(forProperty("dimensaoTipoCondicaoPeso")) :
				null;
		this.dimensaoUnidadeSaude = inits.isInitialized("dimensaoUnidadeSaude") ?
				new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude")) :
				null;
		this.fatoCidadaoPec = inits.isInitialized("fatoCidadaoPec") ?
				new QFatoCidadaoPec(forProperty("fatoCidadaoPec")) :
				null;
	}

	/**
	 * Fills the field on the first call and returns that same object afterwards; the new path is
	 * built with the single-argument constructor, so no inits from this object are handed down.
	 */
	public QDimensaoMunicipio dimensaoMunicipio() {
		if (dimensaoMunicipio == null) {
			dimensaoMunicipio = new QDimensaoMunicipio(forProperty("dimensaoMunicipio"));
		}
		return dimensaoMunicipio;
	}

	public QDimensaoTempo dimensaoTempo() {
		if (dimensaoTempo == null) {
			dimensaoTempo = new QDimensaoTempo(forProperty("dimensaoTempo"));
		}
		return dimensaoTempo;
	}

	public QDimensaoTempo dimensaoTempoValidade() {
		if (dimensaoTempoValidade == null) {
			dimensaoTempoValidade = new QDimensaoTempo(forProperty("dimensaoTempoValidade"));
		}
		return dimensaoTempoValidade;
	}

	public QDimensaoTipoCondicaoPeso dimensaoTipoCondicaoPeso() {
		if (dimensaoTipoCondicaoPeso == null) {
			dimensaoTipoCondicaoPeso = new QDimensaoTipoCondicaoPeso(forProperty("dimensaoTipoCondicaoPeso"));
		}
		return dimensaoTipoCondicaoPeso;
	}

	public QDimensaoUnidadeSaude dimensaoUnidadeSaude() {
		if (dimensaoUnidadeSaude == null) {
			dimensaoUnidadeSaude = new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude"));
		}
		return dimensaoUnidadeSaude;
	}

	/**
	 * Follows the same lazy pattern as the accessors above; the related record's numeric key is
	 * also reachable without this path through fatoCidadaoPecId.
	 */
	public QFatoCidadaoPec fatoCidadaoPec() {
		if (fatoCidadaoPec == null) {
			fatoCidadaoPec = new QFatoCidadaoPec(forProperty("fatoCidadaoPec"));
		}
		return fatoCidadaoPec;
	}

}
