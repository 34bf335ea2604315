/*
 * Loads a production time-series report for the PEC side. RelatorioSerieHistoricaHelper converts
 * the incoming filter into the report DTO. A LoadRelatorioProducaoSerieHistorica bound to the
 * injected SQLContext runs the load, and the helper maps the result rows back to integration DTOs.
 * ETL failures become an internal-server-error.
 */
package br.ufsc.bridge.esus.integration.report;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.producaoseriehistorica.common.LoadRelatorioProducaoSerieHistorica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaDto;
import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.pec.backend.integration.model.RelatorioProducaoFiltro;
import br.ufsc.bridge.pec.backend.integration.model.RelatorioSerieHistoricaResultDto;
import br.ufsc.bridge.pec.backend.integration.relatorioproducao.RelatorioSerieHistoricaIntegrationEsusService;
import br.ufsc.bridge.pec.backend.security.exception.HttpInternalServerError;

import java.util.Collection;

import javax.inject.Inject;

import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

@Primary
@Service
public class RelatorioSerieHistoricaIntegrationService implements RelatorioSerieHistoricaIntegrationEsusService {

    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<RelatorioSerieHistoricaResultDto> loadSerieHistorica(RelatorioProducaoFiltro filtro) {
        try {
            RelatorioProducaoSerieHistoricaDto relatorioProducaoSerieHistoricaDto = RelatorioSerieHistoricaHelper
                    .filtroToDto(filtro);

            // A new loader is built on every call and bound to that call's filter DTO.
            Collection<LoadRelatorioProducaoSerieHistorica.ResultDTO> load = new LoadRelatorioProducaoSerieHistorica(
                    sqlContext, relatorioProducaoSerieHistoricaDto).load();

            return RelatorioSerieHistoricaHelper.toListRelatorioSerieHistoricaDto(load);
        } catch (ETLException e) {
            // Only the ETL message is kept in the error text. The ETLException is not passed on as
            // the cause.
            throw new HttpInternalServerError("Erro ao gerar série histórica: " + e.getMessage());
        }
    }

}
