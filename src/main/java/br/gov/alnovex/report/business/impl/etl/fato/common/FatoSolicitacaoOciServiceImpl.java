/*
 * Builds one row of the OCI request fact table from a FatoSolicitacaoOciDto and queues it on the
 * ETL context. load first takes a fresh key from the sequence tied to the key column. It then
 * resolves each coded DTO value to a dimension key through the matching dimension service, copies
 * the UUIDs and citizen identifiers through unchanged, and hands the filled Record to insertBatch.
 * Every dimension service receives the same ReportEtlContext, so the lookups and the batched
 * insert work within one run's context. The object keeps no state between calls beyond its
 * injected collaborators.
 */
package br.gov.alnovex.report.business.impl.etl.fato.common;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCboService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoEquipeService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProcedimentosService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProfissionalService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoUnidadeSaudeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTurnoService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatSolicitacaoOci;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;

import org.springframework.stereotype.Component;

@Component
public class FatoSolicitacaoOciServiceImpl {

    private final EtlSequenceManager etlSequenceManager;
    private final DimensaoProfissionalService dimensaoProfissionalService;
    private final DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoServiceImpl;
    private final DimensaoTipoFichaService dimensaoTipoFichaService;
    private final DimensaoCboService dimensaoCboService;
    private final DimensaoTempoService dimensaoTempoService;
    private final DimensaoTurnoService dimensaoTurnoService;
    private final DimensaoEquipeService dimensaoEquipeService;
    private final DimensaoMunicipioService dimensaoMunicipioService;
    private final DimensaoUnidadeSaudeService dimensaoUnidadeSaudeService;
    private final DimensaoProcedimentosService dimensaoProcedimentosService;

    /**
     * Precondition: dto and both of its LotacaoFicha values are non-null, since every getter is
     * called without a check. An exception thrown by any lookup stops the method before
     * insertBatch, so no row is queued for that dto.
     */
    public void load(ReportEtlContext reportEtlContext, FatoSolicitacaoOciDto dto) throws ETLException {
        QTbFatSolicitacaoOci table = QTbFatSolicitacaoOci.tbFatSolicitacaoOci;
        Record recordTbFatSolicitacaoOci = new Record(table);

        // The key is drawn before any lookup, so when a later lookup throws, that sequence value
        // has already been consumed and no row carries it.
        recordTbFatSolicitacaoOci.set(table.coSeqFatOci, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(table.coSeqFatOci)));
        // Ficha type, date and shift go through lookup, while municipality, procedure and the
        // lotação fields go through lookupOrInsert. The date is passed as the raw Date, and its
        // key comes from DimensaoTempoService.
        recordTbFatSolicitacaoOci.set(table.coDimTipoFicha, dimensaoTipoFichaService.lookup(reportEtlContext, dto.getTipoFicha()));
        recordTbFatSolicitacaoOci.set(table.coDimMunicipio, dimensaoMunicipioService.lookupOrInsert(reportEtlContext, dto.getIbgeMunicipio()));
        recordTbFatSolicitacaoOci.set(table.coDimTempo, dimensaoTempoService.lookup(reportEtlContext, dto.getDataAtendimento()));
        recordTbFatSolicitacaoOci.set(table.coDimTurno, dimensaoTurnoService.lookup(reportEtlContext, dto.getTurno()));
        // The ficha and transport UUIDs are stored exactly as given, with no dimension lookup.
        recordTbFatSolicitacaoOci.set(table.nuUuidFicha, dto.getUuidFicha());
        recordTbFatSolicitacaoOci.set(table.nuUuidDadoTransp, dto.getUuidDadoTransp());
        // The citizen key is resolved from CNS and CPF together. The same two values are then also
        // written raw into their own columns, so the row keeps both identifiers alongside the
        // resolved key.
        recordTbFatSolicitacaoOci.set(table.coFatCidadaoPec, dimensaoCidadaoGrupoServiceImpl.lookupByCnsCpf(reportEtlContext, dto.getCnsCidadao(), dto.getCpfCidadao()));
        recordTbFatSolicitacaoOci.set(table.nuCnsCidadao, dto.getCnsCidadao());
        recordTbFatSolicitacaoOci.set(table.nuCpfCidadao, dto.getCpfCidadao());
        recordTbFatSolicitacaoOci.set(table.coDimProcedimento, dimensaoProcedimentosService.lookupOrInsert(reportEtlContext, dto.getProcedimento()));

