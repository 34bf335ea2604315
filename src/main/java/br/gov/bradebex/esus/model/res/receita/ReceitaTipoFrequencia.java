/*
 * JPA entity on TB_RECEITA_TIPO_FREQUENCIA mapping only the CO_SEQ_RECEITA_TIPO_FREQUENCIA key to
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
@Table(name = "TB_RECEITA_TIPO_FREQUENCIA")
@Getter
@Setter
public class ReceitaTipoFrequencia implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_RECEITA_TIPO_FREQUENCIA")
	private Long id;

}
