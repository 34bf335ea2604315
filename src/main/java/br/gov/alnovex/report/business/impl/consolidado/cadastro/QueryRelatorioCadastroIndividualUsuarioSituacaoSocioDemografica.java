/*
 * Counts the citizens registered in the territory at the end of a reporting period, split by age
 * band and sex. getQuery builds the SQL: it filters citizen facts, keeps one latest fact per
 * citizen root, and joins each to its individual registration and sex. It groups these by sex and
 * age and wraps the result so at least one row always comes back. load runs that query, bind turns
 * the rows into one DTO per age band with zeroed counters that it then accumulates, and sort
 * orders them by band.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.alnovex.report.business.impl.consolidado.cadastro.model.FatosMaisRecentesPathsHolder;
import br.gov.alnovex.report.common.api.enums.FaixaEtariaRelatorio;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.DatePart;
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.ComparablePath;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class QueryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica {

    @Inject
    private SQLContext sqlContext;

	/**
	 * The three column aliases are used both when a subquery names its output columns and when a
	 * path later refers to them, so the two uses must stay the same string.
	 */
	private final String NOME_COLUNA_RAIZ_FATO_CIDADAO = "coFatCidadaoRaiz";
	
	private final String NOME_COLUNA_DIM_TEMPO = "coDimTempo";
    
    private final String NOME_COLUNA_CO_SEQ_FATO_CIDADAO = "coSeqFatCidadao";
    
    @Transactional
    public List<DTO> load(RelatorioConsolidadoForm seletor) {
        
        final ListSubQuery<Tuple> querySituacaoSocioDemografica = getQuery(seletor);

        // The single subquery is run through unionAll so that a subquery object can be executed as
        // a top-level query.
        List<Tuple> tuples = sqlContext.newQuery().unionAll(querySituacaoSocioDemografica).list();
        
        List<DTO> result = bind(tuples);
        sort(result);

        return result;
    }
    
    /**
     * Turns rows of (date, sex code, age, count) into DTOs, creating the full set of zeroed bands
     * the first time each date appears. For example, rows (D,"M",30,5) and (D,"F",30,3) leave the
     * band containing age 30 with masculino 5, feminino 3 and total 8.
     */
    public List<DTO> bind(List<Tuple> tuples) {
        
        Set<Long> datas = new HashSet<>();
        List<DTO> result = new ArrayList<>();
        
        for (Tuple tuple : tuples) {
            
            Long data = tuple.get(0, Long.class);
            String siglaSexo = tuple.get(1, String.class);
            Integer idade = tuple.get(2, Integer.class);
            Long quantidade = tuple.get(3, Long.class);
            
            // Initialising before the null check means a date with no matching citizens still
            // yields all bands with zero counts.
            if(!datas.contains(data)) {
            	result.addAll(initListFaixaEtaria(data));
            	datas.add(data);
            }
            
            // A null age comes from the outer left join when the inner query found no citizens, so
            // such a row carries nothing to add.
            if(idade == null) continue;

            FaixaEtariaRelatorio dtoFaixaEtaria = FaixaEtariaRelatorio.getFaixaEtariaByIdade(idade);
            DTO dtoByFaixaEtaria = getDtoByFaixaEtaria(result, data, dtoFaixaEtaria);
            
            // Codes other than "M" or "F", including null from the sex left join, count only
            // toward the total.
            if("M".equals(siglaSexo)) {
            	dtoByFaixaEtaria.setQuantidadeMasculino(dtoByFaixaEtaria.getQuantidadeMasculino() + quantidade);
            }else if("F".equals(siglaSexo)) {
                dtoByFaixaEtaria.setQuantidadeFeminino(dtoByFaixaEtaria.getQuantidadeFeminino() + quantidade);
            }
            dtoByFaixaEtaria.setQuantidadeTotal(dtoByFaixaEtaria.getQuantidadeTotal() + quantidade);
        }

        return result;
    }
    
    /**
     * Builds one DTO per age band except NAO_INFORMADO, each with all three counters at zero, so
     * the later additions never start from null.
     */
    public List<DTO> initListFaixaEtaria(Long data) {
    	
    	List<DTO> list = new ArrayList<>();
    	
    	FaixaEtariaRelatorio[] values = FaixaEtariaRelatorio.values();
    	
    	for (FaixaEtariaRelatorio faixaEtaria : values) {
    		
    		if(FaixaEtariaRelatorio.NAO_INFORMADO.equals(faixaEtaria)) continue;
			
    		DTO result = DTO.builder().build();
			result.setData(data);
			result.setFaixaEtaria(faixaEtaria);
			result.setQuantidadeFeminino(0L);
			result.setQuantidadeMasculino(0L);
			result.setQuantidadeTotal(0L);
			
			list.add(result);
		}
    	
    	return list;
    }

    /**
     * Builds the report query for the form's date range and its optional municipality, health unit
     * and team filters.
     */
    public ListSubQuery<Tuple> getQuery(final RelatorioConsolidadoForm seletor) {
        final Long dateFrom = seletor.getLongDateInicial();
        final Long dateTo = seletor.getLongDateFinal();

        // Keeps only facts that are active in the territory, not inactive, of living citizens who
        // have not moved.
        BooleanExpression conditions = QTbFatCidadao.tbFatCidadao.stAtivoTerritorio.eq(1);
        conditions = conditions.and(QTbFatCidadao.tbFatCidadao.stFichaInativa.eq(0));
        conditions = conditions.and(QTbFatCidadao.tbFatCidadao.stVivo.eq(1));
        conditions = conditions.and(QTbFatCidadao.tbFatCidadao.stMudou.eq(0));

        final boolean isFilterMunicipio = seletor.getIdMunicipio() != null;
        if (isFilterMunicipio) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimMunicipio.eq(seletor.getIdMunicipio()));
        }

        final boolean isFilterUnidadeSaude = seletor.getIdUnidadeSaude() != null;
        if (isFilterUnidadeSaude) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimUnidadeSaude.eq(seletor.getIdUnidadeSaude()));
        }

        final boolean isFilterEquipe = seletor.getIdsEquipesVinculadasMaisIdEquipePrincipal() != null;
        if (isFilterEquipe) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimEquipe.in(seletor.getIdsEquipesVinculadasMaisIdEquipePrincipal()));
        }

        NumberPath<Long> coDimTempo = QTbFatCidadao.tbFatCidadao.coDimTempo;
        NumberPath<Long> coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValidade;
        // The validity end column depends on how deep the location filter goes: all three filters
        // use the team validity, municipality plus unit the unit validity, municipality alone the
        // municipality validity. Any other combination, such as unit without municipality, keeps
        // the general coDimTempoValidade.
        if (isFilterMunicipio && isFilterUnidadeSaude && isFilterEquipe) {
            coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddEquipe;
        } else if (isFilterMunicipio && isFilterUnidadeSaude) {
            coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddUniddSaud;
        } else if (isFilterMunicipio) {
            coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddMunicipio;
        }

        // A fact counts if it started on or before the final date and its validity ends after the
        // initial date, so its validity interval overlaps the period.
        conditions = conditions.and(coDimTempoValidade.gt(dateFrom).and(coDimTempo.loe(dateTo)));
        
        // Age is the year difference, as computed by the database's datediff, between birth date
        // and the final date of the period converted from its time-dimension value.
        final NumberExpression<Integer> datediffIdade = SQLExpressions.datediff(DatePart.year, QTbFatCadIndividual.tbFatCadIndividual.dtNascimento, new Date(EsusDataUtil.dimensaoTempoToDate(seletor.getLongDateFinal()).getTime()));
        
        // The final date becomes a constant column aliased "data", which lets the outer query join
        // the counts back to a one-row date source.
        final Expression<Long> data = Expressions.constantAs(seletor.getLongDateFinal(), Expressions.path(Long.class, "data"));
        
        final FatosMaisRecentesPathsHolder fatosMaisRecentes = getCoSeqsFatosMaisRecentes(conditions);
        
        // Counts citizens by sex and age; grouping also on birth date splits one sex and age into
        // several rows, which the outer query sums.
        final ListSubQuery<Tuple> subQuery = new SQLSubQuery()
                .from(QTbFatCidadao.tbFatCidadao)
                .innerJoin(fatosMaisRecentes.getFatosMaisRecentesQueryResult(), fatosMaisRecentes.getFatosMaisRecentesPath())
                	.on(QTbFatCidadao.tbFatCidadao.coSeqFatCidadao.eq(fatosMaisRecentes.getCoSeqsFatosMaisRecentesPath()))
                .innerJoin(QTbFatCadIndividual.tbFatCadIndividual)
                	.on(QTbFatCadIndividual.tbFatCadIndividual.coSeqFatCadIndividual.eq(QTbFatCidadao.tbFatCidadao.coFatCadIndividual)
                		.and(QTbFatCadIndividual.tbFatCadIndividual.coDimMunicipio.eq(QTbFatCidadao.tbFatCidadao.coDimMunicipio))
                		.and(QTbFatCadIndividual.tbFatCadIndividual.coDimUnidadeSaude.eq(QTbFatCidadao.tbFatCidadao.coDimUnidadeSaude))
                		.and(QTbFatCadIndividual.tbFatCadIndividual.coDimEquipe.eq(QTbFatCidadao.tbFatCidadao.coDimEquipe))
                		.and(QTbFatCadIndividual.tbFatCadIndividual.stFichaInativa.eq(QTbFatCidadao.tbFatCidadao.stFichaInativa)))
                .leftJoin(QTbDimSexo.tbDimSexo)
                	.on(QTbFatCadIndividual.tbFatCadIndividual.coDimSexo.eq(QTbDimSexo.tbDimSexo.coSeqDimSexo))
                .groupBy(QTbDimSexo.tbDimSexo.sgSexo, datediffIdade, QTbFatCadIndividual.tbFatCadIndividual.dtNascimento)
                .orderBy(datediffIdade.asc())
                .list(data
                			, QTbDimSexo.tbDimSexo.sgSexo.as("sigla")
                			, datediffIdade.as("idade")
                			, SQLExpressions.count().as("quantidade"));

        // A subquery with no FROM that yields only the constant date, giving exactly one row to
        // left-join against.
        final ListSubQuery<Long> subSelectData = new SQLSubQuery().list(data);
        final SimplePath<Void> pathSubData = Expressions.path(Void.class, "subData");
        final ComparablePath<Long> pathSubDataData = Expressions.comparablePath(Long.class, pathSubData, "data");
        
        final SimplePath<Void> pathSubFaixas = Expressions.path(Void.class, "subFaixas");
        final ComparablePath<Long> pathSubFaixasData = Expressions.comparablePath(Long.class, pathSubFaixas, "data");
        final SimplePath<String> pathSubFaixasSigla = Expressions.path(String.class, pathSubFaixas, "sigla");
        final SimplePath<Integer> pathSubFaixasIdade = Expressions.path(Integer.class, pathSubFaixas, "idade");
        final NumberPath<Long> pathSubFaixasCount = Expressions.numberPath(Long.class, pathSubFaixas, "quantidade");
        
        // The left join from the one-row date source makes the result hold at least one row even
        // when no citizen matches, with null sex, age and count in that case.
        return new SQLSubQuery()
        		.from(subSelectData.as("subData"))
        			.leftJoin(subQuery, pathSubFaixas)
        			.on(pathSubDataData.eq(pathSubFaixasData))
                .groupBy(pathSubDataData, pathSubFaixasSigla, pathSubFaixasIdade)
        		.list(pathSubDataData, pathSubFaixasSigla, pathSubFaixasIdade, pathSubFaixasCount.sum());
    }
    
    /**
     * Linear search for the DTO with the same date and band. It throws when none exists, which
     * happens for NAO_INFORMADO because initListFaixaEtaria never creates one.
     */
    public DTO getDtoByFaixaEtaria(final List<DTO> list, final Long data, final FaixaEtariaRelatorio faixaEtaria) {
    	
    	for (DTO dto  : list) {
			if(dto.getData().compareTo(data) == 0 && dto.getFaixaEtaria().equals(faixaEtaria)) {
				return dto;
			}
		}
    	
    	throw new RuntimeException("Faixa Etaria não encontrada");
    }

    /**
     * Sorts in place by band id, then by date for equal bands.
     */
    public void sort(final List<DTO> result) {
        Collections.sort(result, new Comparator<DTO>() {

            @Override
            public int compare(final DTO o1, final DTO o2) {
                int order = o1.faixaEtaria.getId().compareTo(o2.faixaEtaria.getId());
                if (order == 0) {
                    order = o1.data.compareTo(o2.data);
                }
                return order;
            }
        });
    }

    @Builder
    @Getter @Setter
    public static class DTO {

    	private Long data;
    	private FaixaEtariaRelatorio faixaEtaria;
    	private Long quantidadeMasculino;
    	private Long quantidadeFeminino;
    	private Long quantidadeTotal;
    	
    }
    
    /**
     * For each citizen root it picks the fact with the latest coDimTempo among those meeting the
     * conditions, then the highest coSeqFatCidadao if several share that time. The main query
     * joins on the result so each citizen is counted once.
     */
    private FatosMaisRecentesPathsHolder getCoSeqsFatosMaisRecentes(BooleanExpression conditions) {
    	
    	// First step: the latest coDimTempo per root, under the aliases the join paths below refer
    	// to.
    	final ListSubQuery<Tuple> fatosMaisRecentesQuery = new SQLSubQuery()
    			.from(QTbFatCidadao.tbFatCidadao)
    			.where(conditions)
    			.groupBy(QTbFatCidadao.tbFatCidadao.coFatCidadaoRaiz)
    			.list(QTbFatCidadao.tbFatCidadao.coFatCidadaoRaiz.as(NOME_COLUNA_RAIZ_FATO_CIDADAO), QTbFatCidadao.tbFatCidadao.coDimTempo.max().as(NOME_COLUNA_DIM_TEMPO));
    
    	final SimplePath<Void> fatosMaisRecentesPath = Expressions.path(Void.class, "fatosMaisRecentesQuery");
    	final NumberPath<Long> fatoRaizPath = Expressions.numberPath(Long.class, fatosMaisRecentesPath, NOME_COLUNA_RAIZ_FATO_CIDADAO);
    	final NumberPath<Long> coDimTempoPath = Expressions.numberPath(Long.class, fatosMaisRecentesPath, NOME_COLUNA_DIM_TEMPO);
    		
    	// Joins the facts back to those maxima on root and time, and reapplies the conditions so
    	// only rows meeting them are picked.
    	final SQLSubQuery subQueryFatosRecentes = new SQLSubQuery()
    			.from(QTbFatCidadao.tbFatCidadao)
    			.innerJoin(fatosMaisRecentesQuery, fatosMaisRecentesPath)
    			.on(QTbFatCidadao.tbFatCidadao.coFatCidadaoRaiz.eq(fatoRaizPath).and(QTbFatCidadao.tbFatCidadao.coDimTempo.eq(coDimTempoPath)))
    			.where(conditions)
    			.groupBy(QTbFatCidadao.tbFatCidadao.coFatCidadaoRaiz, QTbFatCidadao.tbFatCidadao.coDimTempo);
    	
    	// Grouping by root and time leaves one group per citizen; max of the sequence resolves
    	// ties at the same time.
    	final ListSubQuery<Long> coSeqsFatosMaisRecentesQuery = subQueryFatosRecentes.list(QTbFatCidadao.tbFatCidadao.coSeqFatCidadao.max().as(NOME_COLUNA_CO_SEQ_FATO_CIDADAO));
		
    	final SimplePath<Void> coSeqFatosRecentesPath = Expressions.path(Void.class, "coSeqsFatosMaisRecentesQuery");	
		final NumberPath<Long> coSeqsFatosMaisRecentesPath = Expressions.numberPath(Long.class, coSeqFatosRecentesPath, NOME_COLUNA_CO_SEQ_FATO_CIDADAO);
		
		// The holder carries the subquery along with the alias path and column path that the main
		// query uses in its join.
		return new FatosMaisRecentesPathsHolder(coSeqsFatosMaisRecentesQuery, coSeqFatosRecentesPath, coSeqsFatosMaisRecentesPath);
    }
    
}
