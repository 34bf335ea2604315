/*
 * Builds Querydsl expression paths for the FatoProcedAtend entity so that queries can refer to its
 * columns and to its joined dimension and fact entities with checked types. Scalar columns are
 * final paths created when the instance is built. The sixteen associations sit in protected fields
 * that the five-argument constructor fills only when the PathInits marks them. Otherwise the
 * matching accessor method creates and caches them on first call. Every other constructor
 * delegates into that one, so the init depth it receives decides which association paths exist
 * from the start.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import br.ufsc.bridge.pec.model.relatorio.FatoProcedAtend;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;

/** QFatoProcedAtend is a Querydsl query type for FatoProcedAtend */

public class QFatoProcedAtend extends EntityPathBase<FatoProcedAtend> {

  /**
   * EntityPathBase is Serializable, so a fixed version id keeps serialized instances of this path
   * readable as long as the id stays unchanged.
   */
  private static final long serialVersionUID = 986291529L;

  /**
   * The default init depth for root instances is DIRECT2, which marks direct associations and one
   * level beneath them for eager creation. That is why the Municipio and Procedimento paths
   * receive nested inits in the constructor.
   */
  private static final PathInits INITS = PathInits.DIRECT2;

  /**
   * Shared root path under the alias fatoProcedAtend, for queries that need a single reference to
   * this entity. Joining the same entity twice needs a second instance built with a different
   * variable name.
   */
  public static final QFatoProcedAtend fatoProcedAtend = new QFatoProcedAtend("fatoProcedAtend");

  /**
   * Association paths may be null until the constructor or the matching accessor creates them, so
   * code outside this class should use the accessor methods rather than read these fields.
   */
  protected QDimensaoCbo dimensaoCbo;

  protected QDimensaoEquipe dimensaoEquipe;

  protected QDimensaoFaixaEtaria dimensaoFaixaEtaria;

  protected QDimensaoLocalAtendimento dimensaoLocalAtendimento;

  protected QDimensaoMunicipio dimensaoMunicipio;

  protected QDimensaoProfissional dimensaoProfissional;

  protected QDimensaoSexo dimensaoSexo;

  protected QDimensaoTempo dimensaoTempo;

  protected QDimensaoTipoFicha dimensaoTipoFicha;

  protected QDimensaoTipoGlicemia dimensaoTipoGlicemia;

  protected QDimensaoTipoOrigem dimensaoTipoOrigem;

  protected QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

  protected QDimensaoTurno dimensaoTurno;

  protected QDimensaoUnidadeSaude dimensaoUnidadeSaude;

  /**
   * Each scalar path is created once at construction through forProperty or a create helper, under
   * the property name it refers to. That name must match the mapped property of FatoProcedAtend
   * for the path to resolve.
   */
  public final QString dsFiltroProcedimento = new QString(forProperty("dsFiltroProcedimento"));

  public final ext.java.time.q4.QInstant dtFinalAtendimento =
      new ext.java.time.q4.QInstant(forProperty("dtFinalAtendimento"));

  public final ext.java.time.q4.QInstant dtInicialAtendimento =
      new ext.java.time.q4.QInstant(forProperty("dtInicialAtendimento"));

  public final ext.java.time.q4.QInstant dtNascimento =
      new ext.java.time.q4.QInstant(forProperty("dtNascimento"));

  protected QFatoCidadaoPec fatoCidadaoPec;

  protected QFatoProcedimento fatoProcedimento;

  public final NumberPath<Long> id = createNumber("id", Long.class);

  public final NumberPath<Double> nuAltura = createNumber("nuAltura", Double.class);

  public final NumberPath<Long> nuAtendimento = createNumber("nuAtendimento", Long.class);

  public final NumberPath<Double> nuCircAbdominal = createNumber("nuCircAbdominal", Double.class);

  public final QString nuCnsCidadao = new QString(forProperty("nuCnsCidadao"));

  public final QString nuCpfCidadao = new QString(forProperty("nuCpfCidadao"));

  public final NumberPath<Short> nuFreqCardiaca = createNumber("nuFreqCardiaca", Short.class);

  public final NumberPath<Short> nuFreqRespiratoria =
      createNumber("nuFreqRespiratoria", Short.class);

