/*
 * Provides a Querydsl query type for HistoricoDadosTags, exposing one typed path per entity field
 * for building predicates and projections. Each path is created from a property name string that
 * has to match a field of the entity. The number and boolean paths are built inline. The register
 * code path is a final field that each of the three constructors builds from the same property
 * metadata.
 */
package br.ufsc.bridge.pec.model.historico.q4;

import br.ufsc.bridge.pec.model.historico.HistoricoDadosTags;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;

/**
 * QHistoricoDadosTags is a Querydsl query type for HistoricoDadosTags
 */
public class QHistoricoDadosTags extends EntityPathBase<HistoricoDadosTags> {

    private static final long serialVersionUID = 1295654541L;

    /**
     * Shared default instance that uses historicoDadosTags as the query variable. Queries that
     * join the entity to itself need a second instance made with a different variable name.
     */
    public static final QHistoricoDadosTags historicoDadosTags = new QHistoricoDadosTags("historicoDadosTags");

    /**
     * The string passed to createNumber is the entity property name, so renaming a field in
     * HistoricoDadosTags without updating it here breaks queries at runtime.
     */
    public final NumberPath<Long> coAtendProf = createNumber("coAtendProf", Long.class);

    public final NumberPath<Long> coClassificacaoRisco = createNumber("coClassificacaoRisco", Long.class);

    /**
     * Not initialised inline, so every constructor must assign it, or compilation fails on the
     * final field.
     */
    public final ext.java.lang.q4.QString coUnicoRegistro;

    public final BooleanPath hasAlergia = createBoolean("hasAlergia");

    public final BooleanPath hasAnexoArquivo = createBoolean("hasAnexoArquivo");

    public final BooleanPath hasAtestado = createBoolean("hasAtestado");

    public final BooleanPath hasEncaminhamento = createBoolean("hasEncaminhamento");

    public final BooleanPath hasIvcf = createBoolean("hasIvcf");

    public final BooleanPath hasMarcadorConsumoAlimentar = createBoolean("hasMarcadorConsumoAlimentar");

    public final BooleanPath hasMedicamento = createBoolean("hasMedicamento");

    public final BooleanPath hasOrientacao = createBoolean("hasOrientacao");

    public final BooleanPath hasProcedimentoClinico = createBoolean("hasProcedimentoClinico");

    public final BooleanPath hasResultadoExame = createBoolean("hasResultadoExame");

    public final BooleanPath hasSolicitacaoExame = createBoolean("hasSolicitacaoExame");

    public final NumberPath<Long> tipoAtendProfId = createNumber("tipoAtendProfId", Long.class);

    /**
     * Builds a root path for a query variable with the given name, such as an alias used in a
     * join.
     */
    public QHistoricoDadosTags(String variable) {
        super(HistoricoDadosTags.class, PathMetadataFactory.forVariable(variable));
        coUnicoRegistro = new ext.java.lang.q4.QString(forProperty("coUnicoRegistro"));
    }

    /**
     * Reuses the type and metadata of an existing path, so the new instance refers to the same
     * query element.
     */
    public QHistoricoDadosTags(Path<? extends HistoricoDadosTags> path) {
        super(path.getType(), path.getMetadata());
        coUnicoRegistro = new ext.java.lang.q4.QString(forProperty("coUnicoRegistro"));
    }

    /**
     * Builds the type from ready metadata, for example metadata describing a property reached from
     * a parent path.
     */
    public QHistoricoDadosTags(PathMetadata metadata) {
        super(HistoricoDadosTags.class, metadata);
        coUnicoRegistro = new ext.java.lang.q4.QString(forProperty("coUnicoRegistro"));
    }

}
