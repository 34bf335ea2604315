/*
 * Builds a filtered subquery over the home-care attendance fact table and exposes its columns
 * under fixed aliases, so an outer report query can treat the result as a virtual table. The class
 * fields are typed paths that resolve against the subquery alias `table`, and each field name
 * matches an alias produced by the projection at the end of getQuery. getQuery starts from the
 * fact table and adds one restriction for each selector that is non-null or non-empty, then
 * selects the columns. Successive where calls are combined with AND, while the values inside one
 * multi-valued selector are combined with OR through QueryDslSqlHelper.disjunction. Dimension
 * tables are joined only when their selector is present, so an unfiltered call reads the fact
 * table alone.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar;

import static br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar.RelatorioFichaAtendimentoDomiciliarSeletores.CONDICOES_AVALIADAS;
import static br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar.RelatorioFichaAtendimentoDomiciliarSeletores.CONDICOES_AVALIADAS_CIAP2;
import static br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar.RelatorioFichaAtendimentoDomiciliarSeletores.CONDICOES_AVALIADAS_CID10;
import static br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar.RelatorioFichaAtendimentoDomiciliarSeletores.CONDUTA_DESFECHO;
import static br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar.RelatorioFichaAtendimentoDomiciliarSeletores.FAIXA_ETARIA;
import static br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar.RelatorioFichaAtendimentoDomiciliarSeletores.IDADE;
import static br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar.RelatorioFichaAtendimentoDomiciliarSeletores.LOCAL_DE_ATENDIMENTO;
import static br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar.RelatorioFichaAtendimentoDomiciliarSeletores.MODALIDADE_AD;
import static br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar.RelatorioFichaAtendimentoDomiciliarSeletores.OUTROS_PROCEDIMENTOS_SIGTAP;
import static br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar.RelatorioFichaAtendimentoDomiciliarSeletores.PROCEDIMENTOS;
import static br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar.RelatorioFichaAtendimentoDomiciliarSeletores.SEXO;
import static br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar.RelatorioFichaAtendimentoDomiciliarSeletores.TIPO_DE_ATENDIMENTO;
import static br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar.RelatorioFichaAtendimentoDomiciliarSeletores.TURNO;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCondutaAd.tbDimCondutaAd;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimFaixaEtaria.tbDimFaixaEtaria;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimLocalAtendimento.tbDimLocalAtendimento;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimModalidadeAd.tbDimModalidadeAd;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo.tbDimSexo;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempo.tbDimTempo;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoAtendimento.tbDimTipoAtendimento;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTurno.tbDimTurno;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar;

import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ETLHelper;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.UnitOption;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RangeValueUnit;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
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
import java.util.List;

/**
 * Virtual fact for home-care attendance records; the public paths let outer queries read the
 * subquery's columns through the alias supplied to the constructor.
 */
public class VirtualFactFichaAtendimentoDomiciliar extends VirtualFact<VirtualFactSelector> {

