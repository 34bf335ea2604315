/*
 * Builds one row of the vaccination-per-vaccine fact table from a flat DTO and hands it to the ETL
 * context for batched insertion. The single public entry point, load, draws a new surrogate key
 * from the sequence manager. It then turns each business code in the DTO (municipality, health
 * unit, CBO, team, professional, dates, vaccine attributes) into a dimension key through the
 * injected dimension services, sets the plain values directly, and queues the record. Every lookup
 * shares the same ReportEtlContext that receives the record. The manufacturer name goes through a
 * separate step that prefers a normalized name returned by the vaccination-form service.
 */
package br.gov.alnovex.report.business.impl.etl.fato.vacinacao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacaoVacina.tbFatVacinacaoVacina;
import static br.gov.bradebex.esus.sql.TableColumnSequences.sequenceOfColumn;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.booleanExpression;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.booleanExpressionNoNull;
import static java.lang.Boolean.TRUE;
import static java.util.Objects.requireNonNullElse;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCboService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCidService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoEquipeService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoGrupoAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoImunobiologicoService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProfissionalService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoUnidadeSaudeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoDoseImunobiologicoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoEstrategiaVacinacaoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoLocalAplicacaoVacinaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemDadoTranspService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoViaAdministracaoVacinaService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.bradebex.esus.cds.services.api.FichaVacinacaoService;
import br.gov.bradebex.esus.sql.util.Record;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring component whose dimension services and sequence manager arrive through the constructor,
 * while the vaccination-form service is field-injected. Instances keep no per-row state, so one
 * bean can serve successive load calls.
 */
@Component
public class FatoVacinacaoVacinaImpl {

    /**
     * Mutable carrier with no validation; load reads every getter once, so any rule about which
     * fields may be null is enforced only by what load and the services do with them.
     */
    public static class FatoVacinacaoVacinaDTO {

        /**
         * Copied unchanged into the coFatVacinacao column of the row.
         */
        private Long coFatVacinacao;
        private String uuidFicha;
        private String uuidDadoTransp;
        private Long tipoFicha;
        private Long tipoOrigemDadoTransp;
        private Integer cdsTipoOrigem;
        private String codigoIbgeMunicipio;
        private Integer nuAtendimento;
        private Date data;
        /**
         * Must be non-null before load runs: load calls getCnes, getCboProfissional, getIne and
         * getCnsProfissional on it without a null check, so a missing value throws
         * NullPointerException.
         */
        private LotacaoFicha lotacaoPrincipal;
        /**
         * Read only when stRegistroAnterior is exactly TRUE; otherwise the ordinary data field
         * supplies the applied-vaccine date.
         */
        private Date dataRegistroAnterior;
        /**
         * Treated as false when null, both for the stored 1/0 flag and for choosing the
         * applied-vaccine date.
         */
        private Boolean stRegistroAnterior;
        private Long doseImunobiologico;
        private Long estrategiaVacinacao;
        private Long imunobiologico;
        /**
         * Not stored directly; setFabricante may replace it with a normalized name before it
         * reaches noFabricante.
         */
        private String fabricante;
        private String lote;
        private Long grupoAtendimento;
        private Long viaAdmVacina;
        private Long localAplVacina;
        private String cboPrescritor;
        private String motivoIndicacaoCid10;
        /**
         * Passed to booleanExpressionNoNull without a null check of its own, unlike
         * stAplicadoExterior.
         */
        private Boolean stPesquisaClinica;
        private String anvisaProtocoloEstudo;
        private String anvisaProtocoloVersao;
        private String anvisaNumeroRegistro;
        /**
         * A null value is kept as a null column value instead of being converted.
         */
        private Boolean stAplicadoExterior;
        
        public Long getCoFatVacinacao() {
            return coFatVacinacao;
        }

        public String getUuidFicha() {
            return uuidFicha;
        }

        public String getUuidDadoTransp() {
            return uuidDadoTransp;
        }

        public Long getTipoFicha() {
            return tipoFicha;
        }

        public Long getTipoOrigemDadoTransp() {
            return tipoOrigemDadoTransp;
        }

        public Integer getCdsTipoOrigem() {
            return cdsTipoOrigem;
        }

        public String getCodigoIbgeMunicipio() {
            return codigoIbgeMunicipio;
        }

        public Integer getNuAtendimento() {
            return nuAtendimento;
        }

        public Date getData() {
            return data;
        }

        public LotacaoFicha getLotacaoPrincipal() {
            return lotacaoPrincipal;
        }

        public Date getDataRegistroAnterior() {
            return dataRegistroAnterior;
        }

