/*
 * Converts existing family data into tbFatFamilia Records: a loaded TbFatFamilia bean, a
 * RecordFamiliaDto, or another Record. Unlike the builder, these conversions keep the stored
 * coSeqFatFamilia and every other column as they are, so the result describes an existing row. The
 * cache hash ignores the key, so such a record matches a newly built one with the same content.
 * Only static methods are exposed, and the private constructor prevents instances.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamilia.tbFatFamilia;

import br.gov.alnovex.report.business.impl.etl.transform.familia.ProcessarFamiliaComDomicilio.RecordFamiliaDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.model.TbFatFamilia;
import br.gov.bradebex.esus.sql.util.Record;

public class ProcessarFamiliaRecordMapper {

	/**
	 * Copies the bean column by column, including its existing key, time key, validity end and
	 * stRegistroValido.
	 */
	public static Record tbFatFamiliaToRecord(final TbFatFamilia tbFatFamiliaBean) {
		Record record = new Record(tbFatFamilia);
		record.set(tbFatFamilia.coSeqFatFamilia, tbFatFamiliaBean.getCoSeqFatFamilia());
		record.set(tbFatFamilia.coFatCadDomFamilia, tbFatFamiliaBean.getCoFatCadDomFamilia());
		record.set(tbFatFamilia.coFatCadDomiciliar, tbFatFamiliaBean.getCoFatCadDomiciliar());

		record.set(tbFatFamilia.coFatCidadao, tbFatFamiliaBean.getCoFatCidadao());
		record.set(tbFatFamilia.nuUuidFichaCd, tbFatFamiliaBean.getNuUuidFichaCd());
		record.set(tbFatFamilia.nuUuidFichaCdOrigem, tbFatFamiliaBean.getNuUuidFichaCdOrigem());
		record.set(tbFatFamilia.nuCpfResponsavel, tbFatFamiliaBean.getNuCpfResponsavel());
		record.set(tbFatFamilia.nuCnsResponsavel, tbFatFamiliaBean.getNuCnsResponsavel());
		record.set(tbFatFamilia.coDimMunicipio, tbFatFamiliaBean.getCoDimMunicipio());
		record.set(tbFatFamilia.coDimUnidadeSaude, tbFatFamiliaBean.getCoDimUnidadeSaude());
		record.set(tbFatFamilia.coDimEquipe, tbFatFamiliaBean.getCoDimEquipe());

		record.set(tbFatFamilia.stResponsavelDeclaradoCi, tbFatFamiliaBean.getStResponsavelDeclaradoCi());
		record.set(tbFatFamilia.stResponsavelVivo, tbFatFamiliaBean.getStResponsavelVivo());
		record.set(tbFatFamilia.stResponsavelAindaReside, tbFatFamiliaBean.getStResponsavelAindaReside());
		record.set(tbFatFamilia.stFamiliaAindaReside, tbFatFamiliaBean.getStFamiliaAindaReside());
		record.set(tbFatFamilia.stResponsavelUnico, tbFatFamiliaBean.getStResponsavelUnico());
		record.set(tbFatFamilia.stComDomicilio, tbFatFamiliaBean.getStComDomicilio());

		record.set(tbFatFamilia.coDimTempo, tbFatFamiliaBean.getCoDimTempo());
		record.set(tbFatFamilia.coDimTempoValidade, tbFatFamiliaBean.getCoDimTempoValidade());
		record.set(tbFatFamilia.stRegistroValido, tbFatFamiliaBean.getStRegistroValido());

		return record;
	}

	/**
	 * Reads the same column set as the bean mapping from the DTO's public fields, with
	 * stComDomicilio set last.
	 */
	public static Record recordFamiliaDtoToRecord(final RecordFamiliaDto recordFamiliaDto) {
		Record record = new Record(tbFatFamilia);
		record.set(tbFatFamilia.coSeqFatFamilia, recordFamiliaDto.coSeqFatFamilia);
		record.set(tbFatFamilia.coFatCadDomFamilia, recordFamiliaDto.coFatCadDomFamilia);
		record.set(tbFatFamilia.coFatCadDomiciliar, recordFamiliaDto.coFatCadDomiciliar);

		record.set(tbFatFamilia.coFatCidadao, recordFamiliaDto.coFatCidadao);
		record.set(tbFatFamilia.nuUuidFichaCd, recordFamiliaDto.nuUuidFichaCd);
		record.set(tbFatFamilia.nuUuidFichaCdOrigem, recordFamiliaDto.nuUuidFichaCdOrigem);
		record.set(tbFatFamilia.nuCpfResponsavel, recordFamiliaDto.nuCpfResponsavel);
		record.set(tbFatFamilia.nuCnsResponsavel, recordFamiliaDto.nuCnsResponsavel);
		record.set(tbFatFamilia.coDimMunicipio, recordFamiliaDto.coDimMunicipio);
		record.set(tbFatFamilia.coDimUnidadeSaude, recordFamiliaDto.coDimUnidadeSaude);
		record.set(tbFatFamilia.coDimEquipe, recordFamiliaDto.coDimEquipe);

		record.set(tbFatFamilia.stResponsavelDeclaradoCi, recordFamiliaDto.stResponsavelDeclaradoCi);
		record.set(tbFatFamilia.stResponsavelVivo, recordFamiliaDto.stResponsavelVivo);
		record.set(tbFatFamilia.stResponsavelAindaReside, recordFamiliaDto.stResponsavelAindaReside);
		record.set(tbFatFamilia.stFamiliaAindaReside, recordFamiliaDto.stFamiliaAindaReside);
		record.set(tbFatFamilia.stResponsavelUnico, recordFamiliaDto.stResponsavelUnico);

		record.set(tbFatFamilia.coDimTempo, recordFamiliaDto.coDimTempo);
		record.set(tbFatFamilia.coDimTempoValidade, recordFamiliaDto.coDimTempoValidade);
		record.set(tbFatFamilia.stRegistroValido, recordFamiliaDto.stRegistroValido);
		record.set(tbFatFamilia.stComDomicilio, recordFamiliaDto.stComDomicilio);

		return record;
	}

	/**
	 * Creates a Record for the same table and fills its value map with the source's entries, so it
	 * carries the same column values, key included.
	 */
	public static Record recordToRecord(final Record record) {
		Record newRecord = new Record(record.getTable());
		newRecord.getValues().putAll(record.getValues());
		return newRecord;
	}

	private ProcessarFamiliaRecordMapper() {}

}
