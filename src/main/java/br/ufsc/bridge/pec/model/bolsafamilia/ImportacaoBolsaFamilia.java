/*
 * JPA entity with an id and a vigência column kept as text.
 */
package br.ufsc.bridge.pec.model.bolsafamilia;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_IMPORTACAO_BOLSA_FAMILIA")
@Getter
@Setter
public class ImportacaoBolsaFamilia implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_IMPORTACAO_BOLSA_FAM")
	private Long id;

	/**
	 * Kept as a String, so any period comparison on it is textual, not by date.
	 */
	@Column(name = "DS_VIGENCIA")
	private String vigencia;

}
