/*
 * Exposes vaccination facts as a virtual table. getQuery builds a QueryDSL subquery over the
 * vaccination fact table and narrows it by the report's selectors. The public path fields let an
 * outer query read that subquery's columns through the alias table given at construction. Each
 * fixed selector (municipality, unit, team, professional, CBO, CBO group, period) and each
 * non-empty dynamic selector adds a condition or an inner join. Different selectors combine with
 * AND, and the values of one selector combine with OR. Per-vaccine filters run in a nested
 * subquery over the per-vaccine fact table, which yields the keys of matching vaccinations.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.vacinacao;

import br.gov.alnovex.report.business.impl.etl.extract.helper.ETLHelper;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.UnitOption;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RangeValueUnit;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCid;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCondicaoMaternal;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimFaixaEtaria;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimImunobiologico;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimLocalAplVacina;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimLocalAtendimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTurno;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimViaAdmVacina;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacaoVacina;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;

import com.mysema.query.Tuple;
import com.mysema.query.sql.DatePart;
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.DatePath;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;
import com.mysema.query.types.query.ListSubQuery;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class VirtualFactFatVacinacao extends VirtualFact<VirtualFactSelector> {
    
    /**
     * Each path points at a column of the subquery as seen through the alias in this.table, so its
     * name string must equal the alias given to the same column in getQuery's select list.
     */
    public final NumberPath<Long>	coDimCbo					= Expressions.numberPath(Long.class, this.table, "coDimCbo");
    public final NumberPath<Long>	coDimEquipe					= Expressions.numberPath(Long.class, this.table, "coDimEquipe");
    public final NumberPath<Long>	coDimLocalAtendimento		= Expressions.numberPath(Long.class, this.table, "coDimLocalAtendimento");
    public final NumberPath<Long>	coDimMunicipio				= Expressions.numberPath(Long.class, this.table, "coDimMunicipio");
    public final NumberPath<Long>	coDimProfissional			= Expressions.numberPath(Long.class, this.table, "coDimProfissional");
    public final NumberPath<Long>	coDimSexo					= Expressions.numberPath(Long.class, this.table, "coDimSexo");
    public final NumberPath<Long>	coDimTempo					= Expressions.numberPath(Long.class, this.table, "coDimTempo");
    public final NumberPath<Long>	coDimTipoFicha				= Expressions.numberPath(Long.class, this.table, "coDimTipoFicha");
    public final NumberPath<Long>	coDimTurno					= Expressions.numberPath(Long.class, this.table, "coDimTurno");
    public final NumberPath<Long>	coDimUnidadeSaude			= Expressions.numberPath(Long.class, this.table, "coDimUnidadeSaude");
    public final NumberPath<Long>	coDimFaixaEtaria			= Expressions.numberPath(Long.class, this.table, "coDimFaixaEtaria");
    public final NumberPath<Long>	coSeqFatVacinacao			= Expressions.numberPath(Long.class, this.table, "coSeqFatVacinacao");
    public final NumberPath<Integer> coVacina					= Expressions.numberPath(Integer.class, this.table, "coVacina");
    public final NumberPath<Integer> coVacinacoes				= Expressions.numberPath(Integer.class, this.table, "coVacinacoes");
    public final DatePath<Date>		dtNascimento				= Expressions.datePath(Date.class, this.table, "dtNascimento");
    public final StringPath			nuCns						= Expressions.stringPath(this.table, "nuCns");
    public final StringPath			nuCpfCidadao				= Expressions.stringPath(this.table, "nuCpfCidadao");
    public final StringPath			nuProntuario				= Expressions.stringPath(this.table, "nuProntuario");
    public final StringPath			nuUuidFicha					= Expressions.stringPath(this.table, "nuUuidFicha");
    public final NumberPath<Integer> stComunicanteHanseniase	= Expressions.numberPath(Integer.class, this.table, "stComunicanteHanseniase");
    public final NumberPath<Integer> stViajante					= Expressions.numberPath(Integer.class, this.table, "stViajante");
    public final NumberPath<Long>	coDimCondicaoMaternal	    = Expressions.numberPath(Long.class, this.table, "coDimCondicaoMaternal");
    public final NumberPath<Integer> stPesquisaClinica	     	= Expressions.numberPath(Integer.class, this.table, "stPesquisaClinica");
    

    /**
     * The table path is the alias under which the subquery gets joined; the field initializers
     * above run after super(table) returns, so this.table is already set when the column paths are
     * built from it.
     */
    public VirtualFactFatVacinacao(SimplePath<Void> table) {
		super(table);
	}

    
    /**
     * Returns an unexecuted list subquery for the caller to embed under this.table. Each selector
     * left null or empty adds nothing, so an empty selector object selects every vaccination fact;
     * each one given only removes rows, through a where clause or an inner join.
     */
    @SuppressWarnings({ "unchecked"})
	@Override
	public ListSubQuery<Tuple> getQuery(VirtualFactSelector selectors) {
		SQLSubQuery query = new SQLSubQuery().from(QTbFatVacinacao.tbFatVacinacao);
		
        // The fixed identifiers match one dimension key each by equality.
        if (selectors.getIdDimMunicipio() != null) {
            query = query.where(QTbFatVacinacao.tbFatVacinacao.coDimMunicipio.eq(selectors.getIdDimMunicipio()));
        }
        
        if (selectors.getIdDimUnidadeSaude() != null) {
            query = query.where(QTbFatVacinacao.tbFatVacinacao.coDimUnidadeSaude.eq(selectors.getIdDimUnidadeSaude()));
        }
        
        if (selectors.getIdDimEquipe() != null) {
            query = query.where(QTbFatVacinacao.tbFatVacinacao.coDimEquipe.eq(selectors.getIdDimEquipe()));
        }

        if (selectors.getIdDimProfissional() != null) {
        	// The professional selector is passed to in(), so it holds a collection of keys and a
        	// fact matches if its professional is any of them.
        	query = query.where(QTbFatVacinacao.tbFatVacinacao.coDimProfissional.in(selectors.getIdDimProfissional()));
        }
        
        if (selectors.getIdDimCbo() != null) {
        	query = query.where(QTbFatVacinacao.tbFatVacinacao.coDimCbo.eq(selectors.getIdDimCbo()));
        }
        
        // The CBO group is matched through an inner join whose ON clause carries the group number,
        // so facts whose CBO has no row in that group are dropped. The alias is built from this
        // fact's table name.
        if (selectors.getGrupoCboIdentificador() != null) {
        	QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo(this.table.toString() + "_tbDimGrupoCbo");
        	query = query.join(tbDimGrupoCbo).on(tbDimGrupoCbo.nuGrupoCbo.eq(selectors.getGrupoCboIdentificador()).and(tbDimGrupoCbo.coDimCbo.eq(QTbFatVacinacao.tbFatVacinacao.coDimCbo)));
        }

        if (selectors.getPeriodo() != null) {
            // The period is applied to the time-dimension key through the report helper rather
            // than by joining the time dimension.
            query = query.where(ReportQueryDslSqlHelper.betwenn(QTbFatVacinacao.tbFatVacinacao.coDimTempo, selectors.getPeriodo()));
        }
        
        // Filtros  
        List<RangeValueUnit<Integer>> filters = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.IDADE);
        // CollectionUtils.isNotEmpty treats null as empty, so an absent dynamic selector adds
        // neither a join nor a condition.
        if (CollectionUtils.isNotEmpty(filters)) {
        	// The time dimension is joined only here, because age is measured up to the
        	// registration date stored there and not to the time key itself.
        	query = query.join(QTbDimTempo.tbDimTempo).on(QTbDimTempo.tbDimTempo.coSeqDimTempo.eq(QTbFatVacinacao.tbFatVacinacao.coDimTempo));
        	List<BooleanExpression> expressions = new ArrayList<>();
            for (RangeValueUnit<Integer> rangeValue : filters) {
                DatePart datePart = UnitOption.valueOf(rangeValue.getUnit()).getDatePart();
                // For a range 0 to 11 whose unit maps to a month date part, a row matches when the
                // months between birth date and registration date fall within 0..11. BETWEEN
                // includes both ends, and the ranges in the list are ORed together.
                NumberExpression<Integer> datediff = SQLExpressions.datediff(datePart, QTbFatVacinacao.tbFatVacinacao.dtNascimento, QTbDimTempo.tbDimTempo.dtRegistro);
                expressions.add(datediff.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
            }
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }
        
        List<String> filters1 = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.FAIXA_ETARIA);
        if (CollectionUtils.isNotEmpty(filters1)) {
        	// Age band, sex, shift, maternal condition and place of care all follow the same
        	// pattern: an inner join to the dimension by its sequence key, then a match of the
        	// dimension's identifier against the selected strings.
        	query = query.join(QTbDimFaixaEtaria.tbDimFaixaEtaria).on(QTbDimFaixaEtaria.tbDimFaixaEtaria.coSeqDimFaixaEtaria.eq(QTbFatVacinacao.tbFatVacinacao.coDimFaixaEtaria));
        	query = query.where(QTbDimFaixaEtaria.tbDimFaixaEtaria.nuIdentificador.in(filters1));  
        }
        
        List<String> filters2 = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.SEXO);
        if (CollectionUtils.isNotEmpty(filters2)) {
        	query = query.join(QTbDimSexo.tbDimSexo).on(QTbDimSexo.tbDimSexo.coSeqDimSexo.eq(QTbFatVacinacao.tbFatVacinacao.coDimSexo));
        	query = query.where(QTbDimSexo.tbDimSexo.nuIdentificador.in(filters2));  
        }

        List<String> filters3 = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.TURNO);
        if (CollectionUtils.isNotEmpty(filters3)) {
        	query = query.join(QTbDimTurno.tbDimTurno).on(QTbDimTurno.tbDimTurno.coSeqDimTurno.eq(QTbFatVacinacao.tbFatVacinacao.coDimTurno));
        	query = query.where(QTbDimTurno.tbDimTurno.nuIdentificador.in(filters3));  
        }
        
        List<String> filters4 = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.CONDICAO_MATERNAL);
        if (CollectionUtils.isNotEmpty(filters4)) {
                 query = query.join(QTbDimCondicaoMaternal.tbDimCondicaoMaternal).on(QTbDimCondicaoMaternal.tbDimCondicaoMaternal.coSeqDimCondicaoMaternal
                                 .eq(QTbFatVacinacao.tbFatVacinacao.coDimCondicaoMaternal));
                 query = query.where(QTbDimCondicaoMaternal.tbDimCondicaoMaternal.nuIdentificador.in(filters4));
        }
        
        List<Integer> filters5 = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.COMUNICANTE_HANSENÍASE);
        if (CollectionUtils.isNotEmpty(filters5)) {
            List<BooleanExpression> expressions = new ArrayList<>();
            for (Integer filter : filters5) {
                // A selected value of 1 matches facts flagged 1, and any other selected value
                // matches both 0 and NULL. For example, selecting 1 and 0 yields
                // stComunicanteHanseniase = 1 OR = 0 OR IS NULL, which admits every row.
                if(filter.compareTo(1)==0) {
                    expressions.add(QTbFatVacinacao.tbFatVacinacao.stComunicanteHanseniase.eq(1));
                }else {
                	expressions.add(QTbFatVacinacao.tbFatVacinacao.stComunicanteHanseniase.eq(0));
                	expressions.add(QTbFatVacinacao.tbFatVacinacao.stComunicanteHanseniase.isNull());
                }
            }
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }
        
        List<Integer> filters6 = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.VIAJANTE);
        if (CollectionUtils.isNotEmpty(filters6)) {
            List<BooleanExpression> expressions = new ArrayList<>();
            for (Integer filter : filters6) {
                // Unlike the previous flag, traveller values are compared as given, so rows with a
                // NULL flag never match.
                expressions.add(QTbFatVacinacao.tbFatVacinacao.stViajante.eq(filter));
            }
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }
        
        List<String> filters7 = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.LOCAL_DE_ATENDIMENTO);
        if (CollectionUtils.isNotEmpty(filters7)) {
        	query = query.join(QTbDimLocalAtendimento.tbDimLocalAtendimento).on(QTbDimLocalAtendimento.tbDimLocalAtendimento.coSeqDimLocalAtendimento
        					.eq(QTbFatVacinacao.tbFatVacinacao.coDimLocalAtendimento));
        	query = query.where(QTbDimLocalAtendimento.tbDimLocalAtendimento.nuIdentificador.in(filters7));  
        }
        
        
        // Immunobiological, strategy and dose come as parallel lists: entry i of each describes
        // one choice. The strategy and dose lists are read at every index of the immunobiological
        // list, so they must be at least as long.
        List<String> filtersImuno = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.IMUNOBIOLOGICO);
        List<String> filtersEstrategia = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.ESTRATEGIA);
        List<String> filtersDose = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.DOSE);
        List<String> filtersEspecialidadePrescritor = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.ESPECIALIDADE_PRESCRITOR);
        List<String> filtersMotivoIndicacao = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.MOTIVO_INDICACAO);
        List<Integer> filtersPesquisaClinica = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.PESQUISA_CLINICA);
        List<String> filtersViaAdministracao = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.VIA_ADMINISTRACAO);
        List<String> filtersLocalAplicacao = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.LOCAL_APLICACAO_VACINA);
        
        boolean hasImuno = CollectionUtils.isNotEmpty(filtersImuno);
        boolean hasEspecialidadePrescritor = CollectionUtils.isNotEmpty(filtersEspecialidadePrescritor);
        boolean hasMotivoIndicacao = CollectionUtils.isNotEmpty(filtersMotivoIndicacao);
        boolean hasPesquisaClinica = CollectionUtils.isNotEmpty(filtersPesquisaClinica);
        boolean hasViaAdministracao = CollectionUtils.isNotEmpty(filtersViaAdministracao);
        boolean hasLocalAplicacao = CollectionUtils.isNotEmpty(filtersLocalAplicacao);
        
        // Any one of these per-vaccine selectors triggers the nested subquery. Strategy and dose
        // alone do not, because they are read only inside the immunobiological loop.
        boolean hasTbVacinacaoVacinaFilter = hasImuno 
											 || hasEspecialidadePrescritor
											 || hasMotivoIndicacao
											 || hasPesquisaClinica
											 || hasViaAdministracao
											 || hasLocalAplicacao;
        
        if(hasTbVacinacaoVacinaFilter) {
        	// The alias and its single column name the nested subquery's result so the outer join
        	// can refer to it.
        	SimplePath<Void> PATH_IMUNO = Expressions.path(Void.class, "sub_imuno");
			NumberPath<Long> PATH_IMUNO_cofatvacinacao = Expressions.numberPath(Long.class, PATH_IMUNO, "coFatVacinacao");
		
			// All conditions below apply to the same per-vaccine row, so a vaccination matches
			// only if a single vaccine row meets every active per-vaccine filter at once.
			SQLSubQuery subQuery = new SQLSubQuery().from(QTbFatVacinacaoVacina.tbFatVacinacaoVacina);
				
			if(hasImuno) {
				List<BooleanExpression> expressions = new ArrayList<>();
				for(int i=0 ; i< filtersImuno.size(); i++) {
                    String filterImuno = filtersImuno.get(i);
                    String filterEstrategia = filtersEstrategia.get(i);
                    String filterDose = filtersDose.get(i);
                    
                    // A non-empty strategy or dose string is parsed with Long.parseLong and throws
                    // NumberFormatException when it isn't numeric. The dose is applied only when a
                    // strategy is present too; with no strategy the entry filters on the
                    // immunobiological alone.
                    Boolean hasFilterEstrategia = !"".equals(filterEstrategia);
                    Boolean hasFilterDose  = !"".equals(filterDose);
					if(hasFilterEstrategia && hasFilterDose) {
						expressions.add(
								QTbDimImunobiologico.tbDimImunobiologico.nuIdentificador.eq(filterImuno)
									.and(
											QTbFatVacinacaoVacina.tbFatVacinacaoVacina.coDimEstrategiaVacinacao.eq(Long.parseLong(filterEstrategia)).and(
													QTbFatVacinacaoVacina.tbFatVacinacaoVacina.coDimDoseImunobiologico.eq(Long.parseLong(filterDose))
											)
									)
									
							);
					}else if(hasFilterEstrategia) {
						expressions.add(
								QTbDimImunobiologico.tbDimImunobiologico.nuIdentificador.eq(filterImuno)
									.and(
											QTbFatVacinacaoVacina.tbFatVacinacaoVacina.coDimEstrategiaVacinacao.eq(Long.parseLong(filterEstrategia))
									)
									
							);
					}else {
						expressions.add(QTbDimImunobiologico.tbDimImunobiologico.nuIdentificador.eq(filterImuno));
					}
				}
				// The where on the immunobiological identifier discards per-vaccine rows with no
				// dimension match, so this left join ends up keeping only matched rows.
				subQuery = subQuery.leftJoin(QTbDimImunobiologico.tbDimImunobiologico)
		                 .on(QTbDimImunobiologico.tbDimImunobiologico.coSeqDimImunobiologico.eq(QTbFatVacinacaoVacina.tbFatVacinacaoVacina.coDimImunobiologico))
		                 .where(QueryDslSqlHelper.disjunction(expressions));
			}
			
			if(hasEspecialidadePrescritor) {
				// Prescriber specialty is matched by the CBO code of the prescriber's CBO
				// dimension row, not by the fact's own CBO key.
				subQuery = subQuery.join(QTbDimCbo.tbDimCbo)
								.on(QTbDimCbo.tbDimCbo.coSeqDimCbo.eq(QTbFatVacinacaoVacina.tbFatVacinacaoVacina.coDimCboPrescritor))
								.where(QTbDimCbo.tbDimCbo.nuCbo.in(filtersEspecialidadePrescritor));
			}
			
			if(hasMotivoIndicacao) {
				subQuery = subQuery.join(QTbDimCid.tbDimCid)
                        .on(QTbDimCid.tbDimCid.coSeqDimCid.eq(QTbFatVacinacaoVacina.tbFatVacinacaoVacina.coDimCidMotivoIndicacao))
                        .where(QTbDimCid.tbDimCid.nuCid.in(filtersMotivoIndicacao));
			}
			
			if(hasPesquisaClinica){
                List<BooleanExpression> expressions = new ArrayList<>();
                for (Integer filter : filtersPesquisaClinica) {
                	// Clinical research flags are compared exactly, so NULL never matches here.
                	expressions.add(QTbFatVacinacaoVacina.tbFatVacinacaoVacina.stPesquisaClinica.eq(filter));
                }
                subQuery = subQuery.where(QueryDslSqlHelper.disjunction(expressions));
            }
			
			if(hasViaAdministracao) {
				subQuery = subQuery.join(QTbDimViaAdmVacina.tbDimViaAdmVacina)
								.on(QTbDimViaAdmVacina.tbDimViaAdmVacina.coSeqDimViaAdmVacina.eq(QTbFatVacinacaoVacina.tbFatVacinacaoVacina.coDimViaAdmVacina))
								.where(QTbDimViaAdmVacina.tbDimViaAdmVacina.nuIdentificador.in(filtersViaAdministracao));
			}
			
			if(hasLocalAplicacao) {
				subQuery = subQuery.join(QTbDimLocalAplVacina.tbDimLocalAplVacina)
								.on(QTbDimLocalAplVacina.tbDimLocalAplVacina.coSeqDimLocalAplVacina.eq(QTbFatVacinacaoVacina.tbFatVacinacaoVacina.coDimLocalAplVacina))
								.where(QTbDimLocalAplVacina.tbDimLocalAplVacina.nuIdentificador.in(filtersLocalAplicacao));
			}
			
			// Only rows with stRegistroAnterior equal to 0 count. distinct keeps one key per
			// vaccination, so a vaccination with two matching vaccine rows still joins once and
			// isn't duplicated in the outer result.
			ListSubQuery<Long> finalSubQuery = subQuery
												.where(QTbFatVacinacaoVacina.tbFatVacinacaoVacina.stRegistroAnterior.eq(0))
												.distinct()
												.list(QTbFatVacinacaoVacina.tbFatVacinacaoVacina.coFatVacinacao.as(PATH_IMUNO_cofatvacinacao.getMetadata().getName()));
			
			// The inner join keeps only vaccinations whose key appears in the nested subquery's
			// result.
			query = query
					.join(finalSubQuery, PATH_IMUNO)
					.on(QTbFatVacinacao.tbFatVacinacao.coSeqFatVacinacao.eq(PATH_IMUNO_cofatvacinacao));
				
		}
        
        // Each batch value becomes a LIKE pattern built by ETLHelper against the fact's batch
        // filter column, and the patterns are ORed together. Manufacturer below works the same way
        // on its own column.
        List<String> filters8 = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.LOTE);
        if (CollectionUtils.isNotEmpty(filters8)) {
        	 List<BooleanExpression> expressions = new ArrayList<>();
             for (String lode : filters8) {
            	 expressions.add(QTbFatVacinacao.tbFatVacinacao.dsFiltroLote.like(ETLHelper.dsFilterCondition(lode)));
             }
             query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }
        
        List<String> filters9 = selectors.dynamicSelectorValueOf(RelatorioFichaVacinacaoSeletores.FABRICANTE);
        if (CollectionUtils.isNotEmpty(filters9)) {
        	 List<BooleanExpression> expressions = new ArrayList<>();
             for (String fabricante : filters9) {
            	 expressions.add(QTbFatVacinacao.tbFatVacinacao.dsFiltroFabricante.like(ETLHelper.dsFilterCondition(fabricante)));
             }
             query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }
        
        // The aliases must equal the names used by this class's path fields; renaming one here
        // without the matching field leaves that field pointing at a column the subquery does not
        // expose.
        return query.list(
        		QTbFatVacinacao.tbFatVacinacao.coDimCbo.as("coDimCbo"),
        		QTbFatVacinacao.tbFatVacinacao.coDimEquipe.as("coDimEquipe"),
                QTbFatVacinacao.tbFatVacinacao.coDimLocalAtendimento.as("coDimLocalAtendimento"),
                QTbFatVacinacao.tbFatVacinacao.coDimMunicipio.as("coDimMunicipio"),
                QTbFatVacinacao.tbFatVacinacao.coDimProfissional.as("coDimProfissional"),
                QTbFatVacinacao.tbFatVacinacao.coDimSexo.as("coDimSexo"),
                QTbFatVacinacao.tbFatVacinacao.coDimTempo.as("coDimTempo"),
                QTbFatVacinacao.tbFatVacinacao.coDimTipoFicha.as("coDimTipoFicha"),
                QTbFatVacinacao.tbFatVacinacao.coDimTurno.as("coDimTurno"),
                QTbFatVacinacao.tbFatVacinacao.coDimUnidadeSaude.as("coDimUnidadeSaude"),
                QTbFatVacinacao.tbFatVacinacao.coDimFaixaEtaria.as("coDimFaixaEtaria"),
                QTbFatVacinacao.tbFatVacinacao.coSeqFatVacinacao.as("coSeqFatVacinacao"),
                QTbFatVacinacao.tbFatVacinacao.dtNascimento.as("dtNascimento"),
                QTbFatVacinacao.tbFatVacinacao.nuCns.as("nuCns"),
                QTbFatVacinacao.tbFatVacinacao.nuCpfCidadao.as("nuCpfCidadao"),
                QTbFatVacinacao.tbFatVacinacao.nuProntuario.as("nuProntuario"),
                QTbFatVacinacao.tbFatVacinacao.nuUuidFicha.as("nuUuidFicha"),
                QTbFatVacinacao.tbFatVacinacao.stComunicanteHanseniase.as("stComunicanteHanseniase"),
                QTbFatVacinacao.tbFatVacinacao.stViajante.as("stViajante"),
                QTbFatVacinacao.tbFatVacinacao.coDimCondicaoMaternal.as("coDimCondicaoMaternal")
                );
    	
	}
	
		
}
