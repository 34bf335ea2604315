/*
 * Loads the citizen-group dimension in pages, covering only group rows whose update time falls
 * inside a window. pages() reads the window bounds, saves them in the channel context, lists the
 * matching group keys and splits them into pages of 1000. process() reads the same bounds back,
 * loads one page joined to the master citizen and their team link, maps each row to a
 * DimensaoCidadaoGrupoDto and hands the list to DimensaoCidadaoGrupoProcess. pages() must
 * therefore run before process() on the same context.
 */
package br.gov.alnovex.report.business.impl.etl.stages.grupocidadao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.ReportEtlStarterContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbCidadao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbCidadaoGrupo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbCidadaoVinculacaoEquipe;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDadoRelProcessamento;
import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.google.common.collect.Lists;
import com.mysema.query.sql.SQLQuery;

import java.sql.Timestamp;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Singleton;
import javax.inject.Inject;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * REQUIRES_NEW gives each call its own new transaction, so each page's work commits or rolls back
 * separately.
 */
@Singleton
@Transactional(propagation=Propagation.REQUIRES_NEW)
@Local(LoadDimensaoCidadaoGrupoServiceImpl.class)
public class LoadDimensaoCidadaoGrupoServiceImpl implements CollectionPagedProcessor<List<Long>> {
	
	@Inject
	private SQLContext sqlContext;
	
	@Inject
	private ReportEtlCachContext reportEtlCachContext;
	
	@Inject
	private DimensaoCidadaoGrupoProcess dimensaoCidadaoGrupoProcess;
	
	@Override
	public List<List<Long>> pages(final ReportEtlChannelContext context) throws ETLException {
		// The upper bound is read before the listing query runs, so rows updated after this read
		// fall outside the window and are picked up by a later run.
		Timestamp dtUltimaAtualizacaoCidadao = getUltimaAlteracaoCnssCidadao();
		// A truncated run leaves the lower bound null, which makes the filter below select every
		// row that has an update time.
		Timestamp dtProcessamento = context.getValue(ReportEtlStarterContext.TRUNCATED, Boolean.class) ? null : getUltimoProcessamentoEtlCnssCidadao();
		context.putValue(ReportEtlStarterContext.DATA_ULTIMA_ATT_CIDADAO, dtUltimaAtualizacaoCidadao);
		context.putValue(ReportEtlStarterContext.DT_ULTIMO_PROCESSAMENTO_ETL_CIDADAO, dtProcessamento);
		
		SQLQuery query = sqlContext.query().from(QTbCidadaoGrupo.tbCidadaoGrupo);
		
		// With a last run at 10:00 and a latest update at 12:00, a row is chosen only when 10:00 <
		// dtAtualizacao <= 12:00.
		if (dtProcessamento != null) {
			query.where(QTbCidadaoGrupo.tbCidadaoGrupo.dtAtualizacao.gt(dtProcessamento));
		} else {
			query.where(QTbCidadaoGrupo.tbCidadaoGrupo.dtAtualizacao.isNotNull());
		}
		
		// The bound is null only when no group row has an update time; in that case no upper limit
		// is applied.
		if (dtUltimaAtualizacaoCidadao != null) {
			query.where(QTbCidadaoGrupo.tbCidadaoGrupo.dtAtualizacao.loe(dtUltimaAtualizacaoCidadao));
		}
		
		query.orderBy(QTbCidadaoGrupo.tbCidadaoGrupo.coCidadao.asc());
		
		List<Long> result = query.list(QTbCidadaoGrupo.tbCidadaoGrupo.coSeqCidadaoGrupo);
		
		// Tells later stages whether this run found any group rows to load.
		context.putValue(ReportEtlStarterContext.DIM_CIDADAO_GRUPO_ATT, result != null && !result.isEmpty());
		
		// For example, 2500 keys give three pages of 1000, 1000 and 500.
		return Lists.partition(result, 1000);
	}
	
	@Override
	public boolean process(final ReportEtlChannelContext context, final List<Long> coSeqCidadaoGrupos) throws ETLException {
		Timestamp dtUltimaAtualizacaoCidadao = context.getValue(ReportEtlStarterContext.DATA_ULTIMA_ATT_CIDADAO);
		Timestamp dtProcessamento = context.getValue(ReportEtlStarterContext.DT_ULTIMO_PROCESSAMENTO_ETL_CIDADAO);
		
		// The inner join drops group rows whose master citizen is missing. The left join keeps
		// citizens without a team link, and a citizen with several links yields one row per link.
		SQLQuery query = sqlContext.query().from(QTbCidadaoGrupo.tbCidadaoGrupo)
				.join(QTbCidadao.tbCidadao).on(QTbCidadao.tbCidadao.coSeqCidadao.eq(QTbCidadaoGrupo.tbCidadaoGrupo.coCidadaoMaster))
				.leftJoin(QTbCidadaoVinculacaoEquipe.tbCidadaoVinculacaoEquipe).on(QTbCidadao.tbCidadao.coSeqCidadao.eq(QTbCidadaoVinculacaoEquipe.tbCidadaoVinculacaoEquipe.coCidadao));
		
		query.where(QTbCidadaoGrupo.tbCidadaoGrupo.coSeqCidadaoGrupo.in(coSeqCidadaoGrupos));
		
		// Applies the same window as pages(), so a row updated after its key was listed is still
		// excluded.
		if (dtProcessamento != null) {
			query.where(QTbCidadaoGrupo.tbCidadaoGrupo.dtAtualizacao.gt(dtProcessamento));
		} else {
			query.where(QTbCidadaoGrupo.tbCidadaoGrupo.dtAtualizacao.isNotNull());
		}
		
		if (dtUltimaAtualizacaoCidadao != null) {
			query.where(QTbCidadaoGrupo.tbCidadaoGrupo.dtAtualizacao.loe(dtUltimaAtualizacaoCidadao));
		}
		
		query.orderBy(QTbCidadaoGrupo.tbCidadaoGrupo.coCidadao.asc());
		
		List<DimensaoCidadaoGrupoDto> cidadaosDto = query.list(select());
		
		// A new context is built for each page, wrapping the shared SQL and cache contexts.
		ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
		dimensaoCidadaoGrupoProcess.doProcess(reportEtlContext, cidadaosDto);
		
		return true;
	}
	
