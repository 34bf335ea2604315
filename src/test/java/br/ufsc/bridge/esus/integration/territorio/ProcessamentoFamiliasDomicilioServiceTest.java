/*
 * Runs ProcessamentoFamiliasDomicilioService.processarFamiliaImovelTerritorio on household -61,
 * first held by unit 1111111 and team 0000061. The new form places the household in unit 2222222
 * without a team. When the form is flagged as newer, the old family row stays for the old unit but
 * inactive. A new active row appears for 2222222 with team "-", and the household is marked
 * inconsistent. When the form is flagged as older, nothing changes. rows() inserts the data inside
 * each test's transaction.
 */
package br.ufsc.bridge.esus.integration.territorio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;
import br.ufsc.bridge.pec.backend.integration.model.territorio.ProcessamentoFamiliaImovelInput;
import br.ufsc.bridge.pec.backend.integration.model.territorio.ProcessamentoFamiliaInput;
import br.ufsc.bridge.pec.data.DAO;
import br.ufsc.bridge.pec.model.territorio.CdsDomicilio;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.transaction.annotation.Transactional;

/**
 * A household that moved from team 0000061 of unit 1111111 to unit 2222222 without a team, whose new
 * form lists Ana's family and a family without a responsible.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
@Transactional
class ProcessamentoFamiliasDomicilioServiceTest {

	@Autowired
	private ProcessamentoFamiliasDomicilioService service;

	@Autowired
	private DAO dao;

	@Autowired
	private EntityManager entityManager;

	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void aNewerFormMovesTheFamiliesAndMarksTheHouseholdInconsistent() {
		rows();

		service.processarFamiliaImovelTerritorio(input(true));
		entityManager.flush();

		// Both family inputs carry renda -61, yet only two rows match it. The family with a blank
		// responsible therefore adds no row, and a missing team is stored as "-".
		assertEquals(List.of(
				Map.of("nu_cnes", "1111111", "nu_ine", "0000061", "st_domicilio_ativo", 0, "st_familia_ainda_reside", 1),
				Map.of("nu_cnes", "2222222", "nu_ine", "-", "st_domicilio_ativo", 1, "st_familia_ainda_reside", 1)),
				jdbc.queryForList("select nu_cnes, nu_ine, st_domicilio_ativo, st_familia_ainda_reside from tb_familia"
						+ " where co_cds_domicilio = -61 and co_renda_familiar = -61 order by co_seq_familia"));
		assertEquals(1, st_possui_inconsistencia());
	}

	@Test
	void anOlderFormChangesNothing() {
		rows();

		service.processarFamiliaImovelTerritorio(input(false));
		entityManager.flush();

		// Only the original family is active, and the household keeps the inconsistency value 0 it
		// was given.
		assertEquals(1, jdbc.queryForObject("select count(*) from tb_familia where co_cds_domicilio = -61 and st_domicilio_ativo = 1", Integer.class));
		assertEquals(0, st_possui_inconsistencia());
	}

	private void rows() {
		jdbc.update("insert into tb_cds_domicilio (co_seq_cds_domicilio, st_possui_inconsistencia) values (-61, 0)");
		jdbc.update("insert into tb_renda_familiar (co_renda_familiar) values (-61)");
		jdbc.update("insert into tb_familia (co_seq_familia, co_cds_domicilio, nu_cnes, nu_ine, nu_cpf_cns_responsavel, co_renda_familiar,"
				+ " dt_atualizacao_fcd, st_domicilio_ativo, st_familia_ainda_reside) values (-61, -61, '1111111', '0000061', '33333333333', -61, '2020-01-01', 1, 1)");
	}

	/**
	 * Gives the new unit and team (null), then the old unit and team, the newer-or-older flag, and
	 * one family with the old responsible's CPF and one with a blank responsible.
	 */
	private ProcessamentoFamiliaImovelInput input(boolean maisNovo) {
		CdsDomicilio domicilio = dao.getReference(CdsDomicilio.class, -61L);
		return new ProcessamentoFamiliaImovelInput(domicilio, "2222222", null, "1111111", "0000061", maisNovo,
				List.of(familia(domicilio, "33333333333"), familia(domicilio, "")));
	}

	private static ProcessamentoFamiliaInput familia(CdsDomicilio domicilio, String responsavel) {
		ProcessamentoFamiliaInput familia = new ProcessamentoFamiliaInput();
		familia.setCpfCnsResponsavel(responsavel);
		familia.setRendaFamiliar(-61L);
		familia.setCnes("2222222");
		familia.setCdsDomicilio(domicilio);
		// Both tests date the form now, later than the stored 2020 date, yet the older-flagged run
		// changes nothing, so the flag, not this date, decides.
		familia.setDataFicha(new Date());
		familia.setStMudanca(false);
		familia.setStatusInformacaoSuficiente(true);
		return familia;
	}

	private int st_possui_inconsistencia() {
		return jdbc.queryForObject("select st_possui_inconsistencia from tb_cds_domicilio where co_seq_cds_domicilio = -61", Integer.class);
	}
}