        public Boolean getStRegistroAnterior() {
            return stRegistroAnterior;
        }

        public Long getDoseImunobiologico() {
            return doseImunobiologico;
        }

        public Long getEstrategiaVacinacao() {
            return estrategiaVacinacao;
        }

        public Long getImunobiologico() {
            return imunobiologico;
        }

        public String getFabricante() {
            return fabricante;
        }

        public String getLote() {
            return lote;
        }

        public Long getGrupoAtendimento() {
            return grupoAtendimento;
        }

        public Long getViaAdmVacina() {
            return viaAdmVacina;
        }

        public Long getLocalAplVacina() {
            return localAplVacina;
        }

        public String getCboPrescritor() {
            return cboPrescritor;
        }

        public String getMotivoIndicacaoCid10() {
            return motivoIndicacaoCid10;
        }

        public Boolean getStPesquisaClinica() {
            return stPesquisaClinica;
        }

        public String getAnvisaProtocoloEstudo() {
            return anvisaProtocoloEstudo;
        }

        public String getAnvisaProtocoloVersao() {
            return anvisaProtocoloVersao;
        }

        public String getAnvisaNumeroRegistro() {
            return anvisaNumeroRegistro;
        }

        public Boolean getStAplicadoExterior() {
            return stAplicadoExterior;
        }

        public void setCoFatVacinacao(final Long coFatVacinacao) {
            this.coFatVacinacao = coFatVacinacao;
        }

        public void setUuidFicha(final String uuidFicha) {
            this.uuidFicha = uuidFicha;
        }

        public void setUuidDadoTransp(final String uuidDadoTransp) {
            this.uuidDadoTransp = uuidDadoTransp;
        }

        public void setTipoFicha(final Long tipoFicha) {
            this.tipoFicha = tipoFicha;
        }

        public void setTipoOrigemDadoTransp(final Long tipoOrigemDadoTransp) {
            this.tipoOrigemDadoTransp = tipoOrigemDadoTransp;
        }

        public void setCdsTipoOrigem(final Integer cdsTipoOrigem) {
            this.cdsTipoOrigem = cdsTipoOrigem;
        }

        public void setCodigoIbgeMunicipio(final String codigoIbgeMunicipio) {
            this.codigoIbgeMunicipio = codigoIbgeMunicipio;
        }

        public void setNuAtendimento(final Integer nuAtendimento) {
            this.nuAtendimento = nuAtendimento;
        }

        public void setData(final Date data) {
            this.data = data;
        }

        public void setLotacaoPrincipal(final LotacaoFicha lotacaoPrincipal) {
            this.lotacaoPrincipal = lotacaoPrincipal;
        }

        public void setDataRegistroAnterior(final Date dataRegistroAnterior) {
            this.dataRegistroAnterior = dataRegistroAnterior;
        }

        public void setStRegistroAnterior(final Boolean stRegistroAnterior) {
            this.stRegistroAnterior = stRegistroAnterior;
        }

        public void setDoseImunobiologico(final Long doseImunobiologico) {
            this.doseImunobiologico = doseImunobiologico;
        }

        public void setEstrategiaVacinacao(final Long estrategiaVacinacao) {
            this.estrategiaVacinacao = estrategiaVacinacao;
        }

        public void setImunobiologico(final Long imunobiologico) {
            this.imunobiologico = imunobiologico;
        }

        public void setFabricante(final String fabricante) {
            this.fabricante = fabricante;
        }

        public void setLote(final String lote) {
            this.lote = lote;
        }

        public void setGrupoAtendimento(final Long grupoAtendimento) {
            this.grupoAtendimento = grupoAtendimento;
        }

        public void setViaAdmVacina(final Long viaAdmVacina) {
            this.viaAdmVacina = viaAdmVacina;
        }

        public void setLocalAplVacina(final Long localAplVacina) {
            this.localAplVacina = localAplVacina;
        }

        public void setCboPrescritor(final String cboPrescritor) {
            this.cboPrescritor = cboPrescritor;
        }

        public void setMotivoIndicacaoCid10(final String motivoIndicacaoCid10) {
            this.motivoIndicacaoCid10 = motivoIndicacaoCid10;
        }

        public void setStPesquisaClinica(final Boolean stPesquisaClinica) {
            this.stPesquisaClinica = stPesquisaClinica;
        }

        public void setAnvisaProtocoloEstudo(final String anvisaProtocoloEstudo) {
            this.anvisaProtocoloEstudo = anvisaProtocoloEstudo;
        }

