/*
 * Builds citizen-territory fact rows from each citizen's active individual registration records,
 * one row per municipality, health unit and team combination. The ETL framework calls pages first
 * to list the citizen PEC keys to process, in chunks, and then calls process for each chunk.
 * pageWeight reports each chunk's size. For each citizen, process runs a ranked subquery over
 * tbFatCadIndividual, keeps the newest record per combination, and derives flags for alive, moved,
 * family head, informed head and placeholder CNS. It then inserts one tbFatCidadaoTerritorio row
 * per kept record through a batching ETL context, which is flushed once per chunk.
 */
package br.gov.alnovex.report.business.impl.etl.stages.territorio.cidadao;

import static br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoSaidaCadastroService.MOTIVO_SAIDA_MUDANCA_TERRITORIO;
import static br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoSaidaCadastroService.MOTIVO_SAIDA_OBITO;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual.tbFatCadIndividual;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec.tbFatCidadaoPec;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.SimpleExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Spring singleton, so its state is limited to the two injected collaborators; per-page work lives
 * in local variables inside process.
 */
@Component
public class ExtractConsolidadoCidadaoTerritorioService implements CollectionPagedProcessor<List<Long>> {

	/**
	 * Source of the queries used both to list the keys and to read each citizen's registration
	 * records.
	 */
	@Inject
	SQLContext sqlContext;
	
	/**
	 * Supplies a new tbFatCidadaoTerritorio primary key for each inserted row.
	 */
	@Inject
	EtlSequenceManager etlSequenceManager;
	
	
	/**
	 * Selects every tbFatCidadaoPec key whose stLookupEtl is 1 and whose coCidadao is not null, in
	 * ascending key order.
	 */
	@Override
	public Collection<List<Long>> pages(ReportEtlChannelContext context) throws ETLException {
		List<Long> list = sqlContext.newQuery()
			.from(tbFatCidadaoPec)
			.where(tbFatCidadaoPec.stLookupEtl.eq(1)
					.and(tbFatCidadaoPec.coCidadao.isNotNull()))
			.orderBy(tbFatCidadaoPec.coSeqFatCidadaoPec.asc())
			.list(tbFatCidadaoPec.coSeqFatCidadaoPec);
		
		// Page size comes from the context, defaulting to 100. For example, 250 keys with size 100
		// become pages of 100, 100 and 50.
		List<List<Long>> partition = Lists.partition(list, context.getProcessorPageSize(this, 100));
		return partition;
	}
	
	/**
	 * The elements of the page are coSeqFatCidadaoPec keys produced by pages, despite the
	 * parameter name.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean process(ReportEtlChannelContext channelContext,
			List<Long> coCidadaos) throws ETLException {
		
		// Typed column paths over the derived table alias, so the outer query can refer to the
		// subquery's columns. Each path name must match exactly the alias given with as() in
		// subQuery, or the outer select would point at columns that do not exist.
		class SubQueryFatoFCI {
			public final SimplePath<Void> path;
			
			public final NumberPath<Long> coSeqFatCadIndividual;
			public final NumberPath<Long> coFatCidadaoPec;
			public final NumberPath<Long> coFatCidadaoPecResponsvl;
			public final NumberPath<Long> coDimMunicipio;
			public final NumberPath<Long> coDimUnidadeSaude;
			public final NumberPath<Long> coDimEquipe;
			public final NumberPath<Long> coDimTipoSaidaCadastro;
			public final NumberPath<Integer> stResponsavelFamiliar;
			
			public final StringPath nuCns;
			public final StringPath nuCnsResponsavel;
			public final StringPath nuCpfCidadao;
			public final StringPath nuCpfResponsavel;
			public final StringPath nuMicroArea;
			
			public final NumberPath<Integer> rowNumber;
			
			
			/**
			 * All paths share the single alias path, so every column resolves as pathName.column
			 * in the outer query.
			 */
			public SubQueryFatoFCI(String pathName) {
				this.path = Expressions.path(Void.class, pathName);
				
				this.coSeqFatCadIndividual   = Expressions.numberPath(Long.class, this.path, "coSeqFatCadIndividual");
				this.coFatCidadaoPec         = Expressions.numberPath(Long.class, this.path, "coFatCidadaoPec");
				this.coFatCidadaoPecResponsvl= Expressions.numberPath(Long.class, this.path, "coFatCidadaoPecResponsvl");
				this.coDimMunicipio          = Expressions.numberPath(Long.class, this.path, "coDimMunicipio");
				this.coDimUnidadeSaude       = Expressions.numberPath(Long.class, this.path, "coDimUnidadeSaude");
				this.coDimEquipe             = Expressions.numberPath(Long.class, this.path, "coDimEquipe");
				this.coDimTipoSaidaCadastro  = Expressions.numberPath(Long.class, this.path, "coDimTipoSaidaCadastro");
				this.stResponsavelFamiliar   = Expressions.numberPath(Integer.class, this.path, "stResponsavelFamiliar");
				
				this.nuCns				     = Expressions.stringPath(this.path, "nuCns");
				this.nuCnsResponsavel        = Expressions.stringPath(this.path, "nuCnsResponsavel");
				this.nuCpfCidadao			 = Expressions.stringPath(this.path, "nuCpfCidadao");
				this.nuCpfResponsavel        = Expressions.stringPath(this.path, "nuCpfResponsavel");
				this.nuMicroArea             = Expressions.stringPath(this.path, "nuMicroArea");
				
				this.rowNumber               = Expressions.numberPath(Integer.class, this.path, "rowNumber");
			}
			
