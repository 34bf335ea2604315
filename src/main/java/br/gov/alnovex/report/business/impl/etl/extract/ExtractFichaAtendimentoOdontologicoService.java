/*
 * Turns one decoded dental attendance transport into fact rows. extract(request) decodes the
 * request through cdsProcessor and calls the public overload, which can also take a transport that
 * is already decoded. For each attendance, the overload fills a FatoAtendimentoOdontoDto and loads
 * it to get the fact key. Procedure rows and problem rows are then queued with insertBatch and
 * point to that key, and the attendance's OCI requests go to extractSolicitacaoOciService. The
 * header and the lotacao derived from it are shared by every attendance, and one fichas row is
 * written after the loop.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import static br.gov.alnovex.report.business.impl.etl.extract.ExtractAtendimentoIndividualService.codigos;
import static br.gov.alnovex.report.business.impl.etl.extract.ExtractAtendimentoIndividualService.contem;
import static br.gov.alnovex.report.business.impl.etl.extract.ExtractAtendimentoIndividualService.naoNulo;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCiapService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCidService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProcedimentosService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSituacaoProblemaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemDadoTranspService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractOutrosSia;
import br.gov.alnovex.report.business.impl.etl.fato.atendimentoodonto.FatoAtendimentoOdontoService;
import br.gov.alnovex.report.business.impl.etl.fato.atendimentoodonto.model.FatoAtendimentoOdontoDto;
import br.gov.alnovex.report.business.impl.etl.fato.common.MedicoesDto;
import br.gov.alnovex.report.business.impl.etl.fato.common.ProblemaCondicaoDto;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoodontologico.FichaAtendimentoOdontologicoChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoodontologico.FichaAtendimentoOdontologicoMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoodontologico.ProcedimentoQuantidadeTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.ProblemaCondicaoTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.VariasLotacoesHeaderTransport;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoOdontoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoFornecimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.VigilanciaEmSaudeBucalDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendOdontoProblemas;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendOdontoProced;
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
 * Dental attendance form (FAO): one dental attendance fact row per citizen attended (numbered 1,
 * 2... in nuAtendimento), under it one row per procedure done (with its quantity) and one per
 * problem/condition evaluated, plus the OCI requests and the general fichas row.
 */
@Component
public class ExtractFichaAtendimentoOdontologicoService extends AbstractSetpExtractStarter {

    /**
     * Query metadata of the procedure child table; its columns name the fields of each procedure
     * record.
     */
    private static final QTbFatAtendOdontoProced PROCED = QTbFatAtendOdontoProced.tbFatAtendOdontoProced;

    /**
     * Query metadata of the problem/condition child table.
     */
    private static final QTbFatAtendOdontoProblemas PROBLEMAS = QTbFatAtendOdontoProblemas.tbFatAtendOdontoProblemas;

    /**
     * Decodes the request into the master transport through processTransportMigrated.
     */
    @Inject
    private TransportProcessorImpl cdsProcessor;

    /**
     * Loads the attendance DTO and returns the key that the child rows reference.
     */
    @Inject
    private FatoAtendimentoOdontoService fatoAtendimentoOdontoService;

    @Inject
    private ExtractSolicitacaoOciService extractSolicitacaoOciService;

    /**
     * Fills the four lotacao columns, turns dates into time keys and writes the fichas row.
     */
    @Inject
    private ExtractDimensoesFicha dimensoesFicha;

    /**
     * Supplies the primary keys of the child rows before they are queued.
     */
    @Inject
    private EtlSequenceManager etlSequenceManager;

    @Inject
    private DimensaoMunicipioService dimensaoMunicipioService;

    @Inject
    private DimensaoTempoService dimensaoTempoService;

    @Inject
    private DimensaoCiapService dimensaoCiapService;

    @Inject
    private DimensaoCidService dimensaoCidService;

    @Inject
    private DimensaoProcedimentosService dimensaoProcedimentosService;

    @Inject
    private DimensaoSituacaoProblemaService dimensaoSituacaoProblemaService;

    @Inject
    private DimensaoTipoOrigemDadoTranspService dimensaoTipoOrigemDadoTranspService;

