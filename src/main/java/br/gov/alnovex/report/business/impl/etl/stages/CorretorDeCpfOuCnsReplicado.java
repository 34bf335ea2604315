package br.gov.alnovex.report.business.impl.etl.stages;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCidadaoPecGrupo.tbDimCidadaoPecGrupo;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual.tbFatCadIndividual;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec.tbFatCidadaoPec;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCnslddoCiddoFaiCid.tbFatCnslddoCiddoFaiCid;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamiliaTerritorio.tbFatFamiliaTerritorio;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatOpAcompanhamentoIdosa.tbFatOpAcompanhamentoIdosa;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatRelOpCrianca.tbFatRelOpCrianca;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatRelOpGestante.tbFatRelOpGestante;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.alnovex.report.business.impl.etl.service.RelatorioFatoTableService;
import br.gov.alnovex.report.business.impl.processamento.RelatorioFatoTableDTO;
import br.gov.bradebex.esus.sql.SQLContext;

import com.google.common.collect.Lists;
import com.performer.util.StringUtils;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Corretor procurando por cpf ou cns replicado.
 */
public abstract class CorretorDeCpfOuCnsReplicado implements CollectionPagedProcessor<List<String>> {
    
    /**
     * Default page size for splitting the duplicated identifiers; the channel context may replace
     * it through getProcessorPageSize.
     */
    private static final Logger log = LoggerFactory.getLogger(CorretorDeCpfOuCnsReplicado.class);
    
    @Inject
    protected SQLContext sqlContext;
    
    @Autowired
    private RelatorioFatoTableService tableService;
    
    private static final Integer BATCH_SIZE = 50;     

    /**
     * Obtem todos os cpfs ou cns duplicados
     * 
     * @return
     * @throws ETLException
     */
    public abstract List<String> getIdentificadoresDuplicado() throws ETLException;

    /**
     * Obtem id da coluna coSeqFatCidadaoPec de um registro para ser mantido. Nesse momento pode ser feitas regras para dar preferencia a um cidadao com cpf e/ou cns.
     * 
     * @return
     */
    public abstract Long getIdFatCidadaoPecASerMantido(String identificador);

    /**
     * Obtem todos ids coSeqFatCidadaoPec de cpfs/cns para serem removido.
     * 
     * @param cpfOuCnsDuplicado
     * @param idBom
     * @return ids dos registros a remover, sem o id a ser mantido
     */
    public abstract List<Long> getIdsFatCidadaoPecParaRemover(String cpfOuCnsDuplicado, Long idBom);
    

    @Override
    public Collection<List<String>> pages(ReportEtlChannelContext context) throws ETLException {
        // Pages are consecutive slices of one list read up front. For example, 120 identifiers
        // with a page size of 50 give pages of 50, 50 and 20, and an empty list gives no pages.
        return Lists.partition(getIdentificadoresDuplicado(), context.getProcessorPageSize(this, BATCH_SIZE));
    }

    @Override
    public Long pageWeight(ReportEtlChannelContext context, List<String> page) {
        // Weight counts every identifier in the page, including blank ones that process skips.
        return new Long(page.size());
    }

    @Override
    public boolean process(ReportEtlChannelContext context, List<String> identificadoresReplicados) throws ETLException {
        // Always returns true, so failures surface only as exceptions thrown by the queries.
        for (String identificador : identificadoresReplicados) {
            // Identifiers that are blank after trimming are skipped and nothing is changed for
            // them.
            if (StringUtils.isNotBlank(StringUtils.safeTrim(identificador))) {
                consertar(identificador);
            }
        }
        return true;
    }