    /**
     * Each path is created against the inherited `table` alias. Its string name must equal an
     * alias in getQuery's list call, or an outer query would reference a column the subquery never
     * produces.
     */
    public final NumberPath<Long> coSeqFatAtendDomiciliar = Expressions.numberPath(Long.class, table, "coSeqFatAtendDomiciliar");
    /**
     * Backed by the source column coDimCbo1; the projection drops the suffix. coDimEquipe,
     * coDimProfissional and coDimUnidadeSaude follow the same pattern, while their "2"
     * counterparts keep their names.
     */
    public final NumberPath<Long> coDimCbo = Expressions.numberPath(Long.class, table, "coDimCbo");
    public final NumberPath<Long> coDimCbo2 = Expressions.numberPath(Long.class, table, "coDimCbo2");
    public final NumberPath<Long> coDimEquipe = Expressions.numberPath(Long.class, table, "coDimEquipe");
    public final NumberPath<Long> coDimEquipe2 = Expressions.numberPath(Long.class, table, "coDimEquipe2");
    public final NumberPath<Long> coDimLocalAtendimento = Expressions.numberPath(Long.class, table, "coDimLocalAtendimento");
    public final NumberPath<Long> coDimModalidadeAd = Expressions.numberPath(Long.class, table, "coDimModalidadeAd");
    public final NumberPath<Long> coDimMunicipio = Expressions.numberPath(Long.class, table, "coDimMunicipio");
    public final NumberPath<Long> coDimProfissional = Expressions.numberPath(Long.class, table, "coDimProfissional");
    public final NumberPath<Long> coDimProfissional2 = Expressions.numberPath(Long.class, table, "coDimProfissional2");
    public final NumberPath<Long> coDimSexo = Expressions.numberPath(Long.class, table, "coDimSexo");
    public final NumberPath<Long> coDimTempo = Expressions.numberPath(Long.class, table, "coDimTempo");
    public final NumberPath<Long> coDimTipoAtendimento = Expressions.numberPath(Long.class, table, "coDimTipoAtendimento");
    public final NumberPath<Long> coDimTipoFicha = Expressions.numberPath(Long.class, table, "coDimTipoFicha");
    public final NumberPath<Long> coDimTurno = Expressions.numberPath(Long.class, table, "coDimTurno");
    public final NumberPath<Long> coDimUnidadeSaude = Expressions.numberPath(Long.class, table, "coDimUnidadeSaude");
    public final NumberPath<Long> coDimUnidadeSaude2 = Expressions.numberPath(Long.class, table, "coDimUnidadeSaude2");
    public final NumberPath<Long> coDimFaixaEtaria = Expressions.numberPath(Long.class, table, "coDimFaixaEtaria");
    /**
     * Birth date exposed as java.sql.Date; getQuery also uses the source column when it filters by
     * age ranges.
     */
    public final DatePath<Date> dtNascimento = Expressions.datePath(Date.class, table, "dtNascimento");
    /**
     * Citizen identifiers and the record UUID are passed through unchanged from the fact table so
     * outer queries can use them.
     */
    public final StringPath nuCns = Expressions.stringPath(table, "nuCns");
    public final StringPath nuCpfCidadao = Expressions.stringPath(table, "nuCpfCidadao");
    public final StringPath nuUuidFicha = Expressions.stringPath(table, "nuUuidFicha");
    public final NumberPath<Integer> nuAtendimento = Expressions.numberPath(Integer.class, table, "nuAtendimento");
    /**
     * The stCondicaoAvaliadaN paths hold the 24 condition flags under neutral numbered names. The
     * mapping comes from the projection: 1 is stCondicAcamado, 2 stCondicDomiciliado, 3
     * stCondicUlcerasFeridas, and so on up to 24, stCondicMedicacaoParenteral. The declarations
     * are in string order, so 10 follows 1 here; that order has no bearing on the mapping.
     */
    public final NumberPath<Integer> stCondicaoAvaliada1 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada1");
    public final NumberPath<Integer> stCondicaoAvaliada10 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada10");
    public final NumberPath<Integer> stCondicaoAvaliada11 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada11");
    public final NumberPath<Integer> stCondicaoAvaliada12 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada12");
    public final NumberPath<Integer> stCondicaoAvaliada13 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada13");
    public final NumberPath<Integer> stCondicaoAvaliada14 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada14");
    public final NumberPath<Integer> stCondicaoAvaliada15 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada15");
    public final NumberPath<Integer> stCondicaoAvaliada16 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada16");
    public final NumberPath<Integer> stCondicaoAvaliada17 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada17");
    public final NumberPath<Integer> stCondicaoAvaliada18 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada18");
    public final NumberPath<Integer> stCondicaoAvaliada19 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada19");
    public final NumberPath<Integer> stCondicaoAvaliada2 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada2");
    public final NumberPath<Integer> stCondicaoAvaliada20 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada20");
    public final NumberPath<Integer> stCondicaoAvaliada21 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada21");
    public final NumberPath<Integer> stCondicaoAvaliada22 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada22");
    public final NumberPath<Integer> stCondicaoAvaliada23 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada23");
    public final NumberPath<Integer> stCondicaoAvaliada24 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada24");
    public final NumberPath<Integer> stCondicaoAvaliada3 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada3");
    public final NumberPath<Integer> stCondicaoAvaliada4 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada4");
    public final NumberPath<Integer> stCondicaoAvaliada5 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada5");
    public final NumberPath<Integer> stCondicaoAvaliada6 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada6");
    public final NumberPath<Integer> stCondicaoAvaliada7 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada7");
    public final NumberPath<Integer> stCondicaoAvaliada8 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada8");
    public final NumberPath<Integer> stCondicaoAvaliada9 = Expressions.numberPath(Integer.class, table, "stCondicaoAvaliada9");
    /**
     * Conduct/outcome dimension key, selected last in the projection and also used by the
     * CONDUTA_DESFECHO filter.
     */
    public final NumberPath<Long> coDimCondutaAd = Expressions.numberPath(Long.class, table, "coDimCondutaAd");

