/*
 * Gives Querydsl typed paths for every property of the Medicao entity: ids, two date-time values,
 * a boolean flag and many text-valued readings, plus links to an attendance and a glycemia type.
 * Scalar paths are final and created with the instance. The two association paths are made by the
 * main constructor when the PathInits allow it, and otherwise lazily by atendimentoProfissional()
 * and tipoGlicemia(). The other four constructors all delegate to the three-argument one.
 */
package br.gov.bradebex.esus.model.res.q4;

import br.gov.bradebex.esus.model.res.Medicao;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QMedicao is a Querydsl query type for Medicao
 */
@SuppressWarnings("all")
public class QMedicao extends EntityPathBase<Medicao> {

    private static final long serialVersionUID = 704601987L;

    /**
     * DIRECT2 means two levels: the root builds its association paths, and each of those builds
     * its own direct associations with nothing further.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root instance using the query variable medicao; as a root it gets DIRECT2, so both
     * association fields are non-null on it.
     */
    public static final QMedicao medicao = new QMedicao("medicao");

    protected QAtendimentoProfissional atendimentoProfissional;

    /**
     * Lets a query filter on the attendance id directly, without navigating through
     * atendimentoProfissional().
     */
    public final NumberPath<Long> atendimentoProfissionalId = createNumber("atendimentoProfissionalId", Long.class);

    /**
     * Typed over java.util.Date rather than a java.time type, so values bound against dataHorario
     * and dum must be Date instances.
     */
    public final DateTimePath<java.util.Date> dataHorario = createDateTime("dataHorario", java.util.Date.class);

    public final DateTimePath<java.util.Date> dum = createDateTime("dum", java.util.Date.class);

    /**
     * Each examination reading, like the value fields below, is exposed as a QString path bound to
     * its own property name; none of them uses a numeric path type.
     */
    public final ext.java.lang.q4.QString exameFisicoMembroInfDireito = new ext.java.lang.q4.QString(forProperty("exameFisicoMembroInfDireito"));

    public final ext.java.lang.q4.QString exameFisicoMembroInfEsquerdo = new ext.java.lang.q4.QString(forProperty("exameFisicoMembroInfEsquerdo"));

    public final ext.java.lang.q4.QString exameFisicoOlhoDireito = new ext.java.lang.q4.QString(forProperty("exameFisicoOlhoDireito"));

    public final ext.java.lang.q4.QString exameFisicoOlhoEsquerdo = new ext.java.lang.q4.QString(forProperty("exameFisicoOlhoEsquerdo"));

    public final ext.java.lang.q4.QString exameFisicoOuvidoDireito = new ext.java.lang.q4.QString(forProperty("exameFisicoOuvidoDireito"));

    public final ext.java.lang.q4.QString exameFisicoOuvidoEsquerdo = new ext.java.lang.q4.QString(forProperty("exameFisicoOuvidoEsquerdo"));

