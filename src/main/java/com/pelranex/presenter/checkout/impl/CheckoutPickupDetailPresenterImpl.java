/*
 * Keeps the pick-up contact form of checkout in step with the cart and checks what the user types.
 * Attaching a view shows a placeholder and observes the shopping cart; each cart refreshes
 * cartPersonalDetail, but only the first cart after an attach fills the form. Nothing typed is
 * cached here: getPersonalDetailViewData and every check ask the attached listener for its current
 * text each time. needsPersonalDetailUpdate then compares that typed contact with the cart's to
 * tell whether they differ.
 */
package com.pelranex.presenter.checkout.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.PersonalDetailViewData;
import com.pelranex.model.Cart;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.checkout.CheckoutPickupDetailPresenter;
import com.pelranex.service.FieldVerificationType;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.util.PhoneNumberUtil;
import com.pelranex.util.StringUtils;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The contact of a pick-up order. The fields start from the cart's customer and are read back
 * from the view. A field is EMPTY when blank, INVALID when too long or, for the email and phone,
 * malformed, and VALID otherwise.
 */
@FieldsAndParametersAreNonnullByDefault
public class CheckoutPickupDetailPresenterImpl extends ChildPresenterImpl<CheckoutPickupDetailPresenter.Listener, CheckoutPickupDetailPresenter.Parent> implements CheckoutPickupDetailPresenter {

    /**
     * Limits on the trimmed text of each field; the getters below return them and the checks mark
     * longer text INVALID. The phone limit is measured on the number as typed, punctuation
     * included, so "(418) 555-1234", 14 characters, is just within it.
     */
    static final int MAX_FIRST_NAME_LENGTH = 40;
    static final int MAX_LAST_NAME_LENGTH = 40;
    static final int MAX_EMAIL_LENGTH = 100;
    static final int MAX_PHONE_NUMBER_LENGTH = 14;

    private final ShoppingCartService shoppingCartService;
    /**
     * The contact the cart holds, from the last cart received; null before one arrives or when the
     * cart has no customer.
     */
    @Nullable
    private PersonalDetailViewData cartPersonalDetail;
    /**
     * Whether the form has been filled since the last attach; attachListener resets it, so a view
     * attached again is filled again from the next cart.
     */
    private boolean personalDetailDisplayed = false;

    public CheckoutPickupDetailPresenterImpl(ShoppingCartService shoppingCartService, SCRATCHDispatchQueue uiQueue) {
        super(uiQueue);
        this.shoppingCartService = shoppingCartService;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);
        // Reset before observing, so the first cart delivered to this view fills it even when an
        // earlier view was already filled.
        personalDetailDisplayed = false;
        // Shown first because the fields are filled only once the observed cart delivers a value.
        listener.displayLoadingPlaceholder();

