/*
 * Holds one entry with a Lombok getter and setter per field and no checks, and serves as the
 * element type of FichaAtendimentoOdontologicoMasterTransport's entry list. Unlike the home care
 * entry, whose procedimentos are plain strings, its procedures are ProcedimentoQuantidadeTransport
 * pairs of code and count. The problems, SIA exams, OCI requests and measurements use the same
 * common types as the individual entry.
 */
package br.gov.bradebex.esus.cds.transport.dto.atendimentoodontologico;

import br.gov.bradebex.esus.cds.transport.dto.common.MedicoesTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.OutrosSiaTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.ProblemaCondicaoTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.SolicitacaoOciTransport;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One citizen's dental attendance. Multiple-choice answers hold enum ids: vigilanciaEmSaudeBucal
 * (VigilanciaEmSaudeBucalDbEnum), fornecimento (TipoFornecimentoDbEnum), condutas
 * (TipoEncaminhamentoOdontoDbEnum); procedimentos are SIGTAP codes with their quantities.
 */
@Getter
@Setter
public class FichaAtendimentoOdontologicoChildTransport {

	private String numeroProntuario;
	private String cnsCidadao;
	private String cpfCidadao;
	private Date dataNascimento;
	private Long localAtendimento;
	/**
	 * gestante and necessidadesEspeciais are Boolean wrappers, so null is possible besides true
	 * and false.
	 */
	private Boolean gestante;
	private Boolean necessidadesEspeciais;
	private Long tipoAtendimento;
	private Long tipoConsulta;
	private Long sexo;
	private Long turno;
	private List<Long> vigilanciaEmSaudeBucal;
	private List<Long> fornecimento;
	private List<Long> condutas;
	private List<ProcedimentoQuantidadeTransport> procedimentosRealizados;
	private List<OutrosSiaTransport> outrosSia;
	private List<SolicitacaoOciTransport> solicitacoesOci;
	private List<ProblemaCondicaoTransport> problemasCondicoes;
	private MedicoesTransport medicoes;
	private Date dataHoraInicialAtendimento;
	private Date dataHoraFinalAtendimento;
	private Long tipoParticipacaoCidadao;
	private Long tipoParticipacaoProfissionalConvidado;

}
