/*
 * Runs as a paged ETL stage that turns each flagged citizen's attendance and registration facts
 * into pregnancy rows. pages lists the citizen ids and cuts them into pages. process fills one DTO
 * per citizen through the four loaders, then gestacoes groups the dated marks into pregnancy
 * windows and gestacao builds one Record per window. The records are batched and flushed once per
 * page. All loaders must run before gestacoes, which reads every result list of the DTO; dates
 * move from time-dimension keys to LocalDate through dia and back to SQL dates through data.
 */
package br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.gestante;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatRelOpGestante.tbFatRelOpGestante;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;

import com.google.common.collect.Lists;
import com.mysema.query.sql.SQLExpressions;

import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Builds the tb_fat_rel_op_gestante rows of each citizen flagged with stLookupEtl = 1, one row per pregnancy, in
 * pages of citizen ids. A pregnancy shows in a prenatal individual attendance, a dental attendance of a pregnant
 * woman or an individual registration that says pregnant; such marks within 42 weeks of the first are one
 * pregnancy.
 */
@Component
public class ExtractRelatorioOperacionalGestanteService implements CollectionPagedProcessor<List<Long>> {

	/** 42 weeks, the longest pregnancy. */
	static final int DIAS_GESTACAO_MAXIMA = 294;

	/** From the last menstruation (DUM) to the probable birth date. */
	static final int DIAS_ATE_PARTO = 280;

	/**
	 * Days of puerperium after the probable birth date; also added to the window's end when
	 * looking for a puerperium consultation.
	 */
	static final int DIAS_PUERPERIO = 42;

	@Inject
	SQLContext sqlContext;
	@Inject
	ReportEtlCachContext reportEtlCachContext;
	/**
	 * Each loader fills one result list of the DTO passed to load; gestacao reads the individual,
	 * dental, registration and home-visit lists they leave.
	 */
	@Inject
	LoadExtractRelatorioOperacionalGestanteFai loadFai;
	@Inject
	LoadExtractRelatorioOperacionalGestanteFao loadFao;
	@Inject
	LoadExtractRelatorioOperacionalGestanteFci loadFci;
	@Inject
	LoadExtractRelatorioOperacionalGestanteFvd loadFvd;

	@Override
	public Collection<List<Long>> pages(final ReportEtlChannelContext context) throws ETLException {
		// Ids come ascending, so pages cover consecutive id ranges; with no flagged citizen the
		// list is empty and there are no pages.
		final List<Long> list = sqlContext.newQuery()
				.from(QTbFatCidadaoPec.tbFatCidadaoPec).where(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl.eq(1))
				.orderBy(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.asc())
				.list(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec);
		// Lists.partition cuts consecutive sublists of the page size, 1000 unless the context sets
		// another; with 2500 ids the pages hold 1000, 1000 and 500.
		return Lists.partition(list, context.getProcessorPageSize(this, 1000));
	}

	@Override
	public boolean process(final ReportEtlChannelContext context, final List<Long> page) throws ETLException {
		// One context per page collects the inserts of all its citizens.
		final ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
		for (Long coCidadao : page) {
			LoadExtractRelatorioOperacionalGestanteDTO dto = new LoadExtractRelatorioOperacionalGestanteDTO();
			dto.setIdCidadaoPec(coCidadao);
			loadFai.load(dto, coCidadao);
			loadFao.load(dto, coCidadao);
			loadFci.load(dto, coCidadao);
			loadFvd.load(dto, coCidadao);
			// Every list is loaded before grouping, since gestacoes reads all four; a citizen with
			// no marks yields no row.
			for (Record record : gestacoes(dto)) {
				reportEtlContext.insertBatch(record);
			}
		}
		// The batched rows are written only at this flush, once per page, after all its citizens.
		reportEtlContext.flush();
		return true;
	}

	@Override
	public Long pageWeight(final ReportEtlChannelContext context, final List<Long> page) {
		// The weight is the number of citizens in the page, not the number of rows they yield.
		return (long) page.size();
	}

