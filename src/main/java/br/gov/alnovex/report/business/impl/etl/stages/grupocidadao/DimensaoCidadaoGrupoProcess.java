/*
 * Merges each incoming citizen into the citizen fact table under its master citizen, then records
 * which identifiers (CPF, CNS, origin UUID) link that citizen to the master in a grouping
 * dimension table. For each DTO, doProcess looks for fact rows by CPF and by CNS among rows with
 * no citizen code, and by the master's citizen code. It flags conflicting rows for deletion,
 * builds one fact record from dimension lookups plus the links filled by handleVinculacaoCidadao,
 * and writes it with insertOrUpdate. The key that write returns is then stored in every grouping
 * row inserted or repointed for that citizen, and the grouping table's cache is invalidated before
 * the next citizen.
 */
package br.gov.alnovex.report.business.impl.etl.stages.grupocidadao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCidadaoPecGrupo.tbDimCidadaoPecGrupo;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec.tbFatCidadaoPec;

import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoEquipeService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoUnidadeSaudeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoIdentidadeGeneroService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSexoService;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.pec.model.enums.IdentidadeGeneroDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.mysema.query.Tuple;

import java.sql.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * Spring component whose collaborators are all injected; the fields hold only services, so no
 * state carries over from one citizen to the next.
 */
@Component
public class DimensaoCidadaoGrupoProcess {

	@Inject
	private SQLContext sqlContext;

	@Inject
	private EtlSequenceManager etlSequenceManager;

	@Inject
	private ReportEtlCachContext reportEtlCachContext;

	@Inject
	private DimensaoSexoService dimensaoSexoService;

	@Inject
	private DimensaoTempoService dimensaoTempoService;

	@Inject
	private DimensaoEquipeService dimensaoEquipeService;

	@Inject
	private DimensaoUnidadeSaudeService dimensaoUnidadeSaudeService;

	@Inject
	private DimensaoIdentidadeGeneroService dimensaoIdGeneroService;


