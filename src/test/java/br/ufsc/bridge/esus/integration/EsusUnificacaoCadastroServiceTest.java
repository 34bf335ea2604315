/*
 * Runs EsusUnificacaoCadastroService.unificaCadastros on three records of one person and then
 * checks the tables with SQL. Record -83 already sits in -82's group in tb_cidadao_grupo. Merging
 * -82 into master -81 must deactivate -82 and flag it as unified. It must also regroup -83, -82
 * and -81 under -81 with dt_atualizacao set. CidadaoService must then report the merged records'
 * CNS numbers for the master.
 */
package br.ufsc.bridge.esus.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.bradebex.esus.CidadaoService;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.transaction.annotation.Transactional;

/**
 * Caio's record (-82), into which Caio's older record (-83) was merged before, is merged into Caio's
 * master record (-81); the master itself in the list is left as it is.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
@Transactional
class EsusUnificacaoCadastroServiceTest {

	@Autowired
	private EsusUnificacaoCadastroService service;

	@Autowired
	private CidadaoService cidadaoService;

	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void recordsMergedIntoTheMastersGroup() {
		jdbc.update("insert into tb_cidadao (co_seq_cidadao, no_cidadao, nu_cpf, nu_cns, st_ativo, st_unificado) values"
				+ " (-81, 'Caio', '55555555555', null, 1, 0), (-82, 'Caio', null, '700000000000082', 1, 0), (-83, 'Caio', null, '700000000000083', 0, 1)");
		// This is the earlier merge: -83's group row points at -82 as its master and must be moved
		// to -81.
		jdbc.update("insert into tb_cidadao_grupo (co_seq_cidadao_grupo, co_cidadao, co_cidadao_master, nu_cns) values (-83, -83, -82, '700000000000083')");

		// The list also contains the master itself. The first assertion shows that -81 stays
		// active and unflagged.
		service.unificaCadastros(-81L, List.of(-82L, -81L), new UserPrincipal(new UserPrincipal.Usuario("Ana"), null));

		assertEquals(List.of(Map.of("co_seq_cidadao", -82L, "st_ativo", 0, "st_unificado", 1), Map.of("co_seq_cidadao", -81L, "st_ativo", 1, "st_unificado", 0)),
				jdbc.queryForList("select co_seq_cidadao, st_ativo, st_unificado from tb_cidadao where co_seq_cidadao in (-81, -82) order by 1"));
		assertEquals(List.of(-83L, -82L, -81L),
				jdbc.queryForList("select co_cidadao from tb_cidadao_grupo where co_cidadao_master = -81 and dt_atualizacao is not null order by 1", Long.class));
		// The master's own CNS is null, so the set holds only the numbers of -82 and of -83, which
		// reaches -81 only through -82.
		assertEquals(Set.of("700000000000082", "700000000000083"), cidadaoService.listCnsCidadaoUnificado(-81L));
	}
}
