/*
 * Runs every timeline variant over one batch of citizen records. The batch is indexed by id once,
 * and that map is shared by the four processors, each of which writes only to its own NodeData.
 */
package br.gov.alnovex.report.business.impl.etl.transform.cidadao;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class TimelinesProcessor {

    private final List<TimelineProcessor> timelineProcessors
            = Arrays.asList(
            new TimelineProcessor.MainTimelineProcessor(),
            new TimelineProcessor.EquipeTimelineProcessor(),
            new TimelineProcessor.MunicipioTimelineProcessor(),
            new TimelineProcessor.UnidadeSaudeTimelineProcessor()
    );

    public void process(List<FatCidadaoDto> nodes) {
        // Collectors.toMap throws IllegalStateException on a repeated id, so each id may appear in
        // the list only once.
        Map<Long, FatCidadaoDto> nodesMap = nodes.stream().collect(
                Collectors.toMap(FatCidadaoDto::getId, Function.identity())
        );
        for (TimelineProcessor timelineProcessor : timelineProcessors) {
            timelineProcessor.process(nodesMap);
        }
    }
}
