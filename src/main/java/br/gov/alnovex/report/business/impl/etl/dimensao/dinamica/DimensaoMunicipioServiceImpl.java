/*
 * Normalizes the municipality dimension and resolves IBGE codes to its ids. resetDimensao clears
 * the validity flag on every row but the "not informed" one, and normalize then reworks unflagged
 * rows in batches of up to 100. Each code is checked against the locality table joined to states,
 * and the name, state dimension id, flag and a search text are written back through an ETL context
 * that is flushed once per call. lookup and lookupOrInsert map a code to an id, adding a row
 * holding only the code when none exists, and that row is left for a later normalize to fill in.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.alnovex.report.business.api.etl.ETLConstants.ID_DIM_NAO_INFORMADO;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimMunicipio.tbDimMunicipio;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimUf.tbDimUf;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbLocalidade.tbLocalidade;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbUf.tbUf;

import br.gov.braretro.persistence.utils.QueryUtils;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoUfService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoEstadoRegistroEnum;
import br.gov.alnovex.report.common.api.relatorios.DimensaoMunicipioSearchDTO;
import br.gov.alnovex.report.common.api.relatorios.DimensaoMunicipioSearchDTOSelector;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoMunicipioSearchDTO;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.data.command.querydsl.sql.SimpleSqlDslQueryCommand;
import br.ufsc.bridge.data.command.querydsl.sql.SqlQueryCommandExecutor;
import br.ufsc.bridge.data.domain.PageResult;
import br.ufsc.bridge.data.domain.PageSpec;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Rotina de ETL para a Dimensão Município (D)
 */
@Stateless
public class DimensaoMunicipioServiceImpl implements DimensaoMunicipioService {

    @Inject
    SQLContext sqlContext;

    @Inject
    ReportEtlCachContext reportEtlCachContext;

    @Inject
    DimensaoUfService dimensaoUfService;

    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public boolean resetDimensao() throws ETLException {

        // The placeholder row keeps its flag of 1, so normalize never picks it up; its code "-"
        // would match no locality and it would be rewritten as invalid with a null name.
        sqlContext.
                update(tbDimMunicipio)
                .setNull(tbDimMunicipio.stRegistroValido)
                .where(tbDimMunicipio.coSeqDimMunicipio.ne(ID_DIM_NAO_INFORMADO))
                .execute();

        return true;
    }

    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public boolean normalize() throws ETLException {

        // One context per call buffers every record written in this batch until the flush at the
        // end.
        ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);

        // Cria o registro que não foi informado
        createEmptyRecord(reportEtlContext);

        // Consulta até 100 municípios ainda não normalizados
        SQLQuery select = sqlContext.newQuery();
        // Ordered by name and capped at 100 rows. Every row handled here gets a non-null flag, so
        // the next call fetches the next batch.
        List<Tuple> list = select
                .from(tbDimMunicipio)
                .where(tbDimMunicipio.stRegistroValido.isNull())
                .orderBy(tbDimMunicipio.noMunicipio.asc()).limit(100).
                list(
                        tbDimMunicipio.coSeqDimMunicipio,
                        tbDimMunicipio.noMunicipio,
                        tbDimMunicipio.coIbge,
                        tbDimMunicipio.coDimUf);

        // False means no unflagged rows remain, so normalize can be called repeatedly until it
        // returns false.
        if (list.isEmpty()) {
            return false;
        }

