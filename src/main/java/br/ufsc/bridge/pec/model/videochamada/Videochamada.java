/*
 * JPA entity for TB_VIDEOCHAMADA. It maps an id and start and end instants, with Lombok generating
 * the getters and setters.
 */
package br.ufsc.bridge.pec.model.videochamada;

import java.io.Serializable;
import java.time.Instant;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_VIDEOCHAMADA")
@Getter
@Setter
public class Videochamada implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_VIDEOCHAMADA")
	private Long id;

	/**
	 * Both time columns use Instant, so values are points on the timeline with no time zone
	 * attached.
	 */
	@Column(name = "DT_INICIO")
	private Instant dataInicio;

	@Column(name = "DT_FIM")
	private Instant dataFim;

}
