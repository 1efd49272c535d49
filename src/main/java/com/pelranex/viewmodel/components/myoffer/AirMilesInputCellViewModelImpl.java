/*
 * Builds a concrete Air Miles input cell. The constructor creates an 11-character numeric text
 * field, wraps it in an AirMilesTextInputViewModel obtained from the ViewModelsFactory, and fills
 * the title, subtitle, image, enrollment button and text-input fields in one transaction. It also
 * subscribes to the input's validity: when the number becomes valid and non-blank, it records an
 * analytics event and saves the number through UserController. The navigation delegate is held
 * only weakly, and tapping the enrollment button uses it, when still present, to open the
 * enrollment URL taken from the string source.
 */
package com.pelranex.viewmodel.components.myoffer;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldInputType;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.UserController;
import com.pelranex.core.LocalizedString;
import com.pelranex.factory.ComponentFactory;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.service.analytics.AirMilesCardSavedSource;
import com.pelranex.service.analytics.NoAirmilesSource;
import com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel;
import com.pelranex.viewmodel.textfield.AirMilesTextInputViewModelBase;
import com.pelranex.viewmodel.textfield.AirMilesTextInputViewModelImpl;
import com.pelranex.viewmodel.textfield.AirMilesTextInputViewModelMeta;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class AirMilesInputCellViewModelImpl extends AirMilesInputCellViewModelBase {

    /**
     * Raw text field shared with the text-input view model through its Context; the validity
     * callback reads the entered number from here.
     */
    private TextFieldViewModelBase textFieldViewModelBase = ComponentFactory.buildTextField();
    /**
     * Starts empty; held weakly so this cell does not keep its navigation delegate alive.
     */
    private SCRATCHWeakReference<FeaturedOfferCellNavigationDelegate> navigationDelegate = new SCRATCHWeakReference<>(null);

    private final LocalizedStringSource stringSource;
    private final ViewModelsFactory viewModelFactory;
    private final UserController userController;
    private final AnalyticsController analyticsController;

    public AirMilesInputCellViewModelImpl(final LocalizedStringSource stringSource,
                                          final ViewModelsFactory viewModelFactory,
                                          final UserController userController,
                                          final AnalyticsController analyticsController) {
        this.stringSource = stringSource;
        this.viewModelFactory = viewModelFactory;
        this.userController = userController;
        this.analyticsController = analyticsController;

        // Built before the subscription and the transaction below because both use it; building it
        // also configures textFieldViewModelBase.
        AirMilesTextInputViewModelBase textInputCellViewModel = buildNameTextField();

        // Saves the entered number whenever the input becomes valid
        textInputCellViewModel.observeOne(AirMilesTextInputViewModelMeta.isAirMilesNumberValid).subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<Boolean, AirMilesInputCellViewModelImpl>(this.subscriptionManager(), this) {
            @Override
            protected void onNonNullEvent(@Nonnull Boolean isValid, @Nonnull AirMilesInputCellViewModelImpl airMilesInputCellViewModel) {
                // Fires on every validity change, true or false. The number is saved only when it
                // is valid and the text is not blank.
                if (isValid && SCRATCHStringUtils.isNotBlank(textFieldViewModelBase.getText())) {
                    analyticsController.trackAirMilesCardSaved(AirMilesCardSavedSource.Home);
                    airMilesInputCellViewModel.userController.setAirMilesNumber(textFieldViewModelBase.getText());
                }
            }
        });

        // Sets five display fields in one transaction. Identifier, tapAction and
        // navigationDelegate are not set here, so validateNonnull() throws until a caller sets
        // identifier.
        this.startTransaction()
                .noCardText(buildAirMilesEnrollmentText())
                .topTitle(buildLabel(stringSource.get(LocalizedString.AIR_MILES_BROWSE)))
                .subTitle(buildLabel(stringSource.get(LocalizedString.AIR_MILES_FALLBACK_DESCRIPTION)))
                .airMilesTextField(textInputCellViewModel)
                .largeImage(ComponentFactory.buildImage(PelranexImageResource.CARD_AIR_MILES))
                .apply();
    }

    /**
     * Overrides the field-store version: the getter and setter use the weak reference, so a value
     * written through the builder's navigationDelegate(...) is stored but not returned here.
     */
    @Override
    @Nullable
    public FeaturedOfferCellNavigationDelegate getNavigationDelegate() {
        return navigationDelegate.get();
    }

    @Override
    public void setNavigationDelegate(@Nullable final FeaturedOfferCellNavigationDelegate value) {
        // Replaces the reference rather than calling updateField, so no field-change event is
        // emitted for it; passing null clears the delegate.
        this.navigationDelegate = new SCRATCHWeakReference<>(value);
    }

    /**
     * Always visible; the nullable text goes through SCRATCHStringUtils.defaultString before
     * reaching the label builder.
     */
    private LabelViewModel buildLabel(@Nullable String text) {
        return LabelViewModelBase.builder()
                .isHidden(false)
                .text(SCRATCHStringUtils.defaultString(text))
                .build();
    }

    /**
     * A tap first tracks the click in analytics, then opens the enrollment URL through the
     * delegate. If no delegate is set, or it has been collected, only the analytics event is sent.
     */
    private ButtonViewModel buildAirMilesEnrollmentText() {
        return ButtonViewModelBase.builder()
                .title(stringSource.get(LocalizedString.MYOFFERS_NO_CARD))
                .isHidden(false)
                .tap(new ActionImpl<AirMilesInputCellViewModelImpl>(this) {
                    @Override
                    protected void perform(@Nonnull final AirMilesInputCellViewModelImpl airMilesInputCellViewModel) {
                        analyticsController.trackNoAirMilesClicked(NoAirmilesSource.Home);
                        FeaturedOfferCellNavigationDelegate navigationDelegate = airMilesInputCellViewModel.navigationDelegate.get();
                        if (navigationDelegate != null) {
                            navigationDelegate.navigateToAirMilesEnrollment(stringSource.get(LocalizedString.NO_AIRMILES_URL));
                        }
                    }
                }).build();
    }

    /**
     * Configures the shared text field (empty text, Done return key, at most 11 characters,
     * numeric input) and asks the factory for the matching text-input view model. The cast
     * requires the factory to return an AirMilesTextInputViewModelImpl, otherwise a
     * ClassCastException is thrown.
     */
    private AirMilesTextInputViewModelImpl buildNameTextField() {
        textFieldViewModelBase.setPlaceholderText(stringSource.get(LocalizedString.AIR_MILES_PLACEHOLDER));
        textFieldViewModelBase.setText("");
        textFieldViewModelBase.setReturnKeyType(ReturnKeyType.DONE);
        textFieldViewModelBase.setMaximumLength(11);
        textFieldViewModelBase.setInputType(TextFieldInputType.NUMBER);
        AirMilesTextInputViewModel.Context context = new AirMilesTextInputViewModel.Context().withTextField(textFieldViewModelBase);
        return (AirMilesTextInputViewModelImpl) viewModelFactory.getViewModel(AirMilesTextInputViewModel.class, AirMilesTextInputViewModel.Context.class, context);
    }

    /**
     * Compares only the five display fields; navigation delegate, tap action and identifier are
     * ignored, and any object that is not an AirMilesInputCellViewModelImpl yields false.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        if (!(other instanceof AirMilesInputCellViewModelImpl)) {
            return false;
        }
        AirMilesInputCellViewModelImpl otherModel = (AirMilesInputCellViewModelImpl) other;
        return Objects.equals(this.getNoCardText(), otherModel.getNoCardText()) &&
                Objects.equals(this.getTopTitle(), otherModel.getTopTitle()) &&
                Objects.equals(this.getSubTitle(), otherModel.getSubTitle()) &&
                Objects.equals(this.getAirMilesTextField(), otherModel.getAirMilesTextField()) &&
                Objects.equals(this.getLargeImage(), otherModel.getLargeImage());
    }
}
