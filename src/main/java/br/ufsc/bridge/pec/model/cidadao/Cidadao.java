/*
 * JPA entity for a citizen: documents, names, dates, contact details, two embedded address blocks
 * and lazy references to lookup entities such as nationality, ethnicity and country of birth.
 * Several flags are numeric columns, some mapped as Integer and others as Boolean through
 * NumericBooleanType. ST_ATIVO is mapped twice, once writable as Integer and once read-only as
 * Boolean. Some codes, such as state and street type, are kept as plain numbers, not references.
 */
package br.ufsc.bridge.pec.model.cidadao;

import br.ufsc.bridge.pec.model.common.Etnia;
import br.ufsc.bridge.pec.model.common.Nacionalidade;
import br.ufsc.bridge.pec.model.common.RacaCor;
import br.ufsc.bridge.pec.model.endereco.Endereco;
import br.ufsc.bridge.pec.model.endereco.Pais;
import br.ufsc.bridge.pec.model.endereco.TipoEndereco;
import br.ufsc.bridge.pec.model.enums.Sexo;
import br.ufsc.bridge.pec.model.saudeindigena.EnderecoIndigena;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_CIDADAO")
@Getter
@Setter
public class Cidadao implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_CIDADAO")
	private Long id;

	@Column(name = "DS_CEP")
	private String cep;

	@Column(name = "NU_CNS")
	private String cns;

	@Column(name = "NU_CPF")
	private String cpf;

	/**
	 * TIMESTAMP keeps the time of day, while birth and death dates are DATE and drop it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_ENTRADA_BRASIL")
	private Date dataEntradaBrasil;

	@Temporal(TemporalType.DATE)
	@Column(name = "DT_NASCIMENTO")
	private Date dataNascimento;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_NATURALIZACAO")
	private Date dataNaturalizacao;

	@Temporal(TemporalType.DATE)
	@Column(name = "DT_OBITO")
	private Date dataObito;

	@Column(name = "DS_EMAIL")
	private String email;

	/**
	 * Embedded, so the address fields are columns of this same table; no join is needed to read
	 * them.
	 */
	@Embedded
	private Endereco endereco;

	@Embedded
	private EnderecoIndigena enderecoIndigena;

	/**
	 * Every lookup reference is lazy: each one is loaded by its own query on first access, and
	 * only inside an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_ESCOLARIDADE")
	private Escolaridade escolaridade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_ESTADO_CIVIL")
	private EstadoCivil estadoCivil;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_ETNIA")
	private Etnia etnia;

	/**
	 * A plain number, not an entity reference, so neither the mapping nor a join checks that it
	 * exists.
	 */
	@Column(name = "NU_LOCALIDADE")
	private Long localidade;

	@Column(name = "DS_MICRO_AREA")
	private String microArea;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_NACIONALIDADE")
	private Nacionalidade nacionalidade;

	@Column(name = "NO_CIDADAO")
	private String nome;

	@Column(name = "NO_FILTRO")
	private String nomeFiltro;

	@Column(name = "NO_MAE")
	private String nomeMae;

	@Column(name = "NO_PAI")
	private String nomePai;

	@Column(name = "NO_RESPONSAVEL")
	private String nomeResponsavel;

	@Column(name = "NO_SOCIAL")
	private String nomeSocial;

	@Column(name = "NU_CPF_RESPONSAVEL")
	private String nuCpfResponsavel;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_PAIS_NASCIMENTO")
	private Pais paisNascimento;

	@Column(name = "DS_PORTARIA_NATURALIZACAO")
	private String portariaNaturalizacao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_RACA_COR")
	private RacaCor racaCor;

	/**
	 * Stored by constant name, so renaming a Sexo constant breaks the reading of existing rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "NO_SEXO")
	private Sexo sexo;

	/**
	 * The writable mapping of ST_ATIVO; writes go through this field, for example stAtivo 1 for
	 * active and 0 for inactive.
	 */
	@Column(name = "ST_ATIVO")
	private Integer stAtivo;

	@Column(name = "ST_FALECEU")
	private Integer stFaleceu;

	@Column(name = "DS_TELEFONE_RESIDENCIAL")
	private String telefoneResidencial;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_TIPO_ENDERECO")
	private TipoEndereco tipoEndereco;

	/**
	 * Like uf below, kept as a raw number rather than a reference, so queries compare the number
	 * directly.
	 */
	@Column(name = "NU_TIPO_LOGRADOURO")
	private Long tipoLogradouro;

	@Column(name = "NU_UF")
	private Long uf;

	@Column(name = "NU_UUID")
	private String uuid;

	@Column(name = "NU_UUID_ULTIMA_FICHA")
	private String uuidUltimaFicha;

	/**
	 * A second, read-only mapping of ST_ATIVO, because one column can have only one writable
	 * mapping. After stAtivo changes, this Boolean shows the new value only once the entity is
	 * reloaded; 1 reads as true, 0 as false.
	 */
	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_ATIVO", insertable = false, updatable = false)
	private Boolean ativo;

	/**
	 * Stored as 0 or 1 and read as false or true, like the other NumericBooleanType flags.
	 */
	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_DESCONHECE_NOME_MAE")
	private Boolean desconheceNomeMae;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_DESCONHECE_NOME_PAI")
	private Boolean desconheceNomePai;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_STATUS_FORA_AREA")
	private Boolean statusForaArea;

}
