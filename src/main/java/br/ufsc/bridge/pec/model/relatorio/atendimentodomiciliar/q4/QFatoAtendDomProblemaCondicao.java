/*
 * Builds the Querydsl query type for FatoAtendDomProblemaCondicao, giving typed paths for its id,
 * its UUID string and its eight associations. Every public constructor ends in the one that takes
 * type, metadata and inits. That constructor builds each association path only when the inits
 * allow it and leaves the others null. The no-argument accessor methods later create and cache any
 * path left null. Queries usually start from the static default instance or a new variable built
 * with the string constructor.
 */
package br.ufsc.bridge.pec.model.relatorio.atendimentodomiciliar.q4;

import br.ufsc.bridge.pec.model.relatorio.atendimentodomiciliar.FatoAtendDomProblemaCondicao;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoCiap;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoCid10;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoSituacaoProblema;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTempo;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTipoOrigemDadoTransp;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;

/**
 * QFatoAtendDomProblemaCondicao é uma classe Querydsl para a classe
 * FatoAtendDomProblemaCondicao.
 */
public class QFatoAtendDomProblemaCondicao
		extends EntityPathBase<FatoAtendDomProblemaCondicao> {

	/**
	 * This value is kept because the base path class is serializable.
	 */
	private static final long serialVersionUID = -2098023885L;

	/**
	 * DIRECT2 tells Querydsl to build direct association paths and their own direct children when
	 * the instance is created, rather than waiting for first access.
	 */
	private static final PathInits INITS = PathInits.DIRECT2;

	/**
	 * This is the shared default root, with "fatoAtendDomProblemaCondicao" as its query variable
	 * name.
	 */
	public static final QFatoAtendDomProblemaCondicao fatoAtendDomProblemaCondicao = new QFatoAtendDomProblemaCondicao(
			"fatoAtendDomProblemaCondicao");

	/**
	 * These association paths are protected and not final, because the constructor may leave them
	 * null and the accessors fill them in later.
	 */
	protected QDimensaoCiap dimensaoCiap;

	protected QDimensaoCid10 dimensaoCid10;

	/**
	 * The path for the nuUuidFicha column is built from this instance's metadata, so it always
	 * refers to this entity alias.
	 */
	public final QString nuUuidFicha = new QString(forProperty("nuUuidFicha"));

	protected QDimensaoSituacaoProblema dimensaoSituacaoProblema;

	protected QDimensaoTempo dimensaoTempo;

	protected QDimensaoTempo dimensaoTempoFimProblema;

	protected QDimensaoTempo dimensaoTempoInicioProblema;

	protected QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

	protected QFatoAtendimentoDomiciliar fatoAtendimentoDomiciliar;

	public final NumberPath<Long> id = createNumber("id", Long.class);

	/**
	 * Create a new instance of QFatoAtendDomProblemaCondicao.
	 *
	 * @param path
	 *            the path for the variable
	 */
	public QFatoAtendDomProblemaCondicao(final String path) {
		// A root variable gets the full INITS, so with DIRECT2 all eight association paths exist
		// as soon as construction finishes.
		this(FatoAtendDomProblemaCondicao.class, PathMetadataFactory.forVariable(path), INITS);
	}

	/**
	 * Create a new instance of QFatoAtendDomProblemaCondicao.
	 *
	 * @param path
	 */
	public QFatoAtendDomProblemaCondicao(final Path<? extends FatoAtendDomProblemaCondicao> path) {
		// The type and metadata come from the given path, and PathInits.getFor chooses the init
		// depth from where that path sits.
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	/**
	 * Create a new instance of QFatoAtendDomProblemaCondicao.
	 *
	 * @param metadata
	 */
	public QFatoAtendDomProblemaCondicao(final PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	/**
	 * Create a new instance of QFatoAtendDomProblemaCondicao.
	 *
	 * @param metadata
	 * @param inits
	 */
	public QFatoAtendDomProblemaCondicao(final PathMetadata metadata, final PathInits inits) {
		this(FatoAtendDomProblemaCondicao.class, metadata, inits);
	}

	/**
	 * Create a new instance of QFatoAtendDomProblemaCondicao.
	 *
	 * @param type
	 * @param metadata
	 * @param inits
	 */
	@SuppressWarnings("unchecked")
	public QFatoAtendDomProblemaCondicao(final Class<? extends FatoAtendDomProblemaCondicao> type,
			final PathMetadata metadata,
			final PathInits inits) {
		// The raw cast lets a subtype class be passed to a base class that is typed on
		// FatoAtendDomProblemaCondicao.
		super((Class) type, metadata, inits);
		// Each association is created only if the inits include its property name; otherwise it
		// stays null until its accessor is called.
		this.dimensaoCiap = inits.isInitialized("dimensaoCiap") ? new QDimensaoCiap(forProperty("dimensaoCiap"))
				: null;
		this.dimensaoCid10 = inits.isInitialized("dimensaoCid10") ? new QDimensaoCid10(forProperty("dimensaoCid10"))
				: null;
		this.dimensaoSituacaoProblema = inits.isInitialized("dimensaoSituacaoProblema")
				? new QDimensaoSituacaoProblema(forProperty("dimensaoSituacaoProblema"))
				: null;
		this.dimensaoTempo = inits.isInitialized("dimensaoTempo") ? new QDimensaoTempo(forProperty("dimensaoTempo"))
				: null;
		this.dimensaoTempoFimProblema = inits.isInitialized("dimensaoTempoFimProblema")
				? new QDimensaoTempo(forProperty("dimensaoTempoFimProblema"))
				: null;
		this.dimensaoTempoInicioProblema = inits.isInitialized("dimensaoTempoInicioProblema")
				? new QDimensaoTempo(forProperty("dimensaoTempoInicioProblema"))
				: null;
		this.dimensaoTipoOrigemDadoTransp = inits.isInitialized("dimensaoTipoOrigemDadoTransp")
				? new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp"))
				: null;
		// The parent fact path is the only one given a child inits object, inits.get, so it can
		// build its own nested paths to the depth allowed here.
		this.fatoAtendimentoDomiciliar = inits.isInitialized("fatoAtendimentoDomiciliar")
				? new QFatoAtendimentoDomiciliar(forProperty("fatoAtendimentoDomiciliar"),
						inits.get("fatoAtendimentoDomiciliar"))
				: null;
	}

	/**
	 * Creates the path on the first call if the constructor left it null and caches it, so later
	 * calls return the same instance.
	 */
	public QDimensaoCiap dimensaoCiap() {
		if (this.dimensaoCiap == null) {
			this.dimensaoCiap = new QDimensaoCiap(forProperty("dimensaoCiap"));
		}
		return this.dimensaoCiap;
	}

	public QDimensaoCid10 dimensaoCid10() {
		if (this.dimensaoCid10 == null) {
			this.dimensaoCid10 = new QDimensaoCid10(forProperty("dimensaoCid10"));
		}
		return this.dimensaoCid10;
	}

	public QDimensaoSituacaoProblema dimensaoSituacaoProblema() {
		if (this.dimensaoSituacaoProblema == null) {
			this.dimensaoSituacaoProblema = new QDimensaoSituacaoProblema(forProperty("dimensaoSituacaoProblema"));
		}
		return this.dimensaoSituacaoProblema;
	}

	public QDimensaoTempo dimensaoTempo() {
		if (this.dimensaoTempo == null) {
			this.dimensaoTempo = new QDimensaoTempo(forProperty("dimensaoTempo"));
		}
		return this.dimensaoTempo;
	}

	public QDimensaoTempo dimensaoTempoFimProblema() {
		if (this.dimensaoTempoFimProblema == null) {
			this.dimensaoTempoFimProblema = new QDimensaoTempo(forProperty("dimensaoTempoFimProblema"));
		}
		return this.dimensaoTempoFimProblema;
	}

	/**
	 * This accessor and dimensaoTempoFimProblema use the same QDimensaoTempo type but separate
	 * property names, so they produce separate joins.
	 */
	public QDimensaoTempo dimensaoTempoInicioProblema() {
		if (this.dimensaoTempoInicioProblema == null) {
			this.dimensaoTempoInicioProblema = new QDimensaoTempo(forProperty("dimensaoTempoInicioProblema"));
		}
		return this.dimensaoTempoInicioProblema;
	}

	public QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp() {
		if (this.dimensaoTipoOrigemDadoTransp == null) {
			this.dimensaoTipoOrigemDadoTransp = new QDimensaoTipoOrigemDadoTransp(
					forProperty("dimensaoTipoOrigemDadoTransp"));
		}
		return this.dimensaoTipoOrigemDadoTransp;
	}

	/**
	 * Unlike the constructor, this lazy branch passes no inits, so a parent path created here does
	 * not receive the nested depth that INITS would give it.
	 */
	public QFatoAtendimentoDomiciliar fatoAtendimentoDomiciliar() {
		if (this.fatoAtendimentoDomiciliar == null) {
			this.fatoAtendimentoDomiciliar = new QFatoAtendimentoDomiciliar(forProperty("fatoAtendimentoDomiciliar"));
		}
		return this.fatoAtendimentoDomiciliar;
	}
}
