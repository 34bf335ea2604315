package br.ufsc.bridge.pec.model.transmissao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_TIPO_DADO_TRANSP")
@Getter
@Setter
public class TipoDadoTransporte implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_TIPO_DADO_TRANSP")
	private Long id;

}
