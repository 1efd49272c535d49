/*
 * Tests the pick-up contact validation of CheckoutPickupDetailPresenterImpl and the store update
 * of UpdateStoreCheckoutStrategy without real services. The service helper builds a dynamic proxy
 * that answers one named method with a fixed value and records the first argument of each such
 * call. PickupView plays the screen: the presenter reads field text from it, and its warning
 * setters collect every warning that is reported.
 */
package com.pelranex.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.pelranex.controller.viewdata.PersonalDetailViewData;
import com.pelranex.presenter.checkout.CheckoutPickupDetailPresenter;
import com.pelranex.presenter.checkout.impl.CheckoutPickupDetailPresenterImpl;
import com.pelranex.presenter.storelocator.impl.UpdateStoreCheckoutStrategy;
import com.pelranex.service.FieldVerificationType;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * A checkout step's validation (the pick-up contact) and the checkout's store-update strategy.
 */
public class CheckoutStepRulesTest {

    @SuppressWarnings("unchecked")
    private static <T> T service(Class<T> type, String method, Object answer, List<Object> calls) {
        // The proxy implements only the given interface; any other method throws
        // UnsupportedOperationException naming the method, which shows exactly what the code under
        // test called.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, m, args) -> {
            if (m.getName().equals(method)) {
                // Only the first argument is kept, and calls with no arguments record nothing; for
                // example updateStore("8123") appends "8123".
                if (args != null) calls.add(args[0]);
                return answer;
            }
            throw new UnsupportedOperationException(m.getName());
        });
    }

    private static class PickupView implements CheckoutPickupDetailPresenter.Listener {
        /**
         * Fields start empty, which the presenter reports as EMPTY.
         */
        String firstName = "", lastName = "", email = "", phone = "";
        /**
         * All four setters append to one list, so its size counts warnings across fields without
         * telling which field got which.
         */
        final List<FieldVerificationType> warnings = new ArrayList<>();

        @Override public void displayLoadingPlaceholder() { }
        @Override public String getFirstName() { return firstName; }
        @Override public void setPersonalDetail(@Nonnull PersonalDetailViewData viewData) { }
        @Override public String getLastName() { return lastName; }
        @Override public String getEmail() { return email; }
        @Override public String getPhoneNumber() { return phone; }
        @Override public void setFirstNameFieldWarning(FieldVerificationType type) { warnings.add(type); }
        @Override public void setLastNameFieldWarning(FieldVerificationType type) { warnings.add(type); }
        @Override public void setEmailFieldWarning(FieldVerificationType type) { warnings.add(type); }
        @Override public void setPhoneNumberFieldWarning(FieldVerificationType type) { warnings.add(type); }
        @Override public void displayError(@Nonnull String errorMessage) { }
    }

    @Test
    public void pickupContactIsValidatedFieldByField() {
        ShoppingCartService carts = service(ShoppingCartService.class, "shoppingCart", SCRATCHObservables.behaviorSubject(), new ArrayList<>());
        CheckoutPickupDetailPresenterImpl presenter = new CheckoutPickupDetailPresenterImpl(carts, SCRATCHSynchronousQueue.getInstance());
        PickupView view = new PickupView();
        presenter.attachListener(view);

        view.lastName = "Tremblay";
        view.email = "marie@example";
        view.phone = "(418) 555-123";
        // The first name is empty, the email has no domain suffix and the phone is one digit
        // short, so the contact is rejected.
        assertFalse(presenter.checkFieldsValidity());
        // checkFieldsValidity calls all four warning setters once, the valid last name included,
        // so four entries arrive.
        assertEquals(4, view.warnings.size());
        // Passing false checks one field without touching the view, so the count is still four
        // afterwards.
        assertEquals(FieldVerificationType.EMPTY, presenter.checkFirstNameValidity(false));
        assertEquals(FieldVerificationType.INVALID, presenter.checkEmailValidity(false));
        assertEquals(FieldVerificationType.INVALID, presenter.checkPhoneNumberValidity(false));
        assertEquals(4, view.warnings.size());

        view.firstName = "  Marie ";
        view.email = "marie@example.com";
        view.phone = "(418) 555-1234";
        // All four fields now pass, the first name with surrounding spaces and the phone with its
        // punctuation.
        assertTrue(presenter.checkFieldsValidity());
        PersonalDetailViewData detail = presenter.getPersonalDetailViewData();
        // The view data trims "  Marie " to "Marie" and strips "(418) 555-1234" down to its ten
        // digits, "4185551234".
        assertEquals("Marie", detail.getFirstName());
        assertEquals("4185551234", detail.getPhoneNumber());
        assertTrue(presenter.needsPersonalDetailUpdate());

        view.lastName = "T";
        // "T" plus getMaxLastNameLength x's is one character over the limit, so the last name is
        // INVALID.
        for (int i = 0; i < presenter.getMaxLastNameLength(); i++) view.lastName += "x";
        assertEquals(FieldVerificationType.INVALID, presenter.checkLastNameValidity(true));
    }

    @Test
    public void checkoutStrategyMovesTheCartToThePickedStore() {
        SCRATCHObservable<SCRATCHOperationResult<Void>> outcome = SCRATCHObservables.behaviorSubject();
        List<Object> storeNumbers = new ArrayList<>();
        CheckoutService checkout = service(CheckoutService.class, "updateStore", outcome, storeNumbers);

        // The strategy passes the store number to CheckoutService.updateStore and returns that
        // call's observable itself.
        assertEquals(outcome, new UpdateStoreCheckoutStrategy(checkout).updateStore("8123"));
        assertEquals("8123", storeNumbers.get(0));
    }
}
