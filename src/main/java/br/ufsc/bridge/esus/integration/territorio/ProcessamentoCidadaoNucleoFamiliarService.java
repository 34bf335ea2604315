/*
 * Reconciles a citizen's family-nucleus records, and the families that name the citizen as
 * responsible, when the citizen's CPF or CNS changes, when the citizen is unified, or when
 * territory data arrives. Both public entry points feed processar. It gathers every old and new
 * identifier, including unified CNS values, and loads the families and nucleus records keyed by
 * them. It then optionally upserts the territory nucleus record and repoints dependents and
 * families to one chosen identifier. Changed families are persisted, duplicates for the new
 * identifier are removed, and property inconsistencies are recalculated for all families sharing
 * their domiciles.
 */
package br.ufsc.bridge.esus.integration.territorio;

import br.gov.braretro.common.validation.FieldValidator;
import br.gov.bradebex.esus.CidadaoForm;
import br.gov.bradebex.esus.CidadaoService;
import br.gov.bradebex.esus.ProcessarInconsistenciasImovelByFamilia;
import br.gov.bradebex.esus.cds.domain.TerritorioDefaultValues;
import br.ufsc.bridge.pec.backend.integration.model.territorio.CidadaoNucleoFamiliarInput;
import br.ufsc.bridge.pec.backend.integration.model.territorio.ProcessNucleoFamiliarByCidadaoInput;
import br.ufsc.bridge.pec.backend.integration.model.territorio.ProcessNucleoFamiliarByCidadaoTerritorioInput;
import br.ufsc.bridge.pec.backend.integration.model.territorio.SwapNucleoFamiliarDto;
import br.ufsc.bridge.pec.backend.integration.model.territorio.TerritorioResponsavelProcessInput;
import br.ufsc.bridge.pec.model.cidadao.Cidadao;
import br.ufsc.bridge.pec.model.territorio.CdsDomicilio;
import br.ufsc.bridge.pec.model.territorio.CidadaoNucleoFamiliar;
import br.ufsc.bridge.pec.model.territorio.Familia;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ProcessamentoCidadaoNucleoFamiliarService {


    private final CidadaoService cidadaoService;
    private final OldPecFamiliaService oldPecFamiliaService;
    private final CidadaoNucleoFamiliarService cidadaoNucleoFamiliarService;
    private final ProcessamentoInconsistenciasTerritorioService processamentoInconsistenciasTerritorioService;
    private final ProcessarInconsistenciasImovelByFamilia processarInconsistenciasImovelByFamilia;

    @Transactional
    public void processNucleoFamiliarByTerritorioCidadao(ProcessNucleoFamiliarByCidadaoTerritorioInput dto) {
        // Territory-aware entry point: the territory input makes processarCidadaoNucleoFamiliar
        // also create or update the nucleus record for the given CNES/INE.
        processar(dto.getCidadaoId(), dto.getDataUltimaAtualizacao(), dto.getSwapNucleoFamiliarDto(),
                dto.getTerritorioResponsavelProcessInput());
    }

    @Transactional
    public void processNucleoFamiliarByCidadao(ProcessNucleoFamiliarByCidadaoInput dto) {
        // Passing null skips the territory upsert, so only the identifier swap and the family
        // updates happen.
        processar(dto.getCidadaoId(), dto.getDataUltimaAtualizacao(), dto.getSwapNucleoFamiliarDto(), null);
    }

    private void processar(Long cidadaoId, Date dataUltimaAtualizacao,
                           SwapNucleoFamiliarDto swapDto,
                           TerritorioResponsavelProcessInput territorioResponsavelProcessInput) {
        // With neither identifier there is nothing to match families or dependents against, so
        // nothing is changed.
        if (StringUtils.isEmpty(swapDto.getCns()) && StringUtils.isEmpty(swapDto.getCpf()))
            return;

        // Unified CNS values are looked up only when the citizen was unified; they widen the
        // search so records pointing at a merged CNS are found too.
        Set<String> cnsUnificados = swapDto.isCidadaoUnificado() ? cidadaoService.listCnsCidadaoUnificado(cidadaoId) : Collections.emptySet();
        Set<String> cpfCnsResponsavelSet = buildCpfCnsResponsavelSet(swapDto, cnsUnificados);
        Set<Familia> familiasModificadasProcessamento = new HashSet<>();
        // Families are loaded by every old and new identifier, so those still keyed by the
        // previous CPF or CNS are included.
        Set<Familia> familiasCidadao = oldPecFamiliaService.getFamiliasByCpfCnsResponsavel(cpfCnsResponsavelSet);
        // Holds the identifier families must now point to, or null when no swap applies; with
        // null, families are only re-evaluated, not repointed.
        String novoCpfCnsTerritorio = processarCidadaoNucleoFamiliar(cidadaoId, dataUltimaAtualizacao, swapDto,  cnsUnificados, territorioResponsavelProcessInput);

        processarFamilia(familiasModificadasProcessamento, familiasCidadao, novoCpfCnsTerritorio);

        // Only domiciles of families changed here are revisited; families without a domicile are
        // skipped.
        Set<Long> domicilioIds = familiasModificadasProcessamento.stream()
                .map(Familia::getDomicilio)
                .filter(Objects::nonNull)
                .map(CdsDomicilio::getId)
                .collect(Collectors.toSet());

        if (!domicilioIds.isEmpty()) {
            // All families of those domiciles are reloaded, so the inconsistency check sees each
            // domicile's other families as well as the changed ones.
            Set<Familia> todasFamilias = oldPecFamiliaService.getFamiliasByDomicilios(domicilioIds);
            processarInconsistenciasImovelByFamilia.setInconsistenciaImovelByFamilia(todasFamilias);
        }
    }

    /**
     * Merges the citizen's own nucleus records with dependents whose responsible identifier is any
     * old or new identifier of the citizen, upserts the territory record if one is given, then
     * swaps. The upsert runs first and removes the record it matched from the set, so the swap
     * does not revisit it; a newly created record is never in the set.
     */
    private String processarCidadaoNucleoFamiliar(Long cidadaoId, Date dataUltimaAtualizacao,
                                                  SwapNucleoFamiliarDto swapDto, Set<String> cnsSet,
                                                  TerritorioResponsavelProcessInput territorioResponsavelProcessInput){
        Set<CidadaoNucleoFamiliar> cidadaoNucleoFamiliares = new HashSet<>();
        Set<String> cpfCnsResponsavelSet = buildCpfCnsResponsavelSet(swapDto, cnsSet);
        cidadaoNucleoFamiliares.addAll(cidadaoNucleoFamiliarService.getCidadaoNucleoFamiliarByCidadaoId(cidadaoId));
        cidadaoNucleoFamiliares.addAll(cidadaoNucleoFamiliarService.getDependentesByCnsCpfResponsavel(cpfCnsResponsavelSet));
        String cpfCnsSwap = getSwapCpfCns(swapDto);
        boolean ocorreuSwap = cpfCnsSwap != null;

        if(territorioResponsavelProcessInput !=null)
            createOrUpdateCidadaoNucleoFamiliarTerritorio(cidadaoId, dataUltimaAtualizacao,
                cidadaoNucleoFamiliares, territorioResponsavelProcessInput);

        if (ocorreuSwap)
            performSwapNucleoFamiliares(cidadaoNucleoFamiliares, cpfCnsSwap, cidadaoId);

        return cpfCnsSwap;
    }

    /**
     * For each family, recalculates the responsible status and unique-responsible data, and
     * repoints the family when a new identifier exists. calcularResponsavelUnico receives the
     * modified set and may add other families to it; every family in the set is then persisted.
     * Duplicate removal for the new identifier runs after that persist, when the repointed
     * families carry it.
     */
    private void processarFamilia(Set<Familia> familiasModificadas, Set<Familia> familiasCidadao,
                                  String novoCpfCnsTerritorio) {

        for (Familia familia : familiasCidadao) {
            processamentoInconsistenciasTerritorioService.calcularStatusResponsavelFamilia(familia);
            processamentoInconsistenciasTerritorioService.calcularResponsavelUnico(familia, familiasModificadas);

            if (novoCpfCnsTerritorio != null) {
                familia.setCpfCnsResponsavel(novoCpfCnsTerritorio);
            }

            familiasModificadas.add(familia);
        }

        familiasModificadas.forEach(oldPecFamiliaService::persist);

        if (novoCpfCnsTerritorio != null) {
            oldPecFamiliaService.removerFamiliasDuplicadasByCpfCnsResponsavel(novoCpfCnsTerritorio);
        }
    }

    /**
     * Chooses the identifier that dependents and families should point to. Returns null when
     * nothing changed, at most one identifier is present and the citizen was not unified. CPF wins
     * whenever both are present. Example: cpf blank, cns "B", oldCpf "A" makes isCpfChanged true
     * and returns "B"; cpf "A", cns blank, oldCns "B" returns "A" through the CNS-changed branch.
     * StringUtils.equals treats null and empty as different, so such a pair counts as a change.
     */
    private String getSwapCpfCns(SwapNucleoFamiliarDto swapNucleoFamiliarDto) {
        String cpf = swapNucleoFamiliarDto.getCpf();
        String cns = swapNucleoFamiliarDto.getCns();
        String oldCpf = swapNucleoFamiliarDto.getOldCpf();
        String oldCns = swapNucleoFamiliarDto.getOldCns();

        boolean isCnsChanged = !StringUtils.equals(cns, oldCns);
        boolean isCpfChanged = !StringUtils.equals(cpf, oldCpf);
        boolean hasBothCpfAndCns = StringUtils.isNotBlank(cpf) && StringUtils.isNotBlank(cns);

        boolean enableSwap = (isCpfChanged || isCnsChanged || hasBothCpfAndCns) || swapNucleoFamiliarDto.isCidadaoUnificado();
        String swapTo = null;

        if (enableSwap) {
            if (hasBothCpfAndCns) {
                swapTo = cpf;
            } else if (isCpfChanged && StringUtils.isBlank(cpf) && StringUtils.isNotBlank(cns)) {
                swapTo = cns;
            } else if (isCnsChanged && StringUtils.isNotBlank(cpf)) {
                swapTo = cpf;
            } else if (isCnsChanged && StringUtils.isNotBlank(cns)) {
                swapTo = cns;
            } else if (isCpfChanged && StringUtils.isNotBlank(oldCpf) && StringUtils.isNotBlank(cpf)) {
                swapTo = cpf;
            } else {
                // Fallback: a non-blank CNS is preferred, otherwise CPF.
                swapTo = StringUtils.isNotBlank(cns) ? cns : cpf;
            }
        }

        return swapTo;
    }

    /**
     * Records already pointing at the target are left alone. Dependents of other citizens are
     * repointed to the target; the citizen's own records keep their responsible identifier but are
     * still persisted.
     */
    private void performSwapNucleoFamiliares(Set<CidadaoNucleoFamiliar> cidadaoNucleoFamiliarList,
                                             String swapToCpfCns, Long cidadaoId){

        cidadaoNucleoFamiliarList.forEach(nucleoFamiliar -> {
            if(!Objects.equals(nucleoFamiliar.getCpfCnsResponsavel(), swapToCpfCns)) {
                if(!Objects.equals(nucleoFamiliar.getCidadaoId(), cidadaoId)) {
                    nucleoFamiliar.setCpfCnsResponsavel(swapToCpfCns);
                }
                cidadaoNucleoFamiliarService.persist(nucleoFamiliar);
            }
        });
    }

    /**
     * Upserts the citizen's nucleus record for the territory's CNES/INE. A responsible identifier
     * that is not a valid CPF, given for a citizen who is not the responsible, is treated as a
     * CNS. It is resolved to that citizen's CPF, or to the CNS when no CPF exists; an unknown CNS
     * is kept as given. A matched record keeps its id and citizen id and is afterwards removed
     * from the caller's set.
     */
    public void createOrUpdateCidadaoNucleoFamiliarTerritorio(Long cidadaoId, Date dataUltimaAtualizacao,
                                                              Set<CidadaoNucleoFamiliar> cidadaoNucleoFamiliares,
                                                              TerritorioResponsavelProcessInput territorioInput) {
        CidadaoNucleoFamiliar existente = findCidadaoNucleoFamiliarByTerritorio(
                territorioInput.getCnes(), territorioInput.getIne(), cidadaoId, cidadaoNucleoFamiliares
        );

        boolean jaExiste = existente != null;

        CidadaoNucleoFamiliar nucleoFamiliar = jaExiste ? existente : new CidadaoNucleoFamiliar();
        CidadaoForm cidadaoResponsavel = null;
        String cpfCnsCidadaoResponsavel  = territorioInput.getCpfCnsResponsavel();
        // A null stResponsavel counts as not responsible.
        boolean cidadaoEhResponsavel = Boolean.TRUE.equals(territorioInput.getStResponsavel());

        if (cpfCnsCidadaoResponsavel != null && !cidadaoEhResponsavel && (!FieldValidator.isValidCPF(cpfCnsCidadaoResponsavel))) {
            cidadaoResponsavel = cidadaoService.getCidadaoFormByCns(cpfCnsCidadaoResponsavel);
        }
        if (cidadaoResponsavel != null) {
            String cpfCidadaoResponsavel = cidadaoResponsavel.getCpf();
            cpfCnsCidadaoResponsavel = cpfCidadaoResponsavel != null ? cpfCidadaoResponsavel : cidadaoResponsavel.getCns();
        }
        CidadaoNucleoFamiliarInput input = new CidadaoNucleoFamiliarInput(
                jaExiste ? nucleoFamiliar.getId() : null,
                jaExiste ? nucleoFamiliar.getCidadaoId() : cidadaoId,
                territorioInput.getCnes(),
                territorioInput.getIne(),
                dataUltimaAtualizacao,
                territorioInput.getStResponsavel(),
                !cidadaoEhResponsavel ? cpfCnsCidadaoResponsavel : null,
                territorioInput.getMudouSe()
        );

        setCidadaoNucleoFamiliar(nucleoFamiliar, input);
        cidadaoNucleoFamiliarService.persist(nucleoFamiliar);

        if (jaExiste) {
            cidadaoNucleoFamiliares.remove(nucleoFamiliar);
        }
    }


    /**
     * Matches on CNES, citizen id and INE, normalizing the given INE with getIne the same way
     * setCidadaoNucleoFamiliar stores it; returns the first match or null.
     */
    public CidadaoNucleoFamiliar findCidadaoNucleoFamiliarByTerritorio(String cnes, String ine, Long cidadaoId,
                                                                       Set<CidadaoNucleoFamiliar> cidadaoNucleoFamiliares
    ) {
        return cidadaoNucleoFamiliares.stream()
                .filter(cidadaoNucleoFamiliar -> TerritorioDefaultValues.getIne(ine).equals(cidadaoNucleoFamiliar.getIne())
                        && cidadaoNucleoFamiliar.getCnes().equals(cnes)
                        && cidadaoNucleoFamiliar.getCidadaoId().equals(cidadaoId))
                .findFirst()
                .orElse(null);
    }


    /**
     * Collects CPF, old CPF, CNS, old CNS and unified CNS values. The set drops repeats, so an
     * unchanged CPF appears once, and absent values can add a single null entry.
     */
    private Set<String> buildCpfCnsResponsavelSet(SwapNucleoFamiliarDto swapDto, Set<String> cnsUnificados) {
        Set<String> cpfCnsResponsavel = new HashSet<>();

        cpfCnsResponsavel.add(swapDto.getCpf());
        cpfCnsResponsavel.add(swapDto.getOldCpf());
        cpfCnsResponsavel.add(swapDto.getCns());
        cpfCnsResponsavel.add(swapDto.getOldCns());
        cpfCnsResponsavel.addAll(cnsUnificados);

        return cpfCnsResponsavel;
    }

    /**
     * Copies the input onto the entity and attaches the Cidadao loaded by id. The INE is
     * normalized with getIne, and the responsible identifier is cleared when the citizen is the
     * responsible, so a responsible never points at another person.
     */
    private void setCidadaoNucleoFamiliar(CidadaoNucleoFamiliar cidadaoNucleoFamiliar,
                                          CidadaoNucleoFamiliarInput input) {
        Cidadao cidadao  = cidadaoService.getCidadaoById(input.getCidadaoId());
        boolean isResponsavelFamiliar = Boolean.TRUE.equals(input.getResponsavelFamiliar());
        cidadaoNucleoFamiliar.setCidadaoId(input.getCidadaoId());
        cidadaoNucleoFamiliar.setCidadao(cidadao);
        cidadaoNucleoFamiliar.setDataUltimaAtualizacao(input.getDataAtualizacao());
        cidadaoNucleoFamiliar.setMudouSe(input.getMudouSe());
        cidadaoNucleoFamiliar.setIsResponsavel(isResponsavelFamiliar);
        cidadaoNucleoFamiliar.setCnes(input.getCnes());
        cidadaoNucleoFamiliar.setIne(TerritorioDefaultValues.getIne(input.getIne()));
        cidadaoNucleoFamiliar.setCpfCnsResponsavel(isResponsavelFamiliar ? null : input.getCpfCnsResponsavelFamiliar());
    }

    /**
     * Dependencies are supplied by constructor injection.
     */
    public ProcessamentoCidadaoNucleoFamiliarService(final CidadaoService cidadaoService,
                                              final OldPecFamiliaService oldPecFamiliaService,
                                              final CidadaoNucleoFamiliarService cidadaoNucleoFamiliarService,
                                              final ProcessamentoInconsistenciasTerritorioService processamentoInconsistenciasTerritorioService,
                                              final ProcessarInconsistenciasImovelByFamilia processarInconsistenciasImovelByFamilia) {
        this.cidadaoService = cidadaoService;
        this.oldPecFamiliaService = oldPecFamiliaService;
        this.cidadaoNucleoFamiliarService = cidadaoNucleoFamiliarService;
        this.processamentoInconsistenciasTerritorioService = processamentoInconsistenciasTerritorioService;
        this.processarInconsistenciasImovelByFamilia = processarInconsistenciasImovelByFamilia;
    }
}
