/*
 * Maintains the professional dimension table used by the reporting ETL and serves paged searches
 * over it. resetDimensao clears the validity status of every row except the "Não informado" row.
 * normalize then takes up to 100 rows whose status is null per call, resolves each CNS to a name
 * from the professional CNS history, and writes the row back with a status, a name and a search
 * column. lookup and lookupOrInsert map CNS values to dimension ids, falling back to the default
 * row for blank input. loadPage joins the dimension with the filter grouper and the optional CBO,
 * team and unit dimensions.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import br.gov.braretro.persistence.utils.QueryUtils;
import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProfissionalService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoEstadoRegistroEnum;
import br.gov.alnovex.report.common.api.relatorios.DimensaoProfissionalSearchDTO;
import br.gov.alnovex.report.common.api.relatorios.DimensaoProfissionalSearchSeletor;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoProfissionalSearchDTO;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimAgrupadorFiltro;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEquipe;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimMunicipio;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProfissional;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimUnidadeSaude;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbProf;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbProfHistoricoCns;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.data.command.querydsl.sql.SimpleSqlDslQueryCommand;
import br.ufsc.bridge.data.command.querydsl.sql.SqlQueryCommandExecutor;
import br.ufsc.bridge.data.domain.PageResult;
import br.ufsc.bridge.data.domain.PageSpec;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.types.expr.BooleanExpression;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Stateless
public class DimensaoProfissionalServiceImpl implements DimensaoProfissionalService {
    /**
     * Used for every direct query and update here, and passed into each ReportEtlContextImpl this
     * class creates.
     */
    @Inject
    SQLContext sqlContext;

    /**
     * Shared cache context handed to every ReportEtlContextImpl built here, so lookups made
     * through different contexts use the same cache object.
     */
    @Inject
    ReportEtlCachContext reportEtlCachContext;

    /**
     * Runs in its own transaction and always returns true. Skipping ID_DIM_NAO_INFORMADO keeps the
     * default row's status of 1, so the next normalize batches do not select it.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public boolean resetDimensao() throws ETLException {
        // Reseta todos os registros, exceto o registro "Não informado"
        this.sqlContext
                .update(QTbDimProfissional.tbDimProfissional)
                .setNull(QTbDimProfissional.tbDimProfissional.stRegistroValido)
                .where(QTbDimProfissional.tbDimProfissional.coSeqDimProfissional.ne(ETLConstants.ID_DIM_NAO_INFORMADO))
                .execute();

        return true;
    }

    /**
     * Handles one batch per call: true after a batch is written, false only when no row with a
     * null status is left. REQUIRES_NEW commits each batch separately.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public boolean normalize() throws ETLException {

        // A fresh context per batch; every insertOrUpdate below goes through it and is followed by
        // one flush after the loop.
        ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);

        /*
            Insere os registros padrao
         */
        this.createEmptyRecord(reportEtlContext);

        /*
            Alimenta em lotes os registros vindo do cadastro proprio
         */
        List<Tuple> tuples = sqlContext
                .newQuery()
                .from(QTbDimProfissional.tbDimProfissional)
                .where(QTbDimProfissional.tbDimProfissional.stRegistroValido.isNull())
                .orderBy(QTbDimProfissional.tbDimProfissional.nuCns.asc())
                .limit(100)
                .list(
                        QTbDimProfissional.tbDimProfissional.coSeqDimProfissional,
                        QTbDimProfissional.tbDimProfissional.nuCns);
        // Nothing is pending, so the method returns before any write or flush.
        if (tuples.isEmpty())
            return false;

        // Every row written here gets a non-null status, so the isNull filter in the next call
        // skips it and moves on to the next 100 CNS values in ascending order.
        for (Tuple tuple : tuples) {
            Long idProf = tuple.get(QTbDimProfissional.tbDimProfissional.coSeqDimProfissional);
            String nuCns = tuple.get(QTbDimProfissional.tbDimProfissional.nuCns);

            // The CNS is passed to like without added wildcards, so it is compared as a pattern
            // against the history table. The social name wins over the civil name through
            // coalesce, and the result is null when no history row matches.
            String noProf = sqlContext.newQuery()
                    .from(QTbProfHistoricoCns.tbProfHistoricoCns)
                    .join(QTbProf.tbProf)
                    .on(QTbProfHistoricoCns.tbProfHistoricoCns.coProf.eq(QTbProf.tbProf.coSeqProf))
                    .where(QTbProfHistoricoCns.tbProfHistoricoCns.nuCns.like(nuCns))
                    .singleResult(QTbProf.tbProf.noSocialProfissional.coalesce(QTbProf.tbProf.noCivilProfissional));

            Integer statusRegistro = DimensaoEstadoRegistroEnum.VALIDO;
            // Example: CNS "123" with no history match is stored as "PROFISSIONAL NÃO CADASTRADO"
            // with status INVALIDO and search text "123 profissional nao cadastrado".
            if (noProf == null) {
                statusRegistro = DimensaoEstadoRegistroEnum.INVALIDO;
                noProf = "PROFISSIONAL NÃO CADASTRADO";
            }
            // The record carries the row's own id, so the write refers to the row just read and
            // not to a new one.
            Record record = new Record(QTbDimProfissional.tbDimProfissional);
            record.set(QTbDimProfissional.tbDimProfissional.coSeqDimProfissional, idProf);
            record.set(QTbDimProfissional.tbDimProfissional.nuCns, nuCns);
            record.set(QTbDimProfissional.tbDimProfissional.noProfissional, noProf);
            record.set(QTbDimProfissional.tbDimProfissional.stRegistroValido, statusRegistro);
            record.set(QTbDimProfissional.tbDimProfissional.dsFiltro, this.createFiltroColumn(nuCns, noProf));
            reportEtlContext.insertOrUpdate(record);
        }

        reportEtlContext.flush();
        return true;
    }

    /**
     * Builds the text that loadPage's free-text filter matches against: the CNS, then the name
     * lowercased with its accents removed. Example: "-" and "Não informado" give "- nao
     * informado". With a null name only the CNS is kept.
     */
    private String createFiltroColumn(String nuCns, String noProf) {
        return nuCns + ((noProf != null) ? " " + StringUtils.stripAccents(noProf.toLowerCase()) : "");
    }

    /**
     * Sets only the CNS; the id comes from whatever insertOrUpdate returns.
     */
    private Long insertRecordTmp(ReportEtlContext reportEtlContext, String nuCns) throws ETLException {
        Record record = new Record(QTbDimProfissional.tbDimProfissional);
        record.set(QTbDimProfissional.tbDimProfissional.nuCns, nuCns);
        return reportEtlContext.insertOrUpdate(record);
    }

    /**
     * A null or blank CNS takes the default-record path inside lookup, so it resolves to the "Não
     * informado" id whenever that path returns a non-empty list. When several rows match, only the
     * first id is used.
     */
    @Override
    public Long lookupOrInsert(ReportEtlContext reportEtlContext, String nuCns) throws ETLException {
        List<Long> idProf = lookup(reportEtlContext, Collections.singletonList(nuCns));
        if (idProf != null && !idProf.isEmpty())
            return idProf.get(0);

        return this.insertRecordTmp(reportEtlContext, nuCns);
    }

    /**
     * Looks up the default row by its code "-". That code is not blank, so lookup takes the
     * predicate path and does not call back into this method. The row is inserted with the fixed
     * ID_DIM_NAO_INFORMADO and status 1 only when the lookup returns a non-null empty list.
     * Otherwise the lookup result, possibly null, is returned as is.
     */
    private List<Long> createEmptyRecord(ReportEtlContext reportEtlContext) throws ETLException {
        String codigo = "-";
        String noProf = "Não informado";
        List<Long> idsDimProfissional = lookup(reportEtlContext, Collections.singletonList(codigo));
        if (idsDimProfissional != null && idsDimProfissional.isEmpty()) {
            Long id = ETLConstants.ID_DIM_NAO_INFORMADO;
            Record record = new Record(QTbDimProfissional.tbDimProfissional);
            record.set(QTbDimProfissional.tbDimProfissional.coSeqDimProfissional, id);
            record.set(QTbDimProfissional.tbDimProfissional.noProfissional, noProf);
            record.set(QTbDimProfissional.tbDimProfissional.nuCns, codigo);
            record.set(QTbDimProfissional.tbDimProfissional.dsFiltro, this.createFiltroColumn(codigo, noProf));
            record.set(QTbDimProfissional.tbDimProfissional.stRegistroValido, 1);
            reportEtlContext.insert(record);
            lookup(reportEtlContext, Collections.singletonList(codigo));
            // After an insert the fixed id is returned directly, not an id read back from the
            // table.
            return Collections.singletonList(id);
        }

        return idsDimProfissional;
    }

    /**
     * Convenience overload that builds a new context around the injected SQL and cache contexts
     * for a single lookup.
     */
    public List<Long> lookup(List<String> nuCns) throws ETLException {
        return this.lookup(new ReportEtlContextImpl(sqlContext, reportEtlCachContext), nuCns);
    }

    /**
     * Each CNS is trimmed, and a blank entry counts as null. If the list is empty or every entry
     * is blank, the method returns the default "Não informado" id list instead of querying.
     */
    public List<Long> lookup(ReportEtlContext reportEtlContext, List<String> nuCnsList) throws ETLException {
        boolean hasOnlyNullValues = new ArrayList<>(nuCnsList).stream()
                .map(StringUtils::trimToNull)
                .noneMatch(Objects::nonNull);

        if (nuCnsList.isEmpty() || hasOnlyNullValues) {
            return this.createEmptyRecord(reportEtlContext);
        }

        BooleanExpression predicate = null;

        // ORs one like predicate per trimmed CNS. Example: ["123 ", "456"] becomes nuCns like
        // '123' or nuCns like '456'.
        for (String nuCns : nuCnsList) {
            BooleanExpression cnsLike = QTbDimProfissional.tbDimProfissional.nuCns.like(StringUtils.trimToNull(nuCns));
            if (predicate == null) {
                predicate = cnsLike;
            } else {
                predicate = predicate.or(cnsLike);
            }
        }

        // allowMultipleResults lets the returned list hold one id per matching row, so a caller
        // may get more or fewer ids than the CNS values it passed in.
        SettingsLookupProcess settings = new SettingsLookupProcess()
                .table(QTbDimProfissional.tbDimProfissional)
                .result(QTbDimProfissional.tbDimProfissional.coSeqDimProfissional)
                .collumnIdentifier(QTbDimProfissional.tbDimProfissional.nuCns)
                .predicate(predicate)
                .allowMultipleResults(true);

        return reportEtlContext.lookup(settings);
    }

    /**
     * Builds a paging query command for the executor. The seletor's query text is passed to the
     * executor along with the command, and the page index and length are returned unchanged in the
     * PageDTO together with the total the executor reports.
     */
    public PageDTO<DimensaoProfissionalSearchDTO> loadPage(final DimensaoProfissionalSearchSeletor seletor, int pageIndex, int pageLength) {
        PageResult<DimensaoProfissionalSearchDTO> result = new SqlQueryCommandExecutor(this.sqlContext) //
                .executeQueryPaging(new SimpleSqlDslQueryCommand<String, DimensaoProfissionalSearchDTO>() {
                    public Select<DimensaoProfissionalSearchDTO> select() {
                        Select<DimensaoProfissionalSearchDTO> select = select(DimensaoProfissionalSearchDTO.class);
                        // Rows are grouped by professional, CBO, team and unit, so several grouper
                        // rows can collapse into one result. min picks one grouper id to stand for
                        // the group.
                        select.as(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coSeqDimAgrupadorFiltro.min(),
                                MDimensaoProfissionalSearchDTO.meta.idDimAgrupadorFiltro);
                        select.as(QTbDimProfissional.tbDimProfissional.coSeqDimProfissional,
                                MDimensaoProfissionalSearchDTO.meta.id);
                        select.as(QTbDimProfissional.tbDimProfissional.noProfissional,
                                MDimensaoProfissionalSearchDTO.meta.nome);
                        select.as(QTbDimProfissional.tbDimProfissional.nuCns,
                                MDimensaoProfissionalSearchDTO.meta.cns);
                        select.as(QTbDimCbo.tbDimCbo.coSeqDimCbo,
                                MDimensaoProfissionalSearchDTO.meta.idDimensaoCbo);
                        select.as(QTbDimCbo.tbDimCbo.nuCbo,
                                MDimensaoProfissionalSearchDTO.meta.cboCodigo);
                        select.as(QTbDimCbo.tbDimCbo.noCbo,
                                MDimensaoProfissionalSearchDTO.meta.cboNome);
                        // A team name is null when the left join finds no team, and it is then
                        // shown as "INE NÃO ENCONTRADO"; the unit name below gets the same
                        // treatment.
                        select.as(
                                QTbDimEquipe.tbDimEquipe.noEquipe.coalesce("INE NÃO ENCONTRADO").asString(),
                                MDimensaoProfissionalSearchDTO.meta.nomeEquipe);
                        select.as(QTbDimEquipe.tbDimEquipe.nuIne,
                                MDimensaoProfissionalSearchDTO.meta.ine);
                        select.as(QTbDimUnidadeSaude.tbDimUnidadeSaude.nuCnes,
                                MDimensaoProfissionalSearchDTO.meta.cnes);
                        select.as(
                                QTbDimUnidadeSaude.tbDimUnidadeSaude.noUnidadeSaude.coalesce("CNES NÃO ENCONTRADO").asString(),
                                MDimensaoProfissionalSearchDTO.meta.nomeUnidadeSaude);
                        return select;
                    }

                    @Override
                    public void query(SQLQuery sqlQuery) {
                        // The inner join to the grouper hides professionals that have no grouper
                        // row. The left joins keep rows whose CBO, team or unit is missing.
                        sqlQuery
                                .from(QTbDimProfissional.tbDimProfissional)
                                .join(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro)
                                .on(QTbDimProfissional.tbDimProfissional.coSeqDimProfissional.eq(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimProfissional))
                                .leftJoin(QTbDimCbo.tbDimCbo)
                                .on(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimCbo.eq(QTbDimCbo.tbDimCbo.coSeqDimCbo))
                                .leftJoin(QTbDimEquipe.tbDimEquipe)
                                .on(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimEquipe.eq(QTbDimEquipe.tbDimEquipe.coSeqDimEquipe))
                                .leftJoin(QTbDimUnidadeSaude.tbDimUnidadeSaude)
                                .on(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimUnidadeSaude.eq(QTbDimUnidadeSaude.tbDimUnidadeSaude.coSeqDimUnidadeSaude));

                        // The text filter applies only when it is not blank, and it matches
                        // dsFiltro, which createFiltroColumn stored lowercased and without
                        // accents.
                        if (this.filter != null && !this.filter.trim().isEmpty()) {
                            sqlQuery.where(QTbDimProfissional.tbDimProfissional.dsFiltro.like(QueryUtils.likeRemoveDiacritics(this.filter)));
                        }

                        if (seletor.getIdDimensaoMunicipio() != null) {
                            sqlQuery.where(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimMunicipio.eq(seletor.getIdDimensaoMunicipio()));
                        }

                        if (seletor.getIdDimensaoUnidadeSaude() != null) {
                            sqlQuery.where(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimUnidadeSaude.eq(seletor.getIdDimensaoUnidadeSaude()));
                        }

                        if (seletor.getIdDimensaoEquipe() != null) {
                            sqlQuery.where(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimEquipe.eq(seletor.getIdDimensaoEquipe()));
                        }

                        // Unlike lookup, which uses like, this filter requires an exact CNS match.
                        if (seletor.getCnsProfissional() != null) {
                            sqlQuery.where(QTbDimProfissional.tbDimProfissional.nuCns.eq(seletor.getCnsProfissional()));
                        }

                        if (seletor.getIne() != null) {
                            sqlQuery.where(QTbDimEquipe.tbDimEquipe.nuIne.eq(seletor.getIne()));
                        }

                        if (seletor.getCnes() != null) {
                            sqlQuery.where(QTbDimUnidadeSaude.tbDimUnidadeSaude.nuCnes.eq(seletor.getCnes()));
                        }

                        // The municipality table is joined only when an IBGE code is given. The
                        // where clause on its column then drops rows that have no municipality
                        // match.
                        if (seletor.getCodigoIbge() != null) {
                            sqlQuery.leftJoin(QTbDimMunicipio.tbDimMunicipio)
                                    .on(QTbDimMunicipio.tbDimMunicipio.coSeqDimMunicipio.eq(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimMunicipio));
                            sqlQuery.where(QTbDimMunicipio.tbDimMunicipio.coIbge.eq(seletor.getCodigoIbge()));
                        }

                        // Every ordering column is also listed in the group by, which the grouped
                        // query needs.
                        sqlQuery.orderBy(
                                QTbDimProfissional.tbDimProfissional.noProfissional.asc(),
                                QTbDimEquipe.tbDimEquipe.noEquipe.asc(),
                                QTbDimUnidadeSaude.tbDimUnidadeSaude.noUnidadeSaude.asc());

                        // Every selected column except the min aggregate must appear here. Adding
                        // a column to the select without adding it here would break the grouped
                        // query.
                        sqlQuery.groupBy(
                                QTbDimProfissional.tbDimProfissional.coSeqDimProfissional,
                                QTbDimProfissional.tbDimProfissional.noProfissional,
                                QTbDimProfissional.tbDimProfissional.nuCns,
                                QTbDimCbo.tbDimCbo.coSeqDimCbo,
                                QTbDimCbo.tbDimCbo.noCbo,
                                QTbDimCbo.tbDimCbo.nuCbo,
                                QTbDimEquipe.tbDimEquipe.noEquipe,
                                QTbDimEquipe.tbDimEquipe.nuIne,
                                QTbDimUnidadeSaude.tbDimUnidadeSaude.nuCnes,
                                QTbDimUnidadeSaude.tbDimUnidadeSaude.noUnidadeSaude);
                    }
                }, new PageSpec(pageIndex, pageLength, null), seletor.getQuery());
        // The content and total come from the executor's result, while the index and length echo
        // the arguments.
        return new PageDTO<DimensaoProfissionalSearchDTO>(result.getContent(), pageIndex, pageLength, result.getTotal());
    }
}
