/*
 * Picks the first flyer in the list through firstOrNull. The requested validity period is ignored.
 */
package com.pelranex.viewmodel.flyer;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.service.ValidityPeriod;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class PersonalizedFlyerDisplayStrategyPelranex implements PersonalizedFlyerDisplayStrategy {
    @Nullable
    @Override
    public FlyerViewData getFlyerToDisplay(@Nonnull List<FlyerViewData> flyers, @Nonnull ValidityPeriod validityPeriod) {
        // The choice depends only on list order, not on flyer type or period.
        return SCRATCHCollectionUtils.firstOrNull(flyers);
    }
}
