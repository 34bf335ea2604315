package br.gov.bradebex.esus.model.transport.processamento;

import br.ufsc.bridge.pec.model.transmissao.DadoTransp;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_PROCESSAMENTO_DOMIC_CIDADAO")
@Getter
@Setter
public class ProcessamentoDomicilioCidadao implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String SEQUENCE_NAME = "SQ_PROCDOMCID_COSEQPROCDOMCID";

	@Id
	@SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@Column(name = "CO_SEQ_PROCESSAMENTO_DOM_CID")
	private Long id;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DADO_TRANSP")
	private DadoTransp dadoTransp;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_PROCESSAMENTO")
	private Date dataProcessamento;

	@Column(name = "DS_MENSAGEM")
	private String mensagem;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_REPROCESSAMENTO")
	private Boolean stReprocessamento;

}
