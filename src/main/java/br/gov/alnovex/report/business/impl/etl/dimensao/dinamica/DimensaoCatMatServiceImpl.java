/*
 * Keeps a CATMAT medication dimension table filled in from the medication tables. resetDimensao
 * marks every row except the "not informed" one as pending by clearing its status. normalize then
 * ensures the placeholder exists, walks the pending rows in code order and writes in each row's
 * active ingredient, concentration, supply unit and pharmaceutical-form dimension key, or flags
 * the row invalid. lookup and lookupOrInsert turn a code into the row's surrogate key, adding a
 * row holding only the code when it is missing. loadPage serves paged code searches.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCatMatService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoFormaFarmaceuticaService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoEstadoRegistroEnum;
import br.gov.alnovex.report.common.api.relatorios.DimensaoCiapSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCatmat;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbMedicamento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbMedicamentoCatmat;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.data.command.querydsl.sql.SimpleSqlDslQueryCommand;
import br.ufsc.bridge.data.command.querydsl.sql.SqlQueryCommandExecutor;
import br.ufsc.bridge.data.domain.PageResult;
import br.ufsc.bridge.data.domain.PageSpec;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.commons.lang.CloseableIterator;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.types.expr.CaseBuilder;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.Collection;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Stateless
@SuppressWarnings({ "rawtypes", "unchecked" })
public class DimensaoCatMatServiceImpl implements DimensaoCatMatService {

	@Inject
	SQLContext sqlContext;

	@Inject
	ReportEtlCachContext reportEtlCachContext;

	@Inject
	private DimensaoFormaFarmaceuticaService dimensaoFormaFarmaceuticaService;

	// Runs in its own transaction. Clearing stRegistroValido makes every row except
	// ID_DIM_NAO_INFORMADO match the null-status query in normalize. Always returns true.
	@Transactional(propagation = Propagation.REQUIRES_NEW)
    public boolean resetDimensao() throws ETLException {
        sqlContext.update(QTbDimCatmat.tbDimCatmat)
            .where(QTbDimCatmat.tbDimCatmat.coSeqDimCatmat.ne(ETLConstants.ID_DIM_NAO_INFORMADO))
            .setNull(QTbDimCatmat.tbDimCatmat.stRegistroValido)
            .execute();
        return true;
    }

	// Returns false as soon as the query finds no pending row, and true after all pending rows
	// were rewritten and flushed.
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public boolean normalize() throws ETLException {
	    ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
	    // The placeholder is ensured before any row is read, so lookups of a blank code made
	    // during this run resolve to it.
	    createEmptyRecord(reportEtlContext);
		SQLQuery select = sqlContext
		    .newQuery()
			.from(QTbDimCatmat.tbDimCatmat)
			.where(QTbDimCatmat.tbDimCatmat.stRegistroValido.isNull())
			.orderBy(QTbDimCatmat.tbDimCatmat.coCatmat.asc());
		// The cursor is closed by try-with-resources. Any exception inside, including an
		// ETLException from extractMedicamento, is rethrown as a new ETLException carrying the
		// same message.
		try (CloseableIterator<Tuple> iterator = select.iterate(
                QTbDimCatmat.tbDimCatmat.coSeqDimCatmat,
                QTbDimCatmat.tbDimCatmat.coCatmat,
                QTbDimCatmat.tbDimCatmat.coDimFormaFarmaceutica); ){
            if (!iterator.hasNext()) {
                return false;
            }
            while(iterator.hasNext()) {
                extractMedicamento(reportEtlContext, iterator.next());
            }
	    } catch(Exception ex) {
	        throw new ETLException(ex.getMessage(), ex);
	    }
	    // Writes queued through insertOrUpdate are pushed only here, after the whole cursor has
	    // been read.
	    reportEtlContext.flush();
        return true;
	}

    // Rebuilds one pending dimension row from its medication data. The row keeps its own key and
    // code, so insertOrUpdate rewrites it rather than adding a new one.
    private void extractMedicamento(ReportEtlContextImpl reportEtlContext, Tuple tuple)
            throws ETLException {

        Long idCatMat = tuple.get(QTbDimCatmat.tbDimCatmat.coSeqDimCatmat);
        String coCatMat = tuple.get(QTbDimCatmat.tbDimCatmat.coCatmat);

        // "-" is the "not informed" placeholder record
        if ("-".equals(coCatMat)) {
            return;
        }

        // The join keeps only links whose medication exists. Ordering by coMedicamentoCatmat
        // descending makes singleResult take the link with the highest id: links 7 and 12 for the
        // same code yield the medication of link 12.
        Tuple tupleMedicamento = sqlContext
            .newQuery()
            .from(QTbMedicamentoCatmat.tbMedicamentoCatmat)
            .join(QTbMedicamento.tbMedicamento)
            .on(
                QTbMedicamento.tbMedicamento.coSeqMedicamento.eq(
                    QTbMedicamentoCatmat.tbMedicamentoCatmat.coMedicamento)
            ).where(
                QTbMedicamentoCatmat.tbMedicamentoCatmat.coCatmat.eq(coCatMat)
            ).orderBy(
                QTbMedicamentoCatmat.tbMedicamentoCatmat.coMedicamentoCatmat.desc()
            ).singleResult(QTbMedicamento.tbMedicamento.noPrincipioAtivo,
                           QTbMedicamento.tbMedicamento.dsConcentracao,
                           QTbMedicamento.tbMedicamento.dsUnidadeFornecimento,
                           QTbMedicamento.tbMedicamento.coFormaFarmaceutica);

        Integer statusRegistro = DimensaoEstadoRegistroEnum.VALIDO;

        Record record = new Record(QTbDimCatmat.tbDimCatmat);
        
        // When no medication is linked, the row is still written with its key and code, marked
        // INVALIDO, with a fixed text as its active ingredient.
        if (tupleMedicamento == null) {
            statusRegistro = DimensaoEstadoRegistroEnum.INVALIDO;
            record.set(QTbDimCatmat.tbDimCatmat.coSeqDimCatmat, idCatMat);
            record.set(QTbDimCatmat.tbDimCatmat.coCatmat, coCatMat);
            record.set(QTbDimCatmat.tbDimCatmat.noPrincipioAtivo, "medicamento não encontrado");
            record.set(QTbDimCatmat.tbDimCatmat.stRegistroValido, statusRegistro);
        } else {
            record.set(QTbDimCatmat.tbDimCatmat.coSeqDimCatmat, idCatMat);
            record.set(QTbDimCatmat.tbDimCatmat.coCatmat, coCatMat);
            record.set(QTbDimCatmat.tbDimCatmat.dsConcentracao, 
                       tupleMedicamento.get(QTbMedicamento.tbMedicamento.dsConcentracao));
            record.set(QTbDimCatmat.tbDimCatmat.noPrincipioAtivo,
                       tupleMedicamento.get(QTbMedicamento.tbMedicamento.noPrincipioAtivo));
            record.set(QTbDimCatmat.tbDimCatmat.dsUnidadeFornecimento,
                       tupleMedicamento.get(QTbMedicamento.tbMedicamento.dsUnidadeFornecimento));
            // The form key comes from the form dimension service, keyed by the form code as text.
            // A null form code reaches it as the string "null", since String.valueOf of a null
            // object gives that.
            record.set(QTbDimCatmat.tbDimCatmat.coDimFormaFarmaceutica,
                dimensaoFormaFarmaceuticaService.lookupOrInsert(reportEtlContext, 
                String.valueOf(tupleMedicamento.get(QTbMedicamento.tbMedicamento.coFormaFarmaceutica))));
            record.set(QTbDimCatmat.tbDimCatmat.stRegistroValido, statusRegistro);
        }
        reportEtlContext.insertOrUpdate(record);
    }

    // Adds a row holding only the trimmed code and returns the key that insertOrUpdate yields. Its
    // status is left unset.
    private Long insertRecordTmp(ReportEtlContext reportEtlContext, String codigo) throws ETLException {
        Record record = new Record(QTbDimCatmat.tbDimCatmat);
        record.set(QTbDimCatmat.tbDimCatmat.coCatmat, StringUtils.trim(codigo));
        return reportEtlContext.insertOrUpdate(record);
    }

    // Idempotent: the fixed-id row with code "-" and status 1 is inserted only when a lookup of
    // "-" finds nothing. The fixed id is returned either way. This does not recurse back through
    // lookup's blank-code branch, because "-" is not blank.
    private Long createEmptyRecord(ReportEtlContext reportEtlContext) throws ETLException {
        String codigo = "-";
        Long idCatMat = lookup(reportEtlContext, codigo);
        if (idCatMat == null) {
            Long id = ETLConstants.ID_DIM_NAO_INFORMADO;
            final String value = "Não informado";
            Record record = new Record(QTbDimCatmat.tbDimCatmat);
            record.set(QTbDimCatmat.tbDimCatmat.coSeqDimCatmat, id);
            record.set(QTbDimCatmat.tbDimCatmat.coCatmat, "-");
            record.set(QTbDimCatmat.tbDimCatmat.noPrincipioAtivo, value);
            record.set(QTbDimCatmat.tbDimCatmat.stRegistroValido, Integer.valueOf(1));
            reportEtlContext.insert(record);
            lookup(reportEtlContext, codigo);
            return id;
        } else {
            return idCatMat;
        }
    }

    // The inserted row carries no medication data until a later normalize reaches it.
    @Override
    public Long lookupOrInsert(ReportEtlContext reportEtlContext, String codigo) throws ETLException {
        Long idCatMat = lookup(reportEtlContext, codigo);
        if (idCatMat != null) {
            return idCatMat;
        }
        return insertRecordTmp(reportEtlContext, codigo);
    }

	// A null, empty or whitespace-only code resolves to the placeholder key, creating the
	// placeholder if needed. Any other code is trimmed and matched with LIKE on coCatmat. A code
	// without % or _ therefore matches only itself.
	public Long lookup(ReportEtlContext reportEtlContext, String codigo) throws ETLException {
        codigo = StringUtils.trimToNull(codigo);
        if (codigo == null) {
            return createEmptyRecord(reportEtlContext);
        }
        SettingsLookupProcess settings = new SettingsLookupProcess()
            .table(QTbDimCatmat.tbDimCatmat)
            .result(QTbDimCatmat.tbDimCatmat.coSeqDimCatmat)
            .collumnIdentifier(QTbDimCatmat.tbDimCatmat.coCatmat)
            .predicate(QTbDimCatmat.tbDimCatmat.coCatmat.like(codigo));
        return (Long) reportEtlContext.lookup(settings);
    }

	// Maps the key to id and the code to descricao. The non-empty filtersIn collection restricts
	// rows to those codes, and seletor.getQuery() is handed to the executor as the search text.
	// The CASE sorts "-" as "ZZZ", so codes "456", "-", "123" come back as "123", "456", "-". The
	// page is built from the executor's content and total.
	public PageDTO<DimensaoSearchDto> loadPage(final DimensaoCiapSearchDTOSeletor seletor, int pageIndex, int pageLength) {
		PageResult<DimensaoSearchDto> result = new SqlQueryCommandExecutor(sqlContext)
            .executeQueryPaging(new SimpleSqlDslQueryCommand<String, DimensaoSearchDto>() {
                public Select<DimensaoSearchDto> select() {
                    Select<DimensaoSearchDto> select = select(DimensaoSearchDto.class);
                    select.as(QTbDimCatmat.tbDimCatmat.coSeqDimCatmat, MDimensaoSearchDto.meta.id);
                    select.as(QTbDimCatmat.tbDimCatmat.coCatmat, MDimensaoSearchDto.meta.descricao);
                    return select;
                }
                @Override
                public void query(SQLQuery sqlQuery) {
                    sqlQuery.from(QTbDimCatmat.tbDimCatmat);
                    Collection<String> filters = seletor.getFiltersIn();
                	if (filters != null && !filters.isEmpty()) {
                		sqlQuery.where(QTbDimCatmat.tbDimCatmat.coCatmat.in(filters));
                	}
                    // the "-" placeholder record is sorted last
                    sqlQuery.orderBy(new CaseBuilder()
                        .when(QTbDimCatmat.tbDimCatmat.coCatmat.eq("-"))
                        .then("ZZZ").otherwise(QTbDimCatmat.tbDimCatmat.coCatmat).asc());
                }
            }, new PageSpec(pageIndex, pageLength, null), seletor.getQuery());
        return new PageDTO<>(result.getContent(), pageIndex, pageLength, result.getTotal());
	}

}
