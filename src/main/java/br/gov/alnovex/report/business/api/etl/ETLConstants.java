/*
 * Holds shared ETL constants: the key of the "not informed" dimension row, and the codes that
 * identify how a citizen group row names its citizen.
 */
package br.gov.alnovex.report.business.api.etl;

public final class ETLConstants {

	/**
	 * Key of the "not informed" row that every dimension table holds (seeded by data.sql).
	 */
	public static final Long ID_DIM_NAO_INFORMADO = 1L;

	/**
	 * Private so the constants holder cannot be instantiated.
	 */
	private ETLConstants() {
	}

	/**
	 * How a citizen group row identifies the citizen (tb_dim_cidadao_pec_grupo.tp_identificacao).
	 */
	public enum TipoIdentificacao {
		/**
		 * Callers use getValue, not ordinal, so the order of the constants does not matter, but
		 * each number must match the stored code.
		 */
		CPF(1), CNS(2), UUID(3);

		private final Integer value;

		TipoIdentificacao(Integer value) {
			this.value = value;
		}

		public Integer getValue() {
			return value;
		}
	}
}
