package br.ufsc.bridge.pec.model.transmissao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.transmissao.TipoDadoTransporte;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoDadoTransporte is a Querydsl query type for TipoDadoTransporte
 */
public class QTipoDadoTransporte extends EntityPathBase<TipoDadoTransporte> {

    private static final long serialVersionUID = -1616339985L;

    public static final QTipoDadoTransporte tipoDadoTransporte = new QTipoDadoTransporte("tipoDadoTransporte");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoDadoTransporte(String variable) {
        super(TipoDadoTransporte.class, forVariable(variable));
    }

    public QTipoDadoTransporte(Path<? extends TipoDadoTransporte> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoDadoTransporte(PathMetadata metadata) {
        super(TipoDadoTransporte.class, metadata);
    }

}

