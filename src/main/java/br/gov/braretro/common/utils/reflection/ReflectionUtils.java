/*
 * Finds a field's bean getter through Spring's BeanUtils introspection of the field's declaring
 * class.
 */
package br.gov.braretro.common.utils.reflection;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.springframework.beans.BeanUtils;

public class ReflectionUtils {

    /**
     * The bean getter of the field (getX, or isX for a boolean), looked up on the field's class.
     */
    public static Method getGetter(Field field) {
        PropertyDescriptor descriptor = BeanUtils.getPropertyDescriptor(field.getDeclaringClass(), field.getName());
        // A missing or write-only property fails with IllegalArgumentException instead of
        // returning null, so callers can invoke the result directly.
        if (descriptor == null || descriptor.getReadMethod() == null) {
            throw new IllegalArgumentException("No getter for field " + field.getName());
        }
        return descriptor.getReadMethod();
    }
}
