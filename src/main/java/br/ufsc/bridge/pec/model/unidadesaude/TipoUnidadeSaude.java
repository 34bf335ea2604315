/*
 * Maps TB_TIPO_UNIDADE_SAUDE to a JPA entity with a sequence-generated id, a description of at
 * most 60 characters and a required numeric code stored in CO_TIPO_UNIDADE_CNES.
 */
package br.ufsc.bridge.pec.model.unidadesaude;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table( name = "TB_TIPO_UNIDADE_SAUDE" )
public class TipoUnidadeSaude implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String SEQUENCE_NAME = "SQ_TPUNIDADESAUDE_COSEQTPUNSD";
	
	/**
	 * An allocationSize of 1 makes each insert fetch exactly one value from the database sequence,
	 * starting at 1, so assigned ids follow the sequence one to one.
	 */
	@Id
    @SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator=SEQUENCE_NAME)
	@Column(name = "CO_SEQ_TIPO_UNIDADE_SAUDE")
	private Long id;

	@Column(name = "NO_TIPO_UNIDADE_SAUDE", nullable = false, length = 60)
	private String descricao;

	/**
	 * The column is declared not null, so codigoMs has to be set before the row is written; the
	 * no-argument constructor leaves it null.
	 */
	@Column(name = "CO_TIPO_UNIDADE_CNES", nullable = false)
	private Long codigoMs;

	public TipoUnidadeSaude() {
	}

	/**
	 * Fills all three columns at once, including id, which otherwise comes from the sequence on
	 * persist.
	 */
	public TipoUnidadeSaude(Long id, String descricao, Long codigoMs) {
		this.id = id;
		this.descricao = descricao;
		this.codigoMs = codigoMs;
	}

    public Long getId() {
        return this.id;
    }
	
	public String getDescricao() {
		return this.descricao;
	}

	public Long getCodigoMs() {
		return this.codigoMs;
	}

	public void setId( final Long id ) {
		this.id = id;
	}

	public void setDescricao( final String descricao ) {
		this.descricao = descricao;
	}

	public void setCodigoMs( final Long codigoMs ) {
		this.codigoMs = codigoMs;
	}

}
