/*
 * Loads one procedures form into three linked fact tables and then records it in the general form
 * fact. First it writes a form row keyed by a new sequence value, holding the staffing and the
 * day's consolidated totals. Then, for each citizen cared for, it writes an attendance row
 * numbered by position and carrying that citizen's measurements. After each attendance row come
 * one row per procedure code, which share its number and the form key. The form-level dimension
 * keys are looked up once and copied into every row, and the attendance rows and procedure rows
 * also reuse the citizen key and initial listening flag.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import static br.gov.alnovex.report.business.impl.etl.extract.ExtractAtendimentoIndividualService.naoNulo;
import static br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha.timestamp;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.booleanExpressionNoNull;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.utilDateToSqlDate;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProcedimentosService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoFaixaEtariaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoLocalAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSexoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoGlicemia;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemDadoTranspService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTurnoService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ETLHelper;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.bradebex.esus.cds.transport.dto.common.MedicoesTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.procedimento.FichaProcedimentoChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.procedimento.FichaProcedimentoMasterTransport;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedAtend;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedAtendProced;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedimento;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;
import br.gov.bradebex.esus.transport.exception.Thrift2DtoConversionException;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;
import br.gov.bradebex.esus.util.transport.TransportProcessorImpl;
import br.gov.bradebex.esus.util.transport.TransportProcessorRequestDto;
import br.gov.bradebex.esus.util.transport.TransportValidationException;
import br.gov.bradebex.esus.util.transport.TransportVersionNotSupportedException;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Procedures form (FP): one procedure fact row with the day's consolidated totals, one row per
 * citizen cared for (numbered 1, 2... in nuAtendimento) and one row per procedure done to that
 * citizen, all under the ficha row's key.
 */
@Component
public class ExtractFichaProcedimentosService extends AbstractSetpExtractStarter {

    /**
     * The form row table; its key is the parent of every attendance and procedure row.
     */
    private static final QTbFatProcedimento FICHA = QTbFatProcedimento.tbFatProcedimento;

    /**
     * One row per citizen cared for, pointing to the form row and numbered by nuAtendimento.
     */
    private static final QTbFatProcedAtend ATEND = QTbFatProcedAtend.tbFatProcedAtend;

    /**
     * One row per procedure code of an attendance, linked by the form key plus nuAtendimento.
     */
    private static final QTbFatProcedAtendProced PROCED = QTbFatProcedAtendProced.tbFatProcedAtendProced;

    @Inject
    private TransportProcessorImpl cdsProcessor;

    @Inject
    private EtlSequenceManager etlSequenceManager;

    @Inject
    private ExtractDimensoesFicha dimensoesFicha;

    @Inject
    private DimensaoMunicipioService dimensaoMunicipioService;

    @Inject
    private DimensaoTempoService dimensaoTempoService;

    /**
     * Procedure codes go through lookupOrInsert, so an unknown code adds a dimension row.
     */
    @Inject
    private DimensaoProcedimentosService dimensaoProcedimentosService;

    @Inject
    private DimensaoTipoFichaService dimensaoTipoFichaService;

    @Inject
    private DimensaoTipoOrigemDadoTranspService dimensaoTipoOrigemDadoTranspService;

    @Inject
    private DimensaoTipoOrigemService dimensaoTipoOrigemService;

    @Inject
    private DimensaoTurnoService dimensaoTurnoService;

    @Inject
    private DimensaoFaixaEtariaService dimensaoFaixaEtariaService;

    @Inject
    private DimensaoSexoService dimensaoSexoService;

    @Inject
    private DimensaoLocalAtendimentoService dimensaoLocalAtendimentoService;

    @Inject
    private DimensaoTipoGlicemia dimensaoTipoGlicemia;

    /**
     * Resolves the citizen fact key from CNS or CPF for each attendance.
     */
    @Inject
    private DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

    /**
     * Its id becomes tipoFicha, the form type stored in the rows.
     */
    @Override
    public TipoDadoTranspEnum tipoDadoTransp() {
        return TipoDadoTranspEnum.CDS_FICHA_PROCEDIMENTOS;
    }

