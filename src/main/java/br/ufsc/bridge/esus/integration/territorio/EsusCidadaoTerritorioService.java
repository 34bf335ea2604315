/*
 * Writes a citizen's territory assignment and personal data into e-SUS individual registration
 * records (CadastroIndividualThrift), then hands each finished record to
 * ProcessamentoCadastrosOnDemandService. A citizen with no last-record UUID gets a brand-new
 * originating record. Otherwise the last stored record is loaded through DAO, deserialized and
 * compared with the input. When CNES or INE changed, an exit record for moving away is emitted
 * first, under the old CNES and the stored transport version. A fresh copy of the stored record is
 * then rebuilt with the new territory, family and personal data and processed with the current
 * transport version.
 */
package br.ufsc.bridge.esus.integration.territorio;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.cds.transport.generated.thrift.cadastroindividual.CadastroIndividualThrift;
import br.gov.bradebex.esus.cds.transport.generated.thrift.cadastroindividual.CondicoesDeSaudeThrift;
import br.gov.bradebex.esus.cds.transport.generated.thrift.cadastroindividual.EmSituacaoDeRuaThrift;
import br.gov.bradebex.esus.cds.transport.generated.thrift.cadastroindividual.IdentificacaoUsuarioCidadaoThrift;
import br.gov.bradebex.esus.cds.transport.generated.thrift.cadastroindividual.InformacoesSocioDemograficasThrift;
import br.gov.bradebex.esus.cds.transport.generated.thrift.cadastroindividual.SaidaCidadaoCadastroThrift;
import br.gov.bradebex.esus.cds.transport.generated.thrift.common.UnicaLotacaoHeaderThrift;
import br.gov.bradebex.esus.enums.EscolaridadeEnum;
import br.gov.bradebex.esus.user.services.LocalidadeServiceImpl;
import br.ufsc.bridge.pec.backend.common.util.DateUtils;
import br.ufsc.bridge.pec.backend.integration.exception.TerritorioCidadaoException;
import br.ufsc.bridge.pec.backend.integration.model.territorio.CidadaoHeaderInput;
import br.ufsc.bridge.pec.backend.integration.model.territorio.CidadaoTerritorioInput;
import br.ufsc.bridge.pec.backend.integration.model.territorio.RegistroObitoOldPecDto;
import br.ufsc.bridge.pec.backend.transport.version.TransportVersionEnum;
import br.ufsc.bridge.pec.data.DAO;
import br.ufsc.bridge.pec.model.cidadao.Cidadao;
import br.ufsc.bridge.pec.model.cidadao.Escolaridade;
import br.ufsc.bridge.pec.model.cidadao.q4.QCidadao;
import br.ufsc.bridge.pec.model.endereco.Localidade;
import br.ufsc.bridge.pec.model.enums.CdsOrigemEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;
import br.ufsc.bridge.pec.model.transmissao.DadoTransp;
import br.ufsc.bridge.pec.model.transmissao.q4.QDadoTransp;

import java.util.Date;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring-managed service with no per-call state in its fields. Each call works only on a record it
 * loads or creates locally.
 */
@Service
public class EsusCidadaoTerritorioService {

    /**
     * Query access used, through QueryDSL query factories, to load the Cidadao row and its last
     * DadoTransp.
     */
    @Autowired
    private DAO dao;

    /**
     * Resolves the IBGE municipality code of the citizen's birth place from its Localidade id.
     */
    @Autowired
    private LocalidadeServiceImpl localidadeService;

    /**
     * Deserializes stored records, creates record UUIDs from a CNES, and processes each finished
     * record with a transport version string.
     */
    @Autowired
    private ProcessamentoCadastrosOnDemandService processamentoCadastrosService;

    /**
     * Chooses between update and creation by whether the citizen already has a last-record UUID.
     * It returns the UUID of the record built, or null when an update found nothing to change. A
     * creation always yields a UUID, because criarNovoCadastroCidadao never returns null.
     */
    public String salvarCidadao(CidadaoTerritorioInput cidadaoTerritorioInput) throws Exception {
        CadastroIndividualThrift thrift = null;
        Cidadao cidadao = getCidadao(cidadaoTerritorioInput.getCidadaoId());

        if (cidadao.getUuidUltimaFicha() != null) {
            thrift = atualizarCadastro(cidadaoTerritorioInput, cidadao);
        } else {
            thrift = criarNovoCadastroCidadao(cidadaoTerritorioInput, cidadao);
        }

        return thrift != null ? thrift.getUuid() : null;
    }

