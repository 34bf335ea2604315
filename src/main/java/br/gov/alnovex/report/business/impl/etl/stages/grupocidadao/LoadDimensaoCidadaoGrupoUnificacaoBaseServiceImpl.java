/*
 * Finds citizen group rows whose master citizen belongs to a base unification finished since the
 * last completed processing run, and loads them into the citizen group dimension in pages. pages
 * first gets the unification ids from loadUnifBaseAposUltimoProcessamentoConcluido. It turns them
 * into tbCidadaoGrupo ids ordered by citizen and splits them into pages of 1000. process then
 * reads each page's group, master citizen and team data through select() and passes the DTOs to
 * dimensaoCidadaoGrupoProcess. pages also sets the DIM_CIDADAO_GRUPO_ATT flag in the channel
 * context, which the relookup of individual registration facts reads.
 */
package br.gov.alnovex.report.business.impl.etl.stages.grupocidadao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbCidadao.tbCidadao;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbCidadaoGrupo.tbCidadaoGrupo;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbCidadaoUnificacaoBase.tbCidadaoUnificacaoBase;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbCidadaoVinculacaoEquipe.tbCidadaoVinculacaoEquipe;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbUnificacaoBase.tbUnificacaoBase;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.ReportEtlStarterContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.alnovex.report.business.impl.etl.service.DadoRelProcessamentoService;
import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.google.common.collect.Lists;
import com.mysema.query.sql.SQLQuery;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Singleton;
import javax.inject.Inject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * PROCESSA O GRUPO DE CIDADÃO ATUALIZADO, NA TBCIDADAOGRUPO, DESDE O ULTIMO PROCESSAMENTO CONCLUIDO
 *

select	cidadao_grupo.co_cidadao,
cidadao_grupo.nu_cns,
cidadao_grupo.nu_cpf,
cidadao_grupo.nu_uuid_origem,
cidadao_grupo.nu_uuid_ultima_ficha,			
cidadao_grupo.co_cidadao_master,
cidadao.no_cidadao,
cidadao.no_social,
coalesce(cidadao.nu_cns, tbCidadaoUnificacaoBase.nu_cns)::varchar(15) as nu_cns_master,
cidadao.dt_nascimento,
cidadao.no_sexo,
cidadao.tp_identidade_genero,
cidadao.nu_telefone_celular,
cidadao.st_faleceu,
tb_cidadao_vinculacao_equipe.nu_cnes,
tb_cidadao_vinculacao_equipe.nu_ine,
tb_cidadao_vinculacao_equipe.st_saida_cadastro_obito,
tb_cidadao_vinculacao_equipe.st_saida_cadastro_territorio
from	tbcidadaogrupo cidadao_grupo
join	tb_cidadao_unificacao_base tbCidadaoUnificacaoBase
	on cidadao_grupo.co_cidadao_master = tbCidadaoUnificacaoBase.co_cidadao
join	tb_cidadao cidadao
	on cidadao.co_seq_cidadao = cidadao_grupo.co_cidadao_master			
left join tb_cidadao_vinculacao_equipe tb_cidadao_vinculacao_equipe 
	on cidadao.co_seq_cidadao = tb_cidadao_vinculacao_equipe.co_cidadao
where	cidadao_grupo.co_seq_cidadao_grupo in (3000, 3001, 3002, 3003)

 */
@Singleton
@Transactional(propagation = Propagation.REQUIRES_NEW)
@Local(LoadDimensaoCidadaoGrupoUnificacaoBaseServiceImpl.class)
public class LoadDimensaoCidadaoGrupoUnificacaoBaseServiceImpl implements CollectionPagedProcessor<List<Long>> {
	
	
	/**
	 * Runs every query here, and is wrapped with the cache context in a new ReportEtlContextImpl
	 * for each page in process.
	 */
	@Inject
	private SQLContext sqlContext;
	@Inject
	private ReportEtlCachContext reportEtlCachContext;
	
