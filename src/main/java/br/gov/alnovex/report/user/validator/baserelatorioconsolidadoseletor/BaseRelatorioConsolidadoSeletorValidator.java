/*
 * Validates the period of a consolidated report selector. validateFields checks each date on its
 * own and records any problem in the errors map under the key "Data inicial" or "Data final", then
 * hands over to the generated base validator. validatePeriodo checks how the two dates relate to
 * each other and throws instead of filling the map.
 */
package br.gov.alnovex.report.user.validator.baserelatorioconsolidadoseletor;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.common.validation.FieldValidator;
import br.gov.alnovex.report.common.api.painelquadros.BaseRelatorioConsolidadoSeletor;
import br.gov.alnovex.report.validator.generated.BaseRelatorioConsolidadoSeletorBaseValidator;

import com.obdelix.seriet10.common.business.exceptions.T10ErrorException;
import com.obdelix.seriet10.common.business.exceptions.fields.T10InvalidFieldValueException;

import java.util.Date;
import java.util.Map;

public class BaseRelatorioConsolidadoSeletorValidator extends BaseRelatorioConsolidadoSeletorBaseValidator {

    @Override
    public void validateFields(BaseRelatorioConsolidadoSeletor form, Map<String, Exception> errors) {
        // Any exception from the required check, including a null start date, is caught below and
        // stored under the same key, so one bad field never stops the next check.
        try {
            Date dataInicial = form.getPeriodo().getDateInicial();
            FieldValidator.checkRequired("Data inicial", dataInicial);
            // A negative day count from the start date to today means the start date lies after
            // today.
            if (EsusDataUtil.calcularDiasEntreDatas(dataInicial, EsusDataUtil.getDataAtual()) < 0) {
                errors.put("Data inicial", new T10InvalidFieldValueException(
                        "Período: A data inicial não pode ser posterior à data atual",
                        "A data inicial não pode ser posterior à data atual"));
            }
        } catch (Exception e) {
            errors.put("Data inicial", e);
        }

        try {
            Date dataFinal = form.getPeriodo().getDateFinal();
            FieldValidator.checkRequired("Data final", form.getPeriodo().getDateFinal());
            if (EsusDataUtil.calcularDiasEntreDatas(dataFinal, EsusDataUtil.getDataAtual()) < 0) {
                errors.put("Data final", new T10InvalidFieldValueException(
                        "Período: A data final não pode ser posterior à data atual",
                        "A data final não pode ser posterior à data atual"));
            }

        } catch (Exception e) {
            errors.put("Data final", e);
        }
        // The base validator runs after the date checks, so its entries can replace the ones
        // stored above under the same key.
        super.validateFields(form, errors);
    }

    @Override
    protected void validatePeriodo(BaseRelatorioConsolidadoSeletor form) throws T10ErrorException {
        Date dataInicial = form.getPeriodo().getDateInicial();
        Date dataFinal = form.getPeriodo().getDateFinal();

        // Missing dates were already reported by validateFields, so the cross-date rules are
        // skipped instead of failing on null.
        if ((dataInicial == null) || (dataFinal == null)) {
            return;
        }

        // The span is limited by whole months: a count of 11 passes, while 12 or more is rejected
        // as longer than one year.
        if (EsusDataUtil.calcularMesesEntreDatas(dataInicial, dataFinal) > 11) {
            throw new T10InvalidFieldValueException("Período: O período não pode ser maior que 1 ano",
                    "O período não pode ser maior que 1 ano");
        }

        // A negative day count from start to end means the start date comes after the end date;
        // the span check above runs first, so it is the error reported when both apply.
        if (EsusDataUtil.calcularDiasEntreDatas(dataInicial, dataFinal) < 0) {
            throw new T10InvalidFieldValueException("Período: A data inicial não pode ser posterior à data final",
                    "A data inicial não pode ser posterior à data final");
        }
    }
}
