/*
 * Query type for PreNatal, used to build type-checked queries. Each scalar property is a final
 * path created when the object is built. The three associations are nested query types. The main
 * constructor creates them up front when the PathInits plan names them; otherwise the matching
 * accessor method creates them on first use. Every constructor ends in the three-argument one.
 */
package br.gov.bradebex.esus.model.res.prenatal.q4;

import br.gov.bradebex.esus.model.res.prenatal.PreNatal;
import br.gov.bradebex.esus.model.res.q4.QProblema;
import br.gov.bradebex.esus.model.res.q4.QProntuario;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import java.util.Date;

public class QPreNatal extends EntityPathBase<PreNatal> {

    private static final long serialVersionUID = 1058279069L;

    /**
     * DIRECT2 is the default plan. It makes the constructor build first-level associations
     * eagerly, and passes a plan one level deeper to those that accept one.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * This is the default root alias. Its variable name "preNatal" is the alias that appears in
     * the generated queries.
     */
    public static final QPreNatal preNatal = new QPreNatal("preNatal");

    public final BooleanPath altoRisco = createBoolean("altoRisco");

    public final NumberPath<Long> coUnicoPreNatal = createNumber("coUnicoPreNatal", Long.class);

    public final DateTimePath<Date> dataDesfecho = createDateTime("dataDesfecho", Date.class);

    public final BooleanPath gravidezPlanejada = createBoolean("gravidezPlanejada");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * This field is protected and not final, because it is set either by the constructor or later
     * by problema(). It may still be null when read directly.
     */
    protected QProblema problema;

    public final NumberPath<Long> problemaId = createNumber("problemaId", Long.class);

    protected QProntuario prontuario;

    public final NumberPath<Long> prontuarioId = createNumber("prontuarioId", Long.class);

    protected QTipoGravidez tipoGravidez;

    public final DateTimePath<Date> ultimoDum = createDateTime("ultimoDum", Date.class);

    public QPreNatal(String variable) {
        this(PreNatal.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QPreNatal(Path<? extends PreNatal> path) {
        // Takes the type and metadata of an existing path, such as a join alias. The INITS plan is
        // then narrowed to that path's position.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QPreNatal(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QPreNatal(PathMetadata metadata, PathInits inits) {
        this(PreNatal.class, metadata, inits);
    }

    public QPreNatal(Class<? extends PreNatal> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // problema and prontuario receive their own sub-plans, so their nested paths are
        // initialized as well. tipoGravidez is given only its property path.
        this.problema = inits.isInitialized("problema") ? new QProblema(forProperty("problema"), inits.get("problema")) : null;
        this.prontuario = inits.isInitialized("prontuario") ? new QProntuario(forProperty("prontuario"), inits.get("prontuario")) : null;
        this.tipoGravidez = inits.isInitialized("tipoGravidez") ? new QTipoGravidez(forProperty("tipoGravidez")) : null;
    }

    /**
     * Builds the path on first call, keeps it in the field, and returns the same instance after
     * that. A path built here gets no inits, so its own associations are also created only when
     * accessed.
     */
    public QProblema problema() {
        if (problema == null) {
            problema = new QProblema(forProperty("problema"));
        }
        return problema;
    }

    public QProntuario prontuario() {
        if (prontuario == null) {
            prontuario = new QProntuario(forProperty("prontuario"));
        }
        return prontuario;
    }

    public QTipoGravidez tipoGravidez() {
        if (tipoGravidez == null) {
            tipoGravidez = new QTipoGravidez(forProperty("tipoGravidez"));
        }
        return tipoGravidez;
    }

}
