/*
 * Writes one row of the general fichas fact per call. load takes a FatoFichasDTO and draws the row
 * key from the sequence of its key column. It then turns municipality, unit, team, ficha type,
 * transport origin, CDS origin and date into dimension keys, copies the two uuids and queues the
 * record on the context's batch. In the code shown, ExtractDimensoesFicha.fatoFichas is the
 * caller, filling the DTO from a ficha's lotação.
 */
package br.gov.alnovex.report.business.impl.etl.fato.fichas;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoEquipeService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoUnidadeSaudeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemDadoTranspService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFichas;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;

import java.util.Date;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.springframework.stereotype.Component;

/**
 * Writes the one row every extracted ficha leaves in the general fichas fact: where and when it was
 * made, its type and origin. The production period is read from these rows.
 */
@Component
public class FatoFichasServiceImpl {

	@Inject
	private EtlSequenceManager etlSequenceManager;

	@Inject
	private DimensaoMunicipioService dimensaoMunicipioService;

	@Inject
	private DimensaoUnidadeSaudeService dimensaoUnidadeSaudeService;

	@Inject
	private DimensaoEquipeService dimensaoEquipeService;

	@Inject
	private DimensaoTipoFichaService dimensaoTipoFichaService;

	@Inject
	private DimensaoTipoOrigemDadoTranspService dimensaoTipoOrigemDadoTranspService;

	@Inject
	private DimensaoTipoOrigemService dimensaoTipoOrigemService;

	@Inject
	private DimensaoTempoService dimensaoTempoService;

	public void load(ReportEtlContext reportEtlContext, FatoFichasDTO dto) throws ETLException {
		final QTbFatFichas table = QTbFatFichas.tbFatFichas;
		final Record record = new Record(table);
		record.set(table.coSeqFatFichas, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(table.coSeqFatFichas)));
		// Municipality, unit and team use lookupOrInsert; ficha type, the two origins and time use
		// lookup, receiving the Long or Integer codes as given.
		record.set(table.coDimMunicipio, dimensaoMunicipioService.lookupOrInsert(reportEtlContext, dto.getCodigoIbgeMunicipio()));
		record.set(table.coDimUnidadeSaude, dimensaoUnidadeSaudeService.lookupOrInsert(reportEtlContext, dto.getCnes()));
		record.set(table.coDimEquipe, dimensaoEquipeService.lookupOrInsert(reportEtlContext, dto.getIne()));
		record.set(table.coDimTipoFicha, dimensaoTipoFichaService.lookup(reportEtlContext, dto.getTipoFicha()));
		record.set(table.coDimTipoOrigemDadoTransp, dimensaoTipoOrigemDadoTranspService.lookup(reportEtlContext, dto.getTipoOrigemDadoTransp()));
		record.set(table.coDimCdsTipoOrigem, dimensaoTipoOrigemService.lookup(reportEtlContext, dto.getCdsTipoOrigem()));
		record.set(table.nuUuidFicha, dto.getUuidFicha());
		record.set(table.nuUuidDadoTransp, dto.getUuidDadoTransp());
		// Time is resolved from the DTO's Date; a null date is handed to the time service
		// unchanged.
		record.set(table.coDimTempo, dimensaoTempoService.lookup(reportEtlContext, dto.getData()));
		// The row is only queued on the context here; load returns nothing, so callers never see
		// its key.
		reportEtlContext.insertBatch(record);
	}

	@Getter
	@Setter
	public static class FatoFichasDTO {

		private String codigoIbgeMunicipio;
		private String cnes;
		private String ine;
		private Long tipoFicha;
		private Long tipoOrigemDadoTransp;
		private Integer cdsTipoOrigem;
		private String uuidFicha;
		private String uuidDadoTransp;
		private Date data;

	}

}
