/*
 * Turns flat query rows into one result row per grouping key, each holding a monthly series. A
 * query row has a group2, group1 and detail key plus a year, a month and a count. load() runs
 * QueryRelatorioProducaoSerieHistorica and hands its rows to transform(). transform() first builds
 * a zero-filled month template covering the selector's period. It then makes one ResultDTO per
 * distinct key and fills in each month's count and the running total. ResultDTO also exposes the
 * series as lists of single-entry maps for report data sources and CSV export.
 */
package br.gov.alnovex.report.business.impl.producaoseriehistorica.common;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.alnovex.report.business.api.DateReportUtils;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaDto;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor;
import br.gov.alnovex.report.common.api.relatorios.DataPeriodoSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.collections.comparators.NullComparator;

public class LoadRelatorioProducaoSerieHistorica {

	private SQLContext sqlContext;
	private RelatorioProducaoSerieHistoricaDto relatorioProducaoSerieHistoricaDto;

	public LoadRelatorioProducaoSerieHistorica(SQLContext sqlContext,
			RelatorioProducaoSerieHistoricaDto relatorioProducaoSerieHistoricaDto) {
		super();
		this.sqlContext = sqlContext;
		this.relatorioProducaoSerieHistoricaDto = relatorioProducaoSerieHistoricaDto;
	}

	/**
	 * Each call runs the query again with the DTO given at construction and returns a new
	 * collection.
	 */
	public Collection<ResultDTO> load() throws ETLException {
		List<QueryRelatorioProducaoSerieHistorica.QueryResultDTO> result = new QueryRelatorioProducaoSerieHistorica(
				sqlContext, relatorioProducaoSerieHistoricaDto).load();
		return transform(result);
	}

	private Collection<ResultDTO> transform(List<QueryRelatorioProducaoSerieHistorica.QueryResultDTO> result) {

		// Orders and identifies rows by group2, then group1, then detail, comparing description
		// before identificador at each level. The *Codigo fields are not compared, so two rows
		// that differ only by codigo count as the same key. NullComparator lets null descriptions
		// or identifiers be compared without throwing.
		Comparator<ResultDTO> comparatorDetail = new Comparator<ResultDTO>() {

			private NullComparator nullComparator = new NullComparator();

			@Override
			public int compare(ResultDTO o1, ResultDTO o2) {
				int compareTo = nullComparator.compare(o1.group2Descricao,
						o2.group2Descricao);
				if (compareTo == 0) {
					compareTo = nullComparator.compare(o1.group2Identificador,
							o2.group2Identificador);
				}
				if (compareTo == 0) {
					compareTo = nullComparator.compare(o1.group1Descricao,
							o2.group1Descricao);
				}
				if (compareTo == 0) {
					compareTo = nullComparator.compare(o1.group1Identificador,
							o2.group1Identificador);
				}
				if (compareTo == 0) {
					compareTo = nullComparator.compare(o1.detailDescricao,
							o2.detailDescricao);
				}
				if (compareTo == 0) {
					compareTo = nullComparator.compare(o1.detailIdentificador,
							o2.detailIdentificador);
				}
				return compareTo;
			}

		};

		// Template of every year-month key in the period, each set to 0, so months with no query
		// rows still appear as zero columns.
		Map<Integer, Long> anoMeses = calcMeses();

		Map<ResultDTO, ResultDTO> values = new TreeMap<ResultDTO, ResultDTO>(
				comparatorDetail);

		// First pass. It creates one ResultDTO per distinct key and skips duplicates, which are
		// the same entity seen in other months. Each row gets its own copy of the template so
		// months are never shared between rows.
		for (QueryRelatorioProducaoSerieHistorica.QueryResultDTO queryResultDTO : result) {
			ResultDTO resultDTO = resultToQueryResult(queryResultDTO);
			if (values.containsKey(resultDTO)) {
				continue;
			}
			resultDTO.setValues(new TreeMap<Integer, Long>(anoMeses));
			values.put(resultDTO, resultDTO);
		}

		// Second pass. The month key is ano*100+mes, so year 2023 and month 3 give 202303. put()
		// replaces the template's 0. A month outside the period adds an extra key, and the TreeMap
		// keeps it in order. getValue() must not be null, because it is unboxed when added to the
		// total.
		for (QueryRelatorioProducaoSerieHistorica.QueryResultDTO queryResultDTO : result) {
			Integer keyValue = ((queryResultDTO.getAno().intValue()) * 100)
					+ queryResultDTO.getMes().intValue();
			Long value = queryResultDTO.getValue();
			ResultDTO resultDTO = values.get(resultToQueryResult(queryResultDTO));
			resultDTO.getValues().put(keyValue, value);
			resultDTO.setValueTotal(resultDTO.getValueTotal() + value);
		}

		// The collection's iteration order follows the comparator, so the report and CSV rows come
		// out sorted by group2, group1 and detail.
		return values.values();
	}

