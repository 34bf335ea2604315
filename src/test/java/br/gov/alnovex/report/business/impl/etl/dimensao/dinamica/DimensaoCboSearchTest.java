/*
 * Transactional test of DimensaoCboService.loadPage. It seeds three CBO rows whose ds_filtro holds
 * the code plus the name in lowercase without accents. It then searches with accented text and
 * expects only the two doctor rows, ordered by name.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCboService;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.transaction.annotation.Transactional;

/**
 * The CBO selector search: free text against the filter column, ignoring accents, in name order.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
@Transactional
class DimensaoCboSearchTest {

	@Autowired
	private DimensaoCboService service;

	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void searchMatchesTheTextWithoutAccents() {
		// Each ds_filtro value is the code followed by the name, lowercased with accents removed,
		// and that column is what the search matches.
		jdbc.update("insert into tb_dim_cbo (co_seq_dim_cbo, nu_cbo, no_cbo, ds_filtro) values"
				+ " (-21, '225142', 'Médico da estratégia de saúde da família', '225142 medico da estrategia de saude da familia'),"
				+ " (-22, '225125', 'Médico clínico', '225125 medico clinico'),"
				+ " (-23, '322205', 'Técnico de enfermagem', '322205 tecnico de enfermagem')");

		// "médico" matches both doctor rows, and the technician row is left out.
		PageDTO<DimensaoSearchDto> page = service.loadPage("médico", 0, 10, null);

		assertEquals(2, page.totalCount);
		// Name order puts 225125 first, because "Médico clínico" sorts before "Médico da
		// estratégia" on the letters c and d.
		assertEquals(List.of("225125", "225142"), page.items.stream().map(DimensaoSearchDto::getNuIdentificador).collect(Collectors.toList()));
	}
}
