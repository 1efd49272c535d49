/*
 * Builds a postal code entry cell and turns its buttons and the text field's return key into
 * navigation to a store locator. build fills the prompt label, the done button, the locate-me
 * button and the text field in one transaction. The done button and the return key pass the typed
 * text as a search term, while the locate-me button passes null. Both paths go through one method
 * that reads a weakly held navigation delegate, records an analytics event and then navigates, or
 * does nothing when no delegate is set.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.service.AnalyticsService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class PostalCodeEntryCellImpl extends PostalCodeEntryCellBase implements ViewModelFactory<PostalCodeEntryCell, Object> {

    /**
     * Starts out empty, so actions taken before a delegate is set do nothing; the weak reference
     * keeps the cell from holding the delegate alive.
     */
    private SCRATCHWeakReference<PostalCodeEntryCellNavigationDelegate> navigationDelegateRef = new SCRATCHWeakReference<>(null);

    private final LocalizedStringSource stringSource;
    private final AnalyticsService analyticsService;

    public PostalCodeEntryCellImpl(LocalizedStringSource stringSource, AnalyticsService analyticsService) {
        this.stringSource = stringSource;
        this.analyticsService = analyticsService;
    }

    @Override
    public PostalCodeEntryCell build(Object identifier) {
        // Sets the four visible parts in one transaction and returns this same instance, so the
        // factory and the cell it builds are one object.
        startTransaction()
                .title(LabelViewModelBase.builder()
                        .text(stringSource.get(LocalizedString.FLYER_POSTAL_CODE_PROMPT))
                        .build())
                .doneButton(prepareDoneButton())
                .locateMeButton(prepareLocateMeButton())
                .textField(prepareTextField())
                .apply();

        return this;
    }

    private ButtonViewModelBase prepareDoneButton() {
        return ButtonViewModelBase.builder()
                .title(stringSource.get(LocalizedString.DONE))
                .tap(buildStoreLocatorSearchAction())
                .build();
    }

    private ButtonViewModelBase prepareLocateMeButton() {
        return ButtonViewModelBase.builder()
                .imageResource(PelranexImageResource.ICON_LOCATE_ME)
                .tap(buildStoreLocatorAction())
                .build();
    }

    private TextFieldViewModelBase prepareTextField() {
        return TextFieldViewModelBase.builder()
                .placeholderText(stringSource.get(LocalizedString.FLYER_LOCATION_INFORMATION))
                .returnKeyType(ReturnKeyType.DONE)
                .returnKeyTapped(buildStoreLocatorSearchAction())
                .build();
    }

    private Action buildStoreLocatorSearchAction() {
        // Creates a new action on each call, so the done button and the text field each get their
        // own instance.
        return new NavigateToStoreLocatorWithSearchAction(this);
    }

    private Action buildStoreLocatorAction() {
        return new NavigateToStoreLocatorAction(this);
    }

    private void navigateToStoreLocator() {
        executeStoreLocatorNavigationWithSearchTerm(null);
    }

    private void navigateToStoreLocatorWithSearch() {
        // Reads the text field's current text when the tap happens, not when the cell was built.
        executeStoreLocatorNavigationWithSearchTerm(getTextField().getText());
    }

    private void executeStoreLocatorNavigationWithSearchTerm(@Nullable String searchTerm) {
        PostalCodeEntryCellNavigationDelegate navigationDelegate = navigationDelegateRef.get();
        if (navigationDelegate != null) {
            // The event is recorded before navigating, and only when a delegate is present; this
            // holds for locate-me taps as well as searches.
            analyticsService.trackPostalCodeAdded();
            navigationDelegate.navigateToStoreLocator(searchTerm);
        }
    }

    @Nullable
    @Override
    public PostalCodeEntryCellNavigationDelegate getNavigationDelegate() {
        return navigationDelegateRef.get();
    }

    @Override
    public void setNavigationDelegate(@Nullable PostalCodeEntryCellNavigationDelegate navigationDelegate) {
        // Kept in a weak reference instead of the base class's field store, so observers of that
        // field see no change from this setter.
        this.navigationDelegateRef = new SCRATCHWeakReference<>(navigationDelegate);
    }

    /**
     * Static nested classes hand the cell to ActionImpl, which passes it back to perform, instead
     * of capturing it as an inner class would.
     */
    private static class NavigateToStoreLocatorAction extends ActionImpl<PostalCodeEntryCellImpl> {

        public NavigateToStoreLocatorAction(PostalCodeEntryCellImpl impl) {
            super(impl);
        }

        @Override
        protected void perform(PostalCodeEntryCellImpl impl) {
            impl.navigateToStoreLocator();
        }
    }

    private static class NavigateToStoreLocatorWithSearchAction extends ActionImpl<PostalCodeEntryCellImpl> {

        public NavigateToStoreLocatorWithSearchAction(PostalCodeEntryCellImpl impl) {
            super(impl);
        }

        @Override
        protected void perform(PostalCodeEntryCellImpl impl) {
            impl.navigateToStoreLocatorWithSearch();
        }
    }

    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        // Returns false for any argument, so this cell's content is never reported equal to
        // another object's.
        return false;
    }
}
