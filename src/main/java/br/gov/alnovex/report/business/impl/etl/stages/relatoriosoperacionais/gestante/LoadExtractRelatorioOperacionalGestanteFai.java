/*
 * Loads every individual-attendance fact row for one citizen and appends each one, as a ResultDTO,
 * to the result list of the caller's DTO. Four SQL CASE expressions, each built on a correlated
 * EXISTS subquery, flag for each attendance whether a recorded problem falls in the prenatal or
 * puerperium CIAP/CID sets of RelOpGestanteDataSet. Two more of them flag whether a VDRL procedure
 * was requested or evaluated. Rows are sorted by the last-menstruation (DUM) time key, or by the
 * attendance time key when DUM holds the max-date sentinel, and that sentinel becomes null in the
 * DTO.
 */
package br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.gestante;

import br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.domain.RelOpGestanteDataSet;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCiap;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCid;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndProblemas;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndProcedimentos;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoIndividual;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.NullExpression;
import com.mysema.query.types.OrderSpecifier;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.NumberExpression;

import java.util.List;

import javax.inject.Inject;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.springframework.stereotype.Component;

@Component
public class LoadExtractRelatorioOperacionalGestanteFai {

    /**
     * Supplies a fresh query for each load call; it is the only state the component keeps.
     */
    @Inject
    SQLContext sqlContext;

