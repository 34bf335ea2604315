/*
 * Maps TB_CDS_CONDUTA to a JPA entity holding only its key, with Lombok accessors.
 */
package br.gov.bradebex.esus.model.res;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_CDS_CONDUTA")
@Getter
@Setter
public class CdsConduta implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key column is CO_CDS_TIPO_CONDUTA, which does not follow the table name.
	 */
	@Id
	@Column(name = "CO_CDS_TIPO_CONDUTA")
	private Long id;

}
