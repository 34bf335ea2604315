/*
 * Integration test for DimensaoTurnoService.lookup against the seeded shift dimension. A known
 * identifier returns its row key, and an unknown one returns ETLConstants.ID_DIM_NAO_INFORMADO
 * instead of failing, so facts with an unexpected shift still get a dimension key.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTurnoService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
class DimensaoTurnoServiceImplTest {

	@Autowired
	private DimensaoTurnoService service;

	@Autowired
	private SQLContext sqlContext;

	@Autowired
	private ReportEtlCachContext reportEtlCachContext;

	@Test
	void seededCodeGivesItsRowAndUnknownCodeTheNotInformedRow() throws ETLException {
		ReportEtlContext context = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);

		// seed: identifier "2" is the afternoon shift, row 3
		assertEquals(3L, service.lookup(context, 2L));
		// 99 has no seeded row, so lookup falls back to the not-informed key.
		assertEquals(ETLConstants.ID_DIM_NAO_INFORMADO, service.lookup(context, 99L));
	}
}
