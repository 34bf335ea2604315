/*
 * Describes the columns and associations of FatoVisitaDomiciliar as typed Querydsl paths, so
 * queries over that entity can be built and checked at compile time. Scalar properties are final
 * paths created when each instance is built. The thirteen association paths are built in the main
 * constructor only when the PathInits value allows it. Otherwise each is left null and built the
 * first time its accessor is called. The static root instance and the public constructors all lead
 * to the five-argument constructor, which decides which associations are built up front.
 */
package br.ufsc.bridge.pec.model.relatorio.visitadomiciliar.q4;

import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoCbo;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoDesfechoVisita;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoEquipe;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoProfissional;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoSexo;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTempo;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTipoGlicemia;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTipoOrigem;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTipoOrigemDadoTransp;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTurno;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoUnidadeSaude;
import br.ufsc.bridge.pec.model.relatorio.q4.QFatoCidadaoPec;
import br.ufsc.bridge.pec.model.relatorio.visitadomiciliar.FatoVisitaDomiciliar;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;
import ext.java.time.q4.QInstant;

/**
 * QFatoVisitaDomiciliar is a Querydsl query type for FatoVisitaDomiciliar
 */
@SuppressWarnings("all")
public class QFatoVisitaDomiciliar extends EntityPathBase<FatoVisitaDomiciliar> {

    private static final long serialVersionUID = 1467746064L;

    /**
     * Default depth of eager association building: DIRECT2 marks direct associations and their own
     * direct associations, so a root built from a variable name gets its association paths in the
     * constructor.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root alias named "fatoVisitaDomiciliar", the usual starting point for queries; it is
     * built with INITS, so its association fields are filled before any accessor call.
     */
    public static final QFatoVisitaDomiciliar fatoVisitaDomiciliar = new QFatoVisitaDomiciliar(
	    "fatoVisitaDomiciliar");

    /**
     * Field initializers run right after the super call, so every scalar path below exists before
     * the constructor body starts building association paths.
     */
    public final NumberPath<Double> altura = createNumber("altura", Double.class);

    public final QString cnsCidadao = new QString(forProperty("cnsCidadao"));

    public final QString cpfCidadao = new QString(forProperty("cpfCidadao"));

    public final QInstant dataNascimentoCidadao = new QInstant(forProperty("dataNascimentoCidadao"));

    /**
     * Raw key columns such as this one, dimensaoTempoId and fatoCidadaoPecId let a query compare
     * the stored id directly instead of going through the matching association path.
     */
    public final NumberPath<Long> desfechoVisitaId = createNumber("desfechoVisitaId", Long.class);

    /**
     * Association paths are protected and not final, because the accessor methods below may assign
     * them after construction; a field stays null when the constructor's inits did not mark it.
     */
    protected QDimensaoCbo dimensaoCbo;

    protected QDimensaoDesfechoVisita dimensaoDesfechoVisita;

    protected QDimensaoEquipe dimensaoEquipe;

    protected QDimensaoProfissional dimensaoProfissional;

    protected QDimensaoSexo dimensaoSexo;

    protected QDimensaoTempo dimensaoTempo;

    public final NumberPath<Long> dimensaoTempoId = createNumber("dimensaoTempoId", Long.class);

    protected QDimensaoTipoGlicemia dimensaoTipoGlicemia;

    protected QDimensaoTipoOrigem dimensaoTipoOrigem;

    protected QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

    protected QDimensaoTurno dimensaoTurno;

    protected QDimensaoUnidadeSaude dimensaoUnidadeSaude;

    protected QFatoCidadaoPec fatCidadaoPec;

