/*
 * Chooses the first flyer whose type is the fixed quebec value and whose validity period matches
 * the requested one.
 */
package com.pelranex.viewmodel.flyer;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.service.ValidityPeriod;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class PersonalizedFlyerDisplayStrategyIGA implements PersonalizedFlyerDisplayStrategy {

    /**
     * Compared against each flyer's type with a case-sensitive equals.
     */
    private static final String QUEBEC_FLYER_TYPE = "quebec";


    @Nullable
    @Override
    public FlyerViewData getFlyerToDisplay(List<FlyerViewData> flyers, final ValidityPeriod validityPeriod) {
        return Stream.of(flyers)
                .filter(new Predicate<FlyerViewData>() {
                    @Override
                    public boolean test(FlyerViewData flyer) {
                        // Both conditions must hold. The list order decides which match wins, and
                        // null is returned when nothing matches.
                        return flyer.getFlyerType().equals(QUEBEC_FLYER_TYPE) && flyer.getValidityPeriod() == validityPeriod;
                    }
                })
                .findFirst()
                .orElse(null);
    }
}
