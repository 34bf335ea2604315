/*
 * An abstract base with one method. The caller supplies and owns the error map, so a map left
 * unchanged by the call means the form passed.
 */
package br.gov.braretro.common.api;

import java.util.Map;

/**
 * Validates a form: records each failing field's error in the map under the field's key, and
 * throws nothing, so one call reports every failing field.
 */
public abstract class BaseValidator<T> {

    public abstract void validateFields(T form, Map<String, Exception> errors);
}
