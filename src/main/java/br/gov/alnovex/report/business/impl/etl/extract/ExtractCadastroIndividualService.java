/*
 * Turns one incoming individual registration payload into a row of the individual registration
 * fact table, then records the generic per-form fact for the same form. extract first has the
 * transport processor convert the request into a CadastroIndividualTransport and reads the
 * professional's allocation from its header. It then fills a Record column by column, mapping most
 * coded answers to dimension keys through lookup services that all share the ETL context passed
 * in. Multiple-choice answers are handled through the OPCOES and RESPOSTAS tables, which the
 * static block builds once so that every option gets its own flag column. The row is only queued
 * with insertBatch, and fatoFichas runs after it with the same allocation, municipality, date and
 * form uuid.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import static br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha.marcado;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.booleanExpressionNoNull;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.utilDateToSqlDate;
import static br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper.MAX_DATE_LONG;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCboService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoPovoComunidadeTradicionalService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoEtniaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoFaixaEtariaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoFrequenciaAlimentacaoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoIdentidadeGeneroService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoNacionalidadeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoPaisService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoRacaCorService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSexoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSituacaoTranalhoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTempoMoradorRuaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoCondicaoPeso;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoEscolaridade;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrientacaoSexual;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoParentesco;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoSaidaCadastroService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.cds.transport.dto.cadastroindividual.CadastroIndividualTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastroindividual.IdentificacaoUsuarioCidadaoTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual;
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
import java.util.function.Function;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Individual registration (FCI): one registration fact row, valid with no end (MAX_DATE_LONG) and
 * flagged for the later citizen, time line and operational stages. Its chain of updates is named by
 * nuUuidFichaOrigem: the first registration's uuid.
 */
@Component
public class ExtractCadastroIndividualService extends AbstractSetpExtractStarter {

    /**
     * QueryDSL metadata of the fact table. Every column written in extract is a path of this
     * object, and each Record is built against it.
     */
    private static final QTbFatCadIndividual TABLE = QTbFatCadIndividual.tbFatCadIndividual;

    /** Flag column of each option of the multiple-choice answers, with the list holding the answer. */
    private static final Map<PerguntaDetalheDbEnum, NumberPath<Integer>> OPCOES = new EnumMap<>(PerguntaDetalheDbEnum.class);

    /**
     * Getter that returns the list in which each option may be checked. It is keyed exactly like
     * OPCOES because opcao always fills both maps together, and extract relies on that: an option
     * found in OPCOES but missing here would make get return null and apply throw a
     * NullPointerException. Several options share one getter, so the same list is read once per
     * option.
     */
    private static final Map<PerguntaDetalheDbEnum, Function<CadastroIndividualTransport, List<Long>>> RESPOSTAS = new EnumMap<>(PerguntaDetalheDbEnum.class);

