/*
 * Lombok getter/setter holder with no logic, one instance per problem/condition. Every attendance
 * field is repeated in each instance, so the problems of one attendance carry identical copies of
 * it.
 */
package br.gov.alnovex.report.business.impl.etl.fato.atendimentodomiciliar.model;

import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.alnovex.report.business.impl.etl.fato.common.ProblemaCondicaoDto;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * One problem/condition of a home care attendance, under the key of its attendance row
 * (coFatAtendDomiciliar).
 */
@Getter
@Setter
public class FatoAtendimentoDomiciliarProblemasDTO {

	private Long coFatAtendDomiciliar;
	private String uuidFicha;
	private String uuidDadoTransp;
	private Integer atendimento;
	private Long tipoFicha;
	private Long tipoOrigemDadoTransp;
	private Integer cdsTipoOrigem;
	private Date data;
	private Long turno;
	private String codigoIbgeMunicipio;
	private LotacaoFicha lotacaoPrincipal;
	private LotacaoFicha lotacaoAtendCompartilhado;
	/**
	 * The problem itself, in the common ProblemaCondicaoDto type.
	 */
	private ProblemaCondicaoDto problemaCondicao;

}
