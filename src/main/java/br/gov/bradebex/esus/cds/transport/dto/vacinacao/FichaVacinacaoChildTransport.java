/*
 * Lombok bean for one entry of FichaVacinacaoMasterTransport.vacinacoes, carrying identification
 * and attendance fields alongside the list of VacinaRowTransport rows.
 */
package br.gov.bradebex.esus.cds.transport.dto.vacinacao;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One citizen's vaccination: identification, maternal condition and the vaccines applied.
 */
@Getter
@Setter
public class FichaVacinacaoChildTransport {

	private Long turno;
	private String numProntuario;
	private String cnsCidadao;
	private String cpfCidadao;
	private Date dtNascimento;
	private Long sexo;
	private Long localAtendimento;
	private Boolean viajante;
	private Boolean comunicanteHanseniase;
	private Long condicaoMaternal;
	private Date dataHoraInicialAtendimento;
	private Date dataHoraFinalAtendimento;
	/**
	 * One VacinaRowTransport per vaccine applied in this attendance; nothing here keeps the list
	 * non-null or non-empty.
	 */
	private List<VacinaRowTransport> vacinas;

}
