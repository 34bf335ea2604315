package br.gov.bradebex.esus.model.transport.processamento.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.transport.processamento.ProcessamentoDomicilioCidadao;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QProcessamentoDomicilioCidadao is a Querydsl query type for ProcessamentoDomicilioCidadao
 */
public class QProcessamentoDomicilioCidadao extends EntityPathBase<ProcessamentoDomicilioCidadao> {

    private static final long serialVersionUID = 557913755L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QProcessamentoDomicilioCidadao processamentoDomicilioCidadao = new QProcessamentoDomicilioCidadao("processamentoDomicilioCidadao");

    protected br.ufsc.bridge.pec.model.transmissao.q4.QDadoTransp dadoTransp;

    public final DateTimePath<java.util.Date> dataProcessamento = createDateTime("dataProcessamento", java.util.Date.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    // custom
    public final ext.java.lang.q4.QString mensagem = new ext.java.lang.q4.QString(forProperty("mensagem"));

    public final BooleanPath stReprocessamento = createBoolean("stReprocessamento");

    public QProcessamentoDomicilioCidadao(String variable) {
        this(ProcessamentoDomicilioCidadao.class, forVariable(variable), INITS);
    }

    public QProcessamentoDomicilioCidadao(Path<? extends ProcessamentoDomicilioCidadao> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QProcessamentoDomicilioCidadao(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QProcessamentoDomicilioCidadao(PathMetadata metadata, PathInits inits) {
        this(ProcessamentoDomicilioCidadao.class, metadata, inits);
    }

    public QProcessamentoDomicilioCidadao(Class<? extends ProcessamentoDomicilioCidadao> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.dadoTransp = inits.isInitialized("dadoTransp") ? new br.ufsc.bridge.pec.model.transmissao.q4.QDadoTransp(forProperty("dadoTransp"), inits.get("dadoTransp")) : null;
    }

    public br.ufsc.bridge.pec.model.transmissao.q4.QDadoTransp dadoTransp() {
        if (dadoTransp == null) {
            dadoTransp = new br.ufsc.bridge.pec.model.transmissao.q4.QDadoTransp(forProperty("dadoTransp"));
        }
        return dadoTransp;
    }

}

