/*
 * Maps one row of TB_PRE_NATAL to an object through JPA and Hibernate. The id comes from a
 * database sequence. Many-to-one links point to Problema, Prontuario and TipoGravidez. The columns
 * CO_PROBLEMA and CO_PRONTUARIO are also mapped as read-only Long fields, so their stored key
 * values can be read directly. Two flags are kept as Boolean in Java but stored in numeric
 * columns.
 */
package br.gov.bradebex.esus.model.res.prenatal;

import br.gov.bradebex.esus.model.res.Problema;
import br.gov.bradebex.esus.model.res.Prontuario;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_PRE_NATAL")
public class PreNatal implements Serializable {

	private static final long serialVersionUID = 1427422544706765460L;
	private static final String SEQUENCE_NAME = "SQ_PRENATAL_COSEQPRENATAL";

	/**
	 * With allocationSize 1, each new row takes exactly one value from SQ_PRENATAL_COSEQPRENATAL,
	 * so the ids match the database sequence one for one.
	 */
	@Id
	@SequenceGenerator(initialValue=1,allocationSize=1,sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@Column(name = "CO_SEQ_PRE_NATAL")
	private Long id;
	
	/**
	 * The cascade covers PERSIST and MERGE only. Saving or merging a PreNatal also saves or merges
	 * the linked Problema. Removing a PreNatal does not remove the Problema.
	 */
	@ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE}) 
	@JoinColumn(name = "CO_PROBLEMA")
	private Problema problema;
	
	/**
	 * This maps the same column as problema, so insertable and updatable are false, and only the
	 * association writes it. The value is filled when the row is read. Calling setProblema does
	 * not change it in memory.
	 */
	@Column(name = "CO_PROBLEMA", insertable = false, updatable = false)
	private Long problemaId;
	
	@ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE})
	@JoinColumn(name = "CO_PRONTUARIO")
	private Prontuario prontuario;
	
	/**
	 * This is a read-only copy of CO_PRONTUARIO, under the same rule as problemaId. Only the
	 * prontuario association writes the column.
	 */
	@Column(name = "CO_PRONTUARIO", insertable = false, updatable = false)
	private Long prontuarioId;
	
	@ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE})
	@JoinColumn(name = "TP_GRAVIDEZ")
	private TipoGravidez tipoGravidez;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_DESFECHO")
	private Date dataDesfecho;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_ULTIMA_MENSTRUACAO")
	private Date ultimoDum;
	
	/**
	 * NumericBooleanType stores the flag as a number. New instances start as false rather than
	 * null.
	 */
	@Column(name = "ST_ALTO_RISCO")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean altoRisco = false;
	
	/**
	 * Unlike altoRisco, this has no default, so it stays null and is stored as NULL unless it is
	 * set.
	 */
	@Column(name = "ST_GRAVIDEZ_PLANEJADA")
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean gravidezPlanejada;

	@Column(name = "CO_UNICO_PRE_NATAL")
	private Long coUnicoPreNatal;

	
	/**Getters*/
	public Long getId() {
		return id;
	}

	public Problema getProblema() {
		return problema;
	}

	public Long getProblemaId() {
		return problemaId;
	}

	public Prontuario getProntuario() {
		return prontuario;
	}

	public Long getProntuarioId() {
		return prontuarioId;
	}

	public TipoGravidez getTipoGravidez() {
		return tipoGravidez;
	}

	public Date getDataDesfecho() {
		return dataDesfecho;
	}

	public Date getUltimoDum() {
		return ultimoDum;
	}

	public Boolean getAltoRisco() {
		return altoRisco;
	}

	public Boolean getGravidezPlanejada() {
		return gravidezPlanejada;
	}

	public Long getCoUnicoPreNatal() {
		return coUnicoPreNatal;
	}
	
	/**Setters*/
	public void setId(final Long id) {
		this.id = id;
	}

	public void setProblema(final Problema problema) {
		this.problema = problema;
	}

	public void setProntuario(final Prontuario prontuario) {
		this.prontuario = prontuario;
	}

	public void setTipoGravidez(final TipoGravidez tipoGravidez) {
		this.tipoGravidez = tipoGravidez;
	}

	public void setDataDesfecho(final Date dataDesfecho) {
		this.dataDesfecho = dataDesfecho;
	}

	public void setUltimoDum(final Date ultimoDum) {
		this.ultimoDum = ultimoDum;
	}

	public void setAltoRisco(final Boolean altoRisco) {
		this.altoRisco = altoRisco;
	}

	public void setGravidezPlanejada(final Boolean gravidezPlanejada) {
		this.gravidezPlanejada = gravidezPlanejada;
	}

	public void setCoUnicoPreNatal(final Long coUnicoPreNatal) {
		this.coUnicoPreNatal = coUnicoPreNatal;
	}
	
	/**
	 * Private, so outside code cannot set the mirrored key. The column itself is written only
	 * through setProblema.
	 */
	private void setProblemaId(final Long problemaId) {
		this.problemaId = problemaId;
	}

	private void setProntuarioId(final Long prontuarioId) {
		this.prontuarioId = prontuarioId;
	}
}