	@Override
	public Long pageWeight(final ReportEtlChannelContext context, final List<Long> page) {
		// The weight is the number of keys, so a final page of 500 keys weighs 500.
		return new Long(page.size());
	}
	
	/**
	 * The citizen's nuCns is mapped to nuCnsMaster so that it does not overwrite the group row's
	 * own nuCns.
	 */
	private Select<DimensaoCidadaoGrupoDto> select() {
		MDimensaoCidadaoGrupoDto meta = MDimensaoCidadaoGrupoDto.meta;
		
		Select<DimensaoCidadaoGrupoDto> select = new Select<DimensaoCidadaoGrupoDto>(DimensaoCidadaoGrupoDto.class);
        
        select.as(QTbCidadaoGrupo.tbCidadaoGrupo.coCidadao, meta.coCidadao);
        select.as(QTbCidadaoGrupo.tbCidadaoGrupo.nuCns, meta.nuCns);
        select.as(QTbCidadaoGrupo.tbCidadaoGrupo.nuCpf, meta.nuCpf);
        select.as(QTbCidadaoGrupo.tbCidadaoGrupo.nuUuidOrigem, meta.nuUuidOrigem);
        select.as(QTbCidadaoGrupo.tbCidadaoGrupo.nuUuidUltimaFicha, meta.nuUuidUltimaFicha);
        select.as(QTbCidadaoGrupo.tbCidadaoGrupo.coCidadaoMaster, meta.coCidadaoMaster);

        select.as(QTbCidadao.tbCidadao.noCidadao, meta.noCidadao);
        select.as(QTbCidadao.tbCidadao.noSocial, meta.noSocial);
        select.as(QTbCidadao.tbCidadao.nuCns, meta.nuCnsMaster);
        select.as(QTbCidadao.tbCidadao.dtNascimento, meta.dtNascimento);
        select.as(QTbCidadao.tbCidadao.noSexo, meta.noSexo);
        select.as(QTbCidadao.tbCidadao.tpIdentidadeGenero, meta.tpIdentidadeGenero);
        select.as(QTbCidadao.tbCidadao.nuTelefoneCelular, meta.nuTelefoneCelular);
        select.as(QTbCidadao.tbCidadao.stFaleceu, meta.stFaleceu);

        select.as(QTbCidadaoVinculacaoEquipe.tbCidadaoVinculacaoEquipe.nuCnes, meta.nuCnes);
        select.as(QTbCidadaoVinculacaoEquipe.tbCidadaoVinculacaoEquipe.nuIne, meta.nuIne);
        select.as(QTbCidadaoVinculacaoEquipe.tbCidadaoVinculacaoEquipe.stSaidaCadastroObito, meta.stSaidaCadastroObito);
        select.as(QTbCidadaoVinculacaoEquipe.tbCidadaoVinculacaoEquipe.stSaidaCadastroTerritorio, meta.stSaidaCadastroTerritorio);
		return select;
	}

	/**
	 * Returns the latest update time across all group rows, or null when there is none.
	 */
	private Timestamp getUltimaAlteracaoCnssCidadao() {
	    SQLQuery query = sqlContext.query().from(QTbCidadaoGrupo.tbCidadaoGrupo);
	    Timestamp dtAlteracao = query.uniqueResult(QTbCidadaoGrupo.tbCidadaoGrupo.dtAtualizacao.max());
		return dtAlteracao;
	}
	
	/**
	 * Returns the latest citizen processing time recorded for this load, or null when none is
	 * recorded; a null value makes pages() do a full load.
	 */
	private Timestamp getUltimoProcessamentoEtlCnssCidadao() {
        SQLQuery query = sqlContext.newQuery().from(QTbDadoRelProcessamento.tbDadoRelProcessamento);
        Timestamp dtAlteracao = query.singleResult(QTbDadoRelProcessamento.tbDadoRelProcessamento.dtAttCidadaoPecEtl.max());
        return dtAlteracao;
	}
}
