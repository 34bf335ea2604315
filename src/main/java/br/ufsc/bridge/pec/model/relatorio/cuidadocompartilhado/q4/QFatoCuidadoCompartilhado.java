/*
 * Querydsl query type for the FatoCuidadoCompartilhado entity, used to build typed query
 * expressions over its columns and its many-to-one links to dimension tables and to the citizen
 * fact. Plain columns (identifiers, dates, flags, numbers) are public final paths built once, in
 * field-declaration order, from this path's metadata. Links to other entities are protected fields
 * that the five-argument constructor fills eagerly when the PathInits allow it. Otherwise they
 * stay null and the matching accessor method creates and caches the link on first call. Every
 * constructor funnels into the last one, so the init rules are applied in one place.
 */
package br.ufsc.bridge.pec.model.relatorio.cuidadocompartilhado.q4;

import br.ufsc.bridge.pec.model.relatorio.cuidadocompartilhado.FatoCuidadoCompartilhado;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoCbo;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoCiap;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoCid10;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoEquipe;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoFaixaEtaria;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoMunicipio;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoProfissional;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoSexo;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTempo;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTipoOrigem;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTipoOrigemDadoTransp;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoTurno;
import br.ufsc.bridge.pec.model.relatorio.q4.QDimensaoUnidadeSaude;
import br.ufsc.bridge.pec.model.relatorio.q4.QFatoCidadaoPec;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;
import ext.java.time.q4.QInstant;

import java.time.LocalDate;

/**
 * QFatoCuidadoCompartilhado is a Querydsl query type for FatoCuidadoCompartilhado
 */
public class QFatoCuidadoCompartilhado extends EntityPathBase<FatoCuidadoCompartilhado> {

    /**
     * EntityPathBase is serializable, so a fixed UID keeps instances serialized under this class
     * definition readable after recompilation.
     */
    private static final long serialVersionUID = 587724720L;

    /**
     * DIRECT2 is the Querydsl setting that initializes direct references and their own direct
     * references. This means a root instance has its dimension paths, and their first-level links,
     * built without calling the accessors.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared default instance whose query variable is named fatoCuidadoCompartilhado. To join this
     * entity to itself, create a second instance with another variable name so the two aliases do
     * not collide.
     */
    public static final QFatoCuidadoCompartilhado fatoCuidadoCompartilhado = new QFatoCuidadoCompartilhado("fatoCuidadoCompartilhado");

    /**
     * Path rooted at this entity's metadata. Expressions built from it render as the cnsCidadao
     * property of whatever variable this instance was created with.
     */
    public final QString cnsCidadao = new QString(forProperty("cnsCidadao"));

    /**
     * Integer-typed number path, so comparisons and arithmetic against it must use Integer values
     * rather than Long.
     */
    public final NumberPath<Integer> codigoSequencialEvolucao = createNumber("codigoSequencialEvolucao", Integer.class);

    public final QString cpfCidadao = new QString(forProperty("cpfCidadao"));

    /**
     * Three QInstant paths follow for the instants of this record, letting filters compare the
     * cuidado, evolucao and previous evolucao times independently.
     */
    public final QInstant dataCriacaoCuidado = new QInstant(forProperty("dataCriacaoCuidado"));

    public final QInstant dataEvolucao = new QInstant(forProperty("dataEvolucao"));

    public final QInstant dataEvolucaoAnterior = new QInstant(forProperty("dataEvolucaoAnterior"));

    /**
     * DatePath over LocalDate supports before, after and between comparisons with LocalDate
     * arguments only, not Instant.
     */
    public final DatePath<LocalDate> dataNascimentoCidadao = createDate("dataNascimentoCidadao", LocalDate.class);

    /**
     * Protected rather than final because each link may be left null by the constructor and filled
     * later by its accessor; callers should go through the accessor so they never see null.
     */
    protected QDimensaoCbo dimCboEvolucao;

    protected QDimensaoCbo dimCboExecutante;

    /**
     * CBO, equipe, municipio, profissional and unidade de saude each appear three times (evolucao,
     * executante, solicitante) as separate properties. A condition on one role's path therefore
     * does not filter the others.
     */
    protected QDimensaoCbo dimCboSolicitante;

    protected QDimensaoCiap dimensaoCiap;

    protected QDimensaoCid10 dimensaoCid10;

    protected QDimensaoCondutaCuidado dimensaoCondutaCuidado;

    protected QDimensaoFaixaEtaria dimensaoFaixaEtaria;

