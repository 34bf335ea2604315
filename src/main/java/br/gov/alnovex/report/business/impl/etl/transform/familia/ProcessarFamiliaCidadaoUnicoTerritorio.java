/*
 * Closes overlapping family validity periods that share a root citizen, health unit and team
 * during the ETL transform. The public entry point copies eight columns of each incoming family
 * record into a DTO, skips records with no citizen, and passes the DTO to a per-record step. That
 * step queries earlier, still-open families, shortens each one's validity through the injected
 * validity handler, and may save a rebuilt record through the static saver. The report context is
 * flushed once per processed record, after all its matches. An existence check on four key columns
 * stops a duplicate rebuilt record from being saved.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao.tbFatCidadao;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamilia.tbFatFamilia;

import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.bradebex.esus.persistence.querydslsql.meta.model.TbFatFamilia;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;

import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.query.NumberSubQuery;

import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

/**
 * Para cada registro de família recebido, busca outras famílias do mesmo
 * cidadão raiz na mesma unidade de saúde e equipe, com tempo de início anterior
 * e tempo de fim de validade maior ou igual ao do registro atual. A validade de
 * cada família encontrada passa a terminar no tempo de início do registro
 * atual e, se o responsável estiver vivo, é gravado um novo registro de família
 * caso ainda não exista.
 */
@Component
@Slf4j
@RequiredArgsConstructor
public class ProcessarFamiliaCidadaoUnicoTerritorio {

    /**
     * Used both for the overlap query and for the existence check.
     */
    private final SQLContext sqlContext;

    private final ProcessarFamiliaRecordValidadeHandler processarFamiliaRecordValidadeHandler;

    /**
     * Records are handled one at a time in list order, so each one's changes are flushed before
     * the next record's query runs.
     */
    public void processaFichaCadastroDomiciliar(final ReportEtlContext reportEtlContext,
            final List<Record> familias) {
        for (final Record record : familias) {
            final ProcessarFamiliaCidadaoUnicoTerritorioDTO dto = new ProcessarFamiliaCidadaoUnicoTerritorioDTO();

            dto.coSeqFatFamilia = record.get(tbFatFamilia.coSeqFatFamilia);
            dto.coDimUnidadeSaude = record.get(tbFatFamilia.coDimUnidadeSaude);
            dto.coDimEquipe = record.get(tbFatFamilia.coDimEquipe);
            dto.coFatCidadao = record.get(tbFatFamilia.coFatCidadao);
            dto.nuCpfResponsavel = record.get(tbFatFamilia.nuCpfResponsavel);
            dto.nuCnsResponsavel = record.get(tbFatFamilia.nuCnsResponsavel);
            dto.coDimTempo = record.get(tbFatFamilia.coDimTempo);
            dto.coDimTempoValidade = record.get(tbFatFamilia.coDimTempoValidade);

            // Se a família não possui responsável
            if (dto.coFatCidadao == null) {
                // With no citizen there is no root citizen to look up, so neither the query nor
                // the flush happens for this record.
                continue;
            }

            this.processaPeriodosOutrasFamilia(reportEtlContext, dto);
        }
    }

