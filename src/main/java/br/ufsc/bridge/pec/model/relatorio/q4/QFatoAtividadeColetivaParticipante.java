/*
 * Maps the FatoAtividadeColetivaParticipante entity to QueryDSL paths. These cover the
 * participant's scalar columns plus joins to dimension paths, the parent activity fact and a
 * citizen fact. Every constructor funnels into the three-argument one, which asks a PathInits set
 * which associations to build at once. The rest stay null in their protected fields until the
 * matching accessor creates and caches them. Queries should therefore reach associations through
 * the accessor methods. The static root and the String constructor use INITS, while the
 * metadata-based constructors derive inits from the metadata they receive.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import br.ufsc.bridge.pec.model.relatorio.FatoAtividadeColetivaParticipante;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;

import java.util.Date;

public class QFatoAtividadeColetivaParticipante
    extends EntityPathBase<FatoAtividadeColetivaParticipante> {
  private static final long serialVersionUID = -1655743084L;

  /**
   * DIRECT2 builds the direct associations eagerly and also lets their own associations be built
   * one level further. Deeper chains stay lazy instead of the whole graph being built up front.
   */
  private static final PathInits INITS = PathInits.DIRECT2;

  /**
   * Shared root with the camel-case entity name as its variable. It is built with INITS, so all of
   * its association fields are set from the start.
   */
  public static final QFatoAtividadeColetivaParticipante fatoAtividadeColetivaParticipante =
      new QFatoAtividadeColetivaParticipante("fatoAtividadeColetivaParticipante");

  /**
   * Association paths are protected and may be null when the constructor's inits leave them out.
   * The accessor methods below fill them in on first use.
   */
  protected QDimensaoCbo dimensaoCbo;

  protected QDimensaoEquipe dimensaoEquipe;

  protected QDimensaoMunicipio dimensaoMunicipio;

  protected QDimensaoProfissional dimensaoProfissional;

  protected QDimensaoSexo dimensaoSexo;

  protected QDimensaoTempo dimensaoTempo;

  protected QDimensaoTipoAtividade dimensaoTipoAtividade;

  protected QDimensaoTipoFicha dimensaoTipoFicha;

  protected QDimensaoTipoOrigem dimensaoTipoOrigem;

  protected QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

  protected QDimensaoTurno dimensaoTurno;

  protected QDimensaoUnidadeSaude dimensaoUnidadeSaude;

  /**
   * Scalar paths are created once during construction and are never null, unlike the association
   * fields.
   */
  public final DateTimePath<Date> dtNascimentoParticipante =
      createDateTime("dtNascimentoParticipante", Date.class);

  protected QFatoAtividadeColetiva fatoAtividadeColetiva;

  protected QFatoCidadaoPec fatoCidadaoPec;

  public final NumberPath<Long> id = createNumber("id", Long.class);

  public final NumberPath<Double> nuAlturaParticipante =
      createNumber("nuAlturaParticipante", Double.class);
  /**
   * String columns are wrapped in QString, built from child metadata via forProperty rather than
   * from a create method of the base class.
   */
  public final QString nuCnsParticipante =
      new QString(forProperty("nuCnsParticipante"));

  public final QString nuCpfParticipante =
      new QString(forProperty("nuCpfParticipante"));

  public final NumberPath<Double> nuPesoParticipante =
      createNumber("nuPesoParticipante", Double.class);

  public final QString nuUuidDadoTransp =
      new QString(forProperty("nuUuidDadoTransp"));

  public final QString nuUuidFicha =
      new QString(forProperty("nuUuidFicha"));

  public final BooleanPath stAvaliacaoAlterada =
      createBoolean("stAvaliacaoAlterada");
  public final BooleanPath stPnctAbandonouGrupo =
      createBoolean("stPnctAbandonouGrupo");
  public final BooleanPath stPnctCessouHabitoFumar =
      createBoolean("stPnctCessouHabitoFumar");

  public QFatoAtividadeColetivaParticipante(String variable) {
    this(FatoAtividadeColetivaParticipante.class, PathMetadataFactory.forVariable(variable), INITS);
  }

  /**
   * PathInits.getFor picks the inits from the given metadata. It returns INITS when that metadata
   * is a root variable and otherwise derives inits from where the path sits.
   */
  public QFatoAtividadeColetivaParticipante(Path<? extends FatoAtividadeColetivaParticipante> path) {
    this(path.getType(), path.getMetadata(), PathInits.getFor(path
        .getMetadata(), INITS));
  }

  public QFatoAtividadeColetivaParticipante(PathMetadata metadata) {
    this(metadata, PathInits.getFor(metadata, INITS));
  }

  /**
   * Lets a caller pass inits explicitly, for example a parent path handing over inits.get for the
   * property that leads here.
   */
  public QFatoAtividadeColetivaParticipante(PathMetadata metadata, PathInits inits) {
    this(FatoAtividadeColetivaParticipante.class, metadata, inits);
  }

  /**
   * For each association, the child path is built now only when inits names it; the rest stay
   * null. Only dimensaoMunicipio and fatoAtividadeColetiva also receive inits.get, so their nested
   * associations follow the caller's inits. The other twelve are built from metadata alone.
   * Example: with INITS, isInitialized is true for every name here, so all fourteen association
   * fields are set.
   */
  public QFatoAtividadeColetivaParticipante(Class<? extends FatoAtividadeColetivaParticipante> type, PathMetadata metadata, PathInits inits) {
    // The superclass has to be set up first, because each forProperty call below derives child
    // metadata from this path's own metadata.
    super(type, metadata, inits);
    this.dimensaoCbo = inits.isInitialized("dimensaoCbo")
        ? new QDimensaoCbo(forProperty("dimensaoCbo")) : null;
    this.dimensaoEquipe = inits.isInitialized("dimensaoEquipe")
        ? new QDimensaoEquipe(forProperty("dimensaoEquipe")) : null;
    this.dimensaoMunicipio = inits.isInitialized("dimensaoMunicipio")
        ? new QDimensaoMunicipio(forProperty("dimensaoMunicipio"), inits.get("dimensaoMunicipio")) : null;
    this.dimensaoProfissional = inits.isInitialized("dimensaoProfissional")
        ? new QDimensaoProfissional(forProperty("dimensaoProfissional")) : null;
    this.dimensaoSexo = inits.isInitialized("dimensaoSexo")
        ? new QDimensaoSexo(forProperty("dimensaoSexo")) : null;
    this.dimensaoTempo = inits.isInitialized("dimensaoTempo")
        ? new QDimensaoTempo(forProperty("dimensaoTempo")) : null;
    this.dimensaoTipoAtividade = inits.isInitialized("dimensaoTipoAtividade")
        ? new QDimensaoTipoAtividade(forProperty("dimensaoTipoAtividade")) : null;
    this.dimensaoTipoFicha = inits.isInitialized("dimensaoTipoFicha")
        ? new QDimensaoTipoFicha(forProperty("dimensaoTipoFicha")) : null;
    this.dimensaoTipoOrigem = inits.isInitialized("dimensaoTipoOrigem")
        ? new QDimensaoTipoOrigem(forProperty("dimensaoTipoOrigem")) : null;
    this.dimensaoTipoOrigemDadoTransp = inits.isInitialized("dimensaoTipoOrigemDadoTransp")
        ? new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp")) : null;
    this.dimensaoTurno = inits.isInitialized("dimensaoTurno")
        ? new QDimensaoTurno(forProperty("dimensaoTurno")) : null;
    this.dimensaoUnidadeSaude = inits.isInitialized("dimensaoUnidadeSaude")
        ? new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude")) : null;
    this.fatoAtividadeColetiva = inits.isInitialized("fatoAtividadeColetiva")
        ? new QFatoAtividadeColetiva(forProperty("fatoAtividadeColetiva"), inits.get("fatoAtividadeColetiva")) : null;
    this.fatoCidadaoPec = inits.isInitialized("fatoCidadaoPec")
        ? new QFatoCidadaoPec(forProperty("fatoCidadaoPec")) : null;
  }

  /**
   * Returns the eagerly built path if there is one. Otherwise it creates the path on the first
   * call and caches it, so later calls return the same object.
   */
  public QDimensaoCbo dimensaoCbo() {
    if (dimensaoCbo == null) {
      dimensaoCbo = new QDimensaoCbo(forProperty("dimensaoCbo"));
    }
    return dimensaoCbo;
  }

  public QDimensaoEquipe dimensaoEquipe() {
    if (dimensaoEquipe == null) {
      dimensaoEquipe = new QDimensaoEquipe(forProperty("dimensaoEquipe"));
    }
    return dimensaoEquipe;
  }

  /**
   * The lazy branch builds this path from metadata alone, whereas the constructor's eager branch
   * also passes inits.get for this property.
   */
  public QDimensaoMunicipio dimensaoMunicipio() {
    if (dimensaoMunicipio == null) {
      dimensaoMunicipio = new QDimensaoMunicipio(forProperty("dimensaoMunicipio"));
    }
    return dimensaoMunicipio;
  }

  public QDimensaoProfissional dimensaoProfissional() {
    if (dimensaoProfissional == null) {
      dimensaoProfissional = new QDimensaoProfissional(forProperty("dimensaoProfissional"));
    }
    return dimensaoProfissional;
  }

  public QDimensaoSexo dimensaoSexo() {
    if (dimensaoSexo == null) {
      dimensaoSexo = new QDimensaoSexo(forProperty("dimensaoSexo"));
    }
    return dimensaoSexo;
  }

  public QDimensaoTempo dimensaoTempo() {
    if (dimensaoTempo == null) {
      dimensaoTempo = new QDimensaoTempo(forProperty("dimensaoTempo"));
    }
    return dimensaoTempo;
  }

  public QDimensaoTipoAtividade dimensaoTipoAtividade() {
    if (dimensaoTipoAtividade == null) {
      dimensaoTipoAtividade = new QDimensaoTipoAtividade(forProperty("dimensaoTipoAtividade"));
    }
    return dimensaoTipoAtividade;
  }

  public QDimensaoTipoFicha dimensaoTipoFicha() {
    if (dimensaoTipoFicha == null) {
      dimensaoTipoFicha = new QDimensaoTipoFicha(forProperty("dimensaoTipoFicha"));
    }
    return dimensaoTipoFicha;
  }

  public QDimensaoTipoOrigem dimensaoTipoOrigem() {
    if (dimensaoTipoOrigem == null) {
      dimensaoTipoOrigem = new QDimensaoTipoOrigem(forProperty("dimensaoTipoOrigem"));
    }
    return dimensaoTipoOrigem;
  }

  public QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp() {
    if (dimensaoTipoOrigemDadoTransp == null) {
      dimensaoTipoOrigemDadoTransp = new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp"));
    }
    return dimensaoTipoOrigemDadoTransp;
  }

  public QDimensaoTurno dimensaoTurno() {
    if (dimensaoTurno == null) {
      dimensaoTurno = new QDimensaoTurno(forProperty("dimensaoTurno"));
    }
    return dimensaoTurno;
  }

  public QDimensaoUnidadeSaude dimensaoUnidadeSaude() {
    if (dimensaoUnidadeSaude == null) {
      dimensaoUnidadeSaude = new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude"));
    }
    return dimensaoUnidadeSaude;
  }

  /**
   * As with dimensaoMunicipio, the lazy branch passes only metadata, while the eager branch in the
   * constructor also passes inits.get.
   */
  public QFatoAtividadeColetiva fatoAtividadeColetiva() {
    if (fatoAtividadeColetiva == null) {
      fatoAtividadeColetiva = new QFatoAtividadeColetiva(forProperty("fatoAtividadeColetiva"));
    }
    return fatoAtividadeColetiva;
  }

  /**
   * Same create-once-and-cache pattern. The path resolves under this entity's metadata through
   * forProperty.
   */
  public QFatoCidadaoPec fatoCidadaoPec() {
    if (fatoCidadaoPec == null) {
      fatoCidadaoPec = new QFatoCidadaoPec(forProperty("fatoCidadaoPec"));
    }
    return fatoCidadaoPec;
  }
}
