package com.dralanor.itch.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a parameter of an HTTP factory method to the "{name}" placeholder of its path; the
 * generated implementation passes the value to ItchRequestParameter.Builder.pathVariable().
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
public @interface ItchPathVariable {
    String value();

    Encoding encoding() default Encoding.QUERY;

    /**
     * How a value is written into the path.
     */
    enum Encoding {
        /**
         * As is: the value must already be encoded (a whole URL, for example).
         */
        NONE,
        /**
         * URL-encoded as UTF-8, the way a query string value is.
         */
        QUERY
    }
}