    /**
     * Appends to gestanteDTO.getResultFai() without clearing it, so calling this twice for the
     * same citizen adds each attendance twice.
     */
    public void load(LoadExtractRelatorioOperacionalGestanteDTO gestanteDTO, Long coCidadao) {

        // The two VDRL subqueries reach the procedure dimension through different foreign keys,
        // requested versus evaluated, and each joins it under its own named alias.
        final QTbDimProcedimento tbDimProcedimentoSolicitado = new QTbDimProcedimento("tb_dim_proced_solicitado");
        final QTbDimProcedimento tbDimProcedimentoAvaliado = new QTbDimProcedimento("tb_dim_proced_avaliado");

        // The subquery is correlated through the outer coSeqFatAtdInd, so it is evaluated per
        // selected row. The left joins let a problem row that has only a CIAP or only a CID still
        // match on the code it has. The result is always 1 or 0, never null.
        final NumberExpression<Integer> stConsultaPreNatal = new CaseBuilder().
                when(new SQLSubQuery().from(QTbFatAtdIndProblemas.tbFatAtdIndProblemas).
                        leftJoin(QTbDimCiap.tbDimCiap).on(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coDimCiap.
                        eq(QTbDimCiap.tbDimCiap.coSeqDimCiap)).
                        leftJoin(QTbDimCid.tbDimCid).on(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coDimCid.
                        eq(QTbDimCid.tbDimCid.coSeqDimCid)).
                        where(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coSeqFatAtdInd.
                                eq(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coFatAtdInd).
                                and(QTbDimCiap.tbDimCiap.nuCiap.in(RelOpGestanteDataSet.gestanteCiap).
                                        or(QTbDimCid.tbDimCid.nuCid.in(RelOpGestanteDataSet.gestanteCid)))).
                                exists()).then(1).otherwise(0);

        // Same shape as the prenatal flag, but tested against the puerperium sets, so a single
        // attendance can score 1 on both flags.
        final NumberExpression<Integer> stConsultaPurperio = new CaseBuilder().
                when(new SQLSubQuery().from(QTbFatAtdIndProblemas.tbFatAtdIndProblemas).
                        leftJoin(QTbDimCiap.tbDimCiap).on(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coDimCiap.
                        eq(QTbDimCiap.tbDimCiap.coSeqDimCiap)).
                        leftJoin(QTbDimCid.tbDimCid).on(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coDimCid.
                        eq(QTbDimCid.tbDimCid.coSeqDimCid)).
                        where(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coSeqFatAtdInd.
                                eq(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coFatAtdInd).
                                and(QTbDimCiap.tbDimCiap.nuCiap.in(RelOpGestanteDataSet.puerperioCiap).
                                        or(QTbDimCid.tbDimCid.nuCid.in(RelOpGestanteDataSet.puerperioCid)))).
                                exists()).then(1).otherwise(0);

        // Unlike the consultation flags, a miss yields SQL NULL rather than 0. The null is passed
        // through integerToBoolean instead of isTrue.
        final NumberExpression<Integer> stVdrlSolititado = new CaseBuilder().
                when(new SQLSubQuery().from(QTbFatAtdIndProcedimentos.tbFatAtdIndProcedimentos).
                        leftJoin(tbDimProcedimentoSolicitado).on(QTbFatAtdIndProcedimentos.tbFatAtdIndProcedimentos.
                        coDimProcedimentoSolicitado.
                        eq(tbDimProcedimentoSolicitado.coSeqDimProcedimento)).
                        where(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coSeqFatAtdInd.
                                eq(QTbFatAtdIndProcedimentos.tbFatAtdIndProcedimentos.coFatAtdInd).
                                and(tbDimProcedimentoSolicitado.coProced.in(RelOpGestanteDataSet.vdrl))).
                                exists()).then(1).otherwise(new NullExpression<Integer>(Integer.class));

        // Mirrors the requested-VDRL flag but joins through coDimProcedimentoAvaliado, so only
        // procedures recorded as evaluated count.
        final NumberExpression<Integer> stVdrlAvaliado = new CaseBuilder().
                when(new SQLSubQuery().from(QTbFatAtdIndProcedimentos.tbFatAtdIndProcedimentos).
                        leftJoin(tbDimProcedimentoAvaliado).on(QTbFatAtdIndProcedimentos.tbFatAtdIndProcedimentos.
                        coDimProcedimentoAvaliado.
                        eq(tbDimProcedimentoAvaliado.coSeqDimProcedimento)).
                        where(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coSeqFatAtdInd.
                                eq(QTbFatAtdIndProcedimentos.tbFatAtdIndProcedimentos.coFatAtdInd).
                                and(tbDimProcedimentoAvaliado.coProced.in(RelOpGestanteDataSet.vdrl))).exists()).
                then(1).otherwise(new NullExpression<Integer>(Integer.class));

        OrderSpecifier<Long> orderbyExpression;
        // Rows with no real DUM carry MAX_DATE_LONG and would otherwise sort last. Here they sort
        // by their attendance time key instead. Example: row A has the DUM sentinel and time key
        // 500, and row B has DUM 400, so B (key 400) comes before A (key 500).
        orderbyExpression = (new CaseBuilder().
                when(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coDimTempoDum.
                        eq(ReportQueryDslSqlHelper.MAX_DATE_LONG)).
                then(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coDimTempo).
                        otherwise(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coDimTempoDum)).asc();

        // The CASE expressions are selected as projection columns and are later read back from
        // each Tuple using the same expression objects as keys.
        final List<Tuple> list = sqlContext.newQuery().from(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual).where(
                QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coFatCidadaoPec.eq(coCidadao)).
                orderBy(orderbyExpression).
                list(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coSeqFatAtdInd,
                        QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coFatCidadaoPec,
                        QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coDimTempo,
                        QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coDimTempoDum,
                        QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.stVacinacaoEmDia,
                        stVdrlSolititado, stVdrlAvaliado, stConsultaPreNatal, stConsultaPurperio,
                        QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.nuIdadeGestacionalSemanas);

        for (final Tuple tuple : list) {
            final ResultDTO dto = new ResultDTO();
            dto.setCoSeqFatAtdInd(tuple.get(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coSeqFatAtdInd));
            dto.setCoDimCidadaoGrupo(tuple.get(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coFatCidadaoPec));
            dto.setCoDimTempo(tuple.get(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coDimTempo));
            dto.setCoDimTempoDum(tuple.get(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coDimTempoDum));
            // The two consultation flags are always 0 or 1, so they go through isTrue. The
            // nullable VDRL and vaccination columns go through integerToBoolean.
            dto.setStConsultaPreNatal(QueryDslSqlHelper.isTrue(tuple.get(stConsultaPreNatal)));
            dto.setStConsultaPurperio(QueryDslSqlHelper.isTrue(tuple.get(stConsultaPurperio)));
            dto.setStVacinacaoEmDia(QueryDslSqlHelper.integerToBoolean(
                    tuple.get(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.stVacinacaoEmDia)));
            dto.setStVdrlSolicitado(QueryDslSqlHelper.integerToBoolean(tuple.get(stVdrlSolititado)));
            dto.setStVdrlAvaliado(QueryDslSqlHelper.integerToBoolean(tuple.get(stVdrlAvaliado)));
            dto.setNuIdadeGestacionalSemanas(
                    tuple.get(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.nuIdadeGestacionalSemanas));
            // compareTo is called directly on the value, so the column must be non-null here. The
            // sentinel is cleared so that consumers see null rather than the max-date key.
            if (dto.getCoDimTempoDum().compareTo(ReportQueryDslSqlHelper.MAX_DATE_LONG) == 0) {
                dto.setCoDimTempoDum(null);
            }
            // Entries are added in the query's sort order, so the list stays ordered by effective
            // DUM.
            gestanteDTO.getResultFai().add(dto);
        }
    }

    /**
     * Holds one attendance row. Lombok generates accessors and equals/hashCode over all ten
     * fields.
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    public static class ResultDTO {
        private Long coSeqFatAtdInd;
        /**
         * Despite its name, this field is filled from coFatCidadaoPec and so equals the coCidadao
         * passed to load.
         */
        private Long coDimCidadaoGrupo;
        private Long coDimTempo;
        /**
         * Null when the source row carried the MAX_DATE_LONG sentinel, meaning no DUM was
         * recorded.
         */
        private Long coDimTempoDum;
        private Boolean stConsultaPreNatal;
        private Boolean stConsultaPurperio;
        private Boolean stVacinacaoEmDia;
        private Boolean stVdrlAvaliado;
        private Boolean stVdrlSolicitado;
        private Integer nuIdadeGestacionalSemanas;
    }
}
