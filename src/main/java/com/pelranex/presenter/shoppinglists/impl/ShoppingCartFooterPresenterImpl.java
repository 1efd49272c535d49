/*
 * Drives the cart footer view once a listener is attached, by observing two sources. Each emitted
 * cart is turned into footer rows by the totals reader, in the application's current language, and
 * sent to the listener. Each emitted connection type sets whether the action button is enabled.
 * The callbacks read the presenter's fields through the parent argument they receive rather than
 * through the enclosing instance. Taps on the action button go through performAction to the parent
 * presenter, if one is set.
 */
package com.pelranex.presenter.shoppinglists.impl;

import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Cart;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterLineViewData;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterTotalsReader;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import java.util.List;

import javax.annotation.Nonnull;

public class ShoppingCartFooterPresenterImpl extends ChildPresenterImpl<ShoppingCartFooterPresenter.Listener, ShoppingCartFooterPresenter.Parent> implements ShoppingCartFooterPresenter {

    private final ShoppingCartService shoppingCartService;
    private final ApplicationContext applicationContext;
    private final SCRATCHConnectivityService connectivityService;
    private final ShoppingCartFooterTotalsReader totalsReader;

    public ShoppingCartFooterPresenterImpl(ShoppingCartService shoppingCartService, ApplicationContext applicationContext,
                                           SCRATCHConnectivityService connectivityService,
                                           ShoppingCartFooterTotalsReader totalsReader,
                                           SCRATCHDispatchQueue mainDispatchQueue) {
        super(mainDispatchQueue);
        this.shoppingCartService = shoppingCartService;
        this.applicationContext = applicationContext;
        this.connectivityService = connectivityService;
        this.totalsReader = totalsReader;
    }

    @Override
    public void attachListener(ShoppingCartFooterPresenter.Listener listener) {
        super.attachListener(listener);

        // Every cart emission rebuilds the full row list, and the language is read again each
        // time. A language change therefore shows up on the next cart update.
        safeObserve(shoppingCartService.shoppingCart(), new SafeListenerCallbackWithWeakParent<Cart, ShoppingCartFooterPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Cart shoppingCart, @Nonnull ShoppingCartFooterPresenterImpl parent) {
                final List<ShoppingCartFooterLineViewData> shoppingCartFooterLineViewData = parent.totalsReader.getTotals(shoppingCart,
                        parent.applicationContext.getLanguage());
                listener.displayTotals(shoppingCartFooterLineViewData);
            }
        }, this);

        safeObserve(connectivityService.getConnectionTypeObservable(), new SafeListenerCallbackWithWeakParent<SCRATCHConnectivityService.ConnectionType, ShoppingCartFooterPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHConnectivityService.ConnectionType event, @Nonnull ShoppingCartFooterPresenterImpl parent) {
                // Only NO_INTERNET disables the button; every other connection type enables it.
                listener.setActionButtonEnabled(event != SCRATCHConnectivityService.ConnectionType.NO_INTERNET);
            }
        }, this);
    }

    @Override
    public void performAction() {
        // When parent() returns null, the tap is ignored.
        ShoppingCartFooterPresenter.Parent parent = parent();
        if (parent != null) {
            parent.performFooterAction();
        }
    }
}
