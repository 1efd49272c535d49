/*
 * Contract for a screen's observable view model: analytics screen tracking, an optional dialog,
 * title and subtitle, and two loading flags, with Objective-C names given for most members.
 */
package com.pelranex.viewmodel;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ScreenViewModel extends ObservableViewModel {
    @ObjectiveCName("trackScreenViewWithSource:")
    void trackScreenView(@Nullable Object source);

    @ObjectiveCName("dialog") @Nullable DialogViewModel getDialog();

    @ObjectiveCName("title") @Nullable String getTitle();

    @ObjectiveCName("subtitle") @Nullable String getSubtitle();

    /**
     * Boxed yet non-null; ScreenViewModelImpl defaults both flags to false.
     */
    @Nonnull
    Boolean isLoading();

    @Nonnull
    Boolean isBlockingLoading();

    @ObjectiveCName("analyticsScreen") Screen getAnalyticsScreen();
}
