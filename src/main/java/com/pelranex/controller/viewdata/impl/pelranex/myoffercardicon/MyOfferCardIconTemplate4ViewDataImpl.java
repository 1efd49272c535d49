/*
 * Currency SAVE card icon with only a middle text. offerIconText1 is corrected by
 * MyOfferCardIconCurrencyViewDataImpl, the top and bottom texts are null, and the reward text is
 * the save label followed by the corrected amount.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.model.pelranex.MyOffer;

public class MyOfferCardIconTemplate4ViewDataImpl extends MyOfferCardIconCurrencyViewDataImpl {
    public MyOfferCardIconTemplate4ViewDataImpl(MyOffer myOffer) {
        super(myOffer);
    }

    @Override
    public MyOfferIconType getType() {
        return MyOfferIconType.SAVE;
    }

    @Override
    protected String getRawMiddleText() {
        return myOffer.offerIconText1();
    }

    @Override
    public String getTopText() {
        return null;
    }

    @Override
    public String getBottomText() {
        return null;
    }

    @Override
    public String getRewardText() {
        return getSaveText() + " " + getCorrectedMiddleText();
    }
}
