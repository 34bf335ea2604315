/*
 * Widens the set of household records flagged for tree calculation, starting from those in
 * PREPARAR_REGISTROS. pages gives the id span of those records. For each id range, process gathers
 * their origin-form uuids and their responsible person's CNS and CPF. It then flags as
 * CALCULAR_ARVORE every household record that shares one of those uuids, or shares a uuid with a
 * family row carrying one of those CNS or CPF values. All three updates skip rows already at
 * CALCULAR_ARVORE. Any record in the range with a non-null uuid is caught by the first update and
 * so leaves PREPARAR_REGISTROS.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomFamilia;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.query.Tuple;
import com.mysema.query.types.expr.NumberExpression;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Marca para calcular a árvore os cadastros domiciliares relacionados aos registros em preparação: todas as
 * fichas com o mesmo uuid da ficha de origem, bem como as fichas de origem que possuam o mesmo CPF ou CNS
 * do responsável.
 */
@Component
public class ProcessoFamiliaClearCadastroDomiciliarServiceImpl implements PaginationProcessor {

    @Inject
    SQLContext sqlContext;

    @Override
    public MinMaxPagination pages(ReportEtlChannelContext context) throws ETLException {
        final NumberExpression<Long> colMin = QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.min();
        final NumberExpression<Long> colMax = QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.max();
        // When no record is in PREPARAR_REGISTROS, the aggregates return null for both ends.
        final Tuple singleResult = sqlContext.newQuery()
                .from(QTbFatCadDomiciliar.tbFatCadDomiciliar)
                .where(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia.eq(FamiliaControleProcessamentoArvoreConstants.PREPARAR_REGISTROS))
                .singleResult(colMin, colMax);
        Long min = singleResult.get(colMin);
        Long max = singleResult.get(colMax);
        // The default page size here is 100, smaller than the 500 used by the clearing processors.
        return new MinMaxPagination(min, max, context.getProcessorPageSize(this, 100));
    }

    @Override
    public boolean process(final ReportEtlChannelContext context, final Long idMin, final Long idMax) throws ETLException {

        // The left join keeps records without family rows, which yield their uuid with null CNS
        // and CPF. A record with two family rows yields two tuples.
        final List<Tuple> list = sqlContext.newQuery()
                .from(QTbFatCadDomiciliar.tbFatCadDomiciliar)
                .leftJoin(QTbFatCadDomFamilia.tbFatCadDomFamilia)
                .on(QTbFatCadDomFamilia.tbFatCadDomFamilia.coFatCadDomiciliar.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar))
                .where(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia.eq(FamiliaControleProcessamentoArvoreConstants.PREPARAR_REGISTROS)
                        .and(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.between(idMin, idMax)))
        .list(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem, QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCnsResponsavel, QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCpfResponsavel);

        // The sets drop repeats. For example, a record with two family rows, uuid A and CPFs X and
        // Y, gives {A} and {X, Y}.
        Set<String> nuUuidFichaOrigems = new HashSet<>();
        Set<String> nuCnsResponsavels = new HashSet<>();
        Set<String> nuCpfResponsaveis = new HashSet<>();

        for (Tuple t : list) {
            String nuUuidFichaOrigem = t.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem);
            String nuCnsResponsavel = t.get(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCnsResponsavel);
            String nuCpfResponsavel = t.get(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCpfResponsavel);
            // Nulls are left out so they never reach an IN list.
            if (nuUuidFichaOrigem != null) {
                nuUuidFichaOrigems.add(nuUuidFichaOrigem);
            }
            if (nuCnsResponsavel != null) {
                nuCnsResponsavels.add(nuCnsResponsavel);
            }

            if (nuCpfResponsavel != null) {
                nuCpfResponsaveis.add(nuCpfResponsavel);
            }
        }

        // Todos os cadastros das mesmas fichas de origem serão marcados para recalcular
        if(!nuUuidFichaOrigems.isEmpty()) {
            // The ne condition keeps rows already flagged from being rewritten. Rows in any other
            // status, including CALCULADO, are set back to CALCULAR_ARVORE.
            sqlContext.update(QTbFatCadDomiciliar.tbFatCadDomiciliar)
                    .set(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia, FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE)
                    .where(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem.in(nuUuidFichaOrigems)
                            .and(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia.ne(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE))
                    )
                    .execute();
        }

        if (!nuCpfResponsaveis.isEmpty()) {
            // Finds every family row with one of these CPFs, from any record and in any status,
            // and takes its origin uuid. This is how records with different uuids but the same
            // responsible CPF become linked.
            List<String> uuidFromCpfs = sqlContext.newQuery()
            .from(QTbFatCadDomFamilia.tbFatCadDomFamilia)
            .where(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCpfResponsavel.in(nuCpfResponsaveis))
            .list(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuUuidFichaOrigem);

            // Skipped when empty, so no update runs with an empty IN list; the HashSet below
            // removes repeated uuids.
            if (!uuidFromCpfs.isEmpty()) {
                sqlContext.update(QTbFatCadDomiciliar.tbFatCadDomiciliar)
                        .set(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia, FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE)
                        .where(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem.in(new HashSet<>(uuidFromCpfs))
                                .and(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia.ne(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE))
                        )
                        .execute();
            }
        }

        if (!nuCnsResponsavels.isEmpty()) {
            // Same lookup as for CPF, keyed by CNS instead. A record reached through both is
            // updated by the CPF pass and then excluded by the ne condition in this one.
            List<String> uuidFromCnss = sqlContext.newQuery()
            .from(QTbFatCadDomFamilia.tbFatCadDomFamilia)
            .where(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCnsResponsavel.in(nuCnsResponsavels))
            .list(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuUuidFichaOrigem);

            if (!uuidFromCnss.isEmpty()) {
                sqlContext.update(QTbFatCadDomiciliar.tbFatCadDomiciliar)
                        .set(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia, FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE)
                        .where(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem.in(new HashSet<>(uuidFromCnss))
                                .and(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia.ne(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE))
                        )
                        .execute();
            }
        }

        // Always returns true.
        return true;
    }
}
