/*
 * Holds one citizen fact row: its identifiers, its dimension keys, and four NodeData snapshots,
 * one each for the main, equipe, municipio and unidade de saude links. Sorting uses the time key
 * and then the uuid. Each NodeData records the values it had when marked pristine, so later setter
 * calls can be reported as a set of changed fields.
 */
package br.gov.alnovex.report.business.impl.etl.transform.cidadao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FatCidadaoDto implements Comparable<FatCidadaoDto> {

	private Long id;
	private String uuid;
	private String uuidOrigem;
	private String cpf;
	private String cns;
	
	private Long coDimTempo;
	private Long coDimMunicipio;
	private Long coDimEquipe;
	private Long coDimUnidadeSaude;

	private NodeData mainNode;
	private NodeData equipeNode;
	private NodeData municipioNode;
	private NodeData unidadeSaudeNode;
	
	@Override
	public int compareTo(final FatCidadaoDto o) {
		// Both coDimTempo and uuid must be non-null on either side, or unboxing them throws.
		// Example: times 5 and 5 with uuids "a" and "b" give a negative result from the uuid
		// comparison.
		int result = this.coDimTempo.compareTo(o.coDimTempo);
		if (result == 0) {
			result = this.uuid.compareTo(o.uuid);
		}
		return result;
	}
	
	@Data
	public static class NodeData {
		
		public static enum FieldNamesEnum {

			CO_ORIGEM_1,
			CO_ORIGEM_2,
			CO_DIM_TEMPO_VALIDADE,
			CO_DIM_LINHA_TEMPO_VALIDADE,
			CO_RAIZ
			
		}
		
		/**
		 * Stays empty until markAsPristine is called, so getModifiedFields reports nothing for a
		 * node that was never snapshotted.
		 */
		private List<Object> initialState = new ArrayList<>();

		private Long coOrigem1;
		private Long coOrigem2;
		private Long coDimTempoValidade;
		private Long coDimLinhaTempoValidade;
		private Long coRaiz;

		/**
		 * The list order must match the declaration order of FieldNamesEnum, because
		 * getModifiedFields maps index i to the enum value with ordinal i.
		 */
		public List<Object> getState() {
			return Arrays.asList(new Object[] { 
					coOrigem1, 
					coOrigem2,
					coDimTempoValidade,
					coDimLinhaTempoValidade,
					coRaiz
			});
		}
		
		public void markAsPristine() {
			initialState = getState();
		}
		
		public Set<FieldNamesEnum> getModifiedFields() {
			final Set<FieldNamesEnum> dirtyFields = new HashSet<>();
			final FieldNamesEnum[] fieldValues = FieldNamesEnum.values();
			final List<Object> currentState = getState();
			// Compares positions only up to the snapshot size, so an empty snapshot yields an
			// empty set.
			for (int i = 0; i < initialState.size(); i++) {
				if (!Objects.equals(initialState.get(i), currentState.get(i))) {
					dirtyFields.add(fieldValues[i]);
				}
			}
			return dirtyFields;
		}
	}
	
}
