/*
 * Maps only the key of a TB_TIPO_ENDERECO row; Lombok adds the accessor pair for it.
 */
package br.ufsc.bridge.pec.model.endereco;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_TIPO_ENDERECO")
@Getter
@Setter
public class TipoEndereco implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_TIPO_ENDERECO")
	private Long id;

}
