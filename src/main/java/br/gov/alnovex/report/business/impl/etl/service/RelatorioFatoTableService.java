/*
 * Lists fact tables for two jobs. The first is the citizen reference columns that a relookup flow
 * rewrites. The second is, per transport data type, the tables holding rows read from a ficha,
 * each with its uuid column. LOOKUP_CIDADAO is one static list shared by every call, and
 * createAtualiazacaoReferenciaCidadaoPecStep builds its flow from it, creating each processor with
 * new and having the bean factory inject it. allTableUuidFicha builds a new ordered map per call
 * and recurses once for PEC attendances.
 */
package br.gov.alnovex.report.business.impl.etl.service;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndEncaminhamentos.tbFatAtdIndEncaminhamentos;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndProblemas.tbFatAtdIndProblemas;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndProcedimentos.tbFatAtdIndProcedimentos;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendDomProbCond.tbFatAtendDomProbCond;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendOdontoEncaminham.tbFatAtendOdontoEncaminham;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendOdontoProblemas.tbFatAtendOdontoProblemas;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendOdontoProced.tbFatAtendOdontoProced;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtividadeColetiva.tbFatAtividadeColetiva;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAvaliacaoElegibilidade.tbFatAvaliacaoElegibilidade;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomFamilia.tbFatCadDomFamilia;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar.tbFatCadDomiciliar;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual.tbFatCadIndividual;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatComplementar.tbFatComplementar;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCuidadoCompartilhado.tbFatCuidadoCompartilhado;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatIvcf.tbFatIvcf;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedAtend.tbFatProcedAtend;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedAtendProced.tbFatProcedAtendProced;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedimento.tbFatProcedimento;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatSolicitacaoOci.tbFatSolicitacaoOci;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacao.tbFatVacinacao;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacaoVacina.tbFatVacinacaoVacina;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar;

import br.gov.alnovex.report.business.impl.etl.core.FlowBuilder;
import br.gov.alnovex.report.business.impl.etl.core.StepProcessor;
import br.gov.alnovex.report.business.impl.etl.stages.grupocidadao.AbstractRelookupDimensaoCidadaoGrupo;
import br.gov.alnovex.report.business.impl.etl.stages.grupocidadao.RelookupDimCidadaoGrupoFatCadIndividualCoDimCidadaoGrupo;
import br.gov.alnovex.report.business.impl.processamento.RelatorioFatoTableDTO;
import br.gov.alnovex.report.common.api.processamento.Step;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;

import com.mysema.query.sql.RelationalPath;
import com.mysema.query.types.path.StringPath;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.stereotype.Service;

/**
 * The fact tables seen by their citizen reference (coFatCidadaoPec) and by the uuid of the ficha they came from.
 */
@Service
public class RelatorioFatoTableService {

