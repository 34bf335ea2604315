/*
 * Mutable bean whose Lombok-generated getters and setters carry one entry of
 * FichaProcedimentoMasterTransport.atendProcedimentos; every field, including the procedure list
 * and the nested MedicoesTransport, may be left null, since nothing here checks or defaults them.
 */
package br.gov.bradebex.esus.cds.transport.dto.procedimento;

import br.gov.bradebex.esus.cds.transport.dto.common.MedicoesTransport;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One citizen's care on a procedures form: the SIGTAP codes of the procedures done and the
 * measurements.
 */
@Getter
@Setter
public class FichaProcedimentoChildTransport {

	private Long turno;
	private String numProntuario;
	private String cnsCidadao;
	private String cpfCidadao;
	private Date dtNascimento;
	private Long sexo;
	private Long localAtendimento;
	private Boolean statusEscutaInicialOrientacao;
	private List<String> procedimentos;
	private Date dataHoraInicialAtendimento;
	private Date dataHoraFinalAtendimento;
	private MedicoesTransport medicoes;

}
