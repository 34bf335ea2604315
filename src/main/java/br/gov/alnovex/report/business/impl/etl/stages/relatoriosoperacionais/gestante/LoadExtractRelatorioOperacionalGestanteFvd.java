/*
 * Finds the home visit fact rows for one citizen that pass the visit-reason and outcome filters,
 * and appends each one as a ResultDTO to the FVD list of the shared DTO. The inner join to the
 * visit outcome dimension drops any visit that has no matching outcome row. The query sets no
 * orderBy, so list order is whatever the database returns. As with the other lists, results are
 * only added and never cleared.
 */
package br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.gestante;

import br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.DesfechoDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimDesfechoVisita;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVisitaDomiciliar;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import lombok.Data;

import org.springframework.stereotype.Component;

@Component
public class LoadExtractRelatorioOperacionalGestanteFvd {

	@Inject
	SQLContext sqlContext;

	public void load(LoadExtractRelatorioOperacionalGestanteDTO gestanteDTO, Long coCidadao) {

		List<Tuple> list = sqlContext.newQuery()
				.from(QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar)
				.join(QTbDimDesfechoVisita.tbDimDesfechoVisita)
				.on(QTbDimDesfechoVisita.tbDimDesfechoVisita.coSeqDimDesfechoVisita.eq(QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar.coDimDesfechoVisita))
				.where(
				    //@formatter:off
						QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar.coFatCidadaoPec.eq(coCidadao)
							.and(QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar.stMotVisCadAtt.add(QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar.stMotVisVisitaPeriodica).eq(0))
							.and(QTbDimDesfechoVisita.tbDimDesfechoVisita.nuIdentificador.notIn(Arrays.asList(DesfechoDbEnum.AUSENTE.getId().toString(), DesfechoDbEnum.VISITA_RECUSADA.getId().toString())))
						//@formatter:on
				)
				.list(QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar.coSeqFatVisitaDomiciliar,
						QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar.coFatCidadaoPec,
						QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar.coDimTempo);


		for (Tuple tuple : list) {
			ResultDTO dto = new ResultDTO();

			dto.setCoSeqFatVisitaDomiciliar(tuple.get(QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar.coSeqFatVisitaDomiciliar));
			dto.setCoDimCidadaoGrupo(tuple.get(QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar.coFatCidadaoPec));
			dto.setCoDimTempo(tuple.get(QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar.coDimTempo));
			
			gestanteDTO.getResultFvd().add(dto);
		}
	}

	@Data
	public static class ResultDTO {
		private Long coSeqFatVisitaDomiciliar;
		private Long coDimCidadaoGrupo;
		private Long coDimTempo;
	}
}
