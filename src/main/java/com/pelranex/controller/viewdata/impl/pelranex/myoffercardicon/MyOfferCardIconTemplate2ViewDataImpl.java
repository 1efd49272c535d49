/*
 * SAVE card icon whose middle text from offerIconText1 is parsed as currency by
 * MyOfferCardIconCurrencyViewDataImpl, with no top text and the each label below. The reward text
 * joins the save label, the corrected amount and the each label.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.model.pelranex.MyOffer;

public class MyOfferCardIconTemplate2ViewDataImpl extends MyOfferCardIconCurrencyViewDataImpl {
    public MyOfferCardIconTemplate2ViewDataImpl(MyOffer myOffer) {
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
        return getEachText();
    }

    @Override
    public String getRewardText() {
        return getSaveText() + " " + getCorrectedMiddleText() + " " + getEachText();
    }
}
