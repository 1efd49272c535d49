/*
 * Forwards every HomeNavigationDelegate call to a delegate held through a SCRATCHWeakReference,
 * and does nothing when that reference yields null. Providers and cells can hold this proxy and
 * call it at any time, while the screen sets or replaces the real delegate with
 * setHomeNavigationDelegate. Each forwarding method reads the reference once into a local, checks
 * it, and passes its arguments through unchanged; no method returns a value or reports a dropped
 * call.
 */
package com.pelranex.viewmodel.home.provider;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.ShoppingListCreationDialogListener;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.service.analytics.RecipeTapSource;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.service.analytics.ShoppingListCreationSource;
import com.pelranex.viewmodel.ToastMessage;
import com.pelranex.viewmodel.home.HomeNavigationDelegate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class HomeNavigationDelegateProxy implements HomeNavigationDelegate {

    /**
     * Starts out wrapping null, so calls made before setHomeNavigationDelegate are silently
     * dropped instead of failing.
     */
    private SCRATCHWeakReference<HomeNavigationDelegate> homeNavigationDelegate = new SCRATCHWeakReference<>(null);

    /**
     * Replaces the reference wholesale; the proxy keeps only the wrapper, never the delegate
     * itself.
     */
    public void setHomeNavigationDelegate(SCRATCHWeakReference<HomeNavigationDelegate> homeNavigationDelegate) {
        this.homeNavigationDelegate = homeNavigationDelegate;
    }

    @Override
    public void navigateToRecipeList() {
        // Reading get() once matters: a second read could return null if the referent was cleared
        // between the check and the call.
        HomeNavigationDelegate currentDelegate = homeNavigationDelegate.get();
        if (currentDelegate != null) {
            currentDelegate.navigateToRecipeList();
        }
    }

    @Override
    public void navigateToProductList() {
        HomeNavigationDelegate currentDelegate = homeNavigationDelegate.get();
        if (currentDelegate != null) {
            currentDelegate.navigateToProductList();
        }
    }

    @Override
    public void navigateToVoila() {
        HomeNavigationDelegate currentDelegate = homeNavigationDelegate.get();
        if (currentDelegate != null) {
            // The Voila banner's button tap and cell tap both end here.
            currentDelegate.navigateToVoila();
        }
    }

    @Override
    public void navigateToUrl(String url) {
        HomeNavigationDelegate currentDelegate = homeNavigationDelegate.get();
        if (currentDelegate != null) {
            currentDelegate.navigateToUrl(url);
        }
    }

    @Override
    public void navigateToAirMilesEnrollment(@Nonnull String password) {
        HomeNavigationDelegate currentDelegate = homeNavigationDelegate.get();
        if (currentDelegate != null) {
            // The password is only passed through; the proxy keeps no copy.
            currentDelegate.navigateToAirMilesEnrollment(password);
        }
    }

    @Override
    public void navigateToProductDetails(@Nonnull ProductViewData productViewData, @Nonnull PriceValidityViewData priceValidityViewData, @Nonnull SectionType sectionType, @Nullable Object tappedElement) {
        HomeNavigationDelegate currentDelegate = homeNavigationDelegate.get();
        if (currentDelegate != null) {
            // All four arguments go through unchanged, including a null tappedElement.
            currentDelegate.navigateToProductDetails(productViewData, priceValidityViewData, sectionType, tappedElement);
        }
    }

    @Override
    public void navigateToLogin() {
        HomeNavigationDelegate currentDelegate = homeNavigationDelegate.get();
        if (currentDelegate != null) {
            currentDelegate.navigateToLogin();
        }
    }

    @Override
    public void showAddShoppingListPopup(@Nonnull ShoppingListCreationDialogListener shoppingListCreationDialogListener, @Nonnull ShoppingListCreationSource source) {
        HomeNavigationDelegate currentDelegate = homeNavigationDelegate.get();
        if (currentDelegate != null) {
            currentDelegate.showAddShoppingListPopup(shoppingListCreationDialogListener, source);
        }
    }

    @Override
    public void navigateToImageZoomIn(@Nonnull ProductViewData productViewData, @Nullable Object tappedElement) {
        HomeNavigationDelegate currentDelegate = homeNavigationDelegate.get();
        if (currentDelegate != null) {
            currentDelegate.navigateToImageZoomIn(productViewData, tappedElement);
        }
    }

    @Override
    public void navigateToRecipeDetails(RecipeSummaryViewData recipeSummaryViewData, RecipeTapSource recipeTapSource, @Nullable Object tappedElement) {
        HomeNavigationDelegate currentDelegate = homeNavigationDelegate.get();
        if (currentDelegate != null) {
            // The nullable tappedElement is forwarded as is, so only the delegate decides what a
            // null means.
            currentDelegate.navigateToRecipeDetails(recipeSummaryViewData, recipeTapSource, tappedElement);
        }
    }

    @Override
    public void showToastMessage(@Nonnull ToastMessage toastMessage) {
        HomeNavigationDelegate currentDelegate = homeNavigationDelegate.get();
        if (currentDelegate != null) {
            currentDelegate.showToastMessage(toastMessage);
        }
    }
}
