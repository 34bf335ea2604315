/*
 * Describes FatoAtendOdontoEncaminhamentos for type-safe QueryDSL queries, where each public field
 * or accessor is a path that names one entity property. The scalar properties get final paths when
 * the object is built. The two references get child query types, built either in the constructor
 * when the PathInits mark them or on the first call of their accessor. Every constructor ends in
 * the three-argument one.
 */
package br.ufsc.bridge.pec.model.relatorio.atendimentoodontologico.q4;

import br.ufsc.bridge.pec.model.relatorio.atendimentoodontologico.FatoAtendOdontoEncaminhamentos;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoClassificacaoRiscoEncaminhamento;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTipoOrigemDadoTransp;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;

public class QFatoAtendOdontoEncaminhamentos extends EntityPathBase<FatoAtendOdontoEncaminhamentos> {

	private static final long serialVersionUID = 695857911L;

	/**
	 * These are the default inits for the variable constructor. PathInits.getFor also derives the
	 * inits for other metadata from this value.
	 */
	private static final PathInits INITS = PathInits.DIRECT2;

	/**
	 * A shared default instance whose variable name acts as the query alias. Create a new instance
	 * with another variable when the entity appears twice in one query.
	 */
	public static final QFatoAtendOdontoEncaminhamentos fatoAtendOdontoEncaminhamentos = new QFatoAtendOdontoEncaminhamentos("fatoAtendOdontoEncaminhamentos");

	protected QDimensaoClassificacaoRiscoEncaminhamento dimensaoClassificacaoRiscoEncaminhamento;

	protected QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

	public final NumberPath<Long> id = createNumber("id", Long.class);

	/**
	 * The string given to forProperty must equal the entity field name exactly, or the path names
	 * a property that does not exist.
	 */
	public final QString nuUuidFicha = new QString(forProperty("nuUuidFicha"));

	public QFatoAtendOdontoEncaminhamentos(final String variable) {
		this(FatoAtendOdontoEncaminhamentos.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	public QFatoAtendOdontoEncaminhamentos(final Path<? extends FatoAtendOdontoEncaminhamentos> path) {
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	public QFatoAtendOdontoEncaminhamentos(final PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QFatoAtendOdontoEncaminhamentos(final PathMetadata metadata, final PathInits inits) {
		this(FatoAtendOdontoEncaminhamentos.class, metadata, inits);
	}

	public QFatoAtendOdontoEncaminhamentos(final Class<? extends FatoAtendOdontoEncaminhamentos> type, final PathMetadata metadata, final PathInits inits) {
		super(type, metadata, inits);
		// When inits marks the property, the child path is built now. Otherwise it stays null
		// until its accessor below creates it.
		this.dimensaoClassificacaoRiscoEncaminhamento = inits.isInitialized("dimensaoClassificacaoRiscoEncaminhamento") ? new QDimensaoClassificacaoRiscoEncaminhamento(forProperty("dimensaoClassificacaoRiscoEncaminhamento")) : null;
		this.dimensaoTipoOrigemDadoTransp = inits.isInitialized("dimensaoTipoOrigemDadoTransp") ? new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp")) : null;
	}

	/**
	 * Returns the path built in the constructor. If the constructor left it null, the accessor
	 * builds it and caches it in the field, so later calls return the same object.
	 */
	public QDimensaoClassificacaoRiscoEncaminhamento dimensaoClassificacaoRiscoEncaminhamento() {
		if (dimensaoClassificacaoRiscoEncaminhamento == null) {
			dimensaoClassificacaoRiscoEncaminhamento = new QDimensaoClassificacaoRiscoEncaminhamento(forProperty("dimensaoClassificacaoRiscoEncaminhamento"));
		}
		return dimensaoClassificacaoRiscoEncaminhamento;
	}

	public QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp() {
		if (dimensaoTipoOrigemDadoTransp == null) {
			dimensaoTipoOrigemDadoTransp = new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp"));
		}
		return dimensaoTipoOrigemDadoTransp;
	}

}
