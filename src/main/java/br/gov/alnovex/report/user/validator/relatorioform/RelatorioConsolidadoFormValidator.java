/*
 * Checks the month and year range of a consolidated report form, on top of the required-field
 * checks of the generated base validator, and writes each failure into the caller's error map
 * instead of throwing. An extract-type form is checked as a single month that may not lie after
 * the current month. Any other form has its start and end months checked the same way. Only when
 * both of those pass is the span between them checked. Every date is built from a Calendar set to
 * day 1, then the month, then the year, and each is passed through the same first-day-of-month
 * helper so the comparisons line up.
 */
package br.gov.alnovex.report.user.validator.relatorioform;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;
import br.gov.alnovex.report.validator.generated.RelatorioConsolidadoFormBaseValidator;

import com.obdelix.seriet10.common.business.exceptions.T10ErrorException;
import com.obdelix.seriet10.common.business.exceptions.fields.T10InvalidFieldValueException;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class RelatorioConsolidadoFormValidator extends RelatorioConsolidadoFormBaseValidator {

    @Override
    public void validateFields(RelatorioConsolidadoForm form, Map<String, Exception> errors) {
        // The base checks run first, so required-field errors such as "Mês inicial" are already in
        // the map, and the checks below add their own keys beside them.
        super.validateFields(form, errors);

        // The form's report type decides the path: a compareTo result of 0 selects the
        // single-month extract check.
        if (RelatorioConsolidadoForm.TIPO_RELATORIO_EXTRATO.compareTo(form.getTipoRelatorio()) == 0) {
            try {
                validateCompetencia(form);
            } catch (Exception e) {
                errors.put("Período", e);
            }
        } else {
            // Set when either endpoint check fails, so the span check below never compares a month
            // that has already been reported; `|= true` has the same effect as assigning true.
            boolean competenciasInconsistentes = false;
            try {
                validateCompetenciaInicial(form);
            } catch (Exception e) {
                competenciasInconsistentes |= true;
                errors.put("Competencia Inicial", e);
            }

            try {
                validateCompetenciaFinal(form);
            } catch (Exception e) {
                competenciasInconsistentes |= true;
                errors.put("Competencia Final", e);
            }

            try {
                // A null month or year still lets validatePeriodo return quietly, because the base
                // validator has already reported it. This key is "Periodo" without the accent,
                // unlike the "Período" key on the extract path.
                if (!competenciasInconsistentes) {
                    validatePeriodo(form);
                }
            } catch (Exception e) {
                errors.put("Periodo", e);
            }
        }
    }

    /**
     * There is no null guard here, so a null month or year fails on unboxing, and the caller
     * records that exception under "Período".
     */
    private void validateCompetencia(RelatorioConsolidadoForm form)
            throws T10ErrorException {
        Calendar c = Calendar.getInstance();
        // Day reset first so that setting a shorter month does not roll over
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar months are zero-based, so a form month of 3 becomes 2, which is March; the
        // default lenient Calendar turns 13 into January of the next year rather than failing.
        c.set(Calendar.MONTH, form.getMesInicial() - 1);
        c.set(Calendar.YEAR, form.getAnoInicial());

        Date dataInicial = EsusDataUtil.getFirstDaytimeOfMonth(c.getTime());
        Date mesAtual = EsusDataUtil.getFirstDaytimeOfMonth(new Date());

        // before() is strict, so the current month itself passes. For example, with today in June,
        // month 6 is accepted and month 7 of the same year throws.
        if (mesAtual.before(dataInicial)) {
            throw new T10InvalidFieldValueException(
                    "A competência não pode ser posterior ao mês atual.",
                    "Competência não pode ser posterior ao mês atual.");
        }

    }

    private void validateCompetenciaInicial(RelatorioConsolidadoForm form)
            throws T10ErrorException {
        // Missing parts are skipped here because the base validator's required checks already
        // report them.
        if (form.getMesInicial() != null && form.getAnoInicial() != null) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, form.getMesInicial() - 1);
            c.set(Calendar.YEAR, form.getAnoInicial());

            Date dataInicial = EsusDataUtil.getFirstDaytimeOfMonth(c.getTime());
            Date mesAtual = EsusDataUtil.getFirstDaytimeOfMonth(new Date());

            if (mesAtual.before(dataInicial)) {
                throw new T10InvalidFieldValueException(
                        "A competência inicial não pode ser posterior ao mês atual.",
                        "Competência inicial não pode ser posterior ao mês atual.");
            }
        }
    }

    private void validateCompetenciaFinal(RelatorioConsolidadoForm form)
            throws T10ErrorException {
        if (form.getMesFinal() != null && form.getAnoFinal() != null) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, form.getMesFinal() - 1);
            c.set(Calendar.YEAR, form.getAnoFinal());

            Date dataFinal = EsusDataUtil.getFirstDaytimeOfMonth(c.getTime());
            Date mesAtual = EsusDataUtil.getFirstDaytimeOfMonth(new Date());

            if (mesAtual.before(dataFinal)) {
                throw new T10InvalidFieldValueException(
                        "A competência final não pode ser posterior ao mês atual.",
                        "Competência final não pode ser posterior ao mês atual.");
            }
        }
    }

    private void validatePeriodo(RelatorioConsolidadoForm form) throws T10ErrorException {

        // The span is measured only when all four parts are present; otherwise the method adds
        // nothing.
        if (form.getMesInicial() != null && form.getAnoInicial() != null
                && form.getMesFinal() != null && form.getAnoFinal() != null) {

            Date dataInicial = null;
            Date dataFinal = null;

            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, form.getMesInicial() - 1);
            c.set(Calendar.YEAR, form.getAnoInicial());

            dataInicial = EsusDataUtil.getFirstDaytimeOfMonth(c.getTime());

            Calendar c1 = Calendar.getInstance();
            c1.set(Calendar.DAY_OF_MONTH, 1);
            c1.set(Calendar.MONTH, form.getMesFinal() - 1);
            c1.set(Calendar.YEAR, form.getAnoFinal());

            dataFinal = EsusDataUtil.getFirstDaytimeOfMonth(c1.getTime());

            // A result of 12 or more fails, a negative result means the start lies after the end,
            // and 0 to 11 passes; the helper is called again for the second test.
            if (EsusDataUtil.calcularMesesEntreDatas(dataInicial, dataFinal) > 11) {
                throw new T10InvalidFieldValueException(
                        "Período: O periodo não pode ser maior que 1 ano",
                        "O periodo não pode ser maior que 1 ano");
            } else if (EsusDataUtil.calcularMesesEntreDatas(dataInicial, dataFinal) < 0) {
                throw new T10InvalidFieldValueException(
                        "Período: Competência inicial não pode ser posterior à competência final",
                        "Competência inicial não pode ser posterior à competência final");
            }
        }
    }

}
