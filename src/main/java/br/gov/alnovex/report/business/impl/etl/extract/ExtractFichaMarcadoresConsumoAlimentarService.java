/*
 * Turns one food consumption markers form into a single fact row that holds the staffing, city and
 * date of the service, the citizen's CNS, CPF, birth date, age band and sex, and the place of
 * care. The request entry converts the raw request into the typed transport and delegates to an
 * overload that also accepts a ready transport. That overload looks up each dimension, queues the
 * row in the context's batch and then records the form in the general form fact.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.utilDateToSqlDate;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoFaixaEtariaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoLocalAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSexoService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.consumoalimentar.FichaConsumoAlimentarTransport;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatMarcaConsumoAlimnt;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;
import br.gov.bradebex.esus.transport.exception.Thrift2DtoConversionException;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;
import br.gov.bradebex.esus.util.transport.TransportProcessorImpl;
import br.gov.bradebex.esus.util.transport.TransportProcessorRequestDto;
import br.gov.bradebex.esus.util.transport.TransportValidationException;
import br.gov.bradebex.esus.util.transport.TransportVersionNotSupportedException;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Food consumption markers form (FMCA): one fact row of who was assessed, where and when.
 */
@Component
public class ExtractFichaMarcadoresConsumoAlimentarService extends AbstractSetpExtractStarter {

    /**
     * Converts the request into the typed transport before any field is read.
     */
    @Inject
    private TransportProcessorImpl cdsProcessor;

    /**
     * Gives the fact row's primary key from its column sequence.
     */
    @Inject
    private EtlSequenceManager etlSequenceManager;

    @Inject
    private ExtractDimensoesFicha dimensoesFicha;

    @Inject
    private DimensaoMunicipioService dimensaoMunicipioService;

    @Inject
    private DimensaoTempoService dimensaoTempoService;

    @Inject
    private DimensaoTipoFichaService dimensaoTipoFichaService;

    @Inject
    private DimensaoFaixaEtariaService dimensaoFaixaEtariaService;

    @Inject
    private DimensaoSexoService dimensaoSexoService;

    @Inject
    private DimensaoLocalAtendimentoService dimensaoLocalAtendimentoService;

    /**
     * Its id becomes tipoFicha, the form type stored in both fact rows.
     */
    @Override
    public TipoDadoTranspEnum tipoDadoTransp() {
        return TipoDadoTranspEnum.CDS_FICHA_CONSUMO_ALIMENTAR;
    }

    /**
     * Casts the converted transport to this form's type and delegates with the request's origin
     * type and uuid.
     */
    @Override
    public void extract(ReportEtlContext reportEtlContext, TransportProcessorRequestDto request) throws TransportValidationException,
            Thrift2DtoConversionException, ETLException, TransportVersionNotSupportedException {
        FichaConsumoAlimentarTransport transport = (FichaConsumoAlimentarTransport) cdsProcessor.processTransportMigrated(request);
        extract(reportEtlContext, transport, tipoDadoTransp().getId(), request.getTpOrigemDadoTransp(), request.getUuidDadoTransp());
    }

    /**
     * The staffing is taken once from the header and used for both the fact row and fatoFichas.
     */
    public void extract(ReportEtlContext reportEtlContext, FichaConsumoAlimentarTransport transport, Long tipoFicha,
            Long tipoOrigemDadoTransp, String uuidDadoTransp) throws ETLException {
        QTbFatMarcaConsumoAlimnt table = QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt;
        UnicaLotacaoHeaderTransport header = transport.getHeaderTransport();
        LotacaoFicha lotacao = ExtractLotacaoHeaderFicha.extract(header);

        Record record = new Record(table);
        // A new key is drawn from the sequence for each form, before any other column.
        record.set(table.coSeqFatMarcaConsumoAlimnt, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(table.coSeqFatMarcaConsumoAlimnt)));
        record.set(table.nuUuidFicha, transport.getUuidFicha());
        record.set(table.coDimTipoFicha, dimensaoTipoFichaService.lookup(reportEtlContext, tipoFicha));
        // City uses lookupOrInsert and can add a dimension row; the other dimensions here only use
        // lookup.
        record.set(table.coDimMunicipio, dimensaoMunicipioService.lookupOrInsert(reportEtlContext, header.getCodigoIbgeMunicipio()));
        record.set(table.coDimTempo, dimensaoTempoService.lookup(reportEtlContext, header.getDataAtendimento()));
        dimensoesFicha.lotacao(reportEtlContext, record, lotacao, table.coDimProfissional, table.coDimCbo, table.coDimUnidadeSaude, table.coDimEquipe);
        record.set(table.nuCns, ExtractDimensoesFicha.cns(transport.getCnsCidadao()));
        // Both identifiers go through the helper's normalizers, cns and cpf, before storage.
        record.set(table.nuCpfCidadao, ExtractDimensoesFicha.cpf(transport.getCpfCidadao()));
        record.set(table.dtNascimento, utilDateToSqlDate(transport.getDataNascimento()));
        // The age band is worked out from the attendance date in the header and the birth date, so
        // it reflects the age on the day of care.
        record.set(table.coDimFaixaEtaria, dimensaoFaixaEtariaService.lookup(reportEtlContext, header.getDataAtendimento(), transport.getDataNascimento()));
        record.set(table.coDimSexo, dimensaoSexoService.lookup(reportEtlContext, transport.getSexo()));
        // Place of care is the only care-specific field taken into this row.
        record.set(table.coDimLocalAtendimento, dimensaoLocalAtendimentoService.lookup(reportEtlContext, transport.getLocalAtendimento()));
        // Queued in the batch before the form fact is recorded.
        reportEtlContext.insertBatch(record);

        // Records the form in the general form fact with the header's city and date and the
        // request's origin and uuid.
        dimensoesFicha.fatoFichas(reportEtlContext, lotacao, header.getCodigoIbgeMunicipio(), header.getDataAtendimento(), tipoFicha,
                tipoOrigemDadoTransp, transport.getTpCdsOrigem(), transport.getUuidFicha(), uuidDadoTransp);
    }

}
