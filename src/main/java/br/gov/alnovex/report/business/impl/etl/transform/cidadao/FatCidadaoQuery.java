/*
 * Reads and writes rows of the citizen fact table through QueryDSL SQL for the timeline step. A
 * caller can take the lowest and highest pending ids, list pending ids in that range, and load one
 * pending row by id or every row matching CPF, CNS or origin UUID keys. Each read maps tuples of
 * one shared column projection into FatCidadaoDto. Once origins are computed, saveChanges builds
 * one update per DTO that sets both status columns and writes back only the node fields marked
 * modified, while deleteByIds removes rows by id.
 */
package br.gov.alnovex.report.business.impl.etl.transform.cidadao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao.tbFatCidadao;

import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.context.UpdateRecord;
import br.gov.alnovex.report.business.impl.etl.transform.cidadao.FatCidadaoDto.NodeData;
import br.gov.alnovex.report.business.impl.etl.transform.cidadao.FatCidadaoDto.NodeData.FieldNamesEnum;
import br.gov.alnovex.report.business.impl.etl.transform.cidadao.SearchKey.Type;
import br.gov.alnovex.report.business.impl.etl.transform.familia.FamiliaControleProcessamentoArvoreConstants;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.types.Expression;
import com.mysema.query.types.Predicate;
import com.mysema.query.types.Projections;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.NumberExpression;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Component;

@Component
public class FatCidadaoQuery {

	/**
	 * Injected through the constructor; every select, delete and update built here starts from
	 * this context.
	 */
	private final SQLContext sqlContext;

	/**
	 * Built once when the class loads and shared by every read, so all DTOs are mapped from the
	 * same column list.
	 */
	private static final Expression<Tuple> SELECT_EXPRESSION = selectExpression();
	
	/**
	 * Returns the id bounds of rows whose timeline status is in the pending set, taken from a
	 * single aggregate row. When no row is pending, SQL MIN and MAX give null, so both members of
	 * the pair are null.
	 */
	public Pair<Long, Long> findMinMaxPendingProcessingIds() {
		
		NumberExpression<Long> colMin = tbFatCidadao.coSeqFatCidadao.min();
		NumberExpression<Long> colMax = tbFatCidadao.coSeqFatCidadao.max();
		
		Tuple result = this.sqlContext.newQuery()
				.from(tbFatCidadao)
				.where(tbFatCidadao.stProcessoLinhaTempo.in(CidadaoControleProcessamentoArvoreConstants.PENDENTES_DE_PROCESSAMENTO))
				.uniqueResult(colMin, colMax);
		
		Long min = result.get(colMin);
		Long max = result.get(colMax);
				
		return new ImmutablePair<>(min, max);
	}

	/**
	 * Matches the id and the pending status in the same WHERE clause, so a row that is no longer
	 * pending yields no tuple.
	 */
	public FatCidadaoDto findPendingProcessingById(Long id) {
		return FatCidadaoDtoTupleMapper.fatCidadaoTupleToDto(
				this.sqlContext.newQuery()
				.from(tbFatCidadao)
				.where(tbFatCidadao.coSeqFatCidadao.eq(id)
				.and(tbFatCidadao.stProcessoLinhaTempo.in(CidadaoControleProcessamentoArvoreConstants.PENDENTES_DE_PROCESSAMENTO)))
				.uniqueResult(SELECT_EXPRESSION));
	}

	public List<FatCidadaoDto> findAllByKeys(Map<Type, List<String>> keysByType) {
		
		// Starts null so the first non-empty key list becomes the whole condition and later ones
		// are OR-ed onto it. For example, {CPF:[a,b], CNS:[c]} gives nuCpfCidadao IN (a,b) OR
		// nuCns IN (c).
		BooleanExpression conditions = null;
		
		for (Entry<Type, List<String>> entry : keysByType.entrySet()) {
			
			Type type = entry.getKey();
			List<String> keys = entry.getValue();
			
			// Skips null and empty lists so that no empty IN clause is built.
			if (keys == null || keys.isEmpty()) {
				continue;
			}
			
			BooleanExpression keyCondition = null;
			
			if (type == Type.CPF) {
				keyCondition = tbFatCidadao.nuCpfCidadao.in(keys);
			} else if (type == Type.CNS) {
				keyCondition = tbFatCidadao.nuCns.in(keys);
			} else if (type == Type.UUID_ORIGEM) {
				keyCondition = tbFatCidadao.nuUuidFichaOrigem.in(keys);
			}
			
			conditions = conditions == null ? keyCondition : conditions.or(keyCondition);
		}
		
		// Reached when the map is empty or every list is empty; it returns without querying rather
		// than running a select with no filter.
		if (conditions == null) {
			
			return Collections.emptyList();
		}
		
		return findAllCommon(conditions);
	}
	