	/**
	 * Copies only the identifying fields. The result is used both as a new row and as a lookup
	 * key, and its values map stays null until setValues.
	 */
	private ResultDTO resultToQueryResult(QueryRelatorioProducaoSerieHistorica.QueryResultDTO queryResultDTO) {
		ResultDTO resultDTO = new ResultDTO();
		resultDTO.setGroup2Codigo(queryResultDTO.getGroup2Codigo());
		resultDTO.setGroup2Descricao(queryResultDTO.getGroup2Descricao());
		resultDTO.setGroup2Identificador(queryResultDTO.getGroup2Identificador());
		resultDTO.setGroup1Codigo(queryResultDTO.getGroup1Codigo());
		resultDTO.setGroup1Descricao(queryResultDTO.getGroup1Descricao());
		resultDTO.setGroup1Identificador(queryResultDTO.getGroup1Identificador());
		resultDTO.setDetailCodigo(queryResultDTO.getDetailCodigo());
		resultDTO.setDetailDescricao(queryResultDTO.getDetailDescricao());
		resultDTO.setDetailIdentificador(queryResultDTO.getDetailIdentificador());
		return resultDTO;
	}

	/**
	 * Builds keys from the initial date's month through the final date's month, stepping the date
	 * with EsusDataUtil.addMesesToDate(date, 1). A period from 15 Nov 2022 to 10 Feb 2023 yields
	 * 202211, 202212, 202301 and 202302. Both period dates must be non-null.
	 */
	private Map<Integer, Long> calcMeses() {
		RelatorioProducaoSerieHistoricaSeletor seletor = relatorioProducaoSerieHistoricaDto.getSeletor();
		DataPeriodoSeletor periodo = seletor.getPeriodo();
		Integer anoMesInitial = dateToLongAnoMes(periodo.getDateInicial());
		Integer anoMesFinal = dateToLongAnoMes(periodo.getDateFinal());
		Map<Integer, Long> anoMeses = new TreeMap<Integer, Long>();
		// Putting the first month before the loop keeps at least one key even when the final month
		// is earlier than the initial one and the loop never runs.
		anoMeses.put(anoMesInitial, 0L);
		for (Date currenteDate = periodo.getDateInicial(); dateToLongAnoMes(currenteDate).intValue() <= anoMesFinal
				.intValue(); currenteDate = EsusDataUtil.addMesesToDate(
				currenteDate, 1)) {
			anoMeses.put(dateToLongAnoMes(currenteDate), 0L);
		}
		return anoMeses;
	}

	/**
	 * Calendar.MONTH is zero-based, hence the +1: 5 March 2023 becomes 2023*100+3 = 202303. The
	 * month is read in the JVM's default time zone.
	 */
	private Integer dateToLongAnoMes(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int ano = c.get(Calendar.YEAR);
		int mes = c.get(Calendar.MONTH) + 1;

		return (ano * 100) + mes;
	}

