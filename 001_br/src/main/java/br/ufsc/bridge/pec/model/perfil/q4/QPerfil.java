package br.ufsc.bridge.pec.model.perfil.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.perfil.Perfil;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QPerfil is a Querydsl query type for Perfil
 */
public class QPerfil extends EntityPathBase<Perfil> {

    private static final long serialVersionUID = -1078196653L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QPerfil perfil = new QPerfil("perfil");

    public final BooleanPath ativo = createBoolean("ativo");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    protected br.ufsc.bridge.pec.model.endereco.q4.QLocalidade localidade;

    // custom
    public final ext.java.lang.q4.QString nome = new ext.java.lang.q4.QString(forProperty("nome"));

    // custom
    public final ext.java.lang.q4.QString nomeFiltro = new ext.java.lang.q4.QString(forProperty("nomeFiltro"));

    public final EnumPath<br.ufsc.bridge.pec.model.perfil.PerfilPadrao> perfilPadrao = createEnum("perfilPadrao", br.ufsc.bridge.pec.model.perfil.PerfilPadrao.class);

    public final NumberPath<Long> referencias = createNumber("referencias", Long.class);

    public final EnumPath<br.ufsc.bridge.pec.model.papel.TipoAtorPapel> tipoPerfil = createEnum("tipoPerfil", br.ufsc.bridge.pec.model.papel.TipoAtorPapel.class);

    public QPerfil(String variable) {
        this(Perfil.class, forVariable(variable), INITS);
    }

    public QPerfil(Path<? extends Perfil> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QPerfil(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QPerfil(PathMetadata metadata, PathInits inits) {
        this(Perfil.class, metadata, inits);
    }

    public QPerfil(Class<? extends Perfil> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.localidade = inits.isInitialized("localidade") ? new br.ufsc.bridge.pec.model.endereco.q4.QLocalidade(forProperty("localidade"), inits.get("localidade")) : null;
    }

    public br.ufsc.bridge.pec.model.endereco.q4.QLocalidade localidade() {
        if (localidade == null) {
            localidade = new br.ufsc.bridge.pec.model.endereco.q4.QLocalidade(forProperty("localidade"));
        }
        return localidade;
    }

}

