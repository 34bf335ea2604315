/*
 * Querydsl path class for CdsAleitamentoMaterno: queries start from the static instance or a new
 * alias and reach the id column through a typed NumberPath.
 */
package br.gov.bradebex.esus.model.cds.atendindividual.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.cds.atendindividual.CdsAleitamentoMaterno;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QCdsAleitamentoMaterno is a Querydsl query type for CdsAleitamentoMaterno
 */
public class QCdsAleitamentoMaterno extends EntityPathBase<CdsAleitamentoMaterno> {

    private static final long serialVersionUID = -1121808824L;

    /**
     * Shared default alias; a query that joins the entity twice needs a second instance built with
     * another variable name.
     */
    public static final QCdsAleitamentoMaterno cdsAleitamentoMaterno = new QCdsAleitamentoMaterno("cdsAleitamentoMaterno");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCdsAleitamentoMaterno(String variable) {
        super(CdsAleitamentoMaterno.class, forVariable(variable));
    }

    /**
     * Rebinds an existing path of this entity type, keeping its type and metadata.
     */
    public QCdsAleitamentoMaterno(Path<? extends CdsAleitamentoMaterno> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCdsAleitamentoMaterno(PathMetadata metadata) {
        super(CdsAleitamentoMaterno.class, metadata);
    }

}

