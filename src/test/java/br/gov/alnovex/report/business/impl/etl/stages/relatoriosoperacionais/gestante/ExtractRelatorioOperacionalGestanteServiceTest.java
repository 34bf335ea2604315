/*
 * Builds, row by row, one citizen's prenatal history, runs only the Gestante stage and reads back
 * the pregnancy rows it wrote. The helpers ciap and atendimento insert dimension and fact rows and
 * return their sequence keys through "returning", so later inserts can point at them. The test
 * first empties the pregnancy report and the attendance and registration tables, and it reads the
 * result ordered by registration date, nulls first, so the pregnancy built from attendances comes
 * before the one built from the registration.
 */
package br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.gestante;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.core.FlowBuilder;
import br.gov.alnovex.report.business.impl.etl.core.FlowExecutor;
import br.gov.alnovex.report.common.api.processamento.FlowMonitoring;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import java.sql.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

/**
 * The pregnancy report stage gives one row per pregnancy of a citizen: prenatal attendances within 42 weeks of
 * the first are one pregnancy, dated from their DUM; a later registration as pregnant is another.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
class ExtractRelatorioOperacionalGestanteServiceTest {

	@Autowired
	private FlowExecutor flowExecutor;

	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void onePregnancyRowPerPregnancyFromItsAttendancesAndRegistrations() throws ETLException {
		// Starting from empty tables keeps rows left by other tests out of the counts; the problem
		// rows go before the attendances they point to.
		jdbc.execute("delete from tb_fat_rel_op_gestante; delete from tb_fat_atd_ind_problemas; delete from tb_fat_atendimento_individual; "
				+ "delete from tb_fat_cad_individual");
		Long cidadao = jdbc.queryForObject("insert into tb_fat_cidadao_pec (co_seq_fat_cidadao_pec, st_lookup_etl) values (nextval('sq_ftciddaopec_cosqftciddaopec'), 1) "
				+ "returning co_seq_fat_cidadao_pec", Long.class);
		// In this test's expectations W78 makes an attendance count as prenatal and W90 as
		// puerperal.
		Long preNatal = ciap("W78");
		Long puerperio = ciap("W90");
		// The DUM key 20231201 becomes dt_inicio_gestacao 2023-12-01; adding 280 days gives
		// dt_provavel_parto 2024-09-06, and 42 days more give dt_fim_puerperio 2024-10-18. The
		// vaccination flag 1 is expected as st_vacina_em_dia 1.
		atendimento(cidadao, 20240110L, 20231201L, 1, preNatal);
		// This attendance is dated 60 days after the first, well within 42 weeks, so it joins the
		// first pregnancy: two prenatal consultations, the last on 2024-03-10.
		atendimento(cidadao, 20240310L, 30001231L, null, preNatal);
		// The W90 attendance on 2024-09-20 falls between the probable birth date and the end of
		// the puerperium, and it is expected as dt_consulta_puerperio.
		atendimento(cidadao, 20240920L, 30001231L, null, puerperio);
		// This is an active, hand-made registration as pregnant dated 2026-01-05, long after the
		// first puerperium. It is expected to form a second pregnancy with no consultations and no
		// start date.
		jdbc.update("insert into tb_fat_cad_individual (co_seq_fat_cad_individual, co_fat_cidadao_pec, co_dim_tempo, st_gestante, st_ficha_inativa, "
				+ "st_gerado_automaticamente) values (nextval('sq_fatcadindvdl_coseqfatcadind'), ?, 20260105, 1, 0, 0)", cidadao);

		flowExecutor.executeFlow(new FlowMonitoring(),
				FlowBuilder.create("Operacionais").process("Gestante", ExtractRelatorioOperacionalGestanteService.class).build());

		// "nulls first" puts the attendance-based row first, since only the registration-based row
		// has dt_cadastro_gestante.
		List<Map<String, Object>> gestacoes = jdbc.queryForList("select * from tb_fat_rel_op_gestante where co_fat_cidadao_pec = ? "
				+ "order by dt_cadastro_gestante nulls first", cidadao);
		assertEquals(2, gestacoes.size());
		Map<String, Object> primeira = gestacoes.get(0);
		assertEquals(Date.valueOf("2023-12-01"), primeira.get("dt_inicio_gestacao"));
		assertEquals(Date.valueOf("2024-09-06"), primeira.get("dt_provavel_parto"));
		assertEquals(Date.valueOf("2024-10-18"), primeira.get("dt_fim_puerperio"));
		assertEquals(2, primeira.get("qt_consultas_pre_natal"));
		assertEquals(Date.valueOf("2024-01-10"), primeira.get("dt_1_consulta_pre_natal"));
		assertEquals(Date.valueOf("2024-03-10"), primeira.get("dt_ultima_consulta_pre_natal"));
		assertEquals(1, primeira.get("st_vacina_em_dia"));
		assertEquals(Date.valueOf("2024-09-20"), primeira.get("dt_consulta_puerperio"));
		Map<String, Object> segunda = gestacoes.get(1);
		assertEquals(Date.valueOf("2026-01-05"), segunda.get("dt_cadastro_gestante"));
		assertEquals(0, segunda.get("qt_consultas_pre_natal"));
		assertNull(segunda.get("dt_inicio_gestacao"));
	}

	/**
	 * Inserts a valid CIAP dimension row with the given code and returns its key.
	 */
	private Long ciap(String codigo) {
		return jdbc.queryForObject("insert into tb_dim_ciap (co_seq_dim_ciap, nu_ciap, st_registro_valido) values (nextval('sq_dimciap_coseqdimciap'), ?, 1) "
				+ "returning co_seq_dim_ciap", Long.class, codigo);
	}

	/**
	 * tempo and dum are time keys in yyyymmdd form, and vacinacaoEmDia may be null. Each
	 * attendance gets exactly one problem row, carrying the given CIAP.
	 */
	private void atendimento(Long cidadao, Long tempo, Long dum, Integer vacinacaoEmDia, Long ciap) {
		Long atendimento = jdbc.queryForObject("insert into tb_fat_atendimento_individual (co_seq_fat_atd_ind, co_fat_cidadao_pec, co_dim_tempo, "
				+ "co_dim_tempo_dum, st_vacinacao_em_dia) values (nextval('sq_fatatdind_coseqfatatdind'), ?, ?, ?, ?) returning co_seq_fat_atd_ind",
				Long.class, cidadao, tempo, dum, vacinacaoEmDia);
		jdbc.update("insert into tb_fat_atd_ind_problemas (co_seq_fat_atend_ind_problemas, co_fat_atd_ind, co_dim_ciap) "
				+ "values (nextval('sq_fatatdindpr_cseqfatatdindpr'), ?, ?)", atendimento, ciap);
	}
}
