/*
 * Maps one row of TB_SISTEMA_EXTERNO as a JPA entity with plain getters and setters and no logic
 * of its own. The id comes from a database sequence, the enum is stored by name, the active flag
 * as a number, and only the inactivation time may be null. The setters do no checking, so a
 * missing required value only shows up when the row is written.
 */
package br.ufsc.bridge.pec.model.sistemaexterno;

import br.ufsc.bridge.pec.model.enums.TipoPessoaEnum;

import java.io.Serializable;
import java.time.Instant;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_SISTEMA_EXTERNO")
public class SistemaExterno implements Serializable {

  private static final long serialVersionUID = 1L;
  /**
   * Used as both the generator name and the sequence name below, which keeps the two in step.
   */
  private static final String SEQUENCE_NAME = "SQ_SISTEMAEXTERNO_COSQSSTMXTRN";

  /**
   * With allocationSize = 1, each new id comes straight from the sequence, so every insert makes
   * one call to the database and no block of ids is kept in memory.
   */
  @Id
  @SequenceGenerator(allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
  @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
  @Column(name = "CO_SEQ_SISTEMA_EXTERNO")
  private Long id;

  @Column(name = "NO_SISTEMA", nullable = false, length = 100)
  private String nome;

  @Column(name = "DS_URL", nullable = false, length = 2048)
  private String url;

  @Column(name = "DS_CHAVE_ASSINATURA", nullable = false, length = 128)
  private String chaveAssinatura;

  @Column(name = "NO_RESPONSAVEL", nullable = false, length = 100)
  private String nomeResponsavel;

  @Column(name = "DS_EMAIL", nullable = false, length = 255)
  private String email;

  /**
   * Stored as the constant's name rather than its ordinal, so reordering the enum leaves existing
   * rows intact, but a constant name longer than the 8-character column would not fit.
   */
  @Enumerated(EnumType.STRING)
  @Column(name = "TP_PESSOA", nullable = false, length = 8)
  private TipoPessoaEnum tipoPessoa;

  @Column(name = "DS_CPF_CNPJ", nullable = false, length = 14)
  private String cpfCnpj;

  @Column(name = "DT_CRIACAO", nullable = false)
  private Instant dataCriacao;

  /**
   * The only nullable column here; a null means no inactivation has been recorded, and nothing in
   * this class keeps it consistent with ativo.
   */
  @Column(name = "DT_INATIVACAO")
  private Instant dataInativacao;

  /**
   * NumericBooleanType writes true and false as 1 and 0. The field is a Boolean object, so
   * getAtivo returns null on a fresh instance even though the column is non-null.
   */
  @Column(name = "ST_ATIVO", nullable = false)
  @Type(type = "org.hibernate.type.NumericBooleanType")
  private Boolean ativo;

  // getters

  public Long getId() {
    return id;
  }

  public String getNome() {
    return nome;
  }

  public String getUrl() {
    return url;
  }

  public String getChaveAssinatura() {
    return chaveAssinatura;
  }

  public String getNomeResponsavel() {
    return nomeResponsavel;
  }

  public String getEmail() {
    return email;
  }

  public TipoPessoaEnum getTipoPessoa() {
    return tipoPessoa;
  }

  public String getCpfCnpj() {
    return cpfCnpj;
  }

  public Instant getDataCriacao() {
    return dataCriacao;
  }

  public Instant getDataInativacao() {
    return dataInativacao;
  }

  public Boolean getAtivo() {
    return ativo;
  }

  // setters

  public void setId(final Long id) {
    this.id = id;
  }

  public void setNome(final String nome) {
    this.nome = nome;
  }

  public void setUrl(final String url) {
    this.url = url;
  }

  public void setChaveAssinatura(final String chaveAssinatura) {
    this.chaveAssinatura = chaveAssinatura;
  }

  public void setNomeResponsavel(final String nomeResponsavel) {
    this.nomeResponsavel = nomeResponsavel;
  }

  public void setEmail(final String email) {
    this.email = email;
  }

  public void setTipoPessoa(final TipoPessoaEnum tipoPessoa) {
    this.tipoPessoa = tipoPessoa;
  }

  public void setCpfCnpj(final String cpfCnpj) {
    this.cpfCnpj = cpfCnpj;
  }

  public void setDataCriacao(final Instant dataCriacao) {
    this.dataCriacao = dataCriacao;
  }

  public void setDataInativacao(final Instant dataInativacao) {
    this.dataInativacao = dataInativacao;
  }

  public void setAtivo(final Boolean ativo) {
    this.ativo = ativo;
  }
}
