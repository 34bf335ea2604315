/*
 * Turns one vaccination form into warehouse rows. The request-based extract decodes the transport
 * and passes it, with the request's origin and uuid, to the public overload. The overload reads
 * the header's placement once. For each citizen entry it writes one fact row keyed by a freshly
 * drawn sequence value, then hands every vaccine of that entry to FatoVacinacaoVacinaImpl with
 * that same key. After the loop it writes one general fichas row for the whole form. Header data
 * (municipality, attendance date, placement) is shared by every row the form produces.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import static br.gov.alnovex.report.business.impl.etl.extract.ExtractAtendimentoIndividualService.naoNulo;
import static br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha.timestamp;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.booleanExpressionNoNull;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.utilDateToSqlDate;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoCondicaoMaternalService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoFaixaEtariaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoLocalAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSexoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemDadoTranspService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTurnoService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ETLHelper;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.alnovex.report.business.impl.etl.fato.vacinacao.FatoVacinacaoVacinaImpl;
import br.gov.alnovex.report.business.impl.etl.fato.vacinacao.FatoVacinacaoVacinaImpl.FatoVacinacaoVacinaDTO;
import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.vacinacao.FichaVacinacaoChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.vacinacao.FichaVacinacaoMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.vacinacao.VacinaRowTransport;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacao;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;
import br.gov.bradebex.esus.transport.exception.Thrift2DtoConversionException;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;
import br.gov.bradebex.esus.util.transport.TransportProcessorImpl;
import br.gov.bradebex.esus.util.transport.TransportProcessorRequestDto;
import br.gov.bradebex.esus.util.transport.TransportValidationException;
import br.gov.bradebex.esus.util.transport.TransportVersionNotSupportedException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Vaccination form (FV): one vaccination fact row per citizen (numbered 1, 2... in nuAtendimento),
 * under it one row per vaccine applied, plus the general fichas row.
 */
@Component
public class ExtractFichaVacinacaoService extends AbstractSetpExtractStarter {

    /**
     * Query metadata for the vaccination fact table; every column set on the Record below is a
     * path of this constant, and the Record is built for this table.
     */
    private static final QTbFatVacinacao TABLE = QTbFatVacinacao.tbFatVacinacao;

    /**
     * Decodes the raw request; its result is cast to FichaVacinacaoMasterTransport, so this
     * extractor relies on the request carrying a vaccination form.
     */
    @Inject
    private TransportProcessorImpl cdsProcessor;

    /**
     * Receives one DTO per applied vaccine, each carrying the parent row's key, after that parent
     * has been queued.
     */
    @Inject
    private FatoVacinacaoVacinaImpl fatoVacinacaoVacina;

    @Inject
    private ExtractDimensoesFicha dimensoesFicha;

    /**
     * Supplies the surrogate keys; one value is drawn per citizen entry, not per form.
     */
    @Inject
    private EtlSequenceManager etlSequenceManager;

    @Inject
    private DimensaoMunicipioService dimensaoMunicipioService;

    @Inject
    private DimensaoTempoService dimensaoTempoService;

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
    private DimensaoCondicaoMaternalService dimensaoCondicaoMaternalService;

    @Inject
    private DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

    /**
     * The id of this type is also passed as tipoFicha, both to the form-type dimension lookup and
     * to the final fichas row.
     */
    @Override
    public TipoDadoTranspEnum tipoDadoTransp() {
        return TipoDadoTranspEnum.CDS_FICHA_VACINACAO;
    }

    /**
     * Decoding happens first, so any validation, conversion or version exception is thrown before
     * a single row is queued.
     */
    @Override
    public void extract(ReportEtlContext reportEtlContext, TransportProcessorRequestDto request) throws TransportValidationException,
            Thrift2DtoConversionException, ETLException, TransportVersionNotSupportedException {
        FichaVacinacaoMasterTransport transport = (FichaVacinacaoMasterTransport) cdsProcessor.processTransportMigrated(request);
        extract(reportEtlContext, transport, tipoDadoTransp().getId(), request.getTpOrigemDadoTransp(), request.getUuidDadoTransp());
    }

