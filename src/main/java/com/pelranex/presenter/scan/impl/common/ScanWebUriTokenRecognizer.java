/*
 * Recognizes scanned text as a web link: when StringUtils.isValidUri accepts the code, it is
 * passed unchanged to onScanWebURI and claimed; otherwise it is left for other recognizers.
 */
package com.pelranex.presenter.scan.impl.common;

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.presenter.scan.ScanPresenter;
import com.pelranex.presenter.scan.ScanTokenRecognizer;
import com.pelranex.util.StringUtils;

public class ScanWebUriTokenRecognizer implements ScanTokenRecognizer {

    @Override
    public boolean tryRecognizeToken(String code, ScanPresenter.Listener listener, SCRATCHSubscriptionManager subscriptionManager, String screenSource) {
        if (StringUtils.isValidUri(code)) {
            listener.onScanWebURI(code);
            return true;
        }

        return false;
    }
}