        // Columns ending in 1 come from lotacaoPrincipal and those ending in 2 from
        // lotacaoAtendCompartilhado. Each group resolves the professional by CNS, the CBO by its
        // code, the team by INE and the unit by CNES, using the same four services for both
        // groups.
        recordTbFatSolicitacaoOci.set(table.coDimProfissional1, dimensaoProfissionalService.lookupOrInsert(reportEtlContext, dto.getLotacaoPrincipal().getCnsProfissional()));
        recordTbFatSolicitacaoOci.set(table.coDimCbo1, dimensaoCboService.lookupOrInsert(reportEtlContext, dto.getLotacaoPrincipal().getCboProfissional()));
        recordTbFatSolicitacaoOci.set(table.coDimEquipe1, dimensaoEquipeService.lookupOrInsert(reportEtlContext, dto.getLotacaoPrincipal().getIne()));
        recordTbFatSolicitacaoOci.set(table.coDimUnidadeSaude1, dimensaoUnidadeSaudeService.lookupOrInsert(reportEtlContext, dto.getLotacaoPrincipal().getCnes()));

        // Same four lookups as above, applied to the shared-attendance lotação. Swapping the two
        // DTO fields would swap which professional lands in slot 1 and which in slot 2.
        recordTbFatSolicitacaoOci.set(table.coDimProfissional2, dimensaoProfissionalService.lookupOrInsert(reportEtlContext, dto.getLotacaoAtendCompartilhado().getCnsProfissional()));
        recordTbFatSolicitacaoOci.set(table.coDimCbo2, dimensaoCboService.lookupOrInsert(reportEtlContext, dto.getLotacaoAtendCompartilhado().getCboProfissional()));
        recordTbFatSolicitacaoOci.set(table.coDimEquipe2, dimensaoEquipeService.lookupOrInsert(reportEtlContext, dto.getLotacaoAtendCompartilhado().getIne()));
        recordTbFatSolicitacaoOci.set(table.coDimUnidadeSaude2, dimensaoUnidadeSaudeService.lookupOrInsert(reportEtlContext, dto.getLotacaoAtendCompartilhado().getCnes()));

        // The record is added to the context's batch rather than written directly here, so when it
        // reaches the table depends on how the context flushes that batch.
        reportEtlContext.insertBatch(recordTbFatSolicitacaoOci);
    }

    public FatoSolicitacaoOciServiceImpl(final EtlSequenceManager etlSequenceManager,
                                         final DimensaoProfissionalService dimensaoProfissionalService,
                                         final DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoServiceImpl,
                                         final DimensaoTipoFichaService dimensaoTipoFichaService,
                                         final DimensaoCboService dimensaoCboService,
                                         final DimensaoTempoService dimensaoTempoService,
                                         final DimensaoTurnoService dimensaoTurnoService,
                                         final DimensaoEquipeService dimensaoEquipeService,
                                         final DimensaoMunicipioService dimensaoMunicipioService,
                                         final DimensaoUnidadeSaudeService dimensaoUnidadeSaudeService,
                                         final DimensaoProcedimentosService dimensaoProcedimentosService) {
        this.etlSequenceManager = etlSequenceManager;
        this.dimensaoProfissionalService = dimensaoProfissionalService;
        this.dimensaoCidadaoGrupoServiceImpl = dimensaoCidadaoGrupoServiceImpl;
        this.dimensaoTipoFichaService = dimensaoTipoFichaService;
        this.dimensaoCboService = dimensaoCboService;
        this.dimensaoTempoService = dimensaoTempoService;
        this.dimensaoTurnoService = dimensaoTurnoService;
        this.dimensaoEquipeService = dimensaoEquipeService;
        this.dimensaoMunicipioService = dimensaoMunicipioService;
        this.dimensaoUnidadeSaudeService = dimensaoUnidadeSaudeService;
        this.dimensaoProcedimentosService = dimensaoProcedimentosService;
    }

}
