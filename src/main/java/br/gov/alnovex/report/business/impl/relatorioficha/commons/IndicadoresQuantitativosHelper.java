/*
 * Turns one indicator's aggregates into five report rows in the fixed order Total, Soma, Média,
 * Maximo, Mínimo, each with the indicator as description. Every value goes through longValue, so
 * fractional parts are dropped, and values beyond the long range keep only their low-order 64
 * bits.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroList3ColsReportDTO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("Duplicates")
public class IndicadoresQuantitativosHelper {
	
	/**
	 * The arguments come with minimo before maximo, but the rows come out with Maximo first. All
	 * four BigDecimals are dereferenced, so a null one throws NullPointerException.
	 */
	public static List<QuadroList3ColsReportDTO> generateIndicadores(String indicador, BigDecimal soma, BigDecimal total, BigDecimal minimo, BigDecimal maximo){
		List<QuadroList3ColsReportDTO> result = new ArrayList<>();
		
		QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();
		dto.setDescricao(indicador);
		dto.setSubDescricao("Total");
		dto.setQuantidade(total.longValue());
		result.add(dto);
		
		QuadroList3ColsReportDTO dto1 = new QuadroList3ColsReportDTO();
		dto1.setDescricao(indicador);
		dto1.setSubDescricao("Soma");
		dto1.setQuantidade(soma.longValue());
		result.add(dto1);
		
		// Média stays zero when total is zero, which also keeps divide from throwing
		// ArithmeticException on a zero divisor.
		BigDecimal media = BigDecimal.ZERO;
		if (total.compareTo(BigDecimal.ZERO) != 0){
			// The quotient keeps two decimal places before longValue truncates it. For example,
			// 7/3 gives 2.33, stored as 2, and 250/2 gives 125.00, stored as 125.
			media = soma.divide(total, 2, RoundingMode.HALF_EVEN);
		}
		
		QuadroList3ColsReportDTO dto2 = new QuadroList3ColsReportDTO();
		dto2.setDescricao(indicador);
		dto2.setSubDescricao("M\u00e9dia");
		dto2.setQuantidade(media.longValue());
		result.add(dto2);
		
		QuadroList3ColsReportDTO dto3 = new QuadroList3ColsReportDTO();
		dto3.setDescricao(indicador);
		dto3.setSubDescricao("Maximo");
		dto3.setQuantidade(maximo.longValue());
		result.add(dto3);
		
		QuadroList3ColsReportDTO dto4 = new QuadroList3ColsReportDTO();
		dto4.setDescricao(indicador);
		dto4.setSubDescricao("M\u00ednimo");
		dto4.setQuantidade(minimo.longValue());
		result.add(dto4);
		
		return result;
	}
}
