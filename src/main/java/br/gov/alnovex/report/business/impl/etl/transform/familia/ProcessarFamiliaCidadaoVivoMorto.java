package br.gov.alnovex.report.business.impl.etl.transform.familia;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao.tbFatCidadao;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamilia.tbFatFamilia;

import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.bradebex.esus.persistence.querydslsql.meta.model.TbFatFamilia;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;

import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.query.NumberSubQuery;

import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

/**
 * Para cada registro de família recebido, busca outras famílias do mesmo
 * cidadão raiz com tempo de início anterior, tempo de fim de validade maior ou
 * igual ao do registro atual e situação de responsável vivo diferente. A
 * validade de cada família encontrada passa a terminar no tempo de início do
 * registro atual e é gravado um novo registro de família.
 */
@Component
@Slf4j
@RequiredArgsConstructor
public class ProcessarFamiliaCidadaoVivoMorto {

    private final SQLContext sqlContext;

    private final ProcessarFamiliaRecordValidadeHandler processarFamiliaRecordValidadeHandler;

    /**
     * Same flow as the single-territory case, but the search ignores health unit and team and
     * looks for a change in the alive flag.
     */
    public void processaFichaCadastroDomiciliar(final ReportEtlContext reportEtlContext,
            final List<Record> familias) {
        for (final Record record : familias) {
            final ProcessarFamiliaCidadaoVivoMortoDTO dto = new ProcessarFamiliaCidadaoVivoMortoDTO();

            dto.coSeqFatFamilia = record.get(tbFatFamilia.coSeqFatFamilia);
            dto.coFatCidadao = record.get(tbFatFamilia.coFatCidadao);
            dto.nuCpfResponsavel = record.get(tbFatFamilia.nuCpfResponsavel);
            dto.nuCnsResponsavel = record.get(tbFatFamilia.nuCnsResponsavel);
            dto.stResponsavelVivo = record.get(tbFatFamilia.stResponsavelVivo);
            dto.coDimTempo = record.get(tbFatFamilia.coDimTempo);
            dto.coDimTempoValidade = record.get(tbFatFamilia.coDimTempoValidade);

            // Se a família não possui responsável
            if (dto.coFatCidadao == null) {
                // Without a citizen there is no root to look up, so the record is skipped.
                continue;
            }

            this.processaPeriodosOutrasFamilia(reportEtlContext, dto);
        }
    }

    private void processaPeriodosOutrasFamilia(
            final ReportEtlContext reportEtlContext, final ProcessarFamiliaCidadaoVivoMortoDTO dto) {

        // Busca o cidadão raiz da ficha cadastro domiciliar
        final NumberSubQuery<Long> subQueryCidadaoRaiz = new SQLSubQuery().from(tbFatCidadao).where(tbFatCidadao.coSeqFatCidadao.eq(dto.coFatCidadao))
                .unique(tbFatCidadao.coFatCidadaoRaiz);
        // Finds families of the same root citizen, other than this record, that started strictly
        // earlier, stay valid at least as long and have a different alive flag. A missing citizen
        // row makes the subquery NULL, which matches nothing.
        final List<TbFatFamilia> tbFatFamilias = sqlContext.newQuery().from(tbFatFamilia)
                .join(tbFatCidadao).on(tbFatFamilia.coFatCidadao.eq(tbFatCidadao.coSeqFatCidadao).and(tbFatCidadao.coFatCidadaoRaiz.eq(subQueryCidadaoRaiz)))
                .where(tbFatFamilia.coSeqFatFamilia.ne(dto.coSeqFatFamilia))
                .where(tbFatFamilia.coDimTempo.lt(dto.coDimTempo))
                .where(tbFatFamilia.coDimTempoValidade.goe(dto.coDimTempoValidade))
                .where(tbFatFamilia.stResponsavelVivo.ne(dto.stResponsavelVivo))
                .list(tbFatFamilia);

        for (final TbFatFamilia tbFatFamiliaBean : tbFatFamilias) {
            final Record tbFatFamiliaBeanRecord = ProcessarFamiliaRecordMapper.tbFatFamiliaToRecord(tbFatFamiliaBean);

            // A validade da família encontrada passa a terminar no tempo de
            // início do registro atual
            final long newCoDimTempoValidade = dto.coDimTempo;
            // dto.coDimTempo is unboxed above, so it must not be null. Example: a found family
            // valid from 100 to 999 and a current record starting at 150 leave the found family
            // ending at 150.
            this.processarFamiliaRecordValidadeHandler.handleValidade(reportEtlContext, tbFatFamiliaBeanRecord, newCoDimTempoValidade);

            // Every found family yields a new record, saved without an existence check.
            final Record record = ProcessarFamiliaRecordBuilder.buildRecordFamiliaVivoMorto(tbFatFamiliaBean, dto);
            ProcessarFamiliaRecordSaver.saveRecord(reportEtlContext, record);
        }

        // Runs once per input record, even when no family matched.
        reportEtlContext.flush();
    }

    /**
     * Holds values read from the input record. Fields other than coFatCidadao may be null.
     */
    @ToString
    class ProcessarFamiliaCidadaoVivoMortoDTO {
        Long coSeqFatFamilia;
        Long coFatCidadao;
        String nuCpfResponsavel;
        String nuCnsResponsavel;
        Integer stResponsavelVivo;
        Long coDimTempo;
        Long coDimTempoValidade;
    }
}
