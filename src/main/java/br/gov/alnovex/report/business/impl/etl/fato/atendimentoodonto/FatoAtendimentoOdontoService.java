/*
 * Turns one odontology attendance DTO into a single row of the attendance fact table and hands
 * that row to the ETL context for batched insertion. The only public method, load, draws a new
 * surrogate key from EtlSequenceManager and then fills a Record column by column. Dimension keys
 * come from the injected dimension services: lookupOrInsert for the municipality and both
 * lotações, and lookup for the fixed code dimensions. Flags, identifiers, filter strings,
 * timestamps and measurements are copied from the DTO. The same ReportEtlContext is passed to
 * every lookup and to insertBatch, and the generated key is returned, so no state other than the
 * injected collaborators is kept between calls.
 */
package br.gov.alnovex.report.business.impl.etl.fato.atendimentoodonto;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCboService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoEquipeService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProfissionalService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoUnidadeSaudeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoFaixaEtariaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoLocalAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSexoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoConsultaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoGlicemia;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemDadoTranspService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoParticipacaoAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTurnoService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ETLHelper;
import br.gov.alnovex.report.business.impl.etl.fato.atendimentoodonto.model.FatoAtendimentoOdontoDto;
import br.gov.alnovex.report.business.impl.etl.fato.common.MedicoesDto;
import br.gov.alnovex.report.common.api.cypherstring.CypherString;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoOdonto;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;

import com.performer.util.NumberUtils;
import com.mysema.query.types.Expression;

import java.sql.Date;
import java.sql.Timestamp;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Spring bean whose collaborators are all field-injected, so it must be obtained from the
 * container rather than built with new, or every field below stays null.
 */
@Component
public class FatoAtendimentoOdontoService {

	/**
	 * Municipality, professional, team and health-unit keys are resolved with lookupOrInsert,
	 * while the code dimensions further down (sex, age band, time, form type, turn and so on) go
	 * through lookup.
	 */
	@Inject
	private DimensaoMunicipioService dimensaoMunicipioService;
	@Inject
	private DimensaoProfissionalService dimensaoProfissionalService;
	@Inject
	private DimensaoEquipeService dimensaoEquipeService;
	@Inject
	private DimensaoUnidadeSaudeService dimensaoUnidadeSaudeService;
	@Inject
	private DimensaoSexoService dimensaoSexoService;
	@Inject
	private DimensaoFaixaEtariaService dimensaoFaixaEtariaService;
	@Inject
	private DimensaoTempoService dimensaoTempoService;
	@Inject
	private DimensaoTipoFichaService dimensaoTipoFichaService;
	/**
	 * Supplies the primary key of each fact row through the sequence tied to the coSeqFatAtdOdnt
	 * column.
	 */
	@Inject
	private EtlSequenceManager etlSequenceManager;

	@Inject
	private DimensaoCboService dimensaoCboService;
	@Inject
	private DimensaoTurnoService dimensaoTurnoService;
	@Inject
	private DimensaoLocalAtendimentoService dimensaoLocalAtendimentoService;
	@Inject
	private DimensaoTipoAtendimentoService dimensaoTipoAtendimentoService;
	@Inject
	private DimensaoTipoConsultaService dimensaoTipoConsultaService;
	/**
	 * Injected by its concrete class and used only for lookupByCnsCpf, which yields the citizen
	 * fact key rather than a dimension key.
	 */
	@Inject
	private DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoServiceImpl;
	@Inject
	private DimensaoTipoOrigemDadoTranspService dimensaoTipoOrigemDadoTranspService;
	/**
	 * Named with "Cds" although its type is DimensaoTipoOrigemService; it fills
	 * coDimCdsTipoOrigem.
	 */
	@Inject
	private DimensaoTipoOrigemService dimensaoCdsTipoOrigemService;