    /**
     * Looks up the citizen key from the raw CNS and CPF; the procedure and problem rows both store
     * it.
     */
    @Inject
    private DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

    @Override
    public TipoDadoTranspEnum tipoDadoTransp() {
        // Its id is also what extract(request) passes as tipoFicha.
        return TipoDadoTranspEnum.CDS_FICHA_ATENDIMENTO_ODONTOLOGICO;
    }

    @Override
    public void extract(ReportEtlContext reportEtlContext, TransportProcessorRequestDto request) throws TransportValidationException,
            Thrift2DtoConversionException, ETLException, TransportVersionNotSupportedException {
        // The cast requires the decoded transport to be this master class; any other class throws
        // ClassCastException.
        FichaAtendimentoOdontologicoMasterTransport transport = (FichaAtendimentoOdontologicoMasterTransport) cdsProcessor.processTransportMigrated(request);
        extract(reportEtlContext, transport, tipoDadoTransp().getId(), request.getTpOrigemDadoTransp(), request.getUuidDadoTransp());
    }

    /**
     * tipoFicha comes from the caller and is written to the attendance DTO, to the OCI extraction
     * and to the fichas row.
     */
    public void extract(ReportEtlContext reportEtlContext, FichaAtendimentoOdontologicoMasterTransport transport, Long tipoFicha,
            Long tipoOrigemDadoTransp, String uuidDadoTransp) throws ETLException {
        VariasLotacoesHeaderTransport header = transport.getHeaderTransport();
        // Computed once per form; every attendance, procedure row and the fichas row use this same
        // lotacao.
        LotacaoFicha lotacao = ExtractLotacaoHeaderFicha.extract(header);

        // Starts at zero and is incremented before use, so the first attendance is numbered 1;
        // three attendances get 1, 2 and 3 in list order.
        int nuAtendimento = 0;
        for (FichaAtendimentoOdontologicoChildTransport atendimento : naoNulo(transport.getAtendimentosOdontologicos())) {
            nuAtendimento++;
            // The problems and procedures are each read twice: once for the DTO code lists and
            // once for the child rows.
            List<ProblemaCondicaoTransport> problemas = naoNulo(atendimento.getProblemasCondicoes());
            List<ProcedimentoQuantidadeTransport> procedimentos = naoNulo(atendimento.getProcedimentosRealizados());
            ExtractOutrosSia.OutrosSiaDto sia = ExtractOutrosSia.extract(atendimento.getOutrosSia());
            // These three lists are not passed through naoNulo; they go straight to contem.
            List<Long> condutas = atendimento.getCondutas();
            List<Long> fornecimento = atendimento.getFornecimento();
            List<Long> vigilancia = atendimento.getVigilanciaEmSaudeBucal();
            // Codes are taken in transport order, and a repeated procedure code appears twice.
            List<String> codigosProcedimentos = new ArrayList<>();
            for (ProcedimentoQuantidadeTransport procedimento : procedimentos) {
                codigosProcedimentos.add(procedimento.getCoMsProcedimento());
            }

            FatoAtendimentoOdontoDto dto = new FatoAtendimentoOdontoDto();
            dto.setUuidFicha(transport.getUuidFicha());
            dto.setUuidDadoTransp(uuidDadoTransp);
            dto.setAtendimento(nuAtendimento);
            dto.setTipoFicha(tipoFicha);
            dto.setTipoOrigemDadoTransp(tipoOrigemDadoTransp);
            dto.setCdsTipoOrigem(transport.getTpCdsOrigem());
            // The attendance date and municipality come from the header, so every attendance of
            // the form shares them.
            dto.setData(header.getDataAtendimento());
            dto.setTurno(atendimento.getTurno());
            dto.setCodigoIbgeMunicipio(header.getCodigoIbgeMunicipio());
            dto.setLotacaoPrincipal(lotacao);
            dto.setLotacaoAtendimentoCompartilhado(ExtractLotacaoHeaderFicha.extractCompartilhado(header));
            // The same cns and cpf conversions are stored on each problem row, so the fact row and
            // its problems carry matching values.
            dto.setCnsCidadao(ExtractDimensoesFicha.cns(atendimento.getCnsCidadao()));
            dto.setCpfCidadao(ExtractDimensoesFicha.cpf(atendimento.getCpfCidadao()));
            dto.setDataNascimento(atendimento.getDataNascimento());
            dto.setSexo(atendimento.getSexo());
            dto.setNuProntuario(atendimento.getNumeroProntuario());
            dto.setLocalAtendimento(atendimento.getLocalAtendimento());
            dto.setTipoAtendimento(atendimento.getTipoAtendimento());
            dto.setTipoConsulta(atendimento.getTipoConsulta());
            dto.setGestante(atendimento.getGestante());
            dto.setNecessidadesEspeciais(atendimento.getNecessidadesEspeciais());
            // Each flag tests one constant against the conducts list; the referral flags below
            // read the same list.
            dto.setCondutaConsultaAgendada(contem(condutas, TipoEncaminhamentoOdontoDbEnum.RETORNO_PARA_CONSULTA_AGENDADA));
            dto.setCondutaOutrosProfissioAb(contem(condutas, TipoEncaminhamentoOdontoDbEnum.AGENDAMENTO_P_OUTROS_PROFISSIONAIS_AB));
            dto.setCondutaAgendamentoNasf(contem(condutas, TipoEncaminhamentoOdontoDbEnum.AGENDAMENTO_P_NASF));
            dto.setCondutaAgendamentoEmulti(contem(condutas, TipoEncaminhamentoOdontoDbEnum.AGENDAMENTO_P_EMULTI));
            dto.setCondutaAgendamentoGrupos(contem(condutas, TipoEncaminhamentoOdontoDbEnum.AGENDAMENTO_P_GRUPOS));
            dto.setCondutaAltaEpisodio(contem(condutas, TipoEncaminhamentoOdontoDbEnum.ALTA_DO_EPISODIO));
            dto.setCondutaTratamentoConcluid(contem(condutas, TipoEncaminhamentoOdontoDbEnum.TRATAMENTO_CONCLUIDO));
            dto.setEncaminhamentoNecessEspec(contem(condutas, TipoEncaminhamentoOdontoDbEnum.PACIENTES_COM_NECESSIDADES_ESPECIAIS));
            dto.setEncaminhamentoCirurgiaBmf(contem(condutas, TipoEncaminhamentoOdontoDbEnum.CIRURGIA_BMF));
            dto.setEncaminhamentoEndodontia(contem(condutas, TipoEncaminhamentoOdontoDbEnum.ENDODONTIA));
            dto.setEncaminhamentoEstomatologi(contem(condutas, TipoEncaminhamentoOdontoDbEnum.ESTOMATOLOGIA));
            dto.setEncaminhamentoImplantodont(contem(condutas, TipoEncaminhamentoOdontoDbEnum.IMPLANTODONTIA));
            dto.setEncaminhamentoOdontopediat(contem(condutas, TipoEncaminhamentoOdontoDbEnum.ODONTOPEDIATRIA));
            dto.setEncaminhamentoOrtodOrtop(contem(condutas, TipoEncaminhamentoOdontoDbEnum.ORTODONTIA_ORTOPEDIA));
            dto.setEncaminhamentoPeriodontia(contem(condutas, TipoEncaminhamentoOdontoDbEnum.PERIODONTIA));
            dto.setEncaminhamentoProteseDent(contem(condutas, TipoEncaminhamentoOdontoDbEnum.PROTESE_DENTARIA));
            dto.setEncaminhamentoRadiologia(contem(condutas, TipoEncaminhamentoOdontoDbEnum.RADIOLOGIA));
            dto.setEncaminhamentoOutros(contem(condutas, TipoEncaminhamentoOdontoDbEnum.OUTROS));
            dto.setEncaminhamentoNaoAplica(contem(condutas, TipoEncaminhamentoOdontoDbEnum.NAO_SE_APLICA));
            // Supply and oral-health surveillance flags follow the same pattern, each testing one
            // constant against its own list.
            dto.setFornecimentoEscovaDental(contem(fornecimento, TipoFornecimentoDbEnum.ESCOVA_DENTAL));
            dto.setFornecimentoCremeDental(contem(fornecimento, TipoFornecimentoDbEnum.CREME_DENTAL));
            dto.setFornecimentoFioDental(contem(fornecimento, TipoFornecimentoDbEnum.FIO_DENTAL));
            dto.setVigilAbscessoDentoalveola(contem(vigilancia, VigilanciaEmSaudeBucalDbEnum.ABSCESSO_DENTO_ALVEOLAR));
            dto.setVigilAlteracTecidosMoles(contem(vigilancia, VigilanciaEmSaudeBucalDbEnum.ALTERACAO_EM_TECIDOS_MOLES));
            dto.setVigilDorDente(contem(vigilancia, VigilanciaEmSaudeBucalDbEnum.DOR_DE_DENTE));
            dto.setVigilFendasFissurasLabio(contem(vigilancia, VigilanciaEmSaudeBucalDbEnum.FENDAS_OU_FISSURAS_LABIO_PALATAIS));
            dto.setVigilFluoroseDentaria(contem(vigilancia, VigilanciaEmSaudeBucalDbEnum.FLUOROSE_DENTARIA_MODERADA_OU_SEVERA));
            dto.setVigilTraumatDentoalveolar(contem(vigilancia, VigilanciaEmSaudeBucalDbEnum.TRAUMATISMO_DENTO_ALVEOLAR));
            dto.setVigilNaoIdentificado(contem(vigilancia, VigilanciaEmSaudeBucalDbEnum.NAO_IDENTIFICADO));
            dto.setProcedimentos(codigosProcedimentos);
            // Evaluated and requested procedures come from the outrosSia block, kept apart from
            // the performed procedure codes.
            dto.setProcedimentosAvaliados(sia.getAvaliados());
            dto.setProcedimentosSolicitados(sia.getSolicitados());
            // The same problem list is split by the flag: true gives the CIAP codes and false the
            // CID codes.
            dto.setCiaps(codigos(problemas, true));
            dto.setCids(codigos(problemas, false));
            dto.setTipoParticipacaoCidadao(atendimento.getTipoParticipacaoCidadao());
            dto.setTipoParticipacaoProfissionalConvidado(atendimento.getTipoParticipacaoProfissionalConvidado());
            dto.setDataHoraInicialAtendimento(atendimento.getDataHoraInicialAtendimento());
            dto.setDataHoraFinalAtendimento(atendimento.getDataHoraFinalAtendimento());
            // A missing measurement block stays null instead of becoming an empty MedicoesDto.
            dto.setMedicoes(atendimento.getMedicoes() != null ? new MedicoesDto(atendimento.getMedicoes()) : null);
            // Must run before the child loops, because every procedure and problem row stores this
            // key as coFatAtdOdnt.
            Long coFatAtdOdnt = fatoAtendimentoOdontoService.load(reportEtlContext, dto);

            // Uses the raw CNS and CPF, not the cns/cpf helper values that go into the DTO.
            Long coFatCidadaoPec = dimensaoCidadaoGrupoService.lookupByCnsCpf(reportEtlContext, atendimento.getCnsCidadao(), atendimento.getCpfCidadao());
            // Resolved once per attendance from header values and reused by every procedure row;
            // the time key also goes on every problem row.
            Long coDimMunicipio = dimensaoMunicipioService.lookupOrInsert(reportEtlContext, header.getCodigoIbgeMunicipio());
            Long coDimTempo = dimensaoTempoService.lookup(reportEtlContext, header.getDataAtendimento());
            // One row per procedure entry. Each row stores its own quantity, and two entries with
            // the same code give two rows.
            for (ProcedimentoQuantidadeTransport procedimento : procedimentos) {
                Record record = new Record(PROCED);
                // The key is taken from the column's sequence, so it is known before the record is
                // queued.
                record.set(PROCED.coSeqFatAtendOdontoProced, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(PROCED.coSeqFatAtendOdontoProced)));
                record.set(PROCED.coFatAtdOdnt, coFatAtdOdnt);
                record.set(PROCED.coFatCidadaoPec, coFatCidadaoPec);
                record.set(PROCED.coDimMunicipio, coDimMunicipio);
                record.set(PROCED.coDimTempo, coDimTempo);
                // Fills the numbered lotacao columns of the procedure row from the shared lotacao.
                dimensoesFicha.lotacao(reportEtlContext, record, lotacao, PROCED.coDimProfissional1, PROCED.coDimCbo1, PROCED.coDimUnidadeSaude1, PROCED.coDimEquipe1);
                // Each procedure code is resolved to its dimension key with lookupOrInsert.
                record.set(PROCED.coDimProcedimento, dimensaoProcedimentosService.lookupOrInsert(reportEtlContext, procedimento.getCoMsProcedimento()));
                record.set(PROCED.qtProcedimentos, procedimento.getQuantidade());
                reportEtlContext.insertBatch(record);
            }
            // One row per problem/condition, linked to the same attendance fact.
            for (ProblemaCondicaoTransport problema : problemas) {
                // The CIAP, CID, situation and start/end dates of the row all come from this DTO.
                ProblemaCondicaoDto condicao = new ProblemaCondicaoDto(problema);
                Record record = new Record(PROBLEMAS);
                record.set(PROBLEMAS.coSeqFatAtndOdontoProbl, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(PROBLEMAS.coSeqFatAtndOdontoProbl)));
                record.set(PROBLEMAS.coFatAtdOdnt, coFatAtdOdnt);
                record.set(PROBLEMAS.nuUuidFicha, transport.getUuidFicha());
                // Recomputed for each problem, although tipoOrigemDadoTransp is the same for the
                // whole form.
                record.set(PROBLEMAS.coDimTipoOrigemDadoTransp, dimensaoTipoOrigemDadoTranspService.lookup(reportEtlContext, tipoOrigemDadoTransp));
                record.set(PROBLEMAS.coDimTempo, coDimTempo);
                record.set(PROBLEMAS.nuCns, ExtractDimensoesFicha.cns(atendimento.getCnsCidadao()));
                record.set(PROBLEMAS.nuCpfCidadao, ExtractDimensoesFicha.cpf(atendimento.getCpfCidadao()));
                record.set(PROBLEMAS.coFatCidadaoPec, coFatCidadaoPec);
                record.set(PROBLEMAS.coDimCiap, dimensaoCiapService.lookupOrInsert(reportEtlContext, condicao.getCiap()));
                record.set(PROBLEMAS.coDimCid, dimensaoCidService.lookupOrInsert(reportEtlContext, condicao.getCid()));
                record.set(PROBLEMAS.coDimSituacaoProblema, dimensaoSituacaoProblemaService.lookup(reportEtlContext, condicao.getCoDimSituacaoProblema()));
                // Start and end dates go through dimensoesFicha.tempo to become time-dimension
                // keys.
                record.set(PROBLEMAS.coDimDataInicioProblema, dimensoesFicha.tempo(reportEtlContext, condicao.getCoDimDataInicioProblema()));
                record.set(PROBLEMAS.coDimDataFimProblema, dimensoesFicha.tempo(reportEtlContext, condicao.getCoDimDataFimProblema()));
                reportEtlContext.insertBatch(record);
            }

            // Runs once per attendance, after its child rows, with that attendance's turno, raw
            // CNS/CPF and OCI requests.
            extractSolicitacaoOciService.extract(reportEtlContext, header, transport.getUuidFicha(), atendimento.getCnsCidadao(), atendimento.getCpfCidadao(),
                    tipoFicha, atendimento.getTurno(), atendimento.getSolicitacoesOci(), uuidDadoTransp);
        }

        // Runs once per form after the loop, so a form with no attendances still gets its fichas
        // row.
        dimensoesFicha.fatoFichas(reportEtlContext, lotacao, header.getCodigoIbgeMunicipio(), header.getDataAtendimento(), tipoFicha,
                tipoOrigemDadoTransp, transport.getTpCdsOrigem(), transport.getUuidFicha(), uuidDadoTransp);
    }

}
