/*
 * Maps TB_FAT_ATENDIMENTO_DOMICILIAR as a JPA entity that exposes only its Long key,
 * CO_SEQ_FAT_ATEND_DOMICILIAR.
 */
package br.ufsc.bridge.pec.model.relatorio.atendimentodomiciliar;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_FAT_ATENDIMENTO_DOMICILIAR")
@Getter
@Setter
public class FatoAtendimentoDomiciliar implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_FAT_ATEND_DOMICILIAR")
	private Long id;

}
