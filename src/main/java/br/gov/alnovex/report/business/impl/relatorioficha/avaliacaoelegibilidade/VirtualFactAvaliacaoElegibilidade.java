/*
 * Builds the filtered subquery over the eligibility-assessment fact table
 * (tbFatAvaliacaoElegibilidade) and exposes its columns as typed paths, so an outer report query
 * can treat the subquery as a virtual table. The constructor roots one path per projected column
 * on the given table alias. getQuery reads the selector, adds one WHERE condition or
 * JOIN-plus-WHERE for each filter that is set, and projects every fact column under an alias. The
 * fields only resolve in SQL because each path name passed in the constructor has to line up with
 * an alias in that final projection. The class keeps no mutable state, so one instance can produce
 * any number of queries.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.avaliacaoelegibilidade;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAvaliacaoElegibilidade.tbFatAvaliacaoElegibilidade;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.UnitOption;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RangeValueUnit;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.model.res.enums.TipoInelegivelDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCid;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCuidador;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEtnia;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimFaixaEtaria;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimModalidadeAd;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimNacionalidade;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedenciaOrigem;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimRacaCor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoElegibilidade;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTurno;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;
import br.ufsc.bridge.pec.backend.integration.enums.SituacaoPresenteDbEnum;

import com.mysema.query.Tuple;
import com.mysema.query.sql.DatePart;
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.DatePath;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;
import com.mysema.query.types.query.ListSubQuery;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VirtualFactAvaliacaoElegibilidade extends VirtualFact<VirtualFactSelector> {

    /**
     * Each public path is rooted at the alias handed to the constructor, not at the fact table, so
     * an outer query that selects or joins through these fields refers to columns of this subquery
     * by their projected alias names.
     */
    public final NumberPath<Long> coDimCbo;
    public final NumberPath<Long> coDimCbo2;
    public final NumberPath<Long> coDimCidPrincipal;
    public final NumberPath<Long> coDimCidSec1;
    public final NumberPath<Long> coDimCidSec2;
    public final NumberPath<Long> coDimConclusaoModalidadeAd;
    public final NumberPath<Long> coDimCuidador;
    public final NumberPath<Long> coDimEquipe;
    public final NumberPath<Long> coDimEquipe2;
    public final NumberPath<Long> coDimEtnia;
    public final NumberPath<Long> coDimFaixaEtaria;
    public final NumberPath<Long> coDimMunicipio;
    public final NumberPath<Long> coDimMunicipioCidadao;
    public final NumberPath<Long> coDimMunicipioResidencia;
    public final NumberPath<Long> coDimNacionalidade;
    public final NumberPath<Long> coDimPaisNascimento;
    public final NumberPath<Long> coDimProcedenciaOrigem;
    public final NumberPath<Long> coDimProfissional;
    public final NumberPath<Long> coDimProfissional2;
    public final NumberPath<Long> coDimRacaCor;
    public final NumberPath<Long> coDimSexo;
    public final NumberPath<Long> coDimTempo;
    public final NumberPath<Long> coDimTipoElegibilidade;
    public final NumberPath<Long> coDimTipoFicha;
    public final NumberPath<Long> coDimTipoLogradouro;
    public final NumberPath<Long> coDimTurno;
    public final NumberPath<Long> coDimUnidadeSaude;
    public final NumberPath<Long> coDimUnidadeSaude2;
    public final NumberPath<Long> coSeqFatAvaliacaoElegibldd;
    public final DatePath<Date> dtEntradaBrasil;
    public final DatePath<Date> dtNascimento;
    public final DatePath<Date> dtNaturalizacao;
    public final StringPath nuCns;
    public final StringPath nuCnsCuidador;
    public final StringPath nuUuidFicha;
    /**
     * Condition flags compared with 1 by the CONDICAO_AVALIADA filter and summed by its "no
     * condition" case, so a new condition column has to be added in the constructor, the sum, the
     * switch and the projection to stay consistent.
     */
    public final NumberPath<Integer> stCondicUsoSondVesicDemor;
    public final NumberPath<Integer> stCondicAcompPreOperatorio;
    public final NumberPath<Integer> stCondicAcompPosOperatorio;
    public final NumberPath<Integer> stCondicAdaptUsoOrtesProt;
    public final NumberPath<Integer> stCondicReabilitaDomiciliar;
    public final NumberPath<Integer> stCondicCuiddPaliatOncolog;
    public final NumberPath<Integer> stCondicCuiddPaliatNOncol;
    public final NumberPath<Integer> stCondicOxigenoterapiaDomic;
    public final NumberPath<Integer> stCondicUsoTraqueostomia;
    public final NumberPath<Integer> stCondicUsoAspirViaAerea;
    public final NumberPath<Integer> stCondicSuportVentilCpap;
    public final NumberPath<Integer> stCondicAcamado;
    public final NumberPath<Integer> stCondicDomiciliado;
    public final NumberPath<Integer> stCondicSuportVentilBipap;
    public final NumberPath<Integer> stCondicDialisePeritonial;
    public final NumberPath<Integer> stCondicParacentese;
    public final NumberPath<Integer> stCondicMedicacaoParenteral;
    public final NumberPath<Integer> stCondicUlcerasFeridas;
    public final NumberPath<Integer> stCondicAcompanhamNutricion;
    public final NumberPath<Integer> stCondicUsoSondaNasogastri;
    public final NumberPath<Integer> stCondicUsoSondaNasoentera;
    public final NumberPath<Integer> stCondicUsoGastrostomia;
    public final NumberPath<Integer> stCondicUsoColostomia;
    public final NumberPath<Integer> stCondicUsoCistostomia;
    /**
     * Projected for the outer query and also filtered directly by value through the
     * DESCONHECE_NOME_DA_MAE and DESCONHECE_NOME_DO_PAI selectors, with no dimension join.
     */
    public final NumberPath<Integer> stDesconheceNomeMae;
    public final NumberPath<Integer> stDesconheceNomePai;

    /**
     * Ineligibility reason flags, each matched against 1 by one branch of the
     * MOTIVO_INELEGIBILIDADE switch in getQuery.
     */
    public final NumberPath<Integer> stInelegivelInstabilClinica;
    public final NumberPath<Integer> stInelegivelNecessidPropede;
    public final NumberPath<Integer> stInelegivelOutroMotivoCli;
    public final NumberPath<Integer> stInelegivelAusenciaCuidad;
    public final NumberPath<Integer> stInelegivelOutraCondiSoci;

    /**
     * Passes the alias to the superclass, which getQuery later reads as table when it builds the
     * grupo CBO join alias, then creates one path per projected column; the string given to each
     * path must equal the alias used for that column in getQuery's projection, or the outer SQL
     * will reference a column the subquery never outputs.
     */
    public VirtualFactAvaliacaoElegibilidade(SimplePath<Void> table) {
        super(table);
        // Named coDimCbo here while the fact column is coDimCbo1, because the projection renames
        // coDimCbo1 to coDimCbo; the same renaming applies to coDimEquipe and coDimUnidadeSaude.
        this.coDimCbo = Expressions.numberPath(Long.class, table, "coDimCbo");
        this.coDimCbo2 = Expressions.numberPath(Long.class, table, "coDimCbo2");
        this.coDimCidPrincipal = Expressions.numberPath(Long.class, table, "coDimCidPrincipal");
        this.coDimCidSec1 = Expressions.numberPath(Long.class, table, "coDimCidSec1");
        this.coDimCidSec2 = Expressions.numberPath(Long.class, table, "coDimCidSec2");
        this.coDimConclusaoModalidadeAd = Expressions.numberPath(Long.class, table, "coDimConclusaoModalidadeAd");
        this.coDimCuidador = Expressions.numberPath(Long.class, table, "coDimCuidador");
        this.coDimEquipe = Expressions.numberPath(Long.class, table, "coDimEquipe");
        this.coDimEquipe2 = Expressions.numberPath(Long.class, table, "coDimEquipe2");
        this.coDimEtnia = Expressions.numberPath(Long.class, table, "coDimEtnia");
        this.coDimFaixaEtaria = Expressions.numberPath(Long.class, table, "coDimFaixaEtaria");
        this.coDimMunicipio = Expressions.numberPath(Long.class, table, "coDimMunicipio");
        this.coDimMunicipioCidadao = Expressions.numberPath(Long.class, table, "coDimMunicipioCidadao");
        this.coDimMunicipioResidencia = Expressions.numberPath(Long.class, table, "coDimMunicipioResidencia");
        this.coDimNacionalidade = Expressions.numberPath(Long.class, table, "coDimNacionalidade");
        this.coDimPaisNascimento = Expressions.numberPath(Long.class, table, "coDimPaisNascimento");
        this.coDimProcedenciaOrigem = Expressions.numberPath(Long.class, table, "coDimProcedenciaOrigem");
        this.coDimProfissional = Expressions.numberPath(Long.class, table, "coDimProfissional");
        this.coDimProfissional2 = Expressions.numberPath(Long.class, table, "coDimProfissional2");
        this.coDimRacaCor = Expressions.numberPath(Long.class, table, "coDimRacaCor");
        this.coDimSexo = Expressions.numberPath(Long.class, table, "coDimSexo");
        this.coDimTempo = Expressions.numberPath(Long.class, table, "coDimTempo");
        this.coDimTipoElegibilidade = Expressions.numberPath(Long.class, table, "coDimTipoElegibilidade");
        this.coDimTipoFicha = Expressions.numberPath(Long.class, table, "coDimTipoFicha");
        this.coDimTipoLogradouro = Expressions.numberPath(Long.class, table, "coDimTipoLogradouro");
        this.coDimTurno = Expressions.numberPath(Long.class, table, "coDimTurno");
        this.coDimUnidadeSaude = Expressions.numberPath(Long.class, table, "coDimUnidadeSaude");
        this.coDimUnidadeSaude2 = Expressions.numberPath(Long.class, table, "coDimUnidadeSaude2");
        this.coSeqFatAvaliacaoElegibldd = Expressions.numberPath(Long.class, table, "coSeqFatAvaliacaoElegibldd");
        this.dtEntradaBrasil = Expressions.datePath(Date.class, table, "dtEntradaBrasil");
        this.dtNascimento = Expressions.datePath(Date.class, table, "dtNascimento");
        this.dtNaturalizacao = Expressions.datePath(Date.class, table, "dtNaturalizacao");
        this.nuCns = Expressions.stringPath(table, "nuCns");
        this.nuCnsCuidador = Expressions.stringPath(table, "nuCnsCuidador");
        this.nuUuidFicha = Expressions.stringPath(table, "nuUuidFicha");
        this.stCondicAcamado = Expressions.numberPath(Integer.class, table, "stCondicAcamado");
        this.stCondicUsoSondVesicDemor = Expressions.numberPath(Integer.class, table, "stCondicUsoSondVesicDemor");
        this.stCondicAcompPreOperatorio = Expressions.numberPath(Integer.class, table, "stCondicAcompPreOperatorio");
        this.stCondicAcompPosOperatorio = Expressions.numberPath(Integer.class, table, "stCondicAcompPosOperatorio");
        this.stCondicAdaptUsoOrtesProt = Expressions.numberPath(Integer.class, table, "stCondicAdaptUsoOrtesProt");
        this.stCondicReabilitaDomiciliar = Expressions.numberPath(Integer.class, table, "stCondicReabilitaDomiciliar");
        this.stCondicCuiddPaliatOncolog = Expressions.numberPath(Integer.class, table, "stCondicCuiddPaliatOncolog");
        this.stCondicCuiddPaliatNOncol = Expressions.numberPath(Integer.class, table, "stCondicCuiddPaliatNOncol");
        this.stCondicOxigenoterapiaDomic = Expressions.numberPath(Integer.class, table, "stCondicOxigenoterapiaDomic");
        this.stCondicUsoTraqueostomia = Expressions.numberPath(Integer.class, table, "stCondicUsoTraqueostomia");
        this.stCondicUsoAspirViaAerea = Expressions.numberPath(Integer.class, table, "stCondicUsoAspirViaAerea");
        this.stCondicSuportVentilCpap = Expressions.numberPath(Integer.class, table, "stCondicSuportVentilCpap");
        this.stCondicDomiciliado = Expressions.numberPath(Integer.class, table, "stCondicDomiciliado");
        this.stCondicSuportVentilBipap = Expressions.numberPath(Integer.class, table, "stCondicSuportVentilBipap");
        this.stCondicDialisePeritonial = Expressions.numberPath(Integer.class, table, "stCondicDialisePeritonial");
        this.stCondicParacentese = Expressions.numberPath(Integer.class, table, "stCondicParacentese");
        this.stCondicMedicacaoParenteral = Expressions.numberPath(Integer.class, table, "stCondicMedicacaoParenteral");
        this.stCondicUlcerasFeridas = Expressions.numberPath(Integer.class, table, "stCondicUlcerasFeridas");
        this.stCondicAcompanhamNutricion = Expressions.numberPath(Integer.class, table, "stCondicAcompanhamNutricion");
        this.stCondicUsoSondaNasogastri = Expressions.numberPath(Integer.class, table, "stCondicUsoSondaNasogastri");
        this.stCondicUsoSondaNasoentera = Expressions.numberPath(Integer.class, table, "stCondicUsoSondaNasoentera");
        this.stCondicUsoGastrostomia = Expressions.numberPath(Integer.class, table, "stCondicUsoGastrostomia");
        this.stCondicUsoColostomia = Expressions.numberPath(Integer.class, table, "stCondicUsoColostomia");
        this.stCondicUsoCistostomia = Expressions.numberPath(Integer.class, table, "stCondicUsoCistostomia");
        this.stDesconheceNomeMae = Expressions.numberPath(Integer.class, table, "stDesconheceNomeMae");
        this.stDesconheceNomePai = Expressions.numberPath(Integer.class, table, "stDesconheceNomePai");
        this.stInelegivelInstabilClinica = Expressions.numberPath(Integer.class, table, "stInelegivelInstabilClinica");
        this.stInelegivelNecessidPropede = Expressions.numberPath(Integer.class, table, "stInelegivelNecessidPropede");
        this.stInelegivelOutroMotivoCli = Expressions.numberPath(Integer.class, table, "stInelegivelOutroMotivoCli");
        this.stInelegivelAusenciaCuidad = Expressions.numberPath(Integer.class, table, "stInelegivelAusenciaCuidad");
        this.stInelegivelOutraCondiSoci = Expressions.numberPath(Integer.class, table, "stInelegivelOutraCondiSoci");
    }

    /**
     * Builds the condition list by checking every selector in turn and skipping any that is null
     * or an empty list, so an empty selector returns every row of the fact table. Filters that
     * compare a fact column directly add only a WHERE; filters on dimension codes add an inner
     * join to that dimension plus a WHERE on its identifier, which drops fact rows whose key has
     * no dimension row. The result is an unexecuted ListSubQuery that the caller embeds under the
     * alias given to the constructor.
     */
    @Override
    public ListSubQuery<Tuple> getQuery(VirtualFactSelector selectors) {
        // Each builder call below is assigned back to query so that every call site keeps the
        // latest builder reference, and the chain is read in the order written.
        SQLSubQuery query = new SQLSubQuery().from(tbFatAvaliacaoElegibilidade);

        // Fixed-key selectors compare the fact key directly with the given id; several of them
        // target the first of the paired columns (coDimUnidadeSaude1, coDimEquipe1,
        // coDimProfissional1, coDimCbo1), so the second column of each pair never restricts the
        // result.
        if (selectors.getIdDimMunicipio() != null) {
            query = query.where(tbFatAvaliacaoElegibilidade.coDimMunicipio.eq(selectors.getIdDimMunicipio()));
        }
        if (selectors.getIdDimUnidadeSaude() != null) {
            query = query.where(tbFatAvaliacaoElegibilidade.coDimUnidadeSaude1.eq(selectors.getIdDimUnidadeSaude()));
        }
        if (selectors.getIdDimEquipe() != null) {
            query = query.where(tbFatAvaliacaoElegibilidade.coDimEquipe1.eq(selectors.getIdDimEquipe()));
        }
        // Unlike its neighbours, the professional selector is used with in, so it carries a
        // collection of ids and a row matches when its coDimProfissional1 is any of them.
        if (selectors.getIdDimProfissional() != null) {
            query = query.where(tbFatAvaliacaoElegibilidade.coDimProfissional1.in(selectors.getIdDimProfissional()));
        }
        if (selectors.getIdDimCbo() != null) {
            query = query.where(tbFatAvaliacaoElegibilidade.coDimCbo1.eq(selectors.getIdDimCbo()));
        }
        // The CBO group filter is done entirely in the ON clause of an inner join: a fact row
        // survives only when a grupo CBO row has both the requested group code and the row's
        // coDimCbo1, so no separate WHERE is needed.
        if (selectors.getGrupoCboIdentificador() != null) {
            // The alias is derived from the table alias so that two virtual facts built with
            // different aliases do not emit the same grupo CBO alias when combined in one outer
            // query; for an alias printed as t, the join alias is t_tbDimGrupoCbo.
            QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo(table.toString() + "_tbDimGrupoCbo");
            query = query
                    .join(tbDimGrupoCbo)
                    .on(tbDimGrupoCbo.nuGrupoCbo.eq(selectors.getGrupoCboIdentificador())
                            .and(tbDimGrupoCbo.coDimCbo.eq(tbFatAvaliacaoElegibilidade.coDimCbo1)));
        }
        // The period restriction on coDimTempo is delegated to ReportQueryDslSqlHelper.betwenn,
        // which receives the fact's time key and the selector's period object as they are.
        if (selectors.getPeriodo() != null) {
            query = query.where(ReportQueryDslSqlHelper.betwenn(tbFatAvaliacaoElegibilidade.coDimTempo, selectors.getPeriodo()));
        }

        // Dynamic selectors are looked up by key in RelatorioFichaAvaliacaoElegibilidadeSeletores,
        // and the element type of each list (String, Integer, Long or RangeValueUnit) is fixed
        // only by the variable it is assigned to, so a selector stored with another element type
        // fails only when the list is read.
        List<String> turnoValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.TURNO);
        // A null list and an empty list are treated alike and add nothing; an empty IN list would
        // otherwise produce a condition that matches no row.
        if (turnoValues != null && !turnoValues.isEmpty()) {
            // The shift dimension is joined on its surrogate key and filtered on nuIdentificador,
            // so the selector carries dimension identifiers, not fact keys; sexo, faixa etária,
            // raça/cor, procedência, etnia, cuidador and the destination filters follow the same
            // pattern.
            query = query.join(QTbDimTurno.tbDimTurno).on(QTbDimTurno.tbDimTurno.coSeqDimTurno.eq(tbFatAvaliacaoElegibilidade.coDimTurno));
            query = query.where(QTbDimTurno.tbDimTurno.nuIdentificador.in(turnoValues));
        }

        List<String> sexoValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.SEXO);
        if (sexoValues != null && !sexoValues.isEmpty()) {
            query = query.join(QTbDimSexo.tbDimSexo).on(QTbDimSexo.tbDimSexo.coSeqDimSexo.eq(tbFatAvaliacaoElegibilidade.coDimSexo));
            query = query.where(QTbDimSexo.tbDimSexo.nuIdentificador.in(sexoValues));
        }

        // Mother and father name flags are plain Integer columns on the fact, so their values go
        // straight into an IN on the fact without any join.
        List<Integer> desconheceNomeMaeValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.DESCONHECE_NOME_DA_MAE);
        if (desconheceNomeMaeValues != null && !desconheceNomeMaeValues.isEmpty()) {
            query = query.where(tbFatAvaliacaoElegibilidade.stDesconheceNomeMae.in(desconheceNomeMaeValues));
        }

        List<Integer> desconheceNomePaiValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.DESCONHECE_NOME_DO_PAI);
        if (desconheceNomePaiValues != null && !desconheceNomePaiValues.isEmpty()) {
            query = query.where(tbFatAvaliacaoElegibilidade.stDesconheceNomePai.in(desconheceNomePaiValues));
        }

        List<String> faixaEtariaValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.FAIXA_ETARIA);
        if (faixaEtariaValues != null && !faixaEtariaValues.isEmpty()) {
            query = query.join(QTbDimFaixaEtaria.tbDimFaixaEtaria)
                    .on(QTbDimFaixaEtaria.tbDimFaixaEtaria.coSeqDimFaixaEtaria.eq(tbFatAvaliacaoElegibilidade.coDimFaixaEtaria));
            query = query.where(QTbDimFaixaEtaria.tbDimFaixaEtaria.nuIdentificador.in(faixaEtariaValues));
        }

        // Age is computed per row instead of read from a column: the time dimension is joined to
        // get the registration date, and each requested range becomes its own condition.
        List<RangeValueUnit<Integer>> idadeValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.IDADE);
        if (idadeValues != null && !idadeValues.isEmpty()) {
            // This join reuses the static tbDimTempo alias, so the time dimension is added at most
            // once, by this block only.
            query = query.join(QTbDimTempo.tbDimTempo)
                    .on(QTbDimTempo.tbDimTempo.coSeqDimTempo.eq(tbFatAvaliacaoElegibilidade.coDimTempo));

            // One condition per range; the list stays local to this block so ranges never mix with
            // conditions from other filters.
            List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
            for (RangeValueUnit<Integer> rangeValue : idadeValues) {
                // The range's unit string is mapped through UnitOption to the DatePart that
                // datediff counts in, so a range given in months and one given in years can appear
                // in the same selector.
                DatePart datePart = UnitOption.valueOf(rangeValue.getUnit()).getDatePart();
                // The difference runs from the birth date to the registration date on the time
                // dimension, giving the age at the time of the record rather than the age today.
                NumberExpression<Integer> datediff = SQLExpressions.datediff(datePart, tbFatAvaliacaoElegibilidade.dtNascimento, QTbDimTempo.tbDimTempo.dtRegistro);

                // Between is inclusive at both ends: a range with start 0 and end 4 keeps rows
                // whose computed difference is 0, 1, 2, 3 or 4 units and rejects 5.
                expressions.add(datediff.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
            }
            // All range conditions are combined by QueryDslSqlHelper.disjunction into a single
            // WHERE condition added to the query.
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }

        List<String> racaCorValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.RACA_COR);
        if (racaCorValues != null && !racaCorValues.isEmpty()) {
            query = query.join(QTbDimRacaCor.tbDimRacaCor)
                    .on(QTbDimRacaCor.tbDimRacaCor.coSeqDimRacaCor.eq(tbFatAvaliacaoElegibilidade.coDimRacaCor));

            query = query.where(QTbDimRacaCor.tbDimRacaCor.nuIdentificador.in(racaCorValues));
        }

        // Nationality is the one dimension filter here that matches on coNacionalidade instead of
        // nuIdentificador, so its selector values must be nationality codes.
        List<String> nacionalidadeValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.NACIONALIDADE);
        if (nacionalidadeValues != null && !nacionalidadeValues.isEmpty()) {
            query = query.join(QTbDimNacionalidade.tbDimNacionalidade)
                    .on(QTbDimNacionalidade.tbDimNacionalidade.coSeqDimNacionalidade.eq(tbFatAvaliacaoElegibilidade.coDimNacionalidade));

            query = query.where(QTbDimNacionalidade.tbDimNacionalidade.coNacionalidade.in(nacionalidadeValues));
        }

        List<String> procedenciaValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.PROCEDENCIA);
        if (procedenciaValues != null && !procedenciaValues.isEmpty()) {
            query = query.join(QTbDimProcedenciaOrigem.tbDimProcedenciaOrigem)
                    .on(QTbDimProcedenciaOrigem.tbDimProcedenciaOrigem.coSeqDimProcedenciaOrigem.eq(tbFatAvaliacaoElegibilidade.coDimProcedenciaOrigem));

            query = query.where(QTbDimProcedenciaOrigem.tbDimProcedenciaOrigem.nuIdentificador.in(procedenciaValues));
        }

        // Each selected id is turned into one condition on the condition flags, and the conditions
        // are combined in one WHERE after the loop.
        List<Long> condicaoAvaliadaValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.CONDICAO_AVALIADA);
        if (condicaoAvaliadaValues != null && !condicaoAvaliadaValues.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
            for (Long idCondicaoAvaliada : condicaoAvaliadaValues) {
                // The sentinel is widened to Long before comparing because the list holds Long
                // values and Long.equals returns false for an Integer, so comparing with the raw
                // sentinel would never take this branch.
                if (Long.valueOf(Options.NULL_VALUE.intValue()).equals(idCondicaoAvaliada)) {
                    // no evaluated condition marked: the sum of all condition flags is zero
                    NumberExpression<Integer> soma = tbFatAvaliacaoElegibilidade.stCondicAcamado
                            .add(tbFatAvaliacaoElegibilidade.stCondicDomiciliado)
                            .add(tbFatAvaliacaoElegibilidade.stCondicUlcerasFeridas)
                            .add(tbFatAvaliacaoElegibilidade.stCondicAcompanhamNutricion)
                            .add(tbFatAvaliacaoElegibilidade.stCondicUsoSondaNasogastri)
                            .add(tbFatAvaliacaoElegibilidade.stCondicUsoSondaNasoentera)
                            .add(tbFatAvaliacaoElegibilidade.stCondicUsoGastrostomia)
                            .add(tbFatAvaliacaoElegibilidade.stCondicUsoColostomia)
                            .add(tbFatAvaliacaoElegibilidade.stCondicUsoCistostomia)
                            .add(tbFatAvaliacaoElegibilidade.stCondicUsoSondVesicDemor)
                            .add(tbFatAvaliacaoElegibilidade.stCondicAcompPreOperatorio)
                            .add(tbFatAvaliacaoElegibilidade.stCondicAcompPosOperatorio)
                            .add(tbFatAvaliacaoElegibilidade.stCondicAdaptUsoOrtesProt)
                            .add(tbFatAvaliacaoElegibilidade.stCondicReabilitaDomiciliar)
                            .add(tbFatAvaliacaoElegibilidade.stCondicCuiddPaliatOncolog)
                            .add(tbFatAvaliacaoElegibilidade.stCondicCuiddPaliatNOncol)
                            .add(tbFatAvaliacaoElegibilidade.stCondicOxigenoterapiaDomic)
                            .add(tbFatAvaliacaoElegibilidade.stCondicUsoTraqueostomia)
                            .add(tbFatAvaliacaoElegibilidade.stCondicUsoAspirViaAerea)
                            .add(tbFatAvaliacaoElegibilidade.stCondicSuportVentilCpap)
                            .add(tbFatAvaliacaoElegibilidade.stCondicSuportVentilBipap)
                            .add(tbFatAvaliacaoElegibilidade.stCondicDialisePeritonial)
                            .add(tbFatAvaliacaoElegibilidade.stCondicParacentese)
                            .add(tbFatAvaliacaoElegibilidade.stCondicMedicacaoParenteral);

                    // A row with every one of the 24 flags at 0 sums to 0 and matches; a row with
                    // stCondicAcamado at 1 sums to 1 and does not; in SQL, a null in any flag
                    // makes the whole sum null, so that row does not match either.
                    expressions.add(soma.eq(0));
                } else {
                    // Ids other than the sentinel are resolved through SituacaoPresenteDbEnum, and
                    // the switch maps each enum constant to exactly one flag column compared with
                    // 1.
                    SituacaoPresenteDbEnum dbEnumById = SituacaoPresenteDbEnum.getEnumById(idCondicaoAvaliada);
                    // Example: selecting ACAMADO and USO_SNG adds stCondicAcamado = 1 and
                    // stCondicUsoSondaNasogastri = 1 to the list, one condition for each selected
                    // id.
                    switch (dbEnumById) {
                        case ACAMADO:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicAcamado.eq(1));
                            break;
                        case DOMICILIADO:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicDomiciliado.eq(1));
                            break;
                        case ULCERAS_FERIDAS:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicUlcerasFeridas.eq(1));
                            break;
                        case ACOMPANHAMENTO_NUTRICIONAL:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicAcompanhamNutricion.eq(1));
                            break;

                        case USO_SNG:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicUsoSondaNasogastri.eq(1));
                            break;
                        case USO_SNE:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicUsoSondaNasoentera.eq(1));
                            break;
                        case USO_GASTRONOMIA:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicUsoGastrostomia.eq(1));
                            break;
                        case USO_COLOSTOMIA:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicUsoColostomia.eq(1));
                            break;
                        case USO_CISTOSTOMIA:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicUsoCistostomia.eq(1));
                            break;

                        case USO_SVD:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicUsoSondVesicDemor.eq(1));
                            break;

                        case ACOMPANHAMENTO_PRE_OPERATORIO:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicAcompPreOperatorio.eq(1));
                            break;
                        case ACOMPANHAMENTO_POS_OPERATORIO:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicAcompPosOperatorio.eq(1));
                            break;
                        case ADAPTACAO_USO_ORTESE_PROTESE:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicAdaptUsoOrtesProt.eq(1));
                            break;
                        case REABILITACAO_DOMICILIAR:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicReabilitaDomiciliar.eq(1));
                            break;
                        case CUIDADOS_PALIATIVOS_ONCOLOGICOS:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicCuiddPaliatOncolog.eq(1));
                            break;
                        case CUIDADOS_PALIATIVOS_NAO_ONCOLOGICOS:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicCuiddPaliatNOncol.eq(1));
                            break;
                        case OXIGENOTERAPIA_DOMICILIAR:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicOxigenoterapiaDomic.eq(1));
                            break;
                        case USO_TRAQUEOSTOMIA:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicUsoTraqueostomia.eq(1));
                            break;
                        case USO_ASPIRADOR_VIAS_AEREAS:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicUsoAspirViaAerea.eq(1));
                            break;
                        case SUPORTE_VENTILATORIO_CPAP:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicSuportVentilCpap.eq(1));
                            break;
                        case SUPORTE_VENTILATORIO_BIPAP:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicSuportVentilBipap.eq(1));
                            break;
                        case DIALISE_PERITONIAL:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicDialisePeritonial.eq(1));
                            break;
                        case PARACENTESE:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicParacentese.eq(1));
                            break;

                        case MEDICACAO_PARENTERAL:
                            expressions.add(tbFatAvaliacaoElegibilidade.stCondicMedicacaoParenteral.eq(1));
                            break;
                        // Enum constants without a case add no condition, so such an id has no
                        // effect on the list.
                        default:
                            break;
                    }
                }
            }

            // The sentinel condition and the flag conditions all go into the same list and through
            // the same disjunction helper, producing one WHERE condition for this selector.
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }

        // CID codes are matched on nuCid of the CID dimension, so the selector holds CID codes
        // rather than dimension keys.
        List<String> cid10PrincipalValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.CID_10_PRINCIPAL);
        if (cid10PrincipalValues != null && !cid10PrincipalValues.isEmpty()) {
            // A named alias is used because the same CID dimension is joined again under other
            // aliases for the secondary filter; with a shared alias the two joins would collide
            // when both selectors are set.
            QTbDimCid tbDimCid = new QTbDimCid("cid10Principal");

            query = query.join(tbDimCid)
                    .on(tbDimCid.coSeqDimCid.eq(tbFatAvaliacaoElegibilidade.coDimCidPrincipal));

            query = query.where(tbDimCid.nuCid.in(cid10PrincipalValues));
        }

        // Either secondary CID column may carry the code, so the dimension is joined twice, once
        // per column, each under its own alias.
        List<String> cid10SecundarioValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.CID_10_SECUNDARIO);
        if (cid10SecundarioValues != null && !cid10SecundarioValues.isEmpty()) {
            QTbDimCid tbDimCidSec1 = new QTbDimCid("cid10Secundario1");

            // Left joins keep fact rows whose first or second secondary CID has no dimension row,
            // so a match on the other column is not lost before the WHERE runs.
            query = query.leftJoin(tbDimCidSec1)
                    .on(tbDimCidSec1.coSeqDimCid.eq(tbFatAvaliacaoElegibilidade.coDimCidSec1));

            // Separate alias so this second join of the CID dimension does not clash with
            // cid10Secundario1 or cid10Principal.
            QTbDimCid tbDimCidSec2 = new QTbDimCid("cid10Secundario2");

            query = query.leftJoin(tbDimCidSec2)
                    .on(tbDimCidSec2.coSeqDimCid.eq(tbFatAvaliacaoElegibilidade.coDimCidSec2));

            // Both IN tests go through the same disjunction helper; a row whose two secondary CIDs
            // are both missing has null nuCid on both aliases, and IN on null is not true in SQL,
            // so that row does not match.
            query = query.where(
                    QueryDslSqlHelper.disjunction(Arrays.asList(tbDimCidSec1.nuCid.in(cid10SecundarioValues),
                            tbDimCidSec2.nuCid.in(cid10SecundarioValues))));
        }

        // Conclusion destination is joined through coDimConclusaoModalidadeAd to the modality
        // dimension and filtered on that dimension's identifier.
        List<String> conclusaoDestinoValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.CONCLUSAO_DESTINO);
        if (conclusaoDestinoValues != null && !conclusaoDestinoValues.isEmpty()) {
            query = query.join(QTbDimModalidadeAd.tbDimModalidadeAd)
                    .on(QTbDimModalidadeAd.tbDimModalidadeAd.coSeqDimModalidadeAd.eq(tbFatAvaliacaoElegibilidade.coDimConclusaoModalidadeAd));

            query = query.where(QTbDimModalidadeAd.tbDimModalidadeAd.nuIdentificador.in(conclusaoDestinoValues));
        }

        // Eligibility destination joins the eligibility-type dimension on coDimTipoElegibilidade
        // and keeps rows whose type identifier is in the list.
        List<String> destinoElegibilidadeValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.DESTINO_ELEGIBILIDADE);
        if (destinoElegibilidadeValues != null && !destinoElegibilidadeValues.isEmpty()) {
            query = query.join(QTbDimTipoElegibilidade.tbDimTipoElegibilidade)
                    .on(QTbDimTipoElegibilidade.tbDimTipoElegibilidade.coSeqDimTipoElegibilidade.eq(tbFatAvaliacaoElegibilidade.coDimTipoElegibilidade));

            query = query.where(QTbDimTipoElegibilidade.tbDimTipoElegibilidade.nuIdentificador.in(destinoElegibilidadeValues));
        }

        // Same pattern as the condition filter, minus the sentinel branch: every id is resolved
        // through TipoInelegivelDbEnum and mapped to one ineligibility flag compared with 1.
        List<Long> motivoInelegibilidadeValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.MOTIVO_INELEGIBILIDADE);
        if (motivoInelegibilidadeValues != null && !motivoInelegibilidadeValues.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
            for (Long motivoInelegibilidade : motivoInelegibilidadeValues) {
                // Example: ids for INSTABILIDADE_CLINICA and AUSENCIA_CUIDADOR add
                // stInelegivelInstabilClinica = 1 and stInelegivelAusenciaCuidad = 1 as two
                // separate conditions.
                TipoInelegivelDbEnum motivoDbEnum = TipoInelegivelDbEnum.getEnumById(motivoInelegibilidade);
                switch (motivoDbEnum) {
                    case INSTABILIDADE_CLINICA:
                        expressions.add(tbFatAvaliacaoElegibilidade.stInelegivelInstabilClinica.eq(1));
                        break;
                    case NECESSIDADE_PROPEDEUTICA:
                        expressions.add(tbFatAvaliacaoElegibilidade.stInelegivelNecessidPropede.eq(1));
                        break;
                    case OUTRO_MOTIVO:
                        expressions.add(tbFatAvaliacaoElegibilidade.stInelegivelOutroMotivoCli.eq(1));
                        break;
                    case AUSENCIA_CUIDADOR:
                        expressions.add(tbFatAvaliacaoElegibilidade.stInelegivelAusenciaCuidad.eq(1));
                        break;
                    case OUTRAS_CONDICOES_SOCIAIS:
                        expressions.add(tbFatAvaliacaoElegibilidade.stInelegivelOutraCondiSoci.eq(1));
                        break;
                    // Reasons without a case add no condition, leaving the list as it was.
                    default:
                        break;
                }
            }

            // The collected reason conditions become one WHERE condition through the disjunction
            // helper, independent of the condition-flag list built above.
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }

        // Etnia and cuidador use the static dimension aliases and each is joined only inside its
        // own block, so neither join appears unless its selector has values.
        List<String> etniaValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.ETNIA);
        if (etniaValues != null && !etniaValues.isEmpty()) {
            query = query.join(QTbDimEtnia.tbDimEtnia)
                    .on(QTbDimEtnia.tbDimEtnia.coSeqDimEtnia.eq(tbFatAvaliacaoElegibilidade.coDimEtnia));

            query = query.where(QTbDimEtnia.tbDimEtnia.nuIdentificador.in(etniaValues));
        }

        List<String> cuidadorValues = selectors.dynamicSelectorValueOf(RelatorioFichaAvaliacaoElegibilidadeSeletores.CUIDADOR);
        if (cuidadorValues != null && !cuidadorValues.isEmpty()) {
            query = query.join(QTbDimCuidador.tbDimCuidador)
                    .on(QTbDimCuidador.tbDimCuidador.coSeqDimCuidador.eq(tbFatAvaliacaoElegibilidade.coDimCuidador));

            query = query.where(QTbDimCuidador.tbDimCuidador.nuIdentificador.in(cuidadorValues));
        }

        // The projection defines the subquery's columns: every alias here must match a path name
        // given in the constructor for the outer query to resolve it, which is why coDimCbo1,
        // coDimEquipe1 and coDimUnidadeSaude1 are exported without their suffix. Only fact columns
        // are projected, so the dimension joins above filter rows but add no columns.
        return query.list(
                tbFatAvaliacaoElegibilidade.coDimCbo1.as("coDimCbo"),
                tbFatAvaliacaoElegibilidade.coDimCbo2.as("coDimCbo2"),
                tbFatAvaliacaoElegibilidade.coDimCidPrincipal.as("coDimCidPrincipal"),
                tbFatAvaliacaoElegibilidade.coDimCidSec1.as("coDimCidSec1"),
                tbFatAvaliacaoElegibilidade.coDimCidSec2.as("coDimCidSec2"),
                tbFatAvaliacaoElegibilidade.coDimConclusaoModalidadeAd.as("coDimConclusaoModalidadeAd"),
                tbFatAvaliacaoElegibilidade.coDimCuidador.as("coDimCuidador"),
                tbFatAvaliacaoElegibilidade.coDimEquipe1.as("coDimEquipe"),
                tbFatAvaliacaoElegibilidade.coDimEquipe2.as("coDimEquipe2"),
                tbFatAvaliacaoElegibilidade.coDimEtnia.as("coDimEtnia"),
                tbFatAvaliacaoElegibilidade.coDimFaixaEtaria.as("coDimFaixaEtaria"),
                tbFatAvaliacaoElegibilidade.coDimMunicipio.as("coDimMunicipio"),
                tbFatAvaliacaoElegibilidade.coDimMunicipioCidadao.as("coDimMunicipioCidadao"),
                tbFatAvaliacaoElegibilidade.coDimMunicipioResidencia.as("coDimMunicipioResidencia"),
                tbFatAvaliacaoElegibilidade.coDimNacionalidade.as("coDimNacionalidade"),
                tbFatAvaliacaoElegibilidade.coDimPaisNascimento.as("coDimPaisNascimento"),
                tbFatAvaliacaoElegibilidade.coDimProcedenciaOrigem.as("coDimProcedenciaOrigem"),
                tbFatAvaliacaoElegibilidade.coDimProfissional1.as("codimprofissional"),
                tbFatAvaliacaoElegibilidade.coDimProfissional2.as("coDimProfissional2"),
                tbFatAvaliacaoElegibilidade.coDimRacaCor.as("coDimRacaCor"),
                tbFatAvaliacaoElegibilidade.coDimSexo.as("coDimSexo"),
                tbFatAvaliacaoElegibilidade.coDimTempo.as("coDimTempo"),
                tbFatAvaliacaoElegibilidade.coDimTipoElegibilidade.as("coDimTipoElegibilidade"),
                tbFatAvaliacaoElegibilidade.coDimTipoFicha.as("coDimTipoFicha"),
                tbFatAvaliacaoElegibilidade.coDimTipoLogradouro.as("coDimTipoLogradouro"),
                tbFatAvaliacaoElegibilidade.coDimTurno.as("coDimTurno"),
                tbFatAvaliacaoElegibilidade.coDimUnidadeSaude1.as("coDimUnidadeSaude"),
                tbFatAvaliacaoElegibilidade.coDimUnidadeSaude2.as("coDimUnidadeSaude2"),
                tbFatAvaliacaoElegibilidade.coSeqFatAvaliacaoElegibldd.as("coSeqFatAvaliacaoElegibldd"),
                tbFatAvaliacaoElegibilidade.dtEntradaBrasil.as("dtEntradaBrasil"),
                tbFatAvaliacaoElegibilidade.dtNascimento.as("dtNascimento"),
                tbFatAvaliacaoElegibilidade.dtNaturalizacao.as("dtNaturalizacao"),
                tbFatAvaliacaoElegibilidade.nuCns.as("nuCns"),
                tbFatAvaliacaoElegibilidade.nuCnsCuidador.as("nuCnsCuidador"),
                tbFatAvaliacaoElegibilidade.nuUuidFicha.as("nuUuidFicha"),

                tbFatAvaliacaoElegibilidade.stCondicAcamado.as("stCondicAcamado"),
                tbFatAvaliacaoElegibilidade.stCondicUsoSondVesicDemor.as("stCondicUsoSondVesicDemor"),
                tbFatAvaliacaoElegibilidade.stCondicAcompPreOperatorio.as("stCondicAcompPreOperatorio"),
                tbFatAvaliacaoElegibilidade.stCondicAcompPosOperatorio.as("stCondicAcompPosOperatorio"),
                tbFatAvaliacaoElegibilidade.stCondicAdaptUsoOrtesProt.as("stCondicAdaptUsoOrtesProt"),
                tbFatAvaliacaoElegibilidade.stCondicReabilitaDomiciliar.as("stCondicReabilitaDomiciliar"),
                tbFatAvaliacaoElegibilidade.stCondicCuiddPaliatOncolog.as("stCondicCuiddPaliatOncolog"),
                tbFatAvaliacaoElegibilidade.stCondicCuiddPaliatNOncol.as("stCondicCuiddPaliatNOncol"),
                tbFatAvaliacaoElegibilidade.stCondicOxigenoterapiaDomic.as("stCondicOxigenoterapiaDomic"),
                tbFatAvaliacaoElegibilidade.stCondicUsoTraqueostomia.as("stCondicUsoTraqueostomia"),
                tbFatAvaliacaoElegibilidade.stCondicUsoAspirViaAerea.as("stCondicUsoAspirViaAerea"),
                tbFatAvaliacaoElegibilidade.stCondicDomiciliado.as("stCondicDomiciliado"),
                tbFatAvaliacaoElegibilidade.stCondicSuportVentilCpap.as("stCondicSuportVentilCpap"),
                tbFatAvaliacaoElegibilidade.stCondicSuportVentilBipap.as("stCondicSuportVentilBipap"),
                tbFatAvaliacaoElegibilidade.stCondicDialisePeritonial.as("stCondicDialisePeritonial"),
                tbFatAvaliacaoElegibilidade.stCondicParacentese.as("stCondicParacentese"),
                tbFatAvaliacaoElegibilidade.stCondicMedicacaoParenteral.as("stCondicMedicacaoParenteral"),
                tbFatAvaliacaoElegibilidade.stCondicUlcerasFeridas.as("stCondicUlcerasFeridas"),
                tbFatAvaliacaoElegibilidade.stCondicAcompanhamNutricion.as("stCondicAcompanhamNutricion"),
                tbFatAvaliacaoElegibilidade.stCondicUsoSondaNasogastri.as("stCondicUsoSondaNasogastri"),
                tbFatAvaliacaoElegibilidade.stCondicUsoSondaNasoentera.as("stCondicUsoSondaNasoentera"),
                tbFatAvaliacaoElegibilidade.stCondicUsoGastrostomia.as("stCondicUsoGastrostomia"),
                tbFatAvaliacaoElegibilidade.stCondicUsoColostomia.as("stCondicUsoColostomia"),
                tbFatAvaliacaoElegibilidade.stCondicUsoCistostomia.as("stCondicUsoCistostomia"),
                tbFatAvaliacaoElegibilidade.stDesconheceNomeMae.as("stDesconheceNomeMae"),
                tbFatAvaliacaoElegibilidade.stDesconheceNomePai.as("stDesconheceNomePai"),
                tbFatAvaliacaoElegibilidade.stInelegivelInstabilClinica.as("stInelegivelInstabilClinica"),
                tbFatAvaliacaoElegibilidade.stInelegivelNecessidPropede.as("stInelegivelNecessidPropede"),
                tbFatAvaliacaoElegibilidade.stInelegivelOutroMotivoCli.as("stInelegivelOutroMotivoCli"),
                tbFatAvaliacaoElegibilidade.stInelegivelAusenciaCuidad.as("stInelegivelAusenciaCuidad"),
                tbFatAvaliacaoElegibilidade.stInelegivelOutraCondiSoci.as("stInelegivelOutraCondiSoci")
                );
    }

}
