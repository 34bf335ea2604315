/*
 * Builds a filtered SQL subquery over the QTbFatAtendimentoOdonto fact table and exposes its
 * output columns as typed paths on a virtual table. Each public path is bound to the inherited
 * table and carries the same name as an alias in the final select list, so an outer query can read
 * subquery columns through these fields. getQuery starts from the fact table and, for each
 * selector that is present and non-empty, adds a WHERE condition. Filters keyed by identifiers
 * first add an inner join to the matching dimension table. Successive where calls are ANDed, while
 * the values of one multi-valued selector are folded into a single disjunction.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ETLHelper;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.UnitOption;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RangeValueUnit;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoOdontoDbEnum;
import br.gov.bradebex.esus.model.res.enums.VigilanciaEmSaudeBucalDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimFaixaEtaria;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimLocalAtendimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoAtendimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoConsultaOdonto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTurno;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoOdonto;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;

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
 * Pairs a typed column catalogue (the fields) with a query builder (getQuery), so the fields stay
 * usable only while their string names match the .as(...) aliases at the end of getQuery.
 */
public class VirtualFactFichaAtendimentoOdontologica extends VirtualFact<VirtualFactSelector> {

    /**
     * Java runs these initializers only after super(table) completes, so every path reads whatever
     * the superclass constructor left in table; renaming a path string without renaming the
     * matching alias in getQuery breaks outer references to that column.
     */
    public final NumberPath<Long> coSeqFatAtdOdnt = Expressions
	    .numberPath(Long.class, table, "coSeqFatAtdOdnt");
    /**
     * The fact columns with suffix 1 are exposed without the suffix (coDimCbo1 becomes coDimCbo),
     * while the suffix 2 columns keep theirs; the same pattern holds for equipe, profissional and
     * unidade de saude.
     */
    public final NumberPath<Long> coDimCbo = Expressions.numberPath(
	    Long.class, table, "coDimCbo");
    public final NumberPath<Long> coDimCbo2 = Expressions.numberPath(
	    Long.class, table, "coDimCbo2");
    public final NumberPath<Long> coDimEquipe = Expressions.numberPath(
	    Long.class, table, "coDimEquipe");
    public final NumberPath<Long> coDimEquipe2 = Expressions.numberPath(
	    Long.class, table, "coDimEquipe2");
    public final NumberPath<Long> coDimLocalAtendimento = Expressions
	    .numberPath(Long.class, table, "coDimLocalAtendimento");
    public final NumberPath<Long> coDimMunicipio = Expressions.numberPath(
	    Long.class, table, "coDimMunicipio");
    public final NumberPath<Long> coDimProfissional = Expressions.numberPath(
	    Long.class, table, "coDimProfissional");
    public final NumberPath<Long> coDimProfissional2 = Expressions
	    .numberPath(Long.class, table, "coDimProfissional2");
    public final NumberPath<Long> coDimSexo = Expressions.numberPath(
	    Long.class, table, "coDimSexo");
    public final NumberPath<Long> coDimTempo = Expressions.numberPath(
	    Long.class, table, "coDimTempo");
    public final NumberPath<Long> coDimTipoAtendimento = Expressions
	    .numberPath(Long.class, table, "coDimTipoAtendimento");
    public final NumberPath<Long> coDimTipoConsulta = Expressions.numberPath(
	    Long.class, table, "coDimTipoConsulta");
    public final NumberPath<Long> coDimTipoFicha = Expressions.numberPath(
	    Long.class, table, "coDimTipoFicha");
    public final NumberPath<Long> coDimTurno = Expressions.numberPath(
	    Long.class, table, "coDimTurno");
    public final NumberPath<Long> coDimUnidadeSaude = Expressions.numberPath(
	    Long.class, table, "coDimUnidadeSaude");
    public final NumberPath<Long> coDimUnidadeSaude2 = Expressions
	    .numberPath(Long.class, table, "coDimUnidadeSaude2");
    /**
     * The only date column in the output; getQuery also uses the fact table's dtNascimento to
     * compute ages for the IDADE filter.
     */
    public final DatePath<Date> dtNascimento = Expressions.datePath(
	    Date.class, table, "dtNascimento");
    public final NumberPath<Long> coDimFaixaEtaria = Expressions.numberPath(
	    Long.class, table, "coDimFaixaEtaria");
    /**
     * String identifiers are passed through unchanged from the fact row; no filter in getQuery
     * reads them.
     */
    public final StringPath nuCns = Expressions.stringPath(table, "nuCns");
    public final StringPath nuCpfCidadao = Expressions.stringPath(table,
	    "nuCpfCidadao");
    public final StringPath nuUuidFicha = Expressions.stringPath(table,
	    "nuUuidFicha");
    /**
     * Integer paths from here on mirror fact columns of the same name; the st* columns are
     * compared against 0 and 1 in getQuery, and their sums are compared against 0 for the
     * NULL_VALUE options.
     */
    public final NumberPath<Integer> nuAtendimento = Expressions.numberPath(
	    Integer.class, table, "nuAtendimento");
    /**
     * The seven stConduta* columns are the targets of the CONDUTAS_DESFECHOS selector, one column
     * per enum constant handled in that switch.
     */
    public final NumberPath<Integer> stCondutaConsultaAgendada = Expressions
	    .numberPath(Integer.class, table, "stCondutaConsultaAgendada");
    public final NumberPath<Integer> stCondutaOutrosProfissioAb = Expressions
	    .numberPath(Integer.class, table, "stCondutaOutrosProfissioAb");
    public final NumberPath<Integer> stCondutaAgendamentoNasf = Expressions
	    .numberPath(Integer.class, table, "stCondutaAgendamentoNasf");
    public final NumberPath<Integer> stCondutaAgendamentoEmulti = Expressions
	    .numberPath(Integer.class, table, "stCondutaAgendamentoEmulti");
    public final NumberPath<Integer> stCondutaAgendamentoGrupos = Expressions
	    .numberPath(Integer.class, table, "stCondutaAgendamentoGrupos");
    public final NumberPath<Integer> stCondutaAltaEpisodio = Expressions
	    .numberPath(Integer.class, table, "stCondutaAltaEpisodio");
    public final NumberPath<Integer> stCondutaTratamentoConcluid = Expressions
	    .numberPath(Integer.class, table, "stCondutaTratamentoConcluid");
    /**
     * The twelve stEncaminhamento* columns are the targets of the ENCAMINHAMENTOS selector, and
     * all twelve are summed when NULL_VALUE is chosen.
     */
    public final NumberPath<Integer> stEncaminhamentoNecessEspec = Expressions
	    .numberPath(Integer.class, table, "stEncaminhamentoNecessEspec");
    public final NumberPath<Integer> stEncaminhamentoRadiologia = Expressions
	    .numberPath(Integer.class, table, "stEncaminhamentoRadiologia");
    public final NumberPath<Integer> stEncaminhamentoOutros = Expressions
	    .numberPath(Integer.class, table, "stEncaminhamentoOutros");
    public final NumberPath<Integer> stEncaminhamentoCirurgiaBmf = Expressions
	    .numberPath(Integer.class, table, "stEncaminhamentoCirurgiaBmf");
    public final NumberPath<Integer> stEncaminhamentoEndodontia = Expressions
	    .numberPath(Integer.class, table, "stEncaminhamentoEndodontia");
    public final NumberPath<Integer> stEncaminhamentoEstomatologi = Expressions
	    .numberPath(Integer.class, table, "stEncaminhamentoEstomatologi");
    public final NumberPath<Integer> stEncaminhamentoImplantodont = Expressions
	    .numberPath(Integer.class, table, "stEncaminhamentoImplantodont");
    public final NumberPath<Integer> stEncaminhamentoOdontopediat = Expressions
	    .numberPath(Integer.class, table, "stEncaminhamentoOdontopediat");
    public final NumberPath<Integer> stEncaminhamentoOrtodOrtop = Expressions
	    .numberPath(Integer.class, table, "stEncaminhamentoOrtodOrtop");
    public final NumberPath<Integer> stEncaminhamentoPeriodontia = Expressions
	    .numberPath(Integer.class, table, "stEncaminhamentoPeriodontia");
    public final NumberPath<Integer> stEncaminhamentoProteseDent = Expressions
	    .numberPath(Integer.class, table, "stEncaminhamentoProteseDent");
    public final NumberPath<Integer> stEncaminhamentoNaoAplica = Expressions
	    .numberPath(Integer.class, table, "stEncaminhamentoNaoAplica");
    /**
     * These three columns back the FORNECIMENTO selector, where codes 1, 2 and 3 pick them in this
     * order.
     */
    public final NumberPath<Integer> stFornecimentoEscovaDental = Expressions
	    .numberPath(Integer.class, table, "stFornecimentoEscovaDental");
    public final NumberPath<Integer> stFornecimentoCremeDental = Expressions
	    .numberPath(Integer.class, table, "stFornecimentoCremeDental");
    public final NumberPath<Integer> stFornecimentoFioDental = Expressions
	    .numberPath(Integer.class, table, "stFornecimentoFioDental");
    public final NumberPath<Integer> stGestante = Expressions.numberPath(
	    Integer.class, table, "stGestante");
    public final NumberPath<Integer> stPacienteNecessidadesEspec = Expressions
	    .numberPath(Integer.class, table, "stPacienteNecessidadesEspec");
    /**
     * The seven stVigil* columns back the VIGILANCIA_EM_SAUDE_BUCAL selector, and all seven are
     * summed for its NULL_VALUE option.
     */
    public final NumberPath<Integer> stVigilAbscessoDentoalveola = Expressions
	    .numberPath(Integer.class, table, "stVigilAbscessoDentoalveola");
    public final NumberPath<Integer> stVigilAlteracTecidosMoles = Expressions
	    .numberPath(Integer.class, table, "stVigilAlteracTecidosMoles");
    public final NumberPath<Integer> stVigilDorDente = Expressions
	    .numberPath(Integer.class, table, "stVigilDorDente");
    public final NumberPath<Integer> stVigilFendasFissurasLabio = Expressions
	    .numberPath(Integer.class, table, "stVigilFendasFissurasLabio");
    public final NumberPath<Integer> stVigilFluoroseDentaria = Expressions
	    .numberPath(Integer.class, table, "stVigilFluoroseDentaria");
    public final NumberPath<Integer> stVigilTraumatDentoalveolar = Expressions
	    .numberPath(Integer.class, table, "stVigilTraumatDentoalveolar");
    public final NumberPath<Integer> stVigilNaoIdentificado = Expressions
	    .numberPath(Integer.class, table, "stVigilNaoIdentificado");

