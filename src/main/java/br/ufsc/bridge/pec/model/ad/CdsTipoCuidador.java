/*
 * JPA entity that maps only its table's primary key, with accessors generated by Lombok.
 */
package br.ufsc.bridge.pec.model.ad;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_CDS_TIPO_CUIDADOR")
@Getter
@Setter
public class CdsTipoCuidador implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generated value is declared, so the id is set by the caller.
	 */
	@Id
	@Column(name = "CO_SEQ_CDS_TIPO_CUIDADOR")
	private Long id;

}
