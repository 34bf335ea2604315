/*
 * Validates the month range of a historical series production report. The generated base checks
 * run first; then both period dates must be present before any comparison is made. Each date is
 * checked against the current month, then their order, and last a limit of twelve months. Every
 * failure is stored in the errors map under the alias of the start date, end date or period.
 * validateNidelDetalhe adds one rule to the base: a detail level is required whenever detail
 * filtering is on.
 */
package br.gov.alnovex.report.user.validator.relatoriofichaseletor;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.common.validation.FieldValidator;
import br.gov.alnovex.report.common.api.painelquadrosfichas.MRelatorioProducaoSerieHistoricaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor;
import br.gov.alnovex.report.common.api.relatorios.DataPeriodoSeletor;
import br.gov.alnovex.report.common.api.relatorios.MDataPeriodoSeletor;
import br.gov.alnovex.report.validator.generated.RelatorioProducaoSerieHistoricaSeletorBaseValidator;

import com.obdelix.seriet10.common.business.exceptions.T10ErrorException;
import com.obdelix.seriet10.common.business.exceptions.fields.T10InvalidFieldValueException;

import java.util.Map;

public class RelatorioProducaoSerieHistoricaSeletorValidator extends RelatorioProducaoSerieHistoricaSeletorBaseValidator {

    public static RelatorioProducaoSerieHistoricaSeletorValidator newInstance() {
        return new RelatorioProducaoSerieHistoricaSeletorValidator();
    }

    protected RelatorioProducaoSerieHistoricaSeletorValidator() {
    }

    @Override
    public void validateFields(RelatorioProducaoSerieHistoricaSeletor form, Map<String, Exception> errors) {
        super.validateFields(form, errors);
        try {
            validateDatas(form, errors);
        } catch (Exception e) {
            errors.put(getPeriodoConstant(), e);
        }
    }

    private void validateDatas(RelatorioProducaoSerieHistoricaSeletor form, Map<String, Exception> errors)
            throws T10ErrorException {
        String competenciaFinalName = "Competência final";
        String competenciaInicialName = "Competência inicial";
        DataPeriodoSeletor periodo = form.getPeriodo();
        if (periodo == null)
            return;

        // This flag records a missing date so that no comparison below runs with a null date.
        boolean invalid = false;
        // validate DateInicial
        try {
            FieldValidator.checkRequired(competenciaInicialName, periodo.getDateInicial());
        } catch (Exception e) {
            errors.put(MDataPeriodoSeletor.meta.dateInicial.getAlias(), e);
            invalid = true;
        }
        // validate DateFinal
        try {
            FieldValidator.checkRequired(competenciaFinalName, periodo.getDateFinal());
        } catch (Exception e) {
            errors.put(MDataPeriodoSeletor.meta.dateFinal.getAlias(), e);
            invalid = true;
        }

        // Returning here keeps every date comparison from running when either date failed its
        // required check.
        if (invalid)
            return;

        // The start date is compared with today's exact date, so a start date later in the current
        // month is also rejected.
        if (EsusDataUtil.calcularDiasEntreDatas(periodo.getDateInicial(), EsusDataUtil.getDataAtual()) < 0) {
            errors.put(MDataPeriodoSeletor.meta.dateInicial.getAlias(),
                    new T10InvalidFieldValueException(competenciaInicialName,
                            "A competência inicial deve ser anterior ou igual à competência atual"));
        }

        // The end date is moved to the last moment of its month before the comparison, so any day
        // of the current month passes. For example, an end date on the 28th, checked on the 3rd of
        // the same month, gives the same month end on both sides and is accepted.
        if (EsusDataUtil.calcularDiasEntreDatas(EsusDataUtil.getLastDaytimeOfMonth(periodo.getDateFinal()),
                EsusDataUtil.getLastDaytimeOfMonth(EsusDataUtil.getDataAtual())) < 0) {
            errors.put(MDataPeriodoSeletor.meta.dateFinal.getAlias(),
                    new T10InvalidFieldValueException(competenciaFinalName,
                            "A competência final deve ser anterior ou igual à competência atual"));
        }

        // the order of the dates is only checked when both are present
        if (periodo.getDateFinal() == null || periodo.getDateInicial() == null)
            return;

        // A positive day count from the end date back to the start date means the months are in
        // reverse order.
        if (EsusDataUtil.calcularDiasEntreDatas(periodo.getDateFinal(), periodo.getDateInicial()) > 0) {
            errors.put(MDataPeriodoSeletor.meta.dateInicial.getAlias(),
                    new T10InvalidFieldValueException(competenciaInicialName,
                            "A competência inicial deve ser anterior ou igual à competência final"));
            // Returning here means reversed months never get the extra one-year error.
            return;
            // validate 12 month
        } else if (EsusDataUtil.calcularMesesEntreDatas(periodo.getDateInicial(), periodo.getDateFinal()) > 11) {
            errors.put(MRelatorioProducaoSerieHistoricaSeletor.meta.periodo().getAlias(),
                    new T10InvalidFieldValueException("Período",
                            "Não é possível imprimir este relatório com período maior que um ano"));
        }
    }

    @Override
    protected void validateNidelDetalhe(RelatorioProducaoSerieHistoricaSeletor form) throws T10ErrorException {
        super.validateNidelDetalhe(form);
        // The detail level is required only when detail filtering is switched on.
        if (form.getFiltraNivelDetalhe()) {
            FieldValidator.checkRequired("Nível de detalhe", form.getNivelDetalhe());
        }
    }
}