    /**
     * The table path given here is the alias the outer query uses for this subquery; all fields
     * above are built against it, and its string form also names the grupo CBO join alias.
     */
    public VirtualFactFichaAtendimentoOdontologica(SimplePath<Void> table) {
	super(table);
    }

    /**
     * Returns an unexecuted subquery; each selector block below is independent and either leaves
     * the query untouched when its value is null or empty, or narrows it further, so the result
     * set can only shrink as selectors are added.
     */
    @Override
    public ListSubQuery<Tuple> getQuery(VirtualFactSelector selectors) {

	// query is reassigned after every join and where so the chain keeps the latest builder; each
	// block depends on that value and not on a fresh instance.
	SQLSubQuery query = new SQLSubQuery()
		.from(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto);

	// Plain equality filters on fact columns need no join; a null selector value means no
	// restriction on that dimension.
	if (selectors.getIdDimMunicipio() != null) {
	    query = query
		.where(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimMunicipio
		    .eq(selectors.getIdDimMunicipio()));
	}

	// The selector is compared against the suffix 1 column only; rows whose unit sits only in
	// coDimUnidadeSaude2 do not match.
	if (selectors.getIdDimUnidadeSaude() != null) {
	    query = query
		.where(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimUnidadeSaude1
		    .eq(selectors.getIdDimUnidadeSaude()));
	}

	// As with the unit filter, only coDimEquipe1 is tested here.
	if (selectors.getIdDimEquipe() != null) {
	    query = query
		.where(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimEquipe1
		    .eq(selectors.getIdDimEquipe()));
	}

	// Unlike its neighbours this selector is tested with in(...), so getIdDimProfissional supplies
	// a collection and any listed professional in coDimProfissional1 matches.
	if (selectors.getIdDimProfissional() != null) {
	    query = query
		.where(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimProfissional1
		    .in(selectors.getIdDimProfissional()));
	}

	// Compares against coDimCbo1, the same column the grupo CBO join below links to.
	if (selectors.getIdDimCbo() != null) {
	    query = query
		.where(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimCbo1
		    .eq(selectors.getIdDimCbo()));
	}

	// The alias is derived from the outer table's name, so a table path whose string is t yields
	// the alias t_tbDimGrupoCbo for this dimension.
	if (selectors.getGrupoCboIdentificador() != null) {
	    QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo(table.toString()
		    + "_tbDimGrupoCbo");
	    // Inner join whose ON clause carries both the group filter and the link to coDimCbo1, so a
	    // fact row survives only when its CBO belongs to the requested group; no separate where is
	    // needed.
	    query = query
		.join(tbDimGrupoCbo)
		.on(tbDimGrupoCbo.nuGrupoCbo
		    .eq(selectors.getGrupoCboIdentificador())
		    .and(tbDimGrupoCbo.coDimCbo
			.eq(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimCbo1)));
	}

	// The period is turned into a range condition on coDimTempo by
	// ReportQueryDslSqlHelper.betwenn; this filter uses the key directly and does not join
	// tbDimTempo.
	if (selectors.getPeriodo() != null) {
	    query = query.where(ReportQueryDslSqlHelper.betwenn(
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimTempo,
		selectors.getPeriodo()));
	}

	// Dynamic selectors return typed lists keyed by the
	// RelatorioFichaAtendimentoOdontologicoSeletores constant; the declared element type here
	// (String, Integer, Long or RangeValueUnit) must match what that selector holds.
	List<String> turnos = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.TURNO);
	// The turno filter compares public identifiers (nuIdentificador) rather than surrogate keys,
	// which is why it joins tbDimTurno first; rows whose coDimTurno has no dimension row are
	// dropped by the inner join.
	if (turnos != null && !turnos.isEmpty()) {
	    query = query
		.join(QTbDimTurno.tbDimTurno)
		.on(QTbDimTurno.tbDimTurno.coSeqDimTurno
		    .eq(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimTurno));
	    query = query.where(QTbDimTurno.tbDimTurno.nuIdentificador
		.in(turnos));
	}

