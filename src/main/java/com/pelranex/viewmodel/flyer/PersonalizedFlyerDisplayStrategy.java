/*
 * Chooses which flyer, if any, a personalized flyer screen shows.
 */
package com.pelranex.viewmodel.flyer;

import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.service.ValidityPeriod;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface PersonalizedFlyerDisplayStrategy {

    /**
     * Returns null when no flyer is chosen.
     */
    @Nullable
    FlyerViewData getFlyerToDisplay(@Nonnull List<FlyerViewData> flyers, @Nonnull ValidityPeriod validityPeriod);
}
