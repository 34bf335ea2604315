package br.ufsc.bridge.pec.model.arquivo.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporario;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QArquivoTemporario is a Querydsl query type for ArquivoTemporario
 */
public class QArquivoTemporario extends EntityPathBase<ArquivoTemporario> {

    private static final long serialVersionUID = 1870330431L;

    public static final QArquivoTemporario arquivoTemporario = new QArquivoTemporario("arquivoTemporario");

    public final ArrayPath<byte[], Byte> arquivo = createArray("arquivo", byte[].class);

    // custom
    public final ext.java.lang.q4.QString chave = new ext.java.lang.q4.QString(forProperty("chave"));

    // custom
    public final ext.java.lang.q4.QString formato = new ext.java.lang.q4.QString(forProperty("formato"));

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final EnumPath<br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioIdentificadorEnum> identificador = createEnum("identificador", br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioIdentificadorEnum.class);

    // custom
    public final ext.java.lang.q4.QString status = new ext.java.lang.q4.QString(forProperty("status"));

    public QArquivoTemporario(String variable) {
        super(ArquivoTemporario.class, forVariable(variable));
    }

    public QArquivoTemporario(Path<? extends ArquivoTemporario> path) {
        super(path.getType(), path.getMetadata());
    }

    public QArquivoTemporario(PathMetadata metadata) {
        super(ArquivoTemporario.class, metadata);
    }

}

