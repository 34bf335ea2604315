/*
 * Querydsl path for CidadaoGrupo holding only the numeric id. Each constructor passes the class,
 * or an existing path's type, plus metadata to EntityPathBase.
 */
package br.gov.bradebex.esus.model.res.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.CidadaoGrupo;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QCidadaoGrupo is a Querydsl query type for CidadaoGrupo
 */
public class QCidadaoGrupo extends EntityPathBase<CidadaoGrupo> {

    private static final long serialVersionUID = -1538293150L;

    /**
     * Ready-made root path aliased cidadaoGrupo. Use a new instance with another alias for
     * self-joins.
     */
    public static final QCidadaoGrupo cidadaoGrupo = new QCidadaoGrupo("cidadaoGrupo");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCidadaoGrupo(String variable) {
        super(CidadaoGrupo.class, forVariable(variable));
    }

    public QCidadaoGrupo(Path<? extends CidadaoGrupo> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCidadaoGrupo(PathMetadata metadata) {
        super(CidadaoGrupo.class, metadata);
    }

}

