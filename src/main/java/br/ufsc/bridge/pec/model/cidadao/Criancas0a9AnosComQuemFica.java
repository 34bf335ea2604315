/*
 * JPA entity mapped to TB_CRIANCAS0A9_ANOS_COM_QUEM_FICA that carries only its primary key, read
 * and written through Lombok-generated accessors.
 */
package br.ufsc.bridge.pec.model.cidadao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_CRIANCAS0A9_ANOS_COM_QUEM_FICA")
@Getter
@Setter
public class Criancas0a9AnosComQuemFica implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_CRIANCAS0A9_ANOS_COM_QUEM_FICA")
	private Long id;

}
