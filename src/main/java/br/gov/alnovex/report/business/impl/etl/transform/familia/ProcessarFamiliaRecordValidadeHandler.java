package br.gov.alnovex.report.business.impl.etl.transform.familia;

import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamilia;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Responsável por tratar a alteração da validade de uma família.<br>
 * <br>
 * Se o registro com a nova validade já estiver no cache, a família atual é removida; caso contrário a
 * validade é atualizada no banco e o registro atualizado passa a ocupar o cache.
 */
@Component
public class ProcessarFamiliaRecordValidadeHandler {

    private static final Logger log = LoggerFactory.getLogger(ProcessarFamiliaRecordValidadeHandler.class);

    private final SQLContext sqlContext;

    /**
     * Changes the validity of one family row. The cache is checked first with the new validity and
     * then with the current one. A hit on the new validity means an equal row is already known, so
     * the current row is deleted instead of updated.
     */
    public void handleValidade(final ReportEtlContext reportEtlContext, Record familiaAtualRecord, Long newCoDimTempoValidade) {
        ProcessarFamiliaRecordCache cache = ProcessarFamiliaRecordCache.fromContext(reportEtlContext);
        Long coSeqFatFamilia = familiaAtualRecord.get(QTbFatFamilia.tbFatFamilia.coSeqFatFamilia);
        Record familiaAtualAtualizadaRecord = ProcessarFamiliaRecordMapper.recordToRecord(familiaAtualRecord);
        familiaAtualAtualizadaRecord.set(QTbFatFamilia.tbFatFamilia.coDimTempoValidade, newCoDimTempoValidade);

        if (cache.contains(familiaAtualAtualizadaRecord)) {
            // Já existe no cache um registro com a nova validade, remover a família atual
            deleteFamilia(coSeqFatFamilia);
            // The current entry also leaves the cache, since its row no longer exists in the
            // database.
            cache.remove(familiaAtualRecord);
            return;
        } else if (cache.contains(familiaAtualRecord)) {
            // Remover o registro com o valor em cache, pois o mesmo encontra-se não consistente com a realidade
            cache.remove(familiaAtualRecord);
        }
        // If the update throws, the error is logged and the method returns without caching the
        // updated record; any entry removed just above stays removed.
        try {
            // Atualizar o registro no banco de dados e incluir no cache
            updateFamilia(coSeqFatFamilia, newCoDimTempoValidade);
            cache.put(familiaAtualAtualizadaRecord);
        } catch (Exception e) {
            log.error("Erro ao atualizar a validade da família: {}", coSeqFatFamilia, e);
            return;
        }

        cache.put(familiaAtualAtualizadaRecord);
    }

    private void updateFamilia(Long coSeqFatFamilia, Long newCoDimTempoValidade) {
        this.sqlContext.update(QTbFatFamilia.tbFatFamilia)
                .set(QTbFatFamilia.tbFatFamilia.coDimTempoValidade, newCoDimTempoValidade)
                .where(QTbFatFamilia.tbFatFamilia.coSeqFatFamilia.eq(coSeqFatFamilia))
                .execute();
    }

    private void deleteFamilia(Long coSeqFatFamilia) {
        this.sqlContext.delete(QTbFatFamilia.tbFatFamilia)
                .where(QTbFatFamilia.tbFatFamilia.coSeqFatFamilia.eq(coSeqFatFamilia))
                .execute();
    }

    public ProcessarFamiliaRecordValidadeHandler(final SQLContext sqlContext){
        this.sqlContext = sqlContext;
    }
}
