/*
 * Turns one household registration transport into report rows. First it writes the household row,
 * whose key comes from etlSequenceManager. Then it writes one row per family linked by that key,
 * and finally one general fichas row through dimensoesFicha. The municipality, time, refusal
 * status and origin uuid are computed once and copied into the household and every family row.
 * Family rows read the unit and team back from the household Record, so the household record must
 * be filled before the family loop.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import static br.gov.alnovex.report.business.impl.etl.extract.ExtractAtendimentoIndividualService.naoNulo;
import static br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha.marcado;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.booleanExpressionNoNull;
import static br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper.MAX_DATE_LONG;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoAbastecimentoAguaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoAcessoDomicilioService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoDestinoLixoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoDomicilioService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoEnderecoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoEscoamentoSanitarioService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoImovelService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoLocalizacaoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoLogradouroService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoMaterialParedeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemEnergiaEletricaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoPosseTerraService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoSituacaoMoradiaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoTratamentoAguaService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ETLHelper;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;
import br.gov.alnovex.report.common.api.cypherstring.CypherString;
import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.cds.transport.dto.cadastrodomiciliar.CadastroDomiciliarTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastrodomiciliar.FamiliaRowTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomFamilia;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;
import br.gov.bradebex.esus.transport.exception.Thrift2DtoConversionException;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;
import br.gov.bradebex.esus.util.transport.TransportProcessorImpl;
import br.gov.bradebex.esus.util.transport.TransportProcessorRequestDto;
import br.gov.bradebex.esus.util.transport.TransportValidationException;
import br.gov.bradebex.esus.util.transport.TransportVersionNotSupportedException;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Household registration (FCD): one household fact row and one row per family living there. Both
 * start valid with no end (MAX_DATE_LONG) and flagged for the later family, time line, territory
 * and operational stages.
 */
@Component
public class ExtractCadastroDomiciliarService extends AbstractSetpExtractStarter {

    /**
     * Generated table handle for the household row.
     */
    private static final QTbFatCadDomiciliar TABLE = QTbFatCadDomiciliar.tbFatCadDomiciliar;

    /**
     * Generated table handle for the family rows that reference the household key.
     */
    private static final QTbFatCadDomFamilia FAMILIA = QTbFatCadDomFamilia.tbFatCadDomFamilia;

    /**
     * Decodes the raw request into the household transport.
     */
    @Inject
    private TransportProcessorImpl cdsProcessor;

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
    private DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

    @Inject
    private DimensaoTipoImovelService dimensaoTipoImovelService;

    @Inject
    private DimensaoTipoEnderecoService dimensaoTipoEnderecoService;

    @Inject
    private DimensaoTipoLogradouroService dimensaoTipoLogradouroService;

    @Inject
    private DimensaoTipoSituacaoMoradiaService dimensaoTipoSituacaoMoradiaService;

    @Inject
    private DimensaoTipoLocalizacaoService dimensaoTipoLocalizacaoService;

    @Inject
    private DimensaoTipoDomicilioService dimensaoTipoDomicilioService;

    @Inject
    private DimensaoTipoAcessoDomicilioService dimensaoTipoAcessoDomicilioService;

    @Inject
    private DimensaoTipoPosseTerraService dimensaoTipoPosseTerraService;

    @Inject
    private DimensaoTipoMaterialParedeService dimensaoTipoMaterialParedeService;

    @Inject
    private DimensaoTipoOrigemEnergiaEletricaService dimensaoTipoOrigemEnergiaEletricaService;

    @Inject
    private DimensaoTipoAbastecimentoAguaService dimensaoTipoAbastecimentoAguaService;

    @Inject
    private DimensaoTipoTratamentoAguaService dimensaoTipoTratamentoAguaService;

    @Inject
    private DimensaoTipoEscoamentoSanitarioService dimensaoTipoEscoamentoSanitarioService;

    @Inject
    private DimensaoTipoDestinoLixoService dimensaoTipoDestinoLixoService;