    private void processaPeriodosOutrasFamilia(
            final ReportEtlContext reportEtlContext, final ProcessarFamiliaCidadaoUnicoTerritorioDTO dto) {

        // Busca o cidadão raiz da ficha cadastro domiciliar
        final NumberSubQuery<Long> subQueryCidadaoRaiz = new SQLSubQuery().from(tbFatCidadao).where(tbFatCidadao.coSeqFatCidadao.eq(dto.coFatCidadao))
                .unique(tbFatCidadao.coFatCidadaoRaiz);
        // The join keeps only families whose citizen has the same root as the current one.
        // Example: current start 200 and validity 300; a family starting at 150 with validity 300
        // matches, because 150 < 200 and 300 >= 300, while one starting at 200 does not. The
        // inequality on the family key keeps the current record out of the result.
        final List<TbFatFamilia> tbFatFamilias = sqlContext.newQuery().from(tbFatFamilia)
                .join(tbFatCidadao).on(tbFatFamilia.coFatCidadao.eq(tbFatCidadao.coSeqFatCidadao).and(tbFatCidadao.coFatCidadaoRaiz.eq(subQueryCidadaoRaiz)))
                .where(tbFatFamilia.coSeqFatFamilia.ne(dto.coSeqFatFamilia))
                .where(tbFatFamilia.coDimUnidadeSaude.eq(dto.coDimUnidadeSaude))
                .where(tbFatFamilia.coDimEquipe.eq(dto.coDimEquipe))
                .where(tbFatFamilia.coDimTempo.lt(dto.coDimTempo))
                .where(tbFatFamilia.coDimTempoValidade.goe(dto.coDimTempoValidade))
                .list(tbFatFamilia);

        for (final TbFatFamilia tbFatFamiliaBean : tbFatFamilias) {
            // The validity handler works on a Record, so the queried bean is converted first.
            final Record tbFatFamiliaBeanRecord = ProcessarFamiliaRecordMapper.tbFatFamiliaToRecord(tbFatFamiliaBean);

            // A validade da família encontrada passa a terminar no tempo de
            // início do registro atual
            final long newCoDimTempoValidade = dto.coDimTempo;
            // In the example above, the matched family's validity end changes from 300 to 200.
            this.processarFamiliaRecordValidadeHandler.handleValidade(reportEtlContext, tbFatFamiliaBeanRecord, newCoDimTempoValidade);

            // Only families whose responsible person is flagged alive (value 1) get a rebuilt
            // record; the others are just shortened.
            if (tbFatFamiliaBean.getStResponsavelVivo() == 1) {
                final Record record = ProcessarFamiliaRecordBuilder.buildRecordFamiliaCidadaoUnicoTerritorio(tbFatFamiliaBean, dto);
                // The rebuilt record is checked against the table before saving, so an earlier run
                // that already saved it adds no duplicate.
                if (!this.doesFamiliaExistInDb(record)) {
                    ProcessarFamiliaRecordSaver.saveRecord(reportEtlContext, record);
                }
            }
        }

        // Runs even when the query found nothing.
        reportEtlContext.flush();
    }

    private boolean doesFamiliaExistInDb(final Record recordFamilia) {
        final SQLQuery query = sqlContext.newQuery().from(tbFatFamilia);

        query.where(tbFatFamilia.coFatCadDomiciliar.eq(recordFamilia.get(tbFatFamilia.coFatCadDomiciliar)));
        final Long coFatCadDomFamilia = recordFamilia.get(tbFatFamilia.coFatCadDomFamilia);
        // A null household-family key is matched with IS NULL, because an SQL equality against
        // null matches no row.
        if (coFatCadDomFamilia != null) {
            query.where(tbFatFamilia.coFatCadDomFamilia.eq(coFatCadDomFamilia));
        } else {
            query.where(tbFatFamilia.coFatCadDomFamilia.isNull());
        }
        query.where(tbFatFamilia.coFatCidadao.eq(recordFamilia.get(tbFatFamilia.coFatCidadao)));
        query.where(tbFatFamilia.coDimTempo.eq(recordFamilia.get(tbFatFamilia.coDimTempo)));

        return query.exists();
    }

    /**
     * Carries the current record's columns from the entry loop to the query and to the record
     * builder, which reads the fields directly.
     */
    @ToString
    class ProcessarFamiliaCidadaoUnicoTerritorioDTO {
        Long coSeqFatFamilia;
        Long coDimUnidadeSaude;
        Long coDimEquipe;
        Long coFatCidadao;
        String nuCpfResponsavel;
        String nuCnsResponsavel;
        Long coDimTempo;
        Long coDimTempoValidade;
    }
}
