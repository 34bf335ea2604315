/*
 * Supplies typed QueryDSL path expressions over the InformacoesSociodemograficas entity so queries
 * can filter and project its flags, ids and collections. Every constructor reaches the
 * three-argument one, which passes PathInits to EntityPathBase and then eagerly builds whichever
 * of the cidadao, povoComunidadeTradicional and situacaoMercadoTrabalho reference paths the inits
 * cover. Any left null are created and cached on the first call of the matching accessor.
 */
package br.ufsc.bridge.pec.model.cidadao.q4;

import br.ufsc.bridge.pec.model.cidadao.Criancas0a9AnosComQuemFica;
import br.ufsc.bridge.pec.model.cidadao.Deficiencia;
import br.ufsc.bridge.pec.model.cidadao.InformacoesSociodemograficas;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;

public class QInformacoesSociodemograficas extends EntityPathBase<InformacoesSociodemograficas> {

    private static final long serialVersionUID = -50196460L;

    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Default root alias; a second instance with another variable name is needed to reference this
     * entity twice in one query.
     */
    public static final QInformacoesSociodemograficas informacoesSociodemograficas = new QInformacoesSociodemograficas("informacoesSociodemograficas");

    /**
     * Filled by the constructor or on demand by cidadao(); access it through the accessor, since
     * the field can be null.
     */
    protected QCidadao cidadao;

    /**
     * Numeric path for cidadaoId, usable for comparisons such as eq without navigating through
     * cidadao().
     */
    public final NumberPath<Long> cidadaoId = createNumber("cidadaoId", Long.class);

    /**
     * Collection paths whose element paths are built with DIRECT2 initialization; use any() to
     * test a condition against their members.
     */
    public final SetPath<Criancas0a9AnosComQuemFica, QCriancas0a9AnosComQuemFica> criancas0a9anosComQuemFica = this.<Criancas0a9AnosComQuemFica, QCriancas0a9AnosComQuemFica>createSet("criancas0a9anosComQuemFica", Criancas0a9AnosComQuemFica.class, QCriancas0a9AnosComQuemFica.class, PathInits.DIRECT2);

    public final SetPath<Deficiencia, QDeficiencia> deficiencias = this.<Deficiencia, QDeficiencia>createSet("deficiencias", Deficiencia.class, QDeficiencia.class, PathInits.DIRECT2);

    public final BooleanPath frequentaCuidadorTradicional = createBoolean("frequentaCuidadorTradicional");

    public final BooleanPath frequentaEscolaOuCreche = createBoolean("frequentaEscolaOuCreche");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final BooleanPath isMembroComunidadeTradicional = createBoolean("isMembroComunidadeTradicional");

    public final BooleanPath participaAlgumGrupoComunitario = createBoolean("participaAlgumGrupoComunitario");

    public final BooleanPath possuiDeficiencia = createBoolean("possuiDeficiencia");

    public final BooleanPath possuiPlanoSaudePrivado = createBoolean("possuiPlanoSaudePrivado");

    protected QPovoComunidadeTradicional povoComunidadeTradicional;

    protected QSituacaoMercadoTrabalho situacaoMercadoTrabalho;

    public QInformacoesSociodemograficas(String variable) {
        this(InformacoesSociodemograficas.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QInformacoesSociodemograficas(Path<? extends InformacoesSociodemograficas> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QInformacoesSociodemograficas(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QInformacoesSociodemograficas(PathMetadata metadata, PathInits inits) {
        this(InformacoesSociodemograficas.class, metadata, inits);
    }

    public QInformacoesSociodemograficas(Class<? extends InformacoesSociodemograficas> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // cidadao gets inits.get("cidadao"), the sub-settings for that property, so under DIRECT2
        // its own direct references are initialized as well.
        this.cidadao = inits.isInitialized("cidadao") ? new QCidadao(forProperty("cidadao"), inits.get("cidadao")) : null;
        // Unlike cidadao, these two are created without forwarding inits, so each falls back to
        // its own default initialization.
        this.povoComunidadeTradicional = inits.isInitialized("povoComunidadeTradicional") ? new QPovoComunidadeTradicional(forProperty("povoComunidadeTradicional")) : null;
        this.situacaoMercadoTrabalho = inits.isInitialized("situacaoMercadoTrabalho") ? new QSituacaoMercadoTrabalho(forProperty("situacaoMercadoTrabalho")) : null;
    }

    public QCidadao cidadao() {
        // Only null when the constructor's inits left cidadao out; the lazily built path uses
        // QCidadao's own defaults and is kept for later calls.
        if (cidadao == null) {
            cidadao = new QCidadao(forProperty("cidadao"));
        }
        return cidadao;
    }

    public QPovoComunidadeTradicional povoComunidadeTradicional() {
        // Same create-once pattern: one cached instance per QInformacoesSociodemograficas, built
        // on first call if the constructor did not create it.
        if (povoComunidadeTradicional == null) {
            povoComunidadeTradicional = new QPovoComunidadeTradicional(forProperty("povoComunidadeTradicional"));
        }
        return povoComunidadeTradicional;
    }

    public QSituacaoMercadoTrabalho situacaoMercadoTrabalho() {
        if (situacaoMercadoTrabalho == null) {
            situacaoMercadoTrabalho = new QSituacaoMercadoTrabalho(forProperty("situacaoMercadoTrabalho"));
        }
        return situacaoMercadoTrabalho;
    }

}