	@Inject
	private DimensaoTipoParticipacaoAtendimentoService dimensaoTipoParticipacaoAtendimentoService;
	/**
	 * Consulted only when the DTO carries medicoes, to resolve the capillary glycemia type.
	 */
	@Inject
	private DimensaoTipoGlicemia dimensaoTipoGlicemia;
	
	
	/**
	 * Builds and queues one fact row for the DTO and returns its generated key. The DTO must carry
	 * non-null principal and shared-attendance lotação objects, because their getters are
	 * dereferenced without checks. Each call consumes one sequence value, even if a later lookup
	 * throws ETLException.
	 */
	public Long load(final ReportEtlContext reportEtlContext, final FatoAtendimentoOdontoDto dto) throws ETLException {

		final QTbFatAtendimentoOdonto table = QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto;

		final Record record = new Record(table);

		// The key is drawn first so that it can be set on the record and also returned at the end
		// without reading anything back from the database.
		final Long coSeqFatAtdOdnt = etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(table.coSeqFatAtdOdnt));
		record.set(table.coSeqFatAtdOdnt, coSeqFatAtdOdnt);
		// Both lotação blocks below call getLotacaoPrincipal and
		// getLotacaoAtendimentoCompartilhado once per column, so a null from either getter fails
		// here with a NullPointerException.
		record.set(table.coDimMunicipio, dimensaoMunicipioService.lookupOrInsert(reportEtlContext, dto.getCodigoIbgeMunicipio()));
		// LOTACAO PRINCIPAL
		record.set(table.coDimUnidadeSaude1, dimensaoUnidadeSaudeService.lookupOrInsert(reportEtlContext, dto.getLotacaoPrincipal().getCnes()));
		record.set(table.coDimEquipe1, dimensaoEquipeService.lookupOrInsert(reportEtlContext, dto.getLotacaoPrincipal().getIne()));
		record.set(table.coDimProfissional1, dimensaoProfissionalService.lookupOrInsert(reportEtlContext, dto.getLotacaoPrincipal().getCnsProfissional()));
		record.set(table.coDimCbo1, dimensaoCboService.lookupOrInsert(reportEtlContext, dto.getLotacaoPrincipal().getCboProfissional()));
		// LOTACAO ATENDIMENTO COMPARTILHADO
		record.set(table.coDimUnidadeSaude2, dimensaoUnidadeSaudeService.lookupOrInsert(reportEtlContext, dto.getLotacaoAtendimentoCompartilhado().getCnes()));
		// The shared-attendance lotação fills the second set of unit, team, professional and CBO
		// columns with the same services as the principal one, keeping the two sets
		// distinguishable only by their column suffix.
		record.set(table.coDimEquipe2, dimensaoEquipeService.lookupOrInsert(reportEtlContext, dto.getLotacaoAtendimentoCompartilhado().getIne()));
		record.set(table.coDimProfissional2, dimensaoProfissionalService.lookupOrInsert(reportEtlContext, dto.getLotacaoAtendimentoCompartilhado().getCnsProfissional()));
		record.set(table.coDimCbo2, dimensaoCboService.lookupOrInsert(reportEtlContext, dto.getLotacaoAtendimentoCompartilhado().getCboProfissional()));

		// These and the following code dimensions use lookup instead of lookupOrInsert, each
		// receiving the raw DTO value.
		record.set(table.coDimLocalAtendimento, dimensaoLocalAtendimentoService.lookup(reportEtlContext, dto.getLocalAtendimento()));
		record.set(table.coDimSexo, dimensaoSexoService.lookup(reportEtlContext, dto.getSexo()));
		
		// The record number is wrapped in CypherString instead of being stored as the plain DTO
		// value.
		record.set(table.nuProntuario, new CypherString(dto.getNuProntuario()));
		// The same dto.getData() value is passed again at the age-band lookup, so time and age
		// band both refer to the attendance date.
		record.set(table.coDimTempo, dimensaoTempoService.lookup(reportEtlContext, dto.getData()));
		record.set(table.coDimTipoAtendimento, dimensaoTipoAtendimentoService.lookup(reportEtlContext, dto.getTipoAtendimento()));
		record.set(table.coDimTipoConsulta, dimensaoTipoConsultaService.lookup(reportEtlContext, dto.getTipoConsulta()));
		record.set(table.coDimTipoFicha, dimensaoTipoFichaService.lookup(reportEtlContext, dto.getTipoFicha()));
		record.set(table.coDimTipoOrigemDadoTransp, dimensaoTipoOrigemDadoTranspService.lookup(reportEtlContext, dto.getTipoOrigemDadoTransp()));
		
