/*
 * Mutable bean. Its cpfCnsResponsavel is compared with the stored families' keys in
 * calcularInconsistenciasImovel, and a stored family matching a blank listed value is neither
 * cleared nor saved.
 */
package br.ufsc.bridge.pec.backend.integration.model.territorio;

import br.ufsc.bridge.pec.model.territorio.CdsDomicilio;

import java.util.Date;

import lombok.Data;

/**
 * One family of a household form: its responsible (CPF or CNS), territory, income id
 * (TB_RENDA_FAMILIAR), the form's date and the answers about the family.
 */
@Data
public class ProcessamentoFamiliaInput {

	private String cpfCnsResponsavel;
	private Long rendaFamiliar;
	private String cnes;
	private String ine;
	private CdsDomicilio cdsDomicilio;
	private Date dataFicha;
	private Date dataNascimentoResponsavel;
	private Date resideDesde;
	private String prontuarioFamiliar;
	private Integer quantidadeFamiliares;
	private Boolean stMudanca;
	private Boolean statusInformacaoSuficiente;
}