	List<String> sexos = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.SEXO);
	// Same join-then-in pattern as turno, applied to tbDimSexo.
	if (sexos != null && !sexos.isEmpty()) {
	    query = query.join(QTbDimSexo.tbDimSexo).on(
		QTbDimSexo.tbDimSexo.coSeqDimSexo
		    .eq(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimSexo));
	    query = query.where(QTbDimSexo.tbDimSexo.nuIdentificador.in(sexos));
	}

	// The values are matched straight against the integer flag column, so a list holding both 0
	// and 1 admits every row whose flag is 0 or 1.
	List<Integer> necessidadesEspeciais = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.PACIENTE_COM_NECESSIDADES_ESPECIAIS);
	if (necessidadesEspeciais != null && !necessidadesEspeciais.isEmpty()) {
	    query = query
		.where(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stPacienteNecessidadesEspec
		    .in(necessidadesEspeciais));
	}

	// Matched directly against stGestante in the same way as the special-needs flag.
	List<Integer> gestantes = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.GESTANTE);
	if (gestantes != null && !gestantes.isEmpty()) {
	    query = query
		.where(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stGestante
		    .in(gestantes));
	}

	// Filters by age-band identifiers through tbDimFaixaEtaria; this is separate from the IDADE
	// filter below, and both can apply at once.
	List<String> faixasEtarias = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.FAIXA_ETARIA);
	if (faixasEtarias != null && !faixasEtarias.isEmpty()) {
	    query = query
		.join(QTbDimFaixaEtaria.tbDimFaixaEtaria)
		.on(QTbDimFaixaEtaria.tbDimFaixaEtaria.coSeqDimFaixaEtaria
		    .eq(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimFaixaEtaria));
	    query = query
		.where(QTbDimFaixaEtaria.tbDimFaixaEtaria.nuIdentificador
		    .in(faixasEtarias));
	}

	// Each RangeValueUnit gives a unit plus inclusive start and end values, and a row passes if
	// its age falls in any one of the ranges.
	List<RangeValueUnit<Integer>> idades = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.IDADE);
	if (idades != null && !idades.isEmpty()) {
	    // The age is measured at the record's date, taken from tbDimTempo.dtRegistro, so the join
	    // to tbDimTempo is required; the period filter above does not add this join.
	    query = query.join(QTbDimTempo.tbDimTempo).on(
		QTbDimTempo.tbDimTempo.coSeqDimTempo
		    .eq(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimTempo));
	    // One BETWEEN condition is collected per range before they are combined, so several ranges
	    // widen the filter instead of narrowing it.
	    List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
	    for (RangeValueUnit<Integer> rangeValue : idades) {
		// The unit name is resolved through UnitOption to a SQL DatePart, so the same numeric
		// range means different spans depending on the unit.
		DatePart datePart = UnitOption
		    .valueOf(rangeValue.getUnit()).getDatePart();
		// datediff counts units from birth date to record date; with a yearly unit, a patient at 3
		// full units passes a 0 to 4 range but not a 5 to 9 range.
		NumberExpression<Integer> datediff = SQLExpressions
		    .datediff(
			datePart,
			QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.dtNascimento,
			QTbDimTempo.tbDimTempo.dtRegistro);
		// SQL BETWEEN includes both ends, so a range of 5 to 5 selects exactly the value 5.
		expressions
		    .add(datediff.between(rangeValue.getStartValue(),
			rangeValue.getEndValue()));
	    }
	    // The per-range conditions are combined by disjunction and added as one where, which is
	    // then ANDed with all other filters.
	    query = query.where(QueryDslSqlHelper.disjunction(expressions));
	}

	// Same join-then-in pattern on tbDimLocalAtendimento keyed by nuIdentificador.
	List<String> locaisAtendimento = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.LOCAL_DE_ATENDIMENTO);
	if (locaisAtendimento != null && !locaisAtendimento.isEmpty()) {
	    query = query
		.join(QTbDimLocalAtendimento.tbDimLocalAtendimento)
		.on(QTbDimLocalAtendimento.tbDimLocalAtendimento.coSeqDimLocalAtendimento
		    .eq(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimLocalAtendimento));
	    query = query
		.where(QTbDimLocalAtendimento.tbDimLocalAtendimento.nuIdentificador
		    .in(locaisAtendimento));
	}

	// Same join-then-in pattern on tbDimTipoAtendimento.
	List<String> tiposAtendimento = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.TIPO_DE_ATENDIMENTO);
	if (tiposAtendimento != null && !tiposAtendimento.isEmpty()) {
	    query = query
		.join(QTbDimTipoAtendimento.tbDimTipoAtendimento)
		.on(QTbDimTipoAtendimento.tbDimTipoAtendimento.coSeqDimTipoAtendimento
		    .eq(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimTipoAtendimento));
	    query = query
		.where(QTbDimTipoAtendimento.tbDimTipoAtendimento.nuIdentificador
		    .in(tiposAtendimento));
	}

	// Same join-then-in pattern on tbDimTipoConsultaOdonto, joined through its
	// coSeqDimTipoCnsultaOdonto key as the field is spelled.
	List<String> tiposConsulta = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.TIPO_DE_CONSULTA);
	if (tiposConsulta != null && !tiposConsulta.isEmpty()) {
	    query = query
		.join(QTbDimTipoConsultaOdonto.tbDimTipoConsultaOdonto)
		.on(QTbDimTipoConsultaOdonto.tbDimTipoConsultaOdonto.coSeqDimTipoCnsultaOdonto
		    .eq(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimTipoConsulta));
	    query = query
		.where(QTbDimTipoConsultaOdonto.tbDimTipoConsultaOdonto.nuIdentificador
		    .in(tiposConsulta));
	}

	// CIAP codes are searched inside the denormalized text column dsFiltroCiaps using LIKE
	// patterns built by ETLHelper.dsFilterCondition, one pattern per code.
	List<String> ciaps = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.CIAP);
	if (ciaps != null && !ciaps.isEmpty()) {
	    List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
	    // Each code contributes one LIKE; the row matches the CIAP filter if any pattern matches.
	    for (String ciap : ciaps) {
		expressions
		    .add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.dsFiltroCiaps
			.like(ETLHelper.dsFilterCondition(ciap)));
	    }
	    query = query.where(QueryDslSqlHelper.disjunction(expressions));
	}

	// The CID filter works exactly like the CIAP filter but against dsFiltroCids.
	List<String> cids = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.CID);
	if (cids != null && !cids.isEmpty()) {
	    List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
	    for (String cid : cids) {
		expressions
		    .add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.dsFiltroCids
			.like(ETLHelper.dsFilterCondition(cid)));
	    }
	    query = query.where(QueryDslSqlHelper.disjunction(expressions));
	}

	// Ids are either Options.NULL_VALUE or ids resolved through VigilanciaEmSaudeBucalDbEnum; each
	// id adds one condition and the conditions are ORed.
	List<Long> vigilancias = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.VIGILANCIA_EM_SAUDE_BUCAL);
	if (vigilancias != null && !vigilancias.isEmpty()) {
	    List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
	    // The loop variable is a boxed Long, and compareTo is used so that the comparison is by
	    // value rather than by reference.
	    for (Long vigilanciaBuacal : vigilancias) {
		// NULL_VALUE selects records with no surveillance flag set
		if (vigilanciaBuacal.compareTo(Options.NULL_VALUE.longValue()) == 0) {
		    // Adds the seven flags in SQL and requires the total to be 0, so with 0/1 flags only
		    // rows with every flag at 0 match; a row with a single flag at 1 sums to 1 and fails,
		    // and a NULL in any flag makes the sum NULL, which does not match either.
		    expressions
			.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilAbscessoDentoalveola
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilAlteracTecidosMoles)
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilDorDente)
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilFendasFissurasLabio)
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilFluoroseDentaria)
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilTraumatDentoalveolar)
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilNaoIdentificado)
			    .eq(0));
		} else {
		    // Every enum constant listed here maps to exactly one stVigil* column tested for 1;
		    // any other constant reaches default and adds no condition.
		    switch (VigilanciaEmSaudeBucalDbEnum
			.getEnumById(vigilanciaBuacal)) {
			case ABSCESSO_DENTO_ALVEOLAR:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilAbscessoDentoalveola
				    .eq(1));
			    break;
			case ALTERACAO_EM_TECIDOS_MOLES:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilAlteracTecidosMoles
				    .eq(1));
			    break;
			case DOR_DE_DENTE:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilDorDente
				    .eq(1));
			    break;
			case FENDAS_OU_FISSURAS_LABIO_PALATAIS:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilFendasFissurasLabio
				    .eq(1));
			    break;
			case FLUOROSE_DENTARIA_MODERADA_OU_SEVERA:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilFluoroseDentaria
				    .eq(1));
			    break;
			case TRAUMATISMO_DENTO_ALVEOLAR:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilTraumatDentoalveolar
				    .eq(1));
			    break;
			case NAO_IDENTIFICADO:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilNaoIdentificado
				    .eq(1));
			    break;
			default:
			    break;
		    }
		}
	    }
	    // One disjunction of all chosen surveillance options is added, so choosing NULL_VALUE
	    // together with a specific option admits rows with no flag set as well as rows with that
	    // flag.
	    query = query.where(QueryDslSqlHelper.disjunction(expressions));
	}

	// Each selected procedure code is expanded through RelatorioProcedimentosMapping into its
	// mapped codes before matching.
	List<String> procedimentos = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.PROCEDIMENTOS);
	if (procedimentos != null && !procedimentos.isEmpty()) {
	    List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
	    for (String procedimento : procedimentos) {
		// Every mapped code adds one LIKE on dsFiltroProcedimentos, so one selected code can
		// produce several alternatives; only the mapped codes are searched here, not the selected
		// code itself.
		for (String proced : RelatorioProcedimentosMapping.getInstance()
		    .mappedCodesByCodigo(procedimento)) {
		    expressions
			.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.dsFiltroProcedimentos
			    .like(ETLHelper.dsFilterCondition(proced)));
		}
	    }
	    // All mapped-code patterns across all selected procedures go into one disjunction.
	    query = query.where(QueryDslSqlHelper.disjunction(expressions));
	}

	// Unlike PROCEDIMENTOS, this selector matches the raw code as well as its mapped codes.
	List<String> outrosProcedimentos = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.OUTROS_PROCEDIMENTOS);
	if (outrosProcedimentos != null && !outrosProcedimentos.isEmpty()) {
	    List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
	    for (String procedimento : outrosProcedimentos) {
		// The pattern "%|" + code + "%|%" matches text containing a bar directly followed by the
		// code, with another bar somewhere later; for code ABC it matches ...|ABC...|... and,
		// since the code is followed by %, also codes that start with ABC.
		expressions.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.dsFiltroProcedimentos
		    .like("%|" + procedimento + "%|%"));
		// The mapped codes are then added with the same ETLHelper pattern used by the
		// PROCEDIMENTOS filter.
		for (String proced : RelatorioProcedimentosMapping.getInstance()
		    .mappedCodesByCodigo(procedimento)) {
		    expressions
			.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.dsFiltroProcedimentos
			    .like(ETLHelper.dsFilterCondition(proced)));
		}
	    }
	    query = query.where(QueryDslSqlHelper.disjunction(expressions));
	}

	// Ids are NULL_VALUE or the small codes 1 to 3 handled in the switch below; each adds one
	// condition and all are ORed.
	List<Long> fornecimentos = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.FORNECIMENTO);
	if (fornecimentos != null && !fornecimentos.isEmpty()) {
	    List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
	    for (Long fornecimento : fornecimentos) {
		// NULL_VALUE selects records with nothing supplied
		if (fornecimento.compareTo(Options.NULL_VALUE.longValue()) == 0) {
		    // The three supply flags are summed and must total 0, so only rows with nothing
		    // supplied match, under the same NULL rule as the surveillance sum.
		    expressions
			.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stFornecimentoEscovaDental
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stFornecimentoCremeDental)
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stFornecimentoFioDental)
			    .eq(0));
		} else {
		    // The codes are read as int: 1 tests stFornecimentoEscovaDental, 2
		    // stFornecimentoCremeDental and 3 stFornecimentoFioDental; any other value adds
		    // nothing.
		    switch (fornecimento.intValue()) {
			case 1:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stFornecimentoEscovaDental
				    .eq(1));
			    break;
			case 2:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stFornecimentoCremeDental
				    .eq(1));
			    break;
			case 3:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stFornecimentoFioDental
				    .eq(1));
			    break;
		    }
		}
	    }
	    query = query.where(QueryDslSqlHelper.disjunction(expressions));
	}

	// Outcome ids are resolved through TipoEncaminhamentoOdontoDbEnum, the same enum used for
	// ENCAMINHAMENTOS, but this switch handles only the conduct constants; there is no NULL_VALUE
	// branch here.
	List<Long> condutas = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.CONDUTAS_DESFECHOS);
	if (condutas != null && !condutas.isEmpty()) {
	    List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
	    for (Long desfecho : condutas) {
		// The resolved constant chooses which stConduta* column must equal 1.
		TipoEncaminhamentoOdontoDbEnum encaminhamento = TipoEncaminhamentoOdontoDbEnum
		    .getEnumById(desfecho);
		switch (encaminhamento) {
		    case RETORNO_PARA_CONSULTA_AGENDADA:
			expressions
			    .add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stCondutaConsultaAgendada
				.eq(1));
			break;
		    case AGENDAMENTO_P_OUTROS_PROFISSIONAIS_AB:
			expressions
			    .add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stCondutaOutrosProfissioAb
				.eq(1));
			break;
		    case AGENDAMENTO_P_NASF:
			expressions
			    .add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stCondutaAgendamentoNasf
				.eq(1));
			break;
		    case AGENDAMENTO_P_EMULTI:
			expressions
			    .add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stCondutaAgendamentoEmulti
				.eq(1));
			break;
		    case AGENDAMENTO_P_GRUPOS:
			expressions
			    .add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stCondutaAgendamentoGrupos
				.eq(1));
			break;
		    case ALTA_DO_EPISODIO:
			expressions
			    .add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stCondutaAltaEpisodio
				.eq(1));
			break;
		    case TRATAMENTO_CONCLUIDO:
			expressions
			    .add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stCondutaTratamentoConcluid
				.eq(1));
			break;
		    // Constants that belong to the referral group, or any other unlisted constant, add no
		    // condition in this selector.
		    default:
			break;
		}
	    }
	    // All chosen conduct options are ORed into one condition, so a row with any one of them
	    // set to 1 passes.
	    query = query.where(QueryDslSqlHelper.disjunction(expressions));
	}

	// Referral ids follow the same shape as the surveillance filter: NULL_VALUE tests the sum of
	// all flags, any other id is resolved through the enum to one flag.
	List<Long> encaminhamentos = selectors
	    .dynamicSelectorValueOf(RelatorioFichaAtendimentoOdontologicoSeletores.ENCAMINHAMENTOS);
	if (encaminhamentos != null && !encaminhamentos.isEmpty()) {
	    List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
	    for (Long desfecho : encaminhamentos) {
		// NULL_VALUE selects records with no referral flag set
		if (desfecho.compareTo(Options.NULL_VALUE.longValue()) == 0) {
		    // All twelve referral flags, including stEncaminhamentoNaoAplica, are summed and
		    // compared with 0, so a row flagged only as not applicable does not count as having no
		    // referral.
		    expressions
			.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoNecessEspec
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoCirurgiaBmf)
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoEndodontia)
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoEstomatologi)
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoImplantodont)
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoOdontopediat)
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoOrtodOrtop)
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoPeriodontia)
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoProteseDent)
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoRadiologia)
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoOutros)
			    .add(
				QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoNaoAplica)
			    .eq(0));
		} else {
		    // Only the referral constants listed below map to columns; conduct constants from the
		    // same enum reach default and add nothing.
		    TipoEncaminhamentoOdontoDbEnum encaminhamento = TipoEncaminhamentoOdontoDbEnum
			.getEnumById(desfecho);
		    switch (encaminhamento) {
			case PACIENTES_COM_NECESSIDADES_ESPECIAIS:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoNecessEspec
				    .eq(1));
			    break;
			case CIRURGIA_BMF:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoCirurgiaBmf
				    .eq(1));
			    break;
			case ENDODONTIA:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoEndodontia
				    .eq(1));
			    break;
			case ESTOMATOLOGIA:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoEstomatologi
				    .eq(1));
			    break;
			case IMPLANTODONTIA:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoImplantodont
				    .eq(1));
			    break;
			case ODONTOPEDIATRIA:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoOdontopediat
				    .eq(1));
			    break;
			case ORTODONTIA_ORTOPEDIA:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoOrtodOrtop
				    .eq(1));
			    break;
			case PERIODONTIA:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoPeriodontia
				    .eq(1));
			    break;
			case PROTESE_DENTARIA:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoProteseDent
				    .eq(1));
			    break;
			case RADIOLOGIA:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoRadiologia
				    .eq(1));
			    break;
			case OUTROS:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoOutros
				    .eq(1));
			    break;
			case NAO_SE_APLICA:
			    expressions
				.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoNaoAplica
				    .eq(1));
			    break;
			default:
			    break;
		    }
		}
	    }
	    // The referral disjunction is the last filter; it is ANDed with every earlier filter
	    // before the select list is applied.
	    query = query.where(QueryDslSqlHelper.disjunction(expressions));
	}

	// The select list aliases each fact column with the exact name used by the matching field
	// above, in the same order as the fields, so the virtual table's paths resolve against this
	// subquery; coSeqFatAtdOdnt is the fact row's own key.
	return query
	    .list(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coSeqFatAtdOdnt
		.as("coSeqFatAtdOdnt"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimCbo1
		    .as("coDimCbo"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimCbo2
		    .as("coDimCbo2"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimEquipe1
		    .as("coDimEquipe"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimEquipe2
		    .as("coDimEquipe2"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimLocalAtendimento
		    .as("coDimLocalAtendimento"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimMunicipio
		    .as("coDimMunicipio"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimProfissional1
		    .as("coDimProfissional"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimProfissional2
		    .as("coDimProfissional2"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimSexo
		    .as("coDimSexo"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimTempo
		    .as("coDimTempo"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimTipoAtendimento
		    .as("coDimTipoAtendimento"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimTipoConsulta
		    .as("coDimTipoConsulta"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimTipoFicha
		    .as("coDimTipoFicha"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimTurno
		    .as("coDimTurno"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimUnidadeSaude1
		    .as("coDimUnidadeSaude"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimUnidadeSaude2
		    .as("coDimUnidadeSaude2"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.dtNascimento
		    .as("dtNascimento"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimFaixaEtaria
		    .as("coDimFaixaEtaria"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.nuCns
		    .as("nuCns"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.nuCpfCidadao
		    .as("nuCpfCidadao"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.nuUuidFicha
		    .as("nuUuidFicha"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.nuAtendimento
		    .as("nuAtendimento"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stCondutaConsultaAgendada
		    .as("stCondutaConsultaAgendada"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stCondutaOutrosProfissioAb
		    .as("stCondutaOutrosProfissioAb"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stCondutaAgendamentoNasf
		    .as("stCondutaAgendamentoNasf"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stCondutaAgendamentoEmulti
		    .as("stCondutaAgendamentoEmulti"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stCondutaAgendamentoGrupos
		    .as("stCondutaAgendamentoGrupos"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stCondutaAltaEpisodio
		    .as("stCondutaAltaEpisodio"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stCondutaTratamentoConcluid
		    .as("stCondutaTratamentoConcluid"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoNecessEspec
		    .as("stEncaminhamentoNecessEspec"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoRadiologia
		    .as("stEncaminhamentoRadiologia"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoOutros
		    .as("stEncaminhamentoOutros"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoCirurgiaBmf
		    .as("stEncaminhamentoCirurgiaBmf"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoEndodontia
		    .as("stEncaminhamentoEndodontia"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoEstomatologi
		    .as("stEncaminhamentoEstomatologi"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoImplantodont
		    .as("stEncaminhamentoImplantodont"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoOdontopediat
		    .as("stEncaminhamentoOdontopediat"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoOrtodOrtop
		    .as("stEncaminhamentoOrtodOrtop"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoPeriodontia
		    .as("stEncaminhamentoPeriodontia"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoProteseDent
		    .as("stEncaminhamentoProteseDent"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stEncaminhamentoNaoAplica
		    .as("stEncaminhamentoNaoAplica"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stFornecimentoEscovaDental
		    .as("stFornecimentoEscovaDental"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stFornecimentoCremeDental
		    .as("stFornecimentoCremeDental"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stFornecimentoFioDental
		    .as("stFornecimentoFioDental"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stGestante
		    .as("stGestante"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stPacienteNecessidadesEspec
		    .as("stPacienteNecessidadesEspec"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilAbscessoDentoalveola
		    .as("stVigilAbscessoDentoalveola"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilAlteracTecidosMoles
		    .as("stVigilAlteracTecidosMoles"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilDorDente
		    .as("stVigilDorDente"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilFendasFissurasLabio
		    .as("stVigilFendasFissurasLabio"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilFluoroseDentaria
		    .as("stVigilFluoroseDentaria"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilTraumatDentoalveolar
		    .as("stVigilTraumatDentoalveolar"),
		QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.stVigilNaoIdentificado
		    .as("stVigilNaoIdentificado"));
    }
}
