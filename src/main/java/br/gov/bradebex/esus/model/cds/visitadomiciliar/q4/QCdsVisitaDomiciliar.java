/*
 * Describes the visit record's fields as typed Querydsl paths, so queries can filter, sort and
 * select them without property-name strings. Scalar paths are built once per instance from their
 * property names. Single-valued associations are built in the constructor when the inits allow it;
 * otherwise each is left null and built on first call to its accessor. The static instance serves
 * as a ready root alias for queries.
 */
package br.gov.bradebex.esus.model.cds.visitadomiciliar.q4;

import br.gov.bradebex.esus.model.cds.q4.QCdsTurno;
import br.gov.bradebex.esus.model.cds.visitadomiciliar.CdsVisitaDomicMotivo;
import br.gov.bradebex.esus.model.cds.visitadomiciliar.CdsVisitaDomiciliar;
import br.gov.bradebex.esus.model.res.q4.QTipoGlicemia;
import br.ufsc.bridge.pec.model.enums.Sexo;
import br.ufsc.bridge.pec.model.territorio.q4.QCdsTipoImovel;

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
 * QCdsVisitaDomiciliar is a Querydsl query type for CdsVisitaDomiciliar
 */
@SuppressWarnings("serial")
public class QCdsVisitaDomiciliar extends EntityPathBase<CdsVisitaDomiciliar> {

	private static final long serialVersionUID = 289274309L;

	/**
	 * With DIRECT2, a root instance builds its direct association paths and, where nested inits
	 * are passed on, their direct associations too.
	 */
	private static final PathInits INITS = PathInits.DIRECT2;

	/**
	 * Shared root instance whose variable name, "cdsVisitaDomiciliar", becomes the query alias;
	 * build a new instance with another name to join the same entity twice.
	 */
	public static final QCdsVisitaDomiciliar cdsVisitaDomiciliar = new QCdsVisitaDomiciliar("cdsVisitaDomiciliar");

	public final NumberPath<Double> alturaAcompanhamentoNutricional = createNumber("alturaAcompanhamentoNutricional", Double.class);

	protected QCdsMapaVisitaDomiciliar cdsMapaVisitaDomiciliar;

	protected QCdsTurno cdsTurno;

	protected QCdsVisitaDomicDesfecho cdsVisitaDomicDesfecho;

	/**
	 * Collection path whose element paths are typed as QCdsVisitaDomicMotivo, so conditions inside
	 * any() can reach each reason's fields.
	 */
	public final SetPath<CdsVisitaDomicMotivo, QCdsVisitaDomicMotivo> cdsVisitaDomicMotivos = this
			.<CdsVisitaDomicMotivo, QCdsVisitaDomicMotivo>createSet("cdsVisitaDomicMotivos", CdsVisitaDomicMotivo.class,
					QCdsVisitaDomicMotivo.class, PathInits.DIRECT2);

	public final QString cpfCidadao = new QString(forProperty("cpfCidadao"));

	public final DateTimePath<Date> dtNascimento = createDateTime("dtNascimento", Date.class);

	public final NumberPath<Long> id = createNumber("id", Long.class);

	public final NumberPath<Double> latitude = createNumber("latitude", Double.class);

	public final NumberPath<Double> longitude = createNumber("longitude", Double.class);

	public final QString medicaoGlicemia = new QString(forProperty("medicaoGlicemia"));

	public final QString medicaoPressaoArterial = new QString(forProperty("medicaoPressaoArterial"));

	public final QString medicaoTemperatura = new QString(forProperty("medicaoTemperatura"));

	public final QString microarea = new QString(forProperty("microarea"));

	public final QString numCartaoSus = new QString(forProperty("numCartaoSus"));

	public final QString numProntuario = new QString(forProperty("numProntuario"));

	public final NumberPath<Double> pesoAcompanhamentoNutricional = createNumber("pesoAcompanhamentoNutricional", Double.class);

	public final EnumPath<Sexo> sexo = createEnum("sexo", Sexo.class);

	public final BooleanPath stAcompanhadaOutroProf = createBoolean("stAcompanhadaOutroProf");

	public final BooleanPath stForaDeArea = createBoolean("stForaDeArea");

