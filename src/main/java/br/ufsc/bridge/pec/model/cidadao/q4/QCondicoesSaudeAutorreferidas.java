/*
 * Provides typed QueryDSL path expressions for building queries against the
 * CondicoesSaudeAutorreferidas entity. Each public field names one entity property, so predicates
 * such as stFumante.isTrue() can be written against it. Every constructor funnels into the
 * three-argument one, which calls EntityPathBase and then uses the PathInits it receives to decide
 * whether the cidadao and pesoAutorreferido reference paths are built right away. A reference left
 * null is created on first use by its accessor method, which caches it in the same protected
 * field.
 */
package br.ufsc.bridge.pec.model.cidadao.q4;

import br.ufsc.bridge.pec.model.cidadao.CondicoesSaudeAutorreferidas;
import br.ufsc.bridge.pec.model.cidadao.DoencaCardiacaAutorreferido;
import br.ufsc.bridge.pec.model.cidadao.DoencaRespiratoriaAutorreferido;
import br.ufsc.bridge.pec.model.cidadao.DoencaRinsAutorreferido;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;

public class QCondicoesSaudeAutorreferidas extends EntityPathBase<CondicoesSaudeAutorreferidas> {

    /**
     * Fixed value because EntityPathBase is Serializable; changing it makes previously serialized
     * instances of this path unreadable.
     */
    private static final long serialVersionUID = -1953197717L;

    /**
     * Default initialization depth, used when a caller passes none: DIRECT2 is the QueryDSL
     * setting that eagerly creates direct reference paths and the direct references beneath them.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root path whose query alias is the variable name condicoesSaudeAutorreferidas; a
     * query that uses this entity twice, such as a self join, needs a second instance built with a
     * different variable name.
     */
    public static final QCondicoesSaudeAutorreferidas condicoesSaudeAutorreferidas = new QCondicoesSaudeAutorreferidas("condicoesSaudeAutorreferidas");

    public final ext.java.lang.q4.QString causaInternacaoUltimos12Meses = new ext.java.lang.q4.QString(forProperty("causaInternacaoUltimos12Meses"));

    /**
     * Not final because it may be filled either by the constructor or later by cidadao(); read it
     * through that accessor, since it stays null until one of them runs.
     */
    protected QCidadao cidadao;

    public final ext.java.lang.q4.QString condicaoSaude1 = new ext.java.lang.q4.QString(forProperty("condicaoSaude1"));

    public final ext.java.lang.q4.QString condicaoSaude2 = new ext.java.lang.q4.QString(forProperty("condicaoSaude2"));

    public final ext.java.lang.q4.QString condicaoSaude3 = new ext.java.lang.q4.QString(forProperty("condicaoSaude3"));

    /**
     * Collection path whose element paths are QDoencaCardiacaAutorreferido instances built with
     * DIRECT2 initialization, usable for example through any() inside a predicate.
     */
    public final SetPath<DoencaCardiacaAutorreferido, QDoencaCardiacaAutorreferido> doencaCardiaca = this.<DoencaCardiacaAutorreferido, QDoencaCardiacaAutorreferido>createSet("doencaCardiaca", DoencaCardiacaAutorreferido.class, QDoencaCardiacaAutorreferido.class, PathInits.DIRECT2);

    public final SetPath<DoencaRinsAutorreferido, QDoencaRinsAutorreferido> doencaRins = this.<DoencaRinsAutorreferido, QDoencaRinsAutorreferido>createSet("doencaRins", DoencaRinsAutorreferido.class, QDoencaRinsAutorreferido.class, PathInits.DIRECT2);

    public final SetPath<DoencaRespiratoriaAutorreferido, QDoencaRespiratoriaAutorreferido> doencasRespiratorias = this.<DoencaRespiratoriaAutorreferido, QDoencaRespiratoriaAutorreferido>createSet("doencasRespiratorias", DoencaRespiratoriaAutorreferido.class, QDoencaRespiratoriaAutorreferido.class, PathInits.DIRECT2);

    /**
     * Numeric path over the Long id, giving comparisons such as eq, gt or in.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final ext.java.lang.q4.QString maternidadeReferencia = new ext.java.lang.q4.QString(forProperty("maternidadeReferencia"));

    protected QPesoAutorreferido pesoAutorreferido;

    public final ext.java.lang.q4.QString plantasMedicinais = new ext.java.lang.q4.QString(forProperty("plantasMedicinais"));

    /**
     * Each boolean flag is a BooleanPath for the entity property of the same name, so renaming a
     * field on the entity must be mirrored here or queries will reference a property that no
     * longer exists.
     */
    public final BooleanPath stAcamado = createBoolean("stAcamado");

