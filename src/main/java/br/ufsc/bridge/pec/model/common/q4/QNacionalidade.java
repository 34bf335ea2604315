/*
 * Querydsl query type for the Nacionalidade entity. Each instance is a query variable whose fields
 * are typed paths, and the only path declared here is the numeric id.
 */
package br.ufsc.bridge.pec.model.common.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.common.Nacionalidade;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QNacionalidade is a Querydsl query type for Nacionalidade
 */
public class QNacionalidade extends EntityPathBase<Nacionalidade> {

    private static final long serialVersionUID = 615839708L;

    /**
     * Shared default whose variable name "nacionalidade" becomes the alias in queries; when one
     * query needs the entity twice, build another through the String constructor so the aliases
     * differ.
     */
    public static final QNacionalidade nacionalidade = new QNacionalidade("nacionalidade");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QNacionalidade(String variable) {
        super(Nacionalidade.class, forVariable(variable));
    }

    public QNacionalidade(Path<? extends Nacionalidade> path) {
        super(path.getType(), path.getMetadata());
    }

    public QNacionalidade(PathMetadata metadata) {
        super(Nacionalidade.class, metadata);
    }

}

