/*
 * Turns one decoded collective-activity transport into an activity fact row, one flag row and a
 * fichas row. The municipality and procedure keys are resolved once and reused by the fact row and
 * the flag row. The fact key comes from a sequence before the row is queued, so the flag row can
 * reference it. The activity type decides between the INT and EXT flag tables, and marcar fills
 * flag columns named through the four static option maps. filtro builds the text filter columns,
 * which hold every chosen code whatever the activity type.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import static br.gov.alnovex.report.business.impl.etl.extract.ExtractAtendimentoIndividualService.naoNulo;
import static br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha.marcar;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.booleanExpressionNoNull;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoInepService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProcedimentosService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoUnidadeSaudeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoAtividadeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTurnoService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ETLHelper;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPraticasTemaSaudeDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPublicoAlvoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsTemaReuniaoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsTipoAtividadeColetivaDbEnum;
import br.gov.bradebex.esus.cds.transport.dto.atividadecoletiva.FichaAtividadeColetivaTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtividadeColetiva;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtvddColetivaExt;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtvddColetivaInt;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;
import br.gov.bradebex.esus.transport.exception.Thrift2DtoConversionException;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;
import br.gov.bradebex.esus.util.transport.TransportProcessorImpl;
import br.gov.bradebex.esus.util.transport.TransportProcessorRequestDto;
import br.gov.bradebex.esus.util.transport.TransportValidationException;
import br.gov.bradebex.esus.util.transport.TransportVersionNotSupportedException;
import br.ufsc.bridge.pec.model.common.EnumId;


import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Collective activity form (FAC): one activity fact row with its filters, and one row of 0/1 flags
 * under it: of the meeting themes for a meeting (types 1 to 3), of the target public and practices
 * for the other activities. Both flag tables carry the health themes.
 */
@Component
public class ExtractFichaAtividadeColetivaService extends AbstractSetpExtractStarter {

    /**
     * Query metadata of the activity fact table.
     */
    private static final QTbFatAtividadeColetiva TABLE = QTbFatAtividadeColetiva.tbFatAtividadeColetiva;

    /**
     * Flag table used when the type is not in REUNIOES; it holds the target public, practices and
     * health themes.
     */
    private static final QTbFatAtvddColetivaExt EXT = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt;

    /**
     * Flag table used for meeting types; it holds meeting themes and health themes.
     */
    private static final QTbFatAtvddColetivaInt INT = QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt;

    /**
     * Membership of the activity type in this list is the only test that picks INT over EXT.
     */
    private static final List<CdsTipoAtividadeColetivaDbEnum> REUNIOES = Arrays.asList(CdsTipoAtividadeColetivaDbEnum.REUNIAO_DE_EQUIPE,
            CdsTipoAtividadeColetivaDbEnum.REUNIAO_COM_OUTRAS_EQUIPES_DE_SAUDE,
            CdsTipoAtividadeColetivaDbEnum.REUNIAO_INTERSETORIAL_CONSELHO_LOCAL_DE_SAUDE_CONTROLE);

    /** Flag column of each option, by property name, the same in both flag tables. */
    private static final Map<EnumId<Long>, String> TEMAS_SAUDE = new LinkedHashMap<>();

    /**
     * Meeting-theme columns, marked only on INT rows.
     */
    private static final Map<EnumId<Long>, String> TEMAS_REUNIAO = new LinkedHashMap<>();

    /**
     * Target-public columns, marked only on EXT rows.
     */
    private static final Map<EnumId<Long>, String> PUBLICO_ALVO = new LinkedHashMap<>();

    /**
     * Practice columns, marked only on EXT rows.
     */
    private static final Map<EnumId<Long>, String> PRATICAS = new LinkedHashMap<>();

