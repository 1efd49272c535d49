package com.pelranex.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Qualifies a component for the banners it serves: banner names or FAMILY_ aliases (see
 * Banner.expandAlias). BannerComponentPredicate keeps it to those banners.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface BannerComponent {
    String[] value();
}
