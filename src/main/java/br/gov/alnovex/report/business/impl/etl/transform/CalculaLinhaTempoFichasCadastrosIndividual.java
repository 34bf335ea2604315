package br.gov.alnovex.report.business.impl.etl.transform;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual.tbFatCadIndividual;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.SQLUpdateWrapper;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.commons.lang.CloseableIterator;
import com.mysema.query.Tuple;
import com.mysema.query.types.expr.BooleanExpression;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class CalculaLinhaTempoFichasCadastrosIndividual implements PaginationProcessor {

	@Inject
	private SQLContext sqlContext;

    @Inject
    private ReportEtlCachContext reportEtlCachContext;

    /**
     * Reads the same flagged rows as pages, limited to ids between init and end inclusive, and
     * projects only the five columns DTO holds; the caller must close the iterator.
     */
    private CloseableIterator<Tuple> load(final Long init, final Long end) {
		final CloseableIterator<Tuple> iterator = sqlContext.newQuery()
				.from(tbFatCadIndividual)
				.where(
						tbFatCadIndividual.stProcessoLinhaTempo.eq(1)
						.and(tbFatCadIndividual.stFichaInativa.eq(0))
						.and(tbFatCadIndividual.stGeradoAutomaticamente.eq(0))
						.and(tbFatCadIndividual.coSeqFatCadIndividual.between(init, end))
				).iterate(tbFatCadIndividual.coSeqFatCadIndividual,tbFatCadIndividual.nuUuidFicha,tbFatCadIndividual.nuUuidFichaOrigem,tbFatCadIndividual.coDimTempo,tbFatCadIndividual.stRecusaCadastro);
		return iterator;
	}

	@Override
	public MinMaxPagination pages(final ReportEtlChannelContext context) {
		// min and max use the same filter as load, so the pages cover only rows still waiting to
		// be processed; if no row matches, both aggregates come back null and are passed on as
		// such.
		final Tuple uniqueResult = sqlContext.newQuery()
				.from(tbFatCadIndividual)
				.where(
						tbFatCadIndividual.stProcessoLinhaTempo.eq(1)
						.and(tbFatCadIndividual.stFichaInativa.eq(0))
						.and(tbFatCadIndividual.stGeradoAutomaticamente.eq(0))
				).uniqueResult(tbFatCadIndividual.coSeqFatCadIndividual.min(), tbFatCadIndividual.coSeqFatCadIndividual.max());
		final Long idMin = uniqueResult.get(0, Long.class);
		final Long idMax = uniqueResult.get(1, Long.class);

		return new MinMaxPagination(idMin, idMax, context.getProcessorPageSize(this, 50));
	}

	@Override
	public boolean process(final ReportEtlChannelContext context, final Long init, final Long end) throws ETLException {
		// A fresh context is built for each page and flushed only after every row of the page has
		// been handled.
		final ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
		// try-with-resources closes the cursor even when an update fails; any failure, from the
		// query or an update, is rethrown as ETLException with the original as cause.
		try(CloseableIterator<Tuple> result = this.load(init, end)) {
			while(result.hasNext()) {
                final Tuple tuple = result.next();

                final DTO dto = new DTO();
				dto.setId(tuple.get(tbFatCadIndividual.coSeqFatCadIndividual));
				dto.setUuidFicha(tuple.get(tbFatCadIndividual.nuUuidFicha));
				dto.setUuidFichaOriginadora(tuple.get(tbFatCadIndividual.nuUuidFichaOrigem));
				dto.setCoDimTempo(tuple.get(tbFatCadIndividual.coDimTempo));
				dto.setStRecusaCadastro(tuple.get(tbFatCadIndividual.stRecusaCadastro));

                // Per-row order: close the predecessor, set this row's own validity end, then
                // clear its flag. A failure before the last step leaves stProcessoLinhaTempo at 1,
                // so the row still matches the page filter.
                this.atualizaFichaAntecedente(dto);
				this.atualizaFichaSeguinte(dto);
				this.atualizaStatusCalculo(reportEtlContext, dto);
			}
			reportEtlContext.flush();
		} catch (final Exception ex) {
			throw new ETLException(ex.getMessage(), ex);
		}
		return true;
	}

    /**
     * Setting the flag to 0 drops the row from both the pages and load filters; the context
     * argument is not used here.
     */
    private void atualizaStatusCalculo(final ReportEtlContext reportEtlContext,final DTO dto) {
		this.sqlContext.update(tbFatCadIndividual)
			.set(tbFatCadIndividual.stProcessoLinhaTempo, Integer.valueOf(0))
			.where(tbFatCadIndividual.coSeqFatCadIndividual.eq(dto.id))
			.execute();
	}

	/**
	 * Ends the validity of the closest earlier record of the same origin, of any refusal status,
	 * at this record's coDimTempo. Example: A(t=10, accepted), B(t=20, refusal), current C(t=30,
	 * accepted). B gets validade 30 and validadeRecusa 30, then the second lookup finds A and sets
	 * its validade to 30 too.
	 */
	private void atualizaFichaAntecedente(final DTO dto) {
		final DTO dtoAntecedente = this.loadUuidFichaAntecedente(dto,null);
		if(dtoAntecedente == null){
			return;
		}

		SQLUpdateWrapper sqlUpdate = this.sqlContext.update(tbFatCadIndividual)
			.set(tbFatCadIndividual.coDimTempoValidade, dto.getCoDimTempo());

		if(QueryDslSqlHelper.isTrue(dtoAntecedente.getStRecusaCadastro())){
			sqlUpdate = sqlUpdate.set(tbFatCadIndividual.coDimTempoValidadeRecusa, dto.getCoDimTempo());
		}
		sqlUpdate.where(tbFatCadIndividual.coSeqFatCadIndividual.eq(dtoAntecedente.getId()))
			.execute();

		// An accepted record after a refusal also closes the last accepted record before it,
		// because the refusal in between left that record open.
		if(QueryDslSqlHelper.isFalse(dto.getStRecusaCadastro()) && QueryDslSqlHelper.isTrue(dtoAntecedente.getStRecusaCadastro())){
			final DTO dtoAntecedenteNotRecusa = this.loadUuidFichaAntecedente(dto,0);
			if(dtoAntecedenteNotRecusa == null){
				return;
			}

			this.sqlContext.update(tbFatCadIndividual)
				.set(tbFatCadIndividual.coDimTempoValidade, dto.getCoDimTempo())
				.where(tbFatCadIndividual.coSeqFatCadIndividual.eq(dtoAntecedenteNotRecusa.getId()))
				.execute();
		}
	}

	/**
	 * Returns the record with the same nuUuidFichaOrigem and the greatest coDimTempo strictly
	 * below this one's, or null; rows with an equal coDimTempo never match. Passing 0 restricts
	 * the match to rows whose stRecusaCadastro is 0.
	 */
	private DTO loadUuidFichaAntecedente(final DTO dto,final Integer stRecusaCadastro){
		BooleanExpression filtro = tbFatCadIndividual.nuUuidFichaOrigem.eq(dto.uuidFichaOriginadora)
				.and(tbFatCadIndividual.coDimTempo.lt(dto.getCoDimTempo()));
		// a null status means any refusal status is accepted
		if(stRecusaCadastro != null){
			filtro = filtro.and(tbFatCadIndividual.stRecusaCadastro.eq(stRecusaCadastro));
		}
		final Tuple tuple = this.sqlContext
				.newQuery()
				.from(tbFatCadIndividual)
				.where(filtro)
				.orderBy(tbFatCadIndividual.coDimTempo.desc())
				.singleResult(tbFatCadIndividual.coSeqFatCadIndividual,tbFatCadIndividual.nuUuidFicha,tbFatCadIndividual.nuUuidFichaOrigem,tbFatCadIndividual.coDimTempo,tbFatCadIndividual.stRecusaCadastro);
		if(tuple != null){
			final DTO dtoResult = new DTO();
			dtoResult.setId(tuple.get(tbFatCadIndividual.coSeqFatCadIndividual));
			dtoResult.setUuidFicha(tuple.get(tbFatCadIndividual.nuUuidFicha));
			dtoResult.setUuidFichaOriginadora(tuple.get(tbFatCadIndividual.nuUuidFichaOrigem));
			dtoResult.setCoDimTempo(tuple.get(tbFatCadIndividual.coDimTempo));
			dtoResult.setStRecusaCadastro(tuple.get(tbFatCadIndividual.stRecusaCadastro));

			return dtoResult;
		}
		return null;
	}

	/**
	 * Ends this record's validity at the coDimTempo of the closest later record of the same
	 * origin, and also writes the refusal column when this record is itself a refusal.
	 */
	private void atualizaFichaSeguinte(final DTO dto) {
		final DTO dtoFichaSeguinte = this.loadCoDimTempFichaSeguinte(dto);
		if(dtoFichaSeguinte == null){
			return;
		}
		// An accepted record followed by a refusal stays open; its end is set later, when the next
		// accepted record runs atualizaFichaAntecedente.
		if(QueryDslSqlHelper.isFalse(dto.getStRecusaCadastro()) && QueryDslSqlHelper.isTrue(dtoFichaSeguinte.getStRecusaCadastro())){
			return;
		}

		final SQLUpdateWrapper update = this.sqlContext.update(tbFatCadIndividual);
		update.set(tbFatCadIndividual.coDimTempoValidade, dtoFichaSeguinte.getCoDimTempo());
		if(QueryDslSqlHelper.isTrue(dto.getStRecusaCadastro())){
			update.set(tbFatCadIndividual.coDimTempoValidadeRecusa, dtoFichaSeguinte.getCoDimTempo());
		}

		update.where(tbFatCadIndividual.coSeqFatCadIndividual.eq(dto.getId()))
			.execute();
	}

	/**
	 * Works like loadUuidFichaAntecedente in reverse: strictly greater coDimTempo, ascending
	 * order, first row or null, and no refusal filter.
	 */
	private DTO loadCoDimTempFichaSeguinte(final DTO dto) {
		final Tuple tuple = this.sqlContext
				.newQuery()
				.from(tbFatCadIndividual)
				.where(tbFatCadIndividual.nuUuidFichaOrigem.eq(dto.uuidFichaOriginadora)
				.and(tbFatCadIndividual.coDimTempo.gt(dto.getCoDimTempo())))
				.orderBy(tbFatCadIndividual.coDimTempo.asc())
				.singleResult(tbFatCadIndividual.coSeqFatCadIndividual,tbFatCadIndividual.nuUuidFicha,tbFatCadIndividual.nuUuidFichaOrigem,tbFatCadIndividual.coDimTempo,tbFatCadIndividual.stRecusaCadastro);

		if(tuple != null){
			final DTO resultDTO = new DTO();
			resultDTO.setId(tuple.get(tbFatCadIndividual.coSeqFatCadIndividual));
			resultDTO.setUuidFicha(tuple.get(tbFatCadIndividual.nuUuidFicha));
			resultDTO.setUuidFichaOriginadora(tuple.get(tbFatCadIndividual.nuUuidFichaOrigem));
			resultDTO.setCoDimTempo(tuple.get(tbFatCadIndividual.coDimTempo));
			resultDTO.setStRecusaCadastro(tuple.get(tbFatCadIndividual.stRecusaCadastro));

			return resultDTO;
		}
		return null;

	}

	/**
	 * Holds the five projected columns of tbFatCadIndividual, filled the same way by process and
	 * by both lookup methods.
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
