/*
 * Recomputes the citizen group key stored on individual registration facts when the citizen group
 * dimension changed in this run. pages reads the DIM_CIDADAO_GRUPO_ATT flag set by the load stage.
 * If the flag is true, it bounds the work by the lowest and highest citizen fact id marked with
 * stLookupEtl = 1. process then walks one id range, looks up the new key for each fact row, queues
 * an update only where the key differs, and flushes the batch at the end.
 */
package br.gov.alnovex.report.business.impl.etl.stages.grupocidadao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual.tbFatCadIndividual;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec.tbFatCidadaoPec;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.context.UpdateRecord;
import br.gov.alnovex.report.business.impl.etl.ReportEtlStarterContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.query.Tuple;
import com.mysema.query.types.expr.NumberExpression;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections4.comparators.NullComparator;
import org.springframework.stereotype.Component;

/**
 * Reatualiza o relacionamento da dimensão cidadão grupo nos fatos de cadastro individuais.
 * 
 * O relacionamento é atualizado se: o relacionamento atual é diferente 
 * do novo relacionamento pesquisado na tbcidadaogrupo.
 *
 * Recebe o sinal (boolean) enviado pelo processamento da dimensão de cidadão grupo, indicando
 * que houve alteração na tbcidadaogrupo.
 *
 */
@Component
public class RelookupDimCidadaoGrupoFatCadIndividualCoDimCidadaoGrupo implements PaginationProcessor {
	
	@Inject
	SQLContext sqlContext;
	@Inject
	ReportEtlCachContext reportEtlCachContext;
	@Inject
	DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

	/**
	 * The page size passed to context.getProcessorPageSize together with this processor.
	 */
	private static final Integer BATCH_SIZE = 1000;

	@Override
	public MinMaxPagination pages(ReportEtlChannelContext context) throws ETLException {
		
		//Se não houve alteração, processamento não prossegue
		if (! context.getValue(ReportEtlStarterContext.DIM_CIDADAO_GRUPO_ATT, Boolean.class)){
			// Returns null bounds without querying, and keeps the page size.
			return new MinMaxPagination(null, null, context.getProcessorPageSize(this, BATCH_SIZE));
		}
		
		NumberExpression<Long> pathMin = tbFatCidadaoPec.coSeqFatCidadaoPec.min();
		NumberExpression<Long> pathMax = tbFatCidadaoPec.coSeqFatCidadaoPec.max();		
		
		// A single tuple with the minimum and maximum id; both are null when no row has
		// stLookupEtl = 1.
		Tuple tuple = sqlContext.newQuery()
				.from(tbFatCidadaoPec)
				.where(tbFatCidadaoPec.stLookupEtl.eq(1))				
				.singleResult(pathMin, pathMax);
		
		return new MinMaxPagination(tuple.get(pathMin), tuple.get(pathMax), 
				context.getProcessorPageSize(this, BATCH_SIZE));
	}

	@Override
	public boolean process(final ReportEtlChannelContext context, final Long idMin, final Long idMax) throws ETLException {
		
		// A new context for each range collects the batched updates that are flushed below.
		ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
		// between includes both ends, so a range of 1 to 1000 covers ids 1 and 1000. Only facts
		// joined to a citizen fact with stLookupEtl = 1 are read.
		List<Tuple> tuples = sqlContext.newQuery()
				.from(tbFatCadIndividual)
				.join(tbFatCidadaoPec)
				.on(tbFatCidadaoPec.coSeqFatCidadaoPec.eq(tbFatCadIndividual.coFatCidadaoPec))
				.where(tbFatCidadaoPec.coSeqFatCidadaoPec.between(idMin, idMax)
						.and(tbFatCidadaoPec.stLookupEtl.eq(1)))
				.orderBy(tbFatCadIndividual.coSeqFatCadIndividual.asc())
				.list(
					tbFatCadIndividual.coSeqFatCadIndividual,
					tbFatCadIndividual.nuCns,
					tbFatCadIndividual.nuUuidFichaOrigem,
					tbFatCadIndividual.coFatCidadaoPec,
					tbFatCidadaoPec.coSeqFatCidadaoPec,
					tbFatCadIndividual.nuCpfCidadao
				);
		
		for (Tuple tuple : tuples) {
			
			String nuCns = tuple.get(tbFatCadIndividual.nuCns);
			String nuCpf = tuple.get(tbFatCadIndividual.nuCpfCidadao);
			String nuUuidFichaOrigem = tuple.get(tbFatCadIndividual.nuUuidFichaOrigem);
			Long coDimCidadaoGrupoOld = tuple.get(tbFatCadIndividual.coFatCidadaoPec);
			// The lookup uses the CNS, origin UUID and CPF taken from the fact row itself.
			Long coDimCidadaoGrupoNew = this.dimensaoCidadaoGrupoService.lookupByCnsCpf(reportEtlContext, nuCns, nuUuidFichaOrigem, nuCpf);
				
			// NullComparator treats two nulls as equal and a null as unequal to any value. Old 7
			// and new 7 are skipped. Old null with new 9, or old 7 with new null, fall through and
			// write the new value, null included.
			if(new NullComparator().compare(coDimCidadaoGrupoOld, coDimCidadaoGrupoNew) == 0) {
				continue;
			}
			
			Long coSeqFatCadIndividual = tuple.get(tbFatCadIndividual.coSeqFatCadIndividual);
				
			// The update targets one fact by its primary key and replaces only coFatCidadaoPec.
			UpdateRecord record = new UpdateRecord(tbFatCadIndividual);					
			record.addCondition(tbFatCadIndividual.coSeqFatCadIndividual.eq(coSeqFatCadIndividual));
			record.set(tbFatCadIndividual.coFatCidadaoPec, coDimCidadaoGrupoNew);				
				
			reportEtlContext.updateBatch(record);				
		}					

		// Writes the updates queued by updateBatch in the loop.
		reportEtlContext.flush();
		reportEtlContext.flush();
		
		return true;
	}

}
