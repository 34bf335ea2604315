/*
 * Loads one home care attendance form from a CDS transport into the report fact tables. The
 * request-based extract converts the transport through TransportProcessorImpl and calls the second
 * extract, which resolves the header's form type, municipality and date dimensions once. It then
 * loops over the attendances: each gets a fact row under a fresh sequence id, one procedure row
 * per procedure pointing at that id, and each problem or condition is handed to
 * FatoAtendimentoDomiciliarProblemasServiceImpl. After the loop it writes the form's general
 * fichas row through ExtractDimensoesFicha. Fact rows are queued with reportEtlContext.insertBatch
 * rather than inserted directly.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import static br.gov.alnovex.report.business.impl.etl.extract.ExtractAtendimentoIndividualService.codigos;
import static br.gov.alnovex.report.business.impl.etl.extract.ExtractAtendimentoIndividualService.naoNulo;
import static br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha.marcar;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.utilDateToSqlDate;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProcedimentosService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoCondutaAdService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoFaixaEtariaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoLocalAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoModalidadeADService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSexoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTurnoService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ETLHelper;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.alnovex.report.business.impl.etl.fato.atendimentodomiciliar.FatoAtendimentoDomiciliarProblemasServiceImpl;
import br.gov.alnovex.report.business.impl.etl.fato.atendimentodomiciliar.model.FatoAtendimentoDomiciliarProblemasDTO;
import br.gov.alnovex.report.business.impl.etl.fato.common.ProblemaCondicaoDto;
import br.gov.bradebex.esus.cds.transport.dto.atendimentodomiciliar.FichaAtendimentoDomiciliarChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentodomiciliar.FichaAtendimentoDomiciliarMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.ProblemaCondicaoTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.VariasLotacoesHeaderTransport;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendDomProced;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoDomiciliar;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;
import br.gov.bradebex.esus.transport.exception.Thrift2DtoConversionException;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;
import br.gov.bradebex.esus.util.transport.TransportProcessorImpl;
import br.gov.bradebex.esus.util.transport.TransportProcessorRequestDto;
import br.gov.bradebex.esus.util.transport.TransportValidationException;
import br.gov.bradebex.esus.util.transport.TransportVersionNotSupportedException;
import br.ufsc.bridge.pec.backend.integration.enums.SituacaoPresenteDbEnum;
import br.ufsc.bridge.pec.model.common.EnumId;


import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Home care attendance form (FAD): one home care fact row per citizen attended (numbered 1, 2... in
 * nuAtendimento), under it one row per procedure and one per problem/condition, plus the general
 * fichas row.
 */
@Component
public class ExtractAtendimentoDomiciliarService extends AbstractSetpExtractStarter {

    /**
     * Query metadata of the home care fact table; each attendance becomes one Record over it.
     */
    private static final QTbFatAtendimentoDomiciliar TABLE = QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar;

    /**
     * Query metadata of the procedure fact table, whose rows carry the id of their attendance row.
     */
    private static final QTbFatAtendDomProced PROCED = QTbFatAtendDomProced.tbFatAtendDomProced;

    /** Flag column of each condition, by property name, the same in the elegibility form's table. */
    static final Map<EnumId<Long>, String> CONDICOES = new LinkedHashMap<>();

