/*
 * Provides carousel content for featured sections as a wrapped result, along with a separate
 * Boolean observable that signals updates.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CarouselViewData;

import java.util.List;

public interface FeaturedContentController {
    @ObjectiveCName("featuredContent")
    SCRATCHObservable<CallbackResultViewData<List<CarouselViewData>>> getFeaturedContent();
    @ObjectiveCName("featuredContentUpdateTrigger")
    SCRATCHObservable<Boolean> getFeaturedContentUpdateTrigger();
}
