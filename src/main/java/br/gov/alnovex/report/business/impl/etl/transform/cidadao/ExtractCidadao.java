/*
 * Copies pending individual-registration rows from tbFatCadIndividual into new tbFatCidadao rows,
 * one id range at a time. pages finds the smallest and largest coSeqFatCadIndividual whose
 * stProcessoCidadao is 1 and builds a MinMaxPagination from them. process reads the pending rows
 * of one range in id order and inserts a citizen row for each one not refused. It then queues an
 * update that sets stProcessoCidadao to 0 across the range and flushes the context. New rows get
 * stProcessoLinhaTempo CALCULAR_ARVORE, one of the PENDENTES_DE_PROCESSAMENTO codes, and the
 * family state PREPARAR_REGISTROS.
 */
package br.gov.alnovex.report.business.impl.etl.transform.cidadao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual.tbFatCadIndividual;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.context.UpdateRecord;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoSaidaCadastroService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.alnovex.report.business.impl.etl.transform.familia.FamiliaControleProcessamentoArvoreConstants;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.query.Tuple;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class ExtractCidadao implements PaginationProcessor {

	/**
	 * Passed to getProcessorPageSize for this processor as the requested page size.
	 */
	private static final int PAGE_SIZE = 1000;

	@Inject
	SQLContext sqlContext;
	@Inject
	ReportEtlCachContext reportEtlCachContext;

	@Inject
	private DimensaoTempoService dimensaoTempoService;
	
	@Override
	public MinMaxPagination pages(ReportEtlChannelContext context) throws ETLException {

		// When no row is pending, SQL MIN and MAX return null, so both bounds handed to
		// MinMaxPagination are null.
		Tuple uniqueResult = sqlContext.newQuery()
			.from(tbFatCadIndividual)
			.where(tbFatCadIndividual.stProcessoCidadao.eq(1))
			.uniqueResult(tbFatCadIndividual.coSeqFatCadIndividual.min(),
							tbFatCadIndividual.coSeqFatCadIndividual.max());
		
		Long min = uniqueResult.get(tbFatCadIndividual.coSeqFatCadIndividual.min());
		Long max = uniqueResult.get(tbFatCadIndividual.coSeqFatCadIndividual.max());
		return new MinMaxPagination(min, max, context.getProcessorPageSize(this, PAGE_SIZE));
	}

	@Override
	public boolean process(ReportEtlChannelContext context, Long idMin, Long idMax) throws ETLException {
		
		// Repeating the stProcessoCidadao = 1 filter skips rows in the range that were already
		// extracted. Ascending order makes inserts follow source id order.
		List<Tuple> list = sqlContext.newQuery()
			.from(tbFatCadIndividual)
			.where(tbFatCadIndividual.coSeqFatCadIndividual.between(idMin, idMax)
					.and(tbFatCadIndividual.stProcessoCidadao.eq(1))
					)
			.orderBy(tbFatCadIndividual.coSeqFatCadIndividual.asc())
			.list(tbFatCadIndividual.coSeqFatCadIndividual,
					tbFatCadIndividual.nuUuidFicha,
					tbFatCadIndividual.nuUuidFichaOrigem,
					tbFatCadIndividual.nuCns,
					tbFatCadIndividual.nuCpfCidadao,
					tbFatCadIndividual.coDimTempo,
					tbFatCadIndividual.coDimMunicipio,
					tbFatCadIndividual.coDimUnidadeSaude,
					tbFatCadIndividual.coDimEquipe,
					tbFatCadIndividual.stResponsavelFamiliar,
					tbFatCadIndividual.coDimTipoSaidaCadastro,
					tbFatCadIndividual.stRecusaCadastro,
					tbFatCadIndividual.stProcessoCidadao,
					tbFatCadIndividual.stFichaInativa);

		ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);

		// Looked up once per page and written to all eight validity and timeline columns of every
		// new row.
		Long coDimTempoNull = dimensaoTempoService.lookup(reportEtlContext, (Long) null);

		for (Tuple tuple : list) {
			boolean stRecusaCadastro = QueryDslSqlHelper.isTrue(tuple.get(tbFatCadIndividual.stRecusaCadastro));
			boolean stProcessoCidadao = QueryDslSqlHelper.isTrue(tuple.get(tbFatCadIndividual.stProcessoCidadao));
			// Refused rows get no citizen row, yet the range-wide update below still sets them to
			// 0, so they are not read again.
			if(stRecusaCadastro || !stProcessoCidadao) {
				continue;
			}
			criaRecordFatCidadao(reportEtlContext, coDimTempoNull, tuple);
		}

		// Same range and condition as the read, so every row read here leaves the pending state
		// whether or not it was inserted.
		UpdateRecord updateRecord = new UpdateRecord(tbFatCadIndividual);
		updateRecord.addCondition(tbFatCadIndividual.coSeqFatCadIndividual.between(idMin, idMax)
						.and(tbFatCadIndividual.stProcessoCidadao.eq(1)));
		updateRecord.set(tbFatCadIndividual.stProcessoCidadao, 0);
		
		reportEtlContext.updateBatch(updateRecord);
	
		reportEtlContext.flush();
		// Returns true even when the range held no rows.
		return true;
	}

	private void criaRecordFatCidadao(ReportEtlContext reportEtlContext, Long coDimTempoNull,
			Tuple tuple) {
		String cns;
		// O CNS só é gravado quando o CPF é nulo; caso contrário grava o CNS nulo
		if ("0          ".equals(tuple.get(tbFatCadIndividual.nuCpfCidadao))) {
			// Example: a CPF equal to the zero literal copies nuCns from the source. Any other
			// CPF, including null, stores the CNS zero literal below.
			cns = tuple.get(tbFatCadIndividual.nuCns);
		} else {
			cns = "0              ";
		}

		Record record = new Record(QTbFatCidadao.tbFatCidadao);
		// The primary key comes from the column's own sequence, not from the source id.
		record.set(QTbFatCidadao.tbFatCidadao.coSeqFatCidadao, QueryDslSqlHelper.nextValue(TableColumnSequences.sequenceOfColumn(QTbFatCidadao.tbFatCidadao.coSeqFatCidadao)));
		// The source id is kept in coFatCadIndividual, linking the citizen row back to its
		// registration.
		record.set(QTbFatCidadao.tbFatCidadao.coFatCadIndividual, tuple.get(tbFatCadIndividual.coSeqFatCadIndividual));
		record.set(QTbFatCidadao.tbFatCidadao.nuUuidFicha, tuple.get(tbFatCadIndividual.nuUuidFicha));
		record.set(QTbFatCidadao.tbFatCidadao.nuUuidFichaOrigem, tuple.get(tbFatCadIndividual.nuUuidFichaOrigem));
		record.set(QTbFatCidadao.tbFatCidadao.nuCns, cns);
		record.set(QTbFatCidadao.tbFatCidadao.nuCpfCidadao, tuple.get(tbFatCadIndividual.nuCpfCidadao));
		record.set(QTbFatCidadao.tbFatCidadao.coDimTempo, tuple.get(tbFatCadIndividual.coDimTempo));
		record.set(QTbFatCidadao.tbFatCidadao.coDimMunicipio, tuple.get(tbFatCadIndividual.coDimMunicipio));
		record.set(QTbFatCidadao.tbFatCidadao.coDimUnidadeSaude, tuple.get(tbFatCadIndividual.coDimUnidadeSaude));
		record.set(QTbFatCidadao.tbFatCidadao.coDimEquipe, tuple.get(tbFatCadIndividual.coDimEquipe));
		record.set(QTbFatCidadao.tbFatCidadao.stResponsavelFamiliar, tuple.get(tbFatCadIndividual.stResponsavelFamiliar));
		record.set(QTbFatCidadao.tbFatCidadao.coDimLinhaTempoValddEqup, coDimTempoNull);
		record.set(QTbFatCidadao.tbFatCidadao.coDimLinhaTempoValidade, coDimTempoNull);
		record.set(QTbFatCidadao.tbFatCidadao.coDimLinhaValddMunicipio, coDimTempoNull);
		record.set(QTbFatCidadao.tbFatCidadao.coDimLnhVlddUniddSad, coDimTempoNull);
		record.set(QTbFatCidadao.tbFatCidadao.coDimTempoValidade, coDimTempoNull);
		record.set(QTbFatCidadao.tbFatCidadao.coDimTempoValddEquipe, coDimTempoNull);
		record.set(QTbFatCidadao.tbFatCidadao.coDimTempoValddMunicipio, coDimTempoNull);
		record.set(QTbFatCidadao.tbFatCidadao.coDimTempoValddUniddSaud, coDimTempoNull);
		record.set(QTbFatCidadao.tbFatCidadao.stFichaInativa, tuple.get(tbFatCadIndividual.stFichaInativa));
		Long motivoSaida = tuple.get(tbFatCadIndividual.coDimTipoSaidaCadastro);
		// Examples: exit reason MOTIVO_SAIDA_MUDANCA_TERRITORIO gives mudou true, vivo true,
		// active false. MOTIVO_SAIDA_OBITO gives mudou false, vivo false, active false. A null or
		// any other reason gives mudou false, vivo true, active true.
		boolean mudou = DimensaoTipoSaidaCadastroService.MOTIVO_SAIDA_MUDANCA_TERRITORIO.equals(motivoSaida);
		record.set(QTbFatCidadao.tbFatCidadao.stMudou, QueryDslSqlHelper.booleanExpression(mudou));
		boolean vivo = !DimensaoTipoSaidaCadastroService.MOTIVO_SAIDA_OBITO.equals(motivoSaida);
		record.set(QTbFatCidadao.tbFatCidadao.stVivo, QueryDslSqlHelper.booleanExpression(vivo));
		record.set(QTbFatCidadao.tbFatCidadao.stAtivoTerritorio, QueryDslSqlHelper.booleanExpression(vivo && !mudou));
		record.set(QTbFatCidadao.tbFatCidadao.stProcessoLinhaTempo, CidadaoControleProcessamentoArvoreConstants.CALCULAR_ARVORE);
		record.set(QTbFatCidadao.tbFatCidadao.stProcessoFamilia, FamiliaControleProcessamentoArvoreConstants.PREPARAR_REGISTROS);

		// Goes into the page's shared context, which process flushes after the update is queued.
		reportEtlContext.insertBatch(record);
	}


}
