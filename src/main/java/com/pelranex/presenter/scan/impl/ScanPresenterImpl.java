/*
 * Presents the scan screen by feeding each scanned string through an ordered list of token
 * recognizers, and reports a format error when none of them claims it. Recognizers come from the
 * provider once, at construction. The first one whose tryRecognizeToken returns true handles the
 * scan and ends the search. After ready(), reachability changes drive the listener's startScan and
 * suspendScan, so the camera stays paused while the network is unreachable.
 */
package com.pelranex.presenter.scan.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ReachabilityStateViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.scan.ScanPresenter;
import com.pelranex.presenter.scan.ScanRecognizerProvider;
import com.pelranex.presenter.scan.ScanTokenRecognizer;
import com.pelranex.service.analytics.ScanContentType;
import com.pelranex.service.analytics.Screen;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ScanPresenterImpl extends PresenterImpl<ScanPresenter.Listener> implements ScanPresenter {
    private final List<ScanTokenRecognizer> tokenRecognizers;
    private final AnalyticsController analyticsController;
    private final ConnectivityController connectivityController;
    private final LocalizedStringSource localizedStringSource;

    public ScanPresenterImpl(AnalyticsController analyticsController, ConnectivityController connectivityController, LocalizedStringSource localizedStringSource, ScanRecognizerProvider scanRecognizerProvider, SCRATCHDispatchQueue mainQueue) {
        super(mainQueue);
        this.analyticsController = analyticsController;
        this.connectivityController = connectivityController;
        this.localizedStringSource = localizedStringSource;
        // The list order fixed here is the precedence order that onContentScanned uses.
        this.tokenRecognizers = scanRecognizerProvider.makeTokenRecognizers();
    }

    private void subscribeToConnectivity() {
        safeObserve(connectivityController.getReachabilityStateObservable(),
                new SafeListenerCallbackWithWeakParent<CallbackResultViewData<ReachabilityStateViewData>, PresenterImpl<Listener>>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener, @Nonnull CallbackResultViewData<ReachabilityStateViewData> callbackResultViewData, @Nonnull PresenterImpl<Listener> parent) {
                        // Every reachability update re-applies the scanning state, so a later
                        // update overrides an earlier one.
                        if (callbackResultViewData.getResult().isReachable()) {
                            listener.startScan();
                        } else {
                            listener.suspendScan();
                        }
                    }
                }, this);
    }

    @Override
    public void ready() {
        // Connectivity is observed only once ready() is called; before that, nothing here starts
        // or suspends scanning.
        this.subscribeToConnectivity();
    }

    @Override
    public void onContentScanned(@Nonnull String content, String screenSource) {
        final Listener listener = strongListener();
        // With no listener there is nothing to notify, so the scan is dropped without any
        // analytics.
        if (listener == null) {
            return;
        }

        boolean tokenRecognized = false;
        for (ScanTokenRecognizer scanTokenRecognizer : this.tokenRecognizers) {
            // Recognizers add their asynchronous subscriptions to the presenter's
            // subscriptionManager passed here. For example, a digits-only code claimed by the
            // product recognizer stops the loop even if a later recognizer could also parse it.
            if (scanTokenRecognizer.tryRecognizeToken(content, listener, this.subscriptionManager, screenSource)) {
                tokenRecognized = true;
                break;
            }
        }

        if (!tokenRecognized) {
            // Only unclaimed content is tracked here, as a failed scan of UNKNOWN type; claimed
            // content is tracked, if at all, by the recognizer that claimed it.
            this.analyticsController.trackScanContent(false, ScanContentType.UNKNOWN);
            listener.onFailedScanning(this.localizedStringSource.get(LocalizedString.CALLBACK_ERROR_SCAN_INVALID_FORMAT));
        }
    }

    @Override
    public void trackScreenView(@Nullable Object screenParameter) {
        this.analyticsController.trackScreenView(Screen.Scanning, screenParameter);
    }
}
