/*
 * Links each territory row that is still unprocessed for the responsible step to a territory row
 * for the responsible citizen named on its individual record, and creates that row when none
 * exists. pages lists the unprocessed row keys in ascending order and cuts them into pages.
 * process handles one page: for each dependant it reuses a responsible row already in the table or
 * one created earlier in the same page, or else takes a new sequence value and queues an insert.
 * Each dependant is updated at once to point at that row and is marked processed, while the queued
 * inserts are written only at the final flush.
 */
package br.gov.alnovex.report.business.impl.etl.stages.territorio.cidadao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoSaidaCadastroService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoTerritorio;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import lombok.EqualsAndHashCode;

import org.springframework.stereotype.Component;

@Component
public class ExtractConsolidadoCidadaoResponsavelSemFciTerritorioService implements
		CollectionPagedProcessor<List<Long>> {
	
	/**
	 * Default size handed to getProcessorPageSize when the keys are split into pages.
	 */
	private static final Integer PROCESSAMENTO_PAGE_SIZE = 200;
	
	@Inject SQLContext sqlContext;
	@Inject EtlSequenceManager etlSequenceManager;
	
	@Override
	public Collection<List<Long>> pages(ReportEtlChannelContext context) throws ETLException {
		
		QTbFatCidadaoTerritorio tbFatCidadaoTerritorio = QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio;
		
		// All unprocessed keys are held in memory; ascending order keeps the split deterministic.
		List<Long> list = sqlContext.newQuery()
				.from(tbFatCidadaoTerritorio)
				.where(tbFatCidadaoTerritorio.stProcessadoCidadaoRespnsvl.isNull())
				.orderBy(tbFatCidadaoTerritorio.coSeqFatCidadaoTerritorio.asc())
				.list(tbFatCidadaoTerritorio.coSeqFatCidadaoTerritorio);
		
		// Guava partition yields consecutive sublists with only the last one shorter, e.g. 450
		// keys at size 200 give pages of 200, 200 and 50.
		List<List<Long>> pages = Lists.partition(list, context.getProcessorPageSize(this, PROCESSAMENTO_PAGE_SIZE));
		
		return pages;
	}

	@Override
	public boolean process(ReportEtlChannelContext context, List<Long> coSeqs)
			throws ETLException {
		
		// A fresh context for each page, so its batched inserts belong to this page alone and are
		// written by the flush after the loop.
		ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext,null);
		
		QTbFatCidadaoTerritorio tbFci = QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio;
		QTbFatCadIndividual fci = QTbFatCadIndividual.tbFatCadIndividual;
		
		// The processed flag is checked again so rows handled since paging are skipped; rows whose
		// individual record names no responsible citizen are filtered out here and are never
		// updated by this class.
		List<Tuple> tuples = sqlContext.newQuery()
				.from(tbFci)
				.join(fci).on(tbFci.coFatCadIndividual.eq(fci.coSeqFatCadIndividual))
				.where(tbFci.coSeqFatCidadaoTerritorio.in(coSeqs)
						.and(tbFci.stProcessadoCidadaoRespnsvl.isNull())
						.and(fci.coFatCidadaoPecResponsvl.isNotNull()))
				.orderBy(fci.coFatCidadaoPecResponsvl.asc())
				.list(tbFci.coDimMunicipio
						, tbFci.coDimUnidadeSaude
						, tbFci.coDimEquipe
						, tbFci.nuMicroArea
						, tbFci.coSeqFatCidadaoTerritorio
						, fci.coFatCidadaoPecResponsvl);
		
		// responsáveis inseridos neste lote, ainda não gravados no banco
		Map<DTOCidadaoTerritorioResp,Long> cidadaoTerritorioRespInserteds = new HashMap<>();
		
		for (Tuple tuple : tuples) {
			
			Long coDimMunicipio = tuple.get(tbFci.coDimMunicipio);
			Long coDimUnidadeSaude = tuple.get(tbFci.coDimUnidadeSaude);
			Long coDimEquipe = tuple.get(tbFci.coDimEquipe);
			String nuMicroArea = tuple.get(tbFci.nuMicroArea);
			Long coFatCidadaoPecResponsvl = tuple.get(fci.coFatCidadaoPecResponsvl);
			Long coSeqFatCidadaoTerritorioDependente = tuple.get(tbFci.coSeqFatCidadaoTerritorio);
			
			// The key is municipality, unit, team and responsible citizen, with no micro area, so
			// dependants in different micro areas of one team share a single responsible row that
			// carries the micro area of the first of them.
			DTOCidadaoTerritorioResp dto = new DTOCidadaoTerritorioResp();
			dto.coDimMunicipio = coDimMunicipio;
			dto.coDimUnidadeSaude = coDimUnidadeSaude;
			dto.coDimEquipe = coDimEquipe;
			dto.coFatCidadaoPec = coFatCidadaoPecResponsvl;
			
			// The map is checked first because inserts queued in reportEtlContext are not yet in
			// the table, so the database lookup alone would miss them and create a duplicate row.
			Long coSeqFatCidadaoTerritorioResponsavel = cidadaoTerritorioRespInserteds.get(dto);
			
			if (coSeqFatCidadaoTerritorioResponsavel == null) {
				
				// uniqueResult expects at most one existing row for this key.
				coSeqFatCidadaoTerritorioResponsavel = sqlContext.newQuery()
						.from(tbFci)
						.where(tbFci.coDimMunicipio.eq(coDimMunicipio)
								.and(tbFci.coDimUnidadeSaude.eq(coDimUnidadeSaude))
								.and(tbFci.coDimEquipe.eq(coDimEquipe))
								.and(tbFci.coFatCidadaoPec.eq(coFatCidadaoPecResponsvl)))
						.uniqueResult(tbFci.coSeqFatCidadaoTerritorio);
			}
			
			// Rows found in the database are not put into the map, so a later dependant with the
			// same key repeats the query.
			if (coSeqFatCidadaoTerritorioResponsavel == null) {
				
				// The key is stored in the map before the insert is queued, so later dependants in
				// this page reuse it.
				coSeqFatCidadaoTerritorioResponsavel = etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(tbFci.coSeqFatCidadaoTerritorio));
				cidadaoTerritorioRespInserteds.put(dto, coSeqFatCidadaoTerritorioResponsavel);
				
				QTbFatCadIndividual tbFatCadIndividual = QTbFatCadIndividual.tbFatCadIndividual;
				// Exit type comes from the responsible's newest individual record by coDimTempo;
				// when there is no record or the type is null, stVivo stays true.
				Long coDimTipoSaidaCadastro = sqlContext.newQuery()
					.from(tbFatCadIndividual)
					.where(tbFatCadIndividual.coFatCidadaoPec.eq(coFatCidadaoPecResponsvl))
					.orderBy(tbFatCadIndividual.coDimTempo.desc())
					.limit(1)
					.uniqueResult(tbFatCadIndividual.coDimTipoSaidaCadastro);
				
				boolean stVivo = true;
				
				if (coDimTipoSaidaCadastro != null) {
					// stVivo becomes false only when the exit type equals MOTIVO_SAIDA_OBITO.
					stVivo = DimensaoTipoSaidaCadastroService.MOTIVO_SAIDA_OBITO.compareTo(coDimTipoSaidaCadastro) != 0;
				}
				
				// The new row has no individual record and is marked processed, so later calls to
				// pages never return it.
				Record record = new Record(tbFci);
				record.set(tbFci.coSeqFatCidadaoTerritorio, coSeqFatCidadaoTerritorioResponsavel);
				record.setNull(tbFci.coFatCadIndividual);
				record.set(tbFci.coDimMunicipio   ,  coDimMunicipio)         ;
				record.set(tbFci.coDimUnidadeSaude  ,coDimUnidadeSaude)     ;
				record.set(tbFci.coDimEquipe        ,coDimEquipe)            ;
				record.set(tbFci.nuMicroArea        ,nuMicroArea)            ;
				// The responsible row points at itself as its own responsible.
				record.set(tbFci.coFatCiddoTerrtrioResp, coSeqFatCidadaoTerritorioResponsavel)		;
				record.set(tbFci.coFatCidadaoPec    ,coFatCidadaoPecResponsvl)   ;
				record.set(tbFci.stProcessadoCidadaoRespnsvl ,1); //já processado, pois ele será responsavel
				record.set(tbFci.stVivo             ,QueryDslSqlHelper.booleanExpression(stVivo))     ;
				record.set(tbFci.stMudouSe          ,0)               ;
				record.set(tbFci.stResponsavel      ,1)               ;
				record.set(tbFci.stCnsNull          ,0)               ;
				record.set(tbFci.stResponsavelComFci,0)               ;
				record.set(tbFci.stResponsavelInformado,1)             ;
				record.set(tbFci.stCidadaoConsistente,0)               ;
				
				// Only queued here; it is not visible to the lookups above until the flush.
				reportEtlContext.insertBatch(record);
			}
			
			// Runs immediately for each dependant, unlike the batched insert, so a dependant can
			// point at a key whose row is written only at the flush.
			sqlContext.update(tbFci)
				.set(tbFci.coFatCiddoTerrtrioResp,coSeqFatCidadaoTerritorioResponsavel)
				.set(tbFci.stProcessadoCidadaoRespnsvl,1)
				.where(tbFci.coSeqFatCidadaoTerritorio.eq(coSeqFatCidadaoTerritorioDependente))
				.execute();
		}
		
		// Must run after the loop so that every responsible row queued for the page is inserted.
		reportEtlContext.flush();
		
		return true;
	}

	@Override
	public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
		// Weight is the number of keys in the page.
		return new Long(page.size());
	}
	
	/**
	 * Lombok builds equals and hashCode from the four fields so the type works as a HashMap key;
	 * changing the fields changes which dependants share a responsible row.
	 */
	@EqualsAndHashCode
	class DTOCidadaoTerritorioResp {
		Long coDimMunicipio;
		Long coDimUnidadeSaude;
		Long coDimEquipe;
		Long coFatCidadaoPec;
	}
}
