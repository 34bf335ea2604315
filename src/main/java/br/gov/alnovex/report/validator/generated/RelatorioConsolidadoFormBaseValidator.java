/*
 * Runs the required-field checks for the consolidated report form and files each failure under a
 * fixed Portuguese label. Start month and year are always required, while end month and year are
 * required only when the report type is not the extract type. The municipality hook does nothing.
 * Because the check methods are private, a subclass extends validation by calling
 * super.validateFields and then adding its own entries.
 */
package br.gov.alnovex.report.validator.generated;

import br.gov.braretro.common.api.BaseValidator;
import br.gov.braretro.common.validation.FieldValidator;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;

import com.obdelix.seriet10.common.business.exceptions.T10ErrorException;

import java.util.Map;

public class RelatorioConsolidadoFormBaseValidator extends BaseValidator<RelatorioConsolidadoForm> {

    @Override
    public void validateFields(RelatorioConsolidadoForm form, Map<String, Exception> errors) {
        try {
            validateMesInicial(form);
        } catch (Exception e) {
            errors.put("Mês inicial", e);
        }

        try {
            validateAnoInicial(form);
        } catch (Exception e) {
            errors.put("Ano inicial", e);
        }

        try {
            validateMesFinal(form);
        } catch (Exception e) {
            errors.put("Mês final", e);
        }

        try {
            validateAnoFinal(form);
        } catch (Exception e) {
            errors.put("Ano final", e);
        }

        try {
            validateIdMunicipio(form);
        } catch (Exception e) {
            errors.put("Municipio", e);
        }
    }

    private void validateMesInicial(RelatorioConsolidadoForm form) throws T10ErrorException {
        FieldValidator.checkRequired("Mês inicial", form.getMesInicial());
    }

    private void validateAnoInicial(RelatorioConsolidadoForm form) throws T10ErrorException {
        FieldValidator.checkRequired("Ano inicial", form.getAnoInicial());
    }

    private void validateMesFinal(RelatorioConsolidadoForm form) throws T10ErrorException {
        // For the extract type no end month is asked for, so this returns before the required
        // check; the same test guards the end year below.
        if (RelatorioConsolidadoForm.TIPO_RELATORIO_EXTRATO.compareTo(form.getTipoRelatorio()) == 0) {
            return;
        }
        FieldValidator.checkRequired("Mês final", form.getMesFinal());
    }

    private void validateAnoFinal(RelatorioConsolidadoForm form) throws T10ErrorException {
        if (RelatorioConsolidadoForm.TIPO_RELATORIO_EXTRATO.compareTo(form.getTipoRelatorio()) == 0) {
            return;
        }
        FieldValidator.checkRequired("Ano final", form.getAnoFinal());
    }

    /**
     * Empty, so this class never writes the "Municipio" key.
     */
    private void validateIdMunicipio(RelatorioConsolidadoForm form) throws T10ErrorException {
    }
}