	/**
	 * Runs the shared projection under the given predicate and maps each tuple to a DTO, keeping
	 * the order the database returns.
	 */
	private List<FatCidadaoDto> findAllCommon(Predicate condition) {
		
		return this.sqlContext.newQuery()
				.from(tbFatCidadao)
				.where(condition)
				.list(SELECT_EXPRESSION)
				.stream()
				.map(FatCidadaoDtoTupleMapper::fatCidadaoTupleToDto)
				.collect(Collectors.toList());
	}

	public FatCidadaoQuery(final SQLContext sqlContext) {
		this.sqlContext = sqlContext;
	}

	/**
	 * Lists only the ids of pending rows between the two bounds, both included as in SQL BETWEEN.
	 * The pair from findMinMaxPendingProcessingIds can serve as those bounds.
	 */
	public List<Long> findPendingProcessingIds(Long minId, Long maxId) {
		
		return this.sqlContext.newQuery()
				.from(tbFatCidadao)
				.where(tbFatCidadao.coSeqFatCidadao.between(minId, maxId)
				.and(tbFatCidadao.stProcessoLinhaTempo.in(CidadaoControleProcessamentoArvoreConstants.PENDENTES_DE_PROCESSAMENTO)))
				.list(tbFatCidadao.coSeqFatCidadao);
	}
	
	/**
	 * Lists the columns FatCidadaoDtoTupleMapper receives: identity, keys, dimension ids, the
	 * parent, root and validity columns of the main, equipe, municipio and unidade saude nodes,
	 * and both status columns. Adding a column here does not by itself put it in the DTO.
	 */
	private static Expression<Tuple> selectExpression() {

		return Projections.tuple(new Expression<?>[]{
				tbFatCidadao.coSeqFatCidadao, 
				tbFatCidadao.nuUuidFicha, 
				tbFatCidadao.nuUuidFichaOrigem, 
				tbFatCidadao.coDimTempo, 
				tbFatCidadao.nuCpfCidadao, 
				tbFatCidadao.nuCns, 
				tbFatCidadao.coDimEquipe, 
				tbFatCidadao.coDimMunicipio, 
				tbFatCidadao.coDimUnidadeSaude, 
				tbFatCidadao.coFatCidadaoPai1, 
				tbFatCidadao.coFatCidadaoPai2, 
				tbFatCidadao.coFatCidadaoRaiz, 
				tbFatCidadao.coDimTempoValidade, 
				tbFatCidadao.coDimLinhaTempoValidade, 
				tbFatCidadao.coFatCidadaoPai1Equipe, 
				tbFatCidadao.coFatCidadaoPai2Equipe, 
				tbFatCidadao.coFatCidadaoRaizEquipe, 
				tbFatCidadao.coDimTempoValddEquipe, 
				tbFatCidadao.coDimLinhaTempoValddEqup, 
				tbFatCidadao.coFatCidadaoPai1Municipio, 
				tbFatCidadao.coFatCidadaoPai2Municipio, 
				tbFatCidadao.coFatCidadaoRaizMunicipio, 
				tbFatCidadao.coDimTempoValddMunicipio, 
				tbFatCidadao.coDimLinhaValddMunicipio, 
				tbFatCidadao.coFatCidadaoPai1UnddeSade, 
				tbFatCidadao.coFatCidadaoPai2UnddeSade, 
				tbFatCidadao.coFatCidadaoRaizUnddeSade, 
				tbFatCidadao.coDimTempoValddUniddSaud, 
				tbFatCidadao.coDimLnhVlddUniddSad, 
				tbFatCidadao.stProcessoLinhaTempo, 
				tbFatCidadao.stProcessoFamilia
		});
	}

