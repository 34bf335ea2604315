/*
 * Maps a row of TB_PROF to a JPA entity holding identity numbers, civil and social names, contact
 * data, an embedded address, and lazy links to a class council, the issuing state and a user
 * account. The display name lives in the non-persistent nome field. It is recomputed from
 * nomeSocial and nomeCivil after every load and after either name setter. The static nome method
 * gives QueryDSL the same rule as a SQL expression, which QProfissional exposes as nome(). The
 * other members are plain getters and setters.
 */
package br.ufsc.bridge.pec.model.profissional;

import br.ufsc.bridge.pec.model.config.NormalizedClone;
import br.ufsc.bridge.pec.model.endereco.Endereco;
import br.ufsc.bridge.pec.model.endereco.UF;
import br.ufsc.bridge.pec.model.enums.Sexo;
import br.ufsc.bridge.pec.model.profissional.q4.QProfissional;
import br.ufsc.bridge.pec.model.usuario.Usuario;

import com.querydsl.core.annotations.QueryDelegate;
import com.querydsl.core.types.dsl.StringExpression;

import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "TB_PROF")
public class Profissional {

	/**
	 * Names both the Hibernate generator and the database sequence it reads.
	 */
	private static final String SEQUENCE_NAME = "SQ_PROF_COSEQPROF";

	/**
	 * The pooled-lo optimizer reserves a block of 50 ids per sequence call and takes the value
	 * read as the block's lowest id. A read of 1 hands out 1 to 50 from memory, and the next read
	 * of 51 hands out 51 to 100. The database sequence must therefore advance by 50 per call, or
	 * blocks would overlap.
	 */
	@Id
	@Column(name = "CO_SEQ_PROF")
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = SEQUENCE_NAME)
	@GenericGenerator(
			name = SEQUENCE_NAME,
			strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator",
			parameters = { @Parameter(name = "sequence_name", value = SEQUENCE_NAME), @Parameter(name = "initial_value", value = "1"),
					@Parameter(name = "increment_size", value = "50"), @Parameter(name = "optimizer", value = "pooled-lo") })
	private Long id;

	/**
	 * The column allows 11 characters and CNS allows 16. The entity itself does not check the
	 * length or format of either.
	 */
	@Column(name = "NU_CPF", length = 11)
	private String cpf;

	@Column(name = "NU_CNS", length = 16)
	private String cns;

	/**
	 * Not a column: loadNome derives it in memory. Queries must use the nome query delegate,
	 * because no nome path exists to filter or sort on.
	 */
	@Transient
	private String nome;

	@Column(name = "NO_CIVIL_PROFISSIONAL")
	private String nomeCivil;

	@Column(name = "NO_SOCIAL_PROFISSIONAL")
	private String nomeSocial;

	/**
	 * The annotation lists nomeCivil and nomeSocial as sources. setNomeFiltro still writes this
	 * field directly without looking at them.
	 */
	@Column(name = "NO_PROFISSIONAL_FILTRO")
	@NormalizedClone(of = { "nomeCivil", "nomeSocial" })
	private String nomeFiltro;

	@Enumerated(EnumType.STRING)
	@Column(name = "NO_SEXO")
	private Sexo sexo;

	@Column(name = "DT_NASCIMENTO")
	private LocalDate dataNascimento;

	/**
	 * Starts as an empty Endereco so that a new entity can fill its address without a null check;
	 * setEndereco(null) still makes it null.
	 */
	@Embedded
	private Endereco endereco = new Endereco();

	@Column(name = "NU_TELEFONE")
	private String telefoneResidencial;

	@Column(name = "DS_EMAIL")
	private String email;

	@Column(name = "NU_CONSELHO_CLASSE", length = 10)
	private String numeroConselhoClasse;

	/**
	 * Lazy associations may be proxies that load on first access, and that load needs an open
	 * persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_UF_EMISSORA_CONSELHO_CLASSE")
	private UF ufEmissoraConselhoClasse;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_CONSELHO_CLASSE")
	private ConselhoClasse conselhoClasse;

	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_USUARIO")
	private Usuario usuario;

	/**
	 * Lets QueryDSL paths call nome(). The coalesce yields nomeSocial where that column is not
	 * null and nomeCivil otherwise, the SQL form of the rule in loadNome.
	 */
	@QueryDelegate(Profissional.class)
	public static StringExpression nome(QProfissional profissional) {
		return profissional.nomeSocial.coalesce(profissional.nomeCivil);
	}

	/**
	 * Runs after JPA loads the row and after each name setter. A non-null nomeSocial wins even
	 * when empty. For example, social "A" and civil "B" give "A"; calling setNomeSocial(null) then
	 * gives "B".
	 */
	@PostLoad
	private void loadNome() {
		this.nome = this.nomeSocial != null ? this.nomeSocial : this.nomeCivil;
	}

	/**
	 * Both name setters recompute nome at once, so getNome stays consistent with the names set on
	 * an entity that has not been reloaded.
	 */
	public void setNomeCivil(String nomeCivil) {
		this.nomeCivil = nomeCivil;
		loadNome();
	}

	public void setNomeSocial(String nomeSocial) {
		this.nomeSocial = nomeSocial;
		loadNome();
	}

	public Long getId() {
		return id;
	}

	public String getCpf() {
		return cpf;
	}

	public String getCns() {
		return cns;
	}

	public String getNome() {
		return nome;
	}

	public String getNomeCivil() {
		return nomeCivil;
	}

	public String getNomeSocial() {
		return nomeSocial;
	}

	public String getNomeFiltro() {
		return nomeFiltro;
	}

	public Sexo getSexo() {
		return sexo;
	}

	public LocalDate getDataNascimento() {
		return dataNascimento;
	}

	public Endereco getEndereco() {
		return endereco;
	}

	public String getTelefoneResidencial() {
		return telefoneResidencial;
	}

	public String getEmail() {
		return email;
	}

	public String getNumeroConselhoClasse() {
		return numeroConselhoClasse;
	}

	public UF getUfEmissoraConselhoClasse() {
		return ufEmissoraConselhoClasse;
	}

	public ConselhoClasse getConselhoClasse() {
		return conselhoClasse;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setCpf(final String cpf) {
		this.cpf = cpf;
	}

	public void setCns(final String cns) {
		this.cns = cns;
	}

	/**
	 * Overrides the derived name only until the next load or name setter call, since both
	 * recompute it.
	 */
	public void setNome(final String nome) {
		this.nome = nome;
	}

	public void setNomeFiltro(final String nomeFiltro) {
		this.nomeFiltro = nomeFiltro;
	}

	public void setSexo(final Sexo sexo) {
		this.sexo = sexo;
	}

	public void setDataNascimento(final LocalDate dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public void setEndereco(final Endereco endereco) {
		this.endereco = endereco;
	}

	public void setTelefoneResidencial(final String telefoneResidencial) {
		this.telefoneResidencial = telefoneResidencial;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public void setNumeroConselhoClasse(final String numeroConselhoClasse) {
		this.numeroConselhoClasse = numeroConselhoClasse;
	}

	public void setUfEmissoraConselhoClasse(final UF ufEmissoraConselhoClasse) {
		this.ufEmissoraConselhoClasse = ufEmissoraConselhoClasse;
	}

	public void setConselhoClasse(final ConselhoClasse conselhoClasse) {
		this.conselhoClasse = conselhoClasse;
	}

	public void setUsuario(final Usuario usuario) {
		this.usuario = usuario;
	}

}