        public void setAnvisaProtocoloVersao(final String anvisaProtocoloVersao) {
            this.anvisaProtocoloVersao = anvisaProtocoloVersao;
        }

        public void setAnvisaNumeroRegistro(final String anvisaNumeroRegistro) {
            this.anvisaNumeroRegistro = anvisaNumeroRegistro;
        }

        public void setStAplicadoExterior(final Boolean stAplicadoExterior) {
            this.stAplicadoExterior = stAplicadoExterior;
        }

    }

    /**
     * Feeds two columns: the professional's CBO taken from the lotação and the prescriber CBO,
     * each resolved in a separate lookupOrInsert call.
     */
    private final DimensaoCboService dimensaoCboService;
    private final DimensaoCidService dimensaoCidService;
    private final DimensaoEquipeService dimensaoEquipeService;
    private final DimensaoMunicipioService dimensaoMunicipioService;
    private final DimensaoProfissionalService dimensaoProfissionalService;
    private final DimensaoTempoService dimensaoTempoService;
    private final DimensaoTipoFichaService dimensaoTipoFichaService;
    /**
     * Supplies the surrogate key for coSeqFatVacinacaoVacina, one value per load call.
     */
    private final EtlSequenceManager etlSequenceManager;
    private final DimensaoUnidadeSaudeService dimensaoUnidadeSaudeService;
    private final DimensaoDoseImunobiologicoService dimensaoDoseImunobiologicoService;
    private final DimensaoEstrategiaVacinacaoService dimensaoEstrategiaVacinacaoService;
    private final DimensaoImunobiologicoService dimensaoImunobiologicoService;
	private final DimensaoTipoOrigemDadoTranspService dimensaoTipoOrigemDadoTranspService;
	/**
	 * Feeds the coDimCdsTipoOrigem column from the DTO's cdsTipoOrigem value.
	 */
	private final DimensaoTipoOrigemService dimensaoCdsTipoOrigemService;
	private final DimensaoGrupoAtendimentoService dimensaoGrupoAtendimentoService;
	private final DimensaoViaAdministracaoVacinaService dimensaoViaAdministracaoVacinaService;
	private final DimensaoLocalAplicacaoVacinaService dimensaoLocalAplicacaoVacinaService;
	
	/**
	 * Field-injected, so Spring sets it only after the constructor has run; the only code that
	 * reads it is setFabricante.
	 */
	@Autowired
	private FichaVacinacaoService fichaVacinacaoService;
	
	/**
	 * Only stores the collaborators; no argument is checked, so a null service surfaces later as a
	 * failure inside load.
	 */
	public FatoVacinacaoVacinaImpl(final DimensaoCboService dimensaoCboService,
								   final DimensaoCidService dimensaoCidService, final DimensaoEquipeService dimensaoEquipeService,
								   final DimensaoMunicipioService dimensaoMunicipioService,
								   final DimensaoProfissionalService dimensaoProfissionalService, final DimensaoTempoService dimensaoTempoService,
								   final DimensaoTipoFichaService dimensaoTipoFichaService, final EtlSequenceManager etlSequenceManager,
								   final DimensaoUnidadeSaudeService dimensaoUnidadeSaudeService,
								   final DimensaoDoseImunobiologicoService dimensaoDoseImunobiologicoService,
								   final DimensaoEstrategiaVacinacaoService dimensaoEstrategiaVacinacaoService,
								   final DimensaoImunobiologicoService dimensaoImunobiologicoService,
								   final DimensaoTipoOrigemDadoTranspService dimensaoTipoOrigemDadoTranspService, 
								   final DimensaoTipoOrigemService dimensaoCdsTipoOrigemService,
								   final DimensaoGrupoAtendimentoService dimensaoGrupoAtendimentoService, 
								   final DimensaoViaAdministracaoVacinaService dimensaoViaAdministracaoVacinaService,
								   final DimensaoLocalAplicacaoVacinaService dimensaoLocalAplicacaoVacinaService) {

        this.dimensaoCboService = dimensaoCboService;
        this.dimensaoCidService = dimensaoCidService;
        this.dimensaoEquipeService = dimensaoEquipeService;
        this.dimensaoMunicipioService = dimensaoMunicipioService;
        this.dimensaoProfissionalService = dimensaoProfissionalService;
        this.dimensaoTempoService = dimensaoTempoService;
        this.dimensaoTipoFichaService = dimensaoTipoFichaService;
        this.etlSequenceManager = etlSequenceManager;
        this.dimensaoUnidadeSaudeService = dimensaoUnidadeSaudeService;
        this.dimensaoDoseImunobiologicoService = dimensaoDoseImunobiologicoService;
        this.dimensaoEstrategiaVacinacaoService = dimensaoEstrategiaVacinacaoService;
        this.dimensaoImunobiologicoService = dimensaoImunobiologicoService;
        
        this.dimensaoTipoOrigemDadoTranspService = dimensaoTipoOrigemDadoTranspService;
        this.dimensaoCdsTipoOrigemService = dimensaoCdsTipoOrigemService;
        this.dimensaoGrupoAtendimentoService = dimensaoGrupoAtendimentoService;
        this.dimensaoViaAdministracaoVacinaService = dimensaoViaAdministracaoVacinaService;
        this.dimensaoLocalAplicacaoVacinaService = dimensaoLocalAplicacaoVacinaService;
	}