        // Separar municipios pelo codigo ibge     
        for (Tuple tuple : list) {

            Long idMunicipio = tuple.get(tbDimMunicipio.coSeqDimMunicipio);
            String codigoIbge = tuple.get(tbDimMunicipio.coIbge);

            // Only localities of type 1 with the same IBGE code are matched; the query gives null
            // when none exists.
            Tuple tupleLocalidade = sqlContext
                    .newQuery()
                    .from(tbLocalidade)
                    .join(tbUf).on(tbUf.coUf.eq(tbLocalidade.coUf))
                    .where(
                            tbLocalidade.coIbge.eq(codigoIbge),
                            tbLocalidade.tpLocalidade.eq(1L))
                    .singleResult(
                            tbLocalidade.coIbge,
                            tbLocalidade.noLocalidade,
                            tbUf.sgUf);

            // When no locality matches, the name and state acronym stay null, and the null acronym
            // is passed to the state lookup as is.
            String noMunicipio = null;
            String siglaUf = null;
            if (tupleLocalidade != null) {
                noMunicipio = tupleLocalidade.get(tbLocalidade.noLocalidade);
                siglaUf = tupleLocalidade.get(tbUf.sgUf);
            }

            Integer statusRegistro = DimensaoEstadoRegistroEnum.VALIDO;
            if (noMunicipio == null) {
                statusRegistro = DimensaoEstadoRegistroEnum.INVALIDO;
            }

            Record record = new Record(tbDimMunicipio);
            record.set(tbDimMunicipio.coSeqDimMunicipio, idMunicipio);
            record.set(tbDimMunicipio.coIbge, codigoIbge);
            record.set(tbDimMunicipio.noMunicipio, noMunicipio);
            record.set(tbDimMunicipio.coDimUf, dimensaoUfService.lookup(reportEtlContext, siglaUf));
            record.set(tbDimMunicipio.stRegistroValido, statusRegistro);
            // Search text is code, lower-cased accent-free name and accent-free acronym (the
            // acronym is not lower-cased). For example "1234567", "São José", "SC" gives "1234567
            // sao jose SC", and a row with no locality gives "1234567" followed by two spaces.
            record.set(tbDimMunicipio.dsFiltro,
                    codigoIbge + " "
                    + (noMunicipio != null ? StringUtils.stripAccents(noMunicipio.toLowerCase()) : "") + " "
                    + (siglaUf != null ? StringUtils.stripAccents(siglaUf) : ""));

            // The record carries the row's own id read above, together with the resolved values.
            reportEtlContext.insertOrUpdate(record);
        }

        reportEtlContext.flush();

