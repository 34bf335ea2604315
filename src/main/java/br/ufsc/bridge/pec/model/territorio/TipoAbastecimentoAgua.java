/*
 * Maps the TB_TIPO_ABASTECIMENTO_AGUA table to a serializable JPA entity whose only mapped state
 * is the CO_SEQ_TIPO_ABASTECIMENTO_AGUA key, with Lombok generating getId and setId.
 */
package br.ufsc.bridge.pec.model.territorio;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_TIPO_ABASTECIMENTO_AGUA")
@Getter
@Setter
public class TipoAbastecimentoAgua implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_TIPO_ABASTECIMENTO_AGUA")
	private Long id;

}
