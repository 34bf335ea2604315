package br.ufsc.bridge.pec.model.procedimento;

import br.ufsc.bridge.pec.model.enums.TipoProcedimentoDbEnum;
import br.ufsc.bridge.pec.model.unidadesaude.Complexidade;

import java.io.Serializable;
import java.time.Instant;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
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

	@Column(name = "DT_ATUALIZADO_EM")
	private Instant atualizadoEm;

	@Column(name = "DS_CODIGO_FILTRO")
	private String codigoFiltro;

	@Column(name = "DS_CODIGO_MS")
	private String codigoMS;

	@Column(name = "DS_COMPETENCIA")
	private String competencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_COMPLEXIDADE")
	private Complexidade complexidade;

	@Column(name = "NU_FORMA_ORGANIZACAO")
	private Long formaOrganizacao;

	@Column(name = "NU_GRUPO")
	private Long grupo;

	@Column(name = "NU_IDADE_MAXIMA")
	private Integer idadeMaxima;

	@Column(name = "NU_IDADE_MINIMA")
	private Integer idadeMinima;

	@Column(name = "NO_PROCEDIMENTO")
	private String nome;

	@Column(name = "NO_FILTRO")
	private String nomeFiltro;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_PROCEDIMENTO_SIGTAP_REF")
	private Procedimento procedimentoSigtapRef;

	@Column(name = "NU_SUBGRUPO")
	private Long subgrupo;

	@Enumerated(EnumType.STRING)
	@Column(name = "TP_TP_PROCED")
	private TipoProcedimentoDbEnum tpProced;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_ATIVO")
	private Boolean ativo;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_FEMININO")
	private Boolean feminino;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_FILTRO_PADRAO")
	private Boolean filtroPadrao;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_IDADE_APLICAVEL")
	private Boolean idadeAplicavel;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_MASCULINO")
	private Boolean masculino;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_PROCEDIMENTO_DAB")
	private Boolean procedimentoDab;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_PROCEDIMENTO_PADRAO_DAB")
	private Boolean procedimentoPadraoDab;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_EXAME")
	private Boolean stExame;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_PLANO")
	private Boolean stPlano;

}
