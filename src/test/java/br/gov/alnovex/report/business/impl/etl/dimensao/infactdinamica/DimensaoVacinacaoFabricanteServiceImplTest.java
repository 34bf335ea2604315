/*
 * Transactional test of manufacturer search over tb_fat_vacinacao_vacina. The search counts
 * distinct manufacturer names that match the text and returns them one page at a time.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.infactdinamica;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.alnovex.report.common.api.relatorios.DimensaoInFactSearchDto;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import com.obdelix.seriet10.common.types.PageDTO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
@Transactional
class DimensaoVacinacaoFabricanteServiceImplTest {

	@Autowired
	private DimensaoVacinacaoFabricanteServiceImpl service;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Test
	void searchListsEachMatchingManufacturerOnceAndCountsDistinctNames() {
		// Four rows: Butantã Lab twice, Fiocruz, which does not match, and Outro Butantã. That
		// leaves two distinct matching names.
		String[] fabricantes = { "Butantã Lab", "Butantã Lab", "Fiocruz", "Outro Butantã" };
		for (int i = 0; i < fabricantes.length; i++) {
			jdbcTemplate.update("insert into tb_fat_vacinacao_vacina (co_seq_fat_vacinacao_vacina, no_fabricante) values (?, ?)", 900001 + i,
					fabricantes[i]);
		}

		// A page size of 1 separates the item list from the count.
		PageDTO<DimensaoInFactSearchDto> page = service.loadPage("butantã", 0, 1);

		// The duplicate name is counted once, so two distinct matches remain out of three matching
		// rows.
		assertEquals(2, page.totalCount);
		assertEquals(1, page.items.size());
		assertEquals("Butantã Lab", page.items.get(0).getDescricao());
	}
}
