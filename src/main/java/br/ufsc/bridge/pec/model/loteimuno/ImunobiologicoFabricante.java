/*
 * Maps a manufacturer row of TB_IMUNOBIOLOGICO_FABRICANTE to a JPA entity. Its key comes from a
 * database sequence, and it also holds a name, a second name column, a code and an active flag.
 * Hibernate creates instances through the no-argument constructor and fills them through the
 * fields, while callers use the getters and setters.
 */
package br.ufsc.bridge.pec.model.loteimuno;

import br.ufsc.bridge.pec.model.config.NormalizedClone;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_IMUNOBIOLOGICO_FABRICANTE")
public class ImunobiologicoFabricante implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String SEQUENCE_NAME = "SQ_IMUNOBIOLOGICFBRCNT_CSQMNFB";
	
	/**
	 * allocationSize 1 makes Hibernate fetch one sequence value per insert, so ids match the
	 * sequence without gaps from preallocated blocks. initialValue applies only when Hibernate
	 * creates the sequence itself.
	 */
	@Id
	@SequenceGenerator(initialValue = 38, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME )
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    @Column(name = "CO_SEQ_IMUNOBIOLOGICO_FABRCNT")
    private Long id;

	@Column(name = "NO_FABRICANTE")
    private String nome;
	
	@NormalizedClone
	@Column(name = "NO_FABRICANTE_FILTRO")
    private String nomeFiltro;
	
	@Column(name = "CO_FABRICANTE_RNDS")
    private String codigoRnds;
	
	/**
	 * Stored as 1 or 0 through NumericBooleanType. A NULL column loads as null, so unboxing needs
	 * a check.
	 */
	@Column(name = "ST_ATIVO")
	@Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean ativo;

	/**
	 * Leaves every field null, including id, which stays unset until the entity is persisted.
	 */
	public ImunobiologicoFabricante() {
	}

	public Long getId() {
		return this.id;
	}

	public String getNome() {
		return this.nome;
	}

	public String getNomeFiltro() {
		return this.nomeFiltro;
	}

	public String getCodigoRnds() {
		return codigoRnds;
	}

	public Boolean getAtivo() {
		return ativo;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setNome(final String nome) {
		this.nome = nome;
	}

	public void setNomeFiltro(final String nomeFiltro) {
		this.nomeFiltro = nomeFiltro;
	}

	public void setCodigoRnds(String codigoRnds) {
		this.codigoRnds = codigoRnds;
	}

	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}
	
}
