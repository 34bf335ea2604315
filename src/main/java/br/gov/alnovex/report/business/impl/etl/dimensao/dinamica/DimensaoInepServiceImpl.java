/*
 * Maintains the tbDimInep dimension for the report ETL, keyed by an INEP code of at most eight
 * characters. resetDimensao marks rows as pending. normalize handles pending rows in batches of up
 * to 100, copying the establishment name from the source table and marking each row valid or
 * invalid. lookup and lookupOrInsert resolve codes to keys, sending blank or overlong codes to a
 * placeholder row with a fixed key that createEmptyRecord creates on demand.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimInep.tbDimInep;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbInep.tbInep;

import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoInepService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoEstadoRegistroEnum;
import br.gov.alnovex.report.business.impl.sql.EmptyTuple;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

@Stateless
public class DimensaoInepServiceImpl implements DimensaoInepService {

    @Inject SQLContext sqlContext;
    @Inject ReportEtlCachContext reportEtlCachContext;

    /**
     * Clears the status on every row except the placeholder, queueing them for normalize. Always
     * returns true.
     */
    public boolean resetDimensao() throws ETLException {
        sqlContext
            .update(tbDimInep)
            .setNull(tbDimInep.stRegistroValido)
            .where(tbDimInep.coSeqDimInep.ne(ETLConstants.ID_DIM_NAO_INFORMADO))
            .execute()
            ;
        return true;
    }

    /**
     * Looks up the placeholder by its "-" code, which passes lookup's length check and so does not
     * loop back here. If the placeholder is missing, inserts it with the fixed
     * ID_DIM_NAO_INFORMADO key and a valid status. Returns the existing or new key.
     */
    private Long createEmptyRecord(ReportEtlContext reportEtlContext) throws ETLException{
        String codigo = "-";
        Long idUf = lookup(reportEtlContext, codigo);
        if(idUf == null){
            Long id = ETLConstants.ID_DIM_NAO_INFORMADO;
            Record record = new Record(tbDimInep);
            record.set(tbDimInep.coSeqDimInep, id);
            record.set(tbDimInep.noEstabelecimento, "Não informado");
            record.set(tbDimInep.nuIdentificador, codigo);
            record.set(tbDimInep.stRegistroValido, DimensaoEstadoRegistroEnum.VALIDO);
            reportEtlContext.insert(record);
            lookup(reportEtlContext, codigo);
            return id;
        }
        return idUf;
    }

    public boolean normalize() throws ETLException {
        ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
        // Ensures the placeholder row exists before the batch is processed.
        createEmptyRecord(reportEtlContext);

        SQLQuery select = sqlContext.newQuery();
        // Takes at most 100 pending rows per call. Each handled row gets a non-null status, so
        // repeated calls work through the rest until one returns false.
        List<Tuple> list = select
                .from(tbDimInep)
                .where(tbDimInep.stRegistroValido.isNull())
                .orderBy(tbDimInep.nuIdentificador.asc())
                .limit(100)
                .list(tbDimInep.coSeqDimInep, tbDimInep.nuIdentificador);
        if(list.isEmpty()){
            return false;
        }
        for(Tuple tuple: list){
            Long coSeqDimInep = tuple.get(tbDimInep.coSeqDimInep);
            String nuIdentificador = tuple.get(tbDimInep.nuIdentificador);
            // Uses the stored code as a LIKE pattern against dsInep; singleResult takes the first
            // match when several exist.
            Tuple result = sqlContext.newQuery()
                .from(tbInep)
                .where(tbInep.dsInep.like(nuIdentificador))
                .singleResult(tbInep.dsInep, tbInep.noEstabelecimento)
                ;
            Integer statusRegistro = DimensaoEstadoRegistroEnum.VALIDO;
            // With no match, the row is marked invalid and its name is read from an empty tuple
            // instead of a real result.
            if(result == null){
                result = new EmptyTuple();
                statusRegistro = DimensaoEstadoRegistroEnum.INVALIDO;
            }
            String noEstabelecimento = result.get(tbInep.noEstabelecimento);
            Record record = new Record(tbDimInep);
            record.set(tbDimInep.coSeqDimInep, coSeqDimInep);
            record.set(tbDimInep.nuIdentificador, nuIdentificador);
            record.set(tbDimInep.noEstabelecimento, noEstabelecimento);
            record.set(tbDimInep.stRegistroValido, statusRegistro);
            reportEtlContext.insertOrUpdate(record);
        }
        reportEtlContext.flush();
        return true;
    }

    public Long lookup(ReportEtlContext reportEtlContext, String nuInep) throws ETLException {
        String codigo = StringUtils.trimToNull(nuInep);
        // A code that is blank, whitespace-only or longer than eight characters maps to the
        // placeholder. For example, " 12345678 " trims to eight characters and is looked up, while
        // "123456789" is not.
        if(codigo == null || codigo.length() > 8){
            return createEmptyRecord(reportEtlContext);
        }
        SettingsLookupProcess settings = new SettingsLookupProcess()
                .table(tbDimInep)
                .result(tbDimInep.coSeqDimInep)
                .collumnIdentifier(tbDimInep.nuIdentificador)
                .predicate(tbDimInep.nuIdentificador.like(codigo));
        return (Long) reportEtlContext.lookup(settings);
    }

    @Override
    public Long lookupOrInsert(ReportEtlContext reportEtlContext, String codigo) throws ETLException {
        // Blank and overlong codes never reach the insert, because lookup already returned the
        // placeholder key for them. Only trimmed codes of one to eight characters get a new row.
        Long idInep = lookup(reportEtlContext, codigo);
        if(idInep != null){
            return idInep;
        }
        return insertRecordTmp(reportEtlContext, StringUtils.trimToNull(codigo));
    }

    /**
     * Stores only the code, leaving name and status for normalize to fill.
     */
    private Long insertRecordTmp(ReportEtlContext reportEtlContext, String codigo) throws ETLException{
        Record record = new Record(tbDimInep);
        record.set(tbDimInep.nuIdentificador, codigo);
        return reportEtlContext.insertOrUpdate(record);
    }
}
