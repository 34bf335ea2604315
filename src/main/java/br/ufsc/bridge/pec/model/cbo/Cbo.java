/*
 * JPA entity with an id and the CO_CBO_2002 code held as text.
 */
package br.ufsc.bridge.pec.model.cbo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_CBO")
@Getter
@Setter
public class Cbo implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_CBO")
	private Long id;

	/**
	 * Mapped as a String, so the code is stored and compared as text.
	 */
	@Column(name = "CO_CBO_2002")
	private String cbo2002;

}