    public final BooleanPath stCancer = createBoolean("stCancer");

    public final BooleanPath stDerrame = createBoolean("stDerrame");

    public final BooleanPath stDiabetes = createBoolean("stDiabetes");

    public final BooleanPath stDoencaCardiaca = createBoolean("stDoencaCardiaca");

    public final BooleanPath stDoencaRespiratoria = createBoolean("stDoencaRespiratoria");

    public final BooleanPath stDomiciliar = createBoolean("stDomiciliar");

    public final BooleanPath stFumante = createBoolean("stFumante");

    public final BooleanPath stGestante = createBoolean("stGestante");

    public final BooleanPath stHanseniase = createBoolean("stHanseniase");

    public final BooleanPath stHipertensaoArterial = createBoolean("stHipertensaoArterial");

    public final BooleanPath stInfarto = createBoolean("stInfarto");

    public final BooleanPath stInternacaoUltimos12Meses = createBoolean("stInternacaoUltimos12Meses");

    public final BooleanPath stPlantasMedicinais = createBoolean("stPlantasMedicinais");

    public final BooleanPath stPraticasComplementares = createBoolean("stPraticasComplementares");

    public final BooleanPath stProblemaRins = createBoolean("stProblemaRins");

    public final BooleanPath stProblemaSaudeMental = createBoolean("stProblemaSaudeMental");

    public final BooleanPath stTuberculose = createBoolean("stTuberculose");

    public final BooleanPath stUsoAlcool = createBoolean("stUsoAlcool");

    public final BooleanPath stUsoOutrasDrogas = createBoolean("stUsoOutrasDrogas");

    public QCondicoesSaudeAutorreferidas(String variable) {
        // Root constructor: forVariable turns the name into top-level metadata, and the class
        // default INITS applies.
        this(CondicoesSaudeAutorreferidas.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QCondicoesSaudeAutorreferidas(Path<? extends CondicoesSaudeAutorreferidas> path) {
        // Rewraps an existing path of this entity type, keeping its runtime type and metadata.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCondicoesSaudeAutorreferidas(PathMetadata metadata) {
        // getFor picks the initialization depth from where the metadata sits: a root variable gets
        // INITS, while a nested property path gets a shallower setting.
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCondicoesSaudeAutorreferidas(PathMetadata metadata, PathInits inits) {
        // Uses the entity class itself as the path type; call the three-argument constructor when
        // the path should carry a subclass type.
        this(CondicoesSaudeAutorreferidas.class, metadata, inits);
    }

    public QCondicoesSaudeAutorreferidas(Class<? extends CondicoesSaudeAutorreferidas> type, PathMetadata metadata, PathInits inits) {
        // super must run first because forProperty below builds child metadata from this path's
        // own metadata.
        super(type, metadata, inits);
        // cidadao receives the nested inits for its own property, so its references are
        // initialized to whatever depth remains, while pesoAutorreferido gets no inits argument
        // and uses its own defaults. With DIRECT2 at the root, both are created here rather than
        // lazily.
        this.cidadao = inits.isInitialized("cidadao") ? new QCidadao(forProperty("cidadao"), inits.get("cidadao")) : null;
        this.pesoAutorreferido = inits.isInitialized("pesoAutorreferido") ? new QPesoAutorreferido(forProperty("pesoAutorreferido")) : null;
    }

    public QCidadao cidadao() {
        // Only reached when the constructor's inits did not cover cidadao; the new QCidadao uses
        // its own default initialization rather than the inits this object received, and it is
        // cached so later calls return the same instance.
        if (cidadao == null) {
            cidadao = new QCidadao(forProperty("cidadao"));
        }
        return cidadao;
    }

    public QPesoAutorreferido pesoAutorreferido() {
        // Same create-once pattern as cidadao(): built on first call only when the constructor
        // left it null, then reused.
        if (pesoAutorreferido == null) {
            pesoAutorreferido = new QPesoAutorreferido(forProperty("pesoAutorreferido"));
        }
        return pesoAutorreferido;
    }

}
