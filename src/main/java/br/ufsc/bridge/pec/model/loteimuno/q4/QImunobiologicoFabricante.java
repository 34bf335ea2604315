/*
 * Provides a Querydsl query type for ImunobiologicoFabricante, with one path per mapped field for
 * use in where clauses, ordering and projections. The id and active-flag paths are built inline
 * from property name strings. Each of the three constructors builds the three string paths from
 * the same metadata. The static instance serves as the default query root.
 */
package br.ufsc.bridge.pec.model.loteimuno.q4;

import br.ufsc.bridge.pec.model.loteimuno.ImunobiologicoFabricante;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;

/**
 * QImunobiologicoFabricante is a Querydsl query type for ImunobiologicoFabricante
 */
public class QImunobiologicoFabricante extends EntityPathBase<ImunobiologicoFabricante> {

    private static final long serialVersionUID = -431178699L;

    /**
     * Default root with the variable name imunobiologicoFabricante. A query that needs the entity
     * twice should create another instance with its own variable.
     */
    public static final QImunobiologicoFabricante imunobiologicoFabricante = new QImunobiologicoFabricante("imunobiologicoFabricante");

    public final BooleanPath ativo = createBoolean("ativo");

    /**
     * Final and assigned in each constructor rather than inline. All three constructors must keep
     * building the codigoRnds, nome and nomeFiltro paths, or compilation fails.
     */
    public final ext.java.lang.q4.QString codigoRnds;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final ext.java.lang.q4.QString nome;

    public final ext.java.lang.q4.QString nomeFiltro;

    /**
     * Creates a root path whose query alias is the given variable name.
     */
    public QImunobiologicoFabricante(String variable) {
        super(ImunobiologicoFabricante.class, PathMetadataFactory.forVariable(variable));
        codigoRnds = new ext.java.lang.q4.QString(forProperty("codigoRnds"));
        nome = new ext.java.lang.q4.QString(forProperty("nome"));
        nomeFiltro = new ext.java.lang.q4.QString(forProperty("nomeFiltro"));
    }

    /**
     * Copies the type and metadata of an existing path, so this instance denotes the same query
     * element as that path.
     */
    public QImunobiologicoFabricante(Path<? extends ImunobiologicoFabricante> path) {
        super(path.getType(), path.getMetadata());
        codigoRnds = new ext.java.lang.q4.QString(forProperty("codigoRnds"));
        nome = new ext.java.lang.q4.QString(forProperty("nome"));
        nomeFiltro = new ext.java.lang.q4.QString(forProperty("nomeFiltro"));
    }

    /**
     * Builds the type from given metadata, for example a property path reached from a parent
     * entity.
     */
    public QImunobiologicoFabricante(PathMetadata metadata) {
        super(ImunobiologicoFabricante.class, metadata);
        codigoRnds = new ext.java.lang.q4.QString(forProperty("codigoRnds"));
        nome = new ext.java.lang.q4.QString(forProperty("nome"));
        nomeFiltro = new ext.java.lang.q4.QString(forProperty("nomeFiltro"));
    }

}
