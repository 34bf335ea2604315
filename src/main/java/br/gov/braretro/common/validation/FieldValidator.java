/*
 * Static field checks. checkRequired throws the framework's invalid-field exception labelled with
 * the field. isValidCPF returns a boolean after recomputing both check digits from mod-11 weighted
 * sums.
 */
package br.gov.braretro.common.validation;

import com.obdelix.seriet10.common.business.exceptions.T10ErrorException;
import com.obdelix.seriet10.common.business.exceptions.fields.T10InvalidFieldValueException;

import java.util.Collection;

public class FieldValidator {

    /**
     * Fails when the value is null, a blank text or an empty collection.
     */
    public static void checkRequired(String label, Object value) throws T10ErrorException {
        boolean empty = value == null
                || (value instanceof CharSequence && ((CharSequence) value).toString().trim().isEmpty())
                || (value instanceof Collection && ((Collection<?>) value).isEmpty());
        if (empty) {
            throw new T10InvalidFieldValueException(label, "Campo obrigatório");
        }
    }

    /**
     * Checks the eleven digits and both check digits of a CPF; a CPF of one repeated digit is not
     * valid.
     */
    public static boolean isValidCPF(String cpf) {
        // Exactly eleven digits and no punctuation are required. The distinct count rejects one
        // repeated digit, such as all ones, which would otherwise pass both digit sums.
        if (cpf == null || !cpf.matches("\\d{11}") || cpf.chars().distinct().count() == 1) {
            return false;
        }
        return checkDigit(cpf, 9) == cpf.charAt(9) - '0' && checkDigit(cpf, 10) == cpf.charAt(10) - '0';
    }

    private static int checkDigit(String cpf, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            // The weights fall from length + 1 to 2: the first check digit weighs nine digits by
            // 10 to 2, and the second weighs ten digits by 11 to 2.
            sum += (cpf.charAt(i) - '0') * (length + 1 - i);
        }
        int rest = sum % 11;
        // A remainder of 0 or 1 gives 0, otherwise 11 minus the remainder: a sum of 295 leaves 9
        // and gives 2.
        return rest < 2 ? 0 : 11 - rest;
    }
}