    /**
     * The alias is handed to the superclass before any field initializer runs, so all the paths
     * above are built against the alias given here. Two instances with different aliases can
     * therefore appear in the same outer query.
     */
    public VirtualFactFichaAtendimentoDomiciliar(SimplePath<Void> table) {
        super(table);
    }

    /**
     * Returns the filtered projection as a list subquery; it does not execute anything itself, and
     * the caller decides how it is embedded. Each selector is independent and may be absent.
     */
    @Override
    public ListSubQuery<Tuple> getQuery(VirtualFactSelector selectors) {
        // Every later step reassigns `query` from the builder's return value, so filters and joins
        // accumulate on one subquery.
        SQLSubQuery query = new SQLSubQuery().from(tbFatAtendimentoDomiciliar);

        // Municipality is an exact match on the fact table's own key; no join is needed.
        if (selectors.getIdDimMunicipio() != null) {
            query = query.where(tbFatAtendimentoDomiciliar.coDimMunicipio.eq(selectors.getIdDimMunicipio()));
        }
        
        // Health unit, team, professional and CBO filters test only the "1" columns; the "2"
        // columns are projected but never filtered.
        if (selectors.getIdDimUnidadeSaude() != null) {
            query = query.where(tbFatAtendimentoDomiciliar.coDimUnidadeSaude1.eq(selectors.getIdDimUnidadeSaude()));
        }
        
        if (selectors.getIdDimEquipe() != null) {
            query = query.where(tbFatAtendimentoDomiciliar.coDimEquipe1.eq(selectors.getIdDimEquipe()));
        }
        
        // Uses IN rather than eq, so the selector value can hold several professionals, and a row
        // matches if its coDimProfissional1 is any of them.
        if (selectors.getIdDimProfissional() != null) {
            query = query.where(tbFatAtendimentoDomiciliar.coDimProfissional1.in(selectors.getIdDimProfissional()));
        }
        
        if(selectors.getIdDimCbo() != null) {
            query = query.where(tbFatAtendimentoDomiciliar.coDimCbo1.eq(selectors.getIdDimCbo()));
        }
        
        // Filters by CBO group through an inner join, so rows whose coDimCbo1 has no row in the
        // chosen group are dropped.
        if (selectors.getGrupoCboIdentificador() != null) {
            // The join alias is derived from the subquery alias, so the name stays distinct when
            // several virtual facts are joined into one outer query.
            QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo(table.toString() + "_tbDimGrupoCbo");
            query = query.join(tbDimGrupoCbo)
                .on(tbDimGrupoCbo.nuGrupoCbo.eq(selectors.getGrupoCboIdentificador()).and(tbDimGrupoCbo.coDimCbo.eq(tbFatAtendimentoDomiciliar.coDimCbo1)));
        }
        
        // Restricts the time dimension key to the selected period through the shared helper (named
        // betwenn as it stands).
        if (selectors.getPeriodo() != null) {
            query = query.where(ReportQueryDslSqlHelper.betwenn(tbFatAtendimentoDomiciliar.coDimTempo, selectors.getPeriodo()));
        }

        // Shift filter: a left join to the shift dimension, then an IN test on its identifier.
        // Unmatched rows carry a NULL identifier and fail the IN, so the result behaves like an
        // inner join restricted to the chosen shifts.
        List<String> turnos = selectors.dynamicSelectorValueOf(TURNO);
        if(turnos != null && !turnos.isEmpty()) {
        	query = query.leftJoin(tbDimTurno).on(tbDimTurno.coSeqDimTurno.eq(tbFatAtendimentoDomiciliar.coDimTurno));
        	query = query.where(tbDimTurno.nuIdentificador.in(turnos));
        }
        
        // Age-group filter, built the same way: join by surrogate key, then match the public
        // identifier against the selected values.
        List<String> faixasEtarias = selectors.dynamicSelectorValueOf(FAIXA_ETARIA);
        if(faixasEtarias != null && !faixasEtarias.isEmpty()) {
        	query = query.leftJoin(tbDimFaixaEtaria).on(tbDimFaixaEtaria.coSeqDimFaixaEtaria.eq(tbFatAtendimentoDomiciliar.coDimFaixaEtaria));
        	query = query.where(tbDimFaixaEtaria.nuIdentificador.in(faixasEtarias));
        }
        
        // Age filter. It joins the time dimension to get the registration date, then computes the
        // age at that date in the unit each range requests.
        List<RangeValueUnit<Integer>> idades = selectors.dynamicSelectorValueOf(IDADE);
        if(idades != null && !idades.isEmpty()) {
            // An inner join: a fact row without a matching time row cannot have its age computed
            // and is excluded.
            query = query.join(tbDimTempo).on(tbDimTempo.coSeqDimTempo.eq(tbFatAtendimentoDomiciliar.coDimTempo));
            List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
            for (RangeValueUnit<Integer> rangeValue : idades) {
                // Each range carries its own unit, which UnitOption turns into a SQL date part.
                // Ranges in years and in months can therefore be mixed in one request.
                DatePart datePart = UnitOption.valueOf(rangeValue.getUnit()).getDatePart();
                NumberExpression<Integer> datediff = SQLExpressions.datediff(datePart, tbFatAtendimentoDomiciliar.dtNascimento, tbDimTempo.dtRegistro);
                // between is inclusive at both ends. For example, a range of 0 to 4 in years keeps
                // a birth on 2019-06-01 registered on 2023-06-01, since the difference is 4;
                // whether a partial year counts depends on the database's datediff.
                expressions.add(datediff.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
            }
            // The ranges are ORed, so a row is kept when its age falls in any selected range.
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }
        
        // Sex, attendance place, home-care modality and attendance type filters all follow the
        // same left join plus IN pattern on the dimension's nuIdentificador.
        List<String> sexos = selectors.dynamicSelectorValueOf(SEXO);
        if(sexos != null && !sexos.isEmpty()) {
        	query = query.leftJoin(tbDimSexo).on(tbDimSexo.coSeqDimSexo.eq(tbFatAtendimentoDomiciliar.coDimSexo));
        	query = query.where(tbDimSexo.nuIdentificador.in(sexos));
        }
        
        List<String> locaisAtendimento = selectors.dynamicSelectorValueOf(LOCAL_DE_ATENDIMENTO);
        if(locaisAtendimento != null && !locaisAtendimento.isEmpty()) {
        	query = query.leftJoin(tbDimLocalAtendimento).on(tbDimLocalAtendimento.coSeqDimLocalAtendimento.eq(tbFatAtendimentoDomiciliar.coDimLocalAtendimento));
        	query = query.where(tbDimLocalAtendimento.nuIdentificador.in(locaisAtendimento));
        }
        
        List<String> modalidadesAd = selectors.dynamicSelectorValueOf(MODALIDADE_AD);
        if(modalidadesAd != null && !modalidadesAd.isEmpty()) {
        	query = query.leftJoin(tbDimModalidadeAd).on(tbDimModalidadeAd.coSeqDimModalidadeAd.eq(tbFatAtendimentoDomiciliar.coDimModalidadeAd));
        	query = query.where(tbDimModalidadeAd.nuIdentificador.in(modalidadesAd));
        }
        
        List<String> tiposAtendimento = selectors.dynamicSelectorValueOf(TIPO_DE_ATENDIMENTO);
        if(tiposAtendimento != null && !tiposAtendimento.isEmpty()) {
        	query = query.leftJoin(tbDimTipoAtendimento).on(tbDimTipoAtendimento.coSeqDimTipoAtendimento.eq(tbFatAtendimentoDomiciliar.coDimTipoAtendimento));
        	query = query.where(tbDimTipoAtendimento.nuIdentificador.in(tiposAtendimento));
        }
        
        // Evaluated-condition filter. Selected ids are numeric: one sentinel id means "no
        // condition", and the others are resolved through SituacaoPresenteDbEnum to a single flag
        // column.
        List<Long> condicoesAvaliadas = selectors.dynamicSelectorValueOf(CONDICOES_AVALIADAS);
        if(condicoesAvaliadas != null && !condicoesAvaliadas.isEmpty()) {
        	List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
    		// Each selected id adds one alternative; all alternatives are ORed at the end. For
    		// example, selecting the sentinel and ACAMADO keeps rows with no flag set plus rows
    		// with stCondicAcamado = 1.
    		for (Long condicao : condicoesAvaliadas) {
    			// "no condition" option: none of the evaluated conditions is flagged
    			if(condicao.compareTo(Options.NULL_VALUE.longValue()) == 0) {
    				// Adds up the same 24 flag columns the switch tests and requires the total to
    				// be 0. In SQL, a NULL in any flag makes the sum NULL, so that row does not
    				// satisfy this alternative.
    				expressions.add(tbFatAtendimentoDomiciliar.stCondicAcamado.add(tbFatAtendimentoDomiciliar.stCondicDomiciliado).add(tbFatAtendimentoDomiciliar.stCondicUlcerasFeridas)
    								.add(tbFatAtendimentoDomiciliar.stCondicAcompanhamNutricion).add(tbFatAtendimentoDomiciliar.stCondicUsoSondaNasogastri).add(tbFatAtendimentoDomiciliar.stCondicUsoSondaNasoentera)
    								.add(tbFatAtendimentoDomiciliar.stCondicUsoGastrostomia).add(tbFatAtendimentoDomiciliar.stCondicUsoColostomia).add(tbFatAtendimentoDomiciliar.stCondicUsoCistostomia)
    								.add(tbFatAtendimentoDomiciliar.stCondicUsoSondVesicDemor).add(tbFatAtendimentoDomiciliar.stCondicAcompPreOperatorio).add(tbFatAtendimentoDomiciliar.stCondicAcompPosOperatorio)
    								.add(tbFatAtendimentoDomiciliar.stCondicAdaptUsoOrtesProt).add(tbFatAtendimentoDomiciliar.stCondicReabilitaDomiciliar).add(tbFatAtendimentoDomiciliar.stCondicCuiddPaliatOncolog)
    								.add(tbFatAtendimentoDomiciliar.stCondicCuiddPaliatNOncol).add(tbFatAtendimentoDomiciliar.stCondicOxigenoterapiaDomic).add(tbFatAtendimentoDomiciliar.stCondicUsoTraqueostomia)
    								.add(tbFatAtendimentoDomiciliar.stCondicUsoAspirViaAerea).add(tbFatAtendimentoDomiciliar.stCondicSuportVentilCpap).add(tbFatAtendimentoDomiciliar.stCondicSuportVentilBipap)
    								.add(tbFatAtendimentoDomiciliar.stCondicDialisePeritonial).add(tbFatAtendimentoDomiciliar.stCondicParacentese).add(tbFatAtendimentoDomiciliar.stCondicMedicacaoParenteral).eq(0));
    				// Skips the enum lookup for the sentinel, which is handled fully above.
    				continue;
    			}
    			
    			// Ids that resolve to no enum constant are ignored, so they contribute no
    			// alternative at all.
    			SituacaoPresenteDbEnum enumById = SituacaoPresenteDbEnum.getEnumById(condicao);
    			if(enumById == null) continue;
    			
				// Each case maps one enum constant to its flag column, set to 1. Adding a new
				// condition means adding a case here, a term to the zero-sum above, and a column
				// to the projection.
				switch (enumById) {
    				case ACAMADO:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicAcamado.eq(1));
    					break;
    				case DOMICILIADO:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicDomiciliado.eq(1));
    					break;
    				case ULCERAS_FERIDAS:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicUlcerasFeridas.eq(1));
    					break;
    				case ACOMPANHAMENTO_NUTRICIONAL:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicAcompanhamNutricion.eq(1));
    					break;
    				case USO_SNG:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicUsoSondaNasogastri.eq(1));
    					break;
    				case USO_SNE:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicUsoSondaNasoentera.eq(1));
    					break;
    				case USO_GASTRONOMIA:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicUsoGastrostomia.eq(1));
    					break;
    				case USO_COLOSTOMIA:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicUsoColostomia.eq(1));
    					break;
    				case USO_CISTOSTOMIA:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicUsoCistostomia.eq(1));
    					break;
    				case USO_SVD:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicUsoSondVesicDemor.eq(1));
    					break;
    				case ACOMPANHAMENTO_PRE_OPERATORIO:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicAcompPreOperatorio.eq(1));
    					break;
    				case ACOMPANHAMENTO_POS_OPERATORIO:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicAcompPosOperatorio.eq(1));
    					break;
    				case ADAPTACAO_USO_ORTESE_PROTESE:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicAdaptUsoOrtesProt.eq(1));
    					break;
    				case REABILITACAO_DOMICILIAR:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicReabilitaDomiciliar.eq(1));
    					break;
    				case CUIDADOS_PALIATIVOS_ONCOLOGICOS:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicCuiddPaliatOncolog.eq(1));
    					break;
    				case CUIDADOS_PALIATIVOS_NAO_ONCOLOGICOS:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicCuiddPaliatNOncol.eq(1));
    					break;
    				case OXIGENOTERAPIA_DOMICILIAR:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicOxigenoterapiaDomic.eq(1));
    					break;
    				case USO_TRAQUEOSTOMIA:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicUsoTraqueostomia.eq(1));
    					break;
    				case USO_ASPIRADOR_VIAS_AEREAS:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicUsoAspirViaAerea.eq(1));
    					break;
    				case SUPORTE_VENTILATORIO_CPAP:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicSuportVentilCpap.eq(1));
    					break;
    				case SUPORTE_VENTILATORIO_BIPAP:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicSuportVentilBipap.eq(1));
    					break;
    				case DIALISE_PERITONIAL:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicDialisePeritonial.eq(1));
    					break;
    				case PARACENTESE:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicParacentese.eq(1));
    					break;
    				case MEDICACAO_PARENTERAL:
    					expressions.add(tbFatAtendimentoDomiciliar.stCondicMedicacaoParenteral.eq(1));
    					break;
    				// Constants with no case here add nothing, just like unknown ids.
    				default:
    					break;
				}
			}
    		
    		// One WHERE clause ORs all the alternatives gathered for this selector.
    		query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }
        
        // CID-10 filter. It matches the denormalised text column dsFiltroCids against a LIKE
        // pattern from ETLHelper.dsFilterCondition, the same helper used for CIAP-2 and
        // procedures. Several codes are ORed.
        List<String> cids = selectors.dynamicSelectorValueOf(CONDICOES_AVALIADAS_CID10);
        if (cids != null && !cids.isEmpty()) {
    		List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
            for (String cid : cids) {
            	expressions.add(tbFatAtendimentoDomiciliar.dsFiltroCids.like(ETLHelper.dsFilterCondition(cid)));
    		}
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }
        
        // CIAP-2 filter, built the same way over dsFiltroCiaps.
        List<String> ciaps = selectors.dynamicSelectorValueOf(CONDICOES_AVALIADAS_CIAP2);
        if(ciaps != null && !ciaps.isEmpty()) {
        	List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
            for (String ciap : ciaps) {
            	expressions.add(tbFatAtendimentoDomiciliar.dsFiltroCiaps.like(ETLHelper.dsFilterCondition(ciap)));
    		}
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }
        
        // Procedure filter. Each selected code is first expanded through
        // RelatorioProcedimentosMapping, and only the mapped codes become LIKE alternatives over
        // dsFiltroProcedimentos. A code with no mapped entries adds no alternative.
        List<String> procedimentos = selectors.dynamicSelectorValueOf(PROCEDIMENTOS);
        if(procedimentos != null && !procedimentos.isEmpty()) {
        	List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
            for (String procedimento : procedimentos) {
            	// One selected code can yield several patterns, all ORed with the patterns from
            	// other selected codes.
            	for (String proced : RelatorioProcedimentosMapping.getInstance().mappedCodesByCodigo(procedimento)) {
                	expressions.add(tbFatAtendimentoDomiciliar.dsFiltroProcedimentos.like(ETLHelper.dsFilterCondition(proced)));
				}
    		}
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }
        
        // SIGTAP "other procedures" filter. Unlike the procedures filter, it matches the selected
        // code itself as well as each mapped code. It also writes its LIKE patterns inline instead
        // of using ETLHelper.
        List<String> outrosProcedimentos = selectors.dynamicSelectorValueOf(OUTROS_PROCEDIMENTOS_SIGTAP);
        if(outrosProcedimentos != null && !outrosProcedimentos.isEmpty()) {
        	List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
            for (String procedimento : outrosProcedimentos) {
        		// The pattern "%|" + code + "%|%" matches when some '|' in the column is followed
        		// by text that begins with the code, with a later '|' after it. For code 123 it
        		// would match the text "|1234|".
        		expressions.add(tbFatAtendimentoDomiciliar.dsFiltroProcedimentos.like("%|"+procedimento+"%|%"));
            	for (String proced : RelatorioProcedimentosMapping.getInstance().mappedCodesByCodigo(procedimento)) {
                	// Mapped codes use the same inline pattern, so the direct code and its
                	// mappings are tested the same way.
                	expressions.add(tbFatAtendimentoDomiciliar.dsFiltroProcedimentos.like("%|"+proced+"%|%"));
				}
    		}
            query = query.where(QueryDslSqlHelper.disjunction(expressions));
        }
        
        // Conduct/outcome filter through the conduct dimension's identifier, using the same left
        // join plus IN pattern as the other dimension filters.
        List<String> condutasDesfecho = selectors.dynamicSelectorValueOf(CONDUTA_DESFECHO);
        if(condutasDesfecho != null && !condutasDesfecho.isEmpty()) {
        	query = query.leftJoin(tbDimCondutaAd).on(tbDimCondutaAd.coSeqDimCondutaAd.eq(tbFatAtendimentoDomiciliar.coDimCondutaAd));
        	query = query.where(tbDimCondutaAd.nuIdentificador.in(condutasDesfecho));
        }
        
        // Projection. Every alias must equal a field name declared above, because outer queries
        // read the columns through those paths. The "1" columns lose their suffix here, and each
        // condition flag gets its numbered stCondicaoAvaliadaN alias; renaming one without the
        // other breaks the outer query.
        return query.list(tbFatAtendimentoDomiciliar.coSeqFatAtendDomiciliar.as("coSeqFatAtendDomiciliar"),
        				  tbFatAtendimentoDomiciliar.coDimCbo1.as("coDimCbo"),
        				  tbFatAtendimentoDomiciliar.coDimCbo2.as("coDimCbo2"),
        				  tbFatAtendimentoDomiciliar.coDimEquipe1.as("coDimEquipe"),
        				  tbFatAtendimentoDomiciliar.coDimEquipe2.as("coDimEquipe2"),
        				  tbFatAtendimentoDomiciliar.coDimLocalAtendimento.as("coDimLocalAtendimento"),
        				  tbFatAtendimentoDomiciliar.coDimModalidadeAd.as("coDimModalidadeAd"),
        				  tbFatAtendimentoDomiciliar.coDimMunicipio.as("coDimMunicipio"),
        				  tbFatAtendimentoDomiciliar.coDimProfissional1.as("coDimProfissional"),
        				  tbFatAtendimentoDomiciliar.coDimProfissional2.as("coDimProfissional2"),
        				  tbFatAtendimentoDomiciliar.coDimSexo.as("coDimSexo"),
        				  tbFatAtendimentoDomiciliar.coDimTempo.as("coDimTempo"),
        				  tbFatAtendimentoDomiciliar.coDimTipoAtendimento.as("coDimTipoAtendimento"),
        				  tbFatAtendimentoDomiciliar.coDimTipoFicha.as("coDimTipoFicha"),
        				  tbFatAtendimentoDomiciliar.coDimTurno.as("coDimTurno"),
        				  tbFatAtendimentoDomiciliar.coDimUnidadeSaude1.as("coDimUnidadeSaude"),
        				  tbFatAtendimentoDomiciliar.coDimUnidadeSaude2.as("coDimUnidadeSaude2"),
        				  tbFatAtendimentoDomiciliar.coDimFaixaEtaria.as("coDimFaixaEtaria"),
        				  tbFatAtendimentoDomiciliar.dtNascimento.as("dtNascimento"),
        				  tbFatAtendimentoDomiciliar.nuCns.as("nuCns"),
        				  tbFatAtendimentoDomiciliar.nuCpfCidadao.as("nuCpfCidadao"),
        				  tbFatAtendimentoDomiciliar.nuUuidFicha.as("nuUuidFicha"),
        				  tbFatAtendimentoDomiciliar.nuAtendimento.as("nuAtendimento"),
        				  tbFatAtendimentoDomiciliar.stCondicAcamado.as("stCondicaoAvaliada1"),
        				  tbFatAtendimentoDomiciliar.stCondicUsoSondVesicDemor.as("stCondicaoAvaliada10"),
        				  tbFatAtendimentoDomiciliar.stCondicAcompPreOperatorio.as("stCondicaoAvaliada11"),
        				  tbFatAtendimentoDomiciliar.stCondicAcompPosOperatorio.as("stCondicaoAvaliada12"),
        				  tbFatAtendimentoDomiciliar.stCondicAdaptUsoOrtesProt.as("stCondicaoAvaliada13"),
        				  tbFatAtendimentoDomiciliar.stCondicReabilitaDomiciliar.as("stCondicaoAvaliada14"),
        				  tbFatAtendimentoDomiciliar.stCondicCuiddPaliatOncolog.as("stCondicaoAvaliada15"),
        				  tbFatAtendimentoDomiciliar.stCondicCuiddPaliatNOncol.as("stCondicaoAvaliada16"),
        				  tbFatAtendimentoDomiciliar.stCondicOxigenoterapiaDomic.as("stCondicaoAvaliada17"),
        				  tbFatAtendimentoDomiciliar.stCondicUsoTraqueostomia.as("stCondicaoAvaliada18"),
        				  tbFatAtendimentoDomiciliar.stCondicUsoAspirViaAerea.as("stCondicaoAvaliada19"),
        				  tbFatAtendimentoDomiciliar.stCondicDomiciliado.as("stCondicaoAvaliada2"),
        				  tbFatAtendimentoDomiciliar.stCondicSuportVentilCpap.as("stCondicaoAvaliada20"),
        				  tbFatAtendimentoDomiciliar.stCondicSuportVentilBipap.as("stCondicaoAvaliada21"),
        				  tbFatAtendimentoDomiciliar.stCondicDialisePeritonial.as("stCondicaoAvaliada22"),
        				  tbFatAtendimentoDomiciliar.stCondicParacentese.as("stCondicaoAvaliada23"),
        				  tbFatAtendimentoDomiciliar.stCondicMedicacaoParenteral.as("stCondicaoAvaliada24"),
        				  tbFatAtendimentoDomiciliar.stCondicUlcerasFeridas.as("stCondicaoAvaliada3"),
        				  tbFatAtendimentoDomiciliar.stCondicAcompanhamNutricion.as("stCondicaoAvaliada4"),
        				  tbFatAtendimentoDomiciliar.stCondicUsoSondaNasogastri.as("stCondicaoAvaliada5"),
        				  tbFatAtendimentoDomiciliar.stCondicUsoSondaNasoentera.as("stCondicaoAvaliada6"),
        				  tbFatAtendimentoDomiciliar.stCondicUsoGastrostomia.as("stCondicaoAvaliada7"),
        				  tbFatAtendimentoDomiciliar.stCondicUsoColostomia.as("stCondicaoAvaliada8"),
        				  tbFatAtendimentoDomiciliar.stCondicUsoCistostomia.as("stCondicaoAvaliada9"),
        				  tbFatAtendimentoDomiciliar.coDimCondutaAd.as("coDimCondutaAd"));
    }

}
