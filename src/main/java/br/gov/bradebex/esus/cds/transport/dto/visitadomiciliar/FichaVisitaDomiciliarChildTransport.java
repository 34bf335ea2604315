/*
 * Lombok bean for one element of FichaVisitaDomiciliarMasterTransport.visitasDomiciliares; unlike
 * the procedure and vaccination entries, it carries microArea and tipoDeImovel and has no record
 * number.
 */
package br.gov.bradebex.esus.cds.transport.dto.visitadomiciliar;

import br.gov.bradebex.esus.cds.transport.dto.common.MedicoesTransport;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One home visit: whom, the motives (MotivoVisitaDbEnum ids), the outcome (DesfechoDbEnum id) and
 * the measurements.
 */
@Getter
@Setter
public class FichaVisitaDomiciliarChildTransport {

	private Long turno;
	private String microArea;
	private Long tipoDeImovel;
	private String cnsCidadao;
	private String cpfCidadao;
	private Date dtNascimento;
	private Long sexo;
	private Boolean statusVisitaCompartilhadaOutrosProfissionais;
	/**
	 * A List, not a Set, so nothing here stops the same motive id from appearing twice.
	 */
	private List<Long> motivosVisita;
	private Long desfecho;
	private MedicoesTransport medicoes;

}