    static {
        // Each entry pairs a SituacaoPresenteDbEnum constant with a flag column's property name,
        // and LinkedHashMap keeps this insertion order for whoever iterates it.
        CONDICOES.put(SituacaoPresenteDbEnum.ACAMADO, "stCondicAcamado");
        CONDICOES.put(SituacaoPresenteDbEnum.DOMICILIADO, "stCondicDomiciliado");
        CONDICOES.put(SituacaoPresenteDbEnum.ULCERAS_FERIDAS, "stCondicUlcerasFeridas");
        CONDICOES.put(SituacaoPresenteDbEnum.ACOMPANHAMENTO_NUTRICIONAL, "stCondicAcompanhamNutricion");
        CONDICOES.put(SituacaoPresenteDbEnum.USO_SNG, "stCondicUsoSondaNasogastri");
        CONDICOES.put(SituacaoPresenteDbEnum.USO_SNE, "stCondicUsoSondaNasoentera");
        CONDICOES.put(SituacaoPresenteDbEnum.USO_GASTRONOMIA, "stCondicUsoGastrostomia");
        CONDICOES.put(SituacaoPresenteDbEnum.USO_COLOSTOMIA, "stCondicUsoColostomia");
        CONDICOES.put(SituacaoPresenteDbEnum.USO_CISTOSTOMIA, "stCondicUsoCistostomia");
        CONDICOES.put(SituacaoPresenteDbEnum.USO_SVD, "stCondicUsoSondVesicDemor");
        CONDICOES.put(SituacaoPresenteDbEnum.ACOMPANHAMENTO_PRE_OPERATORIO, "stCondicAcompPreOperatorio");
        CONDICOES.put(SituacaoPresenteDbEnum.ACOMPANHAMENTO_POS_OPERATORIO, "stCondicAcompPosOperatorio");
        CONDICOES.put(SituacaoPresenteDbEnum.ADAPTACAO_USO_ORTESE_PROTESE, "stCondicAdaptUsoOrtesProt");
        CONDICOES.put(SituacaoPresenteDbEnum.REABILITACAO_DOMICILIAR, "stCondicReabilitaDomiciliar");
        CONDICOES.put(SituacaoPresenteDbEnum.CUIDADOS_PALIATIVOS_ONCOLOGICOS, "stCondicCuiddPaliatOncolog");
        CONDICOES.put(SituacaoPresenteDbEnum.CUIDADOS_PALIATIVOS_NAO_ONCOLOGICOS, "stCondicCuiddPaliatNOncol");
        CONDICOES.put(SituacaoPresenteDbEnum.OXIGENOTERAPIA_DOMICILIAR, "stCondicOxigenoterapiaDomic");
        CONDICOES.put(SituacaoPresenteDbEnum.USO_TRAQUEOSTOMIA, "stCondicUsoTraqueostomia");
        CONDICOES.put(SituacaoPresenteDbEnum.USO_ASPIRADOR_VIAS_AEREAS, "stCondicUsoAspirViaAerea");
        CONDICOES.put(SituacaoPresenteDbEnum.SUPORTE_VENTILATORIO_CPAP, "stCondicSuportVentilCpap");
        CONDICOES.put(SituacaoPresenteDbEnum.SUPORTE_VENTILATORIO_BIPAP, "stCondicSuportVentilBipap");
        CONDICOES.put(SituacaoPresenteDbEnum.DIALISE_PERITONIAL, "stCondicDialisePeritonial");
        CONDICOES.put(SituacaoPresenteDbEnum.PARACENTESE, "stCondicParacentese");
        CONDICOES.put(SituacaoPresenteDbEnum.MEDICACAO_PARENTERAL, "stCondicMedicacaoParenteral");
    }

    /**
     * Turns a transport request into its DTO; extract casts the result to the home care master
     * transport.
     */
    @Inject
    private TransportProcessorImpl cdsProcessor;

    @Inject
    private FatoAtendimentoDomiciliarProblemasServiceImpl fatoAtendimentoDomiciliarProblemasService;

    @Inject
    private ExtractDimensoesFicha dimensoesFicha;

    @Inject
    private EtlSequenceManager etlSequenceManager;

    @Inject
    private DimensaoMunicipioService dimensaoMunicipioService;

    @Inject
    private DimensaoTempoService dimensaoTempoService;

    @Inject
    private DimensaoProcedimentosService dimensaoProcedimentosService;

    @Inject
    private DimensaoTipoFichaService dimensaoTipoFichaService;

    @Inject
    private DimensaoTurnoService dimensaoTurnoService;

    @Inject
    private DimensaoFaixaEtariaService dimensaoFaixaEtariaService;

    @Inject
    private DimensaoSexoService dimensaoSexoService;

    @Inject
    private DimensaoLocalAtendimentoService dimensaoLocalAtendimentoService;

    @Inject
    private DimensaoModalidadeADService dimensaoModalidadeADService;

    @Inject
    private DimensaoTipoAtendimentoService dimensaoTipoAtendimentoService;

    @Inject
    private DimensaoCondutaAdService dimensaoCondutaAdService;

    /**
     * Resolves the citizen fact key from the CNS and CPF of each attendance.
     */
    @Inject
    private DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

    @Override
    public TipoDadoTranspEnum tipoDadoTransp() {
        // The id of this type is also passed as tipoFicha to the second extract, so the form-type
        // dimension lookup uses it.
        return TipoDadoTranspEnum.CDS_FICHA_ATENDIMENTO_DOMICILIAR;
    }

