/*
 * Exposes the team-link dimension to ETL and report code. The two lookups return a principal team
 * together with the teams linked to it, by INE or by dimension key. The write side empties the
 * link table and queues new link rows. Lookups delegate to the query class and run through the
 * instrumentation service. Inserts draw their key from the ETL sequence manager and hand the row
 * to the caller's ETL context batch.
 */
package br.gov.alnovex.report.business.impl.vinculacaoequipes;

import br.gov.alnovex.report.business.api.etl.ETLRolbackException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.vinculaoequipe.DimensaoVinculacaoEquipesService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimVinculacaoEquipes;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.pec.backend.app.config.graflux.service.InstrumentationService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DimensaoVinculacaoEquipesServiceImpl implements DimensaoVinculacaoEquipesService {

    @Autowired
    private DimensaoVinculacaoEquipesQuery dimensaoVinculacaoEquipesQuery;

    @Autowired
    private EtlSequenceManager etlSequenceManager;

    @Autowired
    private InstrumentationService instrumentationService;

    public DimensaoVinculacaoEquipesServiceImpl(final DimensaoVinculacaoEquipesQuery dimensaoVinculacaoEquipesQuery, final EtlSequenceManager etlSequenceManager,
                                                final InstrumentationService instrumentationService) {
        this.dimensaoVinculacaoEquipesQuery = dimensaoVinculacaoEquipesQuery;
        this.etlSequenceManager = etlSequenceManager;
        this.instrumentationService = instrumentationService;
    }

    @Override
    public List<String> getIneDimEquipePrincipalMaisDimEquipesVinculadas(String ineDimEquipePrincipal) {

        // A null INE yields an empty list without touching the database.
        if (ineDimEquipePrincipal == null) {
            return new ArrayList<>();
        }

        return this.instrumentationService.executeMeasuring("DimensaoVinculacaoEquipesServiceImpl::getIneDimEquipePrincipalMaisDimEquipesVinculadas", () -> {
            List<String> result = dimensaoVinculacaoEquipesQuery.getIneDimEquipesVinculadasByIneDimEquipePrincipal(ineDimEquipePrincipal);
            // The principal is appended after the linked teams, so a principal with two links
            // gives three INEs, principal last. Nothing removes duplicates, and the list returned
            // by the query must accept add.
            result.add(ineDimEquipePrincipal);
            return result;
        });

    }

    @Override
    public List<Long> getIdsDimEquipePrincipalMaisDimEquipesVinculadas(Long idDimEquipePrincipal) {
        return this.instrumentationService.executeMeasuring("DimensaoVinculacaoEquipesServiceImpl::getIdsDimEquipePrincipalMaisDimEquipesVinculadas", () -> {
            List<Long> result = dimensaoVinculacaoEquipesQuery.getIdsDimEquipesVinculadasByIdDimEquipePrincipal(idDimEquipePrincipal);
            // This follows the INE lookup's pattern: linked keys come first in query order and the
            // principal key comes last. For example, links from 3 to 7 and 9 give [7, 9, 3].
            result.add(idDimEquipePrincipal);
            return result;
        });
    }

    @Transactional
    public void truncate() {
        dimensaoVinculacaoEquipesQuery.truncate();
    }

    /**
     * Builds one link row whose surrogate key comes from the sequence tied to
     * coSeqDimVinculacaoEquipes, then queues it in the given ETL context instead of inserting it
     * directly. Each call consumes one sequence value.
     */
    public void insertBatch(ReportEtlContext reportEtlContext, Long coSeqDimEquipePrincipal, Long coSeqDimEquipeVinculada) throws ETLRolbackException {
        Record record = new Record(QTbDimVinculacaoEquipes.tbDimVinculacaoEquipes);
        record.set(QTbDimVinculacaoEquipes.tbDimVinculacaoEquipes.coSeqDimVinculacaoEquipes,
                etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(QTbDimVinculacaoEquipes.tbDimVinculacaoEquipes.coSeqDimVinculacaoEquipes))
        );
        record.set(QTbDimVinculacaoEquipes.tbDimVinculacaoEquipes.coDimEquipePrincipal, coSeqDimEquipePrincipal);
        record.set(QTbDimVinculacaoEquipes.tbDimVinculacaoEquipes.coDimEquipeVinculada, coSeqDimEquipeVinculada);
        reportEtlContext.insertBatch(record);
    }
}
