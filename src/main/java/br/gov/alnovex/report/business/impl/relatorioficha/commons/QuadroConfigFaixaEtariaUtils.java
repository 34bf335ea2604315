/*
 * Counts fact rows per age band, split by sex, for a report table. The main method builds four
 * conditional sums over the sex key and left-joins the caller's virtual fact subquery onto the
 * age-band dimension. It groups the result by band and copies each row into a
 * FaixaEtariaReportDTO, in ascending band-key order. The other method supplies the fixed column
 * title.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons;

import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimFaixaEtaria;
import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.pec.backend.integration.enums.DimSexoEnum;

import com.mysema.query.Tuple;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFaixaEtariaUtils {

    @Autowired
    private SQLContext sqlContext;

    /**
     * The caller passes the virtual fact, its selectors, the alias the subquery is joined under,
     * and the two fact columns that hold the sex and age-band keys; both columns must belong to
     * that alias for the join and the sums to resolve.
     */
    public <T extends VirtualFactSelector> Collection<FaixaEtariaReportDTO> getFaixaEtariaCountingSexo
            (VirtualFact<T> virtualTable,
             T selectors,
             SimplePath<Void> PATH_FATO,
             NumberPath<Long> coDimSexo,
             NumberPath<Long> coDimFaixaEtaria) {
        // Each sum adds 1 for every joined fact row whose sex key matches and 0 otherwise, so the
        // result is a count; for example, three male rows and one female row in a band give 3
        // here.
        NumberExpression<Long> caseHomem = new CaseBuilder()
                .when(coDimSexo.eq(DimSexoEnum.MASCULINO.getId()))
                .then(new Long(1L))
                .otherwise(new Long(0L))
                .sum();
        NumberExpression<Long> caseMulher = new CaseBuilder()
                .when(coDimSexo.eq(DimSexoEnum.FEMININO.getId()))
                .then(new Long(1L))
                .otherwise(new Long(0L))
                .sum();
        NumberExpression<Long> caseIndeterminado = new CaseBuilder()
                .when(coDimSexo.eq(DimSexoEnum.INDETERMINADO.getId()))
                .then(new Long(1L))
                .otherwise(new Long(0L))
                .sum();

        // Counts rows whose sex key is none of the three known ids. In SQL a comparison with NULL
        // is not true, so a null key falls to the 0 branch, including the all-null row of a band
        // with no facts.
        NumberExpression<Long> caseNaoInformado = new CaseBuilder()
                .when(coDimSexo.ne(DimSexoEnum.MASCULINO.getId())
                        .and(coDimSexo.ne(DimSexoEnum.FEMININO.getId()))
                        .and(coDimSexo.ne(DimSexoEnum.INDETERMINADO.getId())))
                .then(new Long(1L))
                .otherwise(new Long(0L))
                .sum();

        // The left join keeps every age band even when no fact matches it, so such a band comes
        // back with all four sums at 0 rather than being dropped.
        List<Tuple> list = sqlContext.newQuery()
                .from(QTbDimFaixaEtaria.tbDimFaixaEtaria)
                .leftJoin(virtualTable.getQuery(selectors), PATH_FATO)
                .on(QTbDimFaixaEtaria.tbDimFaixaEtaria.coSeqDimFaixaEtaria.eq(coDimFaixaEtaria))
                .groupBy(QTbDimFaixaEtaria.tbDimFaixaEtaria.coSeqDimFaixaEtaria
                        , QTbDimFaixaEtaria.tbDimFaixaEtaria.dsFaixaEtaria
                        , QTbDimFaixaEtaria.tbDimFaixaEtaria.nuIdentificador)
                .orderBy(QTbDimFaixaEtaria.tbDimFaixaEtaria.coSeqDimFaixaEtaria.asc())
                .list(
                        QTbDimFaixaEtaria.tbDimFaixaEtaria.nuIdentificador
                        , QTbDimFaixaEtaria.tbDimFaixaEtaria.dsFaixaEtaria
                        , caseHomem
                        , caseMulher
                        , caseIndeterminado
                        , caseNaoInformado
                );

        List<FaixaEtariaReportDTO> result = new LinkedList<>();
        for (Tuple tuple : list) {
            FaixaEtariaReportDTO dto = new FaixaEtariaReportDTO();
            dto.setIdentificador(tuple.get(QTbDimFaixaEtaria.tbDimFaixaEtaria.nuIdentificador));
            dto.setDescricao(tuple.get(QTbDimFaixaEtaria.tbDimFaixaEtaria.dsFaixaEtaria));
            dto.setQuantidadeHomens(tuple.get(caseHomem));
            dto.setQuantidadeMulheres(tuple.get(caseMulher));
            dto.setQuantidadeIndeterminado(tuple.get(caseIndeterminado));
            dto.setQuantidadeNaoInformado(tuple.get(caseNaoInformado));

            result.add(dto);
        }
        return result;
    }

    public String faixaEtariaTitle() {
        return "Faixa etária";
    }
}
