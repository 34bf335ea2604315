/*
 * Querydsl query type for PesoAutorreferido. Queries start from the static root and compare the
 * numeric id path, which accepts only Long operands, e.g. pesoAutorreferido.id.in(1L, 2L).
 */
package br.ufsc.bridge.pec.model.cidadao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.cidadao.PesoAutorreferido;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QPesoAutorreferido is a Querydsl query type for PesoAutorreferido
 */
public class QPesoAutorreferido extends EntityPathBase<PesoAutorreferido> {

    private static final long serialVersionUID = 1553869772L;

    /**
     * Default alias "pesoAutorreferido"; another alias needs a new instance.
     */
    public static final QPesoAutorreferido pesoAutorreferido = new QPesoAutorreferido("pesoAutorreferido");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QPesoAutorreferido(String variable) {
        super(PesoAutorreferido.class, forVariable(variable));
    }

    /**
     * Adopts the given path's type and metadata, so it also works on a path typed as a subtype.
     */
    public QPesoAutorreferido(Path<? extends PesoAutorreferido> path) {
        super(path.getType(), path.getMetadata());
    }

    public QPesoAutorreferido(PathMetadata metadata) {
        super(PesoAutorreferido.class, metadata);
    }

}

