/*
 * Maps TB_DOENCA_CARDIACA_AUTORREFERIDO to an entity whose only persistent state is the primary
 * key, exposed through Lombok accessors.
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
@Table(name = "TB_DOENCA_CARDIACA_AUTORREFERIDO")
@Getter
@Setter
public class DoencaCardiacaAutorreferido implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_DOENCA_CARDIACA_AUTORREFERIDO")
	private Long id;

}
