/*
 * Runs the full update of one citizen tree. It gathers every record linked to the given id,
 * handles duplicates, processes origins and rebuilds timelines, then persists the changes through
 * the context. The same list object is passed to each step in this fixed order. If no record is
 * found, nothing is processed or saved and an empty list is returned.
 */
package br.gov.alnovex.report.business.impl.etl.transform.cidadao;

import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class TreeProcessor {

    private final TreeNodesFinder treeNodesFinder;
    private final DuplicatesProcessor duplicatesProcessor;
    private final OriginsProcessor originsProcessor;
    private final TimelinesProcessor timelinesProcessor;
    private final FatCidadaoQuery fatCidadaoQuery;

    public List<FatCidadaoDto> process(ReportEtlContext context, Long nodeId) {
        List<FatCidadaoDto> treeNodes = findAllTreeNodes(nodeId);
        if (!treeNodes.isEmpty()) {
            processDuplicates(treeNodes);
            processOrigins(treeNodes);
            processTimelines(treeNodes);
            saveChanges(context, treeNodes);
        }

        // Returns the same list that went through every step, so callers see the records as they
        // were changed in memory.
        return treeNodes;
    }

    private void saveChanges(ReportEtlContext context, List<FatCidadaoDto> treeNodes) {
        fatCidadaoQuery.saveChanges(context, treeNodes);
    }

    private List<FatCidadaoDto> findAllTreeNodes(Long nodeId) {
        return treeNodesFinder.findTreeNodesFromAnyNode(nodeId);
    }

    private void processDuplicates(List<FatCidadaoDto> nodes) {
        // The ids returned are the records treated as duplicates. They are deleted from storage
        // only when at least one id comes back.
        List<Long> removedIds = duplicatesProcessor.process(nodes);
        if (!removedIds.isEmpty()) {
            fatCidadaoQuery.deleteByIds(removedIds);
        }
    }

    private void processOrigins(List<FatCidadaoDto> nodes) {
        originsProcessor.process(nodes);
    }

    private void processTimelines(List<FatCidadaoDto> nodes) {
        timelinesProcessor.process(nodes);
    }

    public TreeProcessor(final TreeNodesFinder treeNodesFinder,
        final DuplicatesProcessor duplicatesProcessor, final OriginsProcessor originsProcessor,
        final TimelinesProcessor timelinesProcessor, final FatCidadaoQuery fatCidadaoQuery) {
        this.treeNodesFinder = treeNodesFinder;
        this.duplicatesProcessor = duplicatesProcessor;
        this.originsProcessor = originsProcessor;
        this.timelinesProcessor = timelinesProcessor;
        this.fatCidadaoQuery = fatCidadaoQuery;
    }
}
