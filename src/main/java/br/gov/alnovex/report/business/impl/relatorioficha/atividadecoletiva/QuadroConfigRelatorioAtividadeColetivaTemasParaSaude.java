/*
 * Builds the "Temas para saúde" list of a collective-activity report: one count per health theme,
 * plus a count of records with no theme marked. loadData wraps the selector-filtered virtual fact
 * query as a subquery aliased "fato". It left joins that subquery to the external and internal
 * collective-activity fact tables by fact key, takes each theme flag from whichever table matched,
 * and sums every flag in a single aggregate query. The one result row is then unpacked into
 * nineteen QuadroListReportDTO entries in a fixed order. The only shared state is the injected
 * SQLContext; each loadData call builds and runs its own query.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atividadecoletiva;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtvddColetivaExt;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtvddColetivaInt;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Spring creates this as a bean and fills sqlContext by injection, so loadData works only on an
 * instance obtained from the container, not on one built with new.
 */
@Component
public class QuadroConfigRelatorioAtividadeColetivaTemasParaSaude extends
		QuadroConfigTemplateQuadroListReportDTO {

	/**
	 * Factory for Querydsl SQL queries; loadData asks it for a fresh query on every call, so no
	 * query object is shared between calls.
	 */
	@Inject
	private SQLContext sqlContext;

	/**
	 * Heading shown above the list; it is a constant and does not depend on the selectors.
	 */
	@Override
	public String getTitle() {
		return "Temas para saúde";
	}

	/**
	 * Returns one DTO per theme, in the order added below, whose quantity is the sum of that
	 * theme's flag over the facts chosen by selectors. A record marked with several themes counts
	 * once in each, so the quantities can add up to more than the number of records. Executes one
	 * query.
	 */
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

		// Alias for the subquery. The same path object goes to the virtual fact and to from(), so
		// the virtual's columns such as coFatAtividadeColetiva resolve against this alias; using a
		// different path in either place would break the join conditions.
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		// Wraps the selector-driven fact query. Its getQuery(selectors) result becomes the FROM
		// source, and its coFatAtividadeColetiva column is the key both joins use.
		VirtualFactFichaAtividadeColetiva virtual = new VirtualFactFichaAtividadeColetiva(PATH_FATO);

		// Each theme column comes from the external fact when it exists, otherwise from the internal one
		NumberExpression<Integer> colCombAedesAegyp = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudeCombAedesAegyp)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudeCombAedesAegyp);

		// As in every theme column, the CASE tests the external row's key, not the theme value.
		// When an external row matched, its flag is used even if that flag is null, and the
		// internal value is ignored; only when the external join found nothing does the internal
		// flag apply.
		NumberExpression<Integer> colAgravosNegligen = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudeAgravosNegligen)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudeAgravosNegligen);

		NumberExpression<Integer> colAlimentSaudavel = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudeAlimentSaudavel)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudeAlimentSaudavel);

		NumberExpression<Integer> colPessDoencasCronicas = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudePessDoencCroni)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudePessDoencCroni);

		NumberExpression<Integer> colCidadDireitosHumanos = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudeCidadDirtHuman)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudeCidadDirtHuman);

		NumberExpression<Integer> colDependenQuimica = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudeDependenQuimica)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudeDependenQuimica);

		NumberExpression<Integer> colEnvelhecimento = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudeEnvelhecimento)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudeEnvelhecimento);

		NumberExpression<Integer> colPlantMedFitoterapia = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudePantMedicFitot)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudePantMedicFitot);

		NumberExpression<Integer> colPrevenViolencia = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudePrevenViolencia)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudePrevenViolencia);

		NumberExpression<Integer> colSaudeAmbiental = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudeSaudeAmbiental)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudeSaudeAmbiental);

		NumberExpression<Integer> colSaudeBucal = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudeSaudeBucal)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudeSaudeBucal);

		NumberExpression<Integer> colSaudeTrabalhador = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudeSaudeTrabalhad)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudeSaudeTrabalhad);

		NumberExpression<Integer> colSaudeMental = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudeSaudeMental)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudeSaudeMental);

		NumberExpression<Integer> colSaudeSexRepro = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudeSaudeSexRepro)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudeSaudeSexRepro);

		NumberExpression<Integer> colSemanaSaudeEscola = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudeSemanSaudEsco)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudeSemanSaudEsco);

		NumberExpression<Integer> colAmamentacao = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudeAmamentacao)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudeAmamentacao);

		NumberExpression<Integer> colIntroAlimentar = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudeIntroAlimentar)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudeIntroAlimentar);

		// Outros is the last of the eighteen theme expressions summed into colNaoInformado below.
		// A new theme needs to be added to that sum, to the uniqueResult projection and to the DTO
		// list, or records marked only with it will be counted as not informed.
		NumberExpression<Integer> colOutros = new CaseBuilder()
				.when(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.isNotNull())
				.then(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stTemaSaudeOutros)
				.otherwise(
						QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.stTemaSaudeOutros);

		// Counts the record as "not informed" when no theme is marked
		NumberExpression<Integer> colNaoInformado = new CaseBuilder()
				.when(colCombAedesAegyp.add(colAgravosNegligen)
						.add(colAlimentSaudavel).add(colPessDoencasCronicas)
						.add(colCidadDireitosHumanos).add(colDependenQuimica)
						.add(colEnvelhecimento).add(colPlantMedFitoterapia)
						.add(colPrevenViolencia).add(colSaudeAmbiental)
						.add(colSaudeBucal).add(colSaudeTrabalhador)
						.add(colSaudeMental).add(colSaudeSexRepro)
						.add(colSemanaSaudeEscola).add(colAmamentacao)
						.add(colIntroAlimentar).add(colOutros).eq(0)).then(1)
				.otherwise(0);

		// Both joins are left joins, so each fact row is kept even when one table has no match,
		// with that table's columns null. There is no group by, so the aggregate returns exactly
		// one row and uniqueResult fits. SUM over zero rows gives NULL in SQL, which coalesce(0)
		// turns into 0, so longValue below never sees null. If a fact matches neither table, every
		// flag is null; null plus any number stays null, the not-informed test is not true, and
		// that fact adds 0 to every count, including not informed.
		Tuple tuple = sqlContext.newQuery().from(virtual.getQuery(selectors), PATH_FATO)
				.leftJoin(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt)
				.on(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva.eq(virtual.coFatAtividadeColetiva))
				.leftJoin(QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt)
				.on(QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.coFatAtividadeColetiva.eq(virtual.coFatAtividadeColetiva))
				.uniqueResult(
						colCombAedesAegyp.sum().coalesce(0),
						colAgravosNegligen.sum().coalesce(0),
						colAlimentSaudavel.sum().coalesce(0),
						colPessDoencasCronicas.sum().coalesce(0),
						colCidadDireitosHumanos.sum().coalesce(0),
						colDependenQuimica.sum().coalesce(0),
						colEnvelhecimento.sum().coalesce(0),
						colPlantMedFitoterapia.sum().coalesce(0),
						colPrevenViolencia.sum().coalesce(0),
						colSaudeAmbiental.sum().coalesce(0),
						colSaudeBucal.sum().coalesce(0),
						colSaudeTrabalhador.sum().coalesce(0),
						colSaudeMental.sum().coalesce(0),
						colSaudeSexRepro.sum().coalesce(0),
						colSemanaSaudeEscola.sum().coalesce(0),
						colAmamentacao.sum().coalesce(0),
						colIntroAlimentar.sum().coalesce(0),
						colOutros.sum().coalesce(0),
						colNaoInformado.sum().coalesce(0));
		
		// Entries are appended in display order; the list is built fresh on each call.
		List<QuadroListReportDTO> result = new ArrayList<QuadroListReportDTO>();
		
		// Each lookup rebuilds the same sum().coalesce(0) expression used in the projection.
		// Querydsl tuples find values by expression equality, so the expression here must match
		// the projected one exactly (same column, same coalesce default), or get returns null and
		// longValue throws.
		QuadroListReportDTO dto = new QuadroListReportDTO();
		dto.setDescricao("Ações de combate ao Aedes aegypti");
		dto.setQuantidade(tuple.get(colCombAedesAegyp.sum().coalesce(0)).longValue());
		result.add(dto);
		
		QuadroListReportDTO dto1 = new QuadroListReportDTO();
		dto1.setDescricao("Agravos e doenças negligenciadas");
		dto1.setQuantidade(tuple.get(colAgravosNegligen.sum().coalesce(0)).longValue());
		result.add(dto1);
		
		QuadroListReportDTO dto2 = new QuadroListReportDTO();
		dto2.setDescricao("Alimentação saudável");
		dto2.setQuantidade(tuple.get(colAlimentSaudavel.sum().coalesce(0)).longValue());
		result.add(dto2);
		
		QuadroListReportDTO dto3 = new QuadroListReportDTO();
		dto3.setDescricao("Autocuidado de pessoas com doenças crônicas");
		dto3.setQuantidade(tuple.get(colPessDoencasCronicas.sum().coalesce(0)).longValue());
		result.add(dto3);
		
		QuadroListReportDTO dto4 = new QuadroListReportDTO();
		dto4.setDescricao("Cidadania e direitos humanos");
		dto4.setQuantidade(tuple.get(colCidadDireitosHumanos.sum().coalesce(0)).longValue());
		result.add(dto4);
		
		QuadroListReportDTO dto5 = new QuadroListReportDTO();
		dto5.setDescricao("Prevenção ao uso de álcool, tabaco e outras drogas");
		dto5.setQuantidade(tuple.get(colDependenQuimica.sum().coalesce(0)).longValue());
		result.add(dto5);
		
		QuadroListReportDTO dto6 = new QuadroListReportDTO();
		dto6.setDescricao("Envelhecimento (climatério, andropausa, etc)");
		dto6.setQuantidade(tuple.get(colEnvelhecimento.sum().coalesce(0)).longValue());
		result.add(dto6);
		
		QuadroListReportDTO dto7 = new QuadroListReportDTO();
		dto7.setDescricao("Plantas medicinais / Fitoterapia");
		dto7.setQuantidade(tuple.get(colPlantMedFitoterapia.sum().coalesce(0)).longValue());
		result.add(dto7);
		
		QuadroListReportDTO dto8 = new QuadroListReportDTO();
		dto8.setDescricao("Prevenção da violência e promoção da cultura da paz");
		dto8.setQuantidade(tuple.get(colPrevenViolencia.sum().coalesce(0)).longValue());
		result.add(dto8);
		
		QuadroListReportDTO dto9 = new QuadroListReportDTO();
		dto9.setDescricao("Saúde ambiental");
		dto9.setQuantidade(tuple.get(colSaudeAmbiental.sum().coalesce(0)).longValue());
		result.add(dto9);
		
		QuadroListReportDTO dto10 = new QuadroListReportDTO();
		dto10.setDescricao("Saúde bucal");
		dto10.setQuantidade(tuple.get(colSaudeBucal.sum().coalesce(0)).longValue());
		result.add(dto10);
		
		QuadroListReportDTO dto11 = new QuadroListReportDTO();
		dto11.setDescricao("Saúde do trabalhador");
		dto11.setQuantidade(tuple.get(colSaudeTrabalhador.sum().coalesce(0)).longValue());
		result.add(dto11);
		
		QuadroListReportDTO dto12 = new QuadroListReportDTO();
		dto12.setDescricao("Saúde mental");
		dto12.setQuantidade(tuple.get(colSaudeMental.sum().coalesce(0)).longValue());
		result.add(dto12);
		
		QuadroListReportDTO dto13 = new QuadroListReportDTO();
		dto13.setDescricao("Saúde sexual e reprodutiva");
		dto13.setQuantidade(tuple.get(colSaudeSexRepro.sum().coalesce(0)).longValue());
		result.add(dto13);
		
		QuadroListReportDTO dto14 = new QuadroListReportDTO();
		dto14.setDescricao("Semana saúde na escola");
		dto14.setQuantidade(tuple.get(colSemanaSaudeEscola.sum().coalesce(0)).longValue());
		result.add(dto14);
		
		QuadroListReportDTO dto15 = new QuadroListReportDTO();
		dto15.setDescricao("Amamentação");
		dto15.setQuantidade(tuple.get(colAmamentacao.sum().coalesce(0)).longValue());
		result.add(dto15);
		
		QuadroListReportDTO dto16 = new QuadroListReportDTO();
		dto16.setDescricao("Alimentação complementar saudável");
		dto16.setQuantidade(tuple.get(colIntroAlimentar.sum().coalesce(0)).longValue());
		result.add(dto16);
		
		// Outros is an ordinary theme flag here, so a record marked only with Outros counts under
		// Outros and not under Não informado.
		QuadroListReportDTO dto17 = new QuadroListReportDTO();
		dto17.setDescricao("Outros");
		dto17.setQuantidade(tuple.get(colOutros.sum().coalesce(0)).longValue());
		result.add(dto17);
		
		// Example: take three facts, one external with the Aedes and Saúde bucal flags at 1, one
		// internal with Outros at 1, and one internal with every flag 0. Aedes, Saúde bucal and
		// Outros each get 1, Não informado gets 1 from the last fact, and all other entries get 0.
		QuadroListReportDTO dto18 = new QuadroListReportDTO();
		dto18.setDescricao("Não informado");
		dto18.setQuantidade(tuple.get(colNaoInformado.sum().coalesce(0)).longValue());
		result.add(dto18);
		
		// Always nineteen entries, even when no fact matches the selectors; every quantity is then
		// 0.
		return result;
	}
}
