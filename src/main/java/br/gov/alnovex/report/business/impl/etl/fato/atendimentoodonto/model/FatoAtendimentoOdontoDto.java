/*
 * Plain Lombok getter/setter holder with no logic, carrying one dental attendance to the service
 * that writes its fact. No field is validated or defaulted here, so any of them may be null when
 * read.
 */
package br.gov.alnovex.report.business.impl.etl.fato.atendimentoodonto.model;

import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.alnovex.report.business.impl.etl.fato.common.MedicoesDto;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One citizen's dental attendance as FatoAtendimentoOdontoService writes it: codes still to be
 * looked up in their dimensions, flags as Boolean, multi-valued codes as lists.
 */
@Getter
@Setter
public class FatoAtendimentoOdontoDto {

	private String uuidFicha;
	private String uuidDadoTransp;
	private Integer atendimento;
	private Long tipoFicha;
	private Long tipoOrigemDadoTransp;
	private Integer cdsTipoOrigem;
	private Date data;
	private Long turno;
	private String codigoIbgeMunicipio;
	/**
	 * Two lotações only, main and shared attendance; unlike FatoAtendimentoIndividualDto there is
	 * no observation finaliser.
	 */
	private LotacaoFicha lotacaoPrincipal;
	private LotacaoFicha lotacaoAtendimentoCompartilhado;
	private String cnsCidadao;
	private String cpfCidadao;
	private Date dataNascimento;
	private Long sexo;
	private String nuProntuario;
	private Long localAtendimento;
	private Long tipoAtendimento;
	private Long tipoConsulta;
	/**
	 * Every flag from here to the surveillance group is a Boolean wrapper, so null stays distinct
	 * from false.
	 */
	private Boolean gestante;
	private Boolean necessidadesEspeciais;
	private Boolean condutaConsultaAgendada;
	private Boolean condutaOutrosProfissioAb;
	private Boolean condutaAgendamentoNasf;
	private Boolean condutaAgendamentoEmulti;
	private Boolean condutaAgendamentoGrupos;
	private Boolean condutaAltaEpisodio;
	private Boolean condutaTratamentoConcluid;
	private Boolean encaminhamentoNecessEspec;
	private Boolean encaminhamentoCirurgiaBmf;
	private Boolean encaminhamentoEndodontia;
	private Boolean encaminhamentoEstomatologi;
	private Boolean encaminhamentoImplantodont;
	private Boolean encaminhamentoOdontopediat;
	private Boolean encaminhamentoOrtodOrtop;
	private Boolean encaminhamentoPeriodontia;
	private Boolean encaminhamentoProteseDent;
	private Boolean encaminhamentoRadiologia;
	private Boolean encaminhamentoOutros;
	private Boolean encaminhamentoNaoAplica;
	private Boolean fornecimentoEscovaDental;
	private Boolean fornecimentoCremeDental;
	private Boolean fornecimentoFioDental;
	/**
	 * Surveillance findings, one flag each, with vigilNaoIdentificado as its own flag rather than
	 * the absence of the others.
	 */
	private Boolean vigilAbscessoDentoalveola;
	private Boolean vigilAlteracTecidosMoles;
	private Boolean vigilDorDente;
	private Boolean vigilFendasFissurasLabio;
	private Boolean vigilFluoroseDentaria;
	private Boolean vigilTraumatDentoalveolar;
	private Boolean vigilNaoIdentificado;
	/**
	 * Three procedure lists kept apart: procedimentos beside the evaluated and requested ones.
	 */
	private List<String> procedimentos;
	private List<String> procedimentosAvaliados;
	private List<String> procedimentosSolicitados;
	private List<String> cids;
	private List<String> ciaps;
	private Long tipoParticipacaoCidadao;
	private Long tipoParticipacaoProfissionalConvidado;
	private Date dataHoraInicialAtendimento;
	private Date dataHoraFinalAtendimento;
	/**
	 * Measurements in the common MedicoesDto, shared with the individual attendance DTO.
	 */
	private MedicoesDto medicoes;

}
