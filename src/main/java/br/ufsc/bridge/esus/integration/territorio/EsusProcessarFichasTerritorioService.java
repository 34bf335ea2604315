/*
 * Processes pending territory registration forms for one dwelling and a set of citizens in a
 * single transaction. For the dwelling, it finds the current unsent household form and turns it
 * into a transmissible record through the batch send-data service. It then reads the stored
 * transport record back and updates the dwelling from it. Citizens go through the same two steps
 * with their group's individual forms and update family-nucleus data instead. Any exception rolls
 * back the whole transaction and yields false. Otherwise the result is true only when at least one
 * branch found a form uuid to process.
 */
package br.ufsc.bridge.esus.integration.territorio;

import br.gov.bradebex.esus.cds.services.impl.transport.transmissible.CdsCadastroDomiciliarTransmissibleImpl;
import br.gov.bradebex.esus.cds.services.impl.transport.transmissible.CdsCadastroIndividualTransmissibleImpl;
import br.gov.bradebex.esus.cds.transport.dto.cadastrodomiciliar.CadastroDomiciliarTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastroindividual.CadastroIndividualTransport;
import br.gov.bradebex.esus.model.cds.StatusFichaEnum;
import br.gov.bradebex.esus.model.cds.cadastrodomiciliar.q4.QCdsCadastroDomiciliar;
import br.gov.bradebex.esus.model.cds.cadastroindividual.q4.QCdsCadastroIndividual;
import br.gov.bradebex.esus.transport.service.impl.enviodados.transmitir.EnvioDadosTransmitirPersistServiceImpl;
import br.gov.bradebex.esus.transport.transmissible.TransmissibleDto;
import br.ufsc.bridge.pec.backend.integration.ProcessarFichasTerritorioIntegrationService;
import br.ufsc.bridge.pec.backend.integration.model.territorio.ProcessamentoTerritorioDto;
import br.ufsc.bridge.pec.data.DAO;
import br.ufsc.bridge.pec.model.cidadao.q4.QCidadao;
import br.ufsc.bridge.pec.model.territorio.q4.QCdsDomicilio;
import br.ufsc.bridge.pec.model.transmissao.DadoTransp;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Primary
@Service
public class EsusProcessarFichasTerritorioService implements ProcessarFichasTerritorioIntegrationService {

    private static final Logger log = LoggerFactory.getLogger(EsusProcessarFichasTerritorioService.class);

    @Autowired
    private DAO dao;

    @Autowired
    private CdsCadastroDomiciliarTransmissibleImpl cdsCadastroDomiciliarTransmissibleImpl;

    @Autowired
    private CdsCadastroIndividualTransmissibleImpl cdsCadastroIndividualTransmissibleImpl;

    /**
     * This one service handles both form types; each call passes the matching transmissible
     * implementation.
     */
    @Autowired
    private EnvioDadosTransmitirPersistServiceImpl loteTransportServiceImpl;

    /**
     * Supplies stored transport records by form uuid and applies them to dwellings and family
     * nuclei.
     */
    @Autowired
    private EsusTerritorioTransportService esusTerritorioTransportService;

    /**
     * Every exception is caught and logged, so none leaves this method. Example: if the dwelling
     * step succeeds and the citizen step throws, the transaction is rolled back and false is returned.
     */
    @Transactional
    @Override
    public Boolean processarFichasPendenteProcessamento(ProcessamentoTerritorioDto input) {
        // Stays false when neither branch finds a pending form, for example a null imovelId
        // together with citizens whose forms are all sent.
        boolean processamentoRealizado = false;

        try {
            String uuidFichaNaoProcessadaImovel = null;
            // A null dwelling id skips the dwelling branch entirely.
            if (input.getImovelId() != null) {
                uuidFichaNaoProcessadaImovel = loadUuidUltimaFichaCadastradaNaoProcessadaDomicilio(input.getImovelId());
            }

            // Order matters: the transmissible is generated and saved first, and the next step
            // loads the transport record by the same form uuid.
            if (uuidFichaNaoProcessadaImovel != null) {
                gerarTransmissiblesDomicilio(uuidFichaNaoProcessadaImovel);
                processarDadoTranspDomicilio(uuidFichaNaoProcessadaImovel);
                processamentoRealizado = true;
            }

            List<String> uuidsUltimasFichasNaoProcessadasCidadao = null;
            // A null citizen list skips the citizen branch.
            if(input.getCidadaosIds() != null) {
                uuidsUltimasFichasNaoProcessadasCidadao = loadUuidsUltimaFichaCadastradaNaoProcessadaCidadaos(input.getCidadaosIds());
            }

            // Both checks are needed: the list is null when no ids were given and empty when no
            // form matched.
            if (uuidsUltimasFichasNaoProcessadasCidadao != null && !uuidsUltimasFichasNaoProcessadasCidadao.isEmpty()) {
                gerarTransmissiblesCidadaos(uuidsUltimasFichasNaoProcessadasCidadao);
                processarDadoTranspCidadaos(uuidsUltimasFichasNaoProcessadasCidadao);
                processamentoRealizado = true;
            }
        } catch (Exception e) {
            log.error("Error ao realizar o processamento do território.", e);
            // The exception is swallowed, so the transaction must be marked rollback-only.
            // Otherwise Spring would commit the partial work when the method returns normally.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // Reset, so a dwelling branch that had already succeeded does not report true after
            // the rollback.
            processamentoRealizado = false;
        }

        return processamentoRealizado;
    }

