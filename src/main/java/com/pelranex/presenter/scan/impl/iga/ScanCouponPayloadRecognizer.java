/*
 * Recognizes a scanned JSON array of promoted products and adds each product's coupon to the cart
 * through the marketing campaign service. tryRecognizeToken parses and validates the payload,
 * pauses scanning and starts one add request per product; their combined first result is then
 * handled on the main queue. If the service reports that the cart already holds a promotion, the
 * user is asked through the listener. This class then acts as ConfirmationDialogListener and
 * either retries every add with replacement or resumes scanning. The pending listener, products
 * and subscription manager travel through that dialog inside a ContextImpl.
 */
package com.pelranex.presenter.scan.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonParserException;
import com.dralanor.scratch.core.json.minimal.MinimalJsonRootNode;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.ObservableCombineN;
import com.pelranex.controller.viewdata.impl.ScanSpecialContentViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.NoResults;
import com.pelranex.model.PromotedProduct;
import com.pelranex.model.PromotedProductMapper;
import com.pelranex.presenter.scan.ScanPresenter;
import com.pelranex.presenter.scan.ScanTokenRecognizer;
import com.pelranex.service.marketing.MarketingCampaignService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ScanCouponPayloadRecognizer implements ScanTokenRecognizer, ScanPresenter.ConfirmationDialogListener {
    /**
     * Holds what a retry needs while the replace dialog is open; yes and no expect exactly this
     * type as their context.
     */
    private static class ContextImpl {
        private ScanPresenter.Listener listener;
        private List<PromotedProduct> products;
        private SCRATCHSubscriptionManager subscriptionManager;

        private ContextImpl(ScanPresenter.Listener listener, List<PromotedProduct> products, SCRATCHSubscriptionManager subscriptionManager) {
            this.listener = listener;
            this.products = products;
            this.subscriptionManager = subscriptionManager;
        }
    }

    private final MarketingCampaignService marketingCampaignService;
    private final LocalizedStringSource localizedStringSource;
    private final SCRATCHDispatchQueue mainQueue;

    public ScanCouponPayloadRecognizer(MarketingCampaignService marketingCampaignService, LocalizedStringSource localizedStringSource, SCRATCHDispatchQueue mainQueue) {
        this.marketingCampaignService = marketingCampaignService;
        this.localizedStringSource = localizedStringSource;
        this.mainQueue = mainQueue;
    }

    @Override
    public boolean tryRecognizeToken(String code, ScanPresenter.Listener listener, SCRATCHSubscriptionManager subscriptionManager, String screenSource) {
        try {
            // Content that is not parseable JSON throws SCRATCHJsonParserException, which is
            // swallowed below, so the method returns false and other recognizers can try.
            MinimalJsonRootNode jsonNode = new MinimalJsonRootNode(code);
            SCRATCHJsonArray jsonArray = jsonNode.getArray();
            List<PromotedProduct> promotedProducts = new ArrayList<>();
            // An empty array yields an empty list, which isPayloadValid rejects.
            for (int i = 0; i < jsonArray.size(); i++) {
                PromotedProduct promotedProduct = PromotedProductMapper.toObject(jsonArray.getNode(i));
                promotedProducts.add(promotedProduct);
            }

            // Validation covers the whole list: if any one product is null or lacks a SKU or
            // coupon, nothing is added and the scan is not claimed.
            if (this.isPayloadValid(promotedProducts)) {
                // Scanning is paused before the asynchronous add. Only the generic-error path and
                // a declined replacement resume it.
                listener.suspendScan();
                // The first attempt never replaces an existing promotion; replacement happens only
                // after the user confirms in yes().
                this.addPromotionalProduct(listener, promotedProducts, subscriptionManager, false);
                return true;
            }

        } catch (SCRATCHJsonParserException ignore) {
        }

        return false;
    }

    private boolean isPayloadValid(List<PromotedProduct> promotedProducts) {
        if (promotedProducts == null || promotedProducts.isEmpty()) {
            return false;
        }

        for (PromotedProduct promotedProduct : promotedProducts) {
            if (promotedProduct == null ||
                    SCRATCHStringUtils.isNullOrEmpty(promotedProduct.sku()) ||
                    SCRATCHStringUtils.isNullOrEmpty(promotedProduct.coupon())) {

                return false;
            }
        }

        return true;
    }

    private void addPromotionalProduct(final ScanPresenter.Listener listener,
                                       final List<PromotedProduct> promotedProducts,
                                       final SCRATCHSubscriptionManager subscriptionManager, final boolean isReplace) {
        List<SCRATCHObservable<SCRATCHOperationResult<NoResults>>> promotionalProductObservables = new ArrayList<>();
        for (PromotedProduct promotedProduct : promotedProducts) {
            // One request is made per product, in list order, and all of them use the same
            // isReplace flag.
            promotionalProductObservables.add(marketingCampaignService.addPromotionalProductToCart(promotedProduct.sku(), promotedProduct.coupon(), isReplace));
        }

        ObservableCombineN<SCRATCHOperationResult<NoResults>> observable = new ObservableCombineN<>(promotionalProductObservables);
        // Only the first combined emission is handled, delivered on mainQueue. It is forwarded
        // with the original listener, products and manager to handleOperationResult.
        subscriptionManager.add(observable.first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<ObservableCombineN.NValue<SCRATCHOperationResult<NoResults>>, ScanCouponPayloadRecognizer>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, ObservableCombineN.NValue<SCRATCHOperationResult<NoResults>> value, ScanCouponPayloadRecognizer parent) {
                parent.handleOperationResult(value, parent, listener, promotedProducts, subscriptionManager);
            }
        }, this.mainQueue));
    }

    /**
     * Here parent is always this same recognizer, because the only caller invokes
     * parent.handleOperationResult(value, parent, ...).
     */
    private void handleOperationResult(ObservableCombineN.NValue<SCRATCHOperationResult<NoResults>> value, ScanCouponPayloadRecognizer parent, ScanPresenter.Listener listener, List<PromotedProduct> promotedProducts, SCRATCHSubscriptionManager subscriptionManager) {
        boolean allSuccess = true;
        for (SCRATCHOperationResult<NoResults> operationResult : value.getValues()) {
            // Only the first failing result is acted on, and only its first error, because the
            // loop breaks after it. For example, the results [success, error 13000, error 1000]
            // show just the replace dialog.
            if (!operationResult.isSuccess()) {
                allSuccess = false;
                if (operationResult.getErrors() != null && operationResult.getErrors().size() > 0) {
                    final SCRATCHOperationError error = operationResult.getErrors().get(0);
                    // 1000: user must log in; 13000: cart already holds a promotion that needs replacing
                    if (error.getCode() == 1000) {
                        listener.promptLoginInvite(parent.localizedStringSource.get(LocalizedString.CALLBACK_ERROR_USING_COUPON_LOGGED_OUT));
                    } else if (error.getCode() == 13000) {
                        // Passing this as the dialog listener with a fresh ContextImpl lets yes()
                        // resend every product with isReplace true, including products whose add
                        // already succeeded.
                        listener.askToReplaceCurrentCartPromotion(this.localizedStringSource.get(LocalizedString.REPLACE_CURRENT_PROMOTION_DIALOG_TITLE),
                                this.localizedStringSource.get(LocalizedString.REPLACE_CURRENT_PROMOTION_DIALOG_MESSAGE),
                                this,
                                new ContextImpl(listener, promotedProducts, subscriptionManager));
                    } else {
                        listener.onFailedScanning(error.getMessage());
                        // Only this error branch resumes scanning; the login and replace branches
                        // leave it paused.
                        listener.startScan();
                    }
                }

                break;
            }
        }

        // Special content is shown only when every add request succeeded.
        if (allSuccess) {
            listener.onScanSpecialContent(new ScanSpecialContentViewDataImpl());
        }
    }

    @Override
    public void yes(@Nonnull Object context) {
        // The cast assumes the context is the ContextImpl built in handleOperationResult; any
        // other object throws ClassCastException.
        final ContextImpl contextImpl = (ContextImpl) context;
        // Retries the same products with isReplace true, and the new result goes through
        // handleOperationResult again.
        this.addPromotionalProduct(contextImpl.listener, contextImpl.products, contextImpl.subscriptionManager, true);
    }

    @Override
    public void no(@Nonnull Object context) {
        ((ContextImpl) context).listener.startScan();
    }
}