        // The callback reaches the presenter and the view only through the parameters of onEvent,
        // both non-null there.
        safeObserve(shoppingCartService.shoppingCart(), new SafeListenerCallbackWithWeakParent<Cart, CheckoutPickupDetailPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Cart cart, @Nonnull CheckoutPickupDetailPresenterImpl presenter) {
                Cart.Customer customer = cart.customer();
                // A cart without a customer leaves cartPersonalDetail null, so
                // needsPersonalDetailUpdate then reports a difference whenever a view is attached,
                // even with all fields empty.
                presenter.cartPersonalDetail = customer == null ? null
                        : new PersonalDetail(customer.firstName(), customer.lastName(), customer.email(), customer.phone());
                // Only the first cart fills the fields, so later carts never overwrite what the user
                // is typing.
                if (!presenter.personalDetailDisplayed) {
                    // Set before the view is filled, so only this first cart fills the form.
                    presenter.personalDetailDisplayed = true;
                    // With no customer the view still receives four empty strings, so the form is
                    // filled exactly once per attach either way.
                    listener.setPersonalDetail(presenter.cartPersonalDetail != null
                            ? presenter.cartPersonalDetail : new PersonalDetail("", "", "", ""));
                }
            }
        }, this);
    }

    /**
     * The fields as typed, trimmed; null while no view is attached.
     */
    @Nullable
    @Override
    public PersonalDetailViewData getPersonalDetailViewData() {
        // Without a view there is nothing to read, and the null tells needsPersonalDetailUpdate
        // that no update is needed.
        Listener listener = getListener();
        if (listener == null) {
            return null;
        }
        // Each field is trimmed like in the checks, and the phone number also goes through
        // PhoneNumberUtil.stripNonNumberChars, the same step the phone check uses before its
        // format test.
        return new PersonalDetail(trim(listener.getFirstName()), trim(listener.getLastName()), trim(listener.getEmail()),
                PhoneNumberUtil.stripNonNumberChars(trim(listener.getPhoneNumber())));
    }

    @Override
    public boolean needsPersonalDetailUpdate() {
        PersonalDetailViewData typed = getPersonalDetailViewData();
        // A null typed value means no view and counts as no change; a null cart contact makes any
        // typed value count as a change.
        return typed != null && !typed.equals(cartPersonalDetail);
    }

    /**
     * Checks every field, showing each one's warning, so all faulty fields are marked at once.
     */
    @Override
    public boolean checkFieldsValidity() {
        // Each result is stored in its own local first; one && expression would short-circuit and
        // skip the warnings of the fields after the first failure.
        boolean firstNameValid = checkFirstNameValidity(true) == FieldVerificationType.VALID;
        boolean lastNameValid = checkLastNameValidity(true) == FieldVerificationType.VALID;
        boolean emailValid = checkEmailValidity(true) == FieldVerificationType.VALID;
        boolean phoneNumberValid = checkPhoneNumberValidity(true) == FieldVerificationType.VALID;
        return firstNameValid && lastNameValid && emailValid && phoneNumberValid;
    }

    @Nonnull
    @Override
    public FieldVerificationType checkFirstNameValidity(boolean shouldDisplayWarning) {
        // Without a view the name is read as null, which verifyName treats as empty, so the result
        // is EMPTY and no warning is shown.
        Listener listener = getListener();
        FieldVerificationType result = verifyName(listener == null ? null : listener.getFirstName(), MAX_FIRST_NAME_LENGTH);
        if (shouldDisplayWarning && listener != null) {
            listener.setFirstNameFieldWarning(result);
        }
        return result;
    }

    @Nonnull
    @Override
    public FieldVerificationType checkLastNameValidity(boolean shouldDisplayWarning) {
        Listener listener = getListener();
        // Same steps as the first name, with the last name's limit and warning.
        FieldVerificationType result = verifyName(listener == null ? null : listener.getLastName(), MAX_LAST_NAME_LENGTH);
        if (shouldDisplayWarning && listener != null) {
            listener.setLastNameFieldWarning(result);
        }
        return result;
    }

    @Nonnull
    @Override
    public FieldVerificationType checkEmailValidity(boolean shouldDisplayWarning) {
        Listener listener = getListener();
        String email = trim(listener == null ? null : listener.getEmail());
        FieldVerificationType result;
        if (email.isEmpty()) {
            result = FieldVerificationType.EMPTY;
        } else if (email.length() > MAX_EMAIL_LENGTH || !StringUtils.isEmailValid(email)) {
            result = FieldVerificationType.INVALID;
        } else {
            result = FieldVerificationType.VALID;
        }
        // The view is sent every result, VALID included, not only failures.
        if (shouldDisplayWarning && listener != null) {
            listener.setEmailFieldWarning(result);
        }
        return result;
    }

    /**
     * The number is checked on its digits only, so "(418) 555-1234" and "4185551234" are the same.
     */
    @Nonnull
    @Override
    public FieldVerificationType checkPhoneNumberValidity(boolean shouldDisplayWarning) {
        Listener listener = getListener();
        // The length limit applies to this trimmed text with its punctuation, while the format
        // test receives the digits only.
        String phoneNumber = trim(listener == null ? null : listener.getPhoneNumber());
        FieldVerificationType result;
        if (phoneNumber.isEmpty()) {
            result = FieldVerificationType.EMPTY;
        } else if (phoneNumber.length() > MAX_PHONE_NUMBER_LENGTH || !StringUtils.isValidOrckestraPhoneNumber(PhoneNumberUtil.stripNonNumberChars(phoneNumber))) {
            result = FieldVerificationType.INVALID;
        } else {
            result = FieldVerificationType.VALID;
        }
        if (shouldDisplayWarning && listener != null) {
            listener.setPhoneNumberFieldWarning(result);
        }
        return result;
    }

    /**
     * The same limits the checks apply, returned for the view to use.
     */
    @Override
    public int getMaxFirstNameLength() {
        return MAX_FIRST_NAME_LENGTH;
    }

    @Override
    public int getMaxLastNameLength() {
        return MAX_LAST_NAME_LENGTH;
    }

    @Override
    public int getMaxEmailLength() {
        return MAX_EMAIL_LENGTH;
    }

    @Override
    public int getMaxPhoneNumberLength() {
        return MAX_PHONE_NUMBER_LENGTH;
    }

    /**
     * Shared by both name checks: whitespace-only text such as "   " trims to "" and is EMPTY;
     * otherwise only the length counts, so 41 characters fail a limit of 40.
     */
    private static FieldVerificationType verifyName(@Nullable String name, int maxLength) {
        String trimmed = trim(name);
        if (trimmed.isEmpty()) {
            return FieldVerificationType.EMPTY;
        }
        return trimmed.length() > maxLength ? FieldVerificationType.INVALID : FieldVerificationType.VALID;
    }

    /**
     * Null becomes an empty string before trimming, so every check can call isEmpty and length
     * without its own null test.
     */
    private static String trim(@Nullable String value) {
        return SCRATCHStringUtils.defaultString(value).trim();
    }

    /**
     * Value object compared field by field; the constructor turns null parts into empty strings,
     * so a customer with a null email equals a typed contact whose email field is empty, other
     * fields being equal.
     */
    private static class PersonalDetail implements PersonalDetailViewData {
        private final String firstName;
        private final String lastName;
        private final String email;
        private final String phoneNumber;

        PersonalDetail(@Nullable String firstName, @Nullable String lastName, @Nullable String email, @Nullable String phoneNumber) {
            this.firstName = SCRATCHStringUtils.defaultString(firstName);
            this.lastName = SCRATCHStringUtils.defaultString(lastName);
            this.email = SCRATCHStringUtils.defaultString(email);
            this.phoneNumber = SCRATCHStringUtils.defaultString(phoneNumber);
        }

        @Override
        public String getFirstName() {
            return firstName;
        }

        @Override
        public String getLastName() {
            return lastName;
        }

        @Override
        public String getEmail() {
            return email;
        }

        @Override
        public String getPhoneNumber() {
            return phoneNumber;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Only another PersonalDetail can be equal; any other PersonalDetailViewData never
            // matches.
            if (!(o instanceof PersonalDetail)) return false;
            PersonalDetail that = (PersonalDetail) o;
            return firstName.equals(that.firstName) && lastName.equals(that.lastName) && email.equals(that.email) && phoneNumber.equals(that.phoneNumber);
        }

        @Override
        public int hashCode() {
            // Built from the same four fields as equals, so equal details hash alike.
            return Objects.hash(firstName, lastName, email, phoneNumber);
        }
    }
}
