/*
 * Turns one FatoCuidadoCompartilhadoDTO into one row of the shared-care fact. load draws the row
 * key from the ETL sequence and copies uuids, dates and the executant flag. It then has lotacao
 * resolve each of the three professionals into five dimension keys and resolves the citizen and
 * the remaining codes through the injected services. Last, it queues the record with insertBatch.
 * Nothing reaches the context before that final call, and the component keeps no state beyond the
 * injected services, so each load stands alone.
 */
package br.gov.alnovex.report.business.impl.etl.fato.cuidadocompartilhado;

import static br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha.timestamp;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCuidadoCompartilhado.tbFatCuidadoCompartilhado;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.utilDateToSqlDate;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCiapService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCidService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoCondutaCuidadoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoFaixaEtariaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoPrioridadeCuidadoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSexoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemDadoTranspService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTurnoService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;

import com.mysema.query.types.path.NumberPath;

import java.util.Date;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

import lombok.Data;

/**
 * Writes one shared-care fact row per evolution: the three professionals (evolution, requester,
 * executant) as dimension keys, the citizen, the problem codes, conduta and priorities.
 */
@Component
public class FatoCuidadoCompartilhado {

	@Inject
	private EtlSequenceManager etlSequenceManager;
	@Inject
	private ExtractDimensoesFicha dimensoesFicha;
	@Inject
	private DimensaoMunicipioService dimensaoMunicipioService;
	@Inject
	private DimensaoTempoService dimensaoTempoService;
	@Inject
	private DimensaoCiapService dimensaoCiapService;
	@Inject
	private DimensaoCidService dimensaoCidService;
	@Inject
	private DimensaoCondutaCuidadoService dimensaoCondutaCuidadoService;
	@Inject
	private DimensaoPrioridadeCuidadoService dimensaoPrioridadeCuidadoService;
	@Inject
	private DimensaoFaixaEtariaService dimensaoFaixaEtariaService;
	@Inject
	private DimensaoSexoService dimensaoSexoService;
	@Inject
	private DimensaoTurnoService dimensaoTurnoService;
	@Inject
	private DimensaoTipoOrigemService dimensaoTipoOrigemService;
	@Inject
	private DimensaoTipoOrigemDadoTranspService dimensaoTipoOrigemDadoTranspService;
	@Inject
	private DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

	public void load(ReportEtlContext reportEtlContext, FatoCuidadoCompartilhadoDTO dto) throws ETLException {
		Record record = new Record(tbFatCuidadoCompartilhado);
		// The row key is drawn from the sequence TableColumnSequences associates with the key
		// column, never taken from the DTO.
		record.set(tbFatCuidadoCompartilhado.coSeqFatCuidadoCompartilhado,
				etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(tbFatCuidadoCompartilhado.coSeqFatCuidadoCompartilhado)));
		record.set(tbFatCuidadoCompartilhado.nuUuidEvolucao, dto.getUuidEvolucao());
		record.set(tbFatCuidadoCompartilhado.nuUuidCuidado, dto.getUuidCuidadoCompartilhado());
		record.set(tbFatCuidadoCompartilhado.nuUuidDadoTransp, dto.getUuidDadoTransp());
		record.set(tbFatCuidadoCompartilhado.nuUuidFichaOrigem, dto.getUuidFichaOrigem());
		record.set(tbFatCuidadoCompartilhado.nuTpDadoTranspFichaOrigem, dto.getTpDadoTranspFichaOrigem());
		record.set(tbFatCuidadoCompartilhado.nuCodigoSequencialEvolucao, dto.getCodigoSequencialEvolucao());
		// timestamp keeps the time of day of these three dates, while the birth date below goes
		// through utilDateToSqlDate; a null date leaves its column null.
		record.set(tbFatCuidadoCompartilhado.dtEvolucao, timestamp(dto.getDataEvolucao()));
		record.set(tbFatCuidadoCompartilhado.dtEvolucaoAnterior, timestamp(dto.getDataEvolucaoAnterior()));
		record.set(tbFatCuidadoCompartilhado.dtCriacaoCuidado, timestamp(dto.getDataCriacaoCuidado()));
		// isExecutante is an Integer copied as is, with no conversion here.
		record.set(tbFatCuidadoCompartilhado.stIsExecutante, dto.getIsExecutante());

