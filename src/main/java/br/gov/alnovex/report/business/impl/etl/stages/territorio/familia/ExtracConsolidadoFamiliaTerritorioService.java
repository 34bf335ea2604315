/*
 * Builds the consolidated family and individual territory rows from household registrations
 * flagged for processing. pages groups the non-refused, flagged household records by origin uuid,
 * municipality, health unit and team, keeps the latest time key of each group, and splits the
 * groups into pages. process then takes one page. For each group it reads the family members of
 * that group's household records at the latest time key and links each member to the territory row
 * of the same municipality, unit and team. It derives the responsible-person flags and writes one
 * row per member into tbFatFamiliaTerritorio, with keys from etlSequenceManager, through a batch
 * context that is flushed at the end of the page.
 */
package br.gov.alnovex.report.business.impl.etl.stages.territorio.familia;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomFamilia.tbFatCadDomFamilia;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar.tbFatCadDomiciliar;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec.tbFatCidadaoPec;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamiliaTerritorio.tbFatFamiliaTerritorio;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.booleanExpression;
import static br.gov.bradebex.esus.sql.TableColumnSequences.sequenceOfColumn;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoImovelService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.alnovex.report.common.api.cypherstring.CypherString;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoTerritorio;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.query.NumberSubQuery;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Este serviço cria os registros consolidados de Família e Indivíduo no Território, inserindo
 * a coluna st_processo_att_cidadao com o valor 1.
 */
@Component
public class ExtracConsolidadoFamiliaTerritorioService implements CollectionPagedProcessor<List<ExtracConsolidadoFamiliaTerritorioService.DTOPage>> { 
    private static final Logger log = LoggerFactory.getLogger(ExtracConsolidadoFamiliaTerritorioService.class);
    /**
     * Passed with this processor to context.getProcessorPageSize in pages; the size it returns is
     * how many origin groups go into each page.
     */
    private static final int BATCH_SIZE = 100;

    @Inject
    SQLContext sqlContext;
    
    @Inject
    ReportEtlCachContext reportEtlCachContext;
    
    /**
     * Supplies the primary key of each tbFatFamiliaTerritorio row that is written, one value per
     * member that passes both skip checks in process.
     */
    @Inject
    private EtlSequenceManager etlSequenceManager;

    /**
     * Runs in its own transaction. Each DTOPage is one group key, and the ascending order by
     * latest time key puts older groups in earlier pages. Example: groups with latest time keys
     * 20, 5 and 12 become the list 5, 12, 20, and a page size of 2 gives the pages [5, 12] and
     * [20].
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public Collection<List<DTOPage>> pages(ReportEtlChannelContext context) throws ETLException {
        
        List<Tuple> result = sqlContext.newQuery()
        .from(tbFatCadDomiciliar)
        .leftJoin(tbFatCadDomFamilia)
            .on(tbFatCadDomiciliar.coSeqFatCadDomiciliar.eq(tbFatCadDomFamilia.coFatCadDomiciliar))
        .leftJoin(tbFatCidadaoPec)
            .on(    tbFatCadDomFamilia.coFatCidadaoPec.eq(tbFatCidadaoPec.coSeqFatCidadaoPec)
                .and(tbFatCidadaoPec.stLookupEtl.eq(1))
            )
        .where(tbFatCadDomiciliar.stRecusaCadastro.eq(0))
        .where(tbFatCadDomiciliar.stProcessaFamilitaTerrtro.eq(1))
        .groupBy(   tbFatCadDomiciliar.nuUuidFichaOrigem, 
                    tbFatCadDomiciliar.coDimMunicipio,
                    tbFatCadDomiciliar.coDimUnidadeSaude,
                    tbFatCadDomiciliar.coDimEquipe)
        .orderBy(tbFatCadDomiciliar.coDimTempo.max().asc())
        .list(  tbFatCadDomiciliar.nuUuidFichaOrigem, 
                tbFatCadDomiciliar.coDimMunicipio,
                tbFatCadDomiciliar.coDimUnidadeSaude,
                tbFatCadDomiciliar.coDimEquipe,
                tbFatCadDomiciliar.coDimTempo.max());

        List<DTOPage> dtopages = new LinkedList<DTOPage>();
        for (Tuple tuple : result) {
            DTOPage dtoPage = new DTOPage();
            dtoPage.nuUuidFichaOrigem   = tuple.get(tbFatCadDomiciliar.nuUuidFichaOrigem);
            dtoPage.coDimMunicipio      = tuple.get(tbFatCadDomiciliar.coDimMunicipio);
            dtoPage.coDimUnidadeSaude   = tuple.get(tbFatCadDomiciliar.coDimUnidadeSaude);
            dtoPage.coDimEquipe         = tuple.get(tbFatCadDomiciliar.coDimEquipe);
            dtoPage.coDimTempoMax       = tuple.get(tbFatCadDomiciliar.coDimTempo.max());
            dtopages.add(dtoPage);
        }
        
        // Lists.partition returns consecutive sublists in list order, and only the last one can be
        // shorter than the page size.
        return Lists.partition(dtopages, context.getProcessorPageSize(this, BATCH_SIZE));
        
    }

    /**
     * Returns true at the end of the method and has no path that returns false, so a failure can
     * only show up as an exception from a query or from the batch context.
     */
    @Override
    public boolean process(ReportEtlChannelContext context, List<DTOPage> dTOPages) throws ETLException {
        
        // A new context for each call, wrapping sqlContext, that collects the inserts of the whole
        // page until the flush at the end.
        ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, null);
        
