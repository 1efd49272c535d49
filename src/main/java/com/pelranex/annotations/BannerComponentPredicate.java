/*
 * Decides whether an Itch provider may be used under the current banner. Providers without a
 * BannerComponent qualifier always pass. Qualified ones pass only when the current banner and the
 * qualifier's value array are both non-null and one of the values, after alias expansion, equals
 * the current banner.
 */
package com.pelranex.annotations;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.dralanor.itch.core.ItchProviderHolder;
import com.dralanor.itch.core.ItchProviderPredicate;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.pelranex.Banner;
import com.pelranex.util.Predicates;

public class BannerComponentPredicate implements ItchProviderPredicate {

    /**
     * Turns one qualifier value into a stream of names, so flatMap can test every expanded name
     * against the current banner.
     */
    private static final Function<String, Stream<String>> BANNER_VALUES = Banner::expandAlias;

    @Override
    public boolean test(ItchScope itchScope, ItchProviderHolder itchProviderHolder, ItchQualifierValues itchQualifierValues) {
        if (itchProviderHolder.getQualifierValues().containsQualifier(BannerComponent.class)) {
            String banner = Banner.getCurrent();
            String[] values = (String[]) itchProviderHolder.getQualifierValues().getValue(BannerComponent.class);
            if (banner != null && values != null) {
                return Stream.of(values).flatMap(BANNER_VALUES).anyMatch(Predicates.eq(banner));
            } else {
                return false;
            }
        }

        return true;
    }
}
