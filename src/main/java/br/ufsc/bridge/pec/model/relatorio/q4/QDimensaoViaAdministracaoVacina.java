/*
 * Querydsl entity path for DimensaoViaAdministracaoVacina, offering only the id property as a Long
 * number path.
 */
package br.ufsc.bridge.pec.model.relatorio.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.ufsc.bridge.pec.model.relatorio.DimensaoViaAdministracaoVacina;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;

/**
 * QDimensaoViaAdministracaoVacina is a Querydsl query type for DimensaoViaAdministracaoVacina
 */
public class QDimensaoViaAdministracaoVacina extends EntityPathBase<DimensaoViaAdministracaoVacina> {

    private static final long serialVersionUID = 186693473L;

    /**
     * Static alias with the variable "dimensaoViaAdministracaoVacina". It is shared by every query
     * that uses it, so self-joins need a fresh instance.
     */
    public static final QDimensaoViaAdministracaoVacina dimensaoViaAdministracaoVacina = new QDimensaoViaAdministracaoVacina("dimensaoViaAdministracaoVacina");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QDimensaoViaAdministracaoVacina(String variable) {
        super(DimensaoViaAdministracaoVacina.class, forVariable(variable));
    }

    /**
     * Takes its type from path.getType() rather than the class literal, so a path over a subtype
     * is preserved.
     */
    public QDimensaoViaAdministracaoVacina(Path<? extends DimensaoViaAdministracaoVacina> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Used when this path is a property of another path: the metadata already names the parent and
     * the property.
     */
    public QDimensaoViaAdministracaoVacina(PathMetadata metadata) {
        super(DimensaoViaAdministracaoVacina.class, metadata);
    }

}

