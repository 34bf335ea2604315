/*
 * Builds typed Querydsl query paths for DimensaoClassificacaoRiscoEncaminhamento entities. The
 * static instance or a newly named one anchors the query, and the id field supplies Long
 * comparisons, ordering and projections on the entity's id property.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoClassificacaoRiscoEncaminhamento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoClassificacaoRiscoEncaminhamento is a Querydsl query type for DimensaoClassificacaoRiscoEncaminhamento
 */
public class QDimensaoClassificacaoRiscoEncaminhamento extends EntityPathBase<DimensaoClassificacaoRiscoEncaminhamento> {

    /**
     * Querydsl expressions are Serializable. Changing this value makes instances serialized
     * earlier fail to deserialize.
     */
    private static final long serialVersionUID = -1179991622L;

    public static final QDimensaoClassificacaoRiscoEncaminhamento dimensaoClassificacaoRiscoEncaminhamento = new QDimensaoClassificacaoRiscoEncaminhamento("dimensaoClassificacaoRiscoEncaminhamento");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoClassificacaoRiscoEncaminhamento(String variable) {
        super(DimensaoClassificacaoRiscoEncaminhamento.class, forVariable(variable));
    }

    public QDimensaoClassificacaoRiscoEncaminhamento(Path<? extends DimensaoClassificacaoRiscoEncaminhamento> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Accepts metadata built elsewhere, such as a property or variable of another path, while
     * always fixing the type to DimensaoClassificacaoRiscoEncaminhamento.
     */
    public QDimensaoClassificacaoRiscoEncaminhamento(PathMetadata metadata) {
        super(DimensaoClassificacaoRiscoEncaminhamento.class, metadata);
    }

}

