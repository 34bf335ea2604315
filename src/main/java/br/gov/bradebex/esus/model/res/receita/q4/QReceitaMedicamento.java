/*
 * Typed Querydsl path for building queries over ReceitaMedicamento. Plain columns (text, dates,
 * numbers, flags, the TipoReceita enum and the medicamentoUsoContinuo collection) are final paths
 * created when the object is built. Single-valued associations are held in protected fields: the
 * five-argument constructor fills each one only when the PathInits it receives marks that
 * property, and otherwise leaves it null. In that case the matching no-argument accessor creates
 * the path on first call and keeps it. Every other constructor ends in the five-argument one.
 */
package br.gov.bradebex.esus.model.res.receita.q4;

import br.gov.bradebex.esus.enums.TipoReceita;
import br.gov.bradebex.esus.model.res.q4.QAtendimentoProfissional;
import br.gov.bradebex.esus.model.res.receita.MedicamentoUsoContinuo;
import br.gov.bradebex.esus.model.res.receita.ReceitaMedicamento;
import br.ufsc.bridge.pec.model.ciap.q4.QCiap;
import br.ufsc.bridge.pec.model.cid10.q4.QCid10;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.ListPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;

import java.util.Date;

public class QReceitaMedicamento extends EntityPathBase<ReceitaMedicamento> {

	private static final long serialVersionUID = -1059570637L;

	/**
	 * Init set used when a caller gives none: the root and path-copying constructors hand it to
	 * PathInits.getFor, and the variable constructor uses it directly.
	 */
	private static final PathInits INITS = PathInits.DIRECT2;

	/**
	 * Shared root instance whose variable name is "receitaMedicamento"; it is built with INITS, so
	 * its marked associations already exist.
	 */
	public static final QReceitaMedicamento receitaMedicamento = new QReceitaMedicamento("receitaMedicamento");

	public final QString codigoPrescricaoDigital = new QString(forProperty("codigoPrescricaoDigital"));

	/**
	 * Association fields stay null after construction unless inits named them; go through the
	 * accessor methods rather than reading these directly.
	 */
	protected QAplicacaoMedicamento aplicacaoMedicamento;

	protected QAtendimentoProfissional atendimentoProfissional;

	protected QCiap ciap;

	protected QCid10 cid10;

	public final QString dose = new QString(forProperty("dose"));

	public final BooleanPath doseUnica = createBoolean("doseUnica");

	public final DatePath<Date> dtFimTratamento = createDate("dtFimTratamento", Date.class);

	public final DatePath<Date> dtInicioTratamento = createDate("dtInicioTratamento", Date.class);

	public final DatePath<Date> dtInterrupcao = createDate("dtInterrupcao", Date.class);

	public final QString frequenciaDose = new QString(forProperty("frequenciaDose"));

	public final NumberPath<Long> id = createNumber("id", Long.class);

	public final QString justificativaInterrupcao = new QString(forProperty("justificativaInterrupcao"));

	protected QMedicamento medicamento;

	/**
	 * Element paths of the collection are built with DIRECT2 inits, independent of the inits given
	 * to this object.
	 */
	public final ListPath<MedicamentoUsoContinuo, QMedicamentoUsoContinuo> medicamentoUsoContinuo = this.<MedicamentoUsoContinuo, QMedicamentoUsoContinuo>createList("medicamentoUsoContinuo", MedicamentoUsoContinuo.class, QMedicamentoUsoContinuo.class, PathInits.DIRECT2);

	protected QUnidadeMedidaTempo medidaTempoFrequencia;

	protected QUnidadeMedidaTempo medidaTempoTratamento;

	public final QString posologia = new QString(forProperty("posologia"));

	public final QString qtDose = new QString(forProperty("qtDose"));

	public final QString qtDoseManha = new QString(forProperty("qtDoseManha"));

	public final QString qtDoseNoite = new QString(forProperty("qtDoseNoite"));

	public final QString qtDoseTarde = new QString(forProperty("qtDoseTarde"));

	public final NumberPath<Integer> qtDuracaoTratamento = createNumber("qtDuracaoTratamento", Integer.class);

	public final NumberPath<Integer> qtPeriodoFrequencia = createNumber("qtPeriodoFrequencia", Integer.class);

	public final NumberPath<Integer> quantidadeReceitada = createNumber("quantidadeReceitada", Integer.class);

	/**
	 * Association back to this same entity type. The constructor passes only the nested inits for
	 * this property, so the chain of nested QReceitaMedicamento objects ends once those inits no
	 * longer mark it.
	 */
	protected QReceitaMedicamento receitaUsoContinuoGrupo;

	public final QString recomendacoes = new QString(forProperty("recomendacoes"));

	public final BooleanPath registroManual = createBoolean("registroManual");

	protected QReceitaTipoFrequencia tipoFrequenciaDose;

	public final EnumPath<TipoReceita> tipoReceita = createEnum("tipoReceita", TipoReceita.class);

	public final BooleanPath tratamentoInterrompido = createBoolean("tratamentoInterrompido");

	protected QUnidadeMedida unidadeMedidaDose;

	public final BooleanPath usoContinuo = createBoolean("usoContinuo");

	public final QString uuidRnds = new QString(forProperty("uuidRnds"));

