// Stands in for the code maker's metafy library (br.ufsc.bridge.metafy), which no registry serves:
// marks a bean that has a hand-written M<Bean> metamodel beside it.
package br.ufsc.bridge.metafy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Metafy {
}
