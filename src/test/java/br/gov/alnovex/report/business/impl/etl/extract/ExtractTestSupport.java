/*
 * Gives the extract tests a full application context under the test profile, plus helpers that
 * mirror the ETL. queue writes a serialised form and its processing row, and run executes one
 * extract step as a one-step flow. extract chains the two, then checks that the queue ended clean
 * and that tb_fat_fichas and the named fact table each hold one row with the form's type and DIA's
 * time key.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.core.FlowBuilder;
import br.gov.alnovex.report.business.impl.etl.core.FlowExecutor;
import br.gov.alnovex.report.common.api.processamento.FlowMonitoring;
import br.gov.alnovex.report.common.api.processamento.Processor;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;
import br.gov.bradebex.esus.util.transport.TransportProcessorImpl;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import java.util.Date;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

/**
 * What the extract tests share: a form queued as the ETL finds it, and its extract step run as the ETL runs it.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
abstract class ExtractTestSupport {

	/** 2024-03-05 10:00 local time: time dimension key 20240305. */
	static final Date DIA = new Date(124, 2, 5, 10, 0);

	@Autowired
	FlowExecutor flowExecutor;

	@Autowired
	TransportProcessorImpl processor;

	@Autowired
	JdbcTemplate jdbc;

	/**
	 * Queues the form, runs its extract step as the ETL does and returns the one row of its fact table.
	 */
	Map<String, Object> extract(TipoDadoTranspEnum tipo, Object ficha, Class<? extends Processor> step, String fato) throws ETLException {
		queue(tipo.getId(), processor.serialize(ficha));
		run(step);
		// Any processing row not at status 1, or carrying a message, means the step failed or
		// skipped the form.
		assertEquals(0, jdbc.queryForObject("select count(*) from tb_relatorio_processamento where st_processamento <> 1 or ds_mensagem_erro is not null", Integer.class));
		// JdbcTemplate.queryForMap throws unless exactly one row is found, which is why each test
		// class empties the tables first.
		Map<String, Object> fichas = jdbc.queryForMap("select * from tb_fat_fichas");
		assertEquals(20240305L, fichas.get("co_dim_tempo"));
		assertEquals(tipo.getId(), fichas.get("co_dim_tipo_ficha"));
		// The table name is concatenated into the SQL, so callers pass a plain table name.
		Map<String, Object> row = jdbc.queryForMap("select * from " + fato);
		assertEquals(tipo.getId(), row.get("co_dim_tipo_ficha"));
		assertEquals(20240305L, row.get("co_dim_tempo"));
		return row;
	}

	Long queue(Long tipo, byte[] dado) {
		// Takes the id from the sequence first, so both inserted rows can refer to it and the
		// caller can find them later.
		Long id = jdbc.queryForObject("select nextval('sq_dadotransp_coseqdadotransp')", Long.class);
		// Transport row marked validated and not cancelled, with the processor's current version
		// and a unique key built from the id.
		jdbc.update("insert into tb_dado_transp (co_seq_dado_transp, co_unico_dado_serializado, im_dado_serializado, nu_versao_dado_serializado, "
				+ "st_cancelado, st_validado, tp_dado_transp, tp_origem_dado_transp) values (?, ?, ?, ?, 0, 1, ?, 1)",
				id, "dado-" + id, dado, TransportProcessorImpl.VERSAO, tipo);
		// Processing row with status 0; after run handles the form, the tests expect it at 1.
		jdbc.update("insert into tb_relatorio_processamento (co_seq_relatorio_processamento, co_dado_transp, st_processamento, tp_dado_transp) "
				+ "values (nextval('sq_relatorio_processamento'), ?, 0, ?)", id, tipo);
		return id;
	}

	void run(Class<? extends Processor> step) throws ETLException {
		// Wraps the step in a flow with a single process and runs it with a fresh monitor.
		flowExecutor.executeFlow(new FlowMonitoring(), FlowBuilder.create("Produção").process("Ficha", step).build());
	}
}
