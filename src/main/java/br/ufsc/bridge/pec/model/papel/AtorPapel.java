/*
 * Maps the base table of the roles a professional can hold, with each concrete role type kept in
 * its own table joined on this id (JOINED inheritance). Each row links to one Profissional through
 * CO_PROF and carries an active flag, a role type and a starting module. Two columns are mapped
 * twice: ST_ATIVO and CO_PROF are written only through ativo and owner, while stAtivo and ownerId
 * are read-only copies loaded from the same columns.
 */
package br.ufsc.bridge.pec.model.papel;

import br.ufsc.bridge.pec.model.profissional.Profissional;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * tabela com papéis que um "ator" pode assumir no sistema.
 */
@Entity
@Table(name = "TB_ATOR_PAPEL")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class AtorPapel {

    private static final String SEQUENCE_NAME = "SQ_ATORPAPEL_COSEQATORPAPEL";

    /**
     * Ids come from the sequence in blocks of 50 with the pooled-lo optimizer: a sequence value of
     * 1 hands out ids 1 to 50 in memory, and the next value 51 covers 51 to 100, so the database
     * sequence has to step by 50. Property access makes Hibernate read and write the id through
     * getId and setId.
     */
    @Id
    @Column(name = "CO_SEQ_ATOR_PAPEL")
    @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    @GenericGenerator(
            name = SEQUENCE_NAME,
            strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator",
            parameters = {
                    @org.hibernate.annotations.Parameter(
                            name = "sequence_name",
                            value = SEQUENCE_NAME
                    ),
                    @org.hibernate.annotations.Parameter(
                            name = "initial_value",
                            value = "1"
                    ),
                    @org.hibernate.annotations.Parameter(
                            name = "increment_size",
                            value = "50"
                    ),
                    @Parameter(
                            name = "optimizer",
                            value = "pooled-lo"
                    )
            }
    )
    @Access(AccessType.PROPERTY)
    private Long id;


    /**
     * Stored as a number in ST_ATIVO; this is the only field that writes that column.
     */
    @Column(name = "ST_ATIVO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean ativo;

    /**
     * Read-only view of ST_ATIVO as its raw number; setStAtivo changes only the object, never the
     * stored value.
     */
    @Column(name = "ST_ATIVO", insertable = false, updatable = false)
    private Integer stAtivo;

    @Enumerated(EnumType.STRING)
    @Column(name = "NO_TIPO_ATOR_PAPEL")
    private TipoAtorPapel tipo;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_PROF")
    private Profissional owner;

    /**
     * Read-only copy of the CO_PROF key, readable without loading the lazy owner; changing it does
     * not move the row to another professional.
     */
    @Column(name = "CO_PROF", insertable = false, updatable = false)
    private Long ownerId;

    @Column(name = "DS_MODULO_INICIAL")
    private String moduloInicial;

    /**
     * Lets each subclass fix its role type when it is built.
     */
    protected AtorPapel(TipoAtorPapel tipo) {
        this.tipo = tipo;
    }

    public String getModuloInicial() {
        return moduloInicial;
    }

    public Long getId() {
        return id;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public Integer getStAtivo() {
        return stAtivo;
    }

    public TipoAtorPapel getTipo() {
        return tipo;
    }

    public Profissional getOwner() {
        return owner;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setAtivo(final Boolean ativo) {
        this.ativo = ativo;
    }

    public void setStAtivo(final Integer stAtivo) {
        this.stAtivo = stAtivo;
    }

    public void setTipo(final TipoAtorPapel tipo) {
        this.tipo = tipo;
    }

    public void setOwner(final Profissional owner) {
        this.owner = owner;
    }

    public void setOwnerId(final Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setModuloInicial(final String moduloInicial) {
        this.moduloInicial = moduloInicial;
    }

    public AtorPapel() {
    }
}
