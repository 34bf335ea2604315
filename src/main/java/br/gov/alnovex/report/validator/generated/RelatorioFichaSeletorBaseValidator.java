/*
 * Error-collecting template for the form-sheet report selector, following the same pattern as
 * BaseRelatorioConsolidadoSeletorBaseValidator but with sixteen hooks, which add quadros, idDimCbo
 * and several name fields. validateFields calls the hooks in a fixed order, each in its own
 * try/catch, so a failure neither stops later hooks nor escapes the method. Each failure is filed
 * under the alias returned by the matching protected getter. Every hook is empty, so a subclass
 * must override them to report anything.
 */
package br.gov.alnovex.report.validator.generated;

import br.gov.braretro.common.api.BaseValidator;
import br.gov.alnovex.report.common.api.painelquadrosfichas.MRelatorioFichaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;

import com.obdelix.seriet10.common.business.exceptions.T10ErrorException;

import java.util.Map;

public abstract class RelatorioFichaSeletorBaseValidator extends BaseValidator<RelatorioFichaSeletor> {

    /**
     * Order matters only for keys: if two hooks fail under the same alias, the later exception
     * replaces the earlier one in the map.
     */
    @Override
    public void validateFields(RelatorioFichaSeletor form, Map<String, Exception> errors) {
        try {
            validateQuadros(form);
        } catch (Exception e) {
            errors.put(getQuadrosConstant(), e);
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

        // validatePeriodo is the only hook handed the errors map, so an override can put several
        // entries under keys of its own choosing. Anything it throws is still filed under
        // getPeriodoConstant().
        try {
            validatePeriodo(form, errors);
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
            validateMunicipioNome(form);
        } catch (Exception e) {
            errors.put(getMunicipioNomeConstant(), e);
        }

        try {
            validateCnes(form);
        } catch (Exception e) {
            errors.put(getCnesConstant(), e);
        }

        try {
            validateUnidadeSaudeNome(form);
        } catch (Exception e) {
            errors.put(getUnidadeSaudeNomeConstant(), e);
        }

        try {
            validateIne(form);
        } catch (Exception e) {
            errors.put(getIneConstant(), e);
        }

        try {
            validateEquipeNome(form);
        } catch (Exception e) {
            errors.put(getEquipeNomeConstant(), e);
        }

        try {
            validateUsuarioNome(form);
        } catch (Exception e) {
            errors.put(getUsuarioNomeConstant(), e);
        }

        try {
            validateProfissionalNome(form);
        } catch (Exception e) {
            errors.put(getProfissionalNomeConstant(), e);
        }
    }

    /**
     * Each getter returns the alias of the matching property on MRelatorioFichaSeletor.meta;
     * overriding one moves where that hook's error is filed without touching validateFields.
     */
    protected String getQuadrosConstant() {
        return MRelatorioFichaSeletor.meta.quadros.getAlias();
    }

    protected String getIdDimMunicipioConstant() {
        return MRelatorioFichaSeletor.meta.idDimMunicipio.getAlias();
    }

    protected String getIdDimUnidadeSaudeConstant() {
        return MRelatorioFichaSeletor.meta.idDimUnidadeSaude.getAlias();
    }

    protected String getIdDimEquipeConstant() {
        return MRelatorioFichaSeletor.meta.idDimEquipe.getAlias();
    }

    protected String getIdDimProfissionalConstant() {
        return MRelatorioFichaSeletor.meta.idDimProfissional.getAlias();
    }

    protected String getIdDimCboConstant() {
        return MRelatorioFichaSeletor.meta.idDimCbo.getAlias();
    }

    /**
     * The period alias comes from the periodo() method on the metamodel, not from a field as with
     * the other keys.
     */
    protected String getPeriodoConstant() {
        return MRelatorioFichaSeletor.meta.periodo().getAlias();
    }

    protected String getNomeUnidadeFederacaoConstant() {
        return MRelatorioFichaSeletor.meta.nomeUnidadeFederacao.getAlias();
    }

    protected String getCodigoIbgeConstant() {
        return MRelatorioFichaSeletor.meta.codigoIbge.getAlias();
    }

    protected String getMunicipioNomeConstant() {
        return MRelatorioFichaSeletor.meta.municipioNome.getAlias();
    }

    protected String getCnesConstant() {
        return MRelatorioFichaSeletor.meta.cnes.getAlias();
    }

    protected String getUnidadeSaudeNomeConstant() {
        return MRelatorioFichaSeletor.meta.unidadeSaudeNome.getAlias();
    }

    protected String getIneConstant() {
        return MRelatorioFichaSeletor.meta.ine.getAlias();
    }

    protected String getEquipeNomeConstant() {
        return MRelatorioFichaSeletor.meta.equipeNome.getAlias();
    }

    protected String getUsuarioNomeConstant() {
        return MRelatorioFichaSeletor.meta.usuarioNome.getAlias();
    }

    protected String getProfissionalNomeConstant() {
        return MRelatorioFichaSeletor.meta.profissionalNome.getAlias();
    }

    /**
     * Empty default hook; a subclass reports a problem with quadros by throwing, and
     * validateFields files the exception under getQuadrosConstant().
     */
    protected void validateQuadros(RelatorioFichaSeletor form) throws T10ErrorException {
    }

    protected void validateIdDimMunicipio(RelatorioFichaSeletor form) throws T10ErrorException {
    }

    protected void validateIdDimUnidadeSaude(RelatorioFichaSeletor form) throws T10ErrorException {
    }

    protected void validateIdDimEquipe(RelatorioFichaSeletor form) throws T10ErrorException {
    }

    protected void validateIdDimProfissional(RelatorioFichaSeletor form) throws T10ErrorException {
    }

    protected void validateIdDimCbo(RelatorioFichaSeletor form) throws T10ErrorException {
    }

    /**
     * Empty default; an override may write entries straight into errors, throw, or do both in one
     * call, with a thrown exception landing under getPeriodoConstant().
     */
    protected void validatePeriodo(RelatorioFichaSeletor form, Map<String, Exception> errors) throws T10ErrorException {
    }

    protected void validateNomeUnidadeFederacao(RelatorioFichaSeletor form) throws T10ErrorException {
    }

    protected void validateCodigoIbge(RelatorioFichaSeletor form) throws T10ErrorException {
    }

    protected void validateMunicipioNome(RelatorioFichaSeletor form) throws T10ErrorException {
    }

    protected void validateCnes(RelatorioFichaSeletor form) throws T10ErrorException {
    }

    protected void validateUnidadeSaudeNome(RelatorioFichaSeletor form) throws T10ErrorException {
    }

    protected void validateIne(RelatorioFichaSeletor form) throws T10ErrorException {
    }

    protected void validateEquipeNome(RelatorioFichaSeletor form) throws T10ErrorException {
    }

    protected void validateUsuarioNome(RelatorioFichaSeletor form) throws T10ErrorException {
    }

    /**
     * Last hook called by validateFields; as with the others, returning normally records nothing.
     */
    protected void validateProfissionalNome(RelatorioFichaSeletor form) throws T10ErrorException {
    }
}
