/*
 * Computes origin links for a batch of citizen records by ordering them once, newest first, and
 * running each of four dimension processors over every record against that ordered map.
 */
package br.gov.alnovex.report.business.impl.etl.transform.cidadao;

import br.gov.alnovex.report.business.impl.etl.transform.cidadao.OriginProcessor.EquipeNodeOriginProcessor;
import br.gov.alnovex.report.business.impl.etl.transform.cidadao.OriginProcessor.MainNodeOriginProcessor;
import br.gov.alnovex.report.business.impl.etl.transform.cidadao.OriginProcessor.MunicipioNodeOriginProcessor;
import br.gov.alnovex.report.business.impl.etl.transform.cidadao.OriginProcessor.UnidadeSaudeNodeOriginProcessor;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class OriginsProcessor {
	
	/**
	 * Each processor reads and writes only its own NodeData, so their order here does not change
	 * the results.
	 */
	private final List<OriginProcessor> originProcessors = Arrays.asList(
			new MainNodeOriginProcessor(),
			new MunicipioNodeOriginProcessor(),
			new UnidadeSaudeNodeOriginProcessor(),
			new EquipeNodeOriginProcessor());
	
	public void process(List<FatCidadaoDto> nodes) {
		
		// Newest records first; ties broken by highest id
		Map<Long, FatCidadaoDto> sortedNodesMap = nodes.stream()
				.sorted(Comparator.comparing(FatCidadaoDto::getCoDimTempo).reversed().thenComparing(FatCidadaoDto::getId, Comparator.reverseOrder()))
				.collect(Collectors.toMap(FatCidadaoDto::getId, Function.identity(), (oldItem, newItem) -> newItem, LinkedHashMap::new));
		
		// A duplicate id keeps the later entry in sort order. LinkedHashMap keeps that order, so
		// OriginProcessor's findFirst sees the newest records first.
		for (FatCidadaoDto node : nodes) {

			for (OriginProcessor originProcessor : this.originProcessors) {
				
				originProcessor.process(node, sortedNodesMap);
			}
		}
	}
}