		record.set(table.coDimCdsTipoOrigem, dimensaoCdsTipoOrigemService.lookup(reportEtlContext, dto.getCdsTipoOrigem()));
		record.set(table.coDimTurno, dimensaoTurnoService.lookup(reportEtlContext, dto.getTurno()));
		
		// Birth date is set only when present and is otherwise left unset on the record; it is
		// rebuilt as java.sql.Date from epoch milliseconds.
		if (dto.getDataNascimento() != null) {
			record.set(table.dtNascimento, new Date(dto.getDataNascimento().getTime()));
		}
		// Receives the attendance date together with the possibly null birth date.
		record.set(table.coDimFaixaEtaria, dimensaoFaixaEtariaService.lookup(reportEtlContext, dto.getData(), dto.getDataNascimento()));
		// The raw Expression cast lets the DTO value be set without matching the column path's
		// generic type; the same cast is used for the other raw columns below.
		record.set((Expression) table.nuCns, dto.getCnsCidadao());
		record.set((Expression) table.nuCpfCidadao, dto.getCpfCidadao());
		// The citizen fact key is resolved from CNS and CPF together, exactly as they come from
		// the DTO.
		record.set(table.coFatCidadaoPec, dimensaoCidadaoGrupoServiceImpl.lookupByCnsCpf(reportEtlContext, dto.getCnsCidadao(), dto.getCpfCidadao()));
		record.set((Expression) table.nuUuidFicha, dto.getUuidFicha());
		record.set((Expression) table.nuUuidDadoTransp, dto.getUuidDadoTransp());
		record.set(table.nuAtendimento, dto.getAtendimento());
		
		
		
		/* ATENDIMENTO */
		record.set(table.stGestante, QueryDslSqlHelper.booleanExpression(dto.getGestante()));
		// Gestante above goes through booleanExpression, while this and every other flag in the
		// block use booleanExpressionNoNull. Check QueryDslSqlHelper before moving a flag from one
		// helper to the other.
		record.set(table.stPacienteNecessidadesEspec, QueryDslSqlHelper.booleanExpressionNoNull(dto.getNecessidadesEspeciais()));
		
		record.set(table.stCondutaConsultaAgendada, QueryDslSqlHelper.booleanExpressionNoNull(dto.getCondutaConsultaAgendada()));
		record.set(table.stCondutaOutrosProfissioAb, QueryDslSqlHelper.booleanExpressionNoNull(dto.getCondutaOutrosProfissioAb()));
		record.set(table.stCondutaAgendamentoNasf, QueryDslSqlHelper.booleanExpressionNoNull(dto.getCondutaAgendamentoNasf()));
		record.set(table.stCondutaAgendamentoEmulti, QueryDslSqlHelper.booleanExpressionNoNull(dto.getCondutaAgendamentoEmulti()));
		record.set(table.stCondutaAgendamentoGrupos, QueryDslSqlHelper.booleanExpressionNoNull(dto.getCondutaAgendamentoGrupos()));
		record.set(table.stCondutaAltaEpisodio, QueryDslSqlHelper.booleanExpressionNoNull(dto.getCondutaAltaEpisodio()));
		record.set(table.stCondutaTratamentoConcluid, QueryDslSqlHelper.booleanExpressionNoNull(dto.getCondutaTratamentoConcluid()));
		
