/*
 * Exposes dental care procedure records as a virtual fact table: one row per procedure, each
 * carrying the data of the dental care form it belongs to. getQuery builds the form-level query
 * from VirtualFactFichaAtendimentoOdontologica under the alias "fact" and inner-joins the
 * procedure table to it on the form key. It then adds optional filters from the selector, and an
 * optional CBO group join, all against procedure-row columns. It projects the result under the
 * same names the public paths use, so callers can read its columns through this object's fields.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendOdontoProced;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.DatePath;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;
import com.mysema.query.types.query.ListSubQuery;

import java.sql.Date;

/**
 * Each public path names one output column of getQuery on the alias passed to the constructor, so
 * outer queries can refer to the subquery's columns in a typed way.
 */
public class VirtualFactFatAtendOdontoProced extends
		VirtualFact<VirtualFactSelector> {

	/**
	 * Java runs these field initializers after super(table) returns, so each path is built on the
	 * table the constructor passed up; renaming a path's string breaks its match with the alias
	 * getQuery gives that column.
	 */
	public final NumberPath<Long> coDimCbo1 = Expressions.numberPath(
			Long.class, table, "coDimCbo1");
	public final NumberPath<Long> coDimCbo2 = Expressions.numberPath(
			Long.class, table, "coDimCbo2");
	public final NumberPath<Long> coDimEquipe1 = Expressions.numberPath(
			Long.class, table, "coDimEquipe1");
	public final NumberPath<Long> coDimEquipe2 = Expressions.numberPath(
			Long.class, table, "coDimEquipe2");
	public final NumberPath<Long> coDimLocalAtendimento = Expressions
			.numberPath(Long.class, table, "coDimLocalAtendimento");
	public final NumberPath<Long> coDimMunicipio = Expressions.numberPath(
			Long.class, table, "coDimMunicipio");
	public final NumberPath<Long> coDimProfissional1 = Expressions.numberPath(
			Long.class, table, "coDimProfissional1");
	public final NumberPath<Long> coDimProfissional2 = Expressions.numberPath(
			Long.class, table, "coDimProfissional2");
	public final NumberPath<Long> coDimSexo = Expressions
			.numberPath(Long.class, table, "coDimSexo");
	public final NumberPath<Long> coDimTempo = Expressions.numberPath(
			Long.class, table, "coDimTempo");
	public final NumberPath<Long> coDimTipoAtendimento = Expressions
			.numberPath(Long.class, table, "coDimTipoAtendimento");
	public final NumberPath<Long> coDimTipoConsulta = Expressions.numberPath(
			Long.class, table, "coDimTipoConsulta");
	public final NumberPath<Long> coDimTipoFicha = Expressions.numberPath(
			Long.class, table, "coDimTipoFicha");
	public final NumberPath<Long> coDimTurno = Expressions
			.numberPath(Long.class, table, "coDimTurno");
	public final NumberPath<Long> coDimUnidadeSaude1 = Expressions.numberPath(
			Long.class, table, "coDimUnidadeSaude1");
	public final NumberPath<Long> coDimUnidadeSaude2 = Expressions.numberPath(
			Long.class, table, "coDimUnidadeSaude2");
	/**
	 * Filled from the form's birth date, repeated on every procedure row of that form.
	 */
	public final DatePath<Date> dtNascimento = Expressions.datePath(Date.class,
			table, "dtNascimento");
	/**
	 * Taken from the form, so every procedure of one form shares the same value.
	 */
	public final StringPath nuCns = Expressions.stringPath(table, "nuCns");
	public final StringPath nuUuidFicha = Expressions.stringPath(table,
			"nuUuidFicha");
	/**
	 * Copied from the form and, like the other form columns, repeated once per procedure row.
	 */
	public final NumberPath<Integer> nuAtendimento = Expressions.numberPath(
			Integer.class, table, "nuAtendimento");
	/**
	 * stCondutaAtendimento1 to 11 and 99 are filled from the form's referral columns in the order
	 * the projection lists them.
	 */
	public final NumberPath<Integer> stCondutaAtendimento1 = Expressions
			.numberPath(Integer.class, table, "stCondutaAtendimento1");
	public final NumberPath<Integer> stCondutaAtendimento2 = Expressions
			.numberPath(Integer.class, table, "stCondutaAtendimento2");
	public final NumberPath<Integer> stCondutaAtendimento3 = Expressions
			.numberPath(Integer.class, table, "stCondutaAtendimento3");
	public final NumberPath<Integer> stCondutaAtendimento4 = Expressions
			.numberPath(Integer.class, table, "stCondutaAtendimento4");
	public final NumberPath<Integer> stCondutaAtendimento5 = Expressions
			.numberPath(Integer.class, table, "stCondutaAtendimento5");
	public final NumberPath<Integer> stCondutaAtendimento6 = Expressions
			.numberPath(Integer.class, table, "stCondutaAtendimento6");
	public final NumberPath<Integer> stCondutaAtendimento7 = Expressions
			.numberPath(Integer.class, table, "stCondutaAtendimento7");
	public final NumberPath<Integer> stCondutaAtendimento8 = Expressions
			.numberPath(Integer.class, table, "stCondutaAtendimento8");
	public final NumberPath<Integer> stCondutaAtendimento9 = Expressions
			.numberPath(Integer.class, table, "stCondutaAtendimento9");
	public final NumberPath<Integer> stCondutaAtendimento10 = Expressions
			.numberPath(Integer.class, table, "stCondutaAtendimento10");
	public final NumberPath<Integer> stCondutaAtendimento11 = Expressions
			.numberPath(Integer.class, table, "stCondutaAtendimento11");
	public final NumberPath<Integer> stCondutaAtendimento99 = Expressions
			.numberPath(Integer.class, table, "stCondutaAtendimento99");
	/**
	 * stConduta1 to 6 take the form's conduct columns, mapped one by one in getQuery.
	 */
	public final NumberPath<Integer> stConduta1 = Expressions.numberPath(
			Integer.class, table, "stConduta1");
	public final NumberPath<Integer> stConduta2 = Expressions.numberPath(
			Integer.class, table, "stConduta2");
	public final NumberPath<Integer> stConduta3 = Expressions.numberPath(
			Integer.class, table, "stConduta3");
	public final NumberPath<Integer> stConduta4 = Expressions.numberPath(
			Integer.class, table, "stConduta4");
	public final NumberPath<Integer> stConduta5 = Expressions.numberPath(
			Integer.class, table, "stConduta5");
	public final NumberPath<Integer> stConduta6 = Expressions.numberPath(
			Integer.class, table, "stConduta6");
	/**
	 * stFornecimento1 to 3 hold the form's supply columns for toothbrush, toothpaste and floss, in
	 * that order.
	 */
	public final NumberPath<Integer> stFornecimento1 = Expressions.numberPath(
			Integer.class, table, "stFornecimento1");
	public final NumberPath<Integer> stFornecimento2 = Expressions.numberPath(
			Integer.class, table, "stFornecimento2");
	public final NumberPath<Integer> stFornecimento3 = Expressions.numberPath(
			Integer.class, table, "stFornecimento3");
	public final NumberPath<Integer> stGestante = Expressions.numberPath(
			Integer.class, table, "stGestante");
	public final NumberPath<Integer> stPacienteNecessidadesEspec = Expressions
			.numberPath(Integer.class, table, "stPacienteNecessidadesEspec");
	/**
	 * stVigilanciaSaudeBucal1 to 7 map the form's surveillance columns in the order listed in the
	 * projection.
	 */
	public final NumberPath<Integer> stVigilanciaSaudeBucal1 = Expressions
			.numberPath(Integer.class, table, "stVigilanciaSaudeBucal1");
	public final NumberPath<Integer> stVigilanciaSaudeBucal2 = Expressions
			.numberPath(Integer.class, table, "stVigilanciaSaudeBucal2");
	public final NumberPath<Integer> stVigilanciaSaudeBucal3 = Expressions
			.numberPath(Integer.class, table, "stVigilanciaSaudeBucal3");
	public final NumberPath<Integer> stVigilanciaSaudeBucal4 = Expressions
			.numberPath(Integer.class, table, "stVigilanciaSaudeBucal4");
	public final NumberPath<Integer> stVigilanciaSaudeBucal5 = Expressions
			.numberPath(Integer.class, table, "stVigilanciaSaudeBucal5");
	public final NumberPath<Integer> stVigilanciaSaudeBucal6 = Expressions
			.numberPath(Integer.class, table, "stVigilanciaSaudeBucal6");
	public final NumberPath<Integer> stVigilanciaSaudeBucal7 = Expressions
			.numberPath(Integer.class, table, "stVigilanciaSaudeBucal7");
	/**
	 * Read from the procedure row itself, so it can differ between rows that share one form.
	 */
	public final NumberPath<Integer> qtProcedimentos = Expressions.numberPath(
			Integer.class, table, "qtProcedimentos");
	/**
	 * The only path that tells the procedure rows of one form apart, apart from the quantity.
	 */
	public final NumberPath<Long> coDimProcedimento = Expressions.numberPath(
			Long.class, table, "coDimProcedimento");
	
	/**
	 * The given path becomes the alias under which callers select from this subquery and which the
	 * public fields refer to.
	 */
	public VirtualFactFatAtendOdontoProced(SimplePath<Void> table) {
		super(table);
	}

	/**
	 * Returns a subquery, not results: it must be placed in an outer query's from clause, under
	 * the constructor's alias, for the public paths to resolve. Each call builds a fresh form
	 * query and join, so no state is kept between calls.
	 */
	public ListSubQuery<Tuple> getQuery(VirtualFactSelector selectors) {
		// The form subquery is aliased "fact", and vfFichas builds its paths on this same alias,
		// so the select list refers to columns of that derived table.
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fact");
		// The same selector object goes into the form query, and its fields are then applied again
		// here to the procedure-row columns.
		VirtualFactFichaAtendimentoOdontologica vfFichas = new VirtualFactFichaAtendimentoOdontologica(
				PATH_FATO);

		// An inner join: a form with no procedure rows drops out, and a form with three procedures
		// yields three rows. Each where call below adds its condition with AND to those already
		// present.
		SQLSubQuery subQuery = new SQLSubQuery()
				.from(vfFichas.getQuery(selectors), PATH_FATO)
				.join(QTbFatAtendOdontoProced.tbFatAtendOdontoProced)
				.on(QTbFatAtendOdontoProced.tbFatAtendOdontoProced.coFatAtdOdnt
						.eq(vfFichas.coSeqFatAtdOdnt));

		// Each filter is skipped when its selector value is null, so a selector with all fields
		// null returns every joined row.
		if (selectors.getIdDimMunicipio() != null) {
			subQuery.where(QTbFatAtendOdontoProced.tbFatAtendOdontoProced.coDimMunicipio
					.eq(selectors.getIdDimMunicipio()));
		}
		
		// Compares against the procedure row's first unit, not the form's second unit column.
		if (selectors.getIdDimUnidadeSaude() != null) {
			subQuery.where(QTbFatAtendOdontoProced.tbFatAtendOdontoProced.coDimUnidadeSaude1
					.eq(selectors.getIdDimUnidadeSaude()));
		}
		// Only the first team column is filtered; coDimEquipe2 from the form is never compared.
		if (selectors.getIdDimEquipe() != null) {
			subQuery.where(QTbFatAtendOdontoProced.tbFatAtendOdontoProced.coDimEquipe1
					.eq(selectors.getIdDimEquipe()));
		}
		// Uses in rather than eq, so this selector value is matched as a set of professional keys.
		if (selectors.getIdDimProfissional() != null) {
			subQuery.where(QTbFatAtendOdontoProced.tbFatAtendOdontoProced.coDimProfissional1
					.in(selectors.getIdDimProfissional()));
		}
		// Only the procedure row's first CBO is filtered; coDimCbo2 is left unchecked.
		if (selectors.getIdDimCbo() != null) {
			subQuery.where(QTbFatAtendOdontoProced.tbFatAtendOdontoProced.coDimCbo1
					.eq(selectors.getIdDimCbo()));
		}
		
		// Restricts to CBOs belonging to the selected CBO group
		if (selectors.getGrupoCboIdentificador() != null) {
			// The alias is built from this fact's own table name, so if the constructor got a path
			// named "proc", the group table is aliased "proc_tbDimGrupoCbo". That keeps it from
			// clashing when several virtual facts sit in one outer query.
			QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo(table.toString() + "_tbDimGrupoCbo");
			// Being an inner join, it keeps only rows whose first CBO has a group entry with the
			// chosen group number. If that CBO appears in more than one matching group row, each
			// one repeats the procedure row.
			subQuery.join(tbDimGrupoCbo)
					.on(tbDimGrupoCbo.nuGrupoCbo.eq(
							selectors.getGrupoCboIdentificador()).and(
							tbDimGrupoCbo.coDimCbo
									.eq(QTbFatAtendOdontoProced.tbFatAtendOdontoProced.coDimCbo1)));
		}
		
		// Filters on the procedure row's time key through the report helper, while the projected
		// coDimTempo comes from the form; both sides of the join are assumed to carry the same
		// time value.
		if (selectors.getPeriodo() != null) {
			subQuery.where(ReportQueryDslSqlHelper.betwenn(
					QTbFatAtendOdontoProced.tbFatAtendOdontoProced.coDimTempo,
					selectors.getPeriodo()));
		}
		
		// Every public path above is projected under its own name. Municipality, the first
		// professional's CBO, team, professional and unit, quantity and procedure come from the
		// procedure row, the rest from the form.
		return subQuery.list(vfFichas.coDimTempo.as("coDimTempo"),
				vfFichas.coDimTipoFicha.as("coDimTipoFicha"),
				vfFichas.nuCns.as("nuCns"),
				QTbFatAtendOdontoProced.tbFatAtendOdontoProced.coDimCbo1.as("coDimCbo1"),
				vfFichas.coDimCbo2.as("coDimCbo2"),
				QTbFatAtendOdontoProced.tbFatAtendOdontoProced.coDimEquipe1.as("coDimEquipe1"),
				vfFichas.coDimEquipe2.as("coDimEquipe2"),
				vfFichas.coDimLocalAtendimento.as("coDimLocalAtendimento"),
				QTbFatAtendOdontoProced.tbFatAtendOdontoProced.coDimMunicipio.as("coDimMunicipio"),
				QTbFatAtendOdontoProced.tbFatAtendOdontoProced.coDimProfissional1.as("coDimProfissional1"),
				vfFichas.coDimProfissional2.as("coDimProfissional2"),
				vfFichas.coDimSexo.as("coDimSexo"),
				vfFichas.coDimTipoAtendimento.as("coDimTipoAtendimento"),
				vfFichas.coDimTipoConsulta.as("coDimTipoConsulta"),
				vfFichas.coDimTurno.as("coDimTurno"),
				QTbFatAtendOdontoProced.tbFatAtendOdontoProced.coDimUnidadeSaude1.as("coDimUnidadeSaude1"),
				vfFichas.coDimUnidadeSaude2.as("coDimUnidadeSaude2"),
				vfFichas.dtNascimento.as("dtNascimento"),
				vfFichas.nuAtendimento.as("nuAtendimento"),
				// stCondutaAtendimentoN is the referral with TipoEncaminhamentoOdontoDbEnum id N;
				// stConduta1 to 6 follow TipoEncaminhamentoOdontoDbEnum.getConduta().
				vfFichas.stEncaminhamentoNecessEspec.as("stCondutaAtendimento1"),
				vfFichas.stEncaminhamentoCirurgiaBmf.as("stCondutaAtendimento2"),
				vfFichas.stEncaminhamentoEndodontia.as("stCondutaAtendimento3"),
				vfFichas.stEncaminhamentoEstomatologi.as("stCondutaAtendimento4"),
				vfFichas.stEncaminhamentoImplantodont.as("stCondutaAtendimento5"),
				vfFichas.stEncaminhamentoOdontopediat.as("stCondutaAtendimento6"),
				vfFichas.stEncaminhamentoOrtodOrtop.as("stCondutaAtendimento7"),
				vfFichas.stEncaminhamentoPeriodontia.as("stCondutaAtendimento8"),
				vfFichas.stEncaminhamentoProteseDent.as("stCondutaAtendimento9"),
				vfFichas.stEncaminhamentoRadiologia.as("stCondutaAtendimento10"),
				vfFichas.stEncaminhamentoOutros.as("stCondutaAtendimento11"),
				vfFichas.stEncaminhamentoNaoAplica.as("stCondutaAtendimento99"),
				vfFichas.stCondutaConsultaAgendada.as("stConduta1"),
				vfFichas.stCondutaOutrosProfissioAb.as("stConduta2"),
				vfFichas.stCondutaAgendamentoEmulti.as("stConduta3"),
				vfFichas.stCondutaAgendamentoGrupos.as("stConduta4"),
				vfFichas.stCondutaAltaEpisodio.as("stConduta5"),
				vfFichas.stCondutaTratamentoConcluid.as("stConduta6"),
				vfFichas.stFornecimentoEscovaDental.as("stFornecimento1"),
				vfFichas.stFornecimentoCremeDental.as("stFornecimento2"),
				vfFichas.stFornecimentoFioDental.as("stFornecimento3"),
				vfFichas.stGestante.as("stGestante"),
				vfFichas.stPacienteNecessidadesEspec.as("stPacienteNecessidadesEspec"),
				vfFichas.stVigilAbscessoDentoalveola.as("stVigilanciaSaudeBucal1"),
				vfFichas.stVigilAlteracTecidosMoles.as("stVigilanciaSaudeBucal2"),
				vfFichas.stVigilDorDente.as("stVigilanciaSaudeBucal3"),
				vfFichas.stVigilFendasFissurasLabio.as("stVigilanciaSaudeBucal4"),
				vfFichas.stVigilFluoroseDentaria.as("stVigilanciaSaudeBucal5"),
				vfFichas.stVigilTraumatDentoalveolar.as("stVigilanciaSaudeBucal6"),
				vfFichas.stVigilNaoIdentificado.as("stVigilanciaSaudeBucal7"),
				vfFichas.nuUuidFicha.as("nuUuidFicha"), QTbFatAtendOdontoProced.tbFatAtendOdontoProced.qtProcedimentos.as("qtProcedimentos"), 
				QTbFatAtendOdontoProced.tbFatAtendOdontoProced.coDimProcedimento.as("coDimProcedimento"));
	}
}
