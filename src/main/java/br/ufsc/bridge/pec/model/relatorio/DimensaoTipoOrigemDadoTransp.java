/*
 * Maps a table row made of an id, an identifier string and a name, read and written through plain
 * accessors.
 */
package br.ufsc.bridge.pec.model.relatorio;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TB_DIM_TIPO_ORIGEM_DADO_TRANSP")
public class DimensaoTipoOrigemDadoTransp {

  /**
   * No generator is mapped, so the id must be assigned before the entity is persisted, because
   * Hibernate will not fill it in.
   */
  @Id
  @Column(name = "CO_SEQ_DIM_TP_ORGM_DADO_TRANSP")
  private Long id;

  @Column(name = "NU_IDENTIFICADOR")
  private String identificador;

  @Column(name = "NO_TIPO_ORIGEM_DADO_TRANSP")
  private String nome;


  public Long getId() {
    return id;
  }

  public String getIdentificador() {
    return identificador;
  }

  public String getNome() {
    return nome;
  }

  public void setId(final Long id) {
    this.id = id;
  }

  public void setIdentificador(final String identificador) {
    this.identificador = identificador;
  }

  public void setNome(final String nome) {
    this.nome = nome;
  }

}
