/*
 * Turns one Zika and microcephaly complementary form into a single row of the complementary fact
 * table and then records the form in the general form fact. The request entry converts the raw
 * request into the typed transport and delegates to an overload that also accepts a ready
 * transport. That overload resolves the form type, city, time and shift dimensions, fills the
 * single staffing from the header and copies the citizen's CNS and the responsible family member's
 * CNS. It then stores a result code and a date for each of six exams. The row is queued in the
 * context's batch before the form fact is written.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import static br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha.codigo;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.utilDateToSqlDate;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTurnoService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaTransport;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatComplementar;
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
 * Zika / microcephaly complementary form (FC): one complementary fact row with the result and date
 * of each exam.
 */
@Component
public class ExtractFichaComplementarService extends AbstractSetpExtractStarter {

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
    private DimensaoTurnoService dimensaoTurnoService;

    /**
     * Its id becomes tipoFicha, the form type stored in both fact rows.
     */
    @Override
    public TipoDadoTranspEnum tipoDadoTransp() {
        return TipoDadoTranspEnum.CDS_FICHA_COMPLEMENTAR_ZIKA_MICROCEFALIA;
    }

    /**
     * Casts the converted transport to this form's type and delegates with the request's origin
     * type and uuid.
     */
    @Override
    public void extract(ReportEtlContext reportEtlContext, TransportProcessorRequestDto request) throws TransportValidationException,
            Thrift2DtoConversionException, ETLException, TransportVersionNotSupportedException {
        FichaComplementarZikaMicrocefaliaTransport transport = (FichaComplementarZikaMicrocefaliaTransport) cdsProcessor.processTransportMigrated(request);
        extract(reportEtlContext, transport, tipoDadoTransp().getId(), request.getTpOrigemDadoTransp(), request.getUuidDadoTransp());
    }

    /**
     * The same staffing value feeds the fact row and fatoFichas, so both describe the same
     * professional.
     */
    public void extract(ReportEtlContext reportEtlContext, FichaComplementarZikaMicrocefaliaTransport transport, Long tipoFicha,
            Long tipoOrigemDadoTransp, String uuidDadoTransp) throws ETLException {
        // Local alias of the complementary fact table; all columns below are read from it.
        QTbFatComplementar table = QTbFatComplementar.tbFatComplementar;
        UnicaLotacaoHeaderTransport header = transport.getHeaderTransport();
        // This form's header has a single staffing, so only one set of staffing columns exists.
        LotacaoFicha lotacao = ExtractLotacaoHeaderFicha.extract(header);

        Record record = new Record(table);
        // A new key is drawn from the sequence for every call, so each form gives a new row.
        record.set(table.coSeqFatComplementar, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(table.coSeqFatComplementar)));
        record.set(table.nuUuidFicha, transport.getUuidFicha());
        record.set(table.coDimTipoFicha, dimensaoTipoFichaService.lookup(reportEtlContext, tipoFicha));
        record.set(table.coDimMunicipio, dimensaoMunicipioService.lookupOrInsert(reportEtlContext, header.getCodigoIbgeMunicipio()));
        record.set(table.coDimTempo, dimensaoTempoService.lookup(reportEtlContext, header.getDataAtendimento()));
        record.set(table.coDimTurno, dimensaoTurnoService.lookup(reportEtlContext, transport.getTurno()));
        // Staffing goes to the unsuffixed professional, CBO, unit and team columns.
        dimensoesFicha.lotacao(reportEtlContext, record, lotacao, table.coDimProfissional, table.coDimCbo, table.coDimUnidadeSaude, table.coDimEquipe);
        record.set(table.nuCns, ExtractDimensoesFicha.cns(transport.getCnsCidadao()));
        // The responsible family member's CNS is stored as received, unlike the citizen CNS, which
        // goes through cns().
        record.set(table.nuCnsResponsavel, transport.getCnsResponsavelFamiliar());
        // Each exam takes two columns: codigo turns the result into its stored code, and the date
        // becomes an SQL date; the same pattern repeats for all six exams.
        record.set(table.stTesteOlhinho, codigo(transport.getResultadoTesteOlhinho()));
        record.set(table.dtTesteOlhinho, utilDateToSqlDate(transport.getDataTesteOlhinho()));
        record.set(table.stTesteOrelhinha, codigo(transport.getResultadoTesteOrelhinha()));
        record.set(table.dtTesteOrelhinha, utilDateToSqlDate(transport.getDataTesteOrelhinha()));
        record.set(table.stExameFundoOlho, codigo(transport.getResultadoExameFundoOlho()));
        record.set(table.dtExameFundoOlho, utilDateToSqlDate(transport.getDataExameFundoOlho()));
        record.set(table.stTransfontanela, codigo(transport.getResultadoTransfontanela()));
        record.set(table.dtTransfontanela, utilDateToSqlDate(transport.getDataTransfontanela()));
        record.set(table.stTomografia, codigo(transport.getResultadoTomografia()));
        record.set(table.dtTomografia, utilDateToSqlDate(transport.getDataTomografia()));
        record.set(table.stRessonancia, codigo(transport.getResultadoRessonancia()));
        record.set(table.dtRessonancia, utilDateToSqlDate(transport.getDataRessonancia()));
        // Queued in the batch before the form fact is recorded.
        reportEtlContext.insertBatch(record);

        // Records the form in the general form fact from the header's city and date and the
        // request's origin and uuid.
        dimensoesFicha.fatoFichas(reportEtlContext, lotacao, header.getCodigoIbgeMunicipio(), header.getDataAtendimento(), tipoFicha,
                tipoOrigemDadoTransp, transport.getTpCdsOrigem(), transport.getUuidFicha(), uuidDadoTransp);
    }

}
