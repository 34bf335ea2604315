/*
 * Builds the "Temas para reunião" panel of the collective activity report. One query sums seven
 * per-theme flag columns, plus a derived no-theme flag, over the fact records that pass the
 * selectors, and the single result row becomes eight labelled counts. The filtered records come
 * from a VirtualFactFichaAtividadeColetiva subquery aliased as "fato", joined to the theme table
 * on coFatAtividadeColetiva. The list keeps a fixed order: the seven themes, then "Não informado".
 * Each count is read back from the tuple by rebuilding the exact expression that was projected.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atividadecoletiva;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtvddColetivaInt;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioAtividadeColetivaTemasReuniao extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    /**
     * Runs one aggregate query per call and always returns eight entries. When no record matches,
     * each SQL SUM is null, so coalesce turns it into 0.
     */
    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        // The same PATH_FATO instance goes to the virtual table and to the from clause, so columns
        // such as virtual.coFatAtividadeColetiva resolve against the subquery alias.
        final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        VirtualFactFichaAtividadeColetiva virtual = new VirtualFactFichaAtividadeColetiva(PATH_FATO);

        // The order col1 to col7 matches the order of the result rows built below, and the same
        // seven columns are added together for the no-theme case.
        NumberPath<Integer> col1 = QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaReuniaoQuestAdmFunc;
        NumberPath<Integer> col2 = QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaReuniaoProcessoTraba;
        NumberPath<Integer> col3 = QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaReuniaoDiagMonitTer;
        NumberPath<Integer> col4 = QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaReuniaoPlanMonitEqu;
        NumberPath<Integer> col5 = QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaReuniaoDiscProjTera;
        NumberPath<Integer> col6 = QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaReuniaoEducaPermanen;
        NumberPath<Integer> col7 = QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaReuniaoOutros;
        // 1 when no theme is marked on the record, 0 otherwise
        NumberExpression<Integer> colNaoInformado = new CaseBuilder()
                .when(col1
                        .add(col2)
                        .add(col3)
                        .add(col4)
                        .add(col5)
                        .add(col6)
                        .add(col7)
                        .eq(0))
                .then(1)
                .otherwise(0);

        // The inner join keeps only fact records that have a row in the theme table. A record with
        // flags 0,1,0,0,0,0,1 has a row sum of 2, so the case gives 0 and the record adds 1 to
        // "Processo de trabalho" and to "Outros". A record with all seven at 0 adds 1 only to "Não
        // informado".
        Tuple tuple = sqlContext.newQuery()
                .from(virtual.getQuery(selectors), PATH_FATO)
                .join(QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt)
                .on(QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.coFatAtividadeColetiva.eq(virtual.coFatAtividadeColetiva))
                .uniqueResult(col1.sum().coalesce(0), col2.sum().coalesce(0),
                        col3.sum().coalesce(0), col4.sum().coalesce(0),
                        col5.sum().coalesce(0), col6.sum().coalesce(0),
                        col7.sum().coalesce(0), colNaoInformado.sum().coalesce(0));

        List<QuadroListReportDTO> result = new ArrayList<QuadroListReportDTO>();

        QuadroListReportDTO dto = new QuadroListReportDTO();
        dto.setDescricao("Questões administrativas / Funcionamento");
        // tuple.get looks the value up by expression equality, so this expression must be built
        // exactly as it is in the projection. longValue widens the Integer sum for the DTO.
        dto.setQuantidade(tuple.get(col1.sum().coalesce(0)).longValue());
        result.add(dto);

        QuadroListReportDTO dto1 = new QuadroListReportDTO();
        dto1.setDescricao("Processo de trabalho");
        dto1.setQuantidade(tuple.get(col2.sum().coalesce(0)).longValue());
        result.add(dto1);

        QuadroListReportDTO dto2 = new QuadroListReportDTO();
        dto2.setDescricao("Diagnóstico do território / Monitoramento do território");
        dto2.setQuantidade(tuple.get(col3.sum().coalesce(0)).longValue());
        result.add(dto2);

        QuadroListReportDTO dto3 = new QuadroListReportDTO();
        dto3.setDescricao("Planejamento / Monitoramento das ações da equipe");
        dto3.setQuantidade(tuple.get(col4.sum().coalesce(0)).longValue());
        result.add(dto3);

        QuadroListReportDTO dto4 = new QuadroListReportDTO();
        dto4.setDescricao("Discussão de caso / Projeto terapêutico singular");
        dto4.setQuantidade(tuple.get(col5.sum().coalesce(0)).longValue());
        result.add(dto4);

        QuadroListReportDTO dto5 = new QuadroListReportDTO();
        dto5.setDescricao("Educação permanente");
        dto5.setQuantidade(tuple.get(col6.sum().coalesce(0)).longValue());
        result.add(dto5);

        QuadroListReportDTO dto6 = new QuadroListReportDTO();
        dto6.setDescricao("Outros");
        dto6.setQuantidade(tuple.get(col7.sum().coalesce(0)).longValue());
        result.add(dto6);

        QuadroListReportDTO dto7 = new QuadroListReportDTO();
        dto7.setDescricao("Não informado");
        dto7.setQuantidade(tuple.get(colNaoInformado.sum().coalesce(0)).longValue());
        result.add(dto7);

        return result;
    }

    @Override
    public String getTitle() {
        return "Temas para reunião";
    }
}
