/*
 * Applies a domicile's family records from a newer registration form to the stored families. When
 * the domicile moved from another CNES/INE, its families in the old territory are marked inactive.
 * Input families are then matched by responsible CPF/CNS against families already stored for the
 * domicile in the new territory; matches are updated and the rest are created. The inconsistency
 * service decides which families are persisted, while every family deactivated or updated goes to
 * the domicile inconsistency check. Input not flagged as newer changes nothing and passes an empty
 * set to that check.
 */
package br.ufsc.bridge.esus.integration.territorio;

import br.gov.bradebex.esus.ProcessarInconsistenciasImovelByFamilia;
import br.gov.bradebex.esus.cds.domain.TerritorioDefaultValues;
import br.ufsc.bridge.pec.backend.integration.model.territorio.ProcessamentoFamiliaImovelInput;
import br.ufsc.bridge.pec.backend.integration.model.territorio.ProcessamentoFamiliaInput;
import br.ufsc.bridge.pec.model.territorio.Familia;
import br.ufsc.bridge.pec.model.territorio.RendaFamiliar;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Primary
@Service
public class ProcessamentoFamiliasDomicilioService  {

    private final OldPecFamiliaService oldPecFamiliaService;
    private final ProcessamentoInconsistenciasTerritorioService processamentoInconsistenciasTerritorioService;
    private final ProcessarInconsistenciasImovelByFamilia processarInconsistenciasImovelByFamilia;


    /**
     * Deactivation runs before the update, and the domicile check runs last over the families
     * collected by both steps.
     */
    @Transactional
    public void processarFamiliaImovelTerritorio(ProcessamentoFamiliaImovelInput processamentoFamiliaImovelInput){
        Set<Familia> familiasParaAvaliarInconsistencia = new HashSet<>();
        boolean isTerritorioDiferente = checkIsTerritorioDiferente(processamentoFamiliaImovelInput);
        processarInativacaoFamiliasTerritorioAntigo(processamentoFamiliaImovelInput, isTerritorioDiferente,
                familiasParaAvaliarInconsistencia);
        processarAtualizacaoFamilias(processamentoFamiliaImovelInput, familiasParaAvaliarInconsistencia);
        processarInconsistenciasImovelByFamilia.setInconsistenciaImovelByFamilia(familiasParaAvaliarInconsistencia);
    }

    // Método para processar familias do território antigo
    private void processarInativacaoFamiliasTerritorioAntigo(
            ProcessamentoFamiliaImovelInput processamentoFamiliaImovelInput,
            boolean isTerritorioDiferente, Set<Familia> familiasAfetadas) {
        // Only a newer form that changes territory deactivates the old families; each one is
        // persisted and collected for the later inconsistency check.
        if (isTerritorioDiferente && processamentoFamiliaImovelInput.isMaisNovo()) {
            Set<Familia> familiasByDomicilioTerritorio =  oldPecFamiliaService.getFamiliasByDomicilioTerritorio(
                    processamentoFamiliaImovelInput.getCnesAntigo(), processamentoFamiliaImovelInput.getIneAntigo(),
                    processamentoFamiliaImovelInput.getCdsDomicilio().getId()
            );
            familiasByDomicilioTerritorio.forEach(familia -> {
                familia.setDomicilioAtivo(false);
                familiasAfetadas.add(familia);
                oldPecFamiliaService.persist(familia);
            });
        }
    }

    private void processarAtualizacaoFamilias(
            ProcessamentoFamiliaImovelInput processamentoFamiliaImovelInput, Set<Familia> familiasParaAvaliar) {
        // When the form is not newer, no family is updated or created.
        if (processamentoFamiliaImovelInput.isMaisNovo()) {
             Map<String, Familia> familiaEmAtualizacao = createFamiliasAtualizacaoByCpfCnsMap(processamentoFamiliaImovelInput);

             processamentoFamiliaImovelInput.getProcessamentoFamiliaInputs().forEach(familiaInput -> {
                // Lookup is by responsible CPF/CNS. A new family is put back into the map, so a
                // later input with the same responsible updates it instead of creating a second
                // family.
                Familia familiaBancoMesmoCpfCns = familiaEmAtualizacao.get(familiaInput.getCpfCnsResponsavel());
                if (familiaBancoMesmoCpfCns != null) {
                    setDadosInputFamilia(familiaBancoMesmoCpfCns, familiaInput);
                } else {
                    Familia novaFamilia = new Familia();
                    setDadosInputFamilia(novaFamilia, familiaInput);
                    familiaEmAtualizacao.put(familiaInput.getCpfCnsResponsavel(), novaFamilia);
                }
             });
            // calcularInconsistenciasImovel fills familiasProntas; only those are persisted here,
            // but every family in the map is handed to the domicile check.
            Set<Familia> familiasProntas = new HashSet<>();
            processamentoInconsistenciasTerritorioService.calcularInconsistenciasImovel(
                    familiaEmAtualizacao, familiasProntas, processamentoFamiliaImovelInput);
            familiasProntas.forEach(oldPecFamiliaService::persist);
            familiasParaAvaliar.addAll(familiaEmAtualizacao.values());
        }
    }

