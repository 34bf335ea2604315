/*
 * Builds a period-by-period history of individual registrations per age group and sex by reusing
 * the single-period query. The form is split into one form per period, and each period's subquery
 * is combined with UNION ALL and run once. The delegate binds the tuples into DTOs, the series is
 * padded to twelve periods with empty rows, and the delegate then sorts it.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro.historico;

import br.gov.alnovex.report.business.impl.consolidado.cadastro.QueryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica;
import br.gov.alnovex.report.common.api.enums.FaixaEtariaRelatorio;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class QueryRelatorioCadastroIndividualUsuarioSituacaoSocioDemograficaHistorico {

    @Inject
    SQLContext sqlContext;

    @Inject
    QueryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica queryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica;

    @Transactional
    public List<QueryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica.DTO> load(RelatorioConsolidadoForm seletor) {

        List<ListSubQuery<Tuple>> subs = new ArrayList<ListSubQuery<Tuple>>();
        // IteratorDateHistorico yields one derived form per period, and each goes through the
        // delegate's getQuery, so every subquery has the same column layout, as UNION ALL
        // requires.
        IteratorDateHistorico iterator = new IteratorDateHistorico(seletor);

        while (iterator.hasNext()) {
            RelatorioConsolidadoForm selector = iterator.next();
            ListSubQuery<Tuple> querySituacaoSocioDemografica = queryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica.getQuery(selector);
            subs.add(querySituacaoSocioDemografica);
        }

        // All periods reach the database in one statement. UNION ALL keeps duplicate rows, so each
        // period's rows stay intact, and bind maps the combined tuples exactly as it would for a
        // single period.
        List<Tuple> queryResult = sqlContext.newQuery().unionAll(subs.toArray(new ListSubQuery[subs.size()])).list();
        List<QueryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica.DTO> result = queryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica.bind(queryResult);

        // Period value for padding rows. It is raised by one before each padded period is written,
        // so the first filler period carries 30_000_001, the next 30_000_002, and so on.
        Long data = 30_000_000L;
        // Padding groups exclude NAO_INFORMADO, and the same count divides result.size() to find
        // the periods already present. For example, 55 rows over 11 groups give 5 periods, so 7
        // periods of 11 rows each are added; at 12 or more periods nothing is added.
        Collection<FaixaEtariaRelatorio> faixaEtarias = getFaixaEtariasRelatorio();

        // Completa o resultado com periodos vazios ate totalizar 12 periodos
        for (int i = result.size() / faixaEtarias.size(); i < 12; i++) {
            Long dataAtual = data;
            data = data + 1;
            for (FaixaEtariaRelatorio faixaEtariaRelatorio : faixaEtarias) {
                QueryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica.DTO dto = QueryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica.DTO.builder().build();
                dto.setData(data);
                dto.setFaixaEtaria(faixaEtariaRelatorio);
                // Counts are left null rather than zero, so padded periods carry no quantities.
                dto.setQuantidadeFeminino(null);
                dto.setQuantidadeMasculino(null);
                dto.setQuantidadeTotal(null);
                result.add(dto);
            }
        }

        // Sorting runs after padding so the filler rows are ordered together with the queried
        // rows.
        queryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica.sort(result);

        return result;
    }

    /**
     * Returns every FaixaEtariaRelatorio constant except NAO_INFORMADO, in declaration order.
     */
    private Collection<FaixaEtariaRelatorio> getFaixaEtariasRelatorio() {
        List<FaixaEtariaRelatorio> values = new LinkedList<FaixaEtariaRelatorio>();

        for (FaixaEtariaRelatorio faixaEtariaRelatorio : FaixaEtariaRelatorio.values()) {
            if(!FaixaEtariaRelatorio.NAO_INFORMADO.equals(faixaEtariaRelatorio)) {
                values.add(faixaEtariaRelatorio);
            }
        }

        return values;
    }
}
