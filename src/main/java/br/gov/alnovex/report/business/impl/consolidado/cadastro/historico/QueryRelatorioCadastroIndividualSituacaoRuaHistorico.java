/*
 * Loads the SituacaoRua section of the historical report as a twelve-month series. Each month from
 * the date iterator yields that month's date id and filter flags, which feed four subquery
 * builders of the shared SituacaoRua query. The collected subqueries run as one UNION ALL. Bound
 * rows whose data matches the first row's act as a template: copies with descriptions and ids but
 * a null quantity fill the missing months before the final sort.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro.historico;

import br.gov.alnovex.report.business.impl.consolidado.cadastro.QueryRelatorioCadastroIndividualSituacaoRua;
import br.gov.alnovex.report.business.impl.consolidado.cadastro.QueryRelatorioCadastroIndividualSituacaoRua.DTO;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class QueryRelatorioCadastroIndividualSituacaoRuaHistorico {

    @Inject
    SQLContext sqlContext;

    @Inject
    QueryRelatorioCadastroIndividualSituacaoRua queryRelatorioCadastroIndividualSituacaoRua;

    @Transactional
    public List<DTO> load(RelatorioConsolidadoForm seletor) {
        List<ListSubQuery<Tuple>> subs = new ArrayList<>();

        // The iterator overwrites the dates of seletor itself, so after the loop the form holds
        // the last month visited.
        IteratorDateHistorico iterator = new IteratorDateHistorico(seletor);
        while (iterator.hasNext()) {
            RelatorioConsolidadoForm selector = iterator.next();

            // Obter o id da data passada
            Long dateFrom = selector.getLongDateInicial();

            // Obter o id da data passada
            Long dateTo = selector.getLongDateFinal();

            // O relatório possui filtro para municipio?
            Boolean isFilterMunicipio = selector.getIdMunicipio() != null;

            // O relatório possui filtro para unidade de saude?
            Boolean isFilterUnidadeSaude = selector.getIdUnidadeSaude() != null;

            // O relatório possui filtro para equipe?
            Boolean isFilterEquipe = selector.getIdsEquipesVinculadasMaisIdEquipePrincipal() != null;

            // Four subqueries per month, each given the same single-day range because the iterator
            // sets start and end to one month-end.
            queryRelatorioCadastroIndividualSituacaoRua.createSubQuerySituacaoRua(selector, subs, dateFrom, dateTo, isFilterMunicipio, isFilterUnidadeSaude, isFilterEquipe);
            queryRelatorioCadastroIndividualSituacaoRua.createSubQueryTempoSituacaoRua(selector, subs, dateFrom, dateTo, isFilterMunicipio, isFilterUnidadeSaude, isFilterEquipe);
            queryRelatorioCadastroIndividualSituacaoRua.createSubQueryReferenciaFamiliar(selector, subs, dateFrom, dateTo, isFilterMunicipio, isFilterUnidadeSaude, isFilterEquipe);
            queryRelatorioCadastroIndividualSituacaoRua.createSubQueryRecebeBeneficio(selector, subs, dateFrom, dateTo, isFilterMunicipio, isFilterUnidadeSaude, isFilterEquipe);
        }

        /*
        * SELECT ...
        * UNION ALL
        * SELECT ...
        * */
        List<Tuple> queryResult = sqlContext.newQuery()
                .unionAll(subs.toArray(new ListSubQuery[subs.size()]))
                .list();

        List<DTO> result = queryRelatorioCadastroIndividualSituacaoRua.bind(queryResult);

        // Template rows share the first row's data value. An empty union result throws
        // IndexOutOfBoundsException here.
        Long firtData = result.get(0).getData();
        List<DTO> resultFirtData = new ArrayList<>();
        for (DTO dto : result) {
            if (dto.getData().compareTo(firtData) == 0)
                resultFirtData.add(dto);
        }

        Long data = 30000000L;
        // Months present = rows divided by template size, using integer division. For example, 30
        // rows with 6 per month gives 5, so months 30000001 to 30000007 add 42 rows, for 72 in
        // all.
        for (int i = (result.size() / resultFirtData.size()); i < 12; i++) {
            Long previous = data;
            data += 1L;
            for (DTO dtoFirtData : resultFirtData) {
                DTO dto = DTO.builder()
                        .build();
                dto.setData(data);
                dto.setDescricao(dtoFirtData.getDescricao());
                dto.setSubDescricao(dtoFirtData.getSubDescricao());
                dto.setIdDescricao(dtoFirtData.getIdDescricao());
                dto.setIdSubDescricao(dtoFirtData.getIdSubDescricao());
                // Quantity is set to null explicitly so padded months carry no count, only the
                // labels and ids copied from the template.
                dto.setQuantidade(null);

                result.add(dto);
            }
        }

        // The sort runs last so padded rows are ordered together with the real ones.
        queryRelatorioCadastroIndividualSituacaoRua.sort(result);

        return result;
    }
}
