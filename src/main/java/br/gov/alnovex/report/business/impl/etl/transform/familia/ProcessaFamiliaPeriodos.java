/*
 * Turns household registration rows, each joined to a family and to a territory record, into
 * tbFatFamilia fact rows that carry validity periods. processaFichaCadastroDomiciliar splits the
 * input into runs of adjacent tuples that share a form UUID, health unit, team and responsible CPF
 * and CNS, and processaFamilia handles each run. Within a run, tuples become PeriodoDTO entries
 * keyed by start date. calculaDataValidade then ends each period where the next one starts, and
 * createFamilia builds, flags and inserts one record per period. A ProcessarFamiliaRecordCache
 * taken from the ETL context is shared across calls, and a record it already contains is skipped.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomFamilia;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamilia;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;

import com.mysema.query.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.CompareToBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Spring bean with no instance fields; per-call state lives in local variables, and cross-call
 * state lives in the cache held by the ETL context.
 */
@Component
public class ProcessaFamiliaPeriodos {

    private static final Logger log = LoggerFactory.getLogger(ProcessaFamiliaPeriodos.class);

    /**
     * Returns the inserted records of all runs, run after run. Only adjacent tuples are grouped,
     * so tuples with the same key that are not next to each other end up in separate runs that are
     * processed independently.
     */
    public List<Record> processaFichaCadastroDomiciliar(final ReportEtlContext reportEtlContext, final List<Tuple> tuplesProcess) {
        QueryProcessoFamiliaComparator comparator = new QueryProcessoFamiliaComparator();
        List<Tuple> tuples = new LinkedList<Tuple>();
        // Holds the first tuple of the current run. While it is null, it compares as a key with
        // every field null, so the first tuple normally starts a new run and flushes the empty
        // initial list, which yields no records.
        Tuple tupleOld = null;

        // agrupa as tuplas consecutivas da mesma ficha/familia e processa cada grupo
        List<Record> records = new LinkedList<Record>();
        for (Tuple tuple : tuplesProcess) {
            // A change of key closes the current run: the run is processed, and a fresh list is
            // started with this tuple as the new run's reference.
            if (comparator.compare(tuple, tupleOld) != 0) {
                records.addAll(processaFamilia(reportEtlContext, tuples));
                tuples = new ArrayList<Tuple>();
                tupleOld = tuple;
            }
            tuples.add(tuple);
        }
        // Flushes the last run, which the loop never closes. On empty input this is the initial
        // empty list and yields nothing.
        records.addAll(processaFamilia(reportEtlContext, tuples));

        return records;
    }

    /**
     * Orders tuples by their grouping key; here it is used only for equality, to tell whether two
     * tuples belong to the same run.
     */
    class QueryProcessoFamiliaComparator implements Comparator<Tuple> {

        @Override
        public int compare(Tuple o1, Tuple o2) {
            return tuple2Dto(o1).compareTo(tuple2Dto(o2));
        }

