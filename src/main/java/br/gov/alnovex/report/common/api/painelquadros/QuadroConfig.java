package br.gov.alnovex.report.common.api.painelquadros;

import br.gov.alnovex.report.common.api.painelquadros.outparameters.QuadrosOutParameters;

import java.util.Collection;

import org.springframework.transaction.annotation.Transactional;

/**
 * T is the row type returned by loadData, and F is the filter type. The same filter reaches
 * createOut, so output can reflect the selection. Emptiness is decided by each implementation's
 * isEmpty.
 */
public interface QuadroConfig<T, F> {

	/**
	 * @return Retorna o nome do quadro
	 */
	String getTitle();

	/**
	 * @param filter Filtros de seleção dos itens
	 * @return Dataload apenas com items selecionados
	 */
	@Transactional
	Collection<T> loadData(F filter);

	/**
	 * Critério de identificar que o dataload está vazio
	 * @param data
	 * @return True se o dataload estiver vazio
	 */
	boolean isEmpty(final Collection<T> data);

	/**
	 * Cria uma saída especifica para o quadro
	 *
	 * @param quadroType Tipo de saída
	 * @param data Conjunto de dados que será aplicado a saída
	 * @return Os parâmetros de saída
	 */
	QuadrosOutParameters createOut(final QuadroType quadroType, final Collection<T> data, F filter);
}
