/*
 * Maps one row of RL_EVOLUCAO_AVALIACAO_CIAP_CID, which attaches a CIAP code, a CID10 code, a note
 * and a CO_UNICO_PROBLEMA value to a professional attendance. Each foreign key column is mapped
 * more than once: one writable association that Hibernate uses to store the key, plus read-only
 * copies that only reflect what was loaded. Equality and hash code use the id alone.
 */
package br.gov.bradebex.esus.model.res;

import static lombok.AccessLevel.PRIVATE;

import br.ufsc.bridge.pec.model.ciap.Ciap;
import br.ufsc.bridge.pec.model.cid10.Cid10;

import java.io.Serial;
import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@Entity
@Getter
@Setter
@FieldDefaults(level = PRIVATE)
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@Table(name = "RL_EVOLUCAO_AVALIACAO_CIAP_CID")
public class EvolucaoAvaliacaoCiapCid implements Serializable {

    private static final String SEQUENCE_NAME = "SQ_EVLAVLCIAPCID_COSEQEVLAVLCI";

    @Serial
    private static final long serialVersionUID = 702412027085351918L;

    /**
     * Because equals and hashCode read only this field, an instance's hash changes when the
     * sequence assigns the id on persist. allocationSize 1 makes every insert fetch one fresh
     * sequence value.
     */
    @Id
    @EqualsAndHashCode.Include
    @SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    @Column(name = "CO_SEQ_EVOLUCAO_AVAL_CIAP_CID")
    Long id;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_ATEND_PROF")
    AtendimentoProfissional atendimentoProfissional;

    @Column(name = "CO_ATEND_PROF", insertable = false, updatable = false)
    Long atendimentoProfissionalId;

    /**
     * Reads the same CO_ATEND_PROF key as a pre-natal attendance. Changing this field is never
     * written to the row; the key is stored only through atendimentoProfissional.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_ATEND_PROF", insertable = false, updatable = false)
    AtendimentoProfissionalPreNatal atendimentoProfissionalPreNatal;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_CIAP")
    Ciap ciap;

    @Column(name = "CO_CIAP", insertable = false, updatable = false)
    Long ciapId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_CID10")
    Cid10 cid10;

    @Column(name = "CO_CID10", insertable = false, updatable = false)
    Long cid10Id;

    @Column(name = "DS_NOTA")
    String nota;

    @Column(name = "CO_UNICO_PROBLEMA")
    Long coUnicoProblema;

}
