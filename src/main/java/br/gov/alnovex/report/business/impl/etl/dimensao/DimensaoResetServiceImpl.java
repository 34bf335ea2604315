/*
 * Resets dimension tables as a paginated ETL step, with one NormalizeService per page. pages
 * decides whether the reset runs. It gives min 0 when the report-processing DTO carries a
 * processing mark, or when the last completed ETL run is older than the last CNES import.
 * Otherwise it gives a null min. process picks the service at index idMin of a freshly built list
 * and calls resetDimensao until it returns true. Both date lookups query through the shared
 * SQLContext.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.NormalizeService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoAldeiaService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCboService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCiapService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCidService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoDseiService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoEquipeService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoGrupoAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoGrupoCboService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoImunobiologicoService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoInepService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoPoloBaseService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoPovoComunidadeTradicionalService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProcedimentosService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProfissionalService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoUfService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoUnidadeSaudeService;
import br.gov.alnovex.report.business.impl.etl.ReportEtlStarterContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.alnovex.report.common.api.processamento.DadosProcessamentoRelatorioDTO;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDadoRelProcessamento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbImportacaoCnes;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.query.DateTimeSubQuery;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Component
public class DimensaoResetServiceImpl implements PaginationProcessor {

	@Inject SQLContext sqlContext;
	@Inject private DimensaoCboService dimensaoCboService;
	@Inject private DimensaoEquipeService dimensaoEquipeService;
	@Inject private DimensaoMunicipioService dimensaoMunicipioService;
	@Inject private DimensaoProfissionalService dimensaoProfissionalService;
	@Inject private DimensaoUfService dimensaoUfService;
	@Inject private DimensaoUnidadeSaudeService dimensaoUnidadeSaudeService;
	@Inject private DimensaoCiapService dimensaoCiapService;
	@Inject private DimensaoCidService dimensaoCidService;
	@Inject private DimensaoProcedimentosService dimensaoProcedimentosService;
	@Inject private DimensaoImunobiologicoService dimensaoImunobiologicoService;
	@Inject private DimensaoGrupoCboService dimensaoGrupoCboService;
	@Inject private DimensaoInepService dimensaoInepService;
	@Inject private DimensaoGrupoAtendimentoService dimensaoGrupoAtendimentoService;
	@Inject private DimensaoPovoComunidadeTradicionalService povoComunidadeTradicionalService;
	@Inject private DimensaoDseiService dseiService;
	@Inject private DimensaoPoloBaseService poloBaseService;
	@Inject private DimensaoAldeiaService aldeiaService;
	
	
	/**
	 * A service's position here is its page index. This list has 17 entries and puts grupo CBO
	 * first. Unlike the normalization list, it has no especialidade, catMat, forma farmaceutica or
	 * agrupador filter entries.
	 */
	public List<NormalizeService> getNormalizes(){
		
		List<NormalizeService> normalizes = new ArrayList<NormalizeService>();
		normalizes.add(dimensaoGrupoCboService);
		normalizes.add(dimensaoEquipeService);
		normalizes.add(dimensaoProfissionalService);
		normalizes.add(dimensaoCboService);
		normalizes.add(dimensaoUnidadeSaudeService);
		normalizes.add(dimensaoMunicipioService);
		normalizes.add(dimensaoUfService);
		normalizes.add(dimensaoProcedimentosService);
		normalizes.add(dimensaoCiapService);
		normalizes.add(dimensaoCidService);
		normalizes.add(dimensaoImunobiologicoService);
		normalizes.add(dimensaoInepService);
		normalizes.add(dimensaoGrupoAtendimentoService);
		normalizes.add(povoComunidadeTradicionalService);
		normalizes.add(aldeiaService);
		normalizes.add(poloBaseService);
		normalizes.add(dseiService);
		
		return normalizes;
		
	}
	
	@Override
	public MinMaxPagination pages(ReportEtlChannelContext context) throws ETLException {
		
		// Example: if the last completed ETL is dated day 10 and the last CNES import day 12, the
		// reset runs and min is 0. With no processing mark and the ETL dated after the import, min
		// is null.
		Long min = isExecuteReset(context) ? 0L : null;
		// max is 16 for the 17 services, whether or not the reset runs.
		Long max = this.getNormalizes().size() - 1L;
		return new MinMaxPagination(min, max, 1);
		
	}
	
	@Override
	@Transactional(propagation=Propagation.NOT_SUPPORTED)
	public boolean process(ReportEtlChannelContext context, Long idMin, Long idMax) throws ETLException {
		
		// Only idMin is used as the list index. resetDimensao is called again until it returns
		// true, with no retry limit or pause between calls.
		NormalizeService normalizeService = this.getNormalizes().get(idMin.intValue());
		while(!normalizeService.resetDimensao());
		
		return true;
	}
	
	private boolean isExecuteReset(ReportEtlChannelContext context) {
		
		Date ultimaDataProcessamentoEtl = getDataInicioUltimoProcessamentoConcluido();
		Date ultimaDataImportacaoCnes = getDataUltimaImportacaoCnes();
		
		// With no completed ETL run recorded, the epoch is used, so any CNES import date after it
		// makes the ETL date earlier and triggers the reset.
		if(ultimaDataProcessamentoEtl == null)
			ultimaDataProcessamentoEtl = new Date(0L);
		// With no CNES import recorded, the current time is used, so an ETL run recorded in the
		// past still compares as earlier and the reset runs.
		if(ultimaDataImportacaoCnes == null)
			ultimaDataImportacaoCnes = new Date();
		
		// Requires the starter to have stored a DTO under DADOS_PROCESSAMENTO_RELATORIO, since
		// getDataMarcaProcessamento is called on it directly. Any non-null processing mark forces
		// the reset regardless of the two dates.
		DadosProcessamentoRelatorioDTO dadosProcessamentoRelatorioDTO = context.getValue(ReportEtlStarterContext.DADOS_PROCESSAMENTO_RELATORIO, DadosProcessamentoRelatorioDTO.class);
		if (dadosProcessamentoRelatorioDTO.getDataMarcaProcessamento() != null) {
			return true;
		}
		
		// before is strict, so equal dates do not trigger a reset.
		return ultimaDataProcessamentoEtl.before(ultimaDataImportacaoCnes);
	}
	
	private Timestamp getDataUltimaImportacaoCnes(){
		
		// Returns the greatest dtRelatorio in the CNES import table. On an empty table, SQL MAX
		// yields NULL, which the caller replaces with the current time.
		return sqlContext.newQuery().from(QTbImportacaoCnes.tbImportacaoCnes).uniqueResult(QTbImportacaoCnes.tbImportacaoCnes.dtRelatorio.max());
	}
	
	/**
	 * Selects the rows whose dtProcessamentoProducao equals the table's maximum, orders them by
	 * dtProcessamentoInicio descending and returns dtProcessamentoProducao of the first. The
	 * result is therefore that maximum itself, and the ordering only picks among rows sharing it.
	 * On an empty table the subquery is NULL, no row matches and the caller substitutes the epoch.
	 */
	public Date getDataInicioUltimoProcessamentoConcluido() {
		DateTimeSubQuery<Timestamp> maxDataProcessamentoCadastros = new SQLSubQuery()
				.from(QTbDadoRelProcessamento.tbDadoRelProcessamento).unique(QTbDadoRelProcessamento.tbDadoRelProcessamento.dtProcessamentoProducao.max());

		return sqlContext.newQuery()
				.from(QTbDadoRelProcessamento.tbDadoRelProcessamento)
				.where(QTbDadoRelProcessamento.tbDadoRelProcessamento.dtProcessamentoProducao.eq(maxDataProcessamentoCadastros))
				.orderBy(QTbDadoRelProcessamento.tbDadoRelProcessamento.dtProcessamentoInicio.desc())
				.singleResult(QTbDadoRelProcessamento.tbDadoRelProcessamento.dtProcessamentoProducao);
	}

}
