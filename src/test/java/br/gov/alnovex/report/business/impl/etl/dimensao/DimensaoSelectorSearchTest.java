/*
 * Transactional integration tests for the dimension services behind the report selectors. Rows
 * seeded here are rolled back after each test. They check that a list of identifiers restricts
 * both the page items and the total count. They also check that unaccented free text finds a row
 * whose text has accents. The dose service takes the identifier list as its fourth argument, while
 * the povo and polo services read it from a selector DTO through setFiltersIn.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoPoloBaseService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoPovoComunidadeTradicionalService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoDoseImunobiologicoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoLocalAtendimentoService;
import br.gov.alnovex.report.common.api.relatorios.DimensaoPoloBaseSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.DimensaoPovoComunidadeTradicionalSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.transaction.annotation.Transactional;

/**
 * The dimension searches behind the report selectors: a list of identifiers restricts the rows, and
 * free text finds a seeded row whatever its accents.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
@Transactional
class DimensaoSelectorSearchTest {

	@Autowired
	private DimensaoDoseImunobiologicoService doseService;

	@Autowired
	private DimensaoPovoComunidadeTradicionalService povoService;

	@Autowired
	private DimensaoPoloBaseService poloService;

	@Autowired
	private DimensaoLocalAtendimentoService localAtendimentoService;

	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void aListOfIdentifiersRestrictsTheRows() {
		// Two rows per dimension, so a filter on one identifier must leave the other row out.
		jdbc.update("insert into tb_dim_dose_imunobiologico (co_seq_dim_dose_imunobiologico, nu_identificador, no_dose_imunobiologico, ds_filtro)"
				+ " values (-31, 'D1', 'Dose um', 'dose um'), (-32, 'D2', 'Dose dois', 'dose dois')");
		jdbc.update("insert into tb_dim_povo_comunidad_trad (co_seq_dim_povo_comunidad_trad, nu_identificador, ds_povo_comunidade_tradicional)"
				+ " values (-31, '901', 'Povo um'), (-32, '902', 'Povo dois')");
		jdbc.update("insert into tb_dim_polo_base (co_seq_dim_polo_base, nu_identificador, ds_polo_base) values (-31, '801', 'Polo um'), (-32, '802', 'Polo dois')");

		// Only D2 comes back although D1 also exists, which shows the list acts as a filter.
		assertEquals(List.of("D2"), doseService.loadPage(null, 0, 10, List.of("D2")).items.stream()
				.map(DimensaoSearchDto::getNuIdentificador).collect(Collectors.toList()));

		DimensaoPovoComunidadeTradicionalSearchDTOSeletor povo = new DimensaoPovoComunidadeTradicionalSearchDTOSeletor();
		povo.setFiltersIn(List.of("902"));
		assertEquals("902", povoService.loadPage(povo, 0, 10).items.get(0).getNuIdentificador());
		// totalCount is 1 too, so the restriction applies to the count query as well as the items.
		assertEquals(1, povoService.loadPage(povo, 0, 10).totalCount);

		DimensaoPoloBaseSearchDTOSeletor polo = new DimensaoPoloBaseSearchDTOSeletor();
		polo.setFiltersIn(List.of("801"));
		// The polo selector works like the povo one: asking for 801 returns 801 and leaves 802
		// out.
		assertEquals("801", poloService.loadPage(polo, 0, 10).items.get(0).getNuIdentificador());
		assertEquals(1, poloService.loadPage(polo, 0, 10).totalCount);
	}

	@Test
	void textWithoutAccentsFindsASeededRow() {
		// DOMICÍLIO is not inserted here, so the test relies on a row the database already holds.
		// The lowercase, unaccented "domicilio" must still find it.
		assertEquals(List.of("DOMICÍLIO"), localAtendimentoService.loadPage("domicilio", 0, 10, null).items.stream()
				.map(DimensaoSearchDto::getDescricao).collect(Collectors.toList()));
	}
}
