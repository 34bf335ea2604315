/*
 * Querydsl path type for TipoOrigemEnergiaEletrica with only a numeric id path; the static
 * tipoOrigemEnergiaEletrica instance is the default root for queries.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.TipoOrigemEnergiaEletrica;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoOrigemEnergiaEletrica is a Querydsl query type for TipoOrigemEnergiaEletrica
 */
public class QTipoOrigemEnergiaEletrica extends EntityPathBase<TipoOrigemEnergiaEletrica> {

    private static final long serialVersionUID = 804845033L;

    public static final QTipoOrigemEnergiaEletrica tipoOrigemEnergiaEletrica = new QTipoOrigemEnergiaEletrica("tipoOrigemEnergiaEletrica");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Creates a root path whose alias is the given variable, so the same entity can be joined
     * under different names.
     */
    public QTipoOrigemEnergiaEletrica(String variable) {
        super(TipoOrigemEnergiaEletrica.class, forVariable(variable));
    }

    public QTipoOrigemEnergiaEletrica(Path<? extends TipoOrigemEnergiaEletrica> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoOrigemEnergiaEletrica(PathMetadata metadata) {
        super(TipoOrigemEnergiaEletrica.class, metadata);
    }

}

