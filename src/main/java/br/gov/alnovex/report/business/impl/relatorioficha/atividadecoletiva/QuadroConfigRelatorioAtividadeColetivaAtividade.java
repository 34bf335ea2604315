/*
 * Counts collective activity records per activity type, including types with no records. An inner
 * subquery over the selector-filtered virtual fact table groups rows by coDimTipoAtividade and
 * counts them. The outer query starts from the activity-type dimension, left joins those counts,
 * and turns missing counts into 0. It orders rows by coOrdem. The loop then copies each row's
 * description and count into a list DTO.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atividadecoletiva;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoAtividade;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.Wildcard;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Atividade.
 */
@Component
public class QuadroConfigRelatorioAtividadeColetivaAtividade extends QuadroConfigTemplateQuadroListReportDTO {

    /**
     * Provides newQuery for the outer query. The field is only set by injection, so loadData needs
     * a container-managed instance.
     */
    @Inject
    private SQLContext sqlContext;

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        Coalesce<Long> countPath;

        ListSubQuery<Tuple> listSubQuery = null;

        // The same alias is given to the virtual table constructor and to from(), so the table's
        // column expressions point at the derived table the subquery actually reads.
        final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
        final VirtualFactFichaAtividadeColetiva virtualTable =
                new VirtualFactFichaAtividadeColetiva(PATH_FATO);

        // Yields one row per activity type that appears in the filtered facts. For example, three
        // records of type 5 give (coDim=5, c=3).
        listSubQuery = new SQLSubQuery()
                .from(virtualTable.getQuery(selectors), PATH_FATO)
                .groupBy(virtualTable.coDimTipoAtividade)
                .list(
                        virtualTable.coDimTipoAtividade.as("coDim"),
                        Wildcard.count.as("c")
                );

        // These paths reach the subquery columns through the aliases "coDim" and "c", which must
        // stay identical to the as() names above.
        SimplePath<Void> PATH_SUB_SELECT = Expressions.path(void.class, "subSelect");
        NumberPath<Long> coDimPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "coDim");
        // The left join gives a null count for a type with no records, and coalesce turns it into
        // 0.
        countPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "c").coalesce(0L);

        // Because the query starts from the dimension, every activity type is listed even when the
        // filters match no records at all.
        List<Tuple> list = sqlContext.newQuery()
                .from(QTbDimTipoAtividade.tbDimTipoAtividade)
                .leftJoin(listSubQuery, PATH_SUB_SELECT)
                .on(QTbDimTipoAtividade.tbDimTipoAtividade.coSeqDimTipoAtividade.eq(coDimPath))
                .orderBy(QTbDimTipoAtividade.tbDimTipoAtividade.coOrdem.asc())
                .list(
                        QTbDimTipoAtividade.tbDimTipoAtividade.coOrdem,
                        QTbDimTipoAtividade.tbDimTipoAtividade.dsTipoAtividade,
                        countPath
                );

        // LinkedList keeps the coOrdem order returned by the query.
        List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();

        for (Tuple tuple : list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();

            dto.setDescricao(tuple.get(QTbDimTipoAtividade.tbDimTipoAtividade.dsTipoAtividade));
            // The lookup uses the same countPath instance passed to list(), so it finds that
            // projected column.
            dto.setQuantidade(tuple.get(countPath));

            result.add(dto);
        }

        return result;
    }

    @Override
    public String getTitle() {
        return "Atividade";
    }

}
