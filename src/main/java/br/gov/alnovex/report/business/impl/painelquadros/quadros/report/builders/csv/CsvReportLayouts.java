/*
 * Predefined CSV layouts whose columns are taken from the metafy metadata of the report row types.
 */
package br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.csv;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.MQuadroList3ColsReportDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.MQuadroListReportDTO;

public class CsvReportLayouts {
	
	/**
	 * The instance initializer adds columns in display order; each MetaField alias must name a
	 * field declared on the class of the rows later passed to write.
	 */
	public static final CsvReportLayout QUADRO_LIST = new QuadroListCsvReportLayout() {
		{
			addColumn("Descrição", MQuadroListReportDTO.meta.descricao);
			addColumn("Quantidade", MQuadroListReportDTO.meta.quantidade);
			
		}
	};
	
	public static final CsvReportLayout QUADRO_LIST_3COL = new QuadroListCsvReportLayout() {
		{
			addColumn("Descrição", MQuadroList3ColsReportDTO.meta.descricao);
			addColumn("Item", MQuadroList3ColsReportDTO.meta.subDescricao);
			addColumn("Quantidade", MQuadroList3ColsReportDTO.meta.quantidade);
			
		}
	};
}
