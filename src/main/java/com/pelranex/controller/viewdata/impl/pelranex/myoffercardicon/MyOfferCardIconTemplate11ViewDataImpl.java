/*
 * AIR_MILES card icon whose middle text, from offerIconText1, is parsed as currency through
 * MyOfferCardIconCurrencyViewDataImpl. The layout matches the percentage variant: the save label
 * on top, the points plus bonus and miles labels below, and the same pieces joined on one line for
 * the reward text.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.model.pelranex.MyOffer;

public class MyOfferCardIconTemplate11ViewDataImpl extends MyOfferCardIconCurrencyViewDataImpl {
    public MyOfferCardIconTemplate11ViewDataImpl(MyOffer myOffer) {
        super(myOffer);
    }

    @Override
    public MyOfferIconType getType() {
        return MyOfferIconType.AIR_MILES;
    }

    @Override
    public String getTopText() {
        return getSaveText();
    }

    @Override
    public String getRawMiddleText() {
        return myOffer.offerIconText1();
    }

    @Override
    public String getBottomText() {
        return "+ " + myOffer.points() + " " + getBonusText() + "\n" + getMilesText();
    }

    @Override
    public String getRewardText() {
        return getSaveText() + " " + getCorrectedMiddleText() + " + " + myOffer.points() + " " +
                getBonusMilesText();
    }
}
