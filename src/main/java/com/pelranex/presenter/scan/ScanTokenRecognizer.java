/*
 * Contract for one scan recognizer: it returns true when it claims the scanned code, and false to
 * let the next recognizer try.
 */
package com.pelranex.presenter.scan;

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;

public interface ScanTokenRecognizer {
    boolean tryRecognizeToken(String code, ScanPresenter.Listener listener, SCRATCHSubscriptionManager subscriptionManager, String screenSource);
}
