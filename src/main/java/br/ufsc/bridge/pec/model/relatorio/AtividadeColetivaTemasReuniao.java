/*
 * Groups seven nullable flags that an owning entity stores as numeric columns in its own table,
 * each read and written through Hibernate's NumericBooleanType as 1, 0 or NULL. There is no logic
 * beyond the accessors, and the flags do not depend on one another.
 */
package br.ufsc.bridge.pec.model.relatorio;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.hibernate.annotations.Type;

/**
 * This is an embedded value type that shares the owner's row and lifecycle and is saved and
 * deleted with it. It comes back as null on the owner when all seven columns are NULL.
 */
@Embeddable
public class AtividadeColetivaTemasReuniao {

  /**
   * The existing table must already have this column as a numeric type, because NumericBooleanType
   * binds an integer and a character or native boolean column may not accept it.
   */
  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_TEMA_REUNIAO_QUEST_ADM_FUNC")
  private Boolean stTemaReuniaoQuestAdmFunc;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_TEMA_REUNIAO_PROCESSO_TRABA")
  private Boolean stTemaReuniaoProcessoTraba;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_TEMA_REUNIAO_DIAG_MONIT_TER")
  private Boolean stTemaReuniaoDiagMonitTer;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_TEMA_REUNIAO_PLAN_MONIT_EQU")
  private Boolean stTemaReuniaoPlanMonitEqu;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_TEMA_REUNIAO_DISC_PROJ_TERA")
  private Boolean stTemaReuniaoDiscProjTera;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_TEMA_REUNIAO_EDUCA_PERMANEN")
  private Boolean stTemaReuniaoEducaPermanen;

  @Type(type = "org.hibernate.type.NumericBooleanType")
  @Column(name = "ST_TEMA_REUNIAO_OUTROS")
  private Boolean stTemaReuniaoOutros;


  /**
   * Returns null, not false, for a flag that was never set or is stored as NULL.
   */
  public Boolean getStTemaReuniaoQuestAdmFunc() {
    return stTemaReuniaoQuestAdmFunc;
  }

  public Boolean getStTemaReuniaoProcessoTraba() {
    return stTemaReuniaoProcessoTraba;
  }

  public Boolean getStTemaReuniaoDiagMonitTer() {
    return stTemaReuniaoDiagMonitTer;
  }

  public Boolean getStTemaReuniaoPlanMonitEqu() {
    return stTemaReuniaoPlanMonitEqu;
  }

  public Boolean getStTemaReuniaoDiscProjTera() {
    return stTemaReuniaoDiscProjTera;
  }

  public Boolean getStTemaReuniaoEducaPermanen() {
    return stTemaReuniaoEducaPermanen;
  }

  public Boolean getStTemaReuniaoOutros() {
    return stTemaReuniaoOutros;
  }

  /**
   * This is a plain assignment. The new value is persisted with the owner at flush, and null is
   * kept distinct from false.
   */
  public void setStTemaReuniaoQuestAdmFunc(final Boolean stTemaReuniaoQuestAdmFunc) {
    this.stTemaReuniaoQuestAdmFunc = stTemaReuniaoQuestAdmFunc;
  }

  public void setStTemaReuniaoProcessoTraba(final Boolean stTemaReuniaoProcessoTraba) {
    this.stTemaReuniaoProcessoTraba = stTemaReuniaoProcessoTraba;
  }

  public void setStTemaReuniaoDiagMonitTer(final Boolean stTemaReuniaoDiagMonitTer) {
    this.stTemaReuniaoDiagMonitTer = stTemaReuniaoDiagMonitTer;
  }

  public void setStTemaReuniaoPlanMonitEqu(final Boolean stTemaReuniaoPlanMonitEqu) {
    this.stTemaReuniaoPlanMonitEqu = stTemaReuniaoPlanMonitEqu;
  }

  public void setStTemaReuniaoDiscProjTera(final Boolean stTemaReuniaoDiscProjTera) {
    this.stTemaReuniaoDiscProjTera = stTemaReuniaoDiscProjTera;
  }

  public void setStTemaReuniaoEducaPermanen(final Boolean stTemaReuniaoEducaPermanen) {
    this.stTemaReuniaoEducaPermanen = stTemaReuniaoEducaPermanen;
  }

  public void setStTemaReuniaoOutros(final Boolean stTemaReuniaoOutros) {
    this.stTemaReuniaoOutros = stTemaReuniaoOutros;
  }

}
