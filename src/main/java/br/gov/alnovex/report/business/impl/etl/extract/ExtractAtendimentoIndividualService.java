/*
 * Turns one individual attendance transport into report rows. The one-argument extract decodes the
 * request and hands off to the public overload. That overload walks the attendances in list order
 * and fills one fact DTO per attendance, which fatoAtendimentoIndividualService loads. The key it
 * returns links that attendance's problem rows and SIA procedure rows, which are queued through
 * reportEtlContext.insertBatch, and then the OCI requests are delegated. Every row key comes from
 * etlSequenceManager. The fact must be loaded before its child rows, because they carry its key.
 * One general fichas row is written per transport, after the loop.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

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
import br.gov.alnovex.report.business.impl.etl.fato.atendimentoindividual.FatoAtendimentoIndividualServiceImpl;
import br.gov.alnovex.report.business.impl.etl.fato.atendimentoindividual.model.FatoAtendimentoIndividualDto;
import br.gov.alnovex.report.business.impl.etl.fato.common.MedicoesDto;
import br.gov.alnovex.report.business.impl.etl.fato.common.ProblemaCondicaoDto;
import br.gov.bradebex.esus.cds.common.api.enums.atendimentoindividual.NasfDbEnum;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoindividual.FichaAtendimentoIndividualChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoindividual.FichaAtendimentoIndividualMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.ProblemaCondicaoTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.VariasLotacoesHeaderTransport;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoIndividualDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndProblemas;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndProcedimentos;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;
import br.gov.bradebex.esus.transport.exception.Thrift2DtoConversionException;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;
import br.gov.bradebex.esus.util.transport.TransportProcessorImpl;
import br.gov.bradebex.esus.util.transport.TransportProcessorRequestDto;
import br.gov.bradebex.esus.util.transport.TransportValidationException;
import br.gov.bradebex.esus.util.transport.TransportVersionNotSupportedException;
import br.ufsc.bridge.pec.model.common.EnumId;

import com.mysema.query.types.path.NumberPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Individual attendance form (FAI): one attendance fact row per citizen attended (numbered 1, 2...
 * in nuAtendimento), under it one row per problem/condition evaluated and one per SIA exam evaluated
 * or requested, plus the OCI requests and the general fichas row.
 */
@Component
public class ExtractAtendimentoIndividualService extends AbstractSetpExtractStarter {

    /**
     * Generated table handle for the problem rows. It is used both to build each Record and to
     * name the columns set on it.
     */
    private static final QTbFatAtdIndProblemas PROBLEMAS = QTbFatAtdIndProblemas.tbFatAtdIndProblemas;

    /**
     * Generated table handle for the procedure rows. The helper method gets one of its two
     * procedure columns as an argument.
     */
    private static final QTbFatAtdIndProcedimentos PROCEDIMENTOS = QTbFatAtdIndProcedimentos.tbFatAtdIndProcedimentos;

    /**
     * Decodes the raw transport request into the master transport. Only the one-argument extract
     * uses it, so callers of the public overload skip decoding.
     */
    @Inject
    private TransportProcessorImpl cdsProcessor;

    /**
     * Its load call writes the attendance fact and returns the key that every problem and
     * procedure row of that attendance points to.
     */
    @Inject
    private FatoAtendimentoIndividualServiceImpl fatoAtendimentoIndividualService;

    @Inject
    private ExtractSolicitacaoOciService extractSolicitacaoOciService;

    @Inject
    private ExtractDimensoesFicha dimensoesFicha;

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

    @Inject
    private DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

    /**
     * The id of this value also serves as tipoFicha when extraction starts from a request.
     */
    @Override
    public TipoDadoTranspEnum tipoDadoTransp() {
        return TipoDadoTranspEnum.CDS_FICHA_ATENDIMENTO_INDIVIDUAL;
    }

