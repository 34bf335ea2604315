/*
 * Clears rows from a set of per-citizen fact tables for every citizen whose stLookupEtl flag is 1,
 * bundled as one named step. createStep registers fourteen processors with FlowBuilder. Thirteen
 * of them extend AbstractProcessor, which finds the flagged citizens that have rows in one table,
 * splits their ids into pages and deletes that table's rows one page at a time; each subclass only
 * names the table and its citizen column. The remaining processor deletes family-territory rows
 * reached through citizen-territory rows in a single statement, so it relies on those
 * citizen-territory rows still being present.
 */
package br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.alnovex.report.business.impl.etl.core.FlowBuilder;
import br.gov.alnovex.report.business.impl.etl.core.SingleProcessor;
import br.gov.alnovex.report.common.api.processamento.Step;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoTerritorio;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCnslddoCiddoFaiCid;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFad;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFai;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFci;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFp;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFvd;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamiliaTerritorio;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatOpAcompanhamentoIdosa;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatRelOpCrianca;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatRelOpGestante;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatRelOpRiscoCardio;
import br.gov.bradebex.esus.sql.SQLContext;

import com.google.common.collect.Lists;
import com.mysema.query.sql.RelationalPathBase;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

public class ClearConsolidadoCidadaoProcessamentoService {

    /**
     * Builds the clearing step from the description and the processors listed below; each label
     * passed to process names one sub-step.
     */
    public static Step createStep(String description) {


        // The family-territory-by-territory processor is listed before the citizen-territory
        // processor; its subquery finds family rows only through citizen-territory rows, so it
        // matches nothing once those rows are deleted.
        return FlowBuilder
                .create(description)
                    .process("FatConsolidadoCidadaoFvd",                TbFatConsolidadoCidadaoFvdProcessor.class)
                    .process("FatConsolidadoCidadaoFp",                 TbFatConsolidadoCidadaoFpProcessor.class)
                    .process("FatConsolidadoCidadaoFci",                TbFatConsolidadoCidadaoFciProcessor.class)
                    .process("FatConsolidadoCidadaoFai",                TbFatConsolidadoCidadaoFaiProcessor.class)
                    .process("FatConsolidadoCidadaoFad",                TbFatConsolidadoCidadaoFadProcessor.class)
                    .process("FatCnslddoCiddoFaiCid",                   TbFatCnslddoCiddoFaiCidProcessor.class)
                    .process("FatConsolidadoCidadaoFao",                TbFatConsolidadoCidadaoFaoProcessor.class)
                    .process("FatRelOpGestante",                        TbFatRelOpGestanteProcessor.class)
                    .process("FatRelOpCrianca",                         TbFatRelOpCriancaProcessor.class)
                    .process("FatRelOpRiscoCardio",                     TbFatRelOpRiscoCardioProcessor.class)
                    .process("FatFamiliaTerritorio",                    TbFatFamiliaTerritorioProcessor.class)
                    .process("FatFamiliaTerritorio Territorio",         TbFatFamiliaTerritorio_coFatCidadaoPecProcessor.class)
                    .process("FatCidadaoTerritorio",                    TbFatCidadaoTerritorioProcessor.class)
                    .process("FatOpAcompanhamentoIdosa",                TbFatOpAcompanhamentoIdosaProcessor.class)
                .build();
    }


    /**
     * Paged delete shared by the per-table processors: pages yields lists of citizen ids, process
     * deletes one list, pageWeight reports its size. Subclasses must return a table and a column
     * of that same table holding the citizen id, or the join and the delete will not match.
     */
    public static abstract class AbstractProcessor implements CollectionPagedProcessor<List<Long>> {

        /**
         * Field injection, so it is set only when the subclass instance is created as a Spring
         * component; calling pages or process on a hand-built instance has no context to use.
         */
        @Inject
        SQLContext sqlContext;

        /**
         * Default page size passed to the channel context, which may return a different value for
         * this processor.
         */
        private final static Integer BATCH_SIZE = 100;

