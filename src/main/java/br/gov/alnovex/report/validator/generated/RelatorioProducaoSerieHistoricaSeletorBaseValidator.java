/*
 * Runs one empty hook per selector field and collects whatever each hook throws into an error map
 * keyed by the field's metamodel alias. Each hook call has its own try, so one failing hook does
 * not stop the others, and a form can report several field errors at once. A subclass overrides
 * the validate hooks to add rules. It can also override the get...Constant methods to file errors
 * under other keys.
 */
package br.gov.alnovex.report.validator.generated;

import br.gov.braretro.common.api.BaseValidator;
import br.gov.alnovex.report.common.api.painelquadrosfichas.MRelatorioProducaoSerieHistoricaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor;

import com.obdelix.seriet10.common.business.exceptions.T10ErrorException;

import java.util.Map;

/**
 * Generated base for the production time series selector. Every hook is empty; a subclass
 * supplies the rules by overriding them.
 */
public abstract class RelatorioProducaoSerieHistoricaSeletorBaseValidator extends BaseValidator<RelatorioProducaoSerieHistoricaSeletor> {

    /**
     * Hooks run in a fixed order: periodo, nivelDetalhe, then the id filters. If two hooks report
     * under the same key, the later put replaces the earlier error.
     */
    @Override
    public void validateFields(RelatorioProducaoSerieHistoricaSeletor form, Map<String, Exception> errors) {
        // The catch takes any Exception, not only T10ErrorException. A runtime failure inside a
        // subclass hook, such as a NullPointerException on an unset periodo, is therefore recorded
        // against the field instead of escaping validateFields.
        try {
            validatePeriodo(form);
        } catch (Exception e) {
            errors.put(getPeriodoConstant(), e);
        }

        try {
            validateNidelDetalhe(form);
        } catch (Exception e) {
            errors.put(getNidelDetalheConstant(), e);
        }

        try {
            validateIdDimMunicipio(form);
        } catch (Exception e) {
            errors.put(getIdDimMunicipioConstant(), e);
        }

        try {
            validateIdDimUnidadeSaude(form);
        } catch (Exception e) {
            errors.put(getIdDimUnidadeSaudeConstant(), e);
        }

        try {
            validateIdDimEquipe(form);
        } catch (Exception e) {
            errors.put(getIdDimEquipeConstant(), e);
        }

        try {
            validateIdDimProfissional(form);
        } catch (Exception e) {
            errors.put(getIdDimProfissionalConstant(), e);
        }

        try {
            validateIdDimCbo(form);
        } catch (Exception e) {
            errors.put(getIdDimCboConstant(), e);
        }
    }

    /**
     * The constant methods are protected so a subclass can change the error keys. By default each
     * returns the alias of the matching property of the selector's metamodel.
     */
    protected String getPeriodoConstant() {
        return MRelatorioProducaoSerieHistoricaSeletor.meta.periodo().getAlias();
    }

    protected String getNidelDetalheConstant() {
        return MRelatorioProducaoSerieHistoricaSeletor.meta.nivelDetalhe.getAlias();
    }

    protected String getIdDimMunicipioConstant() {
        return MRelatorioProducaoSerieHistoricaSeletor.meta.idDimMunicipio.getAlias();
    }

    protected String getIdDimUnidadeSaudeConstant() {
        return MRelatorioProducaoSerieHistoricaSeletor.meta.idDimUnidadeSaude.getAlias();
    }

    protected String getIdDimEquipeConstant() {
        return MRelatorioProducaoSerieHistoricaSeletor.meta.idDimEquipe.getAlias();
    }

    protected String getIdDimProfissionalConstant() {
        return MRelatorioProducaoSerieHistoricaSeletor.meta.idDimProfissional.getAlias();
    }

    protected String getIdDimCboConstant() {
        return MRelatorioProducaoSerieHistoricaSeletor.meta.idDimCbo.getAlias();
    }

    /**
     * Every hook is empty, so without an override validateFields adds nothing to the error map.
     */
    protected void validatePeriodo(RelatorioProducaoSerieHistoricaSeletor form) throws T10ErrorException {
    }

    protected void validateNidelDetalhe(RelatorioProducaoSerieHistoricaSeletor form) throws T10ErrorException {
    }

    protected void validateIdDimMunicipio(RelatorioProducaoSerieHistoricaSeletor form) throws T10ErrorException {
    }

    protected void validateIdDimUnidadeSaude(RelatorioProducaoSerieHistoricaSeletor form) throws T10ErrorException {
    }

    protected void validateIdDimEquipe(RelatorioProducaoSerieHistoricaSeletor form) throws T10ErrorException {
    }

    protected void validateIdDimProfissional(RelatorioProducaoSerieHistoricaSeletor form) throws T10ErrorException {
    }

    protected void validateIdDimCbo(RelatorioProducaoSerieHistoricaSeletor form) throws T10ErrorException {
    }
}
