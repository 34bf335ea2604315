/*
 * QueryDSL path type for the import entity. It has a default static alias, a numeric id path, and
 * a vigencia path built with the ext.java.lang.q4.QString type instead of QueryDSL's own string
 * path.
 */
package br.ufsc.bridge.pec.model.bolsafamilia.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.bolsafamilia.ImportacaoBolsaFamilia;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QImportacaoBolsaFamilia is a Querydsl query type for ImportacaoBolsaFamilia
 */
public class QImportacaoBolsaFamilia extends EntityPathBase<ImportacaoBolsaFamilia> {

    private static final long serialVersionUID = -1582700664L;

    /**
     * Default alias; queries that need two imports at once must create another instance with a
     * different variable name.
     */
    public static final QImportacaoBolsaFamilia importacaoBolsaFamilia = new QImportacaoBolsaFamilia("importacaoBolsaFamilia");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    // custom
    public final ext.java.lang.q4.QString vigencia = new ext.java.lang.q4.QString(forProperty("vigencia"));

    public QImportacaoBolsaFamilia(String variable) {
        super(ImportacaoBolsaFamilia.class, forVariable(variable));
    }

    /**
     * Adopts the given path's type and metadata, so vigencia and id become child paths of that
     * path.
     */
    public QImportacaoBolsaFamilia(Path<? extends ImportacaoBolsaFamilia> path) {
        super(path.getType(), path.getMetadata());
    }

    public QImportacaoBolsaFamilia(PathMetadata metadata) {
        super(ImportacaoBolsaFamilia.class, metadata);
    }

}

