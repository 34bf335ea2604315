/*
 * Builds the board of who looks after children aged 0 to 9 as a transposed query. Each of six care
 * flags becomes a row holding its summed value. These are followed by a "Não informado" row for
 * records where none of the six was marked. The rows come straight from
 * QueryTransposedBuilder.getQuery after the default selectors are applied.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioCadastroIndividualCriancaComQuemFica extends QuadroConfigTemplateQuadroListReportDTO {

  @Inject
  private SQLContext sqlContext;

  @Override
  public String getTitle() {
    return "Informações sociodemográficas - Crianças de 0 a 9 anos, com quem fica";
  }

  @Override
  public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

    // define seletores padrões
    RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);

    QueryTransposedBuilder<RelatorioFichaSeletor> vt = new QueryTransposedBuilder<RelatorioFichaSeletor>(sqlContext) {

      SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
      // This field is also named vt and shadows the builder variable outside, so inside the
      // anonymous class vt means the virtual fact.
      VirtualFactFichaCadastroIndividual vt = new VirtualFactFichaCadastroIndividual(PATH_FATO);

      @Override
      public SimplePath<Void> pathVirtualTable() {
        return PATH_FATO;
      }

      @Override
      public VirtualFact<RelatorioFichaSeletor> virtualFact() {
        return this.vt;
      }

      @Override
      public void columns(List<ColumnsTransposed> columns) {

        // The six flags are added per record, and a record counts as unmarked only when that sum
        // is 0. If any flag is null, the addition is null, the CASE falls to otherwise, and the
        // record adds 0.
        final NumberPath<Integer> col1 = vt.stTipoCuidadoCrianca1;
        final NumberPath<Integer> col2 = vt.stTipoCuidadoCrianca2;
        final NumberPath<Integer> col3 = vt.stTipoCuidadoCrianca3;
        final NumberPath<Integer> col4 = vt.stTipoCuidadoCrianca4;
        final NumberPath<Integer> col5 = vt.stTipoCuidadoCrianca5;
        final NumberPath<Integer> col6 = vt.stTipoCuidadoCrianca6;

        // conta como não informado quando nenhuma opção foi marcada
        final NumberExpression<Integer> colNaoInformado = new CaseBuilder()
            .when(
                col1
                    .add(col2)
                    .add(col3)
                    .add(col4)
                    .add(col5)
                    .add(col6)
                    .eq(0)
            ).then(1)
            .otherwise(0);

        // A record can land in several rows. Flags 1, 0, 0, 0, 1, 0 add one to "Adulto
        // responsável" and one to "Creche" and nothing to "Não informado", so the rows need not
        // add up to the number of records.
        columns.add(new ColumnsTransposed("Adulto responsável", col1.sum().coalesce(0)));
        columns.add(new ColumnsTransposed("Outra(s) criança(s)", col2.sum().coalesce(0)));
        columns.add(new ColumnsTransposed("Adolescente", col3.sum().coalesce(0)));
        columns.add(new ColumnsTransposed("Sozinha", col4.sum().coalesce(0)));
        columns.add(new ColumnsTransposed("Creche", col5.sum().coalesce(0)));
        columns.add(new ColumnsTransposed("Outro", col6.sum().coalesce(0)));
        // Summing the per-record CASE turns it into a count of unmarked records, and coalesce(0)
        // yields 0 when the input is empty.
        columns.add(new ColumnsTransposed("Não informado", colNaoInformado.sum().coalesce(0)));
      }
    };

    // Returns the builder's rows as the board data, with no further mapping.
    return vt.getQuery(selectors);
  }
}
