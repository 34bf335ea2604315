/*
 * Reads every dental care fact row for one citizen, oldest time key first, and appends one
 * ResultDTO per row to the FAO list of the shared gestante DTO. Each call only adds to that list
 * and never clears it, so the caller owns its contents, and a citizen with no rows leaves it
 * unchanged.
 */
package br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.gestante;

import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoOdonto;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;

import java.util.List;

import javax.inject.Inject;

import lombok.Data;

import org.springframework.stereotype.Component;

@Component
public class LoadExtractRelatorioOperacionalGestanteFao {

	@Inject
	SQLContext sqlContext;

	public void load(LoadExtractRelatorioOperacionalGestanteDTO gestanteDTO, Long coCidadao) {

		// Rows come back sorted ascending by coDimTempo, so the appended entries keep the order of
		// the time dimension key.
		List<Tuple> list = sqlContext.newQuery()
				.from(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto)
				.where(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coFatCidadaoPec.eq(coCidadao))
				.orderBy(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimTempo.asc())
				.list(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coSeqFatAtdOdnt,
						QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coFatCidadaoPec,
						QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimTempo,
						QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stGestante);

		for (Tuple tuple : list) {
			ResultDTO dto = new ResultDTO();

			dto.setCoSeqFat(tuple.get(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coSeqFatAtdOdnt));
			dto.setCoDimCidadaoGrupo(tuple.get(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coFatCidadaoPec));
			dto.setCoDimTempo(tuple.get(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimTempo));
			// The raw stGestante column value is turned into the Boolean field through
			// QueryDslSqlHelper.isTrue rather than copied directly.
			dto.setStGestante(QueryDslSqlHelper.isTrue(tuple.get(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stGestante)));	
			
			// getResultFao must return a non-null list, because entries are added to it without
			// any check.
			gestanteDTO.getResultFao().add(dto);	
		}
	}

	@Data
	public static class ResultDTO {
		private Long coSeqFat;
		private Long coDimCidadaoGrupo;
		private Long coDimTempo;
		private Boolean stGestante;

	}
}
