/*
 * Maps a table row holding a code and a name under a sequence-generated key, exposed through plain
 * accessors with no logic of their own.
 */
package br.ufsc.bridge.pec.model.relatorio;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

@Entity
@Table(name = "TB_DIM_CIAP")
public class DimensaoCiap {

  private static final String SEQUENCE_NAME = "SQ_DIMCIAP_COSEQDIMCIAP";

  /**
   * With allocationSize 1, Hibernate asks the database sequence for a new value on every insert
   * instead of reserving a block, so the sequence must exist before the first insert.
   */
  @Id
  @SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
  @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
  @Column(name = "CO_SEQ_DIM_CIAP")
  @NotNull
  private Long id;

  @Column(name = "NU_CIAP")
  private String codigoCiap;

  @Column(name = "NO_CIAP")
  private String nomeCiap;


  @NotNull
  public Long getId() {
    return this.id;
  }

  public String getCodigoCiap() {
    return this.codigoCiap;
  }

  public String getNomeCiap() {
    return this.nomeCiap;
  }

  public void setId(@NotNull final Long id) {
    this.id = id;
  }

  public void setCodigoCiap(final String codigoCiap) {
    this.codigoCiap = codigoCiap;
  }

  public void setNomeCiap(final String nomeCiap) {
    this.nomeCiap = nomeCiap;
  }

}
