/*
 * Holds a Lombok bean with no logic and no child entries. Each of the six exams is a pair of
 * fields, a Long result and a Date, such as resultadoTesteOlhinho with dataTesteOlhinho. This
 * class requires neither field of a pair when the other is set.
 */
package br.gov.bradebex.esus.cds.transport.dto.complementarzikamicrocefalia;

import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * Complementary form on Zika / microcephaly: the child, the family head and the results
 * (FichaComplementarZikaMicrocefaliaResultadoExameDbEnum ids) and dates of six exams.
 */
@Getter
@Setter
public class FichaComplementarZikaMicrocefaliaTransport {

	private String uuidFicha;
	private Integer tpCdsOrigem;
	private UnicaLotacaoHeaderTransport headerTransport;
	private Long turno;
	private String cnsCidadao;
	private String cpfCidadao;
	private String cnsResponsavelFamiliar;
	private String cpfResponsavelFamiliar;
	private Long resultadoTesteOlhinho;
	private Date dataTesteOlhinho;
	private Long resultadoTesteOrelhinha;
	private Date dataTesteOrelhinha;
	private Long resultadoExameFundoOlho;
	private Date dataExameFundoOlho;
	private Long resultadoTransfontanela;
	private Date dataTransfontanela;
	private Long resultadoTomografia;
	private Date dataTomografia;
	private Long resultadoRessonancia;
	private Date dataRessonancia;

}
