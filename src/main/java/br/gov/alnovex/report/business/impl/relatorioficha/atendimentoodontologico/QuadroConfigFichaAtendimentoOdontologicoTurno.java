/*
 * Counts dental-care form records per shift (turno) for the selected filters, returning one
 * description/quantity DTO per row of the shift dimension. A subquery over the virtual fact,
 * aliased "fato", groups by shift key and counts form UUIDs. The outer query left-joins that
 * result onto the shift dimension table and orders by its coOrdem column, so a shift with no
 * matching forms still appears, with a quantity of 0. Each resulting tuple is then copied into a
 * QuadroListReportDTO.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTurno;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaAtendimentoOdontologicoTurno extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Turno";
    }
    
    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
	List<QuadroListReportDTO> result = new ArrayList<QuadroListReportDTO>();

	ListSubQuery<Tuple> subQueryGrouped = null;
	// The same path is handed to the virtual fact and used as the alias of its query in from(), so
	// the virtual's column expressions and the subquery alias agree.
	SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        VirtualFactFichaAtendimentoOdontologica virtual = new VirtualFactFichaAtendimentoOdontologica(PATH_FATO);
        
        // COUNT skips nulls, so only rows with a non-null nuUuidFicha are counted. The aliases
        // "coDimTurno" and "quantidade" are referenced by name in the outer query, so renaming one
        // here breaks the join or the select.
        subQueryGrouped = new SQLSubQuery().from(virtual.getQuery(selectors), PATH_FATO)
                .groupBy(virtual.coDimTurno)
                .list(
                        virtual.coDimTurno.as("coDimTurno"),
                        virtual.nuUuidFicha.count().as("quantidade")
                        );
        
        SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        // The left join yields null quantity for shifts with no forms; coalesce turns that into
        // 0L. This exact instance is also the key used with tuple.get below.
        Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);
		
        // Starting from the dimension table keeps every shift row. The grouped subquery has one
        // row per coDimTurno, so the join adds no duplicates.
        List<Tuple> list = sqlContext.newQuery()
                .from(QTbDimTurno.tbDimTurno)
                .leftJoin(subQueryGrouped, P_SUB_GROUP)
                .on(QTbDimTurno.tbDimTurno.coSeqDimTurno.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTurno")))
                .orderBy(QTbDimTurno.tbDimTurno.coOrdem.asc())
                .list(QTbDimTurno.tbDimTurno.dsTurno, P_SUB_GROUP_QUANTIDADE);
        
        for (Tuple tuple : list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(tuple.get(QTbDimTurno.tbDimTurno.dsTurno));
            // Lookup must use the same expression object passed to list(), not a newly built equal
            // one.
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }

	return result;
    }
    
}
