/*
 * Builds one row of the home-care problem/condition fact table from a
 * FatoAtendimentoDomiciliarProblemasDTO and passes it to the ETL context's batch insert. load
 * takes a new key from the ETL sequence, copies the traceability fields, then turns each
 * descriptor into a dimension key. Static dimensions (form type, both origins, time, shift,
 * problem situation) are only looked up, while dynamic ones (municipality, professional, CBO,
 * team, health unit, CIAP, CID) go through lookupOrInsert, so loading one fact row can also add
 * dimension rows. The record is queued only after every column has been filled.
 */
package br.gov.alnovex.report.business.impl.etl.fato.atendimentodomiciliar;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCboService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCiapService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCidService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoEquipeService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProfissionalService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoUnidadeSaudeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoLocalAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSituacaoProblemaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemDadoTranspService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTurnoService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.fato.atendimentodomiciliar.model.FatoAtendimentoDomiciliarProblemasDTO;
import br.gov.alnovex.report.business.impl.etl.fato.common.ProblemaCondicaoDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendDomProbCond;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;

import com.mysema.query.sql.RelationalPath;
import com.mysema.query.types.Expression;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * A Spring component whose dependencies are field-injected, so it must come from the container; an
 * instance built with new has every service null.
 */
@Component
public class FatoAtendimentoDomiciliarProblemasServiceImpl {

    @Inject
    private DimensaoCboService dimensaoCboService;

    @Inject
    private DimensaoEquipeService dimensaoEquipeService;

    @Inject
    private DimensaoLocalAtendimentoService dimensaoLocalAtendimentoService;

    @Inject
    private DimensaoMunicipioService dimensaoMunicipioService;

    @Inject
    private DimensaoProfissionalService dimensaoProfissionalService;

    /**
     * The time dimension service is used for three columns: the attendance date and the optional
     * problem start and end dates.
     */
    @Inject
    private DimensaoTempoService dimensaoTempoService;

    @Inject
    private DimensaoTipoAtendimentoService dimensaoTipoAtendimentoService;

    /**
     * Gives each loaded row a fresh key from the sequence tied to the fact table's key column.
     */
    @Inject
    private EtlSequenceManager etlSequenceManager;

    @Inject
    private DimensaoTipoFichaService dimensaoTipoFichaService;

    @Inject
    private DimensaoTurnoService dimensaoTurnoService;

    @Inject
    private DimensaoUnidadeSaudeService dimensaoUnidadeSaudeService;

    @Inject
    private DimensaoCiapService dimensaoCiapService;

    @Inject
    private DimensaoCidService dimensaoCidService;

    @Inject
    private DimensaoTipoOrigemDadoTranspService dimensaoTipoOrigemDadoTranspService;

    /**
     * The field name differs from the type name; this service fills coDimCdsTipoOrigem, separate
     * from the transport-origin dimension above.
     */
    @Inject
    private DimensaoTipoOrigemService dimensaoCdsTipoOrigemService;

    @Inject
    private DimensaoSituacaoProblemaService dimensaoSituacaoProblemaService;

    /**
     * The DTO's problemaCondicao, lotacaoPrincipal and lotacaoAtendCompartilhado must be non-null,
     * because their getters are called without checks. Any exception from a lookup propagates
     * before insertBatch runs, so a failed row is never queued, but dimension rows already
     * inserted by earlier lookupOrInsert calls are not undone here.
     */
    public void load(
            final ReportEtlContext reportEtlContext,
            final FatoAtendimentoDomiciliarProblemasDTO fatoAtendimentoDomiciliarProblemasDTO)
            throws ETLException {

        ProblemaCondicaoDto problemaCondicaoDto = fatoAtendimentoDomiciliarProblemasDTO.getProblemaCondicao();

        QTbFatAtendDomProbCond tbFatAtendDomProbCond = QTbFatAtendDomProbCond.tbFatAtendDomProbCond;

        // The record is bound to the fact table's metadata; each set call below fills one column,
        // and columns never set stay unset.
        Record record = new Record((RelationalPath) tbFatAtendDomProbCond);

        // Chave
        record.set(tbFatAtendDomProbCond.coSeqFatAtendDomProbCond,
                etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(tbFatAtendDomProbCond.coSeqFatAtendDomProbCond)));

