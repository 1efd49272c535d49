package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

public interface CardViewData {
    @ObjectiveCName("cardType")
    CardType getCardType();
    /**
     * Closed set of card kinds that callers switching on getCardType handle.
     */
    enum CardType {
        MY_OFFERS,
        TERMS_AND_CONDITIONS
    }
}
