/*
 * JPA entity on TB_APLICACAO_MEDICAMENTO that maps only its key column CO_APLICACAO_MEDICAMENTO to
 * id. Lombok generates the getter and setter.
 */
package br.gov.bradebex.esus.model.res.receita;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_APLICACAO_MEDICAMENTO")
@Getter
@Setter
public class AplicacaoMedicamento implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_APLICACAO_MEDICAMENTO")
	private Long id;

}
