/*
 * Defines the collective activity report's selectors as public static constants built once at
 * class load, each through its selector type's builder, and gathers them in ALL_SELECTORS in a
 * fixed order.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atividadecoletiva;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.RelatorioFichaDefaultSeletores;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DimensaoEstaticaEnum;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoEstatica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorOptions;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorProcedimento;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorRangeValue;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPraticasTemaSaudeDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPublicoAlvoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsTemaReuniaoDbEnum;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Selector definitions for the collective activity report. The option lists of public, themes and
 * practices hold the form's ids, matched against the fact's filter columns; "Não informado" is
 * Options.NULL_VALUE as a long.
 */
public class RelatorioFichaAtividadeColetivaSeletores {

	/**
	 * A static-dimension selector: its values come from the TIPO_ATIVIDADE dimension, not from an
	 * option list here.
	 */
	public static final DynamicSelectorDimenssaoEstatica TIPO_DE_ATIVIDADE = DynamicSelectorDimenssaoEstatica.builder()
			.label("Tipo de atividade")
			.staticDimension(DimensaoEstaticaEnum.TIPO_ATIVIDADE)
			.build();

	/**
	 * Reuses the default turn selector object itself, shared with every report that takes it.
	 */
	public static final DynamicSelectorDimenssaoEstatica TURNO = RelatorioFichaDefaultSeletores.TURNO;

	/**
	 * Every public-target enum value, then the not-informed entry; NULL_VALUE is converted to a
	 * long so it fits the Long options.
	 */
	public static final DynamicSelectorOptions<Long> PUBLICO_ALVO = DynamicSelectorOptions.<Long>builder()
			.label("Público alvo")
			.options(Options.<Long>builder()
					.addAll(Arrays.asList(CdsPublicoAlvoDbEnum.values()))
					.add("Não informado", Long.valueOf(Options.NULL_VALUE.longValue()))
					.build())
			.build();

	/**
	 * Only the health-theme subset of the practices-and-themes enum, with the not-informed entry
	 * appended last.
	 */
	public static final DynamicSelectorOptions<Long> TEMAS_PARA_SAUDE = DynamicSelectorOptions.<Long>builder()
			.label("Temas para saúde")
			.options(Options.<Long>builder()
					.addAll(CdsPraticasTemaSaudeDbEnum.getTemasParaSaude())
					.add("Não informado", Long.valueOf(Options.NULL_VALUE.longValue()))
					.build())
			.build();

	/**
	 * All meeting-theme values plus the not-informed entry.
	 */
	public static final DynamicSelectorOptions<Long> TEMAS_PARA_REUNIAO = DynamicSelectorOptions.<Long>builder()
			.label("Temas para reunião")
			.options(Options.<Long>builder()
					.addAll(Arrays.asList(CdsTemaReuniaoDbEnum.values()))
					.add("Não informado", Long.valueOf(Options.NULL_VALUE.longValue()))
					.build())
			.build();

	/**
	 * Draws from the same enum as TEMAS_PARA_SAUDE, through its practices getter.
	 */
	public static final DynamicSelectorOptions<Long> PRATICAS_EM_SAUDE = DynamicSelectorOptions.<Long>builder()
			.label("Práticas em saúde")
			.options(Options.<Long>builder()
					.addAll(CdsPraticasTemaSaudeDbEnum.getPraticasEmSaude())
					.add("Não informado", Long.valueOf(Options.NULL_VALUE.longValue()))
					.build())
			.build();

	/**
	 * Only a label is set here; no option list is given.
	 */
	public static final DynamicSelectorProcedimento OUTROS_PROCEDIMENTOS = DynamicSelectorProcedimento.builder()
			.label("Outros procedimentos (SIGTAP)")
			.build();

	/**
	 * Range selectors are built through builderr and take only a label.
	 */
	public static final DynamicSelectorRangeValue<Integer> NUMERO_DE_PARTICIPANTES = DynamicSelectorRangeValue
			.<Integer>builderr().label("Número de participantes").build();

	public static final DynamicSelectorRangeValue<Integer> NUMERO_DE_AVALIACOES_ALTERADAS = DynamicSelectorRangeValue
			.<Integer>builderr().label("Número de avaliações alteradas").build();

	/**
	 * Yes/no selectors share Options.SIM_NAO and use Integer values, unlike the Long option lists
	 * above.
	 */
	public static final DynamicSelectorOptions<Integer> PROGRAMA_SAUDE_NA_ESCOLA_EDUCACAO = DynamicSelectorOptions.<Integer>builder()
			.label("Programa Saúde na Escola - Educação")
			.options(Options.SIM_NAO)
			.build();

	public static final DynamicSelectorOptions<Integer> PROGRAMA_SAUDE_NA_ESCOLA_SAUDE = DynamicSelectorOptions.<Integer>builder()
			.label("Programa Saúde na Escola - Saúde")
			.options(Options.SIM_NAO)
			.build();

	/**
	 * Declared after every selector it adds, as static fields initialize in textual order.
	 */
	public static final List<DynamicSelector<?>> ALL_SELECTORS = new LinkedList<DynamicSelector<?>>() {
		{
			// An anonymous LinkedList subclass filled in its instance initializer; the list keeps
			// this add order and stays mutable.
			add(TIPO_DE_ATIVIDADE);
			add(TURNO);
			add(PUBLICO_ALVO);
			add(TEMAS_PARA_SAUDE);
			add(TEMAS_PARA_REUNIAO);
			add(PRATICAS_EM_SAUDE);
			add(OUTROS_PROCEDIMENTOS);
			add(NUMERO_DE_PARTICIPANTES);
			add(NUMERO_DE_AVALIACOES_ALTERADAS);
			add(PROGRAMA_SAUDE_NA_ESCOLA_EDUCACAO);
			add(PROGRAMA_SAUDE_NA_ESCOLA_SAUDE);
		}
	};
}
