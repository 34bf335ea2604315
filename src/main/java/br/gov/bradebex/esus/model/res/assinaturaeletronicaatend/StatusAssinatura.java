/*
 * Maps TB_STATUS_ASSINATURA to a JPA entity holding only its key, with the getter and setter from
 * Lombok.
 */
package br.gov.bradebex.esus.model.res.assinaturaeletronicaatend;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_STATUS_ASSINATURA")
@Getter
@Setter
public class StatusAssinatura implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The id is assigned by the caller, not generated.
	 */
	@Id
	@Column(name = "CO_STATUS_ASSINATURA")
	private Long id;

}
