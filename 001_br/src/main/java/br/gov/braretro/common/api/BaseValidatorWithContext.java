package br.gov.braretro.common.api;

import java.util.Map;

/**
 * Like BaseValidator, for rules that also need a context object C beside the form T.
 */
public abstract class BaseValidatorWithContext<T, C> {

    public abstract void validateFields(T form, C context, Map<String, Exception> errors);
}
