/*
 * Maps rows of table TB_LOCAL_ATEND to service-location records through JPA, exposing each column
 * through a plain getter and setter pair with no validation. Code ids for several locations are
 * kept as long constants, so callers can compare against getId() without a database lookup.
 */
package br.ufsc.bridge.pec.model.common;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

/**
 * Definição de local de atendimento com base no CDS.
 */
@Entity
@Table(name = "TB_LOCAL_ATEND")
public class CdsLocalAtendimento implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Known CO_LOCAL_ATEND values; the numbers are not consecutive, so they cannot serve as ordinal
   * positions.
   */
  public static final long UBS = 1;
  public static final long DOMICILIO = 4;
  public static final long UNIDADE_MOVEL = 2;
  public static final long UBSI = 16;
  public static final long UBSI_FLUVIAL = 17;

  /**
   * Fixed-size list of boxed Long values from Arrays.asList, so add and remove throw
   * UnsupportedOperationException. Pass a long when testing membership: contains(16L) is true,
   * while contains(16) boxes to Integer and returns false.
   */
  public static final List<Long> COM_JUSTIFICATIVA = Arrays.asList(UBS, UBSI, UBSI_FLUVIAL);

  /**
   * PROPERTY access makes the provider read and write the id through getId and setId instead of
   * the field; a new instance holds 0 until it is set.
   */
  @Id
  @Access(AccessType.PROPERTY)
  @Column(name = "CO_LOCAL_ATEND")
  private long id;

  @Column(name = "NO_LOCAL_ATEND")
  private String localAtendimento;

  @Column(name = "NO_LOCAL_ATEND_FILTRO")
  private String localAtendimentoFiltro;

  /**
   * NumericBooleanType stores the flag in a numeric column, 0 for false and 1 for true.
   */
  @Column(name = "ST_LOCAL_CDS")
  @Type(type = "org.hibernate.type.NumericBooleanType")
  private boolean localAtendimentoCds;

  @Column(name = "ST_LOCAL_AD")
  @Type(type = "org.hibernate.type.NumericBooleanType")
  private boolean localAtendimentoAd;

  @Column(name = "DS_LOCAL_ATEND_EXIBICAO")
  private String localAtendimentoExibicao;

  public long getId() {
    return id;
  }

  public String getLocalAtendimento() {
    return localAtendimento;
  }

  public String getLocalAtendimentoFiltro() {
    return localAtendimentoFiltro;
  }

  public boolean isLocalAtendimentoCds() {
    return localAtendimentoCds;
  }

  public boolean isLocalAtendimentoAd() {
    return localAtendimentoAd;
  }

  public String getLocalAtendimentoExibicao() {
    return localAtendimentoExibicao;
  }

  /**
   * Called by the persistence provider under property access, so renaming or removing it breaks
   * the id mapping.
   */
  public void setId(final long id) {
    this.id = id;
  }

  public void setLocalAtendimento(final String localAtendimento) {
    this.localAtendimento = localAtendimento;
  }

  public void setLocalAtendimentoFiltro(final String localAtendimentoFiltro) {
    this.localAtendimentoFiltro = localAtendimentoFiltro;
  }

  public void setLocalAtendimentoCds(final boolean localAtendimentoCds) {
    this.localAtendimentoCds = localAtendimentoCds;
  }

  public void setLocalAtendimentoAd(final boolean localAtendimentoAd) {
    this.localAtendimentoAd = localAtendimentoAd;
  }

  public void setLocalAtendimentoExibicao(final String localAtendimentoExibicao) {
    this.localAtendimentoExibicao = localAtendimentoExibicao;
  }
}
