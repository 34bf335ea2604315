/*
 * Five enum constants that serve as ReportEtlChannelContext keys; each is only an identifier and
 * holds no value itself.
 */
package br.gov.alnovex.report.business.impl.etl;

import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;

public enum ReportEtlStarterContext implements ReportEtlChannelContext.Key {
    DADOS_PROCESSAMENTO_RELATORIO,
    TRUNCATED,
    DATA_ULTIMA_ATT_CIDADAO,
    DT_ULTIMO_PROCESSAMENTO_ETL_CIDADAO,
    DIM_CIDADAO_GRUPO_ATT;
}
