/*
 * Declares the header cell shown above personalized flyers: a nested flyer cell, a description
 * label, a more-flyers button and an optional navigation delegate. Context carries the inputs that
 * PersonalizedFlyerHeaderCellImpl.build reads. The subclasses supply storage and construction for
 * the abstract accessors.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.TappableViewModel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public abstract class PersonalizedFlyerHeaderCell extends ComparableViewModel implements ObservableViewModel, TappableViewModel {

    /**
     * Fluent input holder: each with method sets one field and returns the same Context, so calls
     * can chain. Fields left unset keep the Java defaults, a null flyer and a hidden button. The
     * fields are package-private, so the builder in this package reads them directly.
     */
    @ParametersAreNonnullByDefault
    public static class Context {
        FlyerViewData flyer;

        boolean moreButtonVisible;

        public Context withFlyer(FlyerViewData flyer) {
            this.flyer = flyer;
            return this;
        }

        public Context withMoreButtonVisible(boolean moreButtonVisible) {
            this.moreButtonVisible = moreButtonVisible;
            return this;
        }
    }

    //<editor-fold desc="Properties Accessor">
    @Nonnull
    @ObjectiveCName("flyerContentViewModel")
    abstract public FlyerCellViewModel getFlyerContentViewModel();

    @Nonnull
    @ObjectiveCName("descriptionLabel")
    abstract public LabelViewModel getDescriptionLabel();

    @Nonnull
    @ObjectiveCName("moreFlyersButton")
    abstract public ButtonViewModel getMoreFlyersButton();

    /**
     * The only nullable accessor here, so callers must handle a missing delegate.
     */
    @Nullable
    abstract public PersonalizedFlyerHeaderCellNavigationDelegate getNavigationDelegate();
    //</editor-fold>
}
