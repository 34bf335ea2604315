/*
 * Builds the filtered collective-activity fact rows as a reusable subquery for the report-sheet
 * engine. The constructor creates typed column paths on an alias supplied by the caller. getQuery
 * returns a subquery over QTbFatAtividadeColetiva whose projected aliases carry exactly those
 * column names, so an outer query can read the subquery's columns through the paths. Each selector
 * that is set adds a where clause, a join, or both; a selector that is null or empty leaves that
 * dimension unrestricted. Values come from the fixed getters of VirtualFactSelector and from
 * dynamic selectors keyed by RelatorioFichaAtividadeColetivaSeletores constants.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atividadecoletiva;

import br.gov.alnovex.report.business.impl.etl.extract.helper.ETLHelper;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RangeValue;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoAtividade;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTurno;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtividadeColetiva;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs a filtered subquery with column paths on one alias; the alias goes to the superclass, and
 * this.table is read again in getQuery to name a join alias.
 */
public class VirtualFactFichaAtividadeColetiva extends VirtualFact<VirtualFactSelector> {

	/**
	 * Column handles for outer queries; each path name must equal the alias of the matching
	 * projection in getQuery, or the outer SQL would refer to a column the subquery does not
	 * return.
	 */
	public final NumberPath<Long> coFatAtividadeColetiva;
	public final NumberPath<Long> coDimCbo;
	public final NumberPath<Long> coDimEquipe;
	public final NumberPath<Long> coDimMunicipio;
	public final NumberPath<Long> coDimProfissional;
	public final NumberPath<Long> coDimTempo;
	public final NumberPath<Long> coDimTipoAtividade;
	public final NumberPath<Long> coDimTipoFicha;
	public final NumberPath<Long> coDimTurno;
	public final NumberPath<Long> coDimUnddSadeAcdmSade;
	public final NumberPath<Long> coDimUnidadeSaude;
	public final NumberPath<Integer> nuAvaliacoesAlteradas;
	public final NumberPath<Long> coDimInep;
	public final NumberPath<Integer> nuParticipantes;
	public final NumberPath<Integer> nuParticipantesRegistrados;
	public final StringPath nuUuidFicha;
	public final NumberPath<Integer> stPseEducacao;
	public final NumberPath<Integer> stPseSaude;
	
	/**
	 * Binds every path to the given alias, so a path such as coDimCbo renders as that alias's
	 * coDimCbo column; nothing is queried here.
	 */
	public VirtualFactFichaAtividadeColetiva(final SimplePath<Void> table) {
		super(table);

		this.coFatAtividadeColetiva = Expressions.numberPath(Long.class, table, "coFatAtividadeColetiva");
		this.coDimCbo = Expressions.numberPath(Long.class, table, "coDimCbo");
		this.coDimEquipe = Expressions.numberPath(Long.class, table, "coDimEquipe");
		this.coDimMunicipio = Expressions.numberPath(Long.class, table, "coDimMunicipio");
		this.coDimProfissional = Expressions.numberPath(Long.class, table, "coDimProfissional");
		this.coDimTempo = Expressions.numberPath(Long.class, table, "coDimTempo");
		this.coDimTipoAtividade = Expressions.numberPath(Long.class, table, "coDimTipoAtividade");
		this.coDimTipoFicha = Expressions.numberPath(Long.class, table, "coDimTipoFicha");
		this.coDimTurno = Expressions.numberPath(Long.class, table, "coDimTurno");
		this.coDimUnddSadeAcdmSade = Expressions.numberPath(Long.class, table, "coDimUnddSadeAcdmSade");
		this.coDimUnidadeSaude = Expressions.numberPath(Long.class, table, "coDimUnidadeSaude");
		this.nuAvaliacoesAlteradas = Expressions.numberPath(Integer.class, table, "nuAvaliacoesAlteradas");
		this.coDimInep = Expressions.numberPath(Long.class, table, "coDimInep");
		this.nuParticipantes = Expressions.numberPath(Integer.class, table, "nuParticipantes");
		this.nuParticipantesRegistrados = Expressions.numberPath(Integer.class, table, "nuParticipantesRegistrados");
		// nuUuidFicha is the only text column, so it uses stringPath instead of numberPath.
		this.nuUuidFicha = Expressions.stringPath(table, "nuUuidFicha");
		this.stPseEducacao = Expressions.numberPath(Integer.class, table, "stPseEducacao");
		this.stPseSaude = Expressions.numberPath(Integer.class, table, "stPseSaude");
	}
	
