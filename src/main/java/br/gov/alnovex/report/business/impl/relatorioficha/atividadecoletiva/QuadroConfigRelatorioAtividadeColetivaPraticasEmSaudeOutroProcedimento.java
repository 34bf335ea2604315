/*
 * Builds the report box that lists each procedure recorded as another collective health practice,
 * with how many collective-activity records chose it. A subquery joins the virtual
 * collective-activity fact, filtered by the selectors, to its extension table. It keeps rows whose
 * other-procedure flag is 1 and counts them per procedure key. The outer query joins those counts
 * to the procedure dimension to get code and description. Each result row becomes one list entry,
 * ordered by procedure code and then description.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atividadecoletiva;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento.tbDimProcedimento;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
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

@Component
public class QuadroConfigRelatorioAtividadeColetivaPraticasEmSaudeOutroProcedimento extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Práticas em saúde - Outros procedimentos coletivos";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        ListSubQuery<Tuple> listSubQuery = null;
        // The same alias is given to the virtual fact and to from(), so the fact's column
        // expressions such as coFatAtividadeColetiva refer to this derived table.
        SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");

        VirtualFactFichaAtividadeColetiva virtualTable = new VirtualFactFichaAtividadeColetiva(PATH_FATO);

        // Grouping by procedure key means three flagged rows sharing one key yield a single row
        // with c = 3; a procedure with no flagged row gets no row here.
        listSubQuery = new SQLSubQuery()
                .from(virtualTable.getQuery(selectors), PATH_FATO)
                .join(tbFatAtvddColetivaExt)
                .on(tbFatAtvddColetivaExt.coFatAtividadeColetiva.eq(virtualTable.coFatAtividadeColetiva))
                .where(tbFatAtvddColetivaExt.stPratSaudeOutroProcedimen.eq(1))
                .groupBy(tbFatAtvddColetivaExt.coDimProcedimento)
                .list(tbFatAtvddColetivaExt.coDimProcedimento.as("coDim"), Wildcard.count.as("c"));

        SimplePath<Void> PATH_SUB_SELECT = Expressions.path(void.class, "subSelect");
        NumberPath<Long> coDimPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "coDim");
        Coalesce<Long> countPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "c").coalesce(0L);

        // This is an inner join, so only procedures present in the subquery appear; when no
        // activity matches, the list and the returned collection are empty.
        List<Tuple> list = sqlContext.newQuery()
                .from(tbDimProcedimento)
                .join(listSubQuery, PATH_SUB_SELECT).on(tbDimProcedimento.coSeqDimProcedimento.eq(coDimPath))
                .orderBy(tbDimProcedimento.coProced.asc(), tbDimProcedimento.dsProced.asc())
                .list(tbDimProcedimento.coProced, tbDimProcedimento.dsProced, countPath);

        List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
        for (Tuple t : list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            // Each label is the procedure code, a space-hyphen-space, and the description.
            dto.setDescricao(t.get(tbDimProcedimento.coProced) + " - " + t.get(tbDimProcedimento.dsProced));
            // The count is read back with the same coalesce expression used in the projection,
            // which is how the tuple locates that column.
            dto.setQuantidade(t.get(countPath));
            result.add(dto);
        }

        return result;
    }

}
