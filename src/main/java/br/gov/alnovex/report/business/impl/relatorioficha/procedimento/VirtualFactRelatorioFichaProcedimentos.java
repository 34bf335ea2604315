/*
 * Builds the subquery over the procedure-attendance fact table that this virtual fact exposes to
 * the report. Each fixed selector field (municipality, health unit, team, professional, CBO, CBO
 * group, period) and each dynamic selector (shift, sex, initial listening, age band, age ranges,
 * place of attendance, procedure codes) adds a join or condition only when it is set and
 * non-empty. Separate filters are ANDed together, so a selector with nothing set returns every
 * fact row. The selected columns are aliased with the same names as the path fields declared on
 * the class, so rows of the subquery can be read through those fields.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimento;

import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ETLHelper;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.UnitOption;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RangeValueUnit;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimFaixaEtaria;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimLocalAtendimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTurno;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedAtend;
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
 * Virtual fact whose columns are declared as paths on the caller's table alias and filled by the
 * subquery from getQuery.
 */
public class VirtualFactRelatorioFichaProcedimentos extends VirtualFact<VirtualFactSelector> {

	/**
	 * Every path below uses the table alias given to the constructor, and its name must equal an
	 * alias in the final select list, or the outer query would reference a column the subquery
	 * does not produce.
	 */
	public final NumberPath<Long> coFatProcedimento = Expressions.numberPath(Long.class, table, "coFatProcedimento");
	public final NumberPath<Long> coDimCbo = Expressions.numberPath(Long.class, table, "coDimCbo");
	public final NumberPath<Long> coDimEquipe = Expressions.numberPath(Long.class, table, "coDimEquipe");
	public final NumberPath<Long> coDimFaixaEtaria = Expressions.numberPath(Long.class, table, "coDimFaixaEtaria");
	public final NumberPath<Long> coDimLocalAtendimento = Expressions.numberPath(Long.class, table, "coDimLocalAtendimento");
	public final NumberPath<Long> coDimMunicipio = Expressions.numberPath(Long.class, table, "coDimMunicipio");
	public final NumberPath<Long> coDimProfissional = Expressions.numberPath(Long.class, table, "coDimProfissional");
	public final NumberPath<Long> coDimSexo = Expressions.numberPath(Long.class, table, "coDimSexo");
	public final NumberPath<Long> coDimTempo = Expressions.numberPath(Long.class, table, "coDimTempo");
	public final NumberPath<Long> coDimTipoFicha = Expressions.numberPath(Long.class, table, "coDimTipoFicha");
	public final NumberPath<Long> coDimTurno = Expressions.numberPath(Long.class, table, "coDimTurno");
	public final NumberPath<Long> coDimUnidadeSaude = Expressions.numberPath(Long.class, table, "coDimUnidadeSaude");
	
	public final DatePath<Date> dtNascimento = Expressions.datePath(Date.class, table, "dtNascimento");
	public final StringPath nuCns = Expressions.stringPath(table, "nuCns");
	public final StringPath nuCpfCidadao = Expressions.stringPath(table, "nuCpfCidadao");
	public final StringPath nuUuidFicha = Expressions.stringPath(table, "nuUuidFicha");

	public final NumberPath<Integer> nuAtendimento = Expressions.numberPath(Integer.class, table, "nuAtendimento");
	public final NumberPath<Integer> stEscutaInicial = Expressions.numberPath(Integer.class, table, "stEscutaInicial");
	
	/**
	 * The table path is the alias the subquery is embedded under; getQuery also reuses its string
	 * form to name the CBO group join.
	 */
	public VirtualFactRelatorioFichaProcedimentos(SimplePath<Void> table) {
		super(table);
	}