	public void deleteByIds(List<Long> ids) {
		
		// Returns before building a DELETE when there is nothing to remove.
		if (ids == null || ids.isEmpty()) {
			
			return;
		}
		
		this.sqlContext.delete(tbFatCidadao)
				.where(tbFatCidadao.coSeqFatCidadao.in(ids))
				.execute();
	}

	/**
	 * Builds one UpdateRecord per DTO, keyed by its id, and hands each to context.update.
	 */
	public void saveChanges(ReportEtlContext context, List<FatCidadaoDto> nodes) {
		
		for (FatCidadaoDto fatCidadaoDto : nodes) {
			
			UpdateRecord updateRecord = new UpdateRecord(tbFatCidadao);
			updateRecord.addCondition(tbFatCidadao.coSeqFatCidadao.eq(fatCidadaoDto.getId()));
			// Sets both status columns on every record, even when no node field changed, so each
			// DTO passed in is written at least for its status.
			updateRecord.set(tbFatCidadao.stProcessoLinhaTempo, CidadaoControleProcessamentoArvoreConstants.CALCULADO);
			updateRecord.set(tbFatCidadao.stProcessoFamilia,  FamiliaControleProcessamentoArvoreConstants.PREPARAR_REGISTROS);
			
			// The four node writers only add SET clauses to this same record. Each targets its own
			// columns, so their order does not change the result.
			saveMainNodeChanges(fatCidadaoDto, updateRecord);
			
			saveEquipeNodeChanges(fatCidadaoDto, updateRecord);
			
			saveMunicipioNodeChanges(fatCidadaoDto, updateRecord);
			
			saveUnidadeSaudeNodeChanges(fatCidadaoDto, updateRecord);
			
			context.update(updateRecord);
		}
	}

	/**
	 * Copies into the main columns only the fields NodeData lists as modified: origin 1 goes to
	 * pai1, origin 2 to pai2, root to raiz, and the two validity fields to their own columns.
	 * Columns not listed keep their stored values, and an empty set adds nothing.
	 */
	private void saveMainNodeChanges(FatCidadaoDto fatCidadaoDto, UpdateRecord updateRecord) {
		
		NodeData mainNode = fatCidadaoDto.getMainNode();
		
		Set<FieldNamesEnum> modifiedFields = mainNode.getModifiedFields();
		
		if (modifiedFields.isEmpty()) { 

			return;
		}

		if (modifiedFields.contains(FieldNamesEnum.CO_ORIGEM_1)) {

			updateRecord.set(tbFatCidadao.coFatCidadaoPai1, mainNode.getCoOrigem1());
		}

		if (modifiedFields.contains(FieldNamesEnum.CO_ORIGEM_2)) {

			updateRecord.set(tbFatCidadao.coFatCidadaoPai2, mainNode.getCoOrigem2());
		}

		if (modifiedFields.contains(FieldNamesEnum.CO_DIM_TEMPO_VALIDADE)) {

			updateRecord.set(tbFatCidadao.coDimTempoValidade, mainNode.getCoDimTempoValidade());
		}

		if (modifiedFields.contains(FieldNamesEnum.CO_DIM_LINHA_TEMPO_VALIDADE)) {

			updateRecord.set(tbFatCidadao.coDimLinhaTempoValidade, mainNode.getCoDimLinhaTempoValidade());
		}
		
		if (modifiedFields.contains(FieldNamesEnum.CO_RAIZ)) {

			updateRecord.set(tbFatCidadao.coFatCidadaoRaiz, mainNode.getCoRaiz());
		}
	}
	
	/**
	 * Uses the same field mapping as the main node, written to the equipe column set.
	 */
	private void saveEquipeNodeChanges(FatCidadaoDto fatCidadaoDto, UpdateRecord updateRecord) {
		
		NodeData equipeNode = fatCidadaoDto.getEquipeNode();
		
		Set<FieldNamesEnum> modifiedFields = equipeNode.getModifiedFields();
		
		if (modifiedFields.isEmpty()) { 

			return;
		}

		if (modifiedFields.contains(FieldNamesEnum.CO_ORIGEM_1)) {

			updateRecord.set(tbFatCidadao.coFatCidadaoPai1Equipe, equipeNode.getCoOrigem1());
		}

		if (modifiedFields.contains(FieldNamesEnum.CO_ORIGEM_2)) {

			updateRecord.set(tbFatCidadao.coFatCidadaoPai2Equipe, equipeNode.getCoOrigem2());
		}

		if (modifiedFields.contains(FieldNamesEnum.CO_DIM_TEMPO_VALIDADE)) {

			updateRecord.set(tbFatCidadao.coDimTempoValddEquipe, equipeNode.getCoDimTempoValidade());
		}

		if (modifiedFields.contains(FieldNamesEnum.CO_DIM_LINHA_TEMPO_VALIDADE)) {
			
			updateRecord.set(tbFatCidadao.coDimLinhaTempoValddEqup, equipeNode.getCoDimLinhaTempoValidade());
		}
		
		if (modifiedFields.contains(FieldNamesEnum.CO_RAIZ)) {

			updateRecord.set(tbFatCidadao.coFatCidadaoRaizEquipe, equipeNode.getCoRaiz());
		}
	}

