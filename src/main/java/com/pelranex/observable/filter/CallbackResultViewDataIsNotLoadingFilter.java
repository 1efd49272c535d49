/*
 * One filter for CallbackResultViewData streams, shared through sharedInstance because it holds no
 * state.
 */
package com.pelranex.observable.filter;

import com.dralanor.scratch.core.filter.SCRATCHFilter;
import com.pelranex.controller.viewdata.CallbackResultViewData;

/**
 * Lets through only finished results, successful or not: loading results are dropped.
 */
public final class CallbackResultViewDataIsNotLoadingFilter implements SCRATCHFilter<CallbackResultViewData<?>> {

    private static final CallbackResultViewDataIsNotLoadingFilter SHARED_INSTANCE = new CallbackResultViewDataIsNotLoadingFilter();

    private CallbackResultViewDataIsNotLoadingFilter() {
    }

    public static CallbackResultViewDataIsNotLoadingFilter sharedInstance() {
        return SHARED_INSTANCE;
    }

    @Override
    public boolean passesFilter(CallbackResultViewData<?> value) {
        // A null value fails too, so every value that passes is non-null.
        return value != null && !value.isLoading();
    }
}
