/*
 * Turns the individual-care form fact into one row for each procedure recorded on a form. It does
 * this by running the form fact as a subquery and inner-joining it to the procedure fact table.
 * The public path fields name the columns of the result and are bound to the constructor's table
 * path, so an outer query must alias the subquery returned by getQuery with that same path and
 * then read columns through these fields. getQuery narrows the rows with each selector that is set
 * and projects nine aliased columns. Some of those columns come from the form fact and some from
 * the procedure table.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndProcedimentos.tbFatAtdIndProcedimentos;
import static br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper.betwenn;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;
import com.mysema.query.types.query.ListSubQuery;

/**
 * Fato virtual dos procedimentos das fichas de atendimento individual.
 */
public class VirtualFactFatAtdIndProcedimentos  extends VirtualFact<VirtualFactSelector>  {

    /**
     * Each path is bound to this.table under the same alias string that getQuery gives the column,
     * so renaming only one side would point outer queries at a column the subquery does not
     * expose.
     */
    public final NumberPath<Long> coDimTempo                    = Expressions.numberPath(Long.class,  this.table, "coDimTempo");
    public final NumberPath<Long> coDimTipoFicha                = Expressions.numberPath(Long.class,  this.table, "coDimTipoFicha");
    public final NumberPath<Long> coDimUnidadeSaude1            = Expressions.numberPath(Long.class,  this.table, "coDimUnidadeSaude1");
    public final NumberPath<Long> coDimUnidadeSaude2            = Expressions.numberPath(Long.class,  this.table, "coDimUnidadeSaude2");
    public final StringPath nuCns                               = Expressions.stringPath(this.table, "nuCns");
    public final StringPath nuUuidFicha                         = Expressions.stringPath(this.table, "nuUuidFicha");
    public final NumberPath<Integer> nuAtendimento              = Expressions.numberPath(Integer.class,  this.table, "nuAtendimento");
    public final NumberPath<Long> coDimProcedimentoAvaliado     = Expressions.numberPath(Long.class,  this.table, "coDimProcedimentoAvaliado") ;
    public final NumberPath<Long> coDimProcedimentoSolicitado   = Expressions.numberPath(Long.class,  this.table, "coDimProcedimentoSolicitado") ;



    /**
     * The table is the alias that an outer query gives to this fact's subquery, and every field
     * path above resolves against it.
     */
    public VirtualFactFatAtdIndProcedimentos(SimplePath<Void> table) {
        super(table);;
    }

    @Override
    public ListSubQuery<Tuple> getQuery(VirtualFactSelector selectors) {

        // The inner form fact is aliased "fact" and its fields are built against the same path, so
        // vfFichas.coSeqFatAtdInd and the other vfFichas columns resolve to that alias.
        final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fact");
        VirtualFactFichaAtendimentoIndividual vfFichas  = new VirtualFactFichaAtendimentoIndividual(PATH_FATO);

        // With an inner join, forms with no procedure row drop out and a form with several
        // procedure rows yields several rows. The same selectors also reach the form fact's own
        // query.
        SQLSubQuery subquery = new SQLSubQuery()
                .from(vfFichas.getQuery(selectors), PATH_FATO)

                .join(tbFatAtdIndProcedimentos)
                .on(tbFatAtdIndProcedimentos.coFatAtdInd.eq(vfFichas.coSeqFatAtdInd));

        // A null selector adds no restriction, and each where call that is added is combined with
        // the others by AND.
        if (selectors.getIdDimMunicipio()!=null) {
            subquery = subquery.where(tbFatAtdIndProcedimentos.coDimMunicipio.eq(selectors.getIdDimMunicipio()));
        }

        if (selectors.getIdDimUnidadeSaude() != null) {
            subquery = subquery.where(tbFatAtdIndProcedimentos.coDimUnidadeSaude1.eq(selectors.getIdDimUnidadeSaude()));
        }

        if (selectors.getIdDimEquipe()!= null) {
            subquery = subquery.where(tbFatAtdIndProcedimentos.coDimEquipe1.eq(selectors.getIdDimEquipe()));
        }

        // Professional uses in rather than eq, so this selector carries a collection of ids while
        // the others carry a single id.
        if (selectors.getIdDimProfissional()!= null) {
            subquery = subquery.where(tbFatAtdIndProcedimentos.coDimProfissional1.in(selectors.getIdDimProfissional()));
        }

        if (selectors.getIdDimCbo()!= null) {
            subquery = subquery.where(tbFatAtdIndProcedimentos.coDimCbo1.eq(selectors.getIdDimCbo()));
        }

        // The group filter is a join instead of a where, because a group row must match both the
        // procedure's CBO and the requested group number, which drops procedures whose CBO is
        // outside the group. The alias is derived from table.toString(), which keeps it apart from
        // other aliases of the same table.
        if (selectors.getGrupoCboIdentificador()!= null) {
            QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo(table.toString() + "_tbDimGrupoCbo");
            subquery = subquery
                    .join(tbDimGrupoCbo).on(tbDimGrupoCbo.coDimCbo.eq(tbFatAtdIndProcedimentos.coDimCbo1).and(tbDimGrupoCbo.nuGrupoCbo.eq(selectors.getGrupoCboIdentificador())));
        }

        // The betwenn helper limits the procedure's time dimension to the selected period.
        if (selectors.getPeriodo() != null) {
            subquery = subquery.where(betwenn(tbFatAtdIndProcedimentos.coDimTempo, selectors.getPeriodo()));
        }

        // The alias strings must equal the field names declared above. The first health-unit
        // column is taken from the procedure table, while the second health-unit column and the
        // form identifiers come from the form fact.
        return subquery.list(
                vfFichas.coDimTempo.as("coDimTempo"),
                vfFichas.coDimTipoFicha.as("coDimTipoFicha"),
                tbFatAtdIndProcedimentos.coDimUnidadeSaude1.as("coDimUnidadeSaude1"),
                vfFichas.coDimUnidadeSaude2.as("coDimUnidadeSaude2"),
                vfFichas.nuCns.as("nuCns"),
                vfFichas.nuUuidFicha.as("nuUuidFicha"),
                vfFichas.nuAtendimento.as("nuAtendimento"),
                tbFatAtdIndProcedimentos.coDimProcedimentoAvaliado.as("coDimProcedimentoAvaliado"),
                tbFatAtdIndProcedimentos.coDimProcedimentoSolicitado.as("coDimProcedimentoSolicitado")
        );

    }

}
