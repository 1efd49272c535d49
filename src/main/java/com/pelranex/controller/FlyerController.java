package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.FlippAnnotationViewData;
import com.pelranex.controller.viewdata.FlyerViewData;

import java.util.List;

import javax.annotation.Nonnull;

public interface FlyerController {
    /**
     * Unlike most controllers here, flyers come wrapped in SCRATCHStateData instead of
     * CallbackResultViewData. showPostalCodePrompt matches FlyerPreferredStoreProvider.
     */
    @ObjectiveCName("flyers")
    @Nonnull
    SCRATCHObservable<SCRATCHStateData<List<FlyerViewData>>> getFlyers();

    @ObjectiveCName("annotations:")
    @Nonnull
    SCRATCHObservable<CallbackResultViewData<List<FlippAnnotationViewData>>> getAnnotations(FlyerViewData flyerViewData);

    /**
     * Returns an observable that will emit true when we should trigger the add postal code prompt.
     *
     * @return an observable that will emit true when we should trigger the add postal code prompt
     */
    SCRATCHObservable<Boolean> showPostalCodePrompt();
}