    @Override
    public void extract(ReportEtlContext reportEtlContext, TransportProcessorRequestDto request) throws TransportValidationException,
            Thrift2DtoConversionException, ETLException, TransportVersionNotSupportedException {
        // The cast relies on the request holding the form type that tipoDadoTransp declares.
        FichaAtendimentoDomiciliarMasterTransport transport = (FichaAtendimentoDomiciliarMasterTransport) cdsProcessor.processTransportMigrated(request);
        // The request's origin type and uuid are passed down to the problem rows and the fichas
        // row.
        extract(reportEtlContext, transport, tipoDadoTransp().getId(), request.getTpOrigemDadoTransp(), request.getUuidDadoTransp());
    }

    /**
     * Takes an already converted transport, so it can be called without a
     * TransportProcessorRequestDto and with any form type id.
     */
    public void extract(ReportEtlContext reportEtlContext, FichaAtendimentoDomiciliarMasterTransport transport, Long tipoFicha,
            Long tipoOrigemDadoTransp, String uuidDadoTransp) throws ETLException {
        VariasLotacoesHeaderTransport header = transport.getHeaderTransport();
        // The principal and shared lotações are read once from the header; the principal fills the
        // *1 columns and the shared one fills the *2 columns of every attendance row.
        LotacaoFicha lotacao = ExtractLotacaoHeaderFicha.extract(header);
        LotacaoFicha compartilhado = ExtractLotacaoHeaderFicha.extractCompartilhado(header);
        // These three keys depend only on the header, so they are resolved once and reused for
        // every attendance; unlike form type and date, the municipality goes through
        // lookupOrInsert.
        Long coDimTipoFicha = dimensaoTipoFichaService.lookup(reportEtlContext, tipoFicha);
        Long coDimMunicipio = dimensaoMunicipioService.lookupOrInsert(reportEtlContext, header.getCodigoIbgeMunicipio());
        Long coDimTempo = dimensaoTempoService.lookup(reportEtlContext, header.getDataAtendimento());

        // Counts attendances from 1 in transport order; the same number goes to nuAtendimento and
        // to each problem DTO, which ties them to their attendance.
        int nuAtendimento = 0;
        // The attendance, problem and procedure lists all pass through naoNulo before they are
        // iterated.
        for (FichaAtendimentoDomiciliarChildTransport atendimento : naoNulo(transport.getAtendimentosDomiciliares())) {
            nuAtendimento++;
            List<ProblemaCondicaoTransport> problemas = naoNulo(atendimento.getProblemasCondicoes());
            List<String> procedimentos = naoNulo(atendimento.getProcedimentos());

            Record record = new Record(TABLE);
            // The id is taken from the sequence before the row is queued, because the procedure
            // rows and problem DTOs below need it as their parent reference.
            Long coFatAtendDomiciliar = etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(TABLE.coSeqFatAtendDomiciliar));
            record.set(TABLE.coSeqFatAtendDomiciliar, coFatAtendDomiciliar);
            record.set(TABLE.nuUuidFicha, transport.getUuidFicha());
            record.set(TABLE.nuAtendimento, nuAtendimento);
            record.set(TABLE.coDimTipoFicha, coDimTipoFicha);
            record.set(TABLE.coDimMunicipio, coDimMunicipio);
            record.set(TABLE.coDimTempo, coDimTempo);
            // The shift comes from each attendance, unlike the header-level keys above.
            record.set(TABLE.coDimTurno, dimensaoTurnoService.lookup(reportEtlContext, atendimento.getTurno()));
            dimensoesFicha.lotacao(reportEtlContext, record, lotacao, TABLE.coDimProfissional1, TABLE.coDimCbo1, TABLE.coDimUnidadeSaude1, TABLE.coDimEquipe1);
            dimensoesFicha.lotacao(reportEtlContext, record, compartilhado, TABLE.coDimProfissional2, TABLE.coDimCbo2, TABLE.coDimUnidadeSaude2, TABLE.coDimEquipe2);
            // CNS and CPF are stored through ExtractDimensoesFicha.cns and cpf, while the citizen
            // lookup below receives the raw transport values.
            record.set(TABLE.nuCns, ExtractDimensoesFicha.cns(atendimento.getCnsCidadao()));
            record.set(TABLE.nuCpfCidadao, ExtractDimensoesFicha.cpf(atendimento.getCpfCidadao()));
            record.set(TABLE.coFatCidadaoPec, dimensaoCidadaoGrupoService.lookupByCnsCpf(reportEtlContext, atendimento.getCnsCidadao(), atendimento.getCpfCidadao()));
            record.set(TABLE.dtNascimento, utilDateToSqlDate(atendimento.getDataNascimento()));
            // The age band comes from the header's attendance date and the citizen's birth date.
            record.set(TABLE.coDimFaixaEtaria, dimensaoFaixaEtariaService.lookup(reportEtlContext, header.getDataAtendimento(), atendimento.getDataNascimento()));
            record.set(TABLE.coDimSexo, dimensaoSexoService.lookup(reportEtlContext, atendimento.getSexo()));
            record.set(TABLE.coDimLocalAtendimento, dimensaoLocalAtendimentoService.lookup(reportEtlContext, atendimento.getLocalAtendimento()));
            record.set(TABLE.coDimModalidadeAd, dimensaoModalidadeADService.lookup(reportEtlContext, atendimento.getAtencaoDomiciliarModalidade()));
            record.set(TABLE.coDimTipoAtendimento, dimensaoTipoAtendimentoService.lookup(reportEtlContext, atendimento.getTipoAtendimento()));
            record.set(TABLE.coDimCondutaAd, dimensaoCondutaAdService.lookup(reportEtlContext, atendimento.getCondutaDesfecho()));
            // marcar receives the record, its table, the assessed condition ids and the CONDICOES
            // map of flag columns.
            List<Long> condicoes = atendimento.getCondicoesAvaliadas();
            marcar(record, TABLE, condicoes, CONDICOES);
            // The same problem list is read twice through codigos: true for the CIAP filter column
            // and false for the CID column. ETLHelper.dsFilterJoin joins each code list into a
            // single filter text.
            record.set(TABLE.dsFiltroCiaps, ETLHelper.dsFilterJoin(codigos(problemas, true)));
            record.set(TABLE.dsFiltroCids, ETLHelper.dsFilterJoin(codigos(problemas, false)));
            record.set(TABLE.dsFiltroProcedimentos, ETLHelper.dsFilterJoin(procedimentos));
            // The attendance record is queued before its procedure rows, which reference its id.
            reportEtlContext.insertBatch(record);

            // Each procedure row gets its own sequence id, its attendance id and the header's date
            // key; the procedure dimension key comes from lookupOrInsert on the raw code.
            for (String procedimento : procedimentos) {
                Record proced = new Record(PROCED);
                proced.set(PROCED.coSeqFatAtendDomProced, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(PROCED.coSeqFatAtendDomProced)));
                proced.set(PROCED.coFatAtendDomiciliar, coFatAtendDomiciliar);
                proced.set(PROCED.coDimTempo, coDimTempo);
                proced.set(PROCED.coDimProcedimento, dimensaoProcedimentosService.lookupOrInsert(reportEtlContext, procedimento));
                reportEtlContext.insertBatch(proced);
            }

