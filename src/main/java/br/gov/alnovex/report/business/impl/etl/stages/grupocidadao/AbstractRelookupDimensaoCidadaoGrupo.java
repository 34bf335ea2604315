/*
 * Re-resolves the citizen group key on the rows of one fact table, whose table and columns come
 * from a RelatorioFatoTableDTO. When the run asks for group dimension updates, pages fills the
 * auxiliary number table with one sequence id per fact row tied to a citizen flagged for lookup,
 * then returns the min and max of those ids. process reads back a range of those ids, looks up the
 * group by CNS and CPF, and writes the new key only where it changed. The auxiliary table is
 * shared state: pages empties and refills it, so process depends on pages having run first.
 */
package br.gov.alnovex.report.business.impl.etl.stages.grupocidadao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.context.UpdateRecord;
import br.gov.alnovex.report.business.impl.etl.ReportEtlStarterContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.stages.TruncateTableService;
import br.gov.alnovex.report.business.impl.processamento.RelatorioFatoTableDTO;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbEtlAuxiliarNumber;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.query.Tuple;
import com.mysema.query.sql.RelationalPath;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.expr.SimpleExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.StringPath;

import java.util.List;

import org.apache.commons.collections4.comparators.NullComparator;
import org.springframework.beans.factory.annotation.Autowired;

public class AbstractRelookupDimensaoCidadaoGrupo implements PaginationProcessor {
	
	@Autowired
	private SQLContext sqlContext;
	
	@Autowired
	private ReportEtlCachContext reportEtlCachContext;
	
	@Autowired
	private DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;
	
	@Autowired
	private TruncateTableService truncateTablesService;
	
	/**
	 * Default page size, used when the context has none set for this processor.
	 */
	private static final Integer BATCH_SIZE = 100;
	
	/**
	 * Describes the fact table this instance works on; it is fixed in the constructor.
	 */
	private final RelatorioFatoTableDTO dto;
	
	@Override
	public MinMaxPagination pages(ReportEtlChannelContext context) throws ETLException {
		//Caso não seja para atualizar as dimensões, não gera paginação
		if(!context.getValue(ReportEtlStarterContext.DIM_CIDADAO_GRUPO_ATT, Boolean.class)){
			// Min and max stay null here, as nothing is written to the auxiliary table.
			return new MinMaxPagination(null, null, context.getProcessorPageSize(this, BATCH_SIZE));
		}
		
		// Truncating first keeps only this run's ids in the auxiliary table, so the min and max
		// computed below span just the rows inserted next.
		truncateTablesService.truncateTable(tbEtlAuxiliarNumber.getTableName());
		
		// Each inserted row draws a new value from the sequence of coSeqEtlAuxiliarNumber, giving
		// the rows ascending ids to page over.
		SimpleExpression<Long> nextValue = QueryDslSqlHelper.nextValue(TableColumnSequences.sequenceOfColumn(tbEtlAuxiliarNumber.coSeqEtlAuxiliarNumber));
		// Selects fact rows whose group column matches a tbFatCidadaoPec row flagged with
		// stLookupEtl 1.
		SQLSubQuery insert = sqlContext.subQuery()
			.from(QTbFatCidadaoPec.tbFatCidadaoPec)
			.join(table())
			.on(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.eq(columnCoDimCidadaoGrupo()))
			.where(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl.eq(1));
		
		// Inserts pairs of sequence id and fact row id; process later joins nuValorParaProcessar
		// back to the fact id column.
		sqlContext.insert(tbEtlAuxiliarNumber)
			.select(insert.list(nextValue, columnCoSeqFat()))
			.execute();
		
		NumberExpression<Long> pathMin = QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber.coSeqEtlAuxiliarNumber.min();
		NumberExpression<Long> pathMax = QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber.coSeqEtlAuxiliarNumber.max();
		// If nothing was inserted, both aggregates come back null and the pagination gets null
		// bounds. Otherwise, for example, ids 1001 to 1350 with page size 100 give bounds 1001 and
		// 1350.
		Tuple minmax = sqlContext.newQuery()
				.from(tbEtlAuxiliarNumber)
				.singleResult(pathMin, pathMax);
		
		return new MinMaxPagination(minmax.get(pathMin), minmax.get(pathMax),
					context.getProcessorPageSize(this, BATCH_SIZE));
	}

	@Override
	public boolean process(ReportEtlChannelContext context, Long idMin, Long idMax) throws ETLException {
		// between includes both bounds, so a page from 1001 to 1100 covers 100 auxiliary rows.
		List<Tuple> tuples = sqlContext.newQuery()
						.from(tbEtlAuxiliarNumber)
						.join(table())
						.on(tbEtlAuxiliarNumber.nuValorParaProcessar.eq(columnCoSeqFat()))
						.where(tbEtlAuxiliarNumber.coSeqEtlAuxiliarNumber.between(idMin, idMax))
						.list(this.columnCoSeqFat(),
								this.columnCoDimCidadaoGrupo(),
								this.columnNuCns(),
								this.columnNuCpfCidadao());

		// A new context per call collects the updates of this page only.
		ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);

		// NullComparator treats two nulls as equal and a null against a value as different. A row
		// moving from no group to a group, or back, is therefore still updated.
		final NullComparator<Long> comparator = new NullComparator<>();
		for (Tuple tuple : tuples) {
			Long coDimCidadaoGrupoOld = tuple.get(columnCoDimCidadaoGrupo());

			// The lookup uses the CNS and CPF read from the fact row itself.
			Long coDimCidadaoGrupoNew = this.dimensaoCidadaoGrupoService.lookupByCnsCpf(reportEtlContext,
					tuple.get(columnNuCns()),
					tuple.get(columnNuCpfCidadao()));

			// Rows whose key did not change are skipped, so no update is passed on for them.
			if(comparator.compare(coDimCidadaoGrupoOld, coDimCidadaoGrupoNew) == 0) {
				continue;
			}

			UpdateRecord updateRecord = new UpdateRecord(table());
			// The condition targets one fact row by its own id column.
			updateRecord.addCondition(
					columnCoSeqFat().eq(tuple.get(columnCoSeqFat()))
			);

			updateRecord.set(columnCoDimCidadaoGrupo(), coDimCidadaoGrupoNew);
			reportEtlContext.updateBatch(updateRecord);
		}

        // Called once after the loop, so every changed row of the page has been passed to
        // updateBatch before the flush.
        reportEtlContext.flush();

		return true;
	}
	
	/**
	 * These accessors all read from the dto, so the choice of table and columns lives entirely in
	 * the object passed to the constructor.
	 */
	public RelationalPath<?> table() {
		return dto.getTable();
	}

	public NumberPath<Long> columnCoSeqFat() {
		return dto.getColumnCoSeqFat();
	}

	public NumberPath<Long> columnCoDimCidadaoGrupo() {
		return dto.getColumnCoDimCidadaoGrupo();
	}

	public StringPath columnNuCns() {
		return dto.getColumnNuCns();
	}

	public StringPath columnNuCpfCidadao() {
		return dto.getColumnNuCpfCidadao();
	}

	public AbstractRelookupDimensaoCidadaoGrupo(final RelatorioFatoTableDTO dto) {
		this.dto = dto;
	}
}