    /**
     * Casts the converted transport to the procedures master transport and delegates with the
     * request's origin type and uuid.
     */
    @Override
    public void extract(ReportEtlContext reportEtlContext, TransportProcessorRequestDto request) throws TransportValidationException,
            Thrift2DtoConversionException, ETLException, TransportVersionNotSupportedException {
        FichaProcedimentoMasterTransport transport = (FichaProcedimentoMasterTransport) cdsProcessor.processTransportMigrated(request);
        extract(reportEtlContext, transport, tipoDadoTransp().getId(), request.getTpOrigemDadoTransp(), request.getUuidDadoTransp());
    }

    /**
     * The parent row must be queued before its children, and fatoFichas runs last, after all rows
     * are queued.
     */
    public void extract(ReportEtlContext reportEtlContext, FichaProcedimentoMasterTransport transport, Long tipoFicha,
            Long tipoOrigemDadoTransp, String uuidDadoTransp) throws ETLException {
        UnicaLotacaoHeaderTransport header = transport.getHeaderTransport();
        LotacaoFicha lotacao = ExtractLotacaoHeaderFicha.extract(header);
        // Form type, city and time are looked up once here and reused unchanged in the form,
        // attendance and procedure rows.
        Long coDimTipoFicha = dimensaoTipoFichaService.lookup(reportEtlContext, tipoFicha);
        Long coDimMunicipio = dimensaoMunicipioService.lookupOrInsert(reportEtlContext, header.getCodigoIbgeMunicipio());
        Long coDimTempo = dimensaoTempoService.lookup(reportEtlContext, header.getDataAtendimento());

        Record ficha = new Record(FICHA);
        // Kept in a local because every attendance and procedure row stores it as its parent key.
        Long coFatProcedimento = etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(FICHA.coSeqFatProcedimento));
        ficha.set(FICHA.coSeqFatProcedimento, coFatProcedimento);
        ficha.set(FICHA.nuUuidFicha, transport.getUuidFicha());
        ficha.set(FICHA.coDimTipoFicha, coDimTipoFicha);
        ficha.set(FICHA.coDimMunicipio, coDimMunicipio);
        ficha.set(FICHA.coDimTempo, coDimTempo);
        dimensoesFicha.lotacao(reportEtlContext, ficha, lotacao, FICHA.coDimProfissional, FICHA.coDimCbo, FICHA.coDimUnidadeSaude, FICHA.coDimEquipe);
        // Consolidated daily totals are copied as received into the form row only; they are not
        // derived from the attendance list.
        ficha.set(FICHA.nrProcConsddPressaoArteria, transport.getNumTotalAfericaoPa());
        ficha.set(FICHA.nrProcConsddGlicemiaCapila, transport.getNumTotalGlicemiaCapilar());
        ficha.set(FICHA.nrProcConsddTemperatura, transport.getNumTotalAfericaoTemperatura());
        ficha.set(FICHA.nrProcConsddMedicaoAltura, transport.getNumTotalMedicaoAltura());
        ficha.set(FICHA.nrProcConsddCurativoSimple, transport.getNumTotalCurativoSimples());
        ficha.set(FICHA.nrProcConsddMedicaoPeso, transport.getNumTotalMedicaoPeso());
        ficha.set(FICHA.nrProcConsddMateExameLabo, transport.getNumTotalColetaMaterialParaExameLaboratorial());
        // The parent row is queued before any child row that refers to its key.
        reportEtlContext.insertBatch(ficha);

