package br.ufsc.bridge.pec.model.transmissao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.transmissao.TipoOrigemDadoTransporte;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QTipoOrigemDadoTransporte is a Querydsl query type for TipoOrigemDadoTransporte
 */
public class QTipoOrigemDadoTransporte extends EntityPathBase<TipoOrigemDadoTransporte> {

    private static final long serialVersionUID = -1546023240L;

    public static final QTipoOrigemDadoTransporte tipoOrigemDadoTransporte = new QTipoOrigemDadoTransporte("tipoOrigemDadoTransporte");

    // custom
    public final ext.java.lang.q4.QString descricao = new ext.java.lang.q4.QString(forProperty("descricao"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QTipoOrigemDadoTransporte(String variable) {
        super(TipoOrigemDadoTransporte.class, forVariable(variable));
    }

    public QTipoOrigemDadoTransporte(Path<? extends TipoOrigemDadoTransporte> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTipoOrigemDadoTransporte(PathMetadata metadata) {
        super(TipoOrigemDadoTransporte.class, metadata);
    }

}

