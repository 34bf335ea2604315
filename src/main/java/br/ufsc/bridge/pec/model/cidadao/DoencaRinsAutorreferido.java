/*
 * JPA entity on TB_DOENCA_RINS_AUTORREFERIDO holding only a primary key, with getter and setter
 * generated by Lombok.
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
@Table(name = "TB_DOENCA_RINS_AUTORREFERIDO")
@Getter
@Setter
public class DoencaRinsAutorreferido implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_DOENCA_RINS_AUTORREFERIDO")
	private Long id;

}