    static {
        // Each line pairs one answer option with its flag column and the getter of the list it can
        // appear in. For example, the AUDITIVA line makes extract store
        // marcado(getDeficienciasCidadao(), AUDITIVA) in stDefiAuditiva. Adding an option takes
        // one line here plus its column in the table.
        opcao(PerguntaDetalheDbEnum.ADULTO_RESPONSAVEL, TABLE.stResponsCriancaAdultoResp, CadastroIndividualTransport::getResponsavelPorCrianca);
        opcao(PerguntaDetalheDbEnum.OUTRAS_CRIANCAS, TABLE.stResponsCriancaOutraCrian, CadastroIndividualTransport::getResponsavelPorCrianca);
        opcao(PerguntaDetalheDbEnum.ADOLESCENTE, TABLE.stResponsCriancaAdolescente, CadastroIndividualTransport::getResponsavelPorCrianca);
        opcao(PerguntaDetalheDbEnum.SOZINHA, TABLE.stResponsCriancaSozinha, CadastroIndividualTransport::getResponsavelPorCrianca);
        opcao(PerguntaDetalheDbEnum.CRECHE_CRIANCAS_0_A_9_ANOS_COM_QUEM_FICA, TABLE.stResponsCriancaCreche, CadastroIndividualTransport::getResponsavelPorCrianca);
        opcao(PerguntaDetalheDbEnum.OUTRO_CRIANCAS_0_A_9_ANOS_COM_QUEM_FICA, TABLE.stResponsCriancaOutro, CadastroIndividualTransport::getResponsavelPorCrianca);
        // Only the option flags come from getDeficienciasCidadao; the overall yes/no answer is
        // stored separately in stDeficiencia by extract.
        opcao(PerguntaDetalheDbEnum.AUDITIVA, TABLE.stDefiAuditiva, CadastroIndividualTransport::getDeficienciasCidadao);
        opcao(PerguntaDetalheDbEnum.VISUAL, TABLE.stDefiVisual, CadastroIndividualTransport::getDeficienciasCidadao);
        opcao(PerguntaDetalheDbEnum.INTELECTUAL_COGNITIVA, TABLE.stDefiIntelectualCognitiva, CadastroIndividualTransport::getDeficienciasCidadao);
        opcao(PerguntaDetalheDbEnum.FISICA, TABLE.stDefiFisica, CadastroIndividualTransport::getDeficienciasCidadao);
        opcao(PerguntaDetalheDbEnum.OUTRA_DEFICIENCIA, TABLE.stDefiOutra, CadastroIndividualTransport::getDeficienciasCidadao);
        opcao(PerguntaDetalheDbEnum.TEA, TABLE.stDefiTea, CadastroIndividualTransport::getDeficienciasCidadao);
        // The cardiac, kidney and respiratory groups below each have a matching summary flag that
        // extract sets from its own status getter: stDoencaCardiaca, stProblemaRins and
        // stDoencaRespiratoria.
        opcao(PerguntaDetalheDbEnum.INSUFICIENCIA_CARDIACA, TABLE.stDoencaCardInsuficiencia, CadastroIndividualTransport::getDoencaCardiaca);
        opcao(PerguntaDetalheDbEnum.OUTRO_DOENCA_CARDIACA, TABLE.stDoencaCardOutro, CadastroIndividualTransport::getDoencaCardiaca);
        opcao(PerguntaDetalheDbEnum.NAO_SABE_DOENCA_CARDIACA, TABLE.stDoencaCardNSabe, CadastroIndividualTransport::getDoencaCardiaca);
        opcao(PerguntaDetalheDbEnum.INSUFICIENCIA_RENAL, TABLE.stProblemaRinsInsuficiencia, CadastroIndividualTransport::getDoencaRins);
        opcao(PerguntaDetalheDbEnum.OUTRO_PROBLEMA_RINS, TABLE.stProblemaRinsOutro, CadastroIndividualTransport::getDoencaRins);
        opcao(PerguntaDetalheDbEnum.NAO_SABE_PROBLEMA_RINS, TABLE.stProblemaRinsNaoSabe, CadastroIndividualTransport::getDoencaRins);
        opcao(PerguntaDetalheDbEnum.ASMA, TABLE.stDoencaRespiraAsma, CadastroIndividualTransport::getDoencaRespiratoria);
        opcao(PerguntaDetalheDbEnum.DPOC_ENFISEMA, TABLE.stDoencaRespiraDpocEnfisem, CadastroIndividualTransport::getDoencaRespiratoria);
        opcao(PerguntaDetalheDbEnum.OUTRO_DOENCA_RESPIRATORIA, TABLE.stDoencaRespiraOutra, CadastroIndividualTransport::getDoencaRespiratoria);
        opcao(PerguntaDetalheDbEnum.NAO_SABE_DOENCA_RESPIRATORIA, TABLE.stDoencaRespiraNSabe, CadastroIndividualTransport::getDoencaRespiratoria);
        // Food-origin and hygiene options belong to the street-situation part of the form. The
        // hygiene group's summary answer goes to stHigienePessoalAcesso.
        opcao(PerguntaDetalheDbEnum.RESTAURANTE_POPULAR, TABLE.stOrigAlimenRestaurantePop, CadastroIndividualTransport::getOrigemAlimentoSituacaoRua);
        opcao(PerguntaDetalheDbEnum.DOACAO_GRUPO_RELIGIOSO, TABLE.stOrigAlimenDoacaoReli, CadastroIndividualTransport::getOrigemAlimentoSituacaoRua);
        opcao(PerguntaDetalheDbEnum.DOACAO_RESTAURANTE, TABLE.stOrigAlimenDoacaoRest, CadastroIndividualTransport::getOrigemAlimentoSituacaoRua);
        opcao(PerguntaDetalheDbEnum.DOACAO_DE_POPULAR, TABLE.stOrigAlimenDoacaoPopular, CadastroIndividualTransport::getOrigemAlimentoSituacaoRua);
        opcao(PerguntaDetalheDbEnum.OUTROS_ORIGEM_ALIMENTACAO, TABLE.stOrigAlimenOutros, CadastroIndividualTransport::getOrigemAlimentoSituacaoRua);
        opcao(PerguntaDetalheDbEnum.BANHO, TABLE.stHigPessBanho, CadastroIndividualTransport::getHigienePessoalSituacaoRua);
        opcao(PerguntaDetalheDbEnum.ACESSO_AO_SANITARIO, TABLE.stHigPessSanitario, CadastroIndividualTransport::getHigienePessoalSituacaoRua);
        opcao(PerguntaDetalheDbEnum.HIGIENE_BUCAL, TABLE.stHigPessHigieneBucal, CadastroIndividualTransport::getHigienePessoalSituacaoRua);
        opcao(PerguntaDetalheDbEnum.OUTROS_ACESSO_HIGIENE, TABLE.stHigPessOutros, CadastroIndividualTransport::getHigienePessoalSituacaoRua);
    }