    /**
     * dimensaoPrioridadeCuidado and dimReclassificacaoPrioridade share the
     * QDimensaoPrioridadeCuidado type but map distinct properties, so they act as two independent
     * joins to the same dimension.
     */
    protected QDimensaoPrioridadeCuidado dimensaoPrioridadeCuidado;

    protected QDimensaoSexo dimensaoSexo;

    protected QDimensaoTempo dimensaoTempo;

    protected QDimensaoTipoOrigem dimensaoTipoOrigem;

    protected QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

    protected QDimensaoTurno dimensaoTurno;

    protected QDimensaoEquipe dimEquipeEvolucao;

    protected QDimensaoEquipe dimEquipeExecutante;

    protected QDimensaoEquipe dimEquipeSolicitante;

    protected QDimensaoMunicipio dimMunicipioEvolucao;

    protected QDimensaoMunicipio dimMunicipioExecutante;

    protected QDimensaoMunicipio dimMunicipioSolicitante;

    protected QDimensaoProfissional dimProfissionalEvolucao;

    protected QDimensaoProfissional dimProfissionalExecutante;

    protected QDimensaoProfissional dimProfissionalSolicitante;

    protected QDimensaoPrioridadeCuidado dimReclassificacaoPrioridade;

    protected QDimensaoUnidadeSaude dimUnidadeSaudeEvolucao;

    protected QDimensaoUnidadeSaude dimUnidadeSaudeExecutante;

    protected QDimensaoUnidadeSaude dimUnidadeSaudeSolicitante;

    /**
     * Link to the citizen fact; like the dimension links, it is null until built by the
     * constructor or by fatoCidadaoPec().
     */
    protected QFatoCidadaoPec fatoCidadaoPec;

    /**
     * Long-typed identifier path; comparisons need Long values, for example id.eq(5L).
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Boolean flag path, usable directly as a predicate in where clauses or negated with not().
     */
    public final BooleanPath isExecutante = createBoolean("isExecutante");

    public final QString nuUuidCuidado = new QString(forProperty("nuUuidCuidado"));

    public final QString nuUuidDadoTransp = new QString(forProperty("nuUuidDadoTransp"));

    public final QString nuUuidEvolucao = new QString(forProperty("nuUuidEvolucao"));

    public final QString nuUuidFichaOrigem = new QString(forProperty("nuUuidFichaOrigem"));

    /**
     * Unlike codigoSequencialEvolucao, this number path is Long-typed, so literals compared with
     * it must be Long.
     */
    public final NumberPath<Long> tpDadoTranspFichaOrigem = createNumber("tpDadoTranspFichaOrigem", Long.class);

