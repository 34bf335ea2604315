/*
 * Maps one row of TB_HISTORICO_DADOS_TAGS to a JPA entity whose key is the CO_ATEND_PROF value,
 * alongside a register code, a risk classification code, a read-only type code and eleven
 * numeric-flag columns. Hibernate fills the fields through the no-argument constructor and writes
 * them back on insert and update, except the type code, which it only reads. Callers use the
 * getters and setters. They must set the key themselves before persisting, because nothing here
 * generates it.
 */
package br.ufsc.bridge.pec.model.historico;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_HISTORICO_DADOS_TAGS")
public class HistoricoDadosTags implements Serializable {
    private static final long serialVersionUID = -985401606994726131L;

    /**
     * The key has no generator, so a new instance is persisted only after setCoAtendProf has given
     * it a value that is unique in the table.
     */
    @Id
    @Column(name = "CO_ATEND_PROF")
    private Long coAtendProf;

    @Column(name = "CO_UNICO_REGISTRO")
    private String coUnicoRegistro;

    @Column(name = "CO_CLASSIFICACAO_RISCO")
    private Long coClassificacaoRisco;

    /**
     * Hibernate reads TP_ATEND_PROF when loading but leaves it out of every INSERT and UPDATE, so
     * the column's value is set by whatever else writes the table.
     */
    @Column(name = "TP_ATEND_PROF", insertable = false, updatable = false)
    private Long tipoAtendProfId;

    /**
     * NumericBooleanType stores true as 1 and false as 0 in a numeric column. The same mapping is
     * used for every has* flag below. Because the field is a Boolean wrapper, a NULL column loads
     * as null, not false.
     */
    @Column(name = "ST_ATESTADO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean hasAtestado;

    @Column(name = "ST_MEDICAMENTO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean hasMedicamento;

    @Column(name = "ST_ALERGIA")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean hasAlergia;

    @Column(name = "ST_ORIENTACAO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean hasOrientacao;

    @Column(name = "ST_ENCAMINHAMENTO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean hasEncaminhamento;

    @Column(name = "ST_PROCED_CLINICO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean hasProcedimentoClinico;

    @Column(name = "ST_SOLICITACAO_EXAME")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean hasSolicitacaoExame;
    
    @Column(name = "ST_RESULTADO_EXAME")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean hasResultadoExame;
    
    @Column(name = "ST_MARCADOR_CONSUMO_ALMNTR")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean hasMarcadorConsumoAlimentar;
    
    @Column(name = "ST_IVCF")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean hasIvcf;
    
    @Column(name = "ST_ANEXO_ARQUIVO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean hasAnexoArquivo;

    /**
     * Hibernate creates instances through this no-argument constructor when it loads rows. Every
     * field starts null until it is loaded or set.
     */
    public HistoricoDadosTags() {
    }

    public Long getCoAtendProf() {
        return this.coAtendProf;
    }

    public String getCoUnicoRegistro() {
        return this.coUnicoRegistro;
    }

    public Long getCoClassificacaoRisco() {
        return this.coClassificacaoRisco;
    }

    /**
     * Returns the value loaded from the database. Any value set later through setTipoAtendProfId
     * is kept only in memory and is never persisted.
     */
    public Long getTipoAtendProfId() {
        return this.tipoAtendProfId;
    }

    /**
     * May return null when the flag column is NULL, so callers unboxing it to boolean should check
     * first.
     */
    public Boolean getHasAtestado() {
        return this.hasAtestado;
    }

    public Boolean getHasMedicamento() {
        return this.hasMedicamento;
    }

    public Boolean getHasAlergia() {
        return this.hasAlergia;
    }

    public Boolean getHasOrientacao() {
        return this.hasOrientacao;
    }

    public Boolean getHasEncaminhamento() {
        return this.hasEncaminhamento;
    }

    public Boolean getHasProcedimentoClinico() {
        return this.hasProcedimentoClinico;
    }

    public Boolean getHasSolicitacaoExame() {
        return this.hasSolicitacaoExame;
    }

	public Boolean getHasResultadoExame() {
		return hasResultadoExame;
	}

	public Boolean getHasMarcadorConsumoAlimentar() {
		return hasMarcadorConsumoAlimentar;
	}

	public Boolean getHasIvcf() {
		return hasIvcf;
	}

	public Boolean getHasAnexoArquivo() {
		return hasAnexoArquivo;
	}

	/**
	 * Sets the key that identifies the row. It must be set before the first persist, because this
	 * entity does not generate it.
	 */
	public void setCoAtendProf(final Long coAtendProf) {
        this.coAtendProf = coAtendProf;
    }

    public void setCoUnicoRegistro(final String coUnicoRegistro) {
        this.coUnicoRegistro = coUnicoRegistro;
    }

    public void setCoClassificacaoRisco(final Long coClassificacaoRisco) {
        this.coClassificacaoRisco = coClassificacaoRisco;
    }

    /**
     * The column is mapped as non-insertable and non-updatable, so this only changes the in-memory
     * object. A flush never writes it, and a reload restores the stored value.
     */
    public void setTipoAtendProfId(final Long tipoAtendProfId) {
        this.tipoAtendProfId = tipoAtendProfId;
    }

    public void setHasAtestado(final Boolean hasAtestado) {
        this.hasAtestado = hasAtestado;
    }

    public void setHasMedicamento(final Boolean hasMedicamento) {
        this.hasMedicamento = hasMedicamento;
    }

    public void setHasAlergia(final Boolean hasAlergia) {
        this.hasAlergia = hasAlergia;
    }

    public void setHasOrientacao(final Boolean hasOrientacao) {
        this.hasOrientacao = hasOrientacao;
    }

    public void setHasEncaminhamento(final Boolean hasEncaminhamento) {
        this.hasEncaminhamento = hasEncaminhamento;
    }

    public void setHasProcedimentoClinico(final Boolean hasProcedimentoClinico) {
        this.hasProcedimentoClinico = hasProcedimentoClinico;
    }

    public void setHasSolicitacaoExame(final Boolean hasSolicitacaoExame) {
        this.hasSolicitacaoExame = hasSolicitacaoExame;
    }

	public void setHasResultadoExame(Boolean hasResultadoExame) {
		this.hasResultadoExame = hasResultadoExame;
	}

	public void setHasMarcadorConsumoAlimentar(Boolean hasMarcadorConsumoAlimentar) {
		this.hasMarcadorConsumoAlimentar = hasMarcadorConsumoAlimentar;
	}

	public void setHasIvcf(Boolean hasIvcf) {
		this.hasIvcf = hasIvcf;
	}

	public void setHasAnexoArquivo(Boolean hasAnexoArquivo) {
		this.hasAnexoArquivo = hasAnexoArquivo;
	}

   
}
