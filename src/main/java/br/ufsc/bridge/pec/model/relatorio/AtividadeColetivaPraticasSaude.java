/*
 * Holds a set of nullable yes/no flags that an owning entity embeds into its own table, one
 * numeric column per flag. Hibernate's NumericBooleanType converts each flag by writing true as 1
 * and false as 0 and reading those integers back, while a null Boolean stays SQL NULL. Nothing is
 * computed or shared between fields, so the flags can be set in any order.
 */
package br.ufsc.bridge.pec.model.relatorio;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.hibernate.annotations.Type;

/**
 * This is an embeddable, not an entity: it has no id or table of its own, and its columns live in
 * the table of whichever entity embeds it. When every one of its columns is NULL, Hibernate loads
 * the embedded reference itself as null, so code working through the owner should check for that
 * before calling a getter.
 */
@Embeddable
public class AtividadeColetivaPraticasSaude {

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PRAT_SAUDE_ANTROPOMETRIA")
  private Boolean stPratSaudeAntropometria;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PRAT_SAUDE_APLIC_TOPI_FLUOR")
  private Boolean stPratSaudeAplicTopiFluor;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PRAT_SAUDE_DESENV_LINGUAGEM")
  private Boolean stPratSaudeDesenvLinguagem;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PRAT_SAUDE_ESCOV_SUPERVISIO")
  private Boolean stPratSaudeEscovSupervisio;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PRAT_SAUDE_PRT_CORP_ATV_FIS")
  private Boolean stPratSaudePrtCorpAtvFis;

  /**
   * The four numbered flags are separate columns, and nothing here enforces any order or
   * exclusivity among them, so any combination of them may be true at once.
   */
  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PRAT_SAUDE_PNCT_1")
  private Boolean stPratSaudePnct1;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PRAT_SAUDE_PNCT_2")
  private Boolean stPratSaudePnct2;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PRAT_SAUDE_PNCT_3")
  private Boolean stPratSaudePnct3;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PRAT_SAUDE_PNCT_4")
  private Boolean stPratSaudePnct4;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PRAT_SAUDE_SAUDE_AUDITIVA")
  private Boolean stPratSaudeSaudeAuditiva;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PRAT_SAUDE_SAUDE_OCULAR")
  private Boolean stPratSaudeSaudeOcular;

  /**
   * HQL and criteria queries refer to this flag by its field name and native SQL uses the column
   * name shown, and the two are spelled differently.
   */
  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PRAT_SAUDE_SITUACAO_VACINAL")
  private Boolean stPratSaudeSituacaoVital;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PRAT_SAUDE_OUTRAS")
  private Boolean stPratSaudeOutras;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_PRAT_SAUDE_OUTRO_PROCEDIMEN")
  private Boolean stPratSaudeOutroProcedimen;


  /**
   * Returns the stored Boolean as is, and it is null when the column is NULL. Unboxing the result
   * straight into a boolean would then throw a NullPointerException, and the other getters behave
   * the same way.
   */
  public Boolean getStPratSaudeAntropometria() {
    return stPratSaudeAntropometria;
  }


  public Boolean getStPratSaudeAplicTopiFluor() {
    return stPratSaudeAplicTopiFluor;
  }


  public Boolean getStPratSaudeDesenvLinguagem() {
    return stPratSaudeDesenvLinguagem;
  }


  public Boolean getStPratSaudeEscovSupervisio() {
    return stPratSaudeEscovSupervisio;
  }


  public Boolean getStPratSaudePrtCorpAtvFis() {
    return stPratSaudePrtCorpAtvFis;
  }


  public Boolean getStPratSaudePnct1() {
    return stPratSaudePnct1;
  }


  public Boolean getStPratSaudePnct2() {
    return stPratSaudePnct2;
  }


  public Boolean getStPratSaudePnct3() {
    return stPratSaudePnct3;
  }


  public Boolean getStPratSaudePnct4() {
    return stPratSaudePnct4;
  }


  public Boolean getStPratSaudeSaudeAuditiva() {
    return stPratSaudeSaudeAuditiva;
  }


  public Boolean getStPratSaudeSaudeOcular() {
    return stPratSaudeSaudeOcular;
  }


  public Boolean getStPratSaudeSituacaoVital() {
    return stPratSaudeSituacaoVital;
  }


  public Boolean getStPratSaudeOutras() {
    return stPratSaudeOutras;
  }


  public Boolean getStPratSaudeOutroProcedimen() {
    return stPratSaudeOutroProcedimen;
  }

  /**
   * Setters only assign the field. Null is accepted and is written as NULL rather than 0, so a
   * flag set to false and a flag left unset are stored differently.
   */
  public void setStPratSaudeAntropometria(final Boolean stPratSaudeAntropometria) {
    this.stPratSaudeAntropometria = stPratSaudeAntropometria;
  }

  public void setStPratSaudeAplicTopiFluor(final Boolean stPratSaudeAplicTopiFluor) {
    this.stPratSaudeAplicTopiFluor = stPratSaudeAplicTopiFluor;
  }

  public void setStPratSaudeDesenvLinguagem(final Boolean stPratSaudeDesenvLinguagem) {
    this.stPratSaudeDesenvLinguagem = stPratSaudeDesenvLinguagem;
  }

  public void setStPratSaudeEscovSupervisio(final Boolean stPratSaudeEscovSupervisio) {
    this.stPratSaudeEscovSupervisio = stPratSaudeEscovSupervisio;
  }

  public void setStPratSaudePrtCorpAtvFis(final Boolean stPratSaudePrtCorpAtvFis) {
    this.stPratSaudePrtCorpAtvFis = stPratSaudePrtCorpAtvFis;
  }

  public void setStPratSaudePnct1(final Boolean stPratSaudePnct1) {
    this.stPratSaudePnct1 = stPratSaudePnct1;
  }

  public void setStPratSaudePnct2(final Boolean stPratSaudePnct2) {
    this.stPratSaudePnct2 = stPratSaudePnct2;
  }

  public void setStPratSaudePnct3(final Boolean stPratSaudePnct3) {
    this.stPratSaudePnct3 = stPratSaudePnct3;
  }

  public void setStPratSaudePnct4(final Boolean stPratSaudePnct4) {
    this.stPratSaudePnct4 = stPratSaudePnct4;
  }

  public void setStPratSaudeSaudeAuditiva(final Boolean stPratSaudeSaudeAuditiva) {
    this.stPratSaudeSaudeAuditiva = stPratSaudeSaudeAuditiva;
  }

  public void setStPratSaudeSaudeOcular(final Boolean stPratSaudeSaudeOcular) {
    this.stPratSaudeSaudeOcular = stPratSaudeSaudeOcular;
  }

  public void setStPratSaudeSituacaoVital(final Boolean stPratSaudeSituacaoVital) {
    this.stPratSaudeSituacaoVital = stPratSaudeSituacaoVital;
  }

  public void setStPratSaudeOutras(final Boolean stPratSaudeOutras) {
    this.stPratSaudeOutras = stPratSaudeOutras;
  }

  public void setStPratSaudeOutroProcedimen(final Boolean stPratSaudeOutroProcedimen) {
    this.stPratSaudeOutroProcedimen = stPratSaudeOutroProcedimen;
  }

}
