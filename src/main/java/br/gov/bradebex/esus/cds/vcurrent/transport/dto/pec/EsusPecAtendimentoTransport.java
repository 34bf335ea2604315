/*
 * Lombok bean that bundles, under one citizen identity, the master transports of the individual,
 * home, dental, vaccination, procedures and other forms from a single attendance. A consumer reads
 * each ficha field and skips the null ones. Two of the kinds, vaccination and procedures, are the
 * master transports whose child and row classes sit in the vacinacao and procedimento packages.
 */
package br.gov.bradebex.esus.cds.vcurrent.transport.dto.pec;

import br.gov.bradebex.esus.cds.transport.dto.atendimentodomiciliar.FichaAtendimentoDomiciliarMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoindividual.FichaAtendimentoIndividualMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoodontologico.FichaAtendimentoOdontologicoMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeTransport;
import br.gov.bradebex.esus.cds.transport.dto.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaTransport;
import br.gov.bradebex.esus.cds.transport.dto.consumoalimentar.FichaConsumoAlimentarTransport;
import br.gov.bradebex.esus.cds.transport.dto.procedimento.FichaProcedimentoMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.vacinacao.FichaVacinacaoMasterTransport;

import lombok.Getter;
import lombok.Setter;

/**
 * One PEC attendance: its citizen and the fichas of the kinds it produced; a kind it did not produce is null.
 */
@Getter
@Setter
public class EsusPecAtendimentoTransport {

	/**
	 * The citizen is identified here by CNS and CPF; the vaccination and procedure child entries
	 * carry their own cnsCidadao and cpfCidadao, and nothing here keeps the two in step.
	 */
	private String cnsCidadao;
	private String cpfCidadao;
	private FichaAtendimentoDomiciliarMasterTransport fichaAtendimentoDomiciliar;
	private FichaAtendimentoIndividualMasterTransport fichaAtendimentoIndividual;
	private FichaAtendimentoOdontologicoMasterTransport fichaAtendimentoOdontologico;
	private FichaAvaliacaoElegibilidadeTransport fichaAvaliacaoElegibilidade;
	private FichaComplementarZikaMicrocefaliaTransport fichaComplementarZikaMicrocefalia;
	private FichaVacinacaoMasterTransport fichaVacinacao;
	private FichaProcedimentoMasterTransport fichaProcedimentos;
	private FichaConsumoAlimentarTransport fichaConsumoAlimentar;

}
