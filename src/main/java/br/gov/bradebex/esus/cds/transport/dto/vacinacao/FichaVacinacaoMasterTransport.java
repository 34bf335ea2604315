/*
 * Lombok bean at the top of the vaccination transport tree: it owns the form's uuid, origin type
 * and header, and each list element is a FichaVacinacaoChildTransport holding that citizen's
 * VacinaRowTransport rows.
 */
package br.gov.bradebex.esus.cds.transport.dto.vacinacao;

import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Vaccination form (FV): the header and one entry per citizen vaccinated.
 */
@Getter
@Setter
public class FichaVacinacaoMasterTransport {

	private String uuidFicha;
	private Integer tpCdsOrigem;
	private UnicaLotacaoHeaderTransport headerTransport;
	private List<FichaVacinacaoChildTransport> vacinacoes;

}
