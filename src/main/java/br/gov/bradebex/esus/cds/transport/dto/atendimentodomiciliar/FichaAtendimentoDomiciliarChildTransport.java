/*
 * Holds one entry with a Lombok getter and setter per field and no checks; each element of
 * FichaAtendimentoDomiciliarMasterTransport's entry list is one of these.
 */
package br.gov.bradebex.esus.cds.transport.dto.atendimentodomiciliar;

import br.gov.bradebex.esus.cds.transport.dto.common.ProblemaCondicaoTransport;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One citizen's home care attendance: the conditions evaluated (SituacaoPresenteDbEnum ids),
 * the SIGTAP procedures, the problems/conditions of the PEC and the conduta
 * (CondutaDesfechoDbEnum id); the CIAP/CID codes come from the problems/conditions.
 */
@Getter
@Setter
public class FichaAtendimentoDomiciliarChildTransport {

	private Long turno;
	private String cnsCidadao;
	private String cpfCidadao;
	private Date dataNascimento;
	private Long sexo;
	private Long localAtendimento;
	private Long atencaoDomiciliarModalidade;
	private Long tipoAtendimento;
	private List<Long> condicoesAvaliadas;
	private List<String> procedimentos;
	/**
	 * The individual and dental entries use the same ProblemaCondicaoTransport type, so a change
	 * to it reaches all three.
	 */
	private List<ProblemaCondicaoTransport> problemasCondicoes;
	private Long condutaDesfecho;

}