    /**
     * Each call creates a new record, takes one sequence value, resolves every dimension key with
     * the given context and queues the row through insertBatch. It does not run an insert itself.
     * No exception is caught here, so a failure in any lookup or in insertBatch reaches the caller
     * and leaves this row unqueued.
     */
    public void load(final ReportEtlContext reportEtlContext, final FatoVacinacaoVacinaDTO dto) throws ETLException {
        final Record record = new Record(tbFatVacinacaoVacina);
        
        // The key is drawn before any lookup, so a load that later fails has still consumed one
        // sequence value.
        record.set(tbFatVacinacaoVacina.coSeqFatVacinacaoVacina, etlSequenceManager.sequenceNextValue(sequenceOfColumn(tbFatVacinacaoVacina.coSeqFatVacinacaoVacina)));
        
        record.set(tbFatVacinacaoVacina.coFatVacinacao, dto.getCoFatVacinacao());
        // lookupOrInsert may create a municipality dimension row when the code is not yet known,
        // within the same context.
        record.set(tbFatVacinacaoVacina.coDimMunicipio, dimensaoMunicipioService.lookupOrInsert(reportEtlContext, dto.getCodigoIbgeMunicipio()));
        // The health unit, CBO, team and professional keys all come from the single LotacaoFicha,
        // so the row describes one lotação.
        record.set(tbFatVacinacaoVacina.coDimUnidadeSaude, dimensaoUnidadeSaudeService.lookupOrInsert(reportEtlContext, dto.getLotacaoPrincipal().getCnes()));
        record.set(tbFatVacinacaoVacina.coDimCbo, dimensaoCboService.lookupOrInsert(reportEtlContext, dto.getLotacaoPrincipal().getCboProfissional()));
        record.set(tbFatVacinacaoVacina.coDimEquipe, dimensaoEquipeService.lookupOrInsert(reportEtlContext, dto.getLotacaoPrincipal().getIne()));
        record.set(tbFatVacinacaoVacina.coDimProfissional, dimensaoProfissionalService.lookupOrInsert(reportEtlContext, dto.getLotacaoPrincipal().getCnsProfissional()));
        // The registration date always drives coDimTempo, whatever the back-dated flag says.
        record.set(tbFatVacinacaoVacina.coDimTempo, dimensaoTempoService.lookup(reportEtlContext, dto.getData()));
        // Picks the applied date: with stRegistroAnterior TRUE, data on day A and
        // dataRegistroAnterior on day B, coDimTempo points at day A and coDimTempoVacinaAplicada
        // at day B. With the flag FALSE or null, both columns resolve day A.
        record.set(tbFatVacinacaoVacina.coDimTempoVacinaAplicada, dimensaoTempoService.lookup(reportEtlContext, TRUE.equals(dto.getStRegistroAnterior())? dto.getDataRegistroAnterior() : dto.getData()));
        // Stored as the integer 1 or 0, so a null flag becomes 0 rather than null.
        record.set(tbFatVacinacaoVacina.stRegistroAnterior, (TRUE.equals(dto.getStRegistroAnterior()))? 1 : 0);
        // Keeps the null and non-null cases apart so that an unknown answer is stored as null.
        record.set(tbFatVacinacaoVacina.stAplicadoExterior, dto.getStAplicadoExterior()!=null? booleanExpression(dto.getStAplicadoExterior()) : null);
        // Type of form, data-transport origin and CDS origin use lookup only, never inserting new
        // dimension rows.
        record.set(tbFatVacinacaoVacina.coDimTipoFicha, dimensaoTipoFichaService.lookup(reportEtlContext, dto.getTipoFicha()));
        record.set(tbFatVacinacaoVacina.coDimTipoOrigemDadoTransp, dimensaoTipoOrigemDadoTranspService.lookup(reportEtlContext, dto.getTipoOrigemDadoTransp()));
        record.set(tbFatVacinacaoVacina.coDimCdsTipoOrigem, dimensaoCdsTipoOrigemService.lookup(reportEtlContext, dto.getCdsTipoOrigem()));
        record.set(tbFatVacinacaoVacina.nuUuidFicha, dto.getUuidFicha());
        record.set(tbFatVacinacaoVacina.nuUuidDadoTransp, dto.getUuidDadoTransp());
        
        // Dose and strategy use plain lookup, while care group and immunobiological use
        // lookupOrInsert and may add dimension rows.
        record.set(tbFatVacinacaoVacina.coDimDoseImunobiologico, dimensaoDoseImunobiologicoService.lookup(reportEtlContext, dto.getDoseImunobiologico()));
        record.set(tbFatVacinacaoVacina.coDimGrupoAtendimento, dimensaoGrupoAtendimentoService.lookupOrInsert(reportEtlContext, dto.getGrupoAtendimento()));
        record.set(tbFatVacinacaoVacina.coDimEstrategiaVacinacao, dimensaoEstrategiaVacinacaoService.lookup(reportEtlContext, dto.getEstrategiaVacinacao()));
        record.set(tbFatVacinacaoVacina.coDimImunobiologico, dimensaoImunobiologicoService.lookupOrInsert(reportEtlContext, dto.getImunobiologico()));
        
        // The batch string is stored as received, without any lookup.
        record.set(tbFatVacinacaoVacina.noLote, dto.getLote());
        record.set(tbFatVacinacaoVacina.coDimViaAdmVacina, dimensaoViaAdministracaoVacinaService.lookup(reportEtlContext, dto.getViaAdmVacina()));
        record.set(tbFatVacinacaoVacina.coDimLocalAplVacina, dimensaoLocalAplicacaoVacinaService.lookup(reportEtlContext, dto.getLocalAplVacina()));
        
        // The same CBO service as the lotação column, resolving the prescriber's CBO into its own
        // column.
        record.set(tbFatVacinacaoVacina.coDimCboPrescritor, dimensaoCboService.lookupOrInsert(reportEtlContext, dto.getCboPrescritor()));
        // The CID-10 indication reason goes through lookupOrInsert, so an unseen code can create a
        // CID dimension row.
        record.set(tbFatVacinacaoVacina.coDimCidMotivoIndicacao, dimensaoCidService.lookupOrInsert(reportEtlContext, dto.getMotivoIndicacaoCid10()));
        // Unlike stAplicadoExterior, the value goes through the helper whatever it is, with no
        // null branch here.
        record.set(tbFatVacinacaoVacina.stPesquisaClinica, booleanExpressionNoNull(dto.getStPesquisaClinica()));
        record.set(tbFatVacinacaoVacina.dsAnvisaProtocoloEstudo, dto.getAnvisaProtocoloEstudo());
        record.set(tbFatVacinacaoVacina.dsAnvisaProtocoloVersao, dto.getAnvisaProtocoloVersao());
        record.set(tbFatVacinacaoVacina.dsAnvisaNumeroRegistro, dto.getAnvisaNumeroRegistro());
        // The care number is copied as-is.
        record.set(tbFatVacinacaoVacina.nuAtendimento, dto.getNuAtendimento());
        
        // Set last, after every dimension key, through the helper that may call the
        // vaccination-form service.
        setFabricante(record, dto.getFabricante());
        
        // The record is queued on the context that also served every lookup above; this method
        // keeps no reference to it afterwards.
        reportEtlContext.insertBatch(record);
    }

    /**
     * Fills noFabricante from the DTO value. A null input stores null without calling the form
     * service. A non-null input stores the normalized name when the service returns one, and the
     * input itself when the service returns null. For example, an input the service does not
     * recognize comes back as null and the raw input is stored.
     */
    private void setFabricante(Record record, String fabricante) {
    	if (fabricante!=null) {
    		// Prefers the normalized name of an already known manufacturer
    		String fabricanteExistente = fichaVacinacaoService.getFabricanteNormalizado(fabricante);
    		// requireNonNullElse throws only when both arguments are null, which cannot happen
    		// here because this branch runs only with a non-null fabricante.
    		record.set(tbFatVacinacaoVacina.noFabricante, requireNonNullElse(fabricanteExistente, fabricante));
    	} else {
    		// The cast gives the null literal the column's String type for the call.
    		record.set(tbFatVacinacaoVacina.noFabricante, (String)null);
    	}
	}

}