    /**
     * The id of this value also feeds coDimTipoFicha and the fichas row.
     */
    @Override
    public TipoDadoTranspEnum tipoDadoTransp() {
        return TipoDadoTranspEnum.CDS_CADASTRO_DOMICILIAR;
    }

    @Override
    public void extract(ReportEtlContext reportEtlContext, TransportProcessorRequestDto request) throws TransportValidationException,
            Thrift2DtoConversionException, ETLException, TransportVersionNotSupportedException {
        // The cast relies on the processor returning a household transport for this data type; any
        // other type would fail with a ClassCastException.
        CadastroDomiciliarTransport transport = (CadastroDomiciliarTransport) cdsProcessor.processTransportMigrated(request);
        UnicaLotacaoHeaderTransport header = transport.getHeaderTransport();
        LotacaoFicha lotacao = ExtractLotacaoHeaderFicha.extract(header);
        // Reuses the null-to-empty helper of the attendance extractor. A transport without
        // families still gets its household row, only with no family rows.
        List<FamiliaRowTransport> familias = naoNulo(transport.getFamilias());
        // When no originating form is given, the form's own uuid stands in. The first registration
        // then points to itself, and the chosen value goes on the household and every family row.
        String uuidFichaOrigem = transport.getUuidFichaOriginadora() != null ? transport.getUuidFichaOriginadora() : transport.getUuidFicha();
        // Municipality and time keys come from the header, meaning where and when the form was
        // filled, and are shared with the family rows. The citizen's municipality from the form
        // body is looked up separately below.
        Long coDimMunicipio = dimensaoMunicipioService.lookupOrInsert(reportEtlContext, header.getCodigoIbgeMunicipio());
        Long coDimTempo = dimensaoTempoService.lookup(reportEtlContext, header.getDataAtendimento());
        // Converted once and copied unchanged into every family row, so household and families
        // always agree on refusal status.
        Integer stRecusaCadastro = booleanExpressionNoNull(transport.getStatusTermoRecusa());
        List<Long> animais = transport.getAnimaisNoDomicilio();

        Record record = new Record(TABLE);
        // The key is drawn before the record is built so that it can also serve as the foreign key
        // of each family row.
        Long coFatCadDomiciliar = etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(TABLE.coSeqFatCadDomiciliar));
        record.set(TABLE.coSeqFatCadDomiciliar, coFatCadDomiciliar);
        record.set(TABLE.nuUuidFicha, transport.getUuidFicha());
        record.set(TABLE.nuUuidFichaOrigem, uuidFichaOrigem);
        record.set(TABLE.coDimTipoFicha, dimensaoTipoFichaService.lookup(reportEtlContext, tipoDadoTransp().getId()));
        record.set(TABLE.coDimMunicipio, coDimMunicipio);
        record.set(TABLE.coDimTempo, coDimTempo);
        // Both validity ends start open at MAX_DATE_LONG, and the family rows get the same pair.
        record.set(TABLE.coDimTempoValidade, MAX_DATE_LONG);
        record.set(TABLE.coDimTempoValidadeRecusa, MAX_DATE_LONG);
        // Fills professional, CBO, unit and team from the lotação. The family loop later reads the
        // unit and team back out of this record.
        dimensoesFicha.lotacao(reportEtlContext, record, lotacao, TABLE.coDimProfissional, TABLE.coDimCbo, TABLE.coDimUnidadeSaude, TABLE.coDimEquipe);
        record.set(TABLE.stRecusaCadastro, stRecusaCadastro);
        record.set(TABLE.stGeradoAutomaticamente, booleanExpressionNoNull(transport.getStatusGeradoAutomaticamente()));
        record.set(TABLE.nuMicroArea, transport.getMicroArea());
        // Uses the municipality code in the form body, which can differ from the header code used
        // for coDimMunicipio.
        record.set(TABLE.coDimMunicipioCidadao, dimensaoMunicipioService.lookupOrInsert(reportEtlContext, transport.getCodigoIbgeMunicipio()));
        record.set(TABLE.coDimTipoLogradouro, dimensaoTipoLogradouroService.lookup(reportEtlContext, transport.getTipoLogradouro()));
        record.set(TABLE.coDimTipoImovel, dimensaoTipoImovelService.lookup(reportEtlContext, transport.getTipoDeImovel()));
        record.set(TABLE.coDimTipoEndereco, dimensaoTipoEnderecoService.lookup(reportEtlContext, transport.getTipoEndereco()));
        record.set(TABLE.coDimTipoSituacaoMoradia, dimensaoTipoSituacaoMoradiaService.lookup(reportEtlContext, transport.getSituacaoMoradiaPosseTerra()));
        record.set(TABLE.coDimTipoLocalizacao, dimensaoTipoLocalizacaoService.lookup(reportEtlContext, transport.getLocalizacao()));
        record.set(TABLE.coDimTipoDomicilio, dimensaoTipoDomicilioService.lookup(reportEtlContext, transport.getTipoDomicilio()));
        record.set(TABLE.nuComodo, transport.getNuComodos());
        record.set(TABLE.qtMorador, transport.getNuMoradores());
        record.set(TABLE.coDimTipoAcessoDomicilio, dimensaoTipoAcessoDomicilioService.lookup(reportEtlContext, transport.getTipoAcessoDomicilio()));
        record.set(TABLE.coDimTipoPosseTerra, dimensaoTipoPosseTerraService.lookup(reportEtlContext, transport.getAreaProducaoRural()));
        record.set(TABLE.coDimTipoMaterialParede, dimensaoTipoMaterialParedeService.lookup(reportEtlContext, transport.getMaterialPredominanteParedesExtDomicilio()));
        record.set(TABLE.stDispEnergia, booleanExpressionNoNull(transport.getStDisponibilidadeEnergiaEletrica()));
        record.set(TABLE.coDimTipoOrigemEnergEletr, dimensaoTipoOrigemEnergiaEletricaService.lookup(reportEtlContext, transport.getOrigemEnergiaEletrica()));
        record.set(TABLE.coDimTipoAbastecimentoAgua, dimensaoTipoAbastecimentoAguaService.lookup(reportEtlContext, transport.getAbastecimentoAgua()));
        record.set(TABLE.coDimTipoTratamentoAgua, dimensaoTipoTratamentoAguaService.lookup(reportEtlContext, transport.getAguaConsumoDomicilio()));
        record.set(TABLE.coDimTipoEscoamentoSanitar, dimensaoTipoEscoamentoSanitarioService.lookup(reportEtlContext, transport.getFormaEscoamentoBanheiro()));
        record.set(TABLE.coDimTipoDestinoLixo, dimensaoTipoDestinoLixoService.lookup(reportEtlContext, transport.getDestinoLixo()));
        record.set(TABLE.stAnimalDomiciliar, booleanExpressionNoNull(transport.getStAnimaisNoDomicilio()));
        record.set(TABLE.qtAnimalDomiciliar, transport.getQuantosAnimaisNoDomicilio());
        // Each animal flag checks the same list of detail ids for one option.
        record.set(TABLE.stAnimalGato, marcado(animais, PerguntaDetalheDbEnum.GATO));
        record.set(TABLE.stAnimalCachorro, marcado(animais, PerguntaDetalheDbEnum.CACHORRO));
        record.set(TABLE.stAnimalPassaro, marcado(animais, PerguntaDetalheDbEnum.PASSARO));
        record.set(TABLE.stAnimalMacaco, marcado(animais, PerguntaDetalheDbEnum.MACACO));
        record.set(TABLE.stAnimalGalinha, marcado(animais, PerguntaDetalheDbEnum.GALINHA));
        record.set(TABLE.stAnimalPorco, marcado(animais, PerguntaDetalheDbEnum.PORCO));
        record.set(TABLE.stAnimalRepteis, marcado(animais, PerguntaDetalheDbEnum.REPTEIS));
        record.set(TABLE.stAnimalOutros, marcado(animais, PerguntaDetalheDbEnum.OUTROS_ANIMAIS_NO_DOMICILIO_QUAIS));
        record.set(TABLE.stOutrosProfVinclds, booleanExpressionNoNull(transport.getStOutrosProfissionaisVinculados()));
        // Based on the list after naoNulo, so a missing family list counts as no families.
        record.set(TABLE.stFamilias, booleanExpressionNoNull(!familias.isEmpty()));
        // Collects each family's income value in family order, dropping nulls before the join. For
        // example, incomes a, null and b produce the list [a, b] for dsFilterJoin.
        record.set(TABLE.dsFiltroTipoRendaFamiliar, ETLHelper.dsFilterJoin(familias.stream().map(FamiliaRowTransport::getRendaFamiliar)
                .filter(Objects::nonNull).collect(Collectors.toList())));
        // All four stage flags are set on every household row, whether or not it has families.
        record.set(TABLE.stProcessoFamilia, 1);
        record.set(TABLE.stProcessoLinhaTempo, 1);
        record.set(TABLE.stProcessaFamilitaTerrtro, 1);
        record.set(TABLE.stProcOperacionais, 1);
        // The household row is queued before the family rows that reference its key.
        reportEtlContext.insertBatch(record);

