/*
 * Reads the state of the report processing run from TbDadoRelProcessamento, checks that a given
 * stage has finished before callers go on, records a failure on a TbRelatorioProcessamento row,
 * and inserts new processing rows to mark reports for reprocessing. loadSituacao is the single
 * read path. The three assert methods build on it and differ only in which stage date must be
 * present. The two write methods touch different tables and share only the injected SQLContext and
 * service.
 */
package br.gov.alnovex.report.business.impl.etl;

import br.gov.alnovex.report.business.api.etl.ETLNaoProcessadoException;
import br.gov.alnovex.report.business.api.etl.ETLProcessamentoEmAndamentoException;
import br.gov.alnovex.report.business.api.etl.ETLValidacaoException;
import br.gov.alnovex.report.business.api.etl.ReportEtlDadosProcessamentoService;
import br.gov.alnovex.report.business.impl.etl.service.DadoRelProcessamentoService;
import br.gov.alnovex.report.common.api.processamento.DadosProcessamentoRelatorioDTO;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDadoRelProcessamento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbRelatorioProcessamento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.model.TbDadoRelProcessamento;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.SQLUpdateWrapper;

import com.performer.util.StringUtils;

import java.sql.Timestamp;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Methods without their own annotation request a new transaction, so the write methods commit
 * independently of any caller's transaction.
 */
@Stateless
@Transactional(propagation = Propagation.REQUIRES_NEW)
public class ReportEtlDadosProcessamentoServiceImpl implements ReportEtlDadosProcessamentoService {

@Inject
private SQLContext sqlContext;

@Inject
DadoRelProcessamentoService dadoRelProcessamentoService;

/**
 * Uses REQUIRED, overriding the class default, so a read made inside a caller's transaction joins
 * that transaction.
 */
@Override
@Transactional(propagation = Propagation.REQUIRED)
public DadosProcessamentoRelatorioDTO loadSituacao() {
QTbDadoRelProcessamento q = QTbDadoRelProcessamento.tbDadoRelProcessamento;
// Selects the single row whose key equals DadoRelProcessamentoService.SUB_QUERY_MAX_CO_SEQ; when
// no row matches, tb is null.
TbDadoRelProcessamento tb = sqlContext.newQuery()
.from(q)
.where(q.coSeqDadoRelProcessamento.eq(DadoRelProcessamentoService.SUB_QUERY_MAX_CO_SEQ))
.uniqueResult(q);
// The DTO is returned even when there is no row, so callers get an empty DTO rather than null. Its
// null start date then makes the assert methods throw ETLNaoProcessadoException.
DadosProcessamentoRelatorioDTO dto = new DadosProcessamentoRelatorioDTO();
if(tb != null){
dto.setId(tb.getCoSeqDadoRelProcessamento());
dto.setDataMarcaProcessamento(tb.getDtMarcaReprocessamento());
dto.setDataInicioProcessamento(tb.getDtProcessamentoInicio());
dto.setDataProcessamentoProducao(tb.getDtProcessamentoProducao());
dto.setDataProcessamentoConsolidados(tb.getDtProcessamentoConsolidados());
dto.setDataProcessamentoOperacionais(tb.getDtProcessamentoOperacionais());
dto.setDataProcessamentoConclusao(tb.getDtProcessamentoConclusao());
dto.setCoDimTempoInicio(tb.getCoDimTempoInicio());
dto.setCoDimTempoFinal(tb.getCoDimTempoFinal());
dto.setNomeEtapaInterrompida(tb.getNoEtapaInterrompida());
}
return dto;
}

/**
 * The start date is checked before the stage date so that a run never started is told apart from
 * one still running. For example, a start date with a null production date gives
 * ETLProcessamentoEmAndamentoException, and with both dates set the DTO is returned.
 */
@Override
public DadosProcessamentoRelatorioDTO assertLockProcessamentoProducao() throws ETLValidacaoException {
//Recupera dados sobre o processamento
DadosProcessamentoRelatorioDTO dadosProcessamentoRelatorioDTO = loadSituacao();
//Primeiro verifica se o processamento foi iniciado
if (null == dadosProcessamentoRelatorioDTO || null == dadosProcessamentoRelatorioDTO.getDataInicioProcessamento()) {
throw new ETLNaoProcessadoException();
}
//Sem data de processamento da producao, o processamento ainda esta em andamento
if (dadosProcessamentoRelatorioDTO.getDataProcessamentoProducao() == null) {
throw new ETLProcessamentoEmAndamentoException();
}
return dadosProcessamentoRelatorioDTO;
}

/**
 * Same checks as assertLockProcessamentoProducao, but the consolidated-data date decides whether
 * the run is still in progress.
 */
@Override
public DadosProcessamentoRelatorioDTO assertLockProcessamentoConsolidados() throws ETLValidacaoException {
//Recupera dados sobre o processamento
DadosProcessamentoRelatorioDTO dadosProcessamentoRelatorioDTO = loadSituacao();
//Primeiro verifica se o processamento foi iniciado
if (null == dadosProcessamentoRelatorioDTO || null == dadosProcessamentoRelatorioDTO.getDataInicioProcessamento()) {
throw new ETLNaoProcessadoException();
}
//Sem data de processamento dos consolidados, o processamento ainda esta em andamento
if (dadosProcessamentoRelatorioDTO.getDataProcessamentoConsolidados() == null) {
throw new ETLProcessamentoEmAndamentoException();
}
return dadosProcessamentoRelatorioDTO;
}

public DadosProcessamentoRelatorioDTO assertLockProcessamentoOperacionais() throws ETLValidacaoException {
//Recupera dados sobre o processamento
DadosProcessamentoRelatorioDTO dadosProcessamentoRelatorioDTO = loadSituacao();
//Primeiro verifica se o processamento foi iniciado
if (null == dadosProcessamentoRelatorioDTO || null == dadosProcessamentoRelatorioDTO.getDataInicioProcessamento()) {
throw new ETLNaoProcessadoException();
}
//Sem data de processamento dos operacionais, o processamento ainda esta em andamento
if (dadosProcessamentoRelatorioDTO.getDataProcessamentoOperacionais() == null) {
throw new ETLProcessamentoEmAndamentoException();
}
return dadosProcessamentoRelatorioDTO;
}

/**
 * Updates only the TbRelatorioProcessamento row with the given id; if no row matches, the update
 * changes nothing.
 */
public void markProcessedWithError(Long id, String mensagemErro) {
QTbRelatorioProcessamento q = QTbRelatorioProcessamento.tbRelatorioProcessamento;
SQLUpdateWrapper update = sqlContext.update(q);
update.set(q.stProcessamento, Integer.valueOf(1));
// The message is cut by StringUtils.truncateWords with a limit of 900 and a "..." suffix before it
// is stored.
update.set(q.dsMensagemErro, StringUtils.truncateWords(mensagemErro, 900, "..."));
update.where(q.coSeqRelatorioProcessamento.eq(id));
update.execute();
}

/**
 * Each call inserts a new row stamped with the current time and atorPapelId rather than updating
 * an existing row, so repeated calls add repeated marks.
 */
@Override
public void marcarRelatoriosParaReprocessamento(Long atorPapelId) {
dadoRelProcessamentoService.createSqlInsertDadoRelProcessamento()
.set(QTbDadoRelProcessamento.tbDadoRelProcessamento.dtMarcaReprocessamento,
new Timestamp(System.currentTimeMillis()))
.set(QTbDadoRelProcessamento.tbDadoRelProcessamento.coAtorPapel, atorPapelId)
.execute();
}

}
