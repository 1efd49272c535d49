/*
 * Builds the personalized flyer header from a Context. build asks the injected ViewModelsFactory
 * for the nested flyer cell, reads the description and the button title from
 * LocalizedStringSource, and commits all three in one transaction. The navigation delegate is held
 * in a SCRATCHWeakReference rather than in the field store. The more-flyers button's tap action
 * reads that delegate at tap time, so a delegate set after build still receives taps.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.core.LocalizedString;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class PersonalizedFlyerHeaderCellImpl extends PersonalizedFlyerHeaderCellBase
        implements ViewModelFactory<PersonalizedFlyerHeaderCell, PersonalizedFlyerHeaderCell.Context> {

    /**
     * Starts by wrapping null, so until setNavigationDelegate is called, getNavigationDelegate
     * returns null and taps do nothing.
     */
    private SCRATCHWeakReference<PersonalizedFlyerHeaderCellNavigationDelegate> weakNavigationDelegate = new SCRATCHWeakReference<>(null);

    private final ViewModelsFactory viewModelsFactory;

    private final LocalizedStringSource localizedStringSource;

    public PersonalizedFlyerHeaderCellImpl(final ViewModelsFactory viewModelsFactory,
                                           final LocalizedStringSource localizedStringSource) {

        this.viewModelsFactory = viewModelsFactory;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public PersonalizedFlyerHeaderCell build(final PersonalizedFlyerHeaderCell.Context context) {
        // Sets only the three content fields; identifier, tap action and the delegate are left to
        // other calls.
        this.startTransaction()
                .flyerContentViewModel(buildFlyerCell(context.flyer))
                .descriptionLabel(buildDescriptionLabel())
                .moreFlyersButton(buildMoreFlyersButton(context.moreButtonVisible))
                .apply();

        return this;
    }

    @Override
    @Nullable
    public PersonalizedFlyerHeaderCellNavigationDelegate getNavigationDelegate() {
        // Reads the weak reference instead of the field store, so the navigationDelegate field is
        // not consulted here.
        return weakNavigationDelegate.get();
    }

    @Override
    public void setNavigationDelegate(@Nullable final PersonalizedFlyerHeaderCellNavigationDelegate navigationDelegate) {
        // Replaces the wrapper on each call; passing null clears the delegate.
        this.weakNavigationDelegate = new SCRATCHWeakReference<>(navigationDelegate);
    }

    /**
     * Returns false for every argument, including this cell itself, so content comparisons never
     * report a match.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object o) {
        return false;
    }

    private FlyerCellViewModel buildFlyerCell(final FlyerViewData flyerViewData) {
        // Asks the injected factory for a FlyerCellViewModel built from FlyerViewData input,
        // passing context.flyer as given.
        return viewModelsFactory.getViewModel(FlyerCellViewModel.class, FlyerViewData.class, flyerViewData);
    }

    private LabelViewModel buildDescriptionLabel() {
        // The label is hidden whenever SCRATCHStringUtils.isBlank reports the localized text
        // blank, so blank text never shows as an empty label.
        final String description = localizedStringSource.get(LocalizedString.INTERACTIVE_FLYER_PRESENTATION);
        return LabelViewModelBase.builder()
                .text(description)
                .isHidden(SCRATCHStringUtils.isBlank(description))
                .build();
    }

    /**
     * When visible is true, isHidden is false; the title comes from the localized FLYER_MORE
     * string in both cases.
     */
    private ButtonViewModel buildMoreFlyersButton(boolean visible) {
        return ButtonViewModelBase.builder()
                .title(localizedStringSource.get(LocalizedString.FLYER_MORE))
                .isHidden(!visible)
                .tap(new ActionImpl<PersonalizedFlyerHeaderCellImpl>(this) {
                    @Override
                    protected void perform(@Nonnull final PersonalizedFlyerHeaderCellImpl personalizedFlyerHeaderCell) {
                        // Reads the delegate at tap time through the cell passed to perform; a
                        // null delegate makes the tap do nothing.
                        PersonalizedFlyerHeaderCellNavigationDelegate navigationDelegate = personalizedFlyerHeaderCell.weakNavigationDelegate.get();
                        if (navigationDelegate != null) {
                            navigationDelegate.navigateToMoreFlyers();
                        }
                    }
                })
                .build();
    }
}
