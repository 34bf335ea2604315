/*
 * Counts dental care forms per consultation type, limited to a fixed list of identifiers. A
 * subquery over the form fact, filtered by the selectors, groups by the consultation-type key and
 * counts form identifiers. The outer query starts from the consultation-type dimension, filters by
 * nuIdentificador, left-joins the counts and orders by coOrdem. Every listed type appears, with
 * zero when no form uses it.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoConsultaOdonto;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * <strong>TIPO DE CONSULTA - ODONTO</strong>
 * <p>
 * Neste quadro deve constar o resumo de quantos atendimentos no total das
 * fichas de atendimento odontológico foram feitos por tipo de consulta.
 *
 *
 */
@Component
public class QuadroConfigFichaAtendimentoOdontologicoTipoConsulta extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Tipo de consulta";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        // Identifiers of the consultation types to show, compared as strings with nuIdentificador.
        // The "-" entry is matched literally, like the others.
        List<String> tiposDeConsultaOdonto = Arrays.asList("1", "2", "4", "-");

        ListSubQuery<Tuple> subQueryGrouped = null;
        final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        final VirtualFactFichaAtendimentoOdontologica virtual = new VirtualFactFichaAtendimentoOdontologica(PATH_FATO);
        // The aliases "coDimTipoConsulta" and "quantidade" must match the names used below through
        // P_SUB_GROUP. COUNT skips rows whose nuUuidFicha is null.
        subQueryGrouped = new SQLSubQuery()
                .from(virtual.getQuery(selectors), PATH_FATO)
                .groupBy(virtual.coDimTipoConsulta)
                .list(
                        virtual.coDimTipoConsulta.as("coDimTipoConsulta"),
                        virtual.nuUuidFicha.count().as("quantidade")
                );

        //-- Pegar as informações
        final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        // A type with no forms gets null from the left join. Coalescing it to 0 reports it as
        // zero.
        final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0l);

        // The join key is coSeqDimTipoCnsultaOdonto. Because the WHERE clause filters only the
        // dimension side, forms of types outside the list are counted in the subquery but left out
        // of the result.
        final List<Tuple> list = sqlContext.newQuery()
                .from(QTbDimTipoConsultaOdonto.tbDimTipoConsultaOdonto)
                .leftJoin(subQueryGrouped, P_SUB_GROUP)
                .on(QTbDimTipoConsultaOdonto.tbDimTipoConsultaOdonto.coSeqDimTipoCnsultaOdonto.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTipoConsulta")))
                .where(
                        QTbDimTipoConsultaOdonto.tbDimTipoConsultaOdonto.nuIdentificador.in(tiposDeConsultaOdonto)
                )
                .orderBy(QTbDimTipoConsultaOdonto.tbDimTipoConsultaOdonto.coOrdem.asc())
                .list(
                        QTbDimTipoConsultaOdonto.tbDimTipoConsultaOdonto.dsTipoConsultaOdonto,
                        P_SUB_GROUP_QUANTIDADE
                );

        final List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
        for (Tuple tuple : list) {
            final QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(tuple.get(QTbDimTipoConsultaOdonto.tbDimTipoConsultaOdonto.dsTipoConsultaOdonto));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }

        return result;
    }

}
