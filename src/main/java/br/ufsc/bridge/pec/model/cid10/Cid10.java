/*
 * JPA entity that maps only the primary key of its table; Lombok writes the accessors.
 */
package br.ufsc.bridge.pec.model.cid10;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_CID10")
@Getter
@Setter
public class Cid10 implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generated value is declared, so the id must be supplied before persisting.
	 */
	@Id
	@Column(name = "CO_SEQ_CID10")
	private Long id;

}
