/*
 * Turns one home care eligibility assessment form into a single row of the eligibility fact table,
 * then records the form in the shared form fact through the helper. The public entry converts the
 * incoming request into the transport and hands it to an overload that can also be called with a
 * ready transport. That overload resolves each dimension key through the injected dimension
 * services and copies the citizen fields straight from the transport. It then turns the lists of
 * assessed conditions and ineligibility reasons into one flag column per option and queues the row
 * in the context's batch.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import static br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha.marcado;
import static br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha.marcar;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.booleanExpressionNoNull;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.utilDateToSqlDate;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCidService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoCuidadorService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoEtniaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoFaixaEtariaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoModalidadeADService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoNacionalidadeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoPaisService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoProcedenciaOrigemService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoRacaCorService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSexoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoElegibilidadeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoLogradouroService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTurnoService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.bradebex.esus.cds.transport.dto.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.VariasLotacoesHeaderTransport;
import br.gov.bradebex.esus.model.res.enums.TipoInelegivelDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAvaliacaoElegibilidade;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;
import br.gov.bradebex.esus.transport.exception.Thrift2DtoConversionException;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;
import br.gov.bradebex.esus.util.transport.TransportProcessorImpl;
import br.gov.bradebex.esus.util.transport.TransportProcessorRequestDto;
import br.gov.bradebex.esus.util.transport.TransportValidationException;
import br.gov.bradebex.esus.util.transport.TransportVersionNotSupportedException;

import com.mysema.query.types.path.NumberPath;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Home care eligibility assessment (FAE): one fact row with the citizen, the conditions found, the
 * conclusion and the reasons for ineligibility.
 */
@Component
public class ExtractFichaAvaliacaoElegibilidadeService extends AbstractSetpExtractStarter {

    /**
     * Shared alias of the fact table, used for every column written and by the reason-to-column
     * map below, which is why it must be declared before that map.
     */
    private static final QTbFatAvaliacaoElegibilidade TABLE = QTbFatAvaliacaoElegibilidade.tbFatAvaliacaoElegibilidade;

    /**
     * Maps each ineligibility reason to its flag column; the EnumMap walks its keys in enum
     * declaration order, so columns are always set in that order, and a reason with no entry here
     * never gets a column.
     */
    private static final Map<TipoInelegivelDbEnum, NumberPath<Integer>> INELEGIBILIDADES = new EnumMap<>(TipoInelegivelDbEnum.class);

    static {
        // Filled once when the class loads; the extract loop only reads this map, so all calls
        // share it.
        INELEGIBILIDADES.put(TipoInelegivelDbEnum.INSTABILIDADE_CLINICA, TABLE.stInelegivelInstabilClinica);
        INELEGIBILIDADES.put(TipoInelegivelDbEnum.NECESSIDADE_PROPEDEUTICA, TABLE.stInelegivelNecessidPropede);
        INELEGIBILIDADES.put(TipoInelegivelDbEnum.OUTRO_MOTIVO, TABLE.stInelegivelOutroMotivoCli);
        INELEGIBILIDADES.put(TipoInelegivelDbEnum.AUSENCIA_CUIDADOR, TABLE.stInelegivelAusenciaCuidad);
        INELEGIBILIDADES.put(TipoInelegivelDbEnum.OUTRAS_CONDICOES_SOCIAIS, TABLE.stInelegivelOutraCondiSoci);
    }

    /**
     * Converts the raw request into the typed transport, possibly from an older layout, before
     * anything is read from it.
     */
    @Inject
    private TransportProcessorImpl cdsProcessor;

    /**
     * Gives the primary key of the fact row from the column's own sequence.
     */
    @Inject
    private EtlSequenceManager etlSequenceManager;

    /**
     * Shared helper that writes the four staffing dimension columns and the general form fact row.
     */
    @Inject
    private ExtractDimensoesFicha dimensoesFicha;

    /**
     * Used three times with lookupOrInsert: for the service's city, the citizen's birth city and
     * the residence city, each into its own column.
     */
    @Inject
    private DimensaoMunicipioService dimensaoMunicipioService;

    @Inject
    private DimensaoTempoService dimensaoTempoService;

    @Inject
    private DimensaoCidService dimensaoCidService;

    @Inject
    private DimensaoTipoFichaService dimensaoTipoFichaService;

    @Inject
    private DimensaoTurnoService dimensaoTurnoService;

    @Inject
    private DimensaoFaixaEtariaService dimensaoFaixaEtariaService;

    @Inject
    private DimensaoSexoService dimensaoSexoService;