	private List<Record> gestacoes(LoadExtractRelatorioOperacionalGestanteDTO dto) {
		// Sorted by time key, so every list derived from fais below, including preNatal in
		// gestacao, runs from oldest to newest.
		List<LoadExtractRelatorioOperacionalGestanteFai.ResultDTO> fais = dto.getResultFai().stream()
				.sorted(Comparator.comparing(LoadExtractRelatorioOperacionalGestanteFai.ResultDTO::getCoDimTempo))
				.collect(Collectors.toList());

		// A TreeSet keeps the marks in date order and merges marks on the same day into one.
		TreeSet<LocalDate> marcas = new TreeSet<>();
		// Only prenatal individual attendances and dental attendances of a pregnant woman count as
		// marks, while every registration result counts without a filter.
		fais.stream().filter(fai -> Boolean.TRUE.equals(fai.getStConsultaPreNatal())).forEach(fai -> marcas.add(dia(fai.getCoDimTempo())));
		dto.getResultFao().stream().filter(fao -> Boolean.TRUE.equals(fao.getStGestante())).forEach(fao -> marcas.add(dia(fao.getCoDimTempo())));
		dto.getResultFci().forEach(fci -> marcas.add(dia(fci.getCoDimTempo())));

		List<Record> records = new ArrayList<>();
		// Each pass takes the earliest mark as a pregnancy start and removes every mark up to 294
		// days later, so the set always shrinks and the loop ends. For marks on days 0, 60 and
		// 300, the first window is day 0 to 294 with its last mark on day 60, and day 300 starts a
		// second pregnancy.
		while (!marcas.isEmpty()) {
			LocalDate inicio = marcas.first();
			LocalDate fim = inicio.plusDays(DIAS_GESTACAO_MAXIMA);
			// floor is never null here, since inicio itself is in the set and not after fim.
			LocalDate ultimaMarca = marcas.floor(fim);
			// The inclusive head set puts a mark falling exactly on fim in this pregnancy.
			marcas.headSet(fim, true).clear();
			records.add(gestacao(dto, fais, inicio, fim, ultimaMarca));
		}
		return records;
	}