    /**
     * Converts the serialized request into a transport object. extract casts the result to
     * CadastroIndividualTransport, so it assumes that only requests of this extractor's payload
     * type reach it.
     */
    @Inject
    private TransportProcessorImpl cdsProcessor;

    /**
     * Provides each new row's primary key from the sequence tied to coSeqFatCadIndividual.
     */
    @Inject
    private EtlSequenceManager etlSequenceManager;

    /**
     * Writes the professional, CBO, unit and team columns from the allocation. After the insert it
     * also writes the generic form fact.
     */
    @Inject
    private ExtractDimensoesFicha dimensoesFicha;

    /**
     * Resolves a CNS and CPF pair to a citizen key. It is used twice: once for the citizen and
     * once for the family head.
     */
    @Inject
    private DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

    /**
     * Used through lookupOrInsert both for the header's municipality and for the citizen's birth
     * municipality.
     */
    @Inject
    private DimensaoMunicipioService dimensaoMunicipioService;

    @Inject
    private DimensaoTempoService dimensaoTempoService;

    @Inject
    private DimensaoCboService dimensaoCboService;

    @Inject
    private DimensaoPovoComunidadeTradicionalService dimensaoPovoComunidadeTradicionalService;

    @Inject
    private DimensaoTipoFichaService dimensaoTipoFichaService;

    @Inject
    private DimensaoFaixaEtariaService dimensaoFaixaEtariaService;

    @Inject
    private DimensaoSexoService dimensaoSexoService;

    @Inject
    private DimensaoRacaCorService dimensaoRacaCorService;

    @Inject
    private DimensaoEtniaService dimensaoEtniaService;

    @Inject
    private DimensaoNacionalidadeService dimensaoNacionalidadeService;

    @Inject
    private DimensaoPaisService dimensaoPaisService;

    @Inject
    private DimensaoTipoParentesco dimensaoTipoParentesco;

    @Inject
    private DimensaoTipoEscolaridade dimensaoTipoEscolaridade;

    @Inject
    private DimensaoSituacaoTranalhoService dimensaoSituacaoTrabalhoService;

    @Inject
    private DimensaoTipoOrientacaoSexual dimensaoTipoOrientacaoSexual;

    @Inject
    private DimensaoIdentidadeGeneroService dimensaoIdentidadeGeneroService;

    @Inject
    private DimensaoTipoCondicaoPeso dimensaoTipoCondicaoPeso;

    @Inject
    private DimensaoTempoMoradorRuaService dimensaoTempoMoradorRuaService;

    @Inject
    private DimensaoFrequenciaAlimentacaoService dimensaoFrequenciaAlimentacaoService;

