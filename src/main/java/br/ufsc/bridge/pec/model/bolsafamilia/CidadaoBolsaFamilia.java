/*
 * JPA entity holding an id and a lazy many-to-one reference to an ImportacaoBolsaFamilia row
 * through its foreign key.
 */
package br.ufsc.bridge.pec.model.bolsafamilia;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_CIDADAO_BOLSA_FAMILIA")
@Getter
@Setter
public class CidadaoBolsaFamilia implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_CIDADAO_BOLSA_FAMILIA")
	private Long id;

	/**
	 * Lazy, so the import's fields are fetched only on first access, and that access needs an open
	 * session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_IMPORTACAO_BOLSA_FAMILIA")
	private ImportacaoBolsaFamilia importacaoBolsaFamilia;

}