    @Override
    public void extract(ReportEtlContext reportEtlContext, TransportProcessorRequestDto request) throws TransportValidationException,
            Thrift2DtoConversionException, ETLException, TransportVersionNotSupportedException {
        // The cast relies on the processor returning a master transport for this data type; any
        // other type would fail here with a ClassCastException.
        FichaAtendimentoIndividualMasterTransport transport = (FichaAtendimentoIndividualMasterTransport) cdsProcessor.processTransportMigrated(request);
        // The type id, origin and data uuid are taken from this class and the request. The public
        // overload lets callers pass their own values for an already decoded transport.
        extract(reportEtlContext, transport, tipoDadoTransp().getId(), request.getTpOrigemDadoTransp(), request.getUuidDadoTransp());
    }

    public void extract(ReportEtlContext reportEtlContext, FichaAtendimentoIndividualMasterTransport transport, Long tipoFicha,
            Long tipoOrigemDadoTransp, String uuidDadoTransp) throws ETLException {
        VariasLotacoesHeaderTransport header = transport.getHeaderTransport();
        // Both lotações are derived once per transport and shared by every attendance. The child
        // rows below use only the main one.
        LotacaoFicha lotacao = ExtractLotacaoHeaderFicha.extract(header);
        LotacaoFicha compartilhado = ExtractLotacaoHeaderFicha.extractCompartilhado(header);

        // naoNulo turns a missing list into an empty one. With no attendances the loop does
        // nothing and only the fichas row at the end is written.
        List<FichaAtendimentoIndividualChildTransport> atendimentos = naoNulo(transport.getAtendimentosIndividuais());
        // Counted from 1, because it is incremented before use. The third child in the list gets
        // 3, and that number goes on the DTO and on each problem row.
        int nuAtendimento = 0;
        for (FichaAtendimentoIndividualChildTransport atendimento : atendimentos) {
            nuAtendimento++;
            List<ProblemaCondicaoTransport> problemas = naoNulo(atendimento.getProblemasCondicoes());
            ExtractOutrosSia.OutrosSiaDto sia = ExtractOutrosSia.extract(atendimento.getOutrosSia());
            // condutas and nasfs may stay null. contem returns false for a null list, so no flag
            // below can throw on it.
            List<Long> condutas = atendimento.getCondutas();
            List<Long> nasfs = atendimento.getNasfs();

            FatoAtendimentoIndividualDto dto = new FatoAtendimentoIndividualDto();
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
            dto.setFinalizadorObservacao(ExtractLotacaoHeaderFicha.extractNullable(atendimento.getFinalizadorObservacao()));
            dto.setCnsCidadao(ExtractDimensoesFicha.cns(atendimento.getCnsCidadao()));
            dto.setCpfCidadao(ExtractDimensoesFicha.cpf(atendimento.getCpfCidadao()));
            dto.setDataNascimento(atendimento.getDataNascimento());
            dto.setSexo(atendimento.getSexo());
            dto.setNuProntuario(atendimento.getNumeroProntuario());
            dto.setLocalAtendimento(atendimento.getLocalDeAtendimento());
            dto.setTipoAtendimento(atendimento.getTipoAtendimento());
            dto.setModalidadeAD(atendimento.getAtencaoDomiciliarModalidade());
            dto.setRacionalidadeSaude(atendimento.getRacionalidadeSaude());
            dto.setDataDumGestante(atendimento.getDumDaGestante());
            dto.setNuGestasPrevias(atendimento.getNuGestasPrevias());
            dto.setIdadeGestacional(atendimento.getIdadeGestacional());
            dto.setNuPartos(atendimento.getNuPartos());
            dto.setAleitamento(atendimento.getAleitamentoMaterno());
            dto.setFicouEmObservacao(atendimento.getFicouEmObservacao());
            dto.setGravidezPlanejada(atendimento.getStGravidezPlanejada());
            dto.setVacinaEmDia(atendimento.getVacinaEmDia());
            // True for any non-empty list, even when none of the three known ids is present. For
            // example, a list holding one other id gives nasf true and all three specific NASF
            // flags false.
            dto.setNasf(nasfs != null && !nasfs.isEmpty());
            dto.setNasfAvaliacaoDiagnostico(contem(nasfs, NasfDbEnum.AVALIACAO_DIAGNOSTICO));
            dto.setNasfProceClinTerapeutico(contem(nasfs, NasfDbEnum.PROCEDIMENTOS_CLINICOS_TERAPEUTICO));
            dto.setNasfPrescricaoTerapeutica(contem(nasfs, NasfDbEnum.PRESCRICAO_TERAPEUTICA));
            dto.setCondutaConsultaAgendada(contem(condutas, TipoEncaminhamentoIndividualDbEnum.RETORNO_PARA_CONSULTA_AGENDADA));
            dto.setCondutaCuiddContiProgram(contem(condutas, TipoEncaminhamentoIndividualDbEnum.RETORNO_PARA_CUIDADO_CONTINUADO_PROGRAMADO));
            dto.setCondutaAgendamentoGrupos(contem(condutas, TipoEncaminhamentoIndividualDbEnum.AGENDAMENTO_PARA_GRUPOS));
            dto.setCondutaAgendamentoNasf(contem(condutas, TipoEncaminhamentoIndividualDbEnum.AGENDAMENTO_PARA_NASF));
            dto.setCondutaAgendamentoEmulti(contem(condutas, TipoEncaminhamentoIndividualDbEnum.AGENDAMENTO_PARA_EMULTI));
            dto.setCondutaAltaEpisodio(contem(condutas, TipoEncaminhamentoIndividualDbEnum.ALTA_DO_EPISODIO));
            dto.setCondutaManterEmObservacao(contem(condutas, TipoEncaminhamentoIndividualDbEnum.MANTER_EM_OBSERVACAO));
            dto.setEncaminhamentoInternoDia(contem(condutas, TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_INTERNO_DO_DIA));
            dto.setEncaminhamentoServSpecial(contem(condutas, TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_PARA_SERVICO_ESPECIALIZADO));
            dto.setEncaminhamentoCaps(contem(condutas, TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_PARA_CAPS));
            dto.setEncaminhamentoInternHospi(contem(condutas, TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_PARA_INTERNACAO_HOSPITALAR));
            dto.setEncaminhamentoUrgencia(contem(condutas, TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_PARA_URGENCIA));
            dto.setEncaminhamentoServicoAd(contem(condutas, TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_PARA_SERVICAO_ATENCAO_DOMICILIAR123));
            dto.setEncaminhamentoIntersetoria(contem(condutas, TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_INTERSETORIAL));
            // The same SIA lists fill the DTO here and drive the two procedure loops further down.
            dto.setProcedimentosAvaliados(sia.getAvaliados());
            dto.setProcedimentosSolicitados(sia.getSolicitados());
            // Two passes over the same problems. A problem carrying both codes lands in both
            // lists, and one carrying neither lands in neither.
            dto.setCiaps(codigos(problemas, true));
            dto.setCids(codigos(problemas, false));
            dto.setDataHoraInicialAtendimento(atendimento.getDataHoraInicialAtendimento());
            dto.setDataHoraFinalAtendimento(atendimento.getDataHoraFinalAtendimento());
            dto.setTipoParticipacaoCidadao(atendimento.getTipoParticipacaoCidadao());
            dto.setTipoParticipacaoProfissionalConvidado(atendimento.getTipoParticipacaoProfissionalConvidado());
            // Measurements are wrapped only when present; otherwise the DTO gets null.
            dto.setMedicoes(atendimento.getMedicoes() != null ? new MedicoesDto(atendimento.getMedicoes()) : null);
            dto.setMchatPreenchido(atendimento.getMchatPreenchido());
            // Must run before the problem and procedure rows, because their coFatAtdInd column
            // takes this returned key.
            Long coFatAtdInd = fatoAtendimentoIndividualService.load(reportEtlContext, dto);

            // These three keys are looked up once per attendance and shared by all of its problem
            // and procedure rows. The citizen lookup receives the raw CNS and CPF, while the rows
            // store the values returned by ExtractDimensoesFicha.cns and cpf.
            Long coFatCidadaoPec = dimensaoCidadaoGrupoService.lookupByCnsCpf(reportEtlContext, atendimento.getCnsCidadao(), atendimento.getCpfCidadao());
            Long coDimMunicipio = dimensaoMunicipioService.lookupOrInsert(reportEtlContext, header.getCodigoIbgeMunicipio());
            Long coDimTempo = dimensaoTempoService.lookup(reportEtlContext, header.getDataAtendimento());
            // One row per problem, with no filter. A problem lacking both CIAP and CID still gets
            // a row, whereas codigos drops it from the DTO lists.
            for (ProblemaCondicaoTransport problema : problemas) {
                ProblemaCondicaoDto condicao = new ProblemaCondicaoDto(problema);
                Record record = new Record(PROBLEMAS);
                // Each problem row draws its own sequence value, so three problems consume three
                // values.
                record.set(PROBLEMAS.coSeqFatAtendIndProblemas, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(PROBLEMAS.coSeqFatAtendIndProblemas)));
                record.set(PROBLEMAS.coFatAtdInd, coFatAtdInd);
                record.set(PROBLEMAS.nuAtendimento, nuAtendimento);
                record.set(PROBLEMAS.nuUuidFicha, transport.getUuidFicha());
                // Gives the same result on every iteration, but it is looked up once per problem
                // row rather than once per attendance.
                record.set(PROBLEMAS.coDimTipoOrigemDadoTransp, dimensaoTipoOrigemDadoTranspService.lookup(reportEtlContext, tipoOrigemDadoTransp));
                record.set(PROBLEMAS.coDimMunicipio, coDimMunicipio);
                record.set(PROBLEMAS.coDimTempo, coDimTempo);
                // Fills the professional, CBO, unit and team columns from the main lotação only.
                // The shared-attendance lotação is not written to problem rows.
                dimensoesFicha.lotacao(reportEtlContext, record, lotacao, PROBLEMAS.coDimProfissional1, PROBLEMAS.coDimCbo1, PROBLEMAS.coDimUnidadeSaude1, PROBLEMAS.coDimEquipe1);
                record.set(PROBLEMAS.nuCns, ExtractDimensoesFicha.cns(atendimento.getCnsCidadao()));
                record.set(PROBLEMAS.nuCpfCidadao, ExtractDimensoesFicha.cpf(atendimento.getCpfCidadao()));
                record.set(PROBLEMAS.coFatCidadaoPec, coFatCidadaoPec);
                // The CIAP, CID and procedure dimensions use lookupOrInsert and may create
                // entries. The situation dimension uses a plain lookup.
                record.set(PROBLEMAS.coDimCiap, dimensaoCiapService.lookupOrInsert(reportEtlContext, condicao.getCiap()));
                record.set(PROBLEMAS.coDimCid, dimensaoCidService.lookupOrInsert(reportEtlContext, condicao.getCid()));
                record.set(PROBLEMAS.coDimSituacaoProblema, dimensaoSituacaoProblemaService.lookup(reportEtlContext, condicao.getCoDimSituacaoProblema()));
                // Start and end dates of the problem are mapped to time dimension keys through the
                // helper, separately from the attendance date key.
                record.set(PROBLEMAS.coDimDataInicioProblema, dimensoesFicha.tempo(reportEtlContext, condicao.getCoDimDataInicioProblema()));
                record.set(PROBLEMAS.coDimDataFimProblema, dimensoesFicha.tempo(reportEtlContext, condicao.getCoDimDataFimProblema()));
                reportEtlContext.insertBatch(record);
            }
            // Both loops call the same helper and differ only in the target column. A code present
            // in both lists therefore yields two rows, one per column.
            for (String avaliado : sia.getAvaliados()) {
                procedimento(reportEtlContext, transport, lotacao, coFatAtdInd, coFatCidadaoPec, coDimMunicipio, coDimTempo, PROCEDIMENTOS.coDimProcedimentoAvaliado, avaliado);
            }
            for (String solicitado : sia.getSolicitados()) {
                procedimento(reportEtlContext, transport, lotacao, coFatAtdInd, coFatCidadaoPec, coDimMunicipio, coDimTempo, PROCEDIMENTOS.coDimProcedimentoSolicitado, solicitado);
            }

            // Runs once per attendance, after its fact and child rows. It receives the header and
            // the citizen identifiers rather than any key produced above.
            extractSolicitacaoOciService.extract(reportEtlContext, header, transport.getUuidFicha(), atendimento.getCnsCidadao(), atendimento.getCpfCidadao(),
                    tipoFicha, atendimento.getTurno(), atendimento.getSolicitacoesOci(), uuidDadoTransp);
        }

