/*
 * Builds new rows of the family fact table for three transformation cases, each as a tbFatFamilia
 * Record with a fresh key taken from that column's sequence. One case assembles a row from a
 * previous family DTO plus a household query result. The other two copy a loaded TbFatFamilia bean
 * and overwrite only the columns that change, taking coDimTempo from the incoming DTO. All methods
 * are static and keep no state. The cache used by saveRecord leaves the generated key out when it
 * looks for duplicates, so two built records with equal content count as one row.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamilia.tbFatFamilia;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.booleanExpression;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.isTrue;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.nextValue;
import static br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper.MAX_DATE_LONG;
import static br.gov.bradebex.esus.sql.TableColumnSequences.sequenceOfColumn;

import br.gov.alnovex.report.business.impl.etl.transform.familia.ProcessarFamiliaCidadaoUnicoTerritorio.ProcessarFamiliaCidadaoUnicoTerritorioDTO;
import br.gov.alnovex.report.business.impl.etl.transform.familia.ProcessarFamiliaCidadaoVivoMorto.ProcessarFamiliaCidadaoVivoMortoDTO;
import br.gov.alnovex.report.business.impl.etl.transform.familia.ProcessarFamiliaComDomicilio.QueryFamiliasAnterioresDTO;
import br.gov.alnovex.report.business.impl.etl.transform.familia.ProcessarFamiliaComDomicilio.RecordFamiliaDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.model.TbFatFamilia;
import br.gov.bradebex.esus.sql.util.Record;

/**
 * Static factories only. Every method starts from an empty tbFatFamilia Record and sets the same
 * twenty columns.
 */
public class ProcessarFamiliaRecordBuilder {

	/**
	 * Ties a previous family row's citizen and responsible person to the household found by the
	 * query in dto. Dto supplies the household key, the form UUIDs and the time key.
	 */
	public static Record buildRecordFamiliaComDomicilio(final RecordFamiliaDto recordFamiliaDtoOld,
			                                            final QueryFamiliasAnterioresDTO dto) {

		Record record = new Record(tbFatFamilia);
		// The key is the sequence's next-value expression rather than a number read here, so each
		// built record gets its own key on insert.
		record.set(tbFatFamilia.coSeqFatFamilia, nextValue(sequenceOfColumn(tbFatFamilia.coSeqFatFamilia)));
		// No family-form link is carried over. The row is tied to the household only through
		// coFatCadDomiciliar.
		record.setNull(tbFatFamilia.coFatCadDomFamilia);
		record.set(tbFatFamilia.coFatCadDomiciliar, dto.coSeqFatCadDomiciliar);

		// The citizen, the responsible person's CPF and CNS, the location dimensions and the five
		// status flags below are kept from the previous family row.
		record.set(tbFatFamilia.coFatCidadao, recordFamiliaDtoOld.coFatCidadao);
		record.set(tbFatFamilia.nuUuidFichaCd, dto.uuidFicha);
		record.set(tbFatFamilia.nuUuidFichaCdOrigem, dto.uuidFichaOrigem);
		record.set(tbFatFamilia.nuCpfResponsavel, recordFamiliaDtoOld.nuCpfResponsavel);
		record.set(tbFatFamilia.nuCnsResponsavel, recordFamiliaDtoOld.nuCnsResponsavel);
		record.set(tbFatFamilia.coDimMunicipio, recordFamiliaDtoOld.coDimMunicipio);
		record.set(tbFatFamilia.coDimUnidadeSaude, recordFamiliaDtoOld.coDimUnidadeSaude);
		record.set(tbFatFamilia.coDimEquipe, recordFamiliaDtoOld.coDimEquipe);

		record.set(tbFatFamilia.stResponsavelDeclaradoCi, recordFamiliaDtoOld.stResponsavelDeclaradoCi);
		record.set(tbFatFamilia.stResponsavelVivo, recordFamiliaDtoOld.stResponsavelVivo);
		record.set(tbFatFamilia.stResponsavelAindaReside, recordFamiliaDtoOld.stResponsavelAindaReside);
		record.set(tbFatFamilia.stFamiliaAindaReside, recordFamiliaDtoOld.stFamiliaAindaReside);
		record.set(tbFatFamilia.stResponsavelUnico, recordFamiliaDtoOld.stResponsavelUnico);

		record.set(tbFatFamilia.coDimTempo, dto.coDimTempo);
		// Validity runs to MAX_DATE_LONG, and stRegistroValido and stComDomicilio both start at 0,
		// so this row is never valid when first written.
		record.set(tbFatFamilia.coDimTempoValidade, MAX_DATE_LONG);
		record.set(tbFatFamilia.stRegistroValido, 0);
		record.set(tbFatFamilia.stComDomicilio, 0);

		return record;
	}

