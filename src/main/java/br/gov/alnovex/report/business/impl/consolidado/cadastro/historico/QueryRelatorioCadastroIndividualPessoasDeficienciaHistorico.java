/*
 * Loads the PessoasDeficiencia section of the historical report as a twelve-month series. The flow
 * is one subquery per month from the shared query, then a single UNION ALL and binding to DTOs. It
 * then pads with rows for five fixed labels until twelve months are present, and sorts.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro.historico;

import br.gov.alnovex.report.business.impl.consolidado.cadastro.QueryRelatorioCadastroIndividualPessoasDeficiencia;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class QueryRelatorioCadastroIndividualPessoasDeficienciaHistorico {

    @Inject
    SQLContext sqlContext;

    @Inject
    QueryRelatorioCadastroIndividualPessoasDeficiencia queryRelatorioCadastroIndividualPessoasDeficiencia;

    @Transactional
    public List<QueryRelatorioCadastroIndividualPessoasDeficiencia.DTO> load(RelatorioConsolidadoForm seletor) {
        List<ListSubQuery<Tuple>> subs = new ArrayList<>();

        IteratorDateHistorico iterator = new IteratorDateHistorico(seletor);
        while (iterator.hasNext()) {
            RelatorioConsolidadoForm selector = iterator.next();

            // A single createQuery call per month, so subs holds one entry for each month
            // iterated.
            queryRelatorioCadastroIndividualPessoasDeficiencia.createQuery(selector, subs);
        }

        /*
        * SELECT ...
        * UNION ALL
        * SELECT ...
        * */
        List<Tuple> queryResult = sqlContext.newQuery()
                .unionAll(subs.toArray(new ListSubQuery[subs.size()]))
                .list();

        List<QueryRelatorioCadastroIndividualPessoasDeficiencia.DTO> result = queryRelatorioCadastroIndividualPessoasDeficiencia.bind(queryResult);

        Long data = 30000000L;
        List<String> rows = Arrays.asList("Auditiva", "Física", "Intelectual / Cognitiva", "Outras", "Visual");
        // Months present = rows divided by the 5 labels. With no first-row lookup an empty result
        // still works: i starts at 0, and twelve months of five labels with data 30000001 to
        // 30000012 give 60 rows.
        for (int i = (result.size() / rows.size()); i < 12; i++) {
            Long previous = data;
            data += 1L;
            for (String row : rows) {
                QueryRelatorioCadastroIndividualPessoasDeficiencia.DTO dto = QueryRelatorioCadastroIndividualPessoasDeficiencia.DTO.builder()
                        .build();
                dto.setData(data);
                dto.setDescricao(row);

                result.add(dto);
            }
        }

        // Sorting follows padding so padded rows are ordered together with the bound ones.
        queryRelatorioCadastroIndividualPessoasDeficiencia.sort(result);

        return result;
    }
}
