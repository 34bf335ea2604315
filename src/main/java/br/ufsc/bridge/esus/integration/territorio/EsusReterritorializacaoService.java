/*
 * Moves a household registration and its members to a destination territory given by a
 * TerritorioDto, writing new registration records and auditing what changed. The entry method
 * first updates the household from its stored DadoTransp, then handles each citizen in two steps.
 * The first step records an exit from the current team when CNES or INE differ. The second writes
 * a record pointing at the destination. Each step deserializes a stored record through
 * ProcessamentoCadastrosOnDemandService, rewrites header and area fields, assigns a new UUID and
 * hands the result back to that service. The audit items are collected and passed to
 * ReterritorializarAuditor in one call at the end.
 */
package br.ufsc.bridge.esus.integration.territorio;

import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.cds.transport.generated.thrift.cadastrodomiciliar.CadastroDomiciliarThrift;
import br.gov.bradebex.esus.cds.transport.generated.thrift.cadastroindividual.CadastroIndividualThrift;
import br.gov.bradebex.esus.cds.transport.generated.thrift.cadastroindividual.IdentificacaoUsuarioCidadaoThrift;
import br.gov.bradebex.esus.cds.transport.generated.thrift.cadastroindividual.SaidaCidadaoCadastroThrift;
import br.gov.bradebex.esus.cds.transport.generated.thrift.common.EnderecoLocalPermanenciaThrift;
import br.gov.bradebex.esus.cds.transport.generated.thrift.common.UnicaLotacaoHeaderThrift;
import br.ufsc.bridge.esus.integration.territorio.auditoria.ReterritorializarAuditor;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.common.util.DateUtils;
import br.ufsc.bridge.pec.backend.integration.exception.TerritorioCidadaoException;
import br.ufsc.bridge.pec.backend.integration.exception.TerritorioDomicilioException;
import br.ufsc.bridge.pec.backend.integration.model.territorio.AuditoriaReterritorializacaoDto;
import br.ufsc.bridge.pec.backend.integration.model.territorio.AuditoriaTerritorioItemDto;
import br.ufsc.bridge.pec.backend.integration.model.territorio.CidadaoReterritorializacaoDto;
import br.ufsc.bridge.pec.backend.integration.model.territorio.ImovelReterritorializacaoDto;
import br.ufsc.bridge.pec.backend.integration.model.territorio.ReterritorializacaoDto;
import br.ufsc.bridge.pec.backend.integration.model.territorio.TerritorioDto;
import br.ufsc.bridge.pec.data.DAO;
import br.ufsc.bridge.pec.model.cidadao.q4.QCidadao;
import br.ufsc.bridge.pec.model.enums.CdsOrigemEnum;
import br.ufsc.bridge.pec.model.transmissao.DadoTransp;
import br.ufsc.bridge.pec.model.transmissao.q4.QDadoTransp;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Holds only injected collaborators, so calls share no state beyond the DTOs and lists passed
 * between the private methods.
 */
@Service
public class EsusReterritorializacaoService {

    private static final Logger log = LoggerFactory.getLogger(EsusReterritorializacaoService.class);

    /**
     * Used only to look up DadoTransp rows, by id or through a Querydsl join on Cidadao.
     */
    @Autowired
    private DAO dao;

    @Autowired
    private ReterritorializarAuditor reterritorializarAuditor;

    /**
     * Deserializes stored records, generates UUIDs from a CNES, and processes each rewritten
     * record together with the version of the DadoTransp it came from.
     */
    @Autowired
    private ProcessamentoCadastrosOnDemandService processamentoCadastrosService;

