/*
 * Decodes one home-visit form and writes one visit fact row per visit entry, then one general
 * fichas row for the form. Form type, municipality and time keys depend only on the header, so
 * they are resolved once before the loop. Shift, citizen, motive and measurement columns come from
 * each visit. The static MOTIVOS map drives one 0/1 flag per individual motive. algumMarcado folds
 * whole motive groups into summary flags.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import static br.gov.alnovex.report.business.impl.etl.extract.ExtractAtendimentoIndividualService.naoNulo;
import static br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha.marcado;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.booleanExpressionNoNull;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.utilDateToSqlDate;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoDesfechoVisitaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoFaixaEtariaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSexoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoGlicemia;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoImovelService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTurnoService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.MotivoVisitaDbEnum;
import br.gov.bradebex.esus.cds.transport.dto.common.MedicoesTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.visitadomiciliar.FichaVisitaDomiciliarChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.visitadomiciliar.FichaVisitaDomiciliarMasterTransport;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVisitaDomiciliar;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;
import br.gov.bradebex.esus.transport.exception.Thrift2DtoConversionException;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;
import br.gov.bradebex.esus.util.transport.TransportProcessorImpl;
import br.gov.bradebex.esus.util.transport.TransportProcessorRequestDto;
import br.gov.bradebex.esus.util.transport.TransportValidationException;
import br.gov.bradebex.esus.util.transport.TransportVersionNotSupportedException;

import com.mysema.query.types.path.NumberPath;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Home visits form (FVD): one visit fact row per visit, with a flag per motive and one per motive
 * group. The household of origin is filled in later by the territory stage (stProcessadoOrigemFcd 0).
 */
@Component
public class ExtractFichaVisitaDomiciliarService extends AbstractSetpExtractStarter {

    /**
     * Query metadata for the home-visit fact table; every column set below, including those stored
     * in MOTIVOS, belongs to it.
     */
    private static final QTbFatVisitaDomiciliar TABLE = QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar;

    /**
     * Maps each motive to its flag column. An EnumMap iterates in enum declaration order, so the
     * flags are always set in a fixed order whatever the put order. CONTROLE_AMBIENTES_VETORES is
     * not a key, so it gets no column of its own and only feeds the vector-control summary flag.
     */
    private static final Map<MotivoVisitaDbEnum, NumberPath<Integer>> MOTIVOS = new EnumMap<>(MotivoVisitaDbEnum.class);