	/**
	 * Uses the same field mapping as the main node, written to the municipio column set.
	 */
	private void saveMunicipioNodeChanges(FatCidadaoDto fatCidadaoDto, UpdateRecord updateRecord) {
		
		NodeData municipioNode = fatCidadaoDto.getMunicipioNode();
		
		Set<FieldNamesEnum> modifiedFields = municipioNode.getModifiedFields();
		
		if (modifiedFields.isEmpty()) { 

			return;
		}

		if (modifiedFields.contains(FieldNamesEnum.CO_ORIGEM_1)) {

			updateRecord.set(tbFatCidadao.coFatCidadaoPai1Municipio, municipioNode.getCoOrigem1());
		}

		if (modifiedFields.contains(FieldNamesEnum.CO_ORIGEM_2)) {

			updateRecord.set(tbFatCidadao.coFatCidadaoPai2Municipio, municipioNode.getCoOrigem2());
		}

		if (modifiedFields.contains(FieldNamesEnum.CO_DIM_TEMPO_VALIDADE)) {

			updateRecord.set(tbFatCidadao.coDimTempoValddMunicipio, municipioNode.getCoDimTempoValidade());
		}

		if (modifiedFields.contains(FieldNamesEnum.CO_DIM_LINHA_TEMPO_VALIDADE)) {

			updateRecord.set(tbFatCidadao.coDimLinhaValddMunicipio, municipioNode.getCoDimLinhaTempoValidade());
		}
		
		if (modifiedFields.contains(FieldNamesEnum.CO_RAIZ)) {

			updateRecord.set(tbFatCidadao.coFatCidadaoRaizMunicipio, municipioNode.getCoRaiz());
		}
	}

	/**
	 * Uses the same field mapping as the main node, written to the unidade saude column set.
	 */
	private void saveUnidadeSaudeNodeChanges(FatCidadaoDto fatCidadaoDto, UpdateRecord updateRecord) {
		
		NodeData unidadeSaudeNode = fatCidadaoDto.getUnidadeSaudeNode();
		
		Set<FieldNamesEnum> modifiedFields = unidadeSaudeNode.getModifiedFields();
		
		if (modifiedFields.isEmpty()) { 

			return;
		}

		if (modifiedFields.contains(FieldNamesEnum.CO_ORIGEM_1)) {

			updateRecord.set(tbFatCidadao.coFatCidadaoPai1UnddeSade, unidadeSaudeNode.getCoOrigem1());
		}

		if (modifiedFields.contains(FieldNamesEnum.CO_ORIGEM_2)) {

			updateRecord.set(tbFatCidadao.coFatCidadaoPai2UnddeSade, unidadeSaudeNode.getCoOrigem2());
		}

		if (modifiedFields.contains(FieldNamesEnum.CO_DIM_TEMPO_VALIDADE)) {

			updateRecord.set(tbFatCidadao.coDimTempoValddUniddSaud, unidadeSaudeNode.getCoDimTempoValidade());
		}

		if (modifiedFields.contains(FieldNamesEnum.CO_DIM_LINHA_TEMPO_VALIDADE)) {

			updateRecord.set(tbFatCidadao.coDimLnhVlddUniddSad, unidadeSaudeNode.getCoDimLinhaTempoValidade());
		}
		
		if (modifiedFields.contains(FieldNamesEnum.CO_RAIZ)) {

			updateRecord.set(tbFatCidadao.coFatCidadaoRaizUnddeSade, unidadeSaudeNode.getCoRaiz());
		}
	}
}
