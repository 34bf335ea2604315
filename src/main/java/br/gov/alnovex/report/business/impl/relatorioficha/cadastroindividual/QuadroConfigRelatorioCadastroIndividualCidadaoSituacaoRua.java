/*
 * Builds the four yes/no questions of the street-situation board from a single aggregate query.
 * loadData applies the default selectors, wraps the virtual fact's subquery under the alias
 * "fact", and selects eight conditional counts (a yes and a no for each of four flags) plus the
 * total row count. Each question's unanswered figure is derived as total minus yes minus no. That
 * figure therefore covers nulls and any value other than 0 or 1. The four DTOs are appended in a
 * fixed order and returned without a total row.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigOpcoesDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroConfigOpcoesSemTotalDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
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

@Component
public class QuadroConfigRelatorioCadastroIndividualCidadaoSituacaoRua
        extends QuadroConfigTemplateQuadroConfigOpcoesSemTotalDTO {

    /**
     * Supplies the query factory, used once per loadData call.
     */
    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroConfigOpcoesDTO> loadData(RelatorioFichaSeletor selectors) {
        // define seletores padrões
        RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);

        // This path must be the same one passed to the virtual fact and to from(), so that the
        // case expressions refer to the subquery's columns.
        SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fact");
        VirtualFactFichaCadastroIndividual virtualTable = new VirtualFactFichaCadastroIndividual(PATH_FATO);

        // All eight expressions follow this pattern: a CASE yielding 1 or 0 is summed into a
        // count, and coalesce(0) replaces the null sum of an empty input. The same objects are
        // later used as tuple keys, so each must be one shared instance in both the select list
        // and tuple.get.
        Coalesce<Integer> caseSimstAcompanhadoInstituicao = new CaseBuilder()
                .when(virtualTable.stAcompanhadoInstituicao.eq(1))
                .then(1).otherwise(0).sum().coalesce(0);

        Coalesce<Integer> caseNaostAcompanhadoInstituicao = new CaseBuilder()
                .when(virtualTable.stAcompanhadoInstituicao.eq(0))
                .then(1).otherwise(0).sum().coalesce(0);

        Coalesce<Integer> caseSimstReferenciaFamiliar = new CaseBuilder()
                .when(virtualTable.stReferenciaFamiliar.eq(1))
                .then(1).otherwise(0).sum().coalesce(0);

        Coalesce<Integer> caseNaostReferenciaFamiliar = new CaseBuilder()
                .when(virtualTable.stReferenciaFamiliar.eq(0))
                .then(1).otherwise(0).sum().coalesce(0);

        Coalesce<Integer> caseSimstRecebeBeneficio = new CaseBuilder()
                .when(virtualTable.stRecebeBeneficio.eq(1))
                .then(1).otherwise(0).sum().coalesce(0);

        Coalesce<Integer> caseNaostRecebeBeneficio = new CaseBuilder()
                .when(virtualTable.stRecebeBeneficio.eq(0))
                .then(1).otherwise(0).sum().coalesce(0);

        Coalesce<Integer> caseSimstVisitaFamiliarFrequente = new CaseBuilder()
                .when(virtualTable.stVisitaFamiliarFrequente.eq(1))
                .then(1).otherwise(0).sum().coalesce(0);

        Coalesce<Integer> caseNaostVisitaFamiliarFrequente = new CaseBuilder()
                .when(virtualTable.stVisitaFamiliarFrequente.eq(0))
                .then(1).otherwise(0).sum().coalesce(0);

        // count(*) counts every record, including those where a flag is null, and this total is
        // the base for every unanswered figure.
        NumberExpression<Integer> total = Wildcard.countAsInt;

        // retorna somente um record
        Tuple tuple = ((SQLQuery) sqlContext.newQuery()
                .from(virtualTable.getQuery(selectors), PATH_FATO)).uniqueResult(new Expression<?>[] {
                        caseSimstAcompanhadoInstituicao,
                        caseNaostAcompanhadoInstituicao,
                        caseSimstReferenciaFamiliar,
                        caseNaostReferenciaFamiliar,
                        caseSimstRecebeBeneficio,
                        caseNaostRecebeBeneficio,
                        caseSimstVisitaFamiliarFrequente,
                        caseNaostVisitaFamiliarFrequente,
                        total
        });

        // With only aggregates and no grouping, the query returns exactly one row even when the
        // input is empty, so tuple is read without a row check. With no records, every value is 0.
        List<QuadroConfigOpcoesDTO> result = new LinkedList<>();

        QuadroConfigOpcoesDTO dto = new QuadroConfigOpcoesDTO();
        dto.setDescricao("É acompanhado por outra instituição");
        dto.setQuantidadeSim(tuple.get(caseSimstAcompanhadoInstituicao).longValue());
        dto.setQuantidadeNao(tuple.get(caseNaostAcompanhadoInstituicao).longValue());
        // Unanswered is derived, not counted: with total 10, yes 4 and no 3, it is 10 - (4 + 3) =
        // 3.
        dto.setQuantidadeNaoInformado(
                        tuple.get(total).longValue() -
                                (
                                        tuple.get(caseSimstAcompanhadoInstituicao).longValue() +
                                        tuple.get(caseNaostAcompanhadoInstituicao).longValue()
                                )
        );
        result.add(dto);

        QuadroConfigOpcoesDTO dto1 = new QuadroConfigOpcoesDTO();
        dto1.setDescricao("Possui referência familiar?");
        dto1.setQuantidadeSim(tuple.get(caseSimstReferenciaFamiliar).longValue());
        dto1.setQuantidadeNao(tuple.get(caseNaostReferenciaFamiliar).longValue());
        // Same derivation as above, applied to the family-reference flag.
        dto1.setQuantidadeNaoInformado(
                        tuple.get(total).longValue() -
                                (
                                        tuple.get(caseSimstReferenciaFamiliar).longValue() +
                                        tuple.get(caseNaostReferenciaFamiliar).longValue()
                                )
        );
        result.add(dto1);

        QuadroConfigOpcoesDTO dto2 = new QuadroConfigOpcoesDTO();
        dto2.setDescricao("Recebe algum benefício");
        dto2.setQuantidadeSim(tuple.get(caseSimstRecebeBeneficio).longValue());
        dto2.setQuantidadeNao(tuple.get(caseNaostRecebeBeneficio).longValue());
        // Same derivation, applied to the benefit flag.
        dto2.setQuantidadeNaoInformado(
                        tuple.get(total).longValue() -
                                (
                                        tuple.get(caseSimstRecebeBeneficio).longValue() +
                                        tuple.get(caseNaostRecebeBeneficio).longValue()
                                )
        );
        result.add(dto2);

        QuadroConfigOpcoesDTO dto3 = new QuadroConfigOpcoesDTO();
        dto3.setDescricao("Visita algum familiar com frequência");
        dto3.setQuantidadeSim(tuple.get(caseSimstVisitaFamiliarFrequente).longValue());
        dto3.setQuantidadeNao(tuple.get(caseNaostVisitaFamiliarFrequente).longValue());
        // Same derivation, applied to the frequent-visit flag.
        dto3.setQuantidadeNaoInformado(
                        tuple.get(total).longValue() -
                                (
                                        tuple.get(caseSimstVisitaFamiliarFrequente).longValue() +
                                        tuple.get(caseNaostVisitaFamiliarFrequente).longValue()
                                )
        );
        result.add(dto3);

        // Returns four rows, one per question, in the order they were added.
        return result;
    }

    @Override
    public String getTitle() {
        return "Cidadão em situação de rua";
    }
}
