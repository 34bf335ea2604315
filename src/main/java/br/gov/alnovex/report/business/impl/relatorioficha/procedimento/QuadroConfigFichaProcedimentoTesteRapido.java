/*
 * Counts, for each procedure code returned by procedimentosTesteRapido(), how many filtered
 * procedure records reference it, and returns one description and count row per unified code,
 * sorted by description. An inner subquery joins the virtual fact query to the
 * procedure-attendance link table, applies the selector filters and the code list through the
 * helper, and groups counts by procedure dimension key. The outer query starts from the procedure
 * dimension restricted to the same codes, so codes with no records still appear with zero. Rows
 * pointing to a reference procedure are merged under that reference code, and descriptions come
 * from the mapping when it knows the code.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimento;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedAtendProced.tbFatProcedAtendProced;

import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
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
public class QuadroConfigFichaProcedimentoTesteRapido extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;
    
    @Override
    public String getTitle() {
        return "Procedimentos - Teste rápido";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        // The same code list restricts both the inner grouped count and the outer dimension rows,
        // so both sides cover the same set of procedures.
        List<String> codigos = (List) RelatorioProcedimentosMapping.getInstance().procedimentosTesteRapido();
        
        Expressions.path(void.class, "proced");

        // A second alias of the procedure dimension, joined through coSeqDimProcedRefAb to find
        // the reference procedure of each row when it has one.
        QTbDimProcedimento tbDimProcedimento2 = new QTbDimProcedimento("p2");

        // Assigned inside the block below, which keeps PATH_FATO and virtual scoped to building
        // the subquery.
        ListSubQuery<Tuple> subQueryGrouped = null;

        {
            // The virtual fact query is placed in the FROM clause under this alias, and virtual's
            // columns are bound to the same path, so the two must match.
            final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
            final VirtualFactRelatorioFichaProcedimentos  virtual = new VirtualFactRelatorioFichaProcedimentos(PATH_FATO);
            
            // The join matches on both coFatProcedimento and nuAtendimento, so each fact row meets
            // only its own link rows, and a record with several linked procedures yields one row
            // per procedure.
            SQLSubQuery subQuery = new SQLSubQuery()
            .from(virtual.getQuery(selectors), PATH_FATO)
            .join(tbFatProcedAtendProced)
            .on(tbFatProcedAtendProced.coFatProcedimento.eq(virtual.coFatProcedimento).and(tbFatProcedAtendProced.nuAtendimento.eq(virtual.nuAtendimento))); 
            
            QuadroConfigFichaProcedimentoHelper.applyWhere(subQuery, selectors);
            QuadroConfigFichaProcedimentoHelper.codigosIn(subQuery, sqlContext.subQuery(),  codigos);

            // count() of nuUuidFicha counts non-null values per procedure key, so a record with
            // two link rows for the same procedure counts twice. The aliases "coDimProcedimento"
            // and "quantidade" are the names the outer query reads through P_SUB_GROUP, so they
            // must stay in step.
            subQueryGrouped = subQuery
            .groupBy(tbFatProcedAtendProced.coDimProcedimento)
            .list(
                    tbFatProcedAtendProced.coDimProcedimento.as("coDimProcedimento"),
                    virtual.nuUuidFicha.count().as("quantidade")
            );
        }
        

        // Alias of the grouped subquery in the outer query; the numberPath calls build column
        // references from this alias and the names set in the subquery.
        final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");

        final NumberPath<Long>  P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade");

        // Grouping is by the unified code, not by dsProced, so min() picks one description per
        // group, the smallest one.
        final StringExpression descricao =  QTbDimProcedimento.tbDimProcedimento.dsProced.min();
        
        // Codigo do procedimento de referencia AB quando houver, senao o proprio codigo
        Coalesce<String> coProcedUnificado = tbDimProcedimento2.coProced.coalesce(
            QTbDimProcedimento.tbDimProcedimento.coProced
        );

        
        
        // A dimension row with no match in the subquery has a null quantidade, and a group made
        // only of such rows sums to null; coalesce turns that into 0.
        final Coalesce<Long> P_SUB_GROUP_QUANTIDADE_SOMA = P_SUB_GROUP_QUANTIDADE.sum().coalesce(0L);

        // Driving the query from the dimension table makes every listed code present in it produce
        // a row. For example, two codes whose coSeqDimProcedRefAb point to the same reference
        // procedure X fall into one group keyed by X's code, with their counts summed.
        List<Tuple> list = sqlContext.newQuery()
        .from(QTbDimProcedimento.tbDimProcedimento)
        .leftJoin(tbDimProcedimento2)
            .on(  
                QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedRefAb.eq(tbDimProcedimento2.coSeqDimProcedimento)
                )
        .leftJoin(subQueryGrouped, P_SUB_GROUP)
            .on(
                    QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(
                            Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimProcedimento")
                    )
            )
        .where(
                QTbDimProcedimento.tbDimProcedimento.coProced.in(codigos)   
        )
        .groupBy(coProcedUnificado)
        .list(
                coProcedUnificado, 
                descricao, 
                P_SUB_GROUP_QUANTIDADE_SOMA
       );

        List<QuadroListReportDTO> result = new LinkedList<>();

        for (Tuple tuple : list) {
            
            QuadroListReportDTO dto = new QuadroListReportDTO();
            
            // This is the reference code when one exists, otherwise the row's own code.
            String codigoMS = tuple.get(coProcedUnificado);
            
            // findByCodigo returns null for a code the mapping does not know, and the database
            // description is used in that case.
            RelatorioProcedimentosMapping.RelatorioProcedimento proceedByCodigo = RelatorioProcedimentosMapping.getInstance().findByCodigo(codigoMS);
            
            String dsProced = proceedByCodigo != null ? proceedByCodigo.getDescricao() :tuple.get(descricao);
            
            dto.setDescricao(dsProced);
            // Never null here because of the coalesce to 0.
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE_SOMA));
            
            result.add(dto);
        }

        // Null DTOs go last. ObjectUtils.compare with nullGreater false puts null descriptions
        // before any text, and the rest are ordered by String.compareTo.
        Collections.sort(result, new Comparator<QuadroListReportDTO>() {
            @Override
            public int compare(QuadroListReportDTO o1, QuadroListReportDTO o2) {
                if (o1==o2) {
                    return 0;
                } else if (o1 == null) {
                    return 1;
                } else if (o2 == null) {
                    return -1;
                } else {
                    return ObjectUtils.compare(o1.getDescricao(), o2.getDescricao(), false);
                }
            }
        });

        
        return result;
    		
    }	
}
