/*
 * Maps one row of TB_CONDICOES_SAUDE_AUTO, which holds a citizen's self-reported health
 * conditions. A row combines numeric yes/no flags, free-text details, a weight reference and three
 * sets of specific diseases kept in join tables. It links to its citizen through a foreign key
 * marked unique. Setters exist for every instance field, but getters exist only where marked.
 * Nothing in this class ties a flag to its detail field, such as stDoencaCardiaca to
 * doencaCardiaca or stGestante to maternidadeReferencia, so callers must keep those pairs
 * consistent.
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

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_CONDICOES_SAUDE_AUTO")
@Setter
public class CondicoesSaudeAutorreferidas {

    /**
     * Used both as the JPA generator name and as the database sequence name, so the generator and
     * the id field refer to the same sequence.
     */
    private static final String SEQUENCE_NAME = "SQ_CONDICOES_SAUDE_AUTO";

    /**
     * With allocationSize 1, every new row takes the next sequence value straight from the
     * database, with no block of ids reserved in memory.
     */
    @Getter
    @Id
    @Column(name = "CO_SEQ_CONDICOES_SAUDE_AUTO")
    @SequenceGenerator(allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    private Long id;

    /**
     * Lazy, so the citizen is fetched only when accessed; unique = true declares that CO_CIDADAO
     * holds each citizen at most once in this table.
     */
    @Getter
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_CIDADAO", unique = true)
    private Cidadao cidadao;

    /**
     * NumericBooleanType stores this flag and every other st* flag as a number, 1 for true and 0
     * for false, and a null Boolean is stored as NULL.
     */
    @Getter
    @Column(name = "ST_GESTANTE")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stGestante;

    @Getter
    @Column(name = "MATERNIDADE_REFERENCIA")
    private String maternidadeReferencia;

    /**
     * Joins on the weight table's CO_PESO_AUTO column, named explicitly; with no fetch setting,
     * the ManyToOne default loads the weight together with this entity.
     */
    @Getter
    @ManyToOne
    @JoinColumn(name = "PESO_AUTORREFERIDO", referencedColumnName = "CO_PESO_AUTO")
    private PesoAutorreferido pesoAutorreferido;

    @Getter
    @Column(name = "ST_ACAMADO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stAcamado;

    @Getter
    @Column(name = "ST_DOMICILIAR")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stDomiciliar;

    @Getter
    @Column(name = "ST_FUMANTE")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stFumante;

    @Getter
    @Column(name = "ST_USO_ALCOOL")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stUsoAlcool;

    @Getter
    @Column(name = "ST_USO_OUTRAS_DROGAS")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stUsoOutrasDrogas;

    @Getter
    @Column(name = "ST_PRATICAS_COMPLEMENTARES")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stPraticasComplementares;

    @Getter
    @Column(name = "ST_PROBLEMA_SAUDE_MENTAL")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stProblemaSaudeMental;

    @Getter
    @Column(name = "ST_HIPERTENSAO_ARTERIAL")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stHipertensaoArterial;

    @Getter
    @Column(name = "ST_DIABETES")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stDiabetes;

    @Getter
    @Column(name = "ST_CANCER")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stCancer;

    @Getter
    @Column(name = "ST_DERRAME")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stDerrame;

    @Getter
    @Column(name = "ST_INFARTO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stInfarto;

    @Getter
    @Column(name = "ST_HANSENIASE")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stHanseniase;

    @Getter
    @Column(name = "ST_TUBERCULOSE")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stTuberculose;

    /**
     * Its detail is the doencaCardiaca set below; this flag is stored separately and is not
     * derived from whether that set is empty.
     */
    @Getter
    @Column(name = "ST_DOENCA_CARDIACA")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stDoencaCardiaca;

    /**
     * EAGER, so this set is read whenever the entity is loaded, as are the kidney and respiratory
     * sets. Its rows live in RL_CONDICOES_SAUDE_CARDIACA, keyed by this entity's id and the
     * disease id.
     */
    @Getter
    @ManyToMany(fetch = FetchType.EAGER)
    @JoinTable(
            name = "RL_CONDICOES_SAUDE_CARDIACA",
            joinColumns = @JoinColumn(name = "CO_CONDICOES_SAUDE_AUTO"),
            inverseJoinColumns = @JoinColumn(name = "CO_DOENCA_CARDIACA"))
    private Set<DoencaCardiacaAutorreferido> doencaCardiaca;

    @Getter
    @Column(name = "ST_PROBLEMA_RINS")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stProblemaRins;

    /**
     * Same mapping as the cardiac set, stored in RL_CONDICOES_SAUDE_RINS.
     */
    @Getter
    @ManyToMany(fetch = FetchType.EAGER)
    @JoinTable(
            name = "RL_CONDICOES_SAUDE_RINS",
            joinColumns = @JoinColumn(name = "CO_CONDICOES_SAUDE_AUTO"),
            inverseJoinColumns = @JoinColumn(name = "CO_DOENCA_RINS"))
    private Set<DoencaRinsAutorreferido> doencaRins;

    @Getter
    @Column(name = "ST_DOENCA_RESPIRATORIA")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stDoencaRespiratoria;

    /**
     * Same mapping again, stored in RL_CONDICOES_SAUDE_RESPIRATO; this field name is plural,
     * unlike its two sibling sets.
     */
    @Getter
    @ManyToMany(fetch = FetchType.EAGER)
    @JoinTable(
            name = "RL_CONDICOES_SAUDE_RESPIRATO",
            joinColumns = @JoinColumn(name = "CO_CONDICOES_SAUDE_AUTO"),
            inverseJoinColumns = @JoinColumn(name = "CO_DOENCA_RESPIRATORIA"))
    private Set<DoencaRespiratoriaAutorreferido> doencasRespiratorias;

    /**
     * Pairs with causaInternacaoUltimos12Meses below, which holds the cause as free text.
     */
    @Getter
    @Column(name = "ST_INTERN_ULT_12_MESES")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stInternacaoUltimos12Meses;

    @Getter
    @Column(name = "CAUSA_INTERN_ULT_12_MESES")
    private String causaInternacaoUltimos12Meses;

    /**
     * Pairs with plantasMedicinais below, which names the plants as free text.
     */
    @Getter
    @Column(name = "ST_PLANTAS_MEDICINAIS")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stPlantasMedicinais;

    @Getter
    @Column(name = "PLANTAS_MEDICINAIS")
    private String plantasMedicinais;

    /**
     * Holds one of exactly three free-text condition slots, each in its own column; a fourth entry
     * would need a new column and field.
     */
    @Getter
    @Column(name = "CONDICAO_SAUDE1")
    private String condicaoSaude1;

    @Getter
    @Column(name = "CONDICAO_SAUDE2")
    private String condicaoSaude2;

    @Getter
    @Column(name = "CONDICAO_SAUDE3")
    private String condicaoSaude3;
}
