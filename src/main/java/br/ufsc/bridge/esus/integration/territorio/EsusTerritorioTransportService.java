/*
 * Turns synchronised transport objects into persisted DadoTransp records and applies stored
 * transport data to household and individual registrations. A transport is converted to Thrift
 * through a converter looked up by its runtime class, serialised, and stored in a new DadoTransp
 * stamped with the current transport version. Stored records go back to transport objects through
 * the transport processor. After a household or individual save succeeds, a
 * ProcessamentoDomicilioCidadao row marks the DadoTransp as processed. Conversion failures in
 * getTransport and getDadoSerializado, and save failures in the individual and form paths, are
 * logged and not rethrown, so callers get null or no effect.
 */
package br.ufsc.bridge.esus.integration.territorio;

import br.gov.braretro.common.utils.Encrypt;
import br.gov.bradebex.esus.cadastrodomiciliar.ImovelFamiliasACSSaveCommandWrapper;
import br.gov.bradebex.esus.cadastroindividual.CadastroIndividualTransportACSSaveCommand;
import br.gov.bradebex.esus.cds.territorio.converter.CadastroDomiciliarTransportDtoConverter;
import br.gov.bradebex.esus.cds.transport.dto.cadastrodomiciliar.CadastroDomiciliarTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastroindividual.CadastroIndividualTransport;
import br.gov.bradebex.esus.command.save.SaveCommand;
import br.gov.bradebex.esus.command.save.SavesQualifier;
import br.gov.bradebex.esus.constants.EsusCommunConstants;
import br.gov.bradebex.esus.dto.transport.HasDataTransportFicha;
import br.gov.bradebex.esus.model.cds.StatusFichaEnum;
import br.gov.bradebex.esus.model.transport.processamento.ProcessamentoDomicilioCidadao;
import br.gov.bradebex.esus.processamento.ProcessamentoDto;
import br.gov.bradebex.esus.transport.SyncTransport;
import br.gov.bradebex.esus.transport.converter.ConvertsTransportQualifier;
import br.gov.bradebex.esus.transport.converter.Transport2Thrift;
import br.gov.bradebex.esus.transport.exception.Thrift2DtoConversionException;
import br.gov.bradebex.esus.util.cdi.CdiHelper;
import br.gov.bradebex.esus.util.cdi.WrappedInstance;
import br.gov.bradebex.esus.util.transport.TransportProcessorImpl;
import br.gov.bradebex.esus.util.transport.TransportValidationException;
import br.gov.bradebex.esus.util.transport.TransportVersionNotSupportedException;
import br.ufsc.bridge.pec.backend.common.util.DateUtils;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;
import br.ufsc.bridge.pec.data.DAO;
import br.ufsc.bridge.pec.model.transmissao.DadoTransp;
import br.ufsc.bridge.pec.model.transmissao.TipoDadoTransporte;
import br.ufsc.bridge.pec.model.transmissao.TipoOrigemDadoTransporte;
import br.ufsc.bridge.pec.model.transmissao.q4.QDadoTransp;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;

