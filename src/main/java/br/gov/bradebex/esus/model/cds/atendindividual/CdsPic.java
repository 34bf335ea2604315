/*
 * JPA entity over TB_CDS_PIC that maps only the key CO_SEQ_CDS_PIC and is queried through QCdsPic,
 * with Lombok getters and setters.
 */
package br.gov.bradebex.esus.model.cds.atendindividual;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_CDS_PIC")
@Getter
@Setter
public class CdsPic implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_CDS_PIC")
	private Long id;

}
