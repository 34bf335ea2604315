/*
 * Gives typed Querydsl paths for FatoOpAcompanhamentoIdosa, which links a citizen record and a
 * latest FatoIvcf row. Each of the two is reachable both as a numeric id path and as an
 * association path. The associations follow the same pattern as the other query types here: the
 * constructor fills them from its inits, or a lazy accessor creates them.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import br.ufsc.bridge.pec.model.relatorio.FatoOpAcompanhamentoIdosa;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QFatoOpAcompanhamentoIdosa is a Querydsl query type for FatoOpAcompanhamentoIdosa
 */
public class QFatoOpAcompanhamentoIdosa extends EntityPathBase<FatoOpAcompanhamentoIdosa> {

	private static final long serialVersionUID = 523650268L;

	private static final PathInits INITS = PathInits.DIRECT2;

	public static final QFatoOpAcompanhamentoIdosa fatoOpAcompanhamentoIdosa = new QFatoOpAcompanhamentoIdosa("fatoOpAcompanhamentoIdosa");

	/**
	 * Typed as a java.util.Date DateTimePath, so before, after and between comparisons are
	 * available.
	 */
	public final DateTimePath<java.util.Date> dtUltimaAvalMulti = createDateTime("dtUltimaAvalMulti", java.util.Date.class);

	protected QFatoCidadaoPec fatoCidadaoPec;

	public final NumberPath<Long> fatoCidadaoPecId = createNumber("fatoCidadaoPecId", Long.class);

	public final NumberPath<Long> id = createNumber("id", Long.class);

	protected QFatoIvcf ultimoFatoIvcf;

	public final NumberPath<Long> ultimoFatoIvcfId = createNumber("ultimoFatoIvcfId", Long.class);

	public QFatoOpAcompanhamentoIdosa(String variable) {
		this(FatoOpAcompanhamentoIdosa.class, PathMetadataFactory.forVariable(variable), INITS);
	}

	public QFatoOpAcompanhamentoIdosa(Path<? extends FatoOpAcompanhamentoIdosa> path) {
		this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
	}

	public QFatoOpAcompanhamentoIdosa(PathMetadata metadata) {
		this(metadata, PathInits.getFor(metadata, INITS));
	}

	public QFatoOpAcompanhamentoIdosa(PathMetadata metadata, PathInits inits) {
		this(FatoOpAcompanhamentoIdosa.class, metadata, inits);
	}

	public QFatoOpAcompanhamentoIdosa(Class<? extends FatoOpAcompanhamentoIdosa> type, PathMetadata metadata, PathInits inits) {
		super(type, metadata, inits);
		this.fatoCidadaoPec = inits.isInitialized("fatoCidadaoPec") ?
				new QFatoCidadaoPec(forProperty("fatoCidadaoPec")) :
				null;
		// Passing inits.get lets DIRECT2 reach one level into QFatoIvcf. For the root instance
		// this builds ultimoFatoIvcf and then its cbo, cidadaoPec, dimensaoGrauVulnerabilidadeIvcf
		// and profissional paths too. QFatoCidadaoPec has no associations, so there is nothing
		// deeper to build on that side.
		this.ultimoFatoIvcf = inits.isInitialized("ultimoFatoIvcf") ?
				new QFatoIvcf(forProperty("ultimoFatoIvcf"), inits.get("ultimoFatoIvcf")) :
				null;
	}

	public QFatoCidadaoPec fatoCidadaoPec() {
		if (fatoCidadaoPec == null) {
			fatoCidadaoPec = new QFatoCidadaoPec(forProperty("fatoCidadaoPec"));
		}
		return fatoCidadaoPec;
	}

	/**
	 * When the field is null, this builds QFatoIvcf through its one-argument metadata constructor,
	 * so the nested associations come from PathInits.getFor rather than from this object's inits.
	 */
	public QFatoIvcf ultimoFatoIvcf() {
		if (ultimoFatoIvcf == null) {
			ultimoFatoIvcf = new QFatoIvcf(forProperty("ultimoFatoIvcf"));
		}
		return ultimoFatoIvcf;
	}

}
