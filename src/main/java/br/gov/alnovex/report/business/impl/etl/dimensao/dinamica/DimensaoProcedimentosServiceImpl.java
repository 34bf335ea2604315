/*
 * Maintains the procedure dimension table used by report ETL and serves paged searches over it.
 * resetDimensao clears the validity flag on every row except the "not informed" row, and normalize
 * processes rows whose flag is null. For each such row, normalize finds a description by code
 * length in the procedure catalog tables and registers parent-level codes through lookupOrInsert.
 * It then builds a lowercase, accent-stripped, pipe-separated filter text and writes the row back
 * through a ReportEtlContextImpl that is flushed at the end. loadPage queries the same table,
 * matching the selector's options against the code and the filter text.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.alnovex.report.business.api.etl.ETLConstants.ID_DIM_NAO_INFORMADO;
import static br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.MDimensaoProcedimentoSearchDTO.meta;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento.tbDimProcedimento;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbProced.tbProced;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbProcedFormaOrganizacional.tbProcedFormaOrganizacional;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbProcedGrupo.tbProcedGrupo;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbProcedSubgrupo.tbProcedSubgrupo;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.disjunction;

import br.gov.braretro.persistence.utils.QueryUtils;
import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProcedimentosService;
import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoEstadoRegistroEnum;
import br.gov.alnovex.report.common.api.relatorios.DimensaoProcedimentosSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.DimensaoProcedimentoSearchDTO;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.data.command.querydsl.sql.SimpleSqlDslQueryCommand;
import br.ufsc.bridge.data.command.querydsl.sql.SqlQueryCommandExecutor;
import br.ufsc.bridge.data.domain.PageResult;
import br.ufsc.bridge.data.domain.PageSpec;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.commons.lang.CloseableIterator;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.StringExpression;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Stateless
public class DimensaoProcedimentosServiceImpl implements DimensaoProcedimentosService {

	/**
	 * Used both for direct queries in normalize and resetDimensao and as the executor source in
	 * loadPage.
	 */
	@Inject
	SQLContext sqlContext;
	
	/**
	 * Handed to each ReportEtlContextImpl that normalize creates.
	 */
	@Inject
	ReportEtlCachContext reportEtlCachContext;
	
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public boolean resetDimensao() throws ETLException {		
		// Rows with a null stRegistroValido are exactly the ones normalize selects, so this makes
		// every row except ID_DIM_NAO_INFORMADO eligible for reprocessing.
		sqlContext.update(tbDimProcedimento)
		          .setNull(tbDimProcedimento.stRegistroValido)
		          .where(tbDimProcedimento.coSeqDimProcedimento.ne(ID_DIM_NAO_INFORMADO)).execute();
		return true;
	}

	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public boolean normalize() throws ETLException {
		// A fresh context per run; every lookup and insertOrUpdate below goes through it, and its
		// pending work is flushed only after the loop completes.
		ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);		
		// The placeholder row must exist first, because lookup answers blank codes with the
		// placeholder's id.
		createEmptyRecord(reportEtlContext);	
		// Makes sure every code known to RelatorioProcedimentosMapping has a row; new rows get
		// only a code and a null flag.
		loadProcedimentosDefault(reportEtlContext);

		SQLQuery select = sqlContext.newQuery();
		try (CloseableIterator<Tuple> iterator = select.from(tbDimProcedimento)
				.where(tbDimProcedimento.stRegistroValido.isNull())
				.orderBy(tbDimProcedimento.coProced.asc())
				.iterate(tbDimProcedimento.coSeqDimProcedimento,	
						tbDimProcedimento.coProced,
						tbDimProcedimento.coSeqDimProcedRefAb);) {
			
			// Nothing pending yields false, and flush is not reached on this path.
			if (!iterator.hasNext()) {
		    	return false;
		    }
			
			while (iterator.hasNext()) {
				Tuple tuple = iterator.next();
				Long idProf = tuple.get(tbDimProcedimento.coSeqDimProcedimento);
				String nuProcedimento = tuple.get(tbDimProcedimento.coProced);
				String descricao = null;
				Long idRefAB = null;
				
				// The trimmed length selects the hierarchy level: 10 is a full procedure, 6 a form
				// of organization, 4 a subgroup and 2 a group. A null code throws here and
				// surfaces as ETLException.
				int lengthTypeCode = nuProcedimento.trim().length();
				if(lengthTypeCode == 10) {
					descricao = sqlContext.newQuery()
							.from(tbProced)
							.where(tbProced.coProced.eq(nuProcedimento))
							.singleResult(tbProced.noProced);
					
					//OBTEM O CODIGO DO PROCEDIMENTO UTILIZADO NO RELATORIO PARA FAZER FILTRO DINAMICO INDEPENDENTE
					//DO PROCEDIMENTO ESTAR OU NAO BASE DO E-SUS
					RelatorioProcedimentosMapping.RelatorioProcedimento procedimento = RelatorioProcedimentosMapping.getInstance().findByCodigo(nuProcedimento);
					
					// idRefAB is set only when the mapping gives a non-empty code different from
					// this one; it then holds the id of that reference code's row.
					if(procedimento != null) {
						String procedRef = procedimento.getCodigo();
						if(!procedRef.isEmpty() && !procedRef.equals(nuProcedimento)){
							idRefAB = lookupOrInsert(reportEtlContext, procedRef);
						}
					}

					// For a full code such as 0101010010, the prefixes 010101, 0101 and 01 are
					// looked up or inserted as code-only rows.
					lookupOrInsert(reportEtlContext, nuProcedimento.substring(0, 6));//registro pai
					lookupOrInsert(reportEtlContext, nuProcedimento.substring(0, 4));//sub grupo pai
					lookupOrInsert(reportEtlContext, nuProcedimento.substring(0, 2));//grupo pai
				} else if(lengthTypeCode == 6) {
					//200101 - 2 fa + 2 grupo + 2 subgrupo
					String codigoFA = nuProcedimento.substring(4, 6);
					String codigoSubGrupo = nuProcedimento.substring(2, 4);
					String codigoGrupo = nuProcedimento.substring(0, 2);
					// Matching the group and subgroup numbers as well as the form's own number
					// picks the form under the right parents, since form numbers repeat across
					// subgroups.
					descricao = sqlContext.newQuery()
					.from(tbProcedFormaOrganizacional)
					.join(tbProcedSubgrupo).on(tbProcedFormaOrganizacional.coProcedSubgrupo.eq(tbProcedSubgrupo.coProcedSubgrupo))
					.join(tbProcedGrupo).on(tbProcedFormaOrganizacional.coProcedGrupo.eq(tbProcedGrupo.coProcedGrupo))
					.where(tbProcedFormaOrganizacional.nuMs.eq(codigoFA)
					.and(tbProcedSubgrupo.nuMs.eq(codigoSubGrupo))
					.and(tbProcedGrupo.nuMs.eq(codigoGrupo)))
					.uniqueResult(tbProcedFormaOrganizacional.noProcedFormaOrganizacional);
				} else if(lengthTypeCode == 4) {
					//0101 - 2 grupo + 2 subgrupo
					String codigoSubGrupo = nuProcedimento.substring(2, 4);
					String codigoGrupo = nuProcedimento.substring(0, 2);
					descricao = sqlContext.newQuery()
							.from(tbProcedSubgrupo)
							.join(tbProcedGrupo).on(tbProcedSubgrupo.coProcedGrupo.eq(tbProcedGrupo.coProcedGrupo))
							.where(tbProcedSubgrupo.nuMs.eq(codigoSubGrupo)
									.and(tbProcedGrupo.nuMs.eq(codigoGrupo)))
									.uniqueResult(tbProcedSubgrupo.noProcedSubgrupo);
				} else if(lengthTypeCode == 2) {
					//01 - grupo
					String codigoGrupo = nuProcedimento.substring(0, 2);
					descricao = sqlContext.newQuery()
							.from(tbProcedGrupo)
							.where(tbProcedGrupo.nuMs.eq(codigoGrupo))
							.uniqueResult(tbProcedGrupo.noProcedGrupo);
				}

				// Covers other lengths and catalog misses with an exact code match in tbProced.
				if(descricao == null) {
					descricao = sqlContext.newQuery()
							.from(tbProced)
							.where(tbProced.coProced.eq(nuProcedimento))
							.uniqueResult(tbProced.noProced);
				}
				
				// For code 0101 with description "Ação", the text becomes "|0101|acao".
				// Lowercasing is followed by accent stripping, so searches can ignore case and
				// diacritics.
				String dsFiltro = (nuProcedimento != null ? ("|" + StringUtils.stripAccents(nuProcedimento.toLowerCase())) : "");
				dsFiltro = dsFiltro + (descricao != null ? ("|" + StringUtils.stripAccents(descricao.toLowerCase())) : "");

				//OBTEM O CODIGO DO PROCEDIMENTO UTILIZADO NO RELATORIO PARA FAZER FILTRO DINAMICO INDEPENDENTE
				//DO PROCEDIMENTO ESTAR OU NAO BASE DO E-SUS
				RelatorioProcedimentosMapping.RelatorioProcedimento procedimentoFiltro = RelatorioProcedimentosMapping.getInstance().findByCodigo(nuProcedimento);
				// The mapping's description is added as a further segment, so the report's own
				// wording also matches searches.
				if(procedimentoFiltro != null && procedimentoFiltro.getDescricao() != null) {
					dsFiltro = dsFiltro + "|" + StringUtils.stripAccents(procedimentoFiltro.getDescricao().toLowerCase());
				}
				
				Record record = new br.gov.bradebex.esus.sql.util.Record(tbDimProcedimento);
				record.set(tbDimProcedimento.coSeqDimProcedimento, idProf);
				record.set(tbDimProcedimento.coProced, nuProcedimento);
				record.set(tbDimProcedimento.coSeqDimProcedRefAb, idRefAB);
				// dsProced is never left null; a missing description becomes the code followed by
				// a not-found note.
				record.set(tbDimProcedimento.dsProced, descricao == null ? nuProcedimento + " - Procedimento não encontrado" : descricao);
				// Setting the flag keeps the row out of normalize's pending query until the next
				// resetDimensao.
				record.set(tbDimProcedimento.stRegistroValido, DimensaoEstadoRegistroEnum.VALIDO);			
				record.set(tbDimProcedimento.dsFiltro, dsFiltro);
				
				reportEtlContext.insertOrUpdate(record);
		    }
		} catch (Exception ex) {
			// Any failure, runtime errors included, is rethrown as ETLException after
			// try-with-resources has closed the iterator.
			throw new ETLException(ex.getMessage(), ex);
		}
		
		reportEtlContext.flush();
		return true;
	}
	
	private void loadProcedimentosDefault(ReportEtlContext reportEtlContext) throws ETLException {
		// Each code goes through lookupOrInsert, so codes already present are not duplicated.
		for(String proced:RelatorioProcedimentosMapping.getInstance().procedimentosAll()) {
			lookupOrInsert(reportEtlContext, proced);
		}
	}
	
	
	/**
	 * Writes a row holding only the trimmed code and returns the id that insertOrUpdate reports;
	 * description, filter and flag stay empty until normalize processes it.
	 */
	private Long insertRecordTmp(ReportEtlContext reportEtlContext, String codigoProcedimento) throws ETLException {
		Record record = new br.gov.bradebex.esus.sql.util.Record(tbDimProcedimento);
		record.set(tbDimProcedimento.coProced, StringUtils.trim(codigoProcedimento));
		return reportEtlContext.insertOrUpdate(record);
	}

	@Override
	public Long lookupOrInsert(ReportEtlContext reportEtlContext, String codigoProcedimento) throws ETLException {
		// Because lookup maps blank or null codes to the placeholder id, this never inserts a
		// blank code.
		Long idProf = lookup(reportEtlContext, codigoProcedimento);
		if(idProf != null){
			return idProf;
		}
		
		return insertRecordTmp(reportEtlContext, codigoProcedimento);
	}

	public Long lookup(ReportEtlContext reportEtlContext, String codigo) throws ETLException {
		// Blank input is normalized to null here, which routes it to the placeholder row.
		codigo = StringUtils.trimToNull(codigo);
		if(codigo == null) {
			return createEmptyRecord(reportEtlContext);
		}
		
		// The predicate uses like with the code as given, with no wildcards added, so it matches
		// exactly unless the code itself contains % or _.
		SettingsLookupProcess settings = new SettingsLookupProcess().table(tbDimProcedimento)
                .result(tbDimProcedimento.coSeqDimProcedimento)
                .collumnIdentifier(tbDimProcedimento.coProced)
                .predicate(tbDimProcedimento.coProced.like(codigo));

		return (Long) reportEtlContext.lookup(settings);
	}
 

	/**
	 * The placeholder uses the code "-" and the fixed id ETLConstants.ID_DIM_NAO_INFORMADO.
	 */
	private Long createEmptyRecord(ReportEtlContext reportEtlContext) throws ETLException {
		final String codigo = "-";
		Long idProcedimento = lookup(reportEtlContext, codigo);
		// Null means the placeholder row is not yet in the table.
		if(idProcedimento == null) {
			Long id = ETLConstants.ID_DIM_NAO_INFORMADO;			
			String dsProced = "Não informado";

			Record record = new br.gov.bradebex.esus.sql.util.Record(tbDimProcedimento);
			record.set(tbDimProcedimento.coSeqDimProcedimento, id);
			record.set(tbDimProcedimento.dsProced, dsProced);
			// The filter text follows the same layout as in normalize, with the description
			// segment before the code segment: "|nao informado|-".
			record.set(tbDimProcedimento.dsFiltro, "|" + StringUtils.stripAccents(dsProced.toLowerCase()) + "|" + StringUtils.stripAccents(codigo.toLowerCase()));
			record.set(tbDimProcedimento.coProced, codigo);
			// The row is written as valid, so normalize's null-flag query skips it; resetDimensao
			// also excludes its id.
			record.set(tbDimProcedimento.stRegistroValido, 1);			
			reportEtlContext.insert(record);
			
			lookup(reportEtlContext, codigo);
			return id;
		} else {
			return idProcedimento;	
		}
	}

	@Override
	public PageDTO<DimensaoProcedimentoSearchDTO> loadPage(final DimensaoProcedimentosSearchDTOSeletor seletor, int pageIndex, int pageLength) {
		PageResult<DimensaoProcedimentoSearchDTO> result = new SqlQueryCommandExecutor(sqlContext)
				.executeQueryPaging(new SimpleSqlDslQueryCommand<String, DimensaoProcedimentoSearchDTO>() {

			public Select<DimensaoProcedimentoSearchDTO> select() {
				Select<DimensaoProcedimentoSearchDTO> select = select(DimensaoProcedimentoSearchDTO.class);
				// Maps the id, code and description columns onto DimensaoProcedimentoSearchDTO
				// through its meta paths.
				select.as(tbDimProcedimento.coSeqDimProcedimento, meta.id);
				select.as(tbDimProcedimento.coProced, meta.cogigo);
				select.as(tbDimProcedimento.dsProced, meta.descricao);
				return select;
			}
			
				 @Override
			    public void query(SQLQuery sqlQuery) {
				 	sqlQuery.from(tbDimProcedimento);
		            // The free-text filter is matched against dsFiltro after
		            // QueryUtils.likeRemoveDiacritics, which lines up with the accent-stripped
		            // text written by normalize.
		            if(StringUtils.isNotBlank(filter)){
		            	sqlQuery.where(tbDimProcedimento.dsFiltro.like(QueryUtils.likeRemoveDiacritics(filter)));
		            }

					Collection<String> likePrefixCode = seletor.getLikePrefixCode();
					if(likePrefixCode != null &&  !likePrefixCode.isEmpty()){
						List<BooleanExpression> expressions = new ArrayList<>();
						for (String likePrefix : likePrefixCode) {
							// The first dsFiltro segment is the code, so the prefix 03 produces
							// "|03%" and matches codes starting with 03; the prefixes are combined
							// with OR.
							expressions.add(tbDimProcedimento.dsFiltro.like("|" + likePrefix + "%"));
						}
						sqlQuery.where(disjunction(expressions));
					}

					Collection<String> filters = seletor.getFiltersIn();
					if(filters != null &&  !filters.isEmpty()){
						// An explicit code list takes precedence over the default below.
						sqlQuery.where(tbDimProcedimento.coProced.in(filters));
					} else {
						// Without a code list, rows that point to a reference row through
						// coSeqDimProcedRefAb are hidden, leaving only unreferenced codes.
						sqlQuery.where(tbDimProcedimento.coSeqDimProcedRefAb.isNull());	
					}

					Collection<String> filters2 = seletor.getFiltersNotIn();
					if(filters2 != null &&  !filters2.isEmpty()){
						// Excludes the listed codes.
						sqlQuery.where(tbDimProcedimento.coProced.notIn(filters2));
					}
	            
					if(seletor.getSizeCode() != null){
						// Restricts results to one hierarchy level, for example 2 for groups only.
						sqlQuery.where(tbDimProcedimento.coProced.length().eq(seletor.getSizeCode()));
					}

			        StringExpression order = null;
			        if(seletor.getOrderType() != null && seletor.getOrderType().equals(DimensaoProcedimentosSearchDTOSeletor.Order.DESCRICAO)){
			        	// In both orderings the placeholder row "-" sorts by the literal "ZZZ"
			        	// instead of its own description or code.
			        	order = new CaseBuilder().when(tbDimProcedimento.coProced.eq("-")).then("ZZZ").otherwise(tbDimProcedimento.dsProced);
			        } else {
			        	order = new CaseBuilder().when(tbDimProcedimento.coProced.eq("-")).then("ZZZ").otherwise(tbDimProcedimento.coProced);	
			        }
			        
					// order is assigned on both branches, so ascending ordering is always applied.
					if(order != null){
						sqlQuery.orderBy(order.asc());
					}
				}

				}, new PageSpec(pageIndex, pageLength, null), seletor.getQuery());


		// The total comes from the paging result, not from the content size.
		return new PageDTO<>(result.getContent(), pageIndex, pageLength, result.getTotal());
	}

}
