/*
 * Counts dental care forms per care type, for a fixed set of care-type identifiers. A subquery
 * over the form fact, filtered by the selectors, counts forms per type key. The outer query starts
 * from the care-type dimension, keeps only the listed identifiers and left-joins the counts. Each
 * listed type therefore appears in coOrdem order, with zero when it has no forms.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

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

/**
 * <strong>TIPO ATENDIMENTO</strong>
 * <p>
 * Neste quadro deve constar o resumo de quantos atendimentos no total das
 * fichas de atendimento odontológico de acordo com o tipo de atendimento
 * selecionado na ficha.
 *
 *
 */
@Component
public class QuadroConfigFichaAtendimentoOdontologicoTipoAtendimento extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    public SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Tipo de atendimento";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(
            RelatorioFichaSeletor selectors) {
        // The identifiers are turned into strings because they are matched against nuIdentificador
        // with IN. Adding or removing an entry adds or removes that dimension row in the output.
        List<String> listTipoAtendOdonto = new ArrayList<String>();
        // lista com os identificadores que serão mostrados no relatório
        listTipoAtendOdonto.add(TipoAtendimentoDbEnum.CONSULTA_AGENDADA.getId().toString());
        listTipoAtendOdonto.add(TipoAtendimentoDbEnum.ESCUTA_INICIAL_ORIENTACAO.getId().toString());
        listTipoAtendOdonto.add(TipoAtendimentoDbEnum.CONSULTA_NO_DIA.getId().toString());
        listTipoAtendOdonto.add(TipoAtendimentoDbEnum.ATENDIMENTO_DE_URGENCIA.getId().toString());
        // This value is matched literally, like the others, so the dimension row with this
        // identifier is also listed.
        listTipoAtendOdonto.add("-");

        ListSubQuery<Tuple> subQueryGrouped = null;

        final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        final VirtualFactFichaAtendimentoOdontologica virtual = new VirtualFactFichaAtendimentoOdontologica(PATH_FATO);
        // The column aliases must match the names read through P_SUB_GROUP below. COUNT on
        // nuUuidFicha skips rows where it is null.
        subQueryGrouped = new SQLSubQuery()
                .from(virtual.getQuery(selectors), PATH_FATO)
                .groupBy(virtual.coDimTipoAtendimento)
                .list(
                        virtual.coDimTipoAtendimento.as("coDimTipoAtendimento"),
                        virtual.nuUuidFicha.count().as("quantidade")
                );

        //-- Pegar as informações
        final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        // A listed type with no forms has no match in the left join. Coalescing its count to 0
        // reports it as zero instead of null.
        final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0l);

        // The WHERE clause filters only the dimension side. Forms whose type is not in the list
        // are still counted in the subquery but find no outer row and are dropped. For example, 10
        // forms with 2 of an unlisted type give a total of 8 here.
        final List<Tuple> list = sqlContext.newQuery()
                .from(QTbDimTipoAtendimento.tbDimTipoAtendimento)
                .leftJoin(subQueryGrouped, P_SUB_GROUP)
                .on(QTbDimTipoAtendimento.tbDimTipoAtendimento.coSeqDimTipoAtendimento.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTipoAtendimento")))
                .where(
                        QTbDimTipoAtendimento.tbDimTipoAtendimento.nuIdentificador.in(
                                listTipoAtendOdonto)
                )
                .orderBy(QTbDimTipoAtendimento.tbDimTipoAtendimento.coOrdem.asc())
                .list(
                        QTbDimTipoAtendimento.tbDimTipoAtendimento.dsTipoAtendimento,
                        P_SUB_GROUP_QUANTIDADE
                );

        final List<QuadroListReportDTO> result
                = new LinkedList<QuadroListReportDTO>();
        for (Tuple tuple : list) {

            final QuadroListReportDTO dto = new QuadroListReportDTO();

            dto.setDescricao(
                    tuple.get(QTbDimTipoAtendimento.tbDimTipoAtendimento.dsTipoAtendimento) //--TP ATD
            );

            dto.setQuantidade(
                    tuple.get(P_SUB_GROUP_QUANTIDADE) //--QTDE atendimentos
            );

            result.add(dto);

        }

        return result;
    }

}
