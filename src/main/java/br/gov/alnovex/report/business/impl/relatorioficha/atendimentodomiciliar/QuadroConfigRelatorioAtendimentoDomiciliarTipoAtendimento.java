/*
 * Builds the "Tipo de atendimento" panel of the home-care report. It groups the fact query for the
 * given selectors by attendance-type code and counts forms per code. It then left-joins those
 * counts onto the attendance-type dimension, restricted to three enum types. Each listed type
 * becomes a QuadroListReportDTO with its description and count, and a type with no forms gets 0.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoAtendimento;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioAtendimentoDomiciliarTipoAtendimento extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

		// Only these three attendance types are listed. Their ids are turned into text because
		// they are matched with in() against nuIdentificador further down.
		List<String> tiposAtendimento = Arrays.asList(
				TipoAtendimentoDbEnum.ATENDIMENTO_PROGRAMADO.getId().toString(),
				TipoAtendimentoDbEnum.ATENDIMENTO_NAO_PROGRAMADO.getId().toString(),
				TipoAtendimentoDbEnum.VISITA_DOMICILIAR_POS_OBITO.getId().toString()
		);
		
		ListSubQuery<Tuple> subQueryGrouped = null;
		
		{ /* Query agrupada */
			
			SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
			VirtualFactFichaAtendimentoDomiciliar virtualTable = new VirtualFactFichaAtendimentoDomiciliar(PATH_FATO);
			
			// Counts non-null nuUuidFicha values per coDimTipoAtendimento. The aliases given here
			// must match the names read through f_grouped in the outer query.
			subQueryGrouped = new SQLSubQuery()
					.from(virtualTable.getQuery(selectors), PATH_FATO)
					.groupBy(virtualTable.coDimTipoAtendimento)
					.list(virtualTable.coDimTipoAtendimento.as("coDimTipoAtendimento"), virtualTable.nuUuidFicha.count().as("quantidade"));
		}
		
		{ /* Agora que temos a query agrupada, junta com a tabela de dimensão Tipo Atendimento */

			SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
			// Null for a type missing from the grouped result; coalesced to 0, so such a type
			// still appears with a zero count.
			Coalesce<Long> count = Expressions.numberPath(Long.class, P_SUB_GROUP,"quantidade").coalesce(0L);
			
			List<Tuple> list = sqlContext.newQuery()
					.from(QTbDimTipoAtendimento.tbDimTipoAtendimento)
					.leftJoin(subQueryGrouped, P_SUB_GROUP)
						.on(QTbDimTipoAtendimento.tbDimTipoAtendimento.coSeqDimTipoAtendimento.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTipoAtendimento")))
						.where(QTbDimTipoAtendimento.tbDimTipoAtendimento.nuIdentificador.in(tiposAtendimento))
					.orderBy(QTbDimTipoAtendimento.tbDimTipoAtendimento.coOrdem.asc(), QTbDimTipoAtendimento.tbDimTipoAtendimento.dsTipoAtendimento.asc())
					.list(QTbDimTipoAtendimento.tbDimTipoAtendimento.dsTipoAtendimento, count);
			
			List<QuadroListReportDTO> result = new LinkedList<>();
			
			for (Tuple tuple : list) {
				QuadroListReportDTO dto = new QuadroListReportDTO();
				dto.setDescricao(tuple.get(QTbDimTipoAtendimento.tbDimTipoAtendimento.dsTipoAtendimento));
				// Read with the same Coalesce instance given to list(), since the tuple finds the
				// column by that expression.
				dto.setQuantidade(tuple.get(count));
				result.add(dto);
			}
			
			return result;
		}
	}

	@Override
	public String getTitle() {
		return "Tipo de atendimento";
	}

}
