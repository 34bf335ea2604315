/*
 * Maps one row of TB_ATEND_PROF to a JPA entity that Hibernate loads lazily, keeps in the
 * transactional "entity" cache region and writes back. Most foreign keys appear twice: a lazy
 * relation that writes the column, and a Long with insertable and updatable false that lets code
 * read the key without loading the related row. Collections marked mappedBy are owned by the child
 * rows. Only procedimentos, atendimentoProfissionalTipoEncaminhamentoInterno and pics cascade from
 * here, so other related rows are saved on their own.
 */
package br.gov.bradebex.esus.model.res;

import br.gov.bradebex.esus.model.res.assinaturaeletronicaatend.AssinaturaEletronicaAtend;
import br.gov.bradebex.esus.model.res.consumoAlimentar.MarcadorConsumoAlimentar;
import br.gov.bradebex.esus.model.res.exame.ExameRequisitado;
import br.gov.bradebex.esus.model.res.habitopessoal.PraticaIntegrativaComplementar;
import br.gov.bradebex.esus.model.res.receita.ReceitaMedicamento;
import br.ufsc.bridge.pec.model.endereco.UF;
import br.ufsc.bridge.pec.model.estagio.Estagio;
import br.ufsc.bridge.pec.model.lotacao.Lotacao;
import br.ufsc.bridge.pec.model.profissional.ConselhoClasse;

import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.io.Serializable;
import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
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
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Type;

/**
 * Equality, hash code and toString use id alone, so two unsaved instances, both with a null id,
 * compare equal, and an instance's hash code changes once persist assigns its id.
 */
