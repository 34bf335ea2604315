/*
 * Querydsl query type for Videochamada. It exposes id as a numeric path and the start and end
 * columns as QInstant paths. Because QInstant extends DateTimePath of Instant, queries can use
 * before, after and between on dataInicio and dataFim. The constructors mirror those of the other
 * query types.
 */
package br.ufsc.bridge.pec.model.videochamada.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.videochamada.Videochamada;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QVideochamada is a Querydsl query type for Videochamada
 */
public class QVideochamada extends EntityPathBase<Videochamada> {

    private static final long serialVersionUID = 2073040659L;

    /**
     * Shared root instance with the alias "videochamada".
     */
    public static final QVideochamada videochamada = new QVideochamada("videochamada");

    // custom
    public final ext.java.time.q4.QInstant dataFim = new ext.java.time.q4.QInstant(forProperty("dataFim"));

    // custom
    public final ext.java.time.q4.QInstant dataInicio = new ext.java.time.q4.QInstant(forProperty("dataInicio"));

    /**
     * The id path is added after the custom time paths. Field order has no effect on queries.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QVideochamada(String variable) {
        super(Videochamada.class, forVariable(variable));
    }

    public QVideochamada(Path<? extends Videochamada> path) {
        super(path.getType(), path.getMetadata());
    }

    public QVideochamada(PathMetadata metadata) {
        super(Videochamada.class, metadata);
    }

}