	/**
	 * Fact tables other than the individual registration that reference the citizen. Those with a CNS and a CPF
	 * column find their citizen from them; the others (nulls there) copy it from their parent fact.
	 */
	private static final List<RelatorioFatoTableDTO> LOOKUP_CIDADAO = Arrays.asList(
			new RelatorioFatoTableDTO(tbFatAtendimentoIndividual, tbFatAtendimentoIndividual.coSeqFatAtdInd, tbFatAtendimentoIndividual.coFatCidadaoPec,
					tbFatAtendimentoIndividual.nuCns, tbFatAtendimentoIndividual.nuCpfCidadao, tbFatAtendimentoIndividual.nuUuidFicha),
			new RelatorioFatoTableDTO(tbFatAtdIndProblemas, tbFatAtdIndProblemas.coSeqFatAtendIndProblemas, tbFatAtdIndProblemas.coFatCidadaoPec,
					tbFatAtdIndProblemas.nuCns, tbFatAtdIndProblemas.nuCpfCidadao, tbFatAtdIndProblemas.nuUuidFicha),
			new RelatorioFatoTableDTO(tbFatAtendimentoOdonto, tbFatAtendimentoOdonto.coSeqFatAtdOdnt, tbFatAtendimentoOdonto.coFatCidadaoPec,
					tbFatAtendimentoOdonto.nuCns, tbFatAtendimentoOdonto.nuCpfCidadao, tbFatAtendimentoOdonto.nuUuidFicha),
			new RelatorioFatoTableDTO(tbFatAtendOdontoProblemas, tbFatAtendOdontoProblemas.coSeqFatAtndOdontoProbl, tbFatAtendOdontoProblemas.coFatCidadaoPec,
					tbFatAtendOdontoProblemas.nuCns, tbFatAtendOdontoProblemas.nuCpfCidadao, tbFatAtendOdontoProblemas.nuUuidFicha),
			new RelatorioFatoTableDTO(tbFatAtendimentoDomiciliar, tbFatAtendimentoDomiciliar.coSeqFatAtendDomiciliar, tbFatAtendimentoDomiciliar.coFatCidadaoPec,
					tbFatAtendimentoDomiciliar.nuCns, tbFatAtendimentoDomiciliar.nuCpfCidadao, tbFatAtendimentoDomiciliar.nuUuidFicha),
			new RelatorioFatoTableDTO(tbFatProcedAtend, tbFatProcedAtend.coSeqFatProcedAtend, tbFatProcedAtend.coFatCidadaoPec,
					tbFatProcedAtend.nuCns, tbFatProcedAtend.nuCpfCidadao, tbFatProcedAtend.nuUuidFicha),
			new RelatorioFatoTableDTO(tbFatVacinacao, tbFatVacinacao.coSeqFatVacinacao, tbFatVacinacao.coFatCidadaoPec,
					tbFatVacinacao.nuCns, tbFatVacinacao.nuCpfCidadao, tbFatVacinacao.nuUuidFicha),
			new RelatorioFatoTableDTO(tbFatVisitaDomiciliar, tbFatVisitaDomiciliar.coSeqFatVisitaDomiciliar, tbFatVisitaDomiciliar.coFatCidadaoPec,
					tbFatVisitaDomiciliar.nuCns, tbFatVisitaDomiciliar.nuCpfCidadao, tbFatVisitaDomiciliar.nuUuidFicha),
			// the family's citizen is its responsible one
			new RelatorioFatoTableDTO(tbFatCadDomFamilia, tbFatCadDomFamilia.coSeqFatCadDomFamilia, tbFatCadDomFamilia.coFatCidadaoPec,
					tbFatCadDomFamilia.nuCnsResponsavel, tbFatCadDomFamilia.nuCpfResponsavel, tbFatCadDomFamilia.nuUuidFicha),
			new RelatorioFatoTableDTO(tbFatAtdIndProcedimentos, tbFatAtdIndProcedimentos.coSeqFatAtdIndProcedimentos, tbFatAtdIndProcedimentos.coFatCidadaoPec,
					null, null, tbFatAtdIndProcedimentos.nuUuidFicha),
			new RelatorioFatoTableDTO(tbFatAtendOdontoProced, tbFatAtendOdontoProced.coSeqFatAtendOdontoProced, tbFatAtendOdontoProced.coFatCidadaoPec,
					null, null, null),
			new RelatorioFatoTableDTO(tbFatProcedAtendProced, tbFatProcedAtendProced.coSeqFatProcedAtendProced, tbFatProcedAtendProced.coFatCidadaoPec,
					null, null, null),
			new RelatorioFatoTableDTO(tbFatIvcf, tbFatIvcf.coSeqFatIvcf, tbFatIvcf.coFatCidadaoPec, null, null, tbFatIvcf.nuUuidFicha),
			new RelatorioFatoTableDTO(tbFatSolicitacaoOci, tbFatSolicitacaoOci.coSeqFatOci, tbFatSolicitacaoOci.coFatCidadaoPec, null, null, tbFatSolicitacaoOci.nuUuidFicha),
			new RelatorioFatoTableDTO(tbFatCuidadoCompartilhado, tbFatCuidadoCompartilhado.coSeqFatCuidadoCompartilhado, tbFatCuidadoCompartilhado.coFatoCidadaoPec,
					null, null, null));

	/**
	 * Used only to inject dependencies into the relookup processors, which are built with new and
	 * so get nothing from the container otherwise.
	 */
	private final AutowireCapableBeanFactory beanFactory;

	public RelatorioFatoTableService(AutowireCapableBeanFactory beanFactory) {
		this.beanFactory = beanFactory;
	}

