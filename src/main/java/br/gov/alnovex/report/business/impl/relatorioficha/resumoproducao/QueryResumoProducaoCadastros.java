/*
 * Builds one "Cadastros" summary row by running two aggregate SQL queries over the individual and
 * household registration facts. Each query is filtered by the same report selectors and writes its
 * own fields of a shared DTO. loadData creates the DTO and calls each loader once, then returns it
 * as a one-element list. Each loader wraps a virtual-fact subquery under the alias "fact" and
 * reads CASE-based sums from the single aggregate row. isEmpty then decides whether the row has
 * anything to show by checking that all ten counters are zero.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.resumoproducao;

import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadros.outparameters.QuadrosOutParameters;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class QueryResumoProducaoCadastros implements QuadroConfig<QueryResumoProducaoCadastros.QueryResumoProducaoCadastrosDTO,
            RelatorioFichaSeletor> {

    /**
     * Source of the outer queries that aggregate over each virtual-fact subquery.
     */
    @Inject
    SQLContext sqlContext;

    /**
     * The two loaders write disjoint DTO fields, so their order does not change the result. Each
     * issues its own query, so one call costs two database round trips. The returned list always
     * holds exactly one DTO.
     */
    @Override
    public List<QueryResumoProducaoCadastrosDTO> loadData(RelatorioFichaSeletor selectors) {

        QueryResumoProducaoCadastrosDTO dto = new QueryResumoProducaoCadastrosDTO();

        loadDataCadastroDomiciliar(dto, selectors);
        loadDataCadastroIndividual(dto, selectors);

        return Collections.singletonList(dto);
    }

    @Transactional
    public void loadDataCadastroIndividual(QueryResumoProducaoCadastrosDTO dto, RelatorioFichaSeletor selectors) {

        // The alias names the subquery in the FROM clause, and the virtual fact builds its column
        // paths on the same alias. That is how the CASE expressions below refer to the subquery's
        // columns; the two must stay identical.
        final SimplePath<Void> PATH_FACT = Expressions.path(void.class, "fact");
        VirtualFactProducaoFichaCadastroIndividual virtualFact = new VirtualFactProducaoFichaCadastroIndividual(PATH_FACT);

        // Despite its name, this holds for rows whose refusal flag is 0. Those are the only rows
        // the registration and update counts may include. A registration is a row whose form UUID
        // equals its origin UUID; any other row is an update.
        BooleanExpression conditionRecusaCadastro = virtualFact.stRecusaCadastro.eq(0);
        BooleanExpression conditionCadastro = virtualFact.nuUuidFicha.eq(virtualFact.nuUuidFichaOrigem);
        BooleanExpression conditionAtualizacao = virtualFact.nuUuidFicha.ne(virtualFact.nuUuidFichaOrigem);
        // A zero-filled CNS and CPF marks a citizen without identification
        BooleanExpression conditionIdentificado = virtualFact.nuCns.ne("0              ")
                .or(virtualFact.nuCpfCidadao.ne("0          "));
        // The unidentified test is the exact negation of the identified test under De Morgan's
        // law. For rows whose CNS and CPF are both non-NULL, the identified and unidentified
        // counts therefore add up to the matching total.
        BooleanExpression conditionNaoIdentificado = virtualFact.nuCns.eq("0              ")
                .and(virtualFact.nuCpfCidadao.eq("0          "));

        // Each counter is SUM(CASE WHEN cond THEN 1 ELSE 0 END), counting matching rows in one
        // pass. SUM over no rows yields NULL, and coalesce turns that into 0. Example: rows A
        // (uuid = origin, flag 0), B (uuid ≠ origin, flag 0) and C (flag 1) give countCadastro 1
        // and countAtualizacoes 1. C goes only into recusaCadastro.
        Coalesce<Long> countCadastro = new CaseBuilder().when(conditionRecusaCadastro.and(conditionCadastro))
                .then(1L)
                .otherwise(0L).sum().coalesce(0L);

        Coalesce<Long> countCadastroIdentificados = new CaseBuilder()
                .when(conditionIdentificado.and(conditionRecusaCadastro.and(conditionCadastro)))
                .then(1L)
                .otherwise(0L).sum().coalesce(0L);

        Coalesce<Long> countCadastroNaoIdentificados = new CaseBuilder()
                .when(conditionNaoIdentificado.and(conditionRecusaCadastro.and(conditionCadastro)))
                .then(1L)
                .otherwise(0L).sum().coalesce(0L);

        Coalesce<Long> countAtualizacoes = new CaseBuilder().when(conditionRecusaCadastro.and(conditionAtualizacao))
                .then(1L)
                .otherwise(0L).sum().coalesce(0L);

        Coalesce<Long> countAtualizacoesIdentificados = new CaseBuilder()
                .when(conditionIdentificado.and(conditionRecusaCadastro.and(conditionAtualizacao)))
                .then(1L)
                .otherwise(0L).sum().coalesce(0L);

        Coalesce<Long> countAtualizacoesNaoIdentificados = new CaseBuilder()
                .when(conditionNaoIdentificado.and(conditionRecusaCadastro.and(conditionAtualizacao)))
                .then(1L)
                .otherwise(0L).sum().coalesce(0L);

        // This sums the flag column itself instead of counting rows. It equals the number of
        // refused rows only while the flag holds 0 or 1.
        Coalesce<Integer> recusaCadastro = virtualFact.stRecusaCadastro.sum().coalesce(0);

        // The aggregates have no GROUP BY, so the query returns exactly one row even when the
        // filtered subquery is empty. In that case every value is the coalesced 0.
        Tuple tuple = sqlContext.newQuery().from(virtualFact.getQuery(selectors), PATH_FACT)
                .uniqueResult(countCadastro,
                        countCadastroIdentificados,
                        countCadastroNaoIdentificados,
                        countAtualizacoes,
                        countAtualizacoesIdentificados,
                        countAtualizacoesNaoIdentificados,
                        recusaCadastro);

        dto.setCadastroIndividualTotalCadastro(tuple.get(countCadastro));
        dto.setCadastroIndividualTotalAtualizacoes(tuple.get(countAtualizacoes));
        // The refusal sum is typed Integer by its column, so it is widened to fit the Long field.
        dto.setCadastroIndividualTotalRecusaCadastro(tuple.get(recusaCadastro).longValue());

        dto.setCadastroIndividualIdentificadoCadastro(tuple.get(countCadastroIdentificados));
        dto.setCadastroIndividualIdentificadoAtualizacoes(tuple.get(countAtualizacoesIdentificados));

        dto.setCadastroIndividualNaoIdentificadoCadastro(tuple.get(countCadastroNaoIdentificados));
        dto.setCadastroIndividualNaoIdentificadoAtualizacoes(tuple.get(countAtualizacoesNaoIdentificados));

    }

    @Transactional
    public void loadDataCadastroDomiciliar(QueryResumoProducaoCadastrosDTO dto, RelatorioFichaSeletor selectors) {

        final SimplePath<Void> PATH_FACT = Expressions.path(void.class, "fact");
        VirtualFactProducaoFichaCadastroDomiciliar virtualFact = new VirtualFactProducaoFichaCadastroDomiciliar(PATH_FACT);

        // Same registration-versus-update split as the individual loader. It is written inline and
        // has no identified or unidentified breakdown, because the household fact exposes no CNS
        // or CPF paths.
        Coalesce<Long> countCadastros = new CaseBuilder()
                .when(virtualFact.nuUuidFicha.eq(virtualFact.nuUuidFichaOrigem)
                        .and(virtualFact.stRecusaCadastro.eq(0)))
                .then(1L)
                .otherwise(0L).sum().coalesce(0L);

        Coalesce<Long> countAtualizacoes = new CaseBuilder()
                .when(virtualFact.nuUuidFicha.ne(virtualFact.nuUuidFichaOrigem)
                        .and(virtualFact.stRecusaCadastro.eq(0)))
                .then(1L)
                .otherwise(0L).sum().coalesce(0L);

        // Summed flag, so it counts refusals only while the column holds 0 or 1.
        Coalesce<Integer> recusaCadastro = virtualFact.stRecusaCadastro.sum().coalesce(0);

        // Uses its own "fact" alias in a separate query, independent of the individual loader's
        // alias.
        Tuple tuple = sqlContext.newQuery().from(virtualFact.getQuery(selectors), PATH_FACT)
                .uniqueResult(countCadastros, countAtualizacoes, recusaCadastro);

        dto.setCadastroDomiciliarCadastro(tuple.get(countCadastros));
        dto.setCadastroDomiciliarAtualizacoes(tuple.get(countAtualizacoes));
        dto.setCadastroDomiciliarRecusaCadastro(tuple.get(recusaCadastro).longValue());
    }

    @Override
    public String getTitle() {
        return "Cadastros";
    }

    /**
     * Returns true for an empty collection or when every DTO has all ten counters equal to zero.
     * It returns false at the first DTO with any non-zero counter. compareTo needs non-null
     * fields: they start at 0, and the loaders write coalesced sums.
     */
    @Override
    public boolean isEmpty(Collection<QueryResumoProducaoCadastrosDTO> data) {
        for (QueryResumoProducaoCadastrosDTO dto : data) {

            if (dto.cadastroDomiciliarCadastro.compareTo(0L) == 0 &&
                    dto.cadastroDomiciliarAtualizacoes.compareTo(0L) == 0 &&
                    dto.cadastroDomiciliarRecusaCadastro.compareTo(0L) == 0 &&
                    dto.cadastroIndividualTotalCadastro.compareTo(0L) == 0 &&
                    dto.cadastroIndividualTotalAtualizacoes.compareTo(0L) == 0 &&
                    dto.cadastroIndividualTotalRecusaCadastro.compareTo(0L) == 0 &&
                    dto.cadastroIndividualIdentificadoCadastro.compareTo(0L) == 0 &&
                    dto.cadastroIndividualIdentificadoAtualizacoes.compareTo(0L) == 0 &&
                    dto.cadastroIndividualNaoIdentificadoCadastro.compareTo(0L) == 0 &&
                    dto.cadastroIndividualNaoIdentificadoAtualizacoes.compareTo(0L) == 0) {
                continue;
            }

            return false;
        }

        return true;
    }

    @Override
    public QuadrosOutParameters createOut(QuadroType type, Collection<QueryResumoProducaoCadastrosDTO> data,
                                          RelatorioFichaSeletor selectors) {
        return null;
    }

    /**
     * Carries the ten counters of the summary row: three for household forms and seven for
     * individual forms. Each starts at 0, so an unloaded DTO reads as empty.
     */
    public static class QueryResumoProducaoCadastrosDTO {

        /**
         * Household counts: new registrations, updates and the summed refusal flag.
         */
        private Long cadastroDomiciliarCadastro = 0L;
        private Long cadastroDomiciliarAtualizacoes = 0L;
        private Long cadastroDomiciliarRecusaCadastro = 0L;

        /**
         * Individual totals over all citizens. Each identified plus unidentified pair below sums
         * to the matching total when CNS and CPF are non-NULL.
         */
        private Long cadastroIndividualTotalCadastro = 0L;
        private Long cadastroIndividualTotalAtualizacoes = 0L;
        private Long cadastroIndividualTotalRecusaCadastro = 0L;

        /**
         * Individual counts limited to rows where the CNS or the CPF differs from its placeholder
         * value.
         */
        private Long cadastroIndividualIdentificadoCadastro = 0L;
        private Long cadastroIndividualIdentificadoAtualizacoes = 0L;

        /**
         * Individual counts limited to rows where both CNS and CPF equal their placeholder values.
         */
        private Long cadastroIndividualNaoIdentificadoCadastro = 0L;
        private Long cadastroIndividualNaoIdentificadoAtualizacoes = 0L;

        public void setCadastroDomiciliarCadastro(final Long cadastroDomiciliarCadastro) {
            this.cadastroDomiciliarCadastro = cadastroDomiciliarCadastro;
        }

        public void setCadastroDomiciliarAtualizacoes(final Long cadastroDomiciliarAtualizacoes) {
            this.cadastroDomiciliarAtualizacoes = cadastroDomiciliarAtualizacoes;
        }

        public void setCadastroDomiciliarRecusaCadastro(final Long cadastroDomiciliarRecusaCadastro) {
            this.cadastroDomiciliarRecusaCadastro = cadastroDomiciliarRecusaCadastro;
        }

        public void setCadastroIndividualTotalCadastro(final Long cadastroIndividualTotalCadastro) {
            this.cadastroIndividualTotalCadastro = cadastroIndividualTotalCadastro;
        }

        public void setCadastroIndividualTotalAtualizacoes(final Long cadastroIndividualTotalAtualizacoes) {
            this.cadastroIndividualTotalAtualizacoes = cadastroIndividualTotalAtualizacoes;
        }

        public void setCadastroIndividualTotalRecusaCadastro(final Long cadastroIndividualTotalRecusaCadastro) {
            this.cadastroIndividualTotalRecusaCadastro = cadastroIndividualTotalRecusaCadastro;
        }

        public void setCadastroIndividualIdentificadoCadastro(final Long cadastroIndividualIdentificadoCadastro) {
            this.cadastroIndividualIdentificadoCadastro = cadastroIndividualIdentificadoCadastro;
        }

        public void setCadastroIndividualIdentificadoAtualizacoes(final Long cadastroIndividualIdentificadoAtualizacoes) {
            this.cadastroIndividualIdentificadoAtualizacoes = cadastroIndividualIdentificadoAtualizacoes;
        }

        public void setCadastroIndividualNaoIdentificadoCadastro(final Long cadastroIndividualNaoIdentificadoCadastro) {
            this.cadastroIndividualNaoIdentificadoCadastro = cadastroIndividualNaoIdentificadoCadastro;
        }

        public void setCadastroIndividualNaoIdentificadoAtualizacoes(
                final Long cadastroIndividualNaoIdentificadoAtualizacoes) {
            this.cadastroIndividualNaoIdentificadoAtualizacoes = cadastroIndividualNaoIdentificadoAtualizacoes;
        }

        public Long getCadastroDomiciliarCadastro() {
            return cadastroDomiciliarCadastro;
        }

        public Long getCadastroDomiciliarAtualizacoes() {
            return cadastroDomiciliarAtualizacoes;
        }

        public Long getCadastroDomiciliarRecusaCadastro() {
            return cadastroDomiciliarRecusaCadastro;
        }

        public Long getCadastroIndividualTotalCadastro() {
            return cadastroIndividualTotalCadastro;
        }

        public Long getCadastroIndividualTotalAtualizacoes() {
            return cadastroIndividualTotalAtualizacoes;
        }

        public Long getCadastroIndividualTotalRecusaCadastro() {
            return cadastroIndividualTotalRecusaCadastro;
        }

        public Long getCadastroIndividualIdentificadoCadastro() {
            return cadastroIndividualIdentificadoCadastro;
        }

        public Long getCadastroIndividualIdentificadoAtualizacoes() {
            return cadastroIndividualIdentificadoAtualizacoes;
        }

        public Long getCadastroIndividualNaoIdentificadoCadastro() {
            return cadastroIndividualNaoIdentificadoCadastro;
        }

        public Long getCadastroIndividualNaoIdentificadoAtualizacoes() {
            return cadastroIndividualNaoIdentificadoAtualizacoes;
        }
    }

}
