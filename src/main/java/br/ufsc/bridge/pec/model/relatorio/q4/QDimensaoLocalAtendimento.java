/*
 * Builds typed Querydsl query paths for DimensaoLocalAtendimento entities. A root instance anchors
 * the query, and its id field exposes the id property as a Long numeric path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoLocalAtendimento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoLocalAtendimento is a Querydsl query type for DimensaoLocalAtendimento
 */
public class QDimensaoLocalAtendimento extends EntityPathBase<DimensaoLocalAtendimento> {

    private static final long serialVersionUID = -1486630711L;

    public static final QDimensaoLocalAtendimento dimensaoLocalAtendimento = new QDimensaoLocalAtendimento("dimensaoLocalAtendimento");

    /**
     * Registered under this instance's metadata, so it renders as alias.id, for example
     * dimensaoLocalAtendimento.id.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * forVariable builds root metadata, so the given name becomes the alias in rendered queries.
     */
    public QDimensaoLocalAtendimento(String variable) {
        super(DimensaoLocalAtendimento.class, forVariable(variable));
    }

    public QDimensaoLocalAtendimento(Path<? extends DimensaoLocalAtendimento> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDimensaoLocalAtendimento(PathMetadata metadata) {
        super(DimensaoLocalAtendimento.class, metadata);
    }

}

