/*
 * Collects every citizen record linked to a starting record through shared CPF, CNS or origin UUID
 * keys. Starting from the first record's keys, it repeatedly queries for all records matching the
 * pending keys. It keeps each record not seen before and queues that record's keys that have not
 * been searched yet, stopping when no keys remain. The result is sorted by coDimTempo, then id.
 */
package br.gov.alnovex.report.business.impl.etl.transform.cidadao;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class TreeNodesFinder {

    private final FatCidadaoQuery fatCidadaoQuery;

    private List<FatCidadaoDto> createSortedDtos(Collection<FatCidadaoDto> nodes) {
        return nodes.stream()
            .sorted(
                Comparator.comparing(FatCidadaoDto::getCoDimTempo).thenComparing(FatCidadaoDto::getId)
            ).collect(Collectors.toList());
    }

    /**
     * A record already collected is ignored, so its keys are not queued again. Otherwise each of
     * its keys that has not been searched is queued, and the set absorbs keys that are already
     * pending.
     */
    private void addNode(FatCidadaoDto node,
        Map<Long, FatCidadaoDto> nodesMap,
        Set<SearchKey> pendingKeys, Set<SearchKey> visitedKeys) {

        if (nodesMap.putIfAbsent(node.getId(), node) != null) {
            return;
        }

        Set<SearchKey> newKeys = SearchKeyFactory.createKeys(node);

        for (SearchKey key : newKeys) {
            if (!visitedKeys.contains(key)) {
                pendingKeys.add(key);
            }
        }
    }

    public List<FatCidadaoDto> findTreeNodesFromAnyNode(Long id) {
        // The search can only start from a record returned as pending processing; if none is
        // found, the result is an empty list.
        FatCidadaoDto initialNode = fatCidadaoQuery.findPendingProcessingById(id);
        if (initialNode == null) {
            return Collections.emptyList();
        }
        Set<SearchKey> visitedKeys = new HashSet<>();
        Set<SearchKey> pendingKeys = SearchKeyFactory.createKeys(initialNode);

        Map<Long, FatCidadaoDto> nodesMap = new HashMap<>();

        // Breadth-first expansion: every found node may bring new keys to search
        while (!pendingKeys.isEmpty()) {
            // Values are grouped per key type, so findAllByKeys receives, for example, {CPF: [a,
            // b], CNS: [c]} in a single call per round.
            Map<SearchKey.Type, List<String>> keysByType = pendingKeys.stream().collect(
                Collectors.groupingBy(SearchKey::getType, Collectors.mapping(SearchKey::getValue, Collectors.toList()))
            );
            List<FatCidadaoDto> nodes = fatCidadaoQuery.findAllByKeys(keysByType);
            // Keys are marked as visited before the results are scanned, so addNode cannot
            // re-queue keys just searched. The loop therefore ends once no new record brings an
            // unsearched key.
            visitedKeys.addAll(pendingKeys);
            pendingKeys.clear();

            for (FatCidadaoDto node : nodes) {
                addNode(node, nodesMap, pendingKeys, visitedKeys);
            }
        }

        return createSortedDtos(nodesMap.values());
    }

    public TreeNodesFinder(final FatCidadaoQuery fatCidadaoQuery) {
        this.fatCidadaoQuery = fatCidadaoQuery;
    }
}
