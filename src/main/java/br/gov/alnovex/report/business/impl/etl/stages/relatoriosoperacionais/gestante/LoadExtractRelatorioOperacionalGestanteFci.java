/*
 * Collects the individual registration fact rows for one citizen that are marked pregnant, active
 * and not generated automatically, in ascending time key order. Each row is appended as a
 * ResultDTO to the FCI list of the shared DTO. The list is only appended to, so calling load twice
 * for the same citizen adds the same rows again.
 */
package br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.gestante;

import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;

import java.util.List;

import javax.inject.Inject;

import lombok.Data;

import org.springframework.stereotype.Component;

@Component
public class LoadExtractRelatorioOperacionalGestanteFci {

	@Inject
	SQLContext sqlContext;

	public void load(LoadExtractRelatorioOperacionalGestanteDTO gestanteDTO, Long coCidadao) {

		List<Tuple> list = sqlContext.newQuery()
				.from(QTbFatCadIndividual.tbFatCadIndividual)
				.where(
				      //@formatter:off
        		  QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPec.eq(coCidadao)
        		      .and(QTbFatCadIndividual.tbFatCadIndividual.stGestante.eq(1))
        		      .and(QTbFatCadIndividual.tbFatCadIndividual.stFichaInativa.eq(0))
        		      .and(QTbFatCadIndividual.tbFatCadIndividual.stGeradoAutomaticamente.eq(0))
        		  //@formatter:on		   
		    )
				.orderBy(QTbFatCadIndividual.tbFatCadIndividual.coDimTempo.asc())
				.list(QTbFatCadIndividual.tbFatCadIndividual.coSeqFatCadIndividual,
						QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPec,
						QTbFatCadIndividual.tbFatCadIndividual.coDimTempo,
						QTbFatCadIndividual.tbFatCadIndividual.stGestante);

		for (Tuple tuple : list) {
			ResultDTO dto = new ResultDTO();

			// coSeqFat takes the individual registration key, and coDimCidadaoGrupo takes the
			// citizen id from coFatCidadaoPec.
			dto.setCoSeqFat(tuple.get(QTbFatCadIndividual.tbFatCadIndividual.coSeqFatCadIndividual));
			dto.setCoDimCidadaoGrupo(tuple.get(QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPec));
			dto.setCoDimTempo(tuple.get(QTbFatCadIndividual.tbFatCadIndividual.coDimTempo));
			
			gestanteDTO.getResultFci().add(dto);
		}

	}

	@Data
	public static class ResultDTO {
		private Long coSeqFat;
		private Long coDimCidadaoGrupo;
		private Long coDimTempo;

	}
}
