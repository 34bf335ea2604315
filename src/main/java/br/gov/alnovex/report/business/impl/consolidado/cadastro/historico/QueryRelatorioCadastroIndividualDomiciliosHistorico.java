/*
 * Loads the Domicilios section of the historical report as a twelve-month series. For each month
 * produced by the date iterator, it asks the shared Domicilios query for five subqueries and
 * unions them all into one SQL statement. The rows are bound to DTOs, and the list is padded with
 * empty months copied from the first month's rows until twelve months are present, then sorted.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro.historico;

import br.gov.alnovex.report.business.impl.consolidado.cadastro.QueryRelatorioCadastroIndividualDomicilios;
import br.gov.alnovex.report.business.impl.consolidado.cadastro.QueryRelatorioCadastroIndividualDomicilios.DTO;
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
public class QueryRelatorioCadastroIndividualDomiciliosHistorico {

    @Inject
    SQLContext sqlContext;

    @Inject
    QueryRelatorioCadastroIndividualDomicilios queryRelatorioCadastroIndividualDomicilios;

    @Transactional
    public List<DTO> load(RelatorioConsolidadoForm seletor) {
        List<ListSubQuery<Tuple>> subs = new ArrayList<>();

        IteratorDateHistorico iterator = new IteratorDateHistorico(seletor);
        while (iterator.hasNext()) {
            RelatorioConsolidadoForm selector = iterator.next();

            // Five subqueries per month, appended in month order, so subs ends with five entries
            // for each month iterated.
            queryRelatorioCadastroIndividualDomicilios.createSubQueryLocalizacao(selector, subs);
            queryRelatorioCadastroIndividualDomicilios.createSubQueryDisponibilidadeEletricidade(selector, subs);
            queryRelatorioCadastroIndividualDomicilios.createSubQueryTipoOrigemEnergiaEletrica(selector, subs);
            queryRelatorioCadastroIndividualDomicilios.createSubQueryTratamentoAgua(selector, subs);
            queryRelatorioCadastroIndividualDomicilios.createSubQueryDestinoLixo(selector, subs);
        }

        /*
        * SELECT ...
        * UNION ALL
        * SELECT ...
        * */
        List<Tuple> queryResult = sqlContext.newQuery()
                .unionAll(subs.toArray(new ListSubQuery[subs.size()]))
                .list();

        List<DTO> result = queryRelatorioCadastroIndividualDomicilios.bind(queryResult);

        // Rows sharing the first row's data value form the per-month template. An empty result
        // makes get(0) throw IndexOutOfBoundsException.
        Long firtData = result.get(0).getData();
        List<DTO> resultFirtData = new ArrayList<>();
        for (DTO dto : result) {
            if (dto.getData().compareTo(firtData) == 0)
                resultFirtData.add(dto);
        }

        Long data = 30000000L;
        // Months present = rows divided by template size. For example, 20 rows with 5 per month
        // gives 4, so eight empty months with data 30000001 to 30000008 add 40 rows, for 60 in
        // all. With 12 or more months nothing is added.
        for (int i = (result.size() / resultFirtData.size()); i < 12; i++) {
            Long previous = data;
            data += 1L;
            for (DTO dtoFirtData : resultFirtData) {
                DTO dto = DTO.builder()
                        .build();
                dto.setData(data);
                // Competencia gets the text of the same value, for example "30000001".
                dto.setCompetencia(data.toString());
                dto.setDescricao(dtoFirtData.getDescricao());
                dto.setSubDescricao(dtoFirtData.getSubDescricao());
                dto.setIdDescricao(dtoFirtData.getIdDescricao());
                dto.setIdSubDescricao(dtoFirtData.getIdSubDescricao());

                result.add(dto);
            }
        }

        // Sorting runs after padding so added rows are ordered together with the bound ones; the
        // false flag is passed through to the shared sort.
        queryRelatorioCadastroIndividualDomicilios.sort(result, false);

        return result;
    }

}