@Entity
@Table(name = "TB_ATEND_PROF")
@Cache(usage = CacheConcurrencyStrategy.TRANSACTIONAL, region = "entity")
@ToString(of = "id")
@EqualsAndHashCode(of = "id")
public class AtendimentoProfissional implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String SEQUENCE_NAME = "SQ_ATENDPROF_COSEQATENDPROF";

    /**
     * With allocationSize 1, each insert draws exactly one value from the sequence rather than
     * reserving a block in memory.
     */
    @Id
    @SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    @Column(name = "CO_SEQ_ATEND_PROF")
    @Getter
    @Setter
    private Long id;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_LOTACAO")
    @Getter
    @Setter
    private Lotacao lotacao;

    /**
     * Only the lotacao relation writes CO_LOTACAO, so calling this setter changes nothing in the
     * database. After setLotacao this value stays stale until the row is read again.
     */
    @Column(name = "CO_LOTACAO", insertable = false, updatable = false)
    @Getter
    @Setter
    private Long lotacaoId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_ESTAGIO")
    @Getter
    @Setter
    private Estagio estagio;

    /**
     * Same read-only copy of a key as lotacaoId, here for CO_ESTAGIO.
     */
    @Column(name = "CO_ESTAGIO", insertable = false, updatable = false)
    @Getter
    @Setter
    private Long estagioId;

    /**
     * The join column is not nullable, so atendimento must be set before flush. Jackson serializes
     * this side in full and pairs it by the name Atend-atendProf with a back reference, which it
     * leaves out of output.
     */
    @JsonManagedReference(value = "Atend-atendProf")
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_ATEND", nullable = false)
    @Getter
    @Setter
    private Atendimento atendimento;

    /**
     * Private accessors keep this copy of CO_ATEND internal; other code reaches the key through
     * atendimento.
     */
    @Column(name = "CO_ATEND", insertable = false, updatable = false)
    @Getter(AccessLevel.PRIVATE)
    @Setter(AccessLevel.PRIVATE)
    private Long atendimentoId;

    /**
     * Required on insert because the join column is not nullable; protected rather than private,
     * so subclasses can use the field directly.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TP_ATEND_PROF", nullable = false)
    @Getter
    @Setter
    protected TipoAtendimentoProfissional tipoAtendimentoProfissional;

    @Column(name = "TP_ATEND_PROF", insertable = false, updatable = false)
    @Getter
    @Setter
    private Long tipoAtendimentoProfissionalId;

    /**
     * Stored with date and time; this is the field that writes DT_INICIO.
     */
    @Getter
    @Setter
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_INICIO")
    private Date dataHorarioInicio;

    // Read-only view of DT_INICIO; written through dataHorarioInicio
    @Column(name = "DT_INICIO", insertable = false, updatable = false)
    @Getter
    private Instant iniciadoEm;

    @Getter
    @Setter
    @Column(name = "DT_FIM")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataHorarioFim;

    /**
     * Persisting, merging or removing this entity does the same to each procedure in the list.
     * Each child still needs its atendimentoProfissional set, because that side owns the key.
     */
    @OneToMany(mappedBy = "atendimentoProfissional", fetch = FetchType.LAZY,
            cascade = {CascadeType.PERSIST, CascadeType.REMOVE, CascadeType.MERGE})
    @Getter
    @Setter
    private List<AtendimentoProcedimento> procedimentos;

    /**
     * Not cascaded, so each Medicao is saved separately, and adding one to this list alone writes
     * nothing.
     */
    @OneToMany(mappedBy = "atendimentoProfissional", fetch = FetchType.LAZY)
    @Getter
    @Setter
    private List<Medicao> medicoes;

    /**
     * This side holds the foreign key, but without cascade the MarcadorConsumoAlimentar must
     * already be persisted.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_MARCADOR_CONSUMO_ALIM", referencedColumnName = "CO_SEQ_MARCADOR_CONSUMO_ALIM")
    @Getter
    @Setter
    private MarcadorConsumoAlimentar marcadorConsumoAlimentar;

    @Column(name = "CO_MARCADOR_CONSUMO_ALIM", insertable = false, updatable = false)
    @Getter
    private Long marcadorConsumoAlimentarId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ST_ATEND_PROF")
    @Getter
    @Setter
    private StatusAtendimentoProfissional statusAtendimentoProfissional;

    @Column(name = "ST_ATEND_PROF", insertable = false, updatable = false)
    @Getter
    @Setter
    private Long statusAtendProfId;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_CLASSIFICACAO_RISCO", referencedColumnName = "CO_CLASSIFICACAO_RISCO")
    @Getter
    @Setter
    private ClassificacaoRisco classificacaoRisco;

    @Column(name = "CO_CLASSIFICACAO_RISCO", insertable = false, updatable = false)
    @Getter
    private Long classificacaoRiscoId;

    /**
     * Inverse side with no cascade: ProblemaEvolucao rows keep the link and are saved by their own
     * code.
     */
    @OneToMany(mappedBy = "atendimentoProfissional", fetch = FetchType.LAZY)
    @Getter
    @Setter
    private List<ProblemaEvolucao> problemaEvolucoes;

    /**
     * Unlike most relations here, this owned key cascades persist, merge and remove, so the
     * referenced row is created and deleted together with this one.
     */
    @JsonManagedReference("AtendProf-EncamInterno")
    @OneToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.REMOVE, CascadeType.MERGE})
    @JoinColumn(name = "CO_ATEND_PROF_TIPO_ENCAM_INTRN")
    @Getter
    @Setter
    private AtendimentoProfissionalTipoEncaminhamentoInterno atendimentoProfissionalTipoEncaminhamentoInterno;

    @OneToMany(mappedBy = "atendimentoProfissional", fetch = FetchType.LAZY)
    @Getter
    @Setter
    private List<Encaminhamento> encaminhamentos;

    @OneToMany(mappedBy = "atendimentoProfissional", fetch = FetchType.LAZY)
    @Getter
    @Setter
    private List<EvolucaoSubjetivoCiap> evolucaoSubjetivoCiaps;

    /**
     * Removing this entity deletes its link rows in RL_ATEND_PROF_PIC but not the
     * PraticaIntegrativaComplementar rows, since remove is not cascaded. As an unordered List,
     * changing it can make Hibernate rewrite every link row.
     */
    @ManyToMany(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE})
    @JoinTable(name = "RL_ATEND_PROF_PIC",
            joinColumns = @JoinColumn(name = "CO_ATEND_PROF", referencedColumnName = "CO_SEQ_ATEND_PROF"),
            inverseJoinColumns = @JoinColumn(name = "CO_CDS_PIC"))
    @Getter
    @Setter
    private List<PraticaIntegrativaComplementar> pics;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_RACIONALIDADE_SAUDE")
    @Getter
    @Setter
    private RacionalidadeSaude racionalidadeSaude;

    /**
     * Stored as 0 or 1. The false default applies only to instances built with new; loaded rows
     * take the column value.
     */
    @Getter
    @Setter
    @Column(name = "ST_ATEND_ENVIADO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean atendimentoEnviado = false;

    @Getter
    @Setter
    @Column(name = "CO_UNICO_AD_CIDADAO")
    private Long coUnicoAdCidadao;

    /**
     * Not nullable, so it must be set before insert.
     */
    @Getter
    @Setter
    @Column(name = "DS_VERSAO_FICHA", nullable = false)
    private String versao;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TP_ATEND")
    @Getter
    @Setter
    private TipoAtendimento tipoAtendimento;

    @Getter
    @Setter
    @Column(name = "CO_UNICO_ATEND_PROF")
    private String uuid;

    /**
     * Linked through atendimentoProfissionalResultado on ExameRequisitado, a different property
     * from the one the other collections use.
     */
    @OneToMany(mappedBy = "atendimentoProfissionalResultado")
    @Getter
    @Setter
    private List<ExameRequisitado> examesResultados;

    /**
     * A second relation to Lotacao, kept in its own column apart from lotacao.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_LOTACAO_ATEND_COMPARTILHADO")
    @Getter
    @Setter
    private Lotacao lotacaoAtendimentoCompartilhado;

    /**
     * A Set, so duplicate condutas collapse to one link row. With no cascade, each CdsConduta must
     * already exist; the link column matches its CO_CDS_TIPO_CONDUTA.
     */
    @ManyToMany
    @JoinTable(name = "RL_ATEND_PROF_CONDUTA", joinColumns = {@JoinColumn(name = "CO_ATEND_PROF")},
            inverseJoinColumns = {@JoinColumn(name = "TP_CDS_CONDUTA", referencedColumnName = "CO_CDS_TIPO_CONDUTA")})
    @Getter
    @Setter
    private Set<CdsConduta> conduta;

    /**
     * Limited to 10 characters by the column length.
     */
    @Getter
    @Setter
    @Column(name = "NU_CONSELHO_CLASSE", length = 10)
    private String numeroConselhoClasse;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_UF_EMISSORA_CONSELHO_CLASSE")
    @Getter
    @Setter
    private UF ufEmissoraConselhoClasse;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_CONSELHO_CLASSE")
    @Getter
    @Setter
    private ConselhoClasse conselhoClasse;

    @OneToMany(mappedBy = "atendimentoProfissional", fetch = FetchType.LAZY)
    @Getter
    @Setter
    private List<ReceitaMedicamento> receitaMedicamento;

    /**
     * Stored as 0 or 1; new instances start as true.
     */
    @Getter
    @Setter
    @Column(name = "ST_REGISTRO_HISTORICO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stRegistroHistorico = true;

    /**
     * A plain column, not a JPA version field, so Hibernate never increments it; callers set it.
     */
    @Getter
    @Setter
    @Column(name = "NU_REVISAO")
    private Integer revisao;

    /**
     * Stored as 0 or 1; new instances start as false.
     */
    @Getter
    @Setter
    @Column(name = "ST_CANCELADO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stCancelado = false;

    /**
     * This relation and tipoParticipacaoProfissionalConvidado point to the same type through
     * separate columns.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TP_PARTICIPACAO_CIDADAO")
    @Getter
    @Setter
    private TipoParticipacaoAtendimento tipoParticipacaoCidadao;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TP_PARTICIPACAO_PROF_CONVIDADO")
    @Getter
    @Setter
    private TipoParticipacaoAtendimento tipoParticipacaoProfissionalConvidado;

    /**
     * This side owns CO_ASSINATURA_ELETRONICA_ATEND; with no cascade, the signature row is saved
     * and deleted on its own.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_ASSINATURA_ELETRONICA_ATEND", referencedColumnName = "CO_SEQ_ASSINATURA_ELETRO_ATEND")
    @Getter
    @Setter
    private AssinaturaEletronicaAtend assinaturaEletronicaAtend;

}
