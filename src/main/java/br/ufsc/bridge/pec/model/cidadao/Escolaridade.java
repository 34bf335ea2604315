/*
 * Maps the TB_ESCOLARIDADE lookup table of education levels and exposes its codes as long
 * constants. The id is assigned rather than generated, since no generator is declared. @Data adds
 * getters, setters, equals, hashCode and toString over id, nome and nomeFiltro.
 */
package br.ufsc.bridge.pec.model.cidadao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;

import lombok.Data;

@Entity
@Table(name = "TB_ESCOLARIDADE")
@Cache(usage = CacheConcurrencyStrategy.TRANSACTIONAL, region = "entity")
@Data
public class Escolaridade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stands apart from the consecutive codes 1 to 15. Comparing getId() == ID_NAO_CADASTRADO
	 * unboxes the Long id, so it throws NullPointerException when id is null.
	 */
	public static final long ID_NAO_CADASTRADO = 99L;

	public static final long CRECHE = 1L;
	public static final long PRE_ESCOLA_EXCETO_CA = 2L;
	public static final long CLASSE_ALFABETIZADA_CA = 3L;
	public static final long ENSINO_FUNDAMENTAL_1_A_4_SERIES = 4L;
	public static final long ENSINO_FUNDAMENTAL_5_A_8_SERIES = 5L;
	public static final long ENSINO_FUNDAMENTAL_COMPLETO = 6L;
	public static final long ENSINO_FUNDAMENTAL_ESPECIAL = 7L;
	public static final long ENSINO_FUNDAMENTAL_EJA_SERIES_INICIAIS_SUPLETIVO_1_A_4 = 8L;
	public static final long ENSINO_FUNDAMENTAL_EJA_SERIES_INICIAIS_SUPLETIVO_5_A_8 = 9L;
	public static final long ENSINO_MEDIO_MEDIO_2_CICLO = 10L;
	public static final long ENSINO_MEDIO_ESPECIAL = 11L;
	public static final long ENSINO_MEDIO_EJA_SUPLETIVO = 12L;
	public static final long SUPERIOR_APERFEICOAMENTO_ESPECIALIZACAO_MESTRADO_DOUTORADO = 13L;
	public static final long ALFABETIZACAO_PARA_ADULTOS_MOBRAL_ETC = 14L;
	public static final long NENHUM = 15L;

	@Id
	@Column(name = "CO_ESCOLARIDADE")
	private Long id;

	@Column(name = "NO_ESCOLARIDADE")
	private String nome;

	@Column(name = "NO_ESCOLARIDADE_FILTRO")
	private String nomeFiltro;
}
