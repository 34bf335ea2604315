/*
 * Builds the "medication administration" board, counting fichas for each procedure code in the
 * medication administration mapping. A grouped subquery counts fichas per procedure dimension key,
 * using the virtual fact filtered by the selectors and the shared helper. The outer query starts
 * from the procedure dimension so every mapped code appears even with no fichas. Codes whose
 * dimension row points to a reference procedure are merged under the reference code. Rows are then
 * labelled from the mapping, falling back to the database description, and sorted by description.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimento;

import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedAtendProced;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.StringExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaProcedimentoAdmMedicamento extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Procedimentos - Administração de medicamentos";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        // The raw cast accepts whatever collection type the mapping returns. The same code list
        // drives both the subquery filter and the outer filter.
        List<String> codigos = (List) RelatorioProcedimentosMapping.getInstance().administracaoMedicamento();

        // A second alias of the procedure dimension, used to resolve each procedure's reference
        // procedure through coSeqDimProcedRefAb.
        QTbDimProcedimento tbDimProcedimento2 = new QTbDimProcedimento("p2");
        SimplePath<Void> PATH_PROCED = Expressions.path(void.class, "proced");

        ListSubQuery<Tuple> subQueryGrouped = null;
        {

            SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
            // Exposes the filtered virtual fact as a derived table aliased "fato", so its columns
            // can be joined by name.
            VirtualFactRelatorioFichaProcedimentos virtual = new VirtualFactRelatorioFichaProcedimentos(PATH_FATO);

            SQLSubQuery subQuery = new SQLSubQuery();
            subQuery.from(virtual.getQuery(selectors), PATH_FATO);
            // The join matches on both the procedure fact key and the attendance number, so each
            // procedure row is tied to its own attendance.
            subQuery.join(QTbFatProcedAtendProced.tbFatProcedAtendProced).on(QTbFatProcedAtendProced.tbFatProcedAtendProced.coFatProcedimento.eq(virtual.coFatProcedimento).and(QTbFatProcedAtendProced.tbFatProcedAtendProced.nuAtendimento.eq(virtual.nuAtendimento)));

            QuadroConfigFichaProcedimentoHelper.applyWhere(subQuery, selectors);
            // Keeps only fact rows whose procedure dimension key belongs to one of the mapped
            // codes. A fresh subquery is passed in because the helper fills it in.
            QuadroConfigFichaProcedimentoHelper.codigosIn(subQuery, sqlContext.subQuery(), codigos);

            subQuery.groupBy(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimProcedimento);
            // Yields one row per procedure dimension key with the number of ficha UUIDs found. The
            // aliases are what the outer query reads back through the "f_grouped" paths.
            subQueryGrouped = subQuery.list(
                QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimProcedimento.as("coDimProcedimento"),
                virtual.nuUuidFicha.count().as("quantidade")
            );
        }

        SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        NumberPath<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade");

        // The minimum is needed because the outer grouping is by code, not by description, so one
        // description has to be picked per group.
        StringExpression descricao = QTbDimProcedimento.tbDimProcedimento.dsProced.min();
        // The code used for grouping: the reference procedure's code when a reference exists,
        // otherwise the row's own code. Example: if dimension row A references B, and B has no
        // reference, and their counts are 3 and 2, both group under B's code with quantity 5.
        Coalesce<String> coProceed = tbDimProcedimento2.coProced.coalesce(QTbDimProcedimento.tbDimProcedimento.coProced);
        // Procedures with no matching fichas get no subquery row, so the sum is null. Coalescing
        // turns that into 0, so the board shows a zero row instead of null.
        Coalesce<Long> P_SUB_GROUP_QUANTIDADE_SOMA = P_SUB_GROUP_QUANTIDADE.sum().coalesce(0L);

        SQLQuery query = sqlContext.newQuery();
        query.from(QTbDimProcedimento.tbDimProcedimento).leftJoin(tbDimProcedimento2).on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedRefAb.eq(tbDimProcedimento2.coSeqDimProcedimento));
        // Left joins keep every dimension row in the code list, whether or not it has a reference
        // or any counted fichas.
        query.leftJoin(subQueryGrouped, P_SUB_GROUP).on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimProcedimento")));
        query.where(QTbDimProcedimento.tbDimProcedimento.coProced.in(codigos));

        query.groupBy(coProceed);

        List<Tuple> list = query.list(
                coProceed,
                descricao,
                P_SUB_GROUP_QUANTIDADE_SOMA);

        List<QuadroListReportDTO> result = new LinkedList<>();
        for (Tuple tuple : list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            String codigoMS = tuple.get(coProceed);
            // The mapping's description is preferred. The minimum database description is used
            // only when the mapping has no entry for the code.
            RelatorioProcedimentosMapping.RelatorioProcedimento proceedByCodigo = RelatorioProcedimentosMapping.getInstance().findByCodigo(codigoMS);
            String dsProced = proceedByCodigo != null ? proceedByCodigo.getDescricao() : tuple.get(descricao);
            dto.setDescricao(dsProced);
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE_SOMA));
            result.add(dto);
        }

        // Sorts by description alone. Null DTOs go last, and with nullGreater set to false, a null
        // description sorts before non-null ones.
        Collections.sort(result, new Comparator<QuadroListReportDTO>() {
            @Override
            public int compare(QuadroListReportDTO o1, QuadroListReportDTO o2) {
                if (o1 == o2) {
                    return 0;
                }
                if (o1 == null) {
                    return 1;
                }
                if (o2 == null) {
                    return -1;
                }
                return ObjectUtils.compare(o1.getDescricao(), o2.getDescricao(), false);
            }
        });

        return result;
    }

}
