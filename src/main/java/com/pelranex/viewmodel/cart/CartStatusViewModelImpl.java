/*
 * Builds the cart badge view model and keeps it in sync with the shopping cart service. build
 * first stages a hidden label with text "0", then subscribes to the cart state, then fills any
 * remaining defaults. Each state update goes through a static consumer that receives the view
 * model as an argument. The consumer rewrites the label's visibility and text and the enabled
 * flag. A state that is neither a success with a cart nor an error leaves the badge unchanged.
 */
package com.pelranex.viewmodel.cart;

import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class CartStatusViewModelImpl extends CartStatusViewModelBase implements ViewModelFactory<CartStatusViewModel, SCRATCHRoute> {

    public static final String DEFAULT_COUNT = "0";
    private final ShoppingCartService shoppingCartService;

    public CartStatusViewModelImpl(ShoppingCartService shoppingCartService) {
        this.shoppingCartService = shoppingCartService;
    }

    /**
     * The route parameter is not used, and the returned object is this same instance.
     */
    @Override
    public CartStatusViewModel build(SCRATCHRoute param) {
        // Initialize badge as hidden with "0" as text (only true at the beginning)
        this.startTransaction()
                .itemCount(buildDefaultItemCount())
                .apply();

        // Update count when cart is updated
        shoppingCartService.shoppingCartState()
                .subscribe(subscriptionManager(), this, new AcceptCartConsumer());

        return this.applyDefaults();
    }

    /**
     * Requires build to have set the item count first, because the label is cast and changed in
     * place rather than replaced.
     */
    private void updateCartStatus(@Nonnull SCRATCHStateData<Cart> cartState) {
        LabelViewModelBase labelViewModelBase = (LabelViewModelBase) getItemCount();
        Cart cart = cartState.getData();

        // For example, a cart with 3 items shows the label "3" and enables the badge. A cart with
        // 0 items hides the label, sets its text to "0" and still enables the badge.
        if (cartState.isSuccess() && cart != null) {
            int itemCount = cart.itemCount();
            labelViewModelBase.setIsHidden(itemCount == 0);
            labelViewModelBase.setText(String.valueOf(itemCount));
            setIsEnabled(true);
        } else if (cartState.hasErrors()) {
            labelViewModelBase.setIsHidden(true);
            setIsEnabled(false);
        }
    }

    private LabelViewModelBase buildDefaultItemCount() {
        LabelViewModelBase labelViewModelBase
                = LabelViewModelBase.builder()
                    .text(DEFAULT_COUNT)
                    .build();
        labelViewModelBase.setIsHidden(true);
        return labelViewModelBase;
    }

    /**
     * Static so the subscription holds the view model only through the argument passed in at
     * subscribe time.
     */
    private static class AcceptCartConsumer implements SCRATCHConsumer2<SCRATCHStateData<Cart>, CartStatusViewModelImpl> {
        @Override
        public void accept(SCRATCHStateData<Cart> cartState, CartStatusViewModelImpl cartStatusViewModel) {
            cartStatusViewModel.updateCartStatus(cartState);
        }
    }

}
