/*
 * Maps each row of TB_FAT_CIDADAO_PEC to a JPA entity holding a sequence-generated key, citizen
 * identifiers and names, and two dimension keys that are only read from the table; FatoIvcf refers
 * to it through a lazy many-to-one join on CO_FAT_CIDADAO_PEC.
 */
package br.ufsc.bridge.pec.model.relatorio;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "TB_FAT_CIDADAO_PEC")
public class FatoCidadaoPec {

	private static final String SEQUENCE_NAME = "SQ_FTCIDDAOPEC_COSQFTCIDDAOPEC";

	/**
	 * With allocationSize 1 the provider takes one value from the sequence for each insert instead
	 * of reserving a block in memory, so keys follow the database sequence one by one.
	 */
	@Id
	@SequenceGenerator(
			allocationSize = 1,
			sequenceName = FatoCidadaoPec.SEQUENCE_NAME,
			name = FatoCidadaoPec.SEQUENCE_NAME)
	@GeneratedValue(
			strategy = GenerationType.AUTO,
			generator = FatoCidadaoPec.SEQUENCE_NAME)
	@Column(name = "CO_SEQ_FAT_CIDADAO_PEC")
	private Long id;

	@Column(name = "CO_CIDADAO")
	private Long cidadao;

	@Column(name = "NO_CIDADAO")
	private String nome;

	@Column(name = "NO_SOCIAL_CIDADAO")
	private String nomeSocial;

	@Column(name = "NU_CNS")
	private String cns;

	@Column(name = "NU_CPF_CIDADAO")
	private String cpf;

	/**
	 * Both dimension keys are read-only in this mapping: they are filled when a row is loaded, but
	 * a value given to setDimensaoSexoId or setDimensaoTempoNascimentoId never reaches an INSERT
	 * or UPDATE and is replaced on the next reload.
	 */
	@Column(name = "CO_DIM_SEXO", insertable = false, updatable = false)
	private Long dimensaoSexoId;

	@Column(name = "CO_DIM_TEMPO_NASCIMENTO", insertable = false, updatable = false)
	private Long dimensaoTempoNascimentoId;

	public Long getId() {
		return id;
	}

	public Long getCidadao() {
		return cidadao;
	}

	public String getNome() {
		return nome;
	}

	public String getNomeSocial() {
		return nomeSocial;
	}

	public String getCns() {
		return cns;
	}

	public String getCpf() {
		return cpf;
	}

	public Long getDimensaoSexoId() {
		return dimensaoSexoId;
	}

	public Long getDimensaoTempoNascimentoId() {
		return dimensaoTempoNascimentoId;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setCidadao(final Long cidadao) {
		this.cidadao = cidadao;
	}

	public void setNome(final String nome) {
		this.nome = nome;
	}

	public void setNomeSocial(final String nomeSocial) {
		this.nomeSocial = nomeSocial;
	}

	public void setCns(final String cns) {
		this.cns = cns;
	}

	public void setCpf(final String cpf) {
		this.cpf = cpf;
	}

	/**
	 * Changes only the in-memory field, as the column is neither insertable nor updatable here.
	 */
	public void setDimensaoSexoId(final Long dimensaoSexoId) {
		this.dimensaoSexoId = dimensaoSexoId;
	}

	public void setDimensaoTempoNascimentoId(final Long dimensaoTempoNascimentoId) {
		this.dimensaoTempoNascimentoId = dimensaoTempoNascimentoId;
	}

}