	public QReceitaMedicamento(String variable) {
		// Builds root metadata from the variable name and uses INITS unchanged.
		this(ReceitaMedicamento.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	public QReceitaMedicamento(Path<? extends ReceitaMedicamento> path) {
		// Keeps the given path's runtime type and metadata and asks PathInits.getFor for the init
		// set that fits this metadata, with INITS as the root set.
		this(path.getType(), path.getMetadata(), PathInits.getFor(path
				.getMetadata(), INITS));
	}

	public QReceitaMedicamento(PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QReceitaMedicamento(PathMetadata metadata, PathInits inits) {
		this(ReceitaMedicamento.class, metadata, inits);
	}

	/**
	 * Each association is created here only when inits marks it. Associations whose types take
	 * inits of their own (atendimentoProfissional, ciap, medicamento, receitaUsoContinuoGrupo)
	 * receive only the sub-inits for that property. The others are built from the property path
	 * alone.
	 */
	public QReceitaMedicamento(Class<? extends ReceitaMedicamento> type, PathMetadata metadata, PathInits inits) {
		super(type, metadata, inits);
		this.aplicacaoMedicamento = inits.isInitialized("aplicacaoMedicamento") ? new QAplicacaoMedicamento(forProperty("aplicacaoMedicamento")) : null;
		this.atendimentoProfissional = inits.isInitialized("atendimentoProfissional") ? new QAtendimentoProfissional(forProperty("atendimentoProfissional"), inits.get("atendimentoProfissional")) : null;
		this.ciap = inits.isInitialized("ciap") ? new QCiap(forProperty("ciap"), inits.get("ciap")) : null;
		this.cid10 = inits.isInitialized("cid10") ? new QCid10(forProperty("cid10")) : null;
		this.medicamento = inits.isInitialized("medicamento") ? new QMedicamento(forProperty("medicamento"), inits.get("medicamento")) : null;
		this.medidaTempoFrequencia = inits.isInitialized("medidaTempoFrequencia") ? new QUnidadeMedidaTempo(forProperty("medidaTempoFrequencia")) : null;
		this.medidaTempoTratamento = inits.isInitialized("medidaTempoTratamento") ? new QUnidadeMedidaTempo(forProperty("medidaTempoTratamento")) : null;
		this.receitaUsoContinuoGrupo = inits.isInitialized("receitaUsoContinuoGrupo") ? new QReceitaMedicamento(forProperty("receitaUsoContinuoGrupo"), inits.get("receitaUsoContinuoGrupo")) : null;
		this.tipoFrequenciaDose = inits.isInitialized("tipoFrequenciaDose") ? new QReceitaTipoFrequencia(forProperty("tipoFrequenciaDose")) : null;
		this.unidadeMedidaDose = inits.isInitialized("unidadeMedidaDose") ? new QUnidadeMedida(forProperty("unidadeMedidaDose")) : null;
	}

	/**
	 * Lazy accessors follow one pattern. They return the path the constructor made, or create one
	 * on the first call and cache it in the field. Paths created here use the one-argument
	 * constructor, so no inits are passed to their own associations.
	 */
	public QAplicacaoMedicamento aplicacaoMedicamento() {
		if (aplicacaoMedicamento == null) {
			aplicacaoMedicamento = new QAplicacaoMedicamento(forProperty("aplicacaoMedicamento"));
		}
		return aplicacaoMedicamento;
	}

	public QAtendimentoProfissional atendimentoProfissional() {
		if (atendimentoProfissional == null) {
			atendimentoProfissional = new QAtendimentoProfissional(forProperty("atendimentoProfissional"));
		}
		return atendimentoProfissional;
	}

	public QCiap ciap() {
		if (ciap == null) {
			ciap = new QCiap(forProperty("ciap"));
		}
		return ciap;
	}

	public QCid10 cid10() {
		if (cid10 == null) {
			cid10 = new QCid10(forProperty("cid10"));
		}
		return cid10;
	}

	public QMedicamento medicamento() {
		if (medicamento == null) {
			medicamento = new QMedicamento(forProperty("medicamento"));
		}
		return medicamento;
	}

	public QUnidadeMedidaTempo medidaTempoFrequencia() {
		if (medidaTempoFrequencia == null) {
			medidaTempoFrequencia = new QUnidadeMedidaTempo(forProperty("medidaTempoFrequencia"));
		}
		return medidaTempoFrequencia;
	}

	public QUnidadeMedidaTempo medidaTempoTratamento() {
		if (medidaTempoTratamento == null) {
			medidaTempoTratamento = new QUnidadeMedidaTempo(forProperty("medidaTempoTratamento"));
		}
		return medidaTempoTratamento;
	}

	/**
	 * A lazily created self-reference gets no inits, so its own nested associations are again left
	 * to their accessors.
	 */
	public QReceitaMedicamento receitaUsoContinuoGrupo() {
		if (receitaUsoContinuoGrupo == null) {
			receitaUsoContinuoGrupo = new QReceitaMedicamento(forProperty("receitaUsoContinuoGrupo"));
		}
		return receitaUsoContinuoGrupo;
	}

	public QReceitaTipoFrequencia tipoFrequenciaDose() {
		if (tipoFrequenciaDose == null) {
			tipoFrequenciaDose = new QReceitaTipoFrequencia(forProperty("tipoFrequenciaDose"));
		}
		return tipoFrequenciaDose;
	}

	public QUnidadeMedida unidadeMedidaDose() {
		if (unidadeMedidaDose == null) {
			unidadeMedidaDose = new QUnidadeMedida(forProperty("unidadeMedidaDose"));
		}
		return unidadeMedidaDose;
	}

}