		// The three calls differ only in the DTO getters and the target column set. All keys are
		// Long, so swapping a column between calls would file one professional under another's
		// role without any error.
		lotacao(reportEtlContext, record, dto.getNuCnsProfEvolucao(), dto.getNuCbo2002ProfEvolucao(), dto.getNuCnesProfEvolucao(), dto.getNuIneProfEvolucao(),
				dto.getNuCodigoIbgeProfEvolucao(), tbFatCuidadoCompartilhado.coDimProfissionalEvolucao, tbFatCuidadoCompartilhado.coDimCboEvolucao,
				tbFatCuidadoCompartilhado.coDimUnidadeSaudeEvolucao, tbFatCuidadoCompartilhado.coDimEquipeEvolucao, tbFatCuidadoCompartilhado.coDimMunicipioEvolucao);
		lotacao(reportEtlContext, record, dto.getNuCnsProfSolicitante(), dto.getNuCbo2002ProfSolicitante(), dto.getNuCnesProfSolicitante(), dto.getNuIneProfSolicitante(),
				dto.getNuCodigoIbgeProfSolicitante(), tbFatCuidadoCompartilhado.coDimProfissionalSolicitante, tbFatCuidadoCompartilhado.coDimCboSolicitante,
				tbFatCuidadoCompartilhado.coDimUnidadeSaudeSolicitante, tbFatCuidadoCompartilhado.coDimEquipeSolicitante, tbFatCuidadoCompartilhado.coDimMunicipioSolicitante);
		lotacao(reportEtlContext, record, dto.getNuCnsProfExecutante(), dto.getNuCbo2002ProfExecutante(), dto.getNuCnesProfExecutante(), dto.getNuIneProfExecutante(),
				dto.getNuCodigoIbgeProfExecutante(), tbFatCuidadoCompartilhado.coDimProfissionalExecutante, tbFatCuidadoCompartilhado.coDimCboExecutante,
				tbFatCuidadoCompartilhado.coDimUnidadeSaudeExecutante, tbFatCuidadoCompartilhado.coDimEquipeExecutante, tbFatCuidadoCompartilhado.coDimMunicipioExecutante);

		// CNS and CPF are stored as received and then passed together to find the citizen
		// reference.
		record.set(tbFatCuidadoCompartilhado.dsCnsCidadao, dto.getCnsCidadao());
		record.set(tbFatCuidadoCompartilhado.dsCpfCidadao, dto.getCpfCidadao());
		record.set(tbFatCuidadoCompartilhado.coFatoCidadaoPec, dimensaoCidadaoGrupoService.lookupByCnsCpf(reportEtlContext, dto.getCnsCidadao(), dto.getCpfCidadao()));
		record.set(tbFatCuidadoCompartilhado.dtNascimentoCidadao, utilDateToSqlDate(dto.getDataNascimentoCidadao()));
		record.set(tbFatCuidadoCompartilhado.coDimensaoSexo, dimensaoSexoService.lookup(reportEtlContext, dto.getSexoCidadao()));
		// The age band lookup receives the evolution date and the birth date, so it relates to the
		// day of the evolution rather than the day of the load.
		record.set(tbFatCuidadoCompartilhado.coDimensaoFaixaEtaria, dimensaoFaixaEtariaService.lookup(reportEtlContext, dto.getDataEvolucao(), dto.getDataNascimentoCidadao()));
		// The time key also comes from the evolution date; the previous evolution and care
		// creation dates are only stored as timestamps.
		record.set(tbFatCuidadoCompartilhado.coDimensaoTempo, dimensaoTempoService.lookup(reportEtlContext, dto.getDataEvolucao()));
		record.set(tbFatCuidadoCompartilhado.coDimensaoTurno, dimensaoTurnoService.lookup(reportEtlContext, dto.getTurno()));
		// CIAP and CID go through lookupOrInsert, while the static dimensions here use lookup.
		record.set(tbFatCuidadoCompartilhado.coDimensaoCiap, dimensaoCiapService.lookupOrInsert(reportEtlContext, dto.getCiap()));
		record.set(tbFatCuidadoCompartilhado.coDimensaoCid10, dimensaoCidService.lookupOrInsert(reportEtlContext, dto.getCid10()));
		record.set(tbFatCuidadoCompartilhado.coDimensaoCondutaCuidado, dimensaoCondutaCuidadoService.lookup(reportEtlContext, dto.getCondutaEvolucao()));
		// The original priority and its reclassification both go through the same priority
		// dimension, into two different columns.
		record.set(tbFatCuidadoCompartilhado.coDimensaoPrioridadeCuidado, prioridade(reportEtlContext, dto.getPrioridadeCuidado()));
		record.set(tbFatCuidadoCompartilhado.coDimReclassificacaoPrioridade, prioridade(reportEtlContext, dto.getReclassificacaoPrioridade()));
		record.set(tbFatCuidadoCompartilhado.coDimensaoTipoOrigem, dimensaoTipoOrigemService.lookup(reportEtlContext, dto.getTpCdsOrigem()));
		record.set(tbFatCuidadoCompartilhado.coDimensaoTipoOrigemDadoTransp, dimensaoTipoOrigemDadoTranspService.lookup(reportEtlContext, dto.getTipoOrigemDadoTransp()));

