/*
 * Runs EsusSinanNotificacaoService.gerarFichaSinan against rows inserted with JdbcTemplate for one
 * citizen and one health unit. PDFBox extracts the text of the returned PDF so the assertions can
 * look for whole lines. @Transactional rolls the inserts back after each test. A citizen id with
 * no row must end as HttpBadRequest.
 */
package br.ufsc.bridge.esus.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;
import br.ufsc.bridge.pec.backend.integration.model.ImpressaoFichaSinanDto;
import br.ufsc.bridge.pec.backend.security.exception.HttpBadRequest;

import java.time.Instant;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.transaction.annotation.Transactional;

/**
 * The SINAN form of Dora, attended at the Centro unit, notified of dengue.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
@Transactional
class EsusSinanNotificacaoServiceTest {

	@Autowired
	private EsusSinanNotificacaoService service;

	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void theFormNamesCitizenUnitAndDisease() throws Exception {
		// Negative ids keep these rows apart from rows that take their ids from sequences.
		jdbc.update("insert into tb_cidadao (co_seq_cidadao, no_cidadao, nu_cns, no_sexo) values (-91, 'Dora', '700000000000091', 'FEMININO')");
		jdbc.update("insert into tb_unidade_saude (co_seq_unidade_saude, nu_cnes, no_unidade_saude, st_ativo) values (-91, '9999991', 'UBS Centro', 1)");

		byte[] pdf = service.gerarFichaSinan(dto(-91L));

		try (var document = Loader.loadPDF(pdf)) {
			// Each assertion passes the full extracted text as its message, so a failure shows
			// what the form actually printed.
			String text = new PDFTextStripper().getText(document);
			// The unit line joins the unit's name with its CNES in parentheses, taking both from
			// the tb_unidade_saude row.
			assertTrue(text.contains("Unidade de saúde: UBS Centro (CNES 9999991)"), text);
			assertTrue(text.contains("Cidadão: Dora"), text);
			// The column stores FEMININO, but the form prints it as "Feminino".
			assertTrue(text.contains("Sexo: Feminino"), text);
			// The CID-10 code, the notification name and its group from the DTO appear together:
			// A90, Dengue, Arboviroses.
			assertTrue(text.contains("A90 Dengue Arboviroses"), text);
		}
	}

	@Test
	void anUnknownCitizenIsABadRequest() {
		// Unit -91 exists in this test's database state, but citizen -99 has no row, so only the
		// citizen lookup can fail here.
		HttpBadRequest erro = assertThrows(HttpBadRequest.class, () -> service.gerarFichaSinan(dto(-99L)));
		// The message with the missing id is read from the cause, not from the HttpBadRequest
		// itself.
		assertEquals("Cidadão não encontrado: -99", erro.getCause().getMessage());
	}

	/**
	 * Every field except the citizen id is fixed, so the two tests differ only in whether that
	 * citizen exists.
	 */
	private static ImpressaoFichaSinanDto dto(Long cidadaoId) {
		ImpressaoFichaSinanDto dto = new ImpressaoFichaSinanDto();
		dto.setCidadaoId(cidadaoId);
		dto.setUnidadeId(-91L);
		dto.setUserData("Enf. Eva");
		dto.setDataAtendimento(Instant.parse("2024-03-10T12:00:00Z"));
		dto.setNotificacaoId(1L);
		dto.setNotificacaoCid10("A90");
		dto.setNomeNotificacao("Dengue");
		dto.setGrupoNotificacao("Arboviroses");
		return dto;
	}
}
