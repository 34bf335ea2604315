/*
 * Records a set of independent, nullable numeric flags that an owning entity keeps in its own
 * table. Hibernate's NumericBooleanType writes each Boolean as 1 or 0 and leaves null as NULL.
 * Several flags can be true at once, and the class holds no logic beyond reading and writing each
 * field.
 */
package br.ufsc.bridge.pec.model.relatorio;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.hibernate.annotations.Type;

/**
 * This class has no identity or table of its own, and the seventeen columns below become part of
 * the embedding entity's row. If all seventeen are NULL when a row is read, Hibernate sets the
 * embedded reference on the owner to null instead of building an instance with all-null fields.
 */
@Embeddable
public class AtividadeColetivaPublicoAlvo {

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_COMUNIDADE_GERAL")
  private Boolean stPublicoAlvoComunidadeGeral;

  /**
   * The three child flags are separate columns, and nothing here keeps them mutually exclusive or
   * checks them against the other flags.
   */
  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_CRIANCA_0_3_ANOS")
  private Boolean stPublicoAlvoCrianca03Anos;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_CRIANCA_4_5_ANOS")
  private Boolean stPublicoAlvoCrianca45Anos;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_CRIANCA_6_11_ANOS")
  private Boolean stPublicoAlvoCrianca611Anos;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_ADOLESCENTE")
  private Boolean stPublicoAlvoAdolescente;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_MULHER")
  private Boolean stPublicoAlvoMulher;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_GESTANTE")
  private Boolean stPublicoAlvoGestante;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_HOMEM")
  private Boolean stPublicoAlvoHomem;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_FAMILIARES")
  private Boolean stPublicoAlvoFamiliares;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_IDOSO")
  private Boolean stPublicoAlvoIdoso;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_PESSOA_DOEN_CRONI")
  private Boolean stPublicoAlvoPessoaDoenCroni;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_USUARIO_TABACO")
  private Boolean stPublicoAlvoUsuarioTabaco;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_USUARIO_ALCOOL")
  private Boolean stPublicoAlvoUsuarioAlcool;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_USUARIO_OUTR_DROG")
  private Boolean stPublicoAlvoUsuarioOutrDrog;

  /**
   * This column name is 30 characters long, as are the longest other names in this class, and the
   * abbreviations keep every name at or under that length.
   */
  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_PES_SOFR_TRTM_MEN")
  private Boolean stPublicoAlvoPessoaSofrTrtmMen;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_PROFISS_EDUCACAO")
  private Boolean stPublicoAlvoProfissEducacao;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PBLC_ALVO_OUTROS")
  private Boolean stPublicoAlvoOutros;


  /**
   * Returns the boxed flag without a default, so a NULL column comes back as null. A caller that
   * needs a plain boolean should compare with Boolean.TRUE rather than unbox, and every getter in
   * this class follows the same rule.
   */
  public Boolean getStPublicoAlvoComunidadeGeral() {
    return stPublicoAlvoComunidadeGeral;
  }

  public Boolean getStPublicoAlvoCrianca03Anos() {
    return stPublicoAlvoCrianca03Anos;
  }

  public Boolean getStPublicoAlvoCrianca45Anos() {
    return stPublicoAlvoCrianca45Anos;
  }

  public Boolean getStPublicoAlvoCrianca611Anos() {
    return stPublicoAlvoCrianca611Anos;
  }

  public Boolean getStPublicoAlvoAdolescente() {
    return stPublicoAlvoAdolescente;
  }

  public Boolean getStPublicoAlvoMulher() {
    return stPublicoAlvoMulher;
  }

  public Boolean getStPublicoAlvoGestante() {
    return stPublicoAlvoGestante;
  }

  public Boolean getStPublicoAlvoHomem() {
    return stPublicoAlvoHomem;
  }

  public Boolean getStPublicoAlvoFamiliares() {
    return stPublicoAlvoFamiliares;
  }

  public Boolean getStPublicoAlvoIdoso() {
    return stPublicoAlvoIdoso;
  }

  public Boolean getStPublicoAlvoPessoaDoenCroni() {
    return stPublicoAlvoPessoaDoenCroni;
  }

  public Boolean getStPublicoAlvoUsuarioTabaco() {
    return stPublicoAlvoUsuarioTabaco;
  }

  public Boolean getStPublicoAlvoUsuarioAlcool() {
    return stPublicoAlvoUsuarioAlcool;
  }

