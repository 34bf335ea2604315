/*
 * Maps one row of TB_CIDADAO_ALDEADO, which adds indigenous-registration details to a Cidadao
 * through a required one-to-one link. It holds lazily loaded links to Aldeia, FuncaoSocial,
 * LocalOcorrencia and UF, plus text, number and date columns. The class contains only getters and
 * setters. Persistence rules such as key generation, the read-only key mirror and the numeric
 * boolean come entirely from the annotations.
 */
package br.ufsc.bridge.pec.model.saudeindigena;

import br.ufsc.bridge.pec.model.cidadao.Cidadao;
import br.ufsc.bridge.pec.model.endereco.UF;

import java.io.Serializable;
import java.time.LocalDate;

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

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_CIDADAO_ALDEADO")
public class CidadaoAldeado implements Serializable {

    private static final long serialVersionUID = 8574637478587657578L;
    private static final String SEQUENCE_NAME = "SQ_TBCIDADAO_ALDEADO_COSEQ";

    /**
     * allocationSize = 1 makes each new row take exactly one value from the sequence, with no
     * block of ids kept in memory, so generated ids follow the sequence one by one.
     */
    @Id
    @Column(name = "CO_SEQ_CIDADAO_ALDEADO", nullable = false)
    @SequenceGenerator(allocationSize = 1, sequenceName = SEQUENCE_NAME,
        name = SEQUENCE_NAME)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    private Long id;

    /**
     * Lazy and required: CO_CIDADAO cannot be null, so a Cidadao must be set before persisting,
     * and it is loaded only when first accessed.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_CIDADAO", referencedColumnName = "CO_SEQ_CIDADAO",
        nullable = false)
    private Cidadao cidadao;

    /**
     * Read-only mirror of the same CO_CIDADAO column: it is never written on insert or update, so
     * it gives the citizen's key without loading the lazy Cidadao.
     */
    @Column(name = "CO_CIDADAO", insertable = false, updatable = false)
    private Long cidadaoId;

    /**
     * These many-to-one links leave nullable at its default, so each may be absent; like the
     * Cidadao link, they load only on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_ALDEIA_NASCIMENTO")
    private Aldeia aldeiaNascimento;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_FUNCAO_SOCIAL")
    private FuncaoSocial funcaoSocial;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_LOCAL_OCORRENCIA")
    private LocalOcorrencia localOcorrencia;

    @Column(name = "NO_TRADICIONAL")
    private String nomeTradicional;

    @Column(name = "NO_RESPONSAVEL_LEGAL")
    private String responsavelLegal;

    /**
     * NumericBooleanType stores the flag as a number (1 for true, 0 for false), and the column is
     * not nullable, so the value must be set before insert.
     */
    @Column(name = "ST_CHEFE_FAMILIA", nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stChefeFamilia;

    @Column(name = "NO_UNIDADE_FUNAI")
    private String unidadeFunai;

    @Column(name = "NU_LIVRO")
    private Integer livro;

    @Column(name = "NU_FOLHA")
    private Integer folha;

    @Column(name = "NU_CADASTRO_UNICO")
    private String cadastroUnico;

    @Column(name = "DT_EMISSAO")
    private LocalDate dtEmissao;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_UF_NASCIMENTO")
    private UF ufNascimento;

    @Column(name = "DT_RECONHECIMENTO")
    private LocalDate dtReconhecimento;

    @Column(name = "DT_AUSENCIA")
    private LocalDate dtAusencia;

    @Column(name = "DT_RETORNO")
    private LocalDate dtRetorno;

    public Long getId() {
        return id;
    }

    public Cidadao getCidadao() {
        return cidadao;
    }

    public Long getCidadaoId() {
        return cidadaoId;
    }

    public Aldeia getAldeiaNascimento() {
        return aldeiaNascimento;
    }

    public FuncaoSocial getFuncaoSocial() {
        return funcaoSocial;
    }

    public LocalOcorrencia getLocalOcorrencia() {
        return localOcorrencia;
    }

    public String getNomeTradicional() {
        return nomeTradicional;
    }

    public String getResponsavelLegal() {
        return responsavelLegal;
    }

    public Boolean getStChefeFamilia() {
        return stChefeFamilia;
    }

    public String getUnidadeFunai() {
        return unidadeFunai;
    }

    public Integer getLivro() {
        return livro;
    }

    public Integer getFolha() {
        return folha;
    }

    public String getCadastroUnico() {
        return cadastroUnico;
    }

    public LocalDate getDtEmissao() {
        return dtEmissao;
    }

    public UF getUfNascimento() {
        return ufNascimento;
    }

    public LocalDate getDtReconhecimento() {
        return dtReconhecimento;
    }

    public LocalDate getDtAusencia() {
        return dtAusencia;
    }

    public LocalDate getDtRetorno() {
        return dtRetorno;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * This association is what decides the stored CO_CIDADAO value on insert and update.
     */
    public void setCidadao(final Cidadao cidadao) {
        this.cidadao = cidadao;
    }

    /**
     * Changes only the in-memory value: because the mapped column is neither insertable nor
     * updatable, the stored key is still taken from cidadao.
     */
    public void setCidadaoId(final Long cidadaoId) {
        this.cidadaoId = cidadaoId;
    }

    public void setAldeiaNascimento(final Aldeia aldeiaNascimento) {
        this.aldeiaNascimento = aldeiaNascimento;
    }

    public void setFuncaoSocial(final FuncaoSocial funcaoSocial) {
        this.funcaoSocial = funcaoSocial;
    }

    public void setLocalOcorrencia(final LocalOcorrencia localOcorrencia) {
        this.localOcorrencia = localOcorrencia;
    }

    public void setNomeTradicional(final String nomeTradicional) {
        this.nomeTradicional = nomeTradicional;
    }

    public void setResponsavelLegal(final String responsavelLegal) {
        this.responsavelLegal = responsavelLegal;
    }

    public void setStChefeFamilia(final Boolean stChefeFamilia) {
        this.stChefeFamilia = stChefeFamilia;
    }

    public void setUnidadeFunai(final String unidadeFunai) {
        this.unidadeFunai = unidadeFunai;
    }

    public void setLivro(final Integer livro) {
        this.livro = livro;
    }

    public void setFolha(final Integer folha) {
        this.folha = folha;
    }

    public void setCadastroUnico(final String cadastroUnico) {
        this.cadastroUnico = cadastroUnico;
    }

    public void setDtEmissao(final LocalDate dtEmissao) {
        this.dtEmissao = dtEmissao;
    }

    public void setUfNascimento(final UF ufNascimento) {
        this.ufNascimento = ufNascimento;
    }

    public void setDtReconhecimento(final LocalDate dtReconhecimento) {
        this.dtReconhecimento = dtReconhecimento;
    }

    public void setDtAusencia(final LocalDate dtAusencia) {
        this.dtAusencia = dtAusencia;
    }

    public void setDtRetorno(final LocalDate dtRetorno) {
        this.dtRetorno = dtRetorno;
    }

}