  public final NumberPath<Short> nuGlicemia = createNumber("nuGlicemia", Short.class);

  public final NumberPath<Double> nuPerimetroCefalico =
      createNumber("nuPerimetroCefalico", Double.class);

  public final NumberPath<Double> nuPerimPanturrilha =
      createNumber("nuPerimPanturrilha", Double.class);

  public final NumberPath<Double> nuPeso = createNumber("nuPeso", Double.class);

  public final NumberPath<Short> nuPressaoDiastolica =
      createNumber("nuPressaoDiastolica", Short.class);

  public final NumberPath<Short> nuPressaoSistolica =
      createNumber("nuPressaoSistolica", Short.class);

  public final QString nuProntuario = new QString(forProperty("nuProntuario"));

  public final NumberPath<Short> nuSaturacaoO2 = createNumber("nuSaturacaoO2", Short.class);

  public final NumberPath<Double> nuTemperatura = createNumber("nuTemperatura", Double.class);

  public final QString nuUuidDadoTransp = new QString(forProperty("nuUuidDadoTransp"));

  public final QString nuUuidFicha = new QString(forProperty("nuUuidFicha"));

  /**
   * This is the only boolean column, exposed as a BooleanPath so it can be used directly as a
   * predicate.
   */
  public final BooleanPath stEscutaInicial = createBoolean("stEscutaInicial");

  /**
   * Builds a root path under the given alias with INITS. With DIRECT2, every association is then
   * built in the constructor rather than lazily.
   */
  public QFatoProcedAtend(String variable) {
    this(FatoProcedAtend.class, PathMetadataFactory.forVariable(variable), INITS);
  }

  /**
   * Wraps an existing path, keeping its runtime type and metadata. PathInits.getFor derives the
   * init depth from that metadata, with INITS as the root setting.
   */
  public QFatoProcedAtend(Path<? extends FatoProcedAtend> path) {
    this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
  }

  /**
   * Same as the path constructor but takes bare metadata, so the type is always FatoProcedAtend
   * itself.
   */
  public QFatoProcedAtend(PathMetadata metadata) {
    this(metadata, PathInits.getFor(metadata, INITS));
  }

  public QFatoProcedAtend(PathMetadata metadata, PathInits inits) {
    this(FatoProcedAtend.class, metadata, inits);
  }

  public QFatoProcedAtend(Class<? extends FatoProcedAtend> type, PathMetadata metadata,
      PathInits inits) {
    super(type, metadata, inits);
    // Each association is created here only if inits marks it by name; otherwise it is left null
    // for its accessor. Example: with DIRECT2 every name matches, so all sixteen paths are built
    // at once, while with inits that mark none of them every field stays null.
    this.dimensaoCbo =
        inits.isInitialized("dimensaoCbo") ? new QDimensaoCbo(forProperty("dimensaoCbo")) : null;
    this.dimensaoEquipe = inits.isInitialized("dimensaoEquipe")
        ? new QDimensaoEquipe(forProperty("dimensaoEquipe"))
        : null;
    this.dimensaoFaixaEtaria = inits.isInitialized("dimensaoFaixaEtaria")
        ? new QDimensaoFaixaEtaria(forProperty("dimensaoFaixaEtaria"))
        : null;
    this.dimensaoLocalAtendimento = inits.isInitialized("dimensaoLocalAtendimento")
        ? new QDimensaoLocalAtendimento(forProperty("dimensaoLocalAtendimento"))
        : null;
    // Only this association and fatoProcedimento receive inits.get for their own property, so
    // their nested associations follow the remaining depth. The others use the one-argument
    // constructor.
    this.dimensaoMunicipio = inits.isInitialized("dimensaoMunicipio")
        ? new QDimensaoMunicipio(forProperty("dimensaoMunicipio"), inits.get("dimensaoMunicipio"))
        : null;
    this.dimensaoProfissional = inits.isInitialized("dimensaoProfissional")
        ? new QDimensaoProfissional(forProperty("dimensaoProfissional"))
        : null;
    this.dimensaoSexo = inits.isInitialized("dimensaoSexo")
        ? new QDimensaoSexo(forProperty("dimensaoSexo"))
        : null;
    this.dimensaoTempo = inits.isInitialized("dimensaoTempo")
        ? new QDimensaoTempo(forProperty("dimensaoTempo"))
        : null;
    this.dimensaoTipoFicha = inits.isInitialized("dimensaoTipoFicha")
        ? new QDimensaoTipoFicha(forProperty("dimensaoTipoFicha"))
        : null;
    this.dimensaoTipoGlicemia = inits.isInitialized("dimensaoTipoGlicemia")
        ? new QDimensaoTipoGlicemia(forProperty("dimensaoTipoGlicemia"))
        : null;
    this.dimensaoTipoOrigem = inits.isInitialized("dimensaoTipoOrigem")
        ? new QDimensaoTipoOrigem(forProperty("dimensaoTipoOrigem"))
        : null;
    this.dimensaoTipoOrigemDadoTransp = inits.isInitialized("dimensaoTipoOrigemDadoTransp")
        ? new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp"))
        : null;
    this.dimensaoTurno = inits.isInitialized("dimensaoTurno")
        ? new QDimensaoTurno(forProperty("dimensaoTurno"))
        : null;
    this.dimensaoUnidadeSaude = inits.isInitialized("dimensaoUnidadeSaude")
        ? new QDimensaoUnidadeSaude(forProperty("dimensaoUnidadeSaude"))
        : null;
    this.fatoCidadaoPec = inits.isInitialized("fatoCidadaoPec")
        ? new QFatoCidadaoPec(forProperty("fatoCidadaoPec"))
        : null;
    this.fatoProcedimento =
        inits.isInitialized("fatoProcedimento") ? new QFatoProcedimento(
            forProperty("fatoProcedimento"), inits.get("fatoProcedimento")) : null;
  }

