/*
 * Describes a derived table over the procedure fact table. The constructor creates typed column
 * paths qualified by the caller's alias, and getQuery builds the filtered subquery whose projected
 * aliases match those paths. Most optional selector values add a where clause, which QueryDSL
 * combines with AND, while the CBO group adds a join instead. Each procedure counter's range list
 * becomes an OR of between conditions. A caller passes the same alias to the constructor and to
 * its outer from clause, then reads or aggregates the public paths, as
 * QuadroConfigFichaProcedimentoConsolidado does with the seven counters.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimentoconsolidado;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RangeValue;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedimento;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.List;

public class VirtualFactRelatorioFichaProcedimentosConsolidados extends VirtualFact<VirtualFactSelector> {

    /**
     * Column paths on the derived-table alias. Each name must equal an alias given in getQuery's
     * projection, or the outer query would reference a column the subquery does not expose.
     */
    public final NumberPath<Long> coSeqFatProcedimento;
    public final NumberPath<Long> coDimCbo;
    public final NumberPath<Long> coDimEquipe;
    public final NumberPath<Long> coDimMunicipio;
    public final NumberPath<Long> coDimProfissional;
    public final NumberPath<Long> coDimTempo;
    public final NumberPath<Long> coDimTipoFicha;
    public final NumberPath<Long> coDimUnidadeSaude;
    public final StringPath nuUuidFicha;
    /**
     * Integer counter columns, one per selector in
     * RelatorioFichaProcedimentosConsolidadosSeletores. These are the values the range filters
     * test and the panel sums.
     */
    public final NumberPath<Integer> nrProcConsddPressaoArteria;
    public final NumberPath<Integer> nrProcConsddTemperatura;
    public final NumberPath<Integer> nrProcConsddCurativoSimple;
    public final NumberPath<Integer> nrProcConsddMateExameLabo;
    public final NumberPath<Integer> nrProcConsddGlicemiaCapila;
    public final NumberPath<Integer> nrProcConsddMedicaoAltura;
    public final NumberPath<Integer> nrProcConsddMedicaoPeso;

    /**
     * Builds each path against the given alias. The string names repeat the as(...) aliases in
     * getQuery and must be kept in step when a column is added or renamed.
     */
    public VirtualFactRelatorioFichaProcedimentosConsolidados(SimplePath<Void> table) {
        super(table);
        this.coSeqFatProcedimento = Expressions.numberPath(Long.class, table, "coSeqFatProcedimento");
        this.coDimCbo = Expressions.numberPath(Long.class, table, "coDimCbo");
        this.coDimEquipe = Expressions.numberPath(Long.class, table, "coDimEquipe");
        this.coDimMunicipio = Expressions.numberPath(Long.class, table, "coDimMunicipio");
        this.coDimProfissional = Expressions.numberPath(Long.class, table, "coDimProfissional");
        this.coDimTempo = Expressions.numberPath(Long.class, table, "coDimTempo");
        this.coDimTipoFicha = Expressions.numberPath(Long.class, table, "coDimTipoFicha");
        this.coDimUnidadeSaude = Expressions.numberPath(Long.class, table, "coDimUnidadeSaude");
        this.nuUuidFicha = Expressions.stringPath(table, "nuUuidFicha");
        this.nrProcConsddPressaoArteria = Expressions.numberPath(Integer.class, table, "nrProcConsddPressaoArteria");
        this.nrProcConsddTemperatura = Expressions.numberPath(Integer.class, table, "nrProcConsddTemperatura");
        this.nrProcConsddCurativoSimple = Expressions.numberPath(Integer.class, table, "nrProcConsddCurativoSimple");
        this.nrProcConsddMateExameLabo = Expressions.numberPath(Integer.class, table, "nrProcConsddMateExameLabo");
        this.nrProcConsddGlicemiaCapila = Expressions.numberPath(Integer.class, table, "nrProcConsddGlicemiaCapila");
        this.nrProcConsddMedicaoAltura = Expressions.numberPath(Integer.class, table, "nrProcConsddMedicaoAltura");
        this.nrProcConsddMedicaoPeso = Expressions.numberPath(Integer.class, table, "nrProcConsddMedicaoPeso");
    }

    /**
     * Starts from every row of the procedure fact table and narrows it step by step. When every
     * selector is null or empty, the subquery returns the whole table.
     */
    @Override
    public ListSubQuery<Tuple> getQuery(VirtualFactSelector selectors) {
        SQLSubQuery query = new SQLSubQuery()
                .from(QTbFatProcedimento.tbFatProcedimento);

        // Scalar dimension filters use equality and apply only when the selector holds a non-null
        // id. For example, municipio 10 alone gives where coDimMunicipio = 10.
        if (selectors.getIdDimMunicipio() != null) {
            query = query.where(QTbFatProcedimento.tbFatProcedimento.coDimMunicipio.eq(selectors.getIdDimMunicipio()));
        }

        if (selectors.getIdDimUnidadeSaude() != null) {
            query = query.where(QTbFatProcedimento.tbFatProcedimento.coDimUnidadeSaude.eq(selectors.getIdDimUnidadeSaude()));
        }

        if (selectors.getIdDimEquipe() != null) {
            query = query.where(QTbFatProcedimento.tbFatProcedimento.coDimEquipe.eq(selectors.getIdDimEquipe()));
        }

        // The professional selector is passed to in(...), so it can carry several ids. A row
        // matches if its professional is any of them.
        if (selectors.getIdDimProfissional() != null) {
            query = query.where(QTbFatProcedimento.tbFatProcedimento.coDimProfissional.in(selectors.getIdDimProfissional()));
        }

        if (selectors.getIdDimCbo() != null) {
            query = query.where(QTbFatProcedimento.tbFatProcedimento.coDimCbo.eq(selectors.getIdDimCbo()));
        }

        if (selectors.getGrupoCboIdentificador() != null) {
            // The join alias is the derived-table alias plus a suffix, so it stays distinct from
            // other aliases in the same statement; with the path named proced it becomes
            // proced_tbDimGrupoCbo.
            QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo(this.table.toString() + "_tbDimGrupoCbo");
            // An inner join keeps only fact rows whose CBO belongs to the requested group. Both
            // conditions sit in the on clause, so fact rows with no matching group row drop out.
            query = query.join(tbDimGrupoCbo)
                    .on(tbDimGrupoCbo.nuGrupoCbo.eq(selectors.getGrupoCboIdentificador())
                            .and(tbDimGrupoCbo.coDimCbo.eq(QTbFatProcedimento.tbFatProcedimento.coDimCbo)));
        }

        if (selectors.getPeriodo() != null) {
            query = query.where(ReportQueryDslSqlHelper.betwenn(QTbFatProcedimento.tbFatProcedimento.coDimTempo, selectors.getPeriodo()));
        }

        // A counter selector may hold several ranges; they are ORed together, and the result is
        // ANDed with the other filters. Example: ranges 1–2 and 5–9 for PA keep rows with 1, 2, 5,
        // 6, 7, 8 or 9 and drop a row with 3.
        List<RangeValue<Integer>> filtersPressaoArteria = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosConsolidadosSeletores.TOTAL_AFERICAODE_PA);
        // Null or empty means the selector is unused, so no clause is added and an empty
        // disjunction is never built.
        if (filtersPressaoArteria != null && !filtersPressaoArteria.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<>();
            for (RangeValue<Integer> rangeValue : filtersPressaoArteria) {
                // SQL between is inclusive at both ends. The bounds come straight from the range,
                // so a start above the end matches no row.
                expressions.add(QTbFatProcedimento.tbFatProcedimento.nrProcConsddPressaoArteria.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
            }
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }

        // The same pattern repeats for temperature and the following counters. Each block reads
        // its own selector constant and tests its own column, so a new counter needs a matching
        // selector, column path and projection alias.
        List<RangeValue<Integer>> filtersTemperatura = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosConsolidadosSeletores.TOTAL_AFERICAO_DE_TEMPERATURA);
        if (filtersTemperatura != null && !filtersTemperatura.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<>();
            for (RangeValue<Integer> rangeValue : filtersTemperatura) {
                expressions.add(QTbFatProcedimento.tbFatProcedimento.nrProcConsddTemperatura.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
            }
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }

        // The lab-collection block runs before the simple-dressing block here. The order of the
        // where clauses does not change the result, since they are all ANDed.
        List<RangeValue<Integer>> filtersExameLaboratorial = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosConsolidadosSeletores.TOTAL_COLETA_MATERIAL_EXAME_LABORATORIAL);
        if (filtersExameLaboratorial != null && !filtersExameLaboratorial.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<>();
            for (RangeValue<Integer> rangeValue : filtersExameLaboratorial) {
                expressions.add(QTbFatProcedimento.tbFatProcedimento.nrProcConsddMateExameLabo.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
            }
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }

        List<RangeValue<Integer>> filtersCurativoSimples = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosConsolidadosSeletores.TOTAL_CURATIVO_SIMPLES);
        if (filtersCurativoSimples != null && !filtersCurativoSimples.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<>();
            for (RangeValue<Integer> rangeValue : filtersCurativoSimples) {
                expressions.add(QTbFatProcedimento.tbFatProcedimento.nrProcConsddCurativoSimple.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
            }
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }

        List<RangeValue<Integer>> filtersGlicemiaCapilar = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosConsolidadosSeletores.TOTAL_GLICEMIA_CAPILAR);
        if (filtersGlicemiaCapilar != null && !filtersGlicemiaCapilar.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<>();
            for (RangeValue<Integer> rangeValue : filtersGlicemiaCapilar) {
                expressions.add(QTbFatProcedimento.tbFatProcedimento.nrProcConsddGlicemiaCapila.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
            }
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }

        List<RangeValue<Integer>> filtersAltura = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosConsolidadosSeletores.TOTAL_MEDICAO_ALTURA);
        if (filtersAltura != null && !filtersAltura.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<>();
            for (RangeValue<Integer> rangeValue : filtersAltura) {
                expressions.add(QTbFatProcedimento.tbFatProcedimento.nrProcConsddMedicaoAltura.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
            }
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }

        List<RangeValue<Integer>> filtersPeso = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosConsolidadosSeletores.TOTAL_MEDICAO_PESO);
        if (filtersPeso != null && !filtersPeso.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<>();
            for (RangeValue<Integer> rangeValue : filtersPeso) {
                expressions.add(QTbFatProcedimento.tbFatProcedimento.nrProcConsddMedicaoPeso.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
            }
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }

        // list on SQLSubQuery only builds a subquery expression, and nothing runs until the outer
        // query executes. Every column is projected under the alias its constructor path uses,
        // because the outer query can only address columns listed here.
        return query.list(
                QTbFatProcedimento.tbFatProcedimento.coSeqFatProcedimento.as("coSeqFatProcedimento"),
                QTbFatProcedimento.tbFatProcedimento.coDimCbo.as("coDimCbo"),
                QTbFatProcedimento.tbFatProcedimento.coDimEquipe.as("coDimEquipe"),
                QTbFatProcedimento.tbFatProcedimento.coDimMunicipio.as("coDimMunicipio"),
                QTbFatProcedimento.tbFatProcedimento.coDimProfissional.as("coDimProfissional"),
                QTbFatProcedimento.tbFatProcedimento.coDimTempo.as("coDimTempo"),
                QTbFatProcedimento.tbFatProcedimento.coDimTipoFicha.as("coDimTipoFicha"),
                QTbFatProcedimento.tbFatProcedimento.coDimUnidadeSaude.as("coDimUnidadeSaude"),
                QTbFatProcedimento.tbFatProcedimento.nrProcConsddPressaoArteria.as("nrProcConsddPressaoArteria"),
                QTbFatProcedimento.tbFatProcedimento.nrProcConsddTemperatura.as("nrProcConsddTemperatura"),
                QTbFatProcedimento.tbFatProcedimento.nrProcConsddCurativoSimple.as("nrProcConsddCurativoSimple"),
                QTbFatProcedimento.tbFatProcedimento.nrProcConsddMateExameLabo.as("nrProcConsddMateExameLabo"),
                QTbFatProcedimento.tbFatProcedimento.nrProcConsddGlicemiaCapila.as("nrProcConsddGlicemiaCapila"),
                QTbFatProcedimento.tbFatProcedimento.nrProcConsddMedicaoAltura.as("nrProcConsddMedicaoAltura"),
                QTbFatProcedimento.tbFatProcedimento.nrProcConsddMedicaoPeso.as("nrProcConsddMedicaoPeso"),
                QTbFatProcedimento.tbFatProcedimento.nuUuidFicha.as("nuUuidFicha"));
    }
}