	@Autowired
	private DimensaoCidadaoGrupoProcess dimensaoCidadaoGrupoProcess;

	/**
	 * Supplies the start time of the last completed run, which decides which unifications count as
	 * new.
	 */
	@Autowired
	private DadoRelProcessamentoService dadoRelProcessamentoService;

	@Override
	public List<List<Long>> pages(final ReportEtlChannelContext context) throws ETLException {
		//Se esta sendo realizado o TRUNCATE, retornamos a lista vazia, pois esta sera processada em outro step.
		Boolean isTruncate = context.getValue(ReportEtlStarterContext.TRUNCATED, Boolean.class);
		// Stays empty when the truncate flag is set, so the partition below yields no pages and
		// the flag is left untouched.
		List<Long> result = new ArrayList<Long>();
		
		if (!isTruncate) {
				
			// Pegando as unificacoes que terminaram apos o ultimo processamento
			List<Long> idsUnificacoesParaProcessar = this.loadUnifBaseAposUltimoProcessamentoConcluido();
			
			// Each unification id leads, through its master citizen, to every group row that names
			// that citizen as master; a unification with no group rows adds nothing.
			SQLQuery query = sqlContext.query().from(tbCidadaoUnificacaoBase)
							.join(tbCidadaoGrupo)
							.on(tbCidadaoGrupo.coCidadaoMaster.eq(tbCidadaoUnificacaoBase.coCidadao))
							.where(tbCidadaoUnificacaoBase.coUnificacaoBase.in(idsUnificacoesParaProcessar));
									
			query.orderBy(tbCidadaoGrupo.coCidadao.asc());

			// Pega os ids de tbcidadaogrupo (que serão utilizados para processar)
			result = query.list(tbCidadaoGrupo.coSeqCidadaoGrupo);					
			
			Boolean dimCidadaoGrupoAtt = context.getValue(ReportEtlStarterContext.DIM_CIDADAO_GRUPO_ATT, Boolean.class);
			// The OR keeps a true value set earlier in the channel; otherwise the flag is true
			// only if this stage found at least one group id. Example: previous value null and 0
			// ids gives false; previous value null and 5 ids gives true.
			context.putValue(ReportEtlStarterContext.DIM_CIDADAO_GRUPO_ATT, Boolean.TRUE.equals(dimCidadaoGrupoAtt) || (result != null &&  !result.isEmpty()));
		}

		// Guava splits the list into consecutive views of at most 1000 ids: 2500 ids become pages
		// of 1000, 1000 and 500, and an empty list yields no pages.
		return Lists.partition(result, 1000);
	}

	@Override
	public boolean process(ReportEtlChannelContext context, List<Long> coSeqCidadaoGrupos) throws ETLException {

		// The inner joins drop group rows whose master has no unification base row or citizen row.
		// The left join keeps masters with no team link (team columns null) and repeats a group
		// row once per team link.
		SQLQuery query = sqlContext.query()
							.from(tbCidadaoGrupo)
							.join(tbCidadaoUnificacaoBase)
							.on(tbCidadaoGrupo.coCidadaoMaster.eq(tbCidadaoUnificacaoBase.coCidadao))
							.join(tbCidadao)
							.on(tbCidadao.coSeqCidadao.eq(tbCidadaoGrupo.coCidadaoMaster))								
							.leftJoin(tbCidadaoVinculacaoEquipe)
							.on(tbCidadao.coSeqCidadao.eq(tbCidadaoVinculacaoEquipe.coCidadao))
							.where(tbCidadaoGrupo.coSeqCidadaoGrupo.in(coSeqCidadaoGrupos))
							.orderBy(tbCidadaoGrupo.coCidadao.asc());

		// Each row is filled into a DimensaoCidadaoGrupoDto by the column-to-property pairs built
		// in select().
		List<DimensaoCidadaoGrupoDto> cidadaosDto = query.list(select());
		ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);