        // Runs once per transport, after the loop, whatever the number of attendances, including
        // zero.
        dimensoesFicha.fatoFichas(reportEtlContext, lotacao, header.getCodigoIbgeMunicipio(), header.getDataAtendimento(), tipoFicha,
                tipoOrigemDadoTransp, transport.getTpCdsOrigem(), transport.getUuidFicha(), uuidDadoTransp);
    }

    /**
     * One row per SIA exam: the exam's procedure key in the evaluated or in the requested column.
     */
    private void procedimento(ReportEtlContext reportEtlContext, FichaAtendimentoIndividualMasterTransport transport, LotacaoFicha lotacao,
            Long coFatAtdInd, Long coFatCidadaoPec, Long coDimMunicipio, Long coDimTempo, NumberPath<Long> coluna, String procedimento) throws ETLException {
        // The row is tied to its attendance through coFatAtdInd and the form uuid. Unlike problem
        // rows, it does not carry nuAtendimento.
        Record record = new Record(PROCEDIMENTOS);
        record.set(PROCEDIMENTOS.coSeqFatAtdIndProcedimentos, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(PROCEDIMENTOS.coSeqFatAtdIndProcedimentos)));
        record.set(PROCEDIMENTOS.coFatAtdInd, coFatAtdInd);
        record.set(PROCEDIMENTOS.nuUuidFicha, transport.getUuidFicha());
        record.set(PROCEDIMENTOS.coFatCidadaoPec, coFatCidadaoPec);
        record.set(PROCEDIMENTOS.coDimMunicipio, coDimMunicipio);
        record.set(PROCEDIMENTOS.coDimTempo, coDimTempo);
        dimensoesFicha.lotacao(reportEtlContext, record, lotacao, PROCEDIMENTOS.coDimProfissional1, PROCEDIMENTOS.coDimCbo1, PROCEDIMENTOS.coDimUnidadeSaude1, PROCEDIMENTOS.coDimEquipe1);
        // Only the column passed in is set. The other procedure column is left unset in this
        // record.
        record.set(coluna, dimensaoProcedimentosService.lookupOrInsert(reportEtlContext, procedimento));
        reportEtlContext.insertBatch(record);
    }

    /**
     * The CIAP (or CID-10) codes of the problems evaluated, those without one left out.
     */
    static List<String> codigos(List<ProblemaCondicaoTransport> problemas, boolean ciap) {
        // Keeps input order and duplicates. For example, problems with CIAP codes A, none and A
        // give [A, A] when ciap is true.
        List<String> codigos = new ArrayList<>();
        for (ProblemaCondicaoTransport problema : problemas) {
            String codigo = ciap ? problema.getCiap() : problema.getCid10();
            if (codigo != null) {
                codigos.add(codigo);
            }
        }
        return codigos;
    }

    /**
     * Compares option ids, not enum instances. A null list gives false instead of throwing, and
     * the result is a boxed Boolean for the DTO setters.
     */
    static Boolean contem(Collection<Long> marcados, EnumId<Long> opcao) {
        return marcados != null && marcados.contains(opcao.getId());
    }

    /**
     * Returns the caller's list itself when it is not null. Otherwise it returns the immutable
     * empty list, so callers must only read the result.
     */
    static <T> List<T> naoNulo(List<T> lista) {
        return lista != null ? lista : Collections.emptyList();
    }

}
