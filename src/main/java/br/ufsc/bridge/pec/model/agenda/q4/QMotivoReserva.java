/*
 * QueryDSL path type for the reservation-reason entity, with a static default alias and a numeric
 * path to id.
 */
package br.ufsc.bridge.pec.model.agenda.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.agenda.MotivoReserva;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QMotivoReserva is a Querydsl query type for MotivoReserva
 */
public class QMotivoReserva extends EntityPathBase<MotivoReserva> {

    private static final long serialVersionUID = -2079165983L;

    /**
     * Default alias shared by all queries; build another one with its own variable name to
     * self-join.
     */
    public static final QMotivoReserva motivoReserva = new QMotivoReserva("motivoReserva");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QMotivoReserva(String variable) {
        super(MotivoReserva.class, forVariable(variable));
    }

    /**
     * Adopts the type and metadata of the given path, so the expressions stay rooted where that
     * path is.
     */
    public QMotivoReserva(Path<? extends MotivoReserva> path) {
        super(path.getType(), path.getMetadata());
    }

    public QMotivoReserva(PathMetadata metadata) {
        super(MotivoReserva.class, metadata);
    }

}

