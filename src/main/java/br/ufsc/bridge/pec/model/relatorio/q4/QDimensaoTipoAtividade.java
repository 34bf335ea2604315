/*
 * Builds typed Querydsl query paths for DimensaoTipoAtividade entities. The static instance or a
 * newly named one anchors the query, and its id field gives Long comparisons and projections on
 * the id property.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoAtividade;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoTipoAtividade is a Querydsl query type for DimensaoTipoAtividade
 */
public class QDimensaoTipoAtividade extends EntityPathBase<DimensaoTipoAtividade> {

    private static final long serialVersionUID = -1372390577L;

    public static final QDimensaoTipoAtividade dimensaoTipoAtividade = new QDimensaoTipoAtividade("dimensaoTipoAtividade");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * forVariable creates parentless root metadata, so the name becomes the alias in queries.
     */
    public QDimensaoTipoAtividade(String variable) {
        super(DimensaoTipoAtividade.class, forVariable(variable));
    }

    public QDimensaoTipoAtividade(Path<? extends DimensaoTipoAtividade> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Fixes the type to DimensaoTipoAtividade and takes the metadata as supplied.
     */
    public QDimensaoTipoAtividade(PathMetadata metadata) {
        super(DimensaoTipoAtividade.class, metadata);
    }

}

