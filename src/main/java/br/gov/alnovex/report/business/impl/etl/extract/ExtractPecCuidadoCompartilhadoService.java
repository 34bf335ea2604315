/*
 * Loads one shared-care evolution transport into two facts: a generic fichas row and a detailed
 * shared-care row. extract decodes and casts the request, and extractWithTransport first checks
 * that the evolution lotacao has an IBGE municipality code. It then loads the fichas fact, and
 * only after that the shared-care fact, so a failure in the first stops the second. All three
 * dependencies arrive through the constructor and are held in final fields.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ETLHelper;
import br.gov.alnovex.report.business.impl.etl.fato.cuidadocompartilhado.FatoCuidadoCompartilhado;
import br.gov.alnovex.report.business.impl.etl.fato.fichas.FatoFichasServiceImpl;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.transport.dto.common.LotacaoTransport;
import br.gov.bradebex.esus.cds.transport.dto.cuidadocompartilhado.CuidadoCompartilhadoTransport;
import br.gov.bradebex.esus.transport.exception.Thrift2DtoConversionException;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;
import br.gov.bradebex.esus.util.transport.TransportProcessorImpl;
import br.gov.bradebex.esus.util.transport.TransportProcessorRequestDto;
import br.gov.bradebex.esus.util.transport.TransportValidationException;
import br.gov.bradebex.esus.util.transport.TransportVersionNotSupportedException;

import org.springframework.stereotype.Component;

@Component
public class ExtractPecCuidadoCompartilhadoService extends AbstractSetpExtractStarter {

    /**
     * Used only in extract, to decode the request before the cast.
     */
    private final TransportProcessorImpl cdsProcessor;

    private final FatoFichasServiceImpl fatoFichasService;

    private final FatoCuidadoCompartilhado fatoCuidadoCompartilhado;

    public ExtractPecCuidadoCompartilhadoService(final TransportProcessorImpl cdsProcessor,
                                                 final FatoFichasServiceImpl fatoFichasService,
                                                 final FatoCuidadoCompartilhado fatoCuidadoCompartilhado) {
        this.cdsProcessor = cdsProcessor;
        this.fatoFichasService = fatoFichasService;
        this.fatoCuidadoCompartilhado = fatoCuidadoCompartilhado;
    }

    /**
     * Declares the transport type this extractor handles. extract casts the decoded object to
     * CuidadoCompartilhadoTransport, which must correspond to this type.
     */
    @Override
    public TipoDadoTranspEnum tipoDadoTransp() {
        return TipoDadoTranspEnum.ESUS_PEC_CUIDADO_COMPARTILHADO;
    }

    @Override
    public void extract(ReportEtlContext reportEtlContext, TransportProcessorRequestDto request) throws TransportValidationException, Thrift2DtoConversionException, ETLException, TransportVersionNotSupportedException {
        // If the processor returns another transport class, ClassCastException is thrown. A null
        // result loads nothing and raises no error.
        final CuidadoCompartilhadoTransport transport = (CuidadoCompartilhadoTransport) this.cdsProcessor.processTransportMigrated(request);
        if (transport != null) {
            this.extractWithTransport(reportEtlContext, transport, request.getTpOrigemDadoTransp(), request.getUuidDadoTransp());
        }
    }

    private void extractWithTransport(ReportEtlContext reportEtlContext, CuidadoCompartilhadoTransport transport, Long tipoOrigemDadoTransp, String uuidDadoTransp) throws ETLException {
        // getLotacaoEvolucao must not be null, or a NullPointerException occurs before this check.
        // A missing IBGE code aborts both loads, because the fichas row takes its municipality
        // from this field.
        if (transport.getLotacaoEvolucao().getCodigoIbgeMunicipio() == null) {
            final String msgErro = "Cuidado compartilhado with UUID " + transport.getUuidEvolucao() + " não processado. Cod ibge da lotacao evolucao is null";
            throw new ETLException(msgErro);
        }

        // The ficha type is always the shared-care transport id. The caller's origin type is
        // passed separately as tipoOrigemDadoTransp.
        this.extractFatoFichas(reportEtlContext,
                transport,
                TipoDadoTranspEnum.ESUS_PEC_CUIDADO_COMPARTILHADO.getId(),
                tipoOrigemDadoTransp,
                uuidDadoTransp);

        this.extractCuidadoCompartilhado(reportEtlContext, transport, tipoOrigemDadoTransp, uuidDadoTransp);
    }

    /**
     * Builds the generic fichas row entirely from the evolution side. The evolution lotacao
     * supplies the location, getUuidEvolucao becomes the ficha UUID, and getDataEvolucao becomes
     * the date.
     */
    private void extractFatoFichas(ReportEtlContext reportEtlContext, CuidadoCompartilhadoTransport transport, Long tipoFicha, Long tipoOrigemDadoTransp, String uuidDadoTransp) throws ETLException {
        FatoFichasServiceImpl.FatoFichasDTO dto = new FatoFichasServiceImpl.FatoFichasDTO();
        dto.setCodigoIbgeMunicipio(transport.getLotacaoEvolucao().getCodigoIbgeMunicipio());
        dto.setCnes(transport.getLotacaoEvolucao().getCnes());
        // INE goes through ETLHelper.adjustment here, while the shared-care fact stores the raw
        // INE values of all three lotacoes.
        dto.setIne(ETLHelper.adjustment(transport.getLotacaoEvolucao().getIne()));
        dto.setTipoFicha(tipoFicha);
        dto.setTipoOrigemDadoTransp(tipoOrigemDadoTransp);
        dto.setCdsTipoOrigem(transport.getTpCdsOrigem());
        dto.setUuidFicha(transport.getUuidEvolucao());
        dto.setUuidDadoTransp(uuidDadoTransp);
        dto.setData(transport.getDataEvolucao());

        fatoFichasService.load(reportEtlContext, dto);
    }

    /**
     * Copies three professional lotacoes (evolution, solicitante and executante), the citizen's
     * data and the care metadata into one DTO. getLotacaoEvolucao, getSolicitante, getExecutante
     * and getCondutaEvolucao must all be non-null, or a NullPointerException is thrown.
     */
    private void extractCuidadoCompartilhado(ReportEtlContext reportEtlContext, CuidadoCompartilhadoTransport transport, Long tipoOrigemDadoTransp, String uuidDadoTransp) throws ETLException {
        final FatoCuidadoCompartilhado.FatoCuidadoCompartilhadoDTO dto = new FatoCuidadoCompartilhado.FatoCuidadoCompartilhadoDTO();
        dto.setUuidEvolucao(transport.getUuidEvolucao());

        LotacaoTransport lotacaoEvolucao = transport.getLotacaoEvolucao();
        dto.setNuCpfProfEvolucao(lotacaoEvolucao.getCpf());
        dto.setNuCnsProfEvolucao(lotacaoEvolucao.getCns());
        dto.setNuCbo2002ProfEvolucao(lotacaoEvolucao.getCboCodigo_2002());
        dto.setNuIneProfEvolucao(lotacaoEvolucao.getIne());
        dto.setNuCnesProfEvolucao(lotacaoEvolucao.getCnes());
        dto.setNuCodigoIbgeProfEvolucao(lotacaoEvolucao.getCodigoIbgeMunicipio());
        dto.setDataEvolucao(transport.getDataEvolucao());
        // The shift is derived from the evolution timestamp. When getTurnoByHora returns null,
        // turno is left unset instead of failing.
        final CdsTurnoDbEnum turno = CdsTurnoDbEnum.getTurnoByHora(transport.getDataEvolucao());
        if (turno != null) {
            dto.setTurno(turno.getId());
        }
        dto.setDataEvolucaoAnterior(transport.getDataEvolucaoAnterior());
        dto.setCodigoSequencialEvolucao(transport.getCoSequencialEvolucao());
        // intValue unboxes the value, so a null conduta throws NullPointerException at this point.
        dto.setCondutaEvolucao(transport.getCondutaEvolucao().intValue());
        dto.setTpCdsOrigem(transport.getTpCdsOrigem());
        // Only the citizen's CNS and CPF pass through the ExtractDimensoesFicha helpers. The
        // professional CNS and CPF values above are copied unchanged.
        dto.setCnsCidadao(ExtractDimensoesFicha.cns(transport.getCnsCidadao()));
        dto.setCpfCidadao(ExtractDimensoesFicha.cpf(transport.getCpfCidadao()));
        dto.setSexoCidadao(transport.getSexoCidadao());
        dto.setDataNascimentoCidadao(transport.getDataNascimentoCidadao());
        dto.setUuidCuidadoCompartilhado(transport.getUuidCuidadoCompartilhado());

        LotacaoTransport solicitante = transport.getSolicitante();
        dto.setNuCpfProfSolicitante(solicitante.getCpf());
        dto.setNuCnsProfSolicitante(solicitante.getCns());
        dto.setNuCbo2002ProfSolicitante(solicitante.getCboCodigo_2002());
        dto.setNuIneProfSolicitante(solicitante.getIne());
        dto.setNuCnesProfSolicitante(solicitante.getCnes());
        dto.setNuCodigoIbgeProfSolicitante(solicitante.getCodigoIbgeMunicipio());

        LotacaoTransport executante = transport.getExecutante();
        dto.setNuCpfProfExecutante(executante.getCpf());
        dto.setNuCnsProfExecutante(executante.getCns());
        dto.setNuCbo2002ProfExecutante(executante.getCboCodigo_2002());
        dto.setNuIneProfExecutante(executante.getIne());
        dto.setNuCnesProfExecutante(executante.getCnes());
        dto.setNuCodigoIbgeProfExecutante(executante.getCodigoIbgeMunicipio());
        dto.setDataCriacaoCuidado(transport.getDataCriacaoCuidado());
        dto.setCid10(transport.getCid10());
        dto.setCiap(transport.getCiap());
        dto.setUuidFichaOrigem(transport.getUuidFichaOrigem());
        // The origin ficha type arrives as an Integer and is widened to Long only when present.
        // When it is null, the DTO field stays unset.
        final Integer tpDadoTranspFichaOrigem = transport.getTpDadoTranspFichaOrigem();
        if (tpDadoTranspFichaOrigem != null) {
            dto.setTpDadoTranspFichaOrigem(tpDadoTranspFichaOrigem.longValue());
        }
        dto.setPrioridadeCuidado(transport.getPrioridadeCuidado());
        dto.setReclassificacaoPrioridade(transport.getReclassificacaoPrioridadeCuidado());
        dto.setTipoOrigemDadoTransp(tipoOrigemDadoTransp);
        dto.setUuidDadoTransp(uuidDadoTransp);
        // Set to 1 when the evolution lotacao equals the executante under LotacaoTransport.equals,
        // and 0 otherwise. For example, an evolution recorded by the executante gives 1, and one
        // recorded by a different solicitante gives 0.
        dto.setIsExecutante(lotacaoEvolucao.equals(executante) ? 1 : 0);

        fatoCuidadoCompartilhado.load(reportEtlContext, dto);
    }
}
