/*
 * Checks, against the test database, that running only the household-family timeline process turns
 * one household form and its family row into a single period in tb_fat_familia. The test inserts a
 * household form, its family naming the responsible person's CNS, and two consecutive versions of
 * that citizen's record. It then runs a one-step flow through FlowExecutor and reads back the
 * periods stored for the form's uuid. Negative ids and the 'fcd-periodo' uuid mark every row the
 * test writes, so the after-each cleanup can find and delete them.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.core.FlowBuilder;
import br.gov.alnovex.report.business.impl.etl.core.FlowExecutor;
import br.gov.alnovex.report.common.api.processamento.FlowMonitoring;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
class ProcessaFichaCadastroDomiciliarFamiliasTest {

	@Autowired
	private FlowExecutor flowExecutor;

	@Autowired
	private JdbcTemplate jdbc;

	@AfterEach
	void clear() {
		// Produced period rows are found by the form uuid, because the test does not set their
		// ids.
		jdbc.update("delete from tb_fat_familia where nu_uuid_ficha_cd = 'fcd-periodo'");
		jdbc.update("delete from tb_fat_cidadao where co_seq_fat_cidadao < 0");
		jdbc.update("delete from tb_fat_cad_dom_familia where co_seq_fat_cad_dom_familia < 0");
		jdbc.update("delete from tb_fat_cad_domiciliar where co_seq_fat_cad_domiciliar < 0");
	}

	@Test
	void twoEarlierTerritoryRecordsGiveTheHouseholdOnePeriod() throws ETLException {
		// Household form dated 20120305 with validity end 30001231, unit 5 and team 6; the family
		// and citizen rows below repeat these values.
		jdbc.update("insert into tb_fat_cad_domiciliar (co_seq_fat_cad_domiciliar, nu_uuid_ficha, nu_uuid_ficha_origem, co_dim_tempo, co_dim_tempo_validade, co_dim_unidade_saude, "
				+ "co_dim_equipe, st_recusa_cadastro, st_processo_familia) values (-1, 'fcd-periodo', 'fcd-periodo', 20120305, 30001231, 5, 6, 0, 1)");
		jdbc.update("insert into tb_fat_cad_dom_familia (co_seq_fat_cad_dom_familia, co_fat_cad_domiciliar, nu_uuid_ficha, nu_cns_responsavel, co_dim_tempo, "
				+ "co_dim_tempo_validade, co_dim_unidade_saude, co_dim_equipe, st_mudou, st_recusa_cadastro) values (-1, -1, 'fcd-periodo', '898001160660009', 20120305, 30001231, 5, 6, 0, 0)");
		// the responsible citizen's registration and its update, both before the household's; the update is in force then
		for (long[] versao : new long[][] { { -1, 20120105, 20120205 }, { -2, 20120205, 30001231 } }) {
			// Each version array is id, start, end: version -1 covers 20120105 to 20120205 and
			// version -2 covers 20120205 to 30001231, so on the household date 20120305 only -2 is
			// in force.
			jdbc.update("insert into tb_fat_cidadao (co_seq_fat_cidadao, nu_cns, co_dim_tempo, co_dim_tempo_validade, co_dim_tempo_valdd_equipe, co_dim_unidade_saude, "
					+ "co_dim_equipe, st_responsavel_familiar, st_vivo, st_mudou, st_processo_familia) values (?, '898001160660009', ?, ?, 30001231, 5, 6, 1, 1, 0, 1)",
					versao[0], versao[1], versao[2]);
		}

		// The flow holds just this one process, so no other transform writes to the tables the
		// assertion reads.
		flowExecutor.executeFlow(new FlowMonitoring(), FlowBuilder.create("Produção").process("Cálculo da linha do tempo", ProcessaFichaCadastroDomiciliarFamilias.class).build());

		List<Map<String, Object>> periodos = jdbc.queryForList("select co_dim_tempo, co_dim_tempo_validade, co_fat_cidadao from tb_fat_familia where nu_uuid_ficha_cd = 'fcd-periodo'");
		// Exactly one period is expected, starting on the household date, ending with the
		// household's validity, and linked to citizen version -2 rather than the expired -1.
		assertEquals(List.of(Map.of("co_dim_tempo", 20120305L, "co_dim_tempo_validade", 30001231L, "co_fat_cidadao", -2L)), periodos);
	}
}
