/*
 * Exposes the seven meeting-topic flags of AtividadeColetivaTemasReuniao as QueryDSL boolean
 * paths. It follows the BeanPath pattern. The path is either a root built from a variable name or
 * a child built from metadata or another path. Each flag resolves under that metadata.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import br.ufsc.bridge.pec.model.relatorio.AtividadeColetivaTemasReuniao;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.BooleanPath;

public class QAtividadeColetivaTemasReuniao
    extends BeanPath<AtividadeColetivaTemasReuniao> {
  private static final long serialVersionUID = -704555403L;

  /**
   * Shared root whose variable string becomes the alias wherever queries use it.
   */
  public static final QAtividadeColetivaTemasReuniao atividadeColetivaTemasReuniao =
      new QAtividadeColetivaTemasReuniao("atividadeColetivaTemasReuniao");

  /**
   * The quoted name is the bean property the path stands for. Renaming one side without the other
   * breaks the mapping.
   */
  public final BooleanPath stTemaReuniaoDiagMonitTer =
      createBoolean("stTemaReuniaoDiagMonitTer");
  public final BooleanPath stTemaReuniaoDiscProjTera =
      createBoolean("stTemaReuniaoDiscProjTera");
  public final BooleanPath stTemaReuniaoEducaPermanen =
      createBoolean("stTemaReuniaoEducaPermanen");
  public final BooleanPath stTemaReuniaoOutros =
      createBoolean("stTemaReuniaoOutros");
  public final BooleanPath stTemaReuniaoPlanMonitEqu =
      createBoolean("stTemaReuniaoPlanMonitEqu");
  public final BooleanPath stTemaReuniaoProcessoTraba =
      createBoolean("stTemaReuniaoProcessoTraba");
  public final BooleanPath stTemaReuniaoQuestAdmFunc =
      createBoolean("stTemaReuniaoQuestAdmFunc");

  public QAtividadeColetivaTemasReuniao(String variable) {
    super(AtividadeColetivaTemasReuniao.class, PathMetadataFactory.forVariable(variable));
  }

  public QAtividadeColetivaTemasReuniao(Path<? extends AtividadeColetivaTemasReuniao> path) {
    super(path.getType(), path.getMetadata());
  }

  /**
   * Nests the flags under metadata that a parent path built for its own property.
   */
  public QAtividadeColetivaTemasReuniao(PathMetadata metadata) {
    super(AtividadeColetivaTemasReuniao.class, metadata);
  }
}