    /**
     * Looks the citizen up by primary key. fetchFirst limits the result to one row and gives null
     * when no row matches.
     */
    private Cidadao getCidadao(Long cidadaoId) {
        return dao.queryFactory().selectFrom(QCidadao.cidadao)
                .where(QCidadao.cidadao.id.eq(cidadaoId)).fetchFirst();
    }

    /**
     * Two-phase update. Phase one runs only when CNES or INE differ from the stored record, and it
     * emits an exit record for the old territory. Phase two runs when any tracked field differs,
     * and it emits the updated registration. The territory check is also part of
     * existemMudancasCidadao, and both phases compare against the same stored header, so phase two
     * always runs whenever phase one did. The returned record is the phase-two one, or null when
     * neither phase ran.
     */
    private CadastroIndividualThrift atualizarCadastro(CidadaoTerritorioInput cidadaoTerritorioInput, Cidadao cidadao) throws Exception {

        boolean hasChanges = false;

        Long cidadaoId = cidadao.getId();

        // The stored record is loaded and checked before anything is deserialized. Each validation
        // throws TerritorioCidadaoException carrying the citizen id.
        DadoTransp oldDadoTransp = getUltimoDadoTranspCidadao(cidadaoId);
        validateOldDadoTransp(oldDadoTransp, cidadaoId);
        CadastroIndividualThrift thrift = processamentoCadastrosService.getCadastroIndividualThrift(
                oldDadoTransp.getDadoSerializado(), cidadaoId);
        // Header and CNES are required: the territory comparison dereferences the header, and the
        // old CNES seeds the exit record's UUID.
        validateOldThrift(thrift, cidadaoId);

        // These are captured before any mutation, so the exit record keeps the stored transport
        // version and CNES. Example: stored under CNES A with an older version, input CNES B; the
        // exit record gets a UUID created from A and is processed with the older version string.
        String versaoFichaAntiga = oldDadoTransp.getVersao();
        String cnesTerritorioAntigo = thrift.getHeaderTransport().getCnes();

        if (existemMudancasTerritorio(thrift, cidadaoTerritorioInput.getHeaderInput())) {
            // The stored header, with its old CNES and INE, is kept as is, and any previous exit
            // data is replaced by a territory-change exit.
            setDadosFichaAtualizacao(thrift, cnesTerritorioAntigo);
            setSaidaCidadaoTerritorioMudouSe(thrift);
            processamentoCadastrosService.process(thrift, versaoFichaAntiga, cidadaoId);
            hasChanges = true;
        }

        // The stored bytes are deserialized again so phase two starts from the stored record
        // rather than the exit record mutated above. Reusing that object would carry its new UUID
        // and its territory-change reason into the comparisons.
        thrift = processamentoCadastrosService.getCadastroIndividualThrift(oldDadoTransp.getDadoSerializado(), cidadaoId);
        // The new CNES comes from the input, so the updated record's UUID is created under the new
        // territory. The record is processed with the current transport version, not the stored
        // one.
        String cnesTerritorioNovo = cidadaoTerritorioInput.getHeaderInput().getCnes();
        String versaoTransportAtual = TransportVersionEnum.getCurrent().asString();

        if (existemMudancasCidadao(thrift, cidadaoTerritorioInput)) {
            setDadosFichaAtualizacao(thrift, cnesTerritorioNovo);
            // Order matters here. The territory step writes the header, the responsible data and
            // the exit reason; the citizen step then fills the identification block that step left
            // on the record. The street-situation default comes last.
            setTerritorioNucleoFamiliar(thrift, cidadaoTerritorioInput);
            setDadosCidadao(thrift, cidadao, cidadaoTerritorioInput);
            setSituacaoDeRuaObrigatorio(thrift);
            processamentoCadastrosService.process(thrift, versaoTransportAtual, cidadaoId);
            hasChanges = true;
        }

        return hasChanges ? thrift : null;
    }