        for (FamiliaRowTransport familia : familias) {
            Record linha = new Record(FAMILIA);
            // Each family draws its own sequence value for its own key. The household key set just
            // below links it to its household.
            linha.set(FAMILIA.coSeqFatCadDomFamilia, etlSequenceManager.sequenceNextValue(TableColumnSequences.sequenceOfColumn(FAMILIA.coSeqFatCadDomFamilia)));
            linha.set(FAMILIA.coFatCadDomiciliar, coFatCadDomiciliar);
            linha.set(FAMILIA.nuUuidFicha, transport.getUuidFicha());
            linha.set(FAMILIA.nuUuidFichaOrigem, uuidFichaOrigem);
            linha.set(FAMILIA.coDimMunicipio, coDimMunicipio);
            linha.set(FAMILIA.coDimTempo, coDimTempo);
            linha.set(FAMILIA.coDimTempoValidade, MAX_DATE_LONG);
            linha.set(FAMILIA.coDimTempoValidadeRecusa, MAX_DATE_LONG);
            // Unit and team come from the household record filled earlier, so families share its
            // lotação without another lookup. Professional and CBO are not copied.
            linha.set(FAMILIA.coDimUnidadeSaude, record.get(TABLE.coDimUnidadeSaude));
            linha.set(FAMILIA.coDimEquipe, record.get(TABLE.coDimEquipe));
            linha.set(FAMILIA.nuMicroArea, transport.getMicroArea());
            linha.set(FAMILIA.stRecusaCadastro, stRecusaCadastro);
            linha.set(FAMILIA.nuCnsResponsavel, familia.getNumeroCnsResponsavel());
            linha.set(FAMILIA.nuCpfResponsavel, familia.getCpfResponsavel());
            // The citizen key is looked up from the responsible person's CNS and CPF, once per
            // family.
            linha.set(FAMILIA.coFatCidadaoPec, dimensaoCidadaoGrupoService.lookupByCnsCpf(reportEtlContext, familia.getNumeroCnsResponsavel(), familia.getCpfResponsavel()));
            // The record number is wrapped in CypherString only when present; absent numbers stay
            // null.
            linha.set(FAMILIA.nuProntuario, familia.getNumeroProntuario() != null ? new CypherString(familia.getNumeroProntuario()) : null);
            linha.set(FAMILIA.stMudou, booleanExpressionNoNull(familia.getStMudanca()));
            reportEtlContext.insertBatch(linha);
        }

        // Written once per transport after all household and family rows. The origin type and data
        // uuid come from the request.
        dimensoesFicha.fatoFichas(reportEtlContext, lotacao, header.getCodigoIbgeMunicipio(), header.getDataAtendimento(), tipoDadoTransp().getId(),
                request.getTpOrigemDadoTransp(), transport.getTpCdsOrigem(), transport.getUuidFicha(), request.getUuidDadoTransp());
    }

}