		record.set(table.stEncaminhamentoNecessEspec, QueryDslSqlHelper.booleanExpressionNoNull(dto.getEncaminhamentoNecessEspec()));
		record.set(table.stEncaminhamentoCirurgiaBmf, QueryDslSqlHelper.booleanExpressionNoNull(dto.getEncaminhamentoCirurgiaBmf()));
		record.set(table.stEncaminhamentoEndodontia, QueryDslSqlHelper.booleanExpressionNoNull(dto.getEncaminhamentoEndodontia()));
		record.set(table.stEncaminhamentoEstomatologi, QueryDslSqlHelper.booleanExpressionNoNull(dto.getEncaminhamentoEstomatologi()));
		record.set(table.stEncaminhamentoImplantodont, QueryDslSqlHelper.booleanExpressionNoNull(dto.getEncaminhamentoImplantodont()));
		record.set(table.stEncaminhamentoOdontopediat, QueryDslSqlHelper.booleanExpressionNoNull(dto.getEncaminhamentoOdontopediat()));
		record.set(table.stEncaminhamentoOrtodOrtop, QueryDslSqlHelper.booleanExpressionNoNull(dto.getEncaminhamentoOrtodOrtop()));
		record.set(table.stEncaminhamentoPeriodontia, QueryDslSqlHelper.booleanExpressionNoNull(dto.getEncaminhamentoPeriodontia()));
		record.set(table.stEncaminhamentoProteseDent, QueryDslSqlHelper.booleanExpressionNoNull(dto.getEncaminhamentoProteseDent()));
		record.set(table.stEncaminhamentoRadiologia, QueryDslSqlHelper.booleanExpressionNoNull(dto.getEncaminhamentoRadiologia()));
		record.set(table.stEncaminhamentoOutros, QueryDslSqlHelper.booleanExpressionNoNull(dto.getEncaminhamentoOutros()));
		record.set(table.stEncaminhamentoNaoAplica, QueryDslSqlHelper.booleanExpressionNoNull(dto.getEncaminhamentoNaoAplica()));
		
		record.set(table.stFornecimentoEscovaDental, QueryDslSqlHelper.booleanExpressionNoNull(dto.getFornecimentoEscovaDental()));
		record.set(table.stFornecimentoCremeDental, QueryDslSqlHelper.booleanExpressionNoNull(dto.getFornecimentoCremeDental()));
		record.set(table.stFornecimentoFioDental, QueryDslSqlHelper.booleanExpressionNoNull(dto.getFornecimentoFioDental()));
		record.set(table.stVigilAbscessoDentoalveola, QueryDslSqlHelper.booleanExpressionNoNull(dto.getVigilAbscessoDentoalveola()));
		record.set(table.stVigilAlteracTecidosMoles, QueryDslSqlHelper.booleanExpressionNoNull(dto.getVigilAlteracTecidosMoles()));
		record.set(table.stVigilDorDente, QueryDslSqlHelper.booleanExpressionNoNull(dto.getVigilDorDente()));
		record.set(table.stVigilFendasFissurasLabio, QueryDslSqlHelper.booleanExpressionNoNull(dto.getVigilFendasFissurasLabio()));
		record.set(table.stVigilFluoroseDentaria, QueryDslSqlHelper.booleanExpressionNoNull(dto.getVigilFluoroseDentaria()));
		record.set(table.stVigilTraumatDentoalveolar, QueryDslSqlHelper.booleanExpressionNoNull(dto.getVigilTraumatDentoalveolar()));
		record.set(table.stVigilNaoIdentificado, QueryDslSqlHelper.booleanExpressionNoNull(dto.getVigilNaoIdentificado()));
		/* FIM ATENDIMENTO */
		
