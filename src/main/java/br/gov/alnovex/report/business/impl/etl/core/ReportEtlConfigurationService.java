/*
 * Reads and writes the ETL configuration table as a key-to-value map. load returns every row, and
 * save makes the table match a given map by inserting, updating and deleting rows.
 */
package br.gov.alnovex.report.business.impl.etl.core;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbReportEtlConfigs.tbReportEtlConfigs;

import br.gov.bradebex.esus.sql.SQLContext;

import java.util.Map;
import java.util.Set;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Stateless
@Transactional(propagation = Propagation.REQUIRES_NEW)
public class ReportEtlConfigurationService {

    @Inject
    SQLContext sqlContext;

    public Map<String,String> load(){
        Map<String, String> result = sqlContext.newQuery().from(tbReportEtlConfigs)
                .map(tbReportEtlConfigs.coChave, tbReportEtlConfigs.dsValor);
        return result;
    }

    /**
     * Example: a table holding {a=1, b=2} saved with {a=1, c=3} leaves a untouched, inserts c and
     * deletes b. An empty map deletes every row.
     */
    public void save(Map<String, String> configs) {
        Map<String, String> configDb = load();

        for (Map.Entry<String, String> entry : configs.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            String oldValue = configDb.get(key);
            if (oldValue == null) {
                sqlContext.insert(tbReportEtlConfigs)
                        .columns(tbReportEtlConfigs.coChave, tbReportEtlConfigs.dsValor)
                        .values(key, value)
                        .execute();
            }
            else if (!oldValue.equals(value)) {
                sqlContext.update(tbReportEtlConfigs)
                        .set(tbReportEtlConfigs.dsValor, value)
                        .where(tbReportEtlConfigs.coChave.eq(key))
                        .execute();
            }
            // Removing each handled key leaves in configDb only keys absent from configs, and
            // those are deleted below.
            configDb.remove(key);
        }

        Set<String> keySet = configDb.keySet();
        // Skipping the delete when nothing is left avoids an IN clause with an empty set.
        if (!keySet.isEmpty()) {
            sqlContext.delete(tbReportEtlConfigs)
                    .where(tbReportEtlConfigs.coChave.in(keySet))
                    .execute();
        }
    }
}
