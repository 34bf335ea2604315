/*
 * Maps the TB_TIPO_LOCALIZACAO table to a serializable JPA entity whose only mapped state is the
 * CO_SEQ_TIPO_LOCALIZACAO key, with Lombok generating getId and setId.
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
@Table(name = "TB_TIPO_LOCALIZACAO")
@Getter
@Setter
public class TipoLocalizacao implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_TIPO_LOCALIZACAO")
	private Long id;

}
