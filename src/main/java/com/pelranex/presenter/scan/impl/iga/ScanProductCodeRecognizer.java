/*
 * Recognizes all-digit scans as product codes and looks each one up by UPC through the product
 * controller, reporting either the product with its price validity or a failure message. Codes
 * that the controller answered with error code 1 are remembered in notFoundProductCodes for the
 * lifetime of this recognizer. Rescanning such a code only records a failed analytics event and
 * resumes scanning, without a new request.
 */
package com.pelranex.presenter.scan.impl.iga;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.presenter.scan.ScanPresenter;
import com.pelranex.presenter.scan.ScanTokenRecognizer;
import com.pelranex.service.analytics.ScanContentType;

import java.util.HashSet;
import java.util.Set;

public class ScanProductCodeRecognizer implements ScanTokenRecognizer {
    /**
     * Shared across all scans handled by this instance; entries are only ever added, never
     * removed.
     */
    private final Set<String> notFoundProductCodes = new HashSet<>();
    private final ProductController productController;
    private final AnalyticsController analyticsController;
    private final SCRATCHDispatchQueue mainQueue;

    public ScanProductCodeRecognizer(ProductController productController, AnalyticsController analyticsController, SCRATCHDispatchQueue mainQueue) {
        this.mainQueue = mainQueue;
        this.productController = productController;
        this.analyticsController = analyticsController;
    }

    @Override
    public boolean tryRecognizeToken(String code, ScanPresenter.Listener listener, SCRATCHSubscriptionManager subscriptionManager, String screenSource) {
        // Any string of one or more ASCII digits matches, for example "0123456789"; "12a" and the
        // empty string do not.
        if (code.matches("[0-9]+")) {
            if (!notFoundProductCodes.contains(code)) {
                this.lookUpProduct(code, listener, subscriptionManager, screenSource);
            } else {
                this.analyticsController.trackScanContent(false, ScanContentType.PRODUCT);
                listener.startScan();
            }

            // Every all-digit code is claimed, including known-missing ones, so no later
            // recognizer sees it.
            return true;
        }

        return false;
    }

    private void lookUpProduct(final String code, final ScanPresenter.Listener listener, SCRATCHSubscriptionManager subscriptionManager, String screenSource) {
        // Scanning stays paused until the lookup's first result arrives.
        listener.suspendScan();

        subscriptionManager.add(this.productController.getProductByUPC(code).observeOn(mainQueue)
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<CallbackResultViewData<ProductViewData>, ScanProductCodeRecognizer>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, CallbackResultViewData<ProductViewData> callbackResultViewData, ScanProductCodeRecognizer parent) {
                        // Scanning resumes before the outcome is reported, on success and failure
                        // alike; the result arrives on mainQueue through observeOn.
                        listener.startScan();

                        parent.analyticsController.trackScanContent(callbackResultViewData.isSuccess(), ScanContentType.PRODUCT);
                        if (callbackResultViewData.isSuccess()) {
                            // Price validity is read from the controller at the moment the result
                            // arrives, not taken from the lookup result.
                            listener.onScanProduct(callbackResultViewData.getResult(), parent.productController.getPriceValidityViewData());
                        } else {
                            // Error code 1: product not found, so skip this code on later scans
                            if (callbackResultViewData.getError().getCode() == 1) {
                                parent.notFoundProductCodes.add(code);
                            }

                            listener.onFailedScanning(callbackResultViewData.getError().getLocalizedMessage());
                        }
                    }
                })
        );
    }
}
