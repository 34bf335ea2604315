package br.ufsc.bridge.pec.model.transmissao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_DADO_TRANSP")
@Getter
@Setter
public class DadoTransp implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String SEQUENCE_NAME = "SQ_DADOTRANSP_COSEQDADOTRANSP";

	@Id
	@SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@Column(name = "CO_SEQ_DADO_TRANSP")
	private Long id;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TP_ORIGEM_DADO_TRANSP")
	private TipoOrigemDadoTransporte tipoOrigemDadoTransp;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TP_DADO_TRANSP")
	private TipoDadoTransporte tipoDadoTransporte;

	@Column(name = "CO_IBGE")
	private String codIbge;

	@Column(name = "IM_DADO_SERIALIZADO")
	private byte[] dadoSerializado;

	@Column(name = "CO_UNICO_DADO_SERIALIZADO")
	private String uuidDadoSerializado;

	@Column(name = "CO_UNICO_FICHA")
	private String uuidFicha;

	@Column(name = "NU_VERSAO_DADO_SERIALIZADO")
	private String versao;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_VALIDADO")
	private Boolean validado;

	@Column(name = "NU_CNES_DADO_SERIALIZADO")
	private String cnesDadoSerializado;

	@Column(name = "NU_INE_DADO_SERIALIZADO")
	private String ineDadoSerializado;

	@Column(name = "NU_REVISAO")
	private Integer revisao;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_CANCELADO")
	private Boolean cancelado;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_DADO_RECEBIDO_COMPETENCIA")
	private Boolean dadoRecebidoCompetencia;

}
