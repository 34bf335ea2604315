/*
 * Maps one clinical measurement record to the TB_MEDICAO table through JPA annotations, holding
 * vital signs, anthropometric values, grip strength with units and free-text physical exam
 * findings. Nearly all measurement values are stored as text, and the entity links lazily to a
 * glycemia type and to a professional attendance. The attendance foreign key is mapped twice: once
 * as a writable relationship and once as a read-only Long on the same column. Instances come
 * either from the JPA provider through the no-arg constructor and setters, or from the nested
 * builder. The builder gathers values field by field and passes them positionally to the all-args
 * constructor.
 */
package br.gov.bradebex.esus.model.res;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

/**
 * Each instance is one row of TB_MEDICAO, and each annotated field below is one column of that
 * row.
 */
@Entity
@Table(name = "TB_MEDICAO")
public class Medicao implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private static final String SEQUENCE_NAME = "SQ_MEDICAO_COSEQMEDICAO";
	
	/**
	 * With allocationSize 1, the provider draws one sequence value per inserted row instead of
	 * reserving a block, so stored ids follow the sequence with no gaps from preallocation. Leave
	 * id null on new instances so the sequence supplies it.
	 */
	@Id
	@SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@Column(name = "CO_SEQ_MEDICAO")
	private Long id;
	
	/**
	 * This column is NOT NULL, so dataHorario must be set before flush. TIMESTAMP keeps both the
	 * date and the time of day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_MEDICAO", nullable = false)
	private Date dataHorario;
	
	/**
	 * A lazy fetch means reading tipoGlicemia loads the referenced row only on first access, which
	 * needs an open persistence context at that moment.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TP_GLICEMIA")
	private TipoGlicemia tipoGlicemia;
	
	@Column(name = "DT_ULTIMA_MENSTRUACAO")
	private Date dum;
	
	/**
	 * This lazy relationship is the only mapping that writes CO_ATEND_PROF, because the Long
	 * mapped to the same column is excluded from inserts and updates.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_ATEND_PROF")
	private AtendimentoProfissional atendimentoProfissional;
	
	// Somente leitura: mesma coluna do relacionamento atendimentoProfissional
	@Column(name = "CO_ATEND_PROF", insertable = false, updatable = false)
	private Long atendimentoProfissionalId;
	
	/**
	 * Measurements are kept as strings of at most 20 characters and are not parsed or
	 * range-checked here. For example, "72.5" or "120/80" is stored as given, and a longer value
	 * is rejected by the column or cut by the database.
	 */
	@Column(name = "NU_MEDICAO_PESO", length = 20)
	private String valorPeso;
	
	@Column(name = "NU_MEDICAO_ALTURA", length = 20)
	private String valorAltura;
	
	@Column(name = "NU_MEDICAO_FREQUENCIA_CARDIACA", length = 20)
	private String valorFrequenciaCardiaca;
	
	@Column(name = "NU_MEDICAO_PRESSAO_ARTERIAL", length = 20)
	private String valorPressaoArterial;
	
	@Column(name = "NU_MEDICAO_PERIMETRO_CEFALICO", length = 20)
	private String valorPerimetroCefalico;
	
	@Column(name = "NU_MEDICAO_FREQUNCA_RESPRTRIA", length = 20)
	private String valorFrequenciaRespiratoria;
	
	@Column(name = "NU_MEDICAO_TEMPERATURA", length = 20)
	private String valorTemperatura;
	
	@Column(name = "NU_MEDICAO_SATURACAO_O2", length = 20)
	private String valorSaturacaoO2;
	
	@Column(name = "NU_MEDICAO_GLICEMIA", length = 20)
	private String valorGlicemia;
	
	/**
	 * valorImc is a separate column that is stored as given. Nothing here derives it from
	 * valorPeso and valorAltura, so the three values stay consistent only if the caller keeps them
	 * so.
	 */
	@Column(name = "NU_MEDICAO_IMC", length = 20)
	private String valorImc;
	
	@Column(name = "NU_MEDICAO_ALTURA_UTERINA", length = 20)
	private String valorAlturaUterina;
	
	@Column(name = "NU_MEDICAO_BATIMNTO_CARDCO_FTL", length = 20)
	private String valorBatimentoCardiacoFetal;
	
	@Column(name = "NU_MEDICAO_VACINACAO_EM_DIA", length = 20)
	private String valorVacinacaoEmDia;
	
	@Column(name = "NU_PERIMETRO_PANTURRILHA", length = 20)
	private String perimetroPanturrilha;
	
	/**
	 * NumericBooleanType stores true as 1 and false as 0. The column is NOT NULL, and neither the
	 * no-arg constructor nor the builder sets a default, so a null here fails at flush.
	 */
	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_MEDICAO_ANTERIOR", nullable = false)
	private Boolean medicaoAnterior;
	
	@Column(name = "NU_MEDICAO_CIRCUNF_ABDOMINAL", length = 20)
	private String valorCircunferenciaAbdominal;

	/**
	 * Each hand's strength is a value column paired with a separate unit column, so the value is
	 * meaningful only together with its unit field.
	 */
	@Column(name = "NU_FORCA_MUSC_MAO_DIR", length = 20)
	private String valorForcaMuscMaoDireita;
	
	@Column(name = "DS_UNIDADE_FORCA_MUSC_MAO_DIR", length = 20)
	private String unidadeForcaMuscMaoDireita;

	@Column(name = "NU_FORCA_MUSC_MAO_ESQ", length = 20)
	private String valorForcaMuscMaoEsquerda;
	
	@Column(name = "DS_UNIDADE_FORCA_MUSC_MAO_ESQ", length = 20)
	private String unidadeForcaMuscMaoEsquerda;
	
	/**
	 * Free-text exam fields allow longer text than the measurement columns: 300 characters for
	 * skin and 250 for each of the others.
	 */
	@Column(name = "DS_EXM_FSC_PELE", length = 300)
	private String exameFisicoPele;
	
	@Column(name = "DS_EXM_FSC_OLHO_DIR", length = 250)
	private String exameFisicoOlhoDireito;
	
	@Column(name = "DS_EXM_FSC_OLHO_ESQ", length = 250)
	private String exameFisicoOlhoEsquerdo;
	
	@Column(name = "DS_EXM_FSC_OUVIDO_DIR", length = 250)
	private String exameFisicoOuvidoDireito;
	
	@Column(name = "DS_EXM_FSC_OUVIDO_ESQ", length = 250)
	private String exameFisicoOuvidoEsquerdo;
	
	@Column(name = "DS_EXM_FSC_MEMBRO_INF_DIR", length = 250)
	private String exameFisicoMembroInfDireito;
	
	@Column(name = "DS_EXM_FSC_MEMBRO_INF_ESQ", length = 250)
	private String exameFisicoMembroInfEsquerdo;

	/**
	 * This is the only way to get a builder from outside the package, because the builder's
	 * constructor is package-private.
	 */
	public static MedicaoBuilder builder() {
		return new MedicaoBuilder();
	}

	public Long getId() {
		return id;
	}

	/**
	 * The returned Date is the entity's own mutable object, so a caller that changes it also
	 * changes the entity's state.
	 */
	public Date getDataHorario() {
		return dataHorario;
	}

	public TipoGlicemia getTipoGlicemia() {
		return tipoGlicemia;
	}

	/**
	 * This returns the stored reference to a mutable Date, the same as getDataHorario.
	 */
	public Date getDum() {
		return dum;
	}

	public AtendimentoProfissional getAtendimentoProfissional() {
		return atendimentoProfissional;
	}

	/**
	 * This reads the foreign key without touching the lazy atendimentoProfissional proxy. Because
	 * the column is never written from this field, its value matches the database only after the
	 * row has been loaded or refreshed.
	 */
	public Long getAtendimentoProfissionalId() {
		return atendimentoProfissionalId;
	}

	public String getValorPeso() {
		return valorPeso;
	}

	public String getValorAltura() {
		return valorAltura;
	}

	public String getValorFrequenciaCardiaca() {
		return valorFrequenciaCardiaca;
	}

	public String getValorPressaoArterial() {
		return valorPressaoArterial;
	}

	public String getValorPerimetroCefalico() {
		return valorPerimetroCefalico;
	}

	public String getValorFrequenciaRespiratoria() {
		return valorFrequenciaRespiratoria;
	}

	public String getValorTemperatura() {
		return valorTemperatura;
	}

	public String getValorSaturacaoO2() {
		return valorSaturacaoO2;
	}

	public String getValorGlicemia() {
		return valorGlicemia;
	}

	public String getValorImc() {
		return valorImc;
	}

	public String getValorAlturaUterina() {
		return valorAlturaUterina;
	}

	public String getValorBatimentoCardiacoFetal() {
		return valorBatimentoCardiacoFetal;
	}

	public String getValorVacinacaoEmDia() {
		return valorVacinacaoEmDia;
	}

	public String getPerimetroPanturrilha() {
		return perimetroPanturrilha;
	}

	/**
	 * Returns a Boolean rather than a boolean, so this is null on a new instance until a value is
	 * set.
	 */
	public Boolean getMedicaoAnterior() {
		return medicaoAnterior;
	}

	public String getValorCircunferenciaAbdominal() {
		return valorCircunferenciaAbdominal;
	}

	public String getValorForcaMuscMaoDireita() {
		return valorForcaMuscMaoDireita;
	}

	public String getUnidadeForcaMuscMaoDireita() {
		return unidadeForcaMuscMaoDireita;
	}

	public String getValorForcaMuscMaoEsquerda() {
		return valorForcaMuscMaoEsquerda;
	}

	public String getUnidadeForcaMuscMaoEsquerda() {
		return unidadeForcaMuscMaoEsquerda;
	}

	public String getExameFisicoPele() {
		return exameFisicoPele;
	}

	public String getExameFisicoOlhoDireito() {
		return exameFisicoOlhoDireito;
	}

	public String getExameFisicoOlhoEsquerdo() {
		return exameFisicoOlhoEsquerdo;
	}

	public String getExameFisicoOuvidoDireito() {
		return exameFisicoOuvidoDireito;
	}

	public String getExameFisicoOuvidoEsquerdo() {
		return exameFisicoOuvidoEsquerdo;
	}

	public String getExameFisicoMembroInfDireito() {
		return exameFisicoMembroInfDireito;
	}

	public String getExameFisicoMembroInfEsquerdo() {
		return exameFisicoMembroInfEsquerdo;
	}

	/**
	 * On a new row, leave id unset so the sequence generator supplies it; a hand-set id can make
	 * the provider treat the instance as an already stored row.
	 */
	public void setId(final Long id) {
		this.id = id;
	}

	public void setDataHorario(final Date dataHorario) {
		this.dataHorario = dataHorario;
	}

	public void setTipoGlicemia(final TipoGlicemia tipoGlicemia) {
		this.tipoGlicemia = tipoGlicemia;
	}

	public void setDum(final Date dum) {
		this.dum = dum;
	}

	/**
	 * Changing this association is what changes CO_ATEND_PROF on the next update.
	 */
	public void setAtendimentoProfissional(final AtendimentoProfissional atendimentoProfissional) {
		this.atendimentoProfissional = atendimentoProfissional;
	}

	/**
	 * This setter only changes the in-memory value. The column is marked non-insertable and
	 * non-updatable, so the database keeps whatever the relationship holds.
	 */
	public void setAtendimentoProfissionalId(final Long atendimentoProfissionalId) {
		this.atendimentoProfissionalId = atendimentoProfissionalId;
	}

	public void setValorPeso(final String valorPeso) {
		this.valorPeso = valorPeso;
	}

	public void setValorAltura(final String valorAltura) {
		this.valorAltura = valorAltura;
	}

	public void setValorFrequenciaCardiaca(final String valorFrequenciaCardiaca) {
		this.valorFrequenciaCardiaca = valorFrequenciaCardiaca;
	}

	public void setValorPressaoArterial(final String valorPressaoArterial) {
		this.valorPressaoArterial = valorPressaoArterial;
	}

	public void setValorPerimetroCefalico(final String valorPerimetroCefalico) {
		this.valorPerimetroCefalico = valorPerimetroCefalico;
	}

	public void setValorFrequenciaRespiratoria(final String valorFrequenciaRespiratoria) {
		this.valorFrequenciaRespiratoria = valorFrequenciaRespiratoria;
	}

	public void setValorTemperatura(final String valorTemperatura) {
		this.valorTemperatura = valorTemperatura;
	}

	public void setValorSaturacaoO2(final String valorSaturacaoO2) {
		this.valorSaturacaoO2 = valorSaturacaoO2;
	}

	public void setValorGlicemia(final String valorGlicemia) {
		this.valorGlicemia = valorGlicemia;
	}

	public void setValorImc(final String valorImc) {
		this.valorImc = valorImc;
	}

	public void setValorAlturaUterina(final String valorAlturaUterina) {
		this.valorAlturaUterina = valorAlturaUterina;
	}

	public void setValorBatimentoCardiacoFetal(final String valorBatimentoCardiacoFetal) {
		this.valorBatimentoCardiacoFetal = valorBatimentoCardiacoFetal;
	}

	public void setValorVacinacaoEmDia(final String valorVacinacaoEmDia) {
		this.valorVacinacaoEmDia = valorVacinacaoEmDia;
	}

	public void setPerimetroPanturrilha(final String perimetroPanturrilha) {
		this.perimetroPanturrilha = perimetroPanturrilha;
	}

	/**
	 * Set this to a non-null value before persisting, because the mapped column is NOT NULL.
	 */
	public void setMedicaoAnterior(final Boolean medicaoAnterior) {
		this.medicaoAnterior = medicaoAnterior;
	}

	public void setValorCircunferenciaAbdominal(final String valorCircunferenciaAbdominal) {
		this.valorCircunferenciaAbdominal = valorCircunferenciaAbdominal;
	}

	public void setValorForcaMuscMaoDireita(final String valorForcaMuscMaoDireita) {
		this.valorForcaMuscMaoDireita = valorForcaMuscMaoDireita;
	}

	public void setUnidadeForcaMuscMaoDireita(final String unidadeForcaMuscMaoDireita) {
		this.unidadeForcaMuscMaoDireita = unidadeForcaMuscMaoDireita;
	}

	public void setValorForcaMuscMaoEsquerda(final String valorForcaMuscMaoEsquerda) {
		this.valorForcaMuscMaoEsquerda = valorForcaMuscMaoEsquerda;
	}

	public void setUnidadeForcaMuscMaoEsquerda(final String unidadeForcaMuscMaoEsquerda) {
		this.unidadeForcaMuscMaoEsquerda = unidadeForcaMuscMaoEsquerda;
	}

	public void setExameFisicoPele(final String exameFisicoPele) {
		this.exameFisicoPele = exameFisicoPele;
	}

	public void setExameFisicoOlhoDireito(final String exameFisicoOlhoDireito) {
		this.exameFisicoOlhoDireito = exameFisicoOlhoDireito;
	}

	public void setExameFisicoOlhoEsquerdo(final String exameFisicoOlhoEsquerdo) {
		this.exameFisicoOlhoEsquerdo = exameFisicoOlhoEsquerdo;
	}

	public void setExameFisicoOuvidoDireito(final String exameFisicoOuvidoDireito) {
		this.exameFisicoOuvidoDireito = exameFisicoOuvidoDireito;
	}

	public void setExameFisicoOuvidoEsquerdo(final String exameFisicoOuvidoEsquerdo) {
		this.exameFisicoOuvidoEsquerdo = exameFisicoOuvidoEsquerdo;
	}

	public void setExameFisicoMembroInfDireito(final String exameFisicoMembroInfDireito) {
		this.exameFisicoMembroInfDireito = exameFisicoMembroInfDireito;
	}

	public void setExameFisicoMembroInfEsquerdo(final String exameFisicoMembroInfEsquerdo) {
		this.exameFisicoMembroInfEsquerdo = exameFisicoMembroInfEsquerdo;
	}

	/**
	 * JPA needs a no-arg constructor to create instances when it loads rows; all fields start null
	 * here.
	 */
	public Medicao() {
	}

	/**
	 * Assigns every field positionally with no checks or defaults. Many adjacent parameters are
	 * Strings, so swapping two of them in a call still compiles but puts values in the wrong
	 * columns; the argument order in MedicaoBuilder.build must match this list exactly.
	 */
	public Medicao(final Long id, final Date dataHorario, final TipoGlicemia tipoGlicemia, final Date dum,
			final AtendimentoProfissional atendimentoProfissional, final Long atendimentoProfissionalId,
			final String valorPeso, final String valorAltura, final String valorFrequenciaCardiaca,
			final String valorPressaoArterial, final String valorPerimetroCefalico,
			final String valorFrequenciaRespiratoria, final String valorTemperatura,
			final String valorSaturacaoO2, final String valorGlicemia, final String valorImc,
			final String valorAlturaUterina, final String valorBatimentoCardiacoFetal, final String valorVacinacaoEmDia,
			final String perimetroPanturrilha, final Boolean medicaoAnterior,
			final String valorCircunferenciaAbdominal, final String valorForcaMuscMaoDireita,
			final String unidadeForcaMuscMaoDireita, final String valorForcaMuscMaoEsquerda,
			final String unidadeForcaMuscMaoEsquerda, final String exameFisicoPele,
			final String exameFisicoOlhoDireito, final String exameFisicoOlhoEsquerdo,
			final String exameFisicoOuvidoDireito, final String exameFisicoOuvidoEsquerdo,
			final String exameFisicoMembroInfDireito, final String exameFisicoMembroInfEsquerdo) {
		// The superclass is Object, so this call does nothing beyond the implicit constructor
		// chain.
		super();
		this.id = id;
		this.dataHorario = dataHorario;
		this.tipoGlicemia = tipoGlicemia;
		this.dum = dum;
		// The relationship and its id are assigned independently, so a caller can pass an id that
		// differs from the given relationship. Only the relationship is persisted.
		this.atendimentoProfissional = atendimentoProfissional;
		this.atendimentoProfissionalId = atendimentoProfissionalId;
		this.valorPeso = valorPeso;
		this.valorAltura = valorAltura;
		this.valorFrequenciaCardiaca = valorFrequenciaCardiaca;
		this.valorPressaoArterial = valorPressaoArterial;
		this.valorPerimetroCefalico = valorPerimetroCefalico;
		this.valorFrequenciaRespiratoria = valorFrequenciaRespiratoria;
		this.valorTemperatura = valorTemperatura;
		this.valorSaturacaoO2 = valorSaturacaoO2;
		this.valorGlicemia = valorGlicemia;
		this.valorImc = valorImc;
		this.valorAlturaUterina = valorAlturaUterina;
		this.valorBatimentoCardiacoFetal = valorBatimentoCardiacoFetal;
		this.valorVacinacaoEmDia = valorVacinacaoEmDia;
		this.perimetroPanturrilha = perimetroPanturrilha;
		// A null passed here stays null and fails only later, against the NOT NULL column.
		this.medicaoAnterior = medicaoAnterior;
		this.valorCircunferenciaAbdominal = valorCircunferenciaAbdominal;
		this.valorForcaMuscMaoDireita = valorForcaMuscMaoDireita;
		this.unidadeForcaMuscMaoDireita = unidadeForcaMuscMaoDireita;
		this.valorForcaMuscMaoEsquerda = valorForcaMuscMaoEsquerda;
		this.unidadeForcaMuscMaoEsquerda = unidadeForcaMuscMaoEsquerda;
		this.exameFisicoPele = exameFisicoPele;
		this.exameFisicoOlhoDireito = exameFisicoOlhoDireito;
		this.exameFisicoOlhoEsquerdo = exameFisicoOlhoEsquerdo;
		this.exameFisicoOuvidoDireito = exameFisicoOuvidoDireito;
		this.exameFisicoOuvidoEsquerdo = exameFisicoOuvidoEsquerdo;
		this.exameFisicoMembroInfDireito = exameFisicoMembroInfDireito;
		this.exameFisicoMembroInfEsquerdo = exameFisicoMembroInfEsquerdo;
	}

	/**
	 * A mutable builder that mirrors every persistent field of Medicao. Setting calls can come in
	 * any order, and build then creates the entity through the all-args constructor.
	 */
	public static class MedicaoBuilder {

		/**
		 * Every builder field starts null, and each field left unset becomes null on the built
		 * Medicao.
		 */
		private Long id;
		private Date dataHorario;
		private TipoGlicemia tipoGlicemia;
		private Date dum;
		private AtendimentoProfissional atendimentoProfissional;
		private Long atendimentoProfissionalId;
		private String valorPeso;
		private String valorAltura;
		private String valorFrequenciaCardiaca;
		private String valorPressaoArterial;
		private String valorPerimetroCefalico;
		private String valorFrequenciaRespiratoria;
		private String valorTemperatura;
		private String valorSaturacaoO2;
		private String valorGlicemia;
		private String valorImc;
		private String valorAlturaUterina;
		private String valorBatimentoCardiacoFetal;
		private String valorVacinacaoEmDia;
		private String perimetroPanturrilha;
		private Boolean medicaoAnterior;
		private String valorCircunferenciaAbdominal;
		private String valorForcaMuscMaoDireita;
		private String unidadeForcaMuscMaoDireita;
		private String valorForcaMuscMaoEsquerda;
		private String unidadeForcaMuscMaoEsquerda;
		private String exameFisicoPele;
		private String exameFisicoOlhoDireito;
		private String exameFisicoOlhoEsquerdo;
		private String exameFisicoOuvidoDireito;
		private String exameFisicoOuvidoEsquerdo;
		private String exameFisicoMembroInfDireito;
		private String exameFisicoMembroInfEsquerdo;

		/**
		 * Package-private, so code in other packages must start from Medicao.builder().
		 */
		MedicaoBuilder() {
		}

		/**
		 * Each setting method stores its argument and returns the same builder so calls can chain.
		 * Calling the same method twice keeps only the last value.
		 */
		public MedicaoBuilder id(final Long id) {
			this.id = id;
			return this;
		}

		/**
		 * The builder holds the caller's Date reference, so every Medicao built from this builder
		 * shares that same object.
		 */
		public MedicaoBuilder dataHorario(final Date dataHorario) {
			this.dataHorario = dataHorario;
			return this;
		}

		public MedicaoBuilder tipoGlicemia(final TipoGlicemia tipoGlicemia) {
			this.tipoGlicemia = tipoGlicemia;
			return this;
		}

		public MedicaoBuilder dum(final Date dum) {
			this.dum = dum;
			return this;
		}

		public MedicaoBuilder atendimentoProfissional(final AtendimentoProfissional atendimentoProfissional) {
			this.atendimentoProfissional = atendimentoProfissional;
			return this;
		}

		/**
		 * This value is not checked against atendimentoProfissional; it fills only the read-only
		 * field and is never written to CO_ATEND_PROF.
		 */
		public MedicaoBuilder atendimentoProfissionalId(final Long atendimentoProfissionalId) {
			this.atendimentoProfissionalId = atendimentoProfissionalId;
			return this;
		}

		public MedicaoBuilder valorPeso(final String valorPeso) {
			this.valorPeso = valorPeso;
			return this;
		}

		public MedicaoBuilder valorAltura(final String valorAltura) {
			this.valorAltura = valorAltura;
			return this;
		}

		public MedicaoBuilder valorFrequenciaCardiaca(final String valorFrequenciaCardiaca) {
			this.valorFrequenciaCardiaca = valorFrequenciaCardiaca;
			return this;
		}

		public MedicaoBuilder valorPressaoArterial(final String valorPressaoArterial) {
			this.valorPressaoArterial = valorPressaoArterial;
			return this;
		}

		public MedicaoBuilder valorPerimetroCefalico(final String valorPerimetroCefalico) {
			this.valorPerimetroCefalico = valorPerimetroCefalico;
			return this;
		}

		public MedicaoBuilder valorFrequenciaRespiratoria(final String valorFrequenciaRespiratoria) {
			this.valorFrequenciaRespiratoria = valorFrequenciaRespiratoria;
			return this;
		}

		public MedicaoBuilder valorTemperatura(final String valorTemperatura) {
			this.valorTemperatura = valorTemperatura;
			return this;
		}

		public MedicaoBuilder valorSaturacaoO2(final String valorSaturacaoO2) {
			this.valorSaturacaoO2 = valorSaturacaoO2;
			return this;
		}

		public MedicaoBuilder valorGlicemia(final String valorGlicemia) {
			this.valorGlicemia = valorGlicemia;
			return this;
		}

		public MedicaoBuilder valorImc(final String valorImc) {
			this.valorImc = valorImc;
			return this;
		}

		public MedicaoBuilder valorAlturaUterina(final String valorAlturaUterina) {
			this.valorAlturaUterina = valorAlturaUterina;
			return this;
		}

		public MedicaoBuilder valorBatimentoCardiacoFetal(final String valorBatimentoCardiacoFetal) {
			this.valorBatimentoCardiacoFetal = valorBatimentoCardiacoFetal;
			return this;
		}

		public MedicaoBuilder valorVacinacaoEmDia(final String valorVacinacaoEmDia) {
			this.valorVacinacaoEmDia = valorVacinacaoEmDia;
			return this;
		}

		public MedicaoBuilder perimetroPanturrilha(final String perimetroPanturrilha) {
			this.perimetroPanturrilha = perimetroPanturrilha;
			return this;
		}

		/**
		 * This must be set to a non-null value for the built entity to persist, because the
		 * builder supplies no default.
		 */
		public MedicaoBuilder medicaoAnterior(final Boolean medicaoAnterior) {
			this.medicaoAnterior = medicaoAnterior;
			return this;
		}

		public MedicaoBuilder valorCircunferenciaAbdominal(final String valorCircunferenciaAbdominal) {
			this.valorCircunferenciaAbdominal = valorCircunferenciaAbdominal;
			return this;
		}

		public MedicaoBuilder valorForcaMuscMaoDireita(final String valorForcaMuscMaoDireita) {
			this.valorForcaMuscMaoDireita = valorForcaMuscMaoDireita;
			return this;
		}

		public MedicaoBuilder unidadeForcaMuscMaoDireita(final String unidadeForcaMuscMaoDireita) {
			this.unidadeForcaMuscMaoDireita = unidadeForcaMuscMaoDireita;
			return this;
		}

		public MedicaoBuilder valorForcaMuscMaoEsquerda(final String valorForcaMuscMaoEsquerda) {
			this.valorForcaMuscMaoEsquerda = valorForcaMuscMaoEsquerda;
			return this;
		}

		public MedicaoBuilder unidadeForcaMuscMaoEsquerda(final String unidadeForcaMuscMaoEsquerda) {
			this.unidadeForcaMuscMaoEsquerda = unidadeForcaMuscMaoEsquerda;
			return this;
		}

		public MedicaoBuilder exameFisicoPele(final String exameFisicoPele) {
			this.exameFisicoPele = exameFisicoPele;
			return this;
		}

		public MedicaoBuilder exameFisicoOlhoDireito(final String exameFisicoOlhoDireito) {
			this.exameFisicoOlhoDireito = exameFisicoOlhoDireito;
			return this;
		}

		public MedicaoBuilder exameFisicoOlhoEsquerdo(final String exameFisicoOlhoEsquerdo) {
			this.exameFisicoOlhoEsquerdo = exameFisicoOlhoEsquerdo;
			return this;
		}

		public MedicaoBuilder exameFisicoOuvidoDireito(final String exameFisicoOuvidoDireito) {
			this.exameFisicoOuvidoDireito = exameFisicoOuvidoDireito;
			return this;
		}

		public MedicaoBuilder exameFisicoOuvidoEsquerdo(final String exameFisicoOuvidoEsquerdo) {
			this.exameFisicoOuvidoEsquerdo = exameFisicoOuvidoEsquerdo;
			return this;
		}

		public MedicaoBuilder exameFisicoMembroInfDireito(final String exameFisicoMembroInfDireito) {
			this.exameFisicoMembroInfDireito = exameFisicoMembroInfDireito;
			return this;
		}

		public MedicaoBuilder exameFisicoMembroInfEsquerdo(final String exameFisicoMembroInfEsquerdo) {
			this.exameFisicoMembroInfEsquerdo = exameFisicoMembroInfEsquerdo;
			return this;
		}

		/**
		 * Each call returns a new Medicao from the builder's current values. The builder stays
		 * usable, so later builds reuse the same values and the same object references unless they
		 * are changed.
		 */
		public Medicao build() {
			return new Medicao(id, dataHorario, tipoGlicemia, dum, atendimentoProfissional, atendimentoProfissionalId,
					valorPeso, valorAltura, valorFrequenciaCardiaca, valorPressaoArterial, valorPerimetroCefalico, valorFrequenciaRespiratoria,
					valorTemperatura, valorSaturacaoO2, valorGlicemia, valorImc, valorAlturaUterina, valorBatimentoCardiacoFetal, valorVacinacaoEmDia,
					perimetroPanturrilha, medicaoAnterior, valorCircunferenciaAbdominal, valorForcaMuscMaoDireita, unidadeForcaMuscMaoDireita, valorForcaMuscMaoEsquerda,
					unidadeForcaMuscMaoEsquerda, exameFisicoPele, exameFisicoOlhoDireito, exameFisicoOlhoEsquerdo, exameFisicoOuvidoDireito, exameFisicoOuvidoEsquerdo,
					exameFisicoMembroInfDireito, exameFisicoMembroInfEsquerdo);
		}

		/**
		 * This describes the builder's pending values, not a built Medicao. Medicao itself does
		 * not override toString.
		 */
		@Override
		public String toString() {
			// Each held value is joined through its own string form, with null shown as "null".
			// The tipoGlicemia and atendimentoProfissional entries use whatever toString those
			// types provide.
			return "Medicao.MedicaoBuilder(id=" + this.id 
					+ ", dataHorario=" + this.dataHorario
					+ ", tipoGlicemia=" + this.tipoGlicemia 
					+ ", dum=" + this.dum 
					+ ", atendimentoProfissional=" + this.atendimentoProfissional
					+ ", atendimentoProfissionalId=" + this.atendimentoProfissionalId
					+ ", valorPeso=" + this.valorPeso 
					+ ", valorAltura=" + this.valorAltura
					+ ", valorFrequenciaCardiaca=" + this.valorFrequenciaCardiaca
					+ ", valorPressaoArterial=" + this.valorPressaoArterial
					+ ", valorPerimetroCefalico=" + this.valorPerimetroCefalico
					+ ", valorFrequenciaRespiratoria=" + this.valorFrequenciaRespiratoria
					+ ", valorTemperatura=" + this.valorTemperatura
					+ ", valorSaturacaoO2=" + this.valorSaturacaoO2 
					+ ", valorGlicemia=" + this.valorGlicemia 
					+ ", valorImc=" + this.valorImc 
					+ ", valorAlturaUterina=" + this.valorAlturaUterina
					+ ", valorBatimentoCardiacoFetal=" + this.valorBatimentoCardiacoFetal
					+ ", valorVacinacaoEmDia=" + this.valorVacinacaoEmDia
					+ ", perimetroPanturrilha=" + this.perimetroPanturrilha
					+ ", medicaoAnterior=" + this.medicaoAnterior
					+ ", valorCircunferenciaAbdominal=" + this.valorCircunferenciaAbdominal
					+ ", valorForcaMuscMaoDireita=" + this.valorForcaMuscMaoDireita
					+ ", unidadeForcaMuscMaoDireita=" + this.unidadeForcaMuscMaoDireita
					+ ", valorForcaMuscMaoEsquerda=" + this.valorForcaMuscMaoEsquerda
					+ ", unidadeForcaMuscMaoEsquerda=" + this.unidadeForcaMuscMaoEsquerda
					+ ", exameFisicoPele=" + this.exameFisicoPele
					+ ", exameFisicoOlhoDireito=" + this.exameFisicoOlhoDireito
					+ ", exameFisicoOlhoEsquerdo=" + this.exameFisicoOlhoEsquerdo
					+ ", exameFisicoOuvidoDireito=" + this.exameFisicoOuvidoDireito
					+ ", exameFisicoOuvidoEsquerdo=" + this.exameFisicoOuvidoEsquerdo
					+ ", exameFisicoMembroInfDireito=" + this.exameFisicoMembroInfDireito
					+ ", exameFisicoMembroInfEsquerdo=" + this.exameFisicoMembroInfEsquerdo + ")";
		}
	}

}
