/*
 * Builds the card icon text for a save-type offer whose middle value is the offer's third icon
 * text, with currency handling inherited from MyOfferCardIconCurrencyViewDataImpl.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.model.pelranex.MyOffer;

public class MyOfferCardIconTemplate6ViewDataImpl extends MyOfferCardIconCurrencyViewDataImpl {
    public MyOfferCardIconTemplate6ViewDataImpl(MyOffer myOffer) {
        super(myOffer);
    }

    @Override
    public MyOfferCardIconViewData.MyOfferIconType getType() {
        return MyOfferCardIconViewData.MyOfferIconType.SAVE;
    }

    @Override
    public String getTopText() {
        return getBuyXGetYText();
    }

    @Override
    public String getRawMiddleText() {
        return myOffer.offerIconText3();
    }

    @Override
    public String getBottomText() {
        return getOffText();
    }

    @Override
    public String getRewardText() {
        // Uses getCorrectedMiddleText rather than getRawMiddleText, so any correction the base
        // class applies also reaches the reward text, joined with single spaces.
        return getBuyXGetYText() + " " + getCorrectedMiddleText() + " " + getOffText();
    }
}
