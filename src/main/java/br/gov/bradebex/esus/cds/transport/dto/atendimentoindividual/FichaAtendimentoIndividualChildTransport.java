/*
 * Holds one entry with a Lombok getter and setter per field and no checks, and serves as the
 * element type of FichaAtendimentoIndividualMasterTransport's entry list. It reuses the
 * common-package types for problems, SIA exams, OCI requests and measurements that the dental
 * entry also holds, so a change to them reaches both forms.
 */
package br.gov.bradebex.esus.cds.transport.dto.atendimentoindividual;

import br.gov.bradebex.esus.cds.transport.dto.common.LotacaoHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.MedicoesTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.OutrosSiaTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.ProblemaCondicaoTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.SolicitacaoOciTransport;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One citizen's individual attendance: identification, care data, evaluated problems, exams,
 * measurements, NASF/eMulti actions (NasfDbEnum ids) and condutas (TipoEncaminhamentoIndividualDbEnum
 * ids).
 */
@Getter
@Setter
public class FichaAtendimentoIndividualChildTransport {

	private String numeroProntuario;
	private String cnsCidadao;
	private String cpfCidadao;
	private Date dataNascimento;
	private Long localDeAtendimento;
	private Long sexo;
	private Long turno;
	private Long tipoAtendimento;
	private Long aleitamentoMaterno;
	private Date dumDaGestante;
	private Integer idadeGestacional;
	private Long atencaoDomiciliarModalidade;
	private List<ProblemaCondicaoTransport> problemasCondicoes;
	private List<OutrosSiaTransport> outrosSia;
	private List<SolicitacaoOciTransport> solicitacoesOci;
	/**
	 * These Boolean wrappers, like those in the other transports, can be null as well as true or
	 * false; unboxing a null one throws NullPointerException.
	 */
	private Boolean vacinaEmDia;
	private Boolean ficouEmObservacao;
	private List<Long> nasfs;
	private List<Long> condutas;
	private Boolean stGravidezPlanejada;
	private Integer nuGestasPrevias;
	private Integer nuPartos;
	private Long racionalidadeSaude;
	private MedicoesTransport medicoes;
	private Date dataHoraInicialAtendimento;
	private Date dataHoraFinalAtendimento;
	private Long tipoParticipacaoCidadao;
	private Long tipoParticipacaoProfissionalConvidado;
	private Boolean mchatPreenchido;
	/**
	 * Same LotacaoHeaderTransport type as the header's lotações, but held per entry.
	 */
	private LotacaoHeaderTransport finalizadorObservacao;

}
