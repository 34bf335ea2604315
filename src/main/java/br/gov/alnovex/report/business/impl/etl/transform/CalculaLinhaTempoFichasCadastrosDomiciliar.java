/*
 * Recomputes validity periods for household registration rows whose timeline flag
 * stProcessoLinhaTempo is 1, paging over their sequence ids. pages supplies the id range and page
 * size, and process handles one id window at a time. For each row, process finds the nearest
 * earlier and later row sharing the same origin UUID and writes validity-end time keys in both the
 * household table and the household-family table, matched by record UUID. It then sets the row's
 * flag to 0. Refusal status decides which neighbours are closed and whether the refusal validity
 * column is also written.
 */
package br.gov.alnovex.report.business.impl.etl.transform;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomFamilia;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.SQLUpdateWrapper;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.commons.lang.CloseableIterator;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class CalculaLinhaTempoFichasCadastrosDomiciliar implements PaginationProcessor{

    /**
     * Runs every query and update in this processor; each update is executed as soon as it is
     * built.
     */
    @Inject
    private SQLContext sqlContext;
    
    /**
     * Used only to build the per-call ReportEtlContextImpl in process.
     */
    @Inject
    private ReportEtlCachContext reportEtlCachContext;
    
    
    /**
     * Streams the pending rows whose sequence id lies in the inclusive SQL BETWEEN window [from,
     * to], with the five columns process copies into a DTO. The caller must close the iterator,
     * which process does with try-with-resources.
     */
    private CloseableIterator<Tuple> load(final Long from, final Long to){
        CloseableIterator<Tuple> result = 
            sqlContext.newQuery()
                .from(QTbFatCadDomiciliar.tbFatCadDomiciliar)
                .where(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.between(from, to)
                        .and(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoLinhaTempo.eq(1)))
                .iterate(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar
                        , QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFicha
                        , QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem
                        , QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo
                        , QTbFatCadDomiciliar.tbFatCadDomiciliar.stRecusaCadastro)
            ;
        return result;
    }
    
    /**
     * Bounds pagination by the smallest and largest sequence id still flagged 1, so the range
     * shrinks as process resets flags to 0. Ids inside the range that are already 0 are skipped by
     * the flag filter in load.
     */
    @Override
    public MinMaxPagination pages(ReportEtlChannelContext context) {
        Tuple uniqueResult = sqlContext.newQuery()
                .from(QTbFatCadDomiciliar.tbFatCadDomiciliar)
                .where(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoLinhaTempo.eq(1))
                .uniqueResult(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.min()
                                     , QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.max())
                ;
        Long idMin = uniqueResult.get(0, Long.class);
        Long idMax = uniqueResult.get(1, Long.class);
        // The page size comes from the channel context for this processor, with 50 passed as the
        // default.
        return new MinMaxPagination(idMin, idMax, context.getProcessorPageSize(this, 50));
    }

    /**
     * Handles one page and returns true whenever no exception escapes.
     */
    @Override
    public boolean process(ReportEtlChannelContext context, Long from, Long to) throws ETLException {
        // A fresh context is built per call, so nothing collected in it is carried between pages.
        ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
        try (CloseableIterator<Tuple> result = load(from, to)) {
            while(result.hasNext()){
                Tuple tuple = result.next();
                
                DTO dto = new DTO();
                dto.setId(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar));
                dto.setUuidFicha(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFicha));
                dto.setUuidFichaOriginadora(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem));
                dto.setCoDimTempo(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo));
                dto.setStRecusaCadastro(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.stRecusaCadastro));
                
                // Both neighbour updates read only the loaded DTO and the neighbour rows. They run
                // before the flag reset for the same row.
                atualizaFichaAntecedente(dto);
                atualizaFichaSeguinte(dto);
                
                // Clearing the flag keeps this row out of later load and pages calls. This step
                // and every other write here go straight through sqlContext, not through
                // reportEtlContext.
                atualizaStatusCalculo(reportEtlContext, dto);
            }
            // Reached only when the loop finishes without an exception, because any failure jumps
            // to the catch first.
            reportEtlContext.flush();
        }catch(Exception ex){
            // Any failure, including one from closing the iterator, is rethrown as ETLException
            // with the same message and the original as cause.
            throw new ETLException(ex.getMessage(), ex);
        } 
        return true;
    }

    /**
     * Matches on the row's own sequence id, so only this row's flag changes.
     */
    private void atualizaStatusCalculo(ReportEtlContext reportEtlContext, DTO dto) {
        sqlContext.update(QTbFatCadDomiciliar.tbFatCadDomiciliar)
                  .set(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoLinhaTempo, 0)
                  .where(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.eq(dto.id))
                  .execute();
    }
    
    /**
     * Closes the nearest earlier row with this row's time key. Example with rows A (time 10, no
     * refusal), B (20, refusal), C (30, no refusal). For B, the earlier row A is not a refusal, so
     * nothing changes. For C, B gets validity 30 and refusal validity 30, and then A, the newest
     * earlier non-refusal row, gets validity 30.
     */
    private void atualizaFichaAntecedente(final DTO dto) {
        DTO dtoAntecedente = loadUuidFichaAntecedente(dto, null);
        if(dtoAntecedente == null){
            return;
        }
        
        // A refusal never closes an earlier non-refusal row.
        if(QueryDslSqlHelper.isTrue(dto.getStRecusaCadastro())
                &&
           QueryDslSqlHelper.isFalse(dtoAntecedente.getStRecusaCadastro()))
        {
            return;
        }
        
        // The refusal validity column is written only when the earlier row is itself a refusal.
        SQLUpdateWrapper sqlUpdate = sqlContext.update(QTbFatCadDomiciliar.tbFatCadDomiciliar)
                                               .set(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempoValidade, dto.getCoDimTempo());
        if (QueryDslSqlHelper.isTrue(dtoAntecedente.getStRecusaCadastro())) {
            sqlUpdate = sqlUpdate.set(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempoValidadeRecusa, dto.getCoDimTempo());
        }
        sqlUpdate.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFicha.eq(dtoAntecedente.getUuidFicha()))
                 .execute();
        
                
        // Applies the same values to the family table, keyed by the earlier row's record UUID.
        SQLUpdateWrapper sqlUpdate1 = sqlContext.update(QTbFatCadDomFamilia.tbFatCadDomFamilia)
                  .set(QTbFatCadDomFamilia.tbFatCadDomFamilia.coDimTempoValidade, dto.getCoDimTempo());
        if(QueryDslSqlHelper.isTrue(dtoAntecedente.getStRecusaCadastro())){
            sqlUpdate1 = sqlUpdate1.set(QTbFatCadDomFamilia.tbFatCadDomFamilia.coDimTempoValidadeRecusa, dto.getCoDimTempo());
        }
        sqlUpdate1.where(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuUuidFicha.eq(dtoAntecedente.getUuidFicha()))
        .execute();
        
        
        
        // When a non-refusal follows a refusal, the newest earlier non-refusal row is also closed.
        // In that case only its plain validity column is set.
        if((QueryDslSqlHelper.isFalse(dto.getStRecusaCadastro())
                &&
            QueryDslSqlHelper.isTrue(dtoAntecedente.getStRecusaCadastro())))
        {
            DTO dtoAntecedenteNotRecusa = loadUuidFichaAntecedente(dto, 0);
            if(dtoAntecedenteNotRecusa == null){
                return;
            }
            
            sqlContext.update(QTbFatCadDomiciliar.tbFatCadDomiciliar)
                      .set(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempoValidade, dto.getCoDimTempo())
                      .where(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFicha.eq(dtoAntecedenteNotRecusa.getUuidFicha()))
                      .execute();
            
            sqlContext.update(QTbFatCadDomFamilia.tbFatCadDomFamilia)
                  .set(QTbFatCadDomFamilia.tbFatCadDomFamilia.coDimTempoValidade, dto.getCoDimTempo())
                  .where(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuUuidFicha.eq(dtoAntecedenteNotRecusa.getUuidFicha()))
                  .execute();
        }
        
    }
    
    /**
     * Finds the newest row with the same origin UUID and a strictly smaller time key. When
     * stRecusaCadastro is not null, the search is narrowed to rows with that refusal value. It
     * returns null when no such row exists.
     */
    private DTO loadUuidFichaAntecedente(final DTO dto, Integer stRecusaCadastro){
        SQLQuery query = sqlContext.newQuery().from(QTbFatCadDomiciliar.tbFatCadDomiciliar);
        // The comparison is strict, so a row with an equal time key is never treated as earlier.
        query.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem.eq(dto.uuidFichaOriginadora)
                .and(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo.lt(dto.getCoDimTempo())));
        if(stRecusaCadastro != null){
            query.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.stRecusaCadastro.eq(stRecusaCadastro));
        }
        // Descending order puts the closest earlier time key first, and singleResult takes that
        // first row.
        query.orderBy(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo.desc());
        
        Tuple tuple = query.singleResult(
                   QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar
                 , QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFicha
                 , QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem
                 , QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo
                 , QTbFatCadDomiciliar.tbFatCadDomiciliar.stRecusaCadastro);
        if (tuple != null) {
           DTO resultDTO = new DTO();
           resultDTO.setId(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar));
           resultDTO.setUuidFicha(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFicha));
           resultDTO.setUuidFichaOriginadora(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem));
           resultDTO.setCoDimTempo(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo));
           resultDTO.setStRecusaCadastro(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.stRecusaCadastro));
           return resultDTO;
       }
       return null;
    }

    
    /**
     * Closes this row with the time key of the nearest later row. Using A (10, no refusal), B (20,
     * refusal) and C (30, no refusal): for A the next row is B, a refusal, so A is left open until
     * C's earlier-row step closes it. For B the next row is C, so B gets validity 30 and refusal
     * validity 30.
     */
    private void atualizaFichaSeguinte(final DTO dto) {
        DTO dtoFichaSeguinte = loadCoDimTempFichaSeguinte(dto);
        if(dtoFichaSeguinte == null){
            return;
        }
        
        // A later refusal does not end a non-refusal row's validity.
        if (QueryDslSqlHelper.isFalse(dto.getStRecusaCadastro())
                && QueryDslSqlHelper.isTrue(dtoFichaSeguinte.getStRecusaCadastro()))
        {
            return;
        }
        
        // The row's own UUID is the key. The refusal validity column is written only when this row
        // is a refusal.
        SQLUpdateWrapper update = sqlContext.update(QTbFatCadDomiciliar.tbFatCadDomiciliar);
        update.set(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempoValidade, dtoFichaSeguinte.getCoDimTempo());
        if (QueryDslSqlHelper.isTrue(dto.getStRecusaCadastro())) {
            update.set(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempoValidadeRecusa, dtoFichaSeguinte.getCoDimTempo());
        }
        update.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFicha.eq(dto.getUuidFicha())).execute();
                

        // Mirrors the values onto the family table for the same record UUID.
        SQLUpdateWrapper update1 = sqlContext.update(QTbFatCadDomFamilia.tbFatCadDomFamilia);
        update1.set(QTbFatCadDomFamilia.tbFatCadDomFamilia.coDimTempoValidade, dtoFichaSeguinte.getCoDimTempo());
        if(QueryDslSqlHelper.isTrue(dto.getStRecusaCadastro())){
            update1.set(QTbFatCadDomFamilia.tbFatCadDomFamilia.coDimTempoValidadeRecusa, dtoFichaSeguinte.getCoDimTempo());
        }
        update1.where(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuUuidFicha.eq(dto.getUuidFicha())).execute();
        
    }
    
    
    /**
     * Finds the row with the same origin UUID and the smallest time key strictly greater than this
     * row's. It returns null when none exists.
     */
    private DTO loadCoDimTempFichaSeguinte(final DTO dto){
        Tuple tuple = 
                sqlContext.newQuery().from(QTbFatCadDomiciliar.tbFatCadDomiciliar)
                          .where(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem.eq(dto.uuidFichaOriginadora)
                                 .and(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo.gt(dto.getCoDimTempo())))
                          .orderBy(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo.asc())
                          .singleResult(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar
                                      , QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFicha
                                      , QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem
                                      , QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo
                                      , QTbFatCadDomiciliar.tbFatCadDomiciliar.stRecusaCadastro);
        
        if (tuple != null) {
            DTO resultDTO = new DTO();
            resultDTO.setId(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar));
            resultDTO.setUuidFicha(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFicha));
            resultDTO.setUuidFichaOriginadora(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem));
            resultDTO.setCoDimTempo(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo));
            resultDTO.setStRecusaCadastro(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.stRecusaCadastro));
            return resultDTO;
        }
        return null;
      
    }
    
    
    /**
     * Holds the five columns read from one household row. The enclosing class reads some fields
     * directly and others through the getters.
     */
    private class DTO {
        private Long id;
        private String uuidFicha;
        private String uuidFichaOriginadora;
        private Long coDimTempo;
        private Integer stRecusaCadastro;
        public void setId(final Long id) {
            this.id = id;
        }
        public void setUuidFicha(final String uuidFicha) {
            this.uuidFicha = uuidFicha;
        }
        public void setUuidFichaOriginadora(final String uuidFichaOriginadora) {
            this.uuidFichaOriginadora = uuidFichaOriginadora;
        }
        public void setCoDimTempo(final Long coDimTempo) {
            this.coDimTempo = coDimTempo;
        }
        public void setStRecusaCadastro(final Integer stRecusaCadastro) {
            this.stRecusaCadastro = stRecusaCadastro;
        }
        public Long getId() {
            return id;
        }
        public String getUuidFicha() {
            return uuidFicha;
        }
        public String getUuidFichaOriginadora() {
            return uuidFichaOriginadora;
        }
        public Long getCoDimTempo() {
            return coDimTempo;
        }
        public Integer getStRecusaCadastro() {
            return stRecusaCadastro;
        }
        
    }
}
