/*
 * Maps a TB_PROBLEMA_EVOLUCAO row: one recorded state of a problem with its situation, dates,
 * observation and CID/CIAP flags, tied to a professional attendance. Problema points at one of
 * these as its ultimaEvolucao through CO_ULTIMO_PROBLEMA_EVOLUCAO. Each evolution must carry a
 * unique codigoUnicoEvolucao and a non-null codigoSequencialEvolucao.
 */
package br.gov.bradebex.esus.model.res;

import static lombok.AccessLevel.PRIVATE;

import br.ufsc.bridge.pec.model.enums.SituacaoProblemaEnum;

import java.io.Serializable;
import java.time.LocalDate;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@Entity
@Getter
@Setter
@FieldDefaults(level = PRIVATE)
@Table(name = "TB_PROBLEMA_EVOLUCAO")
public class ProblemaEvolucao implements Serializable {

    private static final long serialVersionUID = 2;

    private static final String SEQUENCE_NAME = "SQ_PROBLEMAEVOLUCA_COSEQPRBEVL";

    @Id
    @SequenceGenerator(allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    @Column(name = "CO_SEQ_PROBLEMA_EVOLUCAO")
    Long id;

    @Column(name = "CO_UNICO_PROBLEMA")
    Long coUnicoProblema;

    /**
     * Merging an evolution also merges the attendance it references, copying that attendance's
     * detached state into the persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.MERGE)
    @JoinColumn(name = "CO_ATEND_PROF")
    AtendimentoProfissional atendimentoProfissional;

    @Column(name = "CO_ATEND_PROF", insertable = false, updatable = false)
    Long atendimentoProfissionalId;

    @Column(name = "DT_INICIO_PROBLEMA")
    LocalDate dataInicio;

    @Column(name = "DT_FIM_PROBLEMA")
    LocalDate dataFim;

    /**
     * With no EnumType given, the enum is stored by ordinal, so the first constant is written as
     * 0. Reordering SituacaoProblemaEnum changes what existing rows mean.
     */
    @Enumerated
    @Column(name = "CO_SITUACAO_PROBLEMA", nullable = false)
    SituacaoProblemaEnum situacao;

    @Column(name = "DS_OBSERVACAO")
    String observacao;

    /**
     * NumericBooleanType writes true as 1 and false as 0 into the NUMBER column, and a null stays
     * null.
     */
    @Column(name = "ST_POSSUI_CID", columnDefinition = "NUMBER")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    Boolean possuiCid;

    @Column(name = "ST_POSSUI_CIAP", columnDefinition = "NUMBER")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    Boolean possuiCiap;

    /**
     * A second evolution with the same code fails the unique constraint when it is flushed.
     */
    @Column(name = "CO_UNICO_EVOLUCAO", nullable = false, unique = true)
    String codigoUnicoEvolucao;

    @Column(name = "CO_SEQUENCIAL_EVOLUCAO", nullable = false)
    Long codigoSequencialEvolucao;

    /**
     * Read-only view of the same ordinal that situacao stores.
     */
    @Column(name = "CO_SITUACAO_PROBLEMA", insertable = false, updatable = false)
    Integer situacaoProblemaId;

    /**
     * This is private so Lombok generates no public setter for this read-only column.
     */
    private void setAtendimentoProfissionalId(final Long atendimentoProfissionalId) {
        this.atendimentoProfissionalId = atendimentoProfissionalId;
    }

}
