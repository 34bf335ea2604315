/*
 * Gives Querydsl queries MarcadorConsumoAlimentar and its id as typed paths. The String, Path and
 * metadata constructors each pick a class and an init setting, then chain to the last constructor,
 * which hands them to EntityPathBase. The two-argument metadata form lets a caller supply its own
 * PathInits.
 */
package br.gov.bradebex.esus.model.res.consumoAlimentar.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.consumoAlimentar.MarcadorConsumoAlimentar;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QMarcadorConsumoAlimentar is a Querydsl query type for MarcadorConsumoAlimentar
 */
public class QMarcadorConsumoAlimentar extends EntityPathBase<MarcadorConsumoAlimentar> {

    private static final long serialVersionUID = -656604431L;

    /**
     * Setting used for a root built from a variable name. The other forms pass it to
     * PathInits.getFor as the root value.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QMarcadorConsumoAlimentar marcadorConsumoAlimentar = new QMarcadorConsumoAlimentar("marcadorConsumoAlimentar");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QMarcadorConsumoAlimentar(String variable) {
        this(MarcadorConsumoAlimentar.class, forVariable(variable), INITS);
    }

    public QMarcadorConsumoAlimentar(Path<? extends MarcadorConsumoAlimentar> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QMarcadorConsumoAlimentar(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QMarcadorConsumoAlimentar(PathMetadata metadata, PathInits inits) {
        this(MarcadorConsumoAlimentar.class, metadata, inits);
    }

    /**
     * Accepts a subclass type, so a copy of an existing Path keeps that path's type.
     */
    public QMarcadorConsumoAlimentar(Class<? extends MarcadorConsumoAlimentar> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

