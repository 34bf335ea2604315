package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoUf;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoUf is a Querydsl query type for DimensaoUf
 */
public class QDimensaoUf extends EntityPathBase<DimensaoUf> {

    private static final long serialVersionUID = 1245950197L;

    public static final QDimensaoUf dimensaoUf = new QDimensaoUf("dimensaoUf");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoUf(String variable) {
        super(DimensaoUf.class, forVariable(variable));
    }

    public QDimensaoUf(Path<? extends DimensaoUf> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoUf(PathMetadata metadata) {
        super(DimensaoUf.class, metadata);
    }

}

