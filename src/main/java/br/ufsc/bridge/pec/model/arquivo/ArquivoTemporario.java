/*
 * JPA entity for a stored temporary file: a key, an identifier enum, its format and status as
 * text, and the file content as bytes.
 */
package br.ufsc.bridge.pec.model.arquivo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_ARQUIVO_TEMPORARIO")
@Getter
@Setter
public class ArquivoTemporario implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Used both as the generator name and as the database sequence name, so the annotations below
	 * stay consistent.
	 */
	private static final String SEQUENCE_NAME = "SQ_ARQUIVOTEMP_COSEQARQTEMP";

	@Id
	@SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@Column(name = "CO_SEQ_ARQUIVO_TEMPORARIO")
	private Long id;

	@Column(name = "DS_CHAVE")
	private String chave;

	/**
	 * Stored by constant name, so renaming a constant leaves existing rows unreadable.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "NO_IDENTIFICADOR")
	private ArquivoTemporarioIdentificadorEnum identificador;

	@Column(name = "NO_FORMATO")
	private String formato;

	@Column(name = "NO_STATUS")
	private String status;

	/**
	 * The whole file content is held in memory as a byte array whenever the entity is loaded.
	 */
	@Column(name = "IM_ARQUIVO")
	private byte[] arquivo;

}
