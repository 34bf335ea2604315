/*
 * Holds a Lombok bean with no logic that places three LotacaoTransport values side by side: the
 * evolution's lotação, the requester's and the executor's. Because LotacaoTransport compares by
 * value, equals tells whether two of them name the same lotação.
 */
package br.gov.bradebex.esus.cds.transport.dto.cuidadocompartilhado;

import br.gov.bradebex.esus.cds.transport.dto.common.LotacaoTransport;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * One evolution of a shared care between a requesting and an executing professional, with the
 * citizen, the codes of the problem and the priority.
 */
@Getter
@Setter
public class CuidadoCompartilhadoTransport {

	private String uuidCuidadoCompartilhado;
	private String uuidEvolucao;
	private Integer coSequencialEvolucao;
	private LotacaoTransport lotacaoEvolucao;
	private LotacaoTransport solicitante;
	private LotacaoTransport executante;
	private Date dataEvolucao;
	/**
	 * dataEvolucaoAnterior is kept next to dataEvolucao; this class does not check their order.
	 */
	private Date dataEvolucaoAnterior;
	private Date dataCriacaoCuidado;
	private Long condutaEvolucao;
	private Integer tpCdsOrigem;
	private String cnsCidadao;
	private String cpfCidadao;
	private Long sexoCidadao;
	private Date dataNascimentoCidadao;
	private String cid10;
	private String ciap;
	private String uuidFichaOrigem;
	private Integer tpDadoTranspFichaOrigem;
	private Integer prioridadeCuidado;
	private Integer reclassificacaoPrioridadeCuidado;

}
