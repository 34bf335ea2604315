/*
 * Querydsl query type for Usuario that exposes only the Long id path. It serves as the shared
 * usuario root or as a path built on another alias, path or metadata.
 */
package br.ufsc.bridge.pec.model.usuario.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.usuario.Usuario;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QUsuario is a Querydsl query type for Usuario
 */
public class QUsuario extends EntityPathBase<Usuario> {

    private static final long serialVersionUID = 1846928659L;

    public static final QUsuario usuario = new QUsuario("usuario");

    /**
     * The path name "id" must match the entity field name, not the column name CO_SEQ_USUARIO.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QUsuario(String variable) {
        super(Usuario.class, forVariable(variable));
    }

    public QUsuario(Path<? extends Usuario> path) {
        super(path.getType(), path.getMetadata());
    }

    public QUsuario(PathMetadata metadata) {
        super(Usuario.class, metadata);
    }

}

