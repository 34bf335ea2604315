/*
 * Turns a QueryDSL Tuple from the citizen fact table into a FatCidadaoDto through one static
 * method. It copies the scalar identifier and dimension columns first. It then builds four
 * NodeData objects, each from its own group of parent, root and validity columns. Each node is
 * marked pristine only after all five of its values are set. Later changes made through the
 * setters can then be found with getModifiedFields. The class has no state, and the private
 * constructor blocks instantiation.
 */
package br.gov.alnovex.report.business.impl.etl.transform.cidadao;

import br.gov.alnovex.report.business.impl.etl.transform.cidadao.FatCidadaoDto.NodeData;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao;

import com.mysema.query.Tuple;

public class FatCidadaoDtoTupleMapper {

	public static FatCidadaoDto fatCidadaoTupleToDto(final Tuple tuple) {
		// A null tuple maps to null instead of an empty DTO, so callers must handle a null result.
		if (tuple == null) {
			return null;
		}
		final FatCidadaoDto fatCidadaoDto = new FatCidadaoDto();
		
		fatCidadaoDto.setId(tuple.get(QTbFatCidadao.tbFatCidadao.coSeqFatCidadao));
		fatCidadaoDto.setUuid(tuple.get(QTbFatCidadao.tbFatCidadao.nuUuidFicha));
		fatCidadaoDto.setUuidOrigem(tuple.get(QTbFatCidadao.tbFatCidadao.nuUuidFichaOrigem));
		fatCidadaoDto.setCoDimTempo(tuple.get(QTbFatCidadao.tbFatCidadao.coDimTempo));
		fatCidadaoDto.setCpf(tuple.get(QTbFatCidadao.tbFatCidadao.nuCpfCidadao));
		fatCidadaoDto.setCns(tuple.get(QTbFatCidadao.tbFatCidadao.nuCns));
		fatCidadaoDto.setCoDimEquipe(tuple.get(QTbFatCidadao.tbFatCidadao.coDimEquipe));
		fatCidadaoDto.setCoDimMunicipio(tuple.get(QTbFatCidadao.tbFatCidadao.coDimMunicipio));
		fatCidadaoDto.setCoDimUnidadeSaude(tuple.get(QTbFatCidadao.tbFatCidadao.coDimUnidadeSaude));

		// Main node
		NodeData mainNode = new NodeData();
		mainNode.setCoOrigem1(tuple.get(QTbFatCidadao.tbFatCidadao.coFatCidadaoPai1));
		mainNode.setCoOrigem2(tuple.get(QTbFatCidadao.tbFatCidadao.coFatCidadaoPai2));
		mainNode.setCoRaiz(tuple.get(QTbFatCidadao.tbFatCidadao.coFatCidadaoRaiz));
		mainNode.setCoDimTempoValidade(tuple.get(QTbFatCidadao.tbFatCidadao.coDimTempoValidade));
		mainNode.setCoDimLinhaTempoValidade(tuple.get(QTbFatCidadao.tbFatCidadao.coDimLinhaTempoValidade));
		// The snapshot is taken here so the node starts clean. Example: if coRaiz is loaded as 10
		// and later set to 12, getModifiedFields returns only CO_RAIZ. Setting it back to 10
		// returns an empty set.
		mainNode.markAsPristine();
		fatCidadaoDto.setMainNode(mainNode);
		
		// Equipe node
		NodeData equipeNode = new NodeData();
		// Each node reads from its own suffixed column group. If a column is mapped into the wrong
		// node, that node reports false changes and the correct node reports none.
		equipeNode.setCoOrigem1(tuple.get(QTbFatCidadao.tbFatCidadao.coFatCidadaoPai1Equipe));
		equipeNode.setCoOrigem2(tuple.get(QTbFatCidadao.tbFatCidadao.coFatCidadaoPai2Equipe));
		equipeNode.setCoRaiz(tuple.get(QTbFatCidadao.tbFatCidadao.coFatCidadaoRaizEquipe));
		equipeNode.setCoDimTempoValidade(tuple.get(QTbFatCidadao.tbFatCidadao.coDimTempoValddEquipe));
		equipeNode.setCoDimLinhaTempoValidade(tuple.get(QTbFatCidadao.tbFatCidadao.coDimLinhaTempoValddEqup));
		equipeNode.markAsPristine();
		fatCidadaoDto.setEquipeNode(equipeNode);

		// Municipio node
		NodeData municipioNode = new NodeData();
		municipioNode.setCoOrigem1(tuple.get(QTbFatCidadao.tbFatCidadao.coFatCidadaoPai1Municipio));
		municipioNode.setCoOrigem2(tuple.get(QTbFatCidadao.tbFatCidadao.coFatCidadaoPai2Municipio));
		municipioNode.setCoRaiz(tuple.get(QTbFatCidadao.tbFatCidadao.coFatCidadaoRaizMunicipio));
		municipioNode.setCoDimTempoValidade(tuple.get(QTbFatCidadao.tbFatCidadao.coDimTempoValddMunicipio));
		municipioNode.setCoDimLinhaTempoValidade(tuple.get(QTbFatCidadao.tbFatCidadao.coDimLinhaValddMunicipio));
		municipioNode.markAsPristine();
		fatCidadaoDto.setMunicipioNode(municipioNode);

		// Unidade de Saude
		NodeData unidadeSaudeNode = new NodeData();
		unidadeSaudeNode.setCoOrigem1(tuple.get(QTbFatCidadao.tbFatCidadao.coFatCidadaoPai1UnddeSade));
		unidadeSaudeNode.setCoOrigem2(tuple.get(QTbFatCidadao.tbFatCidadao.coFatCidadaoPai2UnddeSade));
		unidadeSaudeNode.setCoRaiz(tuple.get(QTbFatCidadao.tbFatCidadao.coFatCidadaoRaizUnddeSade));
		unidadeSaudeNode.setCoDimTempoValidade(tuple.get(QTbFatCidadao.tbFatCidadao.coDimTempoValddUniddSaud));
		unidadeSaudeNode.setCoDimLinhaTempoValidade(tuple.get(QTbFatCidadao.tbFatCidadao.coDimLnhVlddUniddSad));
		unidadeSaudeNode.markAsPristine();
		fatCidadaoDto.setUnidadeSaudeNode(unidadeSaudeNode);

		return fatCidadaoDto;
	}
		
	
	/**
	 * Prevents instances, since the mapper is used only through its static method.
	 */
	private FatCidadaoDtoTupleMapper() {
		
	}
}
