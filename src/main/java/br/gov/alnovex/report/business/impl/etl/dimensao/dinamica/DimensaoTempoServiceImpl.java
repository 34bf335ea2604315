/*
 * Keeps a day dimension table whose key is a day code built as year*10000 + month*100 + day. Keys
 * found in the table are held in the ETL context cache, either loaded up front by cargaInicial or
 * lazily on the first lookup. A lookup turns a date or code into a valid key, checks the cache,
 * then the database, and inserts the missing day at once. Inserting by date instead queues the row
 * for a batch insert without checking whether the day exists. Either insert path adds the new key
 * to the cache, so the same day is not inserted again.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempo.tbDimTempo;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;

import com.mysema.commons.lang.CloseableIterator;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoTempoServiceImpl implements DimensaoTempoService {

	@Inject
	SQLContext sqlContext;

    @Override
    public void cargaInicial(ReportEtlContext reportEtlContext) throws ETLException {

	// Carrega cache
	try {
	    // The iterator is closed by try-with-resources even when put throws, and any failure is
	    // rethrown as ETLException.
	    try (CloseableIterator<Long> iterate = sqlContext.newQuery().from(tbDimTempo).iterate(tbDimTempo.coSeqDimTempo);) {
		while (iterate.hasNext()) {
		    Long id = iterate.next();
		    reportEtlContext.put(tbDimTempo, id.toString(), id);
		}
	    }
	} catch (Exception ex) {
	    throw new ETLException(ex.getMessage(), ex);
	}
    }

    @Override
    public Long insertRecordTmp(ReportEtlContext reportEtlContext, Date dtRegistro) throws ETLException {
        return insertRecordTmp(reportEtlContext, getCodigoDia(dtRegistro), true);
    }

    /**
     * Splits the day code back into its parts, builds the date and stores one dimension row whose
     * key is the code itself.
     */
    private Long insertRecordTmp(ReportEtlContext reportEtlContext, Long codigoDia, boolean inBatch) throws ETLException {
        // Calcula e cadastra novos registros.
        Integer ano = codigoDia.intValue() / 10000;
        // For 20150420: ano = 2015, mes = (20150420 - 20150000) / 100 = 4, dia = 20150420 -
        // 20150000 - 400 = 20.
        Integer mes = (codigoDia.intValue() - (ano * 10000)) / 100;
        Integer dia = (codigoDia.intValue() - (ano * 10000) - (mes * 100));

        // The calendar starts at the current instant, so only the date fields are replaced and the
        // time of day is kept until the value becomes a java.sql.Date.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, ano);
        // Calendar months start at zero, so month 4 is set as 3.
        c.set(Calendar.MONTH, mes - 1);
        c.set(Calendar.DAY_OF_MONTH, dia);

        Date dtRegistro = c.getTime();

        TempoDTO dto = TempoDTO.calcTempoDTO(dtRegistro);
        Record record = new Record(tbDimTempo);
        record.set(tbDimTempo.coSeqDimTempo, codigoDia);
        record.set(tbDimTempo.dtRegistro, new java.sql.Date(dtRegistro.getTime()));
        record.set(tbDimTempo.nuAno, dto.getAno());
        record.set(tbDimTempo.nuMes, dto.getMes().intValue());
        record.set(tbDimTempo.nuDia, dto.getDia().intValue());
        record.set(tbDimTempo.dsDiaSemana, dto.getDiaSemana());

        // The public date-based path queues the row with the batch, while lookup inserts it at
        // once.
        if (inBatch) {
            reportEtlContext.insertBatch(record);
        } else {
            reportEtlContext.insert(record);
        }
        // Caching the key lets later lookups of the same day skip the database query and the
        // insert.
        reportEtlContext.put(tbDimTempo, codigoDia.toString(), codigoDia);

        return codigoDia;
    }

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Date dtRegistro) throws ETLException {

        Long codigoDia = ReportQueryDslSqlHelper.MAX_DATE_LONG;
        if (dtRegistro != null) {
            codigoDia = getCodigoDia(dtRegistro);
        }
        return lookup(reportEtlContext, codigoDia);
    }

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long codigoDia) throws ETLException {

        // The first lookup loads every existing key into the cache if cargaInicial has not already
        // done it.
        if (!reportEtlContext.isInitiated(tbDimTempo)) {
            initialCache(reportEtlContext);
        }

        if (codigoDia == null) {
            codigoDia = ReportQueryDslSqlHelper.MAX_DATE_LONG;
        }
        // Codes above MAX_DATE_LONG or below MIN_DATE_LONG, like null codes, are mapped to the
        // MAX_DATE_LONG day.
        if (ReportQueryDslSqlHelper.MAX_DATE_LONG.compareTo(codigoDia) < 0
                || ReportQueryDslSqlHelper.MIN_DATE_LONG.compareTo(codigoDia) > 0) {
            codigoDia = ReportQueryDslSqlHelper.MAX_DATE_LONG;
        }

        // Caso ja nao exista no cache, procura na base.
        Long id = (Long) reportEtlContext.getByCache(tbDimTempo, codigoDia.toString());
        if (id == null) {
            id = sqlContext.newQuery().from(tbDimTempo).where(tbDimTempo.coSeqDimTempo.eq(codigoDia))
                    .uniqueResult(tbDimTempo.coSeqDimTempo);
            if (id != null) {
                reportEtlContext.put(tbDimTempo, id.toString(), id);
            }
        }

        // The day is in neither the cache nor the table, so it is created and its code returned as
        // the id.
        if (id == null) {
            id = insertRecordTmp(reportEtlContext, codigoDia, false);
        }
        return id;
    }

    private void initialCache(ReportEtlContext reportEtlContext) {
        List<Long> list = sqlContext.newQuery().from(tbDimTempo).list(tbDimTempo.coSeqDimTempo);
        for (Long id : list) {
            reportEtlContext.put(tbDimTempo, id.toString(), id);
        }
    }

    /**
     * Gera um codigo para o dia: YYYY, MM, DD -> (YYYY*10.000) + (MM*100) + DD
     * Ex. 20/04/2015 -> 20150420
     */
    private Long getCodigoDia(Date dtRegistro) {

        Calendar c = Calendar.getInstance();
        c.setTime(dtRegistro);
        int ano = c.get(Calendar.YEAR);
        int mes = c.get(Calendar.MONTH) + 1;
        int dia = c.get(Calendar.DAY_OF_MONTH);
        // The long literals make the arithmetic run in long.
        return (((ano * 10000l)) + (mes * 100l)) + dia;
    }

    public static class TempoDTO {
        private String diaSemana;
        private Integer ano;
        private Integer mes;
        private Integer dia;

        public static TempoDTO calcTempoDTO(Date date) {
            TempoDTO tempoDTO = new TempoDTO();
            String[] diaSemana = new String[] { "Domingo", "Segunda-feira", "Terça-feira", "Quarta-feira", "Quinta-feira",
                    "Sexta-feira", "Sábado" };

            tempoDTO.ano = EsusDataUtil.getYearFromDate(date);
            tempoDTO.mes = EsusDataUtil.getMonthIndexFromDate(date) + 1;
            tempoDTO.dia = EsusDataUtil.getDayFromDate(date);
            // The index expects a weekday numbered from 1, where 1 selects Domingo.
            tempoDTO.diaSemana = diaSemana[EsusDataUtil.getDayOfWeek(date) - 1];
            return tempoDTO;
        }

        public String getDiaSemana() {
            return diaSemana;
        }

        public Integer getAno() {
            return ano;
        }

        public Integer getMes() {
            return mes;
        }

        public Integer getDia() {
            return dia;
        }
    }
}