    @Inject
    private DimensaoRacaCorService dimensaoRacaCorService;

    @Inject
    private DimensaoEtniaService dimensaoEtniaService;

    @Inject
    private DimensaoNacionalidadeService dimensaoNacionalidadeService;

    @Inject
    private DimensaoPaisService dimensaoPaisService;

    @Inject
    private DimensaoTipoLogradouroService dimensaoTipoLogradouroService;

    @Inject
    private DimensaoProcedenciaOrigemService dimensaoProcedenciaOrigemService;

    @Inject
    private DimensaoModalidadeADService dimensaoModalidadeADService;

    @Inject
    private DimensaoTipoElegibilidadeService dimensaoTipoElegibilidadeService;

    @Inject
    private DimensaoCuidadorService dimensaoCuidadorService;

    /**
     * The id of this type is passed on as tipoFicha, so it decides the form type dimension stored
     * in the row.
     */
    @Override
    public TipoDadoTranspEnum tipoDadoTransp() {
        return TipoDadoTranspEnum.CDS_FICHA_AVALIACAO_ELEGIBILIDADE;
    }

    /**
     * Entry point: converts the request, casts the result to this form's transport and delegates,
     * passing on the request's origin type and uuid for the general form fact.
     */
    @Override
    public void extract(ReportEtlContext reportEtlContext, TransportProcessorRequestDto request) throws TransportValidationException,
            Thrift2DtoConversionException, ETLException, TransportVersionNotSupportedException {
        FichaAvaliacaoElegibilidadeTransport transport = (FichaAvaliacaoElegibilidadeTransport) cdsProcessor.processTransportMigrated(request);
        extract(reportEtlContext, transport, tipoDadoTransp().getId(), request.getTpOrigemDadoTransp(), request.getUuidDadoTransp());
    }

    /**
     * The order matters: the fact row is queued before fatoFichas runs, and both use the same
     * staffing data taken once from the header.
     */
    public void extract(ReportEtlContext reportEtlContext, FichaAvaliacaoElegibilidadeTransport transport, Long tipoFicha,
            Long tipoOrigemDadoTransp, String uuidDadoTransp) throws ETLException {
        VariasLotacoesHeaderTransport header = transport.getHeaderTransport();
        // Primary staffing of the header; the shared second staffing is taken from the same header
        // below.
        LotacaoFicha lotacao = ExtractLotacaoHeaderFicha.extract(header);

        Record record = new Record(TABLE);
        // The key comes from the sequence before any column is filled, so every row gets a fresh
        // value even when lookups fail later.
        record.set(TABLE.coSeqFatAvaliacaoElegibldd, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(TABLE.coSeqFatAvaliacaoElegibldd)));
        record.set(TABLE.nuUuidFicha, transport.getUuidFicha());
        // The form type, time, shift and static dimensions only use lookup, while city and CID use
        // lookupOrInsert and can add new dimension rows during the extract.
        record.set(TABLE.coDimTipoFicha, dimensaoTipoFichaService.lookup(reportEtlContext, tipoFicha));
        record.set(TABLE.coDimMunicipio, dimensaoMunicipioService.lookupOrInsert(reportEtlContext, header.getCodigoIbgeMunicipio()));
        record.set(TABLE.coDimTempo, dimensaoTempoService.lookup(reportEtlContext, header.getDataAtendimento()));
        record.set(TABLE.coDimTurno, dimensaoTurnoService.lookup(reportEtlContext, transport.getTurno()));
        // Primary professional, CBO, unit and team go to the columns ending in 1.
        dimensoesFicha.lotacao(reportEtlContext, record, lotacao, TABLE.coDimProfissional1, TABLE.coDimCbo1, TABLE.coDimUnidadeSaude1, TABLE.coDimEquipe1);
        // The shared staffing, when present, fills the columns ending in 2 through the same
        // helper.
        dimensoesFicha.lotacao(reportEtlContext, record, ExtractLotacaoHeaderFicha.extractCompartilhado(header), TABLE.coDimProfissional2,
                TABLE.coDimCbo2, TABLE.coDimUnidadeSaude2, TABLE.coDimEquipe2);

