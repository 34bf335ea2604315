/*
 * Exposes the boolean flags of the AtividadeColetivaPraticasSaude bean as typed QueryDSL paths for
 * query predicates and projections. As a BeanPath it has no identity of its own. It is reached
 * through the static root or built as a child of an owning path. Every flag path resolves under
 * whichever metadata the constructor receives.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import br.ufsc.bridge.pec.model.relatorio.AtividadeColetivaPraticasSaude;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BeanPath;
import com.querydsl.core.types.dsl.BooleanPath;

public class QAtividadeColetivaPraticasSaude
    extends BeanPath<AtividadeColetivaPraticasSaude> {
  private static final long serialVersionUID = -39650481L;

  /**
   * Shared root whose variable is the class name in camel case. Paths built from the same variable
   * string compare equal, so queries using either one refer to a single alias.
   */
  public static final QAtividadeColetivaPraticasSaude atividadeColetivaPraticasSaude =
      new QAtividadeColetivaPraticasSaude("atividadeColetivaPraticasSaude");

  /**
   * createBoolean appends the quoted property name to this path's metadata. Each flag therefore
   * resolves relative to the root or parent this instance was built on.
   */
  public final BooleanPath stPratSaudeAntropometria = createBoolean("stPratSaudeAntropometria");
  public final BooleanPath stPratSaudeAplicTopiFluor = createBoolean("stPratSaudeAplicTopiFluor");
  public final BooleanPath stPratSaudeDesenvLinguagem = createBoolean("stPratSaudeDesenvLinguagem");
  public final BooleanPath stPratSaudeEscovSupervisio = createBoolean("stPratSaudeEscovSupervisio");
  public final BooleanPath stPratSaudeOutras = createBoolean("stPratSaudeOutras");
  public final BooleanPath stPratSaudeOutroProcedimen = createBoolean("stPratSaudeOutroProcedimen");
  public final BooleanPath stPratSaudePnct1 = createBoolean("stPratSaudePnct1");
  public final BooleanPath stPratSaudePnct2 = createBoolean("stPratSaudePnct2");
  public final BooleanPath stPratSaudePnct3 = createBoolean("stPratSaudePnct3");
  public final BooleanPath stPratSaudePnct4 = createBoolean("stPratSaudePnct4");
  public final BooleanPath stPratSaudePrtCorpAtvFis = createBoolean("stPratSaudePrtCorpAtvFis");
  public final BooleanPath stPratSaudeSaudeAuditiva = createBoolean("stPratSaudeSaudeAuditiva");
  public final BooleanPath stPratSaudeSaudeOcular = createBoolean("stPratSaudeSaudeOcular");
  public final BooleanPath stPratSaudeSituacaoVital = createBoolean("stPratSaudeSituacaoVital");

  public QAtividadeColetivaPraticasSaude(String variable) {
    super(AtividadeColetivaPraticasSaude.class, PathMetadataFactory.forVariable(variable));
  }

  /**
   * Copies type and metadata from an existing path, so the wrapper and the wrapped path name the
   * same place in a query.
   */
  public QAtividadeColetivaPraticasSaude(Path<? extends AtividadeColetivaPraticasSaude> path) {
    super(path.getType(), path.getMetadata());
  }

  public QAtividadeColetivaPraticasSaude(PathMetadata metadata) {
    super(AtividadeColetivaPraticasSaude.class, metadata);
  }
}
