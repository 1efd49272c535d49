// Stand-in for ST-JS's JSOverloadName (org.stjs.javascript.annotation), which no served
// org.st-js artifact contains.
package org.stjs.javascript.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The name that an overloaded method takes in the generated JavaScript. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface JSOverloadName {
    String value() default "";
}
