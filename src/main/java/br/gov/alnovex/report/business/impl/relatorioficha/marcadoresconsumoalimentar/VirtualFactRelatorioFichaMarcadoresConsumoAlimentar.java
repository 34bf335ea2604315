/*
 * Defines the filtered subquery of the food-consumption marker fact table that the report boxes
 * select from. getQuery starts from the fact table and adds fixed filters for any non-null
 * selector id. It then adds joins and conditions for each dynamic selector that has values, and
 * projects fourteen fact columns under fixed aliases. The constructor builds matching paths on the
 * caller's alias, so an outer query can read those columns by the same names.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.marcadoresconsumoalimentar;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.UnitOption;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RangeValueUnit;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimFaixaEtaria;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimLocalAtendimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatMarcaConsumoAlimnt;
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

public class VirtualFactRelatorioFichaMarcadoresConsumoAlimentar extends VirtualFact<VirtualFactSelector> {

	/**
	 * Column handles on the aliased subquery, not on the physical table; each name equals an alias
	 * used in getQuery's projection.
	 */
	public final NumberPath<Long> coDimCbo;
	public final NumberPath<Long> coDimEquipe;
	public final NumberPath<Long> coDimLocalAtendimento;
	public final NumberPath<Long> coDimMunicipio;
	public final NumberPath<Long> coDimProfissional;
	public final NumberPath<Long> coDimSexo;
	public final NumberPath<Long> coDimTempo;
	public final NumberPath<Long> coDimTipoFicha;
	public final NumberPath<Long> coDimUnidadeSaude;
	public final NumberPath<Long> coDimFaixaEtaria;
	public final DatePath<Date> dtNascimento;
	public final StringPath nuCns;
	public final StringPath nuCpfCidadao;
	public final StringPath nuUuidFicha;

	/**
	 * table is the alias the caller gives the subquery in its from clause; each path renders as
	 * alias.name. It therefore resolves only if that name is one of the projection aliases below.
	 */
	public VirtualFactRelatorioFichaMarcadoresConsumoAlimentar(SimplePath<Void> table) {
		super(table);
		this.coDimCbo = Expressions.numberPath(Long.class, table, "coDimCbo");
		this.coDimEquipe = Expressions.numberPath(Long.class, table, "coDimEquipe");
		this.coDimLocalAtendimento = Expressions.numberPath(Long.class, table, "coDimLocalAtendimento");
		this.coDimMunicipio = Expressions.numberPath(Long.class, table, "coDimMunicipio");
		this.coDimProfissional = Expressions.numberPath(Long.class, table, "coDimProfissional");
		this.coDimSexo = Expressions.numberPath(Long.class, table, "coDimSexo");
		this.coDimTempo = Expressions.numberPath(Long.class, table, "coDimTempo");
		this.coDimTipoFicha = Expressions.numberPath(Long.class, table, "coDimTipoFicha");
		this.coDimUnidadeSaude = Expressions.numberPath(Long.class, table, "coDimUnidadeSaude");
		this.coDimFaixaEtaria = Expressions.numberPath(Long.class, table, "coDimFaixaEtaria");
		this.dtNascimento = Expressions.datePath(Date.class, table, "dtNascimento");
		this.nuCns = Expressions.stringPath(table, "nuCns");
		this.nuCpfCidadao = Expressions.stringPath(table, "nuCpfCidadao");
		this.nuUuidFicha = Expressions.stringPath(table, "nuUuidFicha");
	}

	/**
	 * Each optional selector narrows the rows in the same way: a null id, or a null or empty
	 * dynamic list, adds nothing. With no selector set, every fact row is returned.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ListSubQuery<Tuple> getQuery(VirtualFactSelector selectors) {

		SQLSubQuery query = new SQLSubQuery()
		.from(QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt);

		if(selectors.getIdDimMunicipio() != null){
			query = query.where(QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimMunicipio.eq(selectors.getIdDimMunicipio()));
		}

		if(selectors.getIdDimUnidadeSaude() != null){
			query = query.where(QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimUnidadeSaude.eq(selectors.getIdDimUnidadeSaude()));
		}

		if(selectors.getIdDimEquipe() != null){
			query = query.where(QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimEquipe.eq(selectors.getIdDimEquipe()));
		}

		// Uses in rather than eq, so one or more professional ids can be matched.
		if(selectors.getIdDimProfissional() != null){
			query = query.where(QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimProfissional.in(selectors.getIdDimProfissional()));
		}

		if(selectors.getIdDimCbo() != null){
			query = query.where(QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimCbo.eq(selectors.getIdDimCbo()));
		}
		
		// Inner join to the CBO group dimension, with both conditions in the ON clause. It keeps
		// only facts whose CBO belongs to the requested group. The alias is built from the outer
		// path's name to give the join table its own name.
		if(selectors.getGrupoCboIdentificador()!= null){
			QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo(table.toString()+"_tbDimGrupoCbo");
			
			query = query.join(tbDimGrupoCbo)
			.on(tbDimGrupoCbo.nuGrupoCbo.eq(selectors.getGrupoCboIdentificador()).and(tbDimGrupoCbo.coDimCbo.eq(QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimCbo)));
		}


		// The period bound on coDimTempo is built by the shared helper.
		if(selectors.getPeriodo() != null){
			query = query.where(
					ReportQueryDslSqlHelper.<QTbDimTempo,QTbFatMarcaConsumoAlimnt>betwenn(QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimTempo, selectors.getPeriodo())
					);
		}

		//filtros dinamicos:

		List<String> filters = selectors.dynamicSelectorValueOf((DynamicSelector) RelatorioFichaMarcadoresConsumoAlimentarSeletores.LOCAL_DE_ATENDIMENTO);
		// Inner join to the service-location dimension; a fact is kept if the location's
		// nuIdentificador is among the chosen values.
		if(filters != null && !filters.isEmpty()){
			query = query.join(QTbDimLocalAtendimento.tbDimLocalAtendimento)
			.on(QTbDimLocalAtendimento.tbDimLocalAtendimento.coSeqDimLocalAtendimento.eq(
					QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimLocalAtendimento)
					);
			query = query.where(QTbDimLocalAtendimento.tbDimLocalAtendimento.nuIdentificador.in(filters));
		}

		List<String> filters1 = selectors.dynamicSelectorValueOf((DynamicSelector) RelatorioFichaMarcadoresConsumoAlimentarSeletores.FAIXA_ETARIA);
		// Left join, but the IN condition sits in WHERE, so facts with no matching age-band row
		// fail it and are dropped too.
		if(filters1 != null && !filters1.isEmpty()){
			query = query.leftJoin(QTbDimFaixaEtaria.tbDimFaixaEtaria)
			.on(QTbDimFaixaEtaria.tbDimFaixaEtaria.coSeqDimFaixaEtaria.eq(
					QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimFaixaEtaria)
					);
			query = query.where(QTbDimFaixaEtaria.tbDimFaixaEtaria.nuIdentificador.in(filters1));
		}

		List<RangeValueUnit<Integer>> filters2 = selectors.dynamicSelectorValueOf(RelatorioFichaMarcadoresConsumoAlimentarSeletores.IDADE);		
		// The fact's registration date lives in the time dimension, so that table is joined to
		// compare birth date against dtRegistro.
		if(filters2 != null && !filters2.isEmpty()){
			//Join para Inclusao da tb_dim_tempo
			query = query.join(QTbDimTempo.tbDimTempo)
			.on(QTbDimTempo.tbDimTempo.coSeqDimTempo.eq(
					QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimTempo)
					);
			//Clausula para os intervalos
			List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
			// Each range becomes a date difference in its own unit, tested with BETWEEN, so both
			// ends count.
			for(RangeValueUnit<Integer> rangeValue : filters2){

				// The unit string of the range selects the SQL date part, so ranges in different
				// units can be mixed.
				DatePart datePart = UnitOption.valueOf(rangeValue.getUnit()).getDatePart();
				NumberExpression<Integer> datediff = SQLExpressions.datediff(
						datePart, 
						QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.dtNascimento, 
						QTbDimTempo.tbDimTempo.dtRegistro);

				expressions.add(datediff.between(
						rangeValue.getStartValue(),
						rangeValue.getEndValue()
						)
						);//betwen start and end;
			}

			// The ranges are ORed together. With [0,5] and [60,80] years, a citizen aged 3 or 65
			// at registration is kept, and one aged 30 is not.
			query = query.where(
					QueryDslSqlHelper.disjunction(expressions)
					);       
		}

		// Same pattern as the age band: a left join plus an IN condition on nuIdentificador, which
		// drops facts with no matching sex row.
		List<String> filters3 = selectors.dynamicSelectorValueOf(RelatorioFichaMarcadoresConsumoAlimentarSeletores.SEXO);
		if(filters3 != null && !filters3.isEmpty()){
			query = query.leftJoin(QTbDimSexo.tbDimSexo)
			.on(QTbDimSexo.tbDimSexo.coSeqDimSexo.eq(
					QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimSexo)
					);
			query = query.where(QTbDimSexo.tbDimSexo.nuIdentificador.in(filters3));
		}

		// These aliases are the names the constructor's paths point to; renaming one here breaks
		// the matching field for every outer query.
		return query.list(
				QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimEquipe.as("coDimEquipe"),
				QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimLocalAtendimento.as("coDimLocalAtendimento"),
				QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimMunicipio.as("coDimMunicipio"),
				QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimCbo.as("coDimCbo"),
				QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimProfissional.as("coDimProfissional"),
				QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimSexo.as("coDimSexo"),
				QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimTempo.as("coDimTempo"),
				QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimTipoFicha.as("coDimTipoFicha"),
				QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimUnidadeSaude.as("coDimUnidadeSaude"),
				QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimFaixaEtaria.as("coDimFaixaEtaria"),
				QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.dtNascimento.as("dtNascimento"),
				QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.nuCns.as("nuCns"),
				QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.nuCpfCidadao.as("nuCpfCidadao"),
				QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.nuUuidFicha.as("nuUuidFicha")
				);
	}
}
