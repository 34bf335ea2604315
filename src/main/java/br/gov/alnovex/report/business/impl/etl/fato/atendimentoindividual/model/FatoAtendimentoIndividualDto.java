/*
 * Plain Lombok getter/setter holder with no logic, carrying one individual attendance to the
 * service that writes its fact. No field is validated or defaulted here, so any of them may be
 * null when read.
 */
package br.gov.alnovex.report.business.impl.etl.fato.atendimentoindividual.model;

import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.alnovex.report.business.impl.etl.fato.common.MedicoesDto;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One citizen's individual attendance as FatoAtendimentoIndividualServiceImpl writes it: codes still
 * to be looked up in their dimensions, flags as Boolean, multi-valued codes as lists.
 */
@Getter
@Setter
public class FatoAtendimentoIndividualDto {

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
	 * Three separate lotações: the main professional, the shared attendance and the one finishing
	 * an observation; each is its own LotacaoFicha and may be null on its own.
	 */
	private LotacaoFicha lotacaoPrincipal;
	private LotacaoFicha lotacaoAtendCompartilhado;
	private LotacaoFicha finalizadorObservacao;
	private String cnsCidadao;
	private String cpfCidadao;
	private Date dataNascimento;
	private Long sexo;
	private String nuProntuario;
	private Long localAtendimento;
	private Long tipoAtendimento;
	private Long modalidadeAD;
	private Long racionalidadeSaude;
	private Date dataDumGestante;
	private Integer nuGestasPrevias;
	private Integer idadeGestacional;
	private Integer nuPartos;
	private Long aleitamento;
	/**
	 * Flags are Boolean wrappers, so each has three states: true, false and null.
	 */
	private Boolean ficouEmObservacao;
	private Boolean gravidezPlanejada;
	private Boolean vacinaEmDia;
	private Boolean nasf;
	private Boolean nasfAvaliacaoDiagnostico;
	private Boolean nasfProceClinTerapeutico;
	private Boolean nasfPrescricaoTerapeutica;
	private Boolean condutaConsultaAgendada;
	private Boolean condutaCuiddContiProgram;
	private Boolean condutaAgendamentoGrupos;
	private Boolean condutaAgendamentoNasf;
	private Boolean condutaAgendamentoEmulti;
	private Boolean condutaAltaEpisodio;
	private Boolean condutaManterEmObservacao;
	private Boolean encaminhamentoInternoDia;
	private Boolean encaminhamentoServSpecial;
	private Boolean encaminhamentoCaps;
	private Boolean encaminhamentoInternHospi;
	private Boolean encaminhamentoUrgencia;
	private Boolean encaminhamentoServicoAd;
	private Boolean encaminhamentoIntersetoria;
	/**
	 * Repeated codes are kept as lists of strings; nothing here removes duplicates or tells a null
	 * list from an empty one.
	 */
	private List<String> procedimentosAvaliados;
	private List<String> procedimentosSolicitados;
	private List<String> cids;
	private List<String> ciaps;
	private Date dataHoraInicialAtendimento;
	private Date dataHoraFinalAtendimento;
	private Long tipoParticipacaoCidadao;
	private Long tipoParticipacaoProfissionalConvidado;
	/**
	 * Measurements sit in the common MedicoesDto rather than as fields here, the same type the
	 * dental DTO uses.
	 */
	private MedicoesDto medicoes;
	private Boolean mchatPreenchido;

}
