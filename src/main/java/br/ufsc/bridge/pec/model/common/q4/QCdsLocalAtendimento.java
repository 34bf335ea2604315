/*
 * Querydsl query type for CdsLocalAtendimento. It pairs a numeric id with several string
 * properties and two boolean flags, so queries can filter on each attribute separately. The string
 * properties use the project's QString type and the flags use standard BooleanPath.
 */
package br.ufsc.bridge.pec.model.common.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.common.CdsLocalAtendimento;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QCdsLocalAtendimento is a Querydsl query type for CdsLocalAtendimento
 */
public class QCdsLocalAtendimento extends EntityPathBase<CdsLocalAtendimento> {

    private static final long serialVersionUID = -1948451025L;

    /**
     * Default root alias; a second independent alias requires a new instance.
     */
    public static final QCdsLocalAtendimento cdsLocalAtendimento = new QCdsLocalAtendimento("cdsLocalAtendimento");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    // custom
    public final ext.java.lang.q4.QString localAtendimento = new ext.java.lang.q4.QString(forProperty("localAtendimento"));

    /**
     * The two flags are independent boolean paths, so a row can match localAtendimentoAd.isTrue()
     * and localAtendimentoCds.isTrue() at the same time.
     */
    public final BooleanPath localAtendimentoAd = createBoolean("localAtendimentoAd");

    public final BooleanPath localAtendimentoCds = createBoolean("localAtendimentoCds");

    // custom
    public final ext.java.lang.q4.QString localAtendimentoExibicao = new ext.java.lang.q4.QString(forProperty("localAtendimentoExibicao"));

    // custom
    public final ext.java.lang.q4.QString localAtendimentoFiltro = new ext.java.lang.q4.QString(forProperty("localAtendimentoFiltro"));

    public QCdsLocalAtendimento(String variable) {
        super(CdsLocalAtendimento.class, forVariable(variable));
    }

    /**
     * Copies an existing path's type and metadata, which may belong to a subtype.
     */
    public QCdsLocalAtendimento(Path<? extends CdsLocalAtendimento> path) {
        super(path.getType(), path.getMetadata());
    }

    public QCdsLocalAtendimento(PathMetadata metadata) {
        super(CdsLocalAtendimento.class, metadata);
    }

}

