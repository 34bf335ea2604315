/*
 * Counts vaccination records per prescribing professional's CBO, using the same two-step shape as
 * the dose table. A grouped subquery runs over the filtered facts joined to their vaccine rows,
 * and then the CBO dimension is joined to those groups and mapped to DTOs. Here the aliases and
 * the coalesced quantity are final fields shared by every call, and the SQL context comes in
 * through the constructor.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.vacinacao;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacaoVacina;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioVacinacaoEspecialidadePrescritor extends QuadroConfigTemplateQuadroListReportDTO {
	
	private final SQLContext sqlContext;
	
	public QuadroConfigRelatorioVacinacaoEspecialidadePrescritor(final SQLContext sqlContext) {
		this.sqlContext = sqlContext;
	}
	
	private final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
	private final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
	/**
	 * Projected in the outer query and used again as the tuple key, so both places must use this
	 * same instance.
	 */
	private final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

	@Override
	public String getTitle() {
		return "Especialidade do profissional prescritor";
	}
	
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		
		// A new virtual fact is built on each call, bound to the shared fato alias that the
		// subquery's from also uses.
		VirtualFactFatVacinacao virtual = new VirtualFactFatVacinacao(PATH_FATO);
		
		
		// Grouping is by prescriber CBO. Rows with a null prescriber CBO form one group whose key
		// matches no CBO row in the join below, so that group is not listed.
		ListSubQuery<Tuple> subQueryGrouped = new SQLSubQuery()
		.from(virtual.getQuery(selectors), PATH_FATO)
		.join(QTbFatVacinacaoVacina.tbFatVacinacaoVacina)
		.on(virtual.coSeqFatVacinacao.eq(QTbFatVacinacaoVacina.tbFatVacinacaoVacina.coFatVacinacao))
		.where(QTbFatVacinacaoVacina.tbFatVacinacaoVacina.stRegistroAnterior.eq(0))
		.groupBy(QTbFatVacinacaoVacina.tbFatVacinacaoVacina.coDimCboPrescritor)
		.list(
			QTbFatVacinacaoVacina.tbFatVacinacaoVacina.coDimCboPrescritor.as("coDimCboPrescritor"),
			virtual.nuUuidFicha.count().as("quantidade")
		);
		
		// Rows come out ordered by CBO id, not by name, and CBOs with no records are absent
		// because the join is inner.
		List<Tuple> list = sqlContext.newQuery()
		.from(QTbDimCbo.tbDimCbo)
		.join(subQueryGrouped, P_SUB_GROUP)
		.on(QTbDimCbo.tbDimCbo.coSeqDimCbo.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimCboPrescritor")))
		.orderBy(QTbDimCbo.tbDimCbo.coSeqDimCbo.asc())
		.list(
			QTbDimCbo.tbDimCbo.noCbo,
			P_SUB_GROUP_QUANTIDADE
		);
		
		List<QuadroListReportDTO> result = new LinkedList<>();
		for (Tuple tuple : list) {
			QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(QTbDimCbo.tbDimCbo.noCbo));
			dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
		
		return result;
		
	}

}
