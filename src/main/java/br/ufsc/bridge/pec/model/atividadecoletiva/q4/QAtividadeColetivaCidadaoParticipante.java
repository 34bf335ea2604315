/*
 * Typed QueryDSL path over AtividadeColetivaCidadaoParticipante, exposing its id, name, birth
 * date, sex, CPF and CNS for use in queries. The entity has no association paths, so no PathInits
 * are involved. Each of the three constructors calls super and then builds the three QString paths
 * itself. The static instance is the default root variable.
 */
package br.ufsc.bridge.pec.model.atividadecoletiva.q4;

import br.ufsc.bridge.pec.model.atividadecoletiva.AtividadeColetivaCidadaoParticipante;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;

public class QAtividadeColetivaCidadaoParticipante extends EntityPathBase<AtividadeColetivaCidadaoParticipante> {

    private static final long serialVersionUID = -645185902L;

    public static final QAtividadeColetivaCidadaoParticipante atividadeColetivaCidadaoParticipante = new QAtividadeColetivaCidadaoParticipante("atividadeColetivaCidadaoParticipante");

    /**
     * cns, cpf and nome are assigned in every constructor. A new constructor must set all three or
     * the final fields will not compile.
     */
    public final ext.java.lang.q4.QString cns;

    public final ext.java.lang.q4.QString cpf;

    public final DatePath<java.time.LocalDate> dataNascimento = createDate("dataNascimento", java.time.LocalDate.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final ext.java.lang.q4.QString nome;

    public final EnumPath<br.ufsc.bridge.pec.model.enums.Sexo> sexo = createEnum("sexo", br.ufsc.bridge.pec.model.enums.Sexo.class);

    public QAtividadeColetivaCidadaoParticipante(String variable) {
        super(AtividadeColetivaCidadaoParticipante.class, PathMetadataFactory.forVariable(variable));
        this.cns = new ext.java.lang.q4.QString(forProperty("cns"));
        this.cpf = new ext.java.lang.q4.QString(forProperty("cpf"));
        this.nome = new ext.java.lang.q4.QString(forProperty("nome"));
    }

    /**
     * Copies type and metadata from another path, so an existing property path can be viewed
     * through this class's typed fields.
     */
    public QAtividadeColetivaCidadaoParticipante(Path<? extends AtividadeColetivaCidadaoParticipante> path) {
        super(path.getType(), path.getMetadata());
        this.cns = new ext.java.lang.q4.QString(forProperty("cns"));
        this.cpf = new ext.java.lang.q4.QString(forProperty("cpf"));
        this.nome = new ext.java.lang.q4.QString(forProperty("nome"));
    }

    /**
     * QAtividadeColetivaRegistroParticipante uses this form, passing
     * forProperty("cidadaoParticipante"), to create its nested participant path.
     */
    public QAtividadeColetivaCidadaoParticipante(PathMetadata metadata) {
        super(AtividadeColetivaCidadaoParticipante.class, metadata);
        this.cns = new ext.java.lang.q4.QString(forProperty("cns"));
        this.cpf = new ext.java.lang.q4.QString(forProperty("cpf"));
        this.nome = new ext.java.lang.q4.QString(forProperty("nome"));
    }

}