    @Inject
    private DimensaoTipoSaidaCadastroService dimensaoTipoSaidaCadastroService;

    @Override
    public TipoDadoTranspEnum tipoDadoTransp() {
        return TipoDadoTranspEnum.CDS_CADASTRO_INDIVIDUAL;
    }

    /**
     * Builds and queues exactly one fact row per call. Conversion and validation failures from the
     * transport processor propagate unchanged before any row is built. The row is queued before
     * fatoFichas runs, and every lookup shares the same reportEtlContext.
     */
    @Override
    public void extract(ReportEtlContext reportEtlContext, TransportProcessorRequestDto request) throws TransportValidationException,
            Thrift2DtoConversionException, ETLException, TransportVersionNotSupportedException {
        CadastroIndividualTransport transport = (CadastroIndividualTransport) cdsProcessor.processTransportMigrated(request);
        // The header is dereferenced without a null check further down (municipality and
        // attendance date), so a payload without one fails.
        UnicaLotacaoHeaderTransport header = transport.getHeaderTransport();
        LotacaoFicha lotacao = ExtractLotacaoHeaderFicha.extract(header);
        // An empty identification object stands in when the payload has none, so the citizen
        // getters below can be called without null checks. The citizen columns then hold whatever
        // an empty object returns.
        IdentificacaoUsuarioCidadaoTransport cidadao = transport.getIdentificacaoUsuarioCidadao() != null
                ? transport.getIdentificacaoUsuarioCidadao() : new IdentificacaoUsuarioCidadaoTransport();

        // A fresh Record per call, so values never leak from one form into another.
        Record record = new Record(TABLE);
        // The key is drawn before any other column is filled, so a call that fails later has still
        // consumed one sequence value.
        record.set(TABLE.coSeqFatCadIndividual, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(TABLE.coSeqFatCadIndividual)));
        record.set(TABLE.nuUuidFicha, transport.getUuidFicha());
        // Example: a first form with uuid A has no originating uuid and stores A. A later update B
        // that names A as its originator also stores A, so both rows share one origin.
        record.set(TABLE.nuUuidFichaOrigem, transport.getUuidFichaOriginadora() != null ? transport.getUuidFichaOriginadora() : transport.getUuidFicha());
        record.set(TABLE.coDimTipoFicha, dimensaoTipoFichaService.lookup(reportEtlContext, tipoDadoTransp().getId()));
        record.set(TABLE.coDimMunicipio, dimensaoMunicipioService.lookupOrInsert(reportEtlContext, header.getCodigoIbgeMunicipio()));
        // The attendance date from the header is also the reference date for the age band below.
        record.set(TABLE.coDimTempo, dimensaoTempoService.lookup(reportEtlContext, header.getDataAtendimento()));
        // The refusal validity column gets the same open-ended value as the registration validity
        // column.
        record.set(TABLE.coDimTempoValidade, MAX_DATE_LONG);
        record.set(TABLE.coDimTempoValidadeRecusa, MAX_DATE_LONG);
        // The four column paths passed here are the ones the helper fills from the allocation.
        dimensoesFicha.lotacao(reportEtlContext, record, lotacao, TABLE.coDimProfissional, TABLE.coDimCbo, TABLE.coDimUnidadeSaude, TABLE.coDimEquipe);
        // Every yes/no status read from the transport is passed through booleanExpressionNoNull
        // before it is stored. The two food-insecurity answers further down are the only
        // exception.
        record.set(TABLE.stRecusaCadastro, booleanExpressionNoNull(transport.getStatusTermoRecusa()));
        record.set(TABLE.stFichaInativa, booleanExpressionNoNull(transport.getStatusFichaInativa()));
        record.set(TABLE.stGeradoAutomaticamente, booleanExpressionNoNull(transport.getStatusGeradoAutomaticamente()));
        // All three processing flags are set to 1 on every new row, whatever the payload contains.
        record.set(TABLE.stProcessoCidadao, 1);
        record.set(TABLE.stProcessoLinhaTempo, 1);
        record.set(TABLE.stProcOperacionais, 1);

