/*
 * Removes duplicate citizen nodes from the given list in place and returns the ids it removed.
 * Each node gets up to three keys: its CPF, its CNS and its source UUID, each paired with its time
 * dimension code. For every key only the node with the highest id is kept. A node that wins none
 * of its keys is dropped, so the list must be mutable.
 */
package br.gov.alnovex.report.business.impl.etl.transform.cidadao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Component;

@Component
@AllArgsConstructor
public class DuplicatesProcessor {

	private final FatCidadaoQuery fatCidadaoQuery;

	public List<Long> process(List<FatCidadaoDto> nodes) {
        Map<Pair<String, Long>, FatCidadaoDto> keyToNode = new HashMap<>();
        for (FatCidadaoDto node : nodes) {
            Set<Pair<String, Long>> keys = getNodeKeys(node);
            for (Pair<String, Long> key : keys) {
                // On equal ids the stored node stays. Example: ids 7 and 9 sharing CPF and
                // coDimTempo leave 9 as that key's owner.
                keyToNode.merge(key, node, (existingNode, newNode) ->
                    existingNode.getId() >= newNode.getId() ? existingNode : newNode);
            }
        }
        // A node survives if it owns at least one key. Example: id 5 loses its CPF key to id 9 but
        // alone has its CNS, so 5 is kept.
        Set<Long> uniqueIds = keyToNode.values().stream()
            .map(FatCidadaoDto::getId)
            .collect(Collectors.toSet());
        // A node with no keys at all never enters keyToNode, so it is always counted for removal.
        Set<Long> removeIds = nodes.stream()
            .map(FatCidadaoDto::getId)
            .filter(id -> !uniqueIds.contains(id))
            .collect(Collectors.toSet());
        if (!removeIds.isEmpty()) {
            nodes.removeIf(node -> removeIds.contains(node.getId()));
            return new ArrayList<>(removeIds);
        }
        // When nothing is removed the list is left untouched and an empty immutable list is
        // returned.
        return Collections.emptyList();
	}

	private Set<Pair<String, Long>> getNodeKeys(FatCidadaoDto node) {
		Set<Pair<String, Long>> keys = new HashSet<>();

		Long coDimTempo = node.getCoDimTempo();
		final String cpf = node.getCpf();
		// A CPF equal to this zero literal adds no key, and the CNS check below works the same
		// way.
		if (cpf != null && !"0          ".equals(cpf)) {
			keys.add(Pair.of(cpf, coDimTempo));
		}
		final String cns = node.getCns();
		if (cns != null && !"0              ".equals(cns)) {
			keys.add(Pair.of(cns, coDimTempo));
		}
		final String uuidOrigem = node.getUuidOrigem();
		if (uuidOrigem != null) {
			keys.add(Pair.of(uuidOrigem, coDimTempo));
		}

		return keys;
	}

}
