/*
 * Defines the scan screen's presenter contract: the view calls ready() and then onContentScanned
 * for each decoded scan, and the presenter answers through Listener callbacks. Those callbacks
 * pause or resume the camera, report failures, or show the scanned URI, product or special
 * content. ConfirmationDialogListener carries the user's answer to the replace-promotion dialog
 * back, with the same context object the presenter supplied. The @ObjectiveCName annotations give
 * j2objc the Objective-C selector names for the translated methods.
 */
package com.pelranex.presenter.scan;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ScanSpecialContentViewData;
import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.ScreenPresenter;

import javax.annotation.Nonnull;

public interface ScanPresenter extends Presenter<ScanPresenter.Listener>, ScreenPresenter {

    void ready();

    @ObjectiveCName("didScanContent:screenSource:")
    void onContentScanned(@Nonnull String content, String screenSource);

    interface Listener {
        void suspendScan();

        void startScan();

        @ObjectiveCName("didFailScanning:")
        void onFailedScanning(@Nonnull String message);

        @ObjectiveCName("didScanWebURL:")
        void onScanWebURI(@Nonnull String uri);

        void promptLoginInvite(@Nonnull String message);

        @ObjectiveCName("didScanProduct:priceValidity:")
        void onScanProduct(@Nonnull ProductViewData productViewData, @Nonnull PriceValidityViewData priceValidityViewData);

        @ObjectiveCName("didScanSpecialContent:")
        void onScanSpecialContent(@Nonnull ScanSpecialContentViewData contentViewData);

        /**
         * The listener and context must be handed back unchanged to yes or no, because the
         * implementation recovers its pending state from that context.
         */
        @ObjectiveCName("askToReplaceCurrentCartPromotionWithTitle:message:actionListener:context:")
        void askToReplaceCurrentCartPromotion(@Nonnull String title, @Nonnull String message, @Nonnull ConfirmationDialogListener listener, @Nonnull Object context);
    }

    interface ConfirmationDialogListener {
        @ObjectiveCName("yes:")
        void yes(@Nonnull Object context);

        @ObjectiveCName("no:")
        void no(@Nonnull Object context);
    }
}
