/*
 * Stores two family-nucleus rows through CidadaoNucleoFamiliarService.persist and reads them back
 * with three lookups. The lookups find dependents by the responsible's CPF or CNS, responsibles by
 * their own CPF or CNS, and rows by citizen id. The responsible's row has no cpfCnsResponsavel,
 * while the dependent's row points at the responsible's CPF. The second test shows that null or
 * empty keys give empty sets, not errors. Everything rolls back with the test transaction.
 */
package br.ufsc.bridge.esus.integration.territorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;
import br.ufsc.bridge.pec.data.DAO;
import br.ufsc.bridge.pec.model.cidadao.Cidadao;
import br.ufsc.bridge.pec.model.territorio.CidadaoNucleoFamiliar;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.transaction.annotation.Transactional;

/**
 * A family nucleus: the responsible Ana (CPF 11111111111) and her dependent Bia, whose row points at
 * Ana's CPF.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
@Transactional
class CidadaoNucleoFamiliarServiceTest {

	@Autowired
	private CidadaoNucleoFamiliarService service;

	@Autowired
	private DAO dao;

	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void dependentsAndResponsibleFoundByTheResponsiblesCpf() {
		// Citizen -31 holds the CPF and no CNS; -32 holds only a CNS, which matches no key used
		// below.
		jdbc.update("insert into tb_cidadao (co_seq_cidadao, no_cidadao, nu_cpf, nu_cns) values (-31, 'Ana', '11111111111', null), (-32, 'Bia', null, '700000000000032')");
		service.persist(nucleo(-31L, true, null));
		service.persist(nucleo(-32L, false, "11111111111"));

		Set<CidadaoNucleoFamiliar> dependentes = service.getDependentesByCnsCpfResponsavel(Set.of("11111111111"));
		assertEquals(Set.of(-32L), ids(dependentes));
		// The responsible's nucleus row has no CPF or CNS of its own, so the only link from the
		// CPF to -31 is nu_cpf in tb_cidadao.
		assertEquals(Set.of(-31L), ids(service.getCidadaoNucleoFamiliarResponsavelByCpfCns(Set.of("11111111111"))));
		assertEquals(Set.of(-32L), ids(service.getCidadaoNucleoFamiliarByCidadaoId(-32L)));
	}

	@Test
	void noIdentifierOrIdFindsNothing() {
		assertTrue(service.getDependentesByCnsCpfResponsavel(null).isEmpty());
		assertTrue(service.getCidadaoNucleoFamiliarResponsavelByCpfCns(Set.of()).isEmpty());
		assertTrue(service.getCidadaoNucleoFamiliarByCidadaoId(null).isEmpty());
	}

	/**
	 * Sets both the citizen reference and the plain id, and fixes CNES and INE, so the rows differ
	 * only in the responsible flag and link.
	 */
	private CidadaoNucleoFamiliar nucleo(Long cidadaoId, boolean responsavel, String cpfCnsResponsavel) {
		CidadaoNucleoFamiliar nucleo = new CidadaoNucleoFamiliar();
		// getReference gives a proxy without a query; the tb_cidadao rows inserted first make that
		// id exist when the nucleus row is written.
		nucleo.setCidadao(dao.getReference(Cidadao.class, cidadaoId));
		nucleo.setCidadaoId(cidadaoId);
		nucleo.setIsResponsavel(responsavel);
		nucleo.setCpfCnsResponsavel(cpfCnsResponsavel);
		nucleo.setCnes("1234567");
		nucleo.setIne("0000031");
		return nucleo;
	}

	private static Set<Long> ids(Set<CidadaoNucleoFamiliar> nucleos) {
		return nucleos.stream().map(CidadaoNucleoFamiliar::getCidadaoId).collect(Collectors.toSet());
	}
}
