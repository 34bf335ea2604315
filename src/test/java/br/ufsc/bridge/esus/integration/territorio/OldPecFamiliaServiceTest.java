/*
 * Builds five families of one responsible through OldPecFamiliaService.persist, runs
 * removerFamiliasDuplicadasByCpfCnsResponsavel and checks the survivors with four queries. Three
 * families share household -41 and team 0000041. The one dated 1000 ms loses to the newer date,
 * and of the two dated 2000 ms the one persisted later stays. The family in household -42 and the
 * one with a blank team each form their own group and are kept.
 */
package br.ufsc.bridge.esus.integration.territorio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.bradebex.esus.cds.domain.TerritorioDefaultValues;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;
import br.ufsc.bridge.pec.data.DAO;
import br.ufsc.bridge.pec.model.territorio.CdsDomicilio;
import br.ufsc.bridge.pec.model.territorio.Familia;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.transaction.annotation.Transactional;

/**
 * Families of one responsible in one household: the newest form wins, and on a tie the newer row.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
@Transactional
class OldPecFamiliaServiceTest {

	private static final String CPF = "22222222222";

	@Autowired
	private OldPecFamiliaService service;

	@Autowired
	private DAO dao;

	@Autowired
	private EntityManager entityManager;

	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void duplicatesOfAResponsibleAreRemovedKeepingTheNewest() {
		jdbc.update("insert into tb_cds_domicilio (co_seq_cds_domicilio) values (-41), (-42)");
		Familia antiga = familia(-41L, 1000L, null);
		// This family and the next have equal dates; only persist order separates them, and the
		// later one is expected to survive.
		Familia empate = familia(-41L, 2000L, null);
		Familia maisNova = familia(-41L, 2000L, null);
		Familia outroDomicilio = familia(-42L, 1000L, null);
		// A blank team goes through TerritorioDefaultValues.getIne like the others. The household
		// lookup with a null team finds only this family, so it is grouped apart from team
		// 0000041.
		Familia semEquipe = familia(-41L, 500L, "  ");
		// Writes the persisted families to the database before the removal reads them.
		entityManager.flush();

		service.removerFamiliasDuplicadasByCpfCnsResponsavel(CPF);
		// Drops the managed entities so the lookups read what the removal left in the database,
		// not cached objects.
		entityManager.clear();

		assertEquals(Set.of(maisNova.getId(), outroDomicilio.getId(), semEquipe.getId()), ids(service.getFamiliasByCpfCnsResponsavel(Set.of(CPF))));
		assertEquals(Set.of(maisNova.getId(), outroDomicilio.getId()), ids(service.getFamiliasByResponsavelTerritorio(List.of(CPF), "7654321", "0000041")));
		assertEquals(Set.of(semEquipe.getId()), ids(service.getFamiliasByDomicilioTerritorio("7654321", null, -41L)));
		// Household -41 keeps two families: the newest with team 0000041 and the one with the
		// blank team.
		assertEquals(2, service.getFamiliasByDomicilios(Set.of(-41L)).size());
	}

	private Familia familia(Long domicilioId, long data, String ine) {
		Familia familia = new Familia();
		familia.setDomicilio(dao.getReference(CdsDomicilio.class, domicilioId));
		familia.setCpfCnsResponsavel(CPF);
		familia.setCnes("7654321");
		familia.setIne(TerritorioDefaultValues.getIne(ine == null ? "0000041" : ine));
		familia.setDataAtualizacaoFcd(new Date(data));
		service.persist(familia);
		return familia;
	}

	private static Set<Long> ids(Collection<Familia> familias) {
		return familias.stream().map(Familia::getId).collect(Collectors.toSet());
	}
}