	/**
	 * Starts from the whole fact table and narrows it step by step; each where call is ANDed with
	 * the previous ones.
	 */
	@Override
	public ListSubQuery<Tuple> getQuery(VirtualFactSelector selectors) {
		
		SQLSubQuery query = new SQLSubQuery().from(QTbFatProcedAtend.tbFatProcedAtend);
		
		if(selectors.getIdDimMunicipio() != null) {
			query = query.where(QTbFatProcedAtend.tbFatProcedAtend.coDimMunicipio.eq(selectors.getIdDimMunicipio()));
		}
		
		if(selectors.getIdDimUnidadeSaude() != null) {
			query = query.where(QTbFatProcedAtend.tbFatProcedAtend.coDimUnidadeSaude.eq(selectors.getIdDimUnidadeSaude()));
		}
		
		if(selectors.getIdDimEquipe() != null) {
			query = query.where(QTbFatProcedAtend.tbFatProcedAtend.coDimEquipe.eq(selectors.getIdDimEquipe()));
		}
		
		if(selectors.getIdDimProfissional() != null) {
			// Matched with in rather than eq, so the selector carries a collection of
			// professionals and any of them qualifies.
			query = query.where(QTbFatProcedAtend.tbFatProcedAtend.coDimProfissional.in(selectors.getIdDimProfissional()));
		}
		
		if(selectors.getIdDimCbo() != null) {
			query = query.where(QTbFatProcedAtend.tbFatProcedAtend.coDimCbo.eq(selectors.getIdDimCbo()));
		}
		
		if(selectors.getGrupoCboIdentificador() != null){
			// The alias is built from the table path's string, so a table named f gives
			// f_tbDimGrupoCbo. The inner join acts as a filter: fact rows whose CBO is not in the
			// requested group have no join partner and are dropped.
			QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo(table.toString() + "_tbDimGrupoCbo");
			query = query.join(tbDimGrupoCbo).on(tbDimGrupoCbo.nuGrupoCbo.eq(selectors.getGrupoCboIdentificador())
					.and(tbDimGrupoCbo.coDimCbo.eq(QTbFatProcedAtend.tbFatProcedAtend.coDimCbo)));
		}
		
		// Limits the time dimension key to the selected period through the report helper.
		if(selectors.getPeriodo() != null) {
			query = query.where(ReportQueryDslSqlHelper.betwenn(
					QTbFatProcedAtend.tbFatProcedAtend.coDimTempo, selectors.getPeriodo()));
		}
		
		// Dynamic selectors return null or an empty list when unused; both cases skip the join, so
		// no extra dimension table is touched.
		List<String> turnoFilters = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosSeletores.TURNO);
		if(turnoFilters != null && !turnoFilters.isEmpty()) {
			// The shift identifier lives on the shift dimension, so the join is needed before
			// filtering on nuIdentificador.
			query = query.join(QTbDimTurno.tbDimTurno).on(QTbDimTurno.tbDimTurno.coSeqDimTurno.eq(
					QTbFatProcedAtend.tbFatProcedAtend.coDimTurno));
			query = query.where(QTbDimTurno.tbDimTurno.nuIdentificador.in(turnoFilters));
		}
		
