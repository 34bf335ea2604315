package br.ufsc.bridge.pec.model.saudeindigena.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.saudeindigena.CidadaoAldeado;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCidadaoAldeado is a Querydsl query type for CidadaoAldeado
 */
public class QCidadaoAldeado extends EntityPathBase<CidadaoAldeado> {

    private static final long serialVersionUID = -788018537L;

    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QCidadaoAldeado cidadaoAldeado = new QCidadaoAldeado("cidadaoAldeado");

    protected QAldeia aldeiaNascimento;

    // custom
    public final ext.java.lang.q4.QString cadastroUnico = new ext.java.lang.q4.QString(forProperty("cadastroUnico"));

    protected br.ufsc.bridge.pec.model.cidadao.q4.QCidadao cidadao;

    public final NumberPath<Long> cidadaoId = createNumber("cidadaoId", Long.class);

    public final DatePath<java.time.LocalDate> dtAusencia = createDate("dtAusencia", java.time.LocalDate.class);

    public final DatePath<java.time.LocalDate> dtEmissao = createDate("dtEmissao", java.time.LocalDate.class);

    public final DatePath<java.time.LocalDate> dtReconhecimento = createDate("dtReconhecimento", java.time.LocalDate.class);

    public final DatePath<java.time.LocalDate> dtRetorno = createDate("dtRetorno", java.time.LocalDate.class);

    public final NumberPath<Integer> folha = createNumber("folha", Integer.class);

    protected QFuncaoSocial funcaoSocial;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Integer> livro = createNumber("livro", Integer.class);

    protected QLocalOcorrencia localOcorrencia;

    // custom
    public final ext.java.lang.q4.QString nomeTradicional = new ext.java.lang.q4.QString(forProperty("nomeTradicional"));

    // custom
    public final ext.java.lang.q4.QString responsavelLegal = new ext.java.lang.q4.QString(forProperty("responsavelLegal"));

    public final BooleanPath stChefeFamilia = createBoolean("stChefeFamilia");

    protected br.ufsc.bridge.pec.model.endereco.q4.QUF ufNascimento;

    // custom
    public final ext.java.lang.q4.QString unidadeFunai = new ext.java.lang.q4.QString(forProperty("unidadeFunai"));

    public QCidadaoAldeado(String variable) {
        this(CidadaoAldeado.class, forVariable(variable), INITS);
    }

    public QCidadaoAldeado(Path<? extends CidadaoAldeado> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCidadaoAldeado(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCidadaoAldeado(PathMetadata metadata, PathInits inits) {
        this(CidadaoAldeado.class, metadata, inits);
    }

    public QCidadaoAldeado(Class<? extends CidadaoAldeado> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        this.aldeiaNascimento = inits.isInitialized("aldeiaNascimento") ? new QAldeia(forProperty("aldeiaNascimento"), inits.get("aldeiaNascimento")) : null;
        this.cidadao = inits.isInitialized("cidadao") ? new br.ufsc.bridge.pec.model.cidadao.q4.QCidadao(forProperty("cidadao"), inits.get("cidadao")) : null;
        this.funcaoSocial = inits.isInitialized("funcaoSocial") ? new QFuncaoSocial(forProperty("funcaoSocial")) : null;
        this.localOcorrencia = inits.isInitialized("localOcorrencia") ? new QLocalOcorrencia(forProperty("localOcorrencia")) : null;
        this.ufNascimento = inits.isInitialized("ufNascimento") ? new br.ufsc.bridge.pec.model.endereco.q4.QUF(forProperty("ufNascimento"), inits.get("ufNascimento")) : null;
    }

    public QAldeia aldeiaNascimento() {
        if (aldeiaNascimento == null) {
            aldeiaNascimento = new QAldeia(forProperty("aldeiaNascimento"));
        }
        return aldeiaNascimento;
    }

    public br.ufsc.bridge.pec.model.cidadao.q4.QCidadao cidadao() {
        if (cidadao == null) {
            cidadao = new br.ufsc.bridge.pec.model.cidadao.q4.QCidadao(forProperty("cidadao"));
        }
        return cidadao;
    }

    public QFuncaoSocial funcaoSocial() {
        if (funcaoSocial == null) {
            funcaoSocial = new QFuncaoSocial(forProperty("funcaoSocial"));
        }
        return funcaoSocial;
    }

    public QLocalOcorrencia localOcorrencia() {
        if (localOcorrencia == null) {
            localOcorrencia = new QLocalOcorrencia(forProperty("localOcorrencia"));
        }
        return localOcorrencia;
    }

    public br.ufsc.bridge.pec.model.endereco.q4.QUF ufNascimento() {
        if (ufNascimento == null) {
            ufNascimento = new br.ufsc.bridge.pec.model.endereco.q4.QUF(forProperty("ufNascimento"));
        }
        return ufNascimento;
    }

}

