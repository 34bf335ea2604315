/*
 * Turns one individual-attendance DTO into a single row of the individual-attendance fact table
 * and hands that row to the ETL context for batch insertion. The load method draws a fresh key
 * from the ETL sequence manager, copies plain values such as identifiers, counts and dates
 * straight from the DTO, and replaces each coded attribute with the key returned by the matching
 * dimension service. Every lookup receives the same ReportEtlContext that later receives the
 * finished record. Fields hold only injected services, so each call builds its own Record and
 * shares nothing else between calls.
 */
package br.gov.alnovex.report.business.impl.etl.fato.atendimentoindividual;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCboService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoEquipeService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProfissionalService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoUnidadeSaudeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoAleitamentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoFaixaEtariaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoLocalAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoModalidadeADService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoRacionalidadeSaudeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSexoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoGlicemia;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemDadoTranspService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoParticipacaoAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTurnoService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ETLHelper;
import br.gov.alnovex.report.business.impl.etl.fato.atendimentoindividual.model.FatoAtendimentoIndividualDto;
import br.gov.alnovex.report.business.impl.etl.fato.common.MedicoesDto;
import br.gov.alnovex.report.common.api.cypherstring.CypherString;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoIndividual;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.ufsc.bridge.pec.backend.app.config.properties.flags.Flags;

import com.performer.util.NumberUtils;

import java.sql.Date;
import java.sql.Timestamp;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Spring bean whose fields are all injected collaborators; the per-fact data lives only in the
 * local Record built inside load, so the bean keeps no state between calls.
 */
@Component
public class FatoAtendimentoIndividualServiceImpl {
	

	@Inject
	private DimensaoCboService dimensaoCboService;
	
	@Inject
	private DimensaoEquipeService dimensaoEquipeService;
	
	
	@Inject
	private DimensaoLocalAtendimentoService dimensaoLocalAtendimentoService;
	
	@Inject
	private DimensaoModalidadeADService dimensaoModalidadeADService;
	
	@Inject
	private DimensaoMunicipioService dimensaoMunicipioService;
	
	/**
	 * Used for up to three professional roles on the same row: the principal allotment, the
	 * shared-attendance allotment and the observation finalizer.
	 */
	@Inject
	private DimensaoProfissionalService dimensaoProfissionalService;
	
	@Inject
	private DimensaoSexoService dimensaoSexoService;
	
	@Inject
	private DimensaoFaixaEtariaService dimensaoFaixaEtariaService;
	
	/**
	 * Called twice per fact, once for the attendance date and once for the last-menstruation date,
	 * each filling its own time-dimension column.
	 */
	@Inject
	private DimensaoTempoService dimensaoTempoService;

	
	@Inject
	private DimensaoTipoAtendimentoService dimensaoTipoAtendimentoService;
	
	@Inject
	private DimensaoTipoFichaService dimensaoTipoFichaService;
	
	/**
	 * Supplies the primary key of each fact row; the key is drawn before any column is filled so
	 * it can be returned to the caller.
	 */
	@Inject
	private EtlSequenceManager etlSequenceManager;
	
	@Inject
	private DimensaoTurnoService dimensaoTurnoService;
	
	@Inject
	private DimensaoUnidadeSaudeService dimensaoUnidadeSaudeService;
	
	@Inject
	private DimensaoAleitamentoService dimensaoAleitamentoService;
	
	@Inject
	private DimensaoRacionalidadeSaudeService dimensaoRacionalidadeSaudeService;
	
	/**
	 * Injected as the concrete implementation class, and used here only for the citizen lookup
	 * that takes both the CNS and the CPF.
	 */
	@Inject
	private DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoServiceImpl;
	
	@Inject
	private DimensaoTipoOrigemDadoTranspService dimensaoTipoOrigemDadoTranspService;
	
	/**
	 * Despite the field name, the type is DimensaoTipoOrigemService; it fills the
	 * coDimCdsTipoOrigem column.
	 */
	@Inject
	private DimensaoTipoOrigemService dimensaoCdsTipoOrigemService;
	
	/**
	 * One service answers two columns: the citizen's participation type and the invited
	 * professional's participation type.
	 */
	@Inject
	private DimensaoTipoParticipacaoAtendimentoService dimensaoTipoParticipacaoAtendimentoService;
	
