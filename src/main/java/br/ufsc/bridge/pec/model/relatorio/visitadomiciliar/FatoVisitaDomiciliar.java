/*
 * JPA mapping of TB_FAT_VISITA_DOMICILIAR, one row per home-visit record. Measurements and citizen
 * identifiers are held directly, while dimension tables and MotivoVisitaDomiciliar are linked
 * through lazy many-to-one keys. Lombok adds a getter and setter for every instance field. A lazy
 * reference must be read while its session is open or fetched in the query.
 */
package br.ufsc.bridge.pec.model.relatorio.visitadomiciliar;

import br.ufsc.bridge.pec.model.relatorio.DimensaoCbo;
import br.ufsc.bridge.pec.model.relatorio.DimensaoDesfechoVisita;
import br.ufsc.bridge.pec.model.relatorio.DimensaoEquipe;
import br.ufsc.bridge.pec.model.relatorio.DimensaoProfissional;
import br.ufsc.bridge.pec.model.relatorio.DimensaoSexo;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTempo;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoGlicemia;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoOrigem;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoOrigemDadoTransp;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTurno;
import br.ufsc.bridge.pec.model.relatorio.DimensaoUnidadeSaude;

import java.io.Serializable;
import java.time.Instant;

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
@Table(name = "TB_FAT_VISITA_DOMICILIAR")
@Getter
@Setter
public class FatoVisitaDomiciliar implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key has no generator, so a new instance needs its id assigned before persisting; loaded
	 * rows carry the stored key.
	 */
	@Id
	@Column(name = "CO_SEQ_FAT_VISITA_DOMICILIAR")
	private Long id;

	@Column(name = "NU_ALTURA")
	private Double altura;

	@Column(name = "DS_CNS_CIDADAO")
	private String cnsCidadao;

	@Column(name = "DS_CPF_CIDADAO")
	private String cpfCidadao;

	@Column(name = "DT_NASCIMENTO_CIDADAO")
	private Instant dataNascimentoCidadao;

	/**
	 * With LAZY fetching Hibernate fills this with a proxy holding only the key, and the first
	 * non-key access needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_CBO")
	private DimensaoCbo dimensaoCbo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_DESFECHO_VISITA")
	private DimensaoDesfechoVisita dimensaoDesfechoVisita;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_EQUIPE")
	private DimensaoEquipe dimensaoEquipe;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_PROFISSIONAL")
	private DimensaoProfissional dimensaoProfissional;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_SEXO")
	private DimensaoSexo dimensaoSexo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TEMPO")
	private DimensaoTempo dimensaoTempo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TIPO_GLICEMIA")
	private DimensaoTipoGlicemia dimensaoTipoGlicemia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TIPO_ORIGEM")
	private DimensaoTipoOrigem dimensaoTipoOrigem;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TIPO_ORIGEM_DADO_TRANSP")
	private DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TURNO")
	private DimensaoTurno dimensaoTurno;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_UNIDADE_SAUDE")
	private DimensaoUnidadeSaude dimensaoUnidadeSaude;

	/**
	 * Mapped as a plain Long rather than an association, so the value is written exactly as set
	 * and no join is implied.
	 */
	@Column(name = "CO_FATO_CIDADAO_PEC")
	private Long fatoCidadaoPecId;

	/**
	 * Float keeps roughly seven significant digits. A coordinate such as -27.59541 fits, but
	 * further decimals are rounded away.
	 */
	@Column(name = "NU_LATITUDE")
	private Float latitude;

	@Column(name = "NU_LONGITUDE")
	private Float longitude;

	/**
	 * Kept as text, as is the temperature below, so numeric comparisons need a conversion in the
	 * query or in Java.
	 */
	@Column(name = "DS_MEDICAO_GLICEMIA")
	private String medicaoGlicemia;

	/**
	 * Lazy link to MotivoVisitaDomiciliar through CO_MOTIVO_VISITA_DOMICILIAR; it is null when
	 * that column is null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_MOTIVO_VISITA_DOMICILIAR")
	private MotivoVisitaDomiciliar motivoVisitaDomiciliar;

	@Column(name = "NU_UUID_FICHA")
	private String nuUuidFicha;

	@Column(name = "NU_PESO")
	private Double peso;

	@Column(name = "DS_TEMPERATURA")
	private String temperatura;

	/**
	 * NumericBooleanType reads the column's 1 as true and 0 as false, and writes them back the
	 * same way.
	 */
	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_VISITA_COMPARTILHADA")
	private Boolean stVisitaCompartilhada;

}
