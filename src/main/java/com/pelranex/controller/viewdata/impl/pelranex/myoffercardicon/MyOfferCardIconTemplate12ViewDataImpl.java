/*
 * SAVE card icon with a currency middle text from offerIconText1 and no top text. The bottom line
 * joins offerIconText2 with the each label. The reward text puts the save label and the corrected
 * amount in front of that same pair.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.model.pelranex.MyOffer;

public class MyOfferCardIconTemplate12ViewDataImpl extends MyOfferCardIconCurrencyViewDataImpl {
    public MyOfferCardIconTemplate12ViewDataImpl(MyOffer myOffer) {
        super(myOffer);
    }

    @Override
    public MyOfferIconType getType() {
        return MyOfferIconType.SAVE;
    }

    @Override
    public String getTopText() {
        return null;
    }

    @Override
    public String getRawMiddleText() {
        return myOffer.offerIconText1();
    }

    @Override
    public String getBottomText() {
        return myOffer.offerIconText2() + " " + getEachText();
    }

    @Override
    public String getRewardText() {
        return getSaveText() + " " + getCorrectedMiddleText() + " " + myOffer.offerIconText2() + " " +
                getEachText();
    }
}
