package br.gov.braretro.common.utils.reflection;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionUtils {

    /**
     * The bean getter of the field (getX, or isX for a boolean), looked up on the field's class.
     */
    public static Method getGetter(Field field) {
        try {
            return new PropertyDescriptor(field.getName(), field.getDeclaringClass(), readMethodName(field), null)
                    .getReadMethod();
        } catch (IntrospectionException e) {
            throw new IllegalArgumentException("No getter for field " + field.getName(), e);
        }
    }

    private static String readMethodName(Field field) {
        String name = field.getName();
        String prefix = field.getType() == boolean.class ? "is" : "get";
        return prefix + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