            for (ProblemaCondicaoTransport problema : problemas) {
                // The DTO carries raw transport values (shift, IBGE code, lotações, date) rather
                // than the dimension keys resolved above, plus the ids that link it to this
                // attendance and form.
                FatoAtendimentoDomiciliarProblemasDTO dto = new FatoAtendimentoDomiciliarProblemasDTO();
                dto.setCoFatAtendDomiciliar(coFatAtendDomiciliar);
                dto.setUuidFicha(transport.getUuidFicha());
                dto.setUuidDadoTransp(uuidDadoTransp);
                dto.setAtendimento(nuAtendimento);
                dto.setTipoFicha(tipoFicha);
                dto.setTipoOrigemDadoTransp(tipoOrigemDadoTransp);
                dto.setCdsTipoOrigem(transport.getTpCdsOrigem());
                dto.setData(header.getDataAtendimento());
                dto.setTurno(atendimento.getTurno());
                dto.setCodigoIbgeMunicipio(header.getCodigoIbgeMunicipio());
                dto.setLotacaoPrincipal(lotacao);
                dto.setLotacaoAtendCompartilhado(compartilhado);
                dto.setProblemaCondicao(new ProblemaCondicaoDto(problema));
                // Each problem is loaded with the same reportEtlContext as the fact rows above.
                fatoAtendimentoDomiciliarProblemasService.load(reportEtlContext, dto);
            }
        }

        // Runs once per form after the loop, even when the form has no attendances, and uses only
        // the principal lotação.
        dimensoesFicha.fatoFichas(reportEtlContext, lotacao, header.getCodigoIbgeMunicipio(), header.getDataAtendimento(), tipoFicha,
                tipoOrigemDadoTransp, transport.getTpCdsOrigem(), transport.getUuidFicha(), uuidDadoTransp);
    }

}
