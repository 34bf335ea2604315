/*
 * Links citizen records into timelines along their origin references, and each subclass chooses
 * which NodeData of a record holds those references. process finds roots, which are records that
 * no other record names as an origin. It walks each root's origins depth-first to collect that
 * root's timeline, then writes the root id and validity bounds into every collected NodeData.
 * Timeline order comes from a TreeSet, so it relies on FatCidadaoDto's natural ordering. All
 * results are written in place on the records passed in.
 */
package br.gov.alnovex.report.business.impl.etl.transform.cidadao;

import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public abstract class TimelineProcessor {

    /**
     * Roots are processed in coDimTempo order, with ties broken by id. Both values must be
     * non-null for the comparison to succeed.
     */
    private final Comparator<FatCidadaoDto>         ROOTS_SORT_COMPARATOR
            = Comparator
            .comparing(FatCidadaoDto::getCoDimTempo)
            .thenComparing(FatCidadaoDto::getId);

    public abstract FatCidadaoDto.NodeData getNodeData(FatCidadaoDto node);

    /**
     * A node is a root when its id appears in no node's coOrigem1 or coOrigem2. Example: if B has
     * coOrigem1 equal to A's id, the referenced set is {A}, so only B is a root. Nodes that sit
     * only inside a reference cycle are never roots.
     */
    private Set<FatCidadaoDto> getRoots(Map<Long, FatCidadaoDto> nodes) {
        Set<Long> referencedIds = nodes.values()
            .stream()
            .map(this::getNodeData)
            .flatMap(
                nodeData -> Stream.of(nodeData.getCoOrigem1(), nodeData.getCoOrigem2())
            ).filter(Objects::nonNull)
            .collect(Collectors.toSet());

        return nodes.values()
            .stream()
            .filter(e -> !referencedIds.contains(e.getId()))
            .sorted(ROOTS_SORT_COMPARATOR)
            .collect(
                Collectors.toCollection(LinkedHashSet::new)
            );
    }

    /**
     * The contains check stops the walk from revisiting a node when two branches share an ancestor
     * or when references loop. Origin ids missing from nodes are skipped, and coOrigem2 is not
     * followed when it equals coOrigem1.
     */
    private void generateTimeline(FatCidadaoDto node, Map<Long, FatCidadaoDto> nodes, Set<FatCidadaoDto> timeline) {
        if (timeline.contains(node)) {
            return;
        }
        timeline.add(node);
        FatCidadaoDto.NodeData nodeData = getNodeData(node);
        Long coOrigem1 = nodeData.getCoOrigem1();
        Long coOrigem2 = nodeData.getCoOrigem2();

        if (coOrigem1 != null
            && nodes.containsKey(coOrigem1)) {
            generateTimeline(nodes.get(coOrigem1), nodes, timeline);
        }
        if (coOrigem2 != null
            && !coOrigem2.equals(coOrigem1)
            && nodes.containsKey(coOrigem2)) {
            generateTimeline(nodes.get(coOrigem2), nodes, timeline);
        }
    }

    public void process(Map<Long, FatCidadaoDto> nodes) {
        Set<FatCidadaoDto> roots = getRoots(nodes);
        for (FatCidadaoDto root : roots) {
            processRoot(root, nodes);
        }
    }

    private void processRoot(FatCidadaoDto root, Map<Long, FatCidadaoDto> nodes) {
        FatCidadaoDto.NodeData rootNodeData = getNodeData(root);
        // The root starts with the maximum validity. The loop below overwrites it if the root is
        // not last in timeline order.
        rootNodeData.setCoDimLinhaTempoValidade(ReportQueryDslSqlHelper.MAX_DATE_LONG);
        TreeSet<FatCidadaoDto> timeline = new TreeSet<>();
        generateTimeline(root, nodes, timeline);
        FatCidadaoDto.NodeData oldNodeData = null;
        // Each node's validity ends at the coDimTempo of the node that follows it. Example: nodes
        // at times 10, 20 and 30 get 20, 30, and the last keeps its prior value. A node reachable
        // from several roots ends up with the coRaiz and validity of the root processed last.
        for (FatCidadaoDto node : timeline) {
            FatCidadaoDto.NodeData nodeData = getNodeData(node);
            nodeData.setCoRaiz(root.getId());
            if (oldNodeData != null) {
                oldNodeData.setCoDimLinhaTempoValidade(node.getCoDimTempo());
            }
            oldNodeData = nodeData;
        }
    }

    /**
     * The four subclasses run the same algorithm over separate NodeData objects of each record, so
     * their timelines do not affect one another.
     */
    public static class MainTimelineProcessor extends TimelineProcessor {

        @Override
        public FatCidadaoDto.NodeData getNodeData(FatCidadaoDto node) {
            return node.getMainNode();
        }

    }

    public static class EquipeTimelineProcessor extends TimelineProcessor {

        @Override
        public FatCidadaoDto.NodeData getNodeData(FatCidadaoDto node) {
            return node.getEquipeNode();
        }
    }

    public static class MunicipioTimelineProcessor extends TimelineProcessor {

        @Override
        public FatCidadaoDto.NodeData getNodeData(FatCidadaoDto node) {
            return node.getMunicipioNode();
        }
    }

    public static class UnidadeSaudeTimelineProcessor extends TimelineProcessor {

        @Override
        public FatCidadaoDto.NodeData getNodeData(FatCidadaoDto node) {
            return node.getUnidadeSaudeNode();
        }
    }
}