        @Override
        public Collection<List<Long>> pages(ReportEtlChannelContext context) throws ETLException {
            // Inner join against the subclass table keeps only flagged citizens that actually have
            // rows there, and the group by removes the duplicates the join produces when a citizen
            // has many rows. No order is applied, so page contents depend on the database's row
            // order.
            List<Long> ids =  sqlContext.newQuery()
                    .from(QTbFatCidadaoPec.tbFatCidadaoPec)
                    .join(tablePath())
                    .on(
                            coCidadaoPath().eq(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec)
                    )
                    .where(
                            QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl.eq(1)
                    )
                    .groupBy(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec)
                    .list(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec);
            // Splits the ids into consecutive sublists of the page size; with 250 ids and size 100
            // the pages hold 100, 100 and 50 ids, and an empty result yields no pages, so process
            // is never called.
            return Lists.partition(ids, context.getProcessorPageSize(this, BATCH_SIZE));
        }

        @Override
        public boolean process(ReportEtlChannelContext context, List<Long> page) throws ETLException {
            // Removes every row of the subclass table whose citizen column is in this page;
            // returning true afterwards does not depend on how many rows were deleted.
            sqlContext.delete(tablePath())
                .where(coCidadaoPath().in(page))
                .execute();
            return true;
        }

        @Override
        public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
            // The weight equals the number of citizen ids in the page, so a last short page of 50
            // ids weighs half a full page of 100.
            return new Long(page.size());
        }


        /**
         * Table whose rows are selected in pages and deleted in process.
         */
        public abstract RelationalPathBase<?> tablePath();

