/*
 * QueryDSL query type for SistemaExterno, used to build type-checked queries. Each public field is
 * a typed path named after an entity property, and those names must match the entity's field
 * names. String and Instant properties use the project's QString and QInstant wrappers over
 * forProperty, while the rest use the built-in create helpers.
 */
package br.ufsc.bridge.pec.model.sistemaexterno.q4;

import br.ufsc.bridge.pec.model.enums.TipoPessoaEnum;
import br.ufsc.bridge.pec.model.sistemaexterno.SistemaExterno;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;

import ext.java.lang.q4.QString;
import ext.java.time.q4.QInstant;

public class QSistemaExterno extends EntityPathBase<SistemaExterno> {

  private static final long serialVersionUID = -1769858029L;

  /**
   * Ready-made root with the alias sistemaExterno. Create a new instance with another variable
   * name when the entity appears twice in one query, such as in a self-join.
   */
  public static final QSistemaExterno sistemaExterno = new QSistemaExterno("sistemaExterno");

  public final BooleanPath ativo = createBoolean("ativo");

  public final QString chaveAssinatura = new QString(forProperty("chaveAssinatura"));

  public final QString cpfCnpj = new QString(forProperty("cpfCnpj"));

  public final QInstant dataCriacao = new QInstant(forProperty("dataCriacao"));

  public final QInstant dataInativacao = new QInstant(forProperty("dataInativacao"));

  public final QString email = new QString(forProperty("email"));

  public final NumberPath<Long> id = createNumber("id", Long.class);

  public final QString nome = new QString(forProperty("nome"));

  public final QString nomeResponsavel = new QString(forProperty("nomeResponsavel"));

  public final EnumPath<TipoPessoaEnum> tipoPessoa = createEnum("tipoPessoa", TipoPessoaEnum.class);

  public final QString url = new QString(forProperty("url"));

  public QSistemaExterno(String variable) {
    super(SistemaExterno.class, PathMetadataFactory.forVariable(variable));
  }

  /**
   * Takes the type and metadata of an existing path, so the result refers to the same alias as
   * that path.
   */
  public QSistemaExterno(Path<? extends SistemaExterno> path) {
    super(path.getType(), path.getMetadata());
  }

  public QSistemaExterno(PathMetadata metadata) {
    super(SistemaExterno.class, metadata);
  }
}
