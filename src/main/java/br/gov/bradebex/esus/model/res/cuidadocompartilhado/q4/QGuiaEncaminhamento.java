/*
 * Gives QueryDSL paths over GuiaEncaminhamento, so queries can filter, sort and join on its fields
 * with compile-time checks. id and discussao are fixed child paths, while the six relation paths
 * live in mutable fields. Those fields are filled either by the main constructor, according to a
 * PathInits setting, or on demand by the accessor of the same name. All constructors chain into
 * the three-argument one, and the static guiaEncaminhamento instance is the common root; for
 * example, guiaEncaminhamento.prontuario() joins to the linked Prontuario.
 */
package br.gov.bradebex.esus.model.res.cuidadocompartilhado.q4;

import br.gov.bradebex.esus.model.res.cuidadocompartilhado.GuiaEncaminhamento;
import br.gov.bradebex.esus.model.res.q4.QAtendimentoProfissional;
import br.gov.bradebex.esus.model.res.q4.QProntuario;
import br.ufsc.bridge.pec.model.cbo.q4.QCbo;
import br.ufsc.bridge.pec.model.ciap.q4.QCiap;
import br.ufsc.bridge.pec.model.cid10.q4.QCid10;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;

import ext.java.lang.q4.QString;

public class QGuiaEncaminhamento extends EntityPathBase<GuiaEncaminhamento> {

    private static final long serialVersionUID = 1084171956L;

    /**
     * DIRECT2 makes the root instance build its relation paths in the constructor, two levels
     * deep, so nested paths such as those under atendimentoProfissional are prepared as well.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    /**
     * Shared root path aliased 'guiaEncaminhamento'; a query that uses the entity twice needs a
     * second instance with another variable name.
     */
    public static final QGuiaEncaminhamento guiaEncaminhamento = new QGuiaEncaminhamento("guiaEncaminhamento");

    protected QAtendimentoProfissional atendimentoProfissional;

    protected QCbo cbo;

    protected QCiap ciap;

    protected QCid10 cid10;

    protected QClassificacaoPrioridadeCuidado classificacaoPrioridade;

    /**
     * Built with forProperty, like the relation paths, so it is a child of this entity's path
     * under the property name discussao.
     */
    public final QString discussao = new QString(forProperty("discussao"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    protected QProntuario prontuario;

    public QGuiaEncaminhamento(String variable) {
        // A variable path is a root, so INITS is passed unchanged.
        this(GuiaEncaminhamento.class, PathMetadataFactory.forVariable(variable), INITS);
    }

    public QGuiaEncaminhamento(Path<? extends GuiaEncaminhamento> path) {
        // Keeps the runtime type of the given path, which may be a subclass of GuiaEncaminhamento,
        // and adjusts INITS to that path's depth.
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QGuiaEncaminhamento(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QGuiaEncaminhamento(PathMetadata metadata, PathInits inits) {
        this(GuiaEncaminhamento.class, metadata, inits);
    }

    public QGuiaEncaminhamento(Class<? extends GuiaEncaminhamento> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // atendimentoProfissional, ciap and prontuario receive their own nested inits so their
        // relations can be built too, while cbo, cid10 and classificacaoPrioridade are built from
        // the property path alone.
        this.atendimentoProfissional = inits.isInitialized("atendimentoProfissional") ? new QAtendimentoProfissional(forProperty("atendimentoProfissional"), inits.get("atendimentoProfissional")) : null;
        this.cbo = inits.isInitialized("cbo") ? new QCbo(forProperty("cbo")) : null;
        this.ciap = inits.isInitialized("ciap") ? new QCiap(forProperty("ciap"), inits.get("ciap")) : null;
        this.cid10 = inits.isInitialized("cid10") ? new QCid10(forProperty("cid10")) : null;
        this.classificacaoPrioridade = inits.isInitialized("classificacaoPrioridade") ? new QClassificacaoPrioridadeCuidado(forProperty("classificacaoPrioridade")) : null;
        this.prontuario = inits.isInitialized("prontuario") ? new QProntuario(forProperty("prontuario"), inits.get("prontuario")) : null;
    }

    public QAtendimentoProfissional atendimentoProfissional() {
        // Fills a relation path that the constructor left null, without nested inits, and keeps it
        // for later calls. Each accessor below works the same way.
        if (atendimentoProfissional == null) {
            atendimentoProfissional = new QAtendimentoProfissional(forProperty("atendimentoProfissional"));
        }
        return atendimentoProfissional;
    }

    public QCbo cbo() {
        if (cbo == null) {
            cbo = new QCbo(forProperty("cbo"));
        }
        return cbo;
    }

    public QCiap ciap() {
        if (ciap == null) {
            ciap = new QCiap(forProperty("ciap"));
        }
        return ciap;
    }

    public QCid10 cid10() {
        if (cid10 == null) {
            cid10 = new QCid10(forProperty("cid10"));
        }
        return cid10;
    }

    public QClassificacaoPrioridadeCuidado classificacaoPrioridade() {
        if (classificacaoPrioridade == null) {
            classificacaoPrioridade = new QClassificacaoPrioridadeCuidado(forProperty("classificacaoPrioridade"));
        }
        return classificacaoPrioridade;
    }

    public QProntuario prontuario() {
        if (prontuario == null) {
            prontuario = new QProntuario(forProperty("prontuario"));
        }
        return prontuario;
    }

}
