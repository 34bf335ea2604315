/*
 * Pages through vaccination strategies whose name contains the query text. When an
 * immunobiological is chosen, only strategies that appear in a vaccination rule for it are kept.
 * Results are ordered by a separate filter-name column that is not returned in the DTO.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbEstrategiaVacinacao.tbEstrategiaVacinacao;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbRegraVacinalEstrategia.tbRegraVacinalEstrategia;

import br.gov.bradebex.esus.EstrategiaService;
import br.gov.bradebex.esus.estrategia.EstrategiaSearchDTO;
import br.gov.bradebex.esus.estrategia.MEstrategiaSearchDTO;
import br.gov.bradebex.esus.filter.seletor.estrategia.EstrategiaSearchDTOSeletor;
import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.query.ListSubQuery;
import com.obdelix.seriet10.common.types.PageDTO;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class EstrategiaServiceImpl implements EstrategiaService {

	private SQLContext sqlContext;

	@Inject
	public EstrategiaServiceImpl(SQLContext sqlContext) {
		this.sqlContext = sqlContext;
	}

	public PageDTO<EstrategiaSearchDTO> loadPage(EstrategiaSearchDTOSeletor seletor, int pageIndex,
			int pageLength) {

		final SQLQuery query = this.sqlContext.newQuery();

		query.from(tbEstrategiaVacinacao);
		// The subquery lists the strategy codes of rules for the chosen immunobiological, and IN
		// keeps only those strategies. Without an immunobiological, strategies with no rule at all
		// can also appear.
		if (seletor.hasImuno()) {
			SQLSubQuery subQuery = new SQLSubQuery();
			subQuery.from(tbRegraVacinalEstrategia);
			subQuery.where(tbRegraVacinalEstrategia.coImunobiologico.eq(seletor.getIdImuno()));
			subQuery.exists();

			ListSubQuery<Long> listCoEstrategiaVacinacao = subQuery
					.list(tbRegraVacinalEstrategia.coEstrategiaVacinacao);

			query.where(tbEstrategiaVacinacao.coEstrategiaVacinacao.in(listCoEstrategiaVacinacao));
		}
		// getQuery must not be null. The text is uppercased before the contains match, and an
		// empty text matches every non-null name.
		query.where(tbEstrategiaVacinacao.noEstrategiaVacinacao.contains(seletor.getQuery().toUpperCase()));

		Select<EstrategiaSearchDTO> select = new Select<>(EstrategiaSearchDTO.class);
		select.as(tbEstrategiaVacinacao.coEstrategiaVacinacao, MEstrategiaSearchDTO.meta.id);
		select.as(tbEstrategiaVacinacao.noIdentificador, MEstrategiaSearchDTO.meta.identificador);
		select.as(tbEstrategiaVacinacao.noEstrategiaVacinacao, MEstrategiaSearchDTO.meta.nome);

		query.orderBy(tbEstrategiaVacinacao.noEstrategiaVacinacaoFiltro.asc());
		query.limit(pageLength);
		// Offset is computed in long, with pageIndex read as unsigned; for example, page 3 with
		// length 10 gives offset 30.
		query.offset(Integer.toUnsignedLong(pageIndex) * pageLength);

		return new PageDTO<>(query.list(select), pageIndex, pageLength, query.count());
	}
}