	/**
	 * The row of the pregnancy whose marks lie from inicio to fim.
	 */
	private Record gestacao(LoadExtractRelatorioOperacionalGestanteDTO dto, List<LoadExtractRelatorioOperacionalGestanteFai.ResultDTO> fais,
			LocalDate inicio, LocalDate fim, LocalDate ultimaMarca) {
		// Filtered from the sorted fais, so preNatal is in date order; the window is inclusive at
		// both ends.
		List<LoadExtractRelatorioOperacionalGestanteFai.ResultDTO> preNatal = fais.stream()
				.filter(fai -> Boolean.TRUE.equals(fai.getStConsultaPreNatal()) && entre(dia(fai.getCoDimTempo()), inicio, fim))
				.collect(Collectors.toList());

		// The DUM comes from the earliest prenatal attendance that states one; with none, the
		// start, birth and puerperium dates all stay null.
		LocalDate dum = preNatal.stream().map(LoadExtractRelatorioOperacionalGestanteFai.ResultDTO::getCoDimTempoDum)
				.filter(Objects::nonNull).findFirst().map(ExtractRelatorioOperacionalGestanteService::dia).orElse(null);
		// For a DUM on day 0 the probable birth is day 280 and the puerperium ends on day 322.
		LocalDate parto = dum == null ? null : dum.plusDays(DIAS_ATE_PARTO);

		Record record = new Record(tbFatRelOpGestante);
		// The key is a nextval expression on the column's sequence, evaluated by the database at
		// insert.
		record.set(tbFatRelOpGestante.coSeqFatRelOpGestante, SQLExpressions.nextval(TableColumnSequences.sequenceOfColumn(tbFatRelOpGestante.coSeqFatRelOpGestante)));
		record.set(tbFatRelOpGestante.coFatCidadaoPec, dto.getIdCidadaoPec());
		record.set(tbFatRelOpGestante.dtInicioGestacao, data(dum));
		record.set(tbFatRelOpGestante.dtProvavelParto, data(parto));
		record.set(tbFatRelOpGestante.dtFimPuerperio, data(parto == null ? null : parto.plusDays(DIAS_PUERPERIO)));
		// The count takes every prenatal attendance in the window, two on the same day included,
		// though those merged into one mark.
		record.set(tbFatRelOpGestante.qtConsultasPreNatal, preNatal.size());
		// Without a prenatal attendance these three columns are left unset.
		if (!preNatal.isEmpty()) {
			record.set(tbFatRelOpGestante.dt1ConsultaPreNatal, data(dia(preNatal.get(0).getCoDimTempo())));
			record.set(tbFatRelOpGestante.dtUltimaConsultaPreNatal, data(dia(preNatal.get(preNatal.size() - 1).getCoDimTempo())));
			record.set(tbFatRelOpGestante.nuIdadeGestacional1Cnslta, preNatal.get(0).getNuIdadeGestacionalSemanas());
		}
		// Each VDRL flag is true when any prenatal attendance of the window has it true.
		record.set(tbFatRelOpGestante.stVdrlSolicitado, QueryDslSqlHelper.booleanExpressionNoNull(preNatal.stream().anyMatch(fai -> Boolean.TRUE.equals(fai.getStVdrlSolicitado()))));
		record.set(tbFatRelOpGestante.stVdrlAvaliado, QueryDslSqlHelper.booleanExpressionNoNull(preNatal.stream().anyMatch(fai -> Boolean.TRUE.equals(fai.getStVdrlAvaliado()))));
		// The latest attendance that says whether the vaccination is up to date.
		Lists.reverse(preNatal).stream().map(LoadExtractRelatorioOperacionalGestanteFai.ResultDTO::getStVacinacaoEmDia).filter(Objects::nonNull).findFirst()
				.ifPresent(emDia -> record.set(tbFatRelOpGestante.stVacinaEmDia, QueryDslSqlHelper.booleanExpression(emDia)));

		// The dental and registration dates are the latest within the full window, or null when
		// none falls in it.
		record.set(tbFatRelOpGestante.dtAtendOdonto, data(ultimo(dto.getResultFao().stream()
				.filter(fao -> Boolean.TRUE.equals(fao.getStGestante())).map(LoadExtractRelatorioOperacionalGestanteFao.ResultDTO::getCoDimTempo), inicio, fim)));
		record.set(tbFatRelOpGestante.dtCadastroGestante, data(ultimo(dto.getResultFci().stream()
				.map(LoadExtractRelatorioOperacionalGestanteFci.ResultDTO::getCoDimTempo), inicio, fim)));
		// Home visits are looked for only up to the last mark, not the window's end, so a visit
		// after the last mark is left out.
		record.set(tbFatRelOpGestante.dtUltimaVisitaDomiciliar, data(ultimo(dto.getResultFvd().stream()
				.map(LoadExtractRelatorioOperacionalGestanteFvd.ResultDTO::getCoDimTempo), inicio, ultimaMarca)));
		// The first puerperium attendance after the pregnancy's first mark and before its puerperium can end.
		record.set(tbFatRelOpGestante.dtConsultaPuerperio, data(fais.stream()
				.filter(fai -> Boolean.TRUE.equals(fai.getStConsultaPurperio())).map(fai -> dia(fai.getCoDimTempo()))
				.filter(dia -> dia.isAfter(inicio) && !dia.isAfter(fim.plusDays(DIAS_PUERPERIO))).findFirst().orElse(null)));
		return record;
	}

	/**
	 * Maps each time key to a day and keeps the latest inside the inclusive range, or null when
	 * none is.
	 */
	private static LocalDate ultimo(java.util.stream.Stream<Long> tempos, LocalDate inicio, LocalDate fim) {
		return tempos.map(ExtractRelatorioOperacionalGestanteService::dia).filter(dia -> entre(dia, inicio, fim))
				.max(Comparator.naturalOrder()).orElse(null);
	}

	/**
	 * Inclusive at both ends: a day equal to inicio or fim is inside.
	 */
	private static boolean entre(LocalDate dia, LocalDate inicio, LocalDate fim) {
		return !dia.isBefore(inicio) && !dia.isAfter(fim);
	}

	private static LocalDate dia(Long coDimTempo) {
		// Converts the time-dimension key to a date and keeps only its calendar day, as read in
		// the JVM's default time zone.
		return new Date(EsusDataUtil.dimensaoTempoToDate(coDimTempo).getTime()).toLocalDate();
	}

	private static Date data(LocalDate dia) {
		// Null passes through, so an unknown date is written as a null column.
		return dia == null ? null : Date.valueOf(dia);
	}
}
