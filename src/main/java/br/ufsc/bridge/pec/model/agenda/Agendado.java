/*
 * Maps one scheduled appointment row of TB_AGENDADO as a JPA entity. It links lazily to the booked
 * lotação, the prontuário, the situation, the origin, the creator and the care location, and it
 * holds the fields that track the appointment's exchange with the online agenda. Lombok generates
 * the accessors, except for data, whose handwritten setter keeps only the calendar day. The two
 * online-agenda enums are persisted by constant name, while tipoAgendamento is persisted by
 * position.
 */
package br.ufsc.bridge.pec.model.agenda;

import br.gov.bradebex.esus.model.res.Prontuario;
import br.ufsc.bridge.pec.model.agenda.agendaonline.SituacaoCidadaoAgendamentoOnlinePec;
import br.ufsc.bridge.pec.model.agenda.agendaonline.SituacaoSincronizacaoAgendaOnlinePec;
import br.ufsc.bridge.pec.model.common.CdsLocalAtendimento;
import br.ufsc.bridge.pec.model.enums.TipoAgendamento;
import br.ufsc.bridge.pec.model.lotacao.Lotacao;
import br.ufsc.bridge.pec.model.origem.Origem;
import br.ufsc.bridge.pec.model.papel.AtorPapel;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name="TB_AGENDADO")
public class Agendado {

	private static final String SEQUENCE_NAME = "SQ_AGENDADO_COSEQAGENDADO";

	/**
	 * With allocationSize 1, each insert draws exactly one value from the named sequence instead
	 * of reserving a block of ids in memory.
	 */
	@Id
	@SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@Column(name = "CO_SEQ_AGENDADO")
	private Long id;

	/**
	 * Relação 1:1 com lotação utilizada na data e hora reservadas.
	 * Ou seja: a lotação a que pertence o armário ou consultório reservados.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_LOTACAO_AGENDADA")
	private Lotacao lotacaoAgendada;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_PRONTUARIO")
	private Prontuario prontuario;

	/**
	 * Lombok's setter is suppressed here, so setData below is the only way to assign this field.
	 */
	@Setter(value = AccessLevel.NONE)
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_AGENDADO", nullable=false)
	private Date data;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HR_INICIAL_AGENDADO", nullable=false)
	private Date horarioInicial;

	@Column(name = "DS_OBSERVACAO")
	private String observacao;

	/**
	 * With no EnumType given, the constant's ordinal is stored, so reordering or inserting
	 * TipoAgendamento constants changes the meaning of existing rows.
	 */
	@Enumerated
	@Column(name = "TP_AGENDAMENTO")
	private TipoAgendamento tipoAgendamento;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_MOTIVO_RESERVA")
	private MotivoReserva motivoReserva;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ST_AGENDADO", nullable=false)
	private SituacaoAgendamento situacaoAgendamento;

	@Column(name = "DS_OUTRO_MOTIVO_RESERVA")
	private String outroMotivoReserva;

	/**
	 * Relacionamento com a origem do agendamento, campo usado para diferenciar
	 * os agendamentos feitos no PEC, no IPEC e nos aplicativos de terceiros.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_ORIGEM")
	private Origem origem;

	@OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_ATOR_PAPEL_CRIADOR")
    private AtorPapel responsavelCriador;

	/**
	 * Horário em que o agendamento (reserva) foi criado.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_CRIACAO")
	private Date dataCriacao;

	@Column(name = "UUID_AGENDAMENTO")
    private String uuidAgendamento;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_ULTIMA_TENTATIVA_ENVIO")
    private Date dataUltimaTentativaEnvio;

	/**
	 * This is stored by constant name, so renaming a SituacaoSincronizacaoAgendaOnlinePec constant
	 * makes existing rows no longer match it, and the mapping requires a value.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ST_SINCRONIZACAO", nullable=false)
    private SituacaoSincronizacaoAgendaOnlinePec situacaoSincronizacao;

	/**
	 * This is also stored by name, but it is nullable, so a row may carry no citizen situation at
	 * all.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ST_CIDADAO_AGENDAMENTO_ONLINE")
	private SituacaoCidadaoAgendamentoOnlinePec situacaoCidadaoAgendamentoOnline;

	@Column(name = "DS_ULTIMA_TENTATIVA")
    private String descricaoUltimaTentativa;

	/**
	 * NumericBooleanType writes true as 1 and false as 0, and Lombok names the getter for this
	 * Boolean field getIsForaUbs.
	 */
	@Column(name = "ST_FORA_UBS")
	@Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean  isForaUbs;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_LOCAL_ATEND")
	private CdsLocalAtendimento localAtendimento;

	/**
	 * Indica se deve ou não ser suprimida a notificação de envio ao app do cidadão desse agendamento.
	 */
	@Column(name = "ST_SUPRIME_NOTIFICACAO_AGONL")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean suprimeNotificacaoAgendaOnline;

	@Column(name = "ST_ENVIOU_EMAIL_CIDADAO")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean enviouEmailCidadao;

	/**
	 * Keeps only the start of the day in the JVM's default time zone, so an instant at 14:35 local
	 * time becomes 00:00 of the same local day. A null argument is ignored and leaves the current
	 * value untouched.
	 */
	public void setData(Date data) {
		if (data != null) {
			// Truncation goes through ZonedDateTime because truncating the raw Instant would cut
			// at UTC midnight, which differs from local midnight whenever the default zone is not
			// UTC.
			this.data = Date.from(ZonedDateTime.ofInstant(data.toInstant(), ZoneId.systemDefault())
					.truncatedTo(ChronoUnit.DAYS)
					.toInstant());
		}
	}

}
