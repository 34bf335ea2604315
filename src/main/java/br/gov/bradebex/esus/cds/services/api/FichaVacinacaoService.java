/*
 * Looks up a manufacturer in the manufacturer table with a case-insensitive Querydsl SQL
 * comparison and returns the stored spelling, so differently cased input maps to one registered
 * name.
 */
package br.gov.bradebex.esus.cds.services.api;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbImunobiologicoFabricante.tbImunobiologicoFabricante;

import br.gov.bradebex.esus.sql.SQLContext;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * Vaccination form lookups shared with the ETL: the name under which a manufacturer is registered.
 */
@Service
public class FichaVacinacaoService {

	@Inject
	private SQLContext sqlContext;

	/**
	 * The registered name of the manufacturer whose name equals the given one ignoring case, or null
	 * when none is registered.
	 */
	public String getFabricanteNormalizado(String fabricante) {
		// limit(1) keeps uniqueResult from failing when several rows match ignoring case. With no
		// ordering, which of those rows is returned is not fixed.
		return sqlContext.newQuery()
				.from(tbImunobiologicoFabricante)
				.where(tbImunobiologicoFabricante.noFabricante.equalsIgnoreCase(fabricante))
				.limit(1)
				.uniqueResult(tbImunobiologicoFabricante.noFabricante);
	}

}