  /**
   * Each accessor returns the path made in the constructor if there is one. Otherwise it creates
   * it once, stores it in the field and returns that same instance on later calls.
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

  public QDimensaoFaixaEtaria dimensaoFaixaEtaria() {
    if (dimensaoFaixaEtaria == null) {
      dimensaoFaixaEtaria = new QDimensaoFaixaEtaria(forProperty("dimensaoFaixaEtaria"));
    }
    return dimensaoFaixaEtaria;
  }

  public QDimensaoLocalAtendimento dimensaoLocalAtendimento() {
    if (dimensaoLocalAtendimento == null) {
      dimensaoLocalAtendimento =
          new QDimensaoLocalAtendimento(forProperty("dimensaoLocalAtendimento"));
    }
    return dimensaoLocalAtendimento;
  }

  /**
   * The lazy path here is built from the property alone, without the inits.get argument the
   * constructor passes, so its nested associations are not driven by this instance's inits.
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

  public QDimensaoTipoFicha dimensaoTipoFicha() {
    if (dimensaoTipoFicha == null) {
      dimensaoTipoFicha = new QDimensaoTipoFicha(forProperty("dimensaoTipoFicha"));
    }
    return dimensaoTipoFicha;
  }

  public QDimensaoTipoGlicemia dimensaoTipoGlicemia() {
    if (dimensaoTipoGlicemia == null) {
      dimensaoTipoGlicemia = new QDimensaoTipoGlicemia(forProperty("dimensaoTipoGlicemia"));
    }
    return dimensaoTipoGlicemia;
  }

  public QDimensaoTipoOrigem dimensaoTipoOrigem() {
    if (dimensaoTipoOrigem == null) {
      dimensaoTipoOrigem = new QDimensaoTipoOrigem(forProperty("dimensaoTipoOrigem"));
    }
    return dimensaoTipoOrigem;
  }

  public QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp() {
    if (dimensaoTipoOrigemDadoTransp == null) {
      dimensaoTipoOrigemDadoTransp =
          new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp"));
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

  public QFatoCidadaoPec fatoCidadaoPec() {
    if (fatoCidadaoPec == null) {
      fatoCidadaoPec = new QFatoCidadaoPec(forProperty("fatoCidadaoPec"));
    }
    return fatoCidadaoPec;
  }

  /**
   * Last of the lazy accessors. A fatoProcedimento path created here gets no nested inits, while
   * one made in the constructor does.
   */
  public QFatoProcedimento fatoProcedimento() {
    if (fatoProcedimento == null) {
      fatoProcedimento = new QFatoProcedimento(forProperty("fatoProcedimento"));
    }
    return fatoProcedimento;
  }
}