    /**
     * Lets an already decoded transport be loaded without going through the processor; tipoFicha
     * and tipoOrigemDadoTransp are source ids that are looked up here, not dimension keys.
     */
    public void extract(ReportEtlContext reportEtlContext, FichaVacinacaoMasterTransport transport, Long tipoFicha,
            Long tipoOrigemDadoTransp, String uuidDadoTransp) throws ETLException {
        UnicaLotacaoHeaderTransport header = transport.getHeaderTransport();
        // Read once and reused for every citizen row, every vaccine DTO and the closing fichas
        // row.
        LotacaoFicha lotacao = ExtractLotacaoHeaderFicha.extract(header);

        // Incremented before use, so the first entry gets 1 and the second gets 2; the numbering
        // restarts for each form.
        int nuAtendimento = 0;
        for (FichaVacinacaoChildTransport vacinacao : naoNulo(transport.getVacinacoes())) {
            nuAtendimento++;
            // This list is walked twice: first to collect the filter strings, then after the
            // parent insert to emit one child per vaccine.
            List<VacinaRowTransport> vacinas = naoNulo(vacinacao.getVacinas());
            // Manufacturers and lots keep the vaccines' order and any repeated or null values
            // exactly as they arrive, until ETLHelper.dsFilterJoin combines them.
            List<String> fabricantes = new ArrayList<>();
            List<String> lotes = new ArrayList<>();
            for (VacinaRowTransport vacina : vacinas) {
                fabricantes.add(vacina.getFabricante());
                lotes.add(vacina.getLote());
            }

            Record record = new Record(TABLE);
            // Drawn before the row is filled because the same value becomes each vaccine DTO's
            // parent key; a new draw per entry keeps two citizens of one form on distinct keys.
            Long coFatVacinacao = etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(TABLE.coSeqFatVacinacao));
            record.set(TABLE.coSeqFatVacinacao, coFatVacinacao);
            record.set(TABLE.nuUuidFicha, transport.getUuidFicha());
            record.set(TABLE.nuAtendimento, nuAtendimento);
            // Each source code is turned into a dimension key; the municipality is the only one
            // resolved through lookupOrInsert, and the rest go through lookup.
            record.set(TABLE.coDimTipoFicha, dimensaoTipoFichaService.lookup(reportEtlContext, tipoFicha));
            record.set(TABLE.coDimTipoOrigemDadoTransp, dimensaoTipoOrigemDadoTranspService.lookup(reportEtlContext, tipoOrigemDadoTransp));
            record.set(TABLE.coDimCdsTipoOrigem, dimensaoTipoOrigemService.lookup(reportEtlContext, transport.getTpCdsOrigem()));
            record.set(TABLE.coDimMunicipio, dimensaoMunicipioService.lookupOrInsert(reportEtlContext, header.getCodigoIbgeMunicipio()));
            // Time and age band use the header's attendance date, so every citizen on one form
            // shares it; the shift comes from each entry.
            record.set(TABLE.coDimTempo, dimensaoTempoService.lookup(reportEtlContext, header.getDataAtendimento()));
            record.set(TABLE.coDimTurno, dimensaoTurnoService.lookup(reportEtlContext, vacinacao.getTurno()));
            // The placement is written through a shared helper that is given this table's four
            // column paths, so the same helper can fill other fact tables.
            dimensoesFicha.lotacao(reportEtlContext, record, lotacao, TABLE.coDimProfissional, TABLE.coDimCbo, TABLE.coDimUnidadeSaude, TABLE.coDimEquipe);
            record.set(TABLE.nuProntuario, vacinacao.getNumProntuario());
            // CNS and CPF are stored through the ExtractDimensoesFicha helpers, while the citizen
            // lookup just below receives the raw values.
            record.set(TABLE.nuCns, ExtractDimensoesFicha.cns(vacinacao.getCnsCidadao()));
            record.set(TABLE.nuCpfCidadao, ExtractDimensoesFicha.cpf(vacinacao.getCpfCidadao()));
            record.set(TABLE.coFatCidadaoPec, dimensaoCidadaoGrupoService.lookupByCnsCpf(reportEtlContext, vacinacao.getCnsCidadao(), vacinacao.getCpfCidadao()));
            // The birth date is stored as an SQL date and is also the second input of the age-band
            // lookup.
            record.set(TABLE.dtNascimento, utilDateToSqlDate(vacinacao.getDtNascimento()));
            record.set(TABLE.coDimFaixaEtaria, dimensaoFaixaEtariaService.lookup(reportEtlContext, header.getDataAtendimento(), vacinacao.getDtNascimento()));
            record.set(TABLE.coDimSexo, dimensaoSexoService.lookup(reportEtlContext, vacinacao.getSexo()));
            record.set(TABLE.coDimLocalAtendimento, dimensaoLocalAtendimentoService.lookup(reportEtlContext, vacinacao.getLocalAtendimento()));
            record.set(TABLE.coDimCondicaoMaternal, dimensaoCondicaoMaternalService.lookup(reportEtlContext, vacinacao.getCondicaoMaternal()));
            // Both flags pass through booleanExpressionNoNull instead of storing the transport's
            // Boolean directly.
            record.set(TABLE.stViajante, booleanExpressionNoNull(vacinacao.getViajante()));
            record.set(TABLE.stComunicanteHanseniase, booleanExpressionNoNull(vacinacao.getComunicanteHanseniase()));
            // The citizen row carries the joined manufacturers and lots of all its vaccines, so
            // filtering on them needs no child rows.
            record.set(TABLE.dsFiltroFabricante, ETLHelper.dsFilterJoin(fabricantes));
            record.set(TABLE.dsFiltroLote, ETLHelper.dsFilterJoin(lotes));
            record.set(TABLE.dtInicialAtendimento, timestamp(vacinacao.getDataHoraInicialAtendimento()));
            record.set(TABLE.dtFinalAtendimento, timestamp(vacinacao.getDataHoraFinalAtendimento()));
            // Queued in the context's batch; the vaccine children loaded next refer to this row
            // only through coFatVacinacao.
            reportEtlContext.insertBatch(record);

            // An entry with no vaccines still yields its citizen row, just without children or
            // filter values.
            for (VacinaRowTransport vacina : vacinas) {
                // The DTO carries raw source values (form type id, IBGE code, date, placement)
                // rather than the dimension keys resolved above.
                FatoVacinacaoVacinaDTO dto = new FatoVacinacaoVacinaDTO();
                dto.setCoFatVacinacao(coFatVacinacao);
                dto.setUuidFicha(transport.getUuidFicha());
                dto.setUuidDadoTransp(uuidDadoTransp);
                dto.setTipoFicha(tipoFicha);
                dto.setTipoOrigemDadoTransp(tipoOrigemDadoTransp);
                dto.setCdsTipoOrigem(transport.getTpCdsOrigem());
                dto.setCodigoIbgeMunicipio(header.getCodigoIbgeMunicipio());
                // Together with coFatVacinacao, this ties the vaccine to its citizen entry within
                // the form.
                dto.setNuAtendimento(nuAtendimento);
                dto.setData(header.getDataAtendimento());
                dto.setLotacaoPrincipal(lotacao);
                dto.setStRegistroAnterior(vacina.getStRegistroAnterior());
                dto.setDataRegistroAnterior(vacina.getDataRegistroAnterior());
                dto.setDoseImunobiologico(vacina.getDose());
                dto.setEstrategiaVacinacao(vacina.getEstrategiaVacinacao());
                dto.setImunobiologico(vacina.getImunobiologico());
                dto.setFabricante(vacina.getFabricante());
                dto.setLote(vacina.getLote());
                dto.setGrupoAtendimento(vacina.getGrupoAtendimento());
                dto.setViaAdmVacina(vacina.getViaAdministracao());
                dto.setLocalAplVacina(vacina.getLocalAplicacao());
                dto.setCboPrescritor(vacina.getCboPrescritor());
                dto.setMotivoIndicacaoCid10(vacina.getMotivoIndicacaoCid10());
                dto.setStPesquisaClinica(vacina.getStPesquisaClinica());
                dto.setAnvisaProtocoloEstudo(vacina.getAnvisaProtocoloEstudo());
                dto.setAnvisaProtocoloVersao(vacina.getAnvisaProtocoloVersao());
                dto.setAnvisaNumeroRegistro(vacina.getAnvisaNumeroRegistro());
                dto.setStAplicadoExterior(vacina.getStAplicadoExterior());
                fatoVacinacaoVacina.load(reportEtlContext, dto);
            }
        }

        // Written once per form after all entries, including forms with no entries.
        dimensoesFicha.fatoFichas(reportEtlContext, lotacao, header.getCodigoIbgeMunicipio(), header.getDataAtendimento(), tipoFicha,
                tipoOrigemDadoTransp, transport.getTpCdsOrigem(), transport.getUuidFicha(), uuidDadoTransp);
    }

}