    /**
     * Runs in one Spring transaction and can throw partway, for example on the first citizen
     * without a DadoTransp. The audit call comes last, so it only runs after every record in the
     * input was handled.
     */
    @Transactional
    public void reterritorializar(ReterritorializacaoDto input, UserPrincipal userPrincipal) throws Exception {
        TerritorioDto territorioDto = input.getTerritorioDto();
        ImovelReterritorializacaoDto imovelReterritorializacaoDto = input.getDadosTranspNucleoFamiliarDto().getImovel();

        // The household goes first and yields null when nothing about it changed.
        AuditoriaTerritorioItemDto imovelReterritorializadoAuditItem = reterritorializarImovel(imovelReterritorializacaoDto, territorioDto);

        List<AuditoriaTerritorioItemDto> cidadaosSaidaTerritorioAuditItemList = new ArrayList<>();
        List<AuditoriaTerritorioItemDto> cidadaosReterritorializadosAuditItemList = new ArrayList<>();
        Set<CidadaoReterritorializacaoDto> dadosCadastrosIndividuais = input.getDadosTranspNucleoFamiliarDto().getCidadaos();
        // The exit step must run before the reterritorialization step, because its boolean result
        // can force the second step to write a record.
        for (CidadaoReterritorializacaoDto cidadaoReterritorializacaoDto : dadosCadastrosIndividuais) {
            boolean ocorreuMudancaTerritorio = gerarSaidaTerritorioCidadao(cidadaoReterritorializacaoDto, territorioDto,
                    cidadaosSaidaTerritorioAuditItemList);
            reterritorializarCidadao(cidadaoReterritorializacaoDto, territorioDto, cidadaosReterritorializadosAuditItemList,
                    ocorreuMudancaTerritorio);
        }

        // The household item may be null and either list may be empty when no record needed
        // rewriting.
        AuditoriaReterritorializacaoDto auditoriaDto = new AuditoriaReterritorializacaoDto(imovelReterritorializadoAuditItem,
                cidadaosSaidaTerritorioAuditItemList, cidadaosReterritorializadosAuditItemList, territorioDto);
        reterritorializarAuditor.audit(auditoriaDto, userPrincipal);
    }

    /**
     * Returns an audit item holding the household id and the UUID of the new record, or null when
     * the stored record already matches the destination.
     */
    private AuditoriaTerritorioItemDto reterritorializarImovel(ImovelReterritorializacaoDto imovelReterritorializacaoDto,
            TerritorioDto territorioDto) throws Exception {
        Long dadoTranspId = imovelReterritorializacaoDto.getDadoTranspId();
        Long imovelId = imovelReterritorializacaoDto.getImovelId();

        DadoTransp oldDadoTransp = getDadoTranspById(dadoTranspId);
        AuditoriaTerritorioItemDto imovelReterritorializadoAuditItem = null;

        // A missing record aborts the whole operation with the household id attached.
        if (oldDadoTransp == null) {
            throw new TerritorioDomicilioException(imovelId, "Não foi encontrado o registro do último DadoTransp do imóvel.");
        }
        CadastroDomiciliarThrift thrift = processamentoCadastrosService.getCadastroDomiciliarThrift(oldDadoTransp.getDadoSerializado(), imovelId);

        // Only when one of CNES, INE, professional CNS, CBO or micro-area differs is a new record
        // built and processed.
        if (cadastroDomiciliarExistemMudancas(thrift, territorioDto)) {
            setThriftReterritorializado(thrift, territorioDto);
            processamentoCadastrosService.process(thrift, oldDadoTransp.getVersao(), imovelId);
            imovelReterritorializadoAuditItem = new AuditoriaTerritorioItemDto(imovelReterritorializacaoDto.getImovelId(), thrift.getUuid());
        }
        return imovelReterritorializadoAuditItem;
    }

