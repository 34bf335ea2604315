/*
 * Links a citizen record to its earlier records within one dimension of the tree: whole, equipe,
 * municipio or unidade saude. process searches a map ordered newest first for the latest earlier
 * record sharing CPF, CNS or origin UUID, narrowed by the subclass predicate. It stores those ids
 * as the node's origins and ends each origin's validity at this node's time. Subclasses only
 * choose which NodeData is written and which records qualify as candidates.
 */
package br.gov.alnovex.report.business.impl.etl.transform.cidadao;

import br.gov.alnovex.report.business.impl.etl.transform.cidadao.FatCidadaoDto.NodeData;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;

import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class OriginProcessor {

	public abstract NodeData getNodeData(FatCidadaoDto node);
	
	protected abstract Predicate<FatCidadaoDto> createNodeFilterPredicate(FatCidadaoDto node);
	
	/**
	 * sortedNodesMap must iterate newest coDimTempo first, so findFirst after the strictly-earlier
	 * filter picks the latest prior record. Example: ids 1, 2 and 3 at times 10, 20 and 30 share
	 * one CPF. For 3 the first earlier match is 2, so coOrigem1 is 2 and node 2's validity becomes
	 * 30; for 2 the origin is 1, whose validity becomes 20.
	 */
	public void process(FatCidadaoDto node, Map<Long, FatCidadaoDto> sortedNodesMap) {
		
		String cpf = node.getCpf();
		String cns = node.getCns();
		String uuidOrigem = node.getUuidOrigem();
		Long coDimTempo = node.getCoDimTempo();
		
		Long idOrigemByCpf = null;
		Long idOrigemByCns = null;
		Long idOrigemByUuidOrigem = null;
		
		Predicate<FatCidadaoDto> nodeFilterPredicate = createNodeFilterPredicate(node);
				
		NodeData nodeData = getNodeData(node);
		
		// Fills only the open-ended default, so a value set earlier, when this node served as
		// another node's origin, is kept.
		if (nodeData.getCoDimTempoValidade() == null) {

			nodeData.setCoDimTempoValidade(ReportQueryDslSqlHelper.MAX_DATE_LONG);
		}
		
		// A CPF equal to this padded literal counts as absent, as does the padded CNS literal
		// below.
		if (cpf != null && !"0          ".equals(cpf)) {
					
			idOrigemByCpf = sortedNodesMap.values().stream()
					.filter(sortedNode -> cpf.equals(sortedNode.getCpf()) && sortedNode.getCoDimTempo() < coDimTempo)
					.filter(nodeFilterPredicate)
					.findFirst()
					.map(FatCidadaoDto::getId)
					.orElse(null);
		}
		
		if (cns != null && !"0              ".equals(cns)) {
					
			idOrigemByCns = sortedNodesMap.values().stream()
					.filter(sortedNode -> cns.equals(sortedNode.getCns()) && sortedNode.getCoDimTempo() < coDimTempo)
					.filter(nodeFilterPredicate)
					.findFirst()
					.map(FatCidadaoDto::getId)
					.orElse(null);
		}
		
		if (uuidOrigem != null) {
					
			idOrigemByUuidOrigem = sortedNodesMap.values().stream()
					.filter(sortedNode -> sortedNode.getUuidOrigem().equals(uuidOrigem) && sortedNode.getCoDimTempo() < coDimTempo)
					.filter(nodeFilterPredicate)
					.findFirst()
					.map(FatCidadaoDto::getId)
					.orElse(null);
		}
				
		// A CPF match takes precedence over a CNS match for origin 1. The UUID match goes
		// separately to origin 2, so both may name the same record.
		nodeData.setCoOrigem1(idOrigemByCpf != null ? idOrigemByCpf : idOrigemByCns);
		nodeData.setCoOrigem2(idOrigemByUuidOrigem);
		
		// Each origin found gets this node's time as its validity end. When several later nodes
		// share an origin, the one processed last sets the value.
		Stream.of(idOrigemByCpf, idOrigemByCns, idOrigemByUuidOrigem)
			.filter(Objects::nonNull)
			.map(sortedNodesMap::get)
			.forEach(originNode -> { 

				NodeData originNodeData = getNodeData(originNode);

				originNodeData.setCoDimTempoValidade(coDimTempo);
			});
	}

	public static class MainNodeOriginProcessor extends OriginProcessor {

		@Override
		public NodeData getNodeData(FatCidadaoDto node) {

			return node.getMainNode();
		}

		@Override
		public Predicate<FatCidadaoDto> createNodeFilterPredicate(FatCidadaoDto node) {
			
			// The main dimension accepts every candidate.
			return sortedNode -> true;
		}
	}

	public static class EquipeNodeOriginProcessor extends OriginProcessor {

		@Override
		public NodeData getNodeData(FatCidadaoDto node) {

			return node.getEquipeNode();
		}
		
		@Override
		protected Predicate<FatCidadaoDto> createNodeFilterPredicate(FatCidadaoDto node) {

			// Captures the node's municipio, unidade and equipe ids. If any of them is null no
			// candidate matches, and the node gets no equipe origins.
			return sortedNode -> {

				Long coDimMunicipio = node.getCoDimMunicipio();
				Long coUnidadeSaude = node.getCoDimUnidadeSaude();
				Long coEquipe = node.getCoDimEquipe();
				
				return coDimMunicipio != null && coDimMunicipio.equals(sortedNode.getCoDimMunicipio()) &&
						coUnidadeSaude != null && coUnidadeSaude.equals(sortedNode.getCoDimUnidadeSaude()) &&
						coEquipe != null && coEquipe.equals(sortedNode.getCoDimEquipe());
			};
		}
	}

	public static class MunicipioNodeOriginProcessor extends OriginProcessor {

		@Override
		public NodeData getNodeData(FatCidadaoDto node) {

			return node.getMunicipioNode();
		}
		
		@Override
		protected Predicate<FatCidadaoDto> createNodeFilterPredicate(FatCidadaoDto node) {

			// If the node has no municipio id no candidate matches.
			return sortedNode -> {

				Long coDimMunicipio = node.getCoDimMunicipio();
			
				return coDimMunicipio != null && coDimMunicipio.equals(sortedNode.getCoDimMunicipio());
			};
		}
	}

	public static class UnidadeSaudeNodeOriginProcessor extends OriginProcessor {

		@Override
		public NodeData getNodeData(FatCidadaoDto node) {

			return node.getUnidadeSaudeNode();
		}
		
		@Override
		protected Predicate<FatCidadaoDto> createNodeFilterPredicate(FatCidadaoDto node) {

			// Requires both the municipio and the unidade ids to be non-null and equal to the
			// candidate's.
			return sortedNode -> {

				Long coDimMunicipio = node.getCoDimMunicipio();
				Long coUnidadeSaude = node.getCoDimUnidadeSaude();
				
				return coDimMunicipio != null && coDimMunicipio.equals(sortedNode.getCoDimMunicipio()) &&
						coUnidadeSaude != null && coUnidadeSaude.equals(sortedNode.getCoDimUnidadeSaude());
			};
		}
	}
}
