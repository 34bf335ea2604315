/*
 * Maps a TB_PROCEDIMENTO row to a read-write bean holding a code, competence, name, filter name,
 * age limits, group number, activity flag and a lazy link to Complexidade. Lombok supplies every
 * getter and setter.
 */
package br.ufsc.bridge.pec.model.procedimento;

import br.ufsc.bridge.pec.model.unidadesaude.Complexidade;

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

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_PROCEDIMENTO")
@Getter
@Setter
public class Procedimento implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_PROCEDIMENTO")
	private Long id;

	@Column(name = "DS_CODIGO_MS")
	private String codigoMS;

	@Column(name = "DS_COMPETENCIA")
	private String competencia;

	/**
	 * Loaded only on first access, so reading it after the persistence session closes may fail.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_COMPLEXIDADE")
	private Complexidade complexidade;

	@Column(name = "NU_GRUPO")
	private Long grupo;

	/**
	 * Integer wrappers, so a column without a limit maps to null rather than 0.
	 */
	@Column(name = "NU_IDADE_MAXIMA")
	private Integer idadeMaxima;

	@Column(name = "NU_IDADE_MINIMA")
	private Integer idadeMinima;

	@Column(name = "NO_PROCEDIMENTO")
	private String nome;

	@Column(name = "NO_FILTRO")
	private String nomeFiltro;

	/**
	 * Hibernate's NumericBooleanType stores the flag as a number: 1 for true, 0 for false.
	 */
	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_ATIVO")
	private Boolean ativo;

}
