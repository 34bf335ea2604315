/*
 * Holds the Querydsl table path and column paths used to address one fact table during report
 * processing.
 */
package br.gov.alnovex.report.business.impl.processamento;

import com.mysema.query.sql.RelationalPath;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.StringPath;

public class RelatorioFatoTableDTO {
	private final RelationalPath<?> table;
	/**
	 * These four column paths are not final, so the two-argument constructor can leave them null.
	 */
	private NumberPath<Long> columnCoSeqFat;
	private NumberPath<Long> columnCoDimCidadaoGrupo;
	private StringPath columnNuCns;
	private StringPath columnNuCpfCidadao;
	private final StringPath nuUuidFicha;
	
	public RelationalPath<?> getTable() {
		return table;
	}

	public NumberPath<Long> getColumnCoSeqFat() {
		return columnCoSeqFat;
	}

	public NumberPath<Long> getColumnCoDimCidadaoGrupo() {
		return columnCoDimCidadaoGrupo;
	}

	public StringPath getColumnNuCns() {
		return columnNuCns;
	}

	public StringPath getColumnNuCpfCidadao() {
		return columnNuCpfCidadao;
	}

	public StringPath getNuUuidFicha() {
		return nuUuidFicha;
	}

	public RelatorioFatoTableDTO(final RelationalPath<?> table, final NumberPath<Long> columnCoSeqFat,
			final NumberPath<Long> columnCoDimCidadaoGrupo, final StringPath columnNuCns,
			final StringPath columnNuCpfCidadao, final StringPath nuUuidFicha) {
		this.table = table;
		this.columnCoSeqFat = columnCoSeqFat;
		this.columnCoDimCidadaoGrupo = columnCoDimCidadaoGrupo;
		this.columnNuCns = columnNuCns;
		this.columnNuCpfCidadao = columnNuCpfCidadao;
		this.nuUuidFicha = nuUuidFicha;
	}
	
	/**
	 * Sets only the table and the record UUID column; the four other column getters then return
	 * null, so callers built with this form must rely on those two paths alone.
	 */
	public RelatorioFatoTableDTO(final RelationalPath<?> table,
			final StringPath nuUuidFicha) {
		this.table = table;
		this.nuUuidFicha = nuUuidFicha;
	}
	
}