		// Queues the filled record on the context's batch; no key from this row is returned to the
		// caller.
		reportEtlContext.insertBatch(record);
	}

	/**
	 * Builds a throwaway LotacaoFicha from the loose codes so that ExtractDimensoesFicha.lotacao
	 * can fill the professional, CBO, unit and team columns. It then adds the municipality key,
	 * which that helper does not set, from the separate IBGE code.
	 */
	private void lotacao(ReportEtlContext reportEtlContext, Record record, String cns, String cbo, String cnes, String ine, String ibge,
			NumberPath<Long> profissional, NumberPath<Long> colunaCbo, NumberPath<Long> unidadeSaude, NumberPath<Long> equipe, NumberPath<Long> municipio)
			throws ETLException {
		LotacaoFicha lotacao = new LotacaoFicha();
		lotacao.setCnsProfissional(cns);
		lotacao.setCboProfissional(cbo);
		lotacao.setCnes(cnes);
		lotacao.setIne(ine);
		dimensoesFicha.lotacao(reportEtlContext, record, lotacao, profissional, colunaCbo, unidadeSaude, equipe);
		record.set(municipio, dimensaoMunicipioService.lookupOrInsert(reportEtlContext, ibge));
	}

	private Long prioridade(ReportEtlContext reportEtlContext, Integer prioridade) throws ETLException {
		// A null priority is passed on as null; calling longValue on it would throw
		// NullPointerException. A value of 2 becomes 2L.
		return dimensaoPrioridadeCuidadoService.lookup(reportEtlContext, prioridade == null ? null : prioridade.longValue());
	}

	/**
	 * One evolution of a shared care, as ExtractPecCuidadoCompartilhadoService fills it.
	 */
	@Data
	public static class FatoCuidadoCompartilhadoDTO {

		/**
		 * The evolution's own uuid, the care it belongs to, the transport record and the ficha the
		 * care came from, each copied unchanged into its own column.
		 */
		private String uuidEvolucao;
		private String uuidCuidadoCompartilhado;
		private String uuidDadoTransp;
		private String uuidFichaOrigem;
		private Long tpDadoTranspFichaOrigem;
		private Integer codigoSequencialEvolucao;
		/**
		 * Integer codes that load turns into keys: conduta through the conduta dimension,
		 * tpCdsOrigem through the origin dimension.
		 */
		private Integer condutaEvolucao;
		private Integer tpCdsOrigem;
		private Long tipoOrigemDadoTransp;
		private Long turno;
		private Date dataEvolucao;
		private Date dataEvolucaoAnterior;
		private Date dataCriacaoCuidado;
		private String cnsCidadao;
		private String cpfCidadao;
		private Long sexoCidadao;
		private Date dataNascimentoCidadao;
		private String cid10;
		private String ciap;
		/**
		 * Both priorities are read as Integer and widened to Long by prioridade before the lookup.
		 */
		private Integer prioridadeCuidado;
		private Integer reclassificacaoPrioridade;
		private Integer isExecutante;
		private String nuCpfProfEvolucao;
		/**
		 * Evolution professional: CNS, CBO, INE, CNES and IBGE code feed the Evolucao dimension
		 * columns through lotacao.
		 */
		private String nuCnsProfEvolucao;
		private String nuCbo2002ProfEvolucao;
		private String nuIneProfEvolucao;
		private String nuCnesProfEvolucao;
		private String nuCodigoIbgeProfEvolucao;
		private String nuCpfProfSolicitante;
		/**
		 * Requester professional, resolved the same way into the Solicitante columns.
		 */
		private String nuCnsProfSolicitante;
		private String nuCbo2002ProfSolicitante;
		private String nuIneProfSolicitante;
		private String nuCnesProfSolicitante;
		private String nuCodigoIbgeProfSolicitante;
		private String nuCpfProfExecutante;
		/**
		 * Executant professional, resolved the same way into the Executante columns.
		 */
		private String nuCnsProfExecutante;
		private String nuCbo2002ProfExecutante;
		private String nuIneProfExecutante;
		private String nuCnesProfExecutante;
		private String nuCodigoIbgeProfExecutante;

	}

}