	/**
	 * Read only inside the measurements block, so the glycemia-type column is filled only when the
	 * DTO carries measurements.
	 */
	@Inject
	private DimensaoTipoGlicemia dimensaoTipoGlicemia;

	@Inject
	private Flags flags;

	/**
	 * Builds the whole row in one pass and returns the sequence value assigned to it. The returned
	 * key comes from the sequence call at the start, not from the database insert, so the caller
	 * has it as soon as the record is handed to insertBatch. Preconditions visible in the code:
	 * getLotacaoPrincipal and getLotacaoAtendCompartilhado must return non-null objects, because
	 * their getters are called unconditionally; any ETLException thrown by a lookup propagates and
	 * the record is never batched.
	 */
	public Long load(final ReportEtlContext reportEtlContext, FatoAtendimentoIndividualDto fatoAtendimentoIndividualDto) throws ETLException {
		// Static QueryDSL metamodel instance of the fact table; its column paths are the keys used
		// by every record.set call below.
		final QTbFatAtendimentoIndividual table = QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual;

		//instancia o record com base na tabela
		final Record record = new Record(table);
		
		
		//PEGA O PROXIMO VALOR DA SEQUENCE
		final Long coSeqFatAtdInd = etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(table.coSeqFatAtdInd));
		//SETA O VALOR DA SEQUENCE
		record.set(table.coSeqFatAtdInd, coSeqFatAtdInd);
		
		//SETA o VALOR NUUUIDFICHA ORIGEM
		record.set(table.nuUuidFicha, fatoAtendimentoIndividualDto.getUuidFicha());
		
		//SETA o VALOR DO NUUIDDADOTRANSP
		record.set(table.nuUuidDadoTransp, fatoAtendimentoIndividualDto.getUuidDadoTransp());
		
		// The attendance number is stored as given, with no dimension lookup.
		record.set(table.nuAtendimento, fatoAtendimentoIndividualDto.getAtendimento());
		
		//SETA O VALOR DA DIMENSAO DO TIPO DE FICHA
		record.set(table.coDimTipoFicha, dimensaoTipoFichaService.lookup(reportEtlContext, fatoAtendimentoIndividualDto.getTipoFicha()));
		
		//SETA O VALOR DA DIMENSAO TIPO ORIGEM DADO TRANSP
		record.set(table.coDimTipoOrigemDadoTransp, dimensaoTipoOrigemDadoTranspService.lookup(reportEtlContext, fatoAtendimentoIndividualDto.getTipoOrigemDadoTransp()));
		
		//SETA O VALOR DA DIMENSAO TIPO ORIGEM CDS
		record.set(table.coDimCdsTipoOrigem, dimensaoCdsTipoOrigemService.lookup(reportEtlContext, fatoAtendimentoIndividualDto.getCdsTipoOrigem()));
		
		//SETA O VALOR DA DIMENSAO DE TEMPO
		record.set(table.coDimTempo, dimensaoTempoService.lookup(reportEtlContext, fatoAtendimentoIndividualDto.getData()));
		
		//SETA O VALOR DA DIMENSAO DE TURNO
		record.set(table.coDimTurno, dimensaoTurnoService.lookup(reportEtlContext, fatoAtendimentoIndividualDto.getTurno()));
				
		//SETA O VALOR DA DIMENSAO DE MUNICIPIO
		record.set(table.coDimMunicipio, dimensaoMunicipioService.lookupOrInsert(reportEtlContext, fatoAtendimentoIndividualDto.getCodigoIbgeMunicipio()));

		
		//SETA O VALOR DA DIMENSAO DO PROFISSIONAL 1
		record.set(table.coDimProfissional1, dimensaoProfissionalService.lookupOrInsert(reportEtlContext, fatoAtendimentoIndividualDto.getLotacaoPrincipal().getCnsProfissional()));
		
		//SETA O VALOR DA DIMENSAO DO CBO 1
		record.set(table.coDimCbo1, dimensaoCboService.lookupOrInsert(reportEtlContext, fatoAtendimentoIndividualDto.getLotacaoPrincipal().getCboProfissional()));
		
		//SETA O VALOR DA DIMENSAO DA EQUIPE 1
		record.set(table.coDimEquipe1, dimensaoEquipeService.lookupOrInsert(reportEtlContext, fatoAtendimentoIndividualDto.getLotacaoPrincipal().getIne()));
		
