/*
 * Offers typed Querydsl paths for the FatoCidadaoPec entity's columns. It has no association
 * fields, so no PathInits is involved and each constructor passes straight to EntityPathBase.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import br.ufsc.bridge.pec.model.relatorio.FatoCidadaoPec;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;

/**
 * QFatoCidadaoPec is a Querydsl query type for FatoCidadaoPec
 */
public class QFatoCidadaoPec extends EntityPathBase<FatoCidadaoPec> {

	private static final long serialVersionUID = 509995913L;

	/**
	 * Default root instance; the other query types reach this class through their own association
	 * paths, under property names such as fatoCidadaoPec and cidadaoPec.
	 */
	public static final QFatoCidadaoPec fatoCidadaoPec = new QFatoCidadaoPec("fatoCidadaoPec");

	public final NumberPath<Long> cidadao = createNumber("cidadao", Long.class);

	public final ext.java.lang.q4.QString cns = new ext.java.lang.q4.QString(forProperty("cns"));

	public final ext.java.lang.q4.QString cpf = new ext.java.lang.q4.QString(forProperty("cpf"));

	public final NumberPath<Long> dimensaoSexoId = createNumber("dimensaoSexoId", Long.class);

	public final NumberPath<Long> dimensaoTempoNascimentoId = createNumber("dimensaoTempoNascimentoId", Long.class);

	public final NumberPath<Long> id = createNumber("id", Long.class);

	public final ext.java.lang.q4.QString nome = new ext.java.lang.q4.QString(forProperty("nome"));

	public final ext.java.lang.q4.QString nomeSocial = new ext.java.lang.q4.QString(forProperty("nomeSocial"));

	public QFatoCidadaoPec(String variable) {
		super(FatoCidadaoPec.class, PathMetadataFactory.forVariable(variable));
	}

	/**
	 * Takes the runtime type from the given path, so a path to a subtype of FatoCidadaoPec keeps
	 * that subtype.
	 */
	public QFatoCidadaoPec(Path<? extends FatoCidadaoPec> path) {
		super(path.getType(), path.getMetadata());
	}

	public QFatoCidadaoPec(PathMetadata metadata) {
		super(FatoCidadaoPec.class, metadata);
	}

}
