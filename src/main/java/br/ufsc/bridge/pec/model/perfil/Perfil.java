/*
 * Maps a named access profile in TB_PERFIL, optionally tied to a Localidade, to one of the
 * PerfilPadrao defaults and to a role type. Equality and hashing rest only on the database id, and
 * canEqual keeps the comparison symmetric when a subclass is involved.
 */
package br.ufsc.bridge.pec.model.perfil;

import br.ufsc.bridge.pec.model.config.NormalizedClone;
import br.ufsc.bridge.pec.model.endereco.Localidade;
import br.ufsc.bridge.pec.model.papel.TipoAtorPapel;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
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

@Entity
@Table(name = "TB_PERFIL")
public class Perfil implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final String SEQUENCE_NAME = "SQ_PERFIL_COSEQPERFIL";
    /**
     * allocationSize 1 means every insert asks the database sequence for one new id, with no ids
     * held in memory.
     */
    @Id
    @SequenceGenerator(
            initialValue = 1,
            allocationSize = 1,
            sequenceName = SEQUENCE_NAME,
            name = SEQUENCE_NAME
    )
    @GeneratedValue(
            strategy = GenerationType.AUTO,
            generator = SEQUENCE_NAME
    )
    @Column(name = "CO_SEQ_PERFIL")
    private Long id;

    /**
     * Required name of at most 50 characters; NO_PERFIL_FILTRO below uses the same limit.
     */
    @Column(name = "NO_PERFIL", nullable = false, length = 50)
    private String nome;

    @Column(name = "NO_PERFIL_FILTRO", length = 50)
    @NormalizedClone
    private String nomeFiltro;

    @Enumerated(EnumType.STRING)
    @Column(name = "NO_PERFIL_PADRAO")
    private PerfilPadrao perfilPadrao;

    /**
     * Read-only: QT_REFERENCIA is loaded but left out of every insert and update, so
     * setReferencias affects only the loaded object.
     */
    @Column(name = "QT_REFERENCIA", updatable = false, insertable = false)
    private Long referencias;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_LOCALIDADE")
    private Localidade localidade;

    @Enumerated(EnumType.STRING)
    @Column(name = "NO_TIPO_PERFIL")
    private TipoAtorPapel tipoPerfil;

    /**
     * New profiles start active; the flag is stored as a number rather than a boolean column type.
     */
    @Column(name = "ST_ATIVO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean ativo = true;

    public Long getId() {
        return this.id;
    }

    public String getNomeFiltro() {
        return this.nomeFiltro;
    }

    public String getNome() {
        return this.nome;
    }

    public PerfilPadrao getPerfilPadrao() {
        return this.perfilPadrao;
    }

    public Long getReferencias() {
        return this.referencias;
    }

    public Localidade getLocalidade() {
        return this.localidade;
    }

    public TipoAtorPapel getTipoPerfil() {
        return this.tipoPerfil;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setNome(final String nome) {
        this.nome = nome;
    }

    public void setPerfilPadrao(final PerfilPadrao perfilPadrao) {
        this.perfilPadrao = perfilPadrao;
    }

    public void setReferencias(final Long referencias) {
        this.referencias = referencias;
    }

    public void setLocalidade(final Localidade localidade) {
        this.localidade = localidade;
    }

    public void setTipoPerfil(final TipoAtorPapel tipoPerfil) {
        this.tipoPerfil = tipoPerfil;
    }

    public void setAtivo(final Boolean ativo) {
        this.ativo = ativo;
    }

    /**
     * Two profiles are equal only when both are Perfil instances that accept each other through
     * canEqual and hold equal ids; two unsaved profiles, both with a null id, compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Perfil)) {
            return false;
        }
        final Perfil other = (Perfil) o;
        // Asking the other side as well keeps the result symmetric when one object is a subclass
        // that narrows canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object thisId = this.getId();
        final Object otherId = other.getId();
        if (thisId == null) {
            if (otherId != null) {
                return false;
            }
        } else if (!thisId.equals(otherId)) {
            return false;
        }
        return true;
    }

    /**
     * A subclass can override this to refuse equality with plain Perfil objects.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Perfil;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object id = this.getId();
        // Uses the same id as equals so equal objects hash alike: with no id the result is 1 * 59
        // + 43 = 102, and with id 7 it is 59 + 7 = 66.
        result = result * PRIME + (id == null ? 43 : id.hashCode());
        return result;
    }
}