		//SETA O VALOR DA DIMENSAO DA UNIDADE SAUDE PRINCIPAL
		record.set(table.coDimUnidadeSaude1, dimensaoUnidadeSaudeService.lookupOrInsert(reportEtlContext, fatoAtendimentoIndividualDto.getLotacaoPrincipal().getCnes()));
		
		
		
		
		//SETA O VALOR DA DIMENSAO DO PROFISSIONAL 2
		record.set(table.coDimProfissional2, dimensaoProfissionalService.lookupOrInsert(reportEtlContext, fatoAtendimentoIndividualDto.getLotacaoAtendCompartilhado().getCnsProfissional()));
		
		//SETA O VALOR DA DIMENSAO DO CBO 2
		record.set(table.coDimCbo2, dimensaoCboService.lookupOrInsert(reportEtlContext, fatoAtendimentoIndividualDto.getLotacaoAtendCompartilhado().getCboProfissional()));
		
		//SETA O VALOR DA DIMENSAO DA EQUIPE 2
		record.set(table.coDimEquipe2, dimensaoEquipeService.lookupOrInsert(reportEtlContext, fatoAtendimentoIndividualDto.getLotacaoAtendCompartilhado().getIne()));
		
		//SETA O VALOR DA DIMENSAO DA UNIDADE SAUDE COMPARTILHADA
		record.set(table.coDimUnidadeSaude2, dimensaoUnidadeSaudeService.lookupOrInsert(reportEtlContext, fatoAtendimentoIndividualDto.getLotacaoAtendCompartilhado().getCnes()));
		
		
		
		
		
		//SETA O VALOR DO CNS DO CIDADÃO
		record.set(table.nuCns, fatoAtendimentoIndividualDto.getCnsCidadao());
		
		
		//SETA O VALOR DO CPF DO CIDADAO
		record.set(table.nuCpfCidadao, fatoAtendimentoIndividualDto.getCpfCidadao());
		
		//SETA A DIMENSAO FATO CIDADAO PEC
		record.set(table.coFatCidadaoPec, dimensaoCidadaoGrupoServiceImpl.lookupByCnsCpf(reportEtlContext,fatoAtendimentoIndividualDto.getCnsCidadao(), fatoAtendimentoIndividualDto.getCpfCidadao()));
		
		//SETA O VALOR DA DTNASCIMENTO
		if(fatoAtendimentoIndividualDto.getDataNascimento() != null){
			// Copies the birth date's epoch milliseconds into a java.sql.Date; when absent the
			// column is left unset rather than set to null explicitly. The age-range lookup that
			// follows still receives the original, possibly null, birth date together with the
			// attendance date.
			record.set(table.dtNascimento, new Date(fatoAtendimentoIndividualDto.getDataNascimento().getTime()));
		}
		
		
		//SETA O VALOR DA DIMENSÃO DE FAIXA ETÁRIA
		record.set(table.coDimFaixaEtaria, dimensaoFaixaEtariaService.lookup(reportEtlContext, fatoAtendimentoIndividualDto.getData(), fatoAtendimentoIndividualDto.getDataNascimento()));

		
		//SETA O VALOR DA DIMENSÃO DE Sexo
		record.set(table.coDimSexo, dimensaoSexoService.lookup(reportEtlContext, fatoAtendimentoIndividualDto.getSexo()));
		
		
		//SETA O VALOR DO NUPRONTUARIO
		record.set(table.nuProntuario, new CypherString(fatoAtendimentoIndividualDto.getNuProntuario()));
			
		//SETA O VALOR DA DIMENSAO DE LOCAL ATENDIMENTO
		record.set(table.coDimLocalAtendimento, dimensaoLocalAtendimentoService.lookup(reportEtlContext,fatoAtendimentoIndividualDto.getLocalAtendimento()));
		
		//SETA O VALOR DA DIMENSÃO Tipo Atendimento
		record.set(table.coDimTipoAtendimento, dimensaoTipoAtendimentoService.lookup(reportEtlContext,fatoAtendimentoIndividualDto.getTipoAtendimento()));
		