    /**
     * Merges all rows sharing the identifier into the kept one. First every reference to a removed
     * id is pointed at idBom, and only then are the removed rows deleted. If the delete ran
     * earlier, facts would still point at ids that no longer exist. For example, kept 10 and
     * removed [11, 12]: references to 11 and 12 become 10, then rows 11 and 12 are deleted.
     */
    private void consertar(String identificador) {
        Long idBom = getIdFatCidadaoPecASerMantido(identificador);
        // With no row to keep, nothing is updated or deleted and the identifier stays duplicated.
        if (idBom == null) {
            log.warn(getClass().getSimpleName() + ": identificador " + identificador + " - não foi encontrado um registro a ser mantido, mas ele ainda está replicado!");
            return;
        }
        List<Long> idsForDelete = getIdsFatCidadaoPecParaRemover(identificador, idBom);

        // Lookup tables store the same id in their coDimCidadaoGrupo column, so it is redirected
        // the same way as coFatCidadaoPec.
        for (RelatorioFatoTableDTO table : tableService.allLookupCidadao()) {
            sqlContext.update(table.getTable()).set(table.getColumnCoDimCidadaoGrupo(), idBom).where(table.getColumnCoDimCidadaoGrupo().in(idsForDelete)).execute();
        }
        
        // Any table referencing coFatCidadaoPec must be redirected here before the delete below,
        // or its rows are left pointing at deleted ids.
        sqlContext.update(tbDimCidadaoPecGrupo)
            .set(tbDimCidadaoPecGrupo.coFatCidadaoPec, idBom)
            .where(tbDimCidadaoPecGrupo.coFatCidadaoPec.in(idsForDelete)).execute();
        
        sqlContext.update(tbFatCadIndividual)
            .set(tbFatCadIndividual.coFatCidadaoPec, idBom)
            .where(tbFatCadIndividual.coFatCidadaoPec.in(idsForDelete)).execute();
        
        sqlContext.update(tbFatConsolidadoCidadaoFvd)
            .set(tbFatConsolidadoCidadaoFvd.coFatCidadaoPec, idBom)
            .where(tbFatConsolidadoCidadaoFvd.coFatCidadaoPec.in(idsForDelete)).execute();
        
        sqlContext.update(tbFatConsolidadoCidadaoFao)
            .set(tbFatConsolidadoCidadaoFao.coFatCidadaoPec, idBom)
            .where(tbFatConsolidadoCidadaoFao.coFatCidadaoPec.in(idsForDelete)).execute();
        
        sqlContext.update(tbFatConsolidadoCidadaoFp)
            .set(tbFatConsolidadoCidadaoFp.coFatCidadaoPec, idBom)
            .where(tbFatConsolidadoCidadaoFp.coFatCidadaoPec.in(idsForDelete)).execute();
        
        sqlContext.update(tbFatConsolidadoCidadaoFci)
            .set(tbFatConsolidadoCidadaoFci.coFatCidadaoPec, idBom)
            .where(tbFatConsolidadoCidadaoFci.coFatCidadaoPec.in(idsForDelete)).execute();
        
        sqlContext.update(tbFatConsolidadoCidadaoFai)
            .set(tbFatConsolidadoCidadaoFai.coFatCidadaoPec, idBom)
            .where(tbFatConsolidadoCidadaoFai.coFatCidadaoPec.in(idsForDelete)).execute();
        
        sqlContext.update(tbFatConsolidadoCidadaoFad)
            .set(tbFatConsolidadoCidadaoFad.coFatCidadaoPec, idBom)
            .where(tbFatConsolidadoCidadaoFad.coFatCidadaoPec.in(idsForDelete)).execute() ;
        
        sqlContext.update(tbFatOpAcompanhamentoIdosa)
            .set(tbFatOpAcompanhamentoIdosa.coFatCidadaoPec, idBom)
            .where(tbFatOpAcompanhamentoIdosa.coFatCidadaoPec.in(idsForDelete)).execute();
        
        sqlContext.update(tbFatCnslddoCiddoFaiCid)
            .set(tbFatCnslddoCiddoFaiCid.coFatCidadaoPec, idBom)
            .where(tbFatCnslddoCiddoFaiCid.coFatCidadaoPec.in(idsForDelete)).execute();
        
        sqlContext.update(tbFatRelOpCrianca)
            .set(tbFatRelOpCrianca.coFatCidadaoPec, idBom)
            .where(tbFatRelOpCrianca.coFatCidadaoPec.in(idsForDelete)).execute();
        
        sqlContext.update(tbFatRelOpRiscoCardio)
            .set(tbFatRelOpRiscoCardio.coFatCidadaoPec, idBom)
            .where(tbFatRelOpRiscoCardio.coFatCidadaoPec.in(idsForDelete)).execute();
        
        sqlContext.update(tbFatRelOpGestante)
            .set(tbFatRelOpGestante.coFatCidadaoPec, idBom)
            .where(tbFatRelOpGestante.coFatCidadaoPec.in(idsForDelete)).execute();
        
        sqlContext.update(tbFatCidadaoTerritorio)
            .set(tbFatCidadaoTerritorio.coFatCidadaoPec, idBom)
            .where(tbFatCidadaoTerritorio.coFatCidadaoPec.in(idsForDelete)).execute();
        
        sqlContext.update(tbFatFamiliaTerritorio)
            .set(tbFatFamiliaTerritorio.coFatCidadaoPec, idBom)
            .where(tbFatFamiliaTerritorio.coFatCidadaoPec.in(idsForDelete)).execute();
                
        // Runs last, after every reference to the removed ids has been moved to idBom.
        sqlContext.delete(tbFatCidadaoPec)
            .where(tbFatCidadaoPec.coSeqFatCidadaoPec.in(idsForDelete)).execute();
    }

