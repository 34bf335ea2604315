/*
 * Each constant pairs a dimension key with its label. The keys are not consecutive, so ordinal()
 * cannot stand in for getId().
 */
package br.ufsc.bridge.pec.backend.integration.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;

/**
 * Rows of the sex dimension (tb_dim_sexo). Unlike Sexo, the id is the dimension's own key
 * (co_seq_dim_sexo), which facts store in co_dim_sexo, so the seed rows of the dimension must use
 * these keys. Key 1 is left to the "not informed" row.
 */
public enum DimSexoEnum implements EnumDescription, EnumId<Long> {

	/**
	 * Example: a fact with co_dim_sexo 3 reads back as FEMININO only while this key stays 3.
	 */
	MASCULINO(2L, "Masculino"),
	FEMININO(3L, "Feminino"),
	INDETERMINADO(7L, "Indeterminado");

	private final Long id;
	private final String descricao;

	DimSexoEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

}