		//SETA O VALOR DA DIMENSÃO Modalidade de AD
		record.set(table.coDimModalidadeAd, dimensaoModalidadeADService.lookup(reportEtlContext, fatoAtendimentoIndividualDto.getModalidadeAD()));
		
		
		//SETA O VALOR DA DIMENSAO DE RACIONALIDADE DE SAUDE
		record.set(table.coDimRacionalidadeSaude, dimensaoRacionalidadeSaudeService.lookup(reportEtlContext,fatoAtendimentoIndividualDto.getRacionalidadeSaude()));
		
		
		//SETA O VALOR DA DIMENSÃO TEMPO DA DATA DE DUM
		record.set(table.coDimTempoDum, dimensaoTempoService.lookup(reportEtlContext, fatoAtendimentoIndividualDto.getDataDumGestante()));
	
		//SETA AS GESTAS PREVIAS
		record.set(table.nuGestasPrevias, fatoAtendimentoIndividualDto.getNuGestasPrevias());
		
		//SETA O VALOR DA IDADE GESTACIONAL
		record.set(table.nuIdadeGestacionalSemanas, fatoAtendimentoIndividualDto.getIdadeGestacional());
		
		//SETA NUPARTOS
		record.set(table.nuPartos, fatoAtendimentoIndividualDto.getNuPartos());
		
		
		//SETA O VALOR DA DIMENSAO ALEITAMENTO
		record.set(table.coDimAleitamento, dimensaoAleitamentoService.lookup(reportEtlContext, fatoAtendimentoIndividualDto.getAleitamento()));
		
		
		//SETA O VALOR DE ficouEmObservacao
		record.set(table.stFicouEmObservacao, QueryDslSqlHelper.booleanExpression(Boolean.TRUE.equals(fatoAtendimentoIndividualDto.getFicouEmObservacao())));
		
		
		//SETA O VALOR DO gravidezPlanejada
		record.set(table.stGravidezPlanejada, QueryDslSqlHelper.booleanExpression(fatoAtendimentoIndividualDto.getGravidezPlanejada()));
		