    /**
     * Writes an exit record for the citizen when the record's CNES or INE differ from the
     * destination and adds it to the exit list. The returned flag tells the caller whether an exit
     * was written.
     */
    private boolean gerarSaidaTerritorioCidadao(CidadaoReterritorializacaoDto cidadaoReterritorializacaoDto, TerritorioDto territorioDto,
            List<AuditoriaTerritorioItemDto> cidadaosSaidaTerritorioAuditItemList) throws Exception {
        Long cidadaoId = cidadaoReterritorializacaoDto.getCidadaoId();

        // When the citizen's last record was refused, the exit is based on the DadoTransp whose
        // uuidFicha equals the citizen's uuidUltimaFicha. Otherwise it uses the id given in the
        // DTO, so this step and the next may read different records.
        DadoTransp dadoTransp = cidadaoReterritorializacaoDto.isUltimaFichaRecusada() ? getDadoTransportUltimaFichaNaoRecusada(cidadaoId)
                : getDadoTranspById(cidadaoReterritorializacaoDto.getDadoTranspId());

        if (dadoTransp == null) {
            throw new TerritorioCidadaoException(cidadaoId, "Não foi encontrado o registro do último DadoTransp do cidadão.");
        }

        CadastroIndividualThrift thrift = processamentoCadastrosService.getCadastroIndividualThrift(dadoTransp.getDadoSerializado(), cidadaoId);

        String cnesAtual = thrift.getHeaderTransport().getCnes();
        // The exit record keeps the current CNES and builds its new UUID from it, so a null CNES
        // is rejected before any record is written.
        if (cnesAtual == null) {
            throw new TerritorioCidadaoException(cidadaoId, "Cnes do último cadastro individual do cidadão é nulo.");
        }

        // For example, a record with the same CNES and INE as the destination but a different
        // micro-area produces no exit here, though the next step still rewrites it.
        if (isMudancaTerritorio(thrift, territorioDto)) {
            setThriftSaidaTerritorio(thrift);
            processamentoCadastrosService.process(thrift, dadoTransp.getVersao(), cidadaoId);
            AuditoriaTerritorioItemDto saidaTerritorioCidadaoAuditDto = new AuditoriaTerritorioItemDto(cidadaoReterritorializacaoDto.getCidadaoId(),
                    thrift.getUuid());
            cidadaosSaidaTerritorioAuditItemList.add(saidaTerritorioCidadaoAuditDto);
            return true;
        }
        return false;
    }

    /**
     * Always reads the DadoTransp from the DTO's id, even when the exit step used a different
     * record. A new record is added to the list only when one is written.
     */
    private void reterritorializarCidadao(CidadaoReterritorializacaoDto cidadaoReterritorializacaoDto, TerritorioDto territorioDto,
            List<AuditoriaTerritorioItemDto> cidadaosReterritorializadosAuditItemList, boolean ocorreuMudancaTerritorio) throws Exception {
        Long cidadaoId = cidadaoReterritorializacaoDto.getCidadaoId();
        DadoTransp dadoTransp = getDadoTranspById(cidadaoReterritorializacaoDto.getDadoTranspId());

        if (dadoTransp == null) {
            throw new TerritorioCidadaoException(cidadaoId, "Não foi encontrado o registro do último DadoTransp do cidadão.");
        }

        CadastroIndividualThrift thrift = processamentoCadastrosService.getCadastroIndividualThrift(dadoTransp.getDadoSerializado(), cidadaoId);

        // Because the exit step may have read a different record, this one can already match the
        // destination. In that case, a recorded exit together with a set refusal-term status still
        // forces a new record.
        boolean obrigatorioGerarFicha = ocorreuMudancaTerritorio && thrift.isStatusTermoRecusaCadastroIndividualAtencaoBasica();

        if (obrigatorioGerarFicha || cadastroIndividualExistemMudancas(thrift, territorioDto)) {
            setThriftReterritorializado(thrift, territorioDto);
            processamentoCadastrosService.process(thrift, dadoTransp.getVersao(), cidadaoId);
            AuditoriaTerritorioItemDto cidadaoReterritorializacaoAuditItem = new AuditoriaTerritorioItemDto(cidadaoId, thrift.getUuid());
            cidadaosReterritorializadosAuditItemList.add(cidadaoReterritorializacaoAuditItem);
        }
    }

