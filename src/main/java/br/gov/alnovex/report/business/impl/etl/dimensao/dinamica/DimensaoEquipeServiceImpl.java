/*
 * Maintains a team dimension keyed by INE code. ETL lookups insert bare placeholder rows for codes
 * they have not seen, and normalize later fills each pending row with a team name from the source
 * team table and marks it valid or invalid. resetDimensao makes every row except the "not
 * informed" one pending again. normalize handles one batch per call in a new transaction, so
 * callers repeat it until it returns false. loadPage serves a paged, filtered listing of teams
 * joined to their health units through the grouping table.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.alnovex.report.business.api.etl.ETLConstants.ID_DIM_NAO_INFORMADO;
import static br.gov.alnovex.report.common.api.relatorios.MDimensaoEquipeSearchDTO.meta;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEquipe.tbDimEquipe;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimMunicipio.tbDimMunicipio;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimUnidadeSaude.tbDimUnidadeSaude;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbEquipe.tbEquipe;

import br.gov.braretro.persistence.utils.QueryUtils;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoEquipeService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoEstadoRegistroEnum;
import br.gov.alnovex.report.common.api.relatorios.DimensaoEquipeSearchDTO;
import br.gov.alnovex.report.common.api.relatorios.DimensaoEquipeSearchSeletor;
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

@Stateless
public class DimensaoEquipeServiceImpl implements DimensaoEquipeService {

    @Inject
    SQLContext sqlContext;

    @Inject
    ReportEtlCachContext reportEtlCachContext;

    /**
     * Clears the validity status of every row except the fixed ID_DIM_NAO_INFORMADO row, so later
     * normalize passes revisit them all while the "SEM EQUIPE" row keeps its name and valid
     * status.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public boolean resetDimensao() throws ETLException{
        sqlContext
                .update(tbDimEquipe)
                .setNull(tbDimEquipe.stRegistroValido)
                .where(tbDimEquipe.coSeqDimEquipe.ne(ID_DIM_NAO_INFORMADO))
                .execute();
        return true;
    }

    // Processes pending records in batches of 100; returns false once none remain.
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public boolean normalize() throws ETLException{
        ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext,reportEtlCachContext);
        // Ensures the placeholder row for missing codes exists before any batch is processed.
        createEmptyRecord(reportEtlContext);
        SQLQuery select = sqlContext.newQuery();
        // A null status marks a row as pending. Every row handled below gets a non-null status, so
        // the next call selects the next 100 by INE order.
        List<Tuple> list = select
                .from(tbDimEquipe)
                .where(tbDimEquipe.stRegistroValido.isNull())
                .orderBy(tbDimEquipe.nuIne.asc())
                .limit(100)
                .list(tbDimEquipe.coSeqDimEquipe,
                        tbDimEquipe.nuIne);

        if (list.isEmpty()) {
            return false;
        }

        for (Tuple tuple : list) {
            Long idEquipe = tuple.get(tbDimEquipe.coSeqDimEquipe);
            String nuIne = tuple.get(tbDimEquipe.nuIne);

            // Takes the name of an active team (stAtivo = 1) with this INE; when several match,
            // the descending order puts the highest coSeqEquipe first.
            String noEquipe = sqlContext
                    .newQuery()
                    .from(tbEquipe)
                    .where(tbEquipe.nuIne.eq(nuIne).and(tbEquipe.stAtivo.eq(1)))
                    .orderBy(tbEquipe.coSeqEquipe.desc())
                    .singleResult(tbEquipe.noEquipe);
            
            Integer statusRegistro = DimensaoEstadoRegistroEnum.VALIDO;
            // When no active source team is found, the row is kept but marked invalid, with a
            // fixed text as its name.
            if (noEquipe == null) {
                statusRegistro = DimensaoEstadoRegistroEnum.INVALIDO;
                noEquipe = "INE NÃO ENCONTRADO";
            }
            
            Record record = new Record(tbDimEquipe);
            record.set(tbDimEquipe.coSeqDimEquipe, idEquipe);
            record.set(tbDimEquipe.nuIne, nuIne);
            record.set(tbDimEquipe.noEquipe, noEquipe);
            record.set(tbDimEquipe.stRegistroValido, statusRegistro);
            
            // Builds the search text used by loadPage: the INE, a space, then the name lowercased
            // and stripped of accents. For example, INE "0001" with name "Equipe São José" gives
            // "0001 equipe sao jose".
            record.set(tbDimEquipe.dsFiltro, nuIne + (noEquipe != null ? " " + StringUtils.stripAccents(noEquipe.toLowerCase()) : ""));
            
            reportEtlContext.insertOrUpdate(record);
        }
        
        // Writes the records queued by insertOrUpdate before the method's transaction ends.
        reportEtlContext.flush();
        
        return true;
    }

    /**
     * Inserts a row holding only the trimmed INE, with no name and a null status, so a later
     * normalize pass completes it; returns the id that insertOrUpdate gives back.
     */
    private Long insertRecordTmp(ReportEtlContext reportEtlContext, String nuIne) throws ETLException {
        Record record = new Record(tbDimEquipe);
        record.set(tbDimEquipe.nuIne, StringUtils.trim(nuIne));
        return reportEtlContext.insertOrUpdate(record);
    }

    @Override
    public Long lookupOrInsert(ReportEtlContext reportEtlContext, String nuIne) throws ETLException {
        // Returns an existing id when the code is known; otherwise a new pending row is created.
        Long idEquipe = lookup(reportEtlContext, nuIne);
        if (idEquipe != null) {
            return idEquipe;
        }

        return insertRecordTmp(reportEtlContext, nuIne);
    }

    /**
     * Finds or creates the row for code "-" with the fixed id ID_DIM_NAO_INFORMADO. That row is
     * inserted already valid, so normalize never selects it. Its lookup does not recurse, because
     * "-" is not blank.
     */
    private Long createEmptyRecord(ReportEtlContext reportEtlContext) throws ETLException {
        String codigo = "-";
        Long idEquipe = lookup(reportEtlContext, codigo);
        if(idEquipe == null){
            Record record = new Record(tbDimEquipe);
            record.set(tbDimEquipe.coSeqDimEquipe, ID_DIM_NAO_INFORMADO);
            String noEquipe = "SEM EQUIPE";
            record.set(tbDimEquipe.noEquipe, noEquipe);
            record.set(tbDimEquipe.nuIne, codigo);
            record.set(tbDimEquipe.stRegistroValido, DimensaoEstadoRegistroEnum.VALIDO);
            record.set(tbDimEquipe.dsFiltro, codigo +" "+StringUtils.stripAccents(noEquipe.toLowerCase()));
            reportEtlContext.insert(record);
            // Repeats the lookup for "-" right after the insert; the returned id is not used.
            lookup(reportEtlContext, codigo);
            return ID_DIM_NAO_INFORMADO;
        }else{
            return idEquipe;
        }
    }

    /**
     * Lookup for callers without an ETL context, which builds a fresh context around the injected
     * SQL context and cache.
     */
    public Long lookup(String nuIne) throws ETLException {
        return lookup(new ReportEtlContextImpl(sqlContext,reportEtlCachContext), nuIne);
    }

    public Long lookup(ReportEtlContext reportEtlContext, String codigo) throws ETLException {

        // Null, empty or blank codes all map to the placeholder row. For example, "  " trims to
        // null and returns ID_DIM_NAO_INFORMADO.
        codigo = StringUtils.trimToNull(codigo);
        
        if (codigo == null) {
            return createEmptyRecord(reportEtlContext);
        }

        // Matches nuIne with LIKE against the trimmed code, returns coSeqDimEquipe, and names
        // nuIne as the identifying column for the context's lookup.
        SettingsLookupProcess settings = new SettingsLookupProcess()
                .table(tbDimEquipe)
                .result(tbDimEquipe.coSeqDimEquipe)
                .collumnIdentifier(tbDimEquipe.nuIne)
                .predicate(tbDimEquipe.nuIne.like(codigo));

        return (Long) reportEtlContext.lookup(settings);
    }

    /**
     * Gives one row per team and health-unit pair linked through tbDimAgrupadorFiltro, with
     * optional filters by INE, free text, CNES and IBGE code, sorted by INE and then unit name.
     */
    public PageDTO<DimensaoEquipeSearchDTO> loadPage(final DimensaoEquipeSearchSeletor seletor, int pageIndex,
            int pageLength) {
        SqlQueryCommandExecutor commandExecutor = new SqlQueryCommandExecutor(sqlContext);
        PageResult<DimensaoEquipeSearchDTO> result = commandExecutor
                .executeQueryPaging(new SimpleSqlDslQueryCommand<String, DimensaoEquipeSearchDTO>() {

                    public Select<DimensaoEquipeSearchDTO> select() {
                        Select<DimensaoEquipeSearchDTO> select = select(DimensaoEquipeSearchDTO.class);
                        select.as(tbDimEquipe.coSeqDimEquipe, meta.id);
                        // Teams or units without a name get fixed fallback texts, so the DTO name
                        // fields are never null.
                        select.as(tbDimEquipe.noEquipe.coalesce("INE NÃO ENCONTRADO").asString(), meta.nome);
                        select.as(tbDimEquipe.nuIne, meta.ine);
                        select.as(tbDimUnidadeSaude.nuCnes, meta.cnes);
                        select.as(
                                tbDimUnidadeSaude.noUnidadeSaude.coalesce("CNES NÃO ENCONTRADO").asString(),
                                meta.nomeUnidadeSaude);

                        return select;
                    }

                    @Override
                    public void query(SQLQuery sqlQuery) {
                        sqlQuery
                                .from(tbDimEquipe).join(tbDimAgrupadorFiltro)
                                .on(tbDimEquipe.coSeqDimEquipe.eq(tbDimAgrupadorFiltro.coDimEquipe)).join(tbDimUnidadeSaude)
                                .on(tbDimAgrupadorFiltro.coDimUnidadeSaude.eq(tbDimUnidadeSaude.coSeqDimUnidadeSaude));

                        if (seletor.getIne() != null) {
                            sqlQuery.where(tbDimEquipe.nuIne.like(seletor.getIne()));
                        }

                        // filter, a field of the command, is matched with LIKE against dsFiltro
                        // after QueryUtils adjusts it for diacritics; null or blank text adds no
                        // condition.
                        if (filter != null && !filter.trim().isEmpty()) {
                            sqlQuery.where(tbDimEquipe.dsFiltro.like(QueryUtils.likeRemoveDiacritics(filter)));
                        }

                        if (seletor.getCnes() != null) {
                            sqlQuery.where(tbDimUnidadeSaude.nuCnes.eq(seletor.getCnes()));
                        }

                        // The municipality join is added only when an IBGE code is given, so
                        // unfiltered queries skip that table.
                        if (seletor.getCodigoIbge() != null) {
                            sqlQuery
                                    .leftJoin(tbDimMunicipio)
                                    .on(tbDimMunicipio.coSeqDimMunicipio.eq(tbDimAgrupadorFiltro.coDimMunicipio));

                            sqlQuery.where(tbDimMunicipio.coIbge.eq(seletor.getCodigoIbge()));
                        }

                        sqlQuery.orderBy(tbDimEquipe.nuIne.asc(),
                                tbDimUnidadeSaude.noUnidadeSaude.asc());

                        // Grouping on every selected column collapses repeated grouping-table rows
                        // for the same team and unit into one result.
                        sqlQuery.groupBy(tbDimEquipe.coSeqDimEquipe, tbDimEquipe.noEquipe,
                                tbDimEquipe.nuIne, tbDimUnidadeSaude.nuCnes, tbDimUnidadeSaude.noUnidadeSaude);
                    }
                }, new PageSpec(pageIndex, pageLength, null),
                        seletor.getQuery());

        // Wraps the page content and the total count from the paged query, along with the
        // requested index and length.
        return new PageDTO<>(result.getContent(), pageIndex, pageLength, result.getTotal());
    }

}
