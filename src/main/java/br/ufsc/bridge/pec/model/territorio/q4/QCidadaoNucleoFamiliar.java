/*
 * Describes the properties of CidadaoNucleoFamiliar as QueryDSL paths for building type-checked
 * queries. Scalar properties are final path fields. The two associations, cidadao and
 * grauParentesco, are protected fields: the main constructor fills them when the PathInits request
 * it, and otherwise their accessors create and cache them on first call. Each association also has
 * a Long id path for comparing the key directly.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import br.ufsc.bridge.pec.model.cidadao.q4.QCidadao;
import br.ufsc.bridge.pec.model.territorio.CidadaoNucleoFamiliar;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;

import java.util.Date;

/**
 * Tipo de consulta querydsl para a entidade {@link CidadaoNucleoFamiliar}.
 */
public class QCidadaoNucleoFamiliar extends EntityPathBase<CidadaoNucleoFamiliar> {

    private static final long serialVersionUID = 1629780768L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default root path with alias "cidadaoNucleoFamiliar", built with DIRECT2 inits, so both
     * association fields exist from the start.
     */
    public static final QCidadaoNucleoFamiliar cidadaoNucleoFamiliar = new QCidadaoNucleoFamiliar(
            "cidadaoNucleoFamiliar");

    public final QString cbo2002 = new QString(forProperty("cbo2002"));

    protected QCidadao cidadao;

    public final NumberPath<Long> cidadaoId = createNumber("cidadaoId", Long.class);

    public final QString cnes = new QString(forProperty("cnes"));

    public final QString cpfCnsResponsavel = new QString(forProperty("cpfCnsResponsavel"));

    /**
     * This path is date-only on java.util.Date, unlike the date-time path with the same name in
     * QCdsDomicilio. Values compared here are treated as dates.
     */
    public final DatePath<Date> dataUltimaAtualizacao = createDate("dataUltimaAtualizacao", Date.class);

    protected QGrauParentesco grauParentesco;

    public final NumberPath<Long> grauParentescoId = createNumber("grauParentescoId", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final QString ine = new QString(forProperty("ine"));

    /**
     * Boolean path. stResponsavel below is a separate Integer-typed property, and mudouSe and
     * stMudouSe follow the same split.
     */
    public final BooleanPath isResponsavel = createBoolean("isResponsavel");

    public final BooleanPath mudouSe = createBoolean("mudouSe");

    public final QString profissionalCns = new QString(forProperty("profissionalCns"));

    public final NumberPath<Integer> stMudouSe = createNumber("stMudouSe", Integer.class);

    public final NumberPath<Integer> stResponsavel = createNumber("stResponsavel", Integer.class);

    public QCidadaoNucleoFamiliar(String variable) {
        this(CidadaoNucleoFamiliar.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Reuses the given path's type and metadata. PathInits.getFor decides whether the DIRECT2
     * inits apply, based on whether that metadata is a root variable.
     */
    public QCidadaoNucleoFamiliar(Path<? extends CidadaoNucleoFamiliar> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCidadaoNucleoFamiliar(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCidadaoNucleoFamiliar(PathMetadata metadata, PathInits inits) {
        this(CidadaoNucleoFamiliar.class, metadata, inits);
    }

    /**
     * Main constructor. cidadao receives inits.get("cidadao") for its own nested setup, while
     * grauParentesco is built from the property path alone.
     */
    public QCidadaoNucleoFamiliar(Class<? extends CidadaoNucleoFamiliar> type, PathMetadata metadata,
            PathInits inits) {
        super(type, metadata, inits);
        this.cidadao = inits.isInitialized("cidadao")
                ? new QCidadao(forProperty("cidadao"), inits.get("cidadao"))
                : null;
        this.grauParentesco = inits.isInitialized("grauParentesco")
                ? new QGrauParentesco(forProperty("grauParentesco"))
                : null;
    }

    /**
     * Returns the constructor-built path, or creates one without nested inits and caches it, so
     * repeated calls give the same object.
     */
    public QCidadao cidadao() {
        if (cidadao == null) {
            cidadao = new QCidadao(forProperty("cidadao"));
        }
        return cidadao;
    }

    /**
     * Same lazy pattern for "grauParentesco". The path built here matches the one the constructor
     * would have made.
     */
    public QGrauParentesco grauParentesco() {
        if (grauParentesco == null) {
            grauParentesco = new QGrauParentesco(forProperty("grauParentesco"));
        }
        return grauParentesco;
    }

}
