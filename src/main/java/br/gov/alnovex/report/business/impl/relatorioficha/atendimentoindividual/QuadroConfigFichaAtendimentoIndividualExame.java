/*
 * Builds the table of exams requested and evaluated in individual attendances, one row per exam
 * code with a description and both counts. loadData makes two grouped subqueries over the
 * procedure fact joined to the virtual attendance records. One counts rows per evaluated procedure
 * and the other per requested procedure, and applyWhere filters each. Both are left-joined to the
 * procedure dimension, which is limited to the codes from montaExamesAvaliados and grouped by
 * reference code. Each tuple then becomes a QuadroConfigExamesReportDTO, and the list is sorted by
 * description.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento.tbDimProcedimento;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndProcedimentos.tbFatAtdIndProcedimentos;

import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping.RelatorioProcedimento;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroConfigExamesReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroConfigExamesReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.StringExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaAtendimentoIndividualExame extends QuadroConfigTemplateQuadroConfigExamesReportDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Exames solicitados e avaliados";
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<QuadroConfigExamesReportDTO> loadData(RelatorioFichaSeletor selectors) {

		// A second alias of the procedure dimension, so the table can be joined to itself through
		// coSeqDimProcedRefAb to reach the referenced procedure's code.
		QTbDimProcedimento tbDimProcedimento2 = new QTbDimProcedimento("p2");

		ListSubQuery<Tuple> subQueryAvaliados = null;

		// Avaliados
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		// The virtual fact, built from the selectors, serves as a derived table named "fato". Each
		// procedure row joins its record through coFatAtdInd = coSeqFatAtdInd.
		VirtualFactFichaAtendimentoIndividual vfFichas = new VirtualFactFichaAtendimentoIndividual(PATH_FATO);

		// @formatter:off
		SQLSubQuery subQuery = new SQLSubQuery()
				.from(vfFichas.getQuery(selectors), PATH_FATO)
				.join(tbFatAtdIndProcedimentos)
				.on(tbFatAtdIndProcedimentos.coFatAtdInd.eq(vfFichas.coSeqFatAtdInd));
		// @formatter:on

		applyWhere(subQuery, selectors, PATH_FATO.toString());

		// @formatter:off
		subQueryAvaliados = subQuery
				.groupBy(tbFatAtdIndProcedimentos.coDimProcedimentoAvaliado)
				.list(tbFatAtdIndProcedimentos.coDimProcedimentoAvaliado.as("coDimProcedimentoAvaliado"),
					  tbFatAtdIndProcedimentos.nuUuidFicha.count().as("qtd"));
		// @formatter:on

		// Solicitados
		ListSubQuery<Tuple> subQuerySolicitado = null;

		// A separate builder and virtual fact are made for the requested counts because the first
		// SQLSubQuery already carries the evaluated grouping. Both use the alias "fato", but
		// inside separate derived tables.
		SimplePath<Void> PATH_FATO1 = Expressions.path(Void.class, "fato");
		VirtualFactFichaAtendimentoIndividual vfFichas1 = new VirtualFactFichaAtendimentoIndividual(PATH_FATO1);

		// @formatter:off
		SQLSubQuery subQuery1 = new SQLSubQuery()
				.from(vfFichas1.getQuery(selectors), PATH_FATO1)
				.join(tbFatAtdIndProcedimentos)
				.on(tbFatAtdIndProcedimentos.coFatAtdInd.eq(vfFichas1.coSeqFatAtdInd));
		// @formatter:on

		applyWhere(subQuery1, selectors, PATH_FATO1.toString());

		// @formatter:off
		subQuerySolicitado = subQuery1
				.groupBy(tbFatAtdIndProcedimentos.coDimProcedimentoSolicitado)
				.list(tbFatAtdIndProcedimentos.coDimProcedimentoSolicitado.as("coDimProcedimentoSolicitado"),
					  tbFatAtdIndProcedimentos.nuUuidFicha.count().as("qtd"));
		// @formatter:on

		SimplePath<Void> PATH_SOLICITADO = Expressions.path(Void.class, "solicitado");
		// These names, and the avaliado ones below, must match the as(...) labels in the subquery
		// lists above. Renaming one side breaks the joins and the sums.
		NumberPath<Long> PATH_SOLICIDADO_ID = Expressions.numberPath(Long.class, PATH_SOLICITADO,
				"coDimProcedimentoSolicitado");
		NumberPath<Long> PATH_SOLICIDADO_QTD = Expressions.numberPath(Long.class, PATH_SOLICITADO, "qtd");

		SimplePath<Void> PATH_AVALIADO = Expressions.path(Void.class, "avaliado");
		NumberPath<Long> PATH_AVALIADO_ID = Expressions.numberPath(Long.class, PATH_AVALIADO,
				"coDimProcedimentoAvaliado");
		NumberPath<Long> PATH_AVALIADO_QTD = Expressions.numberPath(Long.class, PATH_AVALIADO, "qtd");

		// @formatter:off
		Coalesce<String> codRefAB           = tbDimProcedimento2.coProced.coalesce(tbDimProcedimento.coProced);
		// Rows are grouped by codRefAB, which is the referenced procedure's code when p2 matches
		// and the row's own code otherwise. The description therefore has to be aggregated, and
		// min picks one description per group.
		StringExpression descricao          = tbDimProcedimento.dsProced.min();
		// Sums the counts of every dimension row folded into one code, with coalesce giving 0 when
		// every value is NULL from the left join. Two rows sharing code R with evaluated counts 3
		// and NULL give 3. With no requested rows, the requested total is 0.
		Coalesce<Long> avaliadoCoalesce     = PATH_AVALIADO_QTD.sum().coalesce(0l);
		Coalesce<Long> solicitadoCoalesce   = PATH_SOLICIDADO_QTD.sum().coalesce(0l);

		// Starting from the procedure dimension and left-joining the subqueries keeps every listed
		// exam, even one with no evaluations or requests. The IN filter tests each row's own
		// coProced, not codRefAB.
		List<Tuple> list = sqlContext
				.newQuery()
				.from(tbDimProcedimento)
				.leftJoin(tbDimProcedimento2).on(tbDimProcedimento.coSeqDimProcedRefAb.eq(tbDimProcedimento2.coSeqDimProcedimento))
				.leftJoin(subQueryAvaliados, PATH_AVALIADO).on(tbDimProcedimento.coSeqDimProcedimento.eq(PATH_AVALIADO_ID))
				.leftJoin(subQuerySolicitado, PATH_SOLICITADO).on(tbDimProcedimento.coSeqDimProcedimento.eq(PATH_SOLICIDADO_ID))
				.where(tbDimProcedimento.coProced.in(montaExamesAvaliados()))
				.groupBy(codRefAB)
				.list(
						descricao,
						codRefAB,
						avaliadoCoalesce,
						solicitadoCoalesce

				);
		// @formatter:on

		List<QuadroConfigExamesReportDTO> result = new LinkedList<QuadroConfigExamesReportDTO>();
		for (Tuple tuple : list) {
			QuadroConfigExamesReportDTO dto = new QuadroConfigExamesReportDTO();

			String codigoMS = tuple.get(codRefAB);
			// A description found in RelatorioProcedimentosMapping for the grouped code takes
			// precedence. The database min description is used only when the mapping returns null.
			RelatorioProcedimento proceedByCodigo = RelatorioProcedimentosMapping.getInstance().findByCodigo(codigoMS);
			String dsProced = proceedByCodigo != null ? proceedByCodigo.getDescricao() : tuple.get(descricao);

			dto.setDescricao(dsProced);
			dto.setQuantidadeAvaliada(tuple.get(avaliadoCoalesce));
			dto.setQuantidadeSolicitada(tuple.get(solicitadoCoalesce));
			result.add(dto);
		}

		// The grouped query gives no order. ObjectUtils.compare with nullGreater false places a
		// null description before any text.
		result.sort((o1, o2) -> {
            if (o1 == o2) {
                return 0;
            }

            if (o1 == null) {
                return 1;
            }

            if (o2 == null) {
                return -1;
            }

            return ObjectUtils.compare(o1.getDescricao(), o2.getDescricao(), false);
        });

		return result;
	}

	/**
	 * Collects the procedure codes that decide which dimension rows the main query keeps. Each
	 * listed enum's code is expanded through mappedCodesByCodigo, so one exam can contribute
	 * several codes. Adding or removing an entry adds or removes exam rows.
	 */
	private List<String> montaExamesAvaliados() {

		List<String> result = new ArrayList<>();

		List<ProcedimentoDbEnum> procedimentosAvaliadosSolicitados = Arrays.asList(
				ProcedimentoDbEnum.COLESTEROL_TOTAL,
				ProcedimentoDbEnum.CREATININA,
				ProcedimentoDbEnum.EAS,
				ProcedimentoDbEnum.ELETROCARDIOGRAMA_ATENDIMENTO,
				ProcedimentoDbEnum.ELETROFORESE_DE_HEMOGLOBINA,
				ProcedimentoDbEnum.ESPIROMETRIA,
				ProcedimentoDbEnum.EXAME_DE_ESCARRO,
				ProcedimentoDbEnum.GLICEMIA,
				ProcedimentoDbEnum.HDL,
				ProcedimentoDbEnum.HEMOGLOBINA_GLICADA,
				ProcedimentoDbEnum.HEMOGRAMA,
				ProcedimentoDbEnum.LDL,
				ProcedimentoDbEnum.RETINOGRAFIA,
				ProcedimentoDbEnum.SOROLOGIA_DE_HEPATITE_B,
				ProcedimentoDbEnum.SOROLOGIA_DE_HEPATITE_C,
				ProcedimentoDbEnum.SOROLOGIA_DE_HEPATITE_D,
				ProcedimentoDbEnum.SOROLOGIA_PARA_SIFILIS,
				ProcedimentoDbEnum.SOROLOGIA_PARA_DENGUE,
				ProcedimentoDbEnum.SOROLOGIA_PARA_HIV,
				ProcedimentoDbEnum.TESTE_INDIRETO_DE_ANTIGLOBULINA_HUMANA,
				ProcedimentoDbEnum.TESTE_DE_GRAVIDEZ,
				ProcedimentoDbEnum.ULTRASSONOGRAFIA_OBSTETRICA,
				ProcedimentoDbEnum.UROCULTURA
		);

		for (ProcedimentoDbEnum procedimento : procedimentosAvaliadosSolicitados) {
			result.addAll(RelatorioProcedimentosMapping.getInstance().mappedCodesByCodigo(procedimento.getCodigo()));
		}

		return result;

	}

	/**
	 * Each non-null selector adds one condition on the procedure fact columns, and Querydsl
	 * combines successive where calls with AND. A null selector adds nothing.
	 */
	private void applyWhere(SQLSubQuery subQuery, RelatorioFichaSeletor selectors, String alias) {

		if (selectors.getIdDimMunicipio() != null) {
			subQuery.where(tbFatAtdIndProcedimentos.coDimMunicipio.eq(selectors.getIdDimMunicipio()));
		}

		if (selectors.getIdDimUnidadeSaude() != null) {
			subQuery.where(tbFatAtdIndProcedimentos.coDimUnidadeSaude1.eq(selectors.getIdDimUnidadeSaude()));
		}

		if (selectors.getIdDimEquipe() != null) {
			subQuery.where(tbFatAtdIndProcedimentos.coDimEquipe1.eq(selectors.getIdDimEquipe()));
		}

		// in() takes the professional selector as a collection, and a row matches any of its
		// values.
		if (selectors.getIdDimProfissional() != null) {
			subQuery.where(tbFatAtdIndProcedimentos.coDimProfissional1.in(selectors.getIdDimProfissional()));
		}

		if (selectors.getIdDimCbo() != null) {
			subQuery.where(tbFatAtdIndProcedimentos.coDimCbo1.eq(selectors.getIdDimCbo()));
		}

		// The CBO group is applied through an inner join, so only rows whose coDimCbo1 belongs to
		// that group remain. The alias prefix names the joined table within the subquery.
		if (selectors.getGrupoCboIdentificador() != null) {
			QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo(alias + "_tbDimGrupoCbo");

			subQuery.join(tbDimGrupoCbo)
					.on(tbDimGrupoCbo.coDimCbo.eq(tbFatAtdIndProcedimentos.coDimCbo1)
							.and(tbDimGrupoCbo.nuGrupoCbo.eq(selectors.getGrupoCboIdentificador())));
		}

		if (selectors.getPeriodo() != null) {
			subQuery.where(ReportQueryDslSqlHelper
					.betwenn(tbFatAtdIndProcedimentos.coDimTempo, selectors.getPeriodo()));
		}
	}
}
