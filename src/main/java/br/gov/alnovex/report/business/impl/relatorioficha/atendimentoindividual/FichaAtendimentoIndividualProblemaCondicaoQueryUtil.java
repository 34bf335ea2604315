/*
 * Counts individual-care forms per CIAP code for the requested codes and turns the counts into
 * list rows. A subquery over the problem fact groups form UUIDs by CIAP key. It is restricted by
 * the selectors and to the individual-care form type. The outer query left-joins that subquery
 * onto the CIAP dimension, filtered to the given codes and ordered by name, so codes with no forms
 * still appear with zero. Codes that resolve to a CiapDbEnum constant are merged per constant and
 * appended after all other rows, under the constant's description.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.cds.common.api.enums.common.CiapDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCiap;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoFicha;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FichaAtendimentoIndividualProblemaCondicaoQueryUtil {

  @NotNull
  public static List<QuadroListReportDTO> loadFichaAtendimentoIndividualProblemasCondicoesCDSByCiapList(RelatorioFichaSeletor selectors, Collection<String> ciaps,SQLContext sqlContext) {
    ListSubQuery<Tuple> subQueryGrouped = null;

    final SimplePath<Void> PATH_FATO =Expressions.path(Void.class, "fato");
    final VirtualFactFatAtdIndProblemas virtual = new VirtualFactFatAtdIndProblemas(PATH_FATO);

    // The inner join to the form-type dimension drops fact rows whose type identifier differs from
    // the individual-care enum id, compared as a string. COUNT on the UUID counts only non-null
    // values in each CIAP group.
    subQueryGrouped = new SQLSubQuery()
      .from(virtual.getQuery(selectors), PATH_FATO)
      .innerJoin(QTbDimTipoFicha.tbDimTipoFicha)
        .on(QTbDimTipoFicha.tbDimTipoFicha.coSeqDimTipoFicha.eq(virtual.coDimTipoFicha))
      .where(QTbDimTipoFicha.tbDimTipoFicha.nuIdentificador.eq(TipoDadoTranspEnum.CDS_FICHA_ATENDIMENTO_INDIVIDUAL.getId().toString()))
      .groupBy(virtual.coDimCiap)
      .list(
        virtual.coDimCiap.as("coDimCiap")
        , virtual.nuUuidFicha.count().as("quantidade")
        );


    final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
    // Coalescing to 0 turns the null count of a CIAP row with no matching forms into zero.
    final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

    final List<Tuple> list = sqlContext.newQuery()
      .from(QTbDimCiap.tbDimCiap)
      .leftJoin(subQueryGrouped, P_SUB_GROUP)
        .on(QTbDimCiap.tbDimCiap.coSeqDimCiap.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimCiap")))
      .where(QTbDimCiap.tbDimCiap.nuCiap.in(ciaps))
      .orderBy(QTbDimCiap.tbDimCiap.noCiap.asc())
      .list(
        QTbDimCiap.tbDimCiap.nuCiap,
        QTbDimCiap.tbDimCiap.noCiap,
        P_SUB_GROUP_QUANTIDADE
      );


    final List<QuadroListReportDTO> result = new LinkedList<>();
    // EnumMap iterates in enum declaration order, so merged rows follow that order, not the name
    // order of the query.
    final Map<CiapDbEnum, Long> mapCiapQuantidade = new EnumMap<>(CiapDbEnum.class);

    for (Tuple tuple : list) {
      CiapDbEnum ciapByCodigo = CiapDbEnum.getCiapByCodigo(tuple.get(QTbDimCiap.tbDimCiap.nuCiap));
      if (ciapByCodigo != null) {
        // Counts are summed when several CIAP rows resolve to the same constant, e.g. two codes
        // with 3 and 4 forms give one row of 7.
        mapCiapQuantidade.merge(ciapByCodigo, tuple.get(P_SUB_GROUP_QUANTIDADE), Long::sum);
      } else {
        final QuadroListReportDTO dto = new QuadroListReportDTO();
        dto.setDescricao(tuple.get(QTbDimCiap.tbDimCiap.noCiap));
        dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
        result.add(dto);
      }
    }

    mapCiapQuantidade.forEach((ciap, quantidade) -> {
      final QuadroListReportDTO dto = new QuadroListReportDTO();
      dto.setDescricao(ciap.getDescricao());
      dto.setQuantidade(quantidade);
      result.add(dto);
    });

    return result;
  }
}