    public final NumberPath<Long> fatoCidadaoPecId = createNumber("fatoCidadaoPecId", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Float> latitude = createNumber("latitude", Float.class);

    public final NumberPath<Float> longitude = createNumber("longitude", Float.class);

    public final QString medicaoGlicemia = new QString(forProperty("medicaoGlicemia"));

    public final QString medicaoPressaoArterial = new QString(
	    forProperty("medicaoPressaoArterial"));

    /**
     * Of all the association paths, only this one also receives nested inits from the constructor,
     * so its own associations can be built to the configured depth.
     */
    protected QMotivoVisitaDomiciliar motivoVisitaDomiciliar;

    public final QString nuUuidFicha = new QString(forProperty("nuUuidFicha"));

    public final NumberPath<Double> peso = createNumber("peso", Double.class);

    public final BooleanPath stVisitaCompartilhada = createBoolean("stVisitaCompartilhada");

    public final QString temperatura = new QString(forProperty("temperatura"));

    public final QString uuidOrigemFcd = new QString(forProperty("uuidOrigemFcd"));

    /**
     * Builds a root path for a query variable using the default INITS; for example new
     * QFatoVisitaDomiciliar("v") yields paths such as v.altura.
     */
    public QFatoVisitaDomiciliar(String variable) {
	this(FatoVisitaDomiciliar.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Wraps an existing path, keeping its concrete type (possibly a subtype) and metadata, and
     * derives the inits from that metadata with INITS as the fallback.
     */
    public QFatoVisitaDomiciliar(Path<? extends FatoVisitaDomiciliar> path) {
	this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QFatoVisitaDomiciliar(PathMetadata metadata) {
	this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QFatoVisitaDomiciliar(PathMetadata metadata, PathInits inits) {
	this(FatoVisitaDomiciliar.class, metadata, inits);
    }

    /**
     * super must run first, because forProperty in each branch builds the child path from this
     * instance's metadata. Each association is then checked by name against the inits.
     */
    public QFatoVisitaDomiciliar(Class<? extends FatoVisitaDomiciliar> type, PathMetadata metadata,
	    PathInits inits) {
	super(type, metadata, inits);
	this.dimensaoCbo = inits.isInitialized("dimensaoCbo")
		? new QDimensaoCbo(forProperty("dimensaoCbo"))
		: null;
	this.dimensaoDesfechoVisita = inits.isInitialized("dimensaoDesfechoVisita")
		? new QDimensaoDesfechoVisita(forProperty("dimensaoDesfechoVisita"))
		: null;
	this.dimensaoEquipe = inits.isInitialized("dimensaoEquipe")
		? new QDimensaoEquipe(forProperty("dimensaoEquipe"))
		: null;
	this.dimensaoProfissional = inits.isInitialized("dimensaoProfissional")
		? new QDimensaoProfissional(forProperty("dimensaoProfissional"))
		: null;
	this.dimensaoSexo = inits.isInitialized("dimensaoSexo")
		? new QDimensaoSexo(forProperty("dimensaoSexo"))
		: null;
	this.dimensaoTempo = inits.isInitialized("dimensaoTempo")
		? new QDimensaoTempo(forProperty("dimensaoTempo"))
		: null;
	this.dimensaoTipoGlicemia = inits.isInitialized("dimensaoTipoGlicemia")
		? new QDimensaoTipoGlicemia(forProperty("dimensaoTipoGlicemia"))
		: null;
	this.dimensaoTipoOrigem = inits.isInitialized("dimensaoTipoOrigem")
		? new QDimensaoTipoOrigem(forProperty("dimensaoTipoOrigem"))
		: null;
	this.dimensaoTipoOrigemDadoTransp = inits.isInitialized(
		"dimensaoTipoOrigemDadoTransp")
			? new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp"))
			: null;
	this.dimensaoTurno = inits.isInitialized("dimensaoTurno")
		? new QDimensaoTurno(forProperty("dimensaoTurno"))
		: null;
	this.dimensaoUnidadeSaude = inits.isInitialized("dimensaoUnidadeSaude")
		? new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude"))
		: null;
	this.fatCidadaoPec = inits.isInitialized("fatCidadaoPec")
		? new QFatoCidadaoPec(forProperty("fatCidadaoPec"))
		: null;
	// Hands down the nested inits for this property, which carry on the depth limit into
	// QMotivoVisitaDomiciliar; the other associations get single-argument constructors with no
	// nested inits.
	this.motivoVisitaDomiciliar = inits.isInitialized("motivoVisitaDomiciliar") ? new QMotivoVisitaDomiciliar(
		forProperty("motivoVisitaDomiciliar"), inits.get("motivoVisitaDomiciliar")) : null;
    }

    /**
     * Returns the instance built in the constructor if there is one; otherwise builds it on first
     * call and caches it, so repeated calls return the same path object. The other accessors below
     * follow the same pattern.
     */
    public QDimensaoCbo dimensaoCbo() {
	if (dimensaoCbo == null) {
	    dimensaoCbo = new QDimensaoCbo(forProperty("dimensaoCbo"));
	}
	return dimensaoCbo;
    }

    public QDimensaoDesfechoVisita dimensaoDesfechoVisita() {
	if (dimensaoDesfechoVisita == null) {
	    dimensaoDesfechoVisita = new QDimensaoDesfechoVisita(
		    forProperty("dimensaoDesfechoVisita"));
	}
	return dimensaoDesfechoVisita;
    }

    public QDimensaoEquipe dimensaoEquipe() {
	if (dimensaoEquipe == null) {
	    dimensaoEquipe = new QDimensaoEquipe(forProperty("dimensaoEquipe"));
	}
	return dimensaoEquipe;
    }

    public QDimensaoProfissional dimensaoProfissional() {
	if (dimensaoProfissional == null) {
	    dimensaoProfissional = new QDimensaoProfissional(forProperty("dimensaoProfissional"));
	}
	return dimensaoProfissional;
    }

    public QDimensaoSexo dimensaoSexo() {
	if (dimensaoSexo == null) {
	    dimensaoSexo = new QDimensaoSexo(forProperty("dimensaoSexo"));
	}
	return dimensaoSexo;
    }

    public QDimensaoTempo dimensaoTempo() {
	if (dimensaoTempo == null) {
	    dimensaoTempo = new QDimensaoTempo(forProperty("dimensaoTempo"));
	}
	return dimensaoTempo;
    }

    public QDimensaoTipoGlicemia dimensaoTipoGlicemia() {
	if (dimensaoTipoGlicemia == null) {
	    dimensaoTipoGlicemia = new QDimensaoTipoGlicemia(
		    forProperty("dimensaoTipoGlicemia"));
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
	    dimensaoTipoOrigemDadoTransp = new QDimensaoTipoOrigemDadoTransp(
		    forProperty("dimensaoTipoOrigemDadoTransp"));
	}
	return dimensaoTipoOrigemDadoTransp;
    }

    public QDimensaoTurno dimensaoTurno() {
	if (dimensaoTurno == null) {
	    dimensaoTurno = new QDimensaoTurno(forProperty("dimensaoTurno"));
	}
	return dimensaoTurno;
    }

    public QDimensaoUnidadeSaude dimensaoUnidadeSaude() {
	if (dimensaoUnidadeSaude == null) {
	    dimensaoUnidadeSaude = new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude"));
	}
	return dimensaoUnidadeSaude;
    }

    public QFatoCidadaoPec fatCidadaoPec() {
	if (fatCidadaoPec == null) {
	    fatCidadaoPec = new QFatoCidadaoPec(forProperty("fatCidadaoPec"));
	}
	return fatCidadaoPec;
    }

    /**
     * Unlike the constructor branch, the lazy path here is built without nested inits, so its own
     * associations follow whatever its single-argument constructor does.
     */
    public QMotivoVisitaDomiciliar motivoVisitaDomiciliar() {
	if (motivoVisitaDomiciliar == null) {
	    motivoVisitaDomiciliar = new QMotivoVisitaDomiciliar(
		    forProperty("motivoVisitaDomiciliar"));
	}
	return motivoVisitaDomiciliar;
    }

}
