package com.pelranex.presenter.checkout.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.checkout.CheckoutCommentPresenter;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Keeps the order comment typed in checkout. It starts from the cart's note; the parent sends it
 * with the cart update before payment, which needsCommentUpdate asks for only when it differs
 * from the cart's note.
 */
@FieldsAndParametersAreNonnullByDefault
public class CheckoutCommentPresenterImpl extends ChildPresenterImpl<CheckoutCommentPresenter.Listener, CheckoutCommentPresenter.Parent> implements CheckoutCommentPresenter {

    private final ShoppingCartService shoppingCartService;
    /**
     * The note of the last cart received; null until a cart arrives.
     */
    @Nullable
    private String cartComment;
    @Nullable
    private String comment;
    private boolean commentEdited = false;

    public CheckoutCommentPresenterImpl(ShoppingCartService shoppingCartService, SCRATCHDispatchQueue uiQueue) {
        super(uiQueue);
        this.shoppingCartService = shoppingCartService;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);
        listener.showLoading();

        safeObserve(shoppingCartService.shoppingCart(), new SafeListenerCallbackWithWeakParent<Cart, CheckoutCommentPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Cart cart, @Nonnull CheckoutCommentPresenterImpl presenter) {
                presenter.cartComment = cart.orderNote();
                // What the user typed is kept over the cart's note until the cart carries it.
                if (!presenter.commentEdited) {
                    presenter.comment = presenter.cartComment;
                }
                listener.displayComment(presenter.comment);
            }
        }, this);
    }

    @Override
    public void setComment(@Nullable String comment) {
        this.comment = comment;
        this.commentEdited = true;
    }

    /**
     * A null and an empty comment count as the same.
     */
    @Override
    public boolean needsCommentUpdate() {
        return !SCRATCHStringUtils.defaultString(comment).equals(SCRATCHStringUtils.defaultString(cartComment));
    }

    @Nullable
    @Override
    public String getComment() {
        return comment;
    }
}