  public Boolean getStPublicoAlvoUsuarioOutrDrog() {
    return stPublicoAlvoUsuarioOutrDrog;
  }

  public Boolean getStPublicoAlvoPessoaSofrTrtmMen() {
    return stPublicoAlvoPessoaSofrTrtmMen;
  }

  public Boolean getStPublicoAlvoProfissEducacao() {
    return stPublicoAlvoProfissEducacao;
  }

  public Boolean getStPublicoAlvoOutros() {
    return stPublicoAlvoOutros;
  }

  /**
   * Stores the given value as is, with no validation. Passing null writes NULL and Boolean.FALSE
   * writes 0, which lets readers tell an unanswered flag from a negative one. The change reaches
   * the database only when the owning entity is flushed by its persistence context.
   */
  public void setStPublicoAlvoComunidadeGeral(final Boolean stPublicoAlvoComunidadeGeral) {
    this.stPublicoAlvoComunidadeGeral = stPublicoAlvoComunidadeGeral;
  }

  public void setStPublicoAlvoCrianca03Anos(final Boolean stPublicoAlvoCrianca03Anos) {
    this.stPublicoAlvoCrianca03Anos = stPublicoAlvoCrianca03Anos;
  }

  public void setStPublicoAlvoCrianca45Anos(final Boolean stPublicoAlvoCrianca45Anos) {
    this.stPublicoAlvoCrianca45Anos = stPublicoAlvoCrianca45Anos;
  }

  public void setStPublicoAlvoCrianca611Anos(final Boolean stPublicoAlvoCrianca611Anos) {
    this.stPublicoAlvoCrianca611Anos = stPublicoAlvoCrianca611Anos;
  }

  public void setStPublicoAlvoAdolescente(final Boolean stPublicoAlvoAdolescente) {
    this.stPublicoAlvoAdolescente = stPublicoAlvoAdolescente;
  }

  public void setStPublicoAlvoMulher(final Boolean stPublicoAlvoMulher) {
    this.stPublicoAlvoMulher = stPublicoAlvoMulher;
  }

  public void setStPublicoAlvoGestante(final Boolean stPublicoAlvoGestante) {
    this.stPublicoAlvoGestante = stPublicoAlvoGestante;
  }

  public void setStPublicoAlvoHomem(final Boolean stPublicoAlvoHomem) {
    this.stPublicoAlvoHomem = stPublicoAlvoHomem;
  }

  public void setStPublicoAlvoFamiliares(final Boolean stPublicoAlvoFamiliares) {
    this.stPublicoAlvoFamiliares = stPublicoAlvoFamiliares;
  }

  public void setStPublicoAlvoIdoso(final Boolean stPublicoAlvoIdoso) {
    this.stPublicoAlvoIdoso = stPublicoAlvoIdoso;
  }

  public void setStPublicoAlvoPessoaDoenCroni(final Boolean stPublicoAlvoPessoaDoenCroni) {
    this.stPublicoAlvoPessoaDoenCroni = stPublicoAlvoPessoaDoenCroni;
  }

  public void setStPublicoAlvoUsuarioTabaco(final Boolean stPublicoAlvoUsuarioTabaco) {
    this.stPublicoAlvoUsuarioTabaco = stPublicoAlvoUsuarioTabaco;
  }

  public void setStPublicoAlvoUsuarioAlcool(final Boolean stPublicoAlvoUsuarioAlcool) {
    this.stPublicoAlvoUsuarioAlcool = stPublicoAlvoUsuarioAlcool;
  }

  public void setStPublicoAlvoUsuarioOutrDrog(final Boolean stPublicoAlvoUsuarioOutrDrog) {
    this.stPublicoAlvoUsuarioOutrDrog = stPublicoAlvoUsuarioOutrDrog;
  }

  public void setStPublicoAlvoPessoaSofrTrtmMen(final Boolean stPublicoAlvoPessoaSofrTrtmMen) {
    this.stPublicoAlvoPessoaSofrTrtmMen = stPublicoAlvoPessoaSofrTrtmMen;
  }

  public void setStPublicoAlvoProfissEducacao(final Boolean stPublicoAlvoProfissEducacao) {
    this.stPublicoAlvoProfissEducacao = stPublicoAlvoProfissEducacao;
  }

  public void setStPublicoAlvoOutros(final Boolean stPublicoAlvoOutros) {
    this.stPublicoAlvoOutros = stPublicoAlvoOutros;
  }

}