    static {
        // Filled once when the class loads and only read afterwards; each motive has exactly one
        // column, and putting a key twice would replace the earlier column.
        MOTIVOS.put(MotivoVisitaDbEnum.CADASTRAMENTO_ATUALIZACAO, TABLE.stMotVisCadAtt);
        MOTIVOS.put(MotivoVisitaDbEnum.VISITA_PERIODICA, TABLE.stMotVisVisitaPeriodica);
        // These four motives fill the active-search columns (stBuscaAtiva...), while BOLSA_FAMILIA
        // further down fills a separate follow-up column.
        MOTIVOS.put(MotivoVisitaDbEnum.CONSULTA, TABLE.stBuscaAtivaConsulta);
        MOTIVOS.put(MotivoVisitaDbEnum.EXAME, TABLE.stBuscaAtivaExame);
        MOTIVOS.put(MotivoVisitaDbEnum.VACINA, TABLE.stBuscaAtivaVacina);
        MOTIVOS.put(MotivoVisitaDbEnum.CONDICIONALIDADES_BOLSA_FAMILIA, TABLE.stBuscaAtivaBolsaFamilia);
        MOTIVOS.put(MotivoVisitaDbEnum.GESTANTE, TABLE.stAcompGestante);
        MOTIVOS.put(MotivoVisitaDbEnum.PUERPERA, TABLE.stAcompPuerpera);
        MOTIVOS.put(MotivoVisitaDbEnum.RECEMNASCIDO, TABLE.stAcompRecemNascido);
        MOTIVOS.put(MotivoVisitaDbEnum.CRIANCA, TABLE.stAcompCrianca);
        MOTIVOS.put(MotivoVisitaDbEnum.DESNUTRICAO, TABLE.stAcompPessoaDesnutricao);
        MOTIVOS.put(MotivoVisitaDbEnum.REABILITACAO_DEFICIENCIA, TABLE.stAcompPessoaReabilDeficie);
        MOTIVOS.put(MotivoVisitaDbEnum.HIPERTENSAO, TABLE.stAcompPessoaHipertensao);
        MOTIVOS.put(MotivoVisitaDbEnum.DIABETES, TABLE.stAcompPessoaDiabetes);
        MOTIVOS.put(MotivoVisitaDbEnum.ASMA, TABLE.stAcompPessoaAsma);
        MOTIVOS.put(MotivoVisitaDbEnum.DPOC_ENFISEMA, TABLE.stAcompPessoaDpocEnfisema);
        MOTIVOS.put(MotivoVisitaDbEnum.CANCER, TABLE.stAcompPessoaCancer);
        MOTIVOS.put(MotivoVisitaDbEnum.OUTRASDOENCASCRONICAS, TABLE.stAcompPessoaDoencaCronica);
        MOTIVOS.put(MotivoVisitaDbEnum.HANSENIASE, TABLE.stAcompPessoaHanseniase);
        MOTIVOS.put(MotivoVisitaDbEnum.TUBERCULOSE, TABLE.stAcompPessoaTuberculose);
        MOTIVOS.put(MotivoVisitaDbEnum.SINTOMATICOS_RESPIRATORIOS, TABLE.stAcompSintomaticosRespirat);
        MOTIVOS.put(MotivoVisitaDbEnum.TABAGISTA, TABLE.stAcompTabagista);
        MOTIVOS.put(MotivoVisitaDbEnum.DOMICILIADOS_ACAMADOS, TABLE.stAcompDomiciliadosAcamados);
        MOTIVOS.put(MotivoVisitaDbEnum.VULNERABILIDADE_SOCIAL, TABLE.stAcompCondiVulnerabSocial);
        MOTIVOS.put(MotivoVisitaDbEnum.BOLSA_FAMILIA, TABLE.stAcompCondiBolsaFamilia);
        MOTIVOS.put(MotivoVisitaDbEnum.SAUDE_MENTAL, TABLE.stAcompSaudeMental);
        MOTIVOS.put(MotivoVisitaDbEnum.USUARIO_ALCOOL, TABLE.stAcompUsuarioAlcool);
        MOTIVOS.put(MotivoVisitaDbEnum.USUARIO_OUTRAS_DROGAS, TABLE.stAcompUsuarioOutrasDrogra);
        MOTIVOS.put(MotivoVisitaDbEnum.PESSOA_IDOSA, TABLE.stAcompPessoaIdosa);
        // The vector-control motives fill stCtrlAmbVet columns; the matching summary flag is
        // computed separately, not from this map.
        MOTIVOS.put(MotivoVisitaDbEnum.ACAO_EDUCATIVA, TABLE.stCtrlAmbVetAcaoEducativa);
        MOTIVOS.put(MotivoVisitaDbEnum.IMOVEL_COM_FOCO, TABLE.stCtrlAmbVetImovelFoco);
        MOTIVOS.put(MotivoVisitaDbEnum.ACAO_MECANICA, TABLE.stCtrlAmbVetAcaoMecanica);
        MOTIVOS.put(MotivoVisitaDbEnum.TRATAMENTO_FOCAL, TABLE.stCtrlAmbVetTratamntFocal);
        MOTIVOS.put(MotivoVisitaDbEnum.EGRESSO_INTERNACAO, TABLE.stMotVisEgressoInternacao);
        MOTIVOS.put(MotivoVisitaDbEnum.CONVITE_ATIVIDADES_CAMPANHA, TABLE.stMotVisConvteAtviddCltva);
        MOTIVOS.put(MotivoVisitaDbEnum.ORIENTACAO_PREVENCAO, TABLE.stMotVisOrintacaoPrevncao);
        MOTIVOS.put(MotivoVisitaDbEnum.OUTROS, TABLE.stMotVisOutros);
    }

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

    @Inject
    private DimensaoTipoFichaService dimensaoTipoFichaService;