		//SETA O VALOR DO stVacinacaoEmDia
		record.set(table.stVacinacaoEmDia, QueryDslSqlHelper.booleanExpression(fatoAtendimentoIndividualDto.getVacinaEmDia()));
		
		
		//SEGUE A PARTE DO NASF
		record.set(table.stNasf, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getNasf()));
		
		// The NASF sub-flags go through booleanExpressionNoNull, the same helper as stNasf, while
		// gravidezPlanejada and vacinaEmDia above go through booleanExpression with the raw value.
		// stFicouEmObservacao is the only flag whose null is turned into false in this method, by
		// Boolean.TRUE.equals, before reaching the helper.
		record.set(table.stNasfAvaliacaoDiagnostico, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getNasfAvaliacaoDiagnostico()));
		
		// Same mapping as the previous NASF flag, applied to the clinical/therapeutic procedure
		// indicator.
		record.set(table.stNasfProceClinTerapeutico, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getNasfProceClinTerapeutico()));
		
		// Same mapping, applied to the therapeutic prescription indicator.
		record.set(table.stNasfPrescricaoTerapeutica, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getNasfPrescricaoTerapeutica()));
		
		
		//SEGUE A PARTE DE CONDUTAS/ENCAMINHAMENTOS
		record.set(table.stCondutaConsultaAgendada, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getCondutaConsultaAgendada()));
		
		// Each conduct flag is mapped independently; nothing here requires or prevents several
		// conducts being true at once.
		record.set(table.stCondutaCuiddContiProgram, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getCondutaCuiddContiProgram()));
		
		// Group scheduling conduct, mapped the same way.
		record.set(table.stCondutaAgendamentoGrupos, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getCondutaAgendamentoGrupos()));
		
		// NASF scheduling conduct, mapped the same way.
		record.set(table.stCondutaAgendamentoNasf, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getCondutaAgendamentoNasf()));
		
		// eMulti scheduling conduct, mapped the same way.
		record.set(table.stCondutaAgendamentoEmulti, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getCondutaAgendamentoEmulti()));
		
		// Episode discharge conduct, mapped the same way.
		record.set(table.stCondutaAltaEpisodio, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getCondutaAltaEpisodio()));
		
		// The DTO getter is named getCondutaManterEmObservacao while the column is
		// stCondutaManterObservacao; the pairing is by this line, not by matching names.
		record.set(table.stCondutaManterObservacao, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getCondutaManterEmObservacao()));
		
		
		//SEGUE A PARTE DE ENCAMINHAMENTOS
		record.set(table.stEncaminhamentoInternoDia, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getEncaminhamentoInternoDia()));
		
		// Referral flags, like the conduct flags, are set one by one with no cross-check between
		// them.
		record.set(table.stEncaminhamentoServSpecial, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getEncaminhamentoServSpecial()));
		
		// CAPS referral, same mapping.
		record.set(table.stEncaminhamentoCaps, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getEncaminhamentoCaps()));
		
		// Hospital admission referral, same mapping.
		record.set(table.stEncaminhamentoInternHospi, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getEncaminhamentoInternHospi()));
		
		// Urgency referral, same mapping.
		record.set(table.stEncaminhamentoUrgencia, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getEncaminhamentoUrgencia()));
		
		// Home-care service referral, same mapping.
		record.set(table.stEncaminhamentoServicoAd, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getEncaminhamentoServicoAd()));
		
		// Intersectoral referral, same mapping.
		record.set(table.stEncaminhamentoIntersetoria, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getEncaminhamentoIntersetoria()));
		
		//SEGUE A PARTE DE DSFILTROPROCEDAVALIADOS
		record.set(table.dsFiltroProcedAvaliados, fatoAtendimentoIndividualDto.getProcedimentosAvaliados() != null ? ETLHelper.dsFilterJoin(fatoAtendimentoIndividualDto.getProcedimentosAvaliados()): null);
		
		// Same rule as the evaluated procedures: a null list leaves the column null, otherwise
		// ETLHelper.dsFilterJoin turns the collection into the stored filter string.
		record.set(table.dsFiltroProcedSolicitados, fatoAtendimentoIndividualDto.getProcedimentosSolicitados() != null ? ETLHelper.dsFilterJoin(fatoAtendimentoIndividualDto.getProcedimentosSolicitados()): null);
		
		// CID codes follow the same null-or-join rule.
		record.set(table.dsFiltroCids, fatoAtendimentoIndividualDto.getCids() != null ? ETLHelper.dsFilterJoin(fatoAtendimentoIndividualDto.getCids()): null);
		
		
		// CIAP codes follow the same null-or-join rule; the four filter columns are each computed
		// independently of the others.
		record.set(table.dsFiltroCiaps, fatoAtendimentoIndividualDto.getCiaps() != null ? ETLHelper.dsFilterJoin(fatoAtendimentoIndividualDto.getCiaps()): null);
		
		// Start and end instants are each optional; a null one leaves its column unset.
		if(fatoAtendimentoIndividualDto.getDataHoraInicialAtendimento() != null){
			// Building the Timestamp from getTime keeps the full millisecond instant, unlike the
			// birth date which is stored as a date column.
			record.set(table.dtInicialAtendimento, new Timestamp(fatoAtendimentoIndividualDto.getDataHoraInicialAtendimento().getTime()));
		}
		
		// The end time is copied independently of the start; no ordering between the two is
		// enforced here.
		if(fatoAtendimentoIndividualDto.getDataHoraFinalAtendimento() != null){
			// Same millisecond-preserving conversion as the start time.
			record.set(table.dtFinalAtendimento, new Timestamp(fatoAtendimentoIndividualDto.getDataHoraFinalAtendimento().getTime()));
		}
		
		
		
		// The citizen's participation type goes through the shared participation-type service.
		record.set(table.coDimTpParticipCidadao, dimensaoTipoParticipacaoAtendimentoService.lookup(reportEtlContext,fatoAtendimentoIndividualDto.getTipoParticipacaoCidadao()));
		
		// Same service and context as the line above, fed with the invited professional's value
		// and written to a separate column.
		record.set(table.coDimTpParticipProfConv, dimensaoTipoParticipacaoAtendimentoService.lookup(reportEtlContext,fatoAtendimentoIndividualDto.getTipoParticipacaoProfissionalConvidado()));
		
		
		//SETA AS DIMENSOES DO FINALIZADOR DA OBSERVACAO
		if(fatoAtendimentoIndividualDto.getLotacaoPrincipal().getCnsProfissional() != null) {
			// When the principal allotment's CNS is non-null, getFinalizadorObservacao must return
			// a non-null object, since its getters are called directly; when that CNS is null, all
			// four finalizer columns are left unset.
			record.set(table.coDimProfFinalizadorObs, dimensaoProfissionalService.lookupOrInsert(reportEtlContext, fatoAtendimentoIndividualDto.getFinalizadorObservacao().getCnsProfissional()));
			
			// The CBO of the observation finalizer goes through the same lookupOrInsert service
			// used for the two allotments.
			record.set(table.coDimCboFinalizadorObs, dimensaoCboService.lookupOrInsert(reportEtlContext, fatoAtendimentoIndividualDto.getFinalizadorObservacao().getCboProfissional()));
			
			// Health unit of the finalizer, resolved through the same unit service as the
			// allotments.
			record.set(table.coDimUbsFinalizadorObs, dimensaoUnidadeSaudeService.lookupOrInsert(reportEtlContext, fatoAtendimentoIndividualDto.getFinalizadorObservacao().getCnes()));
		
			// Team of the finalizer, resolved through the same team service as the allotments.
			record.set(table.coDimEquipeFinalizadorObs, dimensaoEquipeService.lookupOrInsert(reportEtlContext, fatoAtendimentoIndividualDto.getFinalizadorObservacao().getIne()));
		}
		
		
		
		// Measurements are optional as a whole; when the object is null every vital-sign column
		// and the glycemia type stay unset.
		MedicoesDto medicoesDto = fatoAtendimentoIndividualDto.getMedicoes();
		// Inside this block each measurement is copied even if that individual value is null;
		// there is no per-field check.
		if(medicoesDto != null) {
			// Abdominal circumference and calf perimeter are stored as returned, without
			// narrowing.
			record.set(table.nuCircAbdominal, medicoesDto.getCircunferenciaAbdominal());
			record.set(table.nuPerimPanturrilha, medicoesDto.getPerimetroPanturrilha());
			// Values passed through NumberUtils.castToShort are narrowed before storage: blood
			// pressures, respiratory and heart rate, oxygen saturation and capillary glycemia.
			record.set(table.nuPressaoSistolica, NumberUtils.castToShort(medicoesDto.getPressaoArterialSistolica()));
			record.set(table.nuPressaoDiastolica, NumberUtils.castToShort(medicoesDto.getPressaoArterialDiastolica()));
			// Respiratory rate, narrowed the same way.
			record.set(table.nuFreqRespiratoria, NumberUtils.castToShort(medicoesDto.getFrequenciaRespiratoria()));
			// Heart rate, narrowed the same way.
			record.set(table.nuFreqCardiaca, NumberUtils.castToShort(medicoesDto.getFrequenciaCardiaca()));
			// Temperature is not narrowed; it is stored as the measurements object returns it.
			record.set(table.nuTemperatura, medicoesDto.getTemperatura());
			// Oxygen saturation is narrowed with the same helper as the pressures.
			record.set(table.nuSaturacaoO2, NumberUtils.castToShort(medicoesDto.getSaturacaoO2()));
			// Capillary glycemia value is narrowed; its type is resolved separately just below.
			record.set(table.nuGlicemia, NumberUtils.castToShort(medicoesDto.getGlicemiaCapilar()));
			
			
			// The glycemia type is a dimension key, resolved with the same context as every other
			// lookup in this method.
			record.set(table.coDimTipoGlicemia, dimensaoTipoGlicemia.lookup(reportEtlContext, medicoesDto.getTipoGlicemiaCapilar()));
			
			// Weight, height and head circumference are stored as returned, without narrowing.
			record.set(table.nuPeso, medicoesDto.getPeso());
			record.set(table.nuAltura, medicoesDto.getAltura());
			record.set(table.nuPerimetroCefalico, medicoesDto.getPerimetroCefalico());
		}
		
		
		// Set outside the measurements block, so the M-CHAT flag is written whether or not
		// measurements exist.
		record.set(table.stMchatPreenchido, QueryDslSqlHelper.booleanExpressionNoNull(fatoAtendimentoIndividualDto.getMchatPreenchido()));

		
		//INSERE NO BATCH
		reportEtlContext.insertBatch(record);

		// Returns the key drawn at the start, which is also the value written to coSeqFatAtdInd in
		// the batched record.
		return coSeqFatAtdInd;
	}
}
