/*
 * Querydsl query type for PessoaFisicaImagem, supplying a static root alias and a typed Long id
 * path for filtering and ordering on the key.
 */
package br.ufsc.bridge.pec.model.cidadao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.cidadao.PessoaFisicaImagem;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QPessoaFisicaImagem is a Querydsl query type for PessoaFisicaImagem
 */
public class QPessoaFisicaImagem extends EntityPathBase<PessoaFisicaImagem> {

    private static final long serialVersionUID = 1752764490L;

    /**
     * Shared root instance; its variable string is rendered as the query alias.
     */
    public static final QPessoaFisicaImagem pessoaFisicaImagem = new QPessoaFisicaImagem("pessoaFisicaImagem");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QPessoaFisicaImagem(String variable) {
        super(PessoaFisicaImagem.class, forVariable(variable));
    }

    /**
     * Wraps an existing path, taking over its runtime type and metadata instead of declaring a new
     * root.
     */
    public QPessoaFisicaImagem(Path<? extends PessoaFisicaImagem> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Used when a parent path creates this type as a property path through metadata.
     */
    public QPessoaFisicaImagem(PathMetadata metadata) {
        super(PessoaFisicaImagem.class, metadata);
    }

}

