/*
 * Maps one row of TB_INFO_SOCIODEMOGRAFICAS to a citizen's social and demographic answers through
 * JPA annotations, with plain getters and setters and no logic of its own. The row points to a
 * Cidadao through CO_CIDADAO, declared unique so at most one row per citizen, and that same column
 * is also exposed as a read-only id. Yes/no answers are nullable Boolean columns stored as
 * numbers. Single choices are lazy many-to-one links, and multi-choice answers go through two join
 * tables that load together with the entity.
 */
package br.ufsc.bridge.pec.model.cidadao;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_INFO_SOCIODEMOGRAFICAS")
public class InformacoesSociodemograficas {

    private static final String SEQUENCE_NAME = "SQ_INFO_SOCIODEMOGRAFICA_COSEQ";

    /**
     * With allocationSize = 1, each new row takes the next sequence value directly and no block of
     * ids is reserved in memory; the id stays null until Hibernate persists the entity.
     */
    @Id
    @Column(name = "CO_SEQ_INFO_SOCIODEMOGRAFICAS")
    @SequenceGenerator(allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    private Long id;

    /**
     * Mirrors the CO_CIDADAO column of the cidadao association but is left out of INSERT and
     * UPDATE, so only cidadao writes that column; reading this value gives the citizen key without
     * loading the lazy Cidadao.
     */
    @Column(name = "CO_CIDADAO", insertable = false, updatable = false)
    private Long cidadaoId;

    /**
     * Lazy, so the Cidadao is fetched only on first access, which needs an open persistence
     * session; unique = true declares the one-row-per-citizen constraint when the schema is built
     * from these mappings.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_CIDADAO", unique = true)
    private Cidadao cidadao;

    /**
     * NumericBooleanType stores true as 1 and false as 0, and a null Boolean is written as SQL
     * NULL, so null and false stay distinct; the other ST_ flags below use the same mapping.
     */
    @Column(name = "ST_FREQUENTA_ESCOLA_OU_CRECHE")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean frequentaEscolaOuCreche;

    /**
     * Loaded eagerly through RL_CRIANCAS_COM_QUEM_FICA whenever this entity is read; on flush, the
     * join rows follow the contents of the set held here.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    @JoinTable(name = "RL_CRIANCAS_COM_QUEM_FICA",
            joinColumns = @JoinColumn(name = "CO_INFO_SOCIODEMOGRAFICAS"),
            inverseJoinColumns = @JoinColumn(name = "CO_CRIANCAS_COM_QUEM_FICA"))
    private Set<Criancas0a9AnosComQuemFica> criancas0a9anosComQuemFica;

    /**
     * Only the key is kept in CO_SITUACAO_MERCADO_TRABALHO; the related entity is loaded on first
     * access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_SITUACAO_MERCADO_TRABALHO")
    private SituacaoMercadoTrabalho situacaoMercadoTrabalho;

    @Column(name = "ST_PLANO_SAUDE_PRIVADO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean possuiPlanoSaudePrivado;

    @Column(name = "ST_CUIDADOR_TRADICIONAL")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean frequentaCuidadorTradicional;

    @Column(name = "ST_GRUPO_COMUNITARIO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean participaAlgumGrupoComunitario;

    @Column(name = "ST_COMUNIDADE_TRADICIONAL")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean isMembroComunidadeTradicional;

    /**
     * Saved as set, with no link to isMembroComunidadeTradicional; the entity does not check the
     * two against each other.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_POVO_COMUNIDADE_TRADICIONAL")
    private PovoComunidadeTradicional povoComunidadeTradicional;

    @Column(name = "ST_DEFICIENCIA")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean possuiDeficiencia;

    /**
     * Both eager collections are Sets; Hibernate refuses to eagerly fetch two List bags at once,
     * so changing either one to a List could make loading fail.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    @JoinTable(name = "RL_DEFICIENCIA_INFO_SOCIODEMO",
            joinColumns = @JoinColumn(name = "CO_INFO_SOCIODEMOGRAFICAS"),
            inverseJoinColumns = @JoinColumn(name = "CO_DEFICIENCIA"))
    private Set<Deficiencia> deficiencias;

    public Long getId() {
        return this.id;
    }

    /**
     * Holds the value read from CO_CIDADAO; setCidadao does not fill it in, so it reflects the
     * stored key only after the entity is loaded.
     */
    public Long getCidadaoId() {
        return this.cidadaoId;
    }

    public Cidadao getCidadao() {
        return this.cidadao;
    }

    public Boolean getFrequentaEscolaOuCreche() {
        return this.frequentaEscolaOuCreche;
    }

    /**
     * Returns the set held in the field itself; on a loaded entity, changes to it become join-row
     * changes on flush.
     */
    public Set<Criancas0a9AnosComQuemFica> getCriancas0a9anosComQuemFica() {
        return this.criancas0a9anosComQuemFica;
    }

    public SituacaoMercadoTrabalho getSituacaoMercadoTrabalho() {
        return this.situacaoMercadoTrabalho;
    }

    public Boolean getPossuiPlanoSaudePrivado() {
        return this.possuiPlanoSaudePrivado;
    }

    public Boolean getFrequentaCuidadorTradicional() {
        return this.frequentaCuidadorTradicional;
    }

    public Boolean getParticipaAlgumGrupoComunitario() {
        return this.participaAlgumGrupoComunitario;
    }

    public Boolean getIsMembroComunidadeTradicional() {
        return this.isMembroComunidadeTradicional;
    }

    public PovoComunidadeTradicional getPovoComunidadeTradicional() {
        return this.povoComunidadeTradicional;
    }

    public Boolean getPossuiDeficiencia() {
        return this.possuiDeficiencia;
    }

    public Set<Deficiencia> getDeficiencias() {
        return this.deficiencias;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * Changes only the in-memory value; because the column is not insertable or updatable, this
     * value is never saved.
     */
    public void setCidadaoId(final Long cidadaoId) {
        this.cidadaoId = cidadaoId;
    }

    /**
     * This is the reference that decides CO_CIDADAO on save; cidadaoId is not updated along with
     * it.
     */
    public void setCidadao(final Cidadao cidadao) {
        this.cidadao = cidadao;
    }

    public void setFrequentaEscolaOuCreche(final Boolean frequentaEscolaOuCreche) {
        this.frequentaEscolaOuCreche = frequentaEscolaOuCreche;
    }

    public void setCriancas0a9anosComQuemFica(final Set<Criancas0a9AnosComQuemFica> criancas0a9anosComQuemFica) {
        this.criancas0a9anosComQuemFica = criancas0a9anosComQuemFica;
    }

    public void setSituacaoMercadoTrabalho(final SituacaoMercadoTrabalho situacaoMercadoTrabalho) {
        this.situacaoMercadoTrabalho = situacaoMercadoTrabalho;
    }

    public void setPossuiPlanoSaudePrivado(final Boolean possuiPlanoSaudePrivado) {
        this.possuiPlanoSaudePrivado = possuiPlanoSaudePrivado;
    }

    public void setFrequentaCuidadorTradicional(final Boolean frequentaCuidadorTradicional) {
        this.frequentaCuidadorTradicional = frequentaCuidadorTradicional;
    }

    public void setParticipaAlgumGrupoComunitario(final Boolean participaAlgumGrupoComunitario) {
        this.participaAlgumGrupoComunitario = participaAlgumGrupoComunitario;
    }

    public void setIsMembroComunidadeTradicional(final Boolean isMembroComunidadeTradicional) {
        this.isMembroComunidadeTradicional = isMembroComunidadeTradicional;
    }

    public void setPovoComunidadeTradicional(final PovoComunidadeTradicional povoComunidadeTradicional) {
        this.povoComunidadeTradicional = povoComunidadeTradicional;
    }

    public void setPossuiDeficiencia(final Boolean possuiDeficiencia) {
        this.possuiDeficiencia = possuiDeficiencia;
    }

    /**
     * Replaces the whole collection reference, so the join rows in RL_DEFICIENCIA_INFO_SOCIODEMO
     * follow the new set on flush.
     */
    public void setDeficiencias(final Set<Deficiencia> deficiencias) {
        this.deficiencias = deficiencias;
    }
}