	/**
	 * Citizens are handled one at a time in list order, each with its own queries and writes; an
	 * empty list does nothing. Any ETLException from a dimension lookup or write stops the loop
	 * and propagates, leaving earlier citizens already written.
	 */
	public void doProcess(ReportEtlContext reportEtlContext,
			List<DimensaoCidadaoGrupoDto> cidadaos) throws ETLException {

		for (DimensaoCidadaoGrupoDto cidadao : cidadaos) {

			Long coCidadao = cidadao.getCoCidadao();
			Long coCidadaoMaster = cidadao.getCoCidadaoMaster();
			// trimToNull turns blank or whitespace-only CPF and CNS into null, so such citizens
			// skip the orphan lookups and get no CPF or CNS grouping row; for example, "  "
			// becomes null.
			String nuCns = StringUtils.trimToNull(cidadao.getNuCns());
			String nuCpfCidadao = StringUtils.trimToNull(cidadao.getNuCpf());
			String nuUuidOrigem = cidadao.getNuUuidOrigem();
			String nuUuidUltimaFicha = cidadao.getNuUuidUltimaFicha();

			// Not trimmed. It is the CNS written to the fact row, while the trimmed nuCns above
			// drives the lookups and the CNS grouping row.
			String nuCnsMaster = cidadao.getNuCnsMaster();


			String noCidadao = cidadao.getNoCidadao();
			String noSocial = cidadao.getNoSocial();
			Date dtNascimento = cidadao.getDtNascimento();

			String noSexo = cidadao.getNoSexo();
			// Enum.valueOf needs an exact constant name, so any other non-empty text throws
			// IllegalArgumentException; a null or empty name gives a null sex code.
			Long coSexo = StringUtils.isNotEmpty(noSexo) ? Sexo.valueOf(
					noSexo).getId() : null;

			String nuTelefoneCelular = cidadao.getNuTelefoneCelular();

			Integer stFaleceu = cidadao.getStFaleceu();

			String tpIdentidadeGenero = cidadao.getTpIdentidadeGenero();
			// Only null is skipped here; any other value, including an empty string, goes to
			// Enum.valueOf and must match a constant name exactly.
			Long nuIdentifierIdGenero = tpIdentidadeGenero != null ? IdentidadeGeneroDbEnum.valueOf(
					tpIdentidadeGenero).getId() : null;

			Long coSeqFatRelOpCidadaoByCns = null;
			Long coSeqFatRelOpCidadao = null;
			Long coSeqFatRelOpCidadaoByCpf = null;

			// MESCLANDO CADASTROS CIDADAO - MASTER
			if (nuCpfCidadao != null) {
				// Looks only at fact rows with no citizen code that carry this CPF; uniqueResult
				// expects at most one such row.
				coSeqFatRelOpCidadaoByCpf = sqlContext
						.newQuery()
						.from(tbFatCidadaoPec.tbFatCidadaoPec)
						.where(
								tbFatCidadaoPec.nuCpfCidadao.eq(nuCpfCidadao)
										.and(tbFatCidadaoPec.coCidadao
												.isNull()))
						.uniqueResult(tbFatCidadaoPec.coSeqFatCidadaoPec);
			}

			if (nuCns != null) {
				coSeqFatRelOpCidadaoByCns = sqlContext
						.newQuery()
						.from(tbFatCidadaoPec.tbFatCidadaoPec)
						.where(
								tbFatCidadaoPec.nuCns.eq(nuCns)
										.and(tbFatCidadaoPec.coCidadao
												.isNull()))
						.uniqueResult(tbFatCidadaoPec.coSeqFatCidadaoPec);
			}

			// singleResult takes the first match, so several fact rows for the master do not fail;
			// the result is null when the master has none yet.
			coSeqFatRelOpCidadao = sqlContext.newQuery()
					.from(tbFatCidadaoPec.tbFatCidadaoPec)
					.where(tbFatCidadaoPec.coCidadao.eq(coCidadaoMaster))
					.singleResult(tbFatCidadaoPec.coSeqFatCidadaoPec);

			// An orphan CPF row that is not the master's row is marked for deletion and re-lookup,
			// so the master's row absorbs it. Example: CPF row 10, master row 7, so row 10 is
			// flagged and row 7 kept.
			if (coSeqFatRelOpCidadaoByCpf != null && coSeqFatRelOpCidadao != null
					&& !coSeqFatRelOpCidadaoByCpf.equals(coSeqFatRelOpCidadao)) {
				sqlContext
						.update(tbFatCidadaoPec.tbFatCidadaoPec)
						.set(tbFatCidadaoPec.stDeletar, 1)
						.set(tbFatCidadaoPec.stLookupEtl, 1)
						.where(tbFatCidadaoPec.coSeqFatCidadaoPec
								.eq(coSeqFatRelOpCidadaoByCpf)).execute();
			}

			// Same rule for the orphan CNS row; compareTo gives the same result as equals for two
			// non-null Longs.
			if (coSeqFatRelOpCidadaoByCns != null
					&& coSeqFatRelOpCidadao != null
					&& coSeqFatRelOpCidadaoByCns.compareTo(coSeqFatRelOpCidadao) != 0) {

				sqlContext
					.update(tbFatCidadaoPec.tbFatCidadaoPec)
					.set(tbFatCidadaoPec.stDeletar, 1)
					.set(tbFatCidadaoPec.stLookupEtl, 1)
					.where(tbFatCidadaoPec.coSeqFatCidadaoPec
							.eq(coSeqFatRelOpCidadaoByCns)).execute();
			}

			// When the master has no fact row, an orphan row is reused as its key, with CPF taking
			// precedence over CNS. Example: CPF row 10, CNS row 12, no master row, so the key
			// becomes 10, and row 12 is not flagged because both flag checks above need a master
			// row.
			if (coSeqFatRelOpCidadaoByCpf != null
					&& coSeqFatRelOpCidadao == null) {
				coSeqFatRelOpCidadao = coSeqFatRelOpCidadaoByCpf;
			} else if (coSeqFatRelOpCidadaoByCns != null
					&& coSeqFatRelOpCidadao == null) {
				coSeqFatRelOpCidadao = coSeqFatRelOpCidadaoByCns;
			}

			// INSERT CIDADAO MASTER
			Record record = new Record(tbFatCidadaoPec.tbFatCidadaoPec);

			// The key chosen above, or null when none of the three lookups found a row.
			record.set(tbFatCidadaoPec.coSeqFatCidadaoPec,
							coSeqFatRelOpCidadao);

			record.set(tbFatCidadaoPec.coCidadao, coCidadaoMaster);

			record.set(tbFatCidadaoPec.coDimSexo,
					dimensaoSexoService.lookup(reportEtlContext, coSexo));

			record.set(tbFatCidadaoPec.coDimTempoNascimento,
					dimensaoTempoService.lookup(reportEtlContext, dtNascimento));

			record.set(tbFatCidadaoPec.noCidadao, noCidadao);

			record.set(tbFatCidadaoPec.noSocialCidadao, noSocial);

			// The master's CNS goes on the fact row, not the member's trimmed CNS.
			record.set(tbFatCidadaoPec.nuCns, nuCnsMaster);

			record.set(tbFatCidadaoPec.nuCpfCidadao, nuCpfCidadao);

			record.set(tbFatCidadaoPec.nuTelefoneCelular, nuTelefoneCelular);

			record.set(tbFatCidadaoPec.stFaleceu, stFaleceu);

			// Set to 1 on the written row, as on the rows flagged above.
			record.set(tbFatCidadaoPec.stLookupEtl, 1);

			record.set(tbFatCidadaoPec.coDimIdentidadeGenero,
					dimensaoIdGeneroService.lookup(reportEtlContext, nuIdentifierIdGenero));

			// Must run before insertOrUpdate so the linked unit and team keys, or their clearing,
			// go out in the same write.
			handleVinculacaoCidadao(reportEtlContext, cidadao, record);

			// The returned key overwrites the local value and is the fact row id stored in
			// coFatCidadaoPec of every grouping row below.
			coSeqFatRelOpCidadao = reportEtlContext
					.insertOrUpdate(record);

			// Verifica registros para serem excluidos
			if (coCidadao.compareTo(coCidadaoMaster) != 0) {
				// Both codes must be non-null for compareTo. When the citizen is not its own
				// master, every fact row still carrying the member's own code is flagged for
				// deletion. For example, member 3 with master 9 flags all rows with citizen code
				// 3.
				sqlContext.update(tbFatCidadaoPec.tbFatCidadaoPec)
						.where(tbFatCidadaoPec.coCidadao.eq(coCidadao))
						.set(tbFatCidadaoPec.stLookupEtl, 1)
						.set(tbFatCidadaoPec.stDeletar, 1)
						.execute();
			}

			if(nuCpfCidadao != null){
				
				// Looks for an existing grouping row for this member with this CPF and type CPF;
				// uniqueResult expects at most one.
				Tuple tupleDim = sqlContext
					.newQuery()
					.from(tbDimCidadaoPecGrupo.tbDimCidadaoPecGrupo)
					.where(
							tbDimCidadaoPecGrupo.coCidadao.eq(coCidadao)
									.and(tbDimCidadaoPecGrupo.coIdentificacao
											.eq(nuCpfCidadao))
									.and(tbDimCidadaoPecGrupo.tpIdentificacao
											.eq(ETLConstants.TipoIdentificacao.CPF
													.getValue())))
					.uniqueResult(
							tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo,
							tbDimCidadaoPecGrupo.coCidadaoMaster,
							tbDimCidadaoPecGrupo.coIdentificacao);
	
				// No row yet: a new id is taken from the column's sequence, and the CPF is linked
				// to the member, its master and the fact row just written.
				if (tupleDim == null) {
					
					Record record1 = new Record(
							tbDimCidadaoPecGrupo.tbDimCidadaoPecGrupo);
	
					record1.set(
									tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo,
									etlSequenceManager
											.sequenceNextValue(TableColumnSequences
													.sequenceOfColumn(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo)));
	
					record1.set(
							tbDimCidadaoPecGrupo.coIdentificacao,
							nuCpfCidadao);
					record1.set(
							tbDimCidadaoPecGrupo.tpIdentificacao,
							ETLConstants.TipoIdentificacao.CPF.getValue());
					record1.set(tbDimCidadaoPecGrupo.coFatCidadaoPec,
									coSeqFatRelOpCidadao);
					record1.set(tbDimCidadaoPecGrupo.coCidadao, coCidadao);
					record1.set(tbDimCidadaoPecGrupo.coCidadaoMaster, coCidadaoMaster);
					reportEtlContext.insert(record1);
	
				} else {
					Long dimCoCidadaoMaster = (Long) tupleDim.get(tbDimCidadaoPecGrupo.coCidadaoMaster);
					Long coSeqDimCidadaoGrupo = (Long) tupleDim.get(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo);
	
					// An existing row is repointed only when it has both an id and a stored master
					// that differs from the current master. The identifier written back is the
					// same CPF it was matched on.
					if(dimCoCidadaoMaster != null && coSeqDimCidadaoGrupo != null &&
					   !dimCoCidadaoMaster.equals(coCidadaoMaster)){
						sqlContext
								.update(tbDimCidadaoPecGrupo.tbDimCidadaoPecGrupo)
								.where(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo.eq(coSeqDimCidadaoGrupo))
								.set(tbDimCidadaoPecGrupo.coCidadaoMaster, coCidadaoMaster)
								.set(tbDimCidadaoPecGrupo.coIdentificacao, nuCpfCidadao)
								.set(tbDimCidadaoPecGrupo.coFatCidadaoPec, coSeqFatRelOpCidadao)
								.execute();
					}
				}	
			}

			if(nuCns != null) {
				
				// Same lookup as for CPF, but matching the trimmed CNS with type CNS.
				Tuple tupleDim = sqlContext
					.newQuery()
					.from(tbDimCidadaoPecGrupo.tbDimCidadaoPecGrupo)
					.where(
							tbDimCidadaoPecGrupo.coCidadao.eq(coCidadao)
							.and(tbDimCidadaoPecGrupo.coIdentificacao.eq(nuCns))
							.and(tbDimCidadaoPecGrupo.tpIdentificacao.eq(ETLConstants.TipoIdentificacao.CNS.getValue())))
					.uniqueResult(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo,
							tbDimCidadaoPecGrupo.coCidadaoMaster,
							tbDimCidadaoPecGrupo.coIdentificacao);
	
				if (tupleDim == null) {
					
					Record record1 = new Record(tbDimCidadaoPecGrupo.tbDimCidadaoPecGrupo);
	
					record1.set(
								tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo,
								etlSequenceManager
										.sequenceNextValue(TableColumnSequences
												.sequenceOfColumn(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo)));
	
					record1.set(tbDimCidadaoPecGrupo.coIdentificacao, nuCns);
					record1.set(tbDimCidadaoPecGrupo.tpIdentificacao, ETLConstants.TipoIdentificacao.CNS.getValue());
					record1.set(tbDimCidadaoPecGrupo.coFatCidadaoPec,
									coSeqFatRelOpCidadao);
					record1.set(tbDimCidadaoPecGrupo.coCidadao, coCidadao);
					record1.set(tbDimCidadaoPecGrupo.coCidadaoMaster, coCidadaoMaster);
					reportEtlContext.insert(record1);
	
				} else {
					
					Long dimCoCidadaoMaster = (Long) tupleDim.get(tbDimCidadaoPecGrupo.coCidadaoMaster);
					Long coSeqDimCidadaoGrupo = (Long) tupleDim.get(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo);
					String nuCnsDim = (String) tupleDim.get(tbDimCidadaoPecGrupo.coIdentificacao);
	
					if(!nuCnsDim.equals(nuCns)) {
						Record record1 = new Record(tbDimCidadaoPecGrupo.tbDimCidadaoPecGrupo);
						
						record1.set(
									tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo,
									etlSequenceManager.sequenceNextValue(TableColumnSequences
													.sequenceOfColumn(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo)));
	
						record1.set(tbDimCidadaoPecGrupo.coIdentificacao, nuCns);
						record1.set(tbDimCidadaoPecGrupo.tpIdentificacao, ETLConstants.TipoIdentificacao.CNS.getValue());
						record1.set(tbDimCidadaoPecGrupo.coFatCidadaoPec, coSeqFatRelOpCidadao);
						record1.set(tbDimCidadaoPecGrupo.coCidadao, coCidadao);
						record1.set(tbDimCidadaoPecGrupo.coCidadaoMaster, coCidadaoMaster);
						
						reportEtlContext.insert(record1);
					}
					
					
					// Repoints the matched row when the master changed, for example from stored
					// master 5 to current master 9, along with the fact row id.
					if(dimCoCidadaoMaster.compareTo(coCidadaoMaster) != 0) {
						sqlContext
								.update(tbDimCidadaoPecGrupo.tbDimCidadaoPecGrupo)
								.where(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo.eq(coSeqDimCidadaoGrupo))
								.set(tbDimCidadaoPecGrupo.coCidadaoMaster, coCidadaoMaster)
								.set(tbDimCidadaoPecGrupo.coIdentificacao, nuCns)
								.set(tbDimCidadaoPecGrupo.coFatCidadaoPec, coSeqFatRelOpCidadao)
								.execute();
					}
						
				}	
			}

			// The last-form UUID only gates this step; only the origin UUID is stored.
			if(nuUuidOrigem != null && nuUuidUltimaFicha != null) {
				
				// Matches on citizen and type alone, not on the UUID value, so each member keeps a
				// single UUID row whose value is rewritten when the origin changes.
				Tuple tupleDim = sqlContext
						.newQuery()
						.from(tbDimCidadaoPecGrupo.tbDimCidadaoPecGrupo)
						.where(
								tbDimCidadaoPecGrupo.coCidadao.eq(coCidadao)
								.and(tbDimCidadaoPecGrupo.tpIdentificacao.eq(ETLConstants.TipoIdentificacao.UUID.getValue())))
						.uniqueResult(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo,
								tbDimCidadaoPecGrupo.coCidadaoMaster,
								tbDimCidadaoPecGrupo.coIdentificacao);

				if (tupleDim == null) {
					
					Record record1 = new Record(tbDimCidadaoPecGrupo.tbDimCidadaoPecGrupo);
	
					record1.set(
								tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo,
								etlSequenceManager.sequenceNextValue(TableColumnSequences
												.sequenceOfColumn(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo)));
	
					record1.set(tbDimCidadaoPecGrupo.coIdentificacao, nuUuidOrigem);
					record1.set(tbDimCidadaoPecGrupo.tpIdentificacao, ETLConstants.TipoIdentificacao.UUID.getValue());
					record1.set(tbDimCidadaoPecGrupo.coFatCidadaoPec, coSeqFatRelOpCidadao);
					record1.set(tbDimCidadaoPecGrupo.coCidadao, coCidadao);
					record1.set(tbDimCidadaoPecGrupo.coCidadaoMaster, coCidadaoMaster);
					reportEtlContext.insert(record1);
	
				} else {
					Long dimCidadaoMaster = (Long) tupleDim.get(tbDimCidadaoPecGrupo.coCidadaoMaster);
					String dimcoIdentificacao = (String) tupleDim.get(tbDimCidadaoPecGrupo.coIdentificacao);
					
					// Rewrites the row when either the master or the stored UUID differs. Example:
					// stored "a", current origin "b", so the row is updated to "b" with the
					// current master and fact row.
					if(dimCidadaoMaster.compareTo(coCidadaoMaster) != 0 ||
					   !dimcoIdentificacao.equals(nuUuidOrigem)	
					){
						sqlContext
						.update(tbDimCidadaoPecGrupo.tbDimCidadaoPecGrupo)
						.where(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo.eq(tupleDim.get(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo)))
						.set(tbDimCidadaoPecGrupo.coCidadaoMaster, coCidadaoMaster)
						.set(tbDimCidadaoPecGrupo.coIdentificacao, nuUuidOrigem)
						.set(tbDimCidadaoPecGrupo.coFatCidadaoPec, coSeqFatRelOpCidadao)
						.execute();
					}
				}
			}

			// Runs once per citizen after all of its grouping writes, whether or not any row was
			// written.
			reportEtlCachContext.invalidate(tbDimCidadaoPecGrupo.tbDimCidadaoPecGrupo);
		}
	}


