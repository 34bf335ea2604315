/*
 * Deletes duplicate individual registration facts, keeping only the row with the highest
 * coSeqFatCadIndividual for each nuUuidFichaOrigem and coDimTempo pair. pages lists that kept id
 * for every duplicated pair and splits the list into pages. process looks up each kept row's pair
 * and deletes the other rows of that pair.
 */
package br.gov.alnovex.report.business.impl.etl.transform;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual.tbFatCadIndividual;

import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Processador que evita que cadastros em duplicidade possam ser contados.
 * Controla a procedencia de registros de mesma ficha de cadastro
 * 
 */
@Component
public class CalculaFichasValidasCadastrosIndividual implements
		CollectionPagedProcessor<List<Long>> {
	
	@Inject
	private SQLContext sqlContext;
	
	private static final Integer BATCH_SIZE  = 200;
	
	@Override
	public List<List<Long>> pages(final ReportEtlChannelContext context){
		
		 // Only pairs with more than one row produce an id: if one pair has ids 10, 12 and 15,
		 // then 15 is listed.
		 List<Long> lista = sqlContext.newQuery()
				.from(tbFatCadIndividual)
				.groupBy(
					tbFatCadIndividual.nuUuidFichaOrigem,
					tbFatCadIndividual.coDimTempo
				)
				.having(tbFatCadIndividual.count().gt(1))
				.list(tbFatCadIndividual.coSeqFatCadIndividual.max());
		 // Pages are consecutive slices of the list, 200 ids each unless the context gives another
		 // size.
		 return Lists.partition(lista,context.getProcessorPageSize(this,BATCH_SIZE));
	}
	
	@Override
	public boolean process(final ReportEtlChannelContext context, final List<Long> value) {
		
		// Reads back the pair of each kept id; an id that is no longer present returns no row, so
		// nothing is deleted for it.
		List<Tuple> tuples = sqlContext.newQuery()
				.from(tbFatCadIndividual)
				.where(
					tbFatCadIndividual.coSeqFatCadIndividual.in(value)
				)
				.list(
						tbFatCadIndividual.nuUuidFichaOrigem,
						tbFatCadIndividual.coDimTempo,
						tbFatCadIndividual.coSeqFatCadIndividual
					);

		// Processa as fichas duplicadas
		for (Tuple tuple : tuples) {
			Long coSeq = tuple.get(tbFatCadIndividual.coSeqFatCadIndividual);
			String uuid = tuple.get(tbFatCadIndividual.nuUuidFichaOrigem);
			Long coDimTempo = tuple.get(tbFatCadIndividual.coDimTempo);

			// Apaga cadastros antigos
			sqlContext.delete(tbFatCadIndividual)
				.where(
					tbFatCadIndividual.nuUuidFichaOrigem.eq(uuid),
					tbFatCadIndividual.coDimTempo.eq(coDimTempo),
					tbFatCadIndividual.coSeqFatCadIndividual.ne(coSeq)
				)
				.execute();
		}

		return true;
	}

	@Override
	public Long pageWeight(final ReportEtlChannelContext context, List<Long> page) {
		// Weight is the number of kept ids in the page.
		return new Long(page.size());
	}
	
}