    @Component
    public static class CorretorDeCpfReplicado extends CorretorDeCpfOuCnsReplicado {

        /**
         * Obtem todos os CPFs duplicados
         *
         * @return
         */
        @Override
        public List<String> getIdentificadoresDuplicado() throws ETLException {
            // Counts only rows with coCidadao null, so a CPF qualifies when more than one such row
            // exists. The keep query below does not filter on coCidadao, so it may also pick a
            // row with coCidadao set that shares the CPF.
            return sqlContext.newQuery()
                    .from(tbFatCidadaoPec)
                    .where(tbFatCidadaoPec.nuCpfCidadao.isNotNull())
                    .where(tbFatCidadaoPec.coCidadao.isNull())
                    .groupBy(tbFatCidadaoPec.nuCpfCidadao)
                    .having(tbFatCidadaoPec.nuCpfCidadao.count().gt(1))
                    .list(tbFatCidadaoPec.nuCpfCidadao);
        }

        /**
         * Obtem o ID do cidadaoPec que deve ser mantido. Regra: Se existe
         * algum cidadao com CPF e CNS, devemos consevar esse, sempre pegando o
         * primeiro. Se não pega o 1 encontrado com CPF e sem CNS.
         *
         * @return
         */
        @Override
        public Long getIdFatCidadaoPecASerMantido(String cpf) {
            // buscar um registro com CPF e que possua cns
            Long registroComCnsECpf = sqlContext.newQuery()
                    .from(tbFatCidadaoPec)
                    .where(tbFatCidadaoPec.nuCpfCidadao.eq(cpf))
                    .where(tbFatCidadaoPec.nuCns.isNotNull())
                    .singleResult(tbFatCidadaoPec.coSeqFatCidadaoPec);

            // se existe um registro com cpf e cns ache
            if (registroComCnsECpf != null) {
                // A row with both CPF and CNS wins. With no ordering, which of several such rows
                // is returned is up to the database.
                return registroComCnsECpf;
            }

            // Caso não, pegar o primeiro registro com CPF e com cns nulo
            Long registroApenasComCpf = sqlContext.newQuery()
                    .from(tbFatCidadaoPec)
                    .where(tbFatCidadaoPec.nuCpfCidadao.eq(cpf))
                    .where(tbFatCidadaoPec.nuCns.isNull())
                    .singleResult(tbFatCidadaoPec.coSeqFatCidadaoPec);

            // Null when no row has this CPF, which makes consertar skip it.
            return registroApenasComCpf;
        }

        
        @Override
        public List<Long> getIdsFatCidadaoPecParaRemover(String cpf, Long coSeqFatCidadaoPecBom) {
            // Every other row with this CPF and no coCidadao is removed, whatever its CNS.
            return sqlContext.newQuery()
                    .from(tbFatCidadaoPec)
                    .where(tbFatCidadaoPec.nuCpfCidadao.eq(cpf))
                    .where(tbFatCidadaoPec.coCidadao.isNull())
                    .where(tbFatCidadaoPec.coSeqFatCidadaoPec.ne(coSeqFatCidadaoPecBom))
                    .list(tbFatCidadaoPec.coSeqFatCidadaoPec);
        }
    }