        // Attendances are numbered by position: the counter is raised before use, so with three
        // attendances the rows get 1, 2 and 3.
        List<FichaProcedimentoChildTransport> atendimentos = naoNulo(transport.getAtendProcedimentos());
        int nuAtendimento = 0;
        for (FichaProcedimentoChildTransport atendimento : atendimentos) {
            nuAtendimento++;
            List<String> procedimentos = naoNulo(atendimento.getProcedimentos());
            // With no measurements a new empty MedicoesTransport is used, so the getters below can
            // still be called and give whatever an empty instance holds.
            MedicoesTransport medicoes = atendimento.getMedicoes() != null ? atendimento.getMedicoes() : new MedicoesTransport();
            // Looked up once per attendance and stored in the attendance row and in each of its
            // procedure rows.
            Long coFatCidadaoPec = dimensaoCidadaoGrupoService.lookupByCnsCpf(reportEtlContext, atendimento.getCnsCidadao(), atendimento.getCpfCidadao());
            // Computed once so the attendance row and all its procedure rows get the same flag.
            Integer stEscutaInicial = booleanExpressionNoNull(atendimento.getStatusEscutaInicialOrientacao());

            Record atend = new Record(ATEND);
            atend.set(ATEND.coSeqFatProcedAtend, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(ATEND.coSeqFatProcedAtend)));
            atend.set(ATEND.coFatProcedimento, coFatProcedimento);
            atend.set(ATEND.nuAtendimento, nuAtendimento);
            atend.set(ATEND.nuUuidFicha, transport.getUuidFicha());
            atend.set(ATEND.nuUuidDadoTransp, uuidDadoTransp);
            atend.set(ATEND.coDimTipoFicha, coDimTipoFicha);
            // The origin dimensions come from the request and the form, so every attendance gets
            // the same values, though they are looked up on each pass.
            atend.set(ATEND.coDimTipoOrigemDadoTransp, dimensaoTipoOrigemDadoTranspService.lookup(reportEtlContext, tipoOrigemDadoTransp));
            atend.set(ATEND.coDimCdsTipoOrigem, dimensaoTipoOrigemService.lookup(reportEtlContext, transport.getTpCdsOrigem()));
            atend.set(ATEND.coDimMunicipio, coDimMunicipio);
            atend.set(ATEND.coDimTempo, coDimTempo);
            // Shift is taken per attendance, not from the header; procedure rows copy it from this
            // row.
            atend.set(ATEND.coDimTurno, dimensaoTurnoService.lookup(reportEtlContext, atendimento.getTurno()));
            dimensoesFicha.lotacao(reportEtlContext, atend, lotacao, ATEND.coDimProfissional, ATEND.coDimCbo, ATEND.coDimUnidadeSaude, ATEND.coDimEquipe);
            atend.set(ATEND.nuProntuario, atendimento.getNumProntuario());
            atend.set(ATEND.nuCns, ExtractDimensoesFicha.cns(atendimento.getCnsCidadao()));
            atend.set(ATEND.nuCpfCidadao, ExtractDimensoesFicha.cpf(atendimento.getCpfCidadao()));
            atend.set(ATEND.coFatCidadaoPec, coFatCidadaoPec);
            atend.set(ATEND.dtNascimento, utilDateToSqlDate(atendimento.getDtNascimento()));
            // Age band is worked out from the form's attendance date and this citizen's birth
            // date.
            atend.set(ATEND.coDimFaixaEtaria, dimensaoFaixaEtariaService.lookup(reportEtlContext, header.getDataAtendimento(), atendimento.getDtNascimento()));
            atend.set(ATEND.coDimSexo, dimensaoSexoService.lookup(reportEtlContext, atendimento.getSexo()));
            atend.set(ATEND.coDimLocalAtendimento, dimensaoLocalAtendimentoService.lookup(reportEtlContext, atendimento.getLocalAtendimento()));
            atend.set(ATEND.stEscutaInicial, stEscutaInicial);
            // The procedure codes are joined into one filter string by ETLHelper.dsFilterJoin; the
            // row is still written when the list is empty.
            atend.set(ATEND.dsFiltroProcedimento, ETLHelper.dsFilterJoin(procedimentos));
            // Start and end times become timestamps through the helper's timestamp.
            atend.set(ATEND.dtInicialAtendimento, timestamp(atendimento.getDataHoraInicialAtendimento()));
            atend.set(ATEND.dtFinalAtendimento, timestamp(atendimento.getDataHoraFinalAtendimento()));
            atend.set(ATEND.coDimTipoGlicemia, dimensaoTipoGlicemia.lookup(reportEtlContext, medicoes.getTipoGlicemiaCapilar()));
            // curto narrows these integer measurements to short for their columns; shortValue
            // keeps the low 16 bits, so values from -32768 to 32767 pass unchanged, and null stays
            // null.
            atend.set(ATEND.nuGlicemia, curto(medicoes.getGlicemiaCapilar()));
            atend.set(ATEND.nuPressaoSistolica, curto(medicoes.getPressaoArterialSistolica()));
            atend.set(ATEND.nuPressaoDiastolica, curto(medicoes.getPressaoArterialDiastolica()));
            atend.set(ATEND.nuFreqCardiaca, curto(medicoes.getFrequenciaCardiaca()));
            atend.set(ATEND.nuFreqRespiratoria, curto(medicoes.getFrequenciaRespiratoria()));
            atend.set(ATEND.nuSaturacaoO2, curto(medicoes.getSaturacaoO2()));
            // Temperature, weight, height and the girth measurements are stored as received,
            // without narrowing.
            atend.set(ATEND.nuTemperatura, medicoes.getTemperatura());
            atend.set(ATEND.nuPeso, medicoes.getPeso());
            atend.set(ATEND.nuAltura, medicoes.getAltura());
            atend.set(ATEND.nuCircAbdominal, medicoes.getCircunferenciaAbdominal());
            atend.set(ATEND.nuPerimPanturrilha, medicoes.getPerimetroPanturrilha());
            atend.set(ATEND.nuPerimetroCefalico, medicoes.getPerimetroCefalico());
            // The attendance row is queued before its procedure rows, and its dimension values are
            // then read back from it.
            reportEtlContext.insertBatch(atend);

