/*
 * Maps a TB_PROBLEMA row: a problem recorded in a Prontuario, with optional CIAP, CID10 and
 * descricaoOutro fields and a pointer to its latest ProblemaEvolucao. The associations own the
 * foreign key columns, and the Long fields marked insertable and updatable false only mirror those
 * keys as loaded. No equals or hashCode is declared, so instances compare by object identity.
 */
package br.gov.bradebex.esus.model.res;

import static lombok.AccessLevel.PRIVATE;

import br.ufsc.bridge.pec.model.ciap.Ciap;
import br.ufsc.bridge.pec.model.cid10.Cid10;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@Entity
@Getter
@Setter
@FieldDefaults(level = PRIVATE)
@Table(name = "TB_PROBLEMA")
public class Problema implements Serializable {

    private static final long serialVersionUID = 2;

    private static final String SEQUENCE_NAME = "SQ_PROBLEMA_COSEQPROBLEMA";

    @Id
    @SequenceGenerator(allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    @Column(name = "CO_SEQ_PROBLEMA")
    Long id;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_CIAP")
    Ciap ciap;

    @Column(name = "DS_OUTRO")
    String descricaoOutro;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_CID10")
    Cid10 cid10;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_PRONTUARIO", referencedColumnName = "CO_SEQ_PRONTUARIO", nullable = false)
    Prontuario prontuario;

    /**
     * Persisting, merging or removing the problem cascades to this evolution. Saving a Problema
     * with a new ultimaEvolucao therefore inserts that evolution too, and deleting the problem
     * deletes it.
     */
    @OneToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.REMOVE, CascadeType.MERGE})
    @JoinColumn(name = "CO_ULTIMO_PROBLEMA_EVOLUCAO")
    ProblemaEvolucao ultimaEvolucao;

    @Column(name = "CO_ULTIMO_PROBLEMA_EVOLUCAO", insertable = false, updatable = false)
    Long ultimaEvolucaoId;

    @Column(name = "CO_UNICO_PROBLEMA")
    Long coUnicoProblema;

    @Column(name = "NU_UUID_PROBLEMA", nullable = false)
    String uuid;

    @Column(name = "CO_CIAP", insertable = false, updatable = false)
    Long ciapId;

    @Column(name = "CO_CID10", insertable = false, updatable = false)
    Long cid10Id;

    @Column(name = "CO_PRONTUARIO", insertable = false, updatable = false)
    Long prontuarioId;

    /**
     * This is a second read-only copy of CO_ULTIMO_PROBLEMA_EVOLUCAO and holds the same loaded
     * value as ultimaEvolucaoId.
     */
    @Column(name = "CO_ULTIMO_PROBLEMA_EVOLUCAO", insertable = false, updatable = false)
    Long problemaEvolucaoId;

    /**
     * Declaring this private setter stops Lombok from generating a public one, so code outside the
     * class cannot assign ultimaEvolucaoId. The column is read-only to Hibernate in any case.
     */
    private void setUltimaEvolucaoId(final Long ultimaEvolucaoId) {
        this.ultimaEvolucaoId = ultimaEvolucaoId;
    }

}