    /**
     * Returns the uuid of a household form for this dwelling that is the current version and still
     * NAO_ENVIADA. fetchFirst gives null when no row matches, and the caller then skips the
     * dwelling branch.
     */
    private String loadUuidUltimaFichaCadastradaNaoProcessadaDomicilio(Long imovelId) {
        return dao.queryFactory()
                .from(QCdsDomicilio.cdsDomicilio)
                .join(QCdsCadastroDomiciliar.cdsCadastroDomiciliar)
                .on(QCdsCadastroDomiciliar.cdsCadastroDomiciliar.uuidDomicilio.eq(QCdsDomicilio.cdsDomicilio.uuid))
                .where(QCdsCadastroDomiciliar.cdsCadastroDomiciliar.stVersaoAtual.eq(true))
                .where(QCdsCadastroDomiciliar.cdsCadastroDomiciliar.stFicha.eq(StatusFichaEnum.NAO_ENVIADA))
                .where(QCdsDomicilio.cdsDomicilio.id.eq(imovelId))
                .select(QCdsCadastroDomiciliar.cdsCadastroDomiciliar.uuid)
                .fetchFirst();
    }

    private List<String> loadUuidsUltimaFichaCadastradaNaoProcessadaCidadaos(List<Long> cidadaos) {
        // A second alias of the individual-form table leads from the citizen's uuidUltimaFicha to
        // every form in the same uuidGrupo.
        QCdsCadastroIndividual cadIndividualGrupo = new QCdsCadastroIndividual("cadIndividualGrupo");
        // Example: citizen 7 has uuidUltimaFicha U2, and U2 belongs to group G, which also holds
        // U1. The joins yield U1 and U2, and the filters keep only the forms that are the current
        // version and NAO_ENVIADA.
        return dao.queryFactory()
                .from(QCdsCadastroIndividual.cdsCadastroIndividual)
                .join(cadIndividualGrupo)
                .on(QCdsCadastroIndividual.cdsCadastroIndividual.uuidGrupo.eq(cadIndividualGrupo.uuidGrupo))
                .join(QCidadao.cidadao)
                .on(QCidadao.cidadao.uuidUltimaFicha.eq(cadIndividualGrupo.uuid))
                .where(QCdsCadastroIndividual.cdsCadastroIndividual.stVersaoAtual.eq(true))
                .where(QCdsCadastroIndividual.cdsCadastroIndividual.stFicha.eq(StatusFichaEnum.NAO_ENVIADA))
                .where(QCidadao.cidadao.id.in(cidadaos))
                .select(QCdsCadastroIndividual.cdsCadastroIndividual.uuid)
                .fetch();
    }

    private void gerarTransmissiblesDomicilio(String uuidFichaNaoProcessadaImovel) throws Exception {
        // loadNotEnviado may return null. Then nothing is generated, but the caller has already
        // set the result to true.
        TransmissibleDto transmissibleDto = cdsCadastroDomiciliarTransmissibleImpl.loadNotEnviado(uuidFichaNaoProcessadaImovel);

        if (transmissibleDto != null) {
            // A fixed-size one-element list lets the single household form go through the same
            // batch calls as the citizens' forms.
            List<TransmissibleDto> batch = Arrays.asList(transmissibleDto);
            // Both batch calls get the same list and the household implementation, load first and
            // save second.
            loteTransportServiceImpl.loadTransmissible(batch, cdsCadastroDomiciliarTransmissibleImpl);
            loteTransportServiceImpl.saveTransmissibleAndUpdate(batch, cdsCadastroDomiciliarTransmissibleImpl);
        }
    }

    private void gerarTransmissiblesCidadaos(List<String> uuidsUltimasFichasNaoProcessadasCidadao) throws Exception {
        List<TransmissibleDto> batchCadIndividual = cdsCadastroIndividualTransmissibleImpl
                .loadTransmissiblesByUuids(uuidsUltimasFichasNaoProcessadasCidadao);
        // An empty batch skips both batch calls.
        if (!batchCadIndividual.isEmpty()) {
            loteTransportServiceImpl.loadTransmissible(batchCadIndividual, cdsCadastroIndividualTransmissibleImpl);
            loteTransportServiceImpl.saveTransmissibleAndUpdate(batchCadIndividual,
                    cdsCadastroIndividualTransmissibleImpl);
        }
    }

    private void processarDadoTranspDomicilio(String uuidFichaNaoProcessadaImovel) {
        // A missing transport record leaves the dwelling unchanged.
        DadoTransp dadoTransp = esusTerritorioTransportService.loadDadoTransportByUuid(uuidFichaNaoProcessadaImovel);
        if (dadoTransp != null) {
            // The record is cast to the household transport type. Any other type throws
            // ClassCastException, which the outer catch turns into a rollback.
            CadastroDomiciliarTransport transport = (CadastroDomiciliarTransport) esusTerritorioTransportService
                    .getTransport(dadoTransp);
            esusTerritorioTransportService.atualizarCdsDomicilio(dadoTransp, transport);
        }
    }

    private void processarDadoTranspCidadaos(List<String> uuidFichasNaoProcessadasCidadao) {
        List<DadoTransp> dadosTranspCidadaos = esusTerritorioTransportService
                .loadDadoTransportsByUuids(uuidFichasNaoProcessadasCidadao);
        CadastroIndividualTransport cadIndividualTransport;
        // One update per record returned; a uuid without a stored record is skipped without
        // notice.
        for (DadoTransp dadoTranspCidadao : dadosTranspCidadaos) {
            cadIndividualTransport = ((CadastroIndividualTransport) esusTerritorioTransportService
                    .getTransport(dadoTranspCidadao));
            // The version is copied from the stored record onto the transport before the
            // family-nucleus update, which receives both.
            cadIndividualTransport.setVersao(dadoTranspCidadao.getVersao());
            esusTerritorioTransportService.atualizarCidadaoNucleoFamiliar(dadoTranspCidadao, cadIndividualTransport);
        }
    }

}