        // The citizen's own CNS and CPF are stored through the cns and cpf helpers. The
        // citizen-key lookup just below receives the raw values instead.
        record.set(TABLE.nuCns, ExtractDimensoesFicha.cns(cidadao.getCnsCidadao()));
        record.set(TABLE.nuCpfCidadao, ExtractDimensoesFicha.cpf(cidadao.getCpfCidadao()));
        record.set(TABLE.coFatCidadaoPec, dimensaoCidadaoGrupoService.lookupByCnsCpf(reportEtlContext, cidadao.getCnsCidadao(), cidadao.getCpfCidadao()));
        record.set(TABLE.dtNascimento, utilDateToSqlDate(cidadao.getDataNascimentoCidadao()));
        // The age band is computed from the birth date and the attendance date, so it gives the
        // age at the time of the form.
        record.set(TABLE.coDimFaixaEtaria, dimensaoFaixaEtariaService.lookup(reportEtlContext, header.getDataAtendimento(), cidadao.getDataNascimentoCidadao()));
        record.set(TABLE.coDimSexo, dimensaoSexoService.lookup(reportEtlContext, cidadao.getSexoCidadao()));
        record.set(TABLE.coDimRacaCor, dimensaoRacaCorService.lookup(reportEtlContext, cidadao.getRacaCorCidadao()));
        record.set(TABLE.coDimEtnia, dimensaoEtniaService.lookup(reportEtlContext, cidadao.getEtnia()));
        record.set(TABLE.coDimNacionalidade, dimensaoNacionalidadeService.lookup(reportEtlContext, cidadao.getNacionalidadeCidadao()));
        record.set(TABLE.coDimPaisNascimento, dimensaoPaisService.lookup(reportEtlContext, cidadao.getPaisNascimento()));
        // The birth municipality goes through lookupOrInsert, so an unknown municipality code is
        // handled the same way as the header's.
        record.set(TABLE.coDimMunicipioCidadao, dimensaoMunicipioService.lookupOrInsert(reportEtlContext, cidadao.getCodigoIbgeMunicipioNascimento()));
        record.set(TABLE.dtNaturalizacao, utilDateToSqlDate(cidadao.getDtNaturalizacao()));
        record.set(TABLE.dtEntradaBrasil, utilDateToSqlDate(cidadao.getDtEntradaBrasil()));
        record.set(TABLE.stDesconheceMae, booleanExpressionNoNull(cidadao.getDesconheceNomeMae()));
        record.set(TABLE.stDesconhecePai, booleanExpressionNoNull(cidadao.getDesconheceNomePai()));
        record.set(TABLE.nuMicroArea, cidadao.getMicroArea());
        record.set(TABLE.stResponsavelFamiliar, booleanExpressionNoNull(cidadao.getStatusEhResponsavel()));
        // The family head's CNS and CPF are stored exactly as received, unlike the citizen's own
        // at the top of this block.
        record.set(TABLE.nuCnsResponsavel, cidadao.getCnsResponsavelFamiliar());
        record.set(TABLE.nuCpfResponsavel, cidadao.getCpfResponsavelFamiliar());
        record.set(TABLE.coFatCidadaoPecResponsvl, dimensaoCidadaoGrupoService.lookupByCnsCpf(reportEtlContext, cidadao.getCnsResponsavelFamiliar(), cidadao.getCpfResponsavelFamiliar()));

