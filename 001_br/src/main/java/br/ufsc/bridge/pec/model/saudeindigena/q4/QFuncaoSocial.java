package br.ufsc.bridge.pec.model.saudeindigena.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.saudeindigena.FuncaoSocial;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QFuncaoSocial is a Querydsl query type for FuncaoSocial
 */
public class QFuncaoSocial extends EntityPathBase<FuncaoSocial> {

    private static final long serialVersionUID = 614245669L;

    public static final QFuncaoSocial funcaoSocial = new QFuncaoSocial("funcaoSocial");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QFuncaoSocial(String variable) {
        super(FuncaoSocial.class, forVariable(variable));
    }

    public QFuncaoSocial(Path<? extends FuncaoSocial> path) {
        super(path.getType(), path.getMetadata());
    }

    public QFuncaoSocial(PathMetadata metadata) {
        super(FuncaoSocial.class, metadata);
    }

}

