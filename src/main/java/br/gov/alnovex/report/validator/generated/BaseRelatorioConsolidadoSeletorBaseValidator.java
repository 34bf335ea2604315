/*
 * Error-collecting template for the consolidated-report selector. validateFields calls nine
 * per-field hooks in a fixed order, each in its own try/catch, so one failing hook never stops the
 * rest, and each failure lands in the caller's map under that field's alias. All hooks are empty
 * here, so nothing is reported until a subclass overrides them. The key getters are protected as
 * well, which lets a subclass change where an error is filed.
 */
package br.gov.alnovex.report.validator.generated;

import br.gov.braretro.common.api.BaseValidator;
import br.gov.alnovex.report.common.api.painelquadros.BaseRelatorioConsolidadoSeletor;
import br.gov.alnovex.report.common.api.painelquadros.MBaseRelatorioConsolidadoSeletor;

import com.obdelix.seriet10.common.business.exceptions.T10ErrorException;

import java.util.Map;

public abstract class BaseRelatorioConsolidadoSeletorBaseValidator extends BaseValidator<BaseRelatorioConsolidadoSeletor> {

    /**
     * Each hook's Exception, checked or runtime, is caught separately. Because errors is a Map, a
     * second failure under the same alias replaces the first rather than adding to it.
     */
    @Override
    public void validateFields(BaseRelatorioConsolidadoSeletor form, Map<String, Exception> errors) {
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
            validatePeriodo(form);
        } catch (Exception e) {
            errors.put(getPeriodoConstant(), e);
        }

        try {
            validateNomeUnidadeFederacao(form);
        } catch (Exception e) {
            errors.put(getNomeUnidadeFederacaoConstant(), e);
        }

        try {
            validateCodigoIbge(form);
        } catch (Exception e) {
            errors.put(getCodigoIbgeConstant(), e);
        }

        try {
            validateCnes(form);
        } catch (Exception e) {
            errors.put(getCnesConstant(), e);
        }

        try {
            validateIne(form);
        } catch (Exception e) {
            errors.put(getIneConstant(), e);
        }
    }

    /**
     * Each key is the alias of the matching property on MBaseRelatorioConsolidadoSeletor.meta,
     * read each time validateFields files an error.
     */
    protected String getIdDimMunicipioConstant() {
        return MBaseRelatorioConsolidadoSeletor.meta.idDimMunicipio.getAlias();
    }

    protected String getIdDimUnidadeSaudeConstant() {
        return MBaseRelatorioConsolidadoSeletor.meta.idDimUnidadeSaude.getAlias();
    }

    protected String getIdDimEquipeConstant() {
        return MBaseRelatorioConsolidadoSeletor.meta.idDimEquipe.getAlias();
    }

    protected String getIdDimProfissionalConstant() {
        return MBaseRelatorioConsolidadoSeletor.meta.idDimProfissional.getAlias();
    }

    /**
     * Unlike the other keys, the period alias is read through the periodo() method instead of a
     * field on the metamodel.
     */
    protected String getPeriodoConstant() {
        return MBaseRelatorioConsolidadoSeletor.meta.periodo().getAlias();
    }

    protected String getNomeUnidadeFederacaoConstant() {
        return MBaseRelatorioConsolidadoSeletor.meta.nomeUnidadeFederacao.getAlias();
    }

    protected String getCodigoIbgeConstant() {
        return MBaseRelatorioConsolidadoSeletor.meta.codigoIbge.getAlias();
    }

    protected String getCnesConstant() {
        return MBaseRelatorioConsolidadoSeletor.meta.cnes.getAlias();
    }

    protected String getIneConstant() {
        return MBaseRelatorioConsolidadoSeletor.meta.ine.getAlias();
    }

    /**
     * Empty default; an override records an error under getIdDimMunicipioConstant() by throwing
     * any exception.
     */
    protected void validateIdDimMunicipio(BaseRelatorioConsolidadoSeletor form) throws T10ErrorException {
    }

    protected void validateIdDimUnidadeSaude(BaseRelatorioConsolidadoSeletor form) throws T10ErrorException {
    }

    protected void validateIdDimEquipe(BaseRelatorioConsolidadoSeletor form) throws T10ErrorException {
    }

    protected void validateIdDimProfissional(BaseRelatorioConsolidadoSeletor form) throws T10ErrorException {
    }

    /**
     * An override's exception here is filed under getPeriodoConstant(); this hook gets only the
     * form, so it can report at most one error per call.
     */
    protected void validatePeriodo(BaseRelatorioConsolidadoSeletor form) throws T10ErrorException {
    }

    protected void validateNomeUnidadeFederacao(BaseRelatorioConsolidadoSeletor form) throws T10ErrorException {
    }

    protected void validateCodigoIbge(BaseRelatorioConsolidadoSeletor form) throws T10ErrorException {
    }

    protected void validateCnes(BaseRelatorioConsolidadoSeletor form) throws T10ErrorException {
    }

    protected void validateIne(BaseRelatorioConsolidadoSeletor form) throws T10ErrorException {
    }
}