        // From here on, values come from the transport itself rather than from the identification
        // object.
        record.set(TABLE.coDimTipoParentesco, dimensaoTipoParentesco.lookup(reportEtlContext, transport.getRelacaoParentescoCidadao()));
        // Occupation uses lookupOrInsert, like the municipality and traditional-community
        // dimensions. The static code sets use plain lookup.
        record.set(TABLE.coDimCboCidadao, dimensaoCboService.lookupOrInsert(reportEtlContext, transport.getOcupacaoCodigoCbo2002()));
        record.set(TABLE.stFrequentaCreche, booleanExpressionNoNull(transport.getStatusFrequentaEscola()));
        record.set(TABLE.coDimTipoEscolaridade, dimensaoTipoEscolaridade.lookup(reportEtlContext, transport.getGrauInstrucaoCidadao()));
        record.set(TABLE.coDimSituacaoTrabalho, dimensaoSituacaoTrabalhoService.lookup(reportEtlContext, transport.getSituacaoMercadoTrabalhoCidadao()));
        record.set(TABLE.stFrequentaCuidador, booleanExpressionNoNull(transport.getStatusFrequentaBenzedeira()));
        record.set(TABLE.stParticipaGrupoComunitario, booleanExpressionNoNull(transport.getStatusParticipaGrupoComunitario()));
        record.set(TABLE.stPlanoSaudePrivado, booleanExpressionNoNull(transport.getStatusPossuiPlanoSaudePrivado()));
        record.set(TABLE.stComunidadeTradicional, booleanExpressionNoNull(transport.getStatusMembroPovoComunidadeTradicional()));
        record.set(TABLE.coDimPovoComunidadTrad, dimensaoPovoComunidadeTradicionalService.lookupOrInsert(reportEtlContext, transport.getPovoComunidadeTradicional()));
        record.set(TABLE.stInformarOrientacaoSexual, booleanExpressionNoNull(transport.getStatusDesejaInformarOrientacaoSexual()));
        record.set(TABLE.coDimTipoOrientacaoSexual, dimensaoTipoOrientacaoSexual.lookup(reportEtlContext, transport.getOrientacaoSexualCidadao()));
        record.set(TABLE.stInformarIdentidadeGenero, booleanExpressionNoNull(transport.getStatusDesejaInformarIdentidadeGenero()));
        record.set(TABLE.coDimIdentidadeGenero, dimensaoIdentidadeGeneroService.lookup(reportEtlContext, transport.getIdentidadeGeneroCidadao()));
        record.set(TABLE.stDeficiencia, booleanExpressionNoNull(transport.getStatusTemAlgumaDeficiencia()));
        // These two food-insecurity answers are stored exactly as the transport returns them,
        // without booleanExpressionNoNull.
        record.set(TABLE.stAlimentosAcabSemDinheiro, transport.getAlimentosAcabaramSemDinheiro());
        record.set(TABLE.stComeuQueTinhaDnheirAcab, transport.getComeuQueTinhaDinheiroAcabou());

        // Health conditions: each condition is a single status flag. Kidney, cardiac and
        // respiratory details are written later by the option loop.
        record.set(TABLE.stGestante, booleanExpressionNoNull(transport.getStatusEhGestante()));
        record.set(TABLE.coDimTipoCondicaoPeso, dimensaoTipoCondicaoPeso.lookup(reportEtlContext, transport.getSituacaoPeso()));
        record.set(TABLE.stFumante, booleanExpressionNoNull(transport.getStatusEhFumante()));
        record.set(TABLE.stAlcool, booleanExpressionNoNull(transport.getStatusEhDependenteAlcool()));
        record.set(TABLE.stOutraDroga, booleanExpressionNoNull(transport.getStatusEhDependenteOutrasDrogas()));
        record.set(TABLE.stHipertensaoArterial, booleanExpressionNoNull(transport.getStatusTemHipertensaoArterial()));
        record.set(TABLE.stDiabete, booleanExpressionNoNull(transport.getStatusTemDiabetes()));
        record.set(TABLE.stAvc, booleanExpressionNoNull(transport.getStatusTeveAvcDerrame()));
        record.set(TABLE.stInfarto, booleanExpressionNoNull(transport.getStatusTeveInfarto()));
        record.set(TABLE.stDoencaCardiaca, booleanExpressionNoNull(transport.getStatusTeveDoencaCardiaca()));
        record.set(TABLE.stProblemaRins, booleanExpressionNoNull(transport.getStatusTemTeveDoencasRins()));
        record.set(TABLE.stDoencaRespiratoria, booleanExpressionNoNull(transport.getStatusTemDoencaRespiratoria()));
        record.set(TABLE.stHanseniase, booleanExpressionNoNull(transport.getStatusTemHanseniase()));
        record.set(TABLE.stTuberculose, booleanExpressionNoNull(transport.getStatusTemTuberculose()));
        record.set(TABLE.stCancer, booleanExpressionNoNull(transport.getStatusTemTeveCancer()));
        record.set(TABLE.stInternacao12, booleanExpressionNoNull(transport.getStatusTeveInternadoEm12Meses()));
        record.set(TABLE.stTratamentoPsiquiatra, booleanExpressionNoNull(transport.getStatusDiagnosticoMental()));
        record.set(TABLE.stAcamado, booleanExpressionNoNull(transport.getStatusEstaAcamado()));
        record.set(TABLE.stDomiciliado, booleanExpressionNoNull(transport.getStatusEstaDomiciliado()));
        record.set(TABLE.stPic, booleanExpressionNoNull(transport.getStatusUsaOutrasPraticasIntegrativasOuComplementares()));
        record.set(TABLE.stUsaPlantaMedicinal, booleanExpressionNoNull(transport.getStatusUsaPlantasMedicinais()));