        /**
         * A null tuple yields a DTO whose fields are all null, and CompareToBuilder orders that
         * DTO before any DTO with a non-null field.
         */
        private QueryProcessoFamiliaDTO tuple2Dto(Tuple tuple) {
            QueryProcessoFamiliaDTO dto = new QueryProcessoFamiliaDTO();
            if (tuple != null) {
                dto.cpfResponsavel = tuple.get(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCpfResponsavel);
                dto.cnsResponsavel = tuple.get(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCnsResponsavel);
                dto.coDimUnidadeSaude = tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimUnidadeSaude);
                dto.coDimEquipe = tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimEquipe);
                dto.uuIdFichaCadastroDomicilio = tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFicha);
            }
            return dto;
        }
    }

    class QueryProcessoFamiliaDTO implements Comparable<QueryProcessoFamiliaDTO> {

        String cnsResponsavel;
        String cpfResponsavel;
        Long coDimUnidadeSaude;
        Long coDimEquipe;
        String uuIdFichaCadastroDomicilio;

        @Override
        public int compareTo(QueryProcessoFamiliaDTO o) {
            if (o == null) {
                return 1;
            }
            // Fields are compared in this order: form UUID, unit, team, CPF, CNS. The first
            // difference decides the result, each field uses its natural order, and null sorts
            // before non-null.
            return new CompareToBuilder().
                    append(this.uuIdFichaCadastroDomicilio, o.uuIdFichaCadastroDomicilio).
                    append(this.coDimUnidadeSaude, o.coDimUnidadeSaude).
                    append(this.coDimEquipe, o.coDimEquipe).
                    append(this.cpfResponsavel, o.cpfResponsavel).
                    append(this.cnsResponsavel, o.cnsResponsavel).
                    toComparison();
        }
    }

    /**
     * Builds the periods of one run and inserts a record for each. When a tuple's territory date
     * is later than its family date, it opens two periods: one at the family date with no
     * territory and one at the territory date with it. Example: family date 20200101 and territory
     * date 20200301 give periods at both dates, and the first later ends at 20200301.
     */
    private List<Record> processaFamilia(ReportEtlContext reportEtlContext, List<Tuple> tuples) {
        // An empty run, such as the initial flush, produces no records.
        if (tuples.isEmpty()) {
            return Collections.emptyList();
        }

        // Keyed by period start date, so a run holds at most one period per date.
        Map<Long, PeriodoDTO> periodos = new HashMap<Long, PeriodoDTO>();
        for (Tuple tuple : tuples) {
            FamiliaDTO familiaDTO = extractFamiliaDTO(tuple);

            // A row with no family key comes from a form without a family and opens no period.
            if (familiaDTO.coSeqFatCadDomFamilia == null) {
                continue;
            }
            TerritorioDTO territorioDTO = extractTerritorioDTO(tuple);

            // Only a territory date strictly later than the family date splits the timeline into a
            // span before the territory record and a span after it; an equal date takes the else
            // branch.
            if (territorioDTO.coDimTempo != null && familiaDTO.coDimTempo < territorioDTO.coDimTempo) {
                Long coDimTempo = familiaDTO.coDimTempo;
                // The first tuple to open a period at this date keeps it, and later tuples with
                // the same date leave it unchanged.
                if (!periodos.containsKey(coDimTempo)) {
                    PeriodoDTO periodoDTO = new PeriodoDTO();
                    periodoDTO.coDimTempo = familiaDTO.coDimTempo;
                    periodoDTO.coDimTempoValidade = ReportQueryDslSqlHelper.MAX_DATE_LONG;
                    periodoDTO.familiaDTO = familiaDTO;
                    // This span has no territory data, so createFamilia gives it a null citizen
                    // and false territory flags, which also marks it invalid.
                    periodoDTO.territorioDTO = null;
                    periodos.put(coDimTempo, periodoDTO);
                }

                coDimTempo = territorioDTO.coDimTempo;
                if (!periodos.containsKey(coDimTempo)) {
                    PeriodoDTO periodoDTO = new PeriodoDTO();
                    periodoDTO.coDimTempo = territorioDTO.coDimTempo;
                    periodoDTO.coDimTempoValidade = ReportQueryDslSqlHelper.MAX_DATE_LONG;
                    periodoDTO.familiaDTO = familiaDTO;
                    periodoDTO.territorioDTO = territorioDTO;
                    periodos.put(coDimTempo, periodoDTO);
                }
            } else {
                // This branch is taken when the territory date is null or not later than the
                // family date. The period always starts and is keyed at the family date; a later
                // tuple replaces it unless its territory date also has a period.
                Long coDimTempo = familiaDTO.coDimTempo;
                if (periodos.containsKey(coDimTempo)) {
                    coDimTempo = territorioDTO.coDimTempo;
                    if (periodos.containsKey(coDimTempo)) {
                        // Both dates already have periods, so this tuple adds nothing.
                        continue;
                    }
                }

                PeriodoDTO periodoDTO = new PeriodoDTO();
                periodoDTO.coDimTempo = familiaDTO.coDimTempo;
                periodoDTO.coDimTempoValidade = ReportQueryDslSqlHelper.MAX_DATE_LONG;
                periodoDTO.familiaDTO = familiaDTO;
                periodoDTO.territorioDTO = territorioDTO;
                periodos.put(periodoDTO.coDimTempo, periodoDTO);
            }
        }

        // Must run after every period exists, because each end date comes from the next period's
        // start date.
        calculaDataValidade(periodos);

        List<Record> records = new LinkedList<Record>();
        // HashMap iteration follows no date order, so records are inserted and returned in an
        // arbitrary order of periods.
        for (Map.Entry<Long, PeriodoDTO> entry : periodos.entrySet()) {
            Record familiaRecord = createFamilia(reportEtlContext, entry.getValue());
            if (familiaRecord != null) {
                records.add(familiaRecord);
            }
        }
        return records;
    }

    // cada periodo vale ate o inicio do periodo seguinte; o mais recente vale ate a data maxima
    private void calculaDataValidade(Map<Long, PeriodoDTO> periodos) {
        List<Long> datas = new LinkedList<Long>(periodos.keySet());
        // Sorts start dates newest first with any null date last; the negated compareTo reverses
        // the natural order.
        Collections.sort(datas, new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                if (o1 == o2) {
                    return 0;
                }
                if (o1 == null) {
                    return 1;
                }
                if (o2 == null) {
                    return -1;
                }
                return -o1.compareTo(o2);
            }
        });
        // Walking from newest to oldest, each period ends where the later period visited just
        // before it starts, and the newest ends at MAX_DATE_LONG. Example: starts 20200301 and
        // 20200101 give 20200301 ending at MAX_DATE_LONG and 20200101 ending at 20200301.
        Long lastData = ReportQueryDslSqlHelper.MAX_DATE_LONG;
        for (Long data : datas) {
            PeriodoDTO periodoDTO = periodos.get(data);
            periodoDTO.coDimTempoValidade = lastData;
            // Takes the period's own start date, which is also its map key.
            lastData = periodoDTO.coDimTempo;
        }
    }

    /**
     * Copies the household form and family columns of a tuple into a FamiliaDTO as they are, with
     * null values passed through.
     */
    private FamiliaDTO extractFamiliaDTO(Tuple tuple) {
        FamiliaDTO familiaDTO = new FamiliaDTO();
        familiaDTO.coDimTempo = tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo);
        familiaDTO.coSeqFatCadDomiciliar = tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar);
        familiaDTO.coSeqFatCadDomFamilia = tuple.get(QTbFatCadDomFamilia.tbFatCadDomFamilia.coSeqFatCadDomFamilia);
        familiaDTO.nuUuidFicha = tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFicha);
        familiaDTO.nuUuidFichaOrigem = tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem);
        familiaDTO.nuCpfResponsavel = tuple.get(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCpfResponsavel);
        familiaDTO.nuCnsResponsavel = tuple.get(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCnsResponsavel);
        familiaDTO.coDimMunicipio = tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimMunicipio);
        familiaDTO.coDimUnidadeSaude = tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimUnidadeSaude);
        familiaDTO.coDimEquipe = tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimEquipe);
        familiaDTO.stMudou = tuple.get(QTbFatCadDomFamilia.tbFatCadDomFamilia.stMudou);
        familiaDTO.stRecusaCadastro = tuple.get(QTbFatCadDomFamilia.tbFatCadDomFamilia.stRecusaCadastro);
        return familiaDTO;
    }

    /**
     * Reads the territory columns through the path constants of
     * ProcessaFichaCadastroDomiciliarFamilias. A null coDimTempo makes processaFamilia treat the
     * tuple as having no later territory date.
     */
    private TerritorioDTO extractTerritorioDTO(Tuple tuple) {
        TerritorioDTO territorioDTO = new TerritorioDTO();
        territorioDTO.coDimTempo = tuple.get(ProcessaFichaCadastroDomiciliarFamilias.CO_DIM_TEMPO);
        territorioDTO.coSeqFatCidadao = tuple.get(ProcessaFichaCadastroDomiciliarFamilias.CO_SEQ_FAT_CIDADAO);
        territorioDTO.stResponsavelFamiliar = tuple.get(ProcessaFichaCadastroDomiciliarFamilias.ST_RESPONSAVEL_FAMILIAR);
        territorioDTO.stVivo = tuple.get(ProcessaFichaCadastroDomiciliarFamilias.ST_VIVO);
        territorioDTO.stMudou = tuple.get(ProcessaFichaCadastroDomiciliarFamilias.ST_MUDOU);
        return territorioDTO;
    }

    /**
     * Maps one period to a tbFatFamilia record, derives its status flags and inserts it, or
     * returns null when the context cache already holds the record. The start date comes from the
     * period rather than from the family, because a territory-opened period begins at the
     * territory date.
     */
    private Record createFamilia(ReportEtlContext reportEtlContext, PeriodoDTO periodoDTO) {
        FamiliaDTO familiaDTO = periodoDTO.familiaDTO;
        TerritorioDTO territorioDTO = periodoDTO.territorioDTO;

        Long coDimTempo = periodoDTO.coDimTempo;
        Long coSeqFatCadDomiciliar = familiaDTO.coSeqFatCadDomiciliar;
        Long coSeqFatCadDomFamilia = familiaDTO.coSeqFatCadDomFamilia;
        String nuUuidFicha = familiaDTO.nuUuidFicha;
        String nuUuidFichaOrigem = familiaDTO.nuUuidFichaOrigem;
        // Periods opened at the family date before a later territory record carry no territory, so
        // the citizen link stays null.
        Long coSeqFatCidadao = territorioDTO != null ? territorioDTO.coSeqFatCidadao : null;
        String nuCpfResponsavel = familiaDTO.nuCpfResponsavel;
        String nuCnsResponsavel = familiaDTO.nuCnsResponsavel;
        Long coDimUnidadeSaude = familiaDTO.coDimUnidadeSaude;
        Long coDimEquipe = familiaDTO.coDimEquipe;
        Long coDimMunicipio = familiaDTO.coDimMunicipio;

        boolean cadastroDomiciliarStMudou = QueryDslSqlHelper.isTrue(familiaDTO.stMudou);
        boolean fichaTerritorioStResponsavelFamiliar = territorioDTO != null ? QueryDslSqlHelper.isTrue(territorioDTO.stResponsavelFamiliar) : false;
        // The conditional covers the whole conjunction, so being alive and still residing are
        // checked only when the territory record declares the person responsible; otherwise both
        // are false.
        boolean fichaTerritorioStVivo = fichaTerritorioStResponsavelFamiliar && territorioDTO != null ? QueryDslSqlHelper.isTrue(territorioDTO.stVivo) : false;
        boolean fichaTerritorioStAindaReside = fichaTerritorioStResponsavelFamiliar && territorioDTO != null ? !QueryDslSqlHelper.isTrue(territorioDTO.stMudou) : false;

        Record record = new Record(QTbFatFamilia.tbFatFamilia);
        // The key is filled from the column's sequence before the cache check and is replaced
        // after insertion by the value that insert returns.
        record.set(QTbFatFamilia.tbFatFamilia.coSeqFatFamilia, QueryDslSqlHelper.nextValue(TableColumnSequences.sequenceOfColumn(QTbFatFamilia.tbFatFamilia.coSeqFatFamilia)));
        record.set(QTbFatFamilia.tbFatFamilia.coFatCadDomiciliar, coSeqFatCadDomiciliar);
        record.set(QTbFatFamilia.tbFatFamilia.coFatCadDomFamilia, coSeqFatCadDomFamilia);
        record.set(QTbFatFamilia.tbFatFamilia.coFatCidadao, coSeqFatCidadao);
        record.set(QTbFatFamilia.tbFatFamilia.nuUuidFichaCd, nuUuidFicha);
        record.set(QTbFatFamilia.tbFatFamilia.nuUuidFichaCdOrigem, nuUuidFichaOrigem);
        record.set(QTbFatFamilia.tbFatFamilia.nuCpfResponsavel, nuCpfResponsavel);
        record.set(QTbFatFamilia.tbFatFamilia.nuCnsResponsavel, nuCnsResponsavel);
        record.set(QTbFatFamilia.tbFatFamilia.coDimMunicipio, coDimMunicipio);
        record.set(QTbFatFamilia.tbFatFamilia.coDimUnidadeSaude, coDimUnidadeSaude);
        record.set(QTbFatFamilia.tbFatFamilia.coDimEquipe, coDimEquipe);
        record.set(QTbFatFamilia.tbFatFamilia.coDimTempo, coDimTempo);
        record.set(QTbFatFamilia.tbFatFamilia.coDimTempoValidade, periodoDTO.coDimTempoValidade);

        // A record is valid only when all four flags below hold and the refusal flag equals 0; a
        // null refusal flag makes it invalid. Example: a living responsible person who still
        // resides, in a family that did not move, with stRecusaCadastro 0 gives true, while
        // stRecusaCadastro 1 gives false.
        boolean stRegistroValido = true;

        boolean stResponsavelDeclaradoCi = fichaTerritorioStResponsavelFamiliar;
        stRegistroValido &= stResponsavelDeclaradoCi;
        boolean stResponsavelVivo = fichaTerritorioStVivo;
        stRegistroValido &= stResponsavelVivo;
        boolean stResponsavelAindaReside = fichaTerritorioStAindaReside;
        stRegistroValido &= stResponsavelAindaReside;
        boolean stFamiliaAindaReside = !cadastroDomiciliarStMudou;
        stRegistroValido &= stFamiliaAindaReside;

        Integer stRecusaCadastro = familiaDTO.stRecusaCadastro;
        stRegistroValido &= stRecusaCadastro != null && stRecusaCadastro == 0;

        record.set(QTbFatFamilia.tbFatFamilia.stRegistroValido, QueryDslSqlHelper.booleanExpression(stRegistroValido));
        record.set(QTbFatFamilia.tbFatFamilia.stResponsavelDeclaradoCi, QueryDslSqlHelper.booleanExpression(stResponsavelDeclaradoCi));
        record.set(QTbFatFamilia.tbFatFamilia.stResponsavelVivo, QueryDslSqlHelper.booleanExpression(stResponsavelVivo));
        record.set(QTbFatFamilia.tbFatFamilia.stResponsavelAindaReside, QueryDslSqlHelper.booleanExpression(stResponsavelAindaReside));
        record.set(QTbFatFamilia.tbFatFamilia.stFamiliaAindaReside, QueryDslSqlHelper.booleanExpression(stFamiliaAindaReside));

        // Both flags are set to true for every record built here.
        record.set(QTbFatFamilia.tbFatFamilia.stComDomicilio, QueryDslSqlHelper.booleanExpression(true));
        record.set(QTbFatFamilia.tbFatFamilia.stResponsavelUnico, QueryDslSqlHelper.booleanExpression(true));

        // The cache comes from the ETL context, so it persists across runs and calls that share
        // that context. A record it already contains is neither inserted nor returned.
        ProcessarFamiliaRecordCache cache = ProcessarFamiliaRecordCache.fromContext(reportEtlContext);
        if (cache.contains(record)) {
            return null;
        }

        Long coSeqFatFamilia = reportEtlContext.insert(record);
        record.set(QTbFatFamilia.tbFatFamilia.coSeqFatFamilia, coSeqFatFamilia);

        // Stores the record with its inserted key, so any later matching record in the same
        // context is skipped.
        cache.put(record);

        return record;
    }

    /**
     * One validity span of a family: the start date (also its map key), the end date set by
     * calculaDataValidade, the family data, and the territory data or null.
     */
    private class PeriodoDTO {

        Long coDimTempo;
        Long coDimTempoValidade;

        FamiliaDTO familiaDTO;
        TerritorioDTO territorioDTO;
    }

    /**
     * Family and household form columns of one tuple; stMudou and stRecusaCadastro are kept as
     * integer flags.
     */
    private class FamiliaDTO {

        Long coDimTempo;
        Long coSeqFatCadDomiciliar;
        Long coSeqFatCadDomFamilia;
        String nuUuidFicha;
        String nuUuidFichaOrigem;
        String nuCpfResponsavel;
        String nuCnsResponsavel;
        Long coDimMunicipio;
        Long coDimUnidadeSaude;
        Long coDimEquipe;
        Integer stMudou;
        Integer stRecusaCadastro;
    }

    /**
     * Territory columns of one tuple; the Integer flags are read through QueryDslSqlHelper.isTrue
     * when records are built.
     */
    private class TerritorioDTO {

        Long coDimTempo;
        Long coSeqFatCidadao;
        Integer stResponsavelFamiliar;
        Integer stVivo;
        Integer stMudou;
    }
}