            // One row per code in list order; a code listed twice gives two rows, and an empty
            // list gives none.
            for (String procedimento : procedimentos) {
                Record proced = new Record(PROCED);
                // Each procedure row has its own sequence key but joins its attendance through the
                // form key plus nuAtendimento.
                proced.set(PROCED.coSeqFatProcedAtendProced, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(PROCED.coSeqFatProcedAtendProced)));
                proced.set(PROCED.coFatProcedimento, coFatProcedimento);
                proced.set(PROCED.nuAtendimento, nuAtendimento);
                proced.set(PROCED.coDimProcedimento, dimensaoProcedimentosService.lookupOrInsert(reportEtlContext, procedimento));
                proced.set(PROCED.coFatCidadaoPec, coFatCidadaoPec);
                proced.set(PROCED.stEscutaInicial, stEscutaInicial);
                proced.set(PROCED.coDimMunicipio, coDimMunicipio);
                proced.set(PROCED.coDimTempo, coDimTempo);
                // Shift, sex and place are read back from the attendance record so they match it
                // without another lookup.
                proced.set(PROCED.coDimTurno, atend.get(ATEND.coDimTurno));
                proced.set(PROCED.coDimSexo, atend.get(ATEND.coDimSexo));
                proced.set(PROCED.coDimLocalAtendimento, atend.get(ATEND.coDimLocalAtendimento));
                // Staffing is written again into each procedure row from the same header staffing.
                dimensoesFicha.lotacao(reportEtlContext, proced, lotacao, PROCED.coDimProfissional, PROCED.coDimCbo, PROCED.coDimUnidadeSaude, PROCED.coDimEquipe);
                reportEtlContext.insertBatch(proced);
            }
        }

        // Runs once after all attendance and procedure rows are queued, recording the form in the
        // general form fact.
        dimensoesFicha.fatoFichas(reportEtlContext, lotacao, header.getCodigoIbgeMunicipio(), header.getDataAtendimento(), tipoFicha,
                tipoOrigemDadoTransp, transport.getTpCdsOrigem(), transport.getUuidFicha(), uuidDadoTransp);
    }

    /**
     * Narrows a nullable Integer to Short for the measurement columns, keeping null as null.
     */
    private static Short curto(Integer valor) {
        return valor == null ? null : valor.shortValue();
    }

}