   /**
    * Keys the domicile's stored families in the new territory by responsible CPF/CNS; when two
    * share a key, the merge keeps the one met first in the set's iteration order.
    */
   private Map<String, Familia> createFamiliasAtualizacaoByCpfCnsMap(ProcessamentoFamiliaImovelInput imovelDto) {
       Set<Familia> familiasByDomicilioTerritorio = oldPecFamiliaService.getFamiliasByDomicilioTerritorio(
               imovelDto.getCnes(), imovelDto.getIne(), imovelDto.getCdsDomicilio().getId()
       );
        return familiasByDomicilioTerritorio.stream()
                .collect(Collectors.toMap(
                        Familia::getCpfCnsResponsavel,
                        familia -> familia,
                        (existing, duplicate) -> existing)
                );
    }

    /**
     * Example: same CNES with both INEs missing gives false, since both normalize alike; a
     * different CNES gives true whatever the INEs.
     */
    private boolean checkCnesIneDiferenteAntigo(String ineAntigo, String cnesAntigo, String ineNovo, String cnesNovo) {
        // Both INEs are normalized with getIne before comparing, matching how INE is stored on
        // families (a missing old INE is the no-team INE).
        return !cnesNovo.equals(cnesAntigo) || !TerritorioDefaultValues.getIne(ineAntigo).equals(TerritorioDefaultValues.getIne(ineNovo));
    }

    private boolean checkIsTerritorioDiferente(ProcessamentoFamiliaImovelInput processamentoFamiliaImovelInput) {
        // No old CNES means there is no previous territory, so nothing is deactivated.
        return processamentoFamiliaImovelInput.getCnesAntigo() != null && checkCnesIneDiferenteAntigo(
                processamentoFamiliaImovelInput.getIneAntigo(), processamentoFamiliaImovelInput.getCnesAntigo(),
                processamentoFamiliaImovelInput.getIne(), processamentoFamiliaImovelInput.getCnes());
    }

    /**
     * Copies the input onto the family, loading the income by id and normalizing the INE with
     * getIne. The family is always marked active, so an inactive family matched here becomes
     * active again. The "still resides" flag is the inverse of the move flag.
     */
    private void setDadosInputFamilia(Familia familia, ProcessamentoFamiliaInput familiaInput) {
        RendaFamiliar rendaFamiliar = oldPecFamiliaService.getRendaFamiliarById(familiaInput.getRendaFamiliar());
        familia.setCnes(familiaInput.getCnes());
        familia.setIne(TerritorioDefaultValues.getIne(familiaInput.getIne()));
        familia.setDomicilio(familiaInput.getCdsDomicilio());
        familia.setDataAtualizacaoFcd(familiaInput.getDataFicha());
        familia.setDataNascimentoResponsavel(familiaInput.getDataNascimentoResponsavel());
        familia.setCpfCnsResponsavel(familiaInput.getCpfCnsResponsavel());
        familia.setRenda(rendaFamiliar);
        familia.setResideDesde(familiaInput.getResideDesde());
        familia.setProntuarioFamiliar(familiaInput.getProntuarioFamiliar());
        familia.setQuantidadeFamiliares(familiaInput.getQuantidadeFamiliares());
        familia.setDomicilioAtivo(Boolean.TRUE);
        familia.setFamiliaAindaReside(!familiaInput.getStMudanca());
        familia.setInformacaoSuficiente(familiaInput.getStatusInformacaoSuficiente());
    }

    /**
     * Dependencies are supplied by constructor injection.
     */
    public ProcessamentoFamiliasDomicilioService(final OldPecFamiliaService oldPecFamiliaService,
                                          final ProcessamentoInconsistenciasTerritorioService processamentoInconsistenciasTerritorioService,
                                          final ProcessarInconsistenciasImovelByFamilia processarInconsistenciasImovelByFamilia) {
        this.oldPecFamiliaService = oldPecFamiliaService;
        this.processamentoInconsistenciasTerritorioService = processamentoInconsistenciasTerritorioService;
        this.processarInconsistenciasImovelByFamilia = processarInconsistenciasImovelByFamilia;
    }
}
