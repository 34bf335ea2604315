/*
 * Gives typed Querydsl paths for the FatoIvcf entity, covering its co-prefixed numeric keys, a
 * result date, the result value and the paired hasSg flags. Four associations (cbo, cidadaoPec,
 * dimensaoGrauVulnerabilidadeIvcf and profissional) sit in non-final fields. The full constructor
 * fills these fields when its PathInits marks them, and otherwise each same-named accessor creates
 * one on its first call and reuses it. All constructors funnel into the three-argument one.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import br.ufsc.bridge.pec.model.relatorio.FatoIvcf;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QFatoIvcf is a Querydsl query type for FatoIvcf
 */
public class QFatoIvcf extends EntityPathBase<FatoIvcf> {

	private static final long serialVersionUID = -1379993574L;

	/**
	 * Under DIRECT2 a root instance builds all four associations eagerly. It has to be declared
	 * before the static instance, which reads it while the class is initialized.
	 */
	private static final PathInits INITS = PathInits.DIRECT2;

	public static final QFatoIvcf fatoIvcf = new QFatoIvcf("fatoIvcf");

	/**
	 * Protected and possibly null; from outside, use cbo(), which fills it on demand.
	 */
	protected QDimensaoCbo cbo;

	protected QFatoCidadaoPec cidadaoPec;

	/**
	 * Plain numeric key path that can be compared in predicates without creating any association
	 * path.
	 */
	public final NumberPath<Long> coDimCbo = createNumber("coDimCbo", Long.class);

	public final NumberPath<Long> coDimEquipe = createNumber("coDimEquipe", Long.class);

	public final NumberPath<Long> coDimMunicipio = createNumber("coDimMunicipio", Long.class);

	public final NumberPath<Long> coDimProfissioanl = createNumber("coDimProfissioanl", Long.class);

	public final NumberPath<Long> coDimTempo = createNumber("coDimTempo", Long.class);

	public final NumberPath<Long> coDimTipoFicha = createNumber("coDimTipoFicha", Long.class);

	public final NumberPath<Long> coDimUnidadeSaude = createNumber("coDimUnidadeSaude", Long.class);

	public final NumberPath<Long> coFatCidadaoPec = createNumber("coFatCidadaoPec", Long.class);

	/**
	 * Not created by createDateTime; this QInstant path is built directly on forProperty metadata,
	 * so it shares this entity as parent.
	 */
	public final ext.java.time.q4.QInstant dataResultado = new ext.java.time.q4.QInstant(forProperty("dataResultado"));

	protected QDimensaoGrauVulnerabilidadeIvcf dimensaoGrauVulnerabilidadeIvcf;

	/**
	 * Numeric path kept beside the dimensaoGrauVulnerabilidadeIvcf association field above;
	 * comparing it needs no association path.
	 */
	public final NumberPath<Long> dimensaoGrauVulnerabilidadeIvcfId = createNumber("dimensaoGrauVulnerabilidadeIvcfId", Long.class);

	/**
	 * Each hasSg property comes twice. The BooleanPath serves predicates such as isTrue(). The
	 * Int-suffixed path is a separate Integer property and supports NumberPath operations such as
	 * sum() across rows.
	 */
	public final BooleanPath hasSgAlcancePreensaoPinca = createBoolean("hasSgAlcancePreensaoPinca");

	public final NumberPath<Integer> hasSgAlcancePreensaoPincaInt = createNumber("hasSgAlcancePreensaoPincaInt", Integer.class);

	public final BooleanPath hasSgAudicao = createBoolean("hasSgAudicao");

	public final NumberPath<Integer> hasSgAudicaoInt = createNumber("hasSgAudicaoInt", Integer.class);

	public final BooleanPath hasSgAvdBasica = createBoolean("hasSgAvdBasica");

	public final NumberPath<Integer> hasSgAvdBasicaInt = createNumber("hasSgAvdBasicaInt", Integer.class);

	public final BooleanPath hasSgAvdInstrumental = createBoolean("hasSgAvdInstrumental");

	public final NumberPath<Integer> hasSgAvdInstrumentalInt = createNumber("hasSgAvdInstrumentalInt", Integer.class);

	public final BooleanPath hasSgCapAerobicaMuscular = createBoolean("hasSgCapAerobicaMuscular");

	public final NumberPath<Integer> hasSgCapAerobicaMuscularInt = createNumber("hasSgCapAerobicaMuscularInt", Integer.class);

	public final BooleanPath hasSgCognicao = createBoolean("hasSgCognicao");

	public final NumberPath<Integer> hasSgCognicaoInt = createNumber("hasSgCognicaoInt", Integer.class);

