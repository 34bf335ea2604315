/*
 * Builds Querydsl expression paths for FatoRelatorioOperacionalGestante: an id, three LocalDate
 * columns and one association path, fatoCidadaoPec. Every constructor delegates into the
 * three-argument one, which creates that association when the inits mark it; otherwise
 * fatoCidadaoPec() creates it on first call.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import br.ufsc.bridge.pec.model.relatorio.FatoRelatorioOperacionalGestante;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/** QFatoRelatorioOperacionalGestante is a Querydsl query type for FatoRelatorioOperacionalGestante */

public class QFatoRelatorioOperacionalGestante
    extends EntityPathBase<FatoRelatorioOperacionalGestante> {

  private static final long serialVersionUID = -374379339L;

  /**
   * DIRECT2 marks every direct association as initialised, so root instances built from a variable
   * get fatoCidadaoPec at construction.
   */
  private static final PathInits INITS = PathInits.DIRECT2;

  public static final QFatoRelatorioOperacionalGestante fatoRelatorioOperacionalGestante =
      new QFatoRelatorioOperacionalGestante("fatoRelatorioOperacionalGestante");

  /**
   * The dates are DatePath values over LocalDate, so queries can compare them with the date
   * operators Querydsl offers, such as before, after or between.
   */
  public final DatePath<java.time.LocalDate> dataFimPuerperio =
      createDate("dataFimPuerperio", java.time.LocalDate.class);

  public final DatePath<java.time.LocalDate> dataInicioGestacao =
      createDate("dataInicioGestacao", java.time.LocalDate.class);

  public final DatePath<java.time.LocalDate> dataInicioPuerperio =
      createDate("dataInicioPuerperio", java.time.LocalDate.class);

  protected QFatoCidadaoPec fatoCidadaoPec;

  public final NumberPath<Long> id = createNumber("id", Long.class);

  public QFatoRelatorioOperacionalGestante(String variable) {
    this(FatoRelatorioOperacionalGestante.class, PathMetadataFactory.forVariable(variable), INITS);
  }

  public QFatoRelatorioOperacionalGestante(
      Path<? extends FatoRelatorioOperacionalGestante> path) {
    this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
  }

  public QFatoRelatorioOperacionalGestante(PathMetadata metadata) {
    this(metadata, PathInits.getFor(metadata, INITS));
  }

  public QFatoRelatorioOperacionalGestante(PathMetadata metadata, PathInits inits) {
    this(FatoRelatorioOperacionalGestante.class, metadata, inits);
  }

  public QFatoRelatorioOperacionalGestante(
      Class<? extends FatoRelatorioOperacionalGestante> type,
      PathMetadata metadata,
      PathInits inits) {
    super(type, metadata, inits);
    // Created only when the inits mark fatoCidadaoPec, and without nested inits, so its own
    // associations are not built from this instance's inits.
    this.fatoCidadaoPec = inits.isInitialized("fatoCidadaoPec")
        ? new QFatoCidadaoPec(forProperty("fatoCidadaoPec"))
        : null;
  }

  /**
   * Returns the path built in the constructor, or builds it on the first call, stores it and
   * returns that same instance on later calls.
   */
  public QFatoCidadaoPec fatoCidadaoPec() {
    if (fatoCidadaoPec == null) {
      fatoCidadaoPec = new QFatoCidadaoPec(forProperty("fatoCidadaoPec"));
    }
    return fatoCidadaoPec;
  }
}