        for (DTOPage dtoPage : dTOPages) {
            
            // SubQuery para saber se o cidadão está vivo em alguma de suas unidades
            QTbFatCidadaoTerritorio tbFatCidadaoTerritorioStVivo = new QTbFatCidadaoTerritorio("tbFatCidadaoTerritorioStVivo");
            // Correlated on the outer family row's citizen and read through its own alias, so it
            // does not clash with the joined tbFatCidadaoTerritorio and covers the citizen's
            // territory rows in every municipality, unit and team. max gives 1 when any of those
            // rows has stVivo 1 (for example, rows with 0 and 1 give 1), and SQL max over no rows
            // gives null.
            NumberSubQuery<Integer> colSubQueryCidadaoStVivo = new SQLSubQuery()
            .from(tbFatCidadaoTerritorioStVivo)
            .where(tbFatCidadaoTerritorioStVivo.coFatCidadaoPec.eq(tbFatCadDomFamilia.coFatCidadaoPec))
            .unique(tbFatCidadaoTerritorioStVivo.stVivo.max());
            
            // The inner join keeps only family entries that have a citizen. The left join keeps
            // citizens with no territory row in the family entry's own municipality, unit and
            // team, and leaves their territory columns null. Rows are ordered by household record
            // and then by citizen, which decides which of two duplicate rows is written below.
            List<Tuple> result = sqlContext.newQuery()
            .from(tbFatCadDomiciliar)
            .join(tbFatCadDomFamilia)
                .on(tbFatCadDomFamilia.coFatCadDomiciliar.eq(tbFatCadDomiciliar.coSeqFatCadDomiciliar).and(tbFatCadDomFamilia.coFatCidadaoPec.isNotNull()))
                    .leftJoin(tbFatCidadaoTerritorio).on(   tbFatCadDomFamilia.coFatCidadaoPec.eq(tbFatCidadaoTerritorio.coFatCidadaoPec)
                                                            .and(
                                                                    tbFatCadDomFamilia.coDimMunicipio.eq(tbFatCidadaoTerritorio.coDimMunicipio)
                                                                ).and(
                                                                    tbFatCadDomFamilia.coDimUnidadeSaude.eq(tbFatCidadaoTerritorio.coDimUnidadeSaude)
                                                                ).and(
                                                                    tbFatCadDomFamilia.coDimEquipe.eq(tbFatCidadaoTerritorio.coDimEquipe)
                                                                )
                                                        )
            .where(tbFatCadDomiciliar.nuUuidFichaOrigem.eq(dtoPage.nuUuidFichaOrigem)      // a origem da familia
                .and(tbFatCadDomiciliar.coDimMunicipio.eq(dtoPage.coDimMunicipio))
                .and(tbFatCadDomiciliar.coDimUnidadeSaude.eq(dtoPage.coDimUnidadeSaude))
                .and(tbFatCadDomiciliar.coDimEquipe.eq(dtoPage.coDimEquipe))
                .and(tbFatCadDomiciliar.coDimTempo.eq(dtoPage.coDimTempoMax))           // Somente os FCD mais atuais de uma origem 
                .and(tbFatCadDomiciliar.coDimTipoImovel.eq(DimensaoTipoImovelService.DOMICILIO))    // somente imóveis do tipo domicílio
                .and(tbFatCadDomiciliar.stProcessaFamilitaTerrtro.eq(1)) // somente FCD marcados para processamento
            )
            .orderBy(   tbFatCadDomFamilia.coFatCadDomiciliar.asc(),
                        tbFatCadDomFamilia.coFatCidadaoPec.asc())
            .list(  tbFatCadDomiciliar.coDimMunicipio,                  // Cod municipio
                    tbFatCadDomiciliar.coDimUnidadeSaude,               // Cod unidade de saúde
                    tbFatCadDomiciliar.coDimEquipe,                     // Cod equipe
                    tbFatCadDomiciliar.nuUuidFichaOrigem,               // Ficha origem é uma coluna fixa para todos os membros de uma mesma origem
                    tbFatCadDomiciliar.coDimTempo,                      // Cod do tempo fcd
                    tbFatCadDomFamilia.stMudou,                         // FCD_FAMILIA caso true significa que a família se mudou
                    tbFatCadDomFamilia.coFatCadDomiciliar,              // Cod FCD
                    tbFatCadDomFamilia.nuProntuario,                    // prontuario
                    tbFatCadDomFamilia.nuMicroArea,                     // microarea
                    tbFatCadDomFamilia.coFatCidadaoPec,                 // codigo do coFatCidadaoPec
                    tbFatCidadaoTerritorio.coSeqFatCidadaoTerritorio,   // Cod do cidadão no território da unidade correspondente
                    tbFatCidadaoTerritorio.coFatCadIndividual,          // FCI do cidadão no território, para saber se o responsável está cadastrado
                    tbFatCidadaoTerritorio.stMudouSe,                   // se o cidadão se mudou na unidade correspondente
                    colSubQueryCidadaoStVivo,                           // se o cidadão está vivo
                    tbFatCidadaoTerritorio.stResponsavel,               // Se o Cidadão é responsavel "chefe do domicilio" no FCI deste membro nesta unidade atual
                    tbFatCidadaoTerritorio.coSeqFatCidadaoTerritorio
                 );

            // One household record id for the whole origin, stored in every row written for it. It
            // stays null only when the query returned no rows, and then no row is written for the
            // origin.
            Long coFatCadDomiciliar = null;
            // Pega o último de "fat_cad_domiciliar" da origem deste dtoPage 
            for (Tuple tuple : result) {
                Long coDimTempo = tuple.get(tbFatCadDomiciliar.coDimTempo);
                // The query keeps only rows at coDimTempoMax, so the first row already matches,
                // and the id taken is the lowest coFatCadDomiciliar in the query order.
                if(dtoPage.coDimTempoMax.compareTo(coDimTempo) == 0) {
                    coFatCadDomiciliar = tuple.get(tbFatCadDomFamilia.coFatCadDomiciliar);
                    break;
                }
            }
            
            // Both sets are created again for each origin, so duplicates are only caught within
            // one origin. Territory ids and citizen ids are kept in separate sets so that the two
            // kinds of id cannot match each other.
            Set<Long> coFatCidadaoTerritorioProcessados = new HashSet<Long>();
            Set<Long> coFatCidadaoPecSemTerritorioProcessados = new HashSet<Long>();
            for (Tuple tuple : result) {
                
                // criação família indivíduo
                Long coDimMunicipio                         = tuple.get(tbFatCadDomiciliar.coDimMunicipio);
                Long coDimUnidadeSaude                      = tuple.get(tbFatCadDomiciliar.coDimUnidadeSaude);
                Long coDimEquipe                            = tuple.get(tbFatCadDomiciliar.coDimEquipe);
                String uuidOrigem                           = tuple.get(tbFatCadDomiciliar.nuUuidFichaOrigem);     // Ficha origem é uma coluna fixa para todos os membros de uma mesma origem(uuid ficha origem)
                Long coFatCidadaoPec                        = tuple.get(tbFatCadDomFamilia.coFatCidadaoPec);
                Long coFatCidadaoTerritorio                 = tuple.get(tbFatCidadaoTerritorio.coSeqFatCidadaoTerritorio);
                Long coDimTempo                             = tuple.get(tbFatCadDomiciliar.coDimTempo);
                
                // Read from the left-joined territory row, so it is null when the citizen has no
                // individual registration there and also when there is no territory row at all. In
                // both cases the responsible person counts as not registered.
                Long coFatCadIndividualResponsavel          = tuple.get(tbFatCidadaoTerritorio.coFatCadIndividual); 
                Integer colStVivo                           = tuple.get(colSubQueryCidadaoStVivo);      
                Integer colStFcdFamiliaMudouse              = tuple.get(tbFatCadDomFamilia.stMudou);
                Integer colStMudouSe                        = tuple.get(tbFatCidadaoTerritorio.stMudouSe);
                Integer stResponsavel                       = tuple.get(tbFatCidadaoTerritorio.stResponsavel);
                
                CypherString nuProntuario                   = tuple.get(tbFatCadDomFamilia.nuProntuario);
                String nuMicroArea                          = tuple.get(tbFatCadDomFamilia.nuMicroArea);
                // add returns false for a territory id already seen (or, without a territory row,
                // for a citizen already seen), so a citizen listed in several family entries of
                // the origin is written once, from its first row in query order. The skip happens
                // before any sequence value is taken.
                if(coFatCidadaoTerritorio != null
                        ? !coFatCidadaoTerritorioProcessados.add(coFatCidadaoTerritorio)
                        : !coFatCidadaoPecSemTerritorioProcessados.add(coFatCidadaoPec)){
                    continue;
                }
                /**
                 * Cidadão que se mudou da unidade não é considerado residente
                 */
                boolean stResponsavelAindaReside                = !QueryDslSqlHelper.isTrue(colStMudouSe);
                boolean stVivo                                  = QueryDslSqlHelper.isTrue(colStVivo);
                // True when this row's time key differs from the origin's latest time key, for
                // example 7 against a latest key of 9.
                boolean stFamiliaExcluida                       = dtoPage.coDimTempoMax.compareTo(coDimTempo) != 0;
                boolean stResponsavelCadastrado                 = coFatCadIndividualResponsavel != null;
                // Depends on the registration check first, so a stResponsavel value on a territory
                // row with no individual registration counts as not declared.
                boolean stResponsavelDeclarado                  = stResponsavelCadastrado && QueryDslSqlHelper.isTrue(stResponsavel);
                // Kept at false here, so it never blocks consistency and is always stored as
                // false.
                boolean stRespOutroFcdMaisAtual                 = false;
                boolean stFcdFamiliaMudouse                     = QueryDslSqlHelper.isTrue(colStFcdFamiliaMudouse);
                /***
                 * Ignora famílias que se mudaram de FCDs que não são os mais recentes
                 */
                if(stFamiliaExcluida && stFcdFamiliaMudouse) {
                    // A row from an older household record is still written when its family has
                    // not moved; only both flags together skip it, and the skip comes before a
                    // sequence value is taken.
                    continue;
                }
                /**
                 * A família é consistente quando o responsável está cadastrado, declarado,
                 * ainda reside, está vivo e a família não se mudou
                 */
                
                boolean stFamiliaConsistente                        = stResponsavelCadastrado && stResponsavelDeclarado && (!stRespOutroFcdMaisAtual) && (!stFcdFamiliaMudouse) && stResponsavelAindaReside && stVivo;
                
                Record record = new Record(tbFatFamiliaTerritorio);
                // Taken only after both skip checks, so members that are skipped use up no key.
                Long coSeqFatFamiliaTerritorio = etlSequenceManager.sequenceNextValue(sequenceOfColumn(tbFatFamiliaTerritorio.coSeqFatFamiliaTerritorio));
                
                record.set(tbFatFamiliaTerritorio.coSeqFatFamiliaTerritorio,                        coSeqFatFamiliaTerritorio);
                record.set(tbFatFamiliaTerritorio.coFatCidadaoPec,                                  coFatCidadaoPec);
                record.set(tbFatFamiliaTerritorio.coFatCidadaoTerritorio,                           coFatCidadaoTerritorio);
                record.set(tbFatFamiliaTerritorio.coDimMunicipio,                                   coDimMunicipio);
                record.set(tbFatFamiliaTerritorio.coDimUnidadeSaude,                                coDimUnidadeSaude);
                record.set(tbFatFamiliaTerritorio.coDimEquipe,                                      coDimEquipe);
                // The id found before the loop that is shared by the whole origin, not this row's
                // own household record.
                record.set(tbFatFamiliaTerritorio.coFatCadDomiciliar,                               coFatCadDomiciliar);
                record.set(tbFatFamiliaTerritorio.coDimTempoFcd,                                    coDimTempo);
                
                record.set(tbFatFamiliaTerritorio.nuUuidFichaOrigem,                                uuidOrigem);
                // A null prontuario stays null; otherwise the CypherString's toString value is
                // stored.
                record.set(tbFatFamiliaTerritorio.nuProntuario,                                     java.util.Objects.toString(nuProntuario, null));
                record.set(tbFatFamiliaTerritorio.nuMicroArea,                                      nuMicroArea);
                record.set(tbFatFamiliaTerritorio.stRespComFciNoTerritorio,                         booleanExpression(stResponsavelCadastrado));
                record.set(tbFatFamiliaTerritorio.stRespDeclaradoNoFci,                             booleanExpression(stResponsavelDeclarado));
                record.set(tbFatFamiliaTerritorio.stRespOutroFcdMaisAtual,                          booleanExpression(stRespOutroFcdMaisAtual));
                
                record.set(tbFatFamiliaTerritorio.stFamiliaFcdMudouse,                              booleanExpression(stFcdFamiliaMudouse));
                record.set(tbFatFamiliaTerritorio.stResponsavelAindaReside,                         booleanExpression(stResponsavelAindaReside));
                record.set(tbFatFamiliaTerritorio.stResponsavelVivo,                                booleanExpression(stVivo));
                // Example: a member with an individual registration, stResponsavel 1, stMudouSe
                // not true, a territory row with stVivo 1 in any unit, and a family entry that has
                // not moved gets true. A member with no territory row fails the registration check
                // and gets false.
                record.set(tbFatFamiliaTerritorio.stFamiliaConsistente,                             booleanExpression(stFamiliaConsistente));
                
                record.set(tbFatFamiliaTerritorio.stProcessoAttCidadao,                             1);
                
                // Queued in the page's context. Each member that passes both skip checks yields
                // exactly one row.
                reportEtlContext.insertBatch(record);
                 
            }
            
        }
        
        // Called once, after every origin of the page has been handled, to complete the batched
        // inserts queued by insertBatch for the whole page.
        reportEtlContext.flush();
        
        return true;
    }

    /**
     * The weight is the number of origin groups in the page; for example, a page of 37 groups
     * weighs 37.
     */
    @Override
    public Long pageWeight(ReportEtlChannelContext context, List<DTOPage> page) {
        return new Long(page.size());
    }

    
    /**
     * Esta classe será utilizada para guarda referencias em tempo de processamento
     * 
     */
    public static class DTOPage {
        /**
         * The four grouping columns identify one origin group and are matched exactly in process.
         * coDimTempoMax is the group's latest time key, which picks out that group's household
         * records.
         */
        String nuUuidFichaOrigem;
        Long coDimMunicipio;
        Long coDimUnidadeSaude;
        Long coDimEquipe;
        Long coDimTempoMax;
    }
    
}