        /**
         * Column of tablePath holding the citizen key; it is compared with coSeqFatCidadaoPec in
         * the join and with the page ids in the delete.
         */
        public abstract NumberPath<Long> coCidadaoPath();

    }

    @Component
    public static class TbFatConsolidadoCidadaoFvdProcessor extends AbstractProcessor{

        @Override
        public RelationalPathBase<?> tablePath(){
            return QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd;
        }

        @Override
        public NumberPath<Long> coCidadaoPath() {
            return QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd.coFatCidadaoPec;
        }
    }

    @Component
    public static class TbFatConsolidadoCidadaoFpProcessor extends AbstractProcessor{

        @Override
        public RelationalPathBase<?> tablePath(){
            return QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp;
        }

        @Override
        public NumberPath<Long> coCidadaoPath() {
            return QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.coFatCidadaoPec;
        }
    }

    @Component
    public static class TbFatConsolidadoCidadaoFciProcessor extends AbstractProcessor{

        @Override
        public RelationalPathBase<?> tablePath(){
            return QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci;
        }

        @Override
        public NumberPath<Long> coCidadaoPath() {
            return QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coFatCidadaoPec;
        }
    }

    @Component
    public static class TbFatConsolidadoCidadaoFaiProcessor extends AbstractProcessor{

        @Override
        public RelationalPathBase<?> tablePath(){
            return QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai;
        }

        @Override
        public NumberPath<Long> coCidadaoPath() {
            return QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coFatCidadaoPec;
        }
    }

    @Component
    public static class TbFatCnslddoCiddoFaiCidProcessor extends AbstractProcessor{

        @Override
        public RelationalPathBase<?> tablePath(){
            return QTbFatCnslddoCiddoFaiCid.tbFatCnslddoCiddoFaiCid;
        }

        @Override
        public NumberPath<Long> coCidadaoPath() {
            return QTbFatCnslddoCiddoFaiCid.tbFatCnslddoCiddoFaiCid.coFatCidadaoPec;
        }
    }

    @Component
    public static class TbFatConsolidadoCidadaoFaoProcessor extends AbstractProcessor{

        @Override
        public RelationalPathBase<?> tablePath(){
            return QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao;
        }

        @Override
        public NumberPath<Long> coCidadaoPath() {
            return QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao.coFatCidadaoPec;
        }
    }

    @Component
    public static class TbFatRelOpGestanteProcessor extends AbstractProcessor{

        @Override
        public RelationalPathBase<?> tablePath(){
            return QTbFatRelOpGestante.tbFatRelOpGestante;
        }

        @Override
        public NumberPath<Long> coCidadaoPath() {
            return QTbFatRelOpGestante.tbFatRelOpGestante.coFatCidadaoPec;
        }
    }

    @Component
    public static class TbFatRelOpCriancaProcessor extends AbstractProcessor{

        @Override
        public RelationalPathBase<?> tablePath(){
            return QTbFatRelOpCrianca.tbFatRelOpCrianca;
        }

        @Override
        public NumberPath<Long> coCidadaoPath() {
            return QTbFatRelOpCrianca.tbFatRelOpCrianca.coFatCidadaoPec;
        }
    }

    @Component
    public static class TbFatRelOpRiscoCardioProcessor extends AbstractProcessor{

        @Override
        public RelationalPathBase<?> tablePath(){
            return QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio;
        }

        @Override
        public NumberPath<Long> coCidadaoPath() {
            return QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.coFatCidadaoPec;
        }
    }

    /**
     * Deletes citizen-territory rows by citizen; family-territory rows that point to them are
     * cleared by the single-statement processor below, which must run while these rows still
     * exist.
     */
    @Component
    public static class TbFatCidadaoTerritorioProcessor extends AbstractProcessor{

        @Override
        public RelationalPathBase<?> tablePath(){
            return QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio;
        }

        @Override
        public NumberPath<Long> coCidadaoPath() {
            return QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio.coFatCidadaoPec;
        }
    }

    /**
     * Deletes family-territory rows directly by their own citizen column, separately from the
     * territory-based delete below.
     */
    @Component
    public static class TbFatFamiliaTerritorioProcessor extends AbstractProcessor{

        @Override
        public RelationalPathBase<?> tablePath(){
            return QTbFatFamiliaTerritorio.tbFatFamiliaTerritorio;
        }

        @Override
        public NumberPath<Long> coCidadaoPath() {
            return QTbFatFamiliaTerritorio.tbFatFamiliaTerritorio.coFatCidadaoPec;
        }
    }

    @Component
    public static class TbFatOpAcompanhamentoIdosaProcessor extends AbstractProcessor{

        @Override
        public RelationalPathBase<?> tablePath(){
            return QTbFatOpAcompanhamentoIdosa.tbFatOpAcompanhamentoIdosa;
        }

        @Override
        public NumberPath<Long> coCidadaoPath() {
            return QTbFatOpAcompanhamentoIdosa.tbFatOpAcompanhamentoIdosa.coFatCidadaoPec;
        }
    }

    @Component
    public static class TbFatConsolidadoCidadaoFadProcessor extends AbstractProcessor{

        @Override
        public RelationalPathBase<?> tablePath(){
            return QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad;
        }

        @Override
        public NumberPath<Long> coCidadaoPath() {
            return QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad.coFatCidadaoPec;
        }

    }

    /**
     * Not paged: one delete covers all flagged citizens, so the whole work is done in a single
     * statement per run.
     */
    @Component
    public static class TbFatFamiliaTerritorio_coFatCidadaoPecProcessor implements SingleProcessor {

        @Inject
        SQLContext sqlContext;

        @Override
        public boolean process(ReportEtlChannelContext context) throws ETLException {

            // Collects the citizen-territory keys of flagged citizens as a subquery; it is
            // embedded in the delete below rather than loaded into memory.
            ListSubQuery<Long> fatCidadaoTerritorioIds =
                    new SQLSubQuery()
                            .from(QTbFatCidadaoPec.tbFatCidadaoPec)
                            .join(QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio)
                            .on(
                                    QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio.coFatCidadaoPec.eq(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec)
                            )
                            .where(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl.eq(1))
                            .list(QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio.coSeqFatCidadaoTerritorio);

            // Removes family-territory rows whose territory key is among those citizen-territory
            // rows; if no citizen is flagged the subquery is empty and nothing is deleted.
            sqlContext
                    .delete(QTbFatFamiliaTerritorio.tbFatFamiliaTerritorio)
                    .where(QTbFatFamiliaTerritorio.tbFatFamiliaTerritorio.coFatCidadaoTerritorio.in(fatCidadaoTerritorioIds))
                    .execute();

            return true;
        }

    }

}