        // Street situation: the time on the street and the meal frequency are dimension keys,
        // while the other answers are status flags.
        record.set(TABLE.stMoradorRua, booleanExpressionNoNull(transport.getStatusSituacaoRua()));
        record.set(TABLE.coDimTempoMoradorRua, dimensaoTempoMoradorRuaService.lookup(reportEtlContext, transport.getTempoSituacaoRua()));
        record.set(TABLE.stRecebeBeneficio, booleanExpressionNoNull(transport.getStatusRecebeBeneficio()));
        record.set(TABLE.stReferenciaFamiliar, booleanExpressionNoNull(transport.getStatusPossuiReferenciaFamiliar()));
        record.set(TABLE.coDimFrequenciaAlimentacao, dimensaoFrequenciaAlimentacaoService.lookup(reportEtlContext, transport.getQuantidadeAlimentacoesAoDiaSituacaoRua()));
        record.set(TABLE.stAcompanhadoInstituicao, booleanExpressionNoNull(transport.getStatusAcompanhadoPorOutraInstituicao()));
        record.set(TABLE.stVisitaFamiliarFrequente, booleanExpressionNoNull(transport.getStatusVisitaFamiliarFrequentemente()));
        record.set(TABLE.stHigienePessoalAcesso, booleanExpressionNoNull(transport.getStatusTemAcessoHigienePessoalSituacaoRua()));
        // For each registered option, the loop fetches its answer list through RESPOSTAS, asks
        // marcado whether the option appears in it, and writes the result to the option's own
        // column. Because each option has a distinct column, the iteration order does not matter.
        // Example: for TEA, the result of marcado(getDeficienciasCidadao(), TEA) goes to
        // stDefiTea.
        OPCOES.forEach((opcao, coluna) -> record.set(coluna, marcado(RESPOSTAS.get(opcao).apply(transport), opcao)));

        // The exit reason and the death date close the registration columns.
        record.set(TABLE.coDimTipoSaidaCadastro, dimensaoTipoSaidaCadastroService.lookup(reportEtlContext, transport.getMotivoSaidaCidadao()));
        record.set(TABLE.dtObito, utilDateToSqlDate(transport.getDataObito()));
        // The row is added to the context's batch here rather than written immediately, so a
        // failure in the call below can still come after the row has been queued.
        reportEtlContext.insertBatch(record);

        // Records the generic per-form fact after the row is queued. It receives the same
        // allocation, municipality, attendance date and type id, plus the request's origin type
        // and payload uuid and the transport's CDS origin and form uuid. The form uuid links it to
        // the row above.
        dimensoesFicha.fatoFichas(reportEtlContext, lotacao, header.getCodigoIbgeMunicipio(), header.getDataAtendimento(), tipoDadoTransp().getId(),
                request.getTpOrigemDadoTransp(), transport.getTpCdsOrigem(), transport.getUuidFicha(), request.getUuidDadoTransp());
    }

    /**
     * Registers one option in both maps at once, which keeps their key sets identical. Registering
     * the same option twice replaces both entries, so the last call wins. It is only called from
     * the static block, before any extract runs.
     */
    private static void opcao(PerguntaDetalheDbEnum opcao, NumberPath<Integer> coluna, Function<CadastroIndividualTransport, List<Long>> resposta) {
        OPCOES.put(opcao, coluna);
        RESPOSTAS.put(opcao, resposta);
    }

}