    /**
     * The new UUID is generated after setHeaderThrift has replaced the CNES, so it derives from
     * the destination CNES. The address is marked as not outside the area, and the record is
     * flagged as updated, automatically generated and of PEC origin.
     */
    private void setThriftReterritorializado(CadastroDomiciliarThrift thrift, TerritorioDto input) {
        UnicaLotacaoHeaderThrift headerTransport = thrift.getHeaderTransport();
        setHeaderThrift(headerTransport, input);
        thrift.setFieldValue(CadastroDomiciliarThrift._Fields.FICHA_ATUALIZADA, true);
        thrift.setFieldValue(CadastroDomiciliarThrift._Fields.STATUS_GERADO_AUTOMATICAMENTE, true);
        thrift.getEnderecoLocalPermanencia().setFieldValue(EnderecoLocalPermanenciaThrift._Fields.MICRO_AREA, input.getMicroarea());
        thrift.getEnderecoLocalPermanencia().setFieldValue(EnderecoLocalPermanenciaThrift._Fields.ST_FORA_AREA, false);
        thrift.setFieldValue(CadastroDomiciliarThrift._Fields.UUID, processamentoCadastrosService.createNovoUuid(headerTransport.getCnes()));
        thrift.setFieldValue(CadastroDomiciliarThrift._Fields.TP_CDS_ORIGEM, CdsOrigemEnum.PEC.getId());
    }

    /**
     * Objects.equals treats two nulls as equal, so a destination INE of null matches a record with
     * no INE. The household's micro-area is read from its permanence address.
     */
    private boolean cadastroDomiciliarExistemMudancas(CadastroDomiciliarThrift thrift, TerritorioDto input) {
        UnicaLotacaoHeaderThrift headerThrift = thrift.getHeaderTransport();
        return !Objects.equals(headerThrift.getCnes(), input.getCnes()) || !Objects.equals(headerThrift.getIne(), input.getIne())
                || !Objects.equals(headerThrift.getProfissionalCNS(), input.getCns()) || !Objects.equals(headerThrift.getCboCodigo_2002(), input.getCbo())
                || !Objects.equals(thrift.getEnderecoLocalPermanencia().getMicroArea(), input.getMicroarea());
    }

    /**
     * Only CNES and INE count as a change of territory; a change of professional, CBO or
     * micro-area alone does not trigger an exit.
     */
    private boolean isMudancaTerritorio(CadastroIndividualThrift thrift, TerritorioDto input) {
        UnicaLotacaoHeaderThrift headerThrift = thrift.getHeaderTransport();
        return !Objects.equals(headerThrift.getCnes(), input.getCnes()) || !Objects.equals(headerThrift.getIne(), input.getIne());
    }

    /**
     * Same five comparisons as for the household, except that the micro-area comes from the
     * citizen identification block.
     */
    private boolean cadastroIndividualExistemMudancas(CadastroIndividualThrift thrift, TerritorioDto input) {
        UnicaLotacaoHeaderThrift headerThrift = thrift.getHeaderTransport();
        return !Objects.equals(headerThrift.getCnes(), input.getCnes()) || !Objects.equals(headerThrift.getIne(), input.getIne())
                || !Objects.equals(headerThrift.getProfissionalCNS(), input.getCns()) || !Objects.equals(headerThrift.getCboCodigo_2002(), input.getCbo())
                || !Objects.equals(thrift.getIdentificacaoUsuarioCidadao().getMicroArea(), input.getMicroarea());
    }

    /**
     * Overwrites the team and professional fields with the destination values and sets the service
     * date to noon today, stored as epoch milliseconds.
     */
    private void setHeaderThrift(UnicaLotacaoHeaderThrift header, TerritorioDto input) {
        header.setFieldValue(UnicaLotacaoHeaderThrift._Fields.CBO_CODIGO_2002, input.getCbo());
        header.setFieldValue(UnicaLotacaoHeaderThrift._Fields.INE, input.getIne());
        header.setFieldValue(UnicaLotacaoHeaderThrift._Fields.CNES, input.getCnes());
        header.setFieldValue(UnicaLotacaoHeaderThrift._Fields.PROFISSIONAL_CNS, input.getCns());
        header.setFieldValue(UnicaLotacaoHeaderThrift._Fields.DATA_ATENDIMENTO, DateUtils.todayAtNoon().getTime());
    }

