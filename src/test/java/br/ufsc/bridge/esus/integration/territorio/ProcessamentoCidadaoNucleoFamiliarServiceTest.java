/*
 * Runs ProcessamentoCidadaoNucleoFamiliarService on a family recorded under its responsible's CNS.
 * The territory variant receives citizen -71, a SwapNucleoFamiliarDto with the new CPF and the old
 * CNS, and the family's unit and team. It must move the family and the dependent's nucleus row to
 * the CPF and add a responsible nucleus row for -71. It must also leave the household without
 * inconsistency. The plain variant, for a citizen with neither number, must leave the family
 * unchanged. rows() builds the data before each test, and the transaction rolls it back.
 */
package br.ufsc.bridge.esus.integration.territorio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;
import br.ufsc.bridge.pec.backend.integration.model.territorio.ProcessNucleoFamiliarByCidadaoInput;
import br.ufsc.bridge.pec.backend.integration.model.territorio.ProcessNucleoFamiliarByCidadaoTerritorioInput;
import br.ufsc.bridge.pec.backend.integration.model.territorio.SwapNucleoFamiliarDto;
import br.ufsc.bridge.pec.backend.integration.model.territorio.TerritorioResponsavelProcessInput;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.transaction.annotation.Transactional;

/**
 * Ana, responsible of a family known by her CNS, with her daughter Bia, gets a CPF.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
@Transactional
class ProcessamentoCidadaoNucleoFamiliarServiceTest {

	private static final String CNS = "700000000000071";
	private static final String CPF = "44444444444";

	@Autowired
	private ProcessamentoCidadaoNucleoFamiliarService service;

	@Autowired
	private EntityManager entityManager;

	@Autowired
	private JdbcTemplate jdbc;

	@BeforeEach
	void rows() {
		// Citizen -71 already has both numbers in tb_cidadao, while the family and the nucleus row
		// still hold only the CNS.
		jdbc.update("insert into tb_cidadao (co_seq_cidadao, no_cidadao, nu_cpf, nu_cns) values (-71, 'Ana', ?, ?), (-72, 'Bia', null, null)", CPF, CNS);
		jdbc.update("insert into tb_cds_domicilio (co_seq_cds_domicilio) values (-71)");
		jdbc.update("insert into tb_familia (co_seq_familia, co_cds_domicilio, nu_cnes, nu_ine, nu_cpf_cns_responsavel, dt_atualizacao_fcd,"
				+ " st_domicilio_ativo, st_familia_ainda_reside, st_informacao_suficiente) values (-71, -71, '5555555', '0000071', ?, '2021-01-01', 1, 1, 1)", CNS);
		// The dependent -72 is linked to the responsible only through the CNS, with st_responsavel
		// 0.
		jdbc.update("insert into tb_cidadao_nucleo_familiar (co_seq_cidadao_nucleo_familiar, co_cidadao, nu_cnes, nu_ine, nu_cpf_cns_responsavel, st_responsavel)"
				+ " values (-72, -72, '5555555', '0000071', ?, 0)", CNS);
	}

	@Test
	void theNewCpfBecomesTheResponsibleOfFamilyAndNucleus() {
		// CNES 5555555 and INE 0000071 match the family row, so the territory input addresses that
		// family.
		service.processNucleoFamiliarByTerritorioCidadao(new ProcessNucleoFamiliarByCidadaoTerritorioInput(-71L, new Date(),
				new SwapNucleoFamiliarDto(CPF, CNS, null, CNS, false),
				new TerritorioResponsavelProcessInput("5555555", "0000071", null, true, false)));
		// Changes made through JPA reach the JdbcTemplate queries only once they are flushed to
		// the database in this transaction.
		entityManager.flush();

		assertEquals(CPF, jdbc.queryForObject("select nu_cpf_cns_responsavel from tb_familia where co_seq_familia = -71", String.class));
		// The dependent keeps st_responsavel 0; only its link changes from the CNS to the CPF.
		assertEquals(List.of(Map.of("co_cidadao", -72L, "st_responsavel", 0, "nu_cpf_cns_responsavel", CPF)),
				jdbc.queryForList("select co_cidadao, st_responsavel, nu_cpf_cns_responsavel from tb_cidadao_nucleo_familiar where co_cidadao = -72"));
		// The new row for -71 is marked as responsible and carries no link of its own. Its team is
		// the one given in the territory input.
		assertEquals(1, jdbc.queryForObject("select count(*) from tb_cidadao_nucleo_familiar where co_cidadao = -71"
				+ " and st_responsavel = 1 and nu_cpf_cns_responsavel is null and nu_ine = '0000071'", Integer.class));
		assertEquals(0, jdbc.queryForObject("select st_possui_inconsistencia from tb_cds_domicilio where co_seq_cds_domicilio = -71", Integer.class));
	}

	@Test
	void aCitizenWithoutCpfOrCnsChangesNothing() {
		// A null CPF and an empty CNS both count as missing, so there is no number to swap.
		service.processNucleoFamiliarByCidadao(new ProcessNucleoFamiliarByCidadaoInput(-72L, new Date(),
				new SwapNucleoFamiliarDto(null, "", null, null, false)));
		entityManager.flush();

		// The family still holds the CNS the fixture gave it.
		assertEquals(CNS, jdbc.queryForObject("select nu_cpf_cns_responsavel from tb_familia where co_seq_familia = -71", String.class));
	}
}
