/*
 * Validates the date part of a fiche report selector, whose dataPeriodo flag picks one of two
 * modes. When the flag is TRUE, the form needs only one date, taken from the start date of the
 * period. It must be present and not after today, and the first failure is thrown. Otherwise both
 * period dates are checked on their own, with errors put straight into the map under each field's
 * metadata alias, and then their order is checked. A thrown exception lands in the map under the
 * base class's period key.
 */
package br.gov.alnovex.report.user.validator.relatoriofichaseletor;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.common.validation.FieldValidator;
import br.gov.alnovex.report.common.api.painelquadrosfichas.MRelatorioFichaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.alnovex.report.common.api.relatorios.DataPeriodoSeletor;
import br.gov.alnovex.report.common.api.relatorios.MDataPeriodoSeletor;
import br.gov.alnovex.report.validator.generated.RelatorioFichaSeletorBaseValidator;

import com.obdelix.seriet10.common.business.exceptions.T10ErrorException;
import com.obdelix.seriet10.common.business.exceptions.fields.T10InvalidFieldValueException;

import java.util.Date;
import java.util.Map;

public class RelatorioFichaSeletorValidator extends RelatorioFichaSeletorBaseValidator {

    /**
     * The factory is the public way to get a validator, because the constructor below is
     * protected.
     */
    public static RelatorioFichaSeletorValidator newInstance() {
        return new RelatorioFichaSeletorValidator();
    }

    protected RelatorioFichaSeletorValidator() {
    }

    @Override
    public void validateFields(RelatorioFichaSeletor form, Map<String, Exception> errors) {
        // The generated base checks run first, so the date entries written after them win on a
        // shared key.
        super.validateFields(form, errors);
        try {
            validateDatas(form, errors);
        } catch (Exception e) {
            // Only exceptions thrown out of validateDatas reach this point, which happens in date
            // mode; in period mode each error is caught and stored per field.
            errors.put(getPeriodoConstant(), e);
        }
    }

    private void validateDatas(RelatorioFichaSeletor form, Map<String, Exception> errors) throws T10ErrorException {
        DataPeriodoSeletor periodo = form.getPeriodo();
        if (periodo == null)
            return;

        // A null flag counts as false here, so a form with no flag gets the full period checks.
        if (Boolean.TRUE.equals(form.getDataPeriodo())) {
            validaDataRelatorioEstado(form, errors);
        } else {
            validaDataRelatorioProducao(form, errors);
        }

    }

    private void validaDataRelatorioEstado(RelatorioFichaSeletor form, Map<String, Exception> errors)
            throws T10ErrorException {
        // In date mode the single date is read from the start date of the period; the end date is
        // never looked at.
        Date dataRel = form.getPeriodo().getDateInicial();
        FieldValidator.checkRequired("Data", dataRel);
        if (EsusDataUtil.calcularDiasEntreDatas(dataRel, EsusDataUtil.getDataAtual()) < 0) {
            throw new T10InvalidFieldValueException("A data não pode ser posterior à data atual",
                    "A data não pode ser posterior à data atual");
        }
    }

    private void validaDataRelatorioProducao(RelatorioFichaSeletor form, Map<String, Exception> errors)
            throws T10ErrorException {
        // The two fields get separate try blocks, so a missing start date is reported and the end
        // date is still checked.
        DataPeriodoSeletor periodo = form.getPeriodo();
        // validate DateInicial
        try {
            FieldValidator.checkRequired("Data inicial", periodo.getDateInicial());
            if (EsusDataUtil.calcularDiasEntreDatas(periodo.getDateInicial(), EsusDataUtil.getDataAtual()) < 0) {
                errors.put(MDataPeriodoSeletor.meta.dateInicial.getAlias(), new T10InvalidFieldValueException(
                        "Data inicial", "A data inicial não pode ser posterior à data atual"));
            }
        } catch (Exception e) {
            errors.put(MDataPeriodoSeletor.meta.dateInicial.getAlias(), e);
        }

        // validate DateFinal
        try {
            FieldValidator.checkRequired("Data final", periodo.getDateFinal());
            if (EsusDataUtil.calcularDiasEntreDatas(periodo.getDateFinal(), EsusDataUtil.getDataAtual()) < 0) {
                errors.put(MDataPeriodoSeletor.meta.dateFinal.getAlias(), new T10InvalidFieldValueException(
                        "Data final", "A data final não pode ser posterior à data atual"));
            }

        } catch (Exception e) {
            errors.put(MDataPeriodoSeletor.meta.dateFinal.getAlias(), e);
        }

        // the order of the dates is only checked when both are present
        if (periodo.getDateFinal() == null || periodo.getDateInicial() == null)
            return;

        // A positive day count from the end date back to the start date means the start date comes
        // after the end date. The error is stored under the period alias even if each date already
        // has its own error.
        if (EsusDataUtil.calcularDiasEntreDatas(periodo.getDateFinal(), periodo.getDateInicial()) > 0) {
            errors.put(MRelatorioFichaSeletor.meta.periodo().getAlias(), new T10InvalidFieldValueException("Período",
                    "A data inicial não pode ser posterior à data final"));
        }
    }
}
