/*
 * Looks up a single column of the place table through the QueryDSL SQL context.
 */
package br.gov.bradebex.esus.user.services;

import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbLocalidade;
import br.gov.bradebex.esus.sql.SQLContext;

import org.springframework.stereotype.Service;

/**
 * Reads the places (tb_localidade).
 */
@Service
public class LocalidadeServiceImpl {

	private final SQLContext sqlContext;

	public LocalidadeServiceImpl(SQLContext sqlContext) {
		this.sqlContext = sqlContext;
	}

	/** The IBGE code of the place, or null when there is no such place. */
	public String getCodigoIbgeByLocalidadeId(long localidadeId) {
		QTbLocalidade localidade = QTbLocalidade.tbLocalidade;
		// Only the IBGE column is read. A place stored without an IBGE code also yields null, so
		// null alone doesn't prove the place is missing.
		return sqlContext.newQuery().from(localidade).where(localidade.coSeqLocalidade.eq(localidadeId)).singleResult(localidade.coIbge);
	}
}
