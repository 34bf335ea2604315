/*
 * Querydsl path class for CdsAtendimentoIndividualExames, with an id path and a path to its
 * CdsAtendimento relation. Every constructor funnels into the three-argument one, which decides
 * from the PathInits whether to build the relation path at once. When it does not,
 * cdsAtendimento() builds the path on first use.
 */
package br.gov.bradebex.esus.model.cds.atendindividual.q4;

import static com.querydsl.core.types.PathMetadataFactory.*;
import br.gov.bradebex.esus.model.cds.atendindividual.CdsAtendimentoIndividualExames;

import com.querydsl.core.types.dsl.*;

import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.PathInits;

/**
 * QCdsAtendimentoIndividualExames is a Querydsl query type for CdsAtendimentoIndividualExames
 */
public class QCdsAtendimentoIndividualExames extends EntityPathBase<CdsAtendimentoIndividualExames> {

    private static final long serialVersionUID = 819998919L;

    /**
     * DIRECT2 is the default init depth; constructors without their own PathInits derive theirs
     * from it through PathInits.getFor.
     */
    private static final PathInits INITS = PathInits.DIRECT2;

    public static final QCdsAtendimentoIndividualExames cdsAtendimentoIndividualExames = new QCdsAtendimentoIndividualExames("cdsAtendimentoIndividualExames");

    protected QCdsAtendimento cdsAtendimento;

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public QCdsAtendimentoIndividualExames(String variable) {
        this(CdsAtendimentoIndividualExames.class, forVariable(variable), INITS);
    }

    public QCdsAtendimentoIndividualExames(Path<? extends CdsAtendimentoIndividualExames> path) {
        this(path.getType(), path.getMetadata(), PathInits.getFor(path.getMetadata(), INITS));
    }

    public QCdsAtendimentoIndividualExames(PathMetadata metadata) {
        this(metadata, PathInits.getFor(metadata, INITS));
    }

    public QCdsAtendimentoIndividualExames(PathMetadata metadata, PathInits inits) {
        this(CdsAtendimentoIndividualExames.class, metadata, inits);
    }

    public QCdsAtendimentoIndividualExames(Class<? extends CdsAtendimentoIndividualExames> type, PathMetadata metadata, PathInits inits) {
        super(type, metadata, inits);
        // When the inits do not cover cdsAtendimento, the field stays null here and the accessor
        // below creates it later.
        this.cdsAtendimento = inits.isInitialized("cdsAtendimento") ? new QCdsAtendimento(forProperty("cdsAtendimento"), inits.get("cdsAtendimento")) : null;
    }

    public QCdsAtendimento cdsAtendimento() {
        // The path is created on the first call when the constructor skipped it; the field is not
        // final, so later calls reuse the same path.
        if (cdsAtendimento == null) {
            cdsAtendimento = new QCdsAtendimento(forProperty("cdsAtendimento"));
        }
        return cdsAtendimento;
    }

}

