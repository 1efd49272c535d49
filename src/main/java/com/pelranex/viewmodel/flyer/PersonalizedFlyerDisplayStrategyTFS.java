/*
 * Picks the first flyer in the list through firstOrNull, ignoring the requested validity period
 * and the flyer type.
 */
package com.pelranex.viewmodel.flyer;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.service.ValidityPeriod;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class PersonalizedFlyerDisplayStrategyTFS implements PersonalizedFlyerDisplayStrategy {
    @Nullable
    @Override
    public FlyerViewData getFlyerToDisplay(List<FlyerViewData> flyers, ValidityPeriod validityPeriod) {
        return SCRATCHCollectionUtils.firstOrNull(flyers);
    }
}