	/**
	 * Fills the fact record's linked health unit and team. They are set only when the CNES is not
	 * blank, and the team is then looked up with whatever INE is present. A death or territory
	 * exit flag clears both afterwards, so clearing wins over a link set just before. When the
	 * CNES is blank and no flag holds, neither column is touched on the record.
	 */
	private void handleVinculacaoCidadao(ReportEtlContext reportEtlContext, DimensaoCidadaoGrupoDto cidadaoDto, Record record) throws ETLException {

		String cnesUnidadeSaudeVinculada = cidadaoDto.getNuCnes();
		String ineEquipeVinculada = cidadaoDto.getNuIne();
		Integer stSaidaCadastroObito = cidadaoDto.getStSaidaCadastroObito();
		Integer stSaidaCadastroTerritorio = cidadaoDto.getStSaidaCadastroTerritorio();

		if (StringUtils.isNotBlank(cnesUnidadeSaudeVinculada)) {
			record.set(tbFatCidadaoPec.coDimUnidadeSaudeVinc,
					dimensaoUnidadeSaudeService.lookupOrInsert(reportEtlContext, cnesUnidadeSaudeVinculada));
			record.set(tbFatCidadaoPec.coDimEquipeVinc,
					dimensaoEquipeService.lookupOrInsert(reportEtlContext, ineEquipeVinculada));
		}

		// Decided by QueryDslSqlHelper.isTrue on each exit flag; either one is enough to clear
		// both links.
		boolean shouldSetNullVinculacao = QueryDslSqlHelper.isTrue(stSaidaCadastroObito) || QueryDslSqlHelper.isTrue(stSaidaCadastroTerritorio);

		if (shouldSetNullVinculacao) {
			record.setNull(tbFatCidadaoPec.coDimUnidadeSaudeVinc);
			record.setNull(tbFatCidadaoPec.coDimEquipeVinc);
		}

	}
}
