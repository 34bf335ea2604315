/*
 * Builds the glucose box of the home-visit report as a single VisitaDomiciliarGlicemiaDTO and
 * renders it as a Jasper PDF subreport or as CSV. loadData groups the filtered virtual fact by
 * glucose type and left-joins the glucose-type dimension so each type appears in coOrdem order. It
 * then maps each row to a TipoGlicemiaDbEnum through nuIdentificador and stores the counts in the
 * DTO. isEmpty and createOut both work on the one-element collection that loadData returns.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.visitadomiciliar;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoGlicemia.tbDimTipoGlicemia;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosCsvParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosJasperReportParameters;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadros.outparameters.QuadrosOutParameters;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.enums.TipoGlicemiaDbEnum;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;
import com.performer.util.CastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioVisitaDomiciliarGlicemia implements
		QuadroConfig<VisitaDomiciliarGlicemiaDTO, RelatorioFichaSeletor> {

	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Glicemia";
	}

	@Override
	public Collection<VisitaDomiciliarGlicemiaDTO> loadData(
			RelatorioFichaSeletor selectors) {

		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFichaVisitaDomiciliar virtual = new VirtualFactFichaVisitaDomiciliar(
				PATH_FATO);

		// The grouping follows the outcome box's pattern: count form UUIDs per glucose-type code,
		// under aliases that the outer join reads back by name.
		ListSubQuery<Tuple> subQueryGrouped = (ListSubQuery<Tuple>) new SQLSubQuery()
				.from(virtual.getQuery(selectors), PATH_FATO)
				.groupBy(virtual.coDimTipoGlicemia)
				.list(virtual.coDimTipoGlicemia.as("coDimTipoGlicemia"),
						virtual.nuUuidFicha.count().as("quantidade"));

		SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(
				Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

		// nuIdentificador is selected only to resolve the enum constant; the description column is
		// selected but never read below.
		List<Tuple> list = sqlContext
				.newQuery()
				.from(tbDimTipoGlicemia)
				.leftJoin(subQueryGrouped, P_SUB_GROUP)
				.on(tbDimTipoGlicemia.coSeqDimTipoGlicemia.eq(Expressions
						.numberPath(Long.class, P_SUB_GROUP,
								"coDimTipoGlicemia")))
				.orderBy(tbDimTipoGlicemia.coOrdem.asc())
				.list(tbDimTipoGlicemia.dsTipoGlicemia,
						tbDimTipoGlicemia.nuIdentificador,
						P_SUB_GROUP_QUANTIDADE);

		VisitaDomiciliarGlicemiaDTO visitaDto = new VisitaDomiciliarGlicemiaDTO();
		// The sum starts at 0 so the running additions in the loop have a base.
		visitaDto.setQuantidadeGlicemia(0L);

		for (Tuple tuple : list) {
			TipoGlicemiaDbEnum tipoGlicemiaDbEnum = TipoGlicemiaDbEnum
					.getEnumById(CastUtils.castToLong(tuple
							.get(tbDimTipoGlicemia.nuIdentificador)));
			Long quantidade = tuple.get(P_SUB_GROUP_QUANTIDADE);
			// The query's coalesce already gives 0 for types with no visits. This line also maps a
			// null from the tuple to 0, so the additions below never unbox null.
			quantidade = quantidade == null ? 0L : quantidade;

			// A dimension row whose identifier resolves to no enum constant counts as "not
			// informed" and is left out of the glucose sum. If several such rows exist, each set
			// call replaces the previous value rather than adding to it.
			if (tipoGlicemiaDbEnum == null) {
				visitaDto.setQuantidadeNaoInformado(quantidade);
				continue;
			}

			// Each of the four named constants stores its own count. Any other constant falls to
			// default and stores nothing, but it is still added to the glucose sum below, because
			// that addition comes after the switch.
			switch (tipoGlicemiaDbEnum) {
			case NAO_ESPECIFICADO:
				visitaDto.setQuantidadeNaoEspecificado(quantidade);
				break;

			case JEJUM:
				visitaDto.setQuantidadeJejum(quantidade);
				break;

			case PREPRANDIAL:
				visitaDto.setQuantidadePre(quantidade);
				break;

			case POSPRANDIAL:
				visitaDto.setQuantidadePos(quantidade);
				break;

			default:
				break;
			}

			// Example: fasting 3, pre-meal 2, post-meal 0 and not specified 1 give a glucose sum
			// of 6. With 4 not informed, the total set below is 6 + 4 = 10.
			visitaDto.setQuantidadeGlicemia(visitaDto.getQuantidadeGlicemia()
					+ quantidade);
		}

		visitaDto.setTotal(visitaDto.getQuantidadeGlicemia()
				+ visitaDto.getQuantidadeNaoInformado());

		// The single DTO is wrapped in a mutable ArrayList of one element.
		return new ArrayList<>(Collections.singletonList(visitaDto));
	}

	@Override
	public boolean isEmpty(Collection<VisitaDomiciliarGlicemiaDTO> data) {
		// Only the first element is read, which relies on loadData returning exactly one DTO; an
		// empty collection makes toArray()[0] throw ArrayIndexOutOfBoundsException. The box counts
		// as empty when the typed glucose sum is 0, even if some visits are "not informed".
		VisitaDomiciliarGlicemiaDTO record = (VisitaDomiciliarGlicemiaDTO) data
				.toArray()[0];
		return record.getQuantidadeGlicemia() <= 0;
	}

	@Override
	public QuadrosOutParameters createOut(QuadroType type,
			Collection<VisitaDomiciliarGlicemiaDTO> data,
			RelatorioFichaSeletor selectors) {

		// For PDF output, the quadro_glicemia.jasper subreport gets a bean data source over the
		// DTO collection, so its fields are read through the DTO getters.
		if (QuadroType.JASPER_REPORTS_PDF.equals(type)) {

			QuadrosJasperReportParameters quadrosReportParameters = new QuadrosJasperReportParameters();
			quadrosReportParameters
					.setSubReportExpression("jasper/quadros/quadro_glicemia.jasper");
			quadrosReportParameters
					.setDataSource(new JRBeanCollectionDataSource(data));
			quadrosReportParameters.setTitle(getTitle());
			return quadrosReportParameters;
		}

		// For each DTO, the CSV layout writes six lines after the title. The glucose-sum and "not
		// informed" lines put their label in the first column, leave the second empty and put the
		// count in the third. The four type lines start with an empty first column, then the
		// label, then the count. Every line ends with a trailing separator.
		if (QuadroType.CSV_FILE.equals(type)) {

			QuadrosCsvParameters parameters = new QuadrosCsvParameters();
			parameters.setTitle(this.getTitle());
			parameters
					.setCsvReportLayout((writerCsv, title, note, rows) -> {

						writerCsv.newLine();
						writerCsv.append(title);
						writerCsv.newLine();

						for (Object object : rows) {
							VisitaDomiciliarGlicemiaDTO dto = (VisitaDomiciliarGlicemiaDTO) object;

							writerCsv.append("Glicemia capilar");
							writerCsv.separator();
							writerCsv.separator();
							writerCsv.append(dto.getQuantidadeGlicemia());
							writerCsv.separator();
							writerCsv.newLine();

							writerCsv.separator();
							writerCsv.append(TipoGlicemiaDbEnum.JEJUM.getDescricao());
							writerCsv.separator();
							writerCsv.append(dto.getQuantidadeJejum());
							writerCsv.separator();
							writerCsv.newLine();

							writerCsv.separator();
							writerCsv.append(TipoGlicemiaDbEnum.PREPRANDIAL.getDescricao());
							writerCsv.separator();
							writerCsv.append(dto.getQuantidadePre());
							writerCsv.separator();
							writerCsv.newLine();

							writerCsv.separator();
							writerCsv.append(TipoGlicemiaDbEnum.POSPRANDIAL.getDescricao());
							writerCsv.separator();
							writerCsv.append(dto.getQuantidadePos());
							writerCsv.separator();
							writerCsv.newLine();

							writerCsv.separator();
							writerCsv.append(TipoGlicemiaDbEnum.NAO_ESPECIFICADO.getDescricao());
							writerCsv.separator();
							writerCsv.append(dto.getQuantidadeNaoEspecificado());
							writerCsv.separator();
							writerCsv.newLine();

							writerCsv.append("Não informado");
							writerCsv.separator();
							writerCsv.separator();
							writerCsv.append(dto.getQuantidadeNaoInformado());
							writerCsv.separator();
							writerCsv.newLine();
						}
					});

			parameters.setData(data);
			return parameters;
		}

		// Any other output type gets null.
		return null;
	}

}
