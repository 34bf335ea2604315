/*
 * Querydsl query type for EnvioRnds. The entity has no relation paths, so each property path is
 * created once per instance and the constructors need no PathInits. It mixes the project's QString
 * and QInstant types with standard number, boolean, enum and array paths, letting queries filter
 * on status, type, attempt count and flags.
 */
package br.ufsc.bridge.pec.model.configuracao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.configuracao.EnvioRnds;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QEnvioRnds is a Querydsl query type for EnvioRnds
 */
public class QEnvioRnds extends EntityPathBase<EnvioRnds> {

    private static final long serialVersionUID = 1994522426L;

    public static final QEnvioRnds envioRnds = new QEnvioRnds("envioRnds");

    // custom
    public final ext.java.lang.q4.QString cnsProfissional = new ext.java.lang.q4.QString(forProperty("cnsProfissional"));

    // custom
    public final ext.java.lang.q4.QString coUnicoAtendProf = new ext.java.lang.q4.QString(forProperty("coUnicoAtendProf"));

    // custom
    public final ext.java.time.q4.QInstant dataUltimaTentativa = new ext.java.time.q4.QInstant(forProperty("dataUltimaTentativa"));

    // custom
    public final ext.java.lang.q4.QString descricaoErro = new ext.java.lang.q4.QString(forProperty("descricaoErro"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * idMunicipio and registro are plain Long paths, not entity paths, so filtering on them
     * compares numbers and never adds a join.
     */
    public final NumberPath<Long> idMunicipio = createNumber("idMunicipio", Long.class);

    // custom
    public final ext.java.lang.q4.QString idUnicoRnds = new ext.java.lang.q4.QString(forProperty("idUnicoRnds"));

    public final BooleanPath inativadoAutomaticamente = createBoolean("inativadoAutomaticamente");

    /**
     * jsonEnvio maps a byte[] property; ArrayPath offers the whole array, its size and elements by
     * index, not text operations.
     */
    public final ArrayPath<byte[], Byte> jsonEnvio = createArray("jsonEnvio", byte[].class);

    public final BooleanPath necessitaEnvio = createBoolean("necessitaEnvio");

    /**
     * Being numeric, the attempt counter can be compared with a limit, e.g.
     * numeroTentativasEnvio.lt(3L) matches rows with at most two attempts.
     */
    public final NumberPath<Long> numeroTentativasEnvio = createNumber("numeroTentativasEnvio", Long.class);

    // custom
    public final ext.java.lang.q4.QString possivelSolucao = new ext.java.lang.q4.QString(forProperty("possivelSolucao"));

    public final NumberPath<Long> registro = createNumber("registro", Long.class);

    /**
     * Enum paths compare against StatusEnvioRndsEnum and TipoRegistroRndsEnum constants; how the
     * values are stored depends on the entity's mapping.
     */
    public final EnumPath<br.ufsc.bridge.pec.model.enums.StatusEnvioRndsEnum> statusEnvio = createEnum("statusEnvio", br.ufsc.bridge.pec.model.enums.StatusEnvioRndsEnum.class);

    public final EnumPath<br.ufsc.bridge.pec.model.enums.TipoRegistroRndsEnum> tipoRegistro = createEnum("tipoRegistro", br.ufsc.bridge.pec.model.enums.TipoRegistroRndsEnum.class);

    // custom
    public final ext.java.lang.q4.QString versaoPec = new ext.java.lang.q4.QString(forProperty("versaoPec"));

    public QEnvioRnds(String variable) {
        super(EnvioRnds.class, forVariable(variable));
    }

    public QEnvioRnds(Path<? extends EnvioRnds> path) {
        super(path.getType(), path.getMetadata());
    }

    public QEnvioRnds(PathMetadata metadata) {
        super(EnvioRnds.class, metadata);
    }

}

