/*
 * Counts OCI procedure requests per procedure for the fichas chosen by a virtual fact query,
 * returning one row per procedure as a description and a count. The virtual fact's query, built
 * from the selectors, becomes a subquery in the FROM clause. OCI request facts are joined to it by
 * ficha UUID, then to the procedure dimension and the procedure catalog. Rows are grouped by
 * procedure code and name, and each grouped tuple becomes a QuadroConfigOCIDTO whose description
 * is "code - name". The only shared state is the injected SQLContext, which supplies a new query
 * on each call.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons.oci;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroConfigOCIDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatSolicitacaoOci;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbProced;
import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.pec.model.procedimento.GrupoProcedimentos;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroOCIDataLoaderService {

    /**
     * Filled in by the container, so loadData only works on an instance the container created, not
     * on one built with new.
     */
    @Inject
    private SQLContext sqlContext;

    public Collection<QuadroConfigOCIDTO> loadData(RelatorioFichaSeletor selectors, VirtualFact<VirtualFactSelector> baseVirtualFactFichaAtendimento) {
        // Alias for the virtual fact subquery in the FROM clause.
        SimplePath<Void> pathFato = Expressions.path(Void.class, "fato");

        // Counts non-null ficha UUIDs of the joined OCI request rows in each group, which is the
        // number of request rows, not distinct fichas. For example, if procedure X has one request
        // row on each of two fichas and two rows on a third, its count is 4.
        NumberExpression<Long> solicitadoSumPath = QTbFatSolicitacaoOci.tbFatSolicitacaoOci.nuUuidFicha.count();

        // Names the nuUuidFicha column by the virtual fact's table name, so the join condition can
        // match request rows to the fichas the subquery selected.
        StringPath nuUuidFichaPath = Expressions.stringPath(baseVirtualFactFichaAtendimento.table, "nuUuidFicha");


        // Inner joins drop fichas with no OCI request and requests whose procedure has no
        // dimension or catalog row. The filter drops the "-" placeholder procedure and keeps only
        // the integrated care offer group, so a procedure with zero requests never appears.
        // Grouping by both code and name keeps the name selectable next to the aggregate.
        List<Tuple> list = sqlContext
                .newQuery()
                    .from(baseVirtualFactFichaAtendimento.getQuery(selectors), pathFato)
                    .innerJoin(QTbFatSolicitacaoOci.tbFatSolicitacaoOci)
                        .on(QTbFatSolicitacaoOci.tbFatSolicitacaoOci.nuUuidFicha.eq(nuUuidFichaPath))
                    .innerJoin(QTbDimProcedimento.tbDimProcedimento)
                        .on(QTbFatSolicitacaoOci.tbFatSolicitacaoOci.coDimProcedimento.eq(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento))
                    .innerJoin(QTbProced.tbProced)
                        .on(QTbProced.tbProced.coProced.eq(QTbDimProcedimento.tbDimProcedimento.coProced))
                    .where(
                        QTbDimProcedimento.tbDimProcedimento.coProced.ne("-")
                                .and(QTbProced.tbProced.coProcedGrupo.eq(GrupoProcedimentos.OFERTAS_CUIDADOS_INTEGRADOS.getId()))
                    )
                    .groupBy(QTbProced.tbProced.coProced, QTbProced.tbProced.noProced)
                    .list(
                            QTbProced.tbProced.coProced,
                            QTbProced.tbProced.noProced,
                            solicitadoSumPath
                    );


        // There is no ORDER BY, so rows keep whatever order the database returns.
        List<QuadroConfigOCIDTO> result = new LinkedList<>();
        QuadroConfigOCIDTO dto;
        String codigo;

        for(Tuple tuple : list){
            dto = new QuadroConfigOCIDTO();
            // The code is read on its own because it prefixes the description.
            codigo = tuple.get(QTbProced.tbProced.coProced);

            // Code "A1" with name "Consulta" gives "A1 - Consulta". A null name would print as "A1
            // - null", because string concatenation renders null that way.
            dto.setDescricao( codigo + " - " + tuple.get(QTbProced.tbProced.noProced));
            // Taken from the same expression the query selected, so the tuple lookup finds the
            // aggregate column.
            dto.setQuantidade(tuple.get(solicitadoSumPath));

            result.add(dto);
        }

        // Empty, not null, when no ficha has a matching request.
        return result;
    }

}