			/**
			 * @return Fichas ativas do cidadão, com o rank por município, unidade de saúde e equipe.
			 */
			public ListSubQuery<Tuple> subQuery(Long coCidadaoGrupo) {
				// rank() restarts for each citizen, municipality, unit and team group, ordered by
				// newest coDimTempo and then highest record key. Rank 1 is therefore the latest
				// record of that group. For example, two records in the same team with coDimTempo
				// 20 and 30 get ranks 2 and 1.
				SimpleExpression<Long> colRowNumber = SQLExpressions.rank()
				    .over()
				    .partitionBy(
				    		tbFatCadIndividual.coFatCidadaoPec, 
				    		tbFatCadIndividual.coDimMunicipio,
				    		tbFatCadIndividual.coDimUnidadeSaude,
				    		tbFatCadIndividual.coDimEquipe)
				    .orderBy(
				    		tbFatCadIndividual.coDimTempo.desc(),
				    		tbFatCadIndividual.coSeqFatCadIndividual.desc())
				    .getValue();

				// Restricted to the given citizen and to records with stFichaInativa 0. This means
				// inactive records neither produce rows nor affect the ranking.
				ListSubQuery<Tuple> subquery = new SQLSubQuery()
					.from(tbFatCadIndividual)
					.where(
						tbFatCadIndividual.coFatCidadaoPec.eq(coCidadaoGrupo)
						// Ignorar Fichas Inativas
						.and(tbFatCadIndividual.stFichaInativa.eq(0))
					)
					.list(
			    		tbFatCadIndividual.coSeqFatCadIndividual.as("coSeqFatCadIndividual"),
			    		tbFatCadIndividual.coFatCidadaoPec.as("coFatCidadaoPec"),
			    		tbFatCadIndividual.coFatCidadaoPecResponsvl.as("coFatCidadaoPecResponsvl"),
			    		tbFatCadIndividual.coDimMunicipio.as("coDimMunicipio"),
			    		tbFatCadIndividual.coDimUnidadeSaude.as("coDimUnidadeSaude"),
			    		tbFatCadIndividual.coDimEquipe.as("coDimEquipe"),
			    		tbFatCadIndividual.nuMicroArea.as("nuMicroArea"),
			    		tbFatCadIndividual.coDimTipoSaidaCadastro.as("coDimTipoSaidaCadastro"),
			    		tbFatCadIndividual.stResponsavelFamiliar.as("stResponsavelFamiliar"),
			    		tbFatCadIndividual.nuCns.as("nuCns"),
			    		tbFatCadIndividual.nuCnsResponsavel.as("nuCnsResponsavel"),
			    		tbFatCadIndividual.nuCpfCidadao.as("nuCpfCidadao"),
			    		tbFatCadIndividual.nuCpfResponsavel.as("nuCpfResponsavel"),
			    		colRowNumber.as("rowNumber")
					);
					
				return subquery;
			}
			
		}
		
		// One context is created per page and collects the insert batches of every citizen in the
		// page.
		ReportEtlContext etlContext = new ReportEtlContextImpl(this.sqlContext, null);
		
		// Ok, processar cada pedaço separadamente
		for (Long coCidadaoGrupo : coCidadaos) {
			// Isolar a query que simula o GROUP BY + ROW_NUMBER(), a da PARTITION.
			SubQueryFatoFCI subQueryFatoFCI = new SubQueryFatoFCI("subQuery");

			// Keeps only rank-1 rows, so each territory combination yields at most one row. The
			// left join brings in the responsible person's PEC record; its columns are null when
			// coFatCidadaoPecResponsvl has no matching row.
			List<Tuple> tuples = sqlContext
				.newQuery()
				.from(subQueryFatoFCI.subQuery(coCidadaoGrupo), subQueryFatoFCI.path)
				.leftJoin(tbFatCidadaoPec)
					.on(subQueryFatoFCI.coFatCidadaoPecResponsvl.eq(tbFatCidadaoPec.coSeqFatCidadaoPec))
				.where(subQueryFatoFCI.rowNumber.eq(1))
				.orderBy(subQueryFatoFCI.coSeqFatCadIndividual.asc())
				.list(
		    		subQueryFatoFCI.coSeqFatCadIndividual,
		    		subQueryFatoFCI.coFatCidadaoPec,
		    		tbFatCidadaoPec.coSeqFatCidadaoPec,
		    		tbFatCidadaoPec.coCidadao,
		    		subQueryFatoFCI.coDimMunicipio,
		    		subQueryFatoFCI.coDimUnidadeSaude,
		    		subQueryFatoFCI.coDimEquipe,
		    		subQueryFatoFCI.nuMicroArea,
		    		subQueryFatoFCI.coDimTipoSaidaCadastro,
		    		subQueryFatoFCI.stResponsavelFamiliar,
		    		subQueryFatoFCI.nuCns,
		    		subQueryFatoFCI.nuCnsResponsavel,
		    		subQueryFatoFCI.nuCpfCidadao,
		    		subQueryFatoFCI.nuCpfResponsavel
				);

			// ------------------------------------------------------------------

			boolean stVivo = false;
			
			// stVivo ends false as soon as any kept record carries the death exit reason, and that
			// one value is applied to every row written for this citizen below.
			for (Tuple tuple : tuples) {
				Long coDimTipoSaidaCadastro = tuple.get(subQueryFatoFCI.coDimTipoSaidaCadastro);

				// compareTo yields 0 only for an equal value, so any other exit reason keeps the
				// citizen alive.
				stVivo = MOTIVO_SAIDA_OBITO.compareTo(coDimTipoSaidaCadastro) != 0;
				if(!stVivo) {
					// Paciente foi tirado da lista quando a ficha tem saida_tipo_cadastro como OBITO
					break;
				}
			}
				
			
			// Second pass, run after stVivo is settled, writes one row per kept record.
			for (Tuple tuple : tuples) {
				Long coFatCadIndividual    = tuple.get(subQueryFatoFCI.coSeqFatCadIndividual);
				Long coDimCidadaoGrupo     = tuple.get(subQueryFatoFCI.coFatCidadaoPec);
				
				// Both come from the joined responsible PEC row and are null when the join found
				// nothing.
				Long coFatCidadaoPecResponsavel = tuple.get(tbFatCidadaoPec.coSeqFatCidadaoPec);
				Long coCidadaoResponsavel = tuple.get(tbFatCidadaoPec.coCidadao);
				
				Long coDimMunicipio        = tuple.get(subQueryFatoFCI.coDimMunicipio);
				Long coDimUnidadeSaude     = tuple.get(subQueryFatoFCI.coDimUnidadeSaude);
				Long coDimEquipe           = tuple.get(subQueryFatoFCI.coDimEquipe);
				Long coDimTipoSaidaCadastro= tuple.get(subQueryFatoFCI.coDimTipoSaidaCadastro);
				Integer colStResponsavelFamiliar = tuple.get(subQueryFatoFCI.stResponsavelFamiliar);
				
				String nuCns               = tuple.get(subQueryFatoFCI.nuCns);
				String nuCnsResponsavel    = tuple.get(subQueryFatoFCI.nuCnsResponsavel);
				
				String nuCpfResponsavel    = tuple.get(subQueryFatoFCI.nuCpfResponsavel);
				
				String nuMicroArea         = tuple.get(subQueryFatoFCI.nuMicroArea);
				
				// The stored flag is overridden to true when the responsible PEC key equals the
				// citizen's own key, for example 42 responsible for 42.
				boolean stResponsavelFamiliar = QueryDslSqlHelper.isTrue(colStResponsavelFamiliar);
				if(coFatCidadaoPecResponsavel != null && coDimCidadaoGrupo.compareTo(coFatCidadaoPecResponsavel) == 0) {
					stResponsavelFamiliar = true;
				}
				
				// Resultado desta regra para cada Consolidado de Cidadão.
				boolean stResponsavelComFci = stResponsavelFamiliar || coCidadaoResponsavel != null;
				
				// Regra: está preenchido o campo nuCpf ou nuCnsResponsavel.
				boolean stResponsavelInformado = stResponsavelFamiliar || nuCnsResponsavel != null || nuCpfResponsavel != null;
				
				// Only the territory-change exit reason sets stMudouSe; death and other reasons
				// leave it false.
				boolean stMudouSe = MOTIVO_SAIDA_MUDANCA_TERRITORIO.compareTo(coDimTipoSaidaCadastro) == 0;
				// True only for an exact match with this padded literal; any other CNS text gives
				// false.
				boolean stCnsNull = nuCns.equals("0              ");
				
				// The key is taken before the record is built so a family head row can reference
				// its own key as its responsible row.
				Long coSeqFatCidadaoTerritorio = etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(tbFatCidadaoTerritorio.coSeqFatCidadaoTerritorio));
				
				Record record = new Record(tbFatCidadaoTerritorio);
				
				record.set(tbFatCidadaoTerritorio.coSeqFatCidadaoTerritorio, coSeqFatCidadaoTerritorio);
				record.set(tbFatCidadaoTerritorio.coFatCadIndividual, coFatCadIndividual);
				record.set(tbFatCidadaoTerritorio.coDimMunicipio, coDimMunicipio);
				record.set(tbFatCidadaoTerritorio.coDimUnidadeSaude, coDimUnidadeSaude);
				record.set(tbFatCidadaoTerritorio.coDimEquipe, coDimEquipe);
				record.set(tbFatCidadaoTerritorio.nuMicroArea, nuMicroArea);
				record.set(tbFatCidadaoTerritorio.coFatCidadaoPec, coDimCidadaoGrupo);
				
				// Flags are stored through booleanExpression rather than as Java booleans.
				record.set(tbFatCidadaoTerritorio.stVivo, QueryDslSqlHelper.booleanExpression(stVivo));
				record.set(tbFatCidadaoTerritorio.stMudouSe, QueryDslSqlHelper.booleanExpression(stMudouSe));
				record.set(tbFatCidadaoTerritorio.stResponsavel, QueryDslSqlHelper.booleanExpression(stResponsavelFamiliar));
				record.set(tbFatCidadaoTerritorio.stCnsNull, QueryDslSqlHelper.booleanExpression(stCnsNull));
				
				record.set(tbFatCidadaoTerritorio.stResponsavelComFci, QueryDslSqlHelper.booleanExpression(stResponsavelComFci));
				
				record.set(tbFatCidadaoTerritorio.stResponsavelInformado, QueryDslSqlHelper.booleanExpression(stResponsavelInformado));
				
				// A family head points to itself and is marked processed at once.
				if(stResponsavelFamiliar) {
					record.set(tbFatCidadaoTerritorio.coFatCiddoTerrtrioResp, coSeqFatCidadaoTerritorio);
					record.set(tbFatCidadaoTerritorio.stProcessadoCidadaoRespnsvl, 1);
				} else if(!stResponsavelInformado) {
					record.set(tbFatCidadaoTerritorio.stProcessadoCidadaoRespnsvl, 1);
				} else {
					// Otherwise both the responsible reference and the processed flag are written
					// explicitly as null.
					record.setNull(tbFatCidadaoTerritorio.coFatCiddoTerrtrioResp);
					record.setNull(tbFatCidadaoTerritorio.stProcessadoCidadaoRespnsvl);
				}
				
				// INICIALIZAÇÃO
				{
					// Every new row starts with stCidadaoConsistente false.
					boolean stCidadaoConsistente = false;
					record.set(tbFatCidadaoTerritorio.stCidadaoConsistente, QueryDslSqlHelper.booleanExpression(stCidadaoConsistente));
				}
				
				// Rows are queued in the context shared by the whole page, not written one by one.
				etlContext.insertBatch(record);
			}
		}
		
		// A single flush after all citizens of the page completes their inserts before process
		// returns true.
		etlContext.flush();
		return true;
	}
	
	
	/**
	 * A page weighs its key count, so a page of 50 keys weighs 50.
	 */
	@Override
	public Long pageWeight(ReportEtlChannelContext channelContext, List<Long> page) {
		return new Long(page.size());
	}
	
}
