/*
 * Builds a report panel of general health conditions from individual registration facts: for each
 * of 17 flag columns it counts rows equal to 1, rows equal to 0, and rows with neither value.
 * loadData applies default selectors, wraps the filtered fact subquery under the alias "fato", and
 * builds a pair of SUM(CASE ...) expressions per flag. It runs all of them, plus a row count, as
 * one aggregate query that yields a single tuple. It then turns each pair into a
 * yes/no/not-informed DTO in a fixed display order. getTitle supplies the panel heading.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigOpcoesDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroConfigOpcoesSemTotalDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.expr.Wildcard;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so the container injects the query context; an instance created with
 * new would have no sqlContext.
 */
@Component
public class QuadroConfigRelatorioCadastroIndividualCondicoesSituacaoSaudeGerais
    extends QuadroConfigTemplateQuadroConfigOpcoesSemTotalDTO {
  
  /**
   * Field injection fills this after construction, so it may only be used inside loadData and not
   * from a constructor.
   */
  @Inject private SQLContext sqlContext;
  
  /**
   * Produces exactly 17 DTOs, one per flag, from a single database round trip; an empty filter
   * result still gives 17 entries, all with zero counts.
   */
  @Override
  public Collection<QuadroConfigOpcoesDTO> loadData(final RelatorioFichaSeletor selectors) {
    
    // Runs before getQuery(selectors) further down, so the subquery is built from the selectors
    // after any defaults this call fills in.
    RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);

    // One path object serves as the alias of the derived table, handed both to the virtual table
    // and to from() below, so both refer to the same alias; building them from different paths
    // would break that link.
    final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
    // Every flag column used below is read through this object, so each expression refers to a
    // column of the aliased subquery.
    final VirtualFactFichaCadastroIndividual virtualTable =
        new VirtualFactFichaCadastroIndividual(PATH_FATO);
    
    //stGestante
    final Coalesce<Integer> caseSimstGestante = new CaseBuilder()
        .when(virtualTable.stGestante.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    // Each flag gets a pair of sums: the first adds 1 for every row whose flag is 1, and this one
    // adds 1 for every row whose flag is 0. A row holding NULL or any other value adds nothing to
    // either sum. coalesce(0) turns the NULL that SQL SUM returns over zero rows into 0, so
    // reading these sums below yields a number even when no fact row matched.
    final Coalesce<Integer> caseNaostGestante = new CaseBuilder()
        .when(virtualTable.stGestante.eq(0))
          .then(1)
        .otherwise(0)
             .sum().coalesce(0);
    
    //stFumante
    final Coalesce<Integer> caseSimstFumante = new CaseBuilder()
        .when(virtualTable.stFumante.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    // Same pair shape as above; only the column differs, so every flag is tallied with the same 1
    // = yes, 0 = no rule.
    final Coalesce<Integer> caseNaostFumante = new CaseBuilder()
        .when(virtualTable.stFumante.eq(0))
          .then(1)
        .otherwise(0)
             .sum().coalesce(0);
    
    //stAlcool
    final Coalesce<Integer> caseSimstAlcool = new CaseBuilder()
        .when(virtualTable.stAlcool.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    final Coalesce<Integer> caseNaostAlcool = new CaseBuilder()
        .when(virtualTable.stAlcool.eq(0))
          .then(1)
        .otherwise(0)
             .sum().coalesce(0);
    
    //stOutraDroga
    final Coalesce<Integer> caseSimstOutraDroga = new CaseBuilder()
        .when(virtualTable.stOutraDroga.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    final Coalesce<Integer> caseNaostOutraDroga = new CaseBuilder()
        .when(virtualTable.stOutraDroga.eq(0))
          .then(1)
        .otherwise(0)
             .sum().coalesce(0);

    //stHipertensaoArterial
    final Coalesce<Integer> caseSimstHipertensaoArterial = new CaseBuilder()
        .when(virtualTable.stHipertensaoArterial.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    final Coalesce<Integer> caseNaostHipertensaoArterial = new CaseBuilder()
        .when(virtualTable.stHipertensaoArterial.eq(0))
          .then(1)
        .otherwise(0)
             .sum().coalesce(0);

    //stDiabete
    final Coalesce<Integer> caseSimstDiabete = new CaseBuilder()
        .when(virtualTable.stDiabete.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    final Coalesce<Integer> caseNaostDiabete = new CaseBuilder()
        .when(virtualTable.stDiabete.eq(0))
          .then(1)
        .otherwise(0)
             .sum().coalesce(0);
    //stAvc
    final Coalesce<Integer> caseSimstAvc = new CaseBuilder()
        .when(virtualTable.stAvc.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    // Each expression is an independent object. Adding a flag therefore takes three steps: a new
    // pair here, both passed to uniqueResult, and both read into a DTO below. Skipping the
    // uniqueResult step leaves the later read with no column to find.
    final Coalesce<Integer> caseNaostAvc = new CaseBuilder()
        .when(virtualTable.stAvc.eq(0))
          .then(1)
        .otherwise(0)
             .sum().coalesce(0);
    //stInfarto
    final Coalesce<Integer> caseSimstInfarto = new CaseBuilder()
        .when(virtualTable.stInfarto.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    final Coalesce<Integer> caseNaostInfarto = new CaseBuilder()
        .when(virtualTable.stInfarto.eq(0))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    //stHanseniase
    final Coalesce<Integer> caseSimstHanseniase = new CaseBuilder()
        .when(virtualTable.stHanseniase.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    final Coalesce<Integer> caseNaostHanseniase = new CaseBuilder()
        .when(virtualTable.stHanseniase.eq(0))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    //stTuberculose
    final Coalesce<Integer> caseSimstTuberculose = new CaseBuilder()
        .when(virtualTable.stTuberculose.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    final Coalesce<Integer> caseNaostTuberculose = new CaseBuilder()
        .when(virtualTable.stTuberculose.eq(0))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    //stCancer
    final Coalesce<Integer> caseSimstCancer = new CaseBuilder()
        .when(virtualTable.stCancer.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    final Coalesce<Integer> caseNaostCancer = new CaseBuilder()
        .when(virtualTable.stCancer.eq(0))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    //stTratamentoPsiquiatra
    final Coalesce<Integer> caseSimstTratamentoPsiquiatra = new CaseBuilder()
        .when(virtualTable.stTratamentoPsiquiatra.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    // The 0 branch counts only an explicit negative answer; it is not the complement of the yes
    // count, which is why the not-informed figure is derived separately below.
    final Coalesce<Integer> caseNaostTratamentoPsiquiatra = new CaseBuilder()
        .when(virtualTable.stTratamentoPsiquiatra.eq(0))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    
    //stDomiciliado
    final Coalesce<Integer> caseSimstDomiciliado = new CaseBuilder()
        .when(virtualTable.stDomiciliado.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    final Coalesce<Integer> caseNaostDomiciliado = new CaseBuilder()
        .when(virtualTable.stDomiciliado.eq(0))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    //stAcamado
    final Coalesce<Integer> caseSimstAcamado = new CaseBuilder()
        .when(virtualTable.stAcamado.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    final Coalesce<Integer> caseNaostAcamado = new CaseBuilder()
        .when(virtualTable.stAcamado.eq(0))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    
    //stUsaPlantaMedicinal
    final Coalesce<Integer> caseSimstUsaPlantaMedicinal = new CaseBuilder()
        .when(virtualTable.stUsaPlantaMedicinal.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    final Coalesce<Integer> caseNaostUsaPlantaMedicinal = new CaseBuilder()
        .when(virtualTable.stUsaPlantaMedicinal.eq(0))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    
    //stPic
    final Coalesce<Integer> caseSimstPic = new CaseBuilder()
        .when(virtualTable.stPic.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    final Coalesce<Integer> caseNaostPic = new CaseBuilder()
        .when(virtualTable.stPic.eq(0))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);

    //stInternacao12
    final Coalesce<Integer> caseSimstInternacao12 = new CaseBuilder()
        .when(virtualTable.stInternacao12.eq(1))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);
    // This is the last pair; its two sums are also the last pair of columns in the select list,
    // just before the row count.
    final Coalesce<Integer> caseNaostInternacao12 = new CaseBuilder()
        .when(virtualTable.stInternacao12.eq(0))
          .then(1)
        .otherwise(0)
        .sum().coalesce(0);

    // count(*) over the subquery counts every row, including those whose flags are NULL or hold
    // other values. It is the base from which the not-informed figures are derived.
    NumberExpression<Long> total = Wildcard.count;
    
    // The select list holds only aggregates and has no grouping, so SQL returns exactly one row,
    // which uniqueResult exposes as a Tuple. Values are later read from the tuple by passing the
    // very same expression instances used here, so each read must use the variable that appears in
    // this list.
    final Tuple tuple = sqlContext
        .newQuery()
        .from(virtualTable.getQuery(selectors), PATH_FATO)
        .uniqueResult(
            //stGestante
            caseSimstGestante, caseNaostGestante,
            
            //stFumante
            caseSimstFumante, caseNaostFumante,
            
            //stAlcool
            caseSimstAlcool, caseNaostAlcool,

            //stOutraDroga
            caseSimstOutraDroga, caseNaostOutraDroga,

            //stHipertensaoArterial
            caseSimstHipertensaoArterial, caseNaostHipertensaoArterial,

            //stDiabete
            caseSimstDiabete, caseNaostDiabete,
            
            //stAvc
            caseSimstAvc, caseNaostAvc,
            
            //stInfarto
            caseSimstInfarto, caseNaostInfarto,
            
            //stHanseniase
            caseSimstHanseniase, caseNaostHanseniase,
            
            //stTuberculose
            caseSimstTuberculose, caseNaostTuberculose,
            
            //stCancer
            caseSimstCancer, caseNaostCancer,
            
            //stTratamentoPsiquiatra
            caseSimstTratamentoPsiquiatra, caseNaostTratamentoPsiquiatra,
            
            //stDomiciliado
            caseSimstDomiciliado, caseNaostDomiciliado,
            
            caseSimstAcamado, caseNaostAcamado,
            
            caseSimstUsaPlantaMedicinal, caseNaostUsaPlantaMedicinal,
            
            caseSimstPic, caseNaostPic,
            
            // Teve internação
            caseSimstInternacao12, caseNaostInternacao12,
            
            total);
      
    // Insertion order is the display order, so the list keeps entries in the order they are
    // appended below.
    final List<QuadroConfigOpcoesDTO> result = new LinkedList<QuadroConfigOpcoesDTO>();
    
    // One fresh DTO is created per flag. The variable is reassigned for each entry, so every
    // element added to result is a distinct object.
    QuadroConfigOpcoesDTO dto = new QuadroConfigOpcoesDTO();
    dto.setDescricao("Está acamado");
    dto.setQuantidadeSim(tuple.get(caseSimstAcamado).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostAcamado).longValue());
    // Not-informed is the total minus both explicit answers. Example: 10 rows in total, 3 with
    // flag 1 and 5 with flag 0 gives 10 - (3 + 5) = 2, the rows where the flag is NULL or any
    // value other than 0 or 1. The figure cannot go negative, because no row adds to both sums.
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstAcamado).longValue() + tuple.get(caseNaostAcamado)));
    result.add(dto);
    
    // Entries are appended in alphabetical order of their labels, not in the order of the query
    // columns. A new entry must be placed by its label to keep that order.
    dto = new QuadroConfigOpcoesDTO();
    dto.setDescricao("Está com hanseníase");
    dto.setQuantidadeSim(tuple.get(caseSimstHanseniase).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostHanseniase).longValue());
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstHanseniase).longValue() + tuple.get(caseNaostHanseniase)));
    result.add(dto);
    
    dto = new QuadroConfigOpcoesDTO();
    dto.setDescricao("Está com tuberculose");
    dto.setQuantidadeSim(tuple.get(caseSimstTuberculose).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostTuberculose).longValue());
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstTuberculose).longValue() + tuple.get(caseNaostTuberculose)));
    result.add(dto);
    
    dto = new QuadroConfigOpcoesDTO();
    dto.setDescricao("Está domiciliado");
    dto.setQuantidadeSim(tuple.get(caseSimstDomiciliado).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostDomiciliado).longValue());
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstDomiciliado).longValue() + tuple.get(caseNaostDomiciliado)));
    result.add(dto);
    
    dto = new QuadroConfigOpcoesDTO();
    dto.setDescricao("Está fumante");
    dto.setQuantidadeSim(tuple.get(caseSimstFumante).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostFumante).longValue());
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstFumante).longValue() + tuple.get(caseNaostFumante)));
    result.add(dto);
    
    dto = new QuadroConfigOpcoesDTO();
    dto.setDescricao("Está gestante");
    dto.setQuantidadeSim(tuple.get(caseSimstGestante).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostGestante).longValue());
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstGestante).longValue() + tuple.get(caseNaostGestante)));
    result.add(dto); 
    
    //stAlcool
    dto = new QuadroConfigOpcoesDTO();
    dto.setDescricao("Faz uso de álcool");
    dto.setQuantidadeSim(tuple.get(caseSimstAlcool).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostAlcool).longValue());
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstAlcool).longValue() + tuple.get(caseNaostAlcool)));
    result.add(dto);
    
    dto = new QuadroConfigOpcoesDTO();
    dto.setDescricao("Faz uso de outras drogas");
    dto.setQuantidadeSim(tuple.get(caseSimstOutraDroga).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostOutraDroga).longValue());
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstOutraDroga).longValue() + tuple.get(caseNaostOutraDroga)));
    result.add(dto);

    dto = new QuadroConfigOpcoesDTO();
    // The label is kept as the bare acronym; its counts come from the stPic pair like every other
    // entry.
    dto.setDescricao("PIC");
    dto.setQuantidadeSim(tuple.get(caseSimstPic).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostPic).longValue());
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstPic).longValue() + tuple.get(caseNaostPic)));
    result.add(dto);

    //stDiabete
    dto = new QuadroConfigOpcoesDTO();
    dto.setDescricao("Tem diabetes");
    dto.setQuantidadeSim(tuple.get(caseSimstDiabete).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostDiabete).longValue());
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstDiabete).longValue() + tuple.get(caseNaostDiabete)));
    result.add(dto);
    
    //stHipertensaoArterial
    dto = new QuadroConfigOpcoesDTO();
    dto.setDescricao("Tem hipertensão arterial");
    dto.setQuantidadeSim(tuple.get(caseSimstHipertensaoArterial).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostHipertensaoArterial).longValue());
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstHipertensaoArterial).longValue() + tuple.get(caseNaostHipertensaoArterial)));
    result.add(dto);
    
    //stCancer
    dto = new QuadroConfigOpcoesDTO();
    dto.setDescricao("Tem ou teve câncer");
    dto.setQuantidadeSim(tuple.get(caseSimstCancer).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostCancer).longValue());
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstCancer).longValue() + tuple.get(caseNaostCancer)));
    result.add(dto);
    
    //stAvc
    dto = new QuadroConfigOpcoesDTO();
    dto.setDescricao("Teve AVC / derrame");
    dto.setQuantidadeSim(tuple.get(caseSimstAvc).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostAvc).longValue());
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstAvc).longValue() + tuple.get(caseNaostAvc)));
    result.add(dto);
    
    //stTratamentoPsiquiatra
    dto = new QuadroConfigOpcoesDTO();
    dto.setDescricao("Teve diagnóstico de algum problema de saúde mental por profissional de saúde");
    dto.setQuantidadeSim(tuple.get(caseSimstTratamentoPsiquiatra).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostTratamentoPsiquiatra).longValue());
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstTratamentoPsiquiatra).longValue() + tuple.get(caseNaostTratamentoPsiquiatra)));
    result.add(dto);
    
    //stInfarto
    dto = new QuadroConfigOpcoesDTO();
    dto.setDescricao("Teve infarto");
    dto.setQuantidadeSim(tuple.get(caseSimstInfarto).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostInfarto).longValue());
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstInfarto).longValue() + tuple.get(caseNaostInfarto)));
    result.add(dto);
    
    //stInternacao12
    dto = new QuadroConfigOpcoesDTO();
    // Unlike the other labels this one is phrased as a question, and it is the only label here
    // ending in a question mark.
    dto.setDescricao("Teve internação nos últimos 12 meses?");
    dto.setQuantidadeSim(tuple.get(caseSimstInternacao12).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostInternacao12).longValue());
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstInternacao12).longValue() + tuple.get(caseNaostInternacao12)));
    result.add(dto);

    //stUsaPlantaMedicinal
    dto = new QuadroConfigOpcoesDTO();
    dto.setDescricao("Usa plantas medicinais");
    dto.setQuantidadeSim(tuple.get(caseSimstUsaPlantaMedicinal).longValue());
    dto.setQuantidadeNao(tuple.get(caseNaostUsaPlantaMedicinal).longValue());
    dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstUsaPlantaMedicinal).longValue() + tuple.get(caseNaostUsaPlantaMedicinal)));
    result.add(dto);

    // Returns the list with all 17 entries; no entry is filtered out when its counts are zero.
    return result;
  }
  
  /**
   * Supplies the heading shown for this panel; it does not depend on the selectors or the query.
   */
  @Override
  public String getTitle() {
    // A fixed Portuguese string, matching the language of the entry labels above.
    return "Condições / Situações de saúde gerais";
  }
}