	/**
	 * One step per fact table whose citizen is found by CNS and CPF, the individual registration first: each looks
	 * the citizen up again where the citizen dimension changed and rewrites the reference where it differs.
	 */
	public Step createAtualiazacaoReferenciaCidadaoPecStep(String name) {
		// The individual registration is always the first step and is handled by its own processor
		// class; the tables after it follow LOOKUP_CIDADAO's order.
		FlowBuilder builder = FlowBuilder.create(name)
				.process(tbFatCadIndividual.getTableName(), RelookupDimCidadaoGrupoFatCadIndividualCoDimCidadaoGrupo.class);
		// In the shown list nine tables have a CNS column, so the flow has ten steps: the
		// registration plus those nine. The six entries with null columns are left out.
		for (RelatorioFatoTableDTO dto : allLookupCidadao()) {
			if (dto.getColumnNuCns() != null) {
				// A fresh processor per table, bound to that table's columns through its DTO;
				// autowireBean fills its injection points before the step is added.
				AbstractRelookupDimensaoCidadaoGrupo processor = new AbstractRelookupDimensaoCidadaoGrupo(dto);
				beanFactory.autowireBean(processor);
				builder.step(new StepProcessor(null, dto.getTable().getTableName(), processor));
			}
		}
		return builder.build();
	}

	public Collection<RelatorioFatoTableDTO> allLookupCidadao() {
		// Returns the shared static list itself, not a copy. It is fixed-size, so add or remove
		// throw UnsupportedOperationException, while set would change it for every caller.
		return LOOKUP_CIDADAO;
	}