	/**
	 * Starts from the whole fact table and narrows it one selector at a time; Querydsl joins
	 * separate where calls with AND, so a row must pass every active filter. Joins are added only
	 * when their selector is present, so an empty selector adds neither a join nor a condition.
	 */
	@Override
	public ListSubQuery<Tuple> getQuery(VirtualFactSelector selectors) {
		
		SQLSubQuery query = new SQLSubQuery().from(QTbFatAtividadeColetiva.tbFatAtividadeColetiva);
		
		// A null getter means no filter on municipality; the same null check guards each fixed
		// selector below.
		if(selectors.getIdDimMunicipio() != null)
			query = query.where(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimMunicipio.eq(selectors.getIdDimMunicipio()));

		if(selectors.getIdDimUnidadeSaude() != null)
			query = query.where(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimUnidadeSaude.eq(selectors.getIdDimUnidadeSaude()));
		
		if(selectors.getIdDimEquipe() != null)
			query = query.where(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimEquipe.eq(selectors.getIdDimEquipe()));
		
		// Professional is matched with in rather than eq, so this getter supplies a collection of
		// ids and any one of them matches.
		if(selectors.getIdDimProfissional() != null)
			query = query.where(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimProfissional.in(selectors.getIdDimProfissional()));
		
		if(selectors.getIdDimCbo() != null) 
			query = query.where(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimCbo.eq(selectors.getIdDimCbo()));
		
		if(selectors.getGrupoCboIdentificador() != null) { 
			// The join alias is derived from this.table, so each virtual fact alias gets its own
			// CBO-group alias, and two of them in one outer query do not collide.
			final QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo(this.table.toString() + "_tbDimGrupoCbo");
			// Inner join whose ON clause both links the CBO key and fixes the group identifier, so
			// facts whose CBO is not in the chosen group are dropped without any extra where
			// clause.
			query = query.join(tbDimGrupoCbo)
					.on(
						tbDimGrupoCbo.nuGrupoCbo.eq(selectors.getGrupoCboIdentificador())
						.and(tbDimGrupoCbo.coDimCbo.eq(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimCbo))
				);
		}
		
		// The period is applied to the coDimTempo key through ReportQueryDslSqlHelper.betwenn,
		// which receives the column and the selected period.
		if(selectors.getPeriodo() != null)
			query = query.where(ReportQueryDslSqlHelper.betwenn(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimTempo, selectors.getPeriodo()));
	
		// Each range becomes an SQL BETWEEN, which includes both ends: a range from 5 to 10
		// matches rows whose nuAvaliacoesAlteradas is 5, 10 or anything in between. All ranges are
		// merged into one predicate by QueryDslSqlHelper.disjunction before being added.
		final List<RangeValue<Integer>> avaliacoesAlteradas = selectors.dynamicSelectorValueOf(RelatorioFichaAtividadeColetivaSeletores.NUMERO_DE_AVALIACOES_ALTERADAS);
		if(avaliacoesAlteradas != null && !avaliacoesAlteradas.isEmpty()) {
			final List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
			for(final RangeValue<Integer> rangeValue : avaliacoesAlteradas) {
				expressions.add(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.nuAvaliacoesAlteradas.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
			}
			query = query.where(QueryDslSqlHelper.disjunction(expressions));
		}
		
		// Same range handling as above, applied to nuParticipantes instead of
		// nuAvaliacoesAlteradas.
		final List<RangeValue<Integer>> participantes = selectors.dynamicSelectorValueOf(RelatorioFichaAtividadeColetivaSeletores.NUMERO_DE_PARTICIPANTES);
		if(participantes != null && !participantes.isEmpty()) {
			final List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
			for(final RangeValue<Integer> rangeValue : participantes) {
				expressions.add(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.nuParticipantes.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
			}
			query = query.where(QueryDslSqlHelper.disjunction(expressions));
		}
		
		// The raw DynamicSelector cast lets the generic return be taken as List<String>; the
		// warning it causes is suppressed here and for the other casts below.
		@SuppressWarnings("unchecked")
		final List<String> tiposAtividade = selectors.dynamicSelectorValueOf((DynamicSelector) RelatorioFichaAtividadeColetivaSeletores.TIPO_DE_ATIVIDADE);
		if(tiposAtividade != null && !tiposAtividade.isEmpty()) {
			// The join is written as a left join, but the where on nuIdentificador that follows
			// rejects rows with no matching activity type, because a null identifier fails the IN
			// test.
			query = query.leftJoin(QTbDimTipoAtividade.tbDimTipoAtividade)
			.on(QTbDimTipoAtividade.tbDimTipoAtividade.coSeqDimTipoAtividade.eq(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimTipoAtividade));
			query = query.where(QTbDimTipoAtividade.tbDimTipoAtividade.nuIdentificador.in(tiposAtividade));
		}
		
		@SuppressWarnings("unchecked")
		final List<String> outrosProcedimentos = selectors.dynamicSelectorValueOf((DynamicSelector) RelatorioFichaAtividadeColetivaSeletores.OUTROS_PROCEDIMENTOS);
		if(outrosProcedimentos != null && !outrosProcedimentos.isEmpty()) {
			// A second alias of the procedure table lets it be joined twice: once for the fact's
			// own procedure and once for the procedure it refers to through coSeqDimProcedRefAb.
			final QTbDimProcedimento tbDimProcedimentoRefAB = new QTbDimProcedimento("tb_dim_procedimento_ref_ab");
			query = query.leftJoin(QTbDimProcedimento.tbDimProcedimento).on(
					QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimProcedimento));
			query = query.leftJoin(tbDimProcedimentoRefAB).on(
					QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedRefAb.eq(tbDimProcedimentoRefAB.coSeqDimProcedimento));
			// A row passes if either the fact's procedure code or its referenced procedure code is
			// in the list; missing left-joined rows give null codes that fail IN.
			query = query.where(QTbDimProcedimento.tbDimProcedimento.coProced.in(outrosProcedimentos)
					.or(tbDimProcedimentoRefAB.coProced.in(outrosProcedimentos)));
		}
		
		@SuppressWarnings("unchecked")
		final List<String> turnos = selectors.dynamicSelectorValueOf((DynamicSelector) RelatorioFichaAtividadeColetivaSeletores.TURNO);
		if(turnos != null && !turnos.isEmpty()) {
			// Shift filtering follows the same left-join-then-IN pattern as activity type, keyed
			// on the shift identifier.
			query = query.leftJoin(QTbDimTurno.tbDimTurno).on(
					QTbDimTurno.tbDimTurno.coSeqDimTurno.eq(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimTurno));
			query = query.where(QTbDimTurno.tbDimTurno.nuIdentificador.in(turnos));
		}
		
		// Each chosen value becomes a LIKE on the dsFiltroPraticaEmSaude text column, using a
		// pattern built by ETLHelper.dsFilterCondition; the resulting patterns are merged by
		// QueryDslSqlHelper.disjunction.
		final List<Long> praticasEmSaude = selectors.dynamicSelectorValueOf(RelatorioFichaAtividadeColetivaSeletores.PRATICAS_EM_SAUDE);
		if(praticasEmSaude != null && !praticasEmSaude.isEmpty()) {
			final List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
			for(final Long value : praticasEmSaude) {
				// The Options.NULL_VALUE option is not passed on as a number: it is mapped to the
				// pattern built from an empty string, so it selects by that pattern rather than by
				// its own numeric code.
				if(value.compareTo(Long.valueOf(Options.NULL_VALUE.longValue())) == 0) {
					expressions.add(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.dsFiltroPraticaEmSaude.like(ETLHelper.dsFilterCondition("")));							
				} else {
					expressions.add(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.dsFiltroPraticaEmSaude.like(ETLHelper.dsFilterCondition(value)));										
				}
			}
			query = query.where(QueryDslSqlHelper.disjunction(expressions));
		}
		
		// Same pattern-based filter as practices, applied to the dsFiltroPublicAlvo column with
		// the same NULL_VALUE mapping.
		final List<Long> publicoAlvo = selectors.dynamicSelectorValueOf(RelatorioFichaAtividadeColetivaSeletores.PUBLICO_ALVO);
		if(publicoAlvo != null && !publicoAlvo.isEmpty()) {
			final List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
			for(final Long value : publicoAlvo) {
				if(value.compareTo(Long.valueOf(Options.NULL_VALUE.longValue())) == 0) {
					expressions.add(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.dsFiltroPublicAlvo.like(ETLHelper.dsFilterCondition("")));							
				} else {
					expressions.add(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.dsFiltroPublicAlvo.like(ETLHelper.dsFilterCondition(value)));										
				}
			}
			query = query.where(QueryDslSqlHelper.disjunction(expressions));
		}
		
		// Same pattern-based filter, applied to dsFiltroTemaReuniao.
		final List<Long> temasReuniao = selectors.dynamicSelectorValueOf(RelatorioFichaAtividadeColetivaSeletores.TEMAS_PARA_REUNIAO);
		if(temasReuniao != null && !temasReuniao.isEmpty()) {
			final List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
			for(final Long value : temasReuniao) {
				if(value.compareTo(Long.valueOf(Options.NULL_VALUE.longValue())) == 0) {
					expressions.add(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.dsFiltroTemaReuniao.like(ETLHelper.dsFilterCondition("")));							
				} else {
					expressions.add(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.dsFiltroTemaReuniao.like(ETLHelper.dsFilterCondition(value)));										
				}
			}
			query = query.where(QueryDslSqlHelper.disjunction(expressions));
		}
		
		// Same pattern-based filter, applied to dsFiltroTemaParaSaude.
		final List<Long> temasSaude = selectors.dynamicSelectorValueOf(RelatorioFichaAtividadeColetivaSeletores.TEMAS_PARA_SAUDE);
		if(temasSaude != null && !temasSaude.isEmpty()) {
			final List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
			for(final Long value : temasSaude) {
				if(value.compareTo(Long.valueOf(Options.NULL_VALUE.longValue())) == 0) {
					expressions.add(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.dsFiltroTemaParaSaude.like(ETLHelper.dsFilterCondition("")));							
				} else {
					expressions.add(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.dsFiltroTemaParaSaude.like(ETLHelper.dsFilterCondition(value)));										
				}
			}
			query = query.where(QueryDslSqlHelper.disjunction(expressions));
		}

		// Here the unchecked cast is on the returned list itself; the values are compared directly
		// with stPseEducacao via IN.
		@SuppressWarnings("unchecked")
		final List<Integer> programaSaudeNaEscolaEducacao = (List<Integer>) selectors.dynamicSelectorValueOf(RelatorioFichaAtividadeColetivaSeletores.PROGRAMA_SAUDE_NA_ESCOLA_EDUCACAO);
		if(programaSaudeNaEscolaEducacao != null && !programaSaudeNaEscolaEducacao.isEmpty()) {
			query = query.where(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.stPseEducacao.in(programaSaudeNaEscolaEducacao));
		}

		// Mirrors the education filter for stPseSaude.
		@SuppressWarnings("unchecked")
		final List<Integer> programaSaudeNaEscolaSaude = (List<Integer>) selectors.dynamicSelectorValueOf(RelatorioFichaAtividadeColetivaSeletores.PROGRAMA_SAUDE_NA_ESCOLA_SAUDE);
		if(programaSaudeNaEscolaSaude != null && !programaSaudeNaEscolaSaude.isEmpty()) {
			query = query.where(QTbFatAtividadeColetiva.tbFatAtividadeColetiva.stPseSaude.in(programaSaudeNaEscolaSaude));
		}
		
		// Projects one column for each of the eighteen paths built in the constructor, aliasing
		// coSeqFatAtividadeColetiva as coFatAtividadeColetiva so the names line up. The
		// filter-only columns used above, such as the dsFiltro columns and coDimProcedimento, are
		// not projected, so outer queries cannot read them.
		return query.list(
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coSeqFatAtividadeColetiva.as("coFatAtividadeColetiva"),    
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimCbo.as("coDimCbo"),   
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimEquipe.as("coDimEquipe"),  
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimMunicipio.as("coDimMunicipio"), 
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimProfissional.as("coDimProfissional"),
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimTempo.as("coDimTempo"),
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimTipoAtividade.as("coDimTipoAtividade"), 
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimTipoFicha.as("coDimTipoFicha"), 
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimTurno.as("coDimTurno"), 
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimUnddSadeAcdmSade.as("coDimUnddSadeAcdmSade"),  
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimUnidadeSaude.as("coDimUnidadeSaude"), 
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.nuAvaliacoesAlteradas.as("nuAvaliacoesAlteradas"),     
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.nuParticipantesRegistrados.as("nuParticipantesRegistrados"),
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.coDimInep.as("coDimInep"), 
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.nuParticipantes.as("nuParticipantes"), 
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.nuUuidFicha.as("nuUuidFicha"),
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.stPseEducacao.as("stPseEducacao"),
						QTbFatAtividadeColetiva.tbFatAtividadeColetiva.stPseSaude.as("stPseSaude")
		);
	}

}
