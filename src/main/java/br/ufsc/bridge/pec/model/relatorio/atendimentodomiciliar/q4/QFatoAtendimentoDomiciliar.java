/*
 * Gives typed Querydsl paths over FatoAtendimentoDomiciliar: the static instance acts as the
 * default alias, and id yields a NumberPath for predicates, ordering and projections. Every
 * constructor delegates to the three-argument one, which hands the entity type, path metadata and
 * PathInits to EntityPathBase. The inits control which nested association paths get created, but
 * only id is declared here.
 */
package br.ufsc.bridge.pec.model.relatorio.atendimentodomiciliar.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.atendimentodomiciliar.FatoAtendimentoDomiciliar;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QFatoAtendimentoDomiciliar is a Querydsl query type for FatoAtendimentoDomiciliar
 */
public class QFatoAtendimentoDomiciliar extends EntityPathBase<FatoAtendimentoDomiciliar> {

    private static final long serialVersionUID = -513213954L;

    /**
     * DIRECT2 is the default depth applied by the String and Path constructors.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QFatoAtendimentoDomiciliar fatoAtendimentoDomiciliar = new QFatoAtendimentoDomiciliar("fatoAtendimentoDomiciliar");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QFatoAtendimentoDomiciliar(String variable) {
        this(FatoAtendimentoDomiciliar.class, forVariable(variable), INITS);
    }

    public QFatoAtendimentoDomiciliar(Path<? extends FatoAtendimentoDomiciliar> path) {
        // Copies the type and metadata of an existing path, such as a join alias; PathInits.getFor
        // selects the inits that apply to that metadata.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QFatoAtendimentoDomiciliar(PathMetadata metadata) {
        // Used when the path sits under another path, for example as a property of a parent query
        // type.
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QFatoAtendimentoDomiciliar(PathMetadata metadata, PathInits inits) {
        this(FatoAtendimentoDomiciliar.class, metadata, inits);
    }

    public QFatoAtendimentoDomiciliar(Class<? extends FatoAtendimentoDomiciliar> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
    }

}

