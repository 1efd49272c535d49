package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringKey;
import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.ScanSpecialContentViewData;

import javax.annotation.Nonnull;

/**
 * What the scanner shows after a scanned coupon put its promotional products in the cart, in the
 * current language. The texts are those of the banners that offer such coupons.
 */
public class ScanSpecialContentViewDataImpl extends InjectableViewData implements ScanSpecialContentViewData {

    enum Text implements LocalizedStringKey {
        SCAN_SPECIAL_CONTENT_TITLE,
        SCAN_SPECIAL_CONTENT_MESSAGE;

        @Override
        public String getKey() {
            return name();
        }
    }

    transient LocalizedStringSource localizedStringSource;

    @Nonnull
    @Override
    public String getTitle() {
        return localizedStringSource.get(Text.SCAN_SPECIAL_CONTENT_TITLE);
    }

    @Nonnull
    @Override
    public String getMessage() {
        return localizedStringSource.get(Text.SCAN_SPECIAL_CONTENT_MESSAGE);
    }
}
