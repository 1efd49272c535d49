package com.pelranex.viewmodel.provider;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.viewmodel.ScreenNavigationDelegate;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Supplies the grid sections of a screen (pending, loaded or failed) and navigates through the
 * screen's delegate when its cells are tapped.
 */
public interface ScreenContentProvider<ND extends ScreenNavigationDelegate> {
    /**
     * Starts loading; the work stops when the subscription manager is cancelled.
     */
    void attach(@Nonnull SCRATCHSubscriptionManager subscriptionManager);

    @Nonnull
    SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> getSections();

    void setScreenNavigationDelegate(@Nullable ND navigationDelegate);
}