	/**
	 * Copies an existing row with a new citizen key, a new life status for the responsible person
	 * and a new time key, then recomputes row validity from the updated flags.
	 */
	public static Record buildRecordFamiliaVivoMorto(final TbFatFamilia tbFatFamiliaBean,
			                                         final ProcessarFamiliaCidadaoVivoMortoDTO dto) {

		Record record = new Record(tbFatFamilia);
		record.set(tbFatFamilia.coSeqFatFamilia, nextValue(sequenceOfColumn(tbFatFamilia.coSeqFatFamilia)));
		record.set(tbFatFamilia.coFatCadDomFamilia, tbFatFamiliaBean.getCoFatCadDomFamilia());
		record.set(tbFatFamilia.coFatCadDomiciliar, tbFatFamiliaBean.getCoFatCadDomiciliar());

		record.set(tbFatFamilia.coFatCidadao, dto.coFatCidadao);
		record.set(tbFatFamilia.nuUuidFichaCd, tbFatFamiliaBean.getNuUuidFichaCd());
		record.set(tbFatFamilia.nuUuidFichaCdOrigem, tbFatFamiliaBean.getNuUuidFichaCdOrigem());
		record.set(tbFatFamilia.nuCpfResponsavel, tbFatFamiliaBean.getNuCpfResponsavel());
		record.set(tbFatFamilia.nuCnsResponsavel, tbFatFamiliaBean.getNuCnsResponsavel());
		record.set(tbFatFamilia.coDimMunicipio, tbFatFamiliaBean.getCoDimMunicipio());
		record.set(tbFatFamilia.coDimUnidadeSaude, tbFatFamiliaBean.getCoDimUnidadeSaude());
		record.set(tbFatFamilia.coDimEquipe, tbFatFamiliaBean.getCoDimEquipe());

		record.set(tbFatFamilia.stResponsavelDeclaradoCi, tbFatFamiliaBean.getStResponsavelDeclaradoCi());
		record.set(tbFatFamilia.stResponsavelVivo, dto.stResponsavelVivo); // NOVO VALOR !!!
		record.set(tbFatFamilia.stResponsavelAindaReside, tbFatFamiliaBean.getStResponsavelAindaReside());
		record.set(tbFatFamilia.stFamiliaAindaReside, tbFatFamiliaBean.getStFamiliaAindaReside());
		record.set(tbFatFamilia.stResponsavelUnico, tbFatFamiliaBean.getStResponsavelUnico());
		record.set(tbFatFamilia.stComDomicilio, tbFatFamiliaBean.getStComDomicilio());

		record.set(tbFatFamilia.coDimTempo, dto.coDimTempo); // NOVO COD_DIM_TEMPO !!!
		// The validity end is copied, not reset, so the new version keeps the old row's window.
		record.set(tbFatFamilia.coDimTempoValidade, tbFatFamiliaBean.getCoDimTempoValidade());

		// NOVO ST_REGISTRO_VALIDO !!!
		Integer isRegistroValido = booleanExpression(
						isTrue(tbFatFamiliaBean.getStResponsavelDeclaradoCi()) &&
				        isTrue(dto.stResponsavelVivo) &&
				        isTrue(tbFatFamiliaBean.getStResponsavelAindaReside()) &&
				        isTrue(tbFatFamiliaBean.getStFamiliaAindaReside()) &&
				        isTrue(tbFatFamiliaBean.getStResponsavelUnico()) &&
				        isTrue(tbFatFamiliaBean.getStComDomicilio()));
		// The value is the AND of six flags: five come from the bean and one is the new life
		// status, and && stops at the first false flag. Example: if every bean flag is true but
		// dto.stResponsavelVivo is not true, the conjunction is false, and booleanExpression turns
		// that into the Integer stored here.
		record.set(tbFatFamilia.stRegistroValido, isRegistroValido);

		return record;
	}

	/**
	 * Copies an existing row for a new citizen key and time key and clears the unique-responsible
	 * flag.
	 */
	public static Record buildRecordFamiliaCidadaoUnicoTerritorio(final TbFatFamilia tbFatFamiliaBean,
			                                                      final ProcessarFamiliaCidadaoUnicoTerritorioDTO dto) {

		Record record = new Record(tbFatFamilia);
		record.set(tbFatFamilia.coSeqFatFamilia, nextValue(sequenceOfColumn(tbFatFamilia.coSeqFatFamilia)));
		record.set(tbFatFamilia.coFatCadDomFamilia, tbFatFamiliaBean.getCoFatCadDomFamilia());
		record.set(tbFatFamilia.coFatCadDomiciliar, tbFatFamiliaBean.getCoFatCadDomiciliar());

		record.set(tbFatFamilia.coFatCidadao, dto.coFatCidadao); // NOVO COD_FAT_CIDADAO !!!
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
		// Because this flag is forced to 0, stRegistroValido is set to 0 below directly rather
		// than recomputed with the AND used in buildRecordFamiliaVivoMorto.
		record.set(tbFatFamilia.stResponsavelUnico, 0); // NOVO ST_RESPONSAVE_UNICO !!!
		record.set(tbFatFamilia.stComDomicilio, tbFatFamiliaBean.getStComDomicilio());

		record.set(tbFatFamilia.coDimTempo, dto.coDimTempo); // NOVO COD_DIM_TEMPO !!!
		record.set(tbFatFamilia.coDimTempoValidade, tbFatFamiliaBean.getCoDimTempoValidade());

		// NOVO ST_REGISTRO_VALIDO !!!
        record.set(tbFatFamilia.stRegistroValido, 0);

		return record;
	}

}
