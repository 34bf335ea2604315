/*
 * Loads the ResumoCadastro section of the historical report as a twelve-month series. For every
 * month from the date iterator, it derives that month's date id and the municipio, unidade de
 * saude and equipe filter flags from the form. These go to four subquery builders of the shared
 * ResumoCadastro query, and all the subqueries run as one UNION ALL. The bound rows are padded
 * with description-only rows modelled on the first month's rows until twelve months exist, then
 * sorted.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro.historico;

import br.gov.alnovex.report.business.impl.consolidado.cadastro.QueryRelatorioCadastroIndividualResumoCadastro;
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
public class QueryRelatorioCadastroIndividualResumoCadastroHistorico {

    @Inject
    SQLContext sqlContext;

    @Inject
    QueryRelatorioCadastroIndividualResumoCadastro queryRelatorioCadastroIndividualResumoCadastro;

    @Transactional
    public List<QueryRelatorioCadastroIndividualResumoCadastro.DTO> load(RelatorioConsolidadoForm seletor) {
        List<ListSubQuery<Tuple>> subs = new ArrayList<>();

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

            // dateFrom and dateTo are equal here because the iterator writes one month-end into
            // both, so each builder covers a single day.
            queryRelatorioCadastroIndividualResumoCadastro.createSubQueryUsuarios(selector, subs, dateFrom, dateTo, isFilterMunicipio, isFilterUnidadeSaude, isFilterEquipe);
            queryRelatorioCadastroIndividualResumoCadastro.createSubQueryTipoImovelDomicilio(selector, subs, dateFrom, dateTo, isFilterMunicipio, isFilterUnidadeSaude, isFilterEquipe);
            queryRelatorioCadastroIndividualResumoCadastro.createSubQueryFamilias(selector, subs, dateFrom, dateTo, isFilterMunicipio, isFilterUnidadeSaude, isFilterEquipe);
            queryRelatorioCadastroIndividualResumoCadastro.createSubQueryTipoImovelOutros(selector, subs, dateFrom, dateTo, isFilterMunicipio, isFilterUnidadeSaude, isFilterEquipe);
        }

        /*
        * SELECT ...
        * UNION ALL
        * SELECT ...
        * */
        ListSubQuery<Tuple>[] subsArray = new ListSubQuery[subs.size()];
        // The array is sized exactly to subs, so toArray fills it instead of allocating a new one.
        List<Tuple> queryResult = sqlContext.newQuery()
                .unionAll(subs.toArray(subsArray))
                .list();

        List<QueryRelatorioCadastroIndividualResumoCadastro.DTO> result = queryRelatorioCadastroIndividualResumoCadastro.bind(queryResult);

        // Rows matching the first row's data value are the template for padding. get(0) throws
        // IndexOutOfBoundsException when the union returns no rows.
        Long firtData = result.get(0).getData();
        List<QueryRelatorioCadastroIndividualResumoCadastro.DTO> resultFirtData = new ArrayList<>();
        for (QueryRelatorioCadastroIndividualResumoCadastro.DTO dto : result) {
            if (dto.getData().compareTo(firtData) == 0)
                resultFirtData.add(dto);
        }

        Long data = 30000000L;
        // For example, 24 rows with 8 per month means 3 months, so nine months with data 30000001
        // to 30000009 add 72 rows, giving 96.
        for (int i = (result.size() / resultFirtData.size()); i < 12; i++) {
            Long previous = data;
            data += 1L;
            for (QueryRelatorioCadastroIndividualResumoCadastro.DTO oldDto : resultFirtData) {
                QueryRelatorioCadastroIndividualResumoCadastro.DTO dto = QueryRelatorioCadastroIndividualResumoCadastro.DTO.builder()
                        .build();
                dto.setData(data);
                // Only the description is copied; other fields of padded rows keep whatever the
                // builder leaves.
                dto.setDescricao(oldDto.getDescricao());

                result.add(dto);
            }
        }

        queryRelatorioCadastroIndividualResumoCadastro.sort(result);

        return result;
    }

}