import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EsusTerritorioTransportService {

    private static final Logger log = LoggerFactory.getLogger(EsusTerritorioTransportService.class);

    @Autowired
    private DAO dao;

    @Autowired
    private TransportProcessorImpl transportProcessor;

    @Autowired
    private CdiHelper cdi;

    @Autowired
    private ImovelFamiliasACSSaveCommandWrapper imovelFamiliasCommandSave;

    @Autowired
    private CadastroIndividualTransportACSSaveCommand cadastroIndividualTransportACSSaveCommand;

    /**
     * Prefixes the generated UUID with the CNES and a hyphen, so CNES "123" gives "123-" followed
     * by the UUID.
     */
    protected String createNovoUuid(String cnes) {
        return cnes + "-" + Encrypt.generateUUID();
    }

    /**
     * Copies the stored bytes, id, type id, validation flag and version into a ProcessamentoDto
     * and asks the transport processor for the migrated transport. It returns null when the
     * version is unsupported or conversion or validation fails, so callers must check for null.
     */
    protected Object getTransport(DadoTransp dadoTransp) {
        ProcessamentoDto processamentoDto = new ProcessamentoDto();
        processamentoDto.setDadoSerializado(dadoTransp.getDadoSerializado());
        processamentoDto.setIdDadoTransp(dadoTransp.getId());
        processamentoDto.setIdTipoDadoTransporte(dadoTransp.getTipoDadoTransporte().getId());
        processamentoDto.setValidado(dadoTransp.getValidado());
        processamentoDto.setVersao(dadoTransp.getVersao());

        try {
            return transportProcessor.processTransportMigrated(processamentoDto.asTransportProcessorRequestDto());
        } catch (TransportVersionNotSupportedException | Thrift2DtoConversionException | TransportValidationException e) {
            log.error(e.getMessage(), e);
            return null;
        }
    }


    /**
     * The transport UUID serves as both the serialised-data UUID and the form UUID, and
     * loadDadoTransportByUuid later matches on the form UUID.
     */
    protected DadoTransp createNovoDadoTransp(SyncTransport transport, TipoDadoTransporte tpDadoTransp) {
        byte[] dadoSerializado = getDadoSerializado(transport);
        // getDadoSerializado returns null on a Thrift error, and failing here keeps a record with
        // no payload from being persisted.
        if (dadoSerializado == null) {
            throw new IllegalStateException("Falha ao serializar o transporte " + transport.getUuid());
        }

        //Novo dado transporte
        DadoTransp novoDadoTransp = new DadoTransp();
        // getReference supplies only the key of origin type 1 for the association, without loading
        // that row.
        novoDadoTransp.setTipoOrigemDadoTransp(dao.getReference(TipoOrigemDadoTransporte.class, 1L));
        novoDadoTransp.setCodIbge(transport.getCodIbge());
        novoDadoTransp.setDadoSerializado(
                dadoSerializado
        );
        novoDadoTransp.setTipoDadoTransporte(tpDadoTransp);
        novoDadoTransp.setUuidDadoSerializado(transport.getUuid());
        novoDadoTransp.setUuidFicha(transport.getUuid());
        // Stamped with the current version so that getTransport later knows which format the bytes
        // use.
        novoDadoTransp.setVersao(TransportVersionEnum.getCurrent().asString());
        novoDadoTransp.setValidado(EsusCommunConstants.IS_CDS_ONLINE);
        novoDadoTransp.setCnesDadoSerializado(transport.getCnes());
        novoDadoTransp.setIneDadoSerializado(transport.getIne());
        // A new record starts with no revision, not cancelled, and with no competence period.
        novoDadoTransp.setRevisao(null);
        novoDadoTransp.setCancelado(false);
        novoDadoTransp.setDadoRecebidoCompetencia(null);
        // Persisted before it is returned, so the caller receives an entity managed by the DAO.
        dao.persist(novoDadoTransp);

        return novoDadoTransp;
    }

    /**
     * The converter bean is chosen by the transport's runtime class, and a default TSerializer
     * writes the binary protocol. On TException it logs the error and returns null.
     */
    protected byte[] getDadoSerializado(SyncTransport transport) {
        try {
            Transport2Thrift converter = cdi.getBean(Transport2Thrift.class, new ConvertsTransportQualifier(transport.getClass()));
            TBase thrift = converter.convert(transport);
            return new TSerializer().serialize(thrift);
        } catch (TException e) {
            log.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Exceptions from the household save are not caught, so the processed marker is written only
     * after a successful save.
     */
    protected void atualizarCdsDomicilio(DadoTransp dadoTransp, CadastroDomiciliarTransport transport) {
        final CadastroDomiciliarTransportDtoConverter transportToDtoConverter = new CadastroDomiciliarTransportDtoConverter();
        this.imovelFamiliasCommandSave.save(transportToDtoConverter.convertImovelTransportToDto(transport));
        marcarComoProcessado(dadoTransp.getId());
    }


    /**
     * On a T10Exception the error is only logged and the DadoTransp stays unmarked, so nothing
     * records it as processed.
     */
    protected void atualizarCidadaoNucleoFamiliar(DadoTransp dadoTransp, CadastroIndividualTransport transport) {
        try {
            this.cadastroIndividualTransportACSSaveCommand.save(transport);
            marcarComoProcessado(dadoTransp.getId());
        } catch (T10Exception e) {
            log.error(e.getMessage(), e);
        }
    }

    /**
     * Records processing with today's date at noon, a fixed message and the non-reprocessing flag;
     * a reference is enough because only the id is linked.
     */
    protected void marcarComoProcessado(Long idDadoTransp) {
        ProcessamentoDomicilioCidadao processado = new ProcessamentoDomicilioCidadao();
        processado.setDadoTransp(dao.getReference(DadoTransp.class, idDadoTransp));
        processado.setDataProcessamento(DateUtils.todayAtNoon());
        processado.setMensagem("Dado processado.");
        processado.setStReprocessamento(false);
        dao.persist(processado);
    }


    /**
     * Converts the transport to its form and stamps the current form version and ENVIADA status
     * before saving. The converted form must implement HasDataTransportFicha for the cast to
     * succeed, and a T10Exception is logged and not rethrown.
     */
    protected void salvarFichaCds(Object transport) {
        try {
            HasDataTransportFicha ficha = (HasDataTransportFicha) transportProcessor.convertTransport2Form(transport);

            ficha.getDataTransport().setVersaoFicha(TransportVersionEnum.getCurrent().asString());
            ficha.getDataTransport().setStatusFicha(StatusFichaEnum.ENVIADA);

            saveForm(ficha);
        } catch (T10Exception e) {
            log.error(e.getMessage(), e);
        }

    }

    /**
     * The SaveCommand is resolved by the form's runtime class. The finally block releases the
     * wrapped instance even when save throws, and the null check covers a lookup that threw before
     * assignment.
     */
    protected void saveForm(Object form) throws T10Exception {
        WrappedInstance<SaveCommand> wrappedSaveCommand = null;
        try {
            wrappedSaveCommand = cdi.get(SaveCommand.class,
                    new SavesQualifier(form.getClass()));
            wrappedSaveCommand.getInstance().save(form);
        } finally {
            if (wrappedSaveCommand != null) {
                wrappedSaveCommand.release();
            }
        }
    }

    /**
     * Returns the first DadoTransp whose form UUID matches, or null when none does. No ordering is
     * set, so with several matches which one comes back is not fixed.
     */
    public DadoTransp loadDadoTransportByUuid(String uuid) {
        return dao.queryFactory()
                .selectFrom(QDadoTransp.dadoTransp)
                .where(QDadoTransp.dadoTransp.uuidFicha.eq(uuid))
                .fetchFirst();
    }

    /**
     * Returns every record whose form UUID is in the list, which can be more than one per UUID.
     */
    public List<DadoTransp> loadDadoTransportsByUuids(List<String> uuids) {
        return dao.queryFactory()
                .selectFrom(QDadoTransp.dadoTransp)
                .where(QDadoTransp.dadoTransp.uuidFicha.in(uuids))
                .fetch();
    }
}
