/*
 * Querydsl query type for SituacaoMercadoTrabalho, exposing a default root and a numeric id path
 * for typed key predicates such as situacaoMercadoTrabalho.id.goe(10L).
 */
package br.ufsc.bridge.pec.model.cidadao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.cidadao.SituacaoMercadoTrabalho;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QSituacaoMercadoTrabalho is a Querydsl query type for SituacaoMercadoTrabalho
 */
public class QSituacaoMercadoTrabalho extends EntityPathBase<SituacaoMercadoTrabalho> {

    private static final long serialVersionUID = 1096600019L;

    /**
     * Shared alias for queries; create another instance when the entity must be joined to itself.
     */
    public static final QSituacaoMercadoTrabalho situacaoMercadoTrabalho = new QSituacaoMercadoTrabalho("situacaoMercadoTrabalho");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QSituacaoMercadoTrabalho(String variable) {
        super(SituacaoMercadoTrabalho.class, forVariable(variable));
    }

    /**
     * Reuses an existing path's type and metadata rather than creating a new root variable.
     */
    public QSituacaoMercadoTrabalho(Path<? extends SituacaoMercadoTrabalho> path) {
        super(path.getType(), path.getMetadata());
    }

    public QSituacaoMercadoTrabalho(PathMetadata metadata) {
        super(SituacaoMercadoTrabalho.class, metadata);
    }

}

