/*
 * Pages through vaccine doses whose name contains the query text, ordered by their short code.
 * When both an immunobiological and a strategy are chosen, only doses that appear in a vaccination
 * rule linking those two are kept.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDoseImunobiologico.tbDoseImunobiologico;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbRegraVacinalEstrategia.tbRegraVacinalEstrategia;

import br.gov.bradebex.esus.DoseService;
import br.gov.bradebex.esus.dose.DoseSearchDTO;
import br.gov.bradebex.esus.dose.MDoseSearchDTO;
import br.gov.bradebex.esus.filter.seletor.dose.DoseSearchDTOSeletor;
import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.query.ListSubQuery;
import com.obdelix.seriet10.common.types.PageDTO;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DoseServiceImpl implements DoseService {

	private SQLContext sqlContext;

	@Inject
	public DoseServiceImpl(SQLContext sqlContext) {
		this.sqlContext = sqlContext;
	}

	public PageDTO<DoseSearchDTO> loadPage(DoseSearchDTOSeletor seletor, int pageIndex, int pageLength) {

		final SQLQuery query = this.sqlContext.newQuery();

		query.from(tbDoseImunobiologico);

		// Both ids must be present; with only one of them, no rule filter is applied and doses of
		// any rule can match. The subquery lists the dose codes of rules matching both ids, and IN
		// keeps only those doses.
		if (seletor.hasImuno() && seletor.hasEstrategia()) {

			SQLSubQuery subQuery = new SQLSubQuery();
			subQuery.from(tbRegraVacinalEstrategia);
			subQuery.where(tbRegraVacinalEstrategia.coImunobiologico.eq(seletor.getIdImuno())
					.and(tbRegraVacinalEstrategia.coEstrategiaVacinacao.eq(seletor.getIdEstrategia())));
			subQuery.exists();

			ListSubQuery<Long> listCoDoseImunobiologico = subQuery
					.list(tbRegraVacinalEstrategia.coDoseImunobiologico);

			query.where(tbDoseImunobiologico.coDoseImunobiologico.in(listCoDoseImunobiologico));
		}

		// getQuery must not be null. The text is uppercased before the contains match, and an
		// empty text matches every non-null name.
		query.where(tbDoseImunobiologico.noDoseImunobiologico.contains(seletor.getQuery().toUpperCase()));

		Select<DoseSearchDTO> select = new Select<>(DoseSearchDTO.class);
		select.as(tbDoseImunobiologico.coDoseImunobiologico, MDoseSearchDTO.meta.id);
		select.as(tbDoseImunobiologico.noDoseImunobiologico, MDoseSearchDTO.meta.nome);
		select.as(tbDoseImunobiologico.sgDoseImunobiologico, MDoseSearchDTO.meta.identificador);

		query.orderBy(tbDoseImunobiologico.sgDoseImunobiologico.asc());
		query.limit(pageLength);
		// Offset is computed in long, with pageIndex read as unsigned, so large pages cannot
		// overflow int; for example, page 2 with length 20 gives offset 40.
		query.offset(Integer.toUnsignedLong(pageIndex) * pageLength);

		return new PageDTO<>(query.list(select), pageIndex, pageLength, query.count());
	}
}
