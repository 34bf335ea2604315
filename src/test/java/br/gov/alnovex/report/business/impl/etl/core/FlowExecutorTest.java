/*
 * Integration tests for FlowExecutor. They build flows with FlowBuilder, run them against the
 * database and check two things. First, the per-step progress in FlowMonitoring, keyed by dotted
 * positions such as "1:3:2". Second, the rows the run writes to tb_dado_rel_processamento and
 * tb_dado_rel_proc_erros. Steps run in declared order, and a failing step stops the flow and is
 * recorded.
 */
package br.gov.alnovex.report.business.impl.etl.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.stages.InicializaProcesso;
import br.gov.alnovex.report.business.impl.etl.stages.PreparaRelatorioProcessamento;
import br.gov.alnovex.report.business.impl.etl.transform.CalculaFichasValidasCadastrosDomiciliar;
import br.gov.alnovex.report.business.impl.etl.transform.CalculaFichasValidasCadastrosIndividual;
import br.gov.alnovex.report.common.api.processamento.Flow;
import br.gov.alnovex.report.common.api.processamento.FlowMonitoring;
import br.gov.alnovex.report.common.api.processamento.FlowMonitoring.StatusStep;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
class FlowExecutorTest {

	@Autowired
	private FlowExecutor flowExecutor;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@BeforeEach
	void clear() {
		// Both tables are emptied first, because the single-row queryForObject calls below fail if
		// earlier runs left rows behind.
		jdbcTemplate.execute("delete from tb_dado_rel_proc_erros; delete from tb_dado_rel_processamento");
	}

	@Test
	void runsTheStepsInOrderAndTheParallelGroupRecordingProgress() throws ETLException {
		// The flow has two sequential steps and then a parallel group of two steps. That gives
		// status keys 1:1, 1:2 and 1:3, with 1:3:1 and 1:3:2 inside the group.
		Flow flow = FlowBuilder.create("Processamento")
				.process("Inicialização", InicializaProcesso.class)
				.process("Marcação", PreparaRelatorioProcessamento.class)
				.step(FlowBuilder.createParallel("Higienização")
						.process("FCI", CalculaFichasValidasCadastrosIndividual.class)
						.process("FCD", CalculaFichasValidasCadastrosDomiciliar.class)
						.build())
				.build();
		// A fresh monitor per run, so the status keys hold only this flow's steps.
		FlowMonitoring monitoring = new FlowMonitoring();

		flowExecutor.executeFlow(monitoring, flow);

		// the marking step reads the row the initialization step wrote into the run's context
		assertEquals(1, jdbcTemplate.queryForObject("select count(*) from tb_dado_rel_processamento where dt_processamento_inicio is not null", Integer.class));
		StatusStep root = monitoring.getStatuSteps().get("1");
		// The root is expected to finish with its current page equal to its total of 4, which
		// means it reached the end.
		assertEquals(4L, root.getTotalPage());
		assertEquals(4L, root.getCurrentPage());
		StatusStep paralelo = monitoring.getStatuSteps().get("1:3");
		// The parallel group counts both of its children as done.
		assertEquals(2L, paralelo.getCurrentPage());
		// Sequential steps do not overlap: the first finishes no later than the second starts.
		assertTrue(monitoring.getStatuSteps().get("1:1").getFinishTime() <= monitoring.getStatuSteps().get("1:2").getStartTime());
		assertNotNull(monitoring.getStatuSteps().get("1:3:2").getFinishTime());
	}

	@Test
	void recordsTheFailedStepWithItsStackTraceAndStops() {
		// A step given as a lambda that always throws, used to trigger the failure path.
		SingleProcessor falha = context -> {
			throw new ETLException("falha de teste");
		};
		Flow flow = FlowBuilder.create("Processamento")
				.process("Inicialização", InicializaProcesso.class)
				.step(new StepProcessor(null, "Etapa que falha", falha))
				.process("Marcação", PreparaRelatorioProcessamento.class)
				.build();
		FlowMonitoring monitoring = new FlowMonitoring();

		assertThrows(ETLException.class, () -> flowExecutor.executeFlow(monitoring, flow));

		// The failed step's name is saved on the processing row, and its stack trace, containing
		// the thrown message, is saved in the error table.
		assertEquals("Etapa que falha", jdbcTemplate.queryForObject("select no_etapa_interrompida from tb_dado_rel_processamento", String.class));
		assertTrue(jdbcTemplate.queryForObject("select ds_stacktrace from tb_dado_rel_proc_erros", String.class).contains("falha de teste"));
		// A null start time at 1:3 proves the executor stopped before the step after the failure.
		assertNull(monitoring.getStatuSteps().get("1:3").getStartTime());
	}
}
