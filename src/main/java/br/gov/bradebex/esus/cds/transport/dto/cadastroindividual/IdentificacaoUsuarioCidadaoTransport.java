/*
 * Holds a Lombok bean with no logic that CadastroIndividualTransport holds as
 * identificacaoUsuarioCidadao; its birth and origin fields match those on
 * FichaAvaliacaoElegibilidadeTransport under other names.
 */
package br.gov.bradebex.esus.cds.transport.dto.cadastroindividual;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * Who an individual registration is about: documents, birth, origin, and the family head.
 */
@Getter
@Setter
public class IdentificacaoUsuarioCidadaoTransport {

	private String cnsCidadao;
	private String cpfCidadao;
	private Date dataNascimentoCidadao;
	private Long sexoCidadao;
	private Long racaCorCidadao;
	private Long etnia;
	private Long nacionalidadeCidadao;
	private Long paisNascimento;
	private String codigoIbgeMunicipioNascimento;
	private Date dtNaturalizacao;
	private Date dtEntradaBrasil;
	private Boolean desconheceNomeMae;
	private Boolean desconheceNomePai;
	private String microArea;
	/**
	 * statusEhResponsavel is kept apart from cnsResponsavelFamiliar and cpfResponsavelFamiliar;
	 * this class does not tie them together.
	 */
	private Boolean statusEhResponsavel;
	private String cnsResponsavelFamiliar;
	private String cpfResponsavelFamiliar;

}
