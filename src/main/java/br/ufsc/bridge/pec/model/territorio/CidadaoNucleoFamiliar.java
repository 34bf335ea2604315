/*
 * JPA entity for TB_CIDADAO_NUCLEO_FAMILIAR that links a Cidadao to a GrauParentesco and holds
 * some code and flag columns. Lombok @Data generates its accessors, equals, hashCode and toString.
 * Envers records changes in TL_CIDADAO_NUCLEO_FAMILIAR, while the referenced entities are not
 * audited. Several columns are mapped twice, once writable and once as a read-only copy.
 */
package br.ufsc.bridge.pec.model.territorio;

import br.ufsc.bridge.pec.model.auditoria.AuditoriaEventosTable;
import br.ufsc.bridge.pec.model.cidadao.Cidadao;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;
import org.hibernate.envers.AuditTable;
import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;

import lombok.Data;

@Entity
@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
@AuditTable("TL_CIDADAO_NUCLEO_FAMILIAR")
@Table(name = "TB_CIDADAO_NUCLEO_FAMILIAR")
@AuditoriaEventosTable
@Data
public class CidadaoNucleoFamiliar {
    public static final String sequence = "SQ_CDDNCLFMLR_COSEQCIDDNCLFML";
    @Id
    @SequenceGenerator(
            initialValue = 1,
            allocationSize = 1,
            sequenceName = sequence,
            name = sequence)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = sequence)
    @Column(name = "CO_SEQ_CIDADAO_NUCLEO_FAMILIAR")
    private Long id;

    @Column(name = "NU_INE")
    private String ine;

    @Column(name = "NU_CNES")
    private String cnes;

    @Column(name = "NU_CPF_CNS_RESPONSAVEL")
    private String cpfCnsResponsavel;

    /**
     * Only this relation writes CO_CIDADAO. cidadaoId reads the same column, so after cidadao is
     * changed in memory, cidadaoId keeps its old value until the entity is reloaded.
     */
    @ManyToOne
    @JoinColumn(name = "CO_CIDADAO")
    private Cidadao cidadao;

    @Column(name = "CO_CIDADAO", insertable = false, updatable = false)
    private Long cidadaoId;

    /**
     * The writable mapping of ST_RESPONSAVEL, stored as 1 or 0. stResponsavel holds the raw number
     * read from the row and is never written back.
     */
    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_RESPONSAVEL")
    private Boolean isResponsavel;

    @Column(name = "ST_RESPONSAVEL", insertable = false, updatable = false)
    private Integer stResponsavel;

    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day on the Date is dropped
     * when the row is stored.
     */
    @Column(name = "DT_ULTIMA_ATUALIZACAO")
    @Temporal(TemporalType.DATE)
    private Date dataUltimaAtualizacao;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_MUDOU_SE")
    private Boolean mudouSe;

    @Column(name = "ST_MUDOU_SE", insertable = false, updatable = false)
    private Integer stMudouSe;

    @Column(name = "NU_CNS_PROFISSIONAL")
    private String profissionalCns;

    @Column(name = "NU_CBO2002")
    private String cbo2002;

    /**
     * As with cidadao, only this relation writes CO_GRAU_PARENTESCO; grauParentescoId is a
     * read-only copy.
     */
    @ManyToOne
    @JoinColumn(name = "CO_GRAU_PARENTESCO")
    private GrauParentesco grauParentesco;

    @Column(name = "CO_GRAU_PARENTESCO", insertable = false, updatable = false)
    private Long grauParentescoId;
}
