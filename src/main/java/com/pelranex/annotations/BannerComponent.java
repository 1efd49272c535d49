package com.pelranex.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Itch qualifier of a provider that serves only the banners (or banner aliases) named in value;
 * {@link BannerComponentPredicate} checks it against the current banner.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface BannerComponent {
    String[] value();
}
