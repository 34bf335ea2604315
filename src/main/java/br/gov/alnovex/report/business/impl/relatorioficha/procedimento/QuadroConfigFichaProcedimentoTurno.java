/*
 * Counts procedure records per shift over the filtered virtual fact rows, and returns one
 * description and count row for every shift in the shift dimension. A subquery groups the fact
 * rows by coDimTurno and counts them. The outer query starts from the shift dimension and
 * left-joins the subquery on the shift key, so shifts without records still get a row, ordered by
 * coOrdem.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimento;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTurno;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaProcedimentoTurno extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Turno";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        List<QuadroListReportDTO> result = new LinkedList<>();
        
        ListSubQuery<Tuple> subQueryGrouped = null;

        {
            // The virtual fact query is aliased as "fato", and virtual's columns are built on this
            // same path, so the two must match.
            final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
            final VirtualFactRelatorioFichaProcedimentos  virtual = new VirtualFactRelatorioFichaProcedimentos(PATH_FATO);
            
            // The aliases "coDimTurno" and "quantidade" are read by name through P_SUB_GROUP in
            // the outer query, so renaming one side breaks the join or the count.
            subQueryGrouped = new SQLSubQuery()
            .from(virtual.getQuery(selectors), PATH_FATO)
            .groupBy(virtual.coDimTurno)
            .list(
                virtual.coDimTurno.as("coDimTurno"),
                virtual.nuUuidFicha.count().as("quantidade")
            );
        }

        final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
 
        // Shifts missing from the subquery get a null quantidade from the left join. coalesce
        // turns that into 0, so a shift with no records shows 0 instead of null.
        final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0l);
        
        // Rows come from the dimension in coOrdem order, not by description, and the LinkedList
        // keeps that order.
        List<Tuple> listTuple = sqlContext.newQuery()
        .from(QTbDimTurno.tbDimTurno)    
        .leftJoin(subQueryGrouped, P_SUB_GROUP)
        .on(
                QTbDimTurno.tbDimTurno.coSeqDimTurno.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTurno"))
        )
        .orderBy(QTbDimTurno.tbDimTurno.coOrdem.asc())
        .list(
                QTbDimTurno.tbDimTurno.dsTurno,
                P_SUB_GROUP_QUANTIDADE
        )
        ;
        
        for (Tuple t : listTuple) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(t.get(QTbDimTurno.tbDimTurno.dsTurno));
            dto.setQuantidade(t.get(P_SUB_GROUP_QUANTIDADE));            
            result.add(dto);
        }
    
        
        return result;
    		
    }	
}