    @Inject
    private DimensaoTurnoService dimensaoTurnoService;

    @Inject
    private DimensaoFaixaEtariaService dimensaoFaixaEtariaService;

    @Inject
    private DimensaoSexoService dimensaoSexoService;

    @Inject
    private DimensaoTipoImovelService dimensaoTipoImovelService;

    @Inject
    private DimensaoDesfechoVisitaService dimensaoDesfechoVisitaService;

    @Inject
    private DimensaoTipoGlicemia dimensaoTipoGlicemia;

    @Inject
    private DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

    @Override
    public TipoDadoTranspEnum tipoDadoTransp() {
        // Its id serves as the form-type source code, both for the dimension lookup and for the
        // fichas row.
        return TipoDadoTranspEnum.CDS_FICHA_VISITA_DOMICILIAR;
    }

    @Override
    public void extract(ReportEtlContext reportEtlContext, TransportProcessorRequestDto request) throws TransportValidationException,
            Thrift2DtoConversionException, ETLException, TransportVersionNotSupportedException {
        // Unlike the vaccination extractor, there is no overload taking a decoded transport;
        // decoding and loading both happen here.
        FichaVisitaDomiciliarMasterTransport transport = (FichaVisitaDomiciliarMasterTransport) cdsProcessor.processTransportMigrated(request);
        UnicaLotacaoHeaderTransport header = transport.getHeaderTransport();
        LotacaoFicha lotacao = ExtractLotacaoHeaderFicha.extract(header);
        // Resolved once per form because they depend only on the form type and the header; every
        // visit row reuses the same three keys.
        Long coDimTipoFicha = dimensaoTipoFichaService.lookup(reportEtlContext, tipoDadoTransp().getId());
        Long coDimMunicipio = dimensaoMunicipioService.lookupOrInsert(reportEtlContext, header.getCodigoIbgeMunicipio());
        Long coDimTempo = dimensaoTempoService.lookup(reportEtlContext, header.getDataAtendimento());

        List<FichaVisitaDomiciliarChildTransport> visitas = naoNulo(transport.getVisitasDomiciliares());
        for (FichaVisitaDomiciliarChildTransport visita : visitas) {
            // Missing measurements are replaced by an empty MedicoesTransport, so the measurement
            // getters below are never called on null.
            MedicoesTransport medicoes = visita.getMedicoes() != null ? visita.getMedicoes() : new MedicoesTransport();
            // Passed unchanged to marcado and algumMarcado, which receive the visit's motive codes
            // as a list of Long.
            List<Long> motivos = visita.getMotivosVisita();

            Record record = new Record(TABLE);
            // A key is drawn per visit and not kept, since visit rows have no child rows pointing
            // back to them.
            record.set(TABLE.coSeqFatVisitaDomiciliar, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(TABLE.coSeqFatVisitaDomiciliar)));
            record.set(TABLE.nuUuidFicha, transport.getUuidFicha());
            record.set(TABLE.coDimTipoFicha, coDimTipoFicha);
            record.set(TABLE.coDimMunicipio, coDimMunicipio);
            record.set(TABLE.coDimTempo, coDimTempo);
            record.set(TABLE.coDimTurno, dimensaoTurnoService.lookup(reportEtlContext, visita.getTurno()));
            dimensoesFicha.lotacao(reportEtlContext, record, lotacao, TABLE.coDimProfissional, TABLE.coDimCbo, TABLE.coDimUnidadeSaude, TABLE.coDimEquipe);
            record.set(TABLE.nuMicroArea, visita.getMicroArea());
            record.set(TABLE.coDimTipoImovel, dimensaoTipoImovelService.lookup(reportEtlContext, visita.getTipoDeImovel()));
            record.set(TABLE.nuCns, ExtractDimensoesFicha.cns(visita.getCnsCidadao()));
            record.set(TABLE.nuCpfCidadao, ExtractDimensoesFicha.cpf(visita.getCpfCidadao()));
            // The citizen lookup receives the raw CNS and CPF, while the two columns above store
            // the values as returned by the ExtractDimensoesFicha helpers.
            record.set(TABLE.coFatCidadaoPec, dimensaoCidadaoGrupoService.lookupByCnsCpf(reportEtlContext, visita.getCnsCidadao(), visita.getCpfCidadao()));
            record.set(TABLE.dtNascimento, utilDateToSqlDate(visita.getDtNascimento()));
            // The age band compares the header's attendance date with this visit's birth date.
            record.set(TABLE.coDimFaixaEtaria, dimensaoFaixaEtariaService.lookup(reportEtlContext, header.getDataAtendimento(), visita.getDtNascimento()));
            record.set(TABLE.coDimSexo, dimensaoSexoService.lookup(reportEtlContext, visita.getSexo()));
            record.set(TABLE.stVisitaCompartilhada, booleanExpressionNoNull(visita.getStatusVisitaCompartilhadaOutrosProfissionais()));
            // Each mapped column gets marcado's result for its own motive in this visit's list.
            MOTIVOS.forEach((motivo, coluna) -> record.set(coluna, marcado(motivos, motivo)));
            // A summary flag is the highest mark within the group: member marks of 0, 1 and 0 give
            // 1, and a group with nothing marked gives 0.
            record.set(TABLE.stMotVisBuscaAtiva, algumMarcado(motivos, MotivoVisitaDbEnum.getBuscaAtiva()));
            record.set(TABLE.stMotVisAcompanhamento, algumMarcado(motivos, MotivoVisitaDbEnum.getAcompanhamento()));
            // The max of the standalone CONTROLE_AMBIENTES_VETORES mark and the group result:
            // marking the general motive or any motive of its group sets the flag, for example 0
            // and 1 give 1.
            record.set(TABLE.stMotVisCtrlAmbnteVetor, Math.max(marcado(motivos, MotivoVisitaDbEnum.CONTROLE_AMBIENTES_VETORES),
                    algumMarcado(motivos, MotivoVisitaDbEnum.getControleAmbientalVetorial())));
            record.set(TABLE.coDimDesfechoVisita, dimensaoDesfechoVisitaService.lookup(reportEtlContext, visita.getDesfecho()));
            // Weight, height and temperature are copied as they are; glucose and pressure become
            // doubles only when present, otherwise null is stored.
            record.set(TABLE.nuPeso, medicoes.getPeso());
            record.set(TABLE.nuAltura, medicoes.getAltura());
            record.set(TABLE.nuMedicaoTemperatura, medicoes.getTemperatura());
            record.set(TABLE.nuMedicaoGlicemia, medicoes.getGlicemiaCapilar() == null ? null : medicoes.getGlicemiaCapilar().doubleValue());
            // The glucose type is looked up even when no glucose reading exists, because the empty
            // MedicoesTransport still answers the getter.
            record.set(TABLE.coDimTipoGlicemia, dimensaoTipoGlicemia.lookup(reportEtlContext, medicoes.getTipoGlicemiaCapilar()));
            // the column holds one figure of the blood pressure: the systolic one
            record.set(TABLE.nuMedicaoPressaoArterial, medicoes.getPressaoArterialSistolica() == null ? null : medicoes.getPressaoArterialSistolica().doubleValue());
            // Set to 0 on every visit row, whatever the visit contains.
            record.set(TABLE.stProcessadoOrigemFcd, 0);
            reportEtlContext.insertBatch(record);
        }

        // Uses the request's origin and uuid directly, and is written once per form even when the
        // visit list is empty.
        dimensoesFicha.fatoFichas(reportEtlContext, lotacao, header.getCodigoIbgeMunicipio(), header.getDataAtendimento(), tipoDadoTransp().getId(),
                request.getTpOrigemDadoTransp(), transport.getTpCdsOrigem(), transport.getUuidFicha(), request.getUuidDadoTransp());
    }

    /**
     * Returns the highest marcado value over the motives of the group. orElse(0) covers an empty
     * group, so the result is 0 rather than an error. The int result is boxed to Integer for
     * record.set.
     */
    private static Integer algumMarcado(List<Long> marcados, List<MotivoVisitaDbEnum> grupo) {
        return grupo.stream().mapToInt(motivo -> marcado(marcados, motivo)).max().orElse(0);
    }

}
