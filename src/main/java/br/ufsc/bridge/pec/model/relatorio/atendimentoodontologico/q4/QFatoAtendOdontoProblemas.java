/*
 * Describes FatoAtendOdontoProblemas for type-safe QueryDSL queries. Public final fields give
 * paths for the id, nuUuidFicha, the two strings cnsCidadao and cpfCidadao and the bare
 * fatoCidadaoPec number. Seven accessors give child query types for the many-to-one references.
 * The four other constructors delegate to the three-argument one, which decides for each reference
 * whether to build the child now from the PathInits or leave it null for its accessor to create on
 * first use.
 */
package br.ufsc.bridge.pec.model.relatorio.atendimentoodontologico.q4;

import br.ufsc.bridge.pec.model.relatorio.atendimentoodontologico.FatoAtendOdontoProblemas;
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

public class QFatoAtendOdontoProblemas extends EntityPathBase<FatoAtendOdontoProblemas> {

	private static final long serialVersionUID = -498555486L;

	private static final PathInits INITS = PathInits.DIRECT2;

	/**
	 * A shared default instance whose variable name serves as the query alias. Build another
	 * instance with a different variable to use the entity twice in one query.
	 */
	public static final QFatoAtendOdontoProblemas fatoAtendOdontoProblemas = new QFatoAtendOdontoProblemas("fatoAtendOdontoProblemas");

	/**
	 * Each string given to forProperty must match the entity field name exactly, so renaming an
	 * entity field means changing it here too.
	 */
	public final QString cnsCidadao = new QString(forProperty("cnsCidadao"));

	public final QString cpfCidadao = new QString(forProperty("cpfCidadao"));

	protected QDimensaoCiap dimensaoCiap;

	protected QDimensaoCid10 dimensaoCid10;

	protected QDimensaoSituacaoProblema dimensaoSituacaoProblema;

	/**
	 * Three fields share QDimensaoTempo, but each is built from its own property name. A query can
	 * therefore reference the row's time, the start time and the end time as separate paths.
	 */
	protected QDimensaoTempo dimensaoTempo;

	protected QDimensaoTempo dimensaoTempoFimProblema;

	protected QDimensaoTempo dimensaoTempoInicioProblema;

	protected QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

	/**
	 * This is a plain number path, not a child query type, because the entity maps the value as a
	 * bare column. Joining on it needs an explicit condition.
	 */
	public final NumberPath<Long> fatoCidadaoPec = createNumber("fatoCidadaoPec", Long.class);

	public final NumberPath<Long> id = createNumber("id", Long.class);

	public final QString nuUuidFicha = new QString(forProperty("nuUuidFicha"));

	public QFatoAtendOdontoProblemas(final String variable) {
		this(FatoAtendOdontoProblemas.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	public QFatoAtendOdontoProblemas(final Path<? extends FatoAtendOdontoProblemas> path) {
		// Takes the type and metadata from an existing path. PathInits.getFor then picks the inits
		// for that metadata, starting from INITS.
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	public QFatoAtendOdontoProblemas(final PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QFatoAtendOdontoProblemas(final PathMetadata metadata, final PathInits inits) {
		this(FatoAtendOdontoProblemas.class, metadata, inits);
	}

	public QFatoAtendOdontoProblemas(final Class<? extends FatoAtendOdontoProblemas> type, final PathMetadata metadata, final PathInits inits) {
		// Each assignment depends only on inits and its own property name, so their order does not
		// matter. The names passed to isInitialized must match the entity field names.
		super(type, metadata, inits);
		this.dimensaoCiap = inits.isInitialized("dimensaoCiap") ? new QDimensaoCiap(forProperty("dimensaoCiap")) : null;
		this.dimensaoCid10 = inits.isInitialized("dimensaoCid10") ? new QDimensaoCid10(forProperty("dimensaoCid10")) : null;
		this.dimensaoSituacaoProblema = inits.isInitialized("dimensaoSituacaoProblema") ? new QDimensaoSituacaoProblema(forProperty("dimensaoSituacaoProblema")) : null;
		this.dimensaoTempo = inits.isInitialized("dimensaoTempo") ? new QDimensaoTempo(forProperty("dimensaoTempo")) : null;
		this.dimensaoTempoFimProblema = inits.isInitialized("dimensaoTempoFimProblema") ? new QDimensaoTempo(forProperty("dimensaoTempoFimProblema")) : null;
		this.dimensaoTempoInicioProblema = inits.isInitialized("dimensaoTempoInicioProblema") ? new QDimensaoTempo(forProperty("dimensaoTempoInicioProblema")) : null;
		this.dimensaoTipoOrigemDadoTransp = inits.isInitialized("dimensaoTipoOrigemDadoTransp") ? new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp")) : null;
	}

	public QDimensaoCiap dimensaoCiap() {
		if (dimensaoCiap == null) {
			dimensaoCiap = new QDimensaoCiap(forProperty("dimensaoCiap"));
		}
		return dimensaoCiap;
	}

	public QDimensaoCid10 dimensaoCid10() {
		if (dimensaoCid10 == null) {
			dimensaoCid10 = new QDimensaoCid10(forProperty("dimensaoCid10"));
		}
		return dimensaoCid10;
	}

	public QDimensaoSituacaoProblema dimensaoSituacaoProblema() {
		if (dimensaoSituacaoProblema == null) {
			dimensaoSituacaoProblema = new QDimensaoSituacaoProblema(forProperty("dimensaoSituacaoProblema"));
		}
		return dimensaoSituacaoProblema;
	}

	/**
	 * This is the row's own time reference. Its type matches the start and end paths below, but
	 * its property name differs.
	 */
	public QDimensaoTempo dimensaoTempo() {
		if (dimensaoTempo == null) {
			dimensaoTempo = new QDimensaoTempo(forProperty("dimensaoTempo"));
		}
		return dimensaoTempo;
	}

	public QDimensaoTempo dimensaoTempoFimProblema() {
		if (dimensaoTempoFimProblema == null) {
			dimensaoTempoFimProblema = new QDimensaoTempo(forProperty("dimensaoTempoFimProblema"));
		}
		return dimensaoTempoFimProblema;
	}

	public QDimensaoTempo dimensaoTempoInicioProblema() {
		if (dimensaoTempoInicioProblema == null) {
			dimensaoTempoInicioProblema = new QDimensaoTempo(forProperty("dimensaoTempoInicioProblema"));
		}
		return dimensaoTempoInicioProblema;
	}

	/**
	 * Returns the child path built in the constructor. If that left it null, the accessor creates
	 * it now and stores it, so repeated calls return the same instance.
	 */
	public QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp() {
		if (dimensaoTipoOrigemDadoTransp == null) {
			dimensaoTipoOrigemDadoTransp = new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp"));
		}
		return dimensaoTipoOrigemDadoTransp;
	}

}
