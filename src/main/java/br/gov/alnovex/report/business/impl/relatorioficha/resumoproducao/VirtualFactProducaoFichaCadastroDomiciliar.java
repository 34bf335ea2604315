/*
 * Defines the household-registration fact as a subquery over the household fact table, so outer
 * queries can aggregate over it under a caller-chosen alias. getQuery narrows the table by
 * whichever report selectors are set. It then projects ten columns under fixed aliases. The public
 * path fields point at those same aliases on the outer alias, which lets callers build expressions
 * such as CASE sums over the subquery.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.resumoproducao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar.tbFatCadDomiciliar;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;
import com.mysema.query.types.query.ListSubQuery;

public class VirtualFactProducaoFichaCadastroDomiciliar
        extends VirtualFact<VirtualFactSelector> {

    /**
     * Field initializers run after super(table) returns, so these paths are built on the inherited
     * table path. Each name must equal an alias in getQuery's select list, or the outer query
     * references a column the subquery does not produce.
     */
    public final NumberPath<Long> coDimCbo = Expressions.numberPath(Long.class, table, "coDimCbo");
    public final NumberPath<Long> coDimEquipe = Expressions.numberPath(Long.class, table, "coDimEquipe");
    public final NumberPath<Long> coDimMunicipio = Expressions.numberPath(Long.class, table, "coDimMunicipio");
    public final NumberPath<Long> coDimMunicipioCidadao = Expressions.numberPath(Long.class, table, "coDimMunicipioCidadao");
    public final NumberPath<Long> coDimProfissional = Expressions.numberPath(Long.class, table, "coDimProfissional");
    public final NumberPath<Long> coDimTempo = Expressions.numberPath(Long.class, table, "coDimTempo");
    public final NumberPath<Long> coDimUnidadeSaude = Expressions.numberPath(Long.class, table, "coDimUnidadeSaude");
    public final StringPath nuUuidFicha = Expressions.stringPath(table, "nuUuidFicha");
    public final StringPath nuUuidFichaOrigem = Expressions.stringPath(table, "nuUuidFichaOrigem");
    public final NumberPath<Integer> stRecusaCadastro = Expressions.numberPath(Integer.class, table, "stRecusaCadastro");

    public VirtualFactProducaoFichaCadastroDomiciliar(SimplePath<Void> table) {
        super(table);
    }

    @Override
    public ListSubQuery<Tuple> getQuery(VirtualFactSelector selectors) {
        // Each where call below is ANDed onto the query, so every selector that is set narrows the
        // result further.
        SQLSubQuery query = new SQLSubQuery().from(tbFatCadDomiciliar);

        // This filter applies whatever the selectors are, keeping only rows not generated
        // automatically.
        query.where(tbFatCadDomiciliar.stGeradoAutomaticamente.eq(0));
        if (selectors.getIdDimMunicipio() != null)
            query.where(tbFatCadDomiciliar.coDimMunicipio.eq(selectors.getIdDimMunicipio()));
        if (selectors.getIdDimUnidadeSaude() != null)
            query.where(tbFatCadDomiciliar.coDimUnidadeSaude.eq(selectors.getIdDimUnidadeSaude()));
        if (selectors.getIdDimEquipe() != null)
            query.where(tbFatCadDomiciliar.coDimEquipe.eq(selectors.getIdDimEquipe()));
        // The professional selector is a collection matched with IN, unlike the single-value
        // equality filters around it.
        if (selectors.getIdDimProfissional() != null)
            query.where(tbFatCadDomiciliar.coDimProfissional.in(selectors.getIdDimProfissional()));
        if (selectors.getIdDimCbo() != null)
            query.where(tbFatCadDomiciliar.coDimCbo.eq(selectors.getIdDimCbo()));
        // The CBO group is applied as an inner join rather than a where clause, so it drops fact
        // rows whose CBO has no row in that group. The join alias is the outer alias plus a
        // suffix, so it differs for each outer alias given to the constructor.
        if (selectors.getGrupoCboIdentificador() != null) {
            final QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo(table.toString() + "_tbDimGrupoCbo");
            query.join(tbDimGrupoCbo).on(tbDimGrupoCbo.nuGrupoCbo.eq(selectors.getGrupoCboIdentificador())
                    .and(tbDimGrupoCbo.coDimCbo.eq(tbFatCadDomiciliar.coDimCbo)));
        }
        // The period bounds the time dimension key through the shared helper.
        if (selectors.getPeriodo() != null)
            query.where(ReportQueryDslSqlHelper.betwenn(tbFatCadDomiciliar.coDimTempo, selectors.getPeriodo()));

        // The alias strings here form the contract with the path fields above. Adding or renaming
        // a column means changing both places together.
        return query.list(
                tbFatCadDomiciliar.coDimCbo.as("coDimCbo"),
                tbFatCadDomiciliar.coDimEquipe.as("coDimEquipe"),
                tbFatCadDomiciliar.coDimMunicipio.as("coDimMunicipio"),
                tbFatCadDomiciliar.coDimMunicipioCidadao.as("coDimMunicipioCidadao"),
                tbFatCadDomiciliar.coDimProfissional.as("coDimProfissional"),
                tbFatCadDomiciliar.coDimTempo.as("coDimTempo"),
                tbFatCadDomiciliar.coDimUnidadeSaude.as("coDimUnidadeSaude"),
                tbFatCadDomiciliar.nuUuidFicha.as("nuUuidFicha"),
                tbFatCadDomiciliar.nuUuidFichaOrigem.as("nuUuidFichaOrigem"),
                tbFatCadDomiciliar.stRecusaCadastro.as("stRecusaCadastro")
        );
    }

}