        // Campos de tracabilidade
        record.set(tbFatAtendDomProbCond.coFatAtendDomiciliar, fatoAtendimentoDomiciliarProblemasDTO.getCoFatAtendDomiciliar());
        // The form UUID and transport UUID, together with coFatAtendDomiciliar, link each problem
        // row to its parent home-care fact row and its source data.
        record.set((Expression) tbFatAtendDomProbCond.nuUuidFicha, fatoAtendimentoDomiciliarProblemasDTO.getUuidFicha());
        record.set((Expression) tbFatAtendDomProbCond.nuUuidDadoTransp, fatoAtendimentoDomiciliarProblemasDTO.getUuidDadoTransp());
        // The attendance number is copied as-is from the DTO.
        record.set(tbFatAtendDomProbCond.nuAtendimento, fatoAtendimentoDomiciliarProblemasDTO.getAtendimento());

        // Dimensoes estaticas
        record.set(tbFatAtendDomProbCond.coDimTipoFicha,
                dimensaoTipoFichaService.lookup(reportEtlContext,
                        fatoAtendimentoDomiciliarProblemasDTO.getTipoFicha()));

        // Transport origin and CDS origin are separate dimensions, each resolved by its own
        // service from its own DTO value.
        record.set(tbFatAtendDomProbCond.coDimTipoOrigemDadoTransp,
                dimensaoTipoOrigemDadoTranspService.lookup(
                        reportEtlContext, fatoAtendimentoDomiciliarProblemasDTO.getTipoOrigemDadoTransp()));

        record.set(tbFatAtendDomProbCond.coDimCdsTipoOrigem,
                dimensaoCdsTipoOrigemService.lookup(
                        reportEtlContext, fatoAtendimentoDomiciliarProblemasDTO.getCdsTipoOrigem()));

        // The attendance date goes to the time dimension here; the problem dates further down use
        // the same service.
        record.set(tbFatAtendDomProbCond.coDimTempo,
                dimensaoTempoService.lookup(reportEtlContext,
                        fatoAtendimentoDomiciliarProblemasDTO.getData()));

        // The shift is resolved through the static shift dimension, so only its lookup runs and no
        // row is inserted.
        record.set(tbFatAtendDomProbCond.coDimTurno,
                dimensaoTurnoService.lookup(reportEtlContext,
                        fatoAtendimentoDomiciliarProblemasDTO.getTurno()));

        // Dimensoes dinamicas
        record.set(tbFatAtendDomProbCond.coDimMunicipio,
                dimensaoMunicipioService.lookupOrInsert(reportEtlContext,
                        fatoAtendimentoDomiciliarProblemasDTO.getCodigoIbgeMunicipio()));

        // Columns suffixed 1 come from the main lotação; the four codes are resolved one by one,
        // and each may insert a new dimension row.
        record.set(tbFatAtendDomProbCond.coDimProfissional1,
                dimensaoProfissionalService.lookupOrInsert(reportEtlContext,
                        fatoAtendimentoDomiciliarProblemasDTO.getLotacaoPrincipal().getCnsProfissional()));

        record.set(tbFatAtendDomProbCond.coDimCbo1,
                dimensaoCboService.lookupOrInsert(reportEtlContext,
                        fatoAtendimentoDomiciliarProblemasDTO.getLotacaoPrincipal().getCboProfissional()));

        record.set(tbFatAtendDomProbCond.coDimEquipe1,
                dimensaoEquipeService.lookupOrInsert(reportEtlContext,
                        fatoAtendimentoDomiciliarProblemasDTO.getLotacaoPrincipal().getIne()));

        record.set(tbFatAtendDomProbCond.coDimUnidadeSaude1,
                dimensaoUnidadeSaudeService.lookupOrInsert(reportEtlContext,
                        fatoAtendimentoDomiciliarProblemasDTO.getLotacaoPrincipal().getCnes()));

