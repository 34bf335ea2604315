/*
 * Inserts team rows and one link row with negative keys through JDBC, inside a transaction rolled
 * back after the test, then asks the team dimension service for a principal team together with its
 * linked teams. It checks the lookup both by INE and by id, and for a team that has no link.
 */
package br.gov.alnovex.report.business.impl.vinculacaoequipes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.alnovex.report.business.api.vinculaoequipe.DimensaoVinculacaoEquipesService;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
@Transactional
class DimensaoVinculacaoEquipesServiceImplTest {

	@Autowired
	private DimensaoVinculacaoEquipesService service;

	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void aPrincipalTeamComesWithItsLinkedTeams() {
		jdbc.update("insert into tb_dim_equipe (co_seq_dim_equipe, nu_ine) values (-31, '0000031'), (-32, '0000032'), (-33, '0000033')");
		// Only team -31 links to -32, and team -33 has no link row, so looking up -33 must return
		// that team alone.
		jdbc.update("insert into tb_dim_vinculacao_equipes (co_seq_dim_vinculacao_equipes, co_dim_equipe_principal, co_dim_equipe_vinculada) values (-1, -31, -32)");

		// The list comparison is order-sensitive, so this also fixes the order: the linked team
		// comes first and the principal comes last.
		assertEquals(List.of("0000032", "0000031"), service.getIneDimEquipePrincipalMaisDimEquipesVinculadas("0000031"));
		assertEquals(List.of(-32L, -31L), service.getIdsDimEquipePrincipalMaisDimEquipesVinculadas(-31L));
		assertEquals(List.of("0000033"), service.getIneDimEquipePrincipalMaisDimEquipesVinculadas("0000033"));
	}
}