    /**
     * As with the household, the UUID is created after the header is overwritten, so it uses the
     * destination CNES. The micro-area and outside-area flag live in the identification block.
     */
    private void setThriftReterritorializado(CadastroIndividualThrift thrift, TerritorioDto input) {
        UnicaLotacaoHeaderThrift headerThrift = thrift.getHeaderTransport();
        setHeaderThrift(headerThrift, input);
        thrift.getIdentificacaoUsuarioCidadao()
                .setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.MICRO_AREA, input.getMicroarea());
        thrift.getIdentificacaoUsuarioCidadao().setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.ST_FORA_AREA, false);
        thrift.setFieldValue(CadastroIndividualThrift._Fields.UUID, processamentoCadastrosService.createNovoUuid(headerThrift.getCnes()));
        thrift.setFieldValue(CadastroIndividualThrift._Fields.FICHA_ATUALIZADA, true);
        thrift.setFieldValue(CadastroIndividualThrift._Fields.STATUS_GERADO_AUTOMATICAMENTE, true);
        thrift.setFieldValue(CadastroIndividualThrift._Fields.TP_CDS_ORIGEM, CdsOrigemEnum.PEC.getId());
    }

    /**
     * Leaves CNES, INE, professional and micro-area as they were, so the exit is recorded under
     * the current team. Only the date, an exit reason of territory change, a new UUID from the
     * current CNES and the origin flags are changed.
     */
    private void setThriftSaidaTerritorio(CadastroIndividualThrift thrift) {
        UnicaLotacaoHeaderThrift headerThrift = thrift.getHeaderTransport();
        headerThrift.setFieldValue(UnicaLotacaoHeaderThrift._Fields.DATA_ATENDIMENTO, DateUtils.todayAtNoon().getTime());
        SaidaCidadaoCadastroThrift saidaThrift = new SaidaCidadaoCadastroThrift();
        saidaThrift.setFieldValue(SaidaCidadaoCadastroThrift._Fields.MOTIVO_SAIDA_CIDADAO,
                PerguntaDetalheDbEnum.SAIDA_CIDADAO_MUDANCA_TERRITORIO.getId());
        thrift.setFieldValue(CadastroIndividualThrift._Fields.SAIDA_CIDADAO_CADASTRO, saidaThrift);
        thrift.setFieldValue(CadastroIndividualThrift._Fields.UUID, processamentoCadastrosService.createNovoUuid(headerThrift.getCnes()));
        thrift.setFieldValue(CadastroIndividualThrift._Fields.FICHA_ATUALIZADA, true);
        thrift.setFieldValue(CadastroIndividualThrift._Fields.STATUS_GERADO_AUTOMATICAMENTE, true);
        thrift.setFieldValue(CadastroIndividualThrift._Fields.TP_CDS_ORIGEM, CdsOrigemEnum.PEC.getId());
    }

    /**
     * Callers treat a null result as a missing record and throw with the related id.
     */
    private DadoTransp getDadoTranspById(Long dadoTranspId) {
        return dao.getReference(DadoTransp.class, dadoTranspId);
    }

    /**
     * Returns the DadoTransp whose uuidFicha equals the citizen's uuidUltimaFicha, or null when
     * Querydsl's fetchOne finds no row.
     */
    private DadoTransp getDadoTransportUltimaFichaNaoRecusada(Long cidadaoId) {
        return dao.queryFactory()
                .from(QCidadao.cidadao).join(QDadoTransp.dadoTransp)
                .on(QDadoTransp.dadoTransp.uuidFicha.eq(QCidadao.cidadao.uuidUltimaFicha))
                .where(QCidadao.cidadao.id.eq(cidadaoId))
                .select(QDadoTransp.dadoTransp)
                .fetchOne();
    }

}