        record.set(TABLE.nuCns, ExtractDimensoesFicha.cns(transport.getCnsCidadao()));
        record.set(TABLE.dtNascimento, utilDateToSqlDate(transport.getDataNascimento()));
        // The age band comes from the birth date and the attendance date in the header, not from
        // today, so reloading an old form gives the same band.
        record.set(TABLE.coDimFaixaEtaria, dimensaoFaixaEtariaService.lookup(reportEtlContext, header.getDataAtendimento(), transport.getDataNascimento()));
        record.set(TABLE.coDimSexo, dimensaoSexoService.lookup(reportEtlContext, transport.getSexo()));
        record.set(TABLE.coDimRacaCor, dimensaoRacaCorService.lookup(reportEtlContext, transport.getRacaCor()));
        record.set(TABLE.coDimEtnia, dimensaoEtniaService.lookup(reportEtlContext, transport.getEtnia()));
        record.set(TABLE.coDimNacionalidade, dimensaoNacionalidadeService.lookup(reportEtlContext, transport.getNacionalidade()));
        record.set(TABLE.coDimPaisNascimento, dimensaoPaisService.lookup(reportEtlContext, transport.getPaisNascimento()));
        record.set(TABLE.coDimMunicipioCidadao, dimensaoMunicipioService.lookupOrInsert(reportEtlContext, transport.getCodigoIbgeMunicipioNascimento()));
        record.set(TABLE.dtNaturalizacao, utilDateToSqlDate(transport.getDataNaturalizacao()));
        record.set(TABLE.dtEntradaBrasil, utilDateToSqlDate(transport.getDataEntradaBrasil()));
        // booleanExpressionNoNull turns the transport flag into the integer value the flag column
        // takes; the same conversion is used for the father field below.
        record.set(TABLE.stDesconheceNomeMae, booleanExpressionNoNull(transport.getDesconheceNomeMae()));
        record.set(TABLE.stDesconheceNomePai, booleanExpressionNoNull(transport.getDesconheceNomePai()));
        record.set(TABLE.coDimMunicipioResidencia, dimensaoMunicipioService.lookupOrInsert(reportEtlContext, transport.getCodigoIbgeMunicipioResidencia()));
        record.set(TABLE.coDimTipoLogradouro, dimensaoTipoLogradouroService.lookup(reportEtlContext, transport.getTipoLogradouro()));
        record.set(TABLE.coDimProcedenciaOrigem, dimensaoProcedenciaOrigemService.lookup(reportEtlContext, transport.getProcedencia()));
        // The main CID and the two secondary CIDs each go through lookupOrInsert, so an unknown
        // code adds a CID dimension row.
        record.set(TABLE.coDimCidPrincipal, dimensaoCidService.lookupOrInsert(reportEtlContext, transport.getCid10Principal()));
        record.set(TABLE.coDimCidSec1, dimensaoCidService.lookupOrInsert(reportEtlContext, transport.getCid10SecundarioUm()));
        record.set(TABLE.coDimCidSec2, dimensaoCidService.lookupOrInsert(reportEtlContext, transport.getCid10SecundarioDois()));
        record.set(TABLE.coDimConclusaoModalidadeAd, dimensaoModalidadeADService.lookup(reportEtlContext, transport.getConclusaoDestinoElegivel()));
        record.set(TABLE.coDimTipoElegibilidade, dimensaoTipoElegibilidadeService.lookup(reportEtlContext, transport.getTipoElegibilidade()));
        record.set(TABLE.coDimCuidador, dimensaoCuidadorService.lookup(reportEtlContext, transport.getCuidador()));
        // The caregiver CNS is stored as received, while the citizen CNS above goes through
        // ExtractDimensoesFicha.cns first.
        record.set(TABLE.nuCnsCuidador, transport.getCnsCuidador());
        List<Long> condicoes = transport.getCondicoesAvaliadas();
        // marcar sets one flag column per assessed condition, reusing the home care service's
        // condition-to-column map so both facts mark conditions the same way.
        marcar(record, TABLE, condicoes, ExtractAtendimentoDomiciliarService.CONDICOES);
        List<Long> motivos = transport.getMotivosInelegibilidade();
        // Each mapped reason column gets marcado(motivos, reason), so every reason column is
        // written on each row, whether or not that reason is in the list.
        INELEGIBILIDADES.forEach((opcao, coluna) -> record.set(coluna, marcado(motivos, opcao)));
        // Only queued in the context's batch; it is written when the context flushes.
        reportEtlContext.insertBatch(record);

        // Records the form in the general form fact with the header's city and date and the
        // request's origin and uuid.
        dimensoesFicha.fatoFichas(reportEtlContext, lotacao, header.getCodigoIbgeMunicipio(), header.getDataAtendimento(), tipoFicha,
                tipoOrigemDadoTransp, transport.getTpCdsOrigem(), transport.getUuidFicha(), uuidDadoTransp);
    }

}
