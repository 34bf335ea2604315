/*
 * Counts the target audiences of collective activities for the records chosen by the selectors.
 * One aggregate query joins the virtual collective-activity fact to its extension table. It sums
 * each of the seventeen audience flags, plus a derived column that marks records with no audience
 * flag set. The single result row is then unpacked into eighteen list entries in a fixed order,
 * each with a Portuguese label and the no-audience total last. Each entry's quantity is read from
 * the tuple by rebuilding the same sum-and-coalesce expression used in the projection.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atividadecoletiva;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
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
public class QuadroConfigRelatorioAtividadeColetivaPublicoAlvo extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        // This alias is shared by the virtual fact and the from() clause, so the fact's join
        // column refers to this derived table.
        SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");

        VirtualFactFichaAtividadeColetiva virtual = new VirtualFactFichaAtividadeColetiva(PATH_FATO);

        // Local aliases for the extension-table flags. Each is used twice: once in the projection,
        // and once, rebuilt as the same expression, when reading the tuple, so both places must
        // name the same column.
        NumberPath<Integer> col1 = tbFatAtvddColetivaExt.stPblcAlvoComunidadeGeral;
        NumberPath<Integer> col2 = tbFatAtvddColetivaExt.stPblcAlvoCrianca03Anos;
        NumberPath<Integer> col3 = tbFatAtvddColetivaExt.stPblcAlvoCrianca45Anos;
        NumberPath<Integer> col4 = tbFatAtvddColetivaExt.stPblcAlvoCrianca611Anos;
        NumberPath<Integer> col5 = tbFatAtvddColetivaExt.stPblcAlvoAdolescente;
        NumberPath<Integer> col6 = tbFatAtvddColetivaExt.stPblcAlvoMulher;
        NumberPath<Integer> col7 = tbFatAtvddColetivaExt.stPblcAlvoGestante;
        NumberPath<Integer> col8 = tbFatAtvddColetivaExt.stPblcAlvoHomem;
        NumberPath<Integer> col9 = tbFatAtvddColetivaExt.stPblcAlvoFamiliares;
        NumberPath<Integer> col10 = tbFatAtvddColetivaExt.stPblcAlvoIdoso;
        NumberPath<Integer> col12 = tbFatAtvddColetivaExt.stPblcAlvoPessoaDoenCroni;
        NumberPath<Integer> col13 = tbFatAtvddColetivaExt.stPblcAlvoUsuarioTabaco;
        NumberPath<Integer> col14 = tbFatAtvddColetivaExt.stPblcAlvoUsuarioAlcool;
        NumberPath<Integer> col15 = tbFatAtvddColetivaExt.stPblcAlvoUsuarioOutrDrog;
        NumberPath<Integer> col16 = tbFatAtvddColetivaExt.stPblcAlvoPesSofrTrtmMen;
        NumberPath<Integer> col17 = tbFatAtvddColetivaExt.stPblcAlvoProfissEducacao;
        NumberPath<Integer> col18 = tbFatAtvddColetivaExt.stPblcAlvoOutros;

        // For each joined row this yields 1 when all seventeen flags add up to 0, and 0 otherwise,
        // so its sum counts records with no audience marked. For example, a row with every flag 0
        // adds 1 here, while a row with Mulher and Gestante set adds 0 here and 1 to each of those
        // two totals. Under SQL rules a NULL in any flag makes the addition NULL, so the
        // comparison is not true and the row falls to otherwise 0.
        NumberExpression<Integer> colNaoInformado = new CaseBuilder().
                when(
                        col1.add(col2).add(col3).add(col4).add(col5).add(col6).add(col7).add(col8).add(col9).add(col10).add(
                                col12).add(col13).add(col14).add(col15).add(col16).add(col17).add(col18).eq(0)).then(1).otherwise(0);

        // There is no groupBy, so the aggregates collapse every joined row into one; uniqueResult
        // therefore receives a single row, even when nothing matches the selectors.
        Tuple tuple = sqlContext.newQuery()
                .from(virtual.getQuery(selectors), PATH_FATO)
                .join(tbFatAtvddColetivaExt)
                .on(tbFatAtvddColetivaExt.coFatAtividadeColetiva.eq(virtual.coFatAtividadeColetiva))
                .uniqueResult(
                        col1.sum().coalesce(0), col2.sum().coalesce(0), col3.sum().coalesce(0), col4.sum().coalesce(0),
                        col5.sum().coalesce(0), col6.sum().coalesce(0), col7.sum().coalesce(0), col8.sum().coalesce(0),
                        col9.sum().coalesce(0), col10.sum().coalesce(0), col12.sum().coalesce(0), col13.sum().coalesce(0),
                        col14.sum().coalesce(0), col15.sum().coalesce(0), col16.sum().coalesce(0), col17.sum().coalesce(0),
                        col18.sum().coalesce(0), colNaoInformado.sum().coalesce(0));

        // The order of the adds below is the order of the returned list.
        List<QuadroListReportDTO> result = new ArrayList<QuadroListReportDTO>();

        QuadroListReportDTO dto = new QuadroListReportDTO();
        dto.setDescricao("Comunidade em geral");
        // Tuple.get looks the column up by an expression equal to the projected one, so the two
        // expressions must be changed together. longValue widens the Integer sum to a long
        // quantity.
        dto.setQuantidade(tuple.get(col1.sum().coalesce(0)).longValue());
        result.add(dto);

        QuadroListReportDTO dto1 = new QuadroListReportDTO();
        dto1.setDescricao("Criança 0 a 3 anos");
        dto1.setQuantidade(tuple.get(col2.sum().coalesce(0)).longValue());
        result.add(dto1);

        QuadroListReportDTO dto2 = new QuadroListReportDTO();
        dto2.setDescricao("Criança 4 a 5 anos");
        dto2.setQuantidade(tuple.get(col3.sum().coalesce(0)).longValue());
        result.add(dto2);

        QuadroListReportDTO dto3 = new QuadroListReportDTO();
        dto3.setDescricao("Criança 6 a 11 anos");
        dto3.setQuantidade(tuple.get(col4.sum().coalesce(0)).longValue());
        result.add(dto3);

        QuadroListReportDTO dto4 = new QuadroListReportDTO();
        dto4.setDescricao("Adolescente");
        dto4.setQuantidade(tuple.get(col5.sum().coalesce(0)).longValue());
        result.add(dto4);

        QuadroListReportDTO dto5 = new QuadroListReportDTO();
        dto5.setDescricao("Mulher");
        dto5.setQuantidade(tuple.get(col6.sum().coalesce(0)).longValue());
        result.add(dto5);

        QuadroListReportDTO dto6 = new QuadroListReportDTO();
        dto6.setDescricao("Gestante");
        dto6.setQuantidade(tuple.get(col7.sum().coalesce(0)).longValue());
        result.add(dto6);

        QuadroListReportDTO dto7 = new QuadroListReportDTO();
        dto7.setDescricao("Homem");
        dto7.setQuantidade(tuple.get(col8.sum().coalesce(0)).longValue());
        result.add(dto7);

        QuadroListReportDTO dto8 = new QuadroListReportDTO();
        dto8.setDescricao("Familiares");
        dto8.setQuantidade(tuple.get(col9.sum().coalesce(0)).longValue());
        result.add(dto8);

        QuadroListReportDTO dto9 = new QuadroListReportDTO();
        dto9.setDescricao("Pessoa idosa");
        dto9.setQuantidade(tuple.get(col10.sum().coalesce(0)).longValue());
        result.add(dto9);

        QuadroListReportDTO dto10 = new QuadroListReportDTO();
        dto10.setDescricao("Pessoas com doenças crônicas");
        dto10.setQuantidade(tuple.get(col12.sum().coalesce(0)).longValue());
        result.add(dto10);

        QuadroListReportDTO dto11 = new QuadroListReportDTO();
        dto11.setDescricao("Usuário de tabaco");
        dto11.setQuantidade(tuple.get(col13.sum().coalesce(0)).longValue());
        result.add(dto11);

        QuadroListReportDTO dto12 = new QuadroListReportDTO();
        dto12.setDescricao("Usuário de álcool");
        dto12.setQuantidade(tuple.get(col14.sum().coalesce(0)).longValue());
        result.add(dto12);

        QuadroListReportDTO dto13 = new QuadroListReportDTO();
        dto13.setDescricao("Usuário de outras drogas");
        dto13.setQuantidade(tuple.get(col15.sum().coalesce(0)).longValue());
        result.add(dto13);

        QuadroListReportDTO dto14 = new QuadroListReportDTO();
        dto14.setDescricao("Pessoas com sofrimento ou transtorno mental");
        dto14.setQuantidade(tuple.get(col16.sum().coalesce(0)).longValue());
        result.add(dto14);

        QuadroListReportDTO dto15 = new QuadroListReportDTO();
        dto15.setDescricao("Profissional de educação");
        dto15.setQuantidade(tuple.get(col17.sum().coalesce(0)).longValue());
        result.add(dto15);

        QuadroListReportDTO dto16 = new QuadroListReportDTO();
        dto16.setDescricao("Outros");
        dto16.setQuantidade(tuple.get(col18.sum().coalesce(0)).longValue());
        result.add(dto16);

        QuadroListReportDTO dto17 = new QuadroListReportDTO();
        dto17.setDescricao("Não informado");
        // This entry uses the derived no-audience sum, so it counts records rather than flags. A
        // record with several audiences counts once in each of those entries but never here.
        dto17.setQuantidade(tuple.get(colNaoInformado.sum().coalesce(0)).longValue());
        result.add(dto17);

        // The list always holds eighteen entries, zeros included, whatever the selectors match.
        return result;
    }

    @Override
    public String getTitle() {
        return "Público alvo";
    }

}