    /**
     * Builds a root path from a variable name and always applies INITS. For example, new
     * QFatoCuidadoCompartilhado("f") makes a root named f whose links are built eagerly under
     * DIRECT2.
     */
    public QFatoCuidadoCompartilhado(String variable) {
        this(FatoCuidadoCompartilhado.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    /**
     * Reuses the type and metadata of an existing path, such as an alias or subtype path.
     * PathInits.getFor lets the metadata's position decide the init depth, with INITS used for a
     * root.
     */
    public QFatoCuidadoCompartilhado(Path<? extends FatoCuidadoCompartilhado> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    /**
     * Same as the path constructor but fixes the type to FatoCuidadoCompartilhado; the init depth
     * still comes from PathInits.getFor.
     */
    public QFatoCuidadoCompartilhado(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    /**
     * Lets a caller, typically a parent query type holding this as a nested link, pass the exact
     * inits it wants for this level.
     */
    public QFatoCuidadoCompartilhado(PathMetadata metadata, PathInits inits) {
        this(FatoCuidadoCompartilhado.class, metadata, inits);
    }

    public QFatoCuidadoCompartilhado(Class<? extends FatoCuidadoCompartilhado> type, PathMetadata metadata, PathInits inits) {
        // super must run first because forProperty, used by each assignment below, derives child
        // metadata from this path's already-set metadata.
        super(type, metadata, inits);
        // Each link is built only when inits marks its property name as initialized. Otherwise it
        // stays null and its accessor builds it later, which keeps deep link graphs from being
        // constructed when not needed.
        this.dimCboEvolucao = inits.isInitialized("dimCboEvolucao") ? new QDimensaoCbo(forProperty("dimCboEvolucao")) : null;
        this.dimCboExecutante = inits.isInitialized("dimCboExecutante") ? new QDimensaoCbo(forProperty("dimCboExecutante")) : null;
        this.dimCboSolicitante = inits.isInitialized("dimCboSolicitante") ? new QDimensaoCbo(forProperty("dimCboSolicitante")) : null;
        this.dimensaoCiap = inits.isInitialized("dimensaoCiap") ? new QDimensaoCiap(forProperty("dimensaoCiap")) : null;
        this.dimensaoCid10 = inits.isInitialized("dimensaoCid10") ? new QDimensaoCid10(forProperty("dimensaoCid10")) : null;
        // QDimensaoCondutaCuidado and QDimensaoPrioridadeCuidado are referenced without imports,
        // so they resolve from this class's own package.
        this.dimensaoCondutaCuidado = inits.isInitialized("dimensaoCondutaCuidado") ? new QDimensaoCondutaCuidado(forProperty("dimensaoCondutaCuidado")) : null;
        this.dimensaoFaixaEtaria = inits.isInitialized("dimensaoFaixaEtaria") ? new QDimensaoFaixaEtaria(forProperty("dimensaoFaixaEtaria")) : null;
        this.dimensaoPrioridadeCuidado = inits.isInitialized("dimensaoPrioridadeCuidado") ? new QDimensaoPrioridadeCuidado(forProperty("dimensaoPrioridadeCuidado")) : null;
        this.dimensaoSexo = inits.isInitialized("dimensaoSexo") ? new QDimensaoSexo(forProperty("dimensaoSexo")) : null;
        this.dimensaoTempo = inits.isInitialized("dimensaoTempo") ? new QDimensaoTempo(forProperty("dimensaoTempo")) : null;
        this.dimensaoTipoOrigem = inits.isInitialized("dimensaoTipoOrigem") ? new QDimensaoTipoOrigem(forProperty("dimensaoTipoOrigem")) : null;
        this.dimensaoTipoOrigemDadoTransp = inits.isInitialized("dimensaoTipoOrigemDadoTransp") ? new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp")) : null;
        this.dimensaoTurno = inits.isInitialized("dimensaoTurno") ? new QDimensaoTurno(forProperty("dimensaoTurno")) : null;
        this.dimEquipeEvolucao = inits.isInitialized("dimEquipeEvolucao") ? new QDimensaoEquipe(forProperty("dimEquipeEvolucao")) : null;
        this.dimEquipeExecutante = inits.isInitialized("dimEquipeExecutante") ? new QDimensaoEquipe(forProperty("dimEquipeExecutante")) : null;
        this.dimEquipeSolicitante = inits.isInitialized("dimEquipeSolicitante") ? new QDimensaoEquipe(forProperty("dimEquipeSolicitante")) : null;
        // Only the three municipio links pass nested inits via inits.get, so the municipio paths
        // can in turn initialize their own references to the depth that remains. Under DIRECT2
        // that is one more level below each municipio.
        this.dimMunicipioEvolucao = inits.isInitialized("dimMunicipioEvolucao") ? new QDimensaoMunicipio(forProperty("dimMunicipioEvolucao"), inits.get("dimMunicipioEvolucao")) : null;
        this.dimMunicipioExecutante = inits.isInitialized("dimMunicipioExecutante") ? new QDimensaoMunicipio(forProperty("dimMunicipioExecutante"), inits.get("dimMunicipioExecutante")) : null;
        this.dimMunicipioSolicitante = inits.isInitialized("dimMunicipioSolicitante") ? new QDimensaoMunicipio(forProperty("dimMunicipioSolicitante"), inits.get("dimMunicipioSolicitante")) : null;
        this.dimProfissionalEvolucao = inits.isInitialized("dimProfissionalEvolucao") ? new QDimensaoProfissional(forProperty("dimProfissionalEvolucao")) : null;
        this.dimProfissionalExecutante = inits.isInitialized("dimProfissionalExecutante") ? new QDimensaoProfissional(forProperty("dimProfissionalExecutante")) : null;
        this.dimProfissionalSolicitante = inits.isInitialized("dimProfissionalSolicitante") ? new QDimensaoProfissional(forProperty("dimProfissionalSolicitante")) : null;
        this.dimReclassificacaoPrioridade = inits.isInitialized("dimReclassificacaoPrioridade") ? new QDimensaoPrioridadeCuidado(forProperty("dimReclassificacaoPrioridade")) : null;
        this.dimUnidadeSaudeEvolucao = inits.isInitialized("dimUnidadeSaudeEvolucao") ? new QDimensaoUnidadeSaude(forProperty("dimUnidadeSaudeEvolucao")) : null;
        this.dimUnidadeSaudeExecutante = inits.isInitialized("dimUnidadeSaudeExecutante") ? new QDimensaoUnidadeSaude(forProperty("dimUnidadeSaudeExecutante")) : null;
        this.dimUnidadeSaudeSolicitante = inits.isInitialized("dimUnidadeSaudeSolicitante") ? new QDimensaoUnidadeSaude(forProperty("dimUnidadeSaudeSolicitante")) : null;
        // The citizen fact link uses the single-argument constructor, so any references inside
        // QFatoCidadaoPec are left to that class's own defaults.
        this.fatoCidadaoPec = inits.isInitialized("fatoCidadaoPec") ? new QFatoCidadaoPec(forProperty("fatoCidadaoPec")) : null;
    }

    /**
     * Lazy accessor: returns the field if the constructor built it. Otherwise it creates the path
     * from forProperty, stores it, and returns the same instance on later calls.
     */
    public QDimensaoCbo dimCboEvolucao() {
        if (dimCboEvolucao == null) {
            dimCboEvolucao = new QDimensaoCbo(forProperty("dimCboEvolucao"));
        }
        return dimCboEvolucao;
    }

    public QDimensaoCbo dimCboExecutante() {
        if (dimCboExecutante == null) {
            dimCboExecutante = new QDimensaoCbo(forProperty("dimCboExecutante"));
        }
        return dimCboExecutante;
    }

    public QDimensaoCbo dimCboSolicitante() {
        if (dimCboSolicitante == null) {
            dimCboSolicitante = new QDimensaoCbo(forProperty("dimCboSolicitante"));
        }
        return dimCboSolicitante;
    }

    public QDimensaoCiap dimensaoCiap() {
        if (dimensaoCiap == null) {
            dimensaoCiap = new QDimensaoCiap(forProperty("dimensaoCiap"));
        }
        return dimensaoCiap;
    }

    public QDimensaoCid10 dimensaoCid10() {
        if (dimensaoCid10 == null) {
            dimensaoCid10 = new QDimensaoCid10(forProperty("dimensaoCid10"));
        }
        return dimensaoCid10;
    }

    /**
     * Same lazy pattern. Because the instance is cached, repeated calls return one object, so
     * expressions built from separate calls refer to the same join path.
     */
    public QDimensaoCondutaCuidado dimensaoCondutaCuidado() {
        if (dimensaoCondutaCuidado == null) {
            dimensaoCondutaCuidado = new QDimensaoCondutaCuidado(forProperty("dimensaoCondutaCuidado"));
        }
        return dimensaoCondutaCuidado;
    }

    public QDimensaoFaixaEtaria dimensaoFaixaEtaria() {
        if (dimensaoFaixaEtaria == null) {
            dimensaoFaixaEtaria = new QDimensaoFaixaEtaria(forProperty("dimensaoFaixaEtaria"));
        }
        return dimensaoFaixaEtaria;
    }

    public QDimensaoPrioridadeCuidado dimensaoPrioridadeCuidado() {
        if (dimensaoPrioridadeCuidado == null) {
            dimensaoPrioridadeCuidado = new QDimensaoPrioridadeCuidado(forProperty("dimensaoPrioridadeCuidado"));
        }
        return dimensaoPrioridadeCuidado;
    }

    public QDimensaoSexo dimensaoSexo() {
        if (dimensaoSexo == null) {
            dimensaoSexo = new QDimensaoSexo(forProperty("dimensaoSexo"));
        }
        return dimensaoSexo;
    }

    public QDimensaoTempo dimensaoTempo() {
        if (dimensaoTempo == null) {
            dimensaoTempo = new QDimensaoTempo(forProperty("dimensaoTempo"));
        }
        return dimensaoTempo;
    }

    public QDimensaoTipoOrigem dimensaoTipoOrigem() {
        if (dimensaoTipoOrigem == null) {
            dimensaoTipoOrigem = new QDimensaoTipoOrigem(forProperty("dimensaoTipoOrigem"));
        }
        return dimensaoTipoOrigem;
    }

    public QDimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp() {
        if (dimensaoTipoOrigemDadoTransp == null) {
            dimensaoTipoOrigemDadoTransp = new QDimensaoTipoOrigemDadoTransp(forProperty("dimensaoTipoOrigemDadoTransp"));
        }
        return dimensaoTipoOrigemDadoTransp;
    }

    public QDimensaoTurno dimensaoTurno() {
        if (dimensaoTurno == null) {
            dimensaoTurno = new QDimensaoTurno(forProperty("dimensaoTurno"));
        }
        return dimensaoTurno;
    }

    public QDimensaoEquipe dimEquipeEvolucao() {
        if (dimEquipeEvolucao == null) {
            dimEquipeEvolucao = new QDimensaoEquipe(forProperty("dimEquipeEvolucao"));
        }
        return dimEquipeEvolucao;
    }

    public QDimensaoEquipe dimEquipeExecutante() {
        if (dimEquipeExecutante == null) {
            dimEquipeExecutante = new QDimensaoEquipe(forProperty("dimEquipeExecutante"));
        }
        return dimEquipeExecutante;
    }

    public QDimensaoEquipe dimEquipeSolicitante() {
        if (dimEquipeSolicitante == null) {
            dimEquipeSolicitante = new QDimensaoEquipe(forProperty("dimEquipeSolicitante"));
        }
        return dimEquipeSolicitante;
    }

    /**
     * When built here instead of in the constructor, the municipio path gets no nested inits from
     * this class. Its depth then depends on QDimensaoMunicipio's single-argument constructor,
     * unlike the eager branch above.
     */
    public QDimensaoMunicipio dimMunicipioEvolucao() {
        if (dimMunicipioEvolucao == null) {
            dimMunicipioEvolucao = new QDimensaoMunicipio(forProperty("dimMunicipioEvolucao"));
        }
        return dimMunicipioEvolucao;
    }

    public QDimensaoMunicipio dimMunicipioExecutante() {
        if (dimMunicipioExecutante == null) {
            dimMunicipioExecutante = new QDimensaoMunicipio(forProperty("dimMunicipioExecutante"));
        }
        return dimMunicipioExecutante;
    }

    /**
     * Same as the other municipio accessors, but bound to the solicitante property, so it never
     * shares a path with the evolucao or executante municipio.
     */
    public QDimensaoMunicipio dimMunicipioSolicitante() {
        if (dimMunicipioSolicitante == null) {
            dimMunicipioSolicitante = new QDimensaoMunicipio(forProperty("dimMunicipioSolicitante"));
        }
        return dimMunicipioSolicitante;
    }

    public QDimensaoProfissional dimProfissionalEvolucao() {
        if (dimProfissionalEvolucao == null) {
            dimProfissionalEvolucao = new QDimensaoProfissional(forProperty("dimProfissionalEvolucao"));
        }
        return dimProfissionalEvolucao;
    }

    public QDimensaoProfissional dimProfissionalExecutante() {
        if (dimProfissionalExecutante == null) {
            dimProfissionalExecutante = new QDimensaoProfissional(forProperty("dimProfissionalExecutante"));
        }
        return dimProfissionalExecutante;
    }

    public QDimensaoProfissional dimProfissionalSolicitante() {
        if (dimProfissionalSolicitante == null) {
            dimProfissionalSolicitante = new QDimensaoProfissional(forProperty("dimProfissionalSolicitante"));
        }
        return dimProfissionalSolicitante;
    }

    /**
     * Builds a QDimensaoPrioridadeCuidado on the dimReclassificacaoPrioridade property. This is a
     * separate path from dimensaoPrioridadeCuidado() even though both return the same type.
     */
    public QDimensaoPrioridadeCuidado dimReclassificacaoPrioridade() {
        if (dimReclassificacaoPrioridade == null) {
            dimReclassificacaoPrioridade = new QDimensaoPrioridadeCuidado(forProperty("dimReclassificacaoPrioridade"));
        }
        return dimReclassificacaoPrioridade;
    }

    public QDimensaoUnidadeSaude dimUnidadeSaudeEvolucao() {
        if (dimUnidadeSaudeEvolucao == null) {
            dimUnidadeSaudeEvolucao = new QDimensaoUnidadeSaude(forProperty("dimUnidadeSaudeEvolucao"));
        }
        return dimUnidadeSaudeEvolucao;
    }

    public QDimensaoUnidadeSaude dimUnidadeSaudeExecutante() {
        if (dimUnidadeSaudeExecutante == null) {
            dimUnidadeSaudeExecutante = new QDimensaoUnidadeSaude(forProperty("dimUnidadeSaudeExecutante"));
        }
        return dimUnidadeSaudeExecutante;
    }

    /**
     * Last of the three unidade de saude role accessors; each caches its own field, so building
     * one does not build the others.
     */
    public QDimensaoUnidadeSaude dimUnidadeSaudeSolicitante() {
        if (dimUnidadeSaudeSolicitante == null) {
            dimUnidadeSaudeSolicitante = new QDimensaoUnidadeSaude(forProperty("dimUnidadeSaudeSolicitante"));
        }
        return dimUnidadeSaudeSolicitante;
    }

    /**
     * Lazily builds and caches the citizen fact link, giving access to its paths from queries
     * rooted at this entity.
     */
    public QFatoCidadaoPec fatoCidadaoPec() {
        if (fatoCidadaoPec == null) {
            fatoCidadaoPec = new QFatoCidadaoPec(forProperty("fatoCidadaoPec"));
        }
        return fatoCidadaoPec;
    }

}
