/*
 * Builds and drives the phone number entry dialog. build() checks the route, fills the title and
 * the three controls in one transaction, and registers attach and detach handling. On attach it
 * asks the text field for focus. Tapping the add button or the return key strips the typed text,
 * checks it and, only when it is valid, closes the dialog through the navigation delegate with a
 * route that carries the number; the close button closes it with no route.
 */
package com.pelranex.viewmodel.checkout.address;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldInputType;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.core.LocalizedString;
import com.pelranex.routes.AppRoute;
import com.pelranex.util.PhoneNumberUtil;
import com.pelranex.util.StringUtils;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModelBase;
import com.pelranex.viewmodel.textfield.TransformActionImpl;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AddressPhoneNumberEntryDialogViewModelImpl extends AddressPhoneNumberEntryDialogViewModelBase
        implements ViewModelFactory<AddressPhoneNumberEntryDialogViewModel, SCRATCHRoute> {

    @Nonnull
    private final LocalizedStringSource localizedStringSource;
    /**
     * Kept as the concrete builder result so that onAttach and validateAndNotifyPhoneNumber can
     * reach setFocusRequested and getText; it stays null until build() runs buildTextField.
     */
    private FocusableTextFieldViewModelBase textField;

    AddressPhoneNumberEntryDialogViewModelImpl(@Nonnull LocalizedStringSource localizedStringSource) {
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public AddressPhoneNumberEntryDialogViewModel build(SCRATCHRoute input) {
        // Asserts that the route matches ADDRESS_PHONE_NUMBER_ENTRY before any field is populated.
        Validate.isTrue(AppRoute.ADDRESS_PHONE_NUMBER_ENTRY.matches(input));

        startTransaction()
                .title(localizedStringSource.get(LocalizedString.CHECKOUT_ENTER_ADDRESS_PHONE_NUMBER_TITLE))
                .closeButton(buildCloseButton())
                .textField(buildTextField())
                .addPhoneNumberButton(buildAddPhoneNumberButton())
                .apply();

        // Called after the fields are applied, so the view model is fully populated before its
        // attach and detach handling is set up.
        AttachDetachHelper.setup().with(this);

        return this;
    }

    @Override
    public void onAttach(@Nonnull SCRATCHSubscriptionManager parentSubscriptionManager) {
        super.onAttach(parentSubscriptionManager);
        // Depends on build() having assigned textField; attaching before build() would dereference
        // null here.
        textField.setFocusRequested(true);
    }

    private ButtonViewModel buildCloseButton() {
        return ButtonViewModelBase.builder()
                .title(localizedStringSource.get(LocalizedString.CLOSE))
                .tap(new ActionImpl<AddressPhoneNumberEntryDialogViewModelImpl>(this) {
                    @Override
                    protected void perform(@Nonnull AddressPhoneNumberEntryDialogViewModelImpl viewModel) {
                        // Passing a null route closes the dialog without a result; nothing happens
                        // if no delegate is set.
                        AddressPhoneNumberEntryDialogNavigationDelegate navigationDelegate = viewModel.getNavigationDelegate();
                        if (navigationDelegate != null) {
                            navigationDelegate.close(null);
                        }
                    }
                })
                .build();
    }

    /**
     * Caps the input at 26 characters and reformats the displayed text through PhoneNumberUtil on
     * each change; the return key shares the add button's submit logic.
     */
    private FocusableTextFieldViewModel buildTextField() {
        textField = FocusableTextFieldViewModelBase.builder()
                .placeholderText(localizedStringSource.get(LocalizedString.CHECKOUT_ENTER_ADDRESS_PHONE_NUMBER_TEXTFIELD_PLACEHOLDER))
                .inputType(TextFieldInputType.NUMBER)
                .returnKeyType(ReturnKeyType.DONE)
                .returnKeyTapped(buildAddPhoneNumberTapAction())
                .maximumLength(26)
                .formatAction(new TransformActionImpl<AddressPhoneNumberEntryDialogViewModelImpl, String>(this) {
                    @Override
                    protected String transform(@Nonnull AddressPhoneNumberEntryDialogViewModelImpl viewModel, @Nonnull String source) {
                        return PhoneNumberUtil.formatDisplayedPhoneNumber(source);
                    }
                })
                .build();

        return textField;
    }

    private ButtonViewModel buildAddPhoneNumberButton() {
        return ButtonViewModelBase.builder()
                .title(localizedStringSource.get(LocalizedString.ACTION_ADD))
                .tap(buildAddPhoneNumberTapAction())
                .build();
    }

    @Override
    public void trackScreenView(@Nullable Object input) {
    }

    /**
     * Each call creates a separate action instance, so the return key and the add button hold
     * distinct actions that both call validateAndNotifyPhoneNumber.
     */
    private Action buildAddPhoneNumberTapAction() {
        return new ActionImpl<AddressPhoneNumberEntryDialogViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull AddressPhoneNumberEntryDialogViewModelImpl viewModel) {
                viewModel.validateAndNotifyPhoneNumber();
            }
        };
    }

    /**
     * Returns without doing anything when no delegate is set, so a tap made before navigation is
     * wired is ignored.
     */
    private void validateAndNotifyPhoneNumber() {
        AddressPhoneNumberEntryDialogNavigationDelegate navigationDelegate = getNavigationDelegate();
        if (navigationDelegate != null) {
            // The value is stripped with stripNonNumberChars before it is checked, so formatting
            // added by the format action does not reach the check or the result route.
            String phoneNumber = PhoneNumberUtil.stripNonNumberChars(textField.getText());
            // An invalid number leaves the dialog open with no feedback; only a valid one closes
            // it, with the "address_phone_number_entry" segment and a "phoneNumber" parameter.
            if (StringUtils.isValidOrckestraPhoneNumber(phoneNumber)) {
                navigationDelegate.close(SCRATCHRoute.builder()
                        .addPathSegment("address_phone_number_entry")
                        .addParam("phoneNumber", phoneNumber)
                        .build());
            }
        }
    }
}
