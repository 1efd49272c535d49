/*
 * SAVE card icon that shows offerIconText2 and the each label below, like the currency variant,
 * but parses its middle text from offerIconText1 as a percentage via getCorrectedPercentageText.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.model.pelranex.MyOffer;

public class MyOfferCardIconTemplate13ViewDataImpl extends MyOfferCardIconViewData {
    public MyOfferCardIconTemplate13ViewDataImpl(MyOffer myOffer) {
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
    protected String getCorrectedMiddleText() {
        return getCorrectedPercentageText(getRawMiddleText());
    }

    @Override
    public String getBottomText() {
        return myOffer.offerIconText2() + " " + getEachText();
    }

    @Override
    protected TextTypeToParse getTextTypeToParse() {
        return TextTypeToParse.PERCENTAGE;
    }

    @Override
    public String getRewardText() {
        // Reuses getCorrectedMiddleText, so the reward shows the corrected percentage rather than
        // the raw offerIconText1 between the save label and the offerIconText2 and each pair.
        return getSaveText() + " " + getCorrectedMiddleText() + " " + myOffer.offerIconText2() + " " +
                getEachText();
    }
}
