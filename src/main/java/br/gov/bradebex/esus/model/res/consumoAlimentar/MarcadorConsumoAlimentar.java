/*
 * Maps TB_MARCADOR_CONSUMO_ALIMENTAR to a JPA entity holding only its key, with Lombok accessors.
 */
package br.gov.bradebex.esus.model.res.consumoAlimentar;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_MARCADOR_CONSUMO_ALIMENTAR")
@Getter
@Setter
public class MarcadorConsumoAlimentar implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key column name is shorter than the table name; the id is not generated.
	 */
	@Id
	@Column(name = "CO_SEQ_MARCADOR_CONSUMO_ALIM")
	private Long id;

}
