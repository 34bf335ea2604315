/*
 * Maps report types to the Long ids and display names used with them, and looks a type up by its
 * id. Ids run from 1 to 33 in declaration order, with no gaps or repeats.
 */
package br.gov.alnovex.report.common.api.enums;

public enum TipoRelatorioDbEnum {

	SITUACAO_MORADIA(1L, "Situação Moradia"),
	REUNIOES(2L, "Reuniões"),
	ATENDIMENTO_SAUDE_BUCAL(3L, "Atendimento Saúde Bucal"),
	SITUACAO_DE_SAÚDE(4L, "Situação de Saúde"),
	LOCAL_ATENDIMENTO(5L, "Local Atendimento"),
	TIPO_ATENDIMENTO(6L, "Tipo Atendimento"),
	CONDUTA(7L, "Conduta"),
	ENCAMINHAMENTO_SAUDE_BUCAL(8L, "Encaminhamento Saúde Bucal"),
	ACS(9L, "ACS"),
	TESTE_RAPIDO(10L, "Teste Rápido"),
	EXAMES(11L, "Exames"),
	CONDICOES_AVALIADAS(12L, "Condições Avaliadas"),
	DOENCAS_TRANSMISSIVEIS(13L, "Doenças Transmissíveis"),
	RASTREAMENTO(14L, "Rastreamento"),
	/**
	 * The display name here is just "Outros", shorter than the constant name suggests, so screens
	 * show only that word.
	 */
	OUTROS_PROBLEMAS(15L, "Outros"),
	ACOMPANHAMENTO(16L, "Acompanhamento"),
	ADMINISTRACAO_DE_MEDICAMENTOS(17L, "Administração de Medicamentos"),
	PROCEDIMENTOS_PEQUENAS_CIRURGIAS(18L, "Procedimentos / Pequenas Cirurgias"),
	PROCEDIMENTOS_CONSOLIDADOS(19L, "Procedimentos Consolidados"),
	PROCEDIMENTOS_SAUDE_BUCAL(20L, "Procedimentos Saúde Bucal"),
	FORNECIMENTO(21L, "Fornecimento"),
	ENCAMINHAMENTO(22L, "Encaminhamento"),
	DESFECHO_VISITA_DOMICILIAR(23L, "Desfecho da Visita Domiciliar - ACS"),
	BUSCA_ATIVA(24L, "Busca Ativa"),
	IMPORTACAO_CNES(25L, "Importação CNES"),
	ATIVIDADES_COLETIVAS(26L, "Atividades Coletivas"),
	LOCAL_PROCEDIMENTO(27L, "LOCAL PROCEDIMENTO"),
	OUTRAS_ATIVIDADES_SAUDE(28L, "Outras atividades de saúde"),
	TEMAS_REUNIAO(29L, "Temas para reunião"),
	REGISTRO_ACOMPANHAMENTO_FICHA(30L, "Registro de acompanhamento na ficha"),
	REGISTRO_BUSCA_ATIVA_FICHA(31L, "Registro de busca ativa na ficha"),
	CIAP(32L, "CIAP"),
	CID(33L, "CID");

	private Long id;
	private String nome;

	/**
	 * Scans values() and compares with Long.equals, so the argument must hold the same value as a
	 * Long; getEnumById(25L) gives IMPORTACAO_CNES. A null id or an id outside 1 to 33 returns
	 * null instead of throwing.
	 */
	public static TipoRelatorioDbEnum getEnumById(Long id) {
		if (id != null) {
			for (TipoRelatorioDbEnum tp : values()) {
				if (id.equals(tp.getId())) {
					return tp;
				}
			}
		}

		return null;
	}

	private TipoRelatorioDbEnum(final Long id, final String nome) {
		this.id = id;
		this.nome = nome;
	}

	public Long getId() {
		return this.id;
	}

	public String getNome() {
		return this.nome;
	}
}
