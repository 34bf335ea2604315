/*
 * Querydsl path type for LoteTransporteItemNodo, covering its sent flag, last-attempt Instant, id
 * and the nodoDestino association. The three-argument constructor, reached from every other one,
 * creates the QNode path up front when the PathInits set marks nodoDestino. Otherwise the field
 * stays null until nodoDestino() creates and caches it on first use, so outside code should call
 * the accessor rather than read the protected field.
 */
package br.ufsc.bridge.pec.model.transmissao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.transmissao.LoteTransporteItemNodo;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QLoteTransporteItemNodo is a Querydsl query type for LoteTransporteItemNodo
 */
public class QLoteTransporteItemNodo extends EntityPathBase<LoteTransporteItemNodo> {

    private static final long serialVersionUID = 721172070L;

    /**
     * With DIRECT2 the shared root and alias-named instances build nodoDestino eagerly in the
     * constructor.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QLoteTransporteItemNodo loteTransporteItemNodo = new QLoteTransporteItemNodo("loteTransporteItemNodo");

    public final DateTimePath<java.time.Instant> dtUltimaTentativa = createDateTime("dtUltimaTentativa", java.time.Instant.class);

    public final BooleanPath enviado = createBoolean("enviado");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    protected QNode nodoDestino;

    public QLoteTransporteItemNodo(String variable) {
        this(LoteTransporteItemNodo.class, forVariable(variable), INITS);
    }

    public QLoteTransporteItemNodo(Path<? extends LoteTransporteItemNodo> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QLoteTransporteItemNodo(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QLoteTransporteItemNodo(PathMetadata metadata, PathInits inits) {
        this(LoteTransporteItemNodo.class, metadata, inits);
    }

    public QLoteTransporteItemNodo(Class<? extends LoteTransporteItemNodo> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // QNode is built from the property path alone, so no init set is handed down to the node
        // path.
        this.nodoDestino = inits.isInitialized("nodoDestino") ? new QNode(forProperty("nodoDestino")) : null;
    }

    /**
     * Lazy fallback when the constructor skipped the association; later calls reuse the cached
     * path.
     */
    public QNode nodoDestino() {
        if (nodoDestino == null) {
            nodoDestino = new QNode(forProperty("nodoDestino"));
        }
        return nodoDestino;
    }

}

