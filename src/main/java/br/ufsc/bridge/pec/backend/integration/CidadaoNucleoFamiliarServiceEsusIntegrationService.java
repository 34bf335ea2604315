/*
 * One write and three lookups. The lookups return sets and take either a citizen id or a set of
 * CPF/CNS values, so several responsibles can be looked up in one call.
 */
package br.ufsc.bridge.pec.backend.integration;

import br.ufsc.bridge.pec.model.territorio.CidadaoNucleoFamiliar;

import java.util.Set;

/**
 * The family nucleus rows of the citizens (TB_CIDADAO_NUCLEO_FAMILIAR), as the backend reads and
 * writes them.
 */
public interface CidadaoNucleoFamiliarServiceEsusIntegrationService {

	void persist(CidadaoNucleoFamiliar cidadaoNucleoFamiliar);

	Set<CidadaoNucleoFamiliar> getDependentesByCnsCpfResponsavel(Set<String> cpfCnss);

	Set<CidadaoNucleoFamiliar> getCidadaoNucleoFamiliarByCidadaoId(Long cidadaoId);

	Set<CidadaoNucleoFamiliar> getCidadaoNucleoFamiliarResponsavelByCpfCns(Set<String> cpfCnss);
}
