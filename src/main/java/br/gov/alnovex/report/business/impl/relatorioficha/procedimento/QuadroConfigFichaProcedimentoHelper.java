/*
 * Static helpers that add selector filters and procedure code filters to a subquery over the
 * procedure attendance fact. Each present selector adds a where condition, and the conditions are
 * combined with AND. Dimension filters use joins so they can match on identifier columns. Null or
 * empty selector values add nothing. The code helpers turn procedure codes into dimension keys
 * through a nested subquery, to include or exclude them.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimento;

import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimLocalAtendimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTurno;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedAtendProced;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;

import com.mysema.query.sql.SQLSubQuery;

import java.util.List;

public class QuadroConfigFichaProcedimentoHelper {

    /**
     * Mutates the given subquery, so it must already have QTbFatProcedAtendProced in its from or
     * join clauses. Calling it twice on one subquery would repeat the turno, sex and location
     * joins under the same default aliases.
     */
    public static void applyWhere(SQLSubQuery subQuery, RelatorioFichaSeletor selectors) {
        // A null selector means no restriction, so an empty selector object leaves the subquery
        // unfiltered.
        if (selectors.getIdDimMunicipio() != null) {
            subQuery.where(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimMunicipio.eq(selectors.getIdDimMunicipio()));
        }
        if (selectors.getIdDimUnidadeSaude() != null) {
            subQuery.where(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimUnidadeSaude.eq(selectors.getIdDimUnidadeSaude()));
        }
        if (selectors.getIdDimEquipe() != null) {
            subQuery.where(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimEquipe.eq(selectors.getIdDimEquipe()));
        }
        if (selectors.getIdDimProfissional() != null) {
            // Professional is matched with in, unlike the single-value eq used for the other keys.
            subQuery.where(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimProfissional.in(selectors.getIdDimProfissional()));
        }
        if (selectors.getIdDimCbo() != null) {
            subQuery.where(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimCbo.eq(selectors.getIdDimCbo()));
        }
        // The CBO group filter is an inner join, so facts whose CBO is not in the chosen group are
        // dropped. The dedicated alias keeps it apart from any other CBO group join.
        if (selectors.getGrupoCboIdentificador() != null) {
            QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo("subProDimGrupoCbo");
            subQuery.join(tbDimGrupoCbo).on(
                tbDimGrupoCbo.nuGrupoCbo.eq(selectors.getGrupoCboIdentificador())
                    .and(tbDimGrupoCbo.coDimCbo.eq(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimCbo))
            );
        }

        // periodo
        if(selectors.getPeriodo()!=null){
            // Bounds the fact time key by the selected period using the shared between helper.
            subQuery.where(ReportQueryDslSqlHelper.betwenn(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimTempo, selectors.getPeriodo()));
        }

        {
            // The raw DynamicSelector cast lets the call return a List<String> for this selector.
            List<String> filters = selectors.dynamicSelectorValueOf((DynamicSelector) RelatorioFichaProcedimentosSeletores.TURNO);
            // A null or empty filter list skips both the join and the condition, so facts are not
            // needlessly restricted to rows with a turno.
            if (filters != null && !filters.isEmpty()) {
                subQuery.join(QTbDimTurno.tbDimTurno).on(QTbDimTurno.tbDimTurno.coSeqDimTurno.eq(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimTurno));
                subQuery.where(QTbDimTurno.tbDimTurno.nuIdentificador.in(filters));
            }
        }

        {
            List<String> filters = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosSeletores.SEXO);
            if (filters != null && !filters.isEmpty()) {
                subQuery.join(QTbDimSexo.tbDimSexo).on(QTbDimSexo.tbDimSexo.coSeqDimSexo.eq(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimSexo));
                subQuery.where(QTbDimSexo.tbDimSexo.nuIdentificador.in(filters));
            }
        }

        {
            // Initial listening values are compared directly on the fact column, so this filter
            // needs no dimension join.
            List<Integer> filters = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosSeletores.ESCUTA_INICIAL);
            if (filters != null && !filters.isEmpty()) {
                subQuery.where(QTbFatProcedAtendProced.tbFatProcedAtendProced.stEscutaInicial.in(filters));
            }
        }

        {
            List<String> filters = selectors.dynamicSelectorValueOf((DynamicSelector) RelatorioFichaProcedimentosSeletores.LOCAL_DE_ATENDIMENTO);
            if (filters != null && !filters.isEmpty()) {
                subQuery.join(QTbDimLocalAtendimento.tbDimLocalAtendimento).on(QTbDimLocalAtendimento.tbDimLocalAtendimento.coSeqDimLocalAtendimento.eq(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimLocalAtendimento));
                subQuery.where(QTbDimLocalAtendimento.tbDimLocalAtendimento.nuIdentificador.in(filters));
            }
        }
    }

    /**
     * Translates the procedure codes into dimension surrogate keys with procedSubQuery, then keeps
     * the facts whose key is among them. procedSubQuery is filled in here, so each call needs its
     * own fresh subquery.
     */
    public static void codigosIn(SQLSubQuery subQuery, SQLSubQuery procedSubQuery, List<String> codigos) {
        subQuery.where(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimProcedimento.in(
                procedSubQuery.from(QTbDimProcedimento.tbDimProcedimento)
                        .where(QTbDimProcedimento.tbDimProcedimento.coProced.in(codigos))
                        .list(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento))
        );
    }

    /**
     * The exclusion counterpart of codigosIn: it builds the same code-to-key subquery and keeps
     * facts whose key is not among those keys.
     */
    public static void codigosNotIn(SQLSubQuery subQuery, SQLSubQuery procedSubQuery, List<String> codigos) {
        subQuery.where(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimProcedimento.notIn(
                procedSubQuery.from(QTbDimProcedimento.tbDimProcedimento)
                        .where(QTbDimProcedimento.tbDimProcedimento.coProced.in(codigos))
                        .list(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento))
        );
    }

    /**
     * A private constructor, because the class only holds static methods and is never
     * instantiated.
     */
    private QuadroConfigFichaProcedimentoHelper() {}
}
