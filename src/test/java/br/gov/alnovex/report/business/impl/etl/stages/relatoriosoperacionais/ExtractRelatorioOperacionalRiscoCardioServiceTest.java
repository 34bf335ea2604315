/*
 * Checks that the cardiovascular risk stage marks a citizen at risk when the citizen's
 * consolidated registration row has a stroke answered yes. It inserts one citizen and one
 * consolidated row, runs only that stage in an "Operacionais" flow and reads st_risco_cardio for
 * that citizen.
 */
package br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.core.FlowBuilder;
import br.gov.alnovex.report.business.impl.etl.core.FlowExecutor;
import br.gov.alnovex.report.common.api.processamento.FlowMonitoring;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
class ExtractRelatorioOperacionalRiscoCardioServiceTest {

	@Autowired
	private FlowExecutor flowExecutor;

	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void aStrokeAnsweredYesInTheRegistrationIsACardiovascularRisk() throws ETLException {
		// The key comes from the sequence, and "returning" hands it back so the consolidated row
		// and the final query can use it.
		Long cidadao = jdbc.queryForObject("insert into tb_fat_cidadao_pec (co_seq_fat_cidadao_pec, st_lookup_etl) values (nextval('sq_ftciddaopec_cosqftciddaopec'), 1) "
				+ "returning co_seq_fat_cidadao_pec", Long.class);
		// Only the stroke field is set; 20240110 is a time-dimension key in the yyyymmdd form,
		// here 10 January 2024.
		jdbc.update("insert into tb_fat_consolidado_cidadao_fci (co_seq_fat_conslddo_ciddo_fci, co_fat_cidadao_pec, co_dim_tempo_avc_sim) "
				+ "values (nextval('sq_fat_consolidado_cidadao_fci'), ?, 20240110)", cidadao);

		flowExecutor.executeFlow(new FlowMonitoring(),
				FlowBuilder.create("Operacionais").process("Risco cardiovascular", ExtractRelatorioOperacionalRiscoCardioService.class).build());

		// 1 is the value expected for a citizen at risk.
		assertEquals(1, jdbc.queryForObject("select st_risco_cardio from tb_fat_rel_op_risco_cardio where co_fat_cidadao_pec = ?", Integer.class, cidadao));
	}
}
