/*
 * Builds a subquery over the household registration fact table and narrows its rows with the
 * caller's selectors. Fixed selectors (municipality, health unit, team list, professional, CBO)
 * each add a condition only when they are set. When a reference period is supplied, rows are also
 * cut to those valid on the period's start date, and each dynamic answer selector the user filled
 * adds one more condition. Coded answers add a left join to their dimension table only when that
 * selector is used. All conditions are ANDed, several values of one selector are ORed, and the
 * subquery returns fact columns under aliases that match the path fields declared on the class.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastrodomiciliar;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ETLHelper;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RangeValue;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoAbastecimentoAgua;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoAcessoDomicilio;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoDestinoLixo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoDomicilio;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoEndereco;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoEscoamentoSanitar;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoImovel;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoLocalizacao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoMaterialParede;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoOrigemEnergElet;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoPosseTerra;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoSituacaoMoradia;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoTratamentoAgua;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;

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

/**
 * Virtual table over filtered household fact rows: the public path fields name its columns,
 * getQuery supplies its rows, and the two sides are linked only by matching alias strings.
 */
public class VirtualFactFichaCadastroDomiciliar extends VirtualFact<RelatorioFichaSeletor> {

    /**
     * Each path is a column of the inherited `table`, named exactly like one alias in the select
     * list of getQuery, and all 44 fields have a counterpart there. Renaming a field string or an
     * alias on only one side leaves that column unresolved. Field initializers run after
     * super(table) returns, so the inherited `table` must already hold the path passed to the
     * constructor.
     */
    public final NumberPath<Long> coDimCbo = Expressions.numberPath(Long.class, table, "coDimCbo");
    public final NumberPath<Long> coDimEquipe = Expressions.numberPath(Long.class, table, "coDimEquipe");
    public final NumberPath<Long> coDimMunicipio = Expressions.numberPath(Long.class, table, "coDimMunicipio");
    public final NumberPath<Long> coDimMunicipioCidadao = Expressions.numberPath(Long.class, table, "coDimMunicipioCidadao");
    public final NumberPath<Long> coDimProfissional = Expressions.numberPath(Long.class, table, "coDimProfissional");
    /**
     * coDimTempo and coDimTempoValidade bound the validity window used by the period filter: a row
     * counts when coDimTempo <= key < coDimTempoValidade.
     */
    public final NumberPath<Long> coDimTempo = Expressions.numberPath(Long.class, table, "coDimTempo");
    public final NumberPath<Long> coDimTempoValidade = Expressions.numberPath(Long.class, table, "coDimTempoValidade");
    public final NumberPath<Long> coDimTempoValidadeRecusa = Expressions.numberPath(Long.class, table, "coDimTempoValidadeRecusa");
    public final NumberPath<Long> coDimTipoAbastecimentoAgua = Expressions.numberPath(Long.class, table, "coDimTipoAbastecimentoAgua");
    public final NumberPath<Long> coDimTipoAcessoDomicilio = Expressions.numberPath(Long.class, table, "coDimTipoAcessoDomicilio");
    public final NumberPath<Long> coDimTipoDestinoLixo = Expressions.numberPath(Long.class, table, "coDimTipoDestinoLixo");
    public final NumberPath<Long> coDimTipoDomicilio = Expressions.numberPath(Long.class, table, "coDimTipoDomicilio");
    public final NumberPath<Long> coDimTipoEndereco = Expressions.numberPath(Long.class, table, "coDimTipoEndereco");
    public final NumberPath<Long> coDimTipoEscoamentoSanitar = Expressions.numberPath(Long.class, table, "coDimTipoEscoamentoSanitar");
    public final NumberPath<Long> coDimTipoFicha = Expressions.numberPath(Long.class, table, "coDimTipoFicha");
    public final NumberPath<Long> coDimTipoImovel = Expressions.numberPath(Long.class, table, "coDimTipoImovel");
    public final NumberPath<Long> coDimTipoLocalizacao = Expressions.numberPath(Long.class, table, "coDimTipoLocalizacao");
    public final NumberPath<Long> coDimTipoLogradouro = Expressions.numberPath(Long.class, table, "coDimTipoLogradouro");
    public final NumberPath<Long> coDimTipoMaterialParede = Expressions.numberPath(Long.class, table, "coDimTipoMaterialParede");
    public final NumberPath<Long> coDimTipoPosseTerra = Expressions.numberPath(Long.class, table, "coDimTipoPosseTerra");
    public final NumberPath<Long> coDimTipoSituacaoMoradia = Expressions.numberPath(Long.class, table, "coDimTipoSituacaoMoradia");
    public final NumberPath<Long> coDimTipoTratamentoAgua = Expressions.numberPath(Long.class, table, "coDimTipoTratamentoAgua");
    public final NumberPath<Long> coDimTipoOrigemEnergEletr = Expressions.numberPath(Long.class, table, "coDimTipoOrigemEnergEletr");
    public final NumberPath<Long> coDimUnidadeSaude = Expressions.numberPath(Long.class, table, "coDimUnidadeSaude");
    public final NumberPath<Long> coSeqFatCadDomiciliar = Expressions.numberPath(Long.class, table, "coSeqFatCadDomiciliar");
    /**
     * Numeric answers such as nuComodo, qtMorador and qtAnimalDomiciliar are matched against
     * inclusive ranges in getQuery, not against single values.
     */
    public final NumberPath<Integer> nuComodo = Expressions.numberPath(Integer.class, table, "nuComodo");
    /**
     * Micro-area is matched by exact membership in the selected string list, so the list values
     * must match the stored text exactly.
     */
    public final StringPath nuMicroArea = Expressions.stringPath(table, "nuMicroArea");
    public final StringPath nuUuidFicha = Expressions.stringPath(table, "nuUuidFicha");
    public final StringPath nuUuidFichaOrigem = Expressions.stringPath(table, "nuUuidFichaOrigem");
    public final NumberPath<Integer> qtAnimalDomiciliar = Expressions.numberPath(Integer.class, table, "qtAnimalDomiciliar");
    public final NumberPath<Integer> qtMorador = Expressions.numberPath(Integer.class, table, "qtMorador");
    /**
     * Each per-animal flag is tested for the value 1 by the which-animal selector;
     * stAnimalDomiciliar is matched by list membership instead.
     */
    public final NumberPath<Integer> stAnimalCachorro = Expressions.numberPath(Integer.class, table, "stAnimalCachorro");
    public final NumberPath<Integer> stAnimalDomiciliar = Expressions.numberPath(Integer.class, table, "stAnimalDomiciliar");
    public final NumberPath<Integer> stAnimalGato = Expressions.numberPath(Integer.class, table, "stAnimalGato");
    public final NumberPath<Integer> stAnimalPorco = Expressions.numberPath(Integer.class, table, "stAnimalPorco");
    public final NumberPath<Integer> stAnimalGalinha = Expressions.numberPath(Integer.class, table, "stAnimalGalinha");
    public final NumberPath<Integer> stAnimalMacaco = Expressions.numberPath(Integer.class, table, "stAnimalMacaco");
    public final NumberPath<Integer> stAnimalRepteis = Expressions.numberPath(Integer.class, table, "stAnimalRepteis");
    public final NumberPath<Integer> stAnimalOutros = Expressions.numberPath(Integer.class, table, "stAnimalOutros");
    public final NumberPath<Integer> stAnimalPassaro = Expressions.numberPath(Integer.class, table, "stAnimalPassaro");
    /**
     * stDispEnergia can be null in the data; the selector reaches those rows through
     * Options.NULL_VALUE rather than through equality.
     */
    public final NumberPath<Integer> stDispEnergia = Expressions.numberPath(Integer.class, table, "stDispEnergia");
    public final NumberPath<Integer> stOutrosProfVinclds = Expressions.numberPath(Integer.class, table, "stOutrosProfVinclds");
    /**
     * Refusal status is filtered by membership in the chosen integer list.
     */
    public final NumberPath<Integer> stRecusaCadastro = Expressions.numberPath(Integer.class, table, "stRecusaCadastro");
    public final NumberPath<Integer> stFamilias = Expressions.numberPath(Integer.class, table, "stFamilias");

