/*
 * Builds typed Querydsl query paths for DimensaoLocalAplicacaoVacina entities. The static instance
 * or a newly named one anchors the query, and id exposes the entity's id property as a Long
 * numeric path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoLocalAplicacaoVacina;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoLocalAplicacaoVacina is a Querydsl query type for DimensaoLocalAplicacaoVacina
 */
public class QDimensaoLocalAplicacaoVacina extends EntityPathBase<DimensaoLocalAplicacaoVacina> {

    private static final long serialVersionUID = -210832540L;

    /**
     * Its alias is dimensaoLocalAplicacaoVacina. Querying the entity twice at once needs another
     * instance with a distinct name.
     */
    public static final QDimensaoLocalAplicacaoVacina dimensaoLocalAplicacaoVacina = new QDimensaoLocalAplicacaoVacina("dimensaoLocalAplicacaoVacina");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoLocalAplicacaoVacina(String variable) {
        super(DimensaoLocalAplicacaoVacina.class, forVariable(variable));
    }

    /**
     * Reuses the given path's runtime type and metadata instead of fixing the class.
     */
    public QDimensaoLocalAplicacaoVacina(Path<? extends DimensaoLocalAplicacaoVacina> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoLocalAplicacaoVacina(PathMetadata metadata) {
        super(DimensaoLocalAplicacaoVacina.class, metadata);
    }

}

