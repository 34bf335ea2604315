/*
 * Maps TB_NODE rows to a serializable JPA entity with a numeric key and a hostname string;
 * LoteTransporteItemNodo refers to it as its destination node.
 */
package br.ufsc.bridge.pec.model.transmissao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_NODE")
@Getter
@Setter
public class Node implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_NODE")
	private Long id;

	@Column(name = "DS_HOSTNAME")
	private String hostname;

}