		List<String> sexoFilters = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosSeletores.SEXO);
		if(sexoFilters != null && !sexoFilters.isEmpty()) {
			query = query.join(QTbDimSexo.tbDimSexo).on(QTbDimSexo.tbDimSexo.coSeqDimSexo.eq(
					QTbFatProcedAtend.tbFatProcedAtend.coDimSexo));
			query = query.where(QTbDimSexo.tbDimSexo.nuIdentificador.in(sexoFilters));
		}
		
		List<Integer> escutaInicialFilters = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosSeletores.ESCUTA_INICIAL);
		if(escutaInicialFilters != null && !escutaInicialFilters.isEmpty()) {
			// Initial listening is a column of the fact itself, so no join is needed.
			query = query.where(QTbFatProcedAtend.tbFatProcedAtend.stEscutaInicial.in(escutaInicialFilters));
		}
		
		List<String> faixaEtariaFilters = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosSeletores.FAIXA_ETARIA);
		if(faixaEtariaFilters != null && !faixaEtariaFilters.isEmpty()) {
			query = query.join(QTbDimFaixaEtaria.tbDimFaixaEtaria).on(QTbDimFaixaEtaria.tbDimFaixaEtaria.coSeqDimFaixaEtaria.eq(
					QTbFatProcedAtend.tbFatProcedAtend.coDimFaixaEtaria));
			query = query.where(QTbDimFaixaEtaria.tbDimFaixaEtaria.nuIdentificador.in(faixaEtariaFilters));
		}
		
		List<RangeValueUnit<Integer>> idadeFilters = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosSeletores.IDADE);
		if(idadeFilters != null && !idadeFilters.isEmpty()) {
			// The record date comes from the time dimension, so this join is what makes dtRegistro
			// available for the age computation.
			query = query.join(QTbDimTempo.tbDimTempo).on(QTbDimTempo.tbDimTempo.coSeqDimTempo.eq(
					QTbFatProcedAtend.tbFatProcedAtend.coDimTempo));
			
			// age at the record date, in the unit of each range; any matching range is accepted
			List<BooleanExpression> expressions = new ArrayList<>();
			for (RangeValueUnit<Integer> rangeValue : idadeFilters) {
				// The range's unit name picks the SQL date part, so each range can use its own
				// unit.
				DatePart datePart = UnitOption.valueOf(rangeValue.getUnit()).getDatePart();
				NumberExpression<Integer> datediff = SQLExpressions.datediff(datePart, 
						QTbFatProcedAtend.tbFatProcedAtend.dtNascimento, QTbDimTempo.tbDimTempo.dtRegistro);
				// Age is the count of whole units between birth date and record date. SQL BETWEEN
				// includes both ends, so a range of 0 to 4 keeps ages 0, 1, 2, 3 and 4.
				expressions.add(datediff.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
			}
			
			// The ranges are ORed, and the result is ANDed with the other filters.
			query = query.where(QueryDslSqlHelper.disjunction(expressions));
		}
		
		List<String> localAtendimentoFilters = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosSeletores.LOCAL_DE_ATENDIMENTO);
		if(localAtendimentoFilters != null && !localAtendimentoFilters.isEmpty()) {
			query = query.join(QTbDimLocalAtendimento.tbDimLocalAtendimento).on(QTbDimLocalAtendimento.tbDimLocalAtendimento.coSeqDimLocalAtendimento.eq(
					QTbFatProcedAtend.tbFatProcedAtend.coDimLocalAtendimento));
			// Same join-then-filter pattern as shift and sex, on the place-of-attendance
			// identifier.
			query = query.where(QTbDimLocalAtendimento.tbDimLocalAtendimento.nuIdentificador.in(localAtendimentoFilters));
		}
		
		// each selected code also matches the codes mapped to it
		List<String> outrosProcedimentosFilters = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosSeletores.OUTROS_PROCEDIMENTOS_SIGTAP);
		if(outrosProcedimentosFilters != null && !outrosProcedimentosFilters.isEmpty()) {
			List<BooleanExpression> expressions = new ArrayList<>();
			for (String procedimento : outrosProcedimentosFilters) {
				// For code 0101 the pattern is %|0101%|%, which matches any text containing |0101
				// followed later by a |. Because of the % after the code, a longer code that
				// begins with 0101 also matches.
				expressions.add(QTbFatProcedAtend.tbFatProcedAtend.dsFiltroProcedimento.like("%|" + procedimento + "%|%"));
				for (String proced : RelatorioProcedimentosMapping.getInstance().mappedCodesByCodigo(procedimento)) {
					// Codes mapped to the selected one are matched with the pattern built by
					// ETLHelper, not with the literal pattern above.
					expressions.add(QTbFatProcedAtend.tbFatProcedAtend.dsFiltroProcedimento.like(ETLHelper.dsFilterCondition(proced)));
				}
			}
			// All patterns for all selected codes are ORed, so a row needs only one match.
			query = query.where(QueryDslSqlHelper.disjunction(expressions));
		}
		
		// Same matching as above for the second procedure selector. Each selector adds its own
		// disjunction, so when both are set a row must match a code from each list.
		List<String> procedimentosFilters = selectors.dynamicSelectorValueOf(RelatorioFichaProcedimentosSeletores.PROCEDIMENTOS);
		if(procedimentosFilters != null && !procedimentosFilters.isEmpty()) {
			List<BooleanExpression> expressions = new ArrayList<>();
			for (String procedimento : procedimentosFilters) {
				expressions.add(QTbFatProcedAtend.tbFatProcedAtend.dsFiltroProcedimento.like("%|" + procedimento + "%|%"));
				for (String proced : RelatorioProcedimentosMapping.getInstance().mappedCodesByCodigo(procedimento)) {
					expressions.add(QTbFatProcedAtend.tbFatProcedAtend.dsFiltroProcedimento.like(ETLHelper.dsFilterCondition(proced)));
				}
			}
			query = query.where(QueryDslSqlHelper.disjunction(expressions));
		}
		
		// Every alias here must match one path field name above. Adding a column means adding both
		// the select item and the field with the same name.
		return query.list(QTbFatProcedAtend.tbFatProcedAtend.coFatProcedimento.as("coFatProcedimento"),
				QTbFatProcedAtend.tbFatProcedAtend.coDimCbo.as("coDimCbo"),
				QTbFatProcedAtend.tbFatProcedAtend.coDimEquipe.as("coDimEquipe"),
				QTbFatProcedAtend.tbFatProcedAtend.coDimMunicipio.as("coDimMunicipio"),
				QTbFatProcedAtend.tbFatProcedAtend.coDimProfissional.as("coDimProfissional"),
				QTbFatProcedAtend.tbFatProcedAtend.coDimTempo.as("coDimTempo"),
				QTbFatProcedAtend.tbFatProcedAtend.coDimTipoFicha.as("coDimTipoFicha"),
				QTbFatProcedAtend.tbFatProcedAtend.coDimUnidadeSaude.as("coDimUnidadeSaude"),
				QTbFatProcedAtend.tbFatProcedAtend.nuUuidFicha.as("nuUuidFicha"),
				QTbFatProcedAtend.tbFatProcedAtend.coDimFaixaEtaria.as("coDimFaixaEtaria"),
				QTbFatProcedAtend.tbFatProcedAtend.coDimLocalAtendimento.as("coDimLocalAtendimento"),
				QTbFatProcedAtend.tbFatProcedAtend.coDimSexo.as("coDimSexo"),
				QTbFatProcedAtend.tbFatProcedAtend.coDimTurno.as("coDimTurno"),
				QTbFatProcedAtend.tbFatProcedAtend.dtNascimento.as("dtNascimento"),
				QTbFatProcedAtend.tbFatProcedAtend.nuCns.as("nuCns"),
				QTbFatProcedAtend.tbFatProcedAtend.nuCpfCidadao.as("nuCpfCidadao"),
				QTbFatProcedAtend.tbFatProcedAtend.nuAtendimento.as("nuAtendimento"),
				QTbFatProcedAtend.tbFatProcedAtend.stEscutaInicial.as("stEscutaInicial"));
	}
}
