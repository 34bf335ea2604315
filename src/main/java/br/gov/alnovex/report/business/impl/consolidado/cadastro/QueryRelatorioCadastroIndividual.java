/*
 * Builds the consolidated individual-registration report. load turns the form's month and year
 * bounds into day-dimension values and fills the header dates. It then runs five section queries
 * at once on the shared report thread pool, each writing its own list into one DTO, and waits for
 * all of them. verificarRegistros runs on the loaded DTO and throws when no section holds a
 * positive count, so it depends on load having set every list first.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.alnovex.report.business.api.DateReportUtils;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ETLRelatorioSemDadosException;
import br.gov.alnovex.report.business.api.etl.ETLRolbackException;
import br.gov.alnovex.report.business.api.etl.ETLValidacaoException;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class QueryRelatorioCadastroIndividual {

	@Inject
	private QueryRelatorioCadastroIndividualResumoCadastro queryResumoCadastro;
	@Inject
	private QueryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica queryUsuarioSituacaoSocioDemografica;
	@Inject
	private QueryRelatorioCadastroIndividualPessoasDeficiencia queryPessoasDeficiencia;
	@Inject
	private QueryRelatorioCadastroIndividualSituacaoRua querySituacaoRua;
	@Inject
	private QueryRelatorioCadastroIndividualDomicilios queryDomicilios;

	@Autowired
	private ThreadPoolExecutor reportThreadPool;


	/**
	 * Fills the header date fields before any query runs. It also overwrites the form's long-date
	 * bounds, which the section queries read through the shared seletor.
	 */
	public DTO load(RelatorioConsolidadoForm seletor) throws ETLException {
		// Both bounds are built from day 1 of the chosen month, so a start of month 3 in 2023
		// becomes the first of March 2023 as a day-dimension value.
		final Long dataInicio = EsusDataUtil.dateToLong(1, seletor.getMesInicial(), seletor.getAnoInicial());
		final Long dataFinal = EsusDataUtil.dateToLong(1, seletor.getMesFinal(), seletor.getAnoFinal());

		DTO relatorioConsolidadoDto = new DTO();

		relatorioConsolidadoDto.setDataInicio(EsusDataUtil.getDataFormatada(EsusDataUtil.dimensaoTempoToDate(dataInicio)));
		relatorioConsolidadoDto.setDataFinal(EsusDataUtil.getDataFormatada(EsusDataUtil.dimensaoTempoToDate(dataFinal)));
		// The emission date is the current date when the report is generated, not a value from the
		// form.
		relatorioConsolidadoDto.setDataEmissao(EsusDataUtil.getDataFormatada(EsusDataUtil.getDataAtual()));

		// Both the initial and the final bound passed to the queries are moved to the last day of
		// their month. A start in February 2024 therefore becomes the 29th.
		seletor.setLongDateInicial(
				EsusDataUtil.dateToDimensaoTempo(DateReportUtils.getLastDayOfMonth(EsusDataUtil.dimensaoTempoToDate(dataInicio))));
		seletor.setLongDateFinal(
				EsusDataUtil.dateToDimensaoTempo(DateReportUtils.getLastDayOfMonth(EsusDataUtil.dimensaoTempoToDate(dataFinal))));

		// Each task writes a different DTO field, so the five tasks never set the same field. They
		// only read seletor, which is fully set on this thread before the tasks are submitted.
		CompletableFuture<Void> allOf = CompletableFuture.allOf(
				runDefault(() -> relatorioConsolidadoDto.setResumoCadastro(queryResumoCadastro.load(seletor))),
				runDefault(() -> relatorioConsolidadoDto.setDomicilios(queryDomicilios.load(seletor))),
				runDefault(() -> relatorioConsolidadoDto.setUsuarioSituacaoSocioDemografica(queryUsuarioSituacaoSocioDemografica.load(seletor))),
				runDefault(() -> relatorioConsolidadoDto.setPessoasDeficiencia(queryPessoasDeficiencia.load(seletor))),
				runDefault(() -> relatorioConsolidadoDto.setSituacaoRua(querySituacaoRua.load(seletor)))
				);

		try {
			// Blocks until all five tasks finish. Once get returns, their writes to the DTO are
			// visible on this thread. A failure in any task surfaces as an ExecutionException and
			// is rethrown as ETLRolbackException with the cause attached.
			allOf.get();
		} catch (InterruptedException | ExecutionException e) {
			throw new ETLRolbackException("Erro inesperado ao gerar relat\u00f3rio.", e);
		}

		return relatorioConsolidadoDto;
	}

	/**
	 * Wraps a void task in supplyAsync on reportThreadPool so allOf can combine it. The constant
	 * true carries no meaning, and an exception thrown by the task completes the future
	 * exceptionally.
	 */
	private CompletableFuture<Boolean> runDefault(Runnable runnable) {
			return CompletableFuture.supplyAsync(() -> {
			runnable.run();
			return true;
		}, reportThreadPool);
	}


	/**
	 * Sets content to true as soon as any count in any section is above zero. Null counts are
	 * skipped, and an empty list adds nothing. Each list is iterated directly, so all five must be
	 * non-null.
	 */
	public void verificarRegistros(DTO relatorioConsolidadoDto) throws ETLValidacaoException {

		boolean content = false;

		for (QueryRelatorioCadastroIndividualResumoCadastro.DTO dto : relatorioConsolidadoDto.resumoCadastro) {
			if(dto.getTotalRecusaCadastro() != null) {
				// The OR keeps content true once it is set. For example, with recusa 0 and
				// territorio 3, the first check leaves it false and the second sets it true.
				content |= dto.getTotalRecusaCadastro().compareTo(0L) > 0;
			}

			if(dto.getTotalTerritorio() != null) {
				content |= dto.getTotalTerritorio().compareTo(0L) > 0;
			}
		}

		for (QueryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica.DTO dto : relatorioConsolidadoDto.usuarioSituacaoSocioDemografica) {
			if(dto.getQuantidadeFeminino() != null) {
				content |= dto.getQuantidadeFeminino().compareTo(0L) > 0;
			}

			if(dto.getQuantidadeMasculino() != null) {
				content |= dto.getQuantidadeMasculino().compareTo(0L) > 0;
			}
		}

		for (QueryRelatorioCadastroIndividualPessoasDeficiencia.DTO dto : relatorioConsolidadoDto.pessoasDeficiencia) {
			if(dto.getQuantidade() != null) {
				content |= dto.getQuantidade().compareTo(0L) > 0;
			}
		}

		for (QueryRelatorioCadastroIndividualSituacaoRua.DTO dto : relatorioConsolidadoDto.situacaoRua) {
			if(dto.getQuantidade() != null) {
				content |= dto.getQuantidade().compareTo(0L) > 0;
			}
		}

		for (QueryRelatorioCadastroIndividualDomicilios.DTO dto : relatorioConsolidadoDto.domicilios) {
			if(dto.getQuantidade() != null) {
				content |= dto.getQuantidade().compareTo(0L) > 0;
			}
		}

		// Reached only when every count is null or zero, or every list is empty. The report is
		// then rejected as having no data.
		if(!content){
			throw new ETLRelatorioSemDadosException();
		}
	}

	/**
	 * Holds the report header as formatted strings plus one list of row DTOs per section, each
	 * list set by its own query task in load.
	 */
	public static class DTO {
		private String dataInicio;
		private String dataFinal;
		private String dataEmissao;

		private List<QueryRelatorioCadastroIndividualResumoCadastro.DTO> resumoCadastro;

		private List<QueryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica.DTO> usuarioSituacaoSocioDemografica;

		private List<QueryRelatorioCadastroIndividualPessoasDeficiencia.DTO> pessoasDeficiencia;

		private List<QueryRelatorioCadastroIndividualSituacaoRua.DTO> situacaoRua;

		private List<QueryRelatorioCadastroIndividualDomicilios.DTO> domicilios;

		public DTO() {
		}

		public String getDataInicio() {
			return this.dataInicio;
		}

		public String getDataFinal() {
			return this.dataFinal;
		}

		public String getDataEmissao() {
			return this.dataEmissao;
		}

		public List<QueryRelatorioCadastroIndividualResumoCadastro.DTO> getResumoCadastro() {
			return this.resumoCadastro;
		}

		public List<QueryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica.DTO> getUsuarioSituacaoSocioDemografica() {
			return this.usuarioSituacaoSocioDemografica;
		}

		public List<QueryRelatorioCadastroIndividualPessoasDeficiencia.DTO> getPessoasDeficiencia() {
			return this.pessoasDeficiencia;
		}

		public List<QueryRelatorioCadastroIndividualSituacaoRua.DTO> getSituacaoRua() {
			return this.situacaoRua;
		}

		public List<QueryRelatorioCadastroIndividualDomicilios.DTO> getDomicilios() {
			return this.domicilios;
		}

		public void setDataInicio(final String dataInicio) {
			this.dataInicio = dataInicio;
		}

		public void setDataFinal(final String dataFinal) {
			this.dataFinal = dataFinal;
		}

		public void setDataEmissao(final String dataEmissao) {
			this.dataEmissao = dataEmissao;
		}

		public void setResumoCadastro(final List<QueryRelatorioCadastroIndividualResumoCadastro.DTO> resumoCadastro) {
			this.resumoCadastro = resumoCadastro;
		}

		public void setUsuarioSituacaoSocioDemografica(final List<QueryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica.DTO> usuarioSituacaoSocioDemografica) {
			this.usuarioSituacaoSocioDemografica = usuarioSituacaoSocioDemografica;
		}

		public void setPessoasDeficiencia(final List<QueryRelatorioCadastroIndividualPessoasDeficiencia.DTO> pessoasDeficiencia) {
			this.pessoasDeficiencia = pessoasDeficiencia;
		}

		public void setSituacaoRua(final List<QueryRelatorioCadastroIndividualSituacaoRua.DTO> situacaoRua) {
			this.situacaoRua = situacaoRua;
		}

		public void setDomicilios(final List<QueryRelatorioCadastroIndividualDomicilios.DTO> domicilios) {
			this.domicilios = domicilios;
		}
	}
}