    static {
        // Every value is a property name of the flag table; LinkedHashMap keeps the options in the
        // order they are put here.
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.ACOES_COMBATE_AEDES_AEGYPTI, "stTemaSaudeCombAedesAegyp");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.AGRAVOS_E_DOENCAS_NEGLIGENCIADAS, "stTemaSaudeAgravosNegligen");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.ALIMENTACAO_SAUDAVEL, "stTemaSaudeAlimentSaudavel");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.AUTOCUIDADO_DE_PESSOAS_COM_DOENCAS_CRONICAS, "stTemaSaudePessDoencCroni");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.CIDADANIA_E_DIREITOS_HUMANOS, "stTemaSaudeCidadDirtHuman");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.PREVENCAO_AO_USO_DE_ALCOOL_TABACO_E_OUTRAS_DROGAS, "stTemaSaudeDependenQuimica");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.ENVELHECIMENTO_CLIMATERIO_ANDROPAUSA_ETC, "stTemaSaudeEnvelhecimento");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.PLANTAS_MEDICINAIS_FITOTERAPIA, "stTemaSaudePantMedicFitot");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.PREVENCAO_DA_VIOLENCIA_E_PROMOCAO_DA_CULTURA_DA_PAZ, "stTemaSaudePrevenViolencia");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.SAUDE_AMBIENTAL, "stTemaSaudeSaudeAmbiental");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.SAUDE_BUCAL, "stTemaSaudeSaudeBucal");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.SAUDE_DO_TRABALHADOR, "stTemaSaudeSaudeTrabalhad");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.SAUDE_MENTAL, "stTemaSaudeSaudeMental");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.SAUDE_SEXUAL_E_REPRODUTIVA, "stTemaSaudeSaudeSexRepro");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.SEMANA_SAUDE_NA_ESCOLA, "stTemaSaudeSemanSaudEsco");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.AMAMENTACAO, "stTemaSaudeAmamentacao");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.ALIMENTACAO_COMPLEMENTAR_SAUDAVEL, "stTemaSaudeIntroAlimentar");
        TEMAS_SAUDE.put(CdsPraticasTemaSaudeDbEnum.OUTROS_TEMAS, "stTemaSaudeOutros");

        // Options of CdsTemaReuniaoDbEnum, used only for meeting types.
        TEMAS_REUNIAO.put(CdsTemaReuniaoDbEnum.QUESTOES_ADMINISTRATIVAS_FUNCIONAMENTO, "stTemaReuniaoQuestAdmFunc");
        TEMAS_REUNIAO.put(CdsTemaReuniaoDbEnum.PROCESSOS_DE_TRABALHO, "stTemaReuniaoProcessoTraba");
        TEMAS_REUNIAO.put(CdsTemaReuniaoDbEnum.DIAGNOSTICO_DO_TERRITORIO_MONITORAMENTO_DO_TERRITORIO, "stTemaReuniaoDiagMonitTer");
        TEMAS_REUNIAO.put(CdsTemaReuniaoDbEnum.PLANEJAMENTO_MONITORAMENTO_DAS_ACOES_DA_EQUIPE, "stTemaReuniaoPlanMonitEqu");
        TEMAS_REUNIAO.put(CdsTemaReuniaoDbEnum.DISCUSSAO_DE_CASO_PROJETO_TERAPEUTICO_SINGULAR, "stTemaReuniaoDiscProjTera");
        TEMAS_REUNIAO.put(CdsTemaReuniaoDbEnum.EDUCACAO_PERMANENTE, "stTemaReuniaoEducaPermanen");
        TEMAS_REUNIAO.put(CdsTemaReuniaoDbEnum.OUTROS, "stTemaReuniaoOutros");

        // Options of CdsPublicoAlvoDbEnum, each mapped to its stPblcAlvo column.
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.COMUNIDADE_EM_GERAL, "stPblcAlvoComunidadeGeral");
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.CRIANCA_0_A_3_ANOS, "stPblcAlvoCrianca03Anos");
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.CRIANCA_4_A_5_ANOS, "stPblcAlvoCrianca45Anos");
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.CRIANCA_6_A_11_ANOS, "stPblcAlvoCrianca611Anos");
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.ADOLESCENTE, "stPblcAlvoAdolescente");
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.MULHER, "stPblcAlvoMulher");
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.GESTANTE, "stPblcAlvoGestante");
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.HOMEM, "stPblcAlvoHomem");
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.FAMILIARES, "stPblcAlvoFamiliares");
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.IDOSO, "stPblcAlvoIdoso");
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.PESSOAS_COM_DOENCAS_CRONICAS, "stPblcAlvoPessoaDoenCroni");
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.USUARIO_DE_TABACO, "stPblcAlvoUsuarioTabaco");
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.USUARIO_DE_ALCOOL, "stPblcAlvoUsuarioAlcool");
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.USUARIO_DE_OUTRAS_DROGAS, "stPblcAlvoUsuarioOutrDrog");
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.PESSOAS_DE_SOFRIMENTO_MENTAL_SAUDE_MENTAL, "stPblcAlvoPesSofrTrtmMen");
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.PROFISSIONAL_DE_EDUCACAO, "stPblcAlvoProfissEducacao");
        PUBLICO_ALVO.put(CdsPublicoAlvoDbEnum.OUTROS, "stPblcAlvoOutros");

        // Practices use the same CdsPraticasTemaSaudeDbEnum as the health themes, but no constant
        // appears in both maps, so each code maps to one column group.
        PRATICAS.put(CdsPraticasTemaSaudeDbEnum.ANTROPOMETRIA, "stPratSaudeAntropometria");
        PRATICAS.put(CdsPraticasTemaSaudeDbEnum.APLICACAO_TOPICA_DE_FLUOR, "stPratSaudeAplicTopiFluor");
        PRATICAS.put(CdsPraticasTemaSaudeDbEnum.DESENVOLVIMENTO_DA_LINGUAGEM, "stPratSaudeDesenvLinguagem");
        PRATICAS.put(CdsPraticasTemaSaudeDbEnum.ESCOVACAO_DENTAL_SUPERVISIONADA, "stPratSaudeEscovSupervisio");
        PRATICAS.put(CdsPraticasTemaSaudeDbEnum.PRATICAS_CORPORAIS_ATIVIDADE_FISICA, "stPratSaudePrtCorpAtvFis");
        PRATICAS.put(CdsPraticasTemaSaudeDbEnum.PROGRAMA_NACIONAL_CONTROLE_TABAGISMO_1, "stPratSaudePnct1");
        PRATICAS.put(CdsPraticasTemaSaudeDbEnum.PROGRAMA_NACIONAL_CONTROLE_TABAGISMO_2, "stPratSaudePnct2");
        PRATICAS.put(CdsPraticasTemaSaudeDbEnum.PROGRAMA_NACIONAL_CONTROLE_TABAGISMO_3, "stPratSaudePnct3");
        PRATICAS.put(CdsPraticasTemaSaudeDbEnum.PROGRAMA_NACIONAL_CONTROLE_TABAGISMO_4, "stPratSaudePnct4");
        PRATICAS.put(CdsPraticasTemaSaudeDbEnum.SAUDE_ADITIVA, "stPratSaudeSaudeAuditiva");
        PRATICAS.put(CdsPraticasTemaSaudeDbEnum.SAUDE_OCULAR, "stPratSaudeSaudeOcular");
        PRATICAS.put(CdsPraticasTemaSaudeDbEnum.VERIFICACAO_DA_SITUACAO_VACINAL, "stPratSaudeSituacaoVacinal");
        PRATICAS.put(CdsPraticasTemaSaudeDbEnum.OUTRAS_PRATICAS, "stPratSaudeOutras");
        PRATICAS.put(CdsPraticasTemaSaudeDbEnum.OUTRO_PROCEDIMENTO_COLETIVO, "stPratSaudeOutroProcedimen");
    }

    /**
     * Decodes the request into FichaAtividadeColetivaTransport.
     */
    @Inject
    private TransportProcessorImpl cdsProcessor;

    /**
     * Supplies the keys of the fact row and the flag row.
     */
    @Inject
    private EtlSequenceManager etlSequenceManager;

    /**
     * Fills the lotacao columns of both rows and writes the fichas row.
     */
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
    private DimensaoTipoAtividadeService dimensaoTipoAtividadeService;

    @Inject
    private DimensaoInepService dimensaoInepService;

    @Inject
    private DimensaoUnidadeSaudeService dimensaoUnidadeSaudeService;

    @Inject
    private DimensaoProcedimentosService dimensaoProcedimentosService;

    @Override
    public TipoDadoTranspEnum tipoDadoTransp() {
        // Its id is used both as the tipoFicha dimension value and as the tipoFicha of the fichas
        // row.
        return TipoDadoTranspEnum.CDS_FICHA_ATIVIDADE_COLETIVA;
    }

    @Override
    public void extract(ReportEtlContext reportEtlContext, TransportProcessorRequestDto request) throws TransportValidationException,
            Thrift2DtoConversionException, ETLException, TransportVersionNotSupportedException {
        // The cast requires the decoded transport to be FichaAtividadeColetivaTransport; any other
        // class throws ClassCastException.
        FichaAtividadeColetivaTransport transport = (FichaAtividadeColetivaTransport) cdsProcessor.processTransportMigrated(request);
        UnicaLotacaoHeaderTransport header = transport.getHeaderTransport();
        // The header carries a single lotacao, shared by the fact row, the flag row and the fichas
        // row.
        LotacaoFicha lotacao = ExtractLotacaoHeaderFicha.extract(header);
        // Resolved once here and reused by the fact row and the flag row; the procedure key goes
        // on EXT rows only.
        Long coDimMunicipio = dimensaoMunicipioService.lookupOrInsert(reportEtlContext, header.getCodigoIbgeMunicipio());
        Long coDimProcedimento = dimensaoProcedimentosService.lookupOrInsert(reportEtlContext, transport.getProcedimento());

        Record record = new Record(TABLE);
        // Kept in a local so that the flag row can store it as coFatAtividadeColetiva.
        Long coFatAtividadeColetiva = etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(TABLE.coSeqFatAtividadeColetiva));
        record.set(TABLE.coSeqFatAtividadeColetiva, coFatAtividadeColetiva);
        record.set(TABLE.nuUuidFicha, transport.getUuidFicha());
        record.set(TABLE.coDimTipoFicha, dimensaoTipoFichaService.lookup(reportEtlContext, tipoDadoTransp().getId()));
        record.set(TABLE.coDimMunicipio, coDimMunicipio);
        record.set(TABLE.coDimTempo, dimensaoTempoService.lookup(reportEtlContext, header.getDataAtendimento()));
        record.set(TABLE.coDimTurno, dimensaoTurnoService.lookup(reportEtlContext, transport.getTurno()));
        dimensoesFicha.lotacao(reportEtlContext, record, lotacao, TABLE.coDimProfissional, TABLE.coDimCbo, TABLE.coDimUnidadeSaude, TABLE.coDimEquipe);
        record.set(TABLE.coDimTipoAtividade, dimensaoTipoAtividadeService.lookup(reportEtlContext, transport.getAtividadeTipo()));
        // The INEP and the CNES of the activity site are both resolved with lookupOrInsert.
        record.set(TABLE.coDimInep, dimensaoInepService.lookupOrInsert(reportEtlContext, transport.getInep()));
        record.set(TABLE.coDimUnddSadeAcdmSade, dimensaoUnidadeSaudeService.lookupOrInsert(reportEtlContext, transport.getCnesLocalAtividade()));
        record.set(TABLE.coDimProcedimento, coDimProcedimento);
        // The declared participant count is stored apart from the count of listed participants; a
        // null list counts as 0.
        record.set(TABLE.nuParticipantes, transport.getNumParticipantes());
        record.set(TABLE.nuParticipantesRegistrados, transport.getParticipantes() != null ? transport.getParticipantes().size() : 0);
        record.set(TABLE.nuAvaliacoesAlteradas, transport.getNumAvaliacoesAlteradas());
        record.set(TABLE.stPseEducacao, booleanExpressionNoNull(transport.getPseEducacao()));
        record.set(TABLE.stPseSaude, booleanExpressionNoNull(transport.getPseSaude()));
        // All four filter texts are stored for every activity, including the lists that the chosen
        // flag table does not mark.
        record.set(TABLE.dsFiltroTemaReuniao, filtro(transport.getTemasParaReuniao()));
        record.set(TABLE.dsFiltroPublicAlvo, filtro(transport.getPublicoAlvo()));
        record.set(TABLE.dsFiltroTemaParaSaude, filtro(transport.getTemasParaSaude()));
        record.set(TABLE.dsFiltroPraticaEmSaude, filtro(transport.getPraticasEmSaude()));
        // Queued before the flag row that references its key.
        reportEtlContext.insertBatch(record);

        // For example, a team-meeting type is in REUNIOES and goes to INT; any type absent from
        // the list goes to EXT.
        boolean reuniao = REUNIOES.contains(CdsTipoAtividadeColetivaDbEnum.getDbEnumById(transport.getAtividadeTipo()));
        // The table is chosen once, and each branch sets only the columns of that table.
        Record flags = new Record(reuniao ? INT : EXT);
        if (reuniao) {
            flags.set(INT.coSeqFatAtvddColetivaInt, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(INT.coSeqFatAtvddColetivaInt)));
            flags.set(INT.coFatAtividadeColetiva, coFatAtividadeColetiva);
            flags.set(INT.coDimMunicipio, coDimMunicipio);
            dimensoesFicha.lotacao(reportEtlContext, flags, lotacao, INT.coDimProfissional, INT.coDimCbo, INT.coDimUnidadeSaude, INT.coDimEquipe);
            // A meeting row marks only meeting themes; its target public and practices remain only
            // in the filter texts.
            marcar(flags, INT, transport.getTemasParaReuniao(), TEMAS_REUNIAO);
        } else {
            flags.set(EXT.coSeqFatAtvddColetivaExt, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(EXT.coSeqFatAtvddColetivaExt)));
            flags.set(EXT.coFatAtividadeColetiva, coFatAtividadeColetiva);
            flags.set(EXT.coDimMunicipio, coDimMunicipio);
            // Only EXT rows carry the procedure key.
            flags.set(EXT.coDimProcedimento, coDimProcedimento);
            dimensoesFicha.lotacao(reportEtlContext, flags, lotacao, EXT.coDimProfissional, EXT.coDimCbo, EXT.coDimUnidadeSaude, EXT.coDimEquipe);
            marcar(flags, EXT, transport.getPublicoAlvo(), PUBLICO_ALVO);
            marcar(flags, EXT, transport.getPraticasEmSaude(), PRATICAS);
        }
        // getTable returns whichever table was chosen, so the health themes are marked on INT and
        // EXT rows alike through the same property names.
        marcar(flags, flags.getTable(), transport.getTemasParaSaude(), TEMAS_SAUDE);
        reportEtlContext.insertBatch(flags);

        // Written once per form with the transport's own type id as tipoFicha.
        dimensoesFicha.fatoFichas(reportEtlContext, lotacao, header.getCodigoIbgeMunicipio(), header.getDataAtendimento(), tipoDadoTransp().getId(),
                request.getTpOrigemDadoTransp(), transport.getTpCdsOrigem(), transport.getUuidFicha(), request.getUuidDadoTransp());
    }

    private static String filtro(List<Long> codigos) {
        // Codes are joined by dsFilterJoin after passing through naoNulo.
        return ETLHelper.dsFilterJoin(naoNulo(codigos));
    }

}
