/*
 * Querydsl path for AplicacaoMedicamento exposing only the Long id, which mirrors the single
 * mapped column of that entity. Each constructor binds the class, or a path's type, to metadata.
 */
package br.gov.bradebex.esus.model.res.receita.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.res.receita.AplicacaoMedicamento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QAplicacaoMedicamento is a Querydsl query type for AplicacaoMedicamento
 */
public class QAplicacaoMedicamento extends EntityPathBase<AplicacaoMedicamento> {

    private static final long serialVersionUID = 1469167332L;

    /**
     * Default root path with the alias aplicacaoMedicamento. Use a new instance with another alias
     * when the entity appears twice in a query.
     */
    public static final QAplicacaoMedicamento aplicacaoMedicamento = new QAplicacaoMedicamento("aplicacaoMedicamento");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QAplicacaoMedicamento(String variable) {
        super(AplicacaoMedicamento.class, forVariable(variable));
    }

    public QAplicacaoMedicamento(Path<? extends AplicacaoMedicamento> path) {
        super(path.getType(), path.getMetadata());
    }

    public QAplicacaoMedicamento(PathMetadata metadata) {
        super(AplicacaoMedicamento.class, metadata);
    }

}