        return true;
    }

    /**
     * Only the trimmed code is set and the flag stays null, so the next normalize run resolves
     * this row.
     */
    private Long insertRecordTmp(ReportEtlContext reportEtlContext, String codigo) throws ETLException {

        Record record = new Record(tbDimMunicipio);
        record.set(tbDimMunicipio.coIbge, StringUtils.trim(codigo));

        return reportEtlContext.insertOrUpdate(record);
    }

    /**
     * A blank or null code never reaches the insert, because lookup already answers it with the
     * placeholder id.
     */
    @Override
    public Long lookupOrInsert(ReportEtlContext reportEtlContext, String codigo) throws ETLException {

        Long idMunicipio = lookup(reportEtlContext, codigo);
        if (idMunicipio != null) {
            return idMunicipio;
        }

        return insertRecordTmp(reportEtlContext, codigo);
    }

    /**
     * Returns the id of the "-" row, inserting it with the fixed id ID_DIM_NAO_INFORMADO and flag
     * 1 when absent. The lookup of "-" takes the non-blank path, so it does not call back into
     * this method.
     */
    private Long createEmptyRecord(ReportEtlContext reportEtlContext) throws ETLException {

        String codigo = "-";
        Long idUnidadeSaude = lookup(reportEtlContext, codigo);

        if (idUnidadeSaude == null) {
            Long id = ID_DIM_NAO_INFORMADO;

            Record record = new Record(tbDimMunicipio);
            record.set(tbDimMunicipio.coSeqDimMunicipio, id);
            record.set(tbDimMunicipio.noMunicipio, "Não informado");
            record.set(tbDimMunicipio.coIbge, codigo);
            record.set(tbDimMunicipio.stRegistroValido, 1);
            reportEtlContext.insert(record);

            lookup(reportEtlContext, codigo);

            return id;
        }

        return idUnidadeSaude;
    }

    /**
     * Builds its own context over the injected cache context, for callers outside an ETL batch.
     */
    @Override
    public Long lookup(String codigo) throws ETLException {

        ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
        return lookup(reportEtlContext, codigo);
    }

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, String codigo) throws ETLException {

        // Null, empty or whitespace-only codes map to the placeholder row. For example "  " trims
        // to null and returns the "-" row's id.
        codigo = StringUtils.trimToNull(codigo);
        if (codigo == null) {
            return createEmptyRecord(reportEtlContext);
        }

        // Matches the trimmed code exactly against coIbge and returns coSeqDimMunicipio.
        SettingsLookupProcess settings = new SettingsLookupProcess()
                .table(tbDimMunicipio)
                .result(tbDimMunicipio.coSeqDimMunicipio)
                .collumnIdentifier(tbDimMunicipio.coIbge)
                .predicate(tbDimMunicipio.coIbge.eq(codigo));

        return (Long) reportEtlContext.lookup(settings);
    }

    /**
     * Pages valid municipalities with their state name and acronym, narrowed by the optional text,
     * IBGE code and state filters in the selector.
     */
    @Override
    public PageDTO<DimensaoMunicipioSearchDTO> loadPage(DimensaoMunicipioSearchDTOSelector filter, int pageIndex, int pageLength) {

        PageResult<DimensaoMunicipioSearchDTO> result = new SqlQueryCommandExecutor(sqlContext).executeQueryPaging(
            new SimpleSqlDslQueryCommand<DimensaoMunicipioSearchDTOSelector, DimensaoMunicipioSearchDTO>() {

            @Override
            public Select<DimensaoMunicipioSearchDTO> select() {

                Select<DimensaoMunicipioSearchDTO> select = select(DimensaoMunicipioSearchDTO.class);
                select.as(tbDimMunicipio.coSeqDimMunicipio, MDimensaoMunicipioSearchDTO.meta.id);
                select.as(tbDimMunicipio.noMunicipio, MDimensaoMunicipioSearchDTO.meta.nome);
                select.as(tbDimUf.noUf, MDimensaoMunicipioSearchDTO.meta.nomeEstado);
                select.as(tbDimUf.sgUf, MDimensaoMunicipioSearchDTO.meta.siglaEstado);

                return select;
            }

            @Override
            public void query(SQLQuery query) {
                
                query.from(tbDimMunicipio);
                // Inner join, so only municipalities referenced by at least one filter-grouping
                // row are listed. Several such rows for one municipality are collapsed by the
                // group-by below.
                query.join(tbDimAgrupadorFiltro).on(tbDimAgrupadorFiltro.coDimMunicipio.eq(tbDimMunicipio.coSeqDimMunicipio));
                query.join(tbDimUf).on(tbDimMunicipio.coDimUf.eq(tbDimUf.coSeqDimUf));

                // Somente municipios validos da dimensao municipio - Tabela de filtro
                query.where(tbDimMunicipio.stRegistroValido.eq(1));

                // Filtro de municipio
                if (filter.getQuery() != null && !filter.getQuery().trim().isEmpty()) {

                    // The free-text filter is applied to dsFiltro, which holds the code,
                    // accent-free name and acronym built in normalize.
                    query.where(tbDimMunicipio.dsFiltro.like(QueryUtils.likeRemoveDiacritics(filter.getQuery())));
                }

                // Filtro do codigo ibge
                if (filter.getCodigoIbge() != null) {
                    // The code is used as a LIKE pattern as given, so any wildcards in it take
                    // effect.
                    query.where(tbDimMunicipio.coIbge.like(filter.getCodigoIbge()));
                }

                // Filtro de unidade da federacao do municipio
                if (filter.getUnidadeFederacao() != null) {
                    query.where(tbDimUf.sgUf.eq(filter.getUnidadeFederacao()));
                }
                query.orderBy(tbDimMunicipio.noMunicipio.asc());
                query.groupBy(tbDimMunicipio.coSeqDimMunicipio);
                query.groupBy(tbDimMunicipio.noMunicipio);
                query.groupBy(tbDimUf.noUf);
                query.groupBy(tbDimUf.sgUf);

            }
        }, new PageSpec(pageIndex, pageLength, null), filter);

        // The page index and length echo the request; the total comes from the paging executor.
        return new PageDTO<>(result.getContent(), pageIndex, pageLength, result.getTotal());
    }

}