	protected QTipoGlicemia tipoGlicemia;

	protected QCdsTipoImovel tipoImovel;

	public final QString uuidOrigemCadastroDomiciliar = new QString(forProperty("uuidOrigemCadastroDomiciliar"));

	public QCdsVisitaDomiciliar(String variable) {
		// A named variable is a root path, so it gets the full INITS.
		this(CdsVisitaDomiciliar.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	public QCdsVisitaDomiciliar(Path<? extends CdsVisitaDomiciliar> path) {
		// Copies type and metadata from an existing path; getFor uses INITS only when that
		// metadata is a root.
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	public QCdsVisitaDomiciliar(PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QCdsVisitaDomiciliar(PathMetadata metadata, PathInits inits) {
		this(CdsVisitaDomiciliar.class, metadata, inits);
	}

	public QCdsVisitaDomiciliar(Class<? extends CdsVisitaDomiciliar> type, PathMetadata metadata, PathInits inits) {
		super(type, metadata, inits);
		// Only this association receives its nested inits from inits.get, so its own associations
		// can be built eagerly too. The others are built with single-argument constructors. Any
		// name the inits leave out stays null until its accessor runs.
		this.cdsMapaVisitaDomiciliar = inits.isInitialized("cdsMapaVisitaDomiciliar")
				? new QCdsMapaVisitaDomiciliar(forProperty("cdsMapaVisitaDomiciliar"),
						inits.get("cdsMapaVisitaDomiciliar"))
				: null;
		this.cdsTurno = inits.isInitialized("cdsTurno") ? new QCdsTurno(forProperty("cdsTurno")) : null;
		this.cdsVisitaDomicDesfecho = inits.isInitialized("cdsVisitaDomicDesfecho")
				? new QCdsVisitaDomicDesfecho(forProperty("cdsVisitaDomicDesfecho"))
				: null;
		this.tipoGlicemia = inits.isInitialized("tipoGlicemia") ? new QTipoGlicemia(forProperty("tipoGlicemia")) : null;
		this.tipoImovel = inits.isInitialized("tipoImovel") ? new QCdsTipoImovel(forProperty("tipoImovel")) : null;
	}

	/**
	 * Builds the path on first call when the constructor left it null, then returns the same
	 * instance on later calls. No inits are passed here, so its nested associations follow that
	 * type's own defaults.
	 */
	public QCdsMapaVisitaDomiciliar cdsMapaVisitaDomiciliar() {
		if (cdsMapaVisitaDomiciliar == null) {
			cdsMapaVisitaDomiciliar = new QCdsMapaVisitaDomiciliar(forProperty("cdsMapaVisitaDomiciliar"));
		}
		return cdsMapaVisitaDomiciliar;
	}

	/**
	 * Same lazy rule: a null field is filled from the "cdsTurno" property path, then reused.
	 */
	public QCdsTurno cdsTurno() {
		if (cdsTurno == null) {
			cdsTurno = new QCdsTurno(forProperty("cdsTurno"));
		}
		return cdsTurno;
	}

	/**
	 * Lazily creates and caches the outcome path when the constructor's inits skipped it.
	 */
	public QCdsVisitaDomicDesfecho cdsVisitaDomicDesfecho() {
		if (cdsVisitaDomicDesfecho == null) {
			cdsVisitaDomicDesfecho = new QCdsVisitaDomicDesfecho(forProperty("cdsVisitaDomicDesfecho"));
		}
		return cdsVisitaDomicDesfecho;
	}

	/**
	 * Lazily creates and caches the glucose-type path, so callers never receive null.
	 */
	public QTipoGlicemia tipoGlicemia() {
		if (tipoGlicemia == null) {
			tipoGlicemia = new QTipoGlicemia(forProperty("tipoGlicemia"));
		}
		return tipoGlicemia;
	}

	/**
	 * Lazily creates and caches the property-type path, keeping this accessor safe to chain even
	 * under shallow inits.
	 */
	public QCdsTipoImovel tipoImovel() {
		if (tipoImovel == null) {
			tipoImovel = new QCdsTipoImovel(forProperty("tipoImovel"));
		}
		return tipoImovel;
	}

}