	/**
	 * One report row. values maps yyyymm keys to counts in ascending key order, and valueTotal is
	 * the sum of all counts put into it.
	 */
	public static class ResultDTO {
		private Long group2Codigo;
		private String group2Identificador;
		private String group2Descricao;
		private Long group1Codigo;
		private String group1Identificador;
		private String group1Descricao;
		private Long detailCodigo;
		private String detailIdentificador;
		private String detailDescricao;
		private Map<Integer, Long> values;
		/**
		 * Starts at 0 so the first addition in transform() has a value to add to.
		 */
		private Long valueTotal = 0L;

		/**
		 * Returns one {"value": count} map per month in key order, then a final map holding
		 * valueTotal, so the size is the month count plus one. setValues must have been called
		 * first.
		 */
		public List<Map<String, Long>> getValuesToDataSource() {
			List<Map<String, Long>> result = new LinkedList<Map<String, Long>>();

			for (Long value : values.values()) {
				Map<String, Long> map = new HashMap<String, Long>();
				map.put("value", value);
				result.add(map);
			}

			Map<String, Long> map = new HashMap<String, Long>();
			map.put("value", valueTotal);
			result.add(map);

			return result;
		}

		/**
		 * Splits each key back into year and month: 202303 / 100 = 2023, and 202303 - 202300 = 3.
		 * It then adds a "Total" label and pads with empty labels up to 13 entries. For periods of
		 * up to 12 months the header therefore has exactly 13 columns, while longer periods get no
		 * padding. Index i here matches index i in getValuesToDataSource up to and including
		 * "Total".
		 */
		public List<Map<String, String>> getValuesToDataSourceHeader() {
			List<Map<String, String>> result = new LinkedList<Map<String, String>>();

			for (Integer key : values.keySet()) {
				Integer ano = key / 100;
				Integer mes = key - (ano * 100);

				Map<String, String> map = new HashMap<String, String>();
				map.put("value", DateReportUtils.descricaoMesAno(mes.longValue(), ano.longValue()));
				result.add(map);
			}

			Map<String, String> map = new HashMap<String, String>();
			map.put("value", "Total");
			result.add(map);

			for (int i = result.size(); i < 13; ++i) {
				Map<String, String> map2 = new HashMap<String, String>();
				map2.put("value", "");
				result.add(map2);
			}

			return result;
		}

		public Long getGroup2Codigo() {
			return group2Codigo;
		}

		public String getGroup2Identificador() {
			return group2Identificador;
		}

		public String getGroup2Descricao() {
			return group2Descricao;
		}

		public Long getGroup1Codigo() {
			return group1Codigo;
		}

		public String getGroup1Identificador() {
			return group1Identificador;
		}

		public String getGroup1Descricao() {
			return group1Descricao;
		}

		public Long getDetailCodigo() {
			return detailCodigo;
		}

		public String getDetailIdentificador() {
			return detailIdentificador;
		}

		public String getDetailDescricao() {
			return detailDescricao;
		}

		public Map<Integer, Long> getValues() {
			return values;
		}

		public Long getValueTotal() {
			return valueTotal;
		}

		public void setGroup2Codigo(final Long group2Codigo) {
			this.group2Codigo = group2Codigo;
		}

		public void setGroup2Identificador(final String group2Identificador) {
			this.group2Identificador = group2Identificador;
		}

		public void setGroup2Descricao(final String group2Descricao) {
			this.group2Descricao = group2Descricao;
		}

		public void setGroup1Codigo(final Long group1Codigo) {
			this.group1Codigo = group1Codigo;
		}

		public void setGroup1Identificador(final String group1Identificador) {
			this.group1Identificador = group1Identificador;
		}

		public void setGroup1Descricao(final String group1Descricao) {
			this.group1Descricao = group1Descricao;
		}

		public void setDetailCodigo(final Long detailCodigo) {
			this.detailCodigo = detailCodigo;
		}

		public void setDetailIdentificador(final String detailIdentificador) {
			this.detailIdentificador = detailIdentificador;
		}

		public void setDetailDescricao(final String detailDescricao) {
			this.detailDescricao = detailDescricao;
		}

		public void setValues(final Map<Integer, Long> values) {
			this.values = values;
		}

		public void setValueTotal(final Long valueTotal) {
			this.valueTotal = valueTotal;
		}

	}

}
