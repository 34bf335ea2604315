/*
 * Builds a subquery that turns each ficha row from VirtualFactFichaAtendimentoIndividual into one
 * row per matching tbFatAtdIndProblemas row. Each result row carries the ficha's time, type,
 * nuAtendimento and uuid along with that problem's CIAP and CID codes. The ficha query is aliased
 * "fact", and the optional selector filters are applied to the problem table's own columns. The
 * public paths point at columns of this.table named like the aliases in the select list.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndProblemas.tbFatAtdIndProblemas;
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

public class VirtualFactFatAtdIndProblemas extends VirtualFact<VirtualFactSelector> {

    /**
     * Field initializers run after super(table) returns. These paths must keep the same names as
     * the aliases in getQuery, or an outer query would read columns that do not exist.
     */
    public final NumberPath<Long> coDimTempo =
            Expressions.numberPath(Long.class, this.table, "coDimTempo");

    public final NumberPath<Long> coDimTipoFicha =
            Expressions.numberPath(Long.class, this.table, "coDimTipoFicha");

    public final StringPath nuUuidFicha =
            Expressions.stringPath(this.table, "nuUuidFicha");

    public final NumberPath<Integer> nuAtendimento =
            Expressions.numberPath(Integer.class, this.table, "nuAtendimento");

    public final NumberPath<Long> coDimCiap =
            Expressions.numberPath(Long.class, this.table, "coDimCiap");

    public final NumberPath<Long> coDimCid =
            Expressions.numberPath(Long.class, this.table, "coDimCid");

    public VirtualFactFatAtdIndProblemas(SimplePath<Void> table) {
        super(table);
    }

    @Override
    public ListSubQuery<Tuple> getQuery(VirtualFactSelector selectors) {

        // The alias "fact" names the inner ficha subquery. vfFichas is built on the same path so
        // that its column paths resolve against that alias.
        final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fact");
        final VirtualFactFichaAtendimentoIndividual vfFichas =
                new VirtualFactFichaAtendimentoIndividual(PATH_FATO);

        // This is an inner join. A ficha with no problem rows is dropped, and a ficha with two
        // problem rows, say one CIAP and one CID, yields two rows that share the same nuUuidFicha.
        SQLSubQuery subQuery = new SQLSubQuery()
                .from(vfFichas.getQuery(selectors), PATH_FATO)
                .join(tbFatAtdIndProblemas).on(tbFatAtdIndProblemas.coFatAtdInd.eq(vfFichas.coSeqFatAtdInd));

        // Each filter is added only when its selector value is non-null. Successive where calls
        // are combined with AND.
        if (selectors.getIdDimMunicipio() != null) {
            subQuery = subQuery.where(tbFatAtdIndProblemas.coDimMunicipio.eq(selectors.getIdDimMunicipio()));
        }
        if (selectors.getIdDimUnidadeSaude() != null) {
            subQuery = subQuery.where(tbFatAtdIndProblemas.coDimUnidadeSaude1.eq(selectors.getIdDimUnidadeSaude()));
        }
        if (selectors.getIdDimEquipe() != null) {
            subQuery = subQuery.where(tbFatAtdIndProblemas.coDimEquipe1.eq(selectors.getIdDimEquipe()));
        }
        if (selectors.getIdDimProfissional() != null) {
            // The professional filter uses in() rather than eq(), unlike the other dimension
            // filters.
            subQuery = subQuery.where(tbFatAtdIndProblemas.coDimProfissional1.in(selectors.getIdDimProfissional()));
        }
        if (selectors.getIdDimCbo() != null) {
            subQuery = subQuery.where(tbFatAtdIndProblemas.coDimCbo1.eq(selectors.getIdDimCbo()));
        }

        if (selectors.getGrupoCboIdentificador() != null) {
            // The alias combines this.table's name with a suffix, so each instance uses its own
            // alias for the CBO group table.
            final QTbDimGrupoCbo tbDimGrupoCbo =
                    new QTbDimGrupoCbo(this.table.toString() + "_tbDimGrupoCbo");

            // This join condition filters rows on its own: it keeps only problems whose coDimCbo1
            // belongs to the requested CBO group, with no where clause needed.
            subQuery = subQuery
                    .join(tbDimGrupoCbo).on(
                            tbDimGrupoCbo.coDimCbo.eq(tbFatAtdIndProblemas.coDimCbo1)
                                    .and(tbDimGrupoCbo.nuGrupoCbo.eq(selectors.getGrupoCboIdentificador())));
        }

        if (selectors.getPeriodo() != null) {
            subQuery = subQuery.where(betwenn(tbFatAtdIndProblemas.coDimTempo, selectors.getPeriodo()));
        }

        // The first four columns come from the ficha subquery and the last two from the problem
        // table. Each alias matches one of the public path fields.
        return subQuery.list(
                vfFichas.coDimTempo.as("coDimTempo"),
                vfFichas.coDimTipoFicha.as("coDimTipoFicha"),
                vfFichas.nuAtendimento.as("nuAtendimento"),
                vfFichas.nuUuidFicha.as("nuUuidFicha"),
                tbFatAtdIndProblemas.coDimCiap.as("coDimCiap"),
                tbFatAtdIndProblemas.coDimCid.as("coDimCid")
        );
    }

}