	public final BooleanPath hasSgComorbidade = createBoolean("hasSgComorbidade");

	public final NumberPath<Integer> hasSgComorbidadeInt = createNumber("hasSgComorbidadeInt", Integer.class);

	public final BooleanPath hasSgContinencia = createBoolean("hasSgContinencia");

	public final NumberPath<Integer> hasSgContinenciaInt = createNumber("hasSgContinenciaInt", Integer.class);

	public final BooleanPath hasSgHumor = createBoolean("hasSgHumor");

	public final NumberPath<Integer> hasSgHumorInt = createNumber("hasSgHumorInt", Integer.class);

	public final BooleanPath hasSgIdade = createBoolean("hasSgIdade");

	public final NumberPath<Integer> hasSgIdadeInt = createNumber("hasSgIdadeInt", Integer.class);

	public final BooleanPath hasSgMarcha = createBoolean("hasSgMarcha");

	public final NumberPath<Integer> hasSgMarchaInt = createNumber("hasSgMarchaInt", Integer.class);

	public final BooleanPath hasSgPercepcaoSaude = createBoolean("hasSgPercepcaoSaude");

	public final NumberPath<Integer> hasSgPercepcaoSaudeInt = createNumber("hasSgPercepcaoSaudeInt", Integer.class);

	public final BooleanPath hasSgVisao = createBoolean("hasSgVisao");

	public final NumberPath<Integer> hasSgVisaoInt = createNumber("hasSgVisaoInt", Integer.class);

	public final NumberPath<Long> id = createNumber("id", Long.class);

	protected QDimensaoProfissional profissional;

	/**
	 * Integer path, so range predicates such as between or goe apply to it directly.
	 */
	public final NumberPath<Integer> resultado = createNumber("resultado", Integer.class);

	public final ext.java.lang.q4.QString uuidFicha = new ext.java.lang.q4.QString(forProperty("uuidFicha"));

	public QFatoIvcf(String variable) {
		this(FatoIvcf.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	public QFatoIvcf(Path<? extends FatoIvcf> path) {
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	public QFatoIvcf(PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QFatoIvcf(PathMetadata metadata, PathInits inits) {
		this(FatoIvcf.class, metadata, inits);
	}

	/**
	 * The field initializers above run right after super returns, so they already see this
	 * metadata. The association fields are then set in declaration order, each to null when inits
	 * does not mark its property.
	 */
	public QFatoIvcf(Class<? extends FatoIvcf> type, PathMetadata metadata, PathInits inits) {
		super(type, metadata, inits);
		// None of the four passes inits.get, so the nested paths are built with their one-argument
		// constructors and pick their own inits.
		this.cbo = inits.isInitialized("cbo") ?
				new QDimensaoCbo(forProperty("cbo")) :
				null;
		this.cidadaoPec = inits.isInitialized("cidadaoPec") ?
				new QFatoCidadaoPec(forProperty("cidadaoPec")) :
				null;
		this.dimensaoGrauVulnerabilidadeIvcf = inits.isInitialized("dimensaoGrauVulnerabilidadeIvcf") ?
				new QDimensaoGrauVulnerabilidadeIvcf(forProperty("dimensaoGrauVulnerabilidadeIvcf")) :
				null;
		this.profissional = inits.isInitialized("profissional") ?
				new QDimensaoProfissional(forProperty("profissional")) :
				null;
	}

	public QDimensaoCbo cbo() {
		if (cbo == null) {
			cbo = new QDimensaoCbo(forProperty("cbo"));
		}
		return cbo;
	}

	/**
	 * Created on the first call and kept in the field, so repeated calls return the same path
	 * object.
	 */
	public QFatoCidadaoPec cidadaoPec() {
		if (cidadaoPec == null) {
			cidadaoPec = new QFatoCidadaoPec(forProperty("cidadaoPec"));
		}
		return cidadaoPec;
	}

	public QDimensaoGrauVulnerabilidadeIvcf dimensaoGrauVulnerabilidadeIvcf() {
		if (dimensaoGrauVulnerabilidadeIvcf == null) {
			dimensaoGrauVulnerabilidadeIvcf = new QDimensaoGrauVulnerabilidadeIvcf(forProperty("dimensaoGrauVulnerabilidadeIvcf"));
		}
		return dimensaoGrauVulnerabilidadeIvcf;
	}

	/**
	 * Uses the same lazy pattern; it reads and writes the profissional field, which the
	 * constructor may already have set.
	 */
	public QDimensaoProfissional profissional() {
		if (profissional == null) {
			profissional = new QDimensaoProfissional(forProperty("profissional"));
		}
		return profissional;
	}

}
