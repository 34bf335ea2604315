/*
 * Seeds three citizen rows that share one CPF, runs a flow whose only stage is
 * CorretorDeCpfReplicado, and checks which rows remain. The rows go in directly through
 * JdbcTemplate, and the after-each hook deletes every row with that CPF, so each test starts
 * without rows the stage kept or left.
 */
package br.gov.alnovex.report.business.impl.etl.stages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.core.FlowBuilder;
import br.gov.alnovex.report.business.impl.etl.core.FlowExecutor;
import br.gov.alnovex.report.business.impl.etl.stages.CorretorDeCpfOuCnsReplicado.CorretorDeCpfReplicado;
import br.gov.alnovex.report.common.api.processamento.FlowMonitoring;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
class CorretorDeCpfOuCnsReplicadoTest {

	/**
	 * Every seeded row carries this CPF, so the final query and the cleanup, which both filter by
	 * it, cover exactly the rows this test made.
	 */
	private static final String CPF = "52998224725";

	@Autowired
	private FlowExecutor flowExecutor;

	@Autowired
	private JdbcTemplate jdbc;

	@AfterEach
	void clear() {
		jdbc.update("delete from tb_fat_cidadao_pec where nu_cpf_cidadao = ?", CPF);
	}

	@Test
	void cpfMergeKeepsTheRowLinkedToAPecCitizen() throws ETLException {
		// Row 901 has neither a CNS nor a co_cidadao, row 902 has only a CNS and row 903 only a
		// co_cidadao; the assertion expects only 901 to be removed.
		cidadao(901L, null, null);
		cidadao(902L, "700000000000001", null);
		cidadao(903L, null, 77L);

		// The assertion right after reads the table, so it relies on executeFlow having finished
		// the stage before it returns.
		flowExecutor.executeFlow(new FlowMonitoring(), FlowBuilder.create("Produção").process("Limpeza de replicação de CPF", CorretorDeCpfReplicado.class).build());

		// "order by 1" sorts by the key, so the list compares equal to [902, 903] whatever order
		// the rows are stored in.
		assertEquals(Arrays.asList(902L, 903L), jdbc.queryForList("select co_seq_fat_cidadao_pec from tb_fat_cidadao_pec where nu_cpf_cidadao = ? order by 1", Long.class, CPF));
	}

	private void cidadao(Long id, String cns, Long coCidadao) {
		jdbc.update("insert into tb_fat_cidadao_pec (co_seq_fat_cidadao_pec, nu_cpf_cidadao, nu_cns, co_cidadao) values (?, ?, ?, ?)", id, CPF, cns, coCidadao);
	}
}
