package br.ufsc.bridge.pec.model.saudeindigena.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.saudeindigena.LocalOcorrencia;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QLocalOcorrencia is a Querydsl query type for LocalOcorrencia
 */
public class QLocalOcorrencia extends EntityPathBase<LocalOcorrencia> {

    private static final long serialVersionUID = 1541641884L;

    public static final QLocalOcorrencia localOcorrencia = new QLocalOcorrencia("localOcorrencia");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QLocalOcorrencia(String variable) {
        super(LocalOcorrencia.class, forVariable(variable));
    }

    public QLocalOcorrencia(Path<? extends LocalOcorrencia> path) {
        super(path.getType(), path.getMetadata());
    }

    public QLocalOcorrencia(PathMetadata metadata) {
        super(LocalOcorrencia.class, metadata);
    }

}

