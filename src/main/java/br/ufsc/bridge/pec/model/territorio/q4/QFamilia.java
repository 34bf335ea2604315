/*
 * Querydsl path type for Familia, used to build type-checked predicates and projections over its
 * scalar properties and its domicilio and renda associations. Every constructor funnels into the
 * three-argument one, which reads a PathInits set to decide whether each association path is built
 * at once or left null. The domicilio() and renda() accessors fill a null association on first
 * call, so callers should go through them rather than the protected fields.
 */
package br.ufsc.bridge.pec.model.territorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.territorio.Familia;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QFamilia is a Querydsl query type for Familia
 */
public class QFamilia extends EntityPathBase<Familia> {

    private static final long serialVersionUID = 178652479L;

    /**
     * DIRECT2 makes root instances build their association paths in the constructor, two levels
     * deep, instead of leaving them to the accessors.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QFamilia familia = new QFamilia("familia");

    // custom
    public final ext.java.lang.q4.QString cnes = new ext.java.lang.q4.QString(forProperty("cnes"));

    // custom
    public final ext.java.lang.q4.QString cpfCnsResponsavel = new ext.java.lang.q4.QString(forProperty("cpfCnsResponsavel"));

    public final DateTimePath<java.util.Date> dataAtualizacaoFcd = createDateTime("dataAtualizacaoFcd", java.util.Date.class);

    public final DatePath<java.util.Date> dataNascimentoResponsavel = createDate("dataNascimentoResponsavel", java.util.Date.class);

    protected QCdsDomicilio domicilio;

    public final BooleanPath domicilioAtivo = createBoolean("domicilioAtivo");

    public final NumberPath<Long> domicilioId = createNumber("domicilioId", Long.class);

    public final BooleanPath familiaAindaReside = createBoolean("familiaAindaReside");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    // custom
    public final ext.java.lang.q4.QString ine = new ext.java.lang.q4.QString(forProperty("ine"));

    public final BooleanPath informacaoSuficiente = createBoolean("informacaoSuficiente");

    // custom
    public final ext.java.lang.q4.QString prontuarioFamiliar = new ext.java.lang.q4.QString(forProperty("prontuarioFamiliar"));

    public final NumberPath<Integer> quantidadeFamiliares = createNumber("quantidadeFamiliares", Integer.class);

    protected QRendaFamiliar renda;

    public final DatePath<java.util.Date> resideDesde = createDate("resideDesde", java.util.Date.class);

    public QFamilia(String variable) {
        this(Familia.class, forVariable(variable), INITS);
    }

    public QFamilia(Path<? extends Familia> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QFamilia(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QFamilia(PathMetadata metadata, PathInits inits) {
        this(Familia.class, metadata, inits);
    }

    /**
     * When inits marks domicilio, the nested QCdsDomicilio receives the sub-inits for the next
     * level; renda gets only a property path because QRendaFamiliar has no constructor taking
     * inits.
     */
    public QFamilia(Class<? extends Familia> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.domicilio = inits.isInitialized("domicilio") ? new QCdsDomicilio(forProperty("domicilio"), inits.get("domicilio")) : null;
        this.renda = inits.isInitialized("renda") ? new QRendaFamiliar(forProperty("renda")) : null;
    }

    /**
     * Builds the domicilio path on first use when the constructor left it null; a path built here
     * uses QCdsDomicilio's single-argument constructor, so no init set is handed down.
     */
    public QCdsDomicilio domicilio() {
        if (domicilio == null) {
            domicilio = new QCdsDomicilio(forProperty("domicilio"));
        }
        return domicilio;
    }

    public QRendaFamiliar renda() {
        if (renda == null) {
            renda = new QRendaFamiliar(forProperty("renda"));
        }
        return renda;
    }

}

