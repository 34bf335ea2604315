/*
 * Holds a Lombok bean with no logic; unlike the attendance forms it has no per-citizen child
 * entries, only a single-professional UnicaLotacaoHeaderTransport and a list of
 * ParticipanteRowItemTransport rows.
 */
package br.gov.bradebex.esus.cds.transport.dto.atividadecoletiva;

import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Collective activity form: the activity type (CdsTipoAtividadeColetivaDbEnum id), its themes,
 * target public and practices (CdsTemaReuniaoDbEnum, CdsPublicoAlvoDbEnum and
 * CdsPraticasTemaSaudeDbEnum ids) and its participants.
 */
@Getter
@Setter
public class FichaAtividadeColetivaTransport {

	private String uuidFicha;
	private Integer tpCdsOrigem;
	private UnicaLotacaoHeaderTransport headerTransport;
	private Long turno;
	private Long atividadeTipo;
	private String inep;
	private String cnesLocalAtividade;
	/**
	 * numParticipantes is its own Integer; this class does not derive it from the size of
	 * participantes.
	 */
	private Integer numParticipantes;
	private Integer numAvaliacoesAlteradas;
	private Boolean pseEducacao;
	private Boolean pseSaude;
	private List<Long> temasParaReuniao;
	private List<Long> publicoAlvo;
	private List<Long> temasParaSaude;
	private List<Long> praticasEmSaude;
	private String procedimento;
	private List<ParticipanteRowItemTransport> participantes;

}
