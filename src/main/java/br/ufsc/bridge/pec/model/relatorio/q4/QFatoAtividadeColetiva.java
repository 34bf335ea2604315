/*
 * Querydsl entity path for FatoAtividadeColetiva with only an id property. All its constructors
 * funnel into the three-argument one, which hands type, metadata and inits to EntityPathBase.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.FatoAtividadeColetiva;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QFatoAtividadeColetiva is a Querydsl query type for FatoAtividadeColetiva
 */
public class QFatoAtividadeColetiva extends EntityPathBase<FatoAtividadeColetiva> {

    private static final long serialVersionUID = -592030494L;

    /**
     * DIRECT2 requests nested property paths two levels deep. No field in this class reads the
     * inits, so the setting changes nothing visible here.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QFatoAtividadeColetiva fatoAtividadeColetiva = new QFatoAtividadeColetiva("fatoAtividadeColetiva");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QFatoAtividadeColetiva(String variable) {
        this(FatoAtividadeColetiva.class, forVariable(variable), INITS);
    }

    public QFatoAtividadeColetiva(Path<? extends FatoAtividadeColetiva> path) {
        // PathInits.getFor chooses the inits from where the metadata sits; for a root variable it
        // returns INITS itself.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QFatoAtividadeColetiva(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QFatoAtividadeColetiva(PathMetadata metadata, PathInits inits) {
        this(FatoAtividadeColetiva.class, metadata, inits);
    }

    /**
     * Accepting the class lets a path over a subtype pass its own runtime type to the base.
     */
    public QFatoAtividadeColetiva(Class<? extends FatoAtividadeColetiva> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

