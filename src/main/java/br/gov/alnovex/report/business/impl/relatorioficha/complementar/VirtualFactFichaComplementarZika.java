/*
 * Exposes the complementary-form fact rows as a virtual table. getQuery returns a subquery over
 * tbFatComplementar, filtered by whatever the VirtualFactSelector carries. Each public path field
 * names one of the subquery's projected columns under the table path given to the constructor. A
 * caller puts the subquery in a FROM clause under that same path, then groups, counts or filters
 * through the fields. Filters are added only for selectors that are set, so a selector with
 * nothing set yields every fact row; the CBO-group and shift selectors narrow rows by inner join
 * rather than by a WHERE condition.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.complementar;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTurno.tbDimTurno;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatComplementar.tbFatComplementar;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.DatePath;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.List;

public class VirtualFactFichaComplementarZika extends VirtualFact<VirtualFactSelector> {

    /**
     * Each path is rooted at table and carries the same name as the alias given to the matching
     * column in getQuery's projection; renaming only one side leaves the outer query pointing at a
     * column the subquery no longer returns.
     */
    public final NumberPath<Long>     coDimCbo            = Expressions.numberPath(Long.class, table, "coDimCbo");
    public final NumberPath<Long>     coDimEquipe         = Expressions.numberPath(Long.class, table, "coDimEquipe");
    public final NumberPath<Long>     coDimMunicipio      = Expressions.numberPath(Long.class, table, "coDimMunicipio");
    public final NumberPath<Long>     coDimProfissional   = Expressions.numberPath(Long.class, table, "coDimProfissional");
    public final NumberPath<Long>     coDimTempo          = Expressions.numberPath(Long.class, table, "coDimTempo");
    public final NumberPath<Long>     coDimTipoFicha      = Expressions.numberPath(Long.class, table, "coDimTipoFicha");
    public final NumberPath<Long>     coDimTurno          = Expressions.numberPath(Long.class, table, "coDimTurno");
    public final NumberPath<Long>     coDimUnidadeSaude   = Expressions.numberPath(Long.class, table, "coDimUnidadeSaude");
    public final NumberPath<Long>     coSeqFatComplementar = Expressions.numberPath(Long.class, table, "coSeqFatComplementar");
    public final DatePath<java.sql.Date> dtExameFundoOlho   = Expressions.datePath(java.sql.Date.class, table, "dtExameFundoOlho");
    public final DatePath<java.sql.Date> dtRessonancia      = Expressions.datePath(java.sql.Date.class, table, "dtRessonancia");
    public final DatePath<java.sql.Date> dtTesteOlhinho     = Expressions.datePath(java.sql.Date.class, table, "dtTesteOlhinho");
    public final DatePath<java.sql.Date> dtTesteOrelhinha   = Expressions.datePath(java.sql.Date.class, table, "dtTesteOrelhinha");
    public final DatePath<java.sql.Date> dtTomografia       = Expressions.datePath(java.sql.Date.class, table, "dtTomografia");
    public final DatePath<java.sql.Date> dtTransfontanela   = Expressions.datePath(java.sql.Date.class, table, "dtTransfontanela");
    public final StringPath          nuCns               = Expressions.stringPath(table, "nuCns");
    public final StringPath nuCnsResponsavel = Expressions.stringPath(table, "nuCnsResponsavel");
    public final StringPath nuUuidFicha = Expressions.stringPath(table, "nuUuidFicha");
    /**
     * The st* result-code columns are the ones the six result selectors in getQuery restrict with
     * in().
     */
    public final NumberPath<Integer>  stExameFundoOlho    = Expressions.numberPath(Integer.class, table, "stExameFundoOlho");
    public final NumberPath<Integer>  stRessonancia       = Expressions.numberPath(Integer.class, table, "stRessonancia");
    public final NumberPath<Integer>  stTesteOlhinho      = Expressions.numberPath(Integer.class, table, "stTesteOlhinho");
    public final NumberPath<Integer>  stTesteOrelhinha    = Expressions.numberPath(Integer.class, table, "stTesteOrelhinha");
    public final NumberPath<Integer>  stTomografia        = Expressions.numberPath(Integer.class, table, "stTomografia");
    public final NumberPath<Integer>  stTransfontanela    = Expressions.numberPath(Integer.class, table, "stTransfontanela");

    /**
     * Field initializers run only after super(table) returns, so every path above is built on the
     * table the superclass holds for this instance.
     */
    public VirtualFactFichaComplementarZika(SimplePath<Void> table) {
        super(table);
    }

    @Override
    public ListSubQuery<Tuple> getQuery(VirtualFactSelector selectors) {
        // Each where call below adds its condition alongside the earlier ones, so all selectors
        // that are set must hold at once; with none set, the subquery has no WHERE condition at
        // all.
        SQLSubQuery query = new SQLSubQuery().from(tbFatComplementar);

        if (selectors.getIdDimMunicipio() != null) {
            query = query.where(tbFatComplementar.coDimMunicipio.eq(selectors.getIdDimMunicipio()));
        }
        if (selectors.getIdDimUnidadeSaude() != null) {
            query = query.where(tbFatComplementar.coDimUnidadeSaude.eq(selectors.getIdDimUnidadeSaude()));
        }
        if (selectors.getIdDimEquipe() != null) {
            query = query.where(tbFatComplementar.coDimEquipe.eq(selectors.getIdDimEquipe()));
        }
        if (selectors.getIdDimProfissional() != null) {
            // The professional filter uses in() where the others use eq(), so its selector value
            // is matched as a set of ids.
            query = query.where(tbFatComplementar.coDimProfissional.in(selectors.getIdDimProfissional()));
        }
        if (selectors.getIdDimCbo() != null) {
            query = query.where(tbFatComplementar.coDimCbo.eq(selectors.getIdDimCbo()));

        }
        if (selectors.getGrupoCboIdentificador() != null) {
            // The join alias is derived from the outer path; for example, a table path named fato
            // gives fato_tbDimGrupoCbo. The inner join keeps only facts whose CBO has a row in the
            // chosen group, and facts with no matching group row drop out.
            QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo(table.toString() + "_tbDimGrupoCbo");
            query = query.join(tbDimGrupoCbo).on(
                    tbDimGrupoCbo.nuGrupoCbo.eq(selectors.getGrupoCboIdentificador()).
                    and(tbDimGrupoCbo.coDimCbo.eq(tbFatComplementar.coDimCbo)));
        }
        if (selectors.getPeriodo() != null) {
            // The period bounds are applied to the coDimTempo key through the shared helper, which
            // decides how the bounds are compared.
            query = query.where(
               ReportQueryDslSqlHelper.betwenn(tbFatComplementar.coDimTempo, selectors.getPeriodo())
            );
        }
        // Dynamic selectors come back as lists, and an empty list means nothing was chosen, so the
        // filter is skipped. Shift values are identifiers of the turno dimension, not fact keys,
        // which is why the fact's coDimTurno is joined to coSeqDimTurno before nuIdentificador is
        // tested.
        List<String> values = selectors.dynamicSelectorValueOf(RelatorioFichaComplementarSeletores.TURNO);
        if (!values.isEmpty()) {
            query = query.join(tbDimTurno).on(
                    tbDimTurno.coSeqDimTurno.eq(tbFatComplementar.coDimTurno).
                    and(tbDimTurno.nuIdentificador.in(values)));
        }

        // The six result selectors share one shape: the chosen codes restrict the matching st*
        // column with in(). With RESULTADO_EXAME_FUNDO_OLHO set to [1, 2], for example, only rows
        // whose stExameFundoOlho is 1 or 2 remain.
        List<Integer> values1 = selectors.dynamicSelectorValueOf(RelatorioFichaComplementarSeletores.RESULTADO_EXAME_FUNDO_OLHO);
        if (!values1.isEmpty()) {
            query = query.where(tbFatComplementar.stExameFundoOlho.in(values1));
        }
        List<Integer> values2 = selectors.dynamicSelectorValueOf(RelatorioFichaComplementarSeletores.RESULTADO_RESSONANCIA_MAGNETICA_CRANIO);
        if (!values2.isEmpty()) {
            query = query.where(tbFatComplementar.stRessonancia.in(values2));
        }
        List<Integer> values3 = selectors.dynamicSelectorValueOf(RelatorioFichaComplementarSeletores.RESULTADO_TESTE_OLHINHO);
        if (!values3.isEmpty()) {
            query = query.where(tbFatComplementar.stTesteOlhinho.in(values3));
        }
        List<Integer> values4 = selectors.dynamicSelectorValueOf(RelatorioFichaComplementarSeletores.RESULTADO_TESTE_ORELHINHA);
        if (!values4.isEmpty()) {
            query = query.where(tbFatComplementar.stTesteOrelhinha.in(values4));
        }
        List<Integer> values5 = selectors.dynamicSelectorValueOf(RelatorioFichaComplementarSeletores.RESULTADO_TOMOGRAFIA_COMPUTADORIZADA_DO_CRANIO);
        if (!values5.isEmpty()) {
            query = query.where(tbFatComplementar.stTomografia.in(values5));
        }
        List<Integer> values6 = selectors.dynamicSelectorValueOf(RelatorioFichaComplementarSeletores.RESULTADO_US_TRANSFONTANELA);
        if (!values6.isEmpty()) {
            query = query.where(tbFatComplementar.stTransfontanela.in(values6));
        }
        // Every projected column is aliased to the same name as its field above, and outer queries
        // reach the columns only through those fields, so the two lists must change together.
        return query.list(
                        tbFatComplementar.coDimCbo.as("coDimCbo"),
                        tbFatComplementar.coDimEquipe.as("coDimEquipe"),
                        tbFatComplementar.coDimMunicipio.as("coDimMunicipio"),
                        tbFatComplementar.coDimProfissional.as("coDimProfissional"),
                        tbFatComplementar.coDimTempo.as("coDimTempo"),
                        tbFatComplementar.coDimTipoFicha.as("coDimTipoFicha"),
                        tbFatComplementar.coDimTurno.as("coDimTurno"),
                        tbFatComplementar.coDimUnidadeSaude.as("coDimUnidadeSaude"),
                        tbFatComplementar.coSeqFatComplementar.as("coSeqFatComplementar"),
                        tbFatComplementar.dtExameFundoOlho.as("dtExameFundoOlho"),
                        tbFatComplementar.dtRessonancia.as("dtRessonancia"),
                        tbFatComplementar.dtTesteOlhinho.as("dtTesteOlhinho"),
                        tbFatComplementar.dtTesteOrelhinha.as("dtTesteOrelhinha"),
                        tbFatComplementar.dtTomografia.as("dtTomografia"),
                        tbFatComplementar.dtTransfontanela.as("dtTransfontanela"),
                        tbFatComplementar.nuCns.as("nuCns"),
                        tbFatComplementar.nuCnsResponsavel.as("nuCnsResponsavel"),
                        tbFatComplementar.nuUuidFicha.as("nuUuidFicha"),
                        tbFatComplementar.stExameFundoOlho.as("stExameFundoOlho"),
                        tbFatComplementar.stRessonancia.as("stRessonancia"),
                        tbFatComplementar.stTesteOlhinho.as("stTesteOlhinho"),
                        tbFatComplementar.stTesteOrelhinha.as("stTesteOrelhinha"),
                        tbFatComplementar.stTomografia.as("stTomografia"),
                        tbFatComplementar.stTransfontanela.as("stTransfontanela")
                );
    }


}
