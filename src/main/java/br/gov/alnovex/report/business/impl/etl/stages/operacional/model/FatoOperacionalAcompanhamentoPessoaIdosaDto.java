/*
 * Holds four nullable values read and written through plain getters and setters with no checks:
 * two Long keys, coFatCidadaoPec and coFatIvcf, the time of the latest IVCF result and the date of
 * the latest multidimensional evaluation.
 */
package br.gov.alnovex.report.business.impl.etl.stages.operacional.model;

import java.sql.Date;
import java.sql.Timestamp;

public class FatoOperacionalAcompanhamentoPessoaIdosaDto {

	private Long coFatCidadaoPec;
	private Long coFatIvcf;
	/**
	 * Kept as a Timestamp, so it carries a time of day, while dtUltimaAvaliacaoMultidimencional
	 * below is a date-only java.sql.Date.
	 */
	private Timestamp dtResultadoUltimoIvcf;
	private Date dtUltimaAvaliacaoMultidimencional;

	public Long getCoFatCidadaoPec() {
		return coFatCidadaoPec;
	}

	public Long getCoFatIvcf() {
		return coFatIvcf;
	}

	public Timestamp getDtResultadoUltimoIvcf() {
		return dtResultadoUltimoIvcf;
	}

	public Date getDtUltimaAvaliacaoMultidimencional() {
		return dtUltimaAvaliacaoMultidimencional;
	}

	public void setCoFatCidadaoPec(final Long coFatCidadaoPec) {
		this.coFatCidadaoPec = coFatCidadaoPec;
	}

	public void setCoFatIvcf(final Long coFatIvcf) {
		this.coFatIvcf = coFatIvcf;
	}

	public void setDtResultadoUltimoIvcf(final Timestamp dtResultadoUltimoIvcf) {
		this.dtResultadoUltimoIvcf = dtResultadoUltimoIvcf;
	}

	public void setDtUltimaAvaliacaoMultidimencional(final Date dtUltimaAvaliacaoMultidimencional) {
		this.dtUltimaAvaliacaoMultidimencional = dtUltimaAvaliacaoMultidimencional;
	}

}