		dimensaoCidadaoGrupoProcess.doProcess(reportEtlContext, cidadaosDto);
		
		return true;
	}

	/**
	 * Pairs each queried column with the property of MDimensaoCidadaoGrupoDto.meta that receives
	 * it. Group columns come from the group row, personal data from the master citizen, and team
	 * data from the optional team link.
	 */
	private Select<DimensaoCidadaoGrupoDto> select() {

		final MDimensaoCidadaoGrupoDto meta = MDimensaoCidadaoGrupoDto.meta;
		final Select<DimensaoCidadaoGrupoDto> select = new Select<DimensaoCidadaoGrupoDto>(DimensaoCidadaoGrupoDto.class);

		select.as(tbCidadaoGrupo.coCidadao, meta.coCidadao);
		select.as(tbCidadaoGrupo.nuCns, meta.nuCns);
		select.as(tbCidadaoGrupo.nuCpf, meta.nuCpf);
		select.as(tbCidadaoGrupo.nuUuidOrigem, meta.nuUuidOrigem);
		select.as(tbCidadaoGrupo.nuUuidUltimaFicha, meta.nuUuidUltimaFicha);
		select.as(tbCidadaoGrupo.coCidadaoMaster, meta.coCidadaoMaster);
		select.as(tbCidadao.noCidadao, meta.noCidadao);
		select.as(tbCidadao.noSocial, meta.noSocial);
		// Uses the master citizen's own CNS and falls back to the unification base CNS, cast to
		// text. Example: citizen CNS null and base CNS present gives the base value.
		select.as(tbCidadao.nuCns.coalesce(tbCidadaoUnificacaoBase.nuCns).asString(), meta.nuCnsMaster);
		select.as(tbCidadao.dtNascimento, meta.dtNascimento);
		select.as(tbCidadao.noSexo, meta.noSexo);
		select.as(tbCidadao.tpIdentidadeGenero, meta.tpIdentidadeGenero);
		select.as(tbCidadao.nuTelefoneCelular, meta.nuTelefoneCelular);
		select.as(tbCidadao.stFaleceu, meta.stFaleceu);				
		select.as(tbCidadaoVinculacaoEquipe.nuCnes, meta.nuCnes);
		select.as(tbCidadaoVinculacaoEquipe.nuIne, meta.nuIne);
		select.as(tbCidadaoVinculacaoEquipe.stSaidaCadastroObito, meta.stSaidaCadastroObito);
		select.as(tbCidadaoVinculacaoEquipe.stSaidaCadastroTerritorio, meta.stSaidaCadastroTerritorio);
		
		return select;
	}	

	/**
	 * Ids das unificacoes de base concluidas apos o inicio do ultimo processamento concluido
	 * (ou todas as concluidas, se nao houve processamento).
	 */
	private List<Long> loadUnifBaseAposUltimoProcessamentoConcluido(){
		Timestamp dataInicioUltimoProcessamentoConcluido = this.dadoRelProcessamentoService.getDataInicioUltimoProcessamentoConcluido();
		SQLQuery query = this.sqlContext.query().from(tbUnificacaoBase);
		// after is a strict comparison, so a unification that ended exactly at the last run's
		// start is not picked up.
		if (dataInicioUltimoProcessamentoConcluido != null){
			query.where(tbUnificacaoBase.dtFimUnificacaoBase.after(dataInicioUltimoProcessamentoConcluido));				
		}else{
			// With no completed run yet, every finished unification (end date set) is selected.
			query.where(tbUnificacaoBase.dtFimUnificacaoBase.isNotNull());	
		}
		
		return query.list(tbUnificacaoBase.coSeqUnificacaoBase);
	}
	
	
	@Override
	public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
		// The weight equals the number of group ids, so a final page of 500 ids weighs 500.
		return new Long(page.size());
	}
}
