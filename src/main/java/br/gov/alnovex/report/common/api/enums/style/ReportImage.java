/*
 * Maps each report menu entry or status to the relative path of its icon image. Each constant
 * stores a single path string, fixed at construction and read back through getPath; several
 * constants may share one image.
 */
package br.gov.alnovex.report.common.api.enums.style;

public enum ReportImage {

	ADMINISTRACAO("images/modules/relatorios/administracao.png"),
	RELATORIO_ATENDIMENTOS("images/modules/relatorios/relatorio_atendimentos.png"),
	RELATORIO_CONDUTA("images/modules/relatorios/relatorio_conduta.png"),
	RELATORIO_EXAMES("images/modules/relatorios/relatorio_exames.png"),
	RELATORIO_ACOMPANHAMENTO("images/modules/relatorios/relatorio_acompanhamento.png"),
	RELATORIO_PROBLEMAS("images/modules/relatorios/relatorio_problemas.png"),
	RELATORIO_PROCEDIMENTOS("images/modules/relatorios/relatorio_procedimentos.png"),
	RELATORIO_MONITORAMENTO("images/modules/relatorios/relatorio_monitoramento.png"),
	RELATORIO_CONSOLIDADO("images/modules/relatorios/relatorio_consolidado.png"),
	/**
	 * Points to the same administracao.png file as ADMINISTRACAO, so both entries show an
	 * identical icon.
	 */
	RELATORIO_FICHAS("images/modules/relatorios/administracao.png"),
	RELATORIO_MENU_CONSOLIDADO("images/modules/relatorios/relatorio_menu_consolidado.png"),
	RELATORIO_PRODUCAO("images/modules/relatorios/relatorios_producao.png"),
	/**
	 * From this constant through RELATORIO_FICHAS_VACINACAO, the images sit in the
	 * relatorio_fichas subfolder, and most file names are short letter codes for the matching
	 * form.
	 */
	RELATORIO_SITUACAO_TERRITORIO("images/modules/relatorios/relatorio_fichas/relatorio_situacao_territorio.png"),
	RELATORIO_FICHAS_CADASTRO_INDIVIDUAL("images/modules/relatorios/relatorio_fichas/fci.png"),
	RELATORIO_FICHAS_ATIVIDADE_COLETIVA("images/modules/relatorios/relatorio_fichas/fac.png"),
	RELATORIO_FICHAS_ATENDIMENTO_DOMICILIAR("images/modules/relatorios/relatorio_fichas/fad.png"),
	RELATORIO_FICHAS_AVALIACAO_ELEGIBILIDADE("images/modules/relatorios/relatorio_fichas/fae.png"),
	RELATORIO_FICHAS_ATENDIMENTO_INDIVIDUAL("images/modules/relatorios/relatorio_fichas/fai.png"),
	RELATORIO_FICHAS_ATENDIMENTO_ODONTO("images/modules/relatorios/relatorio_fichas/fao.png"),
	RELATORIO_FICHAS_CADASTRO_DOMICILIAR("images/modules/relatorios/relatorio_fichas/fcd.png"),
	RELATORIO_FICHAS_COMPLEMENTAR_ZIKA("images/modules/relatorios/relatorio_fichas/fcz.png"),
	RELATORIO_FICHAS_MARCADOR_CONSUMO_ALIMENTAR("images/modules/relatorios/relatorio_fichas/fmca.png"),
	RELATORIO_FICHAS_PROCEDIMENTO_CONSOLIDADO("images/modules/relatorios/relatorio_fichas/fpc.png"),
	RELATORIO_FICHAS_PROCEDIMENTO_INDIVIDUALIZADO("images/modules/relatorios/relatorio_fichas/fp.png"),
	RELATORIO_FICHAS_VISITA_DOMICILIAR("images/modules/relatorios/relatorio_fichas/fvd.png"),
	RELATORIO_FICHAS_RESUMO_PRODUCAO("images/modules/relatorios/relatorio_fichas/resumo_producao.png"),
	RELATORIO_FICHAS_VACINACAO("images/modules/relatorios/relatorio_fichas/fv.png"),
	
	/**
	 * EM_PROCESSAMENTO and CONCLUIDO are not tied to a report type; their images sit directly in
	 * the relatorios folder, outside relatorio_fichas.
	 */
	EM_PROCESSAMENTO("images/modules/relatorios/em_processamento.png"),
	CONCLUIDO("images/modules/relatorios/concluido.png");

	/**
	 * Final and set only by the constructor, so an icon path cannot change at run time; the paths
	 * are relative and carry no leading slash.
	 */
	private final String path;

	private ReportImage(final String path) {
		this.path = path;
	}

	/**
	 * Returns the stored relative path unchanged, with no check that the image file exists.
	 */
	public String getPath() {
		return path;
	}
}
