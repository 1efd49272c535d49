/*
 * Forwards each product-cell navigation request to the navigation delegate that the parent
 * ScreenNavigationViewModel holds at the moment of the call, so a cell can keep one delegate
 * object even while the screen's own delegate is set or swapped later. The parent is reached only
 * through a SCRATCHWeakReference. Every method reads that reference again, then reads the parent's
 * delegate, and drops the call without notice when either is null. Nothing is queued or replayed,
 * so a request made before the screen has a delegate is lost.
 */
package com.pelranex.viewmodel.product.cells;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.controller.ShoppingListCreationDialogListener;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.service.analytics.ShoppingListCreationSource;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ToastMessage;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ProductCellNavigationDelegateProxy<ND extends ProductCellNavigationDelegate> implements ProductCellNavigationDelegate {
    /**
     * Read again on every call; when get() returns null the parent is treated as gone and every
     * method does nothing.
     */
    private final SCRATCHWeakReference<ScreenNavigationViewModel<ND>> weakParent;

    public ProductCellNavigationDelegateProxy(ScreenNavigationViewModel<ND> parent) {
        this.weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public void navigateToProductDetails(@Nonnull ProductViewData productViewData, @Nonnull PriceValidityViewData priceValidityDate, @Nonnull SectionType sectionType, @Nullable Object parameter) {
        ScreenNavigationViewModel<ND> parent = weakParent.get();
        // Both the parent and its delegate must be present, and the delegate is fetched again for
        // the forward call rather than kept, so the proxy always targets whatever delegate the
        // parent holds now.
        if (parent != null && parent.getNavigationDelegate() != null) {
            parent.getNavigationDelegate().navigateToProductDetails(productViewData, priceValidityDate, sectionType, parameter);
        }
    }

    @Override
    public void navigateToLogin() {
        ScreenNavigationViewModel<ND> parent = weakParent.get();
        if (parent != null && parent.getNavigationDelegate() != null) {
            parent.getNavigationDelegate().navigateToLogin();
        }
    }

    @Override
    public void showAddShoppingListPopup(@Nonnull ShoppingListCreationDialogListener shoppingListCreationListener, @Nonnull ShoppingListCreationSource source) {
        // Same guard as the other methods; when nothing receives the listener, it is never called
        // back.
        ScreenNavigationViewModel<ND> parent = weakParent.get();
        if (parent != null && parent.getNavigationDelegate() != null) {
            parent.getNavigationDelegate().showAddShoppingListPopup(shoppingListCreationListener, source);
        }
    }

    @Override
    public void navigateToImageZoomIn(@Nonnull ProductViewData productViewData, @Nullable Object parameter) {
        ScreenNavigationViewModel<ND> parent = weakParent.get();
        if (parent != null && parent.getNavigationDelegate() != null) {
            parent.getNavigationDelegate().navigateToImageZoomIn(productViewData, parameter);
        }
    }

    @Override
    public void showToastMessage(@Nonnull ToastMessage toastMessage) {
        // A toast raised while no parent delegate exists is dropped, not deferred.
        ScreenNavigationViewModel<ND> parent = weakParent.get();
        if (parent != null && parent.getNavigationDelegate() != null) {
            parent.getNavigationDelegate().showToastMessage(toastMessage);
        }
    }
}
