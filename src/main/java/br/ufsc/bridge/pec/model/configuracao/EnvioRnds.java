/*
 * Maps one row of TB_ENVIO_RNDS to a JPA entity recording one registro sent to RNDS: its type and
 * status, the payload bytes, the attempt count and last-attempt instant, and the error text and
 * suggested solution. Lombok generates accessors, equals, hashCode and toString over every field.
 */
package br.ufsc.bridge.pec.model.configuracao;

import br.ufsc.bridge.pec.model.enums.StatusEnvioRndsEnum;
import br.ufsc.bridge.pec.model.enums.TipoRegistroRndsEnum;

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

import lombok.Data;

@Data
@Entity
@Table(name = "TB_ENVIO_RNDS")
public class EnvioRnds  {

  private static final String SEQUENCE_NAME = "SQ_TBENVIO_RNDS_COSEQ";

  /**
   * The Long wrapper stays null until Hibernate assigns the next sequence value on insert, one
   * value per insert.
   */
  @Id
  @Column(name = "CO_SEQ_ENVIO_RNDS")
  @SequenceGenerator(allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
  @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
  private Long id;

  @Column(name = "CO_UNICO_ATEND_PROF")
  private String coUnicoAtendProf;

  @Column(name = "CO_REGISTRO")
  private Long registro;

  /**
   * Stored by constant name, so renaming a TipoRegistroRndsEnum constant stops existing rows from
   * mapping back.
   */
  @Enumerated(EnumType.STRING)
  @Column(name = "NO_TIPO_REGISTRO")
  private TipoRegistroRndsEnum tipoRegistro;

  @Enumerated(EnumType.STRING)
  @Column(name = "ST_ENVIO")
  private StatusEnvioRndsEnum statusEnvio;

  @Column(name = "CO_UNICO_RNDS")
  private String idUnicoRnds;

  @Column(name = "DT_ULTIMA_TENTATIVA")
  private Instant dataUltimaTentativa;

  /**
   * Starts at 0 so a new record counts attempts from zero instead of null.
   */
  @Column(name = "NU_TENTATIVAS_ENVIO")
  private Long numeroTentativasEnvio = 0L;

  /**
   * A bare key, not an association, so no Localidade is loaded with this entity.
   */
  @Column(name = "CO_LOCALIDADE")
  private Long idMunicipio;

  @Column(name = "NU_CNS_PROF")
  private String cnsProfissional;

  @Column(name = "BL_JSON_ENVIO")
  private byte[] jsonEnvio;

  @Column(name = "NU_VERSAO_PEC")
  private String versaoPec;

  /**
   * Caps the column at 4000 characters.
   */
  @Column(name = "DS_ERRO", length = 4000)
  private String descricaoErro;

  @Column(name = "DS_POSSIVEL_SOLUCAO")
  private String possivelSolucao;

  /**
   * Stored as 1 or 0 through NumericBooleanType, or null.
   */
  @Column(name = "ST_NECESSITA_ENVIO")
  @Type(type = "org.hibernate.type.NumericBooleanType")
  private Boolean necessitaEnvio;

  @Column(name = "ST_INATIVADO_AUTOMATICAMENTE")
  @Type(type = "org.hibernate.type.NumericBooleanType")
  private Boolean inativadoAutomaticamente;

}