    public final ext.java.lang.q4.QString exameFisicoPele = new ext.java.lang.q4.QString(forProperty("exameFisicoPele"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Boolean path that can serve as a predicate on its own, for example
     * medicao.medicaoAnterior.isTrue() in a where clause.
     */
    public final BooleanPath medicaoAnterior = createBoolean("medicaoAnterior");

    public final ext.java.lang.q4.QString perimetroPanturrilha = new ext.java.lang.q4.QString(forProperty("perimetroPanturrilha"));

    protected QTipoGlicemia tipoGlicemia;

    public final ext.java.lang.q4.QString unidadeForcaMuscMaoDireita = new ext.java.lang.q4.QString(forProperty("unidadeForcaMuscMaoDireita"));

    public final ext.java.lang.q4.QString unidadeForcaMuscMaoEsquerda = new ext.java.lang.q4.QString(forProperty("unidadeForcaMuscMaoEsquerda"));

    public final ext.java.lang.q4.QString valorAltura = new ext.java.lang.q4.QString(forProperty("valorAltura"));

    public final ext.java.lang.q4.QString valorAlturaUterina = new ext.java.lang.q4.QString(forProperty("valorAlturaUterina"));

    public final ext.java.lang.q4.QString valorBatimentoCardiacoFetal = new ext.java.lang.q4.QString(forProperty("valorBatimentoCardiacoFetal"));

    public final ext.java.lang.q4.QString valorCircunferenciaAbdominal = new ext.java.lang.q4.QString(forProperty("valorCircunferenciaAbdominal"));

    public final ext.java.lang.q4.QString valorForcaMuscMaoDireita = new ext.java.lang.q4.QString(forProperty("valorForcaMuscMaoDireita"));

    public final ext.java.lang.q4.QString valorForcaMuscMaoEsquerda = new ext.java.lang.q4.QString(forProperty("valorForcaMuscMaoEsquerda"));

    public final ext.java.lang.q4.QString valorFrequenciaCardiaca = new ext.java.lang.q4.QString(forProperty("valorFrequenciaCardiaca"));

    public final ext.java.lang.q4.QString valorFrequenciaRespiratoria = new ext.java.lang.q4.QString(forProperty("valorFrequenciaRespiratoria"));

    public final ext.java.lang.q4.QString valorGlicemia = new ext.java.lang.q4.QString(forProperty("valorGlicemia"));

    public final ext.java.lang.q4.QString valorImc = new ext.java.lang.q4.QString(forProperty("valorImc"));

    public final ext.java.lang.q4.QString valorPerimetroCefalico = new ext.java.lang.q4.QString(forProperty("valorPerimetroCefalico"));

    public final ext.java.lang.q4.QString valorPeso = new ext.java.lang.q4.QString(forProperty("valorPeso"));

    public final ext.java.lang.q4.QString valorPressaoArterial = new ext.java.lang.q4.QString(forProperty("valorPressaoArterial"));

    public final ext.java.lang.q4.QString valorSaturacaoO2 = new ext.java.lang.q4.QString(forProperty("valorSaturacaoO2"));

    public final ext.java.lang.q4.QString valorTemperatura = new ext.java.lang.q4.QString(forProperty("valorTemperatura"));

    public final ext.java.lang.q4.QString valorVacinacaoEmDia = new ext.java.lang.q4.QString(forProperty("valorVacinacaoEmDia"));

    public QMedicao(String variable) {
        // The variable becomes the query alias and DIRECT2 applies, so atendimentoProfissional and
        // tipoGlicemia are built at once.
        this(Medicao.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QMedicao(Path<? extends Medicao> path) {
        // Keeps the type of the given path. PathInits.getFor yields INITS only for root metadata,
        // so wrapping a nested path leaves both associations for the accessors.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QMedicao(PathMetadata metadata) {
        // Also used by the lazy accessors of other query types: their forProperty metadata is not
        // a root, so this instance starts with no association paths.
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QMedicao(PathMetadata metadata, PathInits inits) {
        this(Medicao.class, metadata, inits);
    }

    public QMedicao(Class<? extends Medicao> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // The attendance path gets the nested inits, so under DIRECT2 its own direct associations
        // are built one level further. tipoGlicemia is built with no inits at all.
        this.atendimentoProfissional = inits.isInitialized("atendimentoProfissional") ? new QAtendimentoProfissional(forProperty("atendimentoProfissional"), inits.get("atendimentoProfissional")) : null;
        this.tipoGlicemia = inits.isInitialized("tipoGlicemia") ? new QTipoGlicemia(forProperty("tipoGlicemia")) : null;
    }

    public QAtendimentoProfissional atendimentoProfissional() {
        // Callers should go through this method, since the protected field may be null. The first
        // call creates the path without inits and caches it for later calls.
        if (atendimentoProfissional == null) {
            atendimentoProfissional = new QAtendimentoProfissional(forProperty("atendimentoProfissional"));
        }
        return atendimentoProfissional;
    }

    public QTipoGlicemia tipoGlicemia() {
        // Same lazy pattern as atendimentoProfissional(): created once without inits, then
        // returned from the field.
        if (tipoGlicemia == null) {
            tipoGlicemia = new QTipoGlicemia(forProperty("tipoGlicemia"));
        }
        return tipoGlicemia;
    }

}