    @Component
    public static class CorretorDeCnsReplicado extends CorretorDeCpfOuCnsReplicado {

        /**
         * Obtem todos os CNSs duplicados
         *
         * @return
         */
        @Override
        public List<String> getIdentificadoresDuplicado() throws ETLException {
            // Counts only rows with coCidadao null, so a CNS qualifies when more than one such row
            // exists. The keep query below does not filter on coCidadao.
            return sqlContext.newQuery()
                    .from(tbFatCidadaoPec)
                    .where(tbFatCidadaoPec.nuCns.isNotNull())
                    .where(tbFatCidadaoPec.coCidadao.isNull())
                    .groupBy(tbFatCidadaoPec.nuCns)
                    .having(tbFatCidadaoPec.nuCns.count().gt(1))
                    .list(tbFatCidadaoPec.nuCns);
        }

        /**
         * Obtem o ID do cidadaoPec que deve ser mantido. Regra: Se existe
         * algum cidadao com CNS e CPF, devemos consevar esse, sempre pegando o
         * primeiro. Se não pega o 1 encontrado com CNS e sem CPF.
         *
         * @return
         */
        @Override
        public Long getIdFatCidadaoPecASerMantido(String cns) {
            // buscar um registro com CNS e que possua cpf
            Long registroComCnsECpf = sqlContext.newQuery()
                    .from(tbFatCidadaoPec)
                    .where(tbFatCidadaoPec.nuCns.eq(cns))
                    .where(tbFatCidadaoPec.nuCpfCidadao.isNotNull())
                    .singleResult(tbFatCidadaoPec.coSeqFatCidadaoPec);

            // se existe um registro com cns e cpf ache
            if (registroComCnsECpf != null) {
                // A row with both CNS and CPF wins. With no ordering, which of several such rows
                // is returned is up to the database.
                return registroComCnsECpf;
            }

            // Caso não, pegar o primeiro registro com CNS e com cpf nulo
            Long registroApenasComCns = sqlContext.newQuery()
                    .from(tbFatCidadaoPec)
                    .where(tbFatCidadaoPec.nuCns.eq(cns))
                    .where(tbFatCidadaoPec.nuCpfCidadao.isNull())
                    .singleResult(tbFatCidadaoPec.coSeqFatCidadaoPec);

            // Null when no row has this CNS, which makes consertar skip it.
            return registroApenasComCns;
        }

        @Override
        public List<Long> getIdsFatCidadaoPecParaRemover(String cns, Long coSeqFatCidadaoPecBom) {
            // Every other row with this CNS and no coCidadao is removed, whatever its CPF.
            return sqlContext.newQuery()
                    .from(tbFatCidadaoPec)
                    .where(tbFatCidadaoPec.nuCns.eq(cns))
                    .where(tbFatCidadaoPec.coCidadao.isNull())
                    .where(tbFatCidadaoPec.coSeqFatCidadaoPec.ne(coSeqFatCidadaoPecBom))
                    .list(tbFatCidadaoPec.coSeqFatCidadaoPec);
        }
    }
}