        // Columns suffixed 2 come from the shared-attendance lotação. When that lotação was built
        // by ExtractLotacaoHeaderFicha.extractNullable from an absent header, all four codes are
        // null and are passed to lookupOrInsert as they are.
        record.set(tbFatAtendDomProbCond.coDimProfissional2,
                dimensaoProfissionalService.lookupOrInsert(reportEtlContext,
                        fatoAtendimentoDomiciliarProblemasDTO.getLotacaoAtendCompartilhado().getCnsProfissional()));

        record.set(tbFatAtendDomProbCond.coDimCbo2,
                dimensaoCboService.lookupOrInsert(reportEtlContext,
                        fatoAtendimentoDomiciliarProblemasDTO.getLotacaoAtendCompartilhado().getCboProfissional()));

        record.set(tbFatAtendDomProbCond.coDimEquipe2,
                dimensaoEquipeService.lookupOrInsert(reportEtlContext,
                        fatoAtendimentoDomiciliarProblemasDTO.getLotacaoAtendCompartilhado().getIne()));

        record.set(tbFatAtendDomProbCond.coDimUnidadeSaude2,
                dimensaoUnidadeSaudeService.lookupOrInsert(reportEtlContext,
                        fatoAtendimentoDomiciliarProblemasDTO.getLotacaoAtendCompartilhado().getCnes()));

        // Dimensao de condicao
        record.set(tbFatAtendDomProbCond.coDimCiap,
                dimensaoCiapService.lookupOrInsert(reportEtlContext,
                        problemaCondicaoDto.getCiap()));

        // CIAP and CID are resolved independently; each lookupOrInsert gets whatever value the
        // problem DTO holds, null included.
        record.set(tbFatAtendDomProbCond.coDimCid,
                dimensaoCidService.lookupOrInsert(reportEtlContext,
                        problemaCondicaoDto.getCid()));

        // Dimensao de problema/condicao
        record.set(tbFatAtendDomProbCond.coDimSituacaoProblema,
                dimensaoSituacaoProblemaService.lookup(reportEtlContext,
                        problemaCondicaoDto.getCoDimSituacaoProblema()));

        // Campos da ficha de problemas/condicoes
        record.set((Expression) tbFatAtendDomProbCond.nuUuidProblema, problemaCondicaoDto.getUuidProblema());
        // The evolution sequence number and unique evolution code are copied without
        // transformation, as is the UUID of the problem.
        record.set(tbFatAtendDomProbCond.coSequencialEvolucao, problemaCondicaoDto.getCoSequencialEvolucao());
        record.set((Expression) tbFatAtendDomProbCond.coUnicoEvolucao, problemaCondicaoDto.getCoUnicoEvolucao());

        // The evaluated flag is stored raw, with no dimension lookup.
        record.set(tbFatAtendDomProbCond.stAvaliado, problemaCondicaoDto.getStAvaliado());

        // Problem dates are optional: when the start date is null the lookup is skipped and the
        // column is left unset instead of being mapped to a time key.
        if (problemaCondicaoDto.getCoDimDataInicioProblema() != null) {
            record.set(tbFatAtendDomProbCond.coDimDataInicioProblema,
                    dimensaoTempoService.lookup(reportEtlContext,
                            problemaCondicaoDto.getCoDimDataInicioProblema()));
        }

        // The end date follows the same rule but is checked on its own, so a row can have a start
        // date without an end date or the reverse.
        if (problemaCondicaoDto.getCoDimDataFimProblema() != null) {
            record.set(tbFatAtendDomProbCond.coDimDataFimProblema,
                    dimensaoTempoService.lookup(reportEtlContext,
                            problemaCondicaoDto.getCoDimDataFimProblema()));
        }

        // The record is handed to the context's batch insert only here, after every column is
        // filled; nothing is queued if any earlier step threw.
        reportEtlContext.insertBatch(record);
    }

}