	/**
	 * The fact tables a ficha of the type is read into, each with its ficha uuid column; children before their
	 * parent. A PEC attendance is read into the tables of the fichas it holds.
	 */
	public Map<RelationalPath<?>, StringPath> allTableUuidFicha(TipoDadoTranspEnum tipo) {
		// LinkedHashMap keeps insertion order, which is how the children-before-parent order
		// reaches callers; a HashMap would lose it.
		Map<RelationalPath<?>, StringPath> tables = new LinkedHashMap<>();
		switch (tipo) {
			case CDS_CADASTRO_INDIVIDUAL:
				// Most types map to a single table; the two-argument DTO carries only the table
				// and its uuid column.
				put(tables, new RelatorioFatoTableDTO(tbFatCadIndividual, tbFatCadIndividual.nuUuidFicha));
				break;
			case CDS_CADASTRO_DOMICILIAR:
				put(tables, new RelatorioFatoTableDTO(tbFatCadDomFamilia, tbFatCadDomFamilia.nuUuidFicha));
				put(tables, new RelatorioFatoTableDTO(tbFatCadDomiciliar, tbFatCadDomiciliar.nuUuidFicha));
				break;
			case CDS_FICHA_ATIVIDADE_COLETIVA:
				put(tables, new RelatorioFatoTableDTO(tbFatAtividadeColetiva, tbFatAtividadeColetiva.nuUuidFicha));
				break;
			case CDS_FICHA_VISITA_DOMICILIAR:
				put(tables, new RelatorioFatoTableDTO(tbFatVisitaDomiciliar, tbFatVisitaDomiciliar.nuUuidFicha));
				break;
			case ESUS_PEC_CUIDADO_COMPARTILHADO:
				// Shared care is keyed by nuUuidDadoTransp rather than nuUuidFichaOrigem, so
				// callers get the transport uuid column in the same map as the ficha uuid columns.
				put(tables, new RelatorioFatoTableDTO(tbFatCuidadoCompartilhado, tbFatCuidadoCompartilhado.nuUuidDadoTransp));
				break;
			case ESUS_PEC_ATENDIMENTO:
				// Recurses for each ficha type a PEC attendance can hold, in this order.
				// Individual attendance adds 6 tables, dental 3, procedures 2, home care 2,
				// eligibility, food consumption and the complementary form 1 each, and vaccination
				// 2, so the map ends with 18 entries. If a table ever repeated, putAll would keep
				// its first position.
				for (TipoDadoTranspEnum ficha : Arrays.asList(TipoDadoTranspEnum.CDS_FICHA_ATENDIMENTO_INDIVIDUAL,
						TipoDadoTranspEnum.CDS_FICHA_ATENDIMENTO_ODONTOLOGICO, TipoDadoTranspEnum.CDS_FICHA_PROCEDIMENTOS,
						TipoDadoTranspEnum.CDS_FICHA_ATENDIMENTO_DOMICILIAR, TipoDadoTranspEnum.CDS_FICHA_AVALIACAO_ELEGIBILIDADE,
						TipoDadoTranspEnum.CDS_FICHA_CONSUMO_ALIMENTAR, TipoDadoTranspEnum.CDS_FICHA_COMPLEMENTAR_ZIKA_MICROCEFALIA,
						TipoDadoTranspEnum.CDS_FICHA_VACINACAO)) {
					tables.putAll(allTableUuidFicha(ficha));
				}
				break;
			case CDS_FICHA_ATENDIMENTO_INDIVIDUAL:
				// Problems, procedures, referrals, OCI requests and IVCF are put before
				// tbFatAtendimentoIndividual, which comes last.
				put(tables, new RelatorioFatoTableDTO(tbFatAtdIndProblemas, tbFatAtdIndProblemas.nuUuidFicha));
				put(tables, new RelatorioFatoTableDTO(tbFatAtdIndProcedimentos, tbFatAtdIndProcedimentos.nuUuidFicha));
				put(tables, new RelatorioFatoTableDTO(tbFatAtdIndEncaminhamentos, tbFatAtdIndEncaminhamentos.nuUuidFicha));
				put(tables, new RelatorioFatoTableDTO(tbFatSolicitacaoOci, tbFatSolicitacaoOci.nuUuidFicha));
				put(tables, new RelatorioFatoTableDTO(tbFatIvcf, tbFatIvcf.nuUuidFicha));
				put(tables, new RelatorioFatoTableDTO(tbFatAtendimentoIndividual, tbFatAtendimentoIndividual.nuUuidFicha));
				break;
			case CDS_FICHA_ATENDIMENTO_ODONTOLOGICO:
				// Dental problems and referrals come before the dental attendance row.
				put(tables, new RelatorioFatoTableDTO(tbFatAtendOdontoProblemas, tbFatAtendOdontoProblemas.nuUuidFicha));
				put(tables, new RelatorioFatoTableDTO(tbFatAtendOdontoEncaminham, tbFatAtendOdontoEncaminham.nuUuidFicha));
				put(tables, new RelatorioFatoTableDTO(tbFatAtendimentoOdonto, tbFatAtendimentoOdonto.nuUuidFicha));
				break;
			case CDS_FICHA_PROCEDIMENTOS:
				// tbFatProcedAtend comes before tbFatProcedimento here.
				put(tables, new RelatorioFatoTableDTO(tbFatProcedAtend, tbFatProcedAtend.nuUuidFicha));
				put(tables, new RelatorioFatoTableDTO(tbFatProcedimento, tbFatProcedimento.nuUuidFicha));
				break;
			case CDS_FICHA_ATENDIMENTO_DOMICILIAR:
				// Problems/conditions come before the home care attendance row.
				put(tables, new RelatorioFatoTableDTO(tbFatAtendDomProbCond, tbFatAtendDomProbCond.nuUuidFicha));
				put(tables, new RelatorioFatoTableDTO(tbFatAtendimentoDomiciliar, tbFatAtendimentoDomiciliar.nuUuidFicha));
				break;
			case CDS_FICHA_AVALIACAO_ELEGIBILIDADE:
				put(tables, new RelatorioFatoTableDTO(tbFatAvaliacaoElegibilidade, tbFatAvaliacaoElegibilidade.nuUuidFicha));
				break;
			case CDS_FICHA_CONSUMO_ALIMENTAR:
				put(tables, new RelatorioFatoTableDTO(tbFatMarcaConsumoAlimnt, tbFatMarcaConsumoAlimnt.nuUuidFicha));
				break;
			case CDS_FICHA_COMPLEMENTAR_ZIKA_MICROCEFALIA:
				put(tables, new RelatorioFatoTableDTO(tbFatComplementar, tbFatComplementar.nuUuidFicha));
				break;
			case CDS_FICHA_VACINACAO:
				// Per-vaccine rows come before the vaccination row.
				put(tables, new RelatorioFatoTableDTO(tbFatVacinacaoVacina, tbFatVacinacaoVacina.nuUuidFicha));
				put(tables, new RelatorioFatoTableDTO(tbFatVacinacao, tbFatVacinacao.nuUuidFicha));
				break;
			// Any other type gets an empty map, so callers find no tables rather than an error.
			default:
				break;
		}
		return tables;
	}

	/**
	 * Keyed by table: putting the same table twice replaces its column but keeps its first
	 * position.
	 */
	private static void put(Map<RelationalPath<?>, StringPath> tables, RelatorioFatoTableDTO dto) {
		tables.put(dto.getTable(), dto.getNuUuidFicha());
	}
}
