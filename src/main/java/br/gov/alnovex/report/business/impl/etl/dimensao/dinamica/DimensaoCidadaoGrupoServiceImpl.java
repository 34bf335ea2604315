/*
 * Resolves a citizen, identified by CNS, CPF or UUID, to a row id in tbFatCidadaoPec, using
 * tbDimCidadaoPecGrupo as the map from each identifier to its fact row. The public overloads all
 * funnel into the private lookup, which tries the identifiers in the order CNS, CPF, UUID through
 * innerLookup. When a row is found it queues an update that sets stLookupEtl to 1 on that fact
 * row. Otherwise it creates a new fact row with one group row per identifier. All writes are
 * queued on the caller's ReportEtlContext, and new keys come from EtlSequenceManager.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCidadaoPecGrupo.tbDimCidadaoPecGrupo;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec.tbFatCidadaoPec;
import static br.gov.bradebex.esus.sql.TableColumnSequences.sequenceOfColumn;

import br.gov.alnovex.report.business.api.etl.ETLConstants.TipoIdentificacao;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ETLRolbackException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.context.UpdateRecord;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;

import com.mysema.query.types.expr.BooleanExpression;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

@Stateless
public class DimensaoCidadaoGrupoServiceImpl {

	@Inject
	SQLContext sqlContext;

	@Inject
	ReportEtlCachContext reportEtlCachContext;

	@Inject
	private EtlSequenceManager etlSequenceManager;

	public Long lookup(final ReportEtlContext reportEtlContext, final String cns) throws ETLException {
		return lookup(reportEtlContext, cns, null, null);
	}
	
	public Long lookup(final ReportEtlContext reportEtlContext, final String cns, final String uuId) throws ETLException {
		return lookup(reportEtlContext, cns, uuId, null);
	}

	public Long lookupByCnsCpf(final ReportEtlContext reportEtlContext, final String cns, final String cpfCidadao) throws ETLException {
		return lookup(reportEtlContext, cns, null, cpfCidadao);
	}

	public Long lookupByCnsCpf(final ReportEtlContext reportEtlContext, final String cns, final String uuid, final String cpfCidadao) throws ETLException {
		return lookup(reportEtlContext, cns, uuid, cpfCidadao);
	}

	/**
	 * The first identifier that resolves wins, and later ones are not queried. For example, with
	 * cns "123", no CPF and uuId "u1": innerLookup("123") returns null, the CPF step is skipped,
	 * innerLookup("u1") returns 42, the row is flagged and 42 is returned. With no usable
	 * identifier at all it returns null and writes nothing.
	 */
	private Long lookup(final ReportEtlContext reportEtlContext, String cns, final String uuId, String cpfCidadao) throws ETLException {
		Long id = null;
		
		// A CNS that is exactly a zero followed by trailing spaces counts as no CNS, so it is
		// neither searched nor stored on a new row.
		if(StringUtils.isNotEmpty(cns) && "0              ".equals(cns)){
			cns = null;
		}
		
		if(StringUtils.isNotEmpty(cns)){
			id = innerLookup(reportEtlContext, cns);
		}
		
		// The CPF gets the same treatment with its own padded zero.
		if(StringUtils.isNotEmpty(cpfCidadao) && "0          ".equals(cpfCidadao)){
			cpfCidadao = null;
		}
		
		if(id == null && StringUtils.isNotEmpty(cpfCidadao)){
			id = innerLookup(reportEtlContext, cpfCidadao);
		}
		
		if(id == null && uuId != null) {
			id = innerLookup(reportEtlContext,uuId);
		}

		// On a match no group rows are added; the existing fact row is only flagged, and the CPF
		// is written onto it when one was given.
		if(id != null){
			if(StringUtils.isNotEmpty(cpfCidadao)){
				inserirCpfEMarcarParaReprocessamento(reportEtlContext, id, cpfCidadao);
			} else {
				marcarParaReprocessamento(reportEtlContext,id);
			}
		} else {
			// A new fact row is created only if at least one identifier survived the checks above.
			if(StringUtils.isNotEmpty(cns) || uuId != null || StringUtils.isNotEmpty(cpfCidadao)){
				id = createFatCidadaoPec(reportEtlContext, cns, uuId, cpfCidadao);
			}
		}

		return id;
	}

	/**
	 * Takes a fresh fact id from the sequence and queues the fact insert carrying the CNS and CPF.
	 * It then queues one tbDimCidadaoPecGrupo row per non-null identifier, each with its own
	 * sequence id, its type and the shared fact id. It returns the fact id.
	 */
	private Long createFatCidadaoPec(final ReportEtlContext reportEtlContext, final String cns, final String uuId, final String cpfCidadao) throws ETLRolbackException {
		Long coSeqFatCidadaoPec = etlSequenceManager.sequenceNextValue(sequenceOfColumn(tbFatCidadaoPec.coSeqFatCidadaoPec));
		
		Record record = new Record(tbFatCidadaoPec);
		record.set(tbFatCidadaoPec.coSeqFatCidadaoPec, coSeqFatCidadaoPec);
		record.set(tbFatCidadaoPec.nuCns, cns);
		record.set(tbFatCidadaoPec.nuCpfCidadao, cpfCidadao);
		record.set(tbFatCidadaoPec.stLookupEtl, 1);

		// The fact row is queued before its group rows, which reference its id through
		// coFatCidadaoPec.
		reportEtlContext.insertBatch(record);

		// The new id is also cached under the string form of a one-element list holding the
		// equality predicate on the trimmed CPF. The CNS and UUID blocks below do the same.
		if(cpfCidadao != null){
			Record record2 = new Record(tbDimCidadaoPecGrupo);
			record2.set(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo,etlSequenceManager.sequenceNextValue(sequenceOfColumn(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo)));
			record2.set(tbDimCidadaoPecGrupo.coFatCidadaoPec, coSeqFatCidadaoPec);
			// CPF and CNS are trimmed before storing, matching the trimming that innerLookup
			// applies before it searches.
			record2.set(tbDimCidadaoPecGrupo.coIdentificacao, StringUtils.trim(cpfCidadao));
			record2.set(tbDimCidadaoPecGrupo.tpIdentificacao, TipoIdentificacao.CPF.getValue());
			reportEtlContext.insertBatch(record2);

			List<BooleanExpression> eqs = new ArrayList<BooleanExpression>();
			eqs.add(tbDimCidadaoPecGrupo.coIdentificacao.eq(StringUtils.trim(cpfCidadao)));
			reportEtlCachContext.put(tbDimCidadaoPecGrupo, eqs.toString(), coSeqFatCidadaoPec);
		}

		if(cns != null){
			Record record2 = new Record(tbDimCidadaoPecGrupo);
			record2.set(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo,etlSequenceManager.sequenceNextValue(sequenceOfColumn(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo)));
			record2.set(tbDimCidadaoPecGrupo.coFatCidadaoPec, coSeqFatCidadaoPec);
			record2.set(tbDimCidadaoPecGrupo.coIdentificacao, StringUtils.trim(cns));
			record2.set(tbDimCidadaoPecGrupo.tpIdentificacao, TipoIdentificacao.CNS.getValue());
			reportEtlContext.insertBatch(record2);

			List<BooleanExpression> eqs = new ArrayList<BooleanExpression>();
			eqs.add(tbDimCidadaoPecGrupo.coIdentificacao.eq(StringUtils.trim(cns)));
			reportEtlCachContext.put(tbDimCidadaoPecGrupo, eqs.toString(), coSeqFatCidadaoPec);
		}
		
		if(uuId != null) {
			Record record2 = new Record(tbDimCidadaoPecGrupo);
			record2.set(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo,etlSequenceManager.sequenceNextValue(sequenceOfColumn(tbDimCidadaoPecGrupo.coSeqDimCidadaoPecGrupo)));
			record2.set(tbDimCidadaoPecGrupo.coFatCidadaoPec, coSeqFatCidadaoPec);
			// The UUID is stored as given, without trimming.
			record2.set(tbDimCidadaoPecGrupo.coIdentificacao, uuId);
			record2.set(tbDimCidadaoPecGrupo.tpIdentificacao, TipoIdentificacao.UUID.getValue());
			reportEtlContext.insertBatch(record2);

			List<BooleanExpression> eqs = new ArrayList<BooleanExpression>();
			eqs.add(tbDimCidadaoPecGrupo.coIdentificacao.eq(uuId));
			reportEtlCachContext.put(tbDimCidadaoPecGrupo, eqs.toString(), coSeqFatCidadaoPec);
		}

		return coSeqFatCidadaoPec;
	}

	/**
	 * Queues a single update keyed by the fact id that sets the CPF and the stLookupEtl flag
	 * together.
	 */
	private void inserirCpfEMarcarParaReprocessamento(final ReportEtlContext reportEtlContext, final Long id, final String cpfCidadao) {

		UpdateRecord record = new UpdateRecord(tbFatCidadaoPec);
		record.set(tbFatCidadaoPec.stLookupEtl, 1);
		record.set(tbFatCidadaoPec.nuCpfCidadao, cpfCidadao);
		record.addCondition(tbFatCidadaoPec.coSeqFatCidadaoPec.eq(id));
		reportEtlContext.updateBatch(record);
	}

	private void marcarParaReprocessamento(final ReportEtlContext reportEtlContext, final Long id) {
		
		UpdateRecord record = new UpdateRecord(tbFatCidadaoPec);
		record.set(tbFatCidadaoPec.stLookupEtl, 1);
		record.addCondition(tbFatCidadaoPec.coSeqFatCidadaoPec.eq(id));
		reportEtlContext.updateBatch(record);
	}

	/**
	 * Blank or whitespace-only codes return null without a query. The predicate matches only on
	 * coIdentificacao and not on tpIdentificacao, so a code matches a group row of any
	 * identification type.
	 */
	private Long innerLookup(final ReportEtlContext reportEtlContext,String codigo) throws ETLException {

		codigo = StringUtils.trimToNull(codigo);

		if (codigo == null){
			return null;
		}

		SettingsLookupProcess settings = new SettingsLookupProcess()
		.table(tbDimCidadaoPecGrupo)
		.result(tbDimCidadaoPecGrupo.coFatCidadaoPec)
		.predicate(tbDimCidadaoPecGrupo.coIdentificacao.eq(codigo));

		return (Long) reportEtlContext.lookup(settings);

	}

}
