/*
 * Builds the care-type panel, limited to a fixed set of care types and sorted alphabetically by
 * description. A subquery counts the selector-filtered individual-care records per
 * coDimTipoAtendimento. The care-type dimension table is then left-joined to these counts, and a
 * where clause keeps only the dimension rows whose nuIdentificador is in a list built at the start
 * of loadData. Missing counts become 0, and each row is copied into a QuadroListReportDTO.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoAtendimento;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaAtendimentoIndividualTipoAtendimento extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Tipo de atendimento";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {

        // Holds the identifiers of the dimension rows to keep: the literal "-" plus the ids of
        // five TipoAtendimentoDbEnum constants. The ids are converted to strings because the in
        // clause below compares them with nuIdentificador as text.
        List<String> tiposAtendimento = new ArrayList<>();
        tiposAtendimento.add("-");
        tiposAtendimento.add(TipoAtendimentoDbEnum.CONSULTA_AGENDADA.getId().toString());
        tiposAtendimento.add(TipoAtendimentoDbEnum.CONSULTA_AGENDADA_PROGRAMADA_CUIDADO_CONTINUADO.getId().toString());
        tiposAtendimento.add(TipoAtendimentoDbEnum.ATENDIMENTO_DE_URGENCIA.getId().toString());
        tiposAtendimento.add(TipoAtendimentoDbEnum.CONSULTA_NO_DIA.getId().toString());
        tiposAtendimento.add(TipoAtendimentoDbEnum.ESCUTA_INICIAL_ORIENTACAO.getId().toString());

        ListSubQuery<Tuple> subQueryGrouped = null;
        {
            SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
            VirtualFactFichaAtendimentoIndividual virtual = new VirtualFactFichaAtendimentoIndividual(PATH_FATO);

            // Counts are grouped for every care type present in the records. Only the outer where
            // clause limits which types are shown.
            subQueryGrouped = new SQLSubQuery()
                    .from(virtual.getQuery(selectors), PATH_FATO)
                    .groupBy(virtual.coDimTipoAtendimento)
                    .list(
                            virtual.coDimTipoAtendimento.as("coDimTipoAtendimento"),
                            virtual.nuUuidFicha.count().as("quantidade")
                    )
            ;
        }

        SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        // Coalescing to 0 gives a zero count to any allowed care type that has no records in the
        // selection.
        Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

        // The left join keeps each dimension row before the filter is applied. Because of that, an
        // allowed type with no records still shows, with count 0.
        List<Tuple> list = sqlContext.newQuery()
                .from(QTbDimTipoAtendimento.tbDimTipoAtendimento)
                .leftJoin(subQueryGrouped, P_SUB_GROUP)
                .on(QTbDimTipoAtendimento.tbDimTipoAtendimento.coSeqDimTipoAtendimento
                        .eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTipoAtendimento")))
                .where(QTbDimTipoAtendimento.tbDimTipoAtendimento.nuIdentificador.in(tiposAtendimento))
                .orderBy(QTbDimTipoAtendimento.tbDimTipoAtendimento.dsTipoAtendimento.asc())
                .list(
                        QTbDimTipoAtendimento.tbDimTipoAtendimento.dsTipoAtendimento,
                        P_SUB_GROUP_QUANTIDADE
                );

        List<QuadroListReportDTO> result = new LinkedList<>();
        for (Tuple tuple : list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(tuple.get(QTbDimTipoAtendimento.tbDimTipoAtendimento.dsTipoAtendimento));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }

        return result;
    }

}