    /**
     * Joins DadoTransp to Cidadao on the citizen's last-record UUID. It returns the transport row
     * of that exact record, or null when no such row exists.
     */
    private DadoTransp getUltimoDadoTranspCidadao(Long cidadaoId) {
        return dao.queryFactory()
                .selectFrom(QDadoTransp.dadoTransp).join(QCidadao.cidadao)
                .on(QDadoTransp.dadoTransp.uuidFicha.eq(QCidadao.cidadao.uuidUltimaFicha))
                .where(QCidadao.cidadao.id.eq(cidadaoId))
                .fetchFirst();
    }

    private void validateOldDadoTransp(DadoTransp dadoTransp, Long cidadaoId) {
        if (dadoTransp == null) {
            throw new TerritorioCidadaoException(cidadaoId, "Não foi encontrado o registro do último DadoTransp do cidadão.");
        }
    }

    /**
     * Rejects a stored record whose header or CNES is missing, since both are read later in the
     * update path without further checks.
     */
    private void validateOldThrift(CadastroIndividualThrift thrift, Long cidadaoId) {
        if (thrift.getHeaderTransport() == null) {
            throw new TerritorioCidadaoException(cidadaoId, "Header do último cadastro individual do cidadão é nulo.");
        }

        if (thrift.getHeaderTransport().getCnes() == null) {
            throw new TerritorioCidadaoException(cidadaoId, "Cnes do último cadastro individual do cidadão é nulo.");
        }
    }

    /**
     * Builds a record from nothing, in this order: originating identifiers, header and family data
     * from the input, personal data from the Cidadao, then the mandatory street-situation flag. It
     * is processed with the current transport version. The input CNES serves both the header and
     * the UUID creation.
     */
    private CadastroIndividualThrift criarNovoCadastroCidadao(CidadaoTerritorioInput cidadaoTerritorioInput, Cidadao cidadao) throws Exception {
        Long cidadaoId = cidadao.getId();

        CadastroIndividualThrift thrift = new CadastroIndividualThrift();
        setDadosFichaOriginadora(thrift, cidadaoTerritorioInput.getHeaderInput().getCnes(), cidadao);
        setTerritorioNucleoFamiliar(thrift, cidadaoTerritorioInput);
        setDadosCidadao(thrift, cidadao, cidadaoTerritorioInput);
        setSituacaoDeRuaObrigatorio(thrift);
        String versaoTransport = TransportVersionEnum.getCurrent().asString();
        processamentoCadastrosService.process(thrift, versaoTransport, cidadaoId);
        return thrift;
    }

    /**
     * Marks the record as the first of its chain. The same new UUID is stored as both its own UUID
     * and the originating UUID, fichaAtualizada is false, and the origin is PEC with the
     * automatically-generated flag set.
     */
    private void setDadosFichaOriginadora(CadastroIndividualThrift thrift, String cnes, Cidadao cidadao) {
        String uuid = processamentoCadastrosService.createNovoUuid(cnes);
        thrift.setUuid(uuid);
        thrift.setUuidFichaOriginadora(uuid);
        thrift.setUuidCidadao(cidadao.getUuid());
        thrift.setFichaAtualizada(false);
        thrift.setTpCdsOrigem(CdsOrigemEnum.PEC.getId());
        thrift.setStatusGeradoAutomaticamente(true);
    }

    /**
     * Gives an updated record a new UUID under the given CNES and flags it as an update. The
     * originating UUID and citizen UUID stay as deserialized, so the new record remains linked to
     * the stored chain.
     */
    private void setDadosFichaAtualizacao(CadastroIndividualThrift thrift, String cnes) {
        thrift.setUuid(processamentoCadastrosService.createNovoUuid(cnes));
        thrift.setFichaAtualizada(true);
        thrift.setTpCdsOrigem(CdsOrigemEnum.PEC.getId());
        thrift.setStatusGeradoAutomaticamente(true);
    }

