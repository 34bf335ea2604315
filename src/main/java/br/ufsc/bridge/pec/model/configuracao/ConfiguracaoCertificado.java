/*
 * Maps one row of TB_CFG_CERTIFICADO to a JPA entity holding a certificate's name, password,
 * requester identifier, inclusion, enablement and expiry instants, and three per-service enable
 * flags, linked to a Localidade and an AdministradorMunicipal. Accessors only read and write
 * fields and check no value, so the persistence layer and callers own every rule. Hibernate fills
 * the id from a database sequence on insert and loads the two associations lazily.
 */
package br.ufsc.bridge.pec.model.configuracao;

import br.ufsc.bridge.pec.model.endereco.Localidade;
import br.ufsc.bridge.pec.model.papel.AdministradorMunicipal;

import java.time.Instant;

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

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_CFG_CERTIFICADO")
public class ConfiguracaoCertificado {

  /**
   * The same text names both the JPA generator and the database sequence, so the id mapping below
   * refers to it twice.
   */
  private static final String SEQUENCE_NAME = "SQ_CFGCERTIFICADO_COSEQ";

  /**
   * With allocationSize 1 each insert draws one value from the sequence, so ids match what the
   * sequence holds. Being a primitive long, the id reads 0 until the entity is persisted.
   */
  @Id
  @Column(name = "CO_SEQ_CFG_CERTIFICADO")
  @SequenceGenerator(allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
  @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
  private long id;

  /**
   * Lazy fetch means the Localidade row is read only when first accessed, which needs an open
   * persistence context at that moment.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "CO_LOCALIDADE")
  private Localidade localidade;

  /**
   * Lazy like localidade, so an unloaded administrator is first fetched on access through the
   * returned reference.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "CO_ATOR_PAPEL")
  private AdministradorMunicipal admMunicipal;

  @Column(name = "NO_CERTIFICADO")
  private String nomeCertificado;

  @Column(name = "DS_SENHA_CERTIFICADO")
  private String senhaCertificado;

  @Column(name = "CO_IDENTIFICADOR_SOLICITANTE")
  private String idSolicitante;

  @Column(name = "DT_INCLUSAO")
  private Instant dataInclusao;

  @Column(name = "DT_HABILITACAO")
  private Instant dataHabilitacao;

  @Column(name = "DT_VALIDADE_CERTIFICADO")
  private Instant dataValidadeCertificado;

  /**
   * NumericBooleanType stores true as 1 and false as 0; the wrapper Boolean lets the column hold
   * null, so callers must handle null as well as the two values.
   */
  @Column(name = "ST_HABILITADO_RNDS")
  @Type(type = "org.hibernate.type.NumericBooleanType")
  private Boolean rndsHabilitado;

  @Column(name = "ST_HABILITADO_CADSUS")
  @Type(type = "org.hibernate.type.NumericBooleanType")
  private Boolean cadsusHabilitado;

  @Column(name = "ST_HABILITADO_FARMACIA")
  @Type(type = "org.hibernate.type.NumericBooleanType")
  private Boolean farmaciaHabilitado;

  /**
   * Setting the id by hand replaces the sequence value, and Hibernate then treats the entity by
   * that key.
   */
  public void setId(final long id) {
    this.id = id;
  }

  public void setLocalidade(final Localidade localidade) {
    this.localidade = localidade;
  }

  public void setAdmMunicipal(final AdministradorMunicipal admMunicipal) {
    this.admMunicipal = admMunicipal;
  }

  public void setNomeCertificado(final String nomeCertificado) {
    this.nomeCertificado = nomeCertificado;
  }

  public void setSenhaCertificado(final String senhaCertificado) {
    this.senhaCertificado = senhaCertificado;
  }

  public void setIdSolicitante(final String idSolicitante) {
    this.idSolicitante = idSolicitante;
  }

  public void setDataInclusao(final Instant dataInclusao) {
    this.dataInclusao = dataInclusao;
  }

  public void setDataHabilitacao(final Instant dataHabilitacao) {
    this.dataHabilitacao = dataHabilitacao;
  }

  public void setDataValidadeCertificado(final Instant dataValidadeCertificado) {
    this.dataValidadeCertificado = dataValidadeCertificado;
  }

  public void setRndsHabilitado(final Boolean rndsHabilitado) {
    this.rndsHabilitado = rndsHabilitado;
  }

  public void setCadsusHabilitado(final Boolean cadsusHabilitado) {
    this.cadsusHabilitado = cadsusHabilitado;
  }

  public void setFarmaciaHabilitado(final Boolean farmaciaHabilitado) {
    this.farmaciaHabilitado = farmaciaHabilitado;
  }

  /**
   * Returns 0 for an instance not yet inserted, since the primitive field has no null state.
   */
  public long getId() {
    return id;
  }

  /**
   * May return a Hibernate proxy rather than a loaded Localidade, because of the lazy mapping.
   */
  public Localidade getLocalidade() {
    return localidade;
  }

  public AdministradorMunicipal getAdmMunicipal() {
    return admMunicipal;
  }

  public String getNomeCertificado() {
    return nomeCertificado;
  }

  public String getSenhaCertificado() {
    return senhaCertificado;
  }

  public String getIdSolicitante() {
    return idSolicitante;
  }

  public Instant getDataInclusao() {
    return dataInclusao;
  }

  public Instant getDataHabilitacao() {
    return dataHabilitacao;
  }

  public Instant getDataValidadeCertificado() {
    return dataValidadeCertificado;
  }

  public Boolean getRndsHabilitado() {
    return rndsHabilitado;
  }

  public Boolean getCadsusHabilitado() {
    return cadsusHabilitado;
  }

  public Boolean getFarmaciaHabilitado() {
    return farmaciaHabilitado;
  }

}