		/* FILTROS MULTIPLOS */
		record.set((Expression) table.dsFiltroProcedimentos, dto.getProcedimentos() != null ? ETLHelper.dsFilterJoin(dto.getProcedimentos()) : null);
		// For each filter column, a null list stores null, and a non-null list is collapsed into
		// one string by ETLHelper.dsFilterJoin.
		record.set((Expression) table.dsFiltroProcedAvaliados, dto.getProcedimentosAvaliados() != null ? ETLHelper.dsFilterJoin(dto.getProcedimentosAvaliados()) : null);
		record.set((Expression) table.dsFiltroProcedSolicitados, dto.getProcedimentosSolicitados() != null ? ETLHelper.dsFilterJoin(dto.getProcedimentosSolicitados()) : null);
		record.set((Expression) table.dsFiltroCids, dto.getCids() != null ? ETLHelper.dsFilterJoin(dto.getCids()) : null);
		record.set((Expression) table.dsFiltroCiaps, dto.getCiaps() != null ? ETLHelper.dsFilterJoin(dto.getCiaps()) : null);
		/* FIM FILTROS MULTIPLOS */
		
		
		record.set(table.coDimTpParticipCidadao, dimensaoTipoParticipacaoAtendimentoService.lookup(reportEtlContext, dto.getTipoParticipacaoCidadao()));  
		// One service resolves both participation roles, for the citizen and for the invited
		// professional, into separate columns.
		record.set(table.coDimTpParticipProfConv, dimensaoTipoParticipacaoAtendimentoService.lookup(reportEtlContext, dto.getTipoParticipacaoProfissionalConvidado()));
		
		// Start and end timestamps are each set only when present, converted from epoch
		// milliseconds; a missing one leaves its column unset.
		if (dto.getDataHoraInicialAtendimento() != null)
			record.set((Expression) table.dtInicialAtendimento, new Timestamp(dto.getDataHoraInicialAtendimento().getTime()));
		if (dto.getDataHoraFinalAtendimento() != null)
			record.set((Expression) table.dtFinalAtendimento, new Timestamp(dto.getDataHoraFinalAtendimento().getTime()));
		
		// With no medicoes object, every measurement column and coDimTipoGlicemia stay unset, and
		// the glycemia-type lookup is never called.
		MedicoesDto medicoes = dto.getMedicoes();
		if (medicoes != null) {
			record.set(table.nuCircAbdominal, medicoes.getCircunferenciaAbdominal());
			record.set(table.nuPerimPanturrilha, medicoes.getPerimetroPanturrilha());
			// Blood pressure, respiratory and heart rate, saturation and glycemia pass through
			// NumberUtils.castToShort, while abdominal circumference, calf perimeter, temperature,
			// weight, height and head perimeter are set as returned.
			record.set(table.nuPressaoSistolica, NumberUtils.castToShort(medicoes.getPressaoArterialSistolica()));
			record.set(table.nuPressaoDiastolica, NumberUtils.castToShort(medicoes.getPressaoArterialDiastolica()));
			record.set(table.nuFreqRespiratoria, NumberUtils.castToShort(medicoes.getFrequenciaRespiratoria()));
			record.set(table.nuFreqCardiaca, NumberUtils.castToShort(medicoes.getFrequenciaCardiaca()));
			record.set(table.nuTemperatura, medicoes.getTemperatura());
			record.set(table.nuSaturacaoO2, NumberUtils.castToShort(medicoes.getSaturacaoO2()));
			record.set(table.nuGlicemia, NumberUtils.castToShort(medicoes.getGlicemiaCapilar()));
			// The glycemia type is looked up whenever medicoes exists, whether or not
			// getGlicemiaCapilar returned a value.
			record.set(table.coDimTipoGlicemia, dimensaoTipoGlicemia.lookup(reportEtlContext, medicoes.getTipoGlicemiaCapilar()));
			
			record.set(table.nuPeso, medicoes.getPeso());
			record.set(table.nuAltura, medicoes.getAltura());
			record.set(table.nuPerimetroCefalico, medicoes.getPerimetroCefalico());
		}
		
		
		// Every column has to be set before this call, since the record is handed to the context's
		// insertBatch here and is not touched afterwards.
		reportEtlContext.insertBatch(record);

		// Returns the key drawn at the start, for callers that need to reference this fact row.
		return coSeqFatAtdOdnt;
	}

}