    /**
     * The virtual table path is handed straight to the superclass, and the column paths above are
     * built on it.
     */
    public VirtualFactFichaCadastroDomiciliar(SimplePath<Void> table) {
        super(table);
    }

    /**
     * Applies the fixed selectors first, then, only inside the period branch, the validity window
     * and every dynamic selector in a fixed order, and returns the projected subquery. Each where
     * call adds its condition with AND, so a row must pass every active selector. A selector whose
     * value is null or an empty list adds nothing. If the period precondition fails, the fixed
     * conditions are built but discarded because the method throws.
     */
    @Override
    public ListSubQuery<Tuple> getQuery(RelatorioFichaSeletor selectors) {
        
        // Every later join and condition hangs off this one SQLSubQuery, so adding a new filter
        // means calling where or leftJoin on the same object before list is called.
        SQLSubQuery query = new SQLSubQuery().from(QTbFatCadDomiciliar.tbFatCadDomiciliar);
        
        // A null municipality id means no restriction; a value keeps only rows with that exact
        // coDimMunicipio.
        if (selectors.getIdDimMunicipio() != null) {
            query.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimMunicipio.eq(selectors.getIdDimMunicipio()));
        }
        // Same rule for the health unit: only a non-null id restricts the rows.
        if (selectors.getIdDimUnidadeSaude() != null) {
            query.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimUnidadeSaude.eq(selectors.getIdDimUnidadeSaude()));
        }
        
        // The list holds the main team plus the teams linked to it; a row passes when its team is
        // any one of them.
        List<Long> idsEquipesVinculadasMaisEquipePrincipal = selectors.getIdsEquipePrincipalMaisEquipesVinculadas();
        // Only null skips this filter, so callers that mean "all teams" must pass null rather than
        // a list.
        if (idsEquipesVinculadasMaisEquipePrincipal != null) {
            query.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimEquipe.in(idsEquipesVinculadasMaisEquipePrincipal));
        }
        // in with a single id here matches the same rows as an equality test on coDimProfissional.
        if (selectors.getIdDimProfissional() != null) {
            query.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimProfissional.in(selectors.getIdDimProfissional()));
        }
        
        // The CBO filter is applied only when an id is given, like the other fixed selectors.
        if (selectors.getIdDimCbo() != null) {
            query.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimCbo.eq(selectors.getIdDimCbo()));
        }
        
        // Boolean.TRUE.equals treats a null dataPeriodo as false, so both a TRUE flag and a
        // non-null periodo are needed to reach the dynamic filters and the return statement. Any
        // other combination falls through to the exception at the end.
        if (Boolean.TRUE.equals(selectors.getDataPeriodo()) && selectors.getPeriodo() != null) {
            
            // Only the start date of the period is used; it is converted to the time-dimension key
            // format so it can be compared with the fact's coDim time columns.
            Long coData = EsusDataUtil.dateToDimensaoTempo(selectors.getPeriodo().getDateInicial());
            // Keeps registrations valid on that key. For example, with coData 100, a row with
            // coDimTempo 90 and coDimTempoValidade 120 passes, one with coDimTempoValidade 100
            // fails because gt is strict, and one with coDimTempo 101 fails loe.
            query.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempoValidade.gt(coData).
                    and(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo.loe(coData)));
            
            // dynamicSelectorValueOf returns Object, so each selector's value is cast to the list
            // type its filter expects. Because of generic erasure, a wrongly typed list only fails
            // later, when its elements are read while the SQL is built.
            List<String> filters = (List<String>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.MICROAREA);
            if(filters != null && !filters.isEmpty()){
                query.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuMicroArea.in(filters));
            }
            
            // Each RangeValue becomes an inclusive BETWEEN, and the ranges are joined into one
            // disjunction. With ranges 1–2 and 5–10, households of 2 or 7 residents pass, 3 does
            // not, and a null qtMorador fails every range.
            List<RangeValue<Integer>> filters1 = (List<RangeValue<Integer>>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.NUMERO_DE_MORADORES);
            if(filters1 != null && !filters1.isEmpty()){
                List<BooleanExpression> expressions = new ArrayList();
                for(RangeValue<Integer> rangeValue : filters1){
                    expressions.add(QTbFatCadDomiciliar.tbFatCadDomiciliar.qtMorador.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
                }
                query.where(QueryDslSqlHelper.disjunction(expressions));
            }
            
            // Room count uses the same inclusive-range OR. A range of 4–4 selects exactly four
            // rooms.
            List<RangeValue<Integer>> filters2 = (List<RangeValue<Integer>>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.NUMERO_DE_COMODOS);
            if(filters2 != null && !filters2.isEmpty()){
                List<BooleanExpression> expressions = new ArrayList();
                for(RangeValue<Integer> rangeValue : filters2){
                    expressions.add(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuComodo.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
                }
                query.where(QueryDslSqlHelper.disjunction(expressions));
            }
            
            // Refusal values are matched directly on the fact column, so no join is needed.
            List<Integer> filters3 = (List<Integer>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.RECUSA_DE_CADASTRO);
            if(filters3 != null && !filters3.isEmpty()){
                query.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.stRecusaCadastro.in(filters3));
            }
            
            // The dimension table is joined only when this selector has values, which keeps
            // unfiltered queries free of the join. The filter compares the dimension's
            // nuIdentificador, not the fact's surrogate key. A fact row whose key finds no
            // dimension row gets null there and fails the in test, so the left join keeps only
            // matched rows for this condition.
            List<String> filters4 = (List<String>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.TIPO_DE_IMOVEL);
            if(filters4 != null && !filters4.isEmpty()){
                query.leftJoin(QTbDimTipoImovel.tbDimTipoImovel).
                        on(QTbDimTipoImovel.tbDimTipoImovel.coSeqDimTipoImovel.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoImovel));
                query.where(QTbDimTipoImovel.tbDimTipoImovel.nuIdentificador.in(filters4));
            }
            
            // Housing situation follows the same join-then-filter pattern, joining the dimension's
            // sequence key to the fact's coDimTipoSituacaoMoradia.
            List<String> filters5 = (List<String>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.SITUACAO_DE_MORADIA);
            if(filters5 != null && !filters5.isEmpty()){
                query.leftJoin(QTbDimTipoSituacaoMoradia.tbDimTipoSituacaoMoradia).
                        on(QTbDimTipoSituacaoMoradia.tbDimTipoSituacaoMoradia.coSeqDimTipoSituacaoMorad.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoSituacaoMoradia));
                query.where(QTbDimTipoSituacaoMoradia.tbDimTipoSituacaoMoradia.nuIdentificador.in(filters5));
            }
            
            // Location filter: join on the location dimension key, then match the chosen
            // identifiers.
            List<String> filters6 = (List<String>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.LOCALIZACAO);
            if(filters6 != null && !filters6.isEmpty()){
                query.leftJoin(QTbDimTipoLocalizacao.tbDimTipoLocalizacao).
                        on(QTbDimTipoLocalizacao.tbDimTipoLocalizacao.coSeqDimTipoLocalizacao.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoLocalizacao));
                query.where(QTbDimTipoLocalizacao.tbDimTipoLocalizacao.nuIdentificador.in(filters6));
            }
            
            // Household type uses the same pattern. Several coded selectors used together each add
            // their own join before the projection runs.
            List<String> filters7 = (List<String>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.TIPO_DE_DOMICILIO);
            if(filters7 != null && !filters7.isEmpty()){
                query.leftJoin(QTbDimTipoDomicilio.tbDimTipoDomicilio).
                        on(QTbDimTipoDomicilio.tbDimTipoDomicilio.coSeqDimTipoDomicilio.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoDomicilio));
                query.where(QTbDimTipoDomicilio.tbDimTipoDomicilio.nuIdentificador.in(filters7));
            }
            
            // Address type: identifiers are compared on the joined dimension row, so values must
            // be dimension identifiers, not fact keys.
            List<String> filters8 = (List<String>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.TIPO_DE_ENDERECO);
            if(filters8 != null && !filters8.isEmpty()){
                query.leftJoin(QTbDimTipoEndereco.tbDimTipoEndereco).
                        on(QTbDimTipoEndereco.tbDimTipoEndereco.coSeqDimTipoEndereco.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoEndereco));
                query.where(QTbDimTipoEndereco.tbDimTipoEndereco.nuIdentificador.in(filters8));
            }
            
            // Land tenure condition uses the same pattern on the land tenure dimension.
            List<String> filters9 = (List<String>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.CONDICAO_DE_POSSE_E_USO_DA_TERRA);
            if(filters9 != null && !filters9.isEmpty()){
                query.leftJoin(QTbDimTipoPosseTerra.tbDimTipoPosseTerra).
                        on(QTbDimTipoPosseTerra.tbDimTipoPosseTerra.coSeqDimTipoPosseTerra.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoPosseTerra));
                query.where(QTbDimTipoPosseTerra.tbDimTipoPosseTerra.nuIdentificador.in(filters9));
            }
            
            // Access type to the household, matched through its own dimension join.
            List<String> filters10 = (List<String>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.TIPO_DE_ACESSO_AO_DOMICILIO);
            if(filters10 != null && !filters10.isEmpty()){
                query.leftJoin(QTbDimTipoAcessoDomicilio.tbDimTipoAcessoDomicilio).
                        on(QTbDimTipoAcessoDomicilio.tbDimTipoAcessoDomicilio.coSeqDimTipoAcessoDomicil.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoAcessoDomicilio));
                query.where(QTbDimTipoAcessoDomicilio.tbDimTipoAcessoDomicilio.nuIdentificador.in(filters10));
            }
            
            // Predominant wall material is matched through the material dimension's identifier.
            List<String> filters11 = (List<String>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.MATERIAL_PREDOMINANTE_NA_CONSTRUCAO);
            if(filters11 != null && !filters11.isEmpty()){
                query.leftJoin(QTbDimTipoMaterialParede.tbDimTipoMaterialParede).
                        on(QTbDimTipoMaterialParede.tbDimTipoMaterialParede.coSeqDimTipoMaterialPared.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoMaterialParede));
                query.where(QTbDimTipoMaterialParede.tbDimTipoMaterialParede.nuIdentificador.in(filters11));
            }
            
            // Energy availability is stored on the fact, so no join is made; each chosen value
            // becomes one OR branch.
            List<Integer> filters12 = (List<Integer>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.DISPONIBILIDADE_DE_ENERGIA_ELETRICA);
            if(filters12 != null && !filters12.isEmpty()){
                List<BooleanExpression> expressions = new ArrayList();
                for(Integer f : filters12){
                    // SQL equality never matches null, so the sentinel Options.NULL_VALUE is
                    // turned into an IS NULL test. Selecting the sentinel and one other value
                    // returns rows that are either null or equal to that value.
                    if(f.compareTo(Options.NULL_VALUE)==0){
                        expressions.add(QTbFatCadDomiciliar.tbFatCadDomiciliar.stDispEnergia.isNull());
                    }else{
                        expressions.add(QTbFatCadDomiciliar.tbFatCadDomiciliar.stDispEnergia.eq(f));
                    }
                }
                
                query.where(QueryDslSqlHelper.disjunction(expressions));
            }
            
            // Origin of electric energy uses a join and identifier match, unlike the availability
            // filter above.
            List<String> filters13 = (List<String>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.ORIGEM_ENERGIA_ELETRICA);
            if(filters13 != null && !filters13.isEmpty()){
                query.leftJoin(QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet).
                        on(QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet.coSeqDimTpOrgEnergiaElet.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoOrigemEnergEletr));
                query.where(QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet.nuIdentificador.in(filters13));
            }
            
            // Water supply filter joins the supply dimension on its sequence key.
            List<String> filters14 = (List<String>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.ABASTECIMENTO_DE_AGUA);
            if(filters14 != null && !filters14.isEmpty()){
                query.leftJoin(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua).
                        on(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua.coSeqDimTipoAbastecAgua.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoAbastecimentoAgua));
                query.where(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua.nuIdentificador.in(filters14));
            }
            
            // Drinking water treatment is matched through the treatment dimension's identifier.
            List<String> filters15 = (List<String>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.AGUA_PARA_CONSUMO_NO_DOMICILIO);
            if(filters15 != null && !filters15.isEmpty()){
                query.leftJoin(QTbDimTipoTratamentoAgua.tbDimTipoTratamentoAgua).
                        on(QTbDimTipoTratamentoAgua.tbDimTipoTratamentoAgua.coSeqDimTipoTratamentAgua.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoTratamentoAgua));
                query.where(QTbDimTipoTratamentoAgua.tbDimTipoTratamentoAgua.nuIdentificador.in(filters15));
            }
            
            // Bathroom drainage type uses the same left join plus identifier membership.
            List<String> filters16 = (List<String>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.FORMA_DE_ESCOAMENTO_DO_BANHEIRO_OU_SANITARIO);
            if(filters16 != null && !filters16.isEmpty()){
                query.leftJoin(QTbDimTipoEscoamentoSanitar.tbDimTipoEscoamentoSanitar).
                        on(QTbDimTipoEscoamentoSanitar.tbDimTipoEscoamentoSanitar.coSeqDimTipoEscoamentoSnt.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoEscoamentoSanitar));
                query.where(QTbDimTipoEscoamentoSanitar.tbDimTipoEscoamentoSanitar.nuIdentificador.in(filters16));
            }
            
            // Garbage destination is matched through the destination dimension.
            List<String> filters17 = (List<String>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.DESTINO_DO_LIXO);
            if(filters17 != null && !filters17.isEmpty()){
                query.leftJoin(QTbDimTipoDestinoLixo.tbDimTipoDestinoLixo).
                        on(QTbDimTipoDestinoLixo.tbDimTipoDestinoLixo.coSeqDimTipoDestinoLixo.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoDestinoLixo));
                query.where(QTbDimTipoDestinoLixo.tbDimTipoDestinoLixo.nuIdentificador.in(filters17));
            }
            
            List<String> filters18 = (List<String>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.DESTINO_DO_LIXO);
            if(filters18 != null && !filters18.isEmpty()){
                query.leftJoin(QTbDimTipoDestinoLixo.tbDimTipoDestinoLixo).
                        on(QTbDimTipoDestinoLixo.tbDimTipoDestinoLixo.coSeqDimTipoDestinoLixo.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoDestinoLixo));
                query.where(QTbDimTipoDestinoLixo.tbDimTipoDestinoLixo.nuIdentificador.in(filters18));
            }
            
            // Yes/no animal ownership is compared directly with the fact flag values in the list.
            List<Integer> filters19 = (List<Integer>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.ANIMAIS_NO_DOMICILIO);
            if(filters19 != null && !filters19.isEmpty()){
                query.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalDomiciliar.in(filters19));
            }
            
            // Each chosen animal adds one flag test, and the tests are ORed, so a household passes
            // when it has any selected animal. For example, choosing cat and dog keeps rows where
            // stAnimalGato = 1 or stAnimalCachorro = 1.
            List<Long> filters20 = (List<Long>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.QUAL_ANIMAL_NO_DOMICILIO);
            if(filters20 != null && !filters20.isEmpty()){
                
                List<BooleanExpression> expressions = new ArrayList();
                for(Long filter : filters20){
                    
                    // Selector values are ids of question-detail enum entries and are resolved
                    // back to the enum before mapping them to fact columns.
                    PerguntaDetalheDbEnum animal = PerguntaDetalheDbEnum.getDbEnumById(filter);
                    // Enum entries without a case here add no expression, so they do not narrow
                    // the result.
                    switch(animal){
                        case GATO:
                            expressions.add(QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalGato.eq(1));
                            break;
                        case CACHORRO:
                            expressions.add(QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalCachorro.eq(1));
                            break;
                        case PASSARO:
                            expressions.add(QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalPassaro.eq(1));
                            break;
                        case MACACO:
                            expressions.add(QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalMacaco.eq(1));
                            break;
                        case GALINHA:
                            expressions.add(QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalGalinha.eq(1));
                            break;
                        case PORCO:
                            expressions.add(QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalPorco.eq(1));
                            break;
                        case REPTEIS:
                            expressions.add(QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalRepteis.eq(1));
                            break;
                        case OUTROS_ANIMAIS_NO_DOMICILIO_QUAIS:
                            expressions.add(QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalOutros.eq(1));
                            break;
                    }
                    
                }
                // The OR of the animal flag tests is ANDed with all earlier conditions as a single
                // clause.
                query.where(QueryDslSqlHelper.disjunction(expressions));
            }
            
            // Animal count uses inclusive ranges ORed together. The range 0–0 keeps only rows
            // whose stored count is zero, not rows with a null count.
            List<RangeValue<Integer>> filters21 = (List<RangeValue<Integer>>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.QUANTOS_ANIMAIS_NO_DOMICILIO);
            if(filters21 != null && !filters21.isEmpty()){
                List<BooleanExpression> expressions = new ArrayList();
                for(RangeValue<Integer> rangeValue : filters21){
                    expressions.add(QTbFatCadDomiciliar.tbFatCadDomiciliar.qtAnimalDomiciliar.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
                }
                query.where(QueryDslSqlHelper.disjunction(expressions));
            }
            
            // Family income is filtered by LIKE on a text column of the fact, one pattern per
            // chosen value, ORed together.
            List<String> filters22 = (List<String>) selectors.dynamicSelectorValueOf(RelatorioFichaCadastroDomiciliarSeletores.RENDA_FAMILIAR_SALARIO_MINIMO);
            if(filters22 != null && !filters22.isEmpty()){
                List<BooleanExpression> expressions = new ArrayList();
                for(String value : filters22){
                    // The "-" option is replaced with an empty string before the pattern is built,
                    // so the helper receives "" instead of the dash itself.
                    if("-".equals(value)){
                        value = "";
                    }
                    
                    // ETLHelper.dsFilterCondition turns the value into the LIKE pattern that
                    // matches how the income field is stored.
                    expressions.add(QTbFatCadDomiciliar.tbFatCadDomiciliar.dsFiltroTipoRendaFamiliar.like(ETLHelper.dsFilterCondition(value)));
                }
                query.where(QueryDslSqlHelper.disjunction(expressions));
            }
            
            // Only fact-table columns are projected, so the dimension joins affect which rows
            // appear but not the columns returned. Each alias must equal the string of the path
            // field with the same name; adding a column means adding both the alias here and a
            // field above.
            return query.list(
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimCbo.as("coDimCbo"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimEquipe.as("coDimEquipe"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimMunicipio.as("coDimMunicipio"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimMunicipioCidadao.as("coDimMunicipioCidadao"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimProfissional.as("coDimProfissional"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo.as("coDimTempo"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempoValidade.as("coDimTempoValidade"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempoValidadeRecusa.as("coDimTempoValidadeRecusa"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoAbastecimentoAgua.as("coDimTipoAbastecimentoAgua"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoAcessoDomicilio.as("coDimTipoAcessoDomicilio"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoDestinoLixo.as("coDimTipoDestinoLixo"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoDomicilio.as("coDimTipoDomicilio"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoEndereco.as("coDimTipoEndereco"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoEscoamentoSanitar.as("coDimTipoEscoamentoSanitar"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoOrigemEnergEletr.as("coDimTipoOrigemEnergEletr"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoFicha.as("coDimTipoFicha"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoImovel.as("coDimTipoImovel"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoLocalizacao.as("coDimTipoLocalizacao"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoLogradouro.as("coDimTipoLogradouro"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoMaterialParede.as("coDimTipoMaterialParede"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoPosseTerra.as("coDimTipoPosseTerra"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoSituacaoMoradia.as("coDimTipoSituacaoMoradia"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoTratamentoAgua.as("coDimTipoTratamentoAgua"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.as("coSeqFatCadDomiciliar"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimUnidadeSaude.as("coDimUnidadeSaude"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.nuComodo.as("nuComodo"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.nuMicroArea.as("nuMicroArea"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFicha.as("nuUuidFicha"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem.as("nuUuidFichaOrigem"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.qtAnimalDomiciliar.as("qtAnimalDomiciliar"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.qtMorador.as("qtMorador"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalCachorro.as("stAnimalCachorro"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalDomiciliar.as("stAnimalDomiciliar"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalGato.as("stAnimalGato"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalMacaco.as("stAnimalMacaco"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalGalinha.as("stAnimalGalinha"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalPorco.as("stAnimalPorco"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalRepteis.as("stAnimalRepteis"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalOutros.as("stAnimalOutros"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.stAnimalPassaro.as("stAnimalPassaro"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.stDispEnergia.as("stDispEnergia"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.stOutrosProfVinclds.as("stOutrosProfVinclds"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.stRecusaCadastro.as("stRecusaCadastro"),
                QTbFatCadDomiciliar.tbFatCadDomiciliar.stFamilias.as("stFamilias")
            );
            
        }else{
            // Reached when dataPeriodo is not TRUE or periodo is null; no subquery is returned in
            // that case, so callers must always supply both.
            throw new RuntimeException("Relatório Ficha Cadastro Domiciliar recebeu período!");
        }
        
    }
    
}
