package br.ufsc.bridge.pec.model.transmissao.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.transmissao.DadoTransp;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QDadoTransp is a Querydsl query type for DadoTransp
 */
public class QDadoTransp extends EntityPathBase<DadoTransp> {

    private static final long serialVersionUID = -1046210809L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QDadoTransp dadoTransp = new QDadoTransp("dadoTransp");

    public final BooleanPath cancelado = createBoolean("cancelado");

    // custom
    public final ext.java.lang.q4.QString cnesDadoSerializado = new ext.java.lang.q4.QString(forProperty("cnesDadoSerializado"));

    // custom
    public final ext.java.lang.q4.QString codIbge = new ext.java.lang.q4.QString(forProperty("codIbge"));

    public final BooleanPath dadoRecebidoCompetencia = createBoolean("dadoRecebidoCompetencia");

    public final ArrayPath<byte[], Byte> dadoSerializado = createArray("dadoSerializado", byte[].class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    // custom
    public final ext.java.lang.q4.QString ineDadoSerializado = new ext.java.lang.q4.QString(forProperty("ineDadoSerializado"));

    public final NumberPath<Integer> revisao = createNumber("revisao", Integer.class);

    protected QTipoDadoTransporte tipoDadoTransporte;

    protected QTipoOrigemDadoTransporte tipoOrigemDadoTransp;

    // custom
    public final ext.java.lang.q4.QString uuidDadoSerializado = new ext.java.lang.q4.QString(forProperty("uuidDadoSerializado"));

    // custom
    public final ext.java.lang.q4.QString uuidFicha = new ext.java.lang.q4.QString(forProperty("uuidFicha"));

    public final BooleanPath validado = createBoolean("validado");

    // custom
    public final ext.java.lang.q4.QString versao = new ext.java.lang.q4.QString(forProperty("versao"));

    public QDadoTransp(String variable) {
        this(DadoTransp.class, forVariable(variable), INITS);
    }

    public QDadoTransp(Path<? extends DadoTransp> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QDadoTransp(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QDadoTransp(PathMetadata metadata, PathInits inits) {
        this(DadoTransp.class, metadata, inits);
    }

    public QDadoTransp(Class<? extends DadoTransp> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.tipoDadoTransporte = inits.isInitialized("tipoDadoTransporte") ? new QTipoDadoTransporte(forProperty("tipoDadoTransporte")) : null;
        this.tipoOrigemDadoTransp = inits.isInitialized("tipoOrigemDadoTransp") ? new QTipoOrigemDadoTransporte(forProperty("tipoOrigemDadoTransp")) : null;
    }

    public QTipoDadoTransporte tipoDadoTransporte() {
        if (tipoDadoTransporte == null) {
            tipoDadoTransporte = new QTipoDadoTransporte(forProperty("tipoDadoTransporte"));
        }
        return tipoDadoTransporte;
    }

    public QTipoOrigemDadoTransporte tipoOrigemDadoTransp() {
        if (tipoOrigemDadoTransp == null) {
            tipoOrigemDadoTransp = new QTipoOrigemDadoTransporte(forProperty("tipoOrigemDadoTransp"));
        }
        return tipoOrigemDadoTransp;
    }

}