    /**
     * Copies the input's header and territory data onto the record. Existing header and
     * identification blocks are reused when present, so fields not written here survive. Any
     * previous exit data is cleared, then set again only from the input.
     */
    private void setTerritorioNucleoFamiliar(CadastroIndividualThrift thrift, CidadaoTerritorioInput input) {
        UnicaLotacaoHeaderThrift headerThrift = Optional.ofNullable(thrift.getHeaderTransport())
                .orElse(new UnicaLotacaoHeaderThrift());
        IdentificacaoUsuarioCidadaoThrift identificacaoUsuarioCidadao = Optional
                .ofNullable(thrift.getIdentificacaoUsuarioCidadao()).orElse(new IdentificacaoUsuarioCidadaoThrift());
        CidadaoHeaderInput headerInput = input.getHeaderInput();

        headerThrift.setFieldValue(UnicaLotacaoHeaderThrift._Fields.CNES, headerInput.getCnes());
        headerThrift.setFieldValue(UnicaLotacaoHeaderThrift._Fields.INE, headerInput.getIne());
        headerThrift.setFieldValue(UnicaLotacaoHeaderThrift._Fields.PROFISSIONAL_CNS, headerInput.getCns());
        // getDataColeta is dereferenced, so the input must carry a collection date; it is stored
        // as epoch milliseconds.
        headerThrift.setFieldValue(UnicaLotacaoHeaderThrift._Fields.DATA_ATENDIMENTO, headerInput.getDataColeta().getTime());
        headerThrift.setFieldValue(UnicaLotacaoHeaderThrift._Fields.CBO_CODIGO_2002, headerInput.getCbo2002());
        headerThrift.setFieldValue(UnicaLotacaoHeaderThrift._Fields.CODIGO_IBGE_MUNICIPIO, headerInput.getCodIbge());
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.MICRO_AREA, input.getImovelMicroarea());
        // A blank or null microarea marks the citizen as out of area, while the microarea value
        // itself is still stored as given.
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.ST_FORA_AREA, StringUtils.isBlank(input.getImovelMicroarea()));

        // A family head gets no responsible CPF or CNS. For a member the CPF is kept, and the CNS
        // is sent only when the CPF is blank, so when both are given only the CPF goes out.
        if (input.isResponsavel()) {
            identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.CPF_RESPONSAVEL_FAMILIAR, null);
            identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.CNS_RESPONSAVEL_FAMILIAR, null);
            identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.STATUS_EH_RESPONSAVEL, true);
        } else {
            identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.CPF_RESPONSAVEL_FAMILIAR,
                    input.getCpfResponsavel());
            identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.CNS_RESPONSAVEL_FAMILIAR,
                    StringUtils.isBlank(input.getCpfResponsavel()) ? input.getCnsResponsavel() : null);
            identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.STATUS_EH_RESPONSAVEL, false);
        }

        // Both blocks are set back explicitly because either may be a newly created object that
        // the record does not reference yet.
        thrift.setFieldValue(CadastroIndividualThrift._Fields.HEADER_TRANSPORT, headerThrift);
        thrift.setFieldValue(CadastroIndividualThrift._Fields.IDENTIFICACAO_USUARIO_CIDADAO, identificacaoUsuarioCidadao);
        // Clearing the exit block first means a stored exit reason disappears unless the input
        // asks for one again.
        thrift.unsetSaidaCidadaoCadastro();

        if (input.getMudouSe()) {
            setSaidaCidadaoTerritorioMudouSe(thrift);
        }

        // This runs after the move-out step, so when the input both moved and died, the death exit
        // replaces the territory-change exit.
        if (input.getObitoInput() != null) {
            setSaidaCidadaoTerritorioObito(thrift, input.getObitoInput());
        }

    }

    /**
     * Copies personal data from the Cidadao entity onto the identification and socio-demographic
     * blocks. It also clears answers that no longer fit the citizen's role or age at the
     * collection date.
     */
    private void setDadosCidadao(CadastroIndividualThrift thrift, Cidadao cidadao, CidadaoTerritorioInput input) {

        // Age is taken in years from birth to the collection date. The strict comparisons put
        // exactly 9 in neither group: at 9 the child-responsibility answer is kept and age alone
        // does not clear pregnancy. Likewise, 60 is not above 60.
        boolean cidadaoMaiorQue9Anos = EsusDataUtil.calcularAnosEntreDatas(cidadao.getDataNascimento(), input.getHeaderInput().getDataColeta()) > 9;
        boolean cidadaoMenorQue9Anos = EsusDataUtil.calcularAnosEntreDatas(cidadao.getDataNascimento(), input.getHeaderInput().getDataColeta()) < 9;
        boolean cidadaoMaiorQue60Anos = EsusDataUtil.calcularAnosEntreDatas(cidadao.getDataNascimento(), input.getHeaderInput().getDataColeta()) > 60;
        IdentificacaoUsuarioCidadaoThrift identificacaoUsuarioCidadao = Optional.ofNullable(thrift.getIdentificacaoUsuarioCidadao())
                .orElse(new IdentificacaoUsuarioCidadaoThrift());
        InformacoesSocioDemograficasThrift infoSocioDemograficas = Optional.ofNullable(thrift.getInformacoesSocioDemograficas())
                .orElse(new InformacoesSocioDemograficasThrift());
        CondicoesDeSaudeThrift condicoesDeSaudeThrift = Optional.ofNullable(thrift.getCondicoesDeSaude())
                .orElse(new CondicoesDeSaudeThrift());
        Localidade localidadeNascimento = cidadao.getLocalidadeNascimento();
        // The birth municipality code is looked up only when a birth locality is set; otherwise
        // the field is written as null.
        String codIbgeMunNascimento = localidadeNascimento != null ?
                localidadeService.getCodigoIbgeByLocalidadeId(localidadeNascimento.getId().longValue()) : null;

        // Sexos fora de masculino, feminino e indeterminado são enviados como ignorado
        Sexo sexoCidadao = cidadao.getSexo() != Sexo.MASCULINO
                && cidadao.getSexo() != Sexo.FEMININO
                && cidadao.getSexo() != Sexo.INDETERMINADO
                ? Sexo.IGNORADO : cidadao.getSexo();

        // Microarea and the out-of-area flag repeat what setTerritorioNucleoFamiliar writes, from
        // the same input.
        identificacaoUsuarioCidadao.setFieldValue(
                IdentificacaoUsuarioCidadaoThrift._Fields.CODIGO_IBGE_MUNICIPIO_NASCIMENTO, codIbgeMunNascimento);
        identificacaoUsuarioCidadao
                .setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.MICRO_AREA, input.getImovelMicroarea());
        identificacaoUsuarioCidadao
                .setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.ST_FORA_AREA, StringUtils.isBlank(input.getImovelMicroarea()));
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.CPF_CIDADAO, cidadao.getCpf());
        // As with the responsible identifiers, the CNS is sent only when the CPF is blank.
        identificacaoUsuarioCidadao
                .setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.CNS_CIDADAO, StringUtils.isBlank(cidadao.getCpf()) ? cidadao.getCns() : null);
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.NOME_CIDADAO,
                cidadao.getNome());
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.RACA_COR_CIDADAO,
                cidadao.getRacaCor() != null ? cidadao.getRacaCor().getId() : null);
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.DATA_NASCIMENTO_CIDADAO,
                cidadao.getDataNascimento() != null ? cidadao.getDataNascimento().getTime() : null);
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.NOME_PAI_CIDADAO,
                cidadao.getNomePai());
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.NOME_MAE_CIDADAO,
                cidadao.getNomeMae());
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.DESCONHECE_NOME_PAI,
                cidadao.getDesconheceNomePai());
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.DESCONHECE_NOME_MAE,
                cidadao.getDesconheceNomeMae());
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.NOME_SOCIAL,
                cidadao.getNomeSocial());
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.EMAIL_CIDADAO,
                cidadao.getEmail());
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.NACIONALIDADE_CIDADAO,
                cidadao.getNacionalidade() != null ? cidadao.getNacionalidade().getId() : null);
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.TELEFONE_CELULAR,
                cidadao.getTelefoneCelular());
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.NUMERO_NIS_PIS_PASEP,
                cidadao.getNisPisPasep());
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.PAIS_NASCIMENTO,
                cidadao.getPaisNascimento() != null ? cidadao.getPaisNascimento().getId() : null);
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.ETNIA,
                cidadao.getEtnia() != null ? cidadao.getEtnia().getId() : null);
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.DT_NATURALIZACAO,
                cidadao.getDataNaturalizacao() != null ? cidadao.getDataNaturalizacao().getTime() : null);
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.PORTARIA_NATURALIZACAO,
                cidadao.getPortariaNaturalizacao());
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.DT_ENTRADA_BRASIL,
                cidadao.getDataEntradaBrasil() != null ? cidadao.getDataEntradaBrasil().getTime() : null);
        identificacaoUsuarioCidadao.setFieldValue(IdentificacaoUsuarioCidadaoThrift._Fields.SEXO_CIDADAO,
                sexoCidadao.getId());

        infoSocioDemograficas.setFieldValue(InformacoesSocioDemograficasThrift._Fields.STATUS_DESEJA_INFORMAR_IDENTIDADE_GENERO,
                cidadao.getDesejaInformarIdentidadeGenero());
        infoSocioDemograficas.setFieldValue(InformacoesSocioDemograficasThrift._Fields.IDENTIDADE_GENERO_CIDADAO,
                cidadao.getIdentidadeGeneroDbEnum() != null ? cidadao.getIdentidadeGeneroDbEnum().getId() : null);
        infoSocioDemograficas.setFieldValue(InformacoesSocioDemograficasThrift._Fields.STATUS_DESEJA_INFORMAR_ORIENTACAO_SEXUAL,
                cidadao.getDesejaInformarOrientacaoSexual());
        infoSocioDemograficas.setFieldValue(InformacoesSocioDemograficasThrift._Fields.ORIENTACAO_SEXUAL_CIDADAO,
                cidadao.getOrientacaoSexualDbEnum() != null ? cidadao.getOrientacaoSexualDbEnum().getId() : null);
        infoSocioDemograficas.setFieldValue(InformacoesSocioDemograficasThrift._Fields.OCUPACAO_CODIGO_CBO2002,
                cidadao.getOcupacao() != null ? cidadao.getOcupacao().getCbo2002() : null);

        // For a family head the stored kinship answer is cleared; members keep whatever the stored
        // record had.
        if (input.isResponsavel()) {
            infoSocioDemograficas.setFieldValue(InformacoesSocioDemograficasThrift._Fields.RELACAO_PARENTESCO_CIDADAO,
                    null);
        }

        // Above 9 years the child-responsibility answer is cleared; at 9 or younger the stored
        // value is kept.
        if (cidadaoMaiorQue9Anos) {
            infoSocioDemograficas.setFieldValue(InformacoesSocioDemograficasThrift._Fields.RESPONSAVEL_POR_CRIANCA, null);
        }

        // Pregnancy and reference maternity are cleared for males, under-9s and over-60s, but only
        // when the stored health block already has the flag set. That block is changed in place,
        // and a newly created block never has the flag. Example: a female aged 61 with the flag
        // set loses it, while one aged 60 keeps it.
        if ((Sexo.MASCULINO.equals(cidadao.getSexo())
                || cidadaoMenorQue9Anos || cidadaoMaiorQue60Anos)
                && condicoesDeSaudeThrift.isSetStatusEhGestante()) {
            condicoesDeSaudeThrift.unsetStatusEhGestante();
            condicoesDeSaudeThrift.setFieldValue(CondicoesDeSaudeThrift._Fields.MATERNIDADE_DE_REFERENCIA, null);
        }

        // Education is translated from the Escolaridade id to its question-detail id. When the
        // citizen has none, the stored answer is left untouched.
        if (cidadao.getEscolaridade() != null) {
            Escolaridade escolaridade = cidadao.getEscolaridade();
            Long escolaridadePerguntaDetalheId = EscolaridadeEnum.getPerguntaDetalheIdByEscolaridadeId(escolaridade.getId());
            infoSocioDemograficas.setFieldValue(InformacoesSocioDemograficasThrift._Fields.GRAU_INSTRUCAO_CIDADAO,
                    escolaridadePerguntaDetalheId);
        }

        // Both blocks are set back because either may be new. The health block needs no set-back,
        // since only an existing one is ever changed.
        thrift.setFieldValue(CadastroIndividualThrift._Fields.IDENTIFICACAO_USUARIO_CIDADAO, identificacaoUsuarioCidadao);
        thrift.setFieldValue(CadastroIndividualThrift._Fields.INFORMACOES_SOCIO_DEMOGRAFICAS, infoSocioDemograficas);
    }

    /**
     * Guarantees the street-situation block exists with its status set. It defaults to false only
     * when the status is unset, so a stored true is preserved.
     */
    private void setSituacaoDeRuaObrigatorio(CadastroIndividualThrift thrift) {
        EmSituacaoDeRuaThrift situacaoDeRua = Optional.ofNullable(thrift.getEmSituacaoDeRua())
                .orElse(new EmSituacaoDeRuaThrift());
        if (!situacaoDeRua.isSetStatusSituacaoRua()) {
            situacaoDeRua.setFieldValue(EmSituacaoDeRuaThrift._Fields.STATUS_SITUACAO_RUA, false);
        }
        thrift.setFieldValue(CadastroIndividualThrift._Fields.EM_SITUACAO_DE_RUA, situacaoDeRua);
    }

    /**
     * Replaces any exit block with one holding only the territory-change reason.
     */
    private void setSaidaCidadaoTerritorioMudouSe(CadastroIndividualThrift thrift) {
        SaidaCidadaoCadastroThrift saidaThrift = new SaidaCidadaoCadastroThrift();
        saidaThrift.setFieldValue(SaidaCidadaoCadastroThrift._Fields.MOTIVO_SAIDA_CIDADAO,
                PerguntaDetalheDbEnum.SAIDA_CIDADAO_MUDANCA_TERRITORIO.getId());
        thrift.setFieldValue(CadastroIndividualThrift._Fields.SAIDA_CIDADAO_CADASTRO, saidaThrift);
    }

    /**
     * Builds a death exit with the reason, the date and the death-declaration number. The date is
     * moved to noon before conversion to epoch milliseconds, and a null conversion result writes
     * null.
     */
    private void setSaidaCidadaoTerritorioObito(CadastroIndividualThrift thrift, RegistroObitoOldPecDto obito) {
        SaidaCidadaoCadastroThrift saidaThrift = new SaidaCidadaoCadastroThrift();
        Date dataObitoAtNoon = DateUtils.atNoon(DateUtils.asDate(obito.getDataObito()));

        saidaThrift.setFieldValue(SaidaCidadaoCadastroThrift._Fields.MOTIVO_SAIDA_CIDADAO,
                PerguntaDetalheDbEnum.SAIDA_CIDADAO_OBITO.getId());
        saidaThrift.setFieldValue(SaidaCidadaoCadastroThrift._Fields.DATA_OBITO, dataObitoAtNoon != null ?
                dataObitoAtNoon.getTime() : null);
        saidaThrift.setFieldValue(SaidaCidadaoCadastroThrift._Fields.NUMERO_DO, obito.getNumeroDeclaracaoObito());

        thrift.setFieldValue(CadastroIndividualThrift._Fields.SAIDA_CIDADAO_CADASTRO, saidaThrift);
    }

    /**
     * Territory here means the CNES plus INE pair, and Objects.equals treats two nulls as equal.
     * Example: stored CNES X with INE null against input X with INE null is no change, while an
     * INE on only one side is a change.
     */
    private boolean existemMudancasTerritorio(CadastroIndividualThrift thrift, CidadaoHeaderInput input) {
        UnicaLotacaoHeaderThrift headerThrift = thrift.getHeaderTransport();
        return !Objects.equals(headerThrift.getCnes(), input.getCnes())
                || !Objects.equals(headerThrift.getIne(), input.getIne());
    }

    /**
     * Gives the exit reason the input implies: moving away wins over death, and neither gives
     * null.
     */
    private Long getTipoSaidaTerritorioCidadao(boolean mudouSe, RegistroObitoOldPecDto obito) {
        if (mudouSe) {
            return PerguntaDetalheDbEnum.SAIDA_CIDADAO_MUDANCA_TERRITORIO.getId();
        }

        return obito != null ? PerguntaDetalheDbEnum.SAIDA_CIDADAO_OBITO.getId() : null;
    }

    /**
     * Three cases by the stored head flag. Stored head and input head compare identifiers through
     * existemMudancasCpfCnsDoResponsavel, and stored head with input member is always a change. A
     * stored member compares the stored responsible CNS and CPF with the input ones, so a member
     * becoming head counts as a change only if those values differ.
     */
    private boolean existemMudancasResponsavel(CadastroIndividualThrift thrift, String cpfResponsavel,
                                               String cnsResponsavel, boolean isResponsavel) {
        IdentificacaoUsuarioCidadaoThrift identificacaoThrift = thrift.getIdentificacaoUsuarioCidadao();

        if (Boolean.TRUE.equals(identificacaoThrift.isStatusEhResponsavel()) && isResponsavel) {
            return existemMudancasCpfCnsDoResponsavel(identificacaoThrift, cpfResponsavel, cnsResponsavel);
        } else if (Boolean.TRUE.equals(identificacaoThrift.isStatusEhResponsavel()) && !isResponsavel) {
            return true;
        }

        return !Objects.equals(identificacaoThrift.getCnsResponsavelFamiliar(), cnsResponsavel)
                || !Objects.equals(identificacaoThrift.getCpfResponsavelFamiliar(), cpfResponsavel);
    }

    /**
     * Compares the stored citizen's own CPF and CNS with the input's responsible values; a
     * difference on either counts as a change.
     */
    private boolean existemMudancasCpfCnsDoResponsavel(IdentificacaoUsuarioCidadaoThrift identificacaoThrift,
                                                       String cpfResponsavel, String cnsResponsavel) {

        return !Objects.equals(identificacaoThrift.getCpfCidadao(), cpfResponsavel)
                || !Objects.equals(identificacaoThrift.getCnsCidadao(), cnsResponsavel);
    }

    /**
     * Update trigger for phase two. Each check is evaluated before the final OR, so all of them
     * run. Personal fields written by setDadosCidadao are not among them, so they reach a new
     * record only together with one of these six differences.
     */
    private boolean existemMudancasCidadao(CadastroIndividualThrift thrift, CidadaoTerritorioInput input) {

        // A stored record without exit data is compared as if its reason were null. Example: no
        // stored exit, input not moved and no death gives null against null, which is no change.
        SaidaCidadaoCadastroThrift saidaThrift = Optional
                .ofNullable(thrift.getSaidaCidadaoCadastro())
                .orElse(new SaidaCidadaoCadastroThrift());

        boolean existeMudancaTerritorio = existemMudancasTerritorio(thrift, input.getHeaderInput());
        boolean existeMudancasResponsavel = existemMudancasResponsavel(thrift, input.getCpfResponsavel(),
                input.getCnsResponsavel(), input.isResponsavel());
        boolean existeMudancaProfissionalCNS = !Objects.equals(thrift.getHeaderTransport().getProfissionalCNS(),
                input.getHeaderInput().getCns());
        boolean existeMudancaCboCodigo = !Objects.equals(thrift.getHeaderTransport().getCboCodigo_2002(),
                input.getHeaderInput().getCbo2002());
        boolean existemMudancaSaidaTerritorio = !Objects.equals(saidaThrift.getMotivoSaidaCidadao(),
                getTipoSaidaTerritorioCidadao(input.getMudouSe(), input.getObitoInput()));
        // Compared exactly, so a null and an empty microarea count as different.
        boolean existemMudancasMicroarea = !Objects.equals(input.getImovelMicroarea(),
                thrift.getIdentificacaoUsuarioCidadao().getMicroArea());

        return existeMudancaTerritorio
                || existeMudancaProfissionalCNS
                || existeMudancaCboCodigo
                || existemMudancaSaidaTerritorio
                || existeMudancasResponsavel
                || existemMudancasMicroarea;
    }
}
