/*
 * Exposes the seventeen target-audience flags of AtividadeColetivaPublicoAlvo as QueryDSL boolean
 * paths for filtering and projecting. Being a BeanPath, it is used either through the static root
 * or as a child of an owning path that hands its metadata to a constructor. Each flag path
 * inherits that parent.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import br.ufsc.bridge.pec.model.relatorio.AtividadeColetivaPublicoAlvo;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.BooleanPath;

public class QAtividadeColetivaPublicoAlvo
    extends BeanPath<AtividadeColetivaPublicoAlvo> {
  private static final long serialVersionUID = -497904494L;

  /**
   * Root instance with the camel-case class name as its variable. Queries that start from this
   * shared object all use that one alias.
   */
  public static final QAtividadeColetivaPublicoAlvo atividadeColetivaPublicoAlvo =
      new QAtividadeColetivaPublicoAlvo("atividadeColetivaPublicoAlvo");

  /**
   * Each string is the property name appended to this path's metadata and is what the query refers
   * to. It has to stay in step with the bean property of the same name.
   */
  public final BooleanPath stPublicoAlvoAdolescente =
      createBoolean("stPublicoAlvoAdolescente");
  public final BooleanPath stPublicoAlvoComunidadeGeral =
      createBoolean("stPublicoAlvoComunidadeGeral");
  public final BooleanPath stPublicoAlvoCrianca03Anos =
      createBoolean("stPublicoAlvoCrianca03Anos");
  public final BooleanPath stPublicoAlvoCrianca45Anos =
      createBoolean("stPublicoAlvoCrianca45Anos");
  public final BooleanPath stPublicoAlvoCrianca611Anos =
      createBoolean("stPublicoAlvoCrianca611Anos");
  public final BooleanPath stPublicoAlvoFamiliares =
      createBoolean("stPublicoAlvoFamiliares");
  public final BooleanPath stPublicoAlvoGestante =
      createBoolean("stPublicoAlvoGestante");
  public final BooleanPath stPublicoAlvoHomem =
      createBoolean("stPublicoAlvoHomem");
  public final BooleanPath stPublicoAlvoIdoso =
      createBoolean("stPublicoAlvoIdoso");
  public final BooleanPath stPublicoAlvoMulher =
      createBoolean("stPublicoAlvoMulher");
  public final BooleanPath stPublicoAlvoOutros =
      createBoolean("stPublicoAlvoOutros");
  public final BooleanPath stPublicoAlvoPessoaDoenCroni =
      createBoolean("stPublicoAlvoPessoaDoenCroni");
  public final BooleanPath stPublicoAlvoPessoaSofrTrtmMen =
      createBoolean("stPublicoAlvoPessoaSofrTrtmMen");
  public final BooleanPath stPublicoAlvoProfissEducacao =
      createBoolean("stPublicoAlvoProfissEducacao");
  public final BooleanPath stPublicoAlvoUsuarioAlcool =
      createBoolean("stPublicoAlvoUsuarioAlcool");
  public final BooleanPath stPublicoAlvoUsuarioOutrDrog =
      createBoolean("stPublicoAlvoUsuarioOutrDrog");
  public final BooleanPath stPublicoAlvoUsuarioTabaco =
      createBoolean("stPublicoAlvoUsuarioTabaco");

  /**
   * Builds a root path. forVariable makes metadata with no parent, so the flags resolve directly
   * under this variable.
   */
  public QAtividadeColetivaPublicoAlvo(String variable) {
    super(AtividadeColetivaPublicoAlvo.class, PathMetadataFactory.forVariable(variable));
  }

  /**
   * Reuses the type and metadata of another path, so both name the same place in a query.
   */
  public QAtividadeColetivaPublicoAlvo(Path<? extends AtividadeColetivaPublicoAlvo> path) {
    super(path.getType(), path.getMetadata());
  }

  /**
   * Takes metadata already built for a parent property, so the flags become nested properties of
   * that parent rather than of a root variable.
   */
  public QAtividadeColetivaPublicoAlvo(PathMetadata metadata) {
    super(AtividadeColetivaPublicoAlvo.class, metadata);
  }
}
