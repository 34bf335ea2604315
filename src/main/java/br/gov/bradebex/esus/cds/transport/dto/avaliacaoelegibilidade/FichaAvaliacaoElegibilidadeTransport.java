/*
 * Holds a Lombok bean with no logic and no child entries: the citizen's data sits directly on the
 * form, next to a VariasLotacoesHeaderTransport. Its citizen block mirrors the fields of
 * IdentificacaoUsuarioCidadaoTransport under slightly different names, for example
 * dataNaturalizacao against dtNaturalizacao.
 */
package br.gov.bradebex.esus.cds.transport.dto.avaliacaoelegibilidade;

import br.gov.bradebex.esus.cds.transport.dto.common.VariasLotacoesHeaderTransport;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Home care eligibility assessment: the citizen, the caregiver, the conditions found
 * (SituacaoPresenteDbEnum ids), the conclusion and, when ineligible, why (TipoInelegivelDbEnum
 * ids).
 */
@Getter
@Setter
public class FichaAvaliacaoElegibilidadeTransport {

	private String uuidFicha;
	private Integer tpCdsOrigem;
	private VariasLotacoesHeaderTransport headerTransport;
	private Long turno;
	private String cnsCidadao;
	private String cpfCidadao;
	private Date dataNascimento;
	private Long sexo;
	private Long racaCor;
	private Long etnia;
	private Long nacionalidade;
	private Long paisNascimento;
	private String codigoIbgeMunicipioNascimento;
	private Date dataNaturalizacao;
	private Date dataEntradaBrasil;
	/**
	 * Boolean wrappers, so null is possible besides true and false.
	 */
	private Boolean desconheceNomeMae;
	private Boolean desconheceNomePai;
	private String codigoIbgeMunicipioResidencia;
	private String tipoLogradouro;
	private Long procedencia;
	/**
	 * Three separate CID-10 strings, one principal and two secondary, rather than a list; each may
	 * be null.
	 */
	private String cid10Principal;
	private String cid10SecundarioUm;
	private String cid10SecundarioDois;
	private List<Long> condicoesAvaliadas;
	private Long conclusaoDestinoElegivel;
	private Long tipoElegibilidade;
	private List<Long> motivosInelegibilidade;
	private Long cuidador;
	private String cnsCuidador;
	private String cpfCuidador;

}
