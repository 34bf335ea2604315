/*
 * Maps TB_LOTE_TRANSP_ITEM_NODO rows to a JPA entity holding a sent flag, the time of the latest
 * attempt and a lazily loaded link to a Node through CO_NODO_DESTINO.
 */
package br.ufsc.bridge.pec.model.transmissao;

import java.io.Serializable;
import java.time.Instant;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_LOTE_TRANSP_ITEM_NODO")
@Getter
@Setter
public class LoteTransporteItemNodo implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_LOTE_TRANSP_ITEM_NODO")
	private Long id;

	/**
	 * Hibernate's NumericBooleanType stores the flag in a numeric column, 1 for true and 0 for
	 * false; a null Boolean stays null.
	 */
	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_ENVIADO")
	private Boolean enviado;

	@Column(name = "DT_ULTIMA_TENTATIVA")
	private Instant dtUltimaTentativa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_NODO_DESTINO")
	private Node nodoDestino;

}
