/*
 * Extracts a PEC attendance transport, which can bundle up to eight kinds of ficha, and passes
 * each ficha that is present to the extract service for that kind. extract decodes the request
 * through cdsProcessor, casts the result to EsusPecAtendimentoTransport and, when it is not null,
 * hands it to extractWithTransport together with the request's origin type and UUID.
 * extractWithTransport checks each ficha in a fixed order and calls the matching service with
 * TIPO_FICHA. Every sub-ficha is therefore tagged with the PEC attendance type rather than its own
 * type. Absent fichas are skipped, and an ETLException from one service stops the fichas after it.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.bradebex.esus.cds.transport.dto.atendimentodomiciliar.FichaAtendimentoDomiciliarMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoindividual.FichaAtendimentoIndividualMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoodontologico.FichaAtendimentoOdontologicoMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeTransport;
import br.gov.bradebex.esus.cds.transport.dto.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaTransport;
import br.gov.bradebex.esus.cds.transport.dto.consumoalimentar.FichaConsumoAlimentarTransport;
import br.gov.bradebex.esus.cds.transport.dto.procedimento.FichaProcedimentoMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.vacinacao.FichaVacinacaoMasterTransport;
import br.gov.bradebex.esus.cds.vcurrent.transport.dto.pec.EsusPecAtendimentoTransport;
import br.gov.bradebex.esus.transport.exception.Thrift2DtoConversionException;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;
import br.gov.bradebex.esus.util.transport.TransportProcessorImpl;
import br.gov.bradebex.esus.util.transport.TransportProcessorRequestDto;
import br.gov.bradebex.esus.util.transport.TransportValidationException;
import br.gov.bradebex.esus.util.transport.TransportVersionNotSupportedException;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class ExtractPecAtendimentoService extends AbstractSetpExtractStarter {

    /**
     * Read once, when the class loads, from the enum's id. It is passed to every delegate, so
     * facts produced from any sub-ficha carry the PEC attendance type.
     */
    private static final long TIPO_FICHA = TipoDadoTranspEnum.ESUS_PEC_ATENDIMENTO.getId();

    /**
     * Field-injected delegates follow, one for each ficha kind that extractWithTransport can
     * route.
     */
    @Inject
    private ExtractAtendimentoDomiciliarService extractAtendimentoDomiciliarService;

    @Inject
    private ExtractAtendimentoIndividualService extractAtendimentoIndividualService;

    @Inject
    private ExtractFichaAtendimentoOdontologicoService extractFichaAtendimentoOdontologicoService;

    @Inject
    private ExtractFichaProcedimentosService extractFichaProcedimentosService;

    @Inject
    private ExtractFichaAvaliacaoElegibilidadeService extractFichaAvaliacaoElegibilidadeService;

    @Inject
    private ExtractFichaComplementarService extractFichaComplementarService;

    @Inject
    private ExtractFichaVacinacaoService extractFichaVacinacaoService;

    @Inject
    private ExtractFichaMarcadoresConsumoAlimentarService extractFichaMarcadoresConsumoAlimentarService;

    /**
     * Decodes the raw request into a transport object; extract uses it only to get the object it
     * casts.
     */
    @Inject
    private TransportProcessorImpl cdsProcessor;

    /**
     * Declares the transport type this extractor handles. The object decoded in extract must be of
     * the matching class, or the cast there fails.
     */
    @Override
    public TipoDadoTranspEnum tipoDadoTransp() {
        return TipoDadoTranspEnum.ESUS_PEC_ATENDIMENTO;
    }

    @Override
    public void extract(ReportEtlContext reportEtlContext, TransportProcessorRequestDto request) throws TransportValidationException, Thrift2DtoConversionException, ETLException, TransportVersionNotSupportedException {
        // If the processor returns a different transport class, the cast throws
        // ClassCastException. A null result produces no load and no error.
        final EsusPecAtendimentoTransport esusPecAtendimentoTransport = (EsusPecAtendimentoTransport) this.cdsProcessor.processTransportMigrated(request);
        if (esusPecAtendimentoTransport != null) {
            this.extractWithTransport(reportEtlContext, esusPecAtendimentoTransport, request.getTpOrigemDadoTransp(), request.getUuidDadoTransp());
        }
    }

    /**
     * Takes an already decoded transport, so it does not call cdsProcessor. The order is
     * domiciliar, individual, odontologico, elegibilidade, zika, vacinacao, procedimentos and then
     * consumo alimentar. A failure partway leaves the earlier fichas loaded and the later ones
     * not.
     */
    public void extractWithTransport(ReportEtlContext reportEtlContext,
                                     EsusPecAtendimentoTransport esusPecAtendimentoTransport,
                                     Long tipoOrigemDadoTransp,
                                     String uuidDadoTransp) throws ETLException {

        FichaAtendimentoDomiciliarMasterTransport fichaAtendimentoDomiciliar = esusPecAtendimentoTransport.getFichaAtendimentoDomiciliar();
        if (fichaAtendimentoDomiciliar != null) {
            this.extractAtendimentoDomiciliarService.extract(reportEtlContext, fichaAtendimentoDomiciliar, TIPO_FICHA,
                    tipoOrigemDadoTransp, uuidDadoTransp);
        }

        FichaAtendimentoIndividualMasterTransport fichaAtendimentoIndividual = esusPecAtendimentoTransport.getFichaAtendimentoIndividual();
        if (fichaAtendimentoIndividual != null) {
            this.extractAtendimentoIndividualService.extract(reportEtlContext, fichaAtendimentoIndividual, TIPO_FICHA,
                    tipoOrigemDadoTransp, uuidDadoTransp);
        }

        FichaAtendimentoOdontologicoMasterTransport fichaAtendimentoOdontologico = esusPecAtendimentoTransport.getFichaAtendimentoOdontologico();
        if (fichaAtendimentoOdontologico != null) {
            this.extractFichaAtendimentoOdontologicoService.extract(reportEtlContext, fichaAtendimentoOdontologico,
                    TIPO_FICHA, tipoOrigemDadoTransp, uuidDadoTransp);
        }

        FichaAvaliacaoElegibilidadeTransport fichaAvaliacaoElegibilidade = esusPecAtendimentoTransport.getFichaAvaliacaoElegibilidade();
        if (fichaAvaliacaoElegibilidade != null) {
            this.extractFichaAvaliacaoElegibilidadeService.extract(reportEtlContext, fichaAvaliacaoElegibilidade, TIPO_FICHA,
                    tipoOrigemDadoTransp, uuidDadoTransp);
        }

        // The Zika/microcephaly complementary ficha is routed to the service named only
        // "Complementar".
        FichaComplementarZikaMicrocefaliaTransport fichaZika = esusPecAtendimentoTransport.getFichaComplementarZikaMicrocefalia();
        if (fichaZika != null) {
            this.extractFichaComplementarService.extract(reportEtlContext, fichaZika, TIPO_FICHA, tipoOrigemDadoTransp, uuidDadoTransp);
        }

        FichaVacinacaoMasterTransport fichaVacinacao = esusPecAtendimentoTransport.getFichaVacinacao();
        if (fichaVacinacao != null) {
            this.extractFichaVacinacaoService.extract(reportEtlContext, fichaVacinacao, TIPO_FICHA, tipoOrigemDadoTransp, uuidDadoTransp);
        }

        FichaProcedimentoMasterTransport fichaProcedimentos = esusPecAtendimentoTransport.getFichaProcedimentos();
        if (fichaProcedimentos != null) {
            this.extractFichaProcedimentosService.extract(reportEtlContext, fichaProcedimentos, TIPO_FICHA, tipoOrigemDadoTransp, uuidDadoTransp);
        }

        // The food consumption ficha goes to the consumption markers service. It is the last step,
        // so it is skipped whenever any earlier delegate throws.
        FichaConsumoAlimentarTransport fichaConsumoAlimentar = esusPecAtendimentoTransport.getFichaConsumoAlimentar();
        if (fichaConsumoAlimentar != null) {
            this.extractFichaMarcadoresConsumoAlimentarService.extract(reportEtlContext,
                    fichaConsumoAlimentar, TIPO_FICHA, tipoOrigemDadoTransp, uuidDadoTransp);
        }
    }

}
